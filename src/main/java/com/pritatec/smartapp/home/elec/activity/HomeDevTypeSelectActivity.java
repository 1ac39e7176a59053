/*
 * Lets the user pick a new device type for an infrared-forwarded endpoint and sends the change to
 * the IoT platform. The caller builds the launch Intent with newIntent. initData reads the current
 * type and loads the endpoint row from SQLite. initViewData fills a RecyclerView with a fixed type
 * list. A tapped entry goes through the checks in initAdapter, and a confirmed change goes to
 * updateDeviceType. That method calls the platform asynchronously, rewrites the affected local
 * endpoint rows and finishes with RESULT_OK, while onDestroy cancels a call still in flight.
 */
package com.pritatec.smartapp.home.elec.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.platform.IotPlatform;
import com.pritatec.smartapp.home.elec.activity.adapter.HomeDevTypeSelectAdapter;
import com.pritatec.smartapp.home.elec.activity.bean.DevTypeBean;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.db.dao.DaoEndoint;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 红外转发设备的设备类型选择页面
 */
public class HomeDevTypeSelectActivity extends BaseActivity {
    /**
     * Extra keys shared by newIntent and initData; both sides must use these same constants.
     */
    private static final String DEVICE_TYPE = "device_type";
    private static final String ENDPOINT_ID = "endpointId";
    @BindView(R.id.title_normalHint)
    TextView titleNormalHint;
    @BindView(R.id.title_backBack)
    ImageView titleBackBack;
    @BindView(com.horcrux.svg.R.id.rv_device_type)
    RecyclerView rvDeviceType;

    /**
     * Type the endpoint had on entry. It defaults to 0 when the extra is missing, which matches
     * none of the listed types, so every tap then counts as a change.
     */
    private int devType;
    /**
     * Kept so onDestroy can dispose the request and its callback cannot run after the page is
     * gone.
     */
    private Disposable devTypeDisposable;
    /**
     * Row for the endpoint being edited, loaded in initData; the click handler and
     * updateDeviceType read its keytype, fid and devid.
     */
    private ObjEndpoint mEndpoint;


    /**
     * Start this page for a result. Only a successful change sets RESULT_OK before finishing;
     * backing out or picking the current type finishes without it.
     */
    public static Intent newIntent(Context context, int deviceType, String endpointId) {
        Intent intent = new Intent(context, HomeDevTypeSelectActivity.class);
        intent.putExtra(DEVICE_TYPE, deviceType);
        intent.putExtra(ENDPOINT_ID, endpointId);
        return intent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleLayout(R.layout.title_back_title);
        setContentLayout(R.layout.activity_home_devtype_select);
        loadView();
    }

    @Override
    protected void initData() {
        devType = getIntent().getIntExtra(DEVICE_TYPE, 0);
        String endpointId = getIntent().getStringExtra(ENDPOINT_ID);
        mEndpoint = SQLiteHelpers.getEndpointOne(mContext, endpointId);
    }

    @Override
    protected void initViewData() {
        titleNormalHint.setText(getString(R.string.infrared_select_devtype));
        initAdapter();
    }

    @Override
    protected void initOnClick() {
        titleBackBack.setOnClickListener(v -> finish());
    }

    private void initAdapter() {
        // Picking the current type only closes the page. Any other choice goes on only for
        // endpoints with keytype 601; for other keytypes the tap has no effect.
        HomeDevTypeSelectAdapter adapter = new HomeDevTypeSelectAdapter(getDevTypeList(), bean -> {
            int newType = bean.getDevType();
            if (devType == newType) {//设置的类型和之前一样不做任何操作，直接关闭页面
                finish();
                return;
            }
            //仅处理keytype为601的转发设备
            if (601 == mEndpoint.getKeytype()) {
                // For types 40, 53 and 54 the local DB is searched for an endpoint with the same
                // fid and the chosen type. For example, choosing 53 when a sibling under that fid
                // already has devtype 53 shows the unique hint with a single Sure button and
                // stops. Types 60 and 41 skip this check.
                if (newType == 40 || newType == 53 || newType == 54) {
                    //这几种设备类型在同一设备下只允许存在一个
                    ObjEndpoint endpointForFidAndType = SQLiteHelpers.getEndpointForFidAndType(mContext, mEndpoint.getFid(), newType);
                    if (endpointForFidAndType != null) {//如果存在不允许设置
                        showNormalDialog(getString(R.string.infrared_devtype_unique_hint, bean.getDevTypeDesc()), getString(R.string.Sure), v -> dismissNormalDialog());
                        return;
                    }
                }
                // An allowed change still needs confirmation. Only the Sure button dismisses the
                // dialog and starts updateDeviceType; the cancel button gets no listener here.
                showNormalDialog(getString(R.string.infrared_devtype_changed_hint), getString(R.string.ml_cancel), getString(R.string.Sure), null, v -> {
                    DialogUtils.dismissNormalDialog();
                    updateDeviceType(newType);
                });
            }
        });
        rvDeviceType.setLayoutManager(new LinearLayoutManager(this));
        rvDeviceType.setAdapter(adapter);
    }

