/*
 * Connects the floor-heating study screen's views to the fields of a HomeFloorStudyActivity and
 * clears them later. The constructor finds each view by layout id under a root view and assigns it
 * to the matching activity field. unbind() nulls the same fields and releases the activity, and a
 * second call throws.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.view.MyTextViewForScale;

/**
 * The field list here must match the fields nulled in unbind().
 */
public class HomeFloorStudyActivity_ViewBinding implements Unbinder {
	/**
	 * Set for the binding's lifetime. Null after unbind(), which is how a repeat call is detected.
	 */
	private HomeFloorStudyActivity target;

	/**
	 * Searches the window's decor view, so the activity's layout must already be set or the
	 * required lookups throw.
	 */
	public HomeFloorStudyActivity_ViewBinding(HomeFloorStudyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * A missing id or a view of the wrong class throws, and the message names the quoted field.
	 * Fields assigned before the failure stay set.
	 */
	public HomeFloorStudyActivity_ViewBinding(HomeFloorStudyActivity target, View source) {
		this.target = target;

		target.ivFloorBack = Utils.findRequiredViewAsType(source, R.id.iv_floor_back, "field 'ivFloorBack'", ImageView.class);
		target.tvFloorTitle = Utils.findRequiredViewAsType(source, R.id.tv_floor_title, "field 'tvFloorTitle'", TextView.class);
		target.ivFloorMenu = Utils.findRequiredViewAsType(source, R.id.iv_floor_menu, "field 'ivFloorMenu'", ImageView.class);
		target.tvFloorHint = Utils.findRequiredViewAsType(source, R.id.tv_floor_hint, "field 'tvFloorHint'", TextView.class);
		target.ivFloorAutoIcon = Utils.findRequiredViewAsType(source, R.id.iv_floor_auto_icon, "field 'ivFloorAutoIcon'", ImageView.class);
		target.ivFloorHandIcon = Utils.findRequiredViewAsType(source, R.id.iv_floor_hand_icon, "field 'ivFloorHandIcon'", ImageView.class);
		// The digit images and their container reuse the air-control ids, so the floor layout must
		// contain them too.
		target.ivHomeAirControlNumLeft = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numLeft, "field 'ivHomeAirControlNumLeft'", ImageView.class);
		target.ivHomeAirControlNumRight = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numRight, "field 'ivHomeAirControlNumRight'", ImageView.class);
		target.llHomeAirControlNum = Utils.findRequiredViewAsType(source, R.id.ll_home_air_control_num, "field 'llHomeAirControlNum'", LinearLayout.class);
		target.sbFloorProgress = Utils.findRequiredViewAsType(source, R.id.sb_floor_progress, "field 'sbFloorProgress'", SeekBar.class);
		target.tvFloorOpen = Utils.findRequiredViewAsType(source, R.id.tv_floor_open, "field 'tvFloorOpen'", MyTextViewForScale.class);
		target.tvFloorMode = Utils.findRequiredViewAsType(source, R.id.tv_floor_mode, "field 'tvFloorMode'", MyTextViewForScale.class);
		target.tvFloorClose = Utils.findRequiredViewAsType(source, R.id.tv_floor_close, "field 'tvFloorClose'", MyTextViewForScale.class);
		target.tvFloorStudy = Utils.findRequiredViewAsType(source, R.id.tv_floor_study, "field 'tvFloorStudy'", MyTextViewForScale.class);
		target.tvFloorCancelStudy = Utils.findRequiredViewAsType(source, R.id.tv_floor_cancel_study, "field 'tvFloorCancelStudy'", TextView.class);
		target.tvFloorControl = Utils.findRequiredViewAsType(source, R.id.tv_floor_control, "field 'tvFloorControl'", MyTextViewForScale.class);
	}

	@Override
	public void unbind() {
		HomeFloorStudyActivity target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Releasing the activity first means no reference remains even while the fields are being
		// cleared.
		this.target = null;

		target.ivFloorBack = null;
		target.tvFloorTitle = null;
		target.ivFloorMenu = null;
		target.tvFloorHint = null;
		target.ivFloorAutoIcon = null;
		target.ivFloorHandIcon = null;
		target.ivHomeAirControlNumLeft = null;
		target.ivHomeAirControlNumRight = null;
		target.llHomeAirControlNum = null;
		target.sbFloorProgress = null;
		target.tvFloorOpen = null;
		target.tvFloorMode = null;
		target.tvFloorClose = null;
		target.tvFloorStudy = null;
		target.tvFloorCancelStudy = null;
		target.tvFloorControl = null;
	}
}
