/*
 * Connects SelectLanguageActivity's annotated fields and click handler to the views of its layout.
 * The one-argument constructor searches under the window's decor view. The two-argument one finds
 * each required view by id and casts it to the field type. It also gives the back and save views a
 * DebouncingOnClickListener that forwards to onViewClicked. Those two views are kept in their own
 * fields so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  private SelectLanguageActivity target;

  private View ivTwoSelectBackView;
  private View tvTwoSelectSaveView;

  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageActivity_ViewBinding(final SelectLanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw, quoting this description string, if the id is missing
    // or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_two_select_back, "field 'ivTwoSelectBack' and method 'onViewClicked'");
    target.ivTwoSelectBack = Utils.castView(view, R.id.iv_two_select_back, "field 'ivTwoSelectBack'", ImageView.class);
    ivTwoSelectBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwoSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_select_title, "field 'tvTwoSelectTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_two_select_save, "field 'tvTwoSelectSave' and method 'onViewClicked'");
    target.tvTwoSelectSave = Utils.castView(view, R.id.tv_two_select_save, "field 'tvTwoSelectSave'", TextView.class);
    tvTwoSelectSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvSelectLanguage = Utils.findRequiredViewAsType(source, R.id.lv_select_language, "field 'lvSelectLanguage'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // Bindings can be cleared only once; a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTwoSelectBack = null;
    target.tvTwoSelectTitle = null;
    target.tvTwoSelectSave = null;
    target.lvSelectLanguage = null;

    ivTwoSelectBackView.setOnClickListener(null);
    ivTwoSelectBackView = null;
    tvTwoSelectSaveView.setOnClickListener(null);
    tvTwoSelectSaveView = null;
  }
}
