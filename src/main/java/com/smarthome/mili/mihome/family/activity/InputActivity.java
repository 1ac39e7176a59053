/*
 * A generic single-line text entry screen, set up by an "&"-separated "data" extra plus a few
 * others. On save it either returns the typed text to the caller, or first creates or renames a
 * home or room. initData parses the extras, initViewData fills the views, and initOnClick wires
 * the buttons. The save path depends on from and isTuya: FamilyManager.createHome or
 * MiLinkSuperApi.requestAddUserRoom to create, FamilyManager.updateHome or updateRoom to rename,
 * or a direct return. Async results arrive through onAddUserRoom and three callback fields, and
 * each one that succeeds sets result code and finishes. textStr is shared state: it holds the
 * initial text, then the submitted name that the callbacks use.
 */
package com.smarthome.mili.mihome.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 统一输入框界面
 */
public class InputActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackAddUserRoom {
    @BindView(R.id.iv_input_back)
    ImageView ivInputBack;
    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.tv_input_save)
    TextView tvInputSave;
    @BindView(R.id.et_input_txt)
    EditText etInputTxt;

    private String titleStr = "";// 标题
    private String saveStr = "";//保存按钮
    private String hintStr = "";//输入提示文字
    /**
     * The result code passed to setResult on every successful path, parsed from the fourth data
     * segment. A non-numeric segment throws NumberFormatException in initData.
     */
    private int code = 0;
    /**
     * Only the value "addDevice" selects the create path; any other value selects rename or direct
     * return.
     */
    private String from = "";//判断来自 地区or家庭添加
    private boolean isTuya = false;

    private String dataStr = "";
    /**
     * Starts as the optional fifth data segment. On save it is compared with the edit to detect
     * "no change", then it holds the submitted name that the callbacks return or store.
     */
    private String textStr = "";//输入框
    /**
     * Overwritten in initData by the extra; if that extra is absent the value becomes null, and
     * "family".equals(null) is false, so the room rename branch runs.
     */
    private String modifyType = "family";//涂鸦 修改家庭/房间 区分 家庭/房间
    /**
     * homeId and roomId fall back to -1 when their extras are absent.
     */
    private long homeId;
    private long roomId = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_input);
        loadView();
        //监听米联房间添加
        HttpCallbackHelp.getInstance().registHttpCallbackAddUserRoom(this);
    }

    @Override
    protected void initData() {
        dataStr = getIntent().getStringExtra("data");
        modifyType = getIntent().getStringExtra("modifyType");
        from = StringUtils.setString(getIntent().getStringExtra("from"), "");
        isTuya = getIntent().getBooleanExtra("isTuya", false);
        homeId = getIntent().getLongExtra("homeId", -1);
        roomId = getIntent().getLongExtra("roomId", -1);

        // 格式：标题&保存按钮&提示文字&返回码[&输入文本]
        String[] dataArr = dataStr.split("&");
        // Example: "Rename&Save&Enter name&12&Kitchen" yields title "Rename", button "Save", hint
        // "Enter name", code 12 and text "Kitchen". With only four segments textStr stays "", and
        // String.split drops trailing empty parts, so "a&b&c&5&" also has length 4. At least four
        // segments are required.
        titleStr = dataArr[0].toString();
        saveStr = dataArr[1].toString();
        hintStr = dataArr[2].toString();
        code = Integer.parseInt(dataArr[3]);
        if (dataArr.length == 5) {
            textStr = dataArr[4].toString();
        }
    }

    @Override
    protected void initViewData() {
        tvInputTitle.setText(titleStr);
        tvInputSave.setText(saveStr);
        // Making the field focusable and requesting focus places the cursor in it as soon as the
        // screen opens.
        etInputTxt.setFocusable(true);
        etInputTxt.setFocusableInTouchMode(true);
        etInputTxt.requestFocus();
        if (!StringUtils.isNoString(hintStr)) {//提示文字
            etInputTxt.setHint(hintStr);
        }
        if (!StringUtils.isNoString(textStr)) {//输入文本
            etInputTxt.setText(textStr);
            // Moves the cursor to the end of the prefilled text instead of its start.
            etInputTxt.setSelection(etInputTxt.getText().length());
        }
        // The save button gets the txt_normal colour only when the title equals the creatFamily
        // string.
        if (getString(R.string.creatFamily).equals(titleStr)) {//输入家庭名称
            tvInputSave.setTextColor(AppHolder.getColor(R.color.txt_normal));
        }

    }

    @Override
    protected void initOnClick() {
        ivInputBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvInputSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etTxt = etInputTxt.getText().toString();
                // Empty input shows a toast and keeps the screen open.
                if (StringUtils.isNoString(etTxt)) {//输入框为空
                    showToastB(R.string.pleaseInputName);
                    return;
                } else if (etTxt.equals(textStr)) {//没有修改内容，直接关闭页面
                    // Unchanged text finishes without calling setResult, so the caller receives
                    // the default result and no data.
                    finish();
                    return;
                } else {
                    // Stored before any async call, so the callbacks can read the submitted name.
                    textStr = etTxt;
                }


                if (from.equals("addDevice")) {//创建家庭

                    //显示处理中弹框
                    showDoingDialog(getString(R.string.doingCreate));
                    if (isTuya) {//涂鸦
                        //房间名称列表为空
                        ArrayList<String> rooms = new ArrayList<>();
                        // An empty room list is passed; the outcome arrives in
                        // iTuyaHomeResultCallback.
                        FamilyManager.getInstance().createHome(textStr, rooms, iTuyaHomeResultCallback);
                    } else {//米联
                        // The outcome does not return here; it comes back through onAddUserRoom,
                        // registered in initView.
                        MiLinkSuperApi.requestAddUserRoom(textStr, "", "", UserCache.getUserNickName(), UserCache.getUserName());
                    }
                } else {//家房间、地区、修改名称
                    if (isTuya) {//涂鸦修改名称
                        // A progress dialog is shown only for this rename path; the other branch
                        // finishes at once.
                        showDoingDialog(getString(R.string.doingLoding));
                        if ("family".equals(modifyType)) {//修改家庭
                            // Only modifyType "family" renames the home; any other value renames
                            // the room identified by homeId and roomId.
                            FamilyManager.getInstance().updateHome(homeId, textStr, iRequestCallback);
                        } else {//修改房间
                            FamilyManager.getInstance().updateRoom(homeId, roomId, textStr, modifyResultCallback);
                        }

                    } else {//米联直接返回输入内容
                        Intent intent = new Intent();
                        intent.putExtra("data", textStr);
                        setResult(code, intent);
                        finish();
                    }
                }
            }
        });

        etInputTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs HelpUtils.checkName on the field with 20 after every text change.
                HelpUtils.checkName(etInputTxt, 20);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //米联创建家庭回调
    @Override
    public void onAddUserRoom(int errorCode, long roomId) {
        // The dialog is dismissed first, so it closes on both outcomes.
        dismissDoingDialog();
        com.smarthome.mili.mihome.publics.utils.LogUtils.d(TAG + "回调", errorCode + "--" + roomId);
        // An errorCode of 0 means success; any other value goes to getErrorMessage and the screen
        // stays open.
        if (errorCode == 0) {//成功
            // The new room takes its id from the callback and its name from textStr.
            ObjRoom room = new ObjRoom(roomId, textStr, "", "", UserCache.getUserNickName(),
                    UserCache.getUserName(), "", "", 0, UserCache.getUserName());
            //插入房间--数据库
            SQLiteHelpers.insertOrUpdateRoom(mContext, room);

            //新建默认区域
            ObjArea area = SaveDataUtils.createObjAreaDefaul(mContext, UserCache.getUserName(), room);
            //插入默认区域
            SQLiteHelpers.insertOrUpdateArea(mContext, area);
            // 通知房屋新建
            EventMessage msg = new EventMessage("房屋新建", 519);
            // Posts an EventMessage so subscribers learn that a room was created.
            EventBus.getDefault().post(msg);

            //返回房间id
            Intent intent = new Intent();
            // Returns the id as a decimal string under "data", e.g. roomId 42 becomes "42".
            intent.putExtra("data", roomId + "");
            setResult(code, intent);
            finish();
        } else {
            textStr = "";
            getErrorMessage(errorCode);
        }
    }

    IThingHomeResultCallback iTuyaHomeResultCallback = new IThingHomeResultCallback() {
        @Override
        public void onSuccess(HomeBean bean) {
            dismissDoingDialog();

            // Posts a TyHomeChangeEvent with the new home's id; the result intent carries no
            // extras.
            EventBus.getDefault().post(new TyHomeChangeEvent(true, bean.getHomeId()));
            Intent intent = new Intent();
            setResult(code, intent);
            finish();
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            // Clearing textStr means a retry with the same text is not treated as "unchanged", so
            // it reaches createHome again instead of just finishing.
            textStr = "";
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.add_failed) + "  " + errorMsg);
            LogUtils.d("家庭创建失败--->errorCode={},  errorMsg={}", errorCode, errorMsg);
        }
    };

    IResultCallback modifyResultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            // On failure the screen stays open with a toast showing the error text.
            textStr = "";
            dismissDoingDialog();
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.fail_updataName) + " " + error);
            LogUtils.d("修改房屋名称失败--->code={}, error={}", code, error);
        }

        @Override
        public void onSuccess() {
            //修改房间名称 成功后 通知更新
            EventBus.getDefault().post(new TyRoomChangeEvent(false, false, true, roomId));

            dismissDoingDialog();
            Intent intent = new Intent();
            intent.putExtra("data", textStr);
            setResult(code, intent);
            finish();
        }
    };


    IResultCallback iRequestCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            dismissDoingDialog();
            // Clears textStr for the same reason as the create failure: a retry with an identical
            // name must call updateHome again.
            textStr = "";

            ToastUtils.showHintInBottomShot(mContext, getString(R.string.fail_updataName) + " " + error);
            LogUtils.d("修改家庭名称失败--->code={},error={}", code, error);
        }

        @Override
        public void onSuccess() {
            dismissDoingDialog();
            Intent intent = new Intent();
            // Returns the new home name under "data" with the caller's code.
            intent.putExtra("data", textStr);
            setResult(code, intent);
            finish();
        }
    };


}
