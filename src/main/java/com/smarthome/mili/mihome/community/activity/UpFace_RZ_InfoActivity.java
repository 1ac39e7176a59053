/*
 * Collects a resident's name, sex, phone, ID card number, household role and two camera images,
 * then submits them with MiLinkSuperApi.requestCommunityRegisterRoomPerson for one community room.
 * initData registers this activity as the community result callback and builds the role menu from
 * string resources and the room menu from the local SQLite community tables. onViewClicked drives
 * photo capture, the selection dialogs and submission. onActivityResult stores the returned image
 * paths in positive_path and back_path. The answer arrives in onCommunityRegisterRoomPerson, which
 * opens UpIdWinActivity on code 0 and finishes, or passes any other code to getErrorMessage.
 */
package com.smarthome.mili.mihome.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.fragment.BottomListMenuDialog;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.AccountValidatorUtil;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements HttpCallbackCommunityResult so the shared HttpCallbackHelp instance can deliver
 * community request results here; of those callbacks, only the register-person one has a body.
 */
public class UpFace_RZ_InfoActivity extends BaseActivity implements HttpCallbackHelp.HttpCallbackCommunityResult {

    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.img_id_face)
    ImageView imgIdFace;
    @BindView(R.id.up_id_face)
    TextView upIdFace;
    @BindView(R.id.tv_add_id_face)
    TextView tvAddIdFace;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.img_id_face_1)
    ImageView imgIdFace1;
    @BindView(R.id.up_id_face_1)
    TextView upIdFace1;
    @BindView(R.id.tv_home_role)
    TextView tvHomeRole;
    @BindView(R.id.tv_xiaoqu_role)
    TextView tvXiaoquRole;
    @BindView(R.id.tv_fangwu_role)
    TextView tvFangwuRole;
    @BindView(R.id.edt_id_card_number)
    EditText edtIdCardNumber;
    @BindView(R.id.rb_sex_nan)
    RadioButton rbSexNan;
    @BindView(R.id.rb_sex_nv)
    RadioButton rbSexNv;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    private String homeRole;
    /**
     * Role labels in menu order; the role dialog reports an index into this array, and person_role
     * is that index plus one.
     */
    private String[] nameList;
    /**
     * Role menu rows, each a map with "name" (the label) and "select" (a Boolean, true only for
     * the first row), the shape DialogUtils.showQrListSelectDialog1 is given.
     */
    private List<HashMap<String, Object>> listMenuMap = new ArrayList<>();//住户身份
    /**
     * Communities read from SQLite in initXiaoQuMenuData; the community dialog indexes into this
     * list by the tapped position.
     */
    private List<ObjCommunityListEntity> listCommunity;//小区列表
    private List<ObjCommunityRoomEntity> roomEntityList;//房间列表
    private List<HashMap<String, Object>> xiaoQulistMenuMap = new ArrayList<>();
    /**
     * One row per room across all communities, labelled community name + "-" + room name, filled
     * in the same loop and order as fangWulist so a menu position maps to that room's IDs.
     */
    private List<HashMap<String, Object>> fangWulistMenuMap = new ArrayList<>();//小区房间列表
    private BottomListMenuDialog dialogFr;
    private String sex;
    private ObjCommunityListEntity communityListEntity;
    private ObjCommunityRoomEntity roomEntity;
    /**
     * Entry k holds community_id + "-" + room_id for menu row k, split on "-" and parsed with
     * Long.valueOf at submit time; community 12 with room 305 is stored as "12-305".
     */
    private List<String> fangWulist = new ArrayList<>();
    /**
     * Image paths returned by CameraActivity; both must be non-empty before the submit branch will
     * send anything.
     */
    private String positive_path;
    private String back_path;
    /**
     * Role number sent with the request, set to dialog position + 1; it stays 0 until a role row
     * is tapped.
     */
    private int person_role;

    /**
     * Plain launch with no extras; everything the screen needs comes from the local database and
     * user input.
     */
    public static void startUpFace_RZ_Info(Activity activity) {
        Intent intent = new Intent(activity, UpFace_RZ_InfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initWindowBar();
    }

    @Override
    public void initView(Bundle bundle) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_up_face__rz__info);
        loadView();
    }


    @Override
    protected void initData() {
        // Makes this activity the receiver of community results, so the registration answer
        // reaches onCommunityRegisterRoomPerson below.
        HttpCallbackHelp.getInstance().setHttpCallbackCommunityResult(this);
        titleItiText.setText(getString(R.string.id_card_renzheng));
        initXiaoQuMenuData();
        initMenuData();
    }

    /**
     * Flattens every community's rooms into one room menu: the outer loop walks communities, the
     * inner loop that community's rooms from SQLite, so rows run in community order, then room
     * order. Only the first room overall (i == 0 and j == 0) starts selected; a community with no
     * rooms adds no rows, so if the first community has none, no row is preselected.
     */
    private void initXiaoQuMenuData() {
        fangWulistMenuMap.clear();
        listCommunity = SQLiteHelpers.getIsCommunityListAll(mContext);
        roomEntityList = new ArrayList<>();
        for (int i = 0; i < listCommunity.size(); i++) {
            ObjCommunityListEntity entity = listCommunity.get(i);
            HashMap<String, Object> communityMap = new HashMap<>();
            communityMap.put("name", entity.getCommunity_name());
            communityMap.put("select", i == 0);
            xiaoQulistMenuMap.add(communityMap);
            List<ObjCommunityRoomEntity> communityRoomEntities = SQLiteHelpers.getCommunityRoomEntityAll(mContext, entity.getCommunity_id() + "");
            for (int j = 0; j < communityRoomEntities.size(); j++) {
                HashMap<String, Object> xiaoQulistMMap = new HashMap<>();
                xiaoQulistMMap.put("name", entity.getCommunity_name() + "-" + communityRoomEntities.get(j).getRoom_name());
                if (j == 0 && i == 0) {
                    xiaoQulistMMap.put("select", true);/// s=true 选中
                } else {
                    xiaoQulistMMap.put("select", false);
                }
                ObjCommunityRoomEntity roomEntity = communityRoomEntities.get(j);
                // IDs rather than names are stored so the submit step can parse them back into the
                // long values the request takes.
                fangWulist.add(entity.getCommunity_id() + "-" + roomEntity.getRoom_id());//里面存的是ID
                roomEntityList.add(roomEntity);
                fangWulistMenuMap.add(xiaoQulistMMap);
            }
        }
    }

    @Override
    protected void initViewData() {

        // sex stays null until a radio button is tapped, which is what the submit check on sex
        // relies on; "1" and "2" are the values sent in the request.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_sex_nan:
                        sex = "1";
                        break;
                    case R.id.rb_sex_nv:
                        sex = "2";
                        break;
                }
            }
        });
    }

    /**
     * Builds five role rows from string resources; array order fixes the person_role numbers, so
     * the first label is sent as 1 and the fifth as 5, and reordering entries changes what the
     * request carries.
     */
    private void initMenuData() {
        nameList = new String[]{
                getString(R.string.fuqi),
                getString(R.string.zinv),
                getString(R.string.fumu),
                getString(R.string.lianmingyezhu)
                , getString(R.string.qita)};
        for (int i = 0; i < nameList.length; i++) {
            HashMap<String, Object> listMap = new HashMap<>();
            listMap.put("name", nameList[i]);
            if (i == 0) {
                listMap.put("select", true);/// s=true 选中
            } else {
                listMap.put("select", false);
            }
            listMenuMap.add(listMap);
        }
    }

    @Override
    public void onCommunityRegisterRoomPersonFace(int code) {

    }

    /**
     * One handler for every bound clickable view, dispatched on view id. The submit branch checks
     * fields in a fixed order and stops at the first failure with a toast, then picks the room:
     * with more than one room the user chooses from a bottom menu, with exactly one it is used
     * directly, and with none nothing is sent.
     */
    @OnClick({R.id.img_id_face, R.id.img_id_face_1
            , R.id.title_iti_back_img, R.id.tv_add_id_face
            , R.id.tv_fangwu_role, R.id.tv_home_role,
            R.id.tv_xiaoqu_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_id_face:
                // The two image slots open the camera with different type values; the captured
                // path comes back through onActivityResult.
                takePhoto(1);
                break;
            case R.id.img_id_face_1:
                takePhoto(4);
                break;
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.tv_add_id_face:
                if (TextUtils.isEmpty(edtUserName.getText().toString())) {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.name_not_null));
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.home_sex_not_null));
                    return;
                }
                // Phone must be non-empty and accepted by AccountValidatorUtil.isMobile; otherwise
                // a toast is shown and submission stops.
                if (!TextUtils.isEmpty(edtPhone.getText().toString()) && AccountValidatorUtil.isMobile(edtPhone.getText().toString())) {
                } else {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.phone_not_null));
                    return;
                }
                // ID card number must be non-empty and accepted by AccountValidatorUtil.isIDCard.
                if (!TextUtils.isEmpty(edtIdCardNumber.getText().toString()) && AccountValidatorUtil.isIDCard(edtIdCardNumber.getText().toString())) {
                } else {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.home_id_card_not_null));
                    return;
                }
                // Checks the shown role label, which the role dialog writes when a tapped row is
                // confirmed.
                if (TextUtils.isEmpty(tvHomeRole.getText().toString())) {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.home_role_not_null));
                    return;
                }
                // Both images must have come back from the camera, in either order, before
                // submitting.
                if (TextUtils.isEmpty(positive_path)) {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.home_positive_path_not_null));
                    return;
                }
                if (TextUtils.isEmpty(back_path)) {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.home_back_path_not_null));
                    return;
                }
                // With several rooms the user picks one; the dialog position indexes fangWulist
                // because both lists were filled row for row.
                if (fangWulist.size() > 1) {
                    dialogFr = new BottomListMenuDialog();
                    dialogFr.setData(UpFace_RZ_InfoActivity.this, fangWulistMenuMap, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                            // Example: "12-305" splits into "12" and "305", giving communityId 12
                            // and roomId 305; Long.valueOf throws NumberFormatException if either
                            // part is not a number.
                            String[] split = fangWulist.get(pos).split("-");
                            long communityId = Long.valueOf(split[0]);
                            long roomId = Long.valueOf(split[1]);

                            // In this path the name goes through StringUtils.toUtf8, while the
                            // single-room path below sends the raw text.
                            String userName = StringUtils.toUtf8(edtUserName.getText().toString());
                            String phone = edtPhone.getText().toString();
                            String id_card = edtIdCardNumber.getText().toString();

                            // The progress dialog opened here is closed by dismissDoingDialog when
                            // onCommunityRegisterRoomPerson runs.
                            showDoingDialog(getString(R.string.doingSubmit), true);
                            MiLinkSuperApi.requestCommunityRegisterRoomPerson(communityId, roomId,
                                    ""
                                    , person_role
                                    , userName,
                                    phone,
                                    sex,
                                    "111", id_card,
                                    positive_path,
                                    back_path
                            );
                            DialogUtils.dismissNormalDialog();
                            dialogFr.dismiss();
                        }
                    });
                    // "BDF" is the tag under which the dialog fragment is added to the fragment
                    // manager.
                    dialogFr.show(getSupportFragmentManager(), "BDF");
                } else if (fangWulist.isEmpty()) {
                    return;
                } else {
                    // Exactly one room: it is used without asking, so the stored entry at index 0
                    // is parsed the same way as a picked one.
                    String[] split = fangWulist.get(0).split("-");
                    long communityId = Long.valueOf(split[0]);
                    long roomId = Long.valueOf(split[1]);

                    String userName = edtUserName.getText().toString();
                    String phone = edtPhone.getText().toString();
                    String id_card = edtIdCardNumber.getText().toString();
                    showDoingDialog(getString(R.string.doingSubmit), true);

                    MiLinkSuperApi.requestCommunityRegisterRoomPerson(communityId, roomId,
                            ""
                            , person_role
                            , userName,
                            phone,
                            sex,
                            "111",
                            id_card,
                            positive_path,
                            back_path
                    );


                }
                break;
            case R.id.tv_home_role:
                // Role dialog over listMenuMap: onPosClick records the tapped row, onClick
                // confirms. The anonymous class has its own homeRole starting at null, so
                // confirming before any tap shows a hint and keeps the dialog open, and
                // person_role is set from the tapped row only on confirm.
                DialogUtils.showQrListSelectDialog1(mContext, getString(R.string.home_again_select), listMenuMap, new DialogUtils.OnClickListsner() {
                    String homeRole = null;
                    int role;

                    @Override
                    public void onPosClick(int position) {
                        // Position 0 becomes role 1, so tapping the third row sends person_role 3.
                        role = position + 1;
                        homeRole = nameList[position];
                    }

                    @Override
                    public void onClick() {
                        if (homeRole == null) {
                            showToastB(getString(R.string.pleaseSelect));
                        } else {
                            person_role = role;
                            tvHomeRole.setText(homeRole);
                            DialogUtils.dismissSelectTagDialog();
                        }
                    }
                });
                break;
            case R.id.tv_xiaoqu_role:
                // The tapped position indexes listCommunity; the picked community is kept in
                // communityListEntity and its name is shown on confirm.
                DialogUtils.showQrListSelectDialog1(mContext, getString(R.string.xiaoqu_select), xiaoQulistMenuMap, new DialogUtils.OnClickListsner() {
                    @Override
                    public void onPosClick(int position) {
                        communityListEntity = listCommunity.get(position);
                    }

                    @Override
                    public void onClick() {
                        if (communityListEntity != null) {
                            tvXiaoquRole.setText(communityListEntity.getCommunity_name());
                        }
                    }
                });
                break;
            case R.id.tv_fangwu_role:
                // The room dialog opens only once a community name is shown.
                if (TextUtils.isEmpty(tvXiaoquRole.getText().toString())) {
                    ToastUtils.showHintInContentlong(mContext, getString(R.string.xiaoqu_not_null));
                    return;
                }
                // Rows come from fangWulistMenuMap; a tapped position is looked up in
                // roomEntityList when that list is non-null, and the room name is shown on confirm
                // only if a room was found.
                DialogUtils.showQrListSelectDialog1(mContext, getString(R.string.fangwu_select), fangWulistMenuMap, new DialogUtils.OnClickListsner() {
                    @Override
                    public void onPosClick(int position) {
                        if (roomEntityList != null) {
                            roomEntity = roomEntityList.get(position);
                        }
                    }

                    @Override
                    public void onClick() {
                        if (roomEntity != null) {
                            tvFangwuRole.setText(roomEntity.getRoom_name());
                        }
                    }
                });
                break;
        }
    }

    /**
     * 去拍照
     */
    private void takePhoto(int type) {
        // The camera opens only when requestPermission returns true for CAMERA; otherwise this
        // click does nothing further.
        if (requestPermission(Manifest.permission.CAMERA, getString(R.string.permiss_hint_XJ_upData))) {
            CameraActivity.openCertificateCamera(this, type);
        }
    }


    @Override
    protected void initOnClick() {

    }

    /**
     * 拍照返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 19 with a non-empty path is handled; result code 20 fills imgIdFace
        // and positive_path, 21 fills imgIdFace1 and back_path, and any other code is ignored.
        if (requestCode == CameraActivity.REQUEST_CODE) {
            String result = CameraActivity.getResult(data);
            if (!TextUtils.isEmpty(result)) {
                if (resultCode == CameraActivity.RESULT_CODE_FRONT) {
                    imgIdFace.setImageBitmap(BitmapFactory.decodeFile(result));
                    upIdFace.setVisibility(View.INVISIBLE);
                    positive_path = result;
                } else if (resultCode == CameraActivity.RESULT_CODE_BACK) {
                    imgIdFace1.setImageBitmap(BitmapFactory.decodeFile(result));
                    // The first image is redrawn from positive_path as well whenever the second
                    // image arrives.
                    imgIdFace.setImageBitmap(BitmapFactory.decodeFile(positive_path));
                    upIdFace1.setVisibility(View.INVISIBLE);
                    back_path = result;
                }
            }
        }
    }

    //////////////////////  Community  Start    /////////////////////


    @Override
    public void onCommunityRegisterRoomPerson(int code) {
        LogUtils.d(TAG + "回调--添加身份认证", "arg1=" + code);
        dismissDoingDialog();
        // Code 0 opens UpIdWinActivity with 1 and the code and closes this form; any other code
        // goes to getErrorMessage and the form stays open with its input for another try.
        if (code == 0) {
            UpIdWinActivity.open(mActivity, 1, code);
            finish();
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onCommunityQueryRoomPerson(int code, List<CommunityRoomInfoEntity> roomInfoEntity) {

    }

    @Override
    public void onCommunityDeleteRoomPersonPhoto(int i) {

    }

    //////////////////////  Community End      /////////////////////

}
