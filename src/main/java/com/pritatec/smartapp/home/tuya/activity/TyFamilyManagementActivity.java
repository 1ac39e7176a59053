/*
 * Lists the user's homes from FamilyManager and lets the user open a home's settings, delete a
 * home or start creating a new one. initTyHomeData copies each HomeBean into a map with "name",
 * "roomid" and "deviceNum" strings held in listHome, which the adapter shows and the click
 * handlers read back by position. Deleting calls FamilyManager.removeHome with iResultCallback,
 * whose success posts a TyHomeChangeEvent; onTyHomeChanage reacts to such events by rebuilding the
 * list. The adapter is created in initTyHomeData, so initData must run before initOnClick, which
 * attaches listeners to it.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TyFamilyManageAdapter;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TyFamilyManagementActivity extends BaseActivity {
    @BindView(R.id.recy_family_mangent)
    RecyclerView recyFamilyMangent;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.iv_noDevice_img)
    ImageView ivNoDeviceImg;
    @BindView(R.id.tv_noDevice_hint)
    TextView tvNoDeviceHint;
    @BindView(R.id.tv_noDevice_hint2)
    TextView tvNoDeviceHint2;
    @BindView(R.id.ll_noDevice_view)
    LinearLayout llNoDeviceView;
    @BindView(R.id.tv_family_mangent_create)
    TextView tvFamilyMangentCreate;

    // 适配器
    private TyFamilyManageAdapter mTyFamilyManageAdapter;
    /**
     * Shared by the adapter and the click handlers; a RecyclerView position is an index into this
     * list. Values are strings, so the home id is kept as its decimal text.
     */
    ArrayList<HashMap<String, String>> listHome = new ArrayList<HashMap<String, String>>();


    /**
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_family_management);

        // loadView runs after both layouts are set, so bound views exist before initViewData and
        // initOnClick use them.
        loadView();
        initWindowBar();
    }

    @Override
    protected void initData() {
        initTyHomeData();
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.familyManage1);

        tvNoDeviceHint2.setText(R.string.nowNoRoom1);
        tvNoDeviceHint2.setVisibility(View.VISIBLE);
        llNoDeviceView.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));

    }


    /**
     * 获取涂鸦家庭信息
     */
    private void initTyHomeData() {
        // The same list instance is cleared and refilled, so an adapter that already holds it sees
        // the new contents.
        listHome.clear();
        /** 获取家庭信息  */
        List<HomeBean> tyHomeList = FamilyManager.getInstance().getHomeList();
        for (int i = 0; i < tyHomeList.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            HomeBean homeBean = tyHomeList.get(i);
            map.put("name", homeBean.getName());
            // The home id is stored as text, for example 12345 becomes "12345"; the click handlers
            // parse it back to a long.
            map.put("roomid", homeBean.getHomeId() + "");
            // The device count carries the three-character unit that the delete handler cuts off.
            map.put("deviceNum", (homeBean.getDeviceList() == null ? 0 : homeBean.getDeviceList().size()) + getString(R.string.hintDeviceNum));
            listHome.add(map);
        }


        // The first call creates the adapter and layout manager; later calls, such as the one from
        // the home-change event, only pass the refilled list to setNewData.
        if (mTyFamilyManageAdapter == null) {
            mTyFamilyManageAdapter = new TyFamilyManageAdapter(listHome);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyFamilyMangent.setLayoutManager(linearLayoutManager);
            recyFamilyMangent.setAdapter(mTyFamilyManageAdapter);
        } else {
            mTyFamilyManageAdapter.setNewData(listHome);
        }
        // The empty-state panel is shown only when there are no homes: an empty getHomeList gives
        // size 0 and makes llNoDeviceView visible.
        if (listHome != null && listHome.size() != 0) {
            llNoDeviceView.setVisibility(View.GONE);
        } else {
            llNoDeviceView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> {
            finish();
        });

        tvFamilyMangentCreate.setOnClickListener(v -> {
            // Builds one string of four fields joined by "&": title, button text, input hint and
            // the literal 907. It is passed to InputActivity under the key "data".
            String intentData = getString(R.string.creatFamily) + "&" + getString(R.string.complete) + "&" + getString(R.string.inputFamilyName) + "&907";
            Intent intentInputActivity = new Intent(mContext, InputActivity.class);
            intentInputActivity.putExtra("data", intentData);
            intentInputActivity.putExtra("isTuya", true);
            intentInputActivity.putExtra("from", "addDevice");
            // 908 is the request code; onActivityResult here only calls the superclass, so this
            // class does not read the result.
            startActivityForResult(intentInputActivity, 908);
        });

        mTyFamilyManageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_mana_delet:  // 删除家庭

                    // A missing "deviceNum" counts as "0". Otherwise its last three characters are
                    // dropped before parsing, so "3abc" becomes "3".
                    String deviceNumNoDele = listHome.get(position).get("deviceNum");
                    deviceNumNoDele = deviceNumNoDele == null ? "0" : deviceNumNoDele.substring(0, deviceNumNoDele.length() - 3);
                    String homeIdString = listHome.get(position).get("roomid");

                    int deviceNumber = 0;
                    try {
                        // If parsing fails, deviceNumber stays 0, so the home is treated as having
                        // no devices and the delete confirmation is offered.
                        deviceNumber = Integer.parseInt(deviceNumNoDele);
                    } catch (Exception e) {

                    }
                    // A home with a positive device count only gets an information dialog and is
                    // not deleted.
                    if (deviceNumber > 0) {
                        DialogUtils.showNormalDialogOne(mContext, getString(R.string.hintDeleteRoomHaveDevice), getString(R.string.Sure));
                    } else {
                        showNormalDialog(getString(R.string.hintDeleteRoom), getString(R.string.Sure), (v) -> {
                            dismissNormalDialog();
                            showDoingDialog(getString(R.string.doingDelete));

                            // A missing id falls back to "-1" and an unparsable one to -1, so
                            // removeHome receives -1 in both cases.
                            String homeIdText = homeIdString == null ? "-1" : homeIdString;
                            try {
                                deleteHomeId = Long.parseLong(homeIdText);
                            } catch (Exception e) {
                                deleteHomeId = -1;
                            }
                            FamilyManager.getInstance().removeHome(deleteHomeId, iResultCallback);
                        });
                    }
                    break;
                case R.id.item_mana_content:
                    String homeName = listHome.get(position).get("name");
                    // Stays -1 if the id is missing or does not parse; the settings screen
                    // receives it as "homeId".
                    long homeId = -1;
                    try {
                        String homeIdText = listHome.get(position).get("roomid");
                        homeIdText = homeIdText == null ? "-1" : homeIdText;
                        homeId = Long.parseLong(homeIdText);
                    } catch (Exception e) {
                    }
                    Intent intentRoomMember = new Intent(mContext, TyFamilySettingActivity.class);

                    intentRoomMember.putExtra("homeName", homeName);
                    intentRoomMember.putExtra("homeId", homeId);
                    startActivity(intentRoomMember);

                    break;
            }
        });
    }

    /**
     * Written just before removeHome and read in onSuccess to tell listeners which home was
     * removed; a second delete started before the first completes overwrites it.
     */
    private long deleteHomeId = 0;
    IResultCallback iResultCallback = new IResultCallback() {
        @Override
        public void onError(String errorCode, String errorMsg) {
            // On failure the list is left as it is and the progress dialog opened before the
            // request is closed.
            LogUtils.d("删除家庭失败--->code={},error={}", errorCode, errorMsg);
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.deleFail));
            dismissDoingDialog();
        }

        @Override
        public void onSuccess() {
            // The event carries deleteHomeId; onTyHomeChanage responds to it by reloading from
            // FamilyManager.
            EventBus.getDefault().post(new TyHomeChangeEvent(false, true, false, deleteHomeId));
            dismissDoingDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 更换家庭房间信息通知
     *
     * @param tyHomeChangeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyHomeChanage(TyHomeChangeEvent tyHomeChangeEvent) {
        // Rebuilds listHome and the adapter data from FamilyManager on the main thread, whatever
        // the event contains.
        initTyHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTyDeviceChange(TyDeviceChangeEvent tyDeviceChangeEvent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the home maps when the activity is destroyed.
        if (listHome != null) {
            listHome.clear();
            listHome = null;
        }
    }
}
