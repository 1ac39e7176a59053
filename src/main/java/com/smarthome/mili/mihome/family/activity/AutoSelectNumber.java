/*
 * Shows a number wheel and a two-way comparison choice, then returns both to the calling activity.
 * The "from" intent extra read in initData picks the list in initViewData: the temperature list
 * runs from -10 to 50 in steps of 1 with unit ℃, and the humidity list runs from 0 to 100 in steps
 * of 10 with unit %. The fields isDY, selectNum, list and unitStr are shared by the click and
 * wheel listeners. Tapping complete puts a description, the value and isDY into an intent, sets
 * result code 227 and closes the screen.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.wheeltime.LoopListener;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.view.LoopView;

import java.util.ArrayList;
import java.util.List;

public class AutoSelectNumber extends BaseActivity {

    /**
     * Read from the intent in initData; initViewData and the complete handler call equals on it
     * directly, so the caller must supply it.
     */
    private String from = "";
    private String unitStr = "℃";
    /**
     * True after the greater button is tapped and false after the less button; it decides the hint
     * text and is returned as the "type" extra.
     */
    private boolean isDY = true;
    /**
     * Last picked value as text; the wheel listener keeps it in step with the hint label, and the
     * complete handler overwrites it from the wheel.
     */
    private String selectNum = "0";

    /**
     * Values behind the wheel; the index passed to onItemSelect is used directly as an index into
     * this list. It stays empty when from matches neither case.
     */
    List<String> list = new ArrayList<>();

    @BindView(R.id.iv_selectNum_back)
    ImageView ivSelectNumBack;
    @BindView(R.id.tv_selectNum_complete)
    TextView tvSelectNumComplete;
    @BindView(R.id.tv_selectNum_greater)
    TextView tvSelectNumGreater;
    @BindView(R.id.tv_selectNum_less)
    TextView tvSelectNumLess;
    @BindView(R.id.tv_selectNum_setHint)
    TextView tvSelectNumSetHint;
    @BindView(R.id.tv_selectNum_hint)
    TextView tvSelectNumHint;
    @BindView(R.id.lv_auto_num)
    LoopView lvAutoNum;
    @BindView(R.id.tv_auto_num_unit)
    TextView tvAutoNumUnit;
    @BindView(R.id.tv_selectNum_hintType)
    TextView tvSelectNumHintType;
    @BindView(R.id.tv_selectNum_hintSelect)
    TextView tvSelectNumHintSelect;
    @BindView(R.id.tv_selectNum_hintNum)
    TextView tvSelectNumHintNum;
    @BindView(R.id.tv_selectNum_hintTxt)
    TextView tvSelectNumHintTxt;

    @Override
    public void initView(Bundle bundle) {
        setContentLayout(R.layout.activity_select_number);
        loadView();
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initViewData() {
        // This is a start index into the chosen list, not a value: index 35 of the list from -10
        // holds 25, and index 5 of the steps of 10 holds 50, matching the selectNum defaults
        // below. When from matches neither branch it stays 0 against an empty list.
        int k = 0;
        if (from.equals("ZDH_WD")) {
            list = getListWD();
            k = 35;
            unitStr = "℃";
            tvSelectNumSetHint.setText(R.string.autoSetWD);
            tvSelectNumGreater.setText(R.string.autoGreaterWD);
            tvSelectNumLess.setText(R.string.autoLessWD);
            tvSelectNumHintType.setText(R.string.autoHintWD);
            selectNum = "25";
        } else if (from.equals("ZDH_SD")) {
            list = getListSD();
            k = 5;
            unitStr = "%";
            tvSelectNumSetHint.setText(R.string.autoSetSD);
            tvSelectNumGreater.setText(R.string.autoGreaterSD);
            tvSelectNumLess.setText(R.string.autoLessSD);
            tvSelectNumHintType.setText(R.string.autoHintSD);
            selectNum = "50";
        }
        tvAutoNumUnit.setText(unitStr);
        tvSelectNumHintTxt.setText(unitStr);
        tvSelectNumHintNum.setText(selectNum);
        initTimeView(k, list);

        upViewForIsDy();
    }

    @Override
    protected void initOnClick() {
        ivSelectNumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSelectNumComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the wheel directly rather than relying on selectNum, and the description
                // is built from this unscaled value before the temperature scaling below.
                selectNum = lvAutoNum.getCurrentItemValue();
                String desc = "";
                if (isDY) {
                    desc = getString(R.string.autoHintDY) + selectNum + unitStr + getString(R.string.trigger);
                } else {
                    desc = getString(R.string.autoHintXY) + selectNum + unitStr + getString(R.string.trigger);
                }
                // Temperature values are sent multiplied by 100, so 25 becomes "2500" and -5
                // becomes "-500", while desc still shows 25; if parsing fails the unscaled text is
                // sent. Humidity values go out unchanged.
                if (from.equals("ZDH_WD")) {
                    try {
                        selectNum = (Integer.parseInt(selectNum) * 100) + "";
                    } catch (Exception e) {
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("desc", desc);
                intent.putExtra("value", selectNum);
                intent.putExtra("type", isDY);
                setResult(227, intent);
                finish();
            }
        });
        tvSelectNumGreater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDY = true;
                upViewForIsDy();
            }
        });
        tvSelectNumLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDY = false;
                upViewForIsDy();
            }
        });

        lvAutoNum.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int index) {
                selectNum = list.get(index);
                tvSelectNumHintNum.setText(selectNum);
            }
        });
    }

    /**
     * Keeps the two buttons' selected states opposite and the hint text in step with isDY; it runs
     * once at setup and again after each toggle.
     */
    private void upViewForIsDy() {
        tvSelectNumGreater.setSelected(isDY);
        tvSelectNumLess.setSelected(!isDY);

        if (isDY) {
            tvSelectNumHintSelect.setText(R.string.autoHintDY);
        } else {
            tvSelectNumHintSelect.setText(R.string.autoHintXY);
        }
    }

    private void initTimeView(int curItem, List<String> list) {
        lvAutoNum.setCyclic(false);
        lvAutoNum.setArrayList(list);//设置显示的数据
        lvAutoNum.setCurrentItem(curItem);//初始化时显示的数据
        lvAutoNum.setTextSizeNoSelect(15);
        lvAutoNum.setTextSize(20);
    }

    /**
     * Builds "-10" through "50", which is 61 entries where index i holds i - 10.
     */
    private List<String> getListWD() {
        List<String> strings = new ArrayList<>();
        for (int i = -10; i <= 50; i++) {
            strings.add(i + "");
        }
        return strings;
    }

    /**
     * Builds "0", "10" and so on up to "100", which is 11 entries where index i holds i * 10.
     */
    private List<String> getListSD() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i <= 100; i = i + 10) {
            strings.add(i + "");
        }
        return strings;
    }
}
