/*
 * Drives the detail screen for one door lock, looked up in the local database by the "devId"
 * intent extra. Its main job is unlocking. A tap either calls Bluetooth directly or asks a gateway
 * to open the door. The result comes back through the Bluetooth callbacks or through EventBus
 * subscription events. Both paths flip the icon through Handler messages 256 and 257. They also
 * report one record to the cloud, then re-query the cloud record list for the short list and the
 * sliding drawer. Reports that fail are stored locally and re-sent on the next initData. The open,
 * close and timeout handling share isOpening, the dot-animation runnable and mHandler.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartsdk.bleself.BluetoothSuperApi;
import com.pritatec.smartsdk.bleself.entity.BleStructRecordList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_LockRecord;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_LockRecordMore;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.SemaphoreUtils;
import com.smarthome.mili.mihome.family.utils.helputils.BlueToothCallBackHelp;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.view.MyListView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as its own Bluetooth and HTTP callback target in onResume and the open click. It is
 * also the Handler.Callback of mHandler, so the 256/257/258 messages land in handleMessage on the
 * thread that owns mHandler.
 */
public class LockControlDetialActivity extends BaseActivity implements BlueToothCallBackHelp.BlueThUnlock, BlueToothCallBackHelp.GetRecords, BlueToothCallBackHelp.ConnectFail, HttpCallbackHelp.HttpCallbackServicesQueryPrivateItemData, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData, Handler.Callback {

    @BindView(R.id.iv_socketDetial_back)
    ImageView ivSocketDetialBack;
    @BindView(R.id.iv_socketDetial_menu)
    ImageView ivSocketDetialMenu;
    @BindView(R.id.tv_socketDetial_title)
    TextView tvSocketDetialTitle;
    @BindView(R.id.iv_socketDetial_icon)
    ImageView ivSocketDetialIcon;
    @BindView(R.id.tv_socketDetial_sts)
    TextView tvSocketDetialSts;
    @BindView(R.id.tv_socketDetial_open)
    MyTextViewForScale tvSocketDetialOpen;
    @BindView(R.id.tv_socketDetial_close)
    MyTextViewForScale tvSocketDetialClose;
    @BindView(R.id.tv_socketDetial_share)
    MyTextViewForScale tvSocketDetialShare;
    @BindView(R.id.mylv_socketDetial_record)
    MyListView mylvSocketDetialRecord;
    @BindView(R.id.lv_socketDetial_more)
    ListView lvSocketDetialMore;
    @BindView(R.id.ll_socketDetial_more)
    LinearLayout llSocketDetialMore;
    @BindView(R.id.sd_socketDetial_more)
    SlidingDrawer sdSocketDetialMore;
    @BindView(R.id.iv_socketDetial_more_open)
    ImageView ivSocketDetialMoreOpen;
    @BindView(R.id.srl_lockMoreRecord_refresh)
    SmartRefreshLayout srlSocketDetialMoreRefresh;
    @BindView(R.id.tv_socketDetial_stsHint)
    TextView tvSocketDetialStsHint;
    @BindView(R.id.tv_socketDetial_hint)
    TextView tvSocketDetialHint;
    @BindView(R.id.tv_lockDetial_state)
    TextView tvLockDetialState;


    /**
     * Row loaded in initView and reloaded on every resume after the first. Stays null when no
     * devId extra is given, and several click handlers dereference it without a check.
     */
    private ObjLock objLock;
    /**
     * Carries the state messages, the dot animation, the 15 s open timeout and the 5 s auto-close.
     * Callbacks compare it with null before use.
     */
    private NotifyHandler mHandler;
    private Adapter_BLV_LockRecord adapterRecord = null;
    private Adapter_BLV_LockRecordMore adapterRecordMore = null;

    /**
     * Backs the short record list. It is cleared on refresh and on resume, but is never filled
     * directly here; the adapter is instead fed listLockRecordMore.
     */
    private ArrayList<CommunityPrivatveItemDataEntity> listLockRecord = new ArrayList<>();
    /**
     * Grows by one cloud page per load-more. It is reset to empty whenever page goes back to 1.
     */
    private ArrayList<CommunityPrivatveItemDataEntity> listLockRecordMore = new ArrayList<>();

