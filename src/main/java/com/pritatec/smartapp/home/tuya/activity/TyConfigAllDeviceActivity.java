/*
 * Hosts the three ways of adding a device as pages of a view pager, picked through a bottom radio
 * group: page 0 for code scanning, 1 for manual adding and 2 for automatic adding. The radio
 * listener checks the account type, the local device list, the home list and the home role before
 * a tab is accepted. It records the accepted page in position, and otherwise puts the check back
 * on that page. The manual tab never changes page; it starts ThingDeviceActivatorManager's own
 * flow, and so does a return from InputActivity with result 1214. The activator listener and the
 * EventBus subscription close this screen when devices are added or another screen reports a
 * finished add.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritatec.smartapp.home.tuya.TyLoginManager;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyShortcutEvent;
import com.pritatec.smartapp.home.tuya.fragment.TyAutomaticallyAddDeviceFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyManuallyAddDeviceFragment;
import com.pritatec.smartapp.home.tuya.fragment.TySweepCodeFragment;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.adapte.Adapter_FPA_MainViewPager;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.object.ConstantClass;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.view.MyViewPage;
import com.calverex.smart.activator.plug.mesosphere.ThingDeviceActivatorManager;
import com.calverex.smart.activator.plug.mesosphere.api.IThingDeviceActiveListener;
import com.calverex.smart.home.sdk.bean.HomeBean;

import java.util.List;

import me.devilsen.czxing.ScannerManager;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyConfigAllDeviceActivity extends AppCompatActivity {

    @BindView(R.id.ty_addDevice_viewPager)
    MyViewPage tyAddDeviceViewPager;
    @BindView(R.id.main_sweep_code)
    RadioButton mainSweepCode;
    @BindView(R.id.main_manually_addDevice)
    RadioButton mainManuallyAddDevice;
    @BindView(R.id.main_auto_addDevice)
    RadioButton mainAutoAddDevice;
    @BindView(R.id.main_navigation_group)
    RadioGroup mainNavigationGroup;
    @BindView(R.id.view_divider)
    View mViewDivider;

    private TyAutomaticallyAddDeviceFragment tyAutomaticallyAddDeviceFragment;
    private TyManuallyAddDeviceFragment tyManuallyAddDeviceFragment;
    private TySweepCodeFragment sweepCodeFragment;
    /**
     * Index of the last accepted tab, starting on the scan page; rejected tab clicks restore it
     * through setCheckedState.
     */
    private int position = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and ButterKnife.bind must come
        // after it so the bound ids exist.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_ty_config_all_device);
        // Registered with the activity manager here and removed again in onDestroy.
        ActivityManageUtils.getAppManager().addActivity(this);
        ScreenUtil.setFullScreen(this);
        ButterKnife.bind(this);
        BarCodeUtil.setDebug(false);
        initViewPager();
        initListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Drops any TyShortcutEvent still held as sticky, so subscribers registering later don't
        // receive it.
        removeStickyEvent();
    }

    private void initListener(){
        // Calling setChecked inside this listener fires it again for the restored button, so the
        // case for the previous tab runs a second time; for page 2 that repeats all of its checks.
        mainNavigationGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.main_auto_addDevice:
                        // AccountType 1 is refused before any other check.
                        if (ConstantClass.AccountType == 1){
                            ToastUtils.showHintInBottomShot(this,getString(R.string.can_not_add_tuyaDevice));
                            setCheckedState(position);
                            return;
                        }
                        // getNetDeviceListAll is queried twice here; a null or empty result means
                        // no local devices, and only then is login() called.
                        boolean miliDevice = SQLiteHelpers.getNetDeviceListAll(this) != null && SQLiteHelpers.getNetDeviceListAll(this).size() > 0;
                        if (!miliDevice) {
                            TyLoginManager.getInstance().login();
                        }
                        List<HomeBean> homeList = FamilyManager.getInstance().getHomeList();
                        // With no home, the user is sent to InputActivity under request code 12141
                        // and the tab reverts; onActivityResult handles the 1214 result.
                        if (homeList.size() <= 0) {
                            ToastUtils.showHintInBottomShot(TyConfigAllDeviceActivity.this, getString(R.string.nowNoRoom2));
                            String data = getString(R.string.roomName) + "&" + getString(R.string.Sure) + "&" + getString(R.string.inputFamilyName) + "&1214";
                            Intent intent = new Intent(TyConfigAllDeviceActivity.this, InputActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("from", "addDevice");
                            intent.putExtra("isTuya", true);
                            startActivityForResult(intent, 12141);
                            setCheckedState(position);
                            return;
                        }
                        HomeBean currentHome = FamilyManager.getInstance().getCurrentHome();
                        // A current home with role 0 cannot add devices, while a null current home
                        // passes this check.
                        if (currentHome!=null && currentHome.getRole() == 0) {
                            ToastUtils.showHintInBottomShot(TyConfigAllDeviceActivity.this, getString(R.string.add_device_fail));
                            setCheckedState(position);
                            return;
                        }
                        // On acceptance, page 2 is remembered, the status bar is themed for a
                        // white background and the divider is shown.
                        position = 2;
                        isLightColor(com.horcrux.svg.R.color.white);
                        tyAddDeviceViewPager.setCurrentItem(2);
                        // The pager resumes only its current page and never sets the visible hint
                        // that starts the search, so it is set here.
                        tyAutomaticallyAddDeviceFragment.setUserVisibleHint(true);
                        mViewDivider.setVisibility(View.VISIBLE);
                    break;
                case R.id.main_manually_addDevice:
                        // The check goes back to the previous tab at once, so the manual button
                        // never stays selected and the pager stays where it was.
                        setCheckedState(position);
                        boolean miliExist = SQLiteHelpers.getNetDeviceListAll(this) != null && SQLiteHelpers.getNetDeviceListAll(this).size() > 0;
                        LogUtils.d("是否满足添加设备条件--->AccountType={}, miliDevice={}", ConstantClass.AccountType, miliExist);
                        // Unlike the automatic tab, a non-empty local device list refuses the
                        // manual flow, and no login is attempted.
                        if (ConstantClass.AccountType==1 || miliExist){
                            ToastUtils.showHintInBottomShot(this,getString(R.string.can_not_add_tuyaDevice));
                            return;
                        }

                        // The home and role checks apply only when already logged in; otherwise
                        // the activator starts without them.
                        if (TyLoginManager.getInstance().isTuyaLogin()) {
                            List<HomeBean> homeList2 = FamilyManager.getInstance().getHomeList();
                            if (homeList2.size() <= 0) {
                                ToastUtils.showHintInBottomShot(TyConfigAllDeviceActivity.this, getString(R.string.nowNoRoom2));
                                String data = getString(R.string.roomName) + "&" + getString(R.string.Sure) + "&" + getString(R.string.inputFamilyName) + "&1214";
                                Intent intent = new Intent(TyConfigAllDeviceActivity.this, InputActivity.class);
                                intent.putExtra("data", data);
                                intent.putExtra("from", "addDevice");
                                intent.putExtra("isTuya", true);
                                startActivityForResult(intent, 12141);
                                return;
                            }

                            currentHome = FamilyManager.getInstance().getCurrentHome();
                            if (currentHome != null) {
                                if (currentHome.getRole() == 0) {
                                    ToastUtils.showHintInBottomShot(TyConfigAllDeviceActivity.this, getString(R.string.add_device_fail));
                                    return;
                                }
                            }
                        }
                        // The listener is added after the activator flow starts, and onDestroy
                        // removes it.
                        ThingDeviceActivatorManager.INSTANCE.startDeviceActiveAction(this);
                        ThingDeviceActivatorManager.INSTANCE.addListener(iTuyaDeviceActiveListener);
                    break;
                case R.id.main_sweep_code:
                    this.position = 0;
                    // On M and later the status bar follows the hei color; earlier versions
                    // reapply full-screen mode instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        isLightColor(R.color.hei);
                    } else {
                        ScreenUtil.setFullScreen(this);
                    }
                    tyAddDeviceViewPager.setCurrentItem(0);
                    mViewDivider.setVisibility(View.INVISIBLE);
                    break;
            }
        });

        tyAddDeviceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons and bar background in step with the visible page; the
                // setChecked inside also triggers the group listener above.
                setCheckedState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 移除残留的快捷方式粘性事件
     */
    private void removeStickyEvent() {
        TyShortcutEvent stickyEvent = EventBus.getDefault().getStickyEvent(TyShortcutEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    /**
     * Maps a page index to its radio button and bar background: c303030 for the scan page, white
     * for the other two, and nothing for any other value.
     */
    private void setCheckedState(int position) {
        switch (position) {
            case 0:
                mainSweepCode.setChecked(true);
                mainNavigationGroup.setBackgroundColor(AppHolder.getColor(R.color.c303030));
                break;
            case 1:
                mainManuallyAddDevice.setChecked(true);
                mainNavigationGroup.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
                break;
            case 2:
                mainAutoAddDevice.setChecked(true);
                mainNavigationGroup.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));
                break;
            default:
                break;
        }
    }


    /**
     * Any color resource works. On M and later its luminance decides
     * the status bar theme: white gives 1.0, which is at least 0.5, so isLight is true, while
     * black gives 0 and false. Earlier versions just get colorPrimaryDark.
     */
    private void isLightColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int color = ContextCompat.getColor(this, colorRes);
            boolean isLight = ColorUtils.calculateLuminance(color) >= 0.5;
            StatusBarUtil.setStatusBarDarkTheme(this, isLight);
        } else {
            StatusBarUtil.setStatusBarColor(this, com.itlong.jiarbleaar.R.color.colorPrimaryDark);
        }
    }
    private void initViewPager() {
        Adapter_FPA_MainViewPager adapter = new Adapter_FPA_MainViewPager(getSupportFragmentManager());
        sweepCodeFragment = new TySweepCodeFragment();
        tyManuallyAddDeviceFragment = new TyManuallyAddDeviceFragment();
        tyAutomaticallyAddDeviceFragment = new TyAutomaticallyAddDeviceFragment();
        // Insertion order fixes the page indices 0, 1 and 2 used by setCurrentItem and
        // setCheckedState.
        adapter.addFragment(sweepCodeFragment);
        adapter.addFragment(tyManuallyAddDeviceFragment);
        adapter.addFragment(tyAutomaticallyAddDeviceFragment);
        tyAddDeviceViewPager.setAdapter(adapter);
        // The scan page shows the photo view unless the caller passes false, and scanOption is
        // null when the option extra is absent.
        boolean isShowPhotoView = getIntent().getBooleanExtra("isShowPhotoView", true);
        ScannerManager.ScanOption scanOption = getIntent().getParcelableExtra("option");
        sweepCodeFragment.initPassData(isShowPhotoView, scanOption);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay created.
        tyAddDeviceViewPager.setOffscreenPageLimit(3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent event) {
        // An add event with an empty extension field just closes this screen; an isRqCodeDevice
        // event instead opens MainActivityFamily at mainPosition and then closes it.
        if (event.isAdd() && TextUtils.isEmpty(event.getExtensionField())) {
            finish();
        } else if (event.isRqCodeDevice()) {
            Intent intent = new Intent(this, MainActivityFamily.class);
            // targetPage is sent as a string, made by appending an empty string to the int.
            intent.putExtra("targetPage", MainActivityFamily.mainPosition + "");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 12141/1214 starts the activator, whichever tab launched InputActivity; any
        // other result does nothing.
        if (requestCode == 12141 && resultCode == 1214) {
            ThingDeviceActivatorManager.INSTANCE.startDeviceActiveAction(this);
            ThingDeviceActivatorManager.INSTANCE.addListener(iTuyaDeviceActiveListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener here keeps activator callbacks from reaching a destroyed activity.
        ThingDeviceActivatorManager.INSTANCE.removeListener(iTuyaDeviceActiveListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Balances the addActivity call in onCreate.
        ActivityManageUtils.getAppManager().finishActivity(this);
    }

    /**
     * Turns activator callbacks into EventBus posts or a finish of this screen.
     */
    IThingDeviceActiveListener iTuyaDeviceActiveListener = new IThingDeviceActiveListener() {
        @Override
        public void onDevicesAdd(List<String> list) {
            // Only a non-empty list with AccountType 3 posts the account type change, but the
            // screen finishes on every call, even with a null or empty list.
            if (list != null && list.size() > 0) {
                if (ConstantClass.AccountType == 3) {
                    EventBus.getDefault().post(new TyAccountTypeChangeEvent(true,2));
                }
            }
            finish();
        }

        @Override
        public void onRoomDataUpdate() {
            LogUtils.d("房屋更新--->");
            // The TyDeviceChangeEvent posted here also reaches this activity's own
            // onTyDeviceChange.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true));
        }

        @Override
        public void onOpenDevicePanel(String s) {

        }
    };
}
