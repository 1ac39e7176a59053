/*
 * Finds the detector screen's widgets by resource ID inside a view tree and stores them in fields
 * of the HomeDetectorControl activity. These include title views, a ViewPager, text labels, a
 * LineChartView, colour views and a RecyclerView. The one-argument constructor picks the window
 * decor view as the tree and hands off to the two-argument constructor, which performs every
 * lookup. unbind later nulls the same thirty-six fields and marks the binding spent, so it can run
 * only once per binding.
 */
package com.pritatec.smartapp.home.envir.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarthome.mili.mihome.R;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Owns no views itself. It only references the activity until unbind, and a non-null target field
 * is the only sign that the bindings are active.
 */
public class HomeDetectorControl_ViewBinding implements Unbinder {
  private HomeDetectorControl target;

  /**
   * getDecorView spans the entire window, so this must run after the layout is set. Before that,
   * the first required lookup throws.
   */
  public HomeDetectorControl_ViewBinding(HomeDetectorControl target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view containing all thirty-six IDs works as source. Fields are assigned straight onto
   * target, so none of them can be private in the activity.
   */
  public HomeDetectorControl_ViewBinding(HomeDetectorControl target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException naming the quoted field when an ID is absent or
    // the found view cannot be cast to the requested class. That would happen, for example, if
    // tv_detector_avg were an ImageView in the layout. Assignments are not undone on failure: an
    // exception at lcvDetectorLineChar leaves the nine fields above it populated.
    target.ivHomeDetectorBack = Utils.findRequiredViewAsType(source, R.id.iv_home_detector_back, "field 'ivHomeDetectorBack'", ImageView.class);
    target.tvHomeDetectorTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_detector_title, "field 'tvHomeDetectorTitle'", TextView.class);
    target.ivHomeDetectorMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_detector_menu, "field 'ivHomeDetectorMenu'", ImageView.class);
    target.vpHomeDetector = Utils.findRequiredViewAsType(source, R.id.vp_home_detector, "field 'vpHomeDetector'", ViewPager.class);
    target.tvHomeDetectorRealTime = Utils.findRequiredViewAsType(source, R.id.tv_home_detector_realTime, "field 'tvHomeDetectorRealTime'", TextView.class);
    target.tvHomeDetectorDay = Utils.findRequiredViewAsType(source, R.id.tv_home_detector_day, "field 'tvHomeDetectorDay'", TextView.class);
    target.tvHomeDetectorMonth = Utils.findRequiredViewAsType(source, R.id.tv_home_detector_month, "field 'tvHomeDetectorMonth'", TextView.class);
    target.tvHomeDetectorYear = Utils.findRequiredViewAsType(source, R.id.tv_home_detector_year, "field 'tvHomeDetectorYear'", TextView.class);
    target.tvHomeDetectorStand = Utils.findRequiredViewAsType(source, R.id.tv_home_detector_stand, "field 'tvHomeDetectorStand'", TextView.class);
    // LineChartView comes from the hellocharts library. The layout entry must be that class or a
    // subclass, or the cast fails.
    target.lcvDetectorLineChar = Utils.findRequiredViewAsType(source, R.id.lcv_detector_lineChar, "field 'lcvDetectorLineChar'", LineChartView.class);
    target.tvDetectorLeve1 = Utils.findRequiredViewAsType(source, R.id.tv_detector_leve1, "field 'tvDetectorLeve1'", TextView.class);
    target.tvDetectorLeve2 = Utils.findRequiredViewAsType(source, R.id.tv_detector_leve2, "field 'tvDetectorLeve2'", TextView.class);
    target.tvDetectorLeve3 = Utils.findRequiredViewAsType(source, R.id.tv_detector_leve3, "field 'tvDetectorLeve3'", TextView.class);
    target.tvDetectorLeve4 = Utils.findRequiredViewAsType(source, R.id.tv_detector_leve4, "field 'tvDetectorLeve4'", TextView.class);
    target.tvDetectorLeve5 = Utils.findRequiredViewAsType(source, R.id.tv_detector_leve5, "field 'tvDetectorLeve5'", TextView.class);
    target.tvDetectorLeve6 = Utils.findRequiredViewAsType(source, R.id.tv_detector_leve6, "field 'tvDetectorLeve6'", TextView.class);
    target.tvDetectorNum1 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num1, "field 'tvDetectorNum1'", TextView.class);
    target.tvDetectorNum2 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num2, "field 'tvDetectorNum2'", TextView.class);
    target.tvDetectorNum3 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num3, "field 'tvDetectorNum3'", TextView.class);
    target.tvDetectorNum4 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num4, "field 'tvDetectorNum4'", TextView.class);
    target.tvDetectorNum5 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num5, "field 'tvDetectorNum5'", TextView.class);
    target.tvDetectorNum6 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num6, "field 'tvDetectorNum6'", TextView.class);
    target.tvDetectorNum7 = Utils.findRequiredViewAsType(source, R.id.tv_detector_num7, "field 'tvDetectorNum7'", TextView.class);
    // The six colour views are fetched with findRequiredView, which does no cast, so these IDs may
    // point at any View subclass. Only a missing ID throws here.
    target.viewDetectorColor1 = Utils.findRequiredView(source, R.id.view_detector_color1, "field 'viewDetectorColor1'");
    target.viewDetectorColor2 = Utils.findRequiredView(source, R.id.view_detector_color2, "field 'viewDetectorColor2'");
    target.viewDetectorColor3 = Utils.findRequiredView(source, R.id.view_detector_color3, "field 'viewDetectorColor3'");
    target.viewDetectorColor4 = Utils.findRequiredView(source, R.id.view_detector_color4, "field 'viewDetectorColor4'");
    target.viewDetectorColor5 = Utils.findRequiredView(source, R.id.view_detector_color5, "field 'viewDetectorColor5'");
    target.viewDetectorColor6 = Utils.findRequiredView(source, R.id.view_detector_color6, "field 'viewDetectorColor6'");
    target.llDetectorStand = Utils.findRequiredViewAsType(source, R.id.ll_detector_stand, "field 'llDetectorStand'", LinearLayout.class);
    target.tvDetectorTBtitle = Utils.findRequiredViewAsType(source, R.id.tv_detector_TBtitle, "field 'tvDetectorTBtitle'", TextView.class);
    target.tvDetectorAvg = Utils.findRequiredViewAsType(source, R.id.tv_detector_avg, "field 'tvDetectorAvg'", TextView.class);
    target.tvDetectorMax = Utils.findRequiredViewAsType(source, R.id.tv_detector_max, "field 'tvDetectorMax'", TextView.class);
    target.tvDetectorMin = Utils.findRequiredViewAsType(source, R.id.tv_detector_min, "field 'tvDetectorMin'", TextView.class);
    target.llDetectorValue = Utils.findRequiredViewAsType(source, R.id.ll_detector_value, "field 'llDetectorValue'", LinearLayout.class);
    // This is the last lookup, so a layout missing only this RecyclerView still fails after every
    // other field has been assigned.
    target.rvHomeDetectorPoint = Utils.findRequiredViewAsType(source, R.id.rv_home_detector_point, "field 'rvHomeDetectorPoint'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeDetectorControl target = this.target;
    // A second call throws rather than doing nothing, so each binding object must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference before the fields, and the local copy serves for the rest
    // of the clearing.
    this.target = null;

    // Nulling the ViewPager, chart, RecyclerView and the other views lets them be collected with
    // the window even while the activity object survives. Activity code that touches these fields
    // afterwards gets a NullPointerException.
    target.ivHomeDetectorBack = null;
    target.tvHomeDetectorTitle = null;
    target.ivHomeDetectorMenu = null;
    target.vpHomeDetector = null;
    target.tvHomeDetectorRealTime = null;
    target.tvHomeDetectorDay = null;
    target.tvHomeDetectorMonth = null;
    target.tvHomeDetectorYear = null;
    target.tvHomeDetectorStand = null;
    target.lcvDetectorLineChar = null;
    target.tvDetectorLeve1 = null;
    target.tvDetectorLeve2 = null;
    target.tvDetectorLeve3 = null;
    target.tvDetectorLeve4 = null;
    target.tvDetectorLeve5 = null;
    target.tvDetectorLeve6 = null;
    target.tvDetectorNum1 = null;
    target.tvDetectorNum2 = null;
    target.tvDetectorNum3 = null;
    target.tvDetectorNum4 = null;
    target.tvDetectorNum5 = null;
    target.tvDetectorNum6 = null;
    target.tvDetectorNum7 = null;
    target.viewDetectorColor1 = null;
    target.viewDetectorColor2 = null;
    target.viewDetectorColor3 = null;
    target.viewDetectorColor4 = null;
    target.viewDetectorColor5 = null;
    target.viewDetectorColor6 = null;
    target.llDetectorStand = null;
    target.tvDetectorTBtitle = null;
    target.tvDetectorAvg = null;
    target.tvDetectorMax = null;
    target.tvDetectorMin = null;
    target.llDetectorValue = null;
    target.rvHomeDetectorPoint = null;
  }
}
