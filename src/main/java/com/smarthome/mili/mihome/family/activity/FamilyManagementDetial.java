/*
 * Shows and edits one home record: it reads the room id from the launching intent, loads the room
 * and its device count from the local database, and lets the user rename it, change its city or
 * detailed address, pick one of five background images, open member or area management, or delete
 * it. Each edit opens an input or picker activity, and its result comes back in onActivityResult,
 * which sends the change to the server through MiLinkSuperApi. The server replies through the
 * HttpCallbackHelp callbacks registered in initView; these update the local database, post an
 * EventMessage with code 519 and close the screen where needed. MyAsyncTask fills the background
 * picker off the main thread. A changed background is uploaded only when the back button is
 * pressed, and a room query then finishes the activity.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.ResourcesUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_FamilyBgSelect;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.FileUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.ImageUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * 描述：家庭编辑activity
 */

public class FamilyManagementDetial extends BaseActivity implements HttpCallbackHelp.HttpCallbackUpUserRoom,
        HttpCallbackHelp.HttpCallbackQueryUserRoom {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_fmd_name)
    TextView tvFmdName;
    @BindView(R.id.ll_fmd_name)
    LinearLayout llFmdName;
    @BindView(R.id.tv_fmd_place)
    TextView tvFmdPlace;
    @BindView(R.id.ll_fmd_place)
    LinearLayout llFmdPlace;
    @BindView(R.id.tv_fmd_deviceNum)
    TextView tvFmdDeviceNum;
    @BindView(R.id.ll_fmd_deviceNum)
    LinearLayout llFmdDeviceNum;
    @BindView(R.id.ll_fmd_member)
    LinearLayout llFmdMember;
    @BindView(R.id.ll_fmd_area)
    LinearLayout llFmdArea;
    @BindView(R.id.rc_fmd_list)
    RecyclerView rcFmdList;
    @BindView(R.id.tv_fmd_dele)
    TextView tvFmdDele;
    @BindView(R.id.tv_fmd_detialPlace)
    TextView tvFmdDetialPlace;
    @BindView(R.id.ll_fmd_detialPlace)
    LinearLayout llFmdDetialPlace;

    private long roomid = 0;              //传过来房间ID
    private String roomName = "";         //房间名称
    private String upName = "";           //点击修改后名称
    /**
     * Local copy of the room; every modify request reads its fields from here, and the success
     * callbacks write back into it before saving it to the database.
     */
    private ObjRoom objRoom = null;
    /**
     * Number of devices stored for this room; it is shown in the device row and decides whether
     * deletion is allowed.
     */
    private int num;

    private ArrayList<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
    private Adapter_BQA_FamilyBgSelect adapt = null;   //背景图选择adapt
    private int nowItme = 0;                 //记录刚进来时候，当前的position
    private int selectItme = 0;              //记录用户选择的position
    /**
     * <pre>
     * 插入view
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_family_manage_detial);
        loadView();

        // Registers this activity so the server replies for modify, delete, photo upload and room
        // query reach the callbacks below.
        HttpCallbackHelp.getInstance().registHttpCallbackUpUserRoom(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
    }

    @Override
    protected void initData() {
        try{
            // The id arrives as a string extra; a missing or non-numeric value falls back to 0.
            roomid = Long.parseLong(getIntent().getStringExtra("roomid"));
        }catch (Exception e){
            roomid = 0;
        }
        objRoom = SQLiteHelpers.getRoomOne(mContext, roomid);
        roomName = objRoom.getRoomname();
        nowItme = objRoom.getPhotourIndex();
        // selectItme starts equal to nowItme, so pressing back without picking an image finishes
        // the activity without an upload.
        selectItme = nowItme;

        num = SQLiteHelpers.getObjDevice(mContext,roomid,null,-1).size();
        //初始化upName
        upName = roomName;
        // Copying the background drawables to files may touch storage, so it runs on a worker
        // thread instead of the main thread.
        new MyAsyncTask().executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.familyManage1);
        tvFmdName.setText(roomName);
        tvFmdPlace.setText(objRoom.getCity());
        tvFmdDetialPlace.setText(objRoom.getAddress());
        tvFmdDeviceNum.setText(num+getString(R.string.hintDeviceNum));
    }

    @Override
    protected void initOnClick() {
        //返回按钮
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the room was opened with index 1 and the user tapped position 3, so
                // <pictureDir>/bg_home_3.jpg is uploaded. The progress dialog stays open until
                // onQueryUserRoom dismisses it and finishes the activity.
                if(nowItme!=selectItme){
                    File cameraDir = AppFileManager.getInstance().getPictureDir();
                    String path = (String)listData.get(selectItme).get("imgName");
                    String imgPath = new File(cameraDir, path+".jpg").getAbsolutePath();

                    showDoingDialog(getString(R.string.doingBg));
                    MiLinkSuperApi.requestUploadRoomPhoto(roomid, imgPath);
                    LogUtils.d(TAG + "提交背景图片","imgPath=" + imgPath + "  roomid= "+roomid);
                }else {
                    finish();
                }
            }
        });

        //名称修改
        llFmdName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The input screen receives one "&"-joined string: title, button text, hint, a
                // code and the current name. The code 1108 is the same value onActivityResult
                // expects back as the result code for request 11081.
                String str = getString(R.string.modifyRoomName) + "&"
                        + getString(R.string.ml_save) + "&"
                        + getString(R.string.pleaseInputNewRoomName) + "&1108&"
                        + roomName;
                goToActivity(InputActivity.class,"data",str,11081);
            }
        });

        llFmdPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(DialogCitySelect.class,1217);
            }
        });
        llFmdDetialPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = tvFmdDetialPlace.getText().toString();
                // When StringUtils.isNoString rejects the shown address, an empty value is passed,
                // so the input screen starts blank.
                String address = StringUtils.isNoString(str) ? "" : str;
                String inputData = getString(R.string.familyDetialPlace) + "&"
                        + getString(R.string.ml_save) + "&"
                        + getString(R.string.pleaseInputDetialAdress) + "&10009&"
                        + address;
                goToActivity(InputActivity.class,"data",inputData,12171);
            }
        });

        //家庭成员管理
        llFmdMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(FamilyMemberManageActivity.class,"roomid",roomid+"");
            }
        });

        //区域管理
        llFmdArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToActivity(FamilyAreaManageActivity.class,"roomid",roomid+"");
            }
        });

        //删除房屋
        tvFmdDele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The condition is simply num > 0: any device in the room blocks deletion, and the
                // user only sees a notice.
                if(num>0*10){
                    DialogUtils.showNormalDialogOne(mContext,getString(R.string.hintDeleteRoomHaveDevice),getString(R.string.ml_close));
                }else{
                    showNormalDialog(getString(R.string.hintDeleteRoom), getString(R.string.delete), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissNormalDialog();
                            showDoingDialog(getString(R.string.doingDelete));
                            // The outcome arrives in onDelUserRoom, which dismisses the progress
                            // dialog.
                            MiLinkSuperApi.requestDelUserRoom(roomid);
                        }
                    });
                }

            }
        });
    }

    private void initListData() {
        File cameraDir = AppFileManager.getInstance().getPictureDir();
        // Five fixed backgrounds, bg_home_0 to bg_home_4, are used. A list position equals
        // imgIndex, and that position is what gets stored as the room's photo index.
        for(int i=0;i<5;i++){
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            String path = "bg_home_" + i;
            String imgPath = new File(cameraDir, path + ".jpg").getAbsolutePath();

            hashMap.put("imgId", ResourcesUtils.getDrawableId(mContext, path));
            hashMap.put("imgName", path);
            hashMap.put("imgIndex", i);
            listData.add(hashMap);
            try {
                // The drawable is copied to a file only when the file is missing. The back button
                // uploads that file, so later openings reuse the copy.
                if (!FileUtils.isFileExists(imgPath)) {
                    ImageUtils.saveImgIdToSdCard(getResources(), ResourcesUtils.getDrawableId(mContext, path), imgPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new name is shown and kept in upName before the server confirms it. roomName and the
        // database change only in onModfiyUserRoom.
        if(resultCode == 1108 && requestCode == 11081 && data != null){
            upName =  data.getStringExtra("data");
            tvFmdName.setText(upName);

            showDoingDialog(getString(R.string.doingSubmit));
            MiLinkSuperApi.requestModfiyUserRoom(objRoom.getRoomid(), upName, objRoom.getCity(), objRoom.getAddress(), objRoom.getUserName(),objRoom.getUsertel());
        }else if(requestCode == 12171 && resultCode == 10009 && data != null){
            String str = data.getStringExtra("data");
            tvFmdDetialPlace.setText(str);
            objRoom.setAddress(str);

            showDoingDialog(getString(R.string.doingSubmit));
            MiLinkSuperApi.requestModfiyUserRoom(objRoom.getRoomid(), upName, objRoom.getCity(), objRoom.getAddress(), objRoom.getUserName(),objRoom.getUsertel());
            LogUtils.d("修改详细位置返回","str="+str+"=upName="+upName);

        }else if(requestCode == 1217 && resultCode == 12173  && data != null){
            String str = data.getStringExtra("data");
            tvFmdPlace.setText(str);
            objRoom.setCity(str);

            showDoingDialog(getString(R.string.doingSubmit));
            MiLinkSuperApi.requestModfiyUserRoom(objRoom.getRoomid(), upName, objRoom.getCity(), objRoom.getAddress(), objRoom.getUserName(),objRoom.getUsertel());
            LogUtils.d("修改家庭位置返回","str="+str+"=upName="+upName);
        }
    }

    /**
     * <pre>
     * 删除房屋返回
     */
    @Override
    public void onDelUserRoom(int code) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--删除房屋回调", "arg1--"+code + "     roomid=" + roomid);
        // 0 means success. Only then is the local row removed.
        if (code == 0) {
            SQLiteHelpers.deleRoomForId(mContext, roomid);
            //若是删除的房屋是当前选择的，重选一下
            if (roomid == UserCache.getRoomId()) {
                List<ObjRoom> roomList = SQLiteHelpers.getRoomAllForUser(mContext);
                if (roomList != null && roomList.size() > 0) {
                    UserCache.setRoomId(roomList.get(0).getRoomid());
                } else {
                    UserCache.setRoomId(-1);
                }
            }

            // Other screens learn of the change through code 519 with this room id. The activity
            // then closes because its room no longer exists.
            EventBus.getDefault().post(new EventMessage(roomid, "房屋删除", 519));
            finish();
        }else{
            getErrorMessage(code);
        }
    }

    @Override
    public void onModfiyUserRoom(int code) {
        dismissDoingDialog();
        LogUtils.d(TAG + "回调--修改房屋信息回调", "arg1--"+code+"upName="+upName);
        if(code == 0){
            // The name typed earlier is committed to objRoom, the screen field and the database
            // only now.
            objRoom.setRoomname(upName);
            roomName = upName;
            SQLiteHelpers.insertOrUpdateRoom(mContext,objRoom);
            EventBus.getDefault().post(new EventMessage(roomid, "房屋修改名称", 519));
        }else{
            upName = roomName;
            tvFmdName.setText(roomName);
            getErrorMessage(code);
        }
    }

    @Override
    public void onUploadRoomPhoto(int code) {
        // The room list is queried whatever the upload result, so onQueryUserRoom always runs,
        // dismisses the dialog and finishes.
        MiLinkSuperApi.requestQueryUserRoom("");
        LogUtils.d(TAG + "修改背景", "nowItme="+nowItme+"   selectItme="+selectItme+" arg1="+code);

        if(code == 0){
            // Saving the index makes the next opening start with it as nowItme.
            objRoom.setPhotourIndex(selectItme);
            SQLiteHelpers.insertOrUpdateRoom(mContext, objRoom);
        }else{
            getErrorMessage(code);
        }
    }

    /**
     * <pre>
     * 修改房屋信息后的全部房屋列表
     */
    @Override
    public void onQueryUserRoom(int code, List<RoomInfoEntity> rooms) {
        dismissDoingDialog();
        LogUtils.d(TAG+"--回调--修改过得房屋列表","arg1="+code+"     arg2.size="+rooms);

        // Only the entry whose room_uid matches gets its new photo URL saved. The activity
        // finishes even on failure or an empty list.
        if (code == 0 && rooms != null && rooms.size() > 0) {
            for (int i = 0; i < rooms.size(); i++) {
                if (rooms.get(i).getRoom_uid() == roomid) {
                    objRoom.setPhotourl(rooms.get(i).getRoomphoto());
                    SQLiteHelpers.insertOrUpdateRoom(mContext, objRoom);
                    EventBus.getDefault().post(new EventMessage(roomid, "房屋修改背景", 519));
                }
            }
        }
        finish();
    }


    class MyAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Runs on the worker thread; listData is fully built before onPostExecute uses it.
            initListData();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The adapter is created on the main thread only after all five entries exist, and the
            // list scrolls horizontally.
            adapt = new Adapter_BQA_FamilyBgSelect(listData, -1);
            rcFmdList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rcFmdList.setAdapter(adapt);
            LogUtils.d(TAG + "背景图数据初始化", "nowItme="+nowItme+"   listData="+listData.size());
            adapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap only highlights the image and records its position; nothing is sent
                    // until back is pressed.
                    adapt.selectItem(position);
                    selectItme = position;
                }
            });
        }
    }
}
