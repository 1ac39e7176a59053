/*
 * Lets the user bind fingerprint locks from their local lock list as sub-devices of one Bluetooth
 * gateway, which is identified by the deviceID extra. Every resume queries the gateway's current
 * sub-devices. onQueryUserDevInfo then drops locks that are already bound, matching MACs with
 * colons stripped, saves the lock just bound and refreshes the list. Tapping a list item arrives
 * as an event, asks for confirmation and calls requestAddSubDevice, and its result in onAddDevice
 * triggers a fresh query. The add button scans a QR code to add a new lock, and a lock-added event
 * carrying its MAC makes the next query response bind it automatically.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_LockBundBT;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockBundBlueToothActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryUserDevInfo,HttpCallbackHelp.HttpCallbackAddSubDevice{

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.lv_lockBundBt_list)
    ListView lvLockBundBtList;
    @BindView(R.id.tv_lockBundBt_add)
    TextView tvLockBundBtAdd;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;

    /**
     * Created in initData around the initial empty list; setNewData swaps in each pruned list
     * after a query.
     */
    private Adapter_BLV_LockBundBT adapterLockBundBT=null;

    /**
     * Gateway device id from the intent, used for both the sub-device query and the bind request.
     */
    private String deviceID="";
    /**
     * Locks from the local database minus those already bound to this gateway; reloaded and then
     * pruned on each successful query, and indexed by selectItem.
     */
    private ArrayList<ObjLock> listLock=new ArrayList<>();

    /**
     * Also sent with every bind request, and checked against the limit of two locks before a bind
     * is offered.
     */
    private List<DeviceObjEntity> listSubBund=new ArrayList<>();//蓝牙网关下已绑定的子设备
    /**
     * Index into listLock of the lock being bound, or -1 when none; reset after each successful
     * query response.
     */
    private int selectItem=-1;
    private long roomId;
    /**
     * MAC of a lock just added through the scan flow, waiting to be bound automatically; empty
     * when nothing is pending.
     */
    private String addMac="";

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_bund_bluetoth);
        loadView();
    }

    @Override
    protected void initData() {
        deviceID=getIntent().getStringExtra("deviceID");

        try{
            // A missing extra makes getStringExtra return null and parseLong throw, as non-numeric
            // text does, so either case falls back to the cached room id.
            roomId= Long.parseLong(getIntent().getStringExtra("roomId"));
        }catch (Exception e){
            roomId= UserCache.getRoomId();
        }

        adapterLockBundBT=new Adapter_BLV_LockBundBT(mContext,listLock,"");
        lvLockBundBtList.setAdapter(adapterLockBundBT);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Callbacks are registered and the gateway is queried again on every resume, so returning
        // from the scanner or any other screen always refreshes which locks are still unbound.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserDevInfo(this);
        HttpCallbackHelp.getInstance().registHttpCallbackAddSubDevice(this);

        showDoingDialog(getString(R.string.doingLoding));
        LogUtils.d(TAG+"请求--蓝牙网关下绑定的子设备","deviceID="+deviceID);
        MiLinkSuperApi.requestQueryUserDevInfo(deviceID);
    }


    @Override
    protected void initViewData() {
        tvNoDeviceHint.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        tvNoDeviceHint2.setText(R.string.lockNoBundLockHint);

        titleNormalHint.setText(R.string.ml_add_dev);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts an EventMessage with code 810 before finishing, so subscribers are
                // notified when the screen is left through the back arrow.
                EventBus.getDefault().post(new EventMessage("添加设备成功", 810));
                LockBundBlueToothActivity.this.finish();
            }
        });

        tvLockBundBtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the camera plus image read access on API 33 and above, or external
                // storage write below it; hints pairs with ps by index.
                String[] ps={"android.permission.CAMERA",Build.VERSION.SDK_INT>=33?"android.permission.READ_MEDIA_IMAGES":"android.permission.WRITE_EXTERNAL_STORAGE"};
                String[] hints={getString(R.string.permiss_hint_XJ_add),
                        getString(R.string.permiss_hint_DW_dev)};
                // The scanner only opens when this returns true; otherwise nothing is launched
                // from here and the request runs under code 905.
                boolean isPassed=requestPermissionMore(ps, hints,905);
                if(isPassed){
                    // Clearing addMac first means only a lock added after this scan can be bound
                    // automatically on the next query.
                    addMac="";
                    Intent callIntent= TyQRDecodeActivity.getStartIntent(mContext,true);
                    startActivityForResult(callIntent, 505);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 505 matches the request code used when the scanner was launched.
        if(requestCode==505){
            if(resultCode==RESULT_OK&&data!=null){
                String result=data.getStringExtra("result");
                // The parsed type picks the route: 02C301 opens LockAddFirst with the raw code and
                // type, 02C304 and 02C314 only show a notice dialog, and anything else shows a
                // device-not-found toast.
                String type=StringUtils.getCodeType(result,"type");
                LogUtils.d("二维码扫描返回结果:","result="+result+"    type="+type);

                ConcurrentHashMap<String,String> map=new ConcurrentHashMap<>();
                map.put("code",result);
                map.put("type",type);
                switch (type){
                    case "02C301":
                        goToActivity(LockAddFirst.class,map);
                        break;
                    case "02C304":
                    case "02C314":
                        showNormalDialogOne(getString(R.string.scann_hint),getString(R.string.ml_close));
                        break;

                    default:
                        ToastUtils.showHintInBottomShot(mContext,getString(R.string.deviceNoFind));
                        break;
                }

            }
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final EventMessage event) {

        // Code 613 carries the tapped list position in getCodeInt; the bind is refused here once
        // the gateway already has two sub-devices.
        if(event.getCode()==613){
            if(listSubBund.size()>=2){
                ToastUtils.showHintInBottomShot(LockBundBlueToothActivity.this,
                        "蓝牙网关只能绑定2把指纹锁");
                return;
            }

            showNormalDialog(getString(R.string.bundDevToBluth),
                    getString(R.string.Sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissNormalDialog();
                            showDoingDialog(getString(R.string.doingBund));

                            // The position is stored only after the user confirms, so closing the
                            // dialog leaves selectItem unchanged.
                            selectItem=event.getCodeInt();
                            requestAddSubDevice();
                        }
                    });
        }else if(event.getCode()==600){//添加指纹锁成功
            // Both the device id and the MAC must be present; the MAC is kept until the next query
            // response, which looks it up in listLock and binds it.
            String devid=event.getMessage();
            String mac=event.getExpand();
            if(StringUtils.isNoString(devid) || StringUtils.isNoString(mac)){
                return;
            }

            addMac=mac;
            LogUtils.d(TAG+"添加指纹锁成功通知","addMac="+addMac);

        }
    }

    private void requestAddSubDevice(){
        // Requires selectItem to be a valid index into the current listLock; the lock's device id,
        // MAC and pin describe the sub-device to create.
        String devidLock=listLock.get(selectItem).getDeviceId();
        String macLock=listLock.get(selectItem).getMac();
        String password=listLock.get(selectItem).getPin();

        // The lock's local network-device record, together with its MAC and pin, is turned into
        // the sub-device entity, and the current bound list is sent along with the request.
        ObjNetDevice objNet= SQLiteHelpers.getNetDeviceOne(mContext,devidLock);
        LogUtils.d(TAG+"请求--蓝牙网关绑定指纹锁设备","position=="+this.selectItem
                +"==roomId=="+roomId+"==deviceID=="+deviceID+"==devidLock=="+devidLock
        +"==mac=="+objNet.getMac()+"==macLock=="+macLock);
        DeviceObjEntity objNetEntity= DevHelp.getSubDevForLockNet(objNet,macLock,password);
        MiLinkSuperApi.requestAddSubDevice(roomId,deviceID,objNetEntity,listSubBund);
    }

    @Override
    public void onAddDevice(int state, String arg2) {
        LogUtils.d(TAG+"回调--蓝牙网关绑定指纹锁设备:","arg1="+state+"    arg2="+arg2);
        // On success the gateway is queried again and the waiting dialog stays up until that
        // response closes it; on failure the dialog is closed here.
        if(state==0){
            showToastB(R.string.lockBundSeccess);
            MiLinkSuperApi.requestQueryUserDevInfo(deviceID);//重新获取设备列表
        }else{
            getErrorMessage(state);
            dismissDoingDialog();
        }
    }

    @Override
    public void onQueryUserDevInfo(int state, UserDevInfoEntity userdevinfo) {
        LogUtils.d(TAG+"回调--查询蓝牙网关下绑定的子设备:","arg1="+state+"    arg2="+userdevinfo);
        if(state==0 && userdevinfo!=null){

            // Rebuilt from scratch: the gateway's sub-devices replace listSubBund, and listLock is
            // reloaded from the database before pruning.
            listSubBund=userdevinfo.getSubdev();

            String selectMac=selectItem>=0?listLock.get(selectItem).getMac().replace(":",""):null;
            listLock= SQLiteHelpers.getLockForUser(mContext);
            LogUtils.d(TAG+"回调--查询蓝牙网关下绑定的子设备:","listLock="+listLock.size());

            //将已经绑定指纹锁移除
            for(int i=0;i<listSubBund.size();i++){
                DeviceObjEntity objSub=listSubBund.get(i);
                if(objSub!=null){
                    try{
                        // MACs are compared with colons removed, so AA:BB:CC:DD:EE:FF and
                        // AABBCCDDEEFF count as the same lock.
                        String macSub=objSub.getMac().replace(":","").toString();
                        for(int j=0;j<listLock.size();j++){
                            String lockMac=listLock.get(j).getMac().replace(":","");
                            if(lockMac.equals(macSub)){
                                LogUtils.d(TAG+"绑定锁--查询蓝牙网关下绑定的子设备:","mac1="+lockMac+"==devid=="+listLock.get(j).getDeviceId());

                                //先保存，再移除
                                if(selectMac!=null && macSub.equals(selectMac)){
                                    saveLockSubDevForBund(objSub,userdevinfo);
                                }

                                listLock.remove(j);
                                // Stepping j back means the element that shifted into slot j is
                                // not skipped.
                                j--;
                            }
                        }
                    }catch (Exception e){ }
                }
            }

            selectItem=-1;//清除选择的条目

            adapterLockBundBT.setNewData(listLock);
        }else{
            getErrorMessage(state);
        }

        // Runs for failed queries too, so the empty view always matches whatever listLock holds.
        isShowNoDataView();
        dismissDoingDialog();

        //自动绑定新添加的锁
        if (!StringUtils.isNoString(addMac)) {
            // Auto-binding only fires if the scanned lock is in the refreshed, unbound listLock; a
            // match sets selectItem and sends the bind, and the bind's success callback queries
            // again and closes the dialog.

            addMac=addMac.replace(":","");
            for(int i=0;i<listLock.size();i++){
                String lockMac=listLock.get(i).getMac().replace(":","");
                if(addMac.equals(lockMac)){
                    showDoingDialog(getString(R.string.doingBund));
                    selectItem=i;
                    requestAddSubDevice();
                    // Cleared once matched, so the follow-up query response does not bind the same
                    // lock twice.
                    addMac="";
                    break;
                }
            }
            addMac="";
        }

    }

    private void saveLockSubDevForBund(DeviceObjEntity objSubEntity,UserDevInfoEntity objEntity){
        // Builds the current user's local sub-device record from the gateway's sub-device entry
        // and its parent device, then inserts or updates it.
        ObjSubDevice objSelect= SaveDataUtils.createObjSubDevice(mContext,
                UserCache.getUserName(),objSubEntity,objEntity.getDev());
        SQLiteHelpers.insertOrUpdate1SubDevice(mContext,objSelect);
    }

    private void isShowNoDataView(){
        // When no unbound locks are left, the list is hidden and the no-device hint set up in
        // initViewData is shown in its place.
        if(listLock.size()==0){
            llNoDeviceView.setVisibility(View.VISIBLE);
            lvLockBundBtList.setVisibility(View.GONE);
        }else{
            llNoDeviceView.setVisibility(View.GONE);
            lvLockBundBtList.setVisibility(View.VISIBLE);
        }
    }


}
