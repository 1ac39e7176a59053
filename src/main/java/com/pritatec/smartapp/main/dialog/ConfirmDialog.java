/*
 * A themed dialog with a title, a message and up to two text buttons, built from a fixed layout
 * whose views are looked up once in the constructor. The setters fill in or hide those views. An
 * empty button label hides that button together with the divider between the buttons. Tapping a
 * visible button calls its listener and then dismisses the dialog. Builder stores the same values
 * and applies them in create in a fixed order, and also turns off cancelling on an outside touch.
 */
package com.pritatec.smartapp.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.smarthome.mili.mihome.R;

/**
 * 仿原生的确认框
 */
public class ConfirmDialog extends Dialog {
    private Context mContext;

    private TextView tvTitle, tvMessage;
    private TextView btnPositive, btnNegative;
    private View vwDivider;

    public ConfirmDialog(Context context) {
        this(context, R.style.exit_dialog);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        setContentView(com.horcrux.svg.R.layout.dialog_confirm);

        tvTitle = (TextView) findViewById(R.id.dialog_tv_title);
        tvMessage = (TextView) findViewById(R.id.dialog_tv_message);
        btnPositive = (TextView) findViewById(R.id.dialog_btn_positive);
        btnNegative = (TextView) findViewById(R.id.dialog_btn_negative);
        vwDivider = findViewById(R.id.dialog_vw_divider);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title hides the title view; the text is still set afterwards.
        if (title == null || title.length() == 0) {
            tvTitle.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(mContext.getText(titleId));
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
        // Only SpannableString instances get a link movement method, which makes their clickable
        // spans react to taps. The transparent highlight keeps a tapped span from showing a
        // colored background. Other spanned types, such as SpannableStringBuilder, are shown
        // without this tap handling.
        if (message instanceof SpannableString) {
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }

    public void setMessage(int messageId) {
        setMessage(mContext.getText(messageId));
    }

    public void setPositiveButton(CharSequence text, final OnClickListener listener) {
        // The divider is shared, so hiding either button hides it even when the other button stays
        // visible.
        if (TextUtils.isEmpty(text)) {
            btnPositive.setVisibility(View.GONE);
            vwDivider.setVisibility(View.GONE);
        } else {
            btnPositive.setText(text);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the dialog still dismisses after the tap.
                    if (listener != null) listener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_POSITIVE);
                    dismiss();
                }
            });
        }
    }

    public void setPositiveButton(int textId, final OnClickListener listener) {
        setPositiveButton(mContext.getText(textId), listener);
    }

    public void setNegativeButton(CharSequence text, final OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            btnNegative.setVisibility(View.GONE);
            // Same divider rule as the positive button: an empty negative label alone is enough to
            // hide the divider.
            vwDivider.setVisibility(View.GONE);
        } else {
            btnNegative.setText(text);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(ConfirmDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    dismiss();
                }
            });
        }
    }

    public void setNegativeButton(int textId, final OnClickListener listener) {
        setNegativeButton(mContext.getText(textId), listener);
    }

    public static class Builder {
        private Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositiveButtonText;
        private OnClickListener mPositiveButtonClickListener;
        private CharSequence mNegativeButtonText;
        private OnClickListener mNegativeButtonClickListener;
        /**
         * This defaults to true, so the back key still cancels the dialog unless
         * setCancelable(false) is called.
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            // getString drops any styling from the resource, while the button setters use getText
            // and keep it.
            mTitle = mContext.getString(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            mMessage = mContext.getString(messageId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener clickListener) {
            mPositiveButtonText = mContext.getText(textId);
            mPositiveButtonClickListener = clickListener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener clickListener) {
            mPositiveButtonText = text;
            mPositiveButtonClickListener = clickListener;
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener clickListener) {
            mNegativeButtonText = mContext.getText(textId);
            mNegativeButtonClickListener = clickListener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener clickListener) {
            mNegativeButtonText = text;
            mNegativeButtonClickListener = clickListener;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(mContext);
            // An outside touch never cancels a dialog built here, even when mCancelable is true.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(mCancelable);
            dialog.setTitle(mTitle);
            dialog.setMessage(mMessage);
            // Unset button texts are null, so a builder given no buttons yields a dialog with both
            // buttons and the divider hidden.
            dialog.setPositiveButton(mPositiveButtonText, mPositiveButtonClickListener);
            dialog.setNegativeButton(mNegativeButtonText, mNegativeButtonClickListener);

            return dialog;
        }

        /**
         * Builds the dialog with create and shows it at once, then returns it so the caller can
         * dismiss it later.
         */
        public ConfirmDialog show() {
            ConfirmDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