    /**
     * False only until the first onResume finishes, so the database reload there skips the first
     * resume that directly follows initView.
     */
    private boolean isOnResum = false;
    private String pin = "";
    private String mac = "";
    private int doingSetp = 0;  //开锁流程，1.开锁，2.获取记录信息，3.获取记录列表，然后回调刷新
    /**
     * One-based cloud page index. Load-more adds one, and refresh, resume and a finished report
     * cycle reset it to 1.
     */
    private int page = 1;
    /**
     * Only ever appended to ("Self" per single report, "Quer" per Bluetooth batch). It is used in
     * onServicesReportPrivateItemData as a flag that this screen started a report.
     */
    private String requestType = "";
    /**
     * Count of this screen's reports still awaiting a successful answer. When a success brings it
     * back to 0, the cloud list is reloaded once instead of once per report.
     */
    private int requestTime = 0;
    private String devIdStr;
    /**
     * Gateway device id for this lock's MAC. It stays empty until the open button resolves it, and
     * subscription events are matched against it.
     */
    private String devId = "";
    /**
     * Blocks repeated open taps. It is set when an attempt starts and cleared by closeView or by
     * the 15 s timeout.
     */
    private boolean isOpening = false;


    @Override
    public boolean handleMessage(Message msg) {
        // 256: opened, 257: closed, 258: hide the opening hint
        switch (msg.what) {
            case 256:
                openView();
                break;
            case 257:
                closeView();
                break;
            case 258:
                tvSocketDetialStsHint.setVisibility(View.INVISIBLE);
                break;
        }
        return false;
    }

    /**
     * Inflates the layout, creates mHandler before anything can post to it, then resolves the
     * lock. With no devId extra it returns and leaves objLock null. With a devId that has no row
     * it closes the screen.
     */
    @Override
    public void initView(Bundle bundle) {
        setContentLayout(R.layout.activity_lock_detial_control);

        mHandler = new NotifyHandler(this);

        loadView();

        devIdStr = getIntent().getStringExtra("devId");
        if (StringUtils.isNoString(devIdStr)) {
            return;
        }
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, "" + devIdStr);
        if (objLock == null) {
            finish();
            return;
        }

