/*
 * Builds a vertical control of a top ImageButton, a 50 dp centre TextView and a bottom
 * ImageButton, styled from XML attributes. Clicks on either button are routed through onClick to
 * the OnMenuClickListener, which receives the centre label and whether the top button was hit.
 */
package com.smarthome.mili.mihome.family.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.utils.UIHelper;

public class RemoteControlDoubleButton extends LinearLayout implements View.OnClickListener {
    /**
     * The two ImageButtons are the clickable parts; the centre text only labels them and is what
     * gets passed to the listener.
     */
    private ImageButton mIBTopBtn, mIBBottomBtn;
    private TextView mTvBtnCenterText;

    private OnMenuClickListener mOnMenuClickListener;

    public RemoteControlDoubleButton(Context context) {
        this(context, null);
    }

    public RemoteControlDoubleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteControlDoubleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIBTopBtn = new ImageButton(context);
        mTvBtnCenterText = new TextView(context);
        mIBBottomBtn = new ImageButton(context);

        // Height 0 with weight 1 on both buttons splits the height left after the 50 dp text
        // equally. With 100 px of text in a 300 px control, each button gets 100 px.
        mIBTopBtn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mTvBtnCenterText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, UIHelper.dip2px(context, 50)));
        mIBBottomBtn.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        if (attrs != null) {
            // Attribute indices in R.styleable.RemoteControlDoubleButton: 4 and 5 are the top
            // background and icon, 3 and 2 the centre background and text, and 0 and 1 the bottom
            // background and icon. Any missing value leaves the view's default.
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RemoteControlDoubleButton);
            Drawable mDBtnBg = mTypedArray.getDrawable(4);
            if (null != mDBtnBg) {
                mIBTopBtn.setBackground(mDBtnBg);
            }
            Drawable mDBtnIcon = mTypedArray.getDrawable(5);
            if (null != mDBtnIcon) {
                mIBTopBtn.setImageDrawable(mDBtnIcon);
            }

            Drawable mDCenterBtnBg = mTypedArray.getDrawable(3);
            if (null != mDCenterBtnBg) {
                mTvBtnCenterText.setBackground(mDCenterBtnBg);
            }
            String mStrCenterBtnText = mTypedArray.getString(2);
            // Text colour and centring are set only when the label is non-empty, so without one
            // the TextView keeps its default look.
            if (!TextUtils.isEmpty(mStrCenterBtnText)) {
                mTvBtnCenterText.setText(mStrCenterBtnText);
                mTvBtnCenterText.setTextColor(AppHolder.getColor(R.color.cababab));
                mTvBtnCenterText.setGravity(Gravity.CENTER);
            }

            Drawable mDBtnBgBottom = mTypedArray.getDrawable(0);
            if (null != mDBtnBgBottom) {
                mIBBottomBtn.setBackground(mDBtnBgBottom);
            }

            Drawable mDBtnIconBottom = mTypedArray.getDrawable(1);
            if (null != mDBtnIconBottom) {
                mIBBottomBtn.setImageDrawable(mDBtnIconBottom);
            }

            mTypedArray.recycle();
        }


        // The add order fixes the on-screen order as top, centre, bottom.
        setOrientation(VERTICAL);
        addView(mIBTopBtn);
        addView(mTvBtnCenterText);
        addView(mIBBottomBtn);

        // This view listens to both buttons itself and tells them apart by reference in onClick.
        mIBTopBtn.setOnClickListener(this);
        mIBBottomBtn.setOnClickListener(this);
    }

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        this.mOnMenuClickListener = menuClickListener;
    }

    @Override
    public void onClick(View view) {
        if (null != mOnMenuClickListener) {
            // The centre text is read at click time, so a label changed later is what the listener
            // receives. Without a listener, clicks do nothing.
            String text = mTvBtnCenterText.getText().toString();
            if (view == mIBTopBtn) {
                mOnMenuClickListener.onMenuClick(text, true);
            } else if (view == mIBBottomBtn) {
                mOnMenuClickListener.onMenuClick(text, false);
            }
        }
    }

    /**
     * menuId is the centre label text; isTop is true for the top button and false for the bottom
     * one.
     */
    public interface OnMenuClickListener {
        void onMenuClick(String menuId, boolean isTop);
    }

    /**
     * Both branches set the same enabled flag on the layout and both buttons. Only the alpha
     * changes: 1 when enabled, 0.5 when disabled.
     */
    public void setUseStatus(boolean status) {
        if (status) {
            setEnabled(status);
            setAlpha(1f);
            mIBTopBtn.setEnabled(status);
            mIBBottomBtn.setEnabled(status);
        } else {
            setEnabled(status);
            setAlpha(0.5f);
            mIBTopBtn.setEnabled(status);
            mIBBottomBtn.setEnabled(status);
        }
    }
}
