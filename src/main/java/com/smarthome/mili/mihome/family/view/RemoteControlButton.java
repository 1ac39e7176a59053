/*
 * Builds a vertical, horizontally centred button from a 75 dp ImageButton over a grey TextView. It
 * is styled from XML attributes or a default background, with setters for text, icon and an
 * enabled or dimmed state.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

public class RemoteControlButton extends LinearLayout {
    private ImageButton mIBBtn;
    private TextView mTvBtnText;

    public RemoteControlButton(Context context) {
        this(context, null);
    }

    public RemoteControlButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteControlButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mTvBtnText = new TextView(context);
        mIBBtn = new ImageButton(context);
        // The inner button is made non-clickable, so touches on it reach this LinearLayout instead
        // of being consumed by the button.
        mIBBtn.setClickable(false);

        if (attrs != null) {
            // Attributes are read by index from R.styleable.RemoteControlButton: 0 is the
            // background, 1 the icon and 2 the label. A missing background falls back to
            // select_home_infrared_btn; a missing icon or an empty label leaves the default.
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RemoteControlButton);
            Drawable mDBtnBg = mTypedArray.getDrawable(0);
            if (mDBtnBg != null) {
                mIBBtn.setBackground(mDBtnBg);
            } else
                mIBBtn.setBackgroundResource(R.drawable.select_home_infrared_btn);

            Drawable mDBtnIcon = mTypedArray.getDrawable(1);
            if (mDBtnIcon != null) {
                mIBBtn.setImageDrawable(mDBtnIcon);
            }

            String mStrBtnText = mTypedArray.getString(2);
            if (!TextUtils.isEmpty(mStrBtnText)) {
                mTvBtnText.setText(mStrBtnText);
            }

            // Recycled after the last read; the TypedArray must not be used after this.
            mTypedArray.recycle();
        } else {
            // Without XML attributes the control still gets the default background.
            mIBBtn.setBackgroundResource(R.drawable.select_home_infrared_btn);
        }

        ViewGroup.LayoutParams mLPTvText = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvBtnText.setLayoutParams(mLPTvText);
        mTvBtnText.setTextColor(AppHolder.getColor(R.color.cababab));

        // The ImageButton is a fixed 75 dp square whatever its drawable size, while the label
        // below wraps its content.
        ViewGroup.LayoutParams mLPIvBtnBg = new LayoutParams(UIHelper.dip2px(context, 75),
                UIHelper.dip2px(context, 75));
        mIBBtn.setLayoutParams(mLPIvBtnBg);

        addView(mIBBtn);
        addView(mTvBtnText);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setButtonText(String btnText) {
        mTvBtnText.setText(btnText);
    }


    public void setButtonIcon(int btnIcon) {
        mIBBtn.setImageResource(btnIcon);
    }

    /**
     * Both branches set the same enabled flag on this layout and on the inner button. Only the
     * alpha differs: 1 when enabled and 0.5 when disabled.
     */
    public void setUseStatus(boolean status) {
        if (status) {
            setEnabled(status);
            setAlpha(1f);
            mIBBtn.setEnabled(status);
        } else {
            setEnabled(status);
            setAlpha(0.5f);
            mIBBtn.setEnabled(status);
        }
    }
}
