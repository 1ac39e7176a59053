/*
 * Connects TySpeechHintAdapter.ViewHolder's tvSpeechHint field to the row's view when
 * ButterKnife.bind runs, and clears that field again in unbind.
 */
package com.pritatec.smartapp.home.tuya.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class TySpeechHintAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TySpeechHintAdapter.ViewHolder target;

  public TySpeechHintAdapter$ViewHolder_ViewBinding(TySpeechHintAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the row has no tvSpeechHint view or that view is not a TextView.
    target.tvSpeechHint = Utils.findRequiredViewAsType(source, R.id.tvSpeechHint, "field 'tvSpeechHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TySpeechHintAdapter.ViewHolder target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeechHint = null;
  }
}
