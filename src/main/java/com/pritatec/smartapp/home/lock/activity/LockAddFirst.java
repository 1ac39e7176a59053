/*
 * First step of adding a smart lock. It reads a scanned code and a type from the intent, and on
 * "next" asks the cloud about the device found under the "mac" key of that code. The answer comes
 * back through onQueryDeviceBaseInfo, which initView registers with HttpCallbackHelp. A first-time
 * add, or result 2103, goes through isHaveRoom to pick a room; otherwise the room id from the
 * server is kept. Both paths end in gotoNext, which forwards code, type and room id to
 * LockAddCheckPinActivity.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 智能锁添加设备first
 */

public class LockAddFirst extends BaseActivity implements HttpCallbackHelp.HttpCallbackQueryDeviceBaseInfo {

    @BindView(R.id.tv_addLock_next)
    TextView tvAddLockNext;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;

    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    private long roomidDev;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.acitivty_lock_add_first);
        loadView();
        // The callback is registered before any click can send the query, so the reply always has
        // a receiver.
        HttpCallbackHelp.getInstance().registHttpCallbackQueryDeviceBaseInfo(this);
    }
    private String codeStr="";  private String typeId="";
    @Override
    protected void initData() {
        codeStr=getIntent().getStringExtra("code");
        typeId= getIntent().getStringExtra("type");
        // When either value is flagged as empty, the dialog's only button closes the screen,
        // because without them the lock cannot be identified.
        if (StringUtils.isNoString(codeStr)||StringUtils.isNoString(typeId)){
            showNormalDialog(getString(R.string.getCodeFail), getString(R.string.Sure), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initViewData() {
      titleNormalHint.setText(R.string.lockAdd);
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAddLockNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while the query is pending; either the callback or the 3-second timer
                // below re-enables it, whichever comes first, so a lost reply cannot lock the
                // button.
                tvAddLockNext.setEnabled(false);
                String sn=StringUtils.getCodeType(codeStr, "mac");
                MiLinkSuperApi.requestQueryDeviceBaseInfo(sn);
                LogUtils.d(TAG + "请求--判断是否首次添加", "codeStr=="+codeStr+"=="+"sn=="+sn);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //防止重复点绑定按钮
                        tvAddLockNext.setEnabled(true);
                    }
                },3000);
            }
        });
    }

    @Override
    public void onQueryDeviceBaseInfo(int state, ProductBaseInfoEntity baseInfo) {
        tvAddLockNext.setEnabled(true);
        LogUtils.d(TAG + "回调--设备是否首次添加", "arg1--" + state);
        // Outcomes: 0 with is_first 1 goes to isHaveRoom; 0 with any other is_first uses the
        // server room_id; 2103 is handled like a first add; anything else, including 0 with a null
        // entity, reaches getErrorMessage.
        if (state == 0 && baseInfo != null) {
            LogUtils.d(TAG + "回调--设备是否首次添加", "arg2==" + baseInfo.getIs_first()+"房间ID="+baseInfo.getRoom_id());
            if (baseInfo.getIs_first() == 1) {
                //1为首次添加
                isHaveRoom();
                return;
            }else {
                roomidDev=baseInfo.getRoom_id();
                gotoNext();
                return;
            }
        } else if (state == 2103) {
            isHaveRoom();
            return;
        }
        getErrorMessage(state);
    }


    /**
     * With no rooms stored for the user, it opens InputActivity (request code 12141) to create one
     * and stops there. Otherwise it uses the cached selected room, and stops with a toast when
     * that id is 0.
     */
    public void isHaveRoom() {
        List<ObjRoom> list= SQLiteHelpers.getRoomAllForUser(mContext);
        if (null==list||list.size()==0) {
            goToActivity(InputActivity.class,
                "data", getString(R.string.roomName) + "&" + getString(R.string.Sure) + "&" +
                        getString(R.string.inputFamilyName) + "&1214",
                "from","addDevice", 12141);
        } else {
                roomidDev=UserCache.getRoomId();
                if (0==roomidDev){
                    showToastB(R.string.noSelectRoom);
                    return;
                }
            gotoNext();
        }
    }

    private void gotoNext(){
        ConcurrentHashMap<String,String> map=new ConcurrentHashMap<>();
        map.put("code",codeStr);
        map.put("type",typeId);
        // The room id travels as text, e.g. room 15 becomes "15". finish afterwards takes this
        // step off the back stack.
        map.put("roomid",roomidDev+"");
        goToActivity(LockAddCheckPinActivity.class, map);
        finish();
    }
}
