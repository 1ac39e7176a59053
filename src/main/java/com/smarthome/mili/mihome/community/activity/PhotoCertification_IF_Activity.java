/*
 * Shows a resident's face photo for a community room, shows its registration state, and lets the
 * user retake, delete or submit it. A caller opens it through one of two launchers: one passes a
 * local file path for a fresh photo, the other a remote image URL plus a registration state.
 * initData reads these extras, registers the activity as the HttpCallbackHelp community listener,
 * and fills in the image and state text. Clicks send delete or register requests through
 * MiLinkSuperApi, and the replies arrive later through the callback methods below.
 */
package com.smarthome.mili.mihome.community.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.ImageLoadUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.List;

public class PhotoCertification_IF_Activity extends BaseActivity implements HttpCallbackHelp.HttpCallbackCommunityResult {


    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.tv_photo_again)
    TextView tvPhotoAgain;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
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
    @BindView(R.id.tv_add_id_face)
    TextView tvAddIdFace;

    /**
     * Room identifiers read from the launch intent and passed unchanged to every delete and
     * register request.
     */
    private String communityId;
    private String roomId;
    private String proprietorId;

    /**
     * Passes a local file path under "imgUrl" and no state, so face_reg reads as -1 and the state
     * text takes the default branch.
     */
    public static void startPhotoCertificationInFu(Activity mContext, String path, String communityId, String roomId, String proprietorId) {
        Intent intent = new Intent(mContext, PhotoCertification_IF_Activity.class);
        intent.putExtra("imgUrl", path);
        intent.putExtra("communityId", communityId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("proprietorId", proprietorId);
        mContext.startActivity(intent);
    }

    /**
     * Passes a remote image URL under "imgNetUrl", so urlpath stays null and submitting is refused
     * until a new photo is taken.
     */
    public static void startPhotoCertificationInFu(Activity mContext, String path, String communityId, String roomId, String proprietorId, Integer face_reg) {
        Intent intent = new Intent(mContext, PhotoCertification_IF_Activity.class);
        intent.putExtra("imgNetUrl", path);
        intent.putExtra("communityId", communityId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("proprietorId", proprietorId);
        intent.putExtra("face_reg", face_reg);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_photo_certification__info);
        loadView();
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        // Registers this activity so that the results of the requests sent from the click handler
        // are delivered to its callback methods.
        HttpCallbackHelp.getInstance().setHttpCallbackCommunityResult(this);
        communityId = getIntent().getStringExtra("communityId");
        roomId = getIntent().getStringExtra("roomId");
        proprietorId = getIntent().getStringExtra("proprietorId");
        titleItiText.setText(getString(R.string.photo_renzheng_info));
        // Only the local path is kept, because it is what the register request sends; the remote
        // URL is only displayed.
        urlpath = getIntent().getStringExtra("imgUrl");
        String path = getIntent().getStringExtra("imgNetUrl");
        // An empty remote URL means the first launcher was used, so the local file is decoded
        // directly; otherwise the image loader fetches the URL.
        if (TextUtils.isEmpty(path)) {
            Bitmap bitmap = BitmapFactory.decodeFile(urlpath);
            imgPhoto.setImageBitmap(bitmap);
        } else {
            ImageLoadUtils.loadImage(mContext, path, imgPhoto);
        }
        // Defaults to -1 when no state was passed. State 0 also marks the delete button not
        // clickable, and it makes the retake and submit clicks show hints; 1, 2 and any other
        // value only change the text.
        face_reg = getIntent().getIntExtra("face_reg", -1);
        if (face_reg == 0) {
            state.setText(getString(R.string.register_going));
            tvDelete.setClickable(false);
        } else if (face_reg == 1) {
            state.setText(getString(R.string.register_win));
        } else if (face_reg == 2) {
            state.setText(getString(R.string.register_failure));
        } else {
            state.setText(getString(R.string.register_nothing));
        }
    }

    @Override
    protected void initViewData() {

    }

    @OnClick({R.id.title_iti_back_img, R.id.tv_photo_again, R.id.tv_delete, R.id.tv_add_id_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.tv_photo_again:
                if (face_reg == 0) {
                    showToastB(getString(R.string.hint_zhuce_today));
                } else {
                    takePhoto(3);
                }
                break;
            case R.id.tv_delete:
                // The request is sent only after the user confirms the dialog, and its result
                // arrives in onCommunityDeleteRoomPersonPhoto.
                DialogUtils.showNormalDialog(mContext, getString(R.string.deleteFace), getString(R.string.queRen), v -> {
                    MiLinkSuperApi.requestCommunityDeleteRoomPersonPhoto(communityId, roomId, proprietorId, "2");
                    DialogUtils.dismissNormalDialog();
                });
                break;
            case R.id.tv_add_id_face:
                if (face_reg == 0) {
                    showToastB(getString(R.string.if_not_up_face));
                } else {
                    // urlpath holds a path only after the first launcher or an accepted camera
                    // result, so a screen opened with a remote URL stops here with a hint.
                    if (TextUtils.isEmpty(urlpath)) {
                        showToastB(getString(R.string.home_face_path_not_null));
                    } else {
                        // The progress dialog stays up until onCommunityRegisterRoomPersonFace
                        // dismisses it.
                        showDoingDialog(getString(R.string.doingSubmit), true);
                        MiLinkSuperApi.requestCommunityRegisterRoomPersonFace(communityId, roomId, proprietorId, urlpath);
                    }
                }
                break;
        }
    }

    /**
     * Opens the certificate camera only when requestPermission reports the camera permission as
     * granted.
     */
    private void takePhoto(int type) {
        if (requestPermission(Manifest.permission.CAMERA, getString(R.string.permiss_hint_XJ_upData))) {
            CameraActivity.openCertificateCamera(this, type);
        }
    }

    /**
     * Path of the photo to submit, replaced by each accepted camera result; face_reg holds the
     * registration state from the intent, -1 when it is absent.
     */
    private String urlpath;
    private int face_reg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only request code 19 with result code 20. An empty returned path still
        // overwrites urlpath but leaves the preview unchanged.
        switch (requestCode) {
            case CameraActivity.REQUEST_CODE:
                if (resultCode == CameraActivity.RESULT_CODE_FRONT) {
                    urlpath = CameraActivity.getResult(intent);
                    if (!TextUtils.isEmpty(urlpath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(urlpath);
                        imgPhoto.setImageBitmap(bitmap);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommunityQueryRoomPerson(int arg1, List<CommunityRoomInfoEntity> entityList) {

    }

    @Override
    public void onCommunityRegisterRoomPerson(int arg1) {

    }

    @Override
    public void onCommunityRegisterRoomPersonFace(int code) {
        LogUtils.d(TAG + "添加人脸头像认证", "arg1==" + code);
        dismissDoingDialog();
        // Code 0 means success and closes the screen; any other code goes to getErrorMessage.
        if (code == 0) {
            finish();
        } else {
            getErrorMessage(code);
        }
    }

    @Override
    public void onCommunityDeleteRoomPersonPhoto(int code) {
        // Handled the same way as registration, but there is no progress dialog to dismiss here.
        if (code == 0) {
            finish();
        } else {
            getErrorMessage(code);
        }
    }


}
