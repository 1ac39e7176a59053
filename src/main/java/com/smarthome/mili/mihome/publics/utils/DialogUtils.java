/*
 * Shows and closes the app's dialogs and popup windows through static helpers, keeping at most one
 * instance of each kind in a static field. Each show method inflates a layout, wires its buttons,
 * records the caller's class in showClass, and shows the window only while the host Activity is
 * alive. Each matching dismiss method closes the window if it is showing and always clears the
 * field, so the next show builds a fresh one. Results go back through caller listeners, the
 * OnClickListsner interface, or EventBus EventMessage posts that carry a caller-chosen code.
 * Bottom and center popups dim the host window and restore full opacity in their dismiss
 * listeners. All of this touches views and shared static state, so calls belong on the UI thread.
 */
package com.smarthome.mili.mihome.publics.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.smartapp.community.adapter.QrCodeShareListAdapter;
import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.pritatec.smartapp.home.tuya.adapter.TyAddGroupDeviceFailedAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TyBottomSelectAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TyPopupWindowAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TySceneControlAdapter;
import com.pritatec.smartapp.home.tuya.adapter.TyTransferAuthorityAdapter;
import com.pritatec.smartapp.home.tuya.bean.TyGroupDeviceBean;
import com.pritatec.smartapp.home.tuya.bean.TySceneTaskBean;
import com.pritatec.smartapp.home.tuya.bean.TyStringContentBean;
import com.pritatec.smartapp.home.tuya.sdk.SceneManager;
import com.pritatec.smartapp.home.tuya.view.MaxHeightListView;
import com.pritatec.smartapp.home.tuya.view.MaxHeightRecycleView;
import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.main.cache.PublicCache;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.community.adapter.SecondAdapter;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_DialogListRoomMy;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_DialogSelectListMy;
import com.smarthome.mili.mihome.family.adapte.Adapter_BQA_AddDeviceCompleTag;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.calverex.smart.home.sdk.bean.MemberBean;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class DialogUtils {
    /**
     * Each Dialog and PopupWindow field holds the one instance owned by its show and dismiss pair.
     * A non-null field does not mean the window is visible, because back presses and outside taps
     * close it without clearing the field. That is why the guards test isShowing().
     */
    private static Dialog normalDialog;
    private static Dialog inputDialog;
    private static Dialog selectTagDialog;
    private static Dialog doingdialog;
    private static Dialog downloadProgressDialog;
    private static Dialog downloadTimeOutDialog;
    private static Dialog photoSelectDialog;
    private static PopupWindow listPopu;
    private static PopupWindow popupBottomSelect;
    private static PopupWindow popupTransferAuthority;
    private static PopupWindow popupSceneControl;
    private static PopupWindow popupShortCutHint;
    private static PopupWindow popupAddGroupFailed;
    private static PopupWindow popupBottomSelectCanel;
    /**
     * Kept static so the item-click lambda in showSelectDialog can highlight the tapped position
     * on the adapter it created.
     */
    private static Adapter_BQA_AddDeviceCompleTag adapt;// 标签选择适配器
    private static Adapter_BLV_DialogSelectListMy adaptSelectList;
    /**
     * Most show methods set this to the caller's Activity class. dismissAllDialog acts only for a
     * context of exactly this class, so the most recent caller to show something decides which
     * page may close everything.
     */
    private static Class showClass;// 页面展示类

    // 进度框定时消失
    private static Handler handlerDoingDialog = new Handler();
    /**
     * One shared Runnable lets postDelayed and removeCallbacks refer to the same object.
     * removeCallbacks matches by identity, so a new lambda on each call could never be removed.
     * The no-argument Handler binds to the Looper of the thread that first initializes this class.
     */
    private static Runnable runDoingDialog = () -> DialogUtils.dismissDoingDialog("定时取消进度框");

    /**
     * Hold the last name and position tapped in showSelectDialog. The confirm button reads both,
     * and -1 means nothing has been picked.
     */
    private static String selectStr = "";
    private static int selectItem = -1;

    private static Dialog infraredGuideDialog;
    private static Dialog numKeyBoardDialog;
    private static TySceneControlAdapter sceneControlAdapter;

    /**
     * Its pending runTyHandlerOverTime posts are removed in dismissPopupSceneControl.
     */
    private static Handler tyHandlerOverTime = new Handler();
    private static TyAddGroupDeviceFailedAdapter addGroupDeviceFailedAdapter;//群组添加设备失败列表
    private static Runnable runTyHandlerOverTime = () -> DialogUtils.isShowPopupSceneControl();
    private static Dialog guideDialog;

    /**
     * 消失所有弹窗
     */
    public static void dismissAllDialog(Context context) {
        // Class equality means the context is the same Activity subclass that last showed a
        // window. If another page showed something later,
        // or nothing was shown, the call does nothing. Example: page A shows a dialog, then page B
        // shows one; a call from A now returns without closing anything. Only the simple,
        // progress, input, photo, drop-down list, bottom-select and scene windows are closed here.
        // The tag, guide, download and keypad dialogs and the other popups stay open.
        if (showClass != null && context.getClass() == showClass) {
            /** 全部弹窗 */
            // 全部简单弹窗
            dismissNormalDialog();
            // 全部进度框
            dismissDoingDialog("所有+" + context.getClass().getSimpleName());
            // 全部输入框
            dismissInputDialog();
            // 全部拍照弹窗
            dismissPhotoSelectDialog();
            // 全部下拉框
            dismissListPopu();
            // 全部底部选择框
            dismissPopupBottomSelect();
            // 全部场景执行框
            dismissPopupSceneControl();
        }
    }

    /**
     * 消失输入弹窗(dialog)显示
     */
    public static void dismissInputDialog() {
        // Both branches leave the field null. A dialog that was already closed by a back press
        // still has its stale reference dropped, so the next show builds a new dialog instead of
        // skipping.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        } else {
            inputDialog = null;
        }
    }

    /**
     * 消失简单弹窗(dialog)显示
     */
    public static void dismissNormalDialog() {
        // Same close-then-clear pattern, applied to the dialog shared by every showNormalDialog
        // overload.
        if (normalDialog != null && normalDialog.isShowing()) {
            normalDialog.dismiss();
            normalDialog = null;
        } else {
            normalDialog = null;
        }
    }

    /**
     * 消失选择标签弹窗(dialog)显示
     */
    public static void dismissSelectTagDialog() {
        // This one field serves the two-option, tag, list and QR dialogs, so calling this closes
        // whichever of them is up.
        if (selectTagDialog != null && selectTagDialog.isShowing()) {
            selectTagDialog.dismiss();
            selectTagDialog = null;
        } else {
            selectTagDialog = null;
        }
    }

    /**
     * 消失进度弹窗(dialog)显示
     */
    public static void dismissDoingDialog(String tag) {
        // Logs showClass and the caller's tag, so each hide can be traced to the code that asked
        // for it.
        LogUtils.d("隐藏进度框", "isDesmiss=" + showClass + "   tag=" + tag);
        try {
            // The field is cleared even when the dialog is already hidden. The pending
            // auto-dismiss timer is then removed so it cannot close a progress dialog shown later.
            // Any exception is printed and swallowed.
            if (doingdialog != null && doingdialog.isShowing()) {
                doingdialog.dismiss();
                doingdialog = null;
            } else if (doingdialog != null) {
                doingdialog = null;
            }
            // 消失进度框清除定时器
            handlerDoingDialog.removeCallbacks(runDoingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消失拍照弹窗(dialog)显示
     */
    public static void dismissPhotoSelectDialog() {
        try {
            // showExitDialog stores its dialog in this same field, so this closes whichever of the
            // two is open.
            if (photoSelectDialog != null && photoSelectDialog.isShowing()) {
                photoSelectDialog.dismiss();
                photoSelectDialog = null;
            } else if (photoSelectDialog != null) {
                photoSelectDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消失下拉列表弹窗显示
     */
    public static void dismissListPopu() {
        try {
            // showListDialog_Room and showListDialog_Com share this field, so this closes either
            // drop-down.
            if (listPopu != null && listPopu.isShowing()) {
                listPopu.dismiss();
                listPopu = null;
            } else if (listPopu != null) {
                listPopu = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissNumKeyBoardDialog() {
        // Clearing the field matters because showNumKeyBoardDialog returns early whenever the
        // field is non-null, even if the dialog is hidden.
        if (numKeyBoardDialog != null && numKeyBoardDialog.isShowing()) {
            numKeyBoardDialog.dismiss();
        }
        numKeyBoardDialog = null;
    }

    public static void dismissGuideDialog() {
        // Closes the dialog built by showGuideDialog, which is kept in infraredGuideDialog. It
        // does not touch guideDialog from showDialogRoomGuide.
        if (infraredGuideDialog != null && infraredGuideDialog.isShowing()) {
            infraredGuideDialog.dismiss();
        }
        infraredGuideDialog = null;
    }

    public static void dismissDownloadProgressDialog() {
        // Once cleared, the next showDownloadProgressDialog inflates a new layout instead of
        // updating the old one.
        if (downloadProgressDialog != null && downloadProgressDialog.isShowing()) {
            downloadProgressDialog.dismiss();
        }
        downloadProgressDialog = null;
    }

    public static void dismissDownloadTimeOutDialog() {
        // Once cleared, the next showDownloadTimeOutDialog builds a new dialog and binds its
        // listeners again.
        if (downloadTimeOutDialog != null && downloadTimeOutDialog.isShowing()) {
            downloadTimeOutDialog.dismiss();
        }
        downloadTimeOutDialog = null;
    }

    /**
     * 消失底部选择弹窗(dialog)显示
     */
    public static void dismissPopupBottomSelect() {
        try {
            // The popup's own dismiss listener calls back into this method. By then isShowing() is
            // false, so the second pass only nulls the field.
            if (popupBottomSelect != null && popupBottomSelect.isShowing()) {
                popupBottomSelect.dismiss();
                popupBottomSelect = null;
            } else if (popupBottomSelect != null) {
                popupBottomSelect = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 消失底部(转移管理员)移交弹窗(dialog)显示
     */
    public static void dismissPopupTransferAuthority() {
        try {
            // Close-then-clear for the admin-transfer popup. Exceptions are printed and swallowed.
            if (popupTransferAuthority != null && popupTransferAuthority.isShowing()) {
                popupTransferAuthority.dismiss();
                popupTransferAuthority = null;
            } else if (popupTransferAuthority != null) {
                popupTransferAuthority = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消失场景执行弹窗(dialog)显示
     */
    public static void dismissPopupSceneControl() {
        try {
            // The adapter is torn down first, so onDestroy runs even if the popup was already
            // closed by its own listener. Any pending runTyHandlerOverTime post is removed last.
            if (sceneControlAdapter != null) {
                sceneControlAdapter.onDestroy();
                sceneControlAdapter = null;
            }
            if (popupSceneControl != null && popupSceneControl.isShowing()) {
                popupSceneControl.dismiss();
                popupSceneControl = null;
            } else if (popupSceneControl != null) {
                popupSceneControl = null;
            }
            tyHandlerOverTime.removeCallbacks(runTyHandlerOverTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消失小程序快捷键提示弹窗
     */
    public static void dismissPopupShortCutHint() {
        try {
            if (addGroupDeviceFailedAdapter != null && (popupAddGroupFailed == null || !popupAddGroupFailed.isShowing())) {
                addGroupDeviceFailedAdapter = null;
            }
            // Dismissing fires the popup's listener, which saves the reminder flag and restores
            // window opacity before this method nulls the field.
            if (popupShortCutHint != null && popupShortCutHint.isShowing()) {
                popupShortCutHint.dismiss();
                popupShortCutHint = null;
            } else if (popupShortCutHint != null) {
                popupShortCutHint = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消失群组添加设备失败弹窗
     */
    public static void dismissPopupAddGroupFailed() {
        try {
            // Close-then-clear. The popup's dismiss listener re-enters here and finds it already
            // hidden.
            if (popupAddGroupFailed != null && popupAddGroupFailed.isShowing()) {
                popupAddGroupFailed.dismiss();
                popupAddGroupFailed = null;
            } else if (popupAddGroupFailed != null) {
                popupAddGroupFailed = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消失底部带取消按钮的选择弹窗
     */
    public static void dismissPopupBottomSelectCanel() {
        try {
            // Close-then-clear. Re-entry from the popup's dismiss listener only nulls the field.
            if (popupBottomSelectCanel != null && popupBottomSelectCanel.isShowing()) {
                popupBottomSelectCanel.dismiss();
                popupBottomSelectCanel = null;
            } else if (popupBottomSelectCanel != null) {
                popupBottomSelectCanel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示简单弹窗
     *
     * @param context
     * @param title             标题
     * @param content           内容
     * @param contentSize       内容大小
     * @param cancel            取消按钮文字
     * @param cancelColor       取消按钮颜色
     * @param determine         确定按钮文字
     * @param determineColor    确定按钮颜色
     * @param isDetermine       是否显示确定按钮
     * @param cancelListener    取消事件
     * @param determineListener 确定事件
     */
    public static void showNormalDialog(Context context, String title, String content, int contentSize, String cancel, int cancelColor,
                                        String determine, int determineColor, boolean isDetermine, View.OnClickListener cancelListener,
                                        View.OnClickListener determineListener) {
        // A request that arrives while a simple dialog is showing is dropped, not queued, and its
        // listeners are never attached.
        if (normalDialog != null && normalDialog.isShowing()) return;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_title_two_button, null);
        TextView tvContent = contentView.findViewById(R.id.dialog_ttb_content);
        TextView tvDetermin = contentView.findViewById(R.id.dialog_ttb_que_ding);
        TextView tvCancel = contentView.findViewById(R.id.dialog_ttb_qu_xiao);
        View view = contentView.findViewById(R.id.dialog_ttb_line);
        TextView tvTitle = contentView.findViewById(R.id.dialog_ttb_title);
        // An empty title or empty content hides that view; StringUtils.isNoString decides what
        // counts as empty.
        if (StringUtils.isNoString(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (StringUtils.isNoString(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
        }
        // Non-positive sizes and colours keep the layout defaults, which is why the overloads pass
        // -1. A positive colour is treated as a colour resource id, and a positive size is applied
        // through setTextSize.
        if (contentSize > 0) tvContent.setTextSize(contentSize);
        if (!StringUtils.isNoString(cancel)) {
            tvCancel.setText(cancel);
        }
        if (cancelColor > 0) tvCancel.setTextColor(ContextCompat.getColor(context, cancelColor));
        if (!StringUtils.isNoString(determine)) {
            tvDetermin.setText(determine);
        }
        if (determineColor > 0) {
            tvDetermin.setTextColor(ContextCompat.getColor(context, determineColor));
        }
        // With the confirm button and its divider hidden, the cancel button is the only one left.
        if (!isDetermine) {
            view.setVisibility(View.GONE);
            tvDetermin.setVisibility(View.GONE);
        }
        // With no listener supplied, the default handler closes and clears the dialog. A supplied
        // listener replaces that handler, so it must close the dialog itself, for example with
        // dismissNormalDialog.
        if (cancelListener != null) tvCancel.setOnClickListener(cancelListener);
        else
            tvCancel.setOnClickListener(v -> {
                if (normalDialog != null && normalDialog.isShowing()) {
                    normalDialog.dismiss();
                    normalDialog = null;
                }
            });
        if (determineListener != null) tvDetermin.setOnClickListener(determineListener);
        else
            tvDetermin.setOnClickListener(v -> {
                if (normalDialog != null && normalDialog.isShowing()) {
                    normalDialog.dismiss();
                    normalDialog = null;
                }
            });
        // A back press cancels the dialog; a tap outside does not.
        normalDialog = new Dialog(context, R.style.exit_dialog);
        normalDialog.setCancelable(true);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The cast requires an Activity context. Only isDestroyed is checked here, and the field
        // keeps the new dialog even when it is not shown.
        if (normalDialog != null && !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            normalDialog.show();
        }
    }

    /**
     * 显示简单提示型弹窗双按钮
     *
     * @param context
     * @param content           提示内容
     * @param cancel            只提示内容是要传空(null)
     * @param determine         确定按钮文字
     * @param cancelListener    只提示内容是要传空(null)
     * @param determineListener 确定事件
     */
    public static void showNormalDialog(Context context, String content, String cancel, String determine,
                                        View.OnClickListener cancelListener, View.OnClickListener determineListener) {
        // Passes -1 so the size and colours stay at the layout defaults, and true so the confirm
        // button is shown.
        showNormalDialog(context, null, content, -1, cancel, -1, determine, -1,
                true, cancelListener, determineListener);
    }

    /**
     * 显示简单提示型弹窗双按钮
     *
     * @param context
     * @param title                 标题
     * @param content               提示内容
     * @param cancel                取消按钮文字
     * @param cancelTextColorResId  取消按钮字体颜色
     * @param determine             确定按钮文字
     * @param confirmTextColorResId 确定按钮字体颜色
     * @param confirmListener       确定事件
     */
    public static void showNormalDialog(Context context, String title, String content, String cancel, int cancelTextColorResId,
                                        String determine, int confirmTextColorResId, View.OnClickListener confirmListener) {
        // No cancel listener is passed, so the cancel button falls back to closing the dialog.
        showNormalDialog(context, title, content, -1, cancel, cancelTextColorResId, determine, confirmTextColorResId,
                true, null, confirmListener);
    }

    /**
     * 显示简单提示型弹窗双按钮
     *
     * @param context
     * @param title             标题
     * @param content           提示内容
     * @param cancel            取消按钮文字
     * @param determine         确定按钮文字
     * @param cancelListener    只提示内容是要传空(null)
     * @param determineListener 确定事件
     */
    public static void showNormalDialog(Context context, String title, String content, String cancel, String determine,
                                        View.OnClickListener cancelListener, View.OnClickListener determineListener) {
        // Same defaults as the content-only overload, with a title added.
        showNormalDialog(context, title, content, -1, cancel, -1, determine, -1,
                true, cancelListener, determineListener);
    }

    /**
     * 显示简单提示型弹窗双按钮
     *
     * @param context
     * @param content           提示内容
     * @param determine         确定按钮文字
     * @param determineListener 确定事件
     */
    public static void showNormalDialog(Context context, String content, String determine,
                                        View.OnClickListener determineListener) {
        // A null cancel label keeps the layout's default cancel text.
        showNormalDialog(context, content, null, determine, null, determineListener);
    }

    /**
     * 显示简单提示型弹窗双按钮
     *
     * @param context
     * @param content           提示内容
     * @param cancel            取消按钮文字
     * @param determine         确定按钮文字
     * @param determineListener 确定事件
     */
    public static void showNormalDialog(Context context, String content, String cancel, String determine,
                                        View.OnClickListener determineListener) {
        // Leaves the cancel listener null, so cancel only closes the dialog.
        showNormalDialog(context, content, cancel, determine, null, determineListener);
    }

    /**
     * 显示简单提示型弹窗单按钮
     *
     * @param context
     * @param title   提示内容
     * @param content 按钮文字
     */
    public static void showNormalDialogOne(Context context, String title, String content) {
        // The arguments shift: title becomes the body text and content becomes the label of the
        // cancel-side button. isDetermine false hides the confirm button. Example:
        // showNormalDialogOne(ctx, "Saved", "OK") shows "Saved" with one "OK" button that closes
        // the dialog.
        showNormalDialog(context, null, title, -1, content, -1, null, -1, false,
                null, null);
    }

    /**
     * 显示简单提示型弹窗单按钮
     *
     * @param context
     * @param title             提示内容
     * @param content           按钮文字
     * @param determineListener 按钮点击事件
     */
    public static void showNormalDialogOne(Context context, String title, String content, View.OnClickListener determineListener) {
        // The listener goes to the single cancel-side button and replaces its default close.
        showNormalDialog(context, null, title, -1, content, -1, null, -1, false,
                determineListener, null);
    }

    /**
     * 显示简单提示型弹窗单按钮
     *
     * @param context
     * @param title       标题
     * @param content     提示内容
     * @param determine 确定按钮文字
     */
    public static void showNormalDialogOne(Context context, String title, String content, String determine) {
        // Here title is the real title, and determine labels the single cancel-side button.
        showNormalDialog(context, title, content, -1, determine, -1, null, -1, false,
                null, null);
    }

    /**
     * 显示简单提示型弹窗单按钮
     *
     * @param context
     * @param title             标题
     * @param content           提示内容
     * @param determine         确定按钮文字
     * @param determineListener 确定事件
     */
    public static void showNormalDialogOne(Context context, String title, String content, String determine,
                                           View.OnClickListener determineListener) {
        // Title, body and label are placed as in the previous overload. The listener replaces the
        // lone button's default close.
        showNormalDialog(context, title, content, -1, determine, -1, null, -1, false,
                determineListener, null);
    }

    /**
     * 显示进度框 可手动消失
     *
     * @param activity
     * @param contentText 指定正在加载提示文字
     * @param isDismis    设定是否可以手动消失
     */
    public static void showDoingDialog(Activity activity, String contentText, boolean isDismis) {
        // A delay of 0 posts no timer, so only dismissDoingDialog or a back press (when allowed)
        // closes the dialog.
        showDoingDialog(activity, contentText, isDismis, 0);
    }

    /**
     * 显示进度框
     *
     * @param activity
     * @param contentText 指定正在加载提示文字
     * @param isDismis    设定是否可以手动消失
     * @param delayedTime 加载多久后自动消失
     */
    public static void showDoingDialog(Activity activity, String contentText, boolean isDismis, int delayedTime) {
        // A null dismiss listener leaves the dialog without an OnDismissListener.
        showDoingDialog(activity, contentText, isDismis, delayedTime, null);
    }

    /**
     * 显示进度框
     *
     * @param activity
     * @param contentText 指定正在加载提示文字
     * @param isDismis    设定是否可以手动消失
     * @param delayedTime 加载多久后自动消失
     */
    public static void showDoingDialog(Activity activity, String contentText, boolean isDismis, int delayedTime,
                                       DialogInterface.OnDismissListener onDismissListener) {
        // 显示加载效果
        if (doingdialog == null) {
            // 进入使用圆心加载中
            doingdialog = new Dialog(activity, R.style.DialogNoColorTransparent2);
            // 加载布局文件
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_doing, null);
            // This block runs only when no progress dialog exists. Cancelability and the dismiss
            // listener are fixed at creation, so a later call with a different isDismis or
            // listener keeps the first values until the dialog is dismissed.
            doingdialog.setContentView(inflate);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_doing_dialog);
            ImageView loadIv = inflate.findViewById(R.id.iv_loading);
            loadIv.setAnimation(animation);
            // 默认点击外部不消失
            doingdialog.setCancelable(isDismis);
            // isDismis controls the back press only; outside taps never close the progress dialog.
            doingdialog.setCanceledOnTouchOutside(false);
            if (onDismissListener != null)
                doingdialog.setOnDismissListener(onDismissListener);
        } else {
            // 取消进度框定时器
            handlerDoingDialog.removeCallbacks(runDoingDialog);
        }
        // Runs for both new and reused dialogs. Non-empty text replaces the label. Empty text
        // leaves whatever the label held before, which can be text from a previous call.
        Window window = doingdialog.getWindow();
        if (window != null) {
            TextView text = window.findViewById(R.id.doing_dialog_text);
            if (!TextUtils.isEmpty(contentText)) {
                text.setText(contentText);
            }
        }
        // If the Activity is finishing or show() throws, the field is nulled so the next call
        // rebuilds. The timer below is still posted, and when it fires dismissDoingDialog only
        // clears state.
        try {
            // 显示加载中的圆圈
            // 当前显示空判断
            if (doingdialog != null && !activity.isFinishing()) {
                // 通过空判断
                doingdialog.show();
                showClass = activity.getClass();
                LogUtils.d("显示进度框", "显示/isDis=" + isDismis + " activity=" + showClass.getSimpleName());
            } else {
                // 没过空判断就置空进度提示框对象
                doingdialog = null;
            }
        } catch (Exception e) {
            // 过程异常时置空进度提示框对象
            doingdialog = null;
        }
        // Example: a delay of 15000 closes the dialog after 15 s. A later show call on the same
        // dialog, or dismissDoingDialog, removes the timer first.
        if (delayedTime > 0) {
            handlerDoingDialog.postDelayed(runDoingDialog, delayedTime);
        }
    }

    /**
     * 显示上传照片弹窗-系统
     *
     * @param activity
     * @param imgUrl     调用摄像机拍照的图片保存地址
     * @param localTag   本地照片
     * @param cameraTag  拍照
     */
    public static void showPhotoSelectDialog(Activity activity, String imgUrl, int localTag, int cameraTag) {
        // Drops the request while a photo or exit dialog is showing, since both use
        // photoSelectDialog.
        if (photoSelectDialog != null && photoSelectDialog.isShowing()) return;
        showPhotoSelectDialog(activity, imgUrl, localTag, cameraTag, null, null);
    }

    /**
     * 显示上传照片弹窗-自定义
     *
     * @param activity
     * @param localListener     本地照片事件
     * @param cameraListener    拍照事件
     */
    public static void showPhotoSelectDialog(Activity activity, View.OnClickListener localListener, View.OnClickListener cameraListener) {
        if (photoSelectDialog != null && photoSelectDialog.isShowing()) return;
        // The -2 tags and null imgUrl are read only by the built-in handlers. Those handlers are
        // not installed when both listeners are non-null.
        showPhotoSelectDialog(activity, null, -2, -2, localListener, cameraListener);
    }

    /**
     * 上传照片弹窗
     *
     * @param activity
     * @param imgUrl     调用摄像机拍照的图片保存地址
     * @param localTag   本地照片
     * @param cameraTag  拍照
     */
    private static void showPhotoSelectDialog(Activity activity, String imgUrl, int localTag, int cameraTag,
                                              View.OnClickListener localListener, View.OnClickListener cameraListener) {
        // This private builder has no isShowing guard of its own; the public overloads check
        // first. The dialog slides in at the bottom, spans the full width, and closes on an
        // outside tap.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_select, null);
        TextView tvAlbum = contentView.findViewById(R.id.dialog_photo_select_albun);
        TextView tvCancel = contentView.findViewById(R.id.dialog_photo_select_cancel);
        TextView tvCamera = contentView.findViewById(R.id.dialog_photo_select_camera);
        photoSelectDialog = new Dialog(activity, R.style.exit_dialog);
        photoSelectDialog.setCancelable(true);
        photoSelectDialog.setCanceledOnTouchOutside(true);
        photoSelectDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        photoSelectDialog.getWindow().setWindowAnimations(R.style.fx_dialog);
        photoSelectDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoSelectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // showClass is set before show(), so dismissAllDialog from this Activity also covers this
        // dialog.
        showClass = activity.getClass();
        photoSelectDialog.show();
        // 相册选择栏点击事件
        if (localListener == null)
        tvAlbum.setOnClickListener(v -> {
            // Default album handler: opens the system image picker, returns its result to the
            // Activity under localTag, then closes the dialog.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, localTag);
            dismissPhotoSelectDialog();
        });
        else tvAlbum.setOnClickListener(localListener);
        if (cameraListener == null)
        tvCamera.setOnClickListener(v -> {
            Intent intent = new Intent();
            // On API 24 and above, the intent also grants read permission on its data URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // 指定开启系统相机的Action
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            // 把文件地址转换成Uri格式
            File file = new File(imgUrl);
            // Any file already at imgUrl is deleted and an empty one created, so the camera writes
            // into a new file. An IOException is only printed, and the capture still starts.
            try {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            // The camera gets a content URI from the app's FileProvider (see res/xml/file_paths.xml),
            // as a file URI handed to another app throws on API 24 and above.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            LogUtils.d("保存相片路径", imgUrl);
            // The photo result arrives in the Activity's onActivityResult under cameraTag, and the
            // picker dialog is closed right away.
            activity.startActivityForResult(intent, cameraTag);
            dismissPhotoSelectDialog();
        });
        else tvCamera.setOnClickListener(cameraListener);
        // 取消栏点击事件
        tvCancel.setOnClickListener(v -> dismissPhotoSelectDialog());
    }

    /**
     * 显示二选一的选择框
     *
     * @param context
     * @param title    标题
     * @param selectStr 选择状态
     * @param textView    获取选择结果
     */
    public static void showTwoSelectDialog(Context context, String title, boolean selectStr, TextView textView) {
        // selectTagDialog is shared with showSelectDialog, showSelectDialogList and both QR list
        // dialogs, so only one of them can show at a time.
        if (selectTagDialog != null && selectTagDialog.isShowing()) return;
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_two_select, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_two_select_title);// 对话框标题Text
        RadioButton btnOn = contentView.findViewById(R.id.dialog_two_select_on);// 启用
        RadioButton btnOff = contentView.findViewById(R.id.dialog_two_select_off);// 禁用
        if (StringUtils.isNoString(title)) {// 显示标题
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        // 根据状态具体操作
        if (selectStr) {// 启用
            // The RadioButtons show the current choice through their selected state, not their
            // checked state.
            btnOn.setSelected(true);
            btnOff.setSelected(false);
        } else {// 禁用
            btnOn.setSelected(false);
            btnOff.setSelected(true);
        }
        // 启用确定事件操作
        btnOn.setOnClickListener(v -> {
            // Each option writes the matching string into the caller's TextView and closes the
            // dialog. It then posts an EventMessage with code 505 for on or 506 for off.
            btnOn.setSelected(true);
            btnOff.setSelected(false);
            textView.setText(context.getResources().getString(R.string.deviceModelOn));
            dismissSelectTagDialog();
            // 通知修改智能设备开关状态
            EventBus.getDefault().post(new EventMessage("启用记忆模式", 505));
        });
        // 禁用确定事件操作
        btnOff.setOnClickListener(v -> {
            btnOn.setSelected(false);
            btnOff.setSelected(true);
            textView.setText(context.getResources().getString(R.string.deviceModelOff));
            dismissSelectTagDialog();
            // 通知修改智能设备开关状态
            EventBus.getDefault().post(new EventMessage("禁用记忆模式", 506));
        });
        selectTagDialog = new Dialog(context, R.style.exit_dialog);
        selectTagDialog.setCancelable(true);
        selectTagDialog.setCanceledOnTouchOutside(false);
        selectTagDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Shown only when the Activity is neither finishing nor destroyed. showClass is updated
        // only in that case.
        if (selectTagDialog != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            selectTagDialog.show();
        }
    }

    /**
     * The dialog is a local variable and never stored, so no dismiss helper and no
     * dismissAllDialog call can close it. Only the close icon stores the "yes" hint through
     * PublicCache.setBuyHint. An outside tap or back press closes it without storing anything.
     */
    public static void showLockHint(Context context) {
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_lock_buy_hint, null);
        ImageView dialogClose = contentView.findViewById(R.id.iv_buy_hint_close);
        Dialog lockHintDialog = new Dialog(context, R.style.exit_dialog);
        lockHintDialog.setCancelable(true);
        lockHintDialog.setCanceledOnTouchOutside(true);
        lockHintDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        lockHintDialog.getWindow().setWindowAnimations(R.style.fx_dialog);
        lockHintDialog.getWindow().setGravity(Gravity.BOTTOM);
        lockHintDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lockHintDialog.show();
        dialogClose.setOnClickListener(v -> {
            PublicCache.setBuyHint("yes");
            lockHintDialog.dismiss();
        });
    }

    /**
     * 用于重命名输入弹窗
     *
     * @param context
     * @param title               标题
     * @param content             内容
     * @param hint                输入框提示文字
     * @param rightBtnText        右侧按钮文字
     * @param leftBtnText         左侧按钮文字
     * @param callBackDispathcode 事件code
     * @param maxLength           最大输入长度(大于0时为数字隐藏输入)
     * @param eventContent        点击左侧按钮时发送的事件内容
     */
    public static void showInputDialog(Context context, String title, String content, String hint, String rightBtnText,
                                       String leftBtnText, int callBackDispathcode, int maxLength, String eventContent) {
        // Delegates with isMaxLen false, so the submit check accepts any non-empty text.
        showInputDialogAll(context, title, content, hint, rightBtnText, leftBtnText, callBackDispathcode, maxLength, eventContent, false);
    }

    public static void showInputDialog(Context context, String title, String content, String hint,
                                       int maxLength, String leftBtnText, String rightBtnText, View.OnClickListener leftClickListener,
                                       View.OnClickListener rightClickListener) {
        // Shares inputDialog with the other input overloads and is dropped while any of them is
        // showing.
        if (inputDialog != null && inputDialog.isShowing()) return;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_input_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_input_content);
        EditText edTxt = contentView.findViewById(R.id.dialog_input_edtxt);
        TextView tvLeft = contentView.findViewById(R.id.dialog_input_left);
        TextView tvRight = contentView.findViewById(R.id.dialog_input_right);
        if (StringUtils.isNoString(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        // 换行输入框内容提示语
        if (StringUtils.isNoString(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        edTxt.setHint(hint);
        // Adds the length of the inserted slice to the length of the current text, minus the
        // range being replaced. Above 6, the edit becomes empty and a toast
        // is shown. Example: with 5 characters present, typing 2 more gives 7 and is dropped,
        // while pasting "abc" into an empty field gives 3 and is kept.
        edTxt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int origLen = 0;
                if (source != null) {
                    origLen += end - start;
                }
                if (dest != null) {
                    origLen += dest.length() - (dend - dstart);
                }
                if (origLen > 6) {
                    ToastUtils.showHintInBottomShot(context, "文字输入上限");
                    return "";
                }
                return null;
            }
        }});
        // 监听文本修改，记录当前内容
        edTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The latest text is stored as tvRight's tag, so rightClickListener can read it
                // through v.getTag(). If the user never types, the tag stays null.
                tvRight.setTag(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (rightBtnText != null && !rightBtnText.equals("")) {
            tvRight.setText(rightBtnText);
        }
        if (leftBtnText != null && !leftBtnText.equals("")) {
            tvLeft.setText(leftBtnText);
        }
        // setFilters replaces the whole filter array. A positive maxLength therefore swaps the
        // 6-character check for a plain length cap and also masks the text.
        if (maxLength > 0) {
            edTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            edTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Neither button closes the dialog on its own; the caller's listeners must call
        // dismissInputDialog.
        tvLeft.setOnClickListener(leftClickListener);
        tvRight.setOnClickListener(rightClickListener);
        // 设置弹窗参数
        inputDialog = new Dialog(context, R.style.exit_dialog);
        inputDialog.setCancelable(true);
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (inputDialog != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            inputDialog.show();
        }
    }

    /**
     * 用于输入提示弹窗
     *
     * @param context
     * @param title     标题
     * @param content   内容
     * @param hint      输入框提示文字
     * @param initContent 默认文字
     * @param maxLength 最大输入长度(大于0时隐藏输入)
     */
    public static void showInputDialog(Context context, String title, String content, String hint, String initContent,
                                       int maxLength, String leftBtnText, String rightBtnText, View.OnClickListener leftClickListener,
                                       View.OnClickListener rightClickListener) {
        if (inputDialog != null && inputDialog.isShowing()) return;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_input_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_input_content);
        EditText edTxt = contentView.findViewById(R.id.dialog_input_edtxt);
        TextView tvLeft = contentView.findViewById(R.id.dialog_input_left);
        TextView tvRight = contentView.findViewById(R.id.dialog_input_right);
        if (StringUtils.isNoString(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        // 换行输入框内容提示语
        if (StringUtils.isNoString(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        // 填充已经编辑好的文字
        if (!TextUtils.isEmpty(initContent)) {
            edTxt.setText(initContent);
            tvRight.setTag(initContent);
            edTxt.setSelection(initContent.length());
        }
        // 使输入框获取焦点，显示键盘
        edTxt.setFocusable(true);
        edTxt.setFocusableInTouchMode(true);
        edTxt.requestFocus();
        // 设置提示内容
        edTxt.setHint(hint);
        // 设置输入字节过滤，最多30字节
        edTxt.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            LogUtils.d("InputFilter: source=" + source + ", start=" + start + ", end=" + end + ", dest=" + dest + ", dstart=" + dstart + ", dend=" + dend);
            // 如果当前输入为空直接返回
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            // The budget is the bytes of the inserted slice plus the bytes of the current text,
            // minus the bytes of the range being replaced, all measured by HelpUtils.byteLength.
            // Example: the current text measures 28, nothing is selected, and the insert measures
            // 4, giving 32; that is over 30, so the insert is rejected.
            int origLen = HelpUtils.byteLength(source.subSequence(start, end));
            // 前面输入的字节数
            if (dest != null) {
                origLen += HelpUtils.byteLength(dest);
                // 如果当前替换操作,计算替换的字节数
                if (dend - dstart > 0)
                    origLen -= HelpUtils.byteLength(dest.subSequence(dstart, dend));
            }
            if (origLen > 30) {
                ToastUtils.showHintInBottomShot(context, "文字输入上限");
                // 如果当前替换操作,直接将原来字符返回
                if (dend - dstart > 0) return dest.subSequence(dstart, dend);
                return "";
            }
            return null;
        }});
        // 监听文本修改，记录当前内容
        edTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 获取当前具体填写的内容
                tvRight.setTag(edTxt.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (leftBtnText != null && !leftBtnText.equals("")) {
            tvLeft.setText(leftBtnText);
        }
        if (rightBtnText != null && !rightBtnText.equals("")) {
            tvRight.setText(rightBtnText);
        }
        // Same whole-array replacement as the other overload: a positive maxLength drops the
        // 30-byte filter in favour of a length cap, and the text is masked.
        if (maxLength > 0) {
            // 限制输入长度
            edTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            edTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());// 密码隐藏输入
        }
        // 设置点击事件
        tvRight.setOnClickListener(rightClickListener);
        tvLeft.setOnClickListener(leftClickListener);
        // 设置弹窗参数
        inputDialog = new Dialog(context, R.style.exit_dialog);
        inputDialog.setCancelable(true);
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The caller must pass an Activity. The dialog is stored even if the Activity is
        // finishing, but then it is not shown.
        if (inputDialog != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            inputDialog.show();
        }
    }

    /**
     * 用于重命名输入弹窗
     *
     * @param context
     * @param title               标题
     * @param content             内容
     * @param hint                输入框提示文字
     * @param rightBtnText        右侧按钮文字
     * @param leftBtnText         左侧按钮文字
     * @param callBackDispathcode 事件code
     * @param maxLength           最大输入长度(大于0时为数字隐藏输入)
     * @param eventContent        点击左侧按钮时发送的事件内容
     * @param isMaxLen            是否只能等于最大长度才可以提交
     */
    public static void showInputDialogAll(Context context, String title, String content, String hint, String rightBtnText,
                                          String leftBtnText, int callBackDispathcode, int maxLength, String eventContent, boolean isMaxLen) {
        // Returns at once while any input dialog is showing, so eventContent and the dispatch code
        // of this call are dropped.
        if (inputDialog != null && inputDialog.isShowing()) return;
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_input_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_input_content);
        EditText edTxt = contentView.findViewById(R.id.dialog_input_edtxt);
        TextView tvLeft = contentView.findViewById(R.id.dialog_input_left);
        TextView tvRight = contentView.findViewById(R.id.dialog_input_right);
        if (StringUtils.isNoString(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        // 换行输入框内容提示语
        if (StringUtils.isNoString(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        // 设置输入文字提示
        edTxt.setHint(StringUtils.isNoString(title) ? context.getResources().getString(R.string.dialogInputHint) : hint);
        // The same 6-character whole-text check as the first listener-based overload; a positive
        // maxLength replaces it below.
        edTxt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int origLen = 0;
                if (source != null) {
                    origLen += end - start;
                }
                if (dest != null) {
                    origLen += dest.length() - (dend - dstart);
                }
                if (origLen > 6) {
                    ToastUtils.showHintInBottomShot(context, "文字输入上限");
                    return "";
                }
                return null;
            }
        }});
        if (rightBtnText != null && !rightBtnText.equals("")) {
            tvRight.setText(rightBtnText);
        }
        if (leftBtnText != null && !leftBtnText.equals("")) {
            tvLeft.setText(leftBtnText);
        }
        if (maxLength > 0) {
            // 数字输入并限制长度
            edTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
            edTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            edTxt.setTransformationMethod(PasswordTransformationMethod.getInstance());// 密码隐藏
        }
        tvLeft.setOnClickListener(v -> {
            // The left button posts eventContent with the dispatch code only when eventContent is
            // non-empty, and closes the dialog in either case.
            if (!StringUtils.isNoString(eventContent))
                EventBus.getDefault().post(new EventMessage(eventContent, callBackDispathcode));
            dismissInputDialog();
        });
        tvRight.setOnClickListener(v -> {
            String creakName = edTxt.getText().toString();
            // Empty input shows a toast and keeps the dialog open, so nothing is posted.
            if (StringUtils.isNoString(creakName)) {
                ToastUtils.showHintInBottomShot(context, context.getResources().getString(R.string.pleaseInput));
                return;
            }
            // With isMaxLen, the length must equal maxLength exactly. Example: with maxLength 6,
            // "1234" is refused with a toast, while "123456" is posted with the code and the
            // dialog closes.
            if (isMaxLen && creakName.length() != maxLength) {
                ToastUtils.showHintInBottomShot(context, context.getResources().getString(R.string.pleaseInputForLength));
                return;
            }
            // 根据添加提交按钮
            EventBus.getDefault().post(new EventMessage(creakName, callBackDispathcode));
            dismissInputDialog();
        });
        inputDialog = new Dialog(context, R.style.exit_dialog);
        inputDialog.setCancelable(true);
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (inputDialog != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            inputDialog.show();
        }
    }

    /**
     * 用于数据选择框,使用横向列表显示
     *
     * @param context             使用的页面
     * @param title               标题内容
     * @param dataList            需要显示的数据
     * @param callBackDispathcode 修改具体事件code
     */
    public static void showSelectDialog(Context context, String title, ArrayList<HashMap<String, Object>> dataList,
                                        int callBackDispathcode) {
        // A null or empty list shows a toast and returns before the isShowing guard, so no dialog
        // or adapter is built.
        if (dataList == null || dataList.size() == 0) {
            ToastUtils.showHintInBottomShot(context,
                    context.getResources().getString(R.string.noSelectData));
            return;
        }
        if (selectTagDialog != null && selectTagDialog.isShowing()) return;
        // 设置样式适配器
        adapt = new Adapter_BQA_AddDeviceCompleTag(dataList);
        selectStr = "";
        selectItem = -1;
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_select_title);// 对话框标题Text
        RecyclerView clTag = contentView.findViewById(R.id.dialog_select_tag);// 数据显示
        TextView tvCanle = contentView.findViewById(R.id.dialog_select_left);
        TextView tvSure = contentView.findViewById(R.id.dialog_select_right);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Items run horizontally in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clTag.setLayoutManager(manager);
        clTag.setAdapter(adapt);
        if (StringUtils.isNoString(title)) {// 显示标题
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        adapt.setOnItemClickListener((a, v, position) -> {
            // Each tap stores the item's "name" value, cast to String, and its index in the static
            // fields, then highlights that position.
            selectStr = (String) dataList.get(position).get("name");
            selectItem = position;
            // 激活选中
            adapt.setSelectItem(position);
        });
        // 确定事件
        tvSure.setOnClickListener(v -> {
            // Confirm needs both an index and a non-empty name. It posts name, code and index
            // together in one EventMessage and closes; otherwise it shows a toast and stays open.
            if(selectItem==-1|| StringUtils.isNoString(selectStr)){
                ToastUtils.showHintInBottomShot(context,context.getResources().getString(R.string.pleaseSelect));
            }else {
                EventBus.getDefault().post(new EventMessage(selectStr, callBackDispathcode,selectItem));
                dismissSelectTagDialog();
            }
        });
        // Cancel closes the dialog without posting anything.
        tvCanle.setOnClickListener(v -> dismissSelectTagDialog());
        // 设置弹窗参数
        selectTagDialog = new Dialog(context, R.style.exit_dialog);
        selectTagDialog.setCancelable(true);
        selectTagDialog.setCanceledOnTouchOutside(false);
        selectTagDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectTagDialog != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            selectTagDialog.show();
        }
    }

    /**
     * 设置单选对话框->listview
     *
     * @param context             使用的页面
     * @param dataList            需要显示的数据
     * @param callBackDispathcode 修改具体事件code
     * @param datahighLight       需要高亮的数据
     */
    public static void showSelectDialogList(Context context, ArrayList<HashMap<String, Object>> dataList,
                                            int callBackDispathcode, int datahighLight) {
        if (dataList == null || dataList.size() == 0) {
            ToastUtils.showHintInBottomShot(context,
                    context.getResources().getString(R.string.noSelectData));
            return;
        }
        if (selectTagDialog != null && selectTagDialog.isShowing()) return;
        // 设置样式适配器
        adaptSelectList = new Adapter_BLV_DialogSelectListMy(context, dataList, datahighLight);
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_list, null);
        ListView mLv = contentView.findViewById(R.id.dialog_select_listview);
        mLv.setAdapter(adaptSelectList);
        // 数据达到5条时固定高度
        if (dataList.size() >= 5) {
            ViewGroup.LayoutParams layoutParams = mLv.getLayoutParams();
            layoutParams.height = 700;
            mLv.setLayoutParams(layoutParams);
        }
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            // A tap selects and closes at once, posting only the position with the code; this
            // dialog has no confirm button.
            adaptSelectList.setSelectItem(position);
            // 通知选中位置
            EventBus.getDefault().post(new EventMessage(position, callBackDispathcode));
            dismissSelectTagDialog();
        });
        selectTagDialog = new Dialog(context, R.style.exit_dialog);
        selectTagDialog.setCancelable(true);
        // Unlike most dialogs here, an outside tap closes this one.
        selectTagDialog.setCanceledOnTouchOutside(true);
        selectTagDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (selectTagDialog != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            selectTagDialog.show();
        }
    }

    /**
     * 用于显示listFatry下拉
     *
     * @param context     使用的页面
     * @param mStrList    需要显示的数据
     * @param fatherView  宿主布局
     * @param havingFamily 为true时跳转TyFamilyManagementActivity，否则跳转FamilyManagementActivity
     * @param mListener   具体操作事件
     */
    public static void showListDialog_Room(Context context, final List<HashMap<String, Object>> mStrList, View fatherView,boolean havingFamily,
                                           final AdapterView.OnItemClickListener mListener) {
        // Acts as a toggle: a second call while the drop-down is open closes it and returns
        // without rebuilding.
        if (listPopu != null && listPopu.isShowing()) {
            dismissListPopu();
            return;
        }
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_list_room, null);
        // 初始化数据
        ListView tListView = inflate.findViewById(R.id.list_dialog_room);
        tListView.setAdapter(new Adapter_BLV_DialogListRoomMy(context, mStrList));// 初始化数据
        // item点击事件
        tListView.setOnItemClickListener(mListener);
        // Four or more rows cap the list at four rows tall. The first row is measured with
        // unspecified specs via measure(0, 0), and its height is multiplied by 4; for example, a
        // 120 px row gives 480 px. The 450 px fallback applies only when the adapter is null or
        // empty.
        if (mStrList.size() >= 4) {
            /**自定义显示条目数量的方法--手动设置ListView的LayoutParams创建宽-高参数，设置好大小后，将其设置给ListView,
             然后对ListView进行重新的测量和布局，通知其显示。*/
            int itemHeigh = 450;// 默认写死项高
            // 计算出某一条项的高度
            ListAdapter adapter = tListView.getAdapter();
            if (adapter != null && adapter.getCount() > 0 ) {
                View listItem = adapter.getView(0, null, tListView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                itemHeigh = listItem.getMeasuredHeight() * 4; // 计算子项的高度 乘以显示的条目数
            }
            ViewGroup.LayoutParams layoutParams = tListView.getLayoutParams();
            layoutParams.height = itemHeigh;
            tListView.setLayoutParams(layoutParams);
        }
        try {
            // Finds the first entry whose "select" value is true and falls back to 0. An entry
            // without that key, or with a non-Boolean value, throws; the catch only logs, and the
            // popup is still built.
            int lastSelectPos = 0;
            for (int i = 0; i < mStrList.size(); i++) {
                boolean select = (boolean) mStrList.get(i).get("select");
                if (select){
                    lastSelectPos = i;
                    break;
                }
            }
            final int scrollToPos = lastSelectPos;
            // Posting waits until the list has been laid out. Rows 0 to 3 already fit in the
            // four-row window, so only an index of 4 or more scrolls that row to the top, over 150
            // ms.
            tListView.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollToPos >= 4){
                        tListView.smoothScrollToPositionFromTop(scrollToPos ,0 , 150);
                    }
                }
            });
        }catch (Exception e){
            com.pritatec.smartapp.widget.utils.LogUtils.d("家庭列表滑动异常--->err={}",e.getMessage());
        }
        LinearLayout llZzlg = inflate.findViewById(R.id.dialog_list_romm_zzgl);
        llZzlg.setOnClickListener(v -> {
            // havingFamily chooses which management Activity to open; the drop-down closes after
            // the start call.
            if (havingFamily){
                context.startActivity(new Intent(context,TyFamilyManagementActivity.class));
            }else {
                context.startActivity(new Intent(context, FamilyManagementActivity.class));
            }
            dismissListPopu();
        });
        // 弹窗PopupWindow配置
        listPopu = new PopupWindow(context);
        listPopu.setOutsideTouchable(true);// 外部点击需要开启才能消失
        listPopu.setContentView(inflate);// 设置界面
        listPopu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗宽度跟随界面界面
        listPopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗高度跟随界面
        listPopu.setFocusable(true);// 点击事件跟随popu的消失而消失
        // 设置背景颜色
        listPopu.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.tou_ming)));
        // This call replaces the ColorDrawable set just above; both use the tou_ming colour.
        listPopu.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.tou_ming));
        if (listPopu != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            // The drop-down hangs below the anchor view, shifted 30 px right.
            listPopu.showAsDropDown(fatherView, 30, 0);// 弹窗位置设置
        }
    }

    /**
     * 用于显示listFatry下拉 （社区选择器用）
     *
     * @param context     使用的页面
     * @param mStrList    需要显示的数据
     * @param fatherView  宿主布局
     * @param mListener   具体操作事件
     */
    public static void showListDialog_Com(Context context, final List<HashMap<String, Object>> mStrList, View fatherView, final AdapterView.OnItemClickListener mListener) {
        // Toggles closed only when the list is empty and a drop-down is open. An empty list with
        // nothing showing still builds and shows an empty drop-down.
        if (mStrList.isEmpty()&&listPopu != null && listPopu.isShowing()) {
            dismissListPopu();
            return;
        }
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_list_room, null);
        // 初始化数据
        ListView tListView = inflate.findViewById(R.id.list_dialog_room);
        // 初始化数据
        boolean hasFrist =false;
        Adapter_BLV_DialogListRoomMy adapter_blv_dialogListRoomMy = new Adapter_BLV_DialogListRoomMy(context, mStrList);
        adapter_blv_dialogListRoomMy.setView(hasFrist);
        tListView.setAdapter(adapter_blv_dialogListRoomMy);
        tListView.setOnItemClickListener(mListener);// item点击事件
        if (mStrList.size() >= 4) {
            /**自定义显示条目数量的方法--手动设置ListView的LayoutParams创建宽-高参数，设置好大小后，将其设置给ListView,
             然后对ListView进行重新的测量和布局，通知其显示。*/
            int itemHeigh = 450;// 默认写死项高
            // 计算出某一条项的高度
            ListAdapter adapter = tListView.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                View listItem = adapter.getView(0, null, tListView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                itemHeigh = listItem.getMeasuredHeight() * 4; // 计算子项的高度 乘以显示的条目数
            }
            ViewGroup.LayoutParams layoutParams = tListView.getLayoutParams();
            layoutParams.height = itemHeigh;
            tListView.setLayoutParams(layoutParams);
        }
        // 弹窗PopupWindow配置
        if (context!=null){
            try {
                // A finishing Activity returns before any popup is built. The isDestroyed check
                // comes later, just before showing.
                if (((Activity)context).isFinishing()){
                    return;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            LinearLayout llZzlg = inflate.findViewById(R.id.dialog_list_romm_zzgl);
            TextView butSetting = inflate.findViewById(R.id.butSetting);
            butSetting.setText(context.getResources().getString(R.string.community_manage));
            // The management row is hidden, so this drop-down offers only the list items; the
            // row's click handler would only close it.
            llZzlg.setVisibility(View.GONE);
            llZzlg.setOnClickListener(v -> {
                dismissListPopu();
            });
            listPopu = new PopupWindow(context);
            listPopu.setOutsideTouchable(true);// 外部点击需要开启才能消失
            listPopu.setContentView(inflate);// 设置界面
            listPopu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗宽度跟随界面界面
            listPopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗高度跟随界面
            listPopu.setFocusable(true);// 点击事件跟随popu的消失而消失
            // 设置背景颜色
            listPopu.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.tou_ming)));
            listPopu.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.tou_ming));
            if (listPopu != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
                // Positioned directly under the anchor with no offset, unlike the room drop-down.
                listPopu.showAsDropDown(fatherView, 0, 0);// 弹窗位置设置
            }
        }
    }

    /**
     *用于单选输入弹窗
     * @param context
     * @param title               标题
     * @param boon             是否显示左侧按钮
     * @param rightBtnText        右侧按钮文字
     * @param leftBtnText        右侧按钮文字(设置时覆盖rightBtnText)
     * @param stringList           内容
     * @param onClickListsner 点击回调
     */
    public static void showQrListSelectDialog(Context context, String title, boolean boon,String rightBtnText, String leftBtnText, List<String> stringList, OnClickListsner onClickListsner) {
        // Shares selectTagDialog, so the request is dropped while another tag, list or QR dialog
        // is showing.
        if (selectTagDialog != null && selectTagDialog.isShowing()) return;
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode_select, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_select_title);
        RecyclerView rv = contentView.findViewById(R.id.rv_qrcode_share);
        TextView tvLeft = contentView.findViewById(R.id.dialog_select_left);
        TextView tvRight = contentView.findViewById(R.id.dialog_select_right);
        View btnLine = contentView.findViewById(R.id.view_btn_center_line);
        rv.setLayoutManager(new LinearLayoutManager(context));
        QrCodeShareListAdapter adapter = new QrCodeShareListAdapter(context, stringList);
        rv.setAdapter(adapter);
        // Item taps forward the position to onPosClick and leave the dialog open. The right button
        // closes the dialog first and then calls onClick.
        adapter.setOnItemClickListener((pos, bean) -> onClickListsner.onPosClick(pos));
        if (!StringUtils.isNoString(rightBtnText)) {
            tvRight.setText(rightBtnText);
        }
        if (!StringUtils.isNoString(leftBtnText)) {
            tvRight.setText(leftBtnText);
        }
        // When boon is false, the left button and the divider line are hidden, leaving the right
        // button alone.
        if (!boon){
            tvLeft.setVisibility(View.GONE);
            btnLine.setVisibility(View.GONE);
        }
        if (StringUtils.isNoString(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        tvLeft.setOnClickListener(v -> dismissSelectTagDialog());
        tvRight.setOnClickListener(v -> {
            dismissSelectTagDialog();
            onClickListsner.onClick();
        });
        selectTagDialog = new Dialog(context, R.style.exit_dialog);
        selectTagDialog.setCancelable(true);
        selectTagDialog.setCanceledOnTouchOutside(false);
        selectTagDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectTagDialog != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            selectTagDialog.show();
        }
    }

    /**
     *用于单选输入弹窗
     * @param context
     * @param title               标题
     * @param stringList           内容
     * @param onClickListsner 点击回调
     */
    public static void showQrListSelectDialog1(Context context, String title, List<HashMap<String,Object>> stringList, OnClickListsner onClickListsner) {
        // A null or empty list shows a toast and returns before the isShowing guard.
        if (stringList==null||stringList.size()==0) {
            ToastUtils.showHintInBottomShot(context, context.getResources().getString(R.string.noSelectData));
            return;
        }
        if (selectTagDialog != null && selectTagDialog.isShowing()) return;
        // 需要改变样式就复制一份inflate到这个模块
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_list_select, null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_select_title);
        RecyclerView rv = contentView.findViewById(R.id.rb_list);
        TextView tvLeft = contentView.findViewById(R.id.dialog_select_left);
        TextView tvRight = contentView.findViewById(R.id.dialog_select_right);
        rv.setLayoutManager(new LinearLayoutManager(context));
        SecondAdapter adapter = new SecondAdapter(stringList);
        rv.setAdapter(adapter);
        // Taps pass only the position on to onPosClick; the dialog stays open.
        adapter.setOnClickListner((a, v, position) -> onClickListsner.onPosClick(position));
        if (StringUtils.isNoString(title)) {
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setText(title);
        }
        // The right button calls onClick but leaves the dialog open, so the callback must close it
        // with dismissSelectTagDialog. The left button only closes it.
        tvRight.setOnClickListener(v -> onClickListsner.onClick());
        tvLeft.setOnClickListener(v -> dismissSelectTagDialog());
        selectTagDialog = new Dialog(context, R.style.exit_dialog);
        selectTagDialog.setCancelable(true);
        selectTagDialog.setCanceledOnTouchOutside(false);
        selectTagDialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectTagDialog != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            showClass = context.getClass();
            selectTagDialog.show();
        }
    }

    public static void showDialogRoomGuide(Activity activity, String defaultRoom, String content) {
        // A new guide is built only when none is showing; otherwise the call does nothing. The
        // dialog does not set showClass, so dismissAllDialog never reaches it.
        if (guideDialog == null || !guideDialog.isShowing()) {
            final View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_room_hint, null);
            ImageView ivNext = contentView.findViewById(R.id.iv_select_room_know);
            TextView tvHint = contentView.findViewById(R.id.tv_select_room_hint);
            TextView tvContent = contentView.findViewById(R.id.tv_select_room_Txt);
            // 添加文字变化
            final String startStr = activity.getResources().getString(R.string.addDeviceRoomHint1);
            final String endStr = activity.getResources().getString(R.string.addDeviceRoomHint2);
            SpannableString builder = new SpannableString(startStr + defaultRoom + endStr);
            // The room name's range comes from string lengths in the joined text. Example: a
            // 5-character prefix and "Kitchen" give the range 5 to 12, which is made bold, orange
            // and 20 dp.
            int startPos = startStr.length();
            int endPos = startStr.length() + defaultRoom.length();
            // 设置高亮加粗
            builder.setSpan(new StyleSpan(Typeface.BOLD), startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // 默认写死为房间具体文字高亮显示
            //设置前景色为橙色
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.ornge)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置文字大小 单位dip
            builder.setSpan(new AbsoluteSizeSpan(20, true), startPos, endPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvHint.setText(builder);
            tvContent.setText(content);
            // The lambda reads guideDialog only when tapped, and by then the field holds the
            // dialog created just below.
            ivNext.setOnClickListener(v -> guideDialog.dismiss());
            // 设置弹窗参数
            guideDialog = new Dialog(activity, R.style.exit_dialog);
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(false);
            ViewGroup.LayoutParams params;
            // On API 30 and above, the size is the current window bounds minus the system bar
            // insets. Older versions use the full display size from DisplayMetrics.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
                WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Insets insets = windowMetrics.getWindowInsets()
                        .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                int width = windowMetrics.getBounds().width() - insets.left - insets.right;
                int height = windowMetrics.getBounds().height() - insets.top - insets.bottom;
                params = new ViewGroup.LayoutParams(width, height);
            }else {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                params = new ViewGroup.LayoutParams(metrics.widthPixels, metrics.heightPixels);
            }
            guideDialog.setContentView(contentView, params);
            // If show() throws, the dialog is dismissed and the field nulled, so the next call
            // tries again.
            try {
                guideDialog.show();
                LogUtils.d("显示房屋引导弹窗","**********************");
            } catch (Exception e) {
                guideDialog.dismiss();
                guideDialog = null;
            }
        }
    }

    /**
     * 用于底部弹窗显示
     *
     * @param context     使用的页面
     * @param title       标题内容
     * @param mStrList    需要显示的数据
     * @param mListener   具体操作事件
     */
    public static void showPopupBottomSelect(Context context, String title, final List<HashMap<String, Object>> mStrList,
                                             final AdapterView.OnItemClickListener mListener) {
        // Toggle: a call while the popup is open closes it instead of rebuilding.
        if (popupBottomSelect != null && popupBottomSelect.isShowing()) {
            dismissPopupBottomSelect();
            return;
        }
        // 设置屏幕透明度
        Activity activity = (Activity) context;
        // Dims the host window to 70% opacity. The dismiss listener below is what restores it.
        HelpUtils.setWindowAlpha(activity, 0.7f);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.popup_bottom_list_select, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        ListView tListView = inflate.findViewById(R.id.lv_data);
        if (TextUtils.isEmpty(title))
            tvTitle.setVisibility(View.GONE);
        tvTitle.setText(title);
        // 初始化数据
        tListView.setAdapter(new TyPopupWindowAdapter(context, mStrList));// 初始化数据
        // item点击事件
        tListView.setOnItemClickListener(mListener);
        // 弹窗PopupWindow配置
        popupBottomSelect = new PopupWindow(context);
        popupBottomSelect.setOutsideTouchable(false);// 外部点击需要开启才能消失
        popupBottomSelect.setContentView(inflate);// 设置界面
        // The popup is 93% of the screen width and half the screen height. Example: on a 1080
        // px-wide screen, 1080 * 9.3 / 10 = 1004.4, which is truncated to 1004 px.
        popupBottomSelect.setWidth((int) (HelpUtils.getScreenWidth(activity) * 9.3 / 10));// 弹窗宽度跟随界面界面
        popupBottomSelect.setHeight(HelpUtils.getScreenHeight(activity) / 2);// 弹窗高度跟随界面
        popupBottomSelect.setFocusable(true);// 点击事件跟随popu的消失而消失
        // 设置进出动画
        popupBottomSelect.setAnimationStyle(R.style.anim_popup_bottom);
        // 设置背景颜色
        popupBottomSelect.setBackgroundDrawable(AppHolder.getDrawable(R.drawable.shape_white_15dp));
        // PopupWindow invokes this on every close, so the dimming is undone whichever way the
        // popup goes away. The dismiss helper then finds it hidden and only nulls the field.
        popupBottomSelect.setOnDismissListener(() -> {
            // 消失弹窗功能
            dismissPopupBottomSelect();
            // 设置所以透明度
            HelpUtils.setWindowAlpha((Activity) context, 1.0f);
        });
        if (popupBottomSelect != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            int navigationBarHeight = HelpUtils.getNavigationBarHeight(activity);
            // Anchored at the bottom centre and lifted by the navigation bar height plus 45 px.
            popupBottomSelect.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, navigationBarHeight + 45);// 弹窗位置设置
        }
    }

    /**
     * 用于移交管理员/权限管理底部弹窗显示
     *
     * @param context     使用的页面
     * @param adminList    数据
     * @param mListener   具体操作事件
     */
    public static void showPopupTransferAuthority(Context context, final List<MemberBean> adminList, TyTransferAuthorityAdapter.onItemClickListener mListener) {
        // Toggle: a second call while the popup is open closes it and returns.
        if (popupTransferAuthority != null && popupTransferAuthority.isShowing()) {
            dismissPopupTransferAuthority();
            return;
        }
        // 设置屏幕透明度
        Activity activity = (Activity) context;
        HelpUtils.setWindowAlpha(activity, 0.7f);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.popup_transfer_authority, null);
        RecyclerView rvData = inflate.findViewById(R.id.rv_data);
        // 初始化数据
        rvData.setLayoutManager(new LinearLayoutManager(context));
        // Item clicks go straight to mListener through the adapter; the popup does not close
        // itself on a pick.
        rvData.setAdapter(new TyTransferAuthorityAdapter(adminList,mListener));
        // 弹窗PopupWindow配置
        popupTransferAuthority = new PopupWindow(context);
        popupTransferAuthority.setOutsideTouchable(false);// 外部点击需要开启才能消失
        popupTransferAuthority.setContentView(inflate);// 设置界面
        popupTransferAuthority.setWidth((int) (HelpUtils.getScreenWidth(activity) * 9.3 / 10));// 弹窗宽度跟随界面界面
        popupTransferAuthority.setHeight(HelpUtils.getScreenHeight(activity) / 2);// 弹窗高度跟随界面
        popupTransferAuthority.setFocusable(true);// 点击事件跟随popu的消失而消失
        // 设置进出动画
        popupTransferAuthority.setAnimationStyle(R.style.anim_popup_bottom);
        // 设置背景颜色
        popupTransferAuthority.setBackgroundDrawable(AppHolder.getDrawable(R.drawable.shape_white_15dp));
        popupTransferAuthority.setOnDismissListener(() -> {
            // 消失弹窗功能
            dismissPopupTransferAuthority();
            // 设置所以透明度
            HelpUtils.setWindowAlpha((Activity) context, 1.0f);
        });
        // Shown at the bottom centre, lifted by the navigation bar height plus 45 px, only while
        // the Activity is alive.
        if (popupTransferAuthority != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            int navigationBarHeight = HelpUtils.getNavigationBarHeight(activity);
            popupTransferAuthority.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, navigationBarHeight + 45);// 弹窗位置设置
        }
    }

    /**
     * 底部弹窗确认框
     * @param context 应用上下文对象
     * @param items 列表弹窗内容数组
     */
    public static void showPopupBottomSelectCanel(Context context,String cancel,int confirmColor,List<TyStringContentBean> items,TyBottomSelectAdapter.onItemClickListener mListener){
        // Toggle: a call while the popup is open closes it instead of rebuilding.
        if (popupBottomSelectCanel!=null&&popupBottomSelectCanel.isShowing()){
            dismissPopupBottomSelectCanel();
            return;
        }
        // 设置屏幕透明度
        Activity activity = (Activity) context;
        // Dims the host window more strongly than the other bottom popups, to 50% opacity.
        HelpUtils.setWindowAlpha(activity, 0.5f);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.popup_ty_bottom_select, null);
        RecyclerView bottomSelect = inflate.findViewById(R.id.recy_bottom_select);
        bottomSelect.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        // confirmColor is resolved through AppHolder.getColor and colours only the cancel label.
        tvCancel.setTextColor(AppHolder.getColor(confirmColor));
        tvCancel.setText(cancel);
        bottomSelect.setAdapter(new TyBottomSelectAdapter(items,mListener));
        tvCancel.setOnClickListener(v -> dismissPopupBottomSelectCanel());
        // 弹窗PopupWindow配置
        popupBottomSelectCanel = new PopupWindow(context);
        popupBottomSelectCanel.setOutsideTouchable(false);// 外部点击需要开启才能消失
        popupBottomSelectCanel.setContentView(inflate);// 设置界面
        // 98% of the screen width. Example: 1080 * 9.8 / 10 = 1058.4, which is truncated to 1058
        // px.
        popupBottomSelectCanel.setWidth((int) (HelpUtils.getScreenWidth(activity) * 9.8 / 10));// 弹窗宽度跟随界面界面
        popupBottomSelectCanel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗高度跟随界面
        popupBottomSelectCanel.setFocusable(true);// 点击事件跟随popu的消失而消失
        // 设置进出动画
        popupBottomSelectCanel.setAnimationStyle(R.style.fx_dialog);
        // 设置背景颜色
        popupBottomSelectCanel.setBackgroundDrawable(null);
        popupBottomSelectCanel.setOnDismissListener(() -> {
            // 消失弹窗功能
            dismissPopupBottomSelectCanel();
            // 设置所以透明度
            HelpUtils.setWindowAlpha((Activity) context, 1.0f);
        });
        if (popupBottomSelectCanel!= null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            int navigationBarHeight = HelpUtils.getNavigationBarHeight(activity);
            // Lifted by the navigation bar height plus 28 px, a smaller gap than the other bottom
            // popups use.
            popupBottomSelectCanel.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, navigationBarHeight + 28);// 弹窗位置设置
        }
    }


    /**
     * 开启小程序使用快捷键提示
     * @param context 应用上下文
     */
    public static void showPopupShortCutHint(Context context){
        // Toggle: a call while the hint is open closes it, which also saves the reminder flag.
        if (popupShortCutHint!=null&&popupShortCutHint.isShowing()){
            dismissPopupShortCutHint();
            return;
        }
        // 设置屏幕透明度
        Activity activity = (Activity) context;
        HelpUtils.setWindowAlpha(activity, 0.7f);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.popup_ty_shortcut_hint, null);
        ImageView ivNoRemind = inflate.findViewById(R.id.img_no_remind);
        TextView tvKnow = inflate.findViewById(R.id.tv_know);
        // The AtomicBoolean is a mutable holder the click and dismiss lambdas can share, since
        // captured locals must be effectively final.
        AtomicBoolean ivRemindStatus = new AtomicBoolean(false);
        ivNoRemind.setOnClickListener(v -> {
            // getAndSet(!get()) flips the flag and returns the old value, and its negation is the
            // new value shown as selected. Example: starting from false, the first tap stores
            // true, returns false, and selects the icon.
            ivNoRemind.setSelected(!ivRemindStatus.getAndSet(!ivRemindStatus.get()));
        });
        tvKnow.setOnClickListener(v -> dismissPopupShortCutHint());
        popupShortCutHint = new PopupWindow(context);
        popupShortCutHint.setOutsideTouchable(false);// 外部点击需要开启才能消失
        popupShortCutHint.setContentView(inflate);// 设置界面
        popupShortCutHint.setWidth((int) (HelpUtils.getScreenWidth(activity) * 8.2 / 10));// 弹窗宽度跟随界面界面
        // The hint is 82% of the screen width and 45% of its height (0.9 / 2).
        popupShortCutHint.setHeight((int) (HelpUtils.getScreenHeight(activity) * 0.9 / 2));// 弹窗高度跟随界面
        // Because the popup is not focusable, only the button wired to dismissPopupShortCutHint
        // closes it.
        popupShortCutHint.setFocusable(false);// 点击事件跟随popu的消失而消失
        // 设置进出动画
        popupShortCutHint.setAnimationStyle(R.style.anim_popup_bottom);
        // 设置背景颜色
        popupShortCutHint.setBackgroundDrawable(AppHolder.getDrawable(R.drawable.shape_white_15dp));
        // The reminder flag is written to "sp_shortcut" on every dismissal, whether or not it
        // changed.
        popupShortCutHint.setOnDismissListener(() -> {
            // 小程序关闭提示
            SPUtils.setSp("sp_shortcut",ivRemindStatus.get());
            // 消失弹窗功能
            dismissPopupShortCutHint();
            // 设置所以透明度
            HelpUtils.setWindowAlpha((Activity) context, 1.0f);
        });
        if (popupShortCutHint != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            popupShortCutHint.showAtLocation(inflate, Gravity.CENTER, 0, 0);// 弹窗位置设置
        }
    }


    /**
     * 群组添加设备失败列表
     * @param context
     * @param deviceListFailed 添加失败的设备列表
     */
    public static void showPopupAddGroupFailed(Context context, List<TyGroupDeviceBean> deviceListFailed){
        // Not a toggle: while the popup is open, a call returns without changes. Use
        // updataPopupAddGroupFailed to refresh the list.
        if (popupAddGroupFailed!=null&&popupAddGroupFailed.isShowing()){
            return;
        }
        // 设置屏幕透明度
        Activity activity = (Activity) context;
        HelpUtils.setWindowAlpha(activity, 0.7f);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.popup_add_group_device_failed, null);
        TextView confirm = inflate.findViewById(R.id.tv_confirm);
        MaxHeightRecycleView rvDeviceFailed = inflate.findViewById(R.id.recy_add_Device_failed);
        // The adapter is kept static so updataPopupAddGroupFailed can push a new list in while the
        // popup is open.
        addGroupDeviceFailedAdapter = new TyAddGroupDeviceFailedAdapter(context);
        rvDeviceFailed.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        rvDeviceFailed.setAdapter(addGroupDeviceFailedAdapter);
        addGroupDeviceFailedAdapter.upDate(deviceListFailed);
        confirm.setOnClickListener(v -> dismissPopupAddGroupFailed());
        // 弹窗PopupWindow配置
        popupAddGroupFailed = new PopupWindow(context);
        popupAddGroupFailed.setOutsideTouchable(false);// 外部点击需要开启才能消失
        popupAddGroupFailed.setContentView(inflate);// 设置界面
        // Integer arithmetic gives 80% of the screen width. Example: 1080 * 8 / 10 = 864 px.
        popupAddGroupFailed.setWidth(HelpUtils.getScreenWidth(activity)*8/10);// 弹窗宽度跟随界面界面
        popupAddGroupFailed.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗高度跟随界面
        popupAddGroupFailed.setFocusable(true);// 点击事件跟随popu的消失而消失
        // 设置背景颜色
        popupAddGroupFailed.setBackgroundDrawable(AppHolder.getDrawable(R.drawable.shape_white_15dp));
        popupAddGroupFailed.setOnDismissListener(() -> {
            // 消失弹窗功能
            dismissPopupAddGroupFailed();
            // 设置所以透明度
            HelpUtils.setWindowAlpha((Activity) context, 1.0f);
        });
        if (popupAddGroupFailed!= null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            popupAddGroupFailed.showAtLocation(inflate, Gravity.CENTER, 0, 0);// 弹窗位置设置
        }
    }

    /**
     * 更新群组添加设备失败提示列表数据
     * @param deviceListFailed 列表数据
     */
    public static void updataPopupAddGroupFailed(List<TyGroupDeviceBean> deviceListFailed){
        // Updates only while the popup is showing; otherwise the list is ignored.
        if (popupAddGroupFailed!=null&&popupAddGroupFailed.isShowing()){
            if (addGroupDeviceFailedAdapter!=null){
                addGroupDeviceFailedAdapter.upDate(deviceListFailed);
            }
        }
    }

    /**
     * 判断小程序快捷键弹窗是否在显示状态
     * @return
     */
    public static boolean isShowPopupShortCutHint(){
        // True only when the field is set and the popup is currently visible.
        if (popupShortCutHint!=null&&popupShortCutHint.isShowing()){
            return true;
        }
        return false;
    }

    /**
     * 用于场景执行弹窗显示
     * @param context 应用上下文
     * @param title 弹窗标题
     * @param sceneTaskList 场景列表数据
     * @param force 消失时是否强制刷新场景列表
     */
    public static void showPopupSceneControl(Context context,String title,List<TySceneTaskBean> sceneTaskList,boolean force){
        // 绑定适配器
        sceneControlAdapter = new TySceneControlAdapter(context,sceneTaskList);
        // 设置屏幕透明度
        Activity activity = (Activity) context;
        // Before this line, the adapter was stored statically so updataPopupSceneControl can feed
        // it new task states. There is no isShowing guard, so every call builds and shows a new
        // popup.
        HelpUtils.setWindowAlpha(activity, 0.5f);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.popup_ty_scene_control, null);
        TextView titleText = inflate.findViewById(R.id.tv_title);
        MaxHeightListView recySceneTask = inflate.findViewById(R.id.lv_scene_control);
        TextView submit = inflate.findViewById(R.id.tv_confirm);

        titleText.setText(title);
        // 列表渐显效果
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recy_load);
        // Each row's entry animation starts 0.3 of the animation's duration after the previous
        // one, from top to bottom, with an accelerate-decelerate curve.
        LayoutAnimationController animationController = new LayoutAnimationController(animation);
        // 设置延迟时间，越大越明显
        animationController.setDelay(0.3f);
        // 从上到下升序
        animationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // 设置加速差值器
        animationController.setInterpolator(new AccelerateDecelerateInterpolator());
        // 设置列表加载动画
        recySceneTask.setLayoutAnimation(animationController);
        recySceneTask.setAdapter(sceneControlAdapter);
        submit.setOnClickListener(v -> {
            // 取消弹窗
            dismissPopupSceneControl();
        });
        // 弹窗PopupWindow配置
        popupSceneControl = new PopupWindow(context);
        popupSceneControl.setOutsideTouchable(false);// 设置外部不能点击关闭弹窗
        popupSceneControl.setContentView(inflate);// 设置界面
        popupSceneControl.setFocusable(true);// 点击事件跟随popu的消失而消失
        popupSceneControl.setWidth(HelpUtils.getScreenWidth(activity)*8/10);// 弹窗宽度跟随界面界面
        popupSceneControl.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 弹窗高度跟随界面
        // 设置背景颜色
        popupSceneControl.setBackgroundDrawable(AppHolder.getDrawable(R.drawable.shape_white_10dp));
        // On any close, force first triggers a scene list reload through SceneManager. Cleanup
        // then destroys the adapter, and the opacity returns to full.
        popupSceneControl.setOnDismissListener(() -> {
            // 刷新一次首页场景列表数据
            if (force){
                SceneManager.getInstance().getSceneList(false,null);
            }
            // 消失弹窗功能
            dismissPopupSceneControl();
            // 设置所以透明度
            HelpUtils.setWindowAlpha((Activity) context, 1.0f);
        });
        if (popupSceneControl != null && !((Activity) context).isFinishing()&& !((Activity) context).isDestroyed()) {
            popupSceneControl.showAtLocation(inflate, Gravity.CENTER, 0, 0);// 弹窗位置设置
        }
    }

    /**
     * 更新场景执行弹窗状态
     * @param sceneTaskList
     */
    public static void updataPopupSceneControl(List<TySceneTaskBean> sceneTaskList){
        // Updates only while the scene popup is visible and its adapter still exists.
        if (isShowPopupSceneControl()){
            if (sceneControlAdapter!=null){
                sceneControlAdapter.update(sceneTaskList);
            }
        }
    }

    /**
     * 判断场景执行弹窗是否在显示状态
     * @return
     */
    public static boolean isShowPopupSceneControl(){
        // True only when the field is set and the popup is currently visible.
        if (popupSceneControl!=null&&popupSceneControl.isShowing()){
            return true;
        }
        return false;
    }

    /**
     * 强行弹出退出页面
     * @param activity
     * @param dialogListen 退出事件
     */
    public static void showExitDialog(Activity activity,View.OnClickListener dialogListen) {
        // Stores the exit dialog in photoSelectDialog, so dismissPhotoSelectDialog closes it. A
        // photo-picker request made while it is open is dropped by that guard.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
        TextView tvCancel = contentView.findViewById(R.id.dialog_exit_cancel);
        TextView tvExit = contentView.findViewById(R.id.dialog_exit_out);
        photoSelectDialog = new Dialog(activity, R.style.exit_dialog);
        photoSelectDialog.setCancelable(true);
        photoSelectDialog.setCanceledOnTouchOutside(true);
        photoSelectDialog.setContentView(contentView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        photoSelectDialog.getWindow().setWindowAnimations(R.style.fx_dialog);
        photoSelectDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoSelectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showClass = activity.getClass();
        photoSelectDialog.show();
        // 退出栏点击事件
        tvExit.setOnClickListener(dialogListen);
        // 取消栏点击事件
        tvCancel.setOnClickListener(v -> dismissPhotoSelectDialog());
    }

    /**
     * 显示数字键盘弹窗
     */
    public static void showNumKeyBoardDialog(Activity activity) {
        // Returns whenever the field is non-null, not only while the dialog is showing. The cancel
        // listener and dismissNumKeyBoardDialog clear it.
        if (numKeyBoardDialog != null) return;
        numKeyBoardDialog = new Dialog(activity, R.style.exit_dialog);
        // 设置窗体参数
        View alertView = LayoutInflater.from(activity).inflate(R.layout.dialog_num_key_select, null);// 获取布局
        //给窗体注册绑定点击监听
        alertView.findViewById(R.id.btn_dialog_num_0).setOnClickListener((View.OnClickListener) activity);
        // The Activity must implement View.OnClickListener. The digit, back and OK keys all route
        // to it with the tapped View, and the dialog itself handles no key.
        alertView.findViewById(R.id.btn_dialog_num_1).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_2).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_3).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_4).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_5).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_6).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_7).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_8).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_num_9).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_back).setOnClickListener((View.OnClickListener) activity);
        alertView.findViewById(R.id.btn_dialog_ok).setOnClickListener((View.OnClickListener) activity);
        numKeyBoardDialog.setCancelable(true);
        numKeyBoardDialog.setCanceledOnTouchOutside(true);
        // A back press or outside tap clears the field through this listener, so the keypad can be
        // shown again.
        numKeyBoardDialog.setOnCancelListener(dialog -> dismissNumKeyBoardDialog());
        Window window = numKeyBoardDialog.getWindow();
        Resources resources = activity.getResources();
        // The keypad is 85% of the screen width. Example: 1080 * 0.85 = 918 px.
        int width = (int) (resources.getDisplayMetrics().widthPixels * 0.85f);
        numKeyBoardDialog.setContentView(alertView, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // Shown only when the dialog has a window, but the field is set either way.
            numKeyBoardDialog.show();
        }
    }

    /**
     * 显示自定义引导
     * @param reference 页面
     * @param layoutId 弹窗布局文件
     * @param spannableString 提示文本框内容
     * @param onClickListener 点击事件
     */
    public static void showGuideDialog(WeakReference<Activity> reference, int layoutId, SpannableString spannableString, View.OnClickListener onClickListener) {
        if (reference != null) {
            // The dialog object is reused across calls, and each call swaps in a newly inflated
            // layout. Only the view with id view_white_pos gets the click listener.
            View contentView = LayoutInflater.from(reference.get()).inflate(layoutId, null);
            if (onClickListener != null) contentView.findViewById(R.id.view_white_pos).setOnClickListener(onClickListener);
            TextView tvTip = contentView.findViewById(R.id.tv_tip);
            tvTip.setText(spannableString);
            if (infraredGuideDialog == null)
                infraredGuideDialog = new Dialog(reference.get(), R.style.DialogNoColorTransparent);
            // Not cancelable, so back presses do nothing; the click listener or dismissGuideDialog
            // must close it.
            infraredGuideDialog.setCancelable(false);
            infraredGuideDialog.setContentView(contentView);
            infraredGuideDialog.show();
        }
    }

    /**
     * 显示下载进度框
     * @param activity
     * @param progressTip
     * @param contentTip
     */
    public static void showDownloadProgressDialog(Activity activity, String progressTip, String contentTip) {
        if (activity == null) return;
        // Built once. Later calls update the texts on the same dialog and call show() again.
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new Dialog(activity, R.style.exit_dialog);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_download_progress, null);
            downloadProgressDialog.setContentView(inflate);
            // The user cannot cancel this dialog; it stays until dismissDownloadProgressDialog is
            // called.
            downloadProgressDialog.setCancelable(false);
            downloadProgressDialog.setCanceledOnTouchOutside(false);

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_doing_dialog);
            ImageView ivProgress = inflate.findViewById(R.id.iv_loading);
            ivProgress.setAnimation(animation);
        }
        // Text views are found through the window after setContentView, so reused dialogs get
        // fresh text. An empty contentTip hides that line.
        Window window = downloadProgressDialog.getWindow();
        if (window != null) {
            TextView tvProgressTip = window.findViewById(R.id.tv_progress_tip);
            tvProgressTip.setText(progressTip);
            TextView tvContentTip = window.findViewById(R.id.tv_content_tip);
            if (TextUtils.isEmpty(contentTip)){
                tvContentTip.setVisibility(View.GONE);
            }else{
                tvContentTip.setVisibility(View.VISIBLE);
                tvContentTip.setText(contentTip);
            }

        }
        downloadProgressDialog.show();
    }

    /**
     * 显示下载超时进度弹窗
     * @param activity 页面
     * @param tip 提示内容
     * @param leftClick 左按钮点击事件
     * @param rightClick 右按钮点击事件
     */
    public static void showDownloadTimeOutDialog(Activity activity, String tip, View.OnClickListener leftClick, View.OnClickListener rightClick){
        if (activity == null) return;
        // Built once and reused. It cannot be cancelled, so one of the button listeners must call
        // dismissDownloadTimeOutDialog.
        if (downloadTimeOutDialog == null) {
            downloadTimeOutDialog = new Dialog(activity, R.style.exit_dialog);
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_download_time_out, null);
            downloadTimeOutDialog.setContentView(inflate);
            downloadTimeOutDialog.setCancelable(false);
            downloadTimeOutDialog.setCanceledOnTouchOutside(false);
        }
        Window window = downloadTimeOutDialog.getWindow();
        if (window != null) {
            TextView tvTip = window.findViewById(R.id.tv_tip);
            tvTip.setText(tip);
            // Button labels come from resources on every call, and each call replaces both click
            // listeners with the new ones.
            Button btnLeft = window.findViewById(R.id.btn_left);
            btnLeft.setText(activity.getString(R.string.dialog_clean));
            Button btnRight = window.findViewById(R.id.btn_right);
            btnRight.setText(activity.getString(R.string.dialog_sure));
            btnLeft.setOnClickListener(leftClick);
            btnRight.setOnClickListener(rightClick);
        }
        downloadTimeOutDialog.show();
    }

    /**
     * Callback for the QR list dialogs: onClick is for the right button, and onPosClick receives
     * the tapped item's position.
     */
    public  interface OnClickListsner{
        void onClick();
        void onPosClick(int pos);
    }
    /**
     * Has an empty body, so calling it shows nothing.
     */
    public static void showNormalDialog() {
    }
}
