/*
 * Runs a timed discovery session for one sub-device model under a parent device and hands what it
 * finds to a second screen. open() passes the model id and parent id through the Intent, and
 * initData reads them and creates a fresh static device list. initViewData fills the title, hint
 * text and image for the model and starts a 300-tick countdown. onResume starts discovery, seeded
 * with the sub-devices already stored for the parent. Each discovered entity is either matched by
 * address or appended to the static list, then announced on EventBus with code 706; the first
 * discovery also opens Add433DevSecondActivity, guarded by the static isOpen flag. When the
 * countdown reaches zero, or the screen is destroyed, discovery is stopped, and at zero a code-707
 * event closes this screen and any other screen that finishes on 707.
 */
package com.pritatec.smartapp.home.alarm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.dao.DaoSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.activity.WebActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Add433DevWayActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackSearchDeviceDiscover{
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.img_dev_hint)
    ImageView imgDevHint;
    @BindView(R.id.img_addDve_loading)
    ImageView imgAddDveLoading;
    @BindView(R.id.tv_hint_loading)
    TextView tvHintLoading;
    @BindView(R.id.tv_dev_name)
    TextView tvDevName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    /**
     * Devices found in this session, kept public and static so another screen can read them. It is
     * recreated in initData and set to null in onDestroy, so it only holds data while this
     * activity lives. Entries are unique by getAddr(), as onDeviceDiscover enforces.
     */
    public static List<DeviceObjEntity> deviceObjEntityList;
    private String modelId;
    private String fdevfId;
    /**
     * A string resource id returned by DevHelp.getStrDevName, not the text itself; it is resolved
     * through mContext wherever a name is shown.
     */
    private int devName;
    /**
     * Set to true on the first discovery so the second screen is opened once; this class only ever
     * sets it to true, never back.
     */
    public static boolean isOpen;
    private String addTitleName;

    /**
     * Callers must pass the model id and the parent device id; both are read back in initData
     * under the keys "modelId" and "devfId".
     */
    public static void open(Activity activity, String modelId, String fdevfId) {
        Intent intent = new Intent(activity, Add433DevWayActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("devfId", fdevfId);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_add433_dev_way);
        loadView();
    }

    @Override
    protected void initData() {
        deviceObjEntityList = new ArrayList<>();
        modelId = getIntent().getStringExtra("modelId");
        fdevfId = getIntent().getStringExtra("devfId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the receiver of onDeviceDiscover callbacks before discovery
        // is requested, so the first results are not missed.
        HttpCallbackHelp.registSearchDeviceDiscover(this);
        com.pritatec.milink.apis.DeviceDiscoverParam param = new com.pritatec.milink.apis.DeviceDiscoverParam();
        // The timeout is the same number the countdown in initViewData starts from.
        param.setTimeout(300);
        param.setModelId(modelId);
        // Every sub-device already stored for the parent is converted to a DeviceObjEntity, with
        // its endpoint fid set to the sub-device id, and passed as the device list of the
        // discovery request.
        List<ObjSubDevice> objSubDeviceListAllForFid = SQLiteHelpers.getSubDeviceListAllForFid(mContext, fdevfId);
        List<DeviceObjEntity> list = new ArrayList<>();
        for (ObjSubDevice dev : objSubDeviceListAllForFid) {
            EndPointObjEntity end = new EndPointObjEntity();
            end.setFid(dev.getDevid());
            DeviceObjEntity eDevice = DaoSubDevice.creatDeviceObjEntity(dev, end);
            list.add(eDevice);
        }
        param.setSN(fdevfId);
        param.setDevList(list);
        // A nonzero result is treated as failure: a "not found" message is shown, and 1800 ms
        // later the dialog is dismissed and the activity finishes.
        int devDisc = MiLinkSuperApi.requestStartDeviceDiscover(param);
        if (devDisc != 0){
            showDoingDialog(mContext.getString(R.string.not_found_dev));
            tvTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDoingDialog();
                    tvTime.removeCallbacks(this);
                    finish();
                }
            }, 1800);
        }
    }

    @Override
    protected void initViewData() {
        titleRight.setText(mContext.getString(R.string.ml_Help));
        devName = DevHelp.getStrDevName(modelId);
        // The title is a fixed prefix followed by the device name text, and it is also passed to
        // the second screen when that screen opens.
        addTitleName = "添加" + mContext.getText(devName);
        titleText.setText(addTitleName);
        tvDevName.setText(mContext.getString(devName));
        String hintStr = "";
        int start = 0;
        int end = 0;
        // Chooses the hint string, the guide image and the character range to highlight for each
        // model id. The start and end values are offsets into the localized string; for example,
        // "020102" highlights characters 18 to 25. If the string resource changes, the offsets
        // must change too, or setSpan can throw for an end past the text. For an unlisted model,
        // hintStr stays empty, the image is left as it is, and the range is 0 to 0.
        switch (modelId) {
            case "021117":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_zigbee_tqtc);
                imgDevHint.setImageResource(R.drawable.bg_add_device_433rq);
                start = 0;
                end = 13;
                break;
            case "021108":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_zbyg);
                imgDevHint.setImageResource(R.drawable.bg_add_device_yg_press);
                start = 1;
                end = 19;
                break;
            case "020103":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_hongwai);
                imgDevHint.setImageResource(R.drawable.bg_add_device_bghw);
                start = 4;
                end = 12;

                break;
            case "020104":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_hongwai);
                imgDevHint.setImageResource(R.drawable.bg_add_device_xdhw);
                start = 4;
                end = 12;

                break;
            case "020105":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_hongwai);
                imgDevHint.setImageResource(R.drawable.bg_add_device_qxhw);
                start = 4;
                end = 12;

                break;
            case "020101":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_sos);
                imgDevHint.setImageResource(R.drawable.bg_add_device_sos);
                start = 0;
                end = 11;
                break;
            case "020102":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_menci);
                imgDevHint.setImageResource(R.drawable.bg_add_device_mc);
                start = 18;
                end = 25;
                break;
            case "020108":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_433_ygtcq);
                imgDevHint.setImageResource(R.drawable.bg_add_device_ygbjq);
                start = 0;
                end = 10;
                break;
            case "020106":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_shuijin);
                imgDevHint.setImageResource(R.drawable.bg_add_device_sj);
                start = 6;
                end = 15;
                break;
            case "020117":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_tqtc);
                imgDevHint.setImageResource(R.drawable.bg_add_device_433rq);
                start = 0;
                end = 13;
                break;
            case "021118":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_zigbee_ygtcq);
                imgDevHint.setImageResource(R.drawable.bg_add_device_zigbee_ygtcq_guide);
                start = 0;
                end = 19;
                break;
            case "021107":
                hintStr = mContext.getString(R.string.dev_hint_add_dev_zbrq);
                imgDevHint.setImageResource(R.drawable.bg_add_device_zbrq);
                start = 10;
                end = 28;
                break;

        }
        Spannable ss = new SpannableString(hintStr);
        ss = getSpanStr(ss, start, end);
        tvHint1.setText(ss);
        //开启动画
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate_doing_dialog);
        imgAddDveLoading.setAnimation(anim);

        //开始定时任务
        time = 300;
        tvTime.postDelayed(runnable, 1000);
    }

    /**
     * Applies bold, a 15 dip text size and the orange colour to the range [start, end) of the same
     * Spannable and returns that object; nothing is copied.
     */
    private Spannable getSpanStr(Spannable spanStr, int start, int end) {
        spanStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//粗体
        AbsoluteSizeSpan heightSpan = new AbsoluteSizeSpan(15, true);//字体大小
        spanStr.setSpan(heightSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.ornge)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * The remaining countdown ticks shown in tvTime, starting at 300 in initViewData.
     */
    private int time;

    @Override
    protected void initOnClick() {
        tvDevName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @OnClick({R.id.title_back_img, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
                finish();
                break;
            case R.id.title_right:
                WebActivity.startHelp(this);
                break;
        }
    }

    /**
     * Code 707 is what the runnable posts when the countdown ends, so this screen closes itself on
     * that event, along with the other screens that listen for it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messages) {
        super.onEventMainThread(messages);
        if (messages.getCode() == 707) {
            finish();
        }
    }

    /**
     * Each tick decrements time and shows it. At zero, it removes its pending callback, stops
     * discovery and posts the 707 event.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            tvTime.setText(time + "");
            if (time == 0) {
                tvTime.removeCallbacks(this);
                MiLinkSuperApi.requestStopDeviceDiscover();
                EventBus.getDefault().post(new EventMessage("通知关闭父级页面", 707));
                return;
            }
            tvTime.postDelayed(this, 1000);
        }
    };

    /**
     * Clears the shared list, cancels any pending countdown tick and stops discovery, so no
     * callbacks continue after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        deviceObjEntityList = null;
        tvTime.removeCallbacks(runnable);
        MiLinkSuperApi.requestStopDeviceDiscover();
    }

    /**
     * Counts newly added devices to build default names: the first new address gets the device
     * name plus "1", the next gets "2", and so on. Repeats of an address do not advance it.
     */
    int nameNb = 0;

    @Override
    public void onDeviceDiscover(DeviceObjEntity entity) {
        if (entity != null) {
            //添加设备
            boolean isContains = false;
            int addrSeat = -1;
            for (int i = 0; i < deviceObjEntityList.size(); i++) {
                if (deviceObjEntityList.get(i).getAddr().equals(entity.getAddr())) {
                    isContains = true;
                    addrSeat = i;
                }
            }
            if (isContains) {
                EventBus.getDefault().post(new EventMessage(addrSeat, 706));
            } else {
                nameNb++;
                entity.setName(mContext.getString(devName) + nameNb);
                deviceObjEntityList.add(entity);
                EventBus.getDefault().post(new EventMessage(-1, 706));
            }
            // Only the first discovery opens the second screen; later ones just update the list
            // and post events.
            if (!isOpen) {
                isOpen = true;
                Add433DevSecondActivity.open(this, addTitleName, modelId, fdevfId);
            }
        }
    }
}
