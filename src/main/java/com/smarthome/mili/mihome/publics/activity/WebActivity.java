/*
 * Shows a web page in a WebView under a title bar, opened through static helpers that pass the
 * title and URL as intent extras. A static display mode, set by whichever helper ran last, picks
 * the behaviour: mode 1 shows a loading dialog while each page loads, mode 2 shows load progress,
 * supports full-screen video and closes the screen on a load error. initData reads the extras and
 * calls loadUrl, which configures the WebView and attaches the clients; back presses walk the page
 * history before leaving.
 */
package com.smarthome.mili.mihome.publics.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.StatusBarUtil;

/**
 * Activity文件 打开网页
 */
public class WebActivity extends BaseActivity {
    /**
     * Extra keys shared by the start helpers and initData, which must use the same constants to
     * find the title and URL.
     */
    public static final String EXTRA_TILTE = "extra_title";
    public static final String EXTRA_URL = "extra_url";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;//网页
    @BindView(R.id.lv_webView_parent)
    LinearLayout lvWebViewParent;//网页 父容器
    @BindView(R.id.fl_video_container)
    FrameLayout flVideoContainer;

    // 打开方式 1.普通网页 开始加载时显示加载中 2.摄像头 显示加载进度 加载失败后关闭
    private static int webShowType = 1;

    //帮助中心
    public static void startHelp(Activity activity) {
        // Both help overloads open the page in mode 1 and differ only in whether an Activity or a
        // Fragment starts it.
        start(activity, activity.getString(R.string.help_content), "http://cloud.example/iot_wx/help.jsp");
    }

    public static void startHelp(Fragment fragment) {
        start(fragment, fragment.getString(R.string.help_content), "http://cloud.example/iot_wx/help.jsp");
    }

    //使用协议
    public static void startUseAgreement(Activity activity) {
        start(activity, activity.getString(R.string.use_agreement), "https://cloud.example/app/law/use_agreement.html");
    }

    //隐私政策
    public static void startPrivacyPolicy(Activity activity) {
        start(activity, activity.getString(R.string.privacy_policy), "https://cloud.example/app/law/privacy_policy.html");
    }

    //我的摄像头
    public static void startIpcMonitor(Activity activity, String url) {
        // Unlike start, this sets mode 2; the field is static, so it applies to whichever
        // WebActivity next runs loadUrl and stays set until another helper changes it.
        String title = activity.getString(R.string.myIpc);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_TILTE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
        webShowType = 2;//方式2 显示加载进度
    }

    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(EXTRA_TILTE, title);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
        webShowType = 1;
    }

    public static void start(Fragment fragment, String title, String url) {
        Intent intent = new Intent(fragment.getContext(), WebActivity.class);
        intent.putExtra(EXTRA_TILTE, title);
        intent.putExtra(EXTRA_URL, url);
        fragment.startActivity(intent);
        webShowType = 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_web);
        loadView();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        // A missing extra comes back as null and is passed on unchanged to the title view and
        // loadUrl.
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA_TILTE);
        String url = intent.getStringExtra(EXTRA_URL);
        LogUtils.d(TAG, "title=" + title + ", url=" + url);
        tvTitle.setText(title);

        loadUrl(url);
    }

    @Override
    protected void initOnClick() {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void loadUrl(String url) {
        WebSettings webSettings = webView.getSettings();
        //设置可运行使用JS
        webSettings.setJavaScriptEnabled(true);
        // 支持放大缩小
        webSettings.setSupportZoom(true);
        // 设置显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置字符编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //加载图片
        webSettings.setBlockNetworkImage(false);
        //设置滚动条
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 设置webView的属性
        if (webShowType == 1) {
            // Mode 1 uses a plain chrome client, so progress and custom-view callbacks get default
            // handling; mode 2 uses ipcWebChromeClient.
            webView.setWebChromeClient(new WebChromeClient());
        } else if (webShowType == 2) {
            webView.setWebChromeClient(ipcWebChromeClient);
        }

        // Both modes share webViewClient for page start, finish and error handling.
        webView.setWebViewClient(webViewClient);
        // 加载网页资源
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // The page is blanked and history cleared before destroy; nulling the field makes the null
        // check skip any second teardown.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private WebChromeClient ipcWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the dialog closes; below that it is shown again with the percentage appended,
            // e.g. 45 shows the loading text followed by 45, with 30 000 ms as the second
            // argument.
            if (newProgress == 100) {
                dismissDoingDialog();
                LogUtils.d("网页加载完毕");
            } else {
                showDoingDialog(getString(R.string.doingLoding) + newProgress, 30 * 1000);
            }
        }

        /**
         * 播放视频全屏
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // For full-screen video the status bar is hidden, the orientation flipped, the page
            // container hidden and the supplied view put into the video container;
            // onHideCustomView undoes each step.
            StatusBarUtil.hideStatusBar(WebActivity.this, true);//隐藏状态栏
            fullScreen();//切换横竖屏
            lvWebViewParent.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            StatusBarUtil.hideStatusBar(WebActivity.this, false);//显示状态栏
            // fullScreen toggles from the current orientation, so show and hide only return to the
            // starting orientation if nothing else rotates the screen in between.
            fullScreen();//切换横竖屏
            lvWebViewParent.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A 1x1 ARGB bitmap is returned as the poster image for a video that is not playing.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

    };

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs in both modes, closing whichever doing-dialog onPageStarted or the progress
            // callback showed.
            dismissDoingDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only mode 1 shows a plain loading dialog here; mode 2 relies on the progress
            // callback instead.
            if (webShowType == 1) {
                showDoingDialog(getString(R.string.doingLoding));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // In mode 2 an error on the main page shows the failure text and finishes the activity
            // one second later; mode 1 only gets the default handling.
            if (webShowType == 2 && request.isForMainFrame()) {
                showDoingDialog(getString(R.string.lodingFail));
                new Handler().postDelayed(() -> {
                    finish();
                }, 1000);
            }
        }
    };

    //切换横竖屏
    private void fullScreen() {
        // Requests the orientation opposite to the current one: portrait goes to landscape, any
        // other orientation to portrait.
        if (this.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            //切换为横屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            LogUtils.d(TAG, "fullScreen: 横屏");
        } else {
            //切换为竖屏
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            LogUtils.d(TAG, "fullScreen: 竖屏");

        }
    }
}