        mac = objLock.getMac();
        pin = objLock.getPin();
        // The base text that the dot animation appends to.
        hint = getString(R.string.lockOpening);
    }

    /**
     * First uploads any lock records kept locally after a failed report, then deletes them right
     * away. If this upload fails too, onServicesReportPrivateItemData stores them again. After
     * that it binds both list adapters to their backing lists and sets up the refresh header and
     * footer.
     */
    @Override
    protected void initData() {
        ArrayList<ObjLockRecord> lockRecord = SQLiteHelpers.querLockRecord(mContext, devIdStr);
        List<CommunityUserPrivateServiceDataEntity> lockPersonUploads;
        // Each stored ObjLockRecord is converted back to the network entity before the batch
        // upload.
        if (lockRecord != null && lockRecord.size() > 0) {
            lockPersonUploads = new ArrayList<>();
            for (int i = 0; i < lockRecord.size(); i++) {
                lockPersonUploads.add(LockHelp.changeToNetObj(lockRecord.get(i)));
                LogUtils.d(TAG + "提交未上报", "time==" + lockRecord.get(i).getTime() + "==value==" + lockRecord.get(i).getValue());
            }
            requestServicesReportPrivateItemData(lockPersonUploads);
            SQLiteHelpers.deleteLockRecord(mContext, devIdStr);
        }
        adapterRecord = new Adapter_BLV_LockRecord(mContext, listLockRecord);
        mylvSocketDetialRecord.setAdapter(adapterRecord);
        adapterRecordMore = new Adapter_BLV_LockRecordMore(mContext, listLockRecordMore);
        lvSocketDetialMore.setAdapter(adapterRecordMore);
        srlSocketDetialMoreRefresh.setRefreshHeader(new ClassicsHeader(this));
        srlSocketDetialMoreRefresh.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    protected void initViewData() {
        if (objLock != null) {
            tvSocketDetialTitle.setText(objLock.getDevName());
        }
        tvSocketDetialOpen.setSelected(true);
        tvSocketDetialShare.setSelected(true);
    }

    /**
     * Wires every listener. The open button holds the unlock flow; the others handle navigation,
     * the share gate, the drawer arrow and cloud paging.
     */
    @Override
    protected void initOnClick() {
        ivSocketDetialBack.setOnClickListener(v -> {
                    finish();
        });

        ivSocketDetialMenu.setOnClickListener(v -> {
            // Request code 20002 is what onActivityResult checks for the rename and close results
            // from the menu screen.
            goToActivity(LockMenuSetDetial.class, "devId", devIdStr, 20002);
        });

        tvSocketDetialOpen.setOnClickListener(v -> {
            // When the stored pin equals this fixed literal, no unlock is tried. The tap instead
            // opens the add-lock guide with the lock's MAC, name, room and device id, and any
            // exception from that is ignored.
            if ("Bh8YtN0d".equals(objLock.getPin())) {
                try {
                    Intent intent = new Intent(mContext, LockAddGuideActivity.class);
                    intent.putExtra("from", "home");
                    intent.putExtra("mac", objLock.getMac());
                    intent.putExtra("name", objLock.getDevName());
                    intent.putExtra("roomid", "" + objLock.getRoomId());
                    intent.putExtra("devIdInt", "" + objLock.getDeviceId());
                    startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            // A second tap during an attempt does nothing until closeView or the timeout clears
            // the flag.
            if (isOpening) {
                return;
            }
            if (mHandler != null) {
                // Drops every pending callback first: an earlier timeout, the auto-close from
                // openView and the dot animation. This stops an old attempt from ending the new
                // one early.
                mHandler.removeCallbacksAndMessages(null);
                isOpening = true;
                BlueToothCallBackHelp.getInstance(getApplication(), this).registBlueThUnlock(this);
                // Timeout: if no result has arrived 15 s later, the button is unlocked again, the
                // animation is stopped and message 258 hides the hint. The icon is left as it was.
                mHandler.postDelayed(() -> {
                    isOpening = false;
                    if (mHandler != null) {
                        mHandler.removeCallbacks(runnable);
                        mHandler.sendEmptyMessage(258);
                    }
                }, 15000);
            }
            // A non-empty gateway id means the gateway path is used. Its result then arrives as a
            // subscription event matched on devId. An empty id falls back to a direct Bluetooth
            // unlock with the stored MAC and pin.
            devId = LockHelp.getDevIdForMac(mContext, mac);
            if (StringUtils.isNoString(devId)) {
                requestUnlock();
            } else {
                int requestBleOpenDoor = MiLinkSuperApi.requestBleOpenDoor(devId, 0);
                LogUtils.d(TAG + "点击事件--网关控制", requestBleOpenDoor + "devId=" + devId);
            }
            tvSocketDetialStsHint.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                // Starts the dot animation at once. It repeats every 500 ms until a result handler
                // removes it.
                mHandler.postDelayed(runnable, 0);
            }
        });

        tvSocketDetialShare.setOnClickListener(v -> {
            // Sharing is offered only when the lock's share field is exactly "1". Null or any
            // other value only shows a toast.
            String isShare = objLock.getLock_password_share();
            LogUtils.d(TAG + "点击事件--分享", "isShare=" + isShare);
            if (isShare != null && isShare.equals("1")) {
                goToActivity(LockPwdShareActivity.class, "devId", devIdStr);//分享的列表
            } else {
                showToastC(getString(R.string.lockDontShare));
            }
        });

        // The open and close listeners swap the arrow icon and its background so the handle shows
        // which way the drawer moves.
        sdSocketDetialMore.setOnDrawerOpenListener(() -> {
            ivSocketDetialMoreOpen.setVisibility(View.VISIBLE);
            ivSocketDetialMoreOpen.setImageResource(R.drawable.lock_open_record_more_icon_down);
            ivSocketDetialMoreOpen.setBackgroundColor(AppHolder.getColor(R.color.ccecece));
        });

        sdSocketDetialMore.setOnDrawerCloseListener(() -> {
            ivSocketDetialMoreOpen.setVisibility(View.VISIBLE);
            ivSocketDetialMoreOpen.setImageResource(R.drawable.lock_open_record_more_icon);
            ivSocketDetialMoreOpen.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.transparent));
        });

        // Load-more asks for the next page. The result is appended in
        // onServicesQueryPrivateItemData.
        srlSocketDetialMoreRefresh.setOnLoadmoreListener(refreshlayout -> {
            page++;
            requestServicesQueryPrivateItemData();
        });

        srlSocketDetialMoreRefresh.setOnRefreshListener(refreshlayout -> {
            // Pull-to-refresh starts again from page 1 with empty lists so the first page is not
            // shown twice.
            page = 1;
            listLockRecord.clear();
            listLockRecordMore.clear();
            requestServicesQueryPrivateItemData();
        });

        lvSocketDetialMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommunityPrivatveItemDataEntity entity = listLockRecordMore.get(position);
                String openType = entity.getOpentype();
                // Open types 1-4 without a dou_id lead to user selection
                if("1".equals(openType) || "2".equals(openType) || "3".equals(openType) || "4".equals(openType)){
                    if (StringUtils.isNoString(entity.getDou_id())) {
                        ConcurrentHashMap<String, String> hashmap = new ConcurrentHashMap<>();
                        hashmap.put("openId", entity.getOpen_id());
                        hashmap.put("openType", openType);
                        hashmap.put("deviceId", devIdStr);
                        goToActivity(LockRecordSelectUser.class, hashmap);
                    }
                }
            }
        });
    }


    /**
     * Tick count of the dot animation. openView and closeView reset it to 0.
     */
    private long num = 0;
    private String hint = "";

    /**
     * Each tick adds one to num and shows hint plus 1 to 5 dots from num % 5, then posts itself
     * again 500 ms later. From num = 0 the ticks show 2, 3, 4, 5, then 1 dot, so the first text
     * seen has two dots.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            num++;
            switch ((int) (num % 5)) {
                case 0:
                    tvSocketDetialStsHint.setText(hint + ".");
                    break;
                case 1:
                    tvSocketDetialStsHint.setText(hint + "..");
                    break;
                case 2:
                    tvSocketDetialStsHint.setText(hint + "...");
                    break;
                case 3:
                    tvSocketDetialStsHint.setText(hint + "....");
                    break;
                case 4:
                    tvSocketDetialStsHint.setText(hint + ".....");
                    break;
            }
            if (mHandler != null) {
                mHandler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Shows the open state and stops the hint. It then schedules closeView 5 s later, so the icon
     * always falls back to closed by itself.
     */
    private void openView() {
        ivSocketDetialIcon.setImageResource(R.drawable.home_detial_zws_open);
        tvSocketDetialSts.setText(R.string.lock_openSts);
        tvSocketDetialSts.setTextColor(AppHolder.getColor(R.color.c3fa1ed));
        tvSocketDetialStsHint.setVisibility(View.INVISIBLE);
        num = 0;

        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeView();
                    if (mHandler != null) {
                        mHandler.removeCallbacks(this);
                    }
                }
            }, 5000);
        }
    }

    /**
     * Shared end state for success (after the 5 s delay), failure and the 257 message. Clearing
     * isOpening here is what re-enables the open button.
     */
    private void closeView() {
        LogUtils.d(TAG + "==closeView==", "==isOpening==" + isOpening);
        ivSocketDetialIcon.setImageResource(R.drawable.home_detial_zws_close);
        tvSocketDetialSts.setText(R.string.lock_closeSts);
        tvSocketDetialSts.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
        tvSocketDetialStsHint.setVisibility(View.INVISIBLE);
        num = 0;
        isOpening = false;
    }

    /**
     * Stops the dot animation and drops the reference so no tick runs after the screen is gone.
     * Other posts already queued on mHandler are not removed here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.removeCallbacks(runnable);
                runnable = null;
            }
        }
    }

    /**
     * Registers for the Bluetooth unlock and record callbacks and for both cloud callbacks. It
     * then reloads cloud page 1 from empty lists each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThUnlock(this);
        BlueToothCallBackHelp.getInstance(mContext, this).registBlueThGetRecords(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesQueryPrivateItemData(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
        page = 1;
        listLockRecord.clear();
        listLockRecordMore.clear();
        requestServicesQueryPrivateItemData();
        // On later resumes the lock row is read again, so a pin stored while another screen was in
        // front is used for the next unlock.
        if (isOnResum) {
            ObjLock reloaded = SQLiteHelpers.getObjLockForDevid(mContext, "" + devIdStr);
            if (reloaded != null) {
                objLock = reloaded;
                pin = objLock.getPin();
            }
        }
        isOnResum = true;
    }

    /**
     * Only the report callback is unregistered here; the other registrations stay in place.
     */
    @Override
    protected void onStop() {
        super.onStop();
        HttpCallbackHelp.getInstance().unRegistHttpCallbackServicesReportPrivateItemData(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the menu screen, result 10002 closes this screen. Result 10003 carries a new name
        // in the "data" extra, which renames the in-memory lock and the title.
        if (requestCode == 20002 && resultCode == 10002) {
            finish();
        } else if (requestCode == 20002 && resultCode == 10003) {
            if (data != null) {
                String name = data.getStringExtra("data");
                objLock.setDevName(name);
                tvSocketDetialTitle.setText(name);
            }
        }


    }

    private void requestUnlock() {
        LogUtils.d(TAG + "请求--开锁", "==mac==" + mac);
        // Step 1 tells connectFail that a failure belongs to an unlock, which is the only step it
        // reacts to.
        doingSetp = 1;
        BluetoothSuperApi.requestUnlock(mac, pin, (byte) 0x01, (short) 0x00, (byte) 0x08, true, false);
    }

    /**
     * Bluetooth unlock result. LockHelp.getLockTypeAll splits the status byte into a status, a
     * record flag and a result code. All UI work is moved to the main thread.
     */
    @Override
    public void OnCommTransUnlock(byte status, short msgId) {
        runOnUiThread(() -> {
            int[] intBleErrorCode = LockHelp.getLockTypeAll(status);
            int sts = intBleErrorCode[0];
            // This local num hides the animation field of the same name. Here it is the record
            // flag from the decoded result.
            int num = intBleErrorCode[1];
            int result = intBleErrorCode[2];
            LogUtils.d(TAG + "回调--开锁回调", "result=" + result + "arg0=" + status + "    arg1=" + msgId + "    sts=" + sts + "    num=" + num);
            String strSts = "";
            switch (sts) {
                // Statuses 0 and 5 count as success even when the decoded result code is not 0.
                // Statuses 1 to 4 and 6 to 9 each pair with one of four status texts, which are
                // shown and reported with key "1003" before the open or fail outcome is handled.
                case 0:
                case 5:
                    result = 0;
                    break;
                case 1:
                case 6:
                    strSts = getString(R.string.lockSts1);
                    reportOneRecord(getString(R.string.lockSts1), "1003");
                    break;
                case 2:
                case 7:
                    strSts = getString(R.string.lockSts2);
                    reportOneRecord(getString(R.string.lockSts2), "1003");
                    break;
                case 3:
                case 8:
                    strSts = getString(R.string.lockSts3);
                    reportOneRecord(getString(R.string.lockSts3), "1003");
                    break;
                case 4:
                case 9:
                    strSts = getString(R.string.lockSts4);
                    reportOneRecord(getString(R.string.lockSts4), "1003");
                    break;
                default:
                    break;
            }
            tvLockDetialState.setText(strSts);
            // The status text is cleared 5 s later, whatever happened.
            tvLockDetialState.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvLockDetialState.setText("");
                }
            }, 5000);
            // When the flag is 1, the lock is asked for 5 records from index 0. They come back
            // through OnCommTransGetRecords and are uploaded.
            if (num == 1) {
                requestGetRecords((short) 0, (byte) 5);
            }
            // Success sends 256 for the open view, stops the dots and reports an app-open record
            // with key "1011". Failure shows a toast and reports a "1003" record.
            if (result == 0) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(256);
                    mHandler.removeCallbacks(runnable);
                }
                reportOneRecord(getString(R.string.lockOpenRecordAPP), "1011");
            } else {//else表示连接成功，但操作失败了
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(257);
                    mHandler.removeCallbacks(runnable);
                }
                showToastB(R.string.lanya_not_open);
                reportOneRecord(getString(R.string.lockRecordType64), "1003");
            }
        });
    }

    /*************************************************************
     * 蓝牙开门记录同步 3
     ************************************************************/

    private void requestGetRecordInfo() {
        // Step 2 marks a record-info query. The count and write index come back in
        // OnCommTransGetRecordInfo.
        LogUtils.d(TAG + "请求--获取蓝牙开门记录信息", "mac=" + mac);
        doingSetp = 2;
        BluetoothSuperApi.requestGetRecordInfo(mac, pin, (byte) 0, true, false);
    }

    @Override
    public void OnCommTransGetRecordInfo(byte result, byte response, short currentTime, short totalCount, short writeIndex) {
        LogUtils.d(TAG + "回调--获取蓝牙开门记录信息", "arg0=" + result + "==arg1==" + response + "==arg2==" + currentTime + "==arg3==" + totalCount + "==arg4==" + writeIndex);
        // With no stored records there is nothing to fetch. Otherwise totalCount records are
        // requested, starting at writeIndex.
        if (totalCount > 0) {
            requestGetRecords(writeIndex, (byte) totalCount);
        }

    }

    /**
     * 请求获取记录列表
     *
     * @param startIndex
     * @param count
     */
    private void requestGetRecords(short startIndex, byte count) {
        // Step 3 marks a record-list fetch, so a connection failure now is not shown as a failed
        // unlock.
        LogUtils.d(TAG + "请求--获取记录列表", "startIndex=" + startIndex + "==count==" + count);
        doingSetp = 3;
        BluetoothSuperApi.requestGetRecords(mac, pin, (byte) 0, startIndex, count, true, false);
    }

    /**
     * Turns the lock's record list into cloud entries and sends them in one report. Null or empty
     * input sends nothing.
     */
    @Override
    public void OnCommTransGetRecords(ArrayList<BleStructRecordList> response) {
        LogUtils.d(TAG + "回调--获取记录列表", "response=" + response);
        if (response == null || response.size() == 0) {
            return;
        }
        List<CommunityUserPrivateServiceDataEntity> lockPersonUploads = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            BleStructRecordList structRecordListObj = response.get(i);
            // Records with operate code 0x04 are skipped and never uploaded.
            if (structRecordListObj.getOperate() == 0x04) {
                continue;
            }
            String recordTime;
            // The time is sent as a timestamp when TimeUtils can parse it. On ParseException the
            // raw time text is sent instead, so a bad date does not drop the record.
            try {
                recordTime = TimeUtils.dateToStamp(structRecordListObj.getTime());
            } catch (ParseException e) {
                recordTime = structRecordListObj.getTime();
            }
            int lockRecordType = LockHelp.getLockDescFromRecordType(structRecordListObj.getOperate());
            CommunityUserPrivateServiceDataEntity lockPersonUploadObj = new CommunityUserPrivateServiceDataEntity();
            lockPersonUploadObj.setTime(recordTime);
            lockPersonUploadObj.setDescribe(getString(lockRecordType));
            lockPersonUploadObj.setRecord_type("20");
            lockPersonUploadObj.setKey("1011");
            lockPersonUploadObj.setItem_id(devIdStr);
            // The value joins the user id in a 4-wide field, the operate code in a 2-wide field
            // (both from LockHelp.getStringForLength) and the time bytes from TimeUtils.
            lockPersonUploadObj.setValue(LockHelp.getStringForLength(structRecordListObj.getUserId() + "", 4)
                    + LockHelp.getStringForLength(structRecordListObj.getOperate() + "", 2) + TimeUtils.getTimeByte(structRecordListObj.getTime()));
            lockPersonUploads.add(lockPersonUploadObj);
        }
        // Counts this batch as a pending report of this screen, so the cloud list reloads once the
        // batch succeeds.
        requestType = requestType + "Quer";
        requestTime++;
        requestServicesReportPrivateItemData(lockPersonUploads);
    }

    /**
     * Bluetooth connection failure. Apart from getErrorMessage, it acts only while an unlock is
     * running (step 1); failures during record steps are otherwise ignored here.
     */
    @Override
    public void connectFail(final int errorCode, final byte extra) {

        runOnUiThread(() -> {
            LogUtils.d(TAG + "蓝牙回调--开门失败", "doingSetp=" + doingSetp);
            getErrorMessage(errorCode);
            if (doingSetp == 1) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(257);
                }
                tvSocketDetialStsHint.setVisibility(View.INVISIBLE);
                // Uses the mapped message for the error code. When there is none, it falls back to
                // the generic error3002 text, and that text is also reported as a "1003" record.
                String error = StringUtils.getErrorMessage(LockControlDetialActivity.this, errorCode);
                if (StringUtils.isNoString(error)) {
                    error = getString(R.string.error3002);
                }
                showToastB(error);
                reportOneRecord(error, "1003");
                // Stops the dots and hides the hint at once instead of waiting for the 15 s
                // timeout.
                if (mHandler != null) {
                    mHandler.removeCallbacks(runnable);
                    mHandler.sendEmptyMessage(258);
                }
            }
        });
    }

    /*************************************************************
     * 云端获取，更新记录列表 4
     ************************************************************/
    private void requestServicesQueryPrivateItemData() {
        // Queries one page of records for this lock id only. The page number is sent as text, for
        // example "1" after a refresh.
        String[] ids = new String[]{devIdStr};
        MiLinkSuperApi.requestServicesQueryPrivateItemData("", "", page + "", "0", ids);
        LogUtils.d(TAG + "请求--查询云端锁记录消息", "page=" + page + "   devIdStr=" + devIdStr);
    }

    /**
     * Ends whichever gesture started the query, load-more for page > 1 and refresh for page 1. On
     * code 0 with rows, the page is appended and both adapters get the whole accumulated list, so
     * the short list is drawn from the same data as the drawer.
     */
    @Override
    public void onServicesQueryPrivateItemData(int state, List<CommunityPrivatveItemDataEntity> data) {
        LogUtils.d(TAG + "回调--查询云端锁记录消息", "arg1=" + state);
        if (page > 1) {
            srlSocketDetialMoreRefresh.finishLoadmore();
        } else {
            srlSocketDetialMoreRefresh.finishRefresh();
        }
        try {
            if (state == 0 && data != null && data.size() > 0) {
                listLockRecordMore.addAll(data);
                adapterRecordMore.setNewData(listLockRecordMore);
                adapterRecord.setNewData3Item(listLockRecordMore);
            }
        } catch (Exception e) {
        }
    }

    /*************************************************************
     * 上报云端记录消息  4
     ************************************************************/
    private void requestServicesReportPrivateItemData(List<CommunityUserPrivateServiceDataEntity> dataList) {
        // Sends the entries through the list overload of requestServicesQueryPrivateItemData. The
        // outcome is handled in onServicesReportPrivateItemData.
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "dataList=" + dataList.size() + "   dataList=" + dataList);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(dataList);
    }

    /**
     * A non-zero code keeps every entry in the local lock-record table under the current user
     * name, for initData to re-send later.
     */
    @Override
    public void onServicesReportPrivateItemData(int state, List<CommunityUserPrivateServiceDataEntity> dataList) {
        LogUtils.d(TAG + "回调--上报锁消息记录到云端", "arg1=" + state);
        if (state != 0) {
            ArrayList<ObjLockRecord> saveList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                saveList.add(LockHelp.changeToLockRecord(dataList.get(i), UserCache.getUserName()));
                LogUtils.d(TAG + "保存未上报", "time==" + dataList.get(i).getTime() + "==value==" + dataList.get(i).getValue());
            }
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, saveList);
            if (requestType.contains("Self") || requestType.contains("Quer")) {
                requestTime--;
            }
        } else {
            // On success, one pending report of this screen is counted off. When none are left,
            // the cloud list is reloaded from page 1. For example, two reports from one unlock
            // give requestTime 2, and only the second success reloads.
            if (requestType.contains("Self") || requestType.contains("Quer")) {
                requestTime--;
                if (requestTime == 0) {
                    page = 1;
                    listLockRecord.clear();
                    listLockRecordMore.clear();
                    requestServicesQueryPrivateItemData();
                }
            }
        }
    }

    /**
     * Gateway status events. Each EndpointStatus id is split on "_", and only ids whose second
     * part equals devId are handled, so nothing matches until an open tap has set devId.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
        super.onEventMainThread(event);
        List<EndpointStatus> statusList = event.getArg1();
        for (EndpointStatus endpointStatus : statusList) {
            String id = endpointStatus.getId();
            String attr = endpointStatus.getValue();            //返回的value值
            String key = endpointStatus.getKey();              //返回的key值
            int keyType = endpointStatus.getKeyType();
            String[] splite = id.split("_");
            // The first status with keyType 10 or 1011 ends the loop, so any statuses after it in
            // the same event are not looked at.
            if (keyType == 10 || keyType == 1011) {
                break;
            } else {
                if (splite.length > 2) {                             //ID字段是否正确
                    if (devId.equals(splite[1])) {               //如果 DeviceID 相同，才做
                        int[] result = LockHelp.getLockResultForSubscribe(key, keyType, attr);
                        int[] sts = LockHelp.getLockStsForSubscribe(key, keyType, attr);
                        // An outcome counts only when the first result value is 1000. Then the
                        // second value means 1 failed, 0 opened, or any other value is an error
                        // code passed to getErrorMessage. Each case sets the icon state, stops the
                        // dots and reports one record.
                        if (result[0] == 1000) {
                            if (result[1] == 1) {
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(257);
                                    mHandler.removeCallbacks(runnable);
                                }
                                showToastB(R.string.lanya_not_open);
                                reportOneRecord(getString(R.string.lockRecordType64), "1003");
                            } else if (result[1] == 0) {
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(256);
                                    mHandler.removeCallbacks(runnable);
                                }
                                reportOneRecord(getString(R.string.lockOpenRecordAPP), "1011");
                            } else {
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(257);
                                    mHandler.removeCallbacks(runnable);
                                }
                                getErrorMessage(result[1]);
                                reportOneRecord(getString(R.string.lockRecordType64), "1003");

                            }
                        }
                        String error = "";
                        // A 7-value status array drives the state line (getLockStsText), which
                        // clears after 5 s; its status text is reported once.
                        if (sts != null && sts.length == 7) {
                            int statusResId = getLockStsResId(sts);
                            if (statusResId != R.string.noString) {
                                reportOneRecord(getString(statusResId), "1003");
                            }
                            error = getLockStsText(this, sts);
                            tvLockDetialState.setText(error);
                            tvLockDetialState.postDelayed(() -> tvLockDetialState.setText(""), 5000);
                        }
                        LogUtils.d(TAG + "锁订阅==" + devId, "==key==" + key + "==keyType==" + keyType + "==value==" + attr + "==desc==" + error);
                        LogUtils.d(TAG + "锁订阅==" + devId, "==result0==" + result[0] + "==result1==" + result[1]);
                    }
                }
            }
        }


    }


    /**
     * The state line of a 7-value status array. Element 0 picks the hint: 1 gives noString, 2 gives
     * lockErrorHint2, and any other value gives lockErrorHint1. The hint and status are joined with
     * "|"; for example {2,0,0,1,0,0,0} shows lockErrorHint2 + "|" + lockSts3. A leading separator,
     * left when the hint text is empty, is dropped.
     */
    static String getLockStsText(Context context, int[] sts) {
        int hintResId = R.string.noString;
        switch (sts[0]) {
            case 1:
                hintResId = R.string.noString;
                break;
            case 2:
                hintResId = R.string.lockErrorHint2;
                break;
            default:
                hintResId = R.string.lockErrorHint1;
                break;
        }
        String error = context.getString(hintResId) + "|" + context.getString(getLockStsResId(sts));
        if (error.startsWith("|")) {
            error = error.substring(1, error.length());
        }
        return error;
    }

    /**
     * Only elements 1 to 5 are checked. The first one equal to 1 picks the matching status text,
     * and element 6 is never read; noString when none is set.
     */
    static int getLockStsResId(int[] sts) {
        int[] lockSts = {R.string.lockSts1, R.string.lockSts2, R.string.lockSts3, R.string.lockSts4, R.string.lockSts5};
        for (int i = 1; i < sts.length; i++) {
            if (sts[i] == 1 && i <= 5) {
                return lockSts[i - 1];
            }
        }
        return R.string.noString;
    }

    /**
     * Event code 600 carries a new pin in message and a MAC in expand. It is applied to the
     * in-memory pin and lock only when the MAC is this lock's and neither field is empty.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        String message = event.getMessage();
        String expand = event.getExpand();
        if (event.getCode() == 600) {
            if (StringUtils.isNoString(message) || StringUtils.isNoString(expand)) {
                return;
            }
            LogUtils.d(TAG + "通知回调--TZ_600--", "mac" + expand);
            if (expand.equals(mac)) {
                pin = message;
                objLock.setPin(message);
            }
        }
    }

    /**
     * Builds one record stamped with the current time and reports it as a "Self" request, raising
     * the pending count that onServicesReportPrivateItemData lowers.
     */
    private void reportOneRecord(String describe, String key) {
        List<CommunityUserPrivateServiceDataEntity> dataList = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity lockPersonUploadObj = new CommunityUserPrivateServiceDataEntity();
        lockPersonUploadObj.setTime("" + TimeUtils.getNowStamp());
        lockPersonUploadObj.setDescribe(describe);
        lockPersonUploadObj.setRecord_type("20");
        lockPersonUploadObj.setKey(key);
        // Key "1003" records always carry the value "3". Every other key carries "000008" followed
        // by the current time bytes.
        if ("1003".equals(key)) {
            lockPersonUploadObj.setValue("3");
        } else {
            lockPersonUploadObj.setValue("000008" + TimeUtils.getTimeByteNow());
        }
        lockPersonUploadObj.setItem_id(devIdStr);
        dataList.add(lockPersonUploadObj);
        requestType = requestType + "Self";
        requestTime++;
        requestServicesReportPrivateItemData(dataList);
        // Releases the shared SemaphoreUtils permit 2 s after the report is sent, but only while
        // mHandler exists.
        if (mHandler != null) {
            mHandler.postDelayed(() -> SemaphoreUtils.getInstance().release(), 2000);
        }

    }


}
