/*
 * Runs a full-screen dialog that finds a nearby Bluetooth door device and asks the SDK to unlock
 * it. If setOpenList supplied a single device, initView starts the unlock right away. If it
 * supplied a list, startLySerch scans, keeps the scanned devices whose address matches a list MAC,
 * sorts them by estimated distance and takes the nearest as devBeam before unlocking. Unlock
 * results reach mHandler as messages, which then updates the animation and text or dismisses the
 * dialog. isYaoYiYao decides whether a new search may start, and isOpenBluetooth, cleared in
 * onPause, stops later results from touching the screen or starting an unlock.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pritatec.smartsdk.bleself.BluetoothApiAction;
import com.pritatec.smartsdk.bleself.IBluetoothApiCallback;
import com.pritatec.smartsdk.bleself.IBluetoothScanCallback;
import com.mt.sdk.ble.MTBLEDevice;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.beam.CommunityUserServiceBeam;
import com.smarthome.mili.mihome.publics.utils.RssiUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.devilsen.czxing.compat.ActivityCompat;
import me.devilsen.czxing.compat.ContextCompat;

public class BlueTLYOpenDialogFragment extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_hint_anim)
    ImageView imgHintAnim;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * The drawable now playing in imgHintAnim; startAnimation replaces it and stopAnimation stops
     * it.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Candidate devices from setOpenList; their MACs are matched against scan results by exact
     * string equality.
     */
    private List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> openList;
    /**
     * The device to unlock. When it is null at view creation the dialog scans; onScanOver sets it
     * to the nearest matching candidate.
     */
    private CommunityUserServiceBeam.CommunityUserServiceItemBeam devBeam;
    /**
     * Every device reported by onScan, each added once as judged by equals.
     */
    private List<MTBLEDevice> mtbleDeviceList = new ArrayList<>();
    /**
     * Scanned devices whose address equals a candidate MAC, filled and sorted nearest-first in
     * onScanOver.
     */
    private List<MTBLEDevice> existingDevList = new ArrayList<>();
    private Handler mHandler = new Handler();
    public Context context;
    private OnClickListncer onClickListncer;
    private boolean isNewView = false;
    /**
     * True when startLySerch may start a search. It is set after the permission check passes,
     * after a scan with no match or a failed scan and after an unlock failure.
     */
    private boolean isYaoYiYao = false;
    /**
     * Cleared in onPause and never set back to true here, so after a pause no unlock starts and a
     * no-match scan leaves the text unchanged.
     */
    private boolean isOpenBluetooth = true;

    public boolean isYaoYiYao() {
        return isYaoYiYao;
    }

    /**
     * Leaves devBeam null, so initView searches among these devices; call before showing, because
     * context is only set here.
     */
    public void setOpenList(Context context, List<CommunityUserServiceBeam.CommunityUserServiceItemBeam> openList) {
        this.context = context;
        this.openList = openList;
    }

    /**
     * Presets devBeam, so initView starts unlocking this device without waiting for a scan.
     */
    public void setOpenList(Context context, CommunityUserServiceBeam.CommunityUserServiceItemBeam devBeam) {
        this.context = context;
        this.devBeam = devBeam;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_blue_tly_open_layout, container, false);
        // Views are bound before initHandler and initView because both touch them. The handler is
        // replaced before any unlock can post a result.
        unbinder = ButterKnife.bind(this, view);
        initHandler();
        initView();
        return view;
    }

    private void initView() {
        if (devBeam == null) {
            tvHint.setText(getActivity().getResources().getString(R.string.yaoyiyao_search));
            startAnimation(R.drawable.yaoyiyao_search_anim);
        } else {
            openBluetooth();
        }
        // On API 31 and above, scanning and connecting need the runtime Bluetooth permissions. If
        // either is missing, both are requested with request code 527, no search starts and
        // isYaoYiYao stays false. This check runs in both modes, so a preset device is also
        // scanned for after its unlock has started.
        if (Build.VERSION.SDK_INT >= 31 && (isDeniedPermission(Manifest.permission.BLUETOOTH_CONNECT) || isDeniedPermission(Manifest.permission.BLUETOOTH_SCAN))) {
            ActivityCompat.requestPermissions(this.getActivity(),
                    new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                    527);
        } else {
            isYaoYiYao = true;
            startLySerch();
        }
    }

    /**
     * Starts at most one scan per allowance: it clears isYaoYiYao, so further calls do nothing
     * until a result sets the flag again. onScan collects devices and onScanOver picks the target.
     */
    public void startLySerch() {
        if (!isYaoYiYao) return;
        isYaoYiYao = false;
        mtbleDeviceList.clear();
        existingDevList.clear();
        tvHint.setText(getActivity().getResources().getString(R.string.yaoyiyao_search));
        tvState.setText(getActivity().getResources().getString(R.string.yaoyiyao_state_waiting));
        startAnimation(R.drawable.yaoyiyao_search_anim);
        BluetoothApiAction.bleActionStartDiscovery(context, 5, 3, 1, new IBluetoothScanCallback<Object>() {

            @Override
            public void onScanOver() {
                Log.d("=========", "onScanOver");
                // Example: candidates with MACs A and B and a scan that found B and C leave
                // existingDevList holding only B.
                if (openList != null) {
                    for (CommunityUserServiceBeam.CommunityUserServiceItemBeam beam : openList) {
                        for (MTBLEDevice dev : mtbleDeviceList) {
                            if (dev.getDevice().getAddress().equals(beam.getMac())) {
                                existingDevList.add(dev);
                            }
                        }
                    }
                }
                // No match: show the not-found animation. If paused, stop there and leave
                // searching disabled; otherwise show the retry text and allow another search.
                if (existingDevList.isEmpty()) {
                    stopAnimation();
                    startAnimation(R.drawable.yaoyiyao_not_anim);
                    if (!isOpenBluetooth) return;
                    tvHint.setText(context.getResources().getString(R.string.lanya_search_not_dev));
                    tvState.setText(context.getResources().getString(R.string.please_try_again));
                    isYaoYiYao = true;
                } else {
                    // Orders devices by distance estimated from averaged RSSI, smaller first, so
                    // index 0 is the nearest. Example: estimates 1.2 and 3.5 put the 1.2 device
                    // first.
                    Collections.sort(existingDevList, new Comparator<MTBLEDevice>() {
                        @Override
                        public int compare(MTBLEDevice first, MTBLEDevice second) {
                            return Double.compare(RssiUtils.getLeDistance(first.getAvgRssi()), RssiUtils.getLeDistance(second.getAvgRssi()));
                        }
                    });
                    // Every candidate is checked, so if two entries share the nearest address, the
                    // later one becomes devBeam.
                    for (CommunityUserServiceBeam.CommunityUserServiceItemBeam beam : openList) {
                        if (beam.getMac().equals(existingDevList.get(0).getDevice().getAddress())) {
                            devBeam = beam;
                        }
                    }
                    openBluetooth();
                }
            }

            @Override
            public void onScanFail(int errorCode, String errorMessage) {
                // Logs, shows the not-found animation and allows another search.
                Log.d("=========", "onScanFail:arg0=" + errorCode + "   arg1=" + errorMessage);
                stopAnimation();
                startAnimation(R.drawable.yaoyiyao_not_anim);
                isYaoYiYao = true;
            }

            @Override
            public void onScan(MTBLEDevice device) {
                Log.d("=========", "Name=" + device.getDevice().getName() + "   Address=" + device.getDevice().getAddress() + "   Rssi=" + device.getAvgRssi());

                if (!mtbleDeviceList.contains(device)) {
                    mtbleDeviceList.add(device);
                }
            }


        });
    }

    /**
     * Returns early with no target or after a pause. If the Bluetooth adapter is off, the waiting
     * text stays and no unlock is attempted.
     */
    public void openBluetooth() {
        if (devBeam == null || !isOpenBluetooth) return;
        stopAnimation();
        startAnimation(R.drawable.yaoyiyao_open_anim);
        tvHint.setText(devBeam.getName());
        tvState.setText(context.getResources().getString(R.string.yaoyiyao_open_waiting));
        if (BluetoothApiAction.bleActionIsEnable(context)) {
            BluetoothApiAction.bleActionUnlock(devBeam.getMac(), devBeam.getPin(), context, new IBluetoothApiCallback<Object>() {

                @Override
                public void onFailure(int errorCode, String description) {
                    // Results are posted to mHandler so that view changes run in its
                    // handleMessage: 514 on failure and 513 on success.
                    Handler handler = mHandler;
                    if (handler != null) handler.sendEmptyMessage(514);
                }


                @Override
                public void onSuccess(Object arg0) {
                    Handler handler = mHandler;
                    if (handler != null) handler.sendEmptyMessage(513);
                }

            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isOpenBluetooth = false;
    }

    public void startAnimation(int drawableId) {
        // Does nothing before binding or after unbinding. The resource must be an animation-list,
        // because the drawable is cast to AnimationDrawable.
        if (imgHintAnim == null) return;
        imgHintAnim.setImageResource(drawableId);
        animationDrawable = (AnimationDrawable) imgHintAnim.getDrawable();
        animationDrawable.start();
    }

    public void stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    private void initHandler() {
        // A Handler built with no Looper argument uses the creating thread's Looper, here the main
        // thread that runs onCreateView.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 514:
                        // Unlock failed: show the toast and message, allow a new search and switch
                        // to the not-found animation.
                        ToastUtils.showHintInContentlong(context, context.getResources().getString(R.string.lanya_not_open));
                        isYaoYiYao = true;
                        stopAnimation();
                        startAnimation(R.drawable.yaoyiyao_not_anim);
                        tvState.setText(context.getResources().getString(R.string.lanya_not_open));
                        break;
                    case 513:
                        // Unlock succeeded: stop the animation, show the toast and close the
                        // dialog.
                        stopAnimation();
                        ToastUtils.showHintInContentlong(context, context.getResources().getString(R.string.lanya_yes_open));
                        dismiss();
                        break;
                }
            }
        };
    }

    public void setOnClickListncer(OnClickListncer onClickListncer) {
        this.onClickListncer = onClickListncer;
    }

    /**
     * Called from onDestroyView each time the view is torn down, which includes a dismiss after
     * success or after the back button.
     */
    interface OnClickListncer {
        void onBackClick();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onBackClick is called without a null check, so setOnClickListncer must be called before
        // the dialog is shown.
        mHandler = null;
        onClickListncer.onBackClick();
        unbinder.unbind();
    }

    /**
     * Dismissing leads to onDestroyView, which notifies the host via onBackClick.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Before API 23 permissions are granted at install, so nothing counts as denied. It also
     * returns false while the fragment has no context.
     */
    protected boolean isDeniedPermission(String params) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Context context = getContext();
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, params) != PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }
}
