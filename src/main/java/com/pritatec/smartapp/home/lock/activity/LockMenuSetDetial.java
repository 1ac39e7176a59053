/*
 * Shows and edits the settings of one lock, identified by the "devId" extra: its name, area,
 * favourite flag, opening-key and user counts, and links to further lock screens. initData loads
 * the lock row and the network-device row from SQLite and sends two count queries, and
 * initViewData fills the views from those values. Edits start in click handlers, which open input
 * or picker screens with request codes; onActivityResult turns each returned value into a server
 * request. The HttpCallbackHelp callbacks registered in onResume then save the outcome to SQLite
 * and set a result for the caller. devIdStr, name, areaName, areaId, inCom, objNet and objLock
 * carry state from the request side to these callbacks.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommonDeviceEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.pritatec.milink.https.entity.CommunityVChipServiceEntity;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSelectArea;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements several HttpCallbackHelp callback interfaces so that the asynchronous answers to
 * every MiLinkSuperApi request made here come back to this activity.
 */
public class LockMenuSetDetial extends BaseActivity implements HttpCallbackHelp.HttpCallbackModifyUserPrivateDev, HttpCallbackHelp.HttpCallbackQueryServicesQueryItemOwnUser, HttpCallbackHelp.HttpCallbackQueryServicesUserLicenseForVChip, HttpCallbackHelp.HttpCallbackServicesDeleteUserPrivateServiceItems, HttpCallbackHelp.HttpCallbackSetComm,HttpCallbackHelp.HttpCallbackModifyEndPointName, HttpCallbackHelp.HttpCallbackUploadArea,HttpCallbackHelp.HttpCallbackUpDevice {

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_lockMenu_rename)
    TextView tvLockMenuRename;
    @BindView(R.id.ll_lockMenu_rename)
    LinearLayout llLockMenuRename;
    @BindView(R.id.tv_lockMenu_place)
    TextView tvLockMenuPlace;
    @BindView(R.id.ll_lockMenu_place)
    LinearLayout llLockMenuPlace;
    @BindView(R.id.tv_lockMenu_openKeyHint)
    TextView tvLockMenuOpenKeyHint;
    @BindView(R.id.tv_lockMenu_numPeople)
    TextView tvLockMenuNumPeople;
    @BindView(R.id.tv_lockMenu_hint)
    TextView tvLockMenuHint;
    @BindView(R.id.ll_lockMenu_openKey)
    LinearLayout llLockMenuOpenKey;
    @BindView(R.id.tv_lockMenu_userListHint)
    TextView tvLockMenuUserListHint;
    @BindView(R.id.tv_lockMenu_userListNum)
    TextView tvLockMenuUserListNum;
    @BindView(R.id.ll_lockMenu_userList)
    LinearLayout llLockMenuUserList;
    @BindView(R.id.tv_lockMenu_hightHint)
    TextView tvLockMenuHightHint;
    @BindView(R.id.iv_lockMenu_comDev)
    ImageView ivLockMenuComDev;
    @BindView(R.id.ll_lockMenu_comDev)
    LinearLayout llLockMenuComDev;
    @BindView(R.id.ll_lockMenu_hight)
    LinearLayout llLockMenuHight;
    @BindView(R.id.tv_lockMenu_system)
    TextView tvLockMenuSystem;
    @BindView(R.id.ll_lockMenu_system)
    LinearLayout llLockMenuSystem;
    @BindView(R.id.tv_lockMenu_remove)
    TextView tvLockMenuRemove;
    @BindView(R.id.tv_lockMenu_openKey)
    TextView tvLockMenuOpenKey;
    @BindView(R.id.tv_lockMenu_userList)
    TextView tvLockMenuUserList;

    /**
     * Numeric form of devIdStr, used only by the two count queries; it stays 0 when devIdStr does
     * not parse.
     */
    private long devIdInt;
    private String devIdStr;

    /**
     * Favourite state, mirrored on ivLockMenuComDev as its selected state; initData replaces the
     * default from the stored is_collection value.
     */
    private boolean inCom=true;
    private String name="";
    /**
     * Counts shown in the key and user rows; they stay 0 until the count callbacks deliver data.
     */
    private int  kaiMenNum=0,userNum=0;
    private String areaName="";
    private String device_ac="";
    /**
     * The first onResume reuses the objLock loaded in initData; later resumes read it from the
     * database again.
     */
    private boolean isFirstResum=true;


    /**
     * Request body for adding or removing the favourite, built once in initData: a one-entry
     * device list with this device id, the room id, and a null comm uid.
     */
    private CommonDeviceEntity CommDev=new CommonDeviceEntity();
    private List<CommonDeviceEntity> listCommDev=new ArrayList<>();
    private CommonObjEntity CommObj=new CommonObjEntity();
    private ObjNetDevice objNet;
    private ObjLock objLock;
    /**
     * Area currently assigned to the device; 0 is treated as "no area" when a new area is chosen.
     */
    private long areaId;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_menu_set_detial);
        loadView();
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        devIdStr=intent.getStringExtra("devId");
        objLock=SQLiteHelpers.getObjLockForDevid(mContext,devIdStr);
        objNet=SQLiteHelpers.getNetDeviceOne(mContext,devIdStr);
        // Without a lock row the screen cannot work; the dialog's button closes it, and the return
        // skips the rest of setup, so no queries are sent.
        if (objLock==null){
            showNormalDialog(getString(R.string.initException), getString(R.string.tryBack), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return;
        }

        devIdInt=0;
        // A non-numeric devIdStr throws here; the exception is ignored and devIdInt keeps 0 for
        // the queries below.
        try {
            devIdInt=Long.parseLong(devIdStr);
        }catch (Exception e){}
        name=objLock.getDevName();

        LogUtils.d(TAG + "请求--开门钥匙/用户列表数据", "    devIdStr=" + devIdStr);
        areaName=objNet.getAreaname();
        areaId=objNet.getAreaid();

        // The stored flag is a string converted with strTobool; onAddCommon and onDelCommon write
        // it back through boolToint.
        inCom=strTobool(objNet.getIs_collection());
        CommDev.setDevice_id(objNet.getDevid());
        listCommDev.add(CommDev);
        CommObj.setRoom_uid(objNet.getRoomid());
        CommObj.setDevice(listCommDev);
        CommObj.setComm_uid(null);
        // Both queries answer asynchronously, in onServicesQueryItemOwnUser and
        // onServicesQueryUserLicenseForVChip, which overwrite the placeholder counts set in
        // initViewData.
        MiLinkSuperApi.requestServicesQueryItemOwnUser(devIdInt);
        MiLinkSuperApi.requestServicesQueryUserLicenseForVChip(devIdInt);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.detial));

        tvLockMenuRename.setText(name);
        // The counts are still 0 at this point, so the row shows "0" followed by the suffix until
        // the callbacks arrive.
        tvLockMenuNumPeople.setText(kaiMenNum+getString(R.string.lock_openKeyNum));
        tvLockMenuUserListNum.setText(userNum+getString(R.string.lock_userListNum));
        tvLockMenuPlace.setText(areaName);

        ivLockMenuComDev.setSelected(inCom);
        tvLockMenuRemove.setVisibility(View.GONE);
        // Builds for which isApp4 is true hide the favourite row and its hint.
        if (BuildConfigUtils.isApp4()) {
            llLockMenuComDev.setVisibility(View.GONE);
            tvLockMenuHint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llLockMenuRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input screen receives its title, button text, hint, a code and the current
                // name joined with '&'; 10001 is the result code that onActivityResult expects for
                // request 20001.
                String data=getString(R.string.modifyDeviceName)+"&"+getString(R.string.ml_save)+"&"+getString(R.string.inputDeviceName) +"&10001&"+  name;
                goToActivity(InputActivity.class,"data",data,20001);
            }
        });
        llLockMenuPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area picker gets the room id as a string and answers with result 12192,
                // carrying "name" and "id" extras.
                goToActivity(HomeControlMenuSelectArea.class,"roomid",objNet.getRoomid()+"",12191);
            }
        });
        llLockMenuOpenKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 20004 with result 10005 returns the new key count, which is shown
                // directly in onActivityResult.
                goToActivity(LockOpenKeyUserList.class, "devId", devIdStr, "lockType", objLock.getModel_type(), 20004);
            }
        });
        llLockMenuUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Request 20005 with result 10006 returns the new user count.
                 goToActivity(LockDevUserList.class, "devId", devIdStr, 20005);
            }
        });
        ivLockMenuComDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "请求--收藏", "inCom=" + inCom + "   CommObj= " + CommObj);

                // The icon is not changed here; onAddCommon or onDelCommon flips inCom and the
                // icon only when the server returns 0.
                if (inCom) {
                    //取消收藏
                    MiLinkSuperApi.requestProductDelCommon(CommObj);
                } else {
                    //添加收藏
                    MiLinkSuperApi.requestProductAddCommon(CommObj);
                }
            }
        });
        llLockMenuHight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so this screen handles no result from it.
                goToActivity(LockHightSet.class, "devId", devIdStr);
            }
        });
        llLockMenuSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(LockSystemSet.class, "devId", devIdStr);
            }
        });
        tvLockMenuRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion happens only after confirmation; the server's answer arrives in
                // onDeleteUserDevice, which closes the doing dialog.
                showNormalDialog(getString(R.string.deleteHint), getString(R.string.Sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissNormalDialog();
                        showDoingDialog(getString(R.string.doingDelete));
                        MiLinkSuperApi.requestDeleteUserDevice(devIdStr);
                        LogUtils.d(TAG + "删除条目", "==devIdStr==" + devIdStr);
                    }
                });
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume, so the callbacks reach this instance each time it
        // returns to the foreground.
        HttpCallbackHelp.getInstance().registHttpCallbackSetComm(this);
        HttpCallbackHelp.getInstance().registHttpCallbackModifyEndPointName(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUploadArea(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpDevice(this);
        HttpCallbackHelp.getInstance().registHttpCallbackServicesDeleteUserPrivateServiceItems(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryServicesUserLicenseForVChip(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryServicesQueryItemOwnUser(this);
        // Later resumes re-read the lock row so the enabled state below reflects its stored
        // device_ac value.
        if (!isFirstResum){
            objLock=SQLiteHelpers.getObjLockForDevid(mContext,devIdStr);

        }
        isFirstResum=false;
        if (objLock != null) {
            device_ac=objLock.getDevice_ac();
            // Uses the result of StringUtils.isNoString on device_ac as the mode for
            // refreshViewSimple.
            refreshViewSimple(StringUtils.isNoString(device_ac));
        }
    }

    /**
     * 刷新视图
     * @param simple 普通
     */
    protected void refreshViewSimple(boolean simple){
        // In simple mode the key and user rows are clickable with c4d4d4d text; otherwise both
        // rows are disabled and their texts turn cb3b3b3.
        if (simple){
            llLockMenuOpenKey.setEnabled(true);
            tvLockMenuOpenKey.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
            tvLockMenuNumPeople.setTextColor(AppHolder.getColor(R.color.c4d4d4d));

            tvLockMenuUserList.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
            tvLockMenuUserListNum.setTextColor(AppHolder.getColor(R.color.c4d4d4d));
            llLockMenuUserList.setEnabled(true);
        }else{
            llLockMenuOpenKey.setEnabled(false);
            tvLockMenuOpenKey.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
            tvLockMenuNumPeople.setTextColor(AppHolder.getColor(R.color.cb3b3b3));

            tvLockMenuUserList.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
            tvLockMenuUserListNum.setTextColor(AppHolder.getColor(R.color.cb3b3b3));
            llLockMenuUserList.setEnabled(false);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label gets the new name before the request is sent; on success, onModifyDevice reads
        // the name back from this label rather than from the result.
        if (resultCode==10001&&requestCode==20001&&data!=null){
            String uPName=data.getStringExtra("data");
            tvLockMenuRename.setText(uPName);
            showDoingDialog(getString(R.string.doingSubmit));
            LogUtils.d(TAG + "请求--修改指纹锁设备名称", "    devIdInt=" + devIdInt + "    uPName=" + uPName);

            MiLinkSuperApi.requestModifyDevice(devIdStr,uPName,"1");//修改设备名
        }else if (requestCode==20004&&resultCode==10005&&data!=null){
            //返回更新
            String num= data.getStringExtra("data");
            tvLockMenuNumPeople.setText(num+getString(R.string.lock_openKeyNum));
        }else if (requestCode==20005&&resultCode==10006&&data!=null){
            //返回更新
            String num= data.getStringExtra("data");
            tvLockMenuUserListNum.setText(num+getString(R.string.lock_userListNum));
        } else if (requestCode == 12191 && resultCode == 12192&& data != null) {
            String name=data.getStringExtra("name");
            String id=data.getStringExtra("id");
            // areaName takes the new name before the id is checked, while the place label changes
            // only in the success callbacks.
            areaName=name;

            Long areaIdLong=null ;
            // A non-numeric id shows the setFail toast and stops here, before any dialog or
            // request.
            try {
               areaIdLong=Long.parseLong(id);
            }catch (Exception e){
                showToastB(R.string.setFail);
                return;
            }
            // Choosing the area the device already has sends nothing: with areaId 5 and id "5" the
            // method returns after unboxing and comparing.
            if (areaId==areaIdLong)return;
            areaId=areaIdLong;

            //修改区域房间
            showDoingDialog(getString(R.string.doingSubmit));
            // Area 0 removes the device from its area through a one-element channel list, with the
            // answer in onDeleteDeviceRoomArea. Any other id sends objNet's name, which a rename
            // updates, and the new area, with the answer in onModifyEndPointName.
            if (areaId == 0) {
                List<String> channelList = new ArrayList<>();
                channelList.add(devIdStr);
                MiLinkSuperApi.requestDeleteDeviceRoomArea(channelList);
            } else {
                MiLinkSuperApi.requestModifyEndPointName(devIdStr, objNet.getName(), areaId);
            }

            LogUtils.d("选中标签", "devIdStr=" + devIdStr + "areaId=" + areaId + "objNet.getName()" + objNet.getName());
        }
    }

    @Override
    public void onServicesQueryItemOwnUser(int state, List<CommunityLockItemUserEntity> communityLockItemUserEntities) {
        LogUtils.d(TAG + "回调--开门钥匙数据", "    arg1=" + state + "    arg2=" + communityLockItemUserEntities);
        // Code 0 is success; the key count is the list size, so three entries show "3" plus the
        // suffix.
        if (state == 0) {
            if (communityLockItemUserEntities != null) {
                kaiMenNum=communityLockItemUserEntities.size();
                tvLockMenuNumPeople.setText(kaiMenNum+getString(R.string.lock_openKeyNum));
            }
        }
    }

    @Override
    public void onServicesQueryUserLicenseForVChip(int state, List<CommunityVChipServiceEntity> communityVChipServiceEntities) {
        LogUtils.d(TAG + "回调--用户列表", "    arg1=" + state);

        // Adds the user list sizes of all entries onto the current userNum; entries with 2 and 1
        // users add 3.
        if (state == 0) {
            if (communityVChipServiceEntities != null) {
                for (int i = 0; i < communityVChipServiceEntities.size(); i++) {
                    userNum=userNum+ communityVChipServiceEntities.get(i).getUser().size();
                }
                tvLockMenuUserListNum.setText(userNum+getString(R.string.lock_userListNum));
            }
        }
    }

    @Override
    public void onServicesModifyUserPrivateServiceItems(int state) {
        LogUtils.d(TAG + "回调--用户修改私人服务设备", "    arg1=" + state);
        dismissDoingDialog();
        // On success the new name from the label goes into the lock object, the network-device
        // object (which a later area change sends and saves) and both rows, and result 10003 hands
        // it to the caller.
        if (state == 0) {
            //修改成功
            name=tvLockMenuRename.getText().toString();
            objLock.setDevName(name);
            objNet.setName(name);
            SQLiteHelpers.updataNetNameForDevid(mContext,devIdStr,name);
            SQLiteHelpers.updataLockOne(mContext,objLock);//更新lock对象

            Intent  i=new Intent();
            i.putExtra("data",name);
            setResult(10003,i);
        } else {
            dismissDoingDialog();
            getErrorMessage(state);
            tvLockMenuRename.setText(name);
        }

    }

    @Override
    public void onModifyDevice(int state) {
        LogUtils.d(TAG + "回调--用户修改私人服务设备", "    arg1=" + state);
        dismissDoingDialog();
        if (state == 0) {
            //修改成功
            name=tvLockMenuRename.getText().toString();
            objLock.setDevName(name);
            objNet.setName(name);
            SQLiteHelpers.updataNetNameForDevid(mContext,devIdStr,name);
            SQLiteHelpers.updataLockOne(mContext,objLock);//更新lock对象

            Intent  i=new Intent();
            i.putExtra("data",name);
            setResult(10003,i);
        } else {
            dismissDoingDialog();
            getErrorMessage(state);
            tvLockMenuRename.setText(name);
        }
    }

    @Override
    public void onModifyUserRoomArea(int arg1) {

    }

    @Override
    public void onModifyEndPointName(int state) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + state);

        dismissDoingDialog();
        // Only on success are areaName and areaId copied into objNet and saved; on failure objNet
        // keeps the old area, and areaId and areaName are restored from it.
        if (state == 0) {
            tvLockMenuPlace.setText(areaName);
            objNet.setAreaname(areaName);
            objNet.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateNetDevice(mContext, objNet);
        } else {
            getErrorMessage(state);
            areaId=objNet.getAreaid();
            areaName=objNet.getAreaname();
        }
    }

    @Override
    public void onDeleteDeviceRoomArea(int state) {
        LogUtils.d("修改设备的区域房间返回", "arg1=" + state);
        // The event is posted before the result code is checked, so listeners get it whether the
        // removal succeeded or not.
        EventBus.getDefault().post(new EventMessage("添加设备到默认房间", 610));


        dismissDoingDialog();
        // Success stores the area change in objNet the same way as onModifyEndPointName.
        if (state == 0) {

            tvLockMenuPlace.setText(areaName);
            objNet.setAreaname(areaName);
            objNet.setAreaid(areaId);
            SQLiteHelpers.insertOrUpdateNetDevice(mContext, objNet);
        } else {
            getErrorMessage(state);
            areaId=objNet.getAreaid();
            areaName=objNet.getAreaname();
        }
    }

    @Override
    public void onUpdateUserRoomAreaEndPoint(int arg1) {

    }

    @Override
    public void onUploadAreaPhoto(int arg1) {

    }
    @Override
    public void onAddCommon(int state) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--收藏--添加", "arg1=" + state);
        // After a successful add, the icon and the stored is_collection string, written as
        // boolToint(true) text, are updated together.
        if (state == 0) {
            //添加成功
            inCom = true;
            ivLockMenuComDev.setSelected(inCom);
            objNet.setIs_collection(boolToint(inCom)+"");
            SQLiteHelpers.insertOrUpdateNetDevice(mContext,objNet);
        } else {
            getErrorMessage(state);
        }
    }

    @Override
    public void onDelCommon(int state) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--收藏--移除", "arg1=" + state);
        // After a successful removal, inCom, the icon and the stored flag all become false.
        if (state == 0) {
            //移除成功
            inCom = false;
            ivLockMenuComDev.setSelected(inCom);
            objNet.setIs_collection(boolToint(inCom)+"");
            SQLiteHelpers.insertOrUpdateNetDevice(mContext,objNet);
        } else {
            getErrorMessage(state);
        }
    }
    @Override
    public void onDeleteDevice(int arg1) {
    }

    @Override
    public void onDeleteUserDevice(int state) {
        LogUtils.d("删除云端设备", "arg1=" + state);
        // On success the device is removed locally through DevHelp, and result 10002 tells the
        // caller before the screen finishes.
        if (state == 0) {
            DevHelp.deleteDevice(mContext,devIdStr);
            setResult(10002);
            finish();
        } else {
            getErrorMessage(state);
        }
        dismissDoingDialog();
    }

    @Override
    public void onServicesDeleteUserPrivateServiceItems(int state) {
        LogUtils.d(TAG + "回调--删除设备", "    arg1=" + state);
        dismissDoingDialog();
        // On success only the lock row is deleted, and result 10002 is set before finishing.
        if (state == 0) {
            SQLiteHelpers.deleteLockForDevId(mContext, devIdStr);
            setResult(10002);
            finish();
        } else {
            getErrorMessage(state);
        }

    }
}
