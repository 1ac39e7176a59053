/*
 * Shows the switch keys of one multi-control device as two paired pagers. The upper gallery holds
 * one icon page per key, and the lower pager holds one device page per key. initData reads the
 * device id from the intent and loads its bean from the SDK. It then asks DeviceManager for the
 * per-key dp info, and the callback passes it to setDpData on both success and error. setDpData
 * keeps the switch dps from the bean's schema, renames them from the dp info, and builds both
 * fragment lists. initAdapter then attaches those lists to the pagers. Selecting a gallery page
 * moves the lower pager to the same index.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.fragment.TyMultiControlDeviceFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMultiControlDpFragment;
import com.pritatec.smartapp.home.tuya.sdk.DeviceManager;
import com.pritatec.smartapp.home.tuya.view.GalleryViewPager;
import com.pritatec.smartapp.home.tuya.view.MyViewPagerTransformer;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.view.MyViewPage;
import com.calverex.smart.android.device.api.IThingDeviceMultiControl;
import com.calverex.smart.android.device.bean.DeviceDpInfoBean;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：多控开关
 */
public class TyMultiControlActivity extends BaseActivity {


    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.galleryViewPager)
    GalleryViewPager galleryViewPager;
    @BindView(R.id.cons_main)
    ConstraintLayout consMain;
    @BindView(R.id.device_viewpager)
    MyViewPage deviceViewpager;


    /**
     * Two separate adapters over the same fragment manager, one per pager; both are built only
     * after the fragment lists are filled.
     */
    Adapter_FPA_MainViewPager adapterTopData;
    Adapter_FPA_MainViewPager adapterBottomData;
    private String devId;
    //  顶部图片的Dp
    private List<Fragment> topFragment = new ArrayList<>();
    /**
     * Kept index-aligned with topFragment: entry i of each list describes the same switch dp.
     */
    private List<Fragment> bottomFragment = new ArrayList<>();
    private DeviceBean deviceBean;

    /**
     * Switch dps kept from the schema, in the order setDpData visits them; its size selects the
     * icon set.
     */
    private List<SchemaBean> dpList = new ArrayList<>();
    /**
     * Replaced by the SDK result on success and may then be null; it stays at its empty initial
     * value if the request fails.
     */
    private List<DeviceDpInfoBean> dpInfoBeanList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_multi_control);
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("devId");
        //  根据设备ID获取对于的bean
        deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId);
        // The order matters: index n-1 must hold the icon set for an n-key switch, because
        // setDpData reads switchList.get(dpList.size() - 1).
        switchList.add(switch1);
        switchList.add(switch2);
        switchList.add(switch3);
        switchList.add(switch4);
        switchList.add(switch5);
        switchList.add(switch6);
        //  获取多控的实例
        IThingDeviceMultiControl deviceMultiControl = ThingHomeSdk.getDeviceMultiControlInstance();
        showDoingDialog(getString(R.string.doingLoding),true,30000);
        //  去获取子设备的名称
        DeviceManager.getmInstance().getDeviceDpInfoList(deviceMultiControl, devId, iTuyaDataCallback);

    }

    @Override
    protected void initViewData() {
        // Relies on deviceBean having been loaded in initData.
        titleNormalHint.setText(deviceBean.getName());
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(view -> finish());
        // Forwards touches on the whole container to the gallery, so a swipe outside the gallery's
        // own bounds still pages it.
        consMain.setOnTouchListener((view, motionEvent) -> galleryViewPager.dispatchTouchEvent(motionEvent));
        galleryViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both pagers are built from the same dpList, so the same index shows the matching
                // device page below the selected icon.
                deviceViewpager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取子设备的名称信息
     */
    IThingDataCallback<ArrayList<DeviceDpInfoBean>> iTuyaDataCallback = new IThingDataCallback<ArrayList<DeviceDpInfoBean>>() {
        @Override
        public void onSuccess(ArrayList<DeviceDpInfoBean> dpInfoBeans) {
            dpInfoBeanList = dpInfoBeans;
            // Builds the pages using the returned names.
            setDpData();
            DialogUtils.dismissDoingDialog("");
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            LogUtils.d("获取设备的最新dp数据失败--->errCode={},errMsg={}", errorCode, errorMessage);
            // Still builds the pages after a failure; dpInfoBeanList is then still empty, so every
            // switch dp is kept with its schema name.
            setDpData();
            DialogUtils.dismissDoingDialog("");
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.failed_to_load_data) + "  " + errorMessage);
        }
    };
    //  开关图片 需要去判断子设备是几个键开关
    private List<int[]> switchList = new ArrayList<>();
    /**
     * Each array holds one icon per key for a switch of that many keys; for example, switch3 has
     * three icons.
     */
    private int[] switch1 = {R.drawable.icon_ty_switch_1_1};
    private int[] switch2 = {R.drawable.icon_ty_switch_2_1, R.drawable.icon_ty_switch_2_2};
    private int[] switch3 = {R.drawable.icon_ty_switch_3_1, R.drawable.icon_ty_switch_3_2, R.drawable.icon_ty_switch_3_3};
    private int[] switch4 = {R.drawable.icon_ty_switch_4_1, R.drawable.icon_ty_switch_4_2, R.drawable.icon_ty_switch_4_3, R.drawable.icon_ty_switch_4_4};
    private int[] switch5 = {R.drawable.icon_ty_switch_5_1, R.drawable.icon_ty_switch_5_2, R.drawable.icon_ty_switch_5_3, R.drawable.icon_ty_switch_5_4, R.drawable.icon_ty_switch_5_5};
    private int[] switch6 = {R.drawable.icon_ty_switch_6_1, R.drawable.icon_ty_switch_6_2, R.drawable.icon_ty_switch_6_3, R.drawable.icon_ty_switch_6_4, R.drawable.icon_ty_switch_6_5, R.drawable.icon_ty_switch_6_6};

    private void setDpData() {
        // Without a bean or a non-empty schema map, no pages are built and both pagers stay empty.
        if (deviceBean == null) return;
        Map<String, SchemaBean> dpMaps = deviceBean.getSchemaMap();
        if (dpMaps == null || !(dpMaps.size() > 0)) return;
        for (SchemaBean schemaBean : dpMaps.values()) {
            //   过滤出开关的dp指令
            if (schemaBean.getCode().contains("switch_") || schemaBean.getCode().contains("sub_switch_")) {
                //   子设备的名称需要从集合中获取 以Id匹对
                if (dpInfoBeanList != null && dpInfoBeanList.size() > 0) {
                    for (int i = 0; i < dpInfoBeanList.size(); i++) {
                        if (dpInfoBeanList.get(i).getDpId().equals(schemaBean.getId())) {
                            schemaBean.setName(dpInfoBeanList.get(i).getName());
                            dpList.add(schemaBean);
                            break;
                        }
                    }
                } else {
                    // With no dp info, every switch dp is kept under its schema name.
                    dpList.add(schemaBean);
                }
            }

        }
        if (dpList == null || !(dpList.size() > 0)) return;
        // More switch dps than there are icon sets (six) leaves the screen empty, since no icon
        // array would fit.
        if (dpList.size() > switchList.size()) return;
        // Example: four kept dps give index 3, the four-icon switch4 array, so switchId[i] is
        // valid for every i in the loop below.
        int[] switchId = switchList.get(dpList.size() - 1);
        for (int i = 0; i < dpList.size(); i++) {
            String topName = dpList.get(i).getName();
            String dpId = dpList.get(i).getId();
            // Labels the lower pages in order, e.g. the second dp gets the multi_group string
            // followed by "2".
            String bottomName = getString(R.string.multi_group) + (i + 1);
            topFragment.add(new TyMultiControlDpFragment(topName, switchId[i]));
            bottomFragment.add(new TyMultiControlDeviceFragment(this.devId, dpId, topName, bottomName));
        }
        initAdapter();

    }

    /**
     * 初始化图片的Adapter
     */
    private void initAdapter() {
        adapterTopData = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
        adapterBottomData = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
        adapterTopData.updataFragment(topFragment);
        adapterBottomData.updataFragment(bottomFragment);
        galleryViewPager.setPageMargin(20);
        galleryViewPager.setControlViewpagerSpeed(200);
        // An offscreen limit equal to the page count keeps every key's page alive while the user
        // swipes.
        galleryViewPager.setOffscreenPageLimit(topFragment.size());
        galleryViewPager.setPageTransformer(false, new MyViewPagerTransformer());
        galleryViewPager.setAdapter(adapterTopData);

        // Matches the lower pager's offscreen limit to its page count as well, so every device
        // page stays alive.
        deviceViewpager.setOffscreenPageLimit(bottomFragment.size());
        deviceViewpager.setAdapter(adapterBottomData);
    }


    @Override
    public void onDestroy() {
        // After the activity is destroyed, the fragment lists, kept dps and icon sets are emptied.
        super.onDestroy();
        if (null != topFragment) {
            topFragment.clear();
        }
        if (null != bottomFragment) {
            bottomFragment.clear();
        }
        if (null != dpList) {
            dpList.clear();
        }
        if (null != switchList) {
            switchList.clear();
        }
    }
}
