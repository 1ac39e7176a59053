/*
 * Wires the payment result activity to its views. A constructor finds each required view in the
 * window's decor view or in a given root, casts it into the activity's field, and gives the three
 * buttons debounced click listeners that all call onViewClicked. The button references are kept so
 * that unbind can null the activity's fields and detach those listeners.
 */
package com.smarthome.mili.mihome.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Holds but3, while the next two fields hold but1 and but2, so that unbind can remove their
   * click listeners.
   */
  private View view2131362175;

  private View view2131362173;

  private View view2131362174;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Searches the whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, using the given
    // description in its message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.hint1 = Utils.findRequiredViewAsType(source, R.id.hint1, "field 'hint1'", TextView.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint2, "field 'hint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but3, "field 'but3' and method 'onViewClicked'");
    target.but3 = Utils.castView(view, R.id.but3, "field 'but3'", Button.class);
    view2131362175 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'onViewClicked'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'onViewClicked'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    view2131362174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.hint1 = null;
    target.hint2 = null;
    target.but3 = null;
    target.but1 = null;
    target.but2 = null;
    target.layout = null;

    // Detaching the listeners stops a later click from reaching the released activity.
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
    view2131362174.setOnClickListener(null);
    view2131362174 = null;
  }
}
