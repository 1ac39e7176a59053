/*
 * Shows a sequence of onboarding overlays, each of which highlights a caller-supplied view with a
 * tip layout, or opens a dialog fragment for the third step. The object is a shared singleton, so
 * the listener set once through setOnClickListner serves every step. Each highlight overlay
 * reports a click to that listener and then removes its own overlay through the controller saved
 * when it was shown. The caller moves to the next step from inside that listener, so the steps run
 * in the order the caller drives.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.fragment.GuideDialogFragment;
import com.smarthome.mili.mihome.community.view.TipsView;

/**
 * Holds the single listener and the controllers of the overlays currently on screen, so a click
 * handler can close the overlay that raised it.
 */
public class GuideBuilderHelp {

    /**
     * 第一个控制器
     */
    private Controller firstController;
    /**
     * Receives every step's click, and is the caller's signal to advance; one listener is shared
     * by all steps.
     */
    private OnClickListner onClickListner;
    /**
     * 第二个控制器
     */
    private Controller secondController;
    /**
     * 第三个控制器
     */
    private Controller thirdController;

    /**
     * Lazily created by getInstance and then kept for the life of the process, so the listener
     * outlives any one Activity call; each controller is kept only until its overlay is removed.
     */
    private static GuideBuilderHelp builderHelp;

    /**
     * Step numbers for callers to track progress: 1 to 4 name the steps in order, and 5 marks that
     * the guide is finished.
     */
    public static final int GUIDE_STEP1 = 1;
    public static final int GUIDE_STEP2 = 2;
    public static final int GUIDE_STEP3 = 3;
    public static final int GUIDE_STEP4 = 4;
    public static final int GUIDE_END = 5;


    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    /**
     * Creates the instance on the first call and returns the same object on every call after that.
     */
    public static GuideBuilderHelp getInstance() {
        if (builderHelp == null) {
            builderHelp = new GuideBuilderHelp();
        }
        return builderHelp;
    }

    /**
     * Highlights the given view in the activity and places the first tip layout beside it.
     */
    public void showGuideView1(final Activity activity, View view) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_add_wx82_layout1, 0) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                TextView textView = (TextView) view.findViewById(R.id.tv_tip);
                Spanned spanned = android.text.Html.fromHtml(activity.getResources()
                        .getString(R.string.infreradGuideTipOne));
                SpannableString spannableString = new SpannableString(spanned);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFA500"));

                // The first 7 characters keep the layout's default style, and everything from
                // index 7 to the end gets the parsed color; with a 20-character tip, characters 7
                // to 19 are colored. The tip must be at least 7 characters long, or setSpan
                // rejects the start index.
                spannableString.setSpan(colorSpan, 7,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size is given in dip because the second argument is true, so the colored
                // tail is drawn at 18dp on any screen density.
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), 7,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListner != null) {
                    onClickListner.onClick();
                    // firstController is read at click time, after show() has already stored it,
                    // so it refers to this overlay. The removal sits inside the null check, so the
                    // overlay only closes when a listener is set.
                    firstController.remove();
                    firstController = null;
                }
            }
        }).build();
        // With everywhere-cancel disabled, a tap outside the highlight does not close the page;
        // the click listener above is the only path that does.
        GuidePage guidePage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(view, options);
        // alwaysShow makes the guide appear on every call, instead of only once for the "relative"
        // label.
        firstController = NewbieGuide.with(activity)
                .setLabel("relative")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }

    public void showGuideView2(final Activity activity, View view) {
        // The same pattern as step one, but the tip layout is anchored below the highlighted view.
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_add_wx82_layout2, Gravity.BOTTOM, 0) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                TextView textView = (TextView) view.findViewById(R.id.text);
                Spanned spanned = android.text.Html.fromHtml(activity.getResources()
                        .getString(R.string.infreradGuideTipTwo));
                SpannableString spannableString = new SpannableString(spanned);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFA500"));

                spannableString.setSpan(colorSpan, 7,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), 7,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListner != null) {
                    onClickListner.onClick();
                    if (secondController != null) secondController.remove();
                    secondController = null;

                }
            }
        }).build();
        GuidePage guidePage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(view, options);
        // Kept so that the click handler above can remove this overlay; showGuideView4 writes to
        // the same field.
        secondController = NewbieGuide.with(activity)
                .setLabel("relative")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }


    /**
     * Step three is a dialog, not a highlight overlay. The dialog's callback calls the shared
     * listener directly, so a listener must already be set before the user taps.
     */
    public void showGuideView3(AppCompatActivity activity) {
        GuideDialogFragment dialogFragment = new GuideDialogFragment();
        dialogFragment.setOnCallback(new TipsView.OnCallback() {
            @Override
            public void onClick() {
                onClickListner.onClick();
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "GDF");
    }

    /**
     * Reuses step two's layout and placement, but with a different tip string.
     */
    public void showGuideView4(final Activity activity, View view) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(new RelativeGuide(R.layout.guide_add_wx82_layout2, Gravity.BOTTOM, 0) {
            @Override
            protected void onLayoutInflated(View view, final Controller controller) {
                TextView textView = (TextView) view.findViewById(R.id.text);
                Spanned spanned = android.text.Html.fromHtml(activity.getResources()
                        .getString(R.string.guideTipFour));
                SpannableString spannableString = new SpannableString(spanned);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFA500"));

                spannableString.setSpan(colorSpan, 7,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(18, true), 7,
                        spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                textView.setText(spannableString);
            }
        }).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListner != null) {
                    onClickListner.onClick();
                    if (secondController != null) secondController.remove();
                    secondController = null;

                }
            }
        }).build();
        GuidePage guidePage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(view, options);
        // Overwrites secondController, so after this call the field points to the step-four
        // overlay, and its click handler removes that overlay.
        secondController = NewbieGuide.with(activity)
                .setLabel("relative")
                .alwaysShow(true)
                .addGuidePage(guidePage)
                .show();
    }

    /**
     * The only callback a caller gets; it says which step was clicked only through the order in
     * which the steps are shown.
     */
    public interface OnClickListner {
        void onClick();
    }


}
