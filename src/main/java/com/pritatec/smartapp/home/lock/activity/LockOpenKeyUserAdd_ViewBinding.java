/*
 * Binds the views of the add-user screen to the fields of a LockOpenKeyUserAdd activity, and later
 * clears them. The constructor looks up each view by id and casts it to the class of its field.
 * unbind releases the target and sets the same eleven fields to null. A binding can be released
 * once only.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockOpenKeyUserAdd_ViewBinding implements Unbinder {
  private LockOpenKeyUserAdd target;

  /**
   * Uses the window decor view, so the content layout must already be in the window when this
   * runs.
   */
  public LockOpenKeyUserAdd_ViewBinding(LockOpenKeyUserAdd target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a mismatched view class makes construction fail, and the quoted field text
   * identifies which field. The bindings cover the title bar, the name box, the type label, the
   * three type buttons, their group and the chooser container.
   */
  public LockOpenKeyUserAdd_ViewBinding(LockOpenKeyUserAdd target, View source) {
    this.target = target;

    target.titleSearchHint = Utils.findRequiredViewAsType(source, R.id.title_searchHint, "field 'titleSearchHint'", TextView.class);
    target.titleSearchBcak = Utils.findRequiredViewAsType(source, R.id.title_searchBcak, "field 'titleSearchBcak'", ImageView.class);
    target.titleSearchTxt = Utils.findRequiredViewAsType(source, R.id.title_searchTxt, "field 'titleSearchTxt'", TextView.class);
    target.titleStytleSearch = Utils.findRequiredViewAsType(source, R.id.title_stytle_search, "field 'titleStytleSearch'", RelativeLayout.class);
    target.etLockKeyUserAddName = Utils.findRequiredViewAsType(source, R.id.et_lockKeyUserAdd_name, "field 'etLockKeyUserAddName'", EditText.class);
    target.tvLockKeyUserAddType = Utils.findRequiredViewAsType(source, R.id.tv_lockKeyUserAdd_type, "field 'tvLockKeyUserAddType'", TextView.class);
    target.rbLockKeyUserAddYh = Utils.findRequiredViewAsType(source, R.id.rb_lockKeyUserAdd_yh, "field 'rbLockKeyUserAddYh'", RadioButton.class);
    target.rbLockKeyUserAddGly = Utils.findRequiredViewAsType(source, R.id.rb_lockKeyUserAdd_gly, "field 'rbLockKeyUserAddGly'", RadioButton.class);
    target.rbLockKeyUserAddLsfk = Utils.findRequiredViewAsType(source, R.id.rb_lockKeyUserAdd_lsfk, "field 'rbLockKeyUserAddLsfk'", RadioButton.class);
    target.rgLockKeyUserAdd = Utils.findRequiredViewAsType(source, R.id.rg_lockKeyUserAdd, "field 'rgLockKeyUserAdd'", RadioGroup.class);
    target.llLockKeyUserAddView = Utils.findRequiredViewAsType(source, R.id.ll_lockKeyUserAdd_view, "field 'llLockKeyUserAddView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LockOpenKeyUserAdd target = this.target;
    // A repeated unbind throws instead of passing quietly, since the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null exactly the fields set in the constructor. Keep both lists in step when a view
    // is added.
    target.titleSearchHint = null;
    target.titleSearchBcak = null;
    target.titleSearchTxt = null;
    target.titleStytleSearch = null;
    target.etLockKeyUserAddName = null;
    target.tvLockKeyUserAddType = null;
    target.rbLockKeyUserAddYh = null;
    target.rbLockKeyUserAddGly = null;
    target.rbLockKeyUserAddLsfk = null;
    target.rgLockKeyUserAdd = null;
    target.llLockKeyUserAddView = null;
  }
}
