/*
 * Connects the air-control study screen's views to the fields of a HomeAirStudyActivity and later
 * clears them. The constructor looks up each view by its layout id under a root view and stores it
 * in the matching activity field. unbind() then nulls those same fields and drops the activity
 * reference, so it can run only once per binding. Binding has to happen after the activity's
 * content view is set, or the lookups fail.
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
 * Holds the bound activity until unbind() runs, and is the only link between the lookups and the
 * cleanup.
 */
public class HomeAirStudyActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind(). unbind() treats a null value as "already
	 * cleared".
	 */
	private HomeAirStudyActivity target;

	/**
	 * Uses the window's decor view as the search root, so every id below must exist somewhere in
	 * the activity's current content view.
	 */
	public HomeAirStudyActivity_ViewBinding(HomeAirStudyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Each lookup goes through Utils.findRequiredViewAsType. A missing view or a view of the wrong
	 * class throws, and the quoted field text identifies which field failed. On a throw, the
	 * fields assigned before it stay set.
	 */
	public HomeAirStudyActivity_ViewBinding(HomeAirStudyActivity target, View source) {
		this.target = target;

		target.ivHomeAirControlBack = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_back, "field 'ivHomeAirControlBack'", ImageView.class);
		target.tvHomeAirControlTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_title, "field 'tvHomeAirControlTitle'", TextView.class);
		target.ivHomeAirControlMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_menu, "field 'ivHomeAirControlMenu'", ImageView.class);
		target.tvHomeAirControlHint = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_hint, "field 'tvHomeAirControlHint'", TextView.class);
		target.ivHomeAirControlFl = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_fl, "field 'ivHomeAirControlFl'", ImageView.class);
		target.ivHomeAirControlIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_icon, "field 'ivHomeAirControlIcon'", ImageView.class);
		target.ivHomeAirControlFx = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_fx, "field 'ivHomeAirControlFx'", ImageView.class);
		target.ivHomeAirControlNumLeft = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numLeft, "field 'ivHomeAirControlNumLeft'", ImageView.class);
		target.ivHomeAirControlNumRight = Utils.findRequiredViewAsType(source, R.id.iv_home_air_control_numRight, "field 'ivHomeAirControlNumRight'", ImageView.class);
		target.llHomeAirControlNum = Utils.findRequiredViewAsType(source, R.id.ll_home_air_control_num, "field 'llHomeAirControlNum'", LinearLayout.class);
		// This field is filled with a SeekBar found under the progress id, not a text view.
		target.tvHomeAirControlProgress = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_progress, "field 'tvHomeAirControlProgress'", SeekBar.class);
		target.tvHomeAirControlOpen = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_open, "field 'tvHomeAirControlOpen'", MyTextViewForScale.class);
		target.tvHomeAirControlModel = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_model, "field 'tvHomeAirControlModel'", MyTextViewForScale.class);
		target.tvHomeAirControlClose = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control_close, "field 'tvHomeAirControlClose'", MyTextViewForScale.class);
		target.tvHomeAirVolumeMinus = Utils.findRequiredViewAsType(source, R.id.tv_home_air_volume_minus, "field 'tvHomeAirVolumeMinus'", MyTextViewForScale.class);
		target.tvHomeAirVolumePlus = Utils.findRequiredViewAsType(source, R.id.tv_home_air_volume_plus, "field 'tvHomeAirVolumePlus'", MyTextViewForScale.class);
		target.tvHomeAirStudy = Utils.findRequiredViewAsType(source, R.id.tv_home_air_study, "field 'tvHomeAirStudy'", MyTextViewForScale.class);
		target.tvHomeAirCancelStudy = Utils.findRequiredViewAsType(source, R.id.tv_home_air_cancel_study, "field 'tvHomeAirCancelStudy'", TextView.class);
		target.tvHomeAirControl = Utils.findRequiredViewAsType(source, R.id.tv_home_air_control, "field 'tvHomeAirControl'", MyTextViewForScale.class);
	}

	/**
	 * Reverses the constructor field by field, so a field added there must also be nulled here.
	 */
	@Override
	public void unbind() {
		HomeAirStudyActivity target = this.target;
		// A second call on the same binding throws here instead of silently nulling fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are cleared, so the binding no longer keeps
		// the activity alive.
		this.target = null;

		target.ivHomeAirControlBack = null;
		target.tvHomeAirControlTitle = null;
		target.ivHomeAirControlMenu = null;
		target.tvHomeAirControlHint = null;
		target.ivHomeAirControlFl = null;
		target.ivHomeAirControlIcon = null;
		target.ivHomeAirControlFx = null;
		target.ivHomeAirControlNumLeft = null;
		target.ivHomeAirControlNumRight = null;
		target.llHomeAirControlNum = null;
		target.tvHomeAirControlProgress = null;
		target.tvHomeAirControlOpen = null;
		target.tvHomeAirControlModel = null;
		target.tvHomeAirControlClose = null;
		target.tvHomeAirVolumeMinus = null;
		target.tvHomeAirVolumePlus = null;
		target.tvHomeAirStudy = null;
		target.tvHomeAirCancelStudy = null;
		target.tvHomeAirControl = null;
	}
}
