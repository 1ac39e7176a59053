/*
 * Shows a blocking progress dialog with a rotating image, a title, an optional content line and a
 * cancel button. Builder collects the texts, the listener and the cancelable flag. create copies
 * them into a new dialog, and createDownloadDialog then inflates the layout, wires the views and
 * shows it. updateTitle works before or after that step, because the title lives in a field and
 * reaches the view only once the layout exists.
 */
package com.pritatec.smartapp.home.tuya.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.smarthome.mili.mihome.R;

public class DownloadDialog extends AppCompatDialog {
    private OnBackListener onBackListener;
    /**
     * Assigned only in Builder.create and used by createDownloadDialog to inflate the layout and
     * load the animation, so the builder path fills it before any layout is built.
     */
    private Context mContext;
    private CharSequence mTitleMsg;
    private CharSequence mMessage;
    /**
     * Null until createDownloadDialog inflates it; updateTitle checks it to decide whether a view
     * exists to update.
     */
    private View layoutView;

    public interface OnBackListener {
        /**
         * 取消
         */
        void onBack(DialogInterface dialog);
    }

    public DownloadDialog(Context context) {
        this(context, R.style.exit_dialog);
    }

    public DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 更新标题
     *
     * @param title
     */
    public void updateTitle(CharSequence title) {
        this.mTitleMsg = title;
        // Before the layout exists the title is only stored, and createDownloadDialog applies it
        // when it fills tv_progress_tip.
        if (layoutView != null) {
            TextView tipTv = layoutView.findViewById(R.id.tv_progress_tip);
            tipTv.setText(mTitleMsg);
        }
    }

    /**
     * 显示下载进度弹窗
     **/
    public void createDownloadDialog() {
        layoutView = View.inflate(mContext, R.layout.dialog_ty_download_progress, null);
        setContentView(layoutView);
        // 阻塞点击界面
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageView loadingImg = layoutView.findViewById(R.id.iv_loading);
        Animation rotate = AnimationUtils.loadAnimation(mContext, R.anim.anim_rotate_doing_dialog);
        loadingImg.setAnimation(rotate);
        TextView tipTv = layoutView.findViewById(R.id.tv_progress_tip);
        tipTv.setText(mTitleMsg);
        TextView tipContentTv = layoutView.findViewById(R.id.tv_content_tip);
        TextView cancelTv = layoutView.findViewById(R.id.tv_cancel);
        // The click only reports the dialog to the listener and does not dismiss it, so closing is
        // left to whoever handles onBack; with no listener set the button does nothing.
        cancelTv.setOnClickListener(view -> {
            if (onBackListener != null) {
                onBackListener.onBack(DownloadDialog.this);
            }
        });
        // A null or empty message hides the content line with GONE, so it takes no space in the
        // layout.
        if (TextUtils.isEmpty(mMessage)) {
            tipContentTv.setVisibility(View.GONE);
        } else {
            tipContentTv.setVisibility(View.VISIBLE);
            tipContentTv.setText(mMessage);
        }
        // Shows only when a window is present; otherwise the content is built but the dialog stays
        // hidden.
        if (getWindow() != null) {
            this.show();
        }

    }

    public void setBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private CharSequence mMessage;
        private CharSequence mTitleMsg;
        private OnBackListener onBackListener;
        private Context mContext;
        /**
         * 阻塞点击界面
         **/
        private boolean mCancelable = false;

        private Builder(Context context) {
            this.mContext = context;
        }


        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnBackListener(OnBackListener onBackListener) {
            this.onBackListener = onBackListener;
            return this;
        }

        public Builder setTitleMsg(CharSequence title) {
            mTitleMsg = title;
            return this;
        }

        /**
         * The resource is resolved at once with the builder's context, and a later call to either
         * overload replaces the stored text.
         */
        public Builder setTitleMsg(int stringId) {
            mTitleMsg = mContext.getString(stringId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int stringId) {
            mMessage = mContext.getString(stringId);
            return this;
        }

        /**
         * Copies every builder field into a new dialog; being private, it is reached only through
         * show.
         */
        private DownloadDialog create() {
            DownloadDialog dialog = new DownloadDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.mContext = mContext;
            dialog.mTitleMsg = mTitleMsg;
            dialog.mMessage = mMessage;
            dialog.setBackListener(onBackListener);
            return dialog;
        }

        /**
         * Order matters: create must fill the context and texts before createDownloadDialog
         * inflates and displays the dialog.
         */
        public DownloadDialog show() {
            DownloadDialog dialog = create();
            dialog.createDownloadDialog();
            return dialog;
        }
    }


}
