/*
 * Lets the user enter or change the automation's name and returns it to the caller. The current
 * name arrives in the "name" extra and is placed in the edit field with the cursor at its end. On
 * save, the trimmed text is checked for length and emptiness and sent back under the same "name"
 * key with RESULT_OK. Back finishes without setting a result.
 */
package com.smarthome.mili.mihome.family.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

/**
 * 描述：自动联动名称界面
 */

public class AutoNameActivity extends BaseActivity {
    @BindView(R.id.iv_auto_name_back)
    ImageView iv_back;
    @BindView(R.id.tv_auto_name_save)
    TextView tv_save;
    @BindView(R.id.tv_auto_name_title)
    TextView tv_title;
    @BindView(R.id.et_auto_name_input)
    EditText et_name;

    /**
     * Empty by default, and null when the intent has no "name" extra; initData handles both by
     * leaving the field blank.
     */
    private String mName = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_auto_name);
        loadView();
        Intent intent = getIntent();
        if (intent != null) {
            mName = intent.getStringExtra("name");
        }
    }

    @Override
    protected void initData() {
        if (mName != null && !mName.equals("")) {
            et_name.setText(mName);
            et_name.setSelection(mName.length());
        }
    }

    @Override
    protected void initViewData() {


    }

    @Override
    protected void initOnClick() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();

                // Two checks run in order, HelpUtils.limitInputLength with 6 first and then
                // StringUtils.isNoString; the first one that fails shows its toast and keeps the
                // screen open.
                boolean lenghtBoo = HelpUtils.limitInputLength(name, 6);
                if (!lenghtBoo) {
                    showToastB(R.string.hint_input_six);
                    return;
                }

                if (StringUtils.isNoString(name)) {
                    ToastUtils.showHintInContentShort(mContext, getString(R.string.hintPleaceInputAutoName));
                    return;
                }

                Intent data = new Intent();
                data.putExtra("name", name);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Called with the EditText itself and 12 on every text change, independent of the
                // checks done on save.
                HelpUtils.checkName(et_name, 12);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
