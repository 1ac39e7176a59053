/*
 * Fills and clears the view fields of the news row ViewHolder. The constructor looks up each view
 * in source by its id and stores it on the target holder, and unbind later sets every field back
 * to null. Each lookup requires the view to exist with the given class. The quoted text names the
 * field in the exception raised when it does not.
 */
package com.smarthome.mili.mihome.family.adapte;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class Adapter_BQA_NewsFkjl$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_BQA_NewsFkjl.ViewHolder target;

  /**
   * Expects the row view inflated from item_comm_msg_layout, since every id below must be present
   * in it.
   */
  public Adapter_BQA_NewsFkjl$ViewHolder_ViewBinding(Adapter_BQA_NewsFkjl.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSumTime = Utils.findRequiredViewAsType(source, R.id.tv_sum_time, "field 'tvSumTime'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layouType = Utils.findRequiredViewAsType(source, R.id.layou_type, "field 'layouType'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTible = Utils.findRequiredViewAsType(source, R.id.tv_tible, "field 'tvTible'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.llNewsFkjlView = Utils.findRequiredViewAsType(source, R.id.ll_news_fkjl, "field 'llNewsFkjlView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Adapter_BQA_NewsFkjl.ViewHolder target = this.target;
    // Unbinding works only once: target is nulled before the fields, so a second call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSumTime = null;
    target.timeLayout = null;
    target.tvType = null;
    target.layouType = null;
    target.img = null;
    target.tvTible = null;
    target.tvTime = null;
    target.tvAlarmType = null;
    target.llNewsFkjlView = null;
  }
}
