/*
 * Binds the title TextView and the operators RecyclerView of SelectOperatorsActivity by id. Clicks
 * on iv_left go through a DebouncingOnClickListener to OnClick. iv_left has no field in the
 * activity, so it is kept in leftView only so that unbind can remove its listener.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SelectOperatorsActivity_ViewBinding implements Unbinder {
  private SelectOperatorsActivity target;

  private View leftView;

  public SelectOperatorsActivity_ViewBinding(SelectOperatorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectOperatorsActivity_ViewBinding(final SelectOperatorsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvOoperators = Utils.findRequiredViewAsType(source, R.id.rv_operators, "field 'mRvOoperators'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOperatorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvOoperators = null;

    // The activity's fields are cleared first and then the listener is detached; a repeated unbind
    // throws because target is already null.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
