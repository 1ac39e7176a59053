/*
 * Binds the feedback screen's two text inputs and two clickable views onto
 * CustomerFeedbackActivity from a root view. It sends the back and commit clicks to the activity's
 * handlers through debouncing listeners that drop rapid repeated clicks. The clickable views are
 * kept in fields so that unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.smarthome.mili.mihome.family.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class CustomerFeedbackActivity_ViewBinding implements Unbinder {
  private CustomerFeedbackActivity target;

  private View view7f080412;

  private View view7f0801a6;

  public CustomerFeedbackActivity_ViewBinding(CustomerFeedbackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerFeedbackActivity_ViewBinding(final CustomerFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText, and names the field in its message.
    target.etFeedbackMessage = Utils.findRequiredViewAsType(source, R.id.et_feedback_message, "field 'etFeedbackMessage'", EditText.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back handler receives the clicked view, while the commit handler below takes no
        // argument.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_feedback, "method 'onCommitFeedbackClick'");
    view7f080412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitFeedbackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomerFeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFeedbackMessage = null;
    target.etContactInformation = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // view fields are nulled.
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f080412.setOnClickListener(null);
    view7f080412 = null;
  }
}
