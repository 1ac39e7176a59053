/*
 * Lets the user edit one text value, such as a name or nickname, and hands the new value back to
 * the caller. initView reads the title and starting text from the intent, and initViewData fills
 * in the title, input and hint. The save button returns the edited text as an activity result only
 * when it differs from the text passed in.
 */
package com.smarthome.mili.mihome.family.activity;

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

public class MineUpDataInput extends BaseActivity {
    @BindView(R.id.tv_modify_name_save)
    TextView tvModifyNameSave;
    @BindView(R.id.iv_modify_name_back)
    ImageView ivModifyNameBack;
    @BindView(R.id.tv_modify_name_title)
    TextView tvModifyNameTitle;
    @BindView(R.id.et_modify_name_input)
    EditText etModifyNameInput;         //输入框

    private String from = "";
    private String text = "";
    private String uPtext = "";
    private String hint = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_modify_device_name);
        loadView();
        // from serves both as the screen title and as the key for choosing the hint; it is read
        // through StringUtils.setString with "upData" as the second argument.
        from = StringUtils.setString(getIntent().getStringExtra("from"), "upData");
        text = StringUtils.setString(getIntent().getStringExtra("text"), "");
        // The hint depends on whether the title contains the localized nick or name word, checked
        // in that order; if neither matches, the hint stays empty.
        if (from.contains(getString(R.string.nick))) {
            hint = getString(R.string.inputNewNick);
        } else if (from.contains(getString(R.string.name))) {
            hint = getString(R.string.inputNewName);
        }
    }

    @Override
    protected void initViewData() {
        tvModifyNameTitle.setText(from);
        etModifyNameInput.setText(text);
        etModifyNameInput.setHint(hint);
    }

    @Override
    protected void initOnClick() {
        tvModifyNameSave.setOnClickListener(new View.OnClickListener() {    //保存
            @Override
            public void onClick(View v) {
                uPtext = etModifyNameInput.getText().toString();
                // Text that fails HelpUtils.limitInputLength with limit 6 is not saved; the user
                // gets the hint_input_six toast and stays on the screen.
                if (HelpUtils.limitInputLength(uPtext, 6)) {
                    // Unchanged text closes the screen without calling setResult, so the caller
                    // gets neither result code 10116 nor the data extra.
                    if (uPtext.equals(text)) {
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("data", uPtext);
                        setResult(10116, intent);
                        finish();
                    }
                } else {
                    showToastB(R.string.hint_input_six);
                }
            }
        });
        ivModifyNameBack.setOnClickListener(new View.OnClickListener() {     //返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //Edit监听 不能过长
        etModifyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, passing the input field and 12 to HelpUtils.checkName.
                HelpUtils.checkName(etModifyNameInput,12);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
