/*
 * Two-choice picker that MineUserInfoSetting opens for the sex field. It shows a title and two
 * labels passed in the Intent and marks one row by making that row's image visible. Tapping a row
 * moves the mark and records "1" or "2". Save returns that value as the "data" extra with result
 * code 10117, while back finishes without setting a result.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

public class MineUserSexSelect extends BaseActivity {
    @BindView(R.id.iv_two_select_back)
    ImageView ivTwoSelectBack;
    @BindView(R.id.tv_two_select_title)
    TextView tvTwoSelectTitle;
    @BindView(R.id.tv_two_select_save)
    TextView tvTwoSelectSave;
    @BindView(R.id.tv_two_select_one)
    TextView tvTwoSelectOne;
    @BindView(R.id.iv_two_select_one)
    ImageView ivTwoSelectOne;
    @BindView(R.id.ll_two_select_one)
    LinearLayout llTwoSelectOne;
    @BindView(R.id.tv_two_select_two)
    TextView tvTwoSelectTwo;
    @BindView(R.id.iv_two_select_two)
    ImageView ivTwoSelectTwo;
    @BindView(R.id.ll_two_select_two)
    LinearLayout llTwoSelectTwo;
    /**
     * Copied from the Intent extras in initData. select holds "1" or "2" and is the value save
     * returns.
     */
    private String from = "";
    private String text1 = "";
    private String text2 = "";
    private String select = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_mine_set_info_sex);
        loadView();
    }

    @Override
    protected void initData() {
        // Missing extras leave these null; setText then shows empty text, and select falls to the
        // second row below.
        from = getIntent().getStringExtra("from");
        text1 = getIntent().getStringExtra("text1");
        text2 = getIntent().getStringExtra("text2");
        select = getIntent().getStringExtra("select");
    }

    @Override
    protected void initViewData() {
        tvTwoSelectTitle.setText(from);
        tvTwoSelectOne.setText(text1);
        tvTwoSelectTwo.setText(text2);
        // "1" marks the first row; anything else, including null, marks the second. Saving without
        // a tap returns the value that was received.
        if ("1".equals(select)) {
            ivTwoSelectOne.setVisibility(View.VISIBLE);
            ivTwoSelectTwo.setVisibility(View.INVISIBLE);
        } else {
            ivTwoSelectTwo.setVisibility(View.VISIBLE);
            ivTwoSelectOne.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initOnClick() {
        llTwoSelectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps both rows' layout fixed as the mark moves.
                ivTwoSelectOne.setVisibility(View.VISIBLE);
                ivTwoSelectTwo.setVisibility(View.INVISIBLE);
                select = "1";
            }
        });
        llTwoSelectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivTwoSelectTwo.setVisibility(View.VISIBLE);
                ivTwoSelectOne.setVisibility(View.INVISIBLE);
                select = "2";
            }
        });
        tvTwoSelectSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("data", select);
                // 10117 is the result code MineUserInfoSetting checks for request 10115 before
                // sending the sex change.
                setResult(10117, intent);
                finish();
            }
        });
        ivTwoSelectBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default cancelled result, which the
                // caller's handler treats as no change and only closes its progress dialog.
                finish();
            }
        });
    }
}
