/*
 * Connects UpIdWinActivity's annotated fields to views found under a root view and sends taps on
 * tv_back to onViewClicked(). unbind() reverses this by clearing every field and removing the
 * click listener. The clickable view is also held in its own field, so unbind can still reach it
 * after the target's fields are nulled.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class UpIdWinActivity_ViewBinding implements Unbinder {
	private UpIdWinActivity target;

	/**
	 * Held only so unbind() can detach the listener from this view.
	 */
	private View view7f0a0fd4;

	public UpIdWinActivity_ViewBinding(UpIdWinActivity target) {
		// The window's decor view is used as the root, so the activity's layouts must already be
		// set; otherwise the required lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	public UpIdWinActivity_ViewBinding(final UpIdWinActivity target, View source) {
		this.target = target;

		View view;
		target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
		target.titleItiBackImg = Utils.findRequiredViewAsType(source, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
		target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
		target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
		// Looked up once, then used for the field cast, the stored reference and the listener.
		view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
		target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
		view7f0a0fd4 = view;
		// The debouncing listener drops rapid repeat taps, so finish() is not triggered twice by a
		// double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
	}

	@Override
	public void unbind() {
		UpIdWinActivity target = this.target;
		// A second unbind() throws, because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleItiText = null;
		target.titleItiBackImg = null;
		target.titleItiImg = null;
		target.titleImgLayout = null;
		target.titleLayout = null;
		target.tvBack = null;
		target.tvState = null;
		target.tvHint = null;

		// Removing the listener drops the anonymous listener's reference to the activity.
		view7f0a0fd4.setOnClickListener(null);
		view7f0a0fd4 = null;
	}
}
