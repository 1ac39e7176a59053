/*
 * Shows the outcome of a WeChat payment on a result screen. onCreate inflates the layout, binds
 * the views, builds the WeChat API object and hands it the launching intent. onNewIntent does the
 * same for any later intent. The SDK then calls onResp, which sets the image, texts, color and
 * button visibility from the error code. A button click closes the screen, and the button shown on
 * success first posts an event on the default EventBus.
 */
package com.smarthome.mili.mihome.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {
    private static final String   TAG = "WXPayEntryActivity";
    /**
     * Stays null until onCreate, so onNewIntent depends on onCreate having run first.
     */
    IWXAPI api = null;
    @BindView(R.id.img) ImageView img;
    @BindView(R.id.hint1) TextView hint1;
    @BindView(R.id.hint2) TextView hint2;
    @BindView(R.id.but3) Button but3;
    @BindView(R.id.but1) Button but1;
    @BindView(R.id.but2) Button but2;
    @BindView(R.id.layout) LinearLayout layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must finish before handleIntent, because handleIntent can lead to onResp, and onResp
        // writes to the bound views.
        setContentView(R.layout.dialog_pay_results_layout);
        ButterKnife.bind(this);
        api= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onResp,errCode=" + baseResp.errCode);

        // This type check only adds a log line; the switch below runs for every response.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "onPayFinish,errCode=" + baseResp.errCode);

        }
         // ERR_OK hides the button row in layout and shows but3. ERR_COMM and ERR_USER_CANCEL set
         // the same failure content, with the row visible and but3 hidden. Any other code leaves
         // the screen as it was inflated.
         switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                img.setImageResource(R.drawable.ic_pay_success);
                hint1.setText(getText(R.string.pay_win));
                hint1.setTextColor(AppHolder.getColor(R.color.context_color));
                hint2.setText(getText(R.string.pay_win_hint));
                layout.setVisibility(View.GONE);
                but3.setVisibility(View.VISIBLE);
                break;
                case BaseResp.ErrCode.ERR_COMM:
                img.setImageResource(R.drawable.ic_pay_fail);
                hint1.setText(getText(R.string.pay_failure));
                hint1.setTextColor(AppHolder.getColor(R.color.c0272d));
                hint2.setText(getText(R.string.pay_failure_hint));
                layout.setVisibility(View.VISIBLE);
                but3.setVisibility(View.GONE);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                img.setImageResource(R.drawable.ic_pay_fail);
                hint1.setText(getText(R.string.pay_failure));
                hint1.setTextColor(AppHolder.getColor(R.color.c0272d));
                hint2.setText(getText(R.string.pay_failure_hint));
                layout.setVisibility(View.VISIBLE);
                but3.setVisibility(View.GONE);
                break;

        }
    }

    @OnClick({R.id.but1, R.id.but3,R.id.but2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but1:
                finish();
                break;
            case R.id.but2:
                finish();
                break;
            case R.id.but3:
                // Only but3, which the ERR_OK branch makes visible, posts an EventMessage with
                // code 711 before closing; but1 and but2 just close.
                EventBus.getDefault().post(new EventMessage("", 711));
                finish();
                break;
        }
    }
}
