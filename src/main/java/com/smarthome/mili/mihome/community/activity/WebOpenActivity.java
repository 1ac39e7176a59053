/*
 * Shows a URL in a web view and turns payment links inside the page into Alipay or WeChat Pay
 * requests. The URL comes from the "url" extra set by open, and page titles are copied into the
 * title bar. Every http(s) navigation is intercepted. Links with pay_type=1 start an Alipay task
 * on a new thread, links with pay_type=2 are parsed into a WeChat PayReq, and any other link opens
 * a further instance of this activity. Once a payment has been started here, a matching event-bus
 * event closes the page.
 */
package com.smarthome.mili.mihome.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.view.MyWebView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebOpenActivity extends BaseActivity {


    @BindView(R.id.title_back_img)
    ImageView titleBackImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.webView)
    MyWebView webView;

    /*****************************************************微信支付***************************************************/
    public final int SDK_PAY_FLAG = 0;
    /**
     * Created in initData and used to send the WeChat payment request.
     */
    IWXAPI api = null;
    /**
     * Set when either kind of payment link is handled; it gates the event that closes this page.
     */
    private boolean isPayFs;

    public static void open(Activity activity, String url) {
        Intent intent = new Intent(activity, WebOpenActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBar();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title_txt_white);
        setContentLayout(R.layout.activity_web_open);
        loadView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Every event goes to the base handler. Only code 711 closes the page, and only after a
        // payment link was handled here.
        if (event.getCode() == 711 && isPayFs) {
            finish();
        }
    }

    @Override
    protected void initViewData() {
        titleRight.setVisibility(View.GONE);
    }

    @Override
    protected void initOnClick() {

    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Keeps the title bar in step with the page's own title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleText.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // startsWith("http") already matches https. Both branches return true, so the web
                // view never loads a navigation itself, and non-http schemes are simply ignored.
                if (url.startsWith("http") || url.startsWith("https")) {
                    LogUtils.d("shouldOverrideUrlLoading", url);
                    if (url.contains("pay_type=1")) {
                        isPayFs = true;
                        // The order string is the rest of the URL from the first "partner". The
                        // URL must contain it, or indexOf returns -1 and substring throws
                        // StringIndexOutOfBoundsException.
                        final String orderString = url.substring(url.indexOf("partner"));
                        LogUtils.d("orderString", URLDecoder.decode(orderString));
                        // payV2 is called on its own thread with the decoded order string, and its
                        // result map is logged.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(WebOpenActivity.this);

                            Map<String, String> result = alipay.payV2(URLDecoder.decode(orderString), true);
                            LogUtils.d("result", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (url.contains("pay_type=2")) {
                        isPayFs = true;
                        // Here the rest of the URL from "appid" is split on '&', and each value is
                        // cut after its key and '='; for example, "noncestr=abc" gives
                        // substring(9) = "abc". The values stay URL-encoded, since only the logged
                        // copy is decoded.
                        final String orderString = url.substring(url.indexOf("appid"));
                        LogUtils.d("orderString", URLDecoder.decode(orderString));
                        PayReq request = new PayReq();
                        String[] ab = orderString.split("&");
                        for (int i = 0; i < ab.length; i++) {
                            if (ab[i].startsWith("appid")) {
                                request.appId = ab[i].substring(6);
                            } else if (ab[i].startsWith("noncestr")) {
                                request.nonceStr = ab[i].substring(9);
                            } else if (ab[i].startsWith("package")) {
                                request.packageValue = ab[i].substring(8);
                            } else if (ab[i].startsWith("partnerid")) {
                                request.partnerId = ab[i].substring(10);
                            } else if (ab[i].startsWith("prepayid")) {
                                request.prepayId = ab[i].substring(9);
                            } else if (ab[i].startsWith("sign")) {
                                request.sign = ab[i].substring(5);
                            } else if (ab[i].startsWith("timestamp")) {
                                request.timeStamp = ab[i].substring(10);
                            }
                        }
                        api.sendReq(request);
                    } else if (url.contains("http")) {
                        // Any other http link opens in a new WebOpenActivity rather than in this
                        // web view.
                        open(WebOpenActivity.this.mActivity, url);
                    }
                    return true;
                } else {
                    return true;
                }

            }
        });

        // Initial load of the passed URL; later navigations are handled by the client set above.
        webView.loadUrlFor(mActivity, url);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current page each time the activity restarts after being stopped, such as on
        // return from a payment app's screen.
        webView.reload();
    }

    @OnClick({R.id.title_right, R.id.title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // title_right is hidden in initViewData and has no action here.
            case R.id.title_right:
                break;
            case R.id.title_back_img:
                finish();
                break;
        }
    }

}
