/*
 * Shared base for screens that teach an infrared device new codes and replay them. On start it
 * loads the endpoint named in the intent, lets the subclass work out studyEndpointId, and asks for
 * the infrared address while a loading dialog shows. The isStudy flag and curInfraredIndex tie
 * each study request to the status events that arrive on the main thread. Those events end the
 * study with a toast, or a stop is sent if the dialog is dismissed first or the subclass's
 * cancel-study button is tapped.
 */
package com.pritatec.smartapp.home.elec.activity.study;

import android.content.DialogInterface;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.EndpointStatus;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.helper.IRCodeConverter;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseInfraredStudyActivity extends BaseActivity {

    protected ObjEndpoint objEndpoint;
    protected int curInfraredIndex = INVALID_CODE;
    private boolean isStudy = false;
    protected String studyEndpointId = "";

    protected static final int INVALID_CODE = -1;
    protected static final String ENDPOINT_ID = "endpointId";

    @Override
    protected void initData() {
        // Subclasses read objEndpoint in initStudyEndpointData, so it must be loaded before that
        // call.
        objEndpoint = SQLiteHelpers.getEndpointOne(this, getIntent().getStringExtra(ENDPOINT_ID));
        initStudyEndpointData();
        showDoingDialog(getString(R.string.doingLoding));
        int code = MiLinkSuperApi.requestInfraredReadAddr(objEndpoint.getFid());
        // A nonzero code closes the dialog at once; otherwise it stays open until an event whose
        // first key is 610 arrives.
        if (code != 0) dismissDoingDialog();
        LogUtils.d("MiLinkSuperApi.requestInfraredReadAddr：" + code);
    }

    /**
     * Runs whenever the study dialog goes away; only while a study is still pending does it tell
     * the device to stop learning.
     */
    private final DialogInterface.OnDismissListener onDismissListener = dialog -> {
        DialogUtils.dismissDoingDialog("");
        if (isStudy) {
            stopStudy();
        }
    };

    /** 学习对应索引的红外编码 */
    public void sendStudyCmd(int index) {
        if (index == INVALID_CODE) return;
        isStudy = true;
        DialogUtils.showDoingDialog(this, getString(R.string.ir_study_status_255), true, 0, onDismissListener);
        // Stored so that a later status event can be matched to this request by index.
        curInfraredIndex = index;
        int code = MiLinkSuperApi.requestInfraredStudy(studyEndpointId, curInfraredIndex);
        if (code != 0) {
            // Cleared before dismissing, so the dismiss listener, if it runs, sends no stop
            // command.
            isStudy = false;
            dismissDoingDialog();
            showToastB(R.string.ir_study_failed);
        }
        LogUtils.d("发送学习指令结果--->code={} , index={}", code, curInfraredIndex);
    }

    public void sendControlCmd(int index) {
        if (index == INVALID_CODE) return;
        isStudy = false;
        int code = MiLinkSuperApi.requestInfraredControl(studyEndpointId, index);
        if (code != 0) {
            showToastB(R.string.doingFail);
        }
        LogUtils.d("发送控制指令结果--->code={} ", code);
    }

    public int getAirIndex(AirCtrlArgs airCtrlArgs) {
        return IRCodeConverter.from(airCtrlArgs);
    }

    public int getFloorIndex(FloorHeatingArgs floorHeatingArgs) {
        return IRCodeConverter.from(floorHeatingArgs);
    }

    public int getFreshIndex(FreshAirArgs freshAirArgs) {
        return IRCodeConverter.from(freshAirArgs);
    }


    /**
     * Shows the status as a toast message. isStudy is cleared first so that closing the dialog
     * does not also send a stop.
     */
    protected void endStudy(int status) {
        //学习结束
        isStudy = false;
        dismissDoingDialog();
        LogUtils.d("红外学习结果：status={}", status);
        showToastB(StringUtils.getErrCodeMessageInfrared(status));
    }

    /**
     * 停止设备学习
     */
    protected void stopStudy() {
        isStudy = false;
        int code = MiLinkSuperApi.requestInfraredStopStudy(studyEndpointId);
        LogUtils.d("停止红外学习--->code={} ", code);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSubscribe eventSubscribe) {
        super.onEventMainThread(eventSubscribe);
        LogUtils.d("设备学习状态回调--->eventSubscribe={} ", eventSubscribe.getArg1());
        if (eventSubscribe.getArg1() == null){
            return;
        }
        // A first key of 610 closes the loading dialog and recomputes studyEndpointId from the
        // data now stored.
        if (eventSubscribe.getArg1().size() > 0){
            if ("610".equals(eventSubscribe.getArg1().get(0).getKey())){
                dismissDoingDialog();
                initStudyEndpointData();
            }
        }
        // 学习模式时
        if (!isStudy) {
            return;
        }
        for (EndpointStatus status : eventSubscribe.getArg1()) {
            if (status != null && status.getKeyType() == 602) {
                // The second '_' segment of the status id must equal that of this endpoint's
                // devid. A missing segment or a non-numeric value throws, and that status is
                // skipped.
                String[] statusIdParts = status.getId().split("_");
                String[] devidParts = objEndpoint.getDevid().split("_");
                try {
                    if (statusIdParts[1].equals(devidParts[1])) {
                        // bits 16-23 hold the study status, the low 16 bits the infrared index
                        int value = Integer.parseInt(status.getValue());
                        // Example: value 196613 is 0x30005, giving status 3 and index 5, so only a
                        // pending study of index 5 is ended.
                        int studyStatus = value >> 16 & 0xFF;
                        int studyIndex = value & 0xFFFF;

                        if (curInfraredIndex == studyIndex) {
                            endStudy(studyStatus);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    protected abstract void initStudyEndpointData();
}
