/*
 * Binds UserCertificationActivity's annotated fields to views found under a root view. Taps on
 * both title_iti_back_img and tv_add are routed to onViewClicked(View), and the tapped view is
 * passed along so that method's switch on its id can tell the two apart. unbind() nulls every
 * field and detaches both listeners, which is why each clickable view is also kept in its own
 * field here.
 */
package com.smarthome.mili.mihome.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class UserCertificationActivity_ViewBinding implements Unbinder {
	private UserCertificationActivity target;

	/**
	 * One field per clickable view, kept only so unbind() can remove its listener.
	 */
	private View view7f0a0f04;
	private View view7f0a0f8b;

	public UserCertificationActivity_ViewBinding(UserCertificationActivity target) {
		// The window's decor view is used as the root, so the activity's layouts must already be
		// set before this runs; otherwise the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public UserCertificationActivity_ViewBinding(final UserCertificationActivity target, View source) {
		this.target = target;

		View view;
		target.titleItiText = Utils.findRequiredViewAsType(source, R.id.title_iti_text, "field 'titleItiText'", TextView.class);
		// Looked up once, then cast to ImageView for the field, stored for unbind, and given the
		// click listener.
		view = Utils.findRequiredView(source, R.id.title_iti_back_img, "field 'titleItiBackImg' and method 'onViewClicked'");
		target.titleItiBackImg = Utils.castView(view, R.id.title_iti_back_img, "field 'titleItiBackImg'", ImageView.class);
		view7f0a0f04 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the tapped view; its id chooses the branch in onViewClicked.
				target.onViewClicked(p0);
			}
		});
		target.titleItiImg = Utils.findRequiredViewAsType(source, R.id.title_iti_img, "field 'titleItiImg'", ImageView.class);
		target.titleImgLayout = Utils.findRequiredViewAsType(source, R.id.title_img_layout, "field 'titleImgLayout'", RelativeLayout.class);
		target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
		// Required: initData calls setLayoutManager and setAdapter on this RecyclerView.
		target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
		target.ivNoDeviceImg = Utils.findRequiredViewAsType(source, R.id.iv_noDevice_img, "field 'ivNoDeviceImg'", ImageView.class);
		target.tvNoDeviceHint = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint, "field 'tvNoDeviceHint'", TextView.class);
		target.tvNoDeviceHint2 = Utils.findRequiredViewAsType(source, R.id.tv_noDevice_hint2, "field 'tvNoDeviceHint2'", TextView.class);
		target.llNoDeviceView = Utils.findRequiredViewAsType(source, R.id.ll_noDevice_view, "field 'llNoDeviceView'", LinearLayout.class);
		// Handled like the back image, and it shares the same onViewClicked target.
		view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
		target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
		view7f0a0f8b = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		UserCertificationActivity target = this.target;
		// A second unbind() throws, because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleItiText = null;
		target.titleItiBackImg = null;
		target.titleItiImg = null;
		target.titleImgLayout = null;
		target.titleLayout = null;
		target.recyList = null;
		target.ivNoDeviceImg = null;
		target.tvNoDeviceHint = null;
		target.tvNoDeviceHint2 = null;
		target.llNoDeviceView = null;
		target.tvAdd = null;
		target.layout = null;

		// Clearing both listeners releases the anonymous listeners' references to the activity.
		view7f0a0f04.setOnClickListener(null);
		view7f0a0f04 = null;
		view7f0a0f8b.setOnClickListener(null);
		view7f0a0f8b = null;
	}
}
