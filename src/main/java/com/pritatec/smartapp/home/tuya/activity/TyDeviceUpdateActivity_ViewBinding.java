/*
 * A binder that looks up the device-update screen's views by resource id and stores them in the
 * activity's fields, then clears those fields on unbind. A constructor fills every field at once
 * from one root view, and unbind reverses this once, after which the binder cannot be used again.
 * The fields cover a title bar, two sets of update details (firmware info, file size and
 * description), two current/latest version rows, an OTA version line and an empty-state panel.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TyDeviceUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private TyDeviceUpdateActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's inflated window; call it only after the content layout has been set.
   */
  public TyDeviceUpdateActivity_ViewBinding(TyDeviceUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from source
   * or the view is not of the given class, and the quoted field name goes into that error. All ids
   * are resolved here, so a layout missing any one of them fails at binding time rather than at
   * first use.
   */
  public TyDeviceUpdateActivity_ViewBinding(TyDeviceUpdateActivity target, View source) {
    this.target = target;

    target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
    target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
    target.titleStytleNormal = Utils.findRequiredViewAsType(source, R.id.title_stytle_normal, "field 'titleStytleNormal'", RelativeLayout.class);
    target.tvStartUpdate = Utils.findRequiredViewAsType(source, R.id.tv_start_update, "field 'tvStartUpdate'", TextView.class);
    target.tvUpdateFirmwareInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_update_firmware_info1, "field 'tvUpdateFirmwareInfo1'", TextView.class);
    target.tvUpdateFileSize1 = Utils.findRequiredViewAsType(source, R.id.tv_update_file_size1, "field 'tvUpdateFileSize1'", TextView.class);
    target.tvUpdateDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_update_desc1, "field 'tvUpdateDesc1'", TextView.class);
    target.tvUpdateFirmwareInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_update_firmware_info2, "field 'tvUpdateFirmwareInfo2'", TextView.class);
    target.tvUpdateFileSize2 = Utils.findRequiredViewAsType(source, R.id.tv_update_file_size2, "field 'tvUpdateFileSize2'", TextView.class);
    target.tvUpdateDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_update_desc2, "field 'tvUpdateDesc2'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    // view1 is bound with findRequiredView, with no type check, so its field is a plain View and
    // any widget at that id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvFirmwareInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_firmware_info1, "field 'tvFirmwareInfo1'", TextView.class);
    target.tvFirmwareVersion1 = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version1, "field 'tvFirmwareVersion1'", TextView.class);
    target.tvFirmwareLatestVersion1 = Utils.findRequiredViewAsType(source, R.id.tv_firmware_latest_version1, "field 'tvFirmwareLatestVersion1'", TextView.class);
    target.tvFirmwareInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_firmware_info2, "field 'tvFirmwareInfo2'", TextView.class);
    target.tvFirmwareVersion2 = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version2, "field 'tvFirmwareVersion2'", TextView.class);
    target.tvFirmwareLatestVersion2 = Utils.findRequiredViewAsType(source, R.id.tv_firmware_latest_version2, "field 'tvFirmwareLatestVersion2'", TextView.class);
    target.rlUpdate = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    target.tvOtaVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_ota_version_info, "field 'tvOtaVersionInfo'", TextView.class);
    target.llNoUpdate = Utils.findRequiredViewAsType(source, R.id.ll_no_update, "field 'llNoUpdate'", LinearLayout.class);
    target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
    target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
    target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
    target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
  }

  /**
   * Drops the view references so the activity stops holding them after its views are gone; call it
   * at most once.
   */
  @Override
  public void unbind() {
    TyDeviceUpdateActivity target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared first, and the fields are then nulled through the
    // local copy.
    this.target = null;

    target.titleNormalHint = null;
    target.titleBackBack = null;
    target.titleStytleNormal = null;
    target.tvStartUpdate = null;
    target.tvUpdateFirmwareInfo1 = null;
    target.tvUpdateFileSize1 = null;
    target.tvUpdateDesc1 = null;
    target.tvUpdateFirmwareInfo2 = null;
    target.tvUpdateFileSize2 = null;
    target.tvUpdateDesc2 = null;
    target.llUpdate = null;
    target.view1 = null;
    target.tvFirmwareInfo1 = null;
    target.tvFirmwareVersion1 = null;
    target.tvFirmwareLatestVersion1 = null;
    target.tvFirmwareInfo2 = null;
    target.tvFirmwareVersion2 = null;
    target.tvFirmwareLatestVersion2 = null;
    target.rlUpdate = null;
    target.tvOtaVersionInfo = null;
    target.llNoUpdate = null;
    target.ivNoDeviceImg = null;
    target.tvNoDeviceHint = null;
    target.tvNoDeviceHint2 = null;
    target.llNoDeviceView = null;
  }
}
