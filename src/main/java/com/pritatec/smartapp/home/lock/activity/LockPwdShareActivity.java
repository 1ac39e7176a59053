/*
 * Shows a short-lived lock password for one lock and lets the user send it as text. initData loads
 * the lock record for the devId extra, then runs MyAsyncTaskGetNetTime to read the time from a
 * server's HTTP Date header instead of the device clock. onPostExecute passes that time, the
 * lock's MAC without colons and its PIN to JniUtils to get the password, then builds the expiry
 * text and shareDesc. Both share buttons only send shareDesc, so they carry empty text until that
 * task has succeeded.
 */
package com.pritatec.smartapp.home.lock.activity;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.JniUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.concurrent.Executors;

/**
 * 分享锁密码
 */

public class LockPwdShareActivity extends BaseActivity {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_stytle_normal)
    RelativeLayout titleStytleNormal;
    @BindView(R.id.tv_lock_sharePwd_Password)
    TextView tvLockSharePwdPassword;
    @BindView(R.id.tv_lock_share_time)
    TextView tvLockShareTime;
    @BindView(R.id.tv_lock_sharePwd_Wx)
    TextView tvLockSharePwdWx;
    @BindView(R.id.tv_lock_sharePwd_Qq)
    TextView tvLockSharePwdQq;


    /**
     * Loaded in initData and read in onPostExecute for the MAC and PIN; the early finish in
     * initData means the task only runs when this is non-null.
     */
    private ObjLock objLock;
    private String devId;
    /**
     * pwd, loseTime and shareDesc start empty and are filled only when a server time greater than
     * zero arrives.
     */
    private String pwd = "";
    private String loseTime = "";
    private String shareDesc = "";
    /**
     * Result handler for the WEIXIN share: success toasts and closes the screen, cancel only
     * toasts, and an error also copies shareDesc to the clipboard so the user can paste it by
     * hand.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA arg0) {
            showToastB(getString(R.string.doingSuccess));
            finish();
        }

        @Override
        public void onStart(SHARE_MEDIA arg0) {
        }

        @Override
        public void onError(SHARE_MEDIA arg0, Throwable e) {
            showToastB(getString(R.string.doingFail) + ":" + e.getMessage());
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareDesc);
        }

        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            showToastB(getString(R.string.cancel_doing));
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_pwd_share);
        loadView();
    }

    @Override
    protected void initData() {

        devId = getIntent().getStringExtra("devId");//设备devId
        // With no matching lock record there is nothing to derive a password from, so the screen
        // closes before the dialog or the task starts.
        objLock = SQLiteHelpers.getObjLockForDevid(mContext, devId);
        if (objLock == null) {
            finish();
            return;
        }

        // The dialog stays up until onPostExecute dismisses it, on both the success and the
        // failure path.
        showDoingDialog(getString(R.string.lockSharePwdCreate));
        new MyAsyncTaskGetNetTime().executeOnExecutor(Executors.newCachedThreadPool(), new String[] {});

    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.sharePasswd);
    }

    @Override
    protected void initOnClick() {

        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvLockSharePwdQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The log masks the password; the real text goes out only through shareDesc.
                LogUtils.d("请在键盘上输入“" + "****" + "#”该密码将于" + loseTime + "分失效");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
                intent.putExtra(Intent.EXTRA_TEXT, shareDesc);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Targets one fixed component directly, so no chooser is shown.
                intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                startActivity(intent);
            }
        });

        tvLockSharePwdWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d("请在键盘上输入“" + "****" + "#”该密码将于" + loseTime + "分失效");
                new ShareAction(LockPwdShareActivity.this)
                        .withText(shareDesc)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's resources held for this context.
        UMShareAPI.get(mContext).release();
    }

    /**
     * Returns the current time in whole seconds since 1970, or 0 when the request fails.
     */
    class MyAsyncTaskGetNetTime extends AsyncTask<String, Integer, Long> {
        @Override
        protected Long doInBackground(String... strings) {
            long netTime = 0;
            URLConnection conn = null;
            try {//通过访问百度获取服务器时间
                URL url = new URL(NetWorkUtils.timeUrl("https://www.baidu.com"));
                conn = url.openConnection();
                // Limits connect and read to 5 s each, so the progress dialog is not held open
                // indefinitely.
                conn.setReadTimeout(5000);
                conn.setConnectTimeout(5000);
                conn.connect();
                // getDate gives the Date header in milliseconds, or 0 if the header is absent,
                // which also lands in the failure branch; dividing by 1000 turns 90500 ms into 90
                // s.
                long ld = conn.getDate();
                Date date = new Date(ld);
                netTime = date.getTime() / 1000;
            } catch (Exception e) {
                runOnUiThread(() -> showToastB(getString(R.string.get_net_time_not)));
            } finally {
                if (conn instanceof HttpURLConnection) {
                    ((HttpURLConnection) conn).disconnect();
                }
            }
            return netTime;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Long nowTime) {
            super.onPostExecute(nowTime);
            dismissDoingDialog();
            if (nowTime > 0) {
                JniUtils jniUtils = new JniUtils();
                pwd = jniUtils.mlDyncPwdGetpwdNowWith1970Timer(objLock.getMac().replace(":", ""), objLock.getPin(), nowTime, "YOUR_DYNAMIC_PWD_KEY");
                LogUtils.d(TAG + "生成密码", "objLock.getMac()="+objLock.getMac()+"  nowTime=="+nowTime );
                // The # follows the password on screen, as in the shared text; the expiry set next
                // is nowTime + 3 * 60, so a time of 1000 s gives 1180 s, handed to TimeUtils as a
                // string.
                tvLockSharePwdPassword.setText(pwd + "#");
                // 密码3分钟后失效
                loseTime = TimeUtils.stampToDateStr_HM("" + (nowTime + 3 * 60));
                String header = getString(R.string.lockSharePwdHint1);
                String centre = getString(R.string.lock_pwd_share_hint);
                String end = getString(R.string.lockSharePwdHint2);
                String textHintT = centre + loseTime + end;
                tvLockShareTime.setText(textHintT);
                // The shared text is the header, then the password with # in quotes, then the same
                // expiry sentence shown on screen.
                shareDesc = header + "“" + pwd + "#”" + textHintT;
            } else {
                // On failure the password view is cleared and shareDesc stays empty, so a share
                // sends blank text.
                showToastB(R.string.not_share_passwd);
                tvLockSharePwdPassword.setText("");
            }

        }
    }
}
