/*
 * Shows a one-time door password for one device and shares it as text. On start it reads the MAC
 * and type from the intent and, on a background thread, reads the Date header of a web server to
 * get network time; the handler then turns that time, the type and the lower-cased MAC into the
 * password through JniUtils, displays it, and builds an expiry time string. The tv_share_wx button
 * shares through ShareAction with shareListener receiving the outcome, while tv_share_qq sends an
 * ACTION_SEND intent straight to a fixed activity of another app. passwd and time are filled only
 * once the handler has run, and both share paths read them.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.JniUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.NetWorkUtils;
import com.smarthome.mili.mihome.publics.utils.TimeUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;
import com.smarthome.mili.mihome.publics.view.ChangeTextViewSpace;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class SharePasswdActivity2 extends BaseActivity {


    @BindView(R.id.title_iti_back_img)
    ImageView titleItiBackImg;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.tv_passwd)
    ChangeTextViewSpace tvPasswd;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(R.id.title_iti_text)
    TextView titleItiText;
    @BindView(R.id.title_iti_img)
    ImageView titleItiImg;
    @BindView(R.id.title_img_layout)
    RelativeLayout titleImgLayout;

    /**
     * Falls back to 0 when the intent carries no "shareType" extra.
     */
    private int shareType;
    private String mac;
    private String passwd;
    /**
     * Network time in seconds, set from the handler's millisecond value divided by 1000.
     */
    private long netTime = 0;
    /**
     * Expiry text produced by stampToDateStr_HM, reused in the hint and in every share text.
     */
    private String time;


    public static void open(Activity activity, String mac, int shareType) {
        Intent intent = new Intent(activity, SharePasswdActivity2.class);
        intent.putExtra("mac", mac);
        intent.putExtra("shareType", shareType);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_img_white);
        setContentLayout(R.layout.activity_share_passwd2);
        loadView();
    }

    @Override
    protected void initData() {
        mac = getIntent().getStringExtra("mac");
        shareType = getIntent().getIntExtra("shareType", 0);
        // Only starts the fetch; passwd and time are set later, when the handler receives the
        // result.
        getNetTime();

    }

    public void getNetTime() {
        // The network call runs on its own thread because Android does not allow network I/O on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(NetWorkUtils.timeUrl("http://www.baidu.com"));//取得资源对象
                    URLConnection uc = url.openConnection();//生成连接对象
                    // Each timeout is 5000 ms, so a dead server fails after about five seconds in
                    // connect or in read.
                    uc.setReadTimeout(5000);
                    uc.setConnectTimeout(5000);
                    uc.connect(); //发出连接
                    // getDate gives the response's Date header in milliseconds since the epoch, or
                    // 0 when the header is absent.
                    long ld = uc.getDate(); //取得网站日期时间
                    Date date = new Date(ld); //转换为标准时间对象
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putLong("time", date.getTime());
                    message.setData(bundle);
                    // The handler was created with the activity on the main thread, so
                    // handleMessage runs there and may touch views.
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // Any failure, such as a timeout or no network, hides the hint and shows a
                    // toast on the UI thread; passwd is never set on this path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvHint.setVisibility(View.GONE);
                            showToastB(getString(R.string.get_net_time_not));
                        }
                    });
                }
            }
        }).start();
    }


    @Override
    protected void initViewData() {
        // Sets the gap used between password characters in the custom text view.
        tvPasswd.setSpacing(6);
        titleItiText.setText(getString(R.string.share_passwd));
    }

    @Override
    protected void initOnClick() {

    }


    @OnClick({R.id.title_iti_back_img, R.id.tv_share_wx, R.id.tv_share_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iti_back_img:
                finish();
                break;
            case R.id.tv_share_wx:
                if (passwd == null || passwd.equals("")) {
                    showToastB(getString(R.string.get_net_time_not));
                    break;
                }
                LogUtils.d("该密码将于" + time + "分失效");
                // This text carries no category prefix, unlike the tv_share_qq and clipboard
                // texts; the outcome is delivered to shareListener.
                new ShareAction(SharePasswdActivity2.this)
                        .withText("请在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效")
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                break;
            case R.id.tv_share_qq:
                if (passwd == null || passwd.equals("")) {
                    showToastB(getString(R.string.get_net_time_not));
                    break;
                }
                LogUtils.d("该密码将于" + time + "分失效");
                shareQQ();

                break;
        }
    }

    public void shareQQ() {
        Intent share_intent = new Intent();
        ComponentName cn;
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setType("text/plain");//设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");//添加分享内容标题
        // The text names the category for shareType 1, 2 or 3 and asks for passwd followed by "#";
        // any other value adds no EXTRA_TEXT.
        if (shareType == 1) {
            share_intent.putExtra(Intent.EXTRA_TEXT, "请选择'快递'并在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效");//添加分享内容
        }else if (shareType == 2) {
            share_intent.putExtra(Intent.EXTRA_TEXT, "请选择'外卖'并在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效");//添加分享内容
        }

        if (shareType == 3) {
            share_intent.putExtra(Intent.EXTRA_TEXT, "请选择'其他'并在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效");//添加分享内容
        }
        share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An explicit component sends the intent to one specific activity instead of showing a
        // chooser.
        cn = new ComponentName( "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        share_intent.setComponent(cn);
        startActivity(share_intent);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println(msg);
            Bundle data = msg.getData();
            // Milliseconds become whole seconds, for example 1234567 gives 1234.
            netTime = data.getLong("time") / 1000;
            JniUtils jniUtils = new JniUtils();
            // The MAC is lower-cased, so its letter case in the stored data cannot change the
            // generated password.
            passwd = jniUtils.createCommunityShareQrcode(shareType, mac.toLowerCase(), netTime);
            tvPasswd.setText(passwd);
            // An empty result counts as failure: the hint is hidden and the toast shown, though
            // the empty text was already set on tvPasswd.
            if (passwd.equals("")) {
                tvHint.setVisibility(View.GONE);
                showToastB(getString(R.string.get_net_time_not));
            }
            // The expiry is based on TimeUtils' current stamp, not on netTime.
            long nowStamp = TimeUtils.getNowStamp();
            // The addition happens before the string concatenation, so a stamp of 1000 gives
            // "1600", not "1000600".
            time = TimeUtils.stampToDateStr_HM(nowStamp + 10 * 60 + "");
            String hintPrefix = getString(R.string.temporary_psd_end_10min);
            String hintSuffix = getString(R.string.temporary_psd_end_10min_end);
            tvHint.setText(hintPrefix+time+hintSuffix);
        }
    };

    /**
     * 自定义一个 回调UMShareListener ，捕获一个分享的结果 （成功，失败，取消）
     */
    private UMShareListener shareListener = new UMShareListener() {
        // 分享开始
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        // 分享成功
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showHintInContentlong(mContext, "成功了");
            finish();
        }

        // 分享失败
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showHintInContentlong(mContext, "失败" + t.getMessage());
            // When sharing fails, the same category text used by shareQQ is copied to the
            // clipboard so it can be pasted by hand; a shareType outside 1 to 3 leaves the
            // clipboard untouched.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (shareType == 1) {
                cmb.setText("请选择'快递'并在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效");
            }else if (shareType == 2) {
                cmb.setText("请选择'外卖'并在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效");
            }

            if (shareType == 3) {
                cmb.setText("请选择'其他'并在键盘上输入“" + passwd + "#”该密码将于" + time + "分失效");
            }
        }

        // 分享取消
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showHintInContentlong(mContext, "取消了");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the share library free what it holds for this context once the screen is gone.
        UMShareAPI.get(mContext).release();
    }
}
