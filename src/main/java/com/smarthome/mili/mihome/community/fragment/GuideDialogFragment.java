/*
 * Shows a full-screen overlay with an animated TipsView and a two-part coloured tip. The screen
 * behind is not dimmed and the overlay cannot be cancelled. A click on the TipsView is passed to
 * the callback from setOnCallback, and then the dialog closes.
 */
package com.smarthome.mili.mihome.community.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.view.TipsView;

public class GuideDialogFragment extends DialogFragment {

    private Context context;
    private TipsView.OnCallback onCallback;
    private View contentView;
    private int width = -1;
    private int height = -1;


    public void setView(View view) {
        this.contentView = view;
    }

    /**
     * Must be set before the TipsView is clicked, because its click handler calls this callback
     * without a null check.
     */
    public void setOnCallback(TipsView.OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guide_layout, container, false);
        TipsView tipsView = (TipsView) view.findViewById(R.id.guide_view);
        TextView text = (TextView) view.findViewById(R.id.text);
        // The first 7 characters are coloured c4d4d4d; the rest are orange at 18dp, because
        // AbsoluteSizeSpan's true flag means density-independent units. The string needs at least
        // 7 characters, or setSpan throws IndexOutOfBoundsException.
        SpannableString spannableString =
                new SpannableString(
                        getString(R.string.infreradGuideTipThree_wx82));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA500")), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(AppHolder.getColor(R.color.c4d4d4d)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spannableString);
        tipsView.startAnimation();
        tipsView.setOnCallback(new TipsView.OnCallback() {
            @Override
            public void onClick() {
                // The host is notified first, then the overlay closes.
                onCallback.onClick();
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // dimAmount 0 keeps the screen behind undarkened. With back and outside taps disabled, the
        // TipsView click is the only way to close the dialog.
        params.dimAmount = 0f;
        window.setAttributes(params);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
