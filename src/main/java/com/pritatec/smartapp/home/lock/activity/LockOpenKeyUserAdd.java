/*
 * Adds a person who may open a given lock: the user types a name, may pick a user type, and saves.
 * initData reads the device id from the launching intent and the lock model type from the local
 * database, and initViewData uses that type to hide or show the type chooser. Saving validates the
 * name and sends an add-or-update request. When the server answers with code 0, a single lock
 * event record describing the addition is reported. Once that report answers, any unsent record is
 * stored locally, result code 10005 is set and the screen closes, so both callbacks must be
 * registered before their requests go out.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.smartapp.home.lock.util.LockHelp;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.UserCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 添加开锁用户
 */
public class LockOpenKeyUserAdd extends BaseActivity implements HttpCallbackHelp.HttpCallbackServicesAddOrUpdateItemOwnUser, HttpCallbackHelp.HttpCallbackServicesReportPrivateItemData {
    @BindView(R.id.title_searchHint)
    TextView titleSearchHint;
    @BindView(R.id.title_searchBcak)
    ImageView titleSearchBcak;
    @BindView(R.id.title_searchTxt)
    TextView titleSearchTxt;
    @BindView(R.id.title_stytle_search)
    RelativeLayout titleStytleSearch;
    @BindView(R.id.et_lockKeyUserAdd_name)
    EditText etLockKeyUserAddName;
    @BindView(R.id.tv_lockKeyUserAdd_type)
    TextView tvLockKeyUserAddType;
    @BindView(R.id.rb_lockKeyUserAdd_yh)
    RadioButton rbLockKeyUserAddYh;
    @BindView(R.id.rb_lockKeyUserAdd_gly)
    RadioButton rbLockKeyUserAddGly;
    @BindView(R.id.rb_lockKeyUserAdd_lsfk)
    RadioButton rbLockKeyUserAddLsfk;
    @BindView(R.id.rg_lockKeyUserAdd)
    RadioGroup rgLockKeyUserAdd;
    @BindView(R.id.ll_lockKeyUserAdd_view)
    LinearLayout llLockKeyUserAddView;

