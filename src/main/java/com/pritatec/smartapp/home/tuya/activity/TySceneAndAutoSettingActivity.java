/*
 * Shows details for one scene, passed in the intent as a Serializable SceneBean, and lets the user
 * rename it, delete it, or mark it as a common scene. A rename goes through InputActivity and
 * comes back in onActivityResult, which hands the edited bean to SceneManager.modifyScene.
 * Deletion asks for confirmation, calls SceneManager.deleteScene and closes the screen on success.
 * The common flag is kept locally in TySceneDao, and each change is announced with a
 * TyDeviceChangeEvent. Users whose current-home role is 0 can neither rename nor delete.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.smartapp.home.db.dao.TySceneDao;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.sdk.FamilyManager;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.widget.utils.BuildConfigUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.activity.InputActivity;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingHomeScene;
import com.calverex.smart.home.sdk.bean.scene.SceneBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 涂鸦  情景和自动化设置页
 */
public class TySceneAndAutoSettingActivity extends BaseActivity {

  @BindView(R.id.title_normalHint)
  TextView titleNormalHint;
  @BindView(R.id.title_backBack)
  ImageView titleBackBack;
  @BindView(R.id.tv_scene_name)
  TextView tvSceneName;
  @BindView(R.id.img_scene_name)
  ImageView imgSceneName;
  @BindView(R.id.ll_scene_name)
  LinearLayout llSceneName;
  @BindView(R.id.img_common_scene)
  ImageView imgCommonScene;
  @BindView(R.id.ll_common_scene)
  ImageView llCommonScene;
  @BindView(R.id.tv_remove_scene)
  TextView tvRemoveScene;

  private SceneBean sceneBean;
  /**
   * Scene handle created from the scene id in initData. Both rename and delete pass it to
   * SceneManager.
   */
  private IThingHomeScene iTuyaHomeScene;

  /**
   * Mirrors whether TySceneDao holds this scene id. It is read at start and flipped by each tap on
   * the common icon.
   */
  private boolean isCollection = false;

  @Override
  public void initView(Bundle savedInstanceState) {
    setTitleLayout(R.layout.title_back_title);
    setContentLayout(R.layout.activity_ty_scene_and_auto_setting);
    loadView();
    initWindowBar();
  }


  @Override
  protected void initData() {
    // The scene extra must be present, because the next line dereferences it.
    sceneBean = (SceneBean) getIntent().getSerializableExtra("scene");
    iTuyaHomeScene = ThingHomeSdk.newSceneInstance(sceneBean.getId());
  }


  @Override
  protected void initViewData() {
    titleNormalHint.setText(getString(R.string.detial));
    tvSceneName.setText(sceneBean.getName());

    // A synchronous lookup of the id in local storage sets the icon's starting selected state.
    isCollection = TySceneDao.getInstance().queryOneSyn(sceneBean.getId());
    imgCommonScene.setSelected(isCollection);

    // For role 0 the name row is disabled, its arrow hidden and the delete button made invisible.
    if (FamilyManager.getInstance().getCurrentHome().getRole() == 0) {
      llSceneName.setEnabled(false);
      tvRemoveScene.setVisibility(View.INVISIBLE);
      imgSceneName.setVisibility(View.GONE);
    }
    if (BuildConfigUtils.isApp4()) {
      llCommonScene.setVisibility(View.GONE);
    }
  }

  @Override
  protected void initOnClick() {
    titleBackBack.setOnClickListener(view -> finish());
    llSceneName.setOnClickListener(view -> {
      // Renaming is offered only for a scene with at least one action. A scene with none, or with
      // a null action list, gets a toast instead.
      if (sceneBean != null && sceneBean.getActions() != null && sceneBean.getActions().size() > 0) {

        String strName = tvSceneName.getText().toString().trim();
        //【情景修改名称&保存&情景名字&908&默认的name】
        String data = getString(R.string.sceneModifyName) + "&" + getString(R.string.ml_save) + "&" + getString(R.string.sceneInputNamePlease) + "&908&" + strName;

        Intent intent = new Intent(mContext, InputActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("from", "");
        intent.putExtra("isTuya", true);
        // Here the request code is 907 and the expected result code 908, the reverse of the room
        // screen's pairing.
        startActivityForResult(intent, 907);
      } else {
        ToastUtils.showHintInBottomShot(mContext, getString(R.string.scene_no_device2));
      }
    });
    tvRemoveScene.setOnClickListener(view -> {
      showNormalDialog(getString(R.string.hintRemoveScene), getString(R.string.delete), view1 -> {
        dismissNormalDialog();
        showDoingDialog(getString(R.string.doingDelete), 5000);
        // Runs only after the user confirms in the dialog. iResultCallback dismisses the progress
        // dialog and closes the screen on success.
        SceneManager.getInstance().deleteScene(iTuyaHomeScene, sceneBean.getId(), iResultCallback);
      });
    });
    imgCommonScene.setOnClickListener(view -> {
      // Each tap toggles the flag. A stored scene is deleted from TySceneDao and the event carries
      // "不包含"; otherwise the scene is saved and the event carries "包含". The second argument is
      // true in both cases.
      if (isCollection) {
        TySceneDao.getInstance().deleteSceneData(sceneBean.getId());
        isCollection = false;
        EventBus.getDefault().post(new TyDeviceChangeEvent("不包含", true));
      } else {
        TySceneDao.getInstance().saveDeviceData(sceneBean.getId());
        isCollection = true;
        EventBus.getDefault().post(new TyDeviceChangeEvent("包含", true));
      }
      imgCommonScene.setSelected(isCollection);
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 907 && resultCode == 908) {
      Log.e(TAG, "onActivityResult: 修改情景名称");
      showDoingDialog(getString(R.string.doingLoding));
      // The name is written into sceneBean before the request; if modifyScene fails, the old
      // name is restored from the label. The label changes only in the success callback.
      sceneBean.setName(data.getStringExtra("data"));
      SceneManager.getInstance().modifyScene(iTuyaHomeScene, sceneBean, iTuyaResultCallback);
    }
  }

  IThingResultCallback<SceneBean> iTuyaResultCallback = new IThingResultCallback<SceneBean>() {
    @Override
    public void onError(String errorCode, String errorMessage) {
      dismissDoingDialog();
      sceneBean.setName(tvSceneName.getText().toString());
      ToastUtils.showHintInBottomShot(mContext, errorMessage);
      LogUtils.d("修改情景名称失败--->errorCode={},errorMessage={}", errorCode, errorMessage);
    }

    @Override
    public void onSuccess(SceneBean bean) {
      Log.e(TAG, "onSuccess: 修改情景名称成功");
      dismissDoingDialog();
      // The label takes its name from the bean the SDK returns, not from the local one.
      tvSceneName.setText(bean.getName());
    }
  };
  IResultCallback iResultCallback = new IResultCallback() {
    @Override
    public void onError(String code, String error) {
      // A failed delete is logged and shown to the user; the screen stays open.
      dismissDoingDialog();
      ToastUtils.showHintInBottomShot(mContext, error);
      LogUtils.d("删除场景失败--->code={},error={}", code, error);
    }

    @Override
    public void onSuccess() {
      dismissDoingDialog();
      ToastUtils.showHintInBottomShot(mContext, getString(R.string.deleteSuccess));
      finish();
    }
  };


  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
