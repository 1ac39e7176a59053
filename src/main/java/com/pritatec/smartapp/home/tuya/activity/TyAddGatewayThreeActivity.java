/*
 * Shows the single device passed in through the intent as a one-row list, so the user can pick it
 * and move on to TyAddGatewayFourActivity. initData reads the extras "devid", "category", "name"
 * and "iconUrl" into one map and hands the list to TySearchGatewayAdapter, which reports taps back
 * through onDeviceClickListener. initViewData builds the title from the name that initData read,
 * so initData must run first. Leaving by the title back icon or by the hardware back key posts a
 * TyDeviceChangeEvent for devId and shows the success hint before the screen closes.
 */
package com.pritatec.smartapp.home.tuya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.smartapp.home.tuya.adapter.TySearchGatewayAdapter;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：添加网关
 */
public class TyAddGatewayThreeActivity extends BaseActivity implements TySearchGatewayAdapter.onItemClickListener {

    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.recy_ty_device_gateway)
    RecyclerView recyTyDeviceGateway;
    /**
     * Backing list for the adapter. initData adds exactly one entry per launch, and onDestroy
     * clears it and drops it.
     */
    private List<HashMap<String, String>> mMapList = new ArrayList<>();
    private String devId, deviceName;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_ty_add_gateway_three);
        loadView();
    }

    @Override
    protected void initData() {
        // devId is kept in a field because both exit paths post it in a TyDeviceChangeEvent.
        devId = StringUtils.setString(getIntent().getStringExtra("devid"), "");
        String category = StringUtils.setString(getIntent().getStringExtra("category"), "");
        deviceName = StringUtils.setString(getIntent().getStringExtra("name"), "");
        String iconUrl = StringUtils.setString(getIntent().getStringExtra("iconUrl"), "");

        HashMap<String, String> map = new HashMap<>();
        map.put("devid", devId);
        map.put("category", category);
        map.put("name", deviceName);
        map.put("iconUrl", iconUrl);
        mMapList.add(map);

        TySearchGatewayAdapter adapter = new TySearchGatewayAdapter(TyAddGatewayThreeActivity.this, mMapList, TyAddGatewayThreeActivity.this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_1dp_grey));
        recyTyDeviceGateway.addItemDecoration(itemDecoration);
        recyTyDeviceGateway.setLayoutManager(new LinearLayoutManager(TyAddGatewayThreeActivity.this, LinearLayoutManager.VERTICAL, false));
        recyTyDeviceGateway.setAdapter(adapter);
    }

    @Override
    protected void initViewData() {
        // The device name is appended directly to the add label, with no separator between them.
        titleNormalHint.setText(getString(R.string.lock_add) + deviceName);
    }

    @Override
    protected void initOnClick() {

        titleBackBack.setOnClickListener(view -> {
            // Backing out is treated the same as onKeyDown: it sends the same event and success
            // hint, even if the row was never tapped.
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, devId));
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Every other key goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new TyDeviceChangeEvent(true, devId));
            ToastUtils.showHintInBottomShot(mContext, getString(R.string.addDeviceSecond_fplSuccess));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDeviceClickListener(HashMap<String, String> map, int position) {
        // Only name, devid and category are forwarded, and the iconUrl stored in the map is left
        // behind. The finish() call afterwards removes this screen, so going back from the next
        // screen skips it.
        Intent intent = new Intent(mContext, TyAddGatewayFourActivity.class);
        intent.putExtra("name", map.get("name"));
        intent.putExtra("devid", map.get("devid"));
        intent.putExtra("category", map.get("category"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check matters because this same block sets the list to null.
        if (mMapList != null) {
            mMapList.clear();
            mMapList = null;
        }
    }
}
