/*
 * Lets the user pick one intercom device from a passed-in list and a share category, then opens
 * SharePasswdActivity2 with that device's MAC and the chosen type. startSharePasswd puts the list
 * into the intent; initData reads it back, keeps only entries whose intercom type is 1 or 2, and
 * builds one name/select map per entry for the list adapter. A tap on a row sets entity and mac, a
 * radio change sets shareType, and the share button proceeds only once both entity and mac are
 * set. The adapter's row position indexes serviceItemEntityList directly, so listMenuMap and that
 * list must keep the same order.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.adapter.ShareListSecondAdapter;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharePasswdActivity extends BaseActivity {

    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.Ll_lalyout)
    LinearLayout LlLalyout;
    @BindView(R.id.rb_share_kuaidi)
    RadioButton rbShareKuaidi;
    @BindView(R.id.rb_share_waimai)
    RadioButton rbShareWaimai;
    @BindView(R.id.rb_share_qita)
    RadioButton rbShareQita;
    @BindView(R.id.rg_share)
    RadioGroup rgShare;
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
    /**
     * Stays null until a row is tapped, and also stays null when the tapped device itself returns
     * no MAC; the share click reports these two cases with different messages.
     */
    private String mac;
    /**
     * Last tapped device; null means no row has been tapped yet.
     */
    private ObjCommunityUserServiceItemEntity entity;
    private List<ObjCommunityUserServiceItemEntity> serviceItemEntityList;
    /**
     * 1, 2 or 3, matching the three radio buttons; it starts at 1, so sharing without touching the
     * radio group uses the first category.
     */
    int shareType = 1;

    /**
     * One map per filtered device, with keys "name" and "select"; this list is what the adapter
     * shows.
     */
    private List<HashMap<String, Object>> listMenuMap = new ArrayList<>();

    /**
     * The list is put in the intent as a Serializable extra, so its runtime class must implement
     * Serializable or the cast throws ClassCastException.
     */
    public static void startSharePasswd(Activity activity, List<ObjCommunityUserServiceItemEntity> list) {
        Intent intent = new Intent(activity, SharePasswdActivity.class);
        intent.putExtra("listData", (Serializable) list);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_share_passwd);
        loadView();
    }

    @Override
    protected void initData() {
        serviceItemEntityList = new ArrayList<>();
        List<ObjCommunityUserServiceItemEntity> listData = (List<ObjCommunityUserServiceItemEntity>) getIntent().getSerializableExtra("listData");
        // Only intercom types 1 and 2 are kept; for example, an incoming list with types 1, 3, 2
        // leaves two entries, and row positions 0 and 1 then refer to the first and third
        // originals.
        for(ObjCommunityUserServiceItemEntity entity:listData){
            if(entity.getIntercom_type()==1||entity.getIntercom_type()==2) {
                serviceItemEntityList.add(entity);
            }
        }
        // Runs after filtering because it reads serviceItemEntityList.
        initMenuData();
    }

    private void initMenuData() {
        // With nothing to show the whole layout is hidden and the loop below adds no rows.
        if(serviceItemEntityList.isEmpty()){
            LlLalyout.setVisibility(View.GONE);
        }
        for (int j = 0; j < serviceItemEntityList.size(); j++) {
            ObjCommunityUserServiceItemEntity entity = serviceItemEntityList.get(j);
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", entity.getName());
            // Only index 0 gets select true; every other row starts unselected.
            if (j == 0) {
                map.put("select", true);
            } else {
                map.put("select", false);
            }
            listMenuMap.add(map);
        }
    }

    @Override
    protected void initViewData() {
        titleItiText.setText(getString(R.string.share_passwd));
        recyList.setLayoutManager(new LinearLayoutManager(mContext));
        ShareListSecondAdapter adapter = new ShareListSecondAdapter(listMenuMap,recyList);
        recyList.setAdapter(adapter);
        adapter.setOnClickListner(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the filtered list, matching the order
                // initMenuData built listMenuMap in.
                entity = serviceItemEntityList.get(position);
                mac = entity.getDevice_mac();
                // notifyDataSetChanged runs only when scrolling is idle (state 0) and no layout
                // pass is in progress, because RecyclerView rejects data-change notifications
                // while it is computing a layout.
                if (recyList.getScrollState() == 0) {
                    if (!recyList.isComputingLayout()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initOnClick() {
        rgShare.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves shareType unchanged.
                switch (checkedId) {
                    case R.id.rb_share_kuaidi:
                        shareType = 1;
                        break;
                    case R.id.rb_share_waimai:
                        shareType = 2;
                        break;
                    case R.id.rb_share_qita:
                        shareType = 3;
                        break;
                }

            }
        });
    }


    @OnClick({R.id.title_iti_back_img, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.tv_share:
                // The device check comes first, so a missing selection is reported before a
                // missing MAC.
                if(entity ==null){
                    showToastB(getString(R.string.select_dvi));
                    return;
                }
                if(mac == null){
                    showToastB(getString(R.string.not_share_passwd));
                    return;
                }
                // Only the MAC and type are passed on; the password itself is created on the next
                // screen.
                SharePasswdActivity2.open(this, mac,shareType);
                break;
        }
    }
}
