/*
 * Fills and clears the fragment's four view fields for ButterKnife. The constructor looks each
 * view up by id in the inflated layout. unbind drops the references once and refuses a second
 * call.
 */
package com.pritatec.smartapp.home.envir.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class DetectorDataFragment_ViewBinding implements Unbinder {
  private DetectorDataFragment target;

  public DetectorDataFragment_ViewBinding(DetectorDataFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from the layout or the
    // view is not of the requested class.
    target.fragmentDetectorName = Utils.findRequiredViewAsType(source, R.id.fragment_detector_name, "field 'fragmentDetectorName'", TextView.class);
    target.fragmentDetectorNum = Utils.findRequiredViewAsType(source, R.id.fragment_detector_num, "field 'fragmentDetectorNum'", AppCompatTextView.class);
    target.fragmentDetectorSts = Utils.findRequiredViewAsType(source, R.id.fragment_detector_sts, "field 'fragmentDetectorSts'", TextView.class);
    target.fragmentDetectorImg = Utils.findRequiredViewAsType(source, R.id.fragment_detector_img, "field 'fragmentDetectorImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetectorDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind hits the null check and throws.
    this.target = null;

    target.fragmentDetectorName = null;
    target.fragmentDetectorNum = null;
    target.fragmentDetectorSts = null;
    target.fragmentDetectorImg = null;
  }
}