    /**
     * Parsed from the "devId" intent extra in initData. It is used both as the target of the add
     * request and as the item id of the reported record.
     */
    private long devId;
    /**
     * Model type of the lock from the local table. It stays empty when no row exists, in which
     * case none of the hiding checks match and the type chooser is shown.
     */
    private String lockType = "";
    /**
     * Passed as the user type in the add request: 0 for the first two buttons and 1 for the third.
     * It starts at 0 to match the button checked in initViewData.
     */
    private int uset_type = 0;
    /**
     * Filled from the text box on save and reused later in the description of the reported record,
     * so it must still hold the saved name when the add callback arrives.
     */
    private String name = "";


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_text);
        setContentLayout(R.layout.activity_lock_open_key_user_add);
        loadView();

        // Registers for the add-or-update result once per creation. The report callback is
        // registered separately in onResume.
        HttpCallbackHelp.getInstance().registHttpCallbackServicesAddOrUpdateItemOwnUser(this);
    }

    @Override
    protected void initData() {
        // Long.parseLong throws NumberFormatException when the extra is missing or not a number,
        // so the launching screen must always supply a numeric string.
        devId = Long.parseLong(getIntent().getStringExtra("devId"));
        ObjLock objLock = SQLiteHelpers.getObjLockForDevid(mContext, devId + "");
        if (objLock != null) {
            lockType = objLock.getModel_type();
        }
    }

    @Override
    protected void initViewData() {
        titleSearchHint.setText(getString(R.string.lock_addUser));
        titleSearchHint.setTextColor(AppHolder.getColor(com.horcrux.svg.R.color.black));
        titleStytleSearch.setBackgroundColor(AppHolder.getColor(com.horcrux.svg.R.color.white));

        titleSearchTxt.setText(R.string.ml_save);
        titleSearchTxt.setTextColor(AppHolder.getColor(R.color.c3fa1ed));

        // Checking the first button and writing its label sets the starting state by hand,
        // matching the default uset_type of 0.
        rbLockKeyUserAddYh.setChecked(true);
        tvLockKeyUserAddType.setText(getString(R.string.lock_addUserTypeHint) + getString(R.string.lock_userType_pt));
        // Model types "1", "2", "3" and "10" hide the whole chooser, so users of those locks are
        // added with uset_type 0, since the buttons cannot be pressed.
        if (lockType.equals("1") || lockType.equals("2") || lockType.equals("3") || lockType.equals("10")) {
            // 这些锁型号不显示用户类型选择
            llLockKeyUserAddView.setVisibility(View.GONE);
        } else {
            llLockKeyUserAddView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initOnClick() {
        titleSearchBcak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        rgLockKeyUserAdd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a label and a type code: the first two buttons give 0
                // and the third gives 1. Each label is the common hint text followed by the type
                // name.
                switch (checkedId) {
                    case R.id.rb_lockKeyUserAdd_yh:
                        uset_type = 0;
                        tvLockKeyUserAddType.setText(getString(R.string.lock_addUserTypeHint) + getString(R.string.lock_userType_pt));
                        break;
                    case R.id.rb_lockKeyUserAdd_gly:
                        uset_type = 0;
                        tvLockKeyUserAddType.setText(getString(R.string.lock_addUserTypeHint) + getString(R.string.lock_addUserType_gly));
                        break;
                    case R.id.rb_lockKeyUserAdd_lsfk:
                        uset_type = 1;
                        tvLockKeyUserAddType.setText(getString(R.string.lock_addUserTypeHint) + getString(R.string.lock_userType_ls));
                        break;
                    default:
                        break;
                }
            }
        });
        titleSearchTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in order. An empty name shows a prompt, then a name for which
                // HelpUtils.limitInputLength with 6 returns false shows the six-character hint.
                // Only a name that passes both checks is sent.
                name = etLockKeyUserAddName.getText().toString();
                if (StringUtils.isNoString(name)) {
                    showToastB(R.string.pleace_input_userName);
                    return;
                }
                // 名称长度限制
                if (!HelpUtils.limitInputLength(name, 6)) {
                    showToastB(R.string.hint_input_six);
                    return;
                }
                requestServicesAddOrUpdateItemOwnUser();
            }
        });
        etLockKeyUserAddName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit, so the box is checked against the limit of 12 while typing,
                // separately from the save-time check with 6.
                HelpUtils.checkName(etLockKeyUserAddName, 12);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again each time the screen resumes, which is before any save can be pressed.
        HttpCallbackHelp.getInstance().registHttpCallbackServicesReportPrivateItemData(this);
    }


    /*****************************************************************
     * HttpCallback
     ****************************************************************/
    @Override
    public void onServicesAddOrUpdateItemOwnUser(int err_code, CommunityDouItemEntity data) {
        LogUtils.d(TAG + "回调--添加开门用户信息", "    arg1=" + err_code + "    arg2=" + data);
        dismissDoingDialog();
        // Only a zero code leads to the record report; any other code goes to getErrorMessage and
        // the screen stays open. Example: adding "Ann" succeeds, so the description becomes the
        // lockEventDesc7 text followed by "(Ann)", with record type "21" and key "1099".
        if (err_code == 0) {
            requestServicesReportPrivateItemData(getString(R.string.lockEventDesc7) + "(" + name + ")", "21", "1099");
        } else {
            getErrorMessage(err_code);
        }
    }

    /**
     * 添加开门用户
     */
    private void requestServicesAddOrUpdateItemOwnUser() {
        LogUtils.d(TAG + "请求--修改开门用户信息", "    name=" + name + "    uset_type=" + uset_type + "   devId=" + devId);
        // Sends devId, the name and uset_type; every other argument is fixed for each new user
        // added from this screen.
        MiLinkSuperApi.requestServicesAddOrUpdateItemOwnUser(devId, 0, name,
                "", "", "", 1, uset_type, "", "", "", 2);
    }

    /**
     * 上报锁消息记录到云端
     */
    private void requestServicesReportPrivateItemData(String desc, String recordType, String key) {
        LogUtils.d(TAG + "请求--上报锁消息记录到云端", "desc=" + desc + "   recordType=" + recordType + "   key=" + key);
        // Builds a one-element list holding the current time stamp, the description, the record
        // type, the key, a fixed value "1" and devId as the item id.
        List<CommunityUserPrivateServiceDataEntity> list = new ArrayList<>();
        CommunityUserPrivateServiceDataEntity pe = new CommunityUserPrivateServiceDataEntity();
        pe.setTime(TimeUtils.getNowStamp() + "");
        pe.setDescribe(desc);
        pe.setRecord_type(recordType);
        pe.setKey(key);
        pe.setValue("1");
        pe.setItem_id(devId + "");
        list.add(pe);
        MiLinkSuperApi.requestServicesQueryPrivateItemData(list);
    }

    @Override
    public void onServicesReportPrivateItemData(int err_code, List<CommunityUserPrivateServiceDataEntity> list) {
        // When the report fails, each returned entity is converted into a local ObjLockRecord
        // under the current user name and saved in one batch, so the record is kept on the device.
        // This path expects list to be non-null.
        if (err_code != 0) {
            // 上报失败，保存未上报的消息记录
            ArrayList<ObjLockRecord> records = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                records.add(LockHelp.changeToLockRecord(list.get(i), UserCache.getUserName()));
                LogUtils.d(TAG + "保存未上报", "time==" + list.get(i).getTime() + "==value==" + list.get(i).getValue());
            }
            // 批量插入用户开关记录
            SQLiteHelpers.insertOrUpdateLockRecord(mContext, records);
        }
        // Runs whether or not the report succeeded, so once the user was added the success toast
        // always shows, result code 10005 goes back to the launching screen, and this screen
        // closes.
        ToastUtils.showHintInBottomLong(mContext, getString(R.string.doingSuccess));
        setResult(10005);
        finish();

    }

}
