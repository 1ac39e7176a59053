/*
 * Adds an infrared remote to a device as a background state machine with five steps. Step 1
 * fetches the remote's codes from InfraredSDK, step 2 sends the parameter block, step 3 pushes the
 * codes in packs, step 4 registers the new endpoint with the platform, and step 5 ends the loop.
 * doInBackground runs the action for the current step and then waits on the class monitor. SDK and
 * HttpCallbackHelp callbacks check the step and the timeout flag, advance mProcess, and wake the
 * loop through continueTask. A TimerHandler surrounds each request, and on expiry it raises a
 * retry dialog through NotifyHandler messages handled in handleMessage. On success, onPostExecute
 * saves the endpoint locally and opens the control screen for the device type.
 */
package com.pritatec.smartapp.home.infrared;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elmevik.infrared.InfraredSDK;
import com.elmevik.infrared.KKACMatchManager;
import com.elmevik.infrared.bean.IRDataBean;
import com.elmevik.infrared.bean.IRDataListBean;
import com.elmevik.infrared.bean.IrKeyBean;
import com.elmevik.infrared.listener.RequestCallBack;
import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.CategoryEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.UniversalIRCode;
import com.pritatec.milink.thing.entities.UniversalIRParam;
import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeBoxInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeFanInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeProInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeSTBInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeTvInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.InfraredNoMatchActivity;
import com.pritatec.smartapp.main.app.AppFileManager;
import com.pritatec.smartapp.main.cache.UserCache;
import com.pritatec.smartapp.widget.utils.IOUtils;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.ACHelper;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.utils.NotifyHandler;
import com.smarthome.mili.mihome.family.utils.TimerHandler;
import com.smarthome.mili.mihome.family.utils.helputils.MyHelp;
import com.smarthome.mili.mihome.publics.base.BaseActivity;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HttpCallbackHelp;
import com.smarthome.mili.mihome.publics.utils.JsonUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 红外添加设备
 */
