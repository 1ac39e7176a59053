/*
 * Shows ten area icons in a four-column grid, lets the user tap one, and returns that choice to
 * the calling screen. initData creates the adapter and fills listData. The item listener stores
 * the tapped position in selectItem. The complete button reads that row of listData to build the
 * result Intent. The back button, or a complete tap with nothing chosen, closes the screen without
 * setting a result.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_AreaIconSelect;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * *  区域图标选择界面
 */

public class AreaIconSelect extends BaseActivity {

    @BindView(R.id.iv_areaIcon_select_back)
    ImageView ivAreaIconSelectBack;
    @BindView(R.id.tv_areaIcon_select_complete)
    TextView tvAreaIconSelectComplete;
    @BindView(R.id.rv_areaIcon_select_list)
    RecyclerView rvAreaIconSelectList;
    /**
     * Index into listData of the last tapped icon. -1 means nothing has been tapped yet, and the
     * complete button treats that as cancel.
     */
    private int selectItem=-1;      //选中条目
    //列表
    private Adapter_BQA_AreaIconSelect adapterIcon=null;
    /**
     * Each row holds the keys name, img, imgName and imgIndex. The adapter is given this same list
     * object, so the rows added in initIconData are the ones it shows.
     */
    private ArrayList<HashMap<String,Object>> listData=new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_area_icon_select);
        loadView();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        //初始化适配器
        adapterIcon=new Adapter_BQA_AreaIconSelect(listData);
        //设置四列
        rvAreaIconSelectList.setLayoutManager(new GridLayoutManager(mContext,4));
        //添加适配器
        rvAreaIconSelectList.setAdapter(adapterIcon);
        //整理
        initIconData();
    }
    /**
     * Registers a listener on adapterIcon, which is only created in initData, so initData must
     * have run first or this throws a NullPointerException.
     */
    @Override
    protected void initOnClick() {
        //返回点击
        ivAreaIconSelectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //条目点击
        adapterIcon.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A later tap simply overwrites selectItem, and the adapter's selectItem call moves
            // the highlight to the new position.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //改变选择状态
                adapterIcon.selectItem(position);
                //记录  position
                selectItem=position;
            }
        });
        //确定
        tvAreaIconSelectComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selectItem==-1){
                    //退出
                    finish();
                }else{
                    //选中的那一项的index值传过去
                    Intent it=new Intent();
                    // Both values were stored as Strings in initIconData, so these casts hold. For
                    // example, tapping the third icon gives position 2, which returns imgIndex "2"
                    // and imgName "icon_area_2".
                    it.putExtra("imgIndex",(String) listData.get(selectItem).get("imgIndex"));
                    it.putExtra("imgName",(String) listData.get(selectItem).get("imgName"));
                    // The caller receives the choice only under this result code, together with
                    // the two extras.
                    setResult(11123,it);
                    finish();
                }
            }
        });
    }
    /**初始化列表数据*/
    private void initIconData(){
        //目前有10个图标,图标的名字,图标的id,图标的name
        int[] areaNames=new int[]{R.string.areaMeet,R.string.areaEat,R.string.areaSleep,R.string.areaBook,R.string.areaCook,R.string.areaWc,R.string.areaLigth,R.string.areaPass,R.string.areaCar,R.string.areaOther};
        // Index i of areaNames and areaIcons describes the same area, so both arrays must keep the
        // same order and a length of at least the loop count of 10.
        int[] areaIcons=new int[]{R.drawable.select_icon_area_meet,R.drawable.select_icon_area_eat,R.drawable.select_icon_area_sleep,R.drawable.select_icon_area_book,R.drawable.select_icon_area_cook,R.drawable.select_icon_area_wc,R.drawable.select_icon_area_ligth,R.drawable.select_icon_area_pass,R.drawable.select_icon_area_car,R.drawable.select_icon_area_other};
        //循环10次
        for(int i=0;i<10;i++){
            HashMap<String,Object> icon = new HashMap<>();
            //名字,id
            icon.put("name",  getString(areaNames[i]));
            icon.put("img",areaIcons[i]);       //图标的id
            // The name and index come from the loop counter alone, e.g. i=4 gives "icon_area_4"
            // and "4", so reordering the arrays changes which icon a returned index refers to.
            icon.put("imgName","icon_area_"+i);       //图标的name
            icon.put("imgIndex",""+i);              //图标的index
            //添加
            listData.add(icon);
        }
        //设置
        adapterIcon.setNewData(listData);
    }
}
