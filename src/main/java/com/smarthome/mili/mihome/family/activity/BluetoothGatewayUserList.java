/*
 * Lists the users attached to the device whose id arrives as the "deviceId" extra, and lets one be
 * removed. Each resume registers for owner callbacks and queries the owners; onQueryDeviceOwner
 * rebuilds listKeyUser as string maps and passes it to the adapter. A delete starts from an
 * EventMessage with code 612 whose int value is the row position. After the user confirms, that
 * position is kept in deleteItem and the request is sent. onDeleteDeviceOwner removes that row
 * when the server reports success. The same list object goes to the adapter's constructor and to
 * every setNewData call.
 */
package com.smarthome.mili.mihome.family.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.ProductOwnerUserEntity;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.adapte.Adapter_BLV_BulthGatewayUserList;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothGatewayUserList extends BaseActivity implements HttpCallbackHelp.HttpCallbackDeviceOwner {
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.lv_lock_dev_user_list)
    ListView lvLockDevUserList;
    private String devIdStr = "";
    /**
     * Position of the row being deleted; set in the confirm handler and read in
     * onDeleteDeviceOwner, so only one delete is tracked at a time.
     */
    private int deleteItem;
    private Adapter_BLV_BulthGatewayUserList adapterLockKeyUser = null;
    /**
     * Each row maps "nick", "phone", "id" and "device" to strings.
     */
    private ArrayList<HashMap<String, String>> listKeyUser = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_lock_dev_user_list);
        loadView();
    }

    @Override
    protected void initData() {
        devIdStr = getIntent().getStringExtra("deviceId");
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(R.string.lock_userList);
        adapterLockKeyUser = new Adapter_BLV_BulthGatewayUserList(mContext, listKeyUser);
        lvLockDevUserList.setAdapter(adapterLockKeyUser);
    }


    @Override
    protected void onResume() {
        super.onResume();
        HttpCallbackHelp.getInstance().registHttpCallbackDeviceOwner(this);
        MiLinkSuperApi.requestQueryDeviceOwner(devIdStr);
    }

    @Override
    public void onQueryDeviceOwner(int errorCode, ProductOwnerEntity productOwnerEntity) {
        // On an error or a null entity, the previous rows stay as they are and only the error
        // message is shown.
        if (errorCode == 0 && productOwnerEntity != null) {
            // The query runs on every resume, so drop the previous result first
            listKeyUser.clear();
            List<ProductOwnerUserEntity> user = productOwnerEntity.getUser();
            if (user != null) {
                for (int i = 0; i < user.size(); i++) {
                    ProductOwnerUserEntity entity = user.get(i);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("nick", entity.getNickname());
                    map.put("phone", entity.getAccount());
                    // Stored as text; the delete handler parses it back to a long.
                    map.put("id", entity.getId() + "");
                    // Taken from the server entity, not from devIdStr; this is the id the delete
                    // request sends.
                    map.put("device", productOwnerEntity.getDevid());
                    listKeyUser.add(map);
                }
            }
            adapterLockKeyUser.setNewData(listKeyUser);
        } else {
            getErrorMessage(errorCode);
        }
    }

    @Override
    public void onDeleteDeviceOwner(int errorCode) {
        if (errorCode == 0) {
            // Removes by position through the int overload of remove, using the index saved when
            // the delete was confirmed.
            listKeyUser.remove(deleteItem);
            adapterLockKeyUser.setNewData(listKeyUser);
        } else {
            getErrorMessage(errorCode);
        }
        // Closes the progress dialog opened in the confirm handler, whatever the outcome.
        dismissDoingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage eventMessage) {
        // Lets the base class handle events first, including those with codes other than 612.
        super.onEventMainThread(eventMessage);
        int code = eventMessage.getCode();
        if (code == 612) {
            showNormalDialog(getString(R.string.deleteUserHint), getString(R.string.delete), (view) -> {
                dismissNormalDialog();
                showDoingDialog(getString(R.string.doingDelete));
                // The event's int value is the tapped row's position; it is saved so the callback
                // can remove the same row.
                deleteItem = eventMessage.getCodeInt();
                long id = 0;
                // If the stored id does not parse as a long, id stays 0.
                try {
                    id = Long.parseLong(listKeyUser.get(deleteItem).get("id"));
                } catch (Exception e) {
                }
                String deviceId = listKeyUser.get(deleteItem).get("device");
                MiLinkSuperApi.requestDeleteDeviceOwner(deviceId, id);
                LogUtils.d("删除条目", "deviceId=" + deviceId + "  userId=" + id);
            });
        }
    }
}