    /**
     * Fixed list in display order 60, 40, 53, 54, 41, each paired with its localized label. The
     * adapter shows exactly these entries, so a new type has to be added here.
     */
    private List<DevTypeBean> getDevTypeList() {
        List<DevTypeBean> devTypeBeans = new ArrayList<>();
        DevTypeBean bean60 = new DevTypeBean(60, getString(R.string.DeviceType_60));
        DevTypeBean bean40 = new DevTypeBean(40, getString(R.string.DeviceType_40));
        DevTypeBean bean53 = new DevTypeBean(53, getString(R.string.DeviceType_53));
        DevTypeBean bean54 = new DevTypeBean(54, getString(R.string.DeviceType_54));
        DevTypeBean bean41 = new DevTypeBean(41, getString(R.string.DeviceType_41));
        devTypeBeans.add(bean60);
        devTypeBeans.add(bean40);
        devTypeBeans.add(bean53);
        devTypeBeans.add(bean54);
        devTypeBeans.add(bean41);
        return devTypeBeans;
    }

    private void updateDeviceType(int newType) {
        // Progress dialog with a 10000 timeout covers the whole call; each exit path below
        // dismisses it.
        showDoingDialog(getString(R.string.doingLoding), 10000);
        EndPointEntity endPointEntity = DaoEndoint.createEndPointEntity(mEndpoint);
        // The request also needs the infrared address endpoint under the same fid. Without it the
        // page shows a parameter error and stays open.
        ObjEndpoint irEndpoint = SQLiteHelpers.getEndpointForIraddres(HomeDevTypeSelectActivity.this, mEndpoint.getFid());
        if (irEndpoint == null) {
            dismissDoingDialog();
            ToastUtils.showHintInBottomLong(HomeDevTypeSelectActivity.this, getString(R.string.param_error));
            return;
        }
        EndPointEntity irEndpointEntity = DaoEndoint.createEndPointEntity(irEndpoint);
        // The platform request runs on the io scheduler and its response arrives on the main
        // thread, where the DB writes and UI calls below happen.
        devTypeDisposable = IotPlatform.deviceClient().updateIRDeviceType(mEndpoint.getFid(), endPointEntity, irEndpointEntity, newType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(enpointEntityRSPResponse -> {
                    if (enpointEntityRSPResponse.isSuccess() && enpointEntityRSPResponse.getBody() != null) {
                        // From the returned endpoints, the entry with keytype 603 replaces the
                        // stored infrared address row, and the entry whose devtype equals newType
                        // replaces the edited endpoint's row. Other entries are ignored.
                        for (EndPointEntity returnedEntity : enpointEntityRSPResponse.getBody().getData()) {
                            if (returnedEntity.getKeytype() == 603) {//红外地址端点用keytype来判断
                                // The old row is deleted by devid first, then replaced by an
                                // ObjEndpoint built from the old local row plus the server entity.
                                SQLiteHelpers.deleteEndForId(HomeDevTypeSelectActivity.this, irEndpoint.getDevid());//先把老的同步下来的数据删除
                                ObjEndpoint replacementRow = new ObjEndpoint(irEndpoint, returnedEntity);
                                SQLiteHelpers.insertOrUpdateEndpoint(HomeDevTypeSelectActivity.this, replacementRow);//以及数据库新的替换老的
                            } else if (returnedEntity.getDevtype() == newType) {
                                SQLiteHelpers.deleteEndForId(HomeDevTypeSelectActivity.this, mEndpoint.getDevid());//先把老的同步下来的数据删除
                                ObjEndpoint replacementRow = new ObjEndpoint(mEndpoint, returnedEntity);
                                SQLiteHelpers.insertOrUpdateEndpoint(HomeDevTypeSelectActivity.this, replacementRow);//以及数据库新的替换老的
                            }
                        }
                        // Reported as changed even if no entry in the response matched either
                        // case.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // On failure the page stays open and shows only the numeric error code.
                        ToastUtils.showHintInBottomLong(HomeDevTypeSelectActivity.this, "" + enpointEntityRSPResponse.getErrorCode());
                        LogUtils.d("跟换设备类型失败：code={},msg={}", enpointEntityRSPResponse.getErrorCode(), enpointEntityRSPResponse.getErrorMsg());
                    }
                    dismissDoingDialog();
                }, throwable -> {
                    dismissDoingDialog();
                    ToastUtils.showHintInBottomLong(HomeDevTypeSelectActivity.this, throwable.getMessage());
                    LogUtils.d("跟换设备类型异常：msg={}", throwable.getMessage());
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (devTypeDisposable != null) {
            devTypeDisposable.dispose();
            devTypeDisposable = null;
        }
    }
}
