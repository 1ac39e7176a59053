/*
 * Base screen for the app's activities. onCreate sets the window, status bar and portrait
 * orientation, records the activity in a shared stack, lets the subclass build its view, and binds
 * views. It then registers for EventBus and optional broadcasts, checks the network, and lets the
 * subclass load data; onDestroy undoes those registrations. A permission flow keeps a queue of
 * denied permissions with prompt texts and shows one explaining dialog at a time. It continues
 * through onRequestPermissionsResult until the queue is empty, then posts an EventMessage. Many
 * thin wrappers cover toasts, dialogs and starting activities with extras.
 */
package com.pritatec.smartapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.ActivityStarter;
import com.pritatec.smartapp.widget.utils.KeyboardUtils;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.pritatec.smartapp.widget.utils.PermissionUtils;
import com.pritatec.util.ScreenUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.publics.utils.ActivityManageUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractActivity extends AppCompatActivity {
    /**
     * Built from the runtime subclass name, so each screen's log lines name the concrete class.
     */
    protected final String TAG = "TAG--" + this.getClass().getSimpleName() + ":";
    /**
     * mContext and mActivity are this same object under two types, handed to helpers that take
     * either one.
     */
    protected final Context mContext = this;
    protected final Activity mActivity = this;
    /**
     * Set only when getBroadcastActions returns actions. Otherwise it stays null, and
     * unregisterReceiver checks for that.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Queue of permissions still to ask about. permissListHint holds the matching prompt at the
     * same index. requestPermissions removes from the front of both together, so they stay
     * aligned.
     */
    private List<String> permissList = new ArrayList<>();
    private List<String> permissListHint = new ArrayList<String>();
    /**
     * Code of the current batch. requestPermission sets 0, so a single-permission request neither
     * continues in onRequestPermissionsResult nor posts the completion event.
     */
    private int permissCode = 0;

    /**
     * Subclass hook that sets the content and prepares views. It runs before ButterKnife binding,
     * so bound fields are still unset inside it.
     */
    protected abstract void onBindView(Bundle savedInstanceState);

    /**
     * Runs last in onCreate, after registrations and the network check.
     */
    protected abstract void onLoadData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window feature and status bar are set before super.onCreate and before onBindView adds
        // content, since window features have to be requested before content exists.
        supportRequestWindowFeature(1);
        ScreenUtils.setStatusBar(this, Color.WHITE);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //堆栈管理
        ActivityManageUtils.getAppManager().addActivity(this);
        //初始化view
        onBindView(savedInstanceState);
        // Binding needs the view hierarchy set up in onBindView, so it must come after it.
        ButterKnife.bind(this);

        // registerEventBus checks isRegistered first, so a repeated call is skipped instead of
        // throwing.
        registerEventBus();
        registerReceiver();
        // When offline this only shows a toast; onLoadData still runs.
        checkNetwork();
        //加载数据
        onLoadData(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks again when the screen comes back from being stopped, showing the toast again if
        // still offline.
        checkNetwork();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);

        try {
            // Clears all of the app's notifications each time a screen comes to the front. Any
            // exception is printed and ignored, so resume carries on.
            NotificationManagerCompat.from(this).cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hide(this);
        unregisterEventBus();
        unregisterReceiver();
        // Dialogs are dismissed here however the screen closes; on the back-key path onKeyDown has
        // already dismissed them, so this finds nothing left.
        DialogUtils.dismissAllDialog(mContext);
        // Pairs with addActivity in onCreate, handing this activity back to the shared stack
        // helper.
        ActivityManageUtils.getAppManager().finishActivity(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
    }

    /**
     * Only the first back press (repeat count 0) dismisses all dialogs and finishes. The event is
     * still passed to the superclass either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 销毁所有dialog
            DialogUtils.dismissAllDialog(mContext);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards every broadcast received to the overridable onReceiveBroadcast.
     */
    private class BroadcastReceiverImpl extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onReceiveBroadcast(context, intent);
        }
    }

    /**
     * Default only logs the action; subclasses override it to handle the actions they listed.
     */
    protected void onReceiveBroadcast(Context context, Intent intent) {
        LogUtils.d("{} onReceiveBroadcast: {}", TAG, intent.getAction());
    }

    /**
     * Subclasses return the actions to listen for. It is read once, in onCreate, so a value
     * returned later is never used.
     */
    protected String[] getBroadcastActions() {
        return null;
    }

    private void registerReceiver() {
        String[] actions = getBroadcastActions();
        // Null or an empty array means no receiver is made and mReceiver stays null.
        if (null == actions || actions.length == 0) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        mReceiver = new BroadcastReceiverImpl();
        registerReceiver(mReceiver, intentFilter);
    }

    private void unregisterReceiver() {
        // Skips the call when nothing was registered, since unregistering an unknown receiver
        // throws.
        if (null != mReceiver) {
            unregisterReceiver(mReceiver);
        }
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 申请危险权限
     */
    public boolean requestPermission(String permission, String promptMessage) {
        // Starts a one-permission batch. It clears the queue and adds the permission only if
        // PermissionUtils reports it denied. Returns true when nothing needs asking, and false
        // when a dialog was shown.
        permissList.clear();
        permissListHint.clear();

        // 权限是否已有权限,被禁止的权限和不再允许的权限
        if (PermissionUtils.isDenied(mContext, permission)) {
            permissList.add(permission);
            permissListHint.add(promptMessage);
        }
        permissCode = 0;
        return requestPermissions();
    }

    public boolean requestPermissionMore(String[] permissions, String[] promptMessages, int code) {
        permissList.clear();
        permissListHint.clear();
        // Walks from last to first. With all of {A, B, C} denied, the queue becomes C, B, A, so C
        // is asked first. promptMessages must be at least as long as permissions, or the index
        // throws.
        for (int i = permissions.length - 1; i >= 0; i--) {
            if (PermissionUtils.isDenied(mContext, permissions[i])) {
                permissList.add(permissions[i]);
                permissListHint.add(promptMessages[i]);
            }
        }
        // A code above 0 makes the flow continue after each system result and post the completion
        // event at the end.
        permissCode = code;
        return requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //当前已进行多个权限判断
        if (requestCode == 527) {
            if (permissCode <= 0) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.base_toast_5));
            }
            requestPermissions();
        }
    }


    // 请求权限
    private boolean requestPermissions() {
        // Returns true only when the queue was empty on entry. Each call takes one entry off the
        // front, and the dialog buttons call back here, so the queue drains one dialog at a time.
        boolean request = true;
        if (permissList.size() > 0) {
            request = false;
            String permission = permissList.remove(0);
            String promptMessage = permissListHint.remove(0);
            // If shouldRequestPermission is true, the confirm button asks the system with code
            // 527. Otherwise it opens the app's settings screen. Cancel in both cases moves on to
            // the next entry.
            if (PermissionUtils.shouldRequestPermission(mActivity, permission)) {
                DialogUtils.showNormalDialog(mContext, getString(R.string.login_toast_7), promptMessage,
                        getString(R.string.ml_cancel), getString(R.string.dialog_sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.dismissNormalDialog();
                                requestPermissions();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The answer comes back through onRequestPermissionsResult, which
                                // calls requestPermissions again for batches with a code above 0.
                                PermissionUtils.requestPermission(mActivity, permission, 527);
                                DialogUtils.dismissNormalDialog();
                            }
                        });
            } else {
                DialogUtils.showNormalDialog(mContext, getString(R.string.login_toast_7), promptMessage,
                        getString(R.string.ml_cancel), getString(R.string.dialog_goto), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.dismissNormalDialog();
                                requestPermissions();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The queue then goes on with its next entry, as after cancel.
                                ActivityStarter.startAppSettings(mContext);
                                DialogUtils.dismissNormalDialog();
                                requestPermissions();
                            }
                        });
            }
        } else if (permissCode > 0) {
            //所有权限请求完成
            EventMessage m = new EventMessage("所有权限判断完成", 620, permissCode);
            // Posted once the queue is empty in a batch with a code above 0. It carries
            // permissCode so subscribers can tell which batch finished; the other arguments are
            // passed as written.
            EventBus.getDefault().post(m);
        }
        return request;
    }

    /**
     * 跳转到行的activity
     *
     * @param c
     */
    public void goToActivity(Class<?> c) {
        Intent intent = new Intent(mContext, c);
        startActivity(intent);
    }

    /**
     * 跳转到行的activity
     *
     * @param c
     */
    public void goToActivity(Class<?> c, int requestCode) {
        Intent intent = new Intent(mActivity, c);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转
     */
    public void goToActivity(Class<?> c, Map<String, String> params) {
        // A null or empty map shows an error toast and starts nothing.
        if (null == params || params.size() == 0) {
            showToastB(R.string.gotoError1);
            return;
        }
        Intent intent = new Intent(mActivity, c);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    /**
     * 跳转一 携带数据
     *
     * @param c        跳转目标的类
     * @param key      intent 中传递数据 key
     * @param param    intent 传递数据 value
     */
    public void goToActivity(Class<?> c, String key, String param) {
        // A null first value is sent as an empty string instead.
        if (param == null) param = "";
        Intent intent = new Intent(mActivity, c);
        intent.putExtra(key, param);
        startActivity(intent);
    }

    /**
     * 跳转二 携带数据
     *
     * @param c     跳转目标的类
     * @param key   intent 中传递数据 key
     * @param param intent 传递数据 value
     * @param key2  intent 中传递数据 key2
     * @param param2 intent 传递数据 value2
     */
    public void goToActivity(Class<?> c, String key, String param, String key2,
                             String param2) {
        if (param == null) param = "";
        Intent intent = new Intent(mActivity, c);
        intent.putExtra(key, param);
        // Only the first value is replaced when null; param2 is put as given and may arrive as
        // null.
        intent.putExtra(key2, param2);
        startActivity(intent);
    }

    /**
     * 跳转三 携带数据 并返回结果
     *
     * @param c
     *            跳转目标的类
     * @param key
     *            intent 中传递数据 key
     * @param param
     *            intent 传递数据 value
     * @param key2
     *            intent 中传递数据 key2
     * @param param2
     *            intent 中传递数据 value2
     */
    public void goToActivity(Class<?> c, String key, String param, String key2,
                               String param2, int requestCode) {
        if (param == null) param = "";
        Intent intent = new Intent(mActivity, c);
        intent.putExtra(key, param);
        intent.putExtra(key2, param2);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转四 携带数据 并返回结果
     *
     * @param c
     *            跳转目标的类
     * @param key
     *            intent 中传递数据 key
     * @param param
     *            intent 传递数据 value
     */
    public void goToActivity(Class<?> c, String key, String param, int requestCode) {
        if (param == null) param = "";
        Intent intent = new Intent(mActivity, c);
        intent.putExtra(key, param);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转
     *
     * @param c
     * @param params
     * @param requestCode
     */
    public void goToActivity(Class<?> c, Map<String, String> params, int requestCode) {
        // Same empty-map rule as the overload without a result, but starts for a result.
        if (null == params || params.size() == 0) {
            showToastB(R.string.gotoError1);
            return;
        }
        Intent intent = new Intent(mActivity, c);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示Toast弹窗
     *
     * @param err 弹窗内容
     */
    public void showToastB(String err) {
        // Bottom toast with the short-duration helper. The C variants below show in the content
        // area, and the L variants use the long-duration helpers.
        ToastUtils.showHintInBottomShot(mContext, err);
    }

    // Content Center
    public void showToastC(String err) {
        ToastUtils.showHintInContentShort(mContext, err);
    }

    public void showToastCL(String err) {
        ToastUtils.showHintInContentlong(mContext, err);
    }

    public void showToastCL1(String err) {
        // Calls the same helper as showToastCL.
        ToastUtils.showHintInContentlong(mContext, err);
    }

    /**
     * 显示Toast弹窗
     *
     * @param err 弹窗内容
     */
    public void showToastB(int err) {
        // Resolves the resource first, so err must be a valid string resource id or getString
        // throws.
        ToastUtils.showHintInBottomShot(mContext, getString(err));
    }

    /**
     * 显示 Toast 长时间弹窗
     */
    public void showToastBL(String err) {
        ToastUtils.showHintInBottomLong(mContext, err);
    }

    /**
     * 显示 Toast 长时间弹窗
     */
    public void showToastBL(int err) {
        ToastUtils.showHintInBottomLong(mContext, getString(err));
    }


    public void getErrorMessage(int errCode) {
        if (null != mActivity) {
            // Returns nothing. It looks up the text for the code through StringUtils and shows it
            // as a bottom toast.
            showToastB(StringUtils.getErrorMessage(mActivity, errCode));
        }
    }

    public void getErrorMessage(String errMessage, int errCode) {
        if (null != mActivity) {
            // Example: errMessage "Save" and a code whose text is T give the toast "Save: T".
            String msg = errMessage + ": " + StringUtils.getErrorMessage(mActivity, errCode);
            showToastB(msg);
        }
    }

    /**
     * 显示dialog
     *
     * @param hint 对话框Hint
     */
    public void showDoingDialog(String hint) {
        // Uses a cancelable dialog with the value 15000 passed through as the timeout. Exceptions
        // while showing are printed and ignored.
        try {
            DialogUtils.showDoingDialog(mActivity, hint, true, 15000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示dialog
     *
     * @param hint 对话框Hint
     */
    public void showDoingDialog(String hint, int timeout) {
        DialogUtils.showDoingDialog(mActivity, hint, true, timeout);
    }

    /**
     * 显示dialog
     *
     * @param hint       对话框Hint
     * @param cancelable 是否可以关闭
     */
    public void showDoingDialog(String hint, boolean cancelable) {
        DialogUtils.showDoingDialog(mActivity, hint, cancelable, 15000);
    }

    /**
     * 显示dialog
     *
     * @param hint       对话框Hint
     * @param cancelable 是否可以关闭
     */
    public void showDoingDialog(String hint, boolean cancelable, int timeout) {
        DialogUtils.showDoingDialog(mActivity, hint, cancelable, timeout);
    }

    /**
     * 显示Dialog
     *
     * @param title      标题
     * @param message    内容
     * @param buttonName 按钮文本
     * @param sure       右侧点击事件
     * @param cancel     左侧点击事件
     */
    public void showNormalDialog(String title, String message, String buttonName, final View.OnClickListener sure,
                                 final View.OnClickListener cancel) {
        // Passes mContext where most overloads pass mActivity; both are this activity.
        DialogUtils.showNormalDialog(mContext, title, message, buttonName, sure, cancel);
    }

    /**
     * 显示Dialog
     *
     * @param title   标题
     * @param message 内容
     * @param sure    右侧点击事件
     */
    public void showNormalDialog(String title, String message, final View.OnClickListener sure) {
        DialogUtils.showNormalDialog(mActivity, title, message, sure);
    }

    /**
     * 显示Dialog
     *
     * @param title   标题
     * @param message 内容
     * @param cancel_str 左侧文本
     * @param cancel_color 左侧文本颜色
     * @param sure_str 右侧文本
     * @param sure_color 右侧文本颜色
     * @param sure    右侧点击事件
     */
    public void showNormalDialog(String title, String message, String cancel_str, int cancel_color, String sure_str, int sure_color, final View.OnClickListener sure) {
        DialogUtils.showNormalDialog(mContext, title, message, cancel_str, cancel_color, sure_str, sure_color, sure);
    }

    /**
     * 显示Dialog 只有一个按钮
     *
     * @param title   标题
     * @param message 内容
     * @param ensure  右侧点击事件
     */
    public void showNormalDialogOne(String title, String message, final View.OnClickListener ensure) {
        DialogUtils.showNormalDialogOne(mActivity, title, message, ensure);
    }

    /**
     * 显示Dialog 只有一个按钮
     *
     * @param title   标题
     * @param message 内容
     */
    public void showNormalDialogOne(String title, String message) {
        DialogUtils.showNormalDialogOne(mActivity, title, message);
    }
    /**
     * 显示Dialog 只有一个按钮
     *
     * @param title   标题
     * @param message 内容
     * @param buttonName 按钮文本
     */
    public void showNormalDialogOne(String title, String message, String buttonName) {
        DialogUtils.showNormalDialogOne(mActivity, title, message, buttonName);
    }
    /**
     * 显示Dialog 只有一个按钮
     *
     * @param title   标题
     * @param message 内容
     * @param buttonName 按钮文本
     * @param ensure  右侧点击事件
     */
    public void showNormalDialogOne(String title, String message, String buttonName, final View.OnClickListener ensure) {
        DialogUtils.showNormalDialogOne(mActivity, title, message, buttonName, ensure);
    }

    /**
     * 消除Dialog
     */
    public void dismissDoingDialog(String tag) {
        DialogUtils.dismissDoingDialog(tag);
    }

    /**
     * 消除Dialog
     */
    public void dismissDoingDialog() {
        // Uses the concrete class's fully qualified name as the tag.
        DialogUtils.dismissDoingDialog(this.getClass().getName());
    }

    /**
     * 消除Dialog
     */
    public void dismissNormalDialog() {
        DialogUtils.dismissNormalDialog();
    }

    /**
     * int转boolean值
     *
     * @param value
     * @return
     */
    protected boolean intTobool(int value) {
        // Any nonzero value, negatives included, gives true.
        return value != 0;
    }

    /**
     * boolean转int值
     *
     * @param value
     * @return
     */
    protected int boolToint(Boolean value) {
        // null maps to 0, the same as false.
        if (value == null) {
            return 0;
        } else {
            return (value) ? 1 : 0;
        }
    }

    /**
     * String转boolean值
     *
     * @param value
     * @return
     */
    protected boolean strTobool(String value) {
        boolean status = false;
        int parsed = 0;
        try {
            // Text that is not an integer, including null or "true", leaves parsed at 0 and gives
            // false; "2" or "-1" give true.
            parsed = Integer.parseInt(value);
        } catch (Exception e) {
        }
        status = (parsed != 0) ? true : false;
        return status;
    }

    /**
     * 为空时返回false，否则返回其值
     */
    public boolean isBoolean(Boolean hasLogin) {
        // Checks for null before unboxing, which would otherwise throw, so null reads as false.
        return !(hasLogin == null) && hasLogin;
    }

    /**
     * 设置顶层提示栏的颜色值
     */
    public void initWindowBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // The return value picks the bar color: false gives colorPrimaryDark, true gives white.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.colorPrimaryDark));
        } else {
            StatusBarUtil.setStatusBarColor(this, AppHolder.getColor(R.color.white));
        }
    }

    /**
     * 检查网络情况
     */
    public boolean checkNetwork() {
        // Shows a toast when offline and returns the state, so callers can both warn and branch.
        // onCreate and onRestart ignore the result.
        boolean canUse = NetWorkUtils.isNetworkConnected(this);
        if (!canUse) {
            showToastB(R.string.base_toast_1);
        }
        return canUse;
    }
}
