/*
 * Lets the user pick an app language from the R.array.language string array and stores the choice
 * as an index under the "sp_language" preference. initData loads the stored index into both
 * defaultSelect and currentSelect. List taps only move currentSelect and the adapter highlight, so
 * nothing is written until save. On save, an unchanged index just closes the screen. A changed
 * index is stored, LanguageUtils.changeAppLanguage is called for this activity and then for the
 * application context, an EventMessage with code 713 is posted on the default EventBus, and the
 * screen finishes.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_Select_Language;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.utils.LanguageUtils;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 选择语言
 */
public class SelectLanguageActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "SelectLanguageActivity";
    @BindView(R.id.iv_two_select_back)
    ImageView ivTwoSelectBack;
    @BindView(R.id.tv_two_select_title)
    TextView tvTwoSelectTitle;
    @BindView(R.id.tv_two_select_save)
    TextView tvTwoSelectSave;
    @BindView(R.id.lv_select_language)
    ListView lvSelectLanguage;

    Adapter_Select_Language adapter;
    /**
     * Index loaded from preferences at start; save compares it with currentSelect to decide
     * whether anything changed.
     */
    private int defaultSelect = 0;//默认选项
    private int currentSelect = 0;//当前选项
    private List<String> mList = new ArrayList<>();
    String[] data;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_select_language);
        loadView();
    }

    @Override
    protected void initData() {
        defaultSelect = SPUtils.getSp("sp_language", 0);
        currentSelect = defaultSelect;
        data = getResources().getStringArray(R.array.language);

        // Arrays.asList gives a fixed-size view over data, so the list cannot grow or shrink and
        // each row position equals the index that gets stored.
        mList = Arrays.asList(data);
        adapter = new Adapter_Select_Language(this, mList);
        // Highlights the saved entry before the list is shown. The adapter is created here, and
        // onItemClick uses it, so clicks need this method to have run first.
        adapter.setSelectedPosition(currentSelect);
        lvSelectLanguage.setAdapter(adapter);
        lvSelectLanguage.setOnItemClickListener(this);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initOnClick() {

    }


    @OnClick({R.id.iv_two_select_back, R.id.tv_two_select_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_two_select_back:
                finish();
                break;
            case R.id.tv_two_select_save:
                // When isQuickClick reports true the tap is dropped entirely, so neither finish
                // nor the save path runs.
                if (HelpUtils.isQuickClick()) return;
                if (currentSelect == defaultSelect) {
                    finish();
                } else {
                    showDoingDialog(getString(R.string.isLoding), 3000);
                    // The new index is stored before changeAppLanguage runs on either context, and
                    // the event is posted only after both calls.
                    SPUtils.setSp("sp_language", currentSelect);
                    LanguageUtils.changeAppLanguage(SelectLanguageActivity.this);
                    LanguageUtils.changeAppLanguage(getApplicationContext());
                    EventBus.getDefault().post(new EventMessage("", 713));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index in mList and later becomes the stored preference; tapping the
        // third row sets currentSelect to 2.
        currentSelect = position;
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
