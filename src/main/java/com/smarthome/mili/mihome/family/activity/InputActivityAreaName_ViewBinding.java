/*
 * Wires InputActivityAreaName's layout views to its fields by resource id and clears them again.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one searches any given root. Each lookup requires the view to exist with the stated type and
 * passes a field description for the error message. unbind drops the target before nulling the
 * fields, so a second call throws IllegalStateException instead of running twice.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.TagView.TagContainerLayout;

public class InputActivityAreaName_ViewBinding implements Unbinder {
  private InputActivityAreaName target;

  public InputActivityAreaName_ViewBinding(InputActivityAreaName target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputActivityAreaName_ViewBinding(InputActivityAreaName target, View source) {
    this.target = target;

    // Every id here must exist in the layout with a matching view type; otherwise
    // Utils.findRequiredViewAsType throws at bind time, naming the field given in the description
    // string.
    target.ivInputAreaNameBack = Utils.findRequiredViewAsType(source, R.id.iv_inputAreaName_back, "field 'ivInputAreaNameBack'", ImageView.class);
    target.tvInputAreaNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_inputAreaName_title, "field 'tvInputAreaNameTitle'", TextView.class);
    target.tvInputAreaNameSave = Utils.findRequiredViewAsType(source, R.id.tv_inputAreaName_save, "field 'tvInputAreaNameSave'", TextView.class);
    target.etInputAreaNameTxt = Utils.findRequiredViewAsType(source, R.id.et_inputAreaName_txt, "field 'etInputAreaNameTxt'", EditText.class);
    target.tclInputAreaNameListComm = Utils.findRequiredViewAsType(source, R.id.tcl_inputAreaName_listComm, "field 'tclInputAreaNameListComm'", TagContainerLayout.class);
    target.tclInputAreaNameListHistory = Utils.findRequiredViewAsType(source, R.id.tcl_inputAreaName_listHistory, "field 'tclInputAreaNameListHistory'", TagContainerLayout.class);
    target.ivInputAreaNameDelete = Utils.findRequiredViewAsType(source, R.id.iv_inputAreaName_delete, "field 'ivInputAreaNameDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    InputActivityAreaName target = this.target;
    // The target being null means unbind already ran; calling again is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInputAreaNameBack = null;
    target.tvInputAreaNameTitle = null;
    target.tvInputAreaNameSave = null;
    target.etInputAreaNameTxt = null;
    target.tclInputAreaNameListComm = null;
    target.tclInputAreaNameListHistory = null;
    target.ivInputAreaNameDelete = null;
  }
}
