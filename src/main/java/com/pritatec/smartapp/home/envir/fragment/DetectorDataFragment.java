/*
 * Shows one detector reading from a map of named values: name, status text, a tinted icon, and a
 * number with its unit. The map comes from the constructor and is replaced whenever an event with
 * code 513 arrives. initView reads the map, tints the icon and texts, then chooses the unit and
 * its text size by type. It builds a spannable in which only the unit part is resized. The event
 * handler swaps the map and reruns initView, so the map is the only state the two paths share.
 */
package com.pritatec.smartapp.home.envir.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseFragment;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetectorDataFragment  extends BaseFragment
{

    @BindView(R.id.fragment_detector_name) TextView fragmentDetectorName;

    @BindView(R.id.fragment_detector_num) AppCompatTextView fragmentDetectorNum;

    @BindView(R.id.fragment_detector_sts) TextView fragmentDetectorSts;

    @BindView(R.id.fragment_detector_img) ImageView fragmentDetectorImg;



    HashMap<String, Object> hashMap = new HashMap<>();

    private int type;

    private int imgId;

    private int color;

    private String unit = "";



    /**
     * Every key initView reads is seeded with 0 or an empty string, so its casts and toString
     * calls succeed before real data arrives.
     */
    public DetectorDataFragment(){
        hashMap.put("type", 0);
        hashMap.put("img", 0);
        hashMap.put("color",0);
        hashMap.put("name","");
        hashMap.put("sts","");
        hashMap.put("num","");
        hashMap.put("unit","");
    }

    /**
     * The map is kept by reference. "type", "img" and "color" must hold Integer values, and
     * "name", "sts", "num" and "unit" must hold non-null values.
     */
    public DetectorDataFragment(HashMap<String,Object> hashMap){
        this.hashMap = hashMap;

    }

    @Override
    protected void initView()
    {
        String num = "";
        // A missing key or a wrong type jumps to the catch block. The code after it still runs
        // with whatever type, num and unit were assigned before the failure.
        try
        {
            type = (int)hashMap.get("type");
            imgId = (int)hashMap.get("img");
            color  = (int) hashMap.get("color");

            fragmentDetectorName.setText(hashMap.get("name").toString());
            fragmentDetectorSts.setText(hashMap.get("sts").toString());

            num = hashMap.get("num").toString();
            unit = (String) hashMap.get("unit");

            // The map's color value goes through AppHolder.getColor, the same call the view
            // wrappers use on R.color ids, and the result tints the icon and both texts.
            color = AppHolder.getColor(color);

            fragmentDetectorImg.setImageResource(imgId);
            fragmentDetectorImg.setColorFilter(color);
            fragmentDetectorNum.setTextColor(color);
            fragmentDetectorSts.setTextColor(color);

        }catch (Exception e){
            e.printStackTrace();
        }




        //固定单位类型
        int unitSize = 13;
        // Type 81 forces "℃" and type 82 forces "%", both at size 25. Type 84 shows the status
        // text as the number and hides the status line. Every other type keeps the map's unit at
        // size 13 and shows the status line.
        switch (type){
            case 81:
                unit = "℃";
                unitSize = 25;
                break;
            case 82:
                unit = "%";
                unitSize = 25;
                break;
            case 84:
                unit = "";
                num = hashMap.get("sts").toString();
                fragmentDetectorSts.setVisibility(View.INVISIBLE);
                break;
            default:
                fragmentDetectorSts.setVisibility(View.VISIBLE);
                break;
        }

        //创建文字内容1
        String label = num+"  "+unit;


        //改变其中一个AbsoluteSizeSpan的文字大小
        Spannable styledLabel = new SpannableString(label);
        // The second argument makes the size count in dip rather than pixels.
        AbsoluteSizeSpan unitSpan = new AbsoluteSizeSpan(unitSize, true);
        // The span starts right after the number and covers the two spaces and the unit. For num
        // "23" and unit "℃", label is "23  ℃" and the span runs from 2 to 5.
        styledLabel.setSpan(unitSpan, num.length(), label.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //显示结果
        fragmentDetectorNum.setText(styledLabel);

    }

    @Override
    protected void initData()
    {

    }

    @Override
    protected int setLayoutResouceId()
    {
        return R.layout.fragment_detector_data;
    }

    @Override
    protected void onInvisible()
    {

    }

    @Override
    protected void setListener()
    {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage event)
    {
        super.onEventMainThread(event);
        // Events with any other code are ignored apart from the base class handling.
        if(event.getCode() == 513){
            LogUtils.d("订阅--环境变化","type="+type+"   event="+event.getHash());

            try
            {
                // The whole map is replaced, so the event's map must carry every key initView
                // reads.
                hashMap = event.getHash();
                this.initView();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