public class InfraredAddProcess extends AsyncTask<Void, Integer, Void> implements
        RequestCallBack<IRDataListBean>,
        HttpCallbackHelp.HttpCallbackUniversalInfraredDownLoad,
        HttpCallbackHelp.HttpCallbackBuglyRedCodeErrorUpdataSuper,
        HttpCallbackHelp.HttpCallbackGetDeviceList,
        ACHelper.LoadStatusCallBack,
        HttpCallbackHelp.HttpCallbackQueryUserRoom,
        HttpCallbackHelp.HttpCallbackUpdateUserEndPoint,
        Handler.Callback, TimerHandler.TimeOutCallBack
{
    /**
     * Current step of the state machine: 1 fetch codes, 2 set parameters, 3 push codes, 4 register
     * the endpoint, 5 done; read and written only through the synchronized getProcess and
     * setProcess.
     */
    private int mProcess = 1;
    /**
     * Guards mIsTimeOut apart from the step lock, so the timer callback and network callbacks can
     * read and set the flag without holding the monitor the background loop waits on.
     */
    private final Object mTimeOutLock = new Object();
    /**
     * Held weakly so a finished screen can be collected; every UI path checks isActivityNoNull
     * first and does nothing once it is gone.
     */
    private WeakReference<Activity> mActivity;
    private String mDeviceId;
    private String mRemoteId;
    private String mDeviceName;
    /**
     * Selects the branch everywhere: 1 STB, 3 box, 5 air conditioner, 6 projector, 7 PA, 8 fan,
     * any other value TV.
     */
    private int mDeviceType;
    /**
     * Set by timeOut; the next pass of step 3 rewinds mDownLoadItems to mPrevItemIndex so the pack
     * that got no reply is rebuilt and sent again, then clears it.
     */
    private boolean mIsRetry;
    private String mEndPointId;
    private String mUserName;
    private String mSecretKey;

    private KKACMatchManager mKKACMatchManager;
    private UniversalIRParam mSetDeviceParam;
    /**
     * Endpoint slot on the device chosen in initParam; sent with every code pack and used to build
     * the endpoint name in step 4.
     */
    private int mIrEnpoint;
    private IRDataBean mIrDataBean;
    /**
     * Key function ids in upload order for every type except the air conditioner; their count is
     * the code total. Stays null for type 5.
     */
    private int[] mKeyFids;
    /**
     * Value of mDownLoadItems when the last pack was built, the rewind point for a retry.
     */
    private int mPrevItemIndex;
    /**
     * Position of the next code to send, in the air conditioner code array or in mKeyFids; also
     * the numerator of the progress percentage.
     */
    private int mDownLoadItems;
    private ACHelper mACHelper;
    /**
     * Null until the device list arrives in step 4; once set, step 4 sends the update request
     * instead of fetching the list.
     */
    private List<EndPointObjEntity> mCommitDataList;
    private NotifyHandler mNotifyHandler;
    private TimerHandler mTimerHandler;
    /**
     * True from timer expiry until the user chooses to continue; while set, every callback and
     * step action returns without acting.
     */
    private boolean mIsTimeOut;

    /**
     * Registers this object with the HttpCallbackHelp singleton for the parameter, insert,
     * oversize code report, device list, room and endpoint update callbacks that drive steps 2 to
     * 4, and wires the timer and notify handlers back to this object.
     */
    public InfraredAddProcess(Activity activity, int deviceType)
    {
        mDeviceType = deviceType;
        mActivity = new WeakReference<>(activity);
        mTimerHandler = new TimerHandler();
        mTimerHandler.setTimeOutCallback(this);
        mNotifyHandler = new NotifyHandler();
        mNotifyHandler.setHandlerCallback(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUpdateUserEndPoint(this);
        HttpCallbackHelp.getInstance().registHttpCallbackQueryUserRoom(this);
        HttpCallbackHelp.getInstance().registHttpCallbackGetDeviceList(this);
        HttpCallbackHelp.getInstance().registHttpCallbackUniversalInfraredDownLoad(this);
        HttpCallbackHelp.getInstance().registHttpCallbackBuglyRedCodeErrorUpdataSuper(this);
    }

    /**
     * True only while the activity reference has not been cleared; all UI work is skipped
     * otherwise.
     */
    private boolean isActivityNoNull()
    {
        return mActivity != null && mActivity.get() != null;
    }

    @Override
    protected void onPreExecute()
    {
        // Air conditioners show a busy dialog (message -1) because ACHelper must build their codes
        // before any percentage exists; other types open the download dialog at 0 percent.
        if (mDeviceType == 5) // 空调
        {
            if (mNotifyHandler != null)
            {
                mNotifyHandler.sendEmptyMessage(-1);
            }
        } else
        {
            //显示弹出框
            if (mNotifyHandler != null)
            {
                mNotifyHandler.sendMessage(0, 0);
            }
        }
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        // Reads the local endpoints and builds the parameter block before the loop, so the setters
        // must already have run: it reads mDeviceId, mRemoteId and mSecretKey.
        initParam();
        // Each pass issues the request for the current step, then blocks until a callback or the
        // retry dialog calls continueTask. A pass whose step did not change reissues the same
        // request, which is how a retry works.
        while (getProcess() != 5 && !isCancelled())
        {
            // The class object is the monitor both here and in continueTask, so the wait must be
            // inside this block; that monitor is shared by all instances of the class.
            synchronized (InfraredAddProcess.class)
            {
                switch (getProcess())
                {
                    case 1:
                        getInfraredData();
                        break;
                    case 2:
                        setDeviceParam();
                        break;
                    case 3:
                        // After a timeout, rewind to the start of the pack that got no reply. For
                        // example, if the pack started at item 12 and mDownLoadItems had reached
                        // 15, sending restarts at 12.
                        if (mIsRetry)
                        {
                            mDownLoadItems = mPrevItemIndex;
                            mIsRetry = false;
                        }
                        downLoadDataToDevice();
                        break;
                    case 4:
                        // Step 4 runs twice: first to fetch the device list, whose callback fills
                        // mCommitDataList and wakes the loop, then to send the endpoint update
                        // with that list.
                        if (mCommitDataList == null)
                        {
                            MiLinkSuperApi.requestQueryUserRoom("");
                            MiLinkSuperApi.requestGetDeviceListFromPlatform(0L);
                        } else
                        {
                            MiLinkSuperApi.requestUpdateUserEndPoint(mDeviceId, mCommitDataList);
                            LogUtils.d("-- 红外-- ", "-----红外设备端点请求添加云端-----");
                        }
                        startTimer();
                        break;
                }
                try
                {
                    // Released by continueTask; if cancel(true) interrupts this thread, the
                    // exception is printed and the loop condition then sees the cancellation.
                    InfraredAddProcess.class.wait();
                } catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        // Shows the download dialog again with the percent passed to publishProgress from the
        // retry dialog.
        if (mNotifyHandler != null)
        {
            mNotifyHandler.sendMessage(0, values[0]);
        }
    }

    /**
     * AsyncTask does not call this after cancel, so only a run that reached step 5 saves anything.
     */
    @Override
    protected void onPostExecute(Void result)
    {
        // 添加数据到数据库
        if (isActivityNoNull())
        {
            // Builds the local record under the endpoint id returned in step 4; devtype follows
            // the same type table as initParam.
            ObjEndpoint objEndpoint = new ObjEndpoint(mEndPointId, UserCache.getUserName());
            objEndpoint.setFid(mDeviceId);
            objEndpoint.setCtrlDevType("1");
            objEndpoint.setName(mDeviceName);
            objEndpoint.setRealdev("1");
            objEndpoint.setRoomid(UserCache.getRoomId());
            objEndpoint.setAreaname(mActivity.get().getResources().getString(R.string.roomDefault));
            switch (mDeviceType)
            {
                case 1: // STB
                    objEndpoint.setDevtype(55);
                    break;
                case 5: // AIRCON
                    objEndpoint.setDevtype(40);
                    break;
                case 3: // BOX
                    objEndpoint.setDevtype(42);
                    break;
                case 7: // PA
                    objEndpoint.setDevtype(43);
                    break;
                case 6: // PROJECTOR
                    objEndpoint.setDevtype(44);
                    break;
                case 8: // FAN
                    objEndpoint.setDevtype(50);
                    break;
                default: // TV
                    objEndpoint.setDevtype(41);
                    break;
            }
            // Air conditioners store an initial state of mode 1, 25 degrees, volume 0 and
            // direction 0 as AirCtrlArgs hex; other types store an empty value. Both use status
            // "1,104".
            if (mDeviceType == 5)
            {
                AirCtrlArgs airCtrlArgs = new AirCtrlArgs(false);
                airCtrlArgs.setMode(1);
                airCtrlArgs.setTemperature(25);
                airCtrlArgs.setVolume(0);
                airCtrlArgs.setDirection(0);
                objEndpoint.setValue(airCtrlArgs.toHexValue());
                objEndpoint.setDeviceSts("1,104");
            } else
            {
                objEndpoint.setValue("");
                objEndpoint.setDeviceSts(String.format(Locale.CHINA, "%d,%d",
                        1,
                        104));
            }
            SQLiteHelpers.insertOrUpdateEndpoint(mActivity.get(), objEndpoint);
            DialogUtils.dismissNormalDialog();
            if (mNotifyHandler != null)
            {
                // The 800 ms delay lets the dismissed dialog close before message 2 opens the
                // control screen and finishes this activity.
                mNotifyHandler.sendEmptyMessageDelayed(2, 800);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Message codes: 0 shows the download dialog with arg1 as the percent, 1 is a timeout, -1
        // shows a busy dialog, 2 opens the control screen.
        switch (msg.what)
        {
            case 0:
                if (isActivityNoNull())
                {
                    // For example, an arg1 of 37 shows the downloading text followed by 37%.
                    DialogUtils.showDownloadProgressDialog(mActivity.get(),
                            String.format(Locale.CHINA, "%s%d%s",
                                    mActivity.get().getResources().getString(R.string.downloading),
                                    msg.arg1,
                                    "%"),
                            mActivity.get().getResources().getString(R.string.downloadTip)
                    );
                }
                break;
            case 1:
                // A timeout after the last step finished only clears the flag, since nothing is
                // left to retry.
                if (getProcess() == 5)
                {
                    setTimeOut(false);
                } else
                {
                    if (isActivityNoNull())
                    {
                        ((BaseActivity) mActivity.get()).dismissDoingDialog();
                        DialogUtils.dismissDownloadProgressDialog();
                        ((BaseActivity) mActivity.get()).showNormalDialog(
                                "下载超时，要继续下载么?",
                                "取消",
                                "继续下载",
                                v ->
                                {
                                    // Cancel button: stops the timer, releases the handlers,
                                    // cancels the task and closes the screen.
                                    if (isActivityNoNull())
                                    {
                                        endTimer();
                                        destroy();
                                        InfraredAddProcess.this.cancel(true);
                                        DialogUtils.dismissDownloadProgressDialog();
                                        DialogUtils.dismissNormalDialog();
                                        mActivity.get().finish();
                                    }
                                },
                                v ->
                                {
                                    // Continue button: restores the progress view, or the busy
                                    // dialog while an air conditioner's codes are still loading,
                                    // then clears the timeout flag and wakes the loop to repeat
                                    // the current step.
                                    DialogUtils.dismissNormalDialog();
                                    if (mDeviceType != 5)
                                    {
                                        InfraredAddProcess.this.publishProgress(getDownloadProgress());
                                    } else
                                    {
                                        if (mACHelper != null && mACHelper.isLoadSuccess())
                                        {
                                            InfraredAddProcess.this.publishProgress(getDownloadProgress());
                                        } else
                                        {
                                            if (mNotifyHandler != null)
                                            {
                                                mNotifyHandler.sendEmptyMessage(-1);
                                            }
                                        }
                                    }
                                    // The flag must be cleared before waking the loop, or the
                                    // repeated step action would return at its isTimeOut check.
                                    setTimeOut(false);
                                    continueTask();
                                });
                    }
                }
                break;
            case -1:
                if (isActivityNoNull())
                {
                    ((BaseActivity) mActivity.get()).showDoingDialog(mActivity.get().getResources().getString(R.string.doingLoding), false);
                }
                break;
            case 2:
                if (isActivityNoNull())
                {
                    DialogUtils.dismissDownloadProgressDialog();
                    Intent intent;
                    switch (mDeviceType)
                    {
                        case 1: // STB
                            intent = new Intent(mActivity.get(), HomeSTBInfraredControl.class);
                            break;
                        case 5: // AIRCON
                            intent = new Intent(mActivity.get(), HomeAirInfraredControl.class);
                            break;
                        case 3: // BOX
                            intent = new Intent(mActivity.get(), HomeBoxInfraredControl.class);
                            break;
                        case 7: // PA
                            intent = new Intent(mActivity.get(), HomePaInfraredControl.class);
                            break;
                        case 6: // PROJECTOR
                            intent = new Intent(mActivity.get(), HomeProInfraredControl.class);
                            break;
                        case 8: // FAN
                            intent = new Intent(mActivity.get(), HomeFanInfraredControl.class);
                            break;
                        default: // TV
                            intent = new Intent(mActivity.get(), HomeTvInfraredControl.class);
                            break;
                    }
                    // The control screen receives the device id, name, endpoint id, remote id and
                    // the simple class name of this activity as the source page.
                    intent.putExtra("mDeviceId", mDeviceId);
                    intent.putExtra("mDeviceName", mDeviceName);
                    intent.putExtra("mEndPointId", mEndPointId);
                    intent.putExtra("mRemoteId", mRemoteId);
                    intent.putExtra("mSourcePage", mActivity.get().getClass().getSimpleName());
                    mActivity.get().startActivity(intent);
                    mActivity.get().finish();
                }
                break;
        }
        return true;
    }

    /**
     * 启动计时器
     */
    private void startTimer()
    {
        if (mTimerHandler != null)
        {
            mTimerHandler.startTimer();
        }
    }

    /**
     * 结束计时器
     */
    private void endTimer()
    {
        if (mTimerHandler != null)
        {
            mTimerHandler.endTimer();
        }
    }

    /**
     * 获取红外数据
     */
    private void getInfraredData()
    {
        // Step 1: air conditioners fetch their formal keys, other types download the code set;
        // both answer through onSuccess or onFail on this object, passed as a weak reference.
        if (mDeviceType == 5)
        {
            InfraredSDK.getAcFormalKeys(mRemoteId, mDeviceType, true, new WeakReference<>(this));
        } else
        {
            InfraredSDK.downloadIR(mRemoteId, mDeviceType, true, new WeakReference<>(this));
        }
        startTimer();
    }

    /**
     * 红外数据获取成功
     *
     * @param token
     * @param irDataListBean
     */
    @Override
    public void onSuccess(String token, IRDataListBean irDataListBean)
    {
        // Replies that arrive after a timeout, or after step 1 is over, are ignored; the retry
        // repeats the request.
        if (!isTimeOut())
        {
            if (getProcess() != 1)
            {
                return;
            }
            endTimer();
            // The step moves to 2 before the list is checked, so an empty reply reaches onFail
            // with step 2 already set.
            setProcess(2);
            List<IRDataBean> irDataBeanList = irDataListBean.getIrDataBeanList();
            if (irDataBeanList == null || irDataBeanList.isEmpty())
            {
                onFail(-100, "");
                return;
            }
            // Only the first code set in the reply is used.
            mIrDataBean = irDataBeanList.get(0);
            if (mDeviceType == 5)
            {
                // For air conditioners, the match manager from setACManager is loaded with the
                // data and ACHelper runs, calling loadSuccess when done; that call, not this
                // method, wakes the loop. setACManager must have been called before this point.
                mKKACMatchManager.initIRData(mIrDataBean);
                mKKACMatchManager.setACStateV2FromString("");
                mACHelper = new ACHelper(mKKACMatchManager, this);
                mACHelper.start();
            } else
            {
                continueTask();
            }
        }
    }

    /**
     * 网络请求错误
     *
     * @param code
     * @param description
     */
    @Override
    public void onFail(Integer code, String description)
    {
        // Codes -3 and -2 only call MyHelp.changeInfraredDeviceId and return; the timer is not
        // stopped here, so an unanswered request still ends in the timeout dialog.
        if (code == -3 || code == -2)
        {
            if (isActivityNoNull())
            {
                MyHelp.changeInfraredDeviceId(mActivity.get().getApplicationContext(), mDeviceId);
            }
            return;
        }
        // Any other failure, including -100 for an empty reply, stops the timer, releases the
        // handlers and replaces the screen with the no-match page on the UI thread.
        endTimer();
        destroy();
        cancel(true);
        if (isActivityNoNull())
        {
            mActivity.get().runOnUiThread(() ->
            {
                ((BaseActivity) mActivity.get()).dismissDoingDialog();
                DialogUtils.dismissNormalDialog();
                DialogUtils.dismissDownloadProgressDialog();
                // 失败一次显示一次界面
                Intent intent = new Intent(mActivity.get(), InfraredNoMatchActivity.class);
                mActivity.get().startActivity(intent);
                mActivity.get().finish();
            });
        }
    }

    /**
     * 初始化参数
     */
    private void initParam()
    {
        // Existing endpoints of this device in the same class (air conditioner or not) are the
        // input for choosing a free slot.
        List<ObjEndpoint> endpoints = filterEndpointData();
        // With no activity the list is null and nothing here runs, leaving mSetDeviceParam and
        // mKeyFids null.
        if (endpoints != null)
        {
            int devtype;
            switch (mDeviceType)
            {
                case 1: // STB
                    devtype = 55;
                    mKeyFids = mActivity.get().getResources().getIntArray(com.elmevik.infrared.R.array.stbKeyFids);
                    break;
                case 5: // AIRCON
                    devtype = 40;
                    break;
                case 3: // BOX
                    devtype = 42;
                    mKeyFids = mActivity.get().getResources().getIntArray(com.elmevik.infrared.R.array.boxKeyFids);
                    break;
                case 7: // PA
                    devtype = 43;
                    mKeyFids = mActivity.get().getResources().getIntArray(com.elmevik.infrared.R.array.paKeyFids);
                    break;
                case 6: // PROJECTOR
                    devtype = 44;
                    mKeyFids = mActivity.get().getResources().getIntArray(com.elmevik.infrared.R.array.proKeyFids);
                    break;
                case 8: // FAN
                    devtype = 50;
                    mKeyFids = mActivity.get().getResources().getIntArray(com.elmevik.infrared.R.array.fanKeyFids);
                    break;
                default: // TV
                    devtype = 41;
                    mKeyFids = mActivity.get().getResources().getIntArray(com.elmevik.infrared.R.array.tvKeyFids);
                    break;
            }
            // MyHelp.getNewIrEnpoint picks the slot from the device type code and the endpoints
            // already present.
            mIrEnpoint = MyHelp.getNewIrEnpoint(devtype, endpoints);
            mSetDeviceParam = new UniversalIRParam();
            if (mDeviceType == 5)
            {
                // Air conditioners always upload 801 codes (400 * 2 + 1), the same total
                // isDownloadFinish and getDownloadProgress use.
                mSetDeviceParam.setIrcCount(400 * 2 + 1);
            } else
            {
                mSetDeviceParam.setIrcCount(mKeyFids.length);
            }
            mSetDeviceParam.setIrEnpoint(mIrEnpoint);
            // A null or non-numeric remote id throws NumberFormatException here.
            mSetDeviceParam.setRemoteId(Integer.valueOf(mRemoteId));
            mSetDeviceParam.setSecretKey(mSecretKey);
        }

    }

    /**
     * 处理端点信息
     *
     * @return
     */
    private List<ObjEndpoint> filterEndpointData()
    {
        // Returns null when the activity is gone; otherwise it returns the database list for this
        // device, keeping devtype 40 endpoints for air conditioners and removing them for every
        // other type.
        List<ObjEndpoint> endpoints = null;
        if (isActivityNoNull())
        {
            endpoints = SQLiteHelpers.getEndpointListForFid(mActivity.get(), mDeviceId);
            Iterator<ObjEndpoint> iterator = endpoints.iterator();
            if (mDeviceType == 5)
            {
                while (iterator.hasNext())
                {
                    ObjEndpoint endpoint = iterator.next();
                    if (endpoint.getDevtype() != 40)
                    {
                        iterator.remove();
                    }
                }
            } else
            {
                while (iterator.hasNext())
                {
                    ObjEndpoint endpoint = iterator.next();
                    if (endpoint.getDevtype() == 40)
                    {
                        iterator.remove();
                    }
                }
            }
        }
        return endpoints;
    }

    /**
     * 设置设备参数
     */
    private void setDeviceParam()
    {
        // Step 2 sends the parameter block, skipped while a timeout is pending or once the step
        // has moved on; the reply arrives in onUniversalInfraredSetParam.
        if (isTimeOut())
        {
            return;
        }
        if (getProcess() != 2)
        {
            return;
        }
        MiLinkSuperApi.requestUniversalInfraredSetParam(mDeviceId, mSetDeviceParam);
        LogUtils.d("-- 红外-- ", "请求---（2）设置红外相关参数"
                + "RemoteId = " + mSetDeviceParam.getRemoteId()
                + " ircCount = " + mSetDeviceParam.getIrcCount()
                + " irEnpoint = " + mSetDeviceParam.getIrEnpoint());
        startTimer();
    }

    /**
     * 云端回调红外设备设置参数
     *
     * @param nRet
     */
    @Override
    public void onUniversalInfraredSetParam(int nRet)
    {
        LogUtils.d("-- 红外-- ", "红外设备设置参数回调 " + nRet);
        // Only a zero result advances; any other value is logged and left to the timer, which
        // raises the retry dialog.
        if (nRet == 0)
        {
            if (isTimeOut())
            {
                return;
            }
            if (getProcess() != 2)
            {
                return;
            }
            endTimer();
            setProcess(3);
            LogUtils.d("-- 红外-- 请求---（3）开始将下载的红外数据传给设备");
            continueTask();
        }
    }

    /**
     * 网络请求一条空调数据完毕
     */
    @Override
    public void loadSuccess()
    {
        // ACHelper has finished for an air conditioner: the busy dialog gives way to the download
        // dialog at 0 percent, and the loop wakes to run step 2.
        if (isActivityNoNull())
        {
            ((BaseActivity) mActivity.get()).dismissDoingDialog();
        }
        if (mNotifyHandler != null)
        {
            mNotifyHandler.sendMessage(0, 0);
        }
        continueTask();
    }

    /**
     * 获取当前打包下载的数据
     *
     * @return
     */
    private List<UniversalIRCode> getCurrentPackIRCodes()
    {
        // Builds the next pack starting at mDownLoadItems; each code counts its length plus 12
        // against a 700 limit, and the code that would pass the limit is left for the next pack.
        // With 200-character codes, each counts 212, so totals of 212, 424 and 636 fit and a
        // fourth would reach 848, giving three codes per pack.
        List<UniversalIRCode> currentPackCodes = new ArrayList<>();
        int perPackageLength;
        // Saved so a timeout can rewind to the first item of this pack.
        mPrevItemIndex = mDownLoadItems;
        if (mDeviceType == 5)
        {
            String[] irCodes = mACHelper.getInfraredCodeArray();
            int[] irIndex = mACHelper.getIrIndex();
            perPackageLength = 0;
            UniversalIRCode irCode;
            while (!isDownloadFinish())
            {
                perPackageLength += irCodes[mDownLoadItems].length() + 12;
                if (perPackageLength > 700)
                {
                    return currentPackCodes;
                }
                // Codes longer than 256 characters are reported through
                // requestBuglyRedCodeErrorUpdata but are still sent.
                if (irCodes[mDownLoadItems].length() > 256)
                {
                    MiLinkSuperApi.requestBuglyRedCodeErrorUpdata(mUserName, mRemoteId, irCodes[mDownLoadItems]);
                }
                irCode = new UniversalIRCode();
                // Air conditioner codes carry key 0 and take their index from ACHelper's index
                // array at the same position.
                irCode.setIrPK(0);
                irCode.setIrFormat(1);
                irCode.setIrIndex(irIndex[mDownLoadItems]);
                irCode.setIrData(irCodes[mDownLoadItems]);
                currentPackCodes.add(irCode);
                mDownLoadItems++;
            }
        } else
        {
            String pluse = null;
            perPackageLength = 0;
            int fid = 0;
            UniversalIRCode irCode;
            while (!isDownloadFinish())
            {
                List<IrKeyBean> keys = mIrDataBean.getKeys();
                for (IrKeyBean key : keys)
                {
                    // Finds the pulse for the key function id at the current position; if no key
                    // matches, pluse stays null.
                    if (key.getFid() == mKeyFids[mDownLoadItems])
                    {
                        fid = key.getFid();
                        pluse = key.getPluse();
                        break;
                    }
                }
                if (TextUtils.isEmpty(pluse))
                {
                    // A key with no pulse sends nothing but still uses up its position.
                    mDownLoadItems++;
                } else
                {
                    perPackageLength += (pluse.length() + 12);
                    if (perPackageLength > 700)
                    {
                        break;
                    }
                    if (pluse.length() > 256)
                    {
                        MiLinkSuperApi.requestBuglyRedCodeErrorUpdata(mUserName, mRemoteId, pluse);
                    }
                    irCode = new UniversalIRCode();
                    irCode.setIrFormat(1);
                    irCode.setIrPK(fid);
                    irCode.setIrData(pluse);
                    // Pre-increment makes the index one-based, equal to the position in mKeyFids
                    // plus one: the key at position 0 goes out as index 1. It also moves past this
                    // key.
                    irCode.setIrIndex(++mDownLoadItems);// 索引起点为1 所以下一步加1
                    currentPackCodes.add(irCode);
                    // Reset so the next position cannot reuse this pulse when its own key has no
                    // match.
                    pluse = null;
                }
            }
        }
        return currentPackCodes;
    }

    /**
     * 将当前红外数据下载到设备
     */
    private void downLoadDataToDevice()
    {
        // Step 3 sends one pack per pass; the reply comes in onUniversalInfraredInsert, which
        // wakes the loop for the next pack.
        if (isTimeOut())
        {
            return;
        }
        if (isDownloadFinish())
        {
            return;
        }
        MiLinkSuperApi.requestUniversalInfraredInsert(mDeviceId, mIrEnpoint, getCurrentPackIRCodes());
        startTimer();
    }

    /**
     * 红外数据是否下载完毕
     *
     * @return
     */
    private boolean isDownloadFinish()
    {
        // Air conditioners finish at 801 codes, other types once every key id has been visited; a
        // null key array counts as finished.
        boolean isFinish = false;
        if (mDeviceType == 5)
        {
            isFinish = mDownLoadItems >= 801;
        } else if (mKeyFids != null)
        {
            isFinish = mDownLoadItems >= mKeyFids.length;
        }
        else
        {
            isFinish = true;
        }
        return isFinish;
    }

    /**
     * 获取当前下载进度
     *
     * @return
     */
    private int getDownloadProgress()
    {
        // Percent of codes passed so far, rounded down: an air conditioner at 400 of 801 shows 49,
        // a type with 40 keys at 10 shows 25. A finished upload reports 100, and a null key array
        // on another type reports 0.
        int progress = 100;
        if (mDeviceType == 5)
        {
            if (mDownLoadItems < 801)
            {
                progress = (int) (mDownLoadItems / 801f * 100);
            }
        } else if (mKeyFids != null)
        {
            if (mDownLoadItems < mKeyFids.length)
            {
                progress = (int) (mDownLoadItems * 1f / mKeyFids.length * 100);
            }
        } else
        {
            progress = 0;
        }
        return progress;
    }

    /**
     * 云端回调，当前下载到红外设备是否成功
     *
     * @param nRet
     */
    @Override
    public void onUniversalInfraredInsert(int nRet)
    {
        LogUtils.d("-- 红外-- ", "红外设备下载回调 " + nRet);
        // Only a zero result advances; any other value is logged and the timer decides.
        if (nRet == 0)
        {
            if (isTimeOut())
            {
                return;
            }
            if (getProcess() != 3)
            {
                return;
            }
            endTimer();
            if (mNotifyHandler != null)
            {
                // Progress is computed after the pack advanced mDownLoadItems, so it counts the
                // codes just confirmed.
                mNotifyHandler.sendMessage(0, getDownloadProgress());
            }
            // After the last pack the step moves to 4; either way the loop wakes, to send the next
            // pack or start registration.
            if (isDownloadFinish())
            {
                setProcess(4);
                LogUtils.d("-- 红外-- -----红外数据全部下载完成-----");
            }
            continueTask();
        }
    }

    /**
     * 云端回调 红码单条超256
     */
    @Override
    public void onBuglyRedCodeErrorUpdata(int code)
    {
        // Only logs; the upload does not wait on this report.
        LogUtils.d("-- 红外-- 红码单条超过256上报成功!");
    }

    /**
     * 云端策略回调 获取到设备列表
     *
     * @param nRet
     * @param devlst
     * @param categorys
     */
    @Override
    public void onGetDeviceListFromPlatform(int nRet, List<UserDevInfoEntity> devlst, List<CategoryEntity> categorys)
    {
        if (nRet == 0)
        {
            if (isTimeOut())
            {
                return;
            }
            if (getProcess() != 4)
            {
                return;
            }
            endTimer();
            if (!isActivityNoNull())
            {
                cancel(true);
                return;
            }
            List<EndPointEntity> data = null;
            for (UserDevInfoEntity dev : devlst)
            {
                // Takes this device's endpoint list from the platform reply; if the device is not
                // listed, null is passed on to createInfraredEndpoint.
                if (dev.getDev().getDevid().equals(mDeviceId))
                {
                    data = dev.getEndpointlist().getData();
                    break;
                }
            }
            int endPointId;
            // The name is the type label followed by the text MyHelp.getNewEndpointName builds
            // from the type code and the slot chosen in initParam.
            switch (mDeviceType)
            {
                case 1: // STB
                    endPointId = 55;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_STB),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
                case 5: // AIRCON
                    endPointId = 40;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_AC),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
                case 3: // BOX
                    endPointId = 42;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_BOX),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
                case 7: // PA
                    endPointId = 43;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_PA),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
                case 6: // PROJECTOR
                    endPointId = 44;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_PRO),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
                case 8: // FAN
                    endPointId = 50;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_FAN),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
                default: // TV
                    endPointId = 41;
                    mDeviceName = String.format(Locale.CHINA, "%s%s",
                            mActivity.get().getResources().getString(R.string.DeviceType_TV),
                            MyHelp.getNewEndpointName(endPointId, mIrEnpoint));
                    break;
            }
            // endPointId holds the type code from the same table as initParam (55, 40, 42, 43, 44,
            // 50 or 41); the actual endpoint id comes from the created entity.
            EndPointEntity endPoint = MiLinkSuperApi.createInfraredEndpoint(mDeviceId, endPointId, "", data);
            endPoint.setName(mDeviceName);
            endPoint.setRemoteid(mRemoteId);
            endPoint.setCtrl_dev_type("1");

            // The update request carries a single entry for this device holding only the new
            // endpoint.
            mCommitDataList = new ArrayList<>();
            EndPointObjEntity entity = new EndPointObjEntity();
            entity.setFid(mDeviceId);
            List<EndPointEntity> endPointEntities = new ArrayList<>();
            endPointEntities.add(endPoint);
            entity.setData(endPointEntities);
            mCommitDataList.add(entity);
            // Kept for the database record, the cache file name and the control screen extras.
            mEndPointId = endPoint.getId();
            continueTask();
        }
    }

    /**
     * 云端回调，端点请求到平台是否成功
     *
     * @param nRet
     */
    @Override
    public void onUpdateUserEndPoint(int nRet)
    {
        LogUtils.d("-- 红外-- ", "-----红外设备端点请求添加云端回调-----" + nRet);
        if (nRet == 0)
        {
            if (isTimeOut())
            {
                return;
            }
            if (getProcess() != 4)
            {
                return;
            }
            // Moving to 5 before waking the loop is what ends it; onPostExecute then runs.
            setProcess(5);
            endTimer();
            // Replaces the cached code file for this endpoint with the JSON of the downloaded code
            // set.
            File cacheFile = AppFileManager.getInstance().getInfraredFile(mEndPointId);
            if (cacheFile.exists() && cacheFile.isFile())
            {
                //noinspection ResultOfMethodCallIgnored
                cacheFile.delete();
            }
            if (getIrDataBean() != null)
            {
                IOUtils.write(cacheFile, JsonUtils.fromBeanToJson(mIrDataBean));
            }
            LogUtils.d("-- 红外-- ", "-----红外设备端点添加云端成功-----");
            continueTask();
        }
    }


    /**
     * The room list reply is not used; step 4 only acts on the device list result.
     */
    @Override
    public void onQueryUserRoom(int i, List<RoomInfoEntity> list)
    {

    }

    @Override
    public void onDelUserRoom(int i)
    {

    }

    /**
     * Needed for air conditioners before onSuccess, which calls into this manager.
     */
    public void setACManager(KKACMatchManager KKACMatchManager)
    {
        // 设置空调匹配管理类
        mKKACMatchManager = KKACMatchManager;
    }

    public IRDataBean getIrDataBean()
    {
        return mIrDataBean;
    }

    /**
     * These setters feed initParam and must run before execute.
     */
    public void setDeviceId(String deviceId)
    {
        this.mDeviceId = deviceId;
    }

    public void setRemoteId(String remoteId)
    {
        this.mRemoteId = remoteId;
    }

    public void setUserName(String userName)
    {
        this.mUserName = userName;
    }

    public void setSecretKey(String secretKey)
    {
        this.mSecretKey = secretKey;
    }

    /**
     * Wakes the background loop to run the step held in mProcess, so callers set the step first.
     */
    private void continueTask()
    {
        synchronized (InfraredAddProcess.class)
        {
            InfraredAddProcess.class.notifyAll();
        }
    }

    /**
     * Synchronized on this instance, a different monitor from the class object the loop waits on.
     */
    private synchronized void setProcess(int process)
    {
        mProcess = process;
    }

    private synchronized int getProcess()
    {
        return mProcess;
    }

    private void setTimeOut(boolean isTimeOut)
    {
        synchronized (mTimeOutLock)
        {
            mIsTimeOut = isTimeOut;
        }
    }

    private boolean isTimeOut()
    {
        synchronized (mTimeOutLock)
        {
            return mIsTimeOut;
        }
    }

    /**
     * Runs when the timer expires: marks the timeout so late replies are dropped, flags a rewind
     * for step 3, and posts message 1 for the retry dialog.
     */
    @Override
    public void timeOut()
    {
        setTimeOut(true);
        mIsRetry = true;
        if (mNotifyHandler != null)
        {
            mNotifyHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Releases both handlers and drops the loaded data; afterwards no messages are posted, because
     * each send checks for a null handler. Called on failure and on cancel.
     */
    public void destroy()
    {
        if (mNotifyHandler != null)
        {
            mNotifyHandler.destroy();
            mNotifyHandler = null;
        }
        if (mTimerHandler != null)
        {
            mTimerHandler.destroy();
            mTimerHandler = null;
        }
        mKKACMatchManager = null;
        mSetDeviceParam = null;
        mACHelper = null;
        mIrDataBean = null;
        mCommitDataList = null;
    }
}
