/*
 * Finds the activity's views by id inside a root view and assigns them to its bound fields, then
 * clears those fields again on unbind. Every lookup is required, so a layout that lacks one of the
 * ids, or holds a view of another type there, fails while binding rather than later when the
 * activity uses the field.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

public class LockOpenKeyUserBatchDel_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; set to null by unbind, which marks the binding as cleared.
	 */
	private LockOpenKeyUserBatchDel target;

	public LockOpenKeyUserBatchDel_ViewBinding(LockOpenKeyUserBatchDel target) {
		// Uses the window's decor view as the root, so the content layout must already be set when
		// this runs.
		this(target, target.getWindow().getDecorView());
	}

	public LockOpenKeyUserBatchDel_ViewBinding(LockOpenKeyUserBatchDel target, View source) {
		this.target = target;

		// The quoted text given to each lookup names the field in the error raised when its view
		// is absent or of the wrong type.
		target.titleNormalHint = Utils.findRequiredViewAsType(source, R.id.title_normalHint, "field 'titleNormalHint'", TextView.class);
		target.titleBackBack = Utils.findRequiredViewAsType(source, R.id.title_backBack, "field 'titleBackBack'", ImageView.class);
		target.tvLockUserPtTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_ptTitle, "field 'tvLockUserPtTitle'", TextView.class);
		target.tvLockUserPtZw = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_ptZw, "field 'tvLockUserPtZw'", TextView.class);
		target.tvLockUserPtMm = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_ptMm, "field 'tvLockUserPtMm'", TextView.class);
		target.tvLockUserPtKa = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_ptKa, "field 'tvLockUserPtKa'", TextView.class);
		target.llLockUserPt = Utils.findRequiredViewAsType(source, R.id.ll_lock_user_pt, "field 'llLockUserPt'", LinearLayout.class);
		target.tvLockUserLsTitle = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_lsTitle, "field 'tvLockUserLsTitle'", TextView.class);
		target.tvLockUserLsZw = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_lsZw, "field 'tvLockUserLsZw'", TextView.class);
		target.tvLockUserLsMm = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_lsMm, "field 'tvLockUserLsMm'", TextView.class);
		target.tvLockUserLsKa = Utils.findRequiredViewAsType(source, R.id.tv_lock_user_lsKa, "field 'tvLockUserLsKa'", TextView.class);
		target.llLockUserLs = Utils.findRequiredViewAsType(source, R.id.ll_lock_user_ls, "field 'llLockUserLs'", LinearLayout.class);
		target.viewLockUserPt = Utils.findRequiredView(source, R.id.view_lock_user_pt, "field 'viewLockUserPt'");
		target.viewLockUserLs = Utils.findRequiredView(source, R.id.view_lock_user_ls, "field 'viewLockUserLs'");
	}

	@Override
	public void unbind() {
		LockOpenKeyUserBatchDel target = this.target;
		// A second unbind throws instead of doing nothing, because the first one already nulled
		// target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleNormalHint = null;
		target.titleBackBack = null;
		target.tvLockUserPtTitle = null;
		target.tvLockUserPtZw = null;
		target.tvLockUserPtMm = null;
		target.tvLockUserPtKa = null;
		target.llLockUserPt = null;
		target.tvLockUserLsTitle = null;
		target.tvLockUserLsZw = null;
		target.tvLockUserLsMm = null;
		target.tvLockUserLsKa = null;
		target.llLockUserLs = null;
		target.viewLockUserPt = null;
		target.viewLockUserLs = null;
	}
}
