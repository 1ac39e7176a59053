/*
 * Base fragment that inflates and binds a subclass layout, registers with the default EventBus,
 * and tracks visibility. It also offers shortcuts for starting activities, showing dialogs and
 * walking a queue of runtime permission requests. Lifecycle callbacks drive the subclass hooks in
 * a fixed order: initView and setListener run in onCreateView, and initData runs later in
 * onActivityCreated. lazyLoad fires refreshView only once both the preparation and visibility
 * flags are set. Permission requests share the permissList, permissListHint and permissCode
 * fields, chaining through dialog callbacks and onRequestPermissionsResult until the queue is
 * empty.
 */
package com.smarthome.mili.mihome.publics.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritatec.smartapp.main.app.AppHolder;
import com.pritatec.smartapp.widget.utils.ActivityStarter;
import com.pritatec.smartapp.widget.utils.PermissionUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.publics.object.CodeUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    /**
     * Inflated in onCreateView; subclasses read views through it or through the ButterKnife
     * bindings made on it.
     */
    protected View mRootView;

    protected FragmentActivity mActivity;
    protected Context mContext;

    private Unbinder unbinder;

    /**
     * True between onResume and onPause, independent of the user-visible hint.
     */
    protected boolean isFragmentShow;

    /**
     * Set only after initData has run, so lazyLoad cannot reach refreshView before the subclass
     * has loaded its data.
     */
    protected boolean mIsPrepare = false;
    protected boolean mIsVisible;


    /**
     * mActivity must already be set by onAttach. The dark-theme call's result picks the final
     * colour, and the first colour call is overwritten either way.
     */
    public void initWindowBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(mActivity, true);
        StatusBarUtil.setStatusBarColor(mActivity, AppHolder.getColor(R.color.c303030));
        if (StatusBarUtil.setStatusBarDarkTheme(mActivity, true)) {
            StatusBarUtil.setStatusBarColor(mActivity, AppHolder.getColor(R.color.c303030));
        } else {
            StatusBarUtil.setStatusBarColor(mActivity, AppHolder.getColor(R.color.colorPrimaryDark));
        }
    }

    @Deprecated
    protected void lazyLoad() {
        // Both flags must be true. A visible hint that arrives before onActivityCreated returns
        // here, and onActivityCreated calls lazyLoad again once mIsPrepare turns true.
        if (!mIsPrepare || !mIsVisible) {
            return;
        }
        refreshView();
    }

    @Deprecated
    protected void refreshView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutResouceId(), container, false);
        // The Unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, mRootView);
        // The isRegistered guard makes this a no-op when the view is recreated, since
        // unregistering only happens in onDestroy.
        registerEventBus();
        // initView runs before setListener, so listeners can rely on views the subclass has
        // already set up.
        initView();
        setListener();
        return mRootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before mIsPrepare is set, so a lazyLoad triggered during initData still
        // returns early.
        initData();
        mIsPrepare = true;
        lazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back from the superclass rather than taken from the parameter, so both
        // branches follow the stored state.
        if (getUserVisibleHint()) {
            mIsVisible = true;
            // fragment可见，如果布局初始化了，则加载数据
            lazyLoad();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    @Deprecated
    protected abstract void onInvisible();

    @Override
    public void onResume() {
        super.onResume();
        isFragmentShow = true;
    }


    @Override
    public void onPause() {
        super.onPause();
        isFragmentShow = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView means events can still arrive after the
        // view and its bindings are gone.
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The hook runs before unbind, so subclasses can still touch bound views in it.
        onDestroyViewEvent();
        unbinder.unbind();
    }


    protected void onDestroyViewEvent() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Captured once at attach time; the dialog and intent helpers below use these fields
        // rather than calling getActivity again.
        mActivity = getActivity();
    }

    /**
     * 注册EventBus
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注销EventBus
     */
    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe subscribe) {

    }

    public void goToActivity(Class<?> tarClass) {
        // This overload builds the intent from mContext, while the others use mActivity.
        startActivity(new Intent(mContext, tarClass));
    }

    public void goToActivity(Class<?> tarClass, int requestCode) {
        Intent intent = new Intent(mActivity, tarClass);
        startActivityForResult(intent, requestCode);
    }

    public void goToActivity(Class<?> tarClass, String key, String value, int requestCode) {
        Intent intent = new Intent(mActivity, tarClass);
        intent.putExtra(key, value);
        startActivityForResult(intent, requestCode);
    }

    public void goToActivity(Class<?> tarClass, ConcurrentHashMap<String, String> item) {
        // A null or empty map starts nothing, and the caller gets no signal of this.
        if (item == null || item.size() == 0)
            return;
        Intent intent = new Intent(mActivity, tarClass);
        for (Map.Entry<String, String> entry : item.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    public void goToActivity(Class<?> tarClass, String key, String value) {
        // Only value is normalised to an empty string; in the five-argument overload below, value2
        // is passed as is.
        if (value == null)
            value = "";
        Intent intent = new Intent(mActivity, tarClass);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void goToActivity(Class<?> tarClass, String key, String value, String key2, String value2) {
        if (value == null) {
            value = "";
        }
        Intent intent = new Intent(mActivity, tarClass);
        intent.putExtra(key, value);
        intent.putExtra(key2, value2);
        startActivity(intent);
    }

    public void goToActivity(Class<?> tarClass, ConcurrentHashMap<String, String> item, int requestCode) {
        if (item == null || item.size() == 0)
            return;
        Intent intent = new Intent(mActivity, tarClass);
        for (Map.Entry<String, String> entry : item.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 封装双按钮提示框
     *
     * @param title       标题
     * @param content     内容
     * @param cancelName  取消名称
     * @param onNoQuicklyClick 取消监听
     * @param onOQuicklyClick 确定监听
     */
    public void showNormalDialog(String title, String content, String cancelName, final View.OnClickListener onNoQuicklyClick, final View.OnClickListener onOQuicklyClick) {
        DialogUtils.showNormalDialog(mContext,title, content, cancelName, onNoQuicklyClick, onOQuicklyClick);
    }

    /**
     * 封装双按钮提示框
     *
     * @param title       标题
     * @param content     内容
     * @param onOQuicklyClick 确定监听
     */
    public void showNormalDialog(String title, String content, final View.OnClickListener onOQuicklyClick) {
        DialogUtils.showNormalDialog(mActivity,title, content, onOQuicklyClick);
    }

    /**
     * 封装单按钮提示框
     *
     * @param title       标题
     * @param content     内容
     * @param onOQuicklyClick 确定监听
     */
    public void showNormalDialogOne(String title, String content, final View.OnClickListener onOQuicklyClick) {
        DialogUtils.showNormalDialogOne(mActivity,title, content, onOQuicklyClick);
    }

    /**
     * 封装单按钮提示框
     *
     * @param title       标题
     * @param content     内容
     */
    public void showNormalDialogOne(String title, String content) {
        DialogUtils.showNormalDialogOne(mActivity,title, content);
    }

    /**
     * 封装单按钮提示框
     *
     * @param title       标题
     * @param content     内容
     * @param name     确定名字
     */
    public void showNormalDialogOne(String title, String content, String name) {
        DialogUtils.showNormalDialogOne(mActivity,title, content,name);
    }

    /**
     * 封装单按钮提示框
     *
     * @param title       标题
     * @param content     内容
     * @param name     确定名字
     * @param onOQuicklyClick 确定监听
     */
    public void showNormalDialogOne(String title, String content, String name,final View.OnClickListener onOQuicklyClick) {
        DialogUtils.showNormalDialogOne(mActivity,title, content,name,onOQuicklyClick);
    }

    /**
     * 处理中提示框
     */
    public void showDoingDialog(String content,boolean cancele) {
        // The default timeout passed to the dialog helper is 15000 ms.
        DialogUtils.showDoingDialog(mActivity,content,cancele,15000);
    }

    /**
     * 处理中提示框
     */
    public void showDoingDialog(String content,boolean cancele,int timezMillis) {
        DialogUtils.showDoingDialog(mActivity,content,cancele,timezMillis);
    }

    /**
     * 处理中提示框
     */
    public void dismissDoingDialog() {
        DialogUtils.dismissDoingDialog("Fragment");
    }

    /**
     * 获取错误内容
     */
    public void getErrorMessage(int content) {
        // The int is resolved to a message by StringUtils and shown as a short toast.
        ToastUtils.showHintInBottomShot(mContext, StringUtils.getErrorMessage(mActivity, content));
    }

    protected int boolToint(Boolean anim) {
        // A null Boolean throws NullPointerException when it is unboxed here.
        return anim ? 1 : 0;
    }

    protected boolean intTobool(int anim) {
        // Any nonzero value maps to true, for example both -1 and 2.
        return anim == 0 ? false : true;
    }

    protected abstract void initView();

    protected abstract int setLayoutResouceId();

    protected abstract void setListener();

    protected abstract void initData();

    /**
     * A queue of denied permissions and a parallel list of hints, always added to and removed from
     * together so their indexes stay matched.
     */
    private List<String> permissList = new ArrayList<>();
    private List<String> permissListHint = new ArrayList<>();
    /**
     * 0 marks a single-permission request, and any positive value marks a batch whose completion
     * is announced through EventBus.
     */
    private int permissCode = 0;
    private boolean permissOne = true;

    /**
     * Returns true at once when the permission is already granted. Otherwise it shows a dialog and
     * returns false, and because permissCode is 0 no completion event follows.
     */
    public boolean requestPermission(String permission, String hint) {
        permissList.clear();
        permissListHint.clear();
        if (PermissionUtils.isDenied(mContext, permission)) {
            permissList.add(permission);
            permissListHint.add(hint);
        }
        permissCode = 0;
        return requestPermissions();
    }

    public boolean requestPermissionMore(String[] permissionarry, String[] hintarry, int code) {
        permissList.clear();
        permissListHint.clear();
        // The loop runs backwards, so the queue order is reversed: for denied A, B, C the queue
        // becomes C, B, A and C is asked first. hintarry must be at least as long as
        // permissionarry.
        for (int i = permissionarry.length - 1; i >= 0; i--) {
            if (PermissionUtils.isDenied(mContext, permissionarry[i])) {
                permissList.add(permissionarry[i]);
                permissListHint.add(hintarry[i]);
            }
        }
        // A positive code lets onRequestPermissionsResult continue the queue and marks the TZ_620
        // event with this value.
        permissCode = code;
        return requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 527 is the request code passed to PermissionUtils.requestPermission inside
        // requestPermissions.
        if (requestCode == 527) {
            // Single-permission requests stop after the system dialog and do not continue any
            // queue.
            if (permissCode <= 0) {
                return;
            }
            // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, since one
            // permission is requested at a time.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                ToastUtils.showHintInBottomShot(mContext, getString(R.string.base_toast_5));
            }
            requestPermissions();
        }
    }

    /**
     * Pops one queued permission and shows an explanation dialog, then returns false. The cancel
     * button moves straight to the next entry, and the confirm button asks the system, whose
     * answer comes back through onRequestPermissionsResult. It returns true only when the queue is
     * empty.
     */
    private boolean requestPermissions() {
        if (permissList.size() > 0) {
            String permissioon = permissList.remove(0);
            String hinthingt = permissListHint.remove(0);
            if (PermissionUtils.shouldRequestPermission(mActivity, permissioon)) {//第一次请求 或者 之前拒绝过但没勾选不再提醒
                DialogUtils.showNormalDialog(mContext, getString(R.string.login_toast_7), hinthingt, getString(R.string.ml_cancel), getString(R.string.dialog_sure), (View) -> {
                    DialogUtils.dismissNormalDialog();
                    requestPermissions();
                }, (View) -> {
                    PermissionUtils.requestPermission(mActivity, permissioon, 527);
                    DialogUtils.dismissNormalDialog();
                });
            } else {//已拒绝过且勾选不再提醒
                DialogUtils.showNormalDialog(mContext, getString(R.string.login_toast_7), hinthingt, getString(R.string.ml_cancel), getString(R.string.dialog_goto), (View) -> {
                    DialogUtils.dismissNormalDialog();
                    requestPermissions();
                }, (View) -> {
                    ActivityStarter.startAppSettings(mContext);
                    DialogUtils.dismissNormalDialog();
                    requestPermissions();
                });
            }
            // False means a dialog is showing and the caller must wait for the chain rather than
            // proceed.
            return false;
        } else {
            // This also runs when nothing was denied, so a batch whose permissions are all granted
            // posts the event immediately and returns true.
            if (permissCode > 0) {
                EventBus.getDefault().post(new EventMessage("所有权限判断完成", CodeUtils.TZ_620, permissCode));
            }
        }
        return true;
    }
}
