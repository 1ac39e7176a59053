/*
 * Lets the user pick which sub-device model to add under a parent device. open() passes the parent
 * id and parent type. initViewData builds a fixed list of model ids for that type and shows it in
 * a three-column grid through Add433DevListAdapter. A child click on a grid item opens
 * Add433DevWayActivity with the chosen model id and the parent id. The screen finishes on a
 * code-707 event, which Add433DevWayActivity posts when its countdown ends.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.smartapp.home.alarm.adapter.Add433DevListAdapter;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Add_433_DeviceActivity extends BaseActivity {

    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.add_433_dev_recycler)
    RecyclerView add433DevRecycler;
    private String fdevfId;
    private String devType;
    public final static String DEVTYPE = "";

    /**
     * Callers pass the parent device id and the parent type; they are read back in initData under
     * the keys "devfId" and "devType".
     */
    public static void open(Activity activity, String fDevfId,
                            String devType) {
        Intent intent = new Intent(activity, Add_433_DeviceActivity.class);
        intent.putExtra("devfId", fDevfId);
        intent.putExtra("devType", devType);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_add_433_device);
        loadView();
    }

    @Override
    protected void initData() {
        fdevfId = getIntent().getStringExtra("devfId");
        devType = getIntent().getStringExtra("devType");
    }

    @Override
    protected void initViewData() {
        titleItiText.setText(mContext.getText(R.string.ml_add_dev));
        add433DevRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> list = new ArrayList<>();
        // The model list depends on the parent type. "010001" gets seven ids and "010002" gets
        // four. "010013" gets both groups, in the same order, for eleven ids. Any other type
        // leaves the list empty, so the grid shows nothing.
        if (devType.equals("010001")) {
            list.add("020102");
            list.add("020101");
            list.add("020103");
            list.add("020106");
            list.add("020117");
            list.add("020104");
            list.add("020108");
        } else if (devType.equals("010002")) {
            list.add("021108");
            list.add("021117");
            list.add("021107");
            list.add("021118");
        }  else if (devType.equals("010013")) {
            list.add("020102");
            list.add("020101");
            list.add("020103");
            list.add("020106");
            list.add("020117");
            list.add("020104");
            list.add("020108");

            list.add("021108");
            list.add("021117");
            list.add("021107");
            list.add("021118");
        }
        Add433DevListAdapter add433DevListAdapter = new Add433DevListAdapter(list);
        add433DevRecycler.setAdapter(add433DevListAdapter);


        // The position indexes into the same list the adapter was built from, so it maps directly
        // to a model id. Clicks that come too quickly after a previous one are dropped by
        // HelpUtils.isQuickClick.
        add433DevListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (HelpUtils.isQuickClick()) {
                    return;
                }
                Add433DevWayActivity.open(Add_433_DeviceActivity.this, list.get(position), fdevfId);
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messages) {
        super.onEventMainThread(messages);
        if (messages.getCode() == 707) {
            finish();
        }
    }

    @Override
    protected void initOnClick() {

    }

    /**
     * Only the back image does anything here; a click on title_iti_img matches no case and has no
     * effect.
     */
    @OnClick({R.id.title_iti_back_img, R.id.title_iti_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
        }
    }
}
