/*
 * Turns stored device records into what the home screens show and send: status labels, icons,
 * colors, scene and automation text, and the screen a long press opens. Device type numbers (as
 * int or as decimal string) and six-character model id strings select rows in large switch tables,
 * and the model id is usually checked before the type. The one-tap path reads a device's stored
 * value string, parses it into a control-args object, limits its fields, flips the on flag and
 * sends it through MiLinkSuperApi. The status path splits a "type,code|type,code" string, maps
 * each code with getDescribeForCode and merges the results in setDeviceSts. Converters build
 * ObjDevice and network entities from database rows, and deleteDevice and canDeleteDev handle
 * removal. The class keeps no state of its own apart from the public static value arrays.
 */
package com.smarthome.mili.mihome.family.utils.helputils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.pritatec.milink.apis.MiLinkSuperApi;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.NetDevObjEntity;
import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.entities.LightCtrlArgs;
import com.pritatec.milink.thing.enums.IRCode;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.milink.thing.helper.HexValue;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity_Net;
import com.pritatec.smartapp.home.elec.activity.HomeAdjustLight;
import com.pritatec.smartapp.home.elec.activity.HomeAirControl;
import com.pritatec.smartapp.home.elec.activity.HomeCurtainsControl;
import com.pritatec.smartapp.home.elec.activity.HomeFloorControl;
import com.pritatec.smartapp.home.elec.activity.HomeFreshAirControl;
import com.pritatec.smartapp.home.elec.activity.HomeGasControl;
import com.pritatec.smartapp.home.elec.activity.HomeMusicControl;
import com.pritatec.smartapp.home.elec.activity.HomePowerControl;
import com.pritatec.smartapp.home.elec.activity.HomeRemoteControl;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControl;
import com.pritatec.smartapp.home.elec.activity.HomeTVControl;
import com.pritatec.smartapp.home.elec.activity.HomeThreeHoleSocketControl;
import com.pritatec.smartapp.home.envir.activity.HomeDetectorControl;
import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeBoxInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeFanInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeProInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeSTBInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeTvInfraredControl;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;
import com.smarthome.mili.mihome.family.bean.MyObjDev;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.db.SaveDataUtils;
import com.smarthome.mili.mihome.publics.utils.LogUtils;
import com.smarthome.mili.mihome.publics.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 设备相关
 */

public class DevHelp {
    /**
     * Air-conditioner modes that myDeviceClick accepts from a stored value; a parsed mode not in
     * this array is replaced with 1. The array is public and mutable, so a change made by any
     * class alters that check for every later click.
     */
    public static int[] modeArray = {0, 1, 2, 3, 4};
    public static int[] InfraredStudyModel = {1 ,2};
    public static int[] InfraredStudyVolumeArray = {0, 0x81, 0x83, 0x85};
    /**
     * Air-conditioner volume values that myDeviceClick accepts; any other parsed volume is
     * replaced with 0 before the request is sent.
     */
    public static int[] volumeArray = {0, 0x80, 0x81, 0x82, 0x83, 0x84, 0x85};
    /**
     * Air-conditioner direction values that myDeviceClick accepts; any other parsed direction
     * becomes 0. getAriDesc can also describe values from 0x81 to 0x85, which are not in this
     * list.
     */
    public static int[] directionArray = {0, 1, 2, 0x80};
    /**
     * Volume values accepted for both the inbound and the outbound fan of the fresh-air case in
     * myDeviceClick; anything else becomes 0 for that fan.
     */
    public static int[] volumeArrayFresh = {0, 0x80, 0x81, 0x82, 0x83, 0x84, 0x85};
    public static int[] StudyVolumeArrayFresh = {0, 0x81, 0x82, 0x83, 0x84, 0x85};

    /*
    根据 StatusEntity 获取设备的当前状态
     */
    public static String getDeviceStatus(StatusEntity statusEntity, Context context) {
        String desc;
        if (statusEntity == null) {
            desc = context.getString(R.string.outLine);
        } else {
            int sts = statusEntity.getStatus();
            switch (sts) {
                case 0: // 表示0，离线
                    desc = context.getString(R.string.outLine);
                    break;
                case 1: //  表示1，在线
                    desc = context.getString(R.string.onLine);
                    break;
                case 2: // 表示2，设备故障
                    desc = context.getString(R.string.runError);
                    break;
                case 0xFF: // 表示0xFF，未注册
                    desc = context.getString(R.string.unRegister);
                    break;
                default:
                    desc = context.getString(R.string.outLine);
                    break;
            }
        }
        return desc;
    }

    /**
     * 0 离线  1 在线  2 运行故障  255 未注册
     * @param status 设备状态
     * @param context 上下文
     * @return 描述
     */
    public static String getDeviceStatus(int status, Context context) {
        String desc;

            // The int overload has no null case, and its default is the fault string, not the
            // offline string. A raw code of 3 shows as a run error here.
            switch (status) {
                case 0: // 表示0，离线
                    desc = context.getString(R.string.outLine);
                    break;
                case 1: //  表示1，在线
                    desc = context.getString(R.string.onLine);
                    break;
                case 2: // 表示2，设备故障
                    desc = context.getString(R.string.runError);
                    break;
                case 0xFF: // 表示0xFF，未注册
                    desc = context.getString(R.string.unRegister);
                    break;
                default:
                    desc = context.getString(R.string.runError);
                    break;
            }

        return desc;
    }

    /**
     * 删除方法
     */
    public static void deleteDevice(Context context, String fid) {
        // Both lists are read before anything is deleted. The sub-device ids have to be read first
        // because deleteAllSubForFid, near the end, removes the rows whose devid values are needed
        // to find each sub device's endpoints.
        List<ObjSubDevice> listAllSub = SQLiteHelpers.getSubDeviceListAllForFid(context, fid);
        List<ObjEndpoint> objEndpoints = SQLiteHelpers.getEndpointListForFid(context, fid);
        // For each sub device, the endpoints stored under that sub device's id are removed with
        // deleteEndForFid(devid). The inner loop makes the same call once for each endpoint found,
        // so a sub device with no endpoints issues no delete at all.
        for (int i = 0; i < listAllSub.size(); i++) {
            String devid = listAllSub.get(i).getDevid();
            List<ObjEndpoint> objEndpoints1 = SQLiteHelpers.getEndpointListForFid(context, devid);
            for (int j = 0; j < objEndpoints1.size(); j++) {
                SQLiteHelpers.deleteEndForFid(context, devid);
            }
        }
        // Endpoints stored directly under the gateway fid are deleted by each endpoint's own fid
        // value, one call per row read above.
        for (int i = 0; i < objEndpoints.size(); i++) {
            SQLiteHelpers.deleteEndForFid(context, objEndpoints.get(i).getFid());
        }

        // Parents go last: the sub-device rows, then the network-device row, then any lock rows,
        // all keyed by the same fid. Endpoint cleanup has to come first because it needs the
        // sub-device ids these deletes remove.
        SQLiteHelpers.deleteAllSubForFid(context, fid);
        SQLiteHelpers.deleNetDevice(context, fid);
        //删除对应锁数据
        SQLiteHelpers.deleteLockForDevId(context, fid);
    }

    /**
     * 根据设备类型名称，显示要显示的设备名称
     */
    public static int getDeviceNameIdFromType(String type) {
        // Each compare is written literal-first, so a null type matches nothing and returns the
        // default device_wg. Both "014006" and "014007" resolve to device_014006.
        int deviceNameId = R.string.device_wg;
        if ("010002".equals(type)) {
            deviceNameId = R.string.deviceWG_ZGB;
        } else if ("010013".equals(type)) {
            deviceNameId = R.string.addDeviceFirst_gwType_zh;
        } else if ("022117".equals(type)) {
            deviceNameId = R.string.addDeviceFirst_gwType_rqtc;
        } else if ("010001".equals(type)) {
            deviceNameId = R.string.deviceWG_433;
        } else if ("010202".equals(type)) {
            deviceNameId = R.string.deviceTCQ_HJ;
        } else if ("014015".equals(type)) {
            deviceNameId = R.string.deviceCZ_ZN;
        } else if ("020304".equals(type)) {
            deviceNameId = R.string.deviceWG_SWK;
        } else if ("02C314".equals(type)) {
            deviceNameId = R.string.deviceZWS_ZGB;
        } else if ("02C304".equals(type)) {
            deviceNameId = R.string.deviceZWS_LY;
        } else if ("010012".equals(type)) {
            deviceNameId = R.string.device_010012;
        } else if ("010004".equals(type)) {
            deviceNameId = R.string.device_010004;
        } else if ("014006".equals(type) || "014007".equals(type)) {
            deviceNameId = R.string.device_014006;
        } else if ("020201".equals(type)) {
            deviceNameId = R.string.device_020201;
        }
        return deviceNameId;
    }


    /**
     * 根据大类类型，显示对应类型的字符串
     *
     * @param type
     * @return
     */
    public static String getCategoryNameForId(Context context, String type) {
        int categoryNameId;
        // A switch on a String throws NullPointerException for null, so type must be non-null.
        // "99" and every unlisted value, for example "11", share category_name_99.
        switch (type) {
            case "1":
                categoryNameId = R.string.category_name_1;
                break;
            case "2":
                categoryNameId = R.string.category_name_2;
                break;
            case "3":
                categoryNameId = R.string.category_name_3;
                break;
            case "4":
                categoryNameId = R.string.category_name_4;
                break;
            case "5":
                categoryNameId = R.string.category_name_5;
                break;
            case "6":
                categoryNameId = R.string.category_name_6;
                break;
            case "7":
                categoryNameId = R.string.category_name_7;
                break;
            case "8":
                categoryNameId = R.string.category_name_8;
                break;
            case "9":
                categoryNameId = R.string.category_name_9;
                break;
            case "10":
                categoryNameId = R.string.category_name_10;
                break;
            case "99":
            default:
                categoryNameId = R.string.category_name_99;
                break;
        }
        return context.getResources().getString(categoryNameId);
    }

    /**
     * 根据设备类型，跳转到对应的设备
     *
     * @param context
     * @param object
     */
    public static void gotoActivityForLongClick(Activity context, ObjEndpoint object) {
        // Routes an endpoint to its control screen by its int devtype. Both the explicit no-screen
        // group and any unlisted type return without starting anything. This overload stores
        // "type" as an int extra, while the ObjDevice overload stores the same key as a String, so
        // a screen must read it with the matching getter to get the value.
        int type = object.getDevtype();
        Intent intent = null;

        // Unlike the ObjDevice overload, type 23 opens HomeAirControl here, and 102 opens nothing.
        switch (type) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 10:
            case 22:
            case 27:
            case 42:
            case 43:
            case 44:
            case 48:
            case 49:
            case 50:
            case 88:
            case 102:
                intent = null;
                break;
            case 8:
            case 60:
                intent = new Intent(context, HomeRemoteControl.class);
                break;
            case 20:
            case 21:
                intent = new Intent(context, HomeAdjustLight.class);
                break;
            case 23:
            case 40:
            case 100:
                intent = new Intent(context, HomeAirControl.class);
                break;
            case 24: //窗帘Control
                intent = new Intent(context, HomeCurtainsControl.class);
                break;
            case 25: //电源Control
                intent = new Intent(context, HomePowerControl.class);
                break;
            case 26: // 燃气Control
                intent = new Intent(context, HomeGasControl.class);
                break;
            case 30:
                intent = new Intent(context, HomeThreeHoleSocketControl.class);
                break;
            case 31:// 插座
                intent = new Intent(context, HomeSocketControl.class);
                break;
            case 41:
                intent = new Intent(context, HomeTVControl.class);
                break;
            case 45:
            case 105://音乐
                intent = new Intent(context, HomeMusicControl.class);
                break;
            case 53:
            case 101:
                intent = new Intent(context, HomeFreshAirControl.class);
                break;
            case 54:
                intent = new Intent(context, HomeFloorControl.class);
                break;
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 89:
            case 90:
                intent = new Intent(context, HomeDetectorControl.class);
                break;
            default:
                return;

        } //end switch

        // Reached only by the null group; every other case either built an intent or already
        // returned through default.
        if (intent == null)
            return;

        // Concatenating with "" makes a null id arrive as the text "null", not as a missing extra.
        intent.putExtra("endpointId", object.getDevid() + "");
        intent.putExtra("deviceId", object.getFid() + "");
        intent.putExtra("type", type);
        intent.putExtra("deviceName", object.getName());
        context.startActivity(intent);
    }

    public static void gotoActivityForLongClick(Activity context, ObjDevice object) {
        // Delegates with a null source, so the screen gets no "from" extra and the infrared
        // screens get a null mSourcePage.
        gotoActivityForLongClick(context, object, null);
    }

    /**
     * 根据设备类型，跳转到对应的设备
     */
    public static void gotoActivityForLongClick(Activity context, ObjDevice object, String source) {
        // The int devtype is turned into a decimal string so it can be matched against the string
        // case labels below; 40 becomes "40".
        String type1 = "" + object.getDevtype();
        Intent intent = null;
        // Model "022117" is checked before any type. It always opens the network security menu
        // with the device id under "fId", whatever its devtype is.
        if ("022117".equals(object.getModelid())) {
            Intent intentControlMenuSecurityActivity_net = new Intent(context, HomeControlMenuSecurityActivity_Net.class);
            intentControlMenuSecurityActivity_net.putExtra("fId", object.getDevid());
            if (source != null) {
                intentControlMenuSecurityActivity_net.putExtra("from", source);
            }
            context.startActivity(intentControlMenuSecurityActivity_net);
            return;
        }
        // 场景页面来源统一记为 SceneDevSelect
        String sourcePage = source != null && source.contains("Scene") ? "SceneDevSelect" : source;
        switch (type1) {
            case "0":
            case "2":
            case "3":
            case "4":
            case "10":
            case "22":
            case "23":
            case "27":
            case "48":
            case "49":
            case "88":
                // These types open no screen. The later null check returns before any extras are
                // added.
                intent = null;
                break;
            case "8":
            case "60":
                intent = new Intent(context, HomeRemoteControl.class);
                break;
            case "20":
            case "21":
                intent = new Intent(context, HomeAdjustLight.class);
                break;
            case "24": // 窗帘Control
                intent = new Intent(context, HomeCurtainsControl.class);
                break;
            case "25"://电源Control
                intent = new Intent(context, HomePowerControl.class);
                break;
            case "26": // 燃气Control
                intent = new Intent(context, HomeGasControl.class);
                break;
            case "30":
                intent = new Intent(context, HomeThreeHoleSocketControl.class);
                break;
            case "31":// 插座
                intent = new Intent(context, HomeSocketControl.class);
                break;
            case "40":
            case "100":
                // A ctrlDevType of "1" marks the infrared variant. It opens the infrared air
                // screen with its own "m"-prefixed extras through plain startActivity, and this is
                // the only infrared branch that does not wait for a result. Any other ctrlDevType
                // falls through to HomeAirControl with the shared extras.
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomeAirInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    context.startActivity(intents);
                    return;
                }
                intent = new Intent(context, HomeAirControl.class);
                break;
            case "41":
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomeTvInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    // The infrared screens for types 41, 42, 43, 44, 50 and 55 are started for a
                    // result with request code 224, so the calling Activity's onActivityResult
                    // must check that code to see them return.
                    context.startActivityForResult(intents, 224);
                    return;
                }
                intent = new Intent(context, HomeTVControl.class);
                break;
            case "42":
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomeBoxInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    context.startActivityForResult(intents, 224);
                    return;
                }
                // Types 42, 43, 44, 50 and 55 have only an infrared screen; without ctrlDevType
                // "1" they open nothing.
                intent = null;
                break;
            case "43":
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomePaInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    context.startActivityForResult(intents, 224);
                    return;
                }
                intent = null;
                break;
            case "44":
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomeProInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    context.startActivityForResult(intents, 224);
                    return;
                }
                intent = null;
                break;
            case "45":
            case "105"://音乐
                intent = new Intent(context, HomeMusicControl.class);
                break;
            case "50":
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomeFanInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    context.startActivityForResult(intents, 224);
                    return;
                }
                intent = null;
                break;
            case "53":
            case "101":
                intent = new Intent(context, HomeFreshAirControl.class);
                break;
            case "54":
            case "102":
                intent = new Intent(context, HomeFloorControl.class);
                break;
            case "55":
                if ("1".equals(object.getCtrlDevType())) {
                    Intent intents = new Intent(context, HomeSTBInfraredControl.class);
                    intents.putExtra("mEndPointId", object.getDevid());
                    intents.putExtra("mDeviceName", object.getName());
                    intents.putExtra("mDeviceId", object.getFid());
                    intents.putExtra("mRemoteId", object.getRemoteid());
                    intents.putExtra("mIsSelect", object.isSelect());
                    intents.putExtra("mSourcePage", sourcePage);
                    context.startActivityForResult(intents, 224);
                    return;
                }
                intent = null;
                break;

            //布防撤防
            case "61":
            case "62":
            case "63":
            case "64":
            case "65":
            case "66":
            case "67":
            case "69":
            case "020105":
            case "020109":
            case "023108":
            case "02C334":
                // Security sensors open the alarm menu with only "fId" and an optional "from" and
                // return at once, so they never receive the shared
                // endpointId/deviceId/type/deviceName extras added at the end.
                intent = new Intent(context, HomeControlMenuSecurityActivity.class);
                intent.putExtra("fId", object.getDevid());
                if (source != null) {
                    intent.putExtra("from", source);
                }
                context.startActivity(intent);
                return;
            case "81":
            case "82":
            case "83":
            case "84":
            case "85":
            case "86":
            case "87":
            case "89":
            case "90":
                intent = new Intent(context, HomeDetectorControl.class);
                break;
            default:
                return;
        } //end switch

        // Only the plain control screens reach this point: the infrared and security branches have
        // already started their own activity and returned.
        if (intent == null)
            return;

        intent.putExtra("endpointId", object.getDevid() + "");
        intent.putExtra("deviceId", object.getFid() + "");
        // Here "type" is stored as a String; the ObjEndpoint overload puts an int under the same
        // key.
        intent.putExtra("type", type1);
        intent.putExtra("deviceName", object.getName());
        if (source != null) {
            intent.putExtra("from", source);
        }
        context.startActivity(intent);
    }


    /**
     * 一键开关：按设备类型下发控制命令
     *
     * @param object 设备
     * @param isOn      设备当前是否开启
     * @return 控制接口的返回值
     */
    public static int myDeviceClick(ObjDevice object, boolean isOn) {
        // isOn is the device's current on state, and most branches request the opposite (!isOn). The
        // type goes through a string and back to an int, so a parse failure leaves -1, which
        // matches no case: no request is sent and -1 is returned.
        String auto = "" + object.getDevtype();
        String deviceID = object.getDevid();

        int type = -1;
        try {
            type = Integer.parseInt(auto);
        } catch (Exception ex) {
        }

        // Stays -1 when no branch runs. The infrared branches (41, 8, 60) set 100 whatever the
        // send does, and every other branch returns the value given back by the MiLinkSuperApi
        // call.
        int result = -1;// Void ,调用不成功

        switch (type) {

            case 21: //灯
                LightCtrlArgs lightArg;
                // The light is driven by a LightCtrlArgs built from a one-byte command: 9 when the
                // light is currently off (isOn false) and 10 when it is on.
                if (!isOn) {
                    lightArg = new LightCtrlArgs((byte) 9);
                } else {
                    lightArg = new LightCtrlArgs((byte) 10);
                }

                result = MiLinkSuperApi.requestLightControl(deviceID, lightArg);
                break;

            case 31: //插座
                // Socket, generic switch and curtain requests need no stored value; they depend
                // only on isOn.
                result = MiLinkSuperApi.requestSocketSwitch(deviceID, !isOn);
                break;

            case 24://窗帘
                // The curtain command is 2 when isOn is true and 1 when isOn is false.
                if (isOn) {
                    result = MiLinkSuperApi.requestCurtainControl(deviceID, 2);
                } else {
                    result = MiLinkSuperApi.requestCurtainControl(deviceID, 1);
                }
                break;

            case 20:
            case 25:
            case 26:
            case 30:
                result = MiLinkSuperApi.requestSwitchControl(deviceID, !isOn);
                break;

            case 40:
            case 100: {
                // The air conditioner resends its last stored settings with only the power flag
                // changed. When the stored value parses, each field is first forced into its
                // allowed range so that a bad stored value cannot reach the request.
                AirCtrlArgs airArg = AirCtrlArgs.parse(object.getValue());
                if (airArg != null) {
                    int temperature = airArg.getTemperature();
                    // 取值不在合法范围内时使用默认值
                    int direction = 0;
                    // The loop runs over every entry without breaking and keeps the parsed
                    // direction only when it equals one of them. For example, 0x80 is kept and 5
                    // becomes 0.
                    for (int value : directionArray) {
                        if (value == airArg.getDirection()) {
                            direction = airArg.getDirection();
                        }
                    }
                    // The mode falls back to 1 rather than 0. A stored mode of 7 is sent as 1, and
                    // a stored mode of 3 is kept.
                    int mode = 1;
                    for (int value : modeArray) {
                        if (value == airArg.getMode()) {
                            mode = airArg.getMode();
                        }
                    }
                    int volume = 0;
                    for (int value : volumeArray) {
                        if (value == airArg.getVolume()) {
                            volume = airArg.getVolume();
                        }
                    }
                    // 温度限制在 16~30
                    int newTemperature = 30;
                    // Worked values: 12 becomes 16, 24 stays 24, and 35 becomes 30. The upper
                    // bound comes from the starting value of newTemperature, not from a separate
                    // branch.
                    if (temperature < 16) {
                        newTemperature = 16;
                    } else if (temperature <= 30) {
                        newTemperature = temperature;
                    }
                    airArg.setMode(mode);
                    airArg.setDirection(direction);
                    airArg.setTemperature(newTemperature);
                    airArg.setVolume(volume);
                } else {
                    // With no parsable stored value, a default command is built: temperature 25,
                    // mode 1, direction 0, volume 0. The constructor argument does not decide the
                    // final power state, because setTurnOn below overwrites it.
                    airArg = new AirCtrlArgs(isOn);
                    airArg.setVolume(0);
                    airArg.setTemperature(25);
                    airArg.setDirection(0);
                    airArg.setMode(1);
                }
                // Runs after both branches, so the request always carries the inverse of isOn,
                // whichever way the args object was obtained.
                airArg.setTurnOn(!isOn);
                result = MiLinkSuperApi.requestAirControl(deviceID, airArg);
            }
            break;

            case 54:
            case 102: {
                // Floor heating follows the same pattern. A missing value gives temperature 25 and
                // mode 0. A parsed mode other than 0 or 1 becomes 0, for example 2 becomes 0, and
                // the temperature is held to 16–30 as for air.
                FloorHeatingArgs floorArg = FloorHeatingArgs.parse(object.getValue());
                if (floorArg == null) {
                    floorArg = new FloorHeatingArgs(isOn);
                    floorArg.setTemperature(25);
                    floorArg.setMode(0);
                } else {
                    int mode = floorArg.getMode();
                    int temperature = floorArg.getTemperature();
                    int newMode = 0;
                    if (mode == 0 || mode == 1) {
                        newMode = mode;
                    }
                    int newTemperature = 30;
                    if (temperature < 16) {
                        newTemperature = 16;
                    } else if (temperature <= 30) {
                        newTemperature = temperature;
                    }
                    floorArg.setMode(newMode);
                    floorArg.setTemperature(newTemperature);
                }
                floorArg.setTurnOn(!isOn);
                result = MiLinkSuperApi.requestFloorHeatingControl(deviceID, floorArg);
            }
            break;

            case 53:
            case 101: {
                // For fresh air, a parsed mode other than 0 or 1 becomes 0, the temperature is
                // held to 16–30, and both fan volumes are checked. The fallback object sets mode
                // and volumes to 0 but leaves its temperature as the FreshAirArgs constructor set
                // it.
                FreshAirArgs freshArg = FreshAirArgs.parse(object.getValue());
                if (freshArg != null) {
                    int mode = freshArg.getMode();
                    int temperature = freshArg.getTemperature();
                    if (mode != 0 && mode != 1) {
                        mode = 0;
                    }
                    int outVolume = 0;
                    int inVolume = 0;
                    // One pass checks both fans against volumeArrayFresh. With out 0x85 and in
                    // 0x90, out stays 0x85 and in becomes 0.
                    for (int value : volumeArrayFresh) {
                        if (value == freshArg.getOutVolume()) {
                            outVolume = freshArg.getOutVolume();
                        }
                        if (value == freshArg.getInVolume()) {
                            inVolume = freshArg.getInVolume();
                        }
                    }
                    int newTemperature = 30;
                    if (temperature < 16) {
                        newTemperature = 16;
                    } else if (temperature <= 30) {
                        newTemperature = temperature;
                    }
                    freshArg.setMode(mode);
                    freshArg.setTemperature(newTemperature);
                    freshArg.setInVolume(inVolume);
                    freshArg.setOutVolume(outVolume);
                } else {
                    freshArg = new FreshAirArgs(isOn);
                    freshArg.setMode(0);
                    freshArg.setOutVolume(0);
                    freshArg.setInVolume(0);
                }
                freshArg.setTurnOn(!isOn);
                result = MiLinkSuperApi.requestFreshAirControl(deviceID, freshArg);
            }
            break;

            case 45:
            case 105: {
                BgmCtrlArgs bgmCtrlArgs;
                // Music toggles from the parsed state's own isTurnOn, not from isOn. An exception
                // during parsing gives a fresh BgmCtrlArgs, which is then toggled from that
                // object's default state.
                try {
                    bgmCtrlArgs = BgmCtrlArgs.parse(object.getValue());
                } catch (Exception e) {
                    bgmCtrlArgs = new BgmCtrlArgs();
                }

                if (bgmCtrlArgs.isTurnOn()) {
                    bgmCtrlArgs.turnOff();
                } else {
                    bgmCtrlArgs.turnOn();
                }
                result = MiLinkSuperApi.requestBgmControl(deviceID, bgmCtrlArgs);
            }
            break;

            case 41:
                // For type 41, isOn true sends the TV CLOSE code and false sends OPEN. The send
                // result is not kept, and result is forced to 100.
                if (isOn) {
                    MiLinkSuperApi.requestInfraredControl(deviceID, IRCode.TvCode.CLOSE.getCode());
                } else {
                    MiLinkSuperApi.requestInfraredControl(deviceID, IRCode.TvCode.OPEN.getCode());
                }
                result = 100;
                break;

            case 60:
            case 8:
                // For types 60 and 8 the same mapping uses the custom codes: isOn true sends CLOSE
                // and false sends OPEN. result is again fixed at 100.
                if (isOn) {
                    MiLinkSuperApi.requestInfraredControl(deviceID, IRCode.CustomCode.CLOSE.getCode());
                } else {
                    MiLinkSuperApi.requestInfraredControl(deviceID, IRCode.CustomCode.OPEN.getCode());
                }
                result = 100;
                break;
        }

        LogUtils.d("mainRoom条目点击事件", "==m==" + result + "==deviceID==" + deviceID + "==sts==" + isOn);
        return result;
    }

    /**
     * 红外设备开关
     *
     * @param object @ 设备本身
     * @param returnNewState      @ 是否按设备切换后的状态返回结果
     */
    public static boolean infraredDeviceLauncher(Context context, ObjDevice object, boolean returnNewState) {

        // Works from the endpoint row in the database, not from the passed object's value. A
        // missing row, or an AC value that does not parse, returns false before any request is
        // sent or anything is written.
        ObjEndpoint endpoint = SQLiteHelpers.getEndpointOne(context, object.getDevid());
        boolean isOpen = false;
        if (endpoint == null) {
            return false;
        }

        // For type 40, isOpen records the power state from before the toggle. Modes 0, 3 and 4 are
        // replaced by 1 and direction 0 by 129, then the flipped command is sent. The new hex
        // value and derived status string are copied onto both the object and the endpoint.
        if (object.getDevtype() == 40) {

            AirCtrlArgs newAirArg = AirCtrlArgs.parse(endpoint.getValue());
            if (newAirArg == null) return false;

            isOpen = newAirArg.isTurnOn();

            newAirArg.setTurnOn(!newAirArg.isTurnOn());

            int mode = newAirArg.getMode();
            if (mode == 0 || mode == 3 || mode == 4) {
                newAirArg.setMode(1);
            }

            if (newAirArg.getDirection() == 0) {
                newAirArg.setDirection(129);
            }
            MiLinkSuperApi.requestAirControl(endpoint.getDevid(), newAirArg);

            object.setValue(newAirArg.toHexValue());
            object.setDeviceSts(SaveDataUtils.getDeviceStsEnd(endpoint.getDevtype(), object.getValue(), endpoint.getDevid(), endpoint.getStatus()));
            endpoint.setValue(newAirArg.toHexValue());
            endpoint.setDeviceSts(SaveDataUtils.getDeviceStsEnd(endpoint.getDevtype(), endpoint.getValue(), endpoint.getDevid(), endpoint.getStatus()));
        } else {
            // The numeric id is taken from the part of the endpoint id after its last underscore:
            // "ab_12" gives 12. An id with no underscore uses the whole string, and a non-numeric
            // part makes Integer.valueOf throw.
            int deviceId = Integer.valueOf(endpoint.getDevid().substring(endpoint.getDevid().lastIndexOf("_") + 1));

            String deviceSts;
            boolean turnOn;
            // The two-part status string is toggled. A current status ending in "104" becomes
            // "1,103" with turnOn false, and anything else, including "1,103", becomes "1,104"
            // with turnOn true.
            if (endpoint.getDeviceSts().endsWith(String.valueOf(104))) {
                deviceSts = String.format(Locale.CHINA, "%d,%d", 1, 103);
                turnOn = false;
            } else {
                deviceSts = String.format(Locale.CHINA, "%d,%d", 1, 104);
                turnOn = true;
            }

            // Only the TV picks a code from the toggle (2 when turnOn, otherwise 1). The other
            // infrared types always send code 1, and types not listed send nothing, though their
            // status is still toggled and saved.
            switch (object.getDevtype()) {
                case 41: //    红外电视
                    if (turnOn) {
                        MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), deviceId, 2);
                    } else {
                        MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), deviceId, 1);
                    }
                    break;
                case 42:
                case 43:
                case 44:
                case 50:
                case 55:
                    MiLinkSuperApi.requestUniversalInfraredCtrl(endpoint.getDevid(), deviceId, 1);
                    break;
                default:
                    break;
            }
            // With returnNewState true the result is the new turnOn value. With returnNewState false it is true only when
            // the object's status field is not 1; otherwise it stays false.
            if (!returnNewState) {
                if (object.getStatus() != 1) {
                    isOpen = true;
                }
            } else {
                isOpen = turnOn;
            }
            object.setDeviceSts(deviceSts);
            endpoint.setDeviceSts(deviceSts);
        }

        // Both branches end here, so the endpoint row is always written back with the new status
        // string and, for type 40, the new value.
        SQLiteHelpers.insertOrUpdateEndpoint(context, endpoint);

        return isOpen;
    }

    /**
     * Endpoint form of the one-tap switch. It uses the same command mapping but does not
     * range-check parsed fields, and it has no infrared cases, so types 41, 8 and 60 return -1
     * without sending anything.
     */
    public static int myDeviceClick(ObjEndpoint object, boolean isOn) {
        int type = object.getDevtype();
        String deviceID = object.getDevid();
        int result = -1;// Void ,调用不成功
        switch (type) {
            case 21: //灯
                LightCtrlArgs lightArg;
                if (!isOn) {
                    lightArg = new LightCtrlArgs((byte) 9);
                } else {
                    lightArg = new LightCtrlArgs((byte) 10);
                }
                result = MiLinkSuperApi.requestLightControl(deviceID, lightArg);
                break;

            case 31: //插座
                result = MiLinkSuperApi.requestSocketSwitch(deviceID, !isOn);
                break;

            case 24://窗帘
                if (isOn) {
                    result = MiLinkSuperApi.requestCurtainControl(deviceID, 2);
                } else {
                    result = MiLinkSuperApi.requestCurtainControl(deviceID, 1);
                }
                break;
            case 20:
            case 25:
            case 26:
            case 30:
                result = MiLinkSuperApi.requestSwitchControl(deviceID, !isOn);
                break;

            case 100:
            case 40: {
                AirCtrlArgs airArg = AirCtrlArgs.parse(object.getValue());

                // Only a missing value gets defaults. A parsed air command is sent with its stored
                // mode, temperature, volume and direction unchanged apart from the flipped power
                // flag.
                if (airArg == null) {
                    airArg = new AirCtrlArgs(isOn);
                    airArg.setVolume(0);
                    airArg.setTemperature(25);
                    airArg.setDirection(0);
                    airArg.setMode(1);
                }

                airArg.setTurnOn(!isOn);

                result = MiLinkSuperApi.requestAirControl(deviceID, airArg);
            }
            break;
            case 54:
            case 102: {
                // Floor heating and fresh air fall back to a bare constructed object without the
                // default temperature and mode set in the ObjDevice overload.
                FloorHeatingArgs floorArg = FloorHeatingArgs.parse(object.getValue());
                if (floorArg == null) {
                    floorArg = new FloorHeatingArgs(isOn);
                }
                floorArg.setTurnOn(!isOn);
                result = MiLinkSuperApi.requestFloorHeatingControl(deviceID, floorArg);
            }
            break;
            case 53:
            case 101: {
                FreshAirArgs freshArg = FreshAirArgs.parse(object.getValue());
                if (freshArg == null) {
                    freshArg = new FreshAirArgs(isOn);
                }
                freshArg.setTurnOn(!isOn);
                result = MiLinkSuperApi.requestFreshAirControl(deviceID, freshArg);
            }
            break;
            case 45:
            case 105: {
                BgmCtrlArgs bgmCtrlArgs;
                try {
                    bgmCtrlArgs = BgmCtrlArgs.parse(object.getValue());
                } catch (Exception e) {
                    bgmCtrlArgs = new BgmCtrlArgs();
                }

                if (bgmCtrlArgs.isTurnOn()) {
                    bgmCtrlArgs.turnOff();
                } else {
                    bgmCtrlArgs.turnOn();
                }
                result = MiLinkSuperApi.requestBgmControl(deviceID, bgmCtrlArgs);
            }
            break;
        }
        LogUtils.d("mainRoom条目点击事件", "==m==" + result + "==deviceID==" + deviceID + "==sts==" + isOn);
        return result;
    }

    public static boolean getDeviceStsForType(ObjDevice object) {
        // Reads the first two comma-separated parts of deviceSts: "1,103" and "1,101" give true,
        // while "1,104" and "2,103" give false. A null status, a single part or a non-number
        // throws inside the try and leaves the result false.
        boolean isOn = false;
        try {
            String[] strInfo = object.getDeviceSts().split(",");
            int type = Integer.parseInt(strInfo[0]);
            int state = Integer.parseInt(strInfo[1]);

            if (type == 1 && (state == 103 || state == 101)) {

                isOn = true;
            } else {
                isOn = false;
            }

        } catch (Exception ex) {
        }

        return isOn;
    }



    public static boolean getDeviceStsForType(ObjEndpoint object) {
        // Same rule as the ObjDevice overload, applied to an endpoint's status string: only first
        // part 1 with code 103 or 101 counts as true.
        boolean isOn = false;
        try {
            String[] strInfo = object.getDeviceSts().split(",");

            int type = Integer.parseInt(strInfo[0]);
            int state = Integer.parseInt(strInfo[1]);

            if (type == 1 && (state == 103 || state == 101)) {
                isOn = true;
            } else {
                isOn = false;
            }

        } catch (Exception ex) {
        }

        return isOn;
    }

    /**
     * 安防设备图标颜色
     *
     * @param isFlag 是否布防（1 布防）
     * @param type   状态等级，大于 4 时为告警色
     * @return 颜色资源，非安防设备返回 0
     */
    public static int setSecurityIconColor(int isFlag, int type, String DevType, String mModleID) {
        // Worked values: DevType "62" with isFlag 1 and type 5 gives aE32525, with type 3 gives
        // aDC9140, and with isFlag 0 gives aBFBFBF. DevType "63" gives 0 unless the model id
        // matches. The model check runs second and overrides the type result. A null DevType
        // throws in the string switch.
        int colorRes = 0;

        switch (DevType) {

            case "61":
            case "62":
            case "64":
            case "65":
            case "66":
            case "67":
                colorRes = isFlag == 0x01 ? (type > 4 ? R.color.aE32525 : R.color.aDC9140) : R.color.aBFBFBF;
                break;
            default:
                break;
        }

        if ("022117".equals(mModleID) || "020108".equals(mModleID) || "021118".equals(mModleID)) {
            colorRes = (isFlag == 0x01) ? (type > 4 ? R.color.aE32525 : R.color.aDC9140) : R.color.aBFBFBF;
        }

        return colorRes;
    }

    /**
     * @param value 亮度等级  0 0% 3 10% 6 20% 9 30% 12 40% 15 50% 18 60%
     *              21 70% 24 80%  27 90% 30，31，32 100%
     * @return 亮度百分比
     */
    public static int getProForLight(int value) {
        int percent = 0;
        // The listed levels are multiples of 3 mapped to tens. Any other value uses (value / 3 +
        // 1) * 10 with integer division, so 7 gives 30 and 13 gives 50.
        switch (value) {
            case 0:
                percent = 0;
                break;
            case 3:
                percent = 10;
                break;
            case 6:
                percent = 20;
                break;
            case 9:
                percent = 30;
                break;
            case 12:
                percent = 40;
                break;
            case 15:
                percent = 50;
                break;
            case 18:
                percent = 60;
                break;
            case 21:
                percent = 70;
                break;
            case 24:
                percent = 80;
                break;
            case 27:
                percent = 90;
                break;
            case 30:
            case 31:
            case 32:
                percent = 100;
                break;
            default:
                percent = (value / 3 + 1) * 10;

                break;


        }
        return percent;
    }

    /**
     * @param context 上下文
     * @param action  场景自动化的动作
     * @return 动作参数描述
     */
    public static String getValueDesc(Context context, EventSceneAction action) {
        String desc = "";
        Resources resources = context.getResources();

        // getCtrl() must be non-null, since it is read for every type. A missing ElecStatus is
        // replaced by one parsed from "0", so the light and curtain branches can always read
        // isTurnOn and getValue.
        int type = action.getDevType();
        int inf = action.getCtrl().getInfrared();// 这个是遥控器的值
        ElecStatus elec = action.getCtrl().getmElec();
        if (elec == null) {
            elec = ElecStatus.parse("0");
        }

        switch (type) {

            case 8:
            case 60:
                // The remote key comes from the ctrl's infrared field, not from the action value.
                // Codes outside 1–8 give an empty string.
                desc = getRemoteDesc(resources, inf);
                break;

            case 20:
            case 25:
            case 26:
            case 30:
                // The plain switches take their state from ctrl.isOn(), not from the ElecStatus
                // value used for lights and curtains.
                if (action.getCtrl().isOn()) {
                    desc = resources.getString(R.string.desc_open);
                } else {
                    desc = resources.getString(R.string.desc_close);
                }
                break;

            case 21:
                if (elec.isTurnOn()) {
                    // An on light shows its prefix string followed by a percentage from
                    // getProForLight; a value of 15 gives "…50".
                    desc = resources.getString(R.string.desc_light_num) + getProForLight(elec.getValue());
                } else {
                    desc = resources.getString(R.string.desc_close);
                }
                break;

            case 31:    //    插座
                // Any exception while reading the socket state is turned into the "closed" text,
                // not thrown to the caller.
                try {
                    if (action.getCtrl().isOn()) {
                        desc = resources.getString(R.string.desc_open);
                    } else {
                        desc = resources.getString(R.string.desc_close);
                    }
                } catch (Exception e) {
                    desc = resources.getString(R.string.desc_close);
                }
                break;

            case 24:
                //窗帘 开启 255 关闭 0 其他为停止
                if (elec.getValue() == 255) {
                    desc = resources.getString(R.string.desc_open);
                } else if (elec.getValue() == 0) {
                    desc = resources.getString(R.string.desc_close);
                } else {
                    desc = resources.getString(R.string.desc_stop);
                }
                break;

            case 40:
            case 100: {
                AirCtrlArgs newAirArg = action.getCtrl().getAir();
                // A missing air command falls back to an object built with false. The full
                // temperature|mode|volume|direction text is built only when isTurnOn reports true.
                if (newAirArg == null) {
                    newAirArg = new AirCtrlArgs(false);
                }
                if (newAirArg.isTurnOn()) {
                    desc = getAriDesc(resources, newAirArg);
                } else {
                    desc = resources.getString(R.string.desc_close);
                }
            }
            break;

            case 41:
            case 42:
            case 43:
            case 44:
            case 50:
            case 55: {
                // Values of four or more characters are read as hex through HexValue, and shorter
                // ones as decimal, so "12" gives 12. A parse failure leaves 0, which is not a key
                // in any of the tables below, so the result is an empty string.
                int code = 0;
                try {
                    String valueDesc = action.getValue();
                    if (valueDesc.length() >= 4) {
                        code = HexValue.fromHexValue(valueDesc).intValue();
                    } else {
                        code = Integer.valueOf(valueDesc);
                    }
                } catch (Exception e) {
                    // 解析失败时按 0 处理
                }
                switch (type) {
                    case 50: //风扇
                        desc = getFanDescInfrared(resources, code);
                        break;
                    case 55:
                        desc = getStbDescInfrared(resources, code);
                        break;
                    case 41:
                        // A TV with ctrlDevType "1" uses the infrared key table, and any other TV
                        // uses the short getTvDesc table; the same code can read differently in
                        // each, for example 7.
                        if ("1".equals(action.getCtrlDevType())) {
                            desc = getTvDescInfrared(resources, code);
                        } else {
                            desc = getTvDesc(resources, code);
                        }
                        break;
                    case 42:
                        desc = getBoxDescInfrared(resources, code);
                        break;
                    case 43:
                        desc = getPaDescInfrared(resources, code);
                        break;
                    case 44:
                        desc = getProDescInfrared(resources, code);
                        break;
                }
            }
            break;

            case 45:
            case 52:
            case 105: {
                // Music covers types 45, 52 and 105. Status 0 and 1 pick their own strings, and
                // any other status uses desc_dire_close. The volume is shown modulo 50: 73 shows
                // as 23 and 20 as 20.
                BgmCtrlArgs bgmCtrlArgs = action.getCtrl().getBgm();
                if (bgmCtrlArgs == null) {
                    bgmCtrlArgs = new BgmCtrlArgs();
                }
                int status = bgmCtrlArgs.getStatus();

                String playName = "";
                if (status == 0) {
                    playName = resources.getString(R.string.desc_music_play);
                } else if (status == 1) {
                    playName = resources.getString(R.string.desc_music_stop);
                } else {
                    playName = resources.getString(R.string.desc_dire_close);
                }
                desc = playName + "| volume:" + (bgmCtrlArgs.getVolume() % 50);
            }
            break;

            case 53:
            case 101: {
                // Fresh air and floor heating always go through their formatter, which itself
                // returns the "closed" text when the command is off.
                FreshAirArgs freshArgs = action.getCtrl().getFresh();
                if (freshArgs == null) {
                    freshArgs = new FreshAirArgs(false);
                }
                desc = getFreshDesc(resources, freshArgs);
            }
            break;

            case 54:
            case 102: {
                FloorHeatingArgs floorArgs = action.getCtrl().getFloor();
                if (floorArgs == null) {
                    floorArgs = new FloorHeatingArgs(false);
                }
                desc = getFloorDesc(resources, floorArgs);
            }
            break;

        }
        return desc;
    }

    /**
     * 自动运行场景的动作描述
     *
     * @param context
     * @param action    动作值
     * @param devID     设备
     * @param modleID   为 "16" 时动作值为十六进制
     * @param mRemoteID 遥控码
     * @return
     */

    public static String getValueDesc(Context context, String action, ObjDevice devID, String modleID, String mRemoteID) {
        // Takes the raw action value instead of an EventSceneAction. modleID "16" marks a
        // hex-encoded value for the switch, light and music branches, and it must be non-null
        // there because equals is called on it.
        String desc = "";
        Resources resources = context.getResources();

        int type = devID.getDevtype();

        switch (type) {

            case 8:
            case 60: {
                // The remote key is read as decimal from mRemoteID. A null or non-numeric id
                // leaves 0, which gives an empty description.
                int inf = 0;
                try {
                    inf = Integer.parseInt(mRemoteID);
                } catch (Exception e) {
                }
                desc = getRemoteDesc(resources, inf);
            }
            break;

            case 20:
            case 25:
            case 26:
            case 30: {
                // With modleID "16" the hex action is turned into its decimal string before
                // ElecStatus parses it. If the hex decode throws, the original text is parsed as
                // is, and a null parse result is replaced by "0".
                if (modleID.equals("16")) {
                    try {
                        action = HexValue.fromHexValue(action).intValue() + "";
                    } catch (Exception ex) {
                    }
                }
                ElecStatus elec = ElecStatus.parse(action);
                if (elec == null) {
                    elec = ElecStatus.parse("0");
                }
                if (elec.isTurnOn()) {
                    desc = resources.getString(R.string.desc_open);
                } else {
                    desc = resources.getString(R.string.desc_close);
                }
            }
            break;

            case 21: {
                if (modleID.equals("16")) {
                    try {
                        action = HexValue.fromHexValue(action).intValue() + "";
                    } catch (Exception ex) {
                    }
                }
                ElecStatus elec = ElecStatus.parse(action);
                if (elec == null) {
                    elec = ElecStatus.parse("0");
                }
                if (elec.isTurnOn()) {
                    desc = resources.getString(R.string.desc_light_num) + getProForLight(elec.getValue());
                } else {
                    desc = resources.getString(R.string.desc_close);
                }
            }
            break;

            case 31:    //    插座
                try {
                    // A value containing "|" is read through SocketStatus. Otherwise any '1'
                    // character anywhere means open, so "1" and "10" read open and "0" reads
                    // closed. A null action throws, and the catch turns that into the closed text.
                    if (action.contains("|")) {
                        SocketStatus socketStatus = new SocketStatus();
                        socketStatus.setStatus(action);
                        if (socketStatus.isTurnOn()) {
                            desc = resources.getString(R.string.desc_open);
                        } else {
                            desc = resources.getString(R.string.desc_close);
                        }
                    } else if (action.contains("1")) {
                        desc = resources.getString(R.string.desc_open);
                    } else {
                        desc = resources.getString(R.string.desc_close);
                    }
                } catch (Exception e) {
                    desc = resources.getString(R.string.desc_close);
                }
                break;

            case 24: { //窗帘Control
                // 开启 255  —   关闭 0    其他为停止
                ElecStatus elec1 = ElecStatus.parse(action);
                if (elec1 == null) {
                    elec1 = ElecStatus.parse("0");
                }
                if (elec1.getValue() == 255) {
                    desc = resources.getString(R.string.desc_open);
                } else if (elec1.getValue() == 0) {
                    desc = resources.getString(R.string.desc_close);
                } else {
                    desc = resources.getString(R.string.desc_stop);
                }
            }
            break;

            case 40:
            case 100: {
                AirCtrlArgs newAirArg = AirCtrlArgs.parse(action);
                if (newAirArg == null) {
                    newAirArg = new AirCtrlArgs(false);
                }
                if (newAirArg.isTurnOn()) {
                    desc = getAriDesc(resources, newAirArg);
                } else {
                    desc = resources.getString(R.string.desc_close);
                }
            }
            break;

            case 41:
            case 42:
            case 43:
            case 44:
            case 50:
            case 55: {
                int code = 0;
                try {
                    // Infrared key codes come from mRemoteID, not from action, using the same rule
                    // of hex for four or more characters and decimal otherwise.
                    String valueDesc = mRemoteID;
                    if (valueDesc.length() >= 4) {
                        code = HexValue.fromHexValue(valueDesc).intValue();
                    } else {
                        code = Integer.valueOf(valueDesc);
                    }
                } catch (Exception e) {
                    // 解析失败时按 0 处理
                }
                switch (type) {
                    case 50: //风扇
                        desc = getFanDescInfrared(resources, code);
                        break;
                    case 55:
                        desc = getStbDescInfrared(resources, code);
                        break;
                    case 41:
                        if ("1".equals(devID.getCtrlDevType())) {
                            desc = getTvDescInfrared(resources, code);
                        } else {
                            desc = getTvDesc(resources, code);
                        }
                        break;
                    case 42:
                        desc = getBoxDescInfrared(resources, code);
                        break;
                    case 43:
                        desc = getPaDescInfrared(resources, code);
                        break;
                    case 44:
                        desc = getProDescInfrared(resources, code);
                        break;
                }
            }
            break;

            case 54:
            case 102: {
                // A null parse becomes a default object built with false, so the formatter never
                // receives null.
                FloorHeatingArgs floorArgs = FloorHeatingArgs.parse(action);
                desc = getFloorDesc(resources, floorArgs == null ? new FloorHeatingArgs(false) : floorArgs);
            }
            break;

            case 53:
            case 101: {
                FreshAirArgs freshArgs = FreshAirArgs.parse(action);
                desc = getFreshDesc(resources, freshArgs == null ? new FreshAirArgs(false) : freshArgs);
            }
            break;

            case 105:
            case 45:
            case 52:
                BgmCtrlArgs bgmCtrlArgs;
                try {
                    // With modleID "16", hex parsing is tried first and plain parsing second. An
                    // exception from plain parsing, on either path, falls through to a default
                    // BgmCtrlArgs.
                    if (modleID.equals("16")) {
                        try {
                            bgmCtrlArgs = BgmCtrlArgs.parseHex(action);
                        } catch (Exception ex) {
                            bgmCtrlArgs = BgmCtrlArgs.parse(action);
                        }

                    } else {
                        bgmCtrlArgs = BgmCtrlArgs.parse(action);
                    }

                } catch (Exception e) {
                    bgmCtrlArgs = new BgmCtrlArgs();
                }

                int status = bgmCtrlArgs.getStatus();

                String playName = "";
                if (status == 0) {
                    playName = resources.getString(R.string.desc_music_play);
                } else if (status == 1) {
                    playName = resources.getString(R.string.desc_music_stop);
                } else {
                    playName = resources.getString(R.string.desc_dire_close);
                }
                desc = playName + "| volume:" + (bgmCtrlArgs.getVolume() % 50);
                break;


        }
        return desc;
    }

    /**
     * 电视按键描述
     *
     * @param code
     * @return
     */
    private static String getTvDesc(Resources resources, int code) {
        // The short table used for TVs whose ctrlDevType is not "1"; unlisted codes such as 10
        // give an empty string.
        String desc = "";
        switch (code) {

            case 1:
                desc = resources.getString(R.string.ml_open);
                break;

            case 0x02:
                desc = resources.getString(R.string.ml_close);
                break;

            case 3:
                desc = resources.getString(R.string.channel_up);
                break;
            case 4:
                desc = resources.getString(R.string.channel_down);
                break;
            case 5:
                desc = resources.getString(R.string.volu_up);
                break;

            case 6:
                desc = resources.getString(R.string.volu_down);
                break;

            case 7:
                desc = resources.getString(R.string.metu);
                break;
            case 8:
                desc = resources.getString(R.string.av);
                break;
            case 9:
                desc = resources.getString(R.string.self);
                break;
        }
        return desc;
    }

    /**
     * 电视的红外
     * 1、2——开/关
     * 3——频道+
     * 4——频道-
     * 5——音量+
     * 6——音量-
     * 7——静音
     * 8——信源
     * 9——菜单
     * 10~19——数字0~9
     * 20——返回键
     * 21~24——上下左右方向键
     * 25——确定
     *
     * @param code 电视的key
     * @return 对应code的描述
     */
    public static String getTvDescInfrared(Resources resources, int code) {
        // Codes 1 and 2 share the power label, and codes 10 to 19 show digits equal to code minus
        // 10, so 14 shows "4". Codes outside 1–25 give an empty string.
        String desc = "";
        switch (code) {

            case 1:
            case 2:
                desc = resources.getString(R.string.power);
                break;
            case 3:
                desc = resources.getString(R.string.channelAddKey);
                break;
            case 4:
                desc = resources.getString(R.string.channelSubKey);
                break;
            case 5:
                desc = resources.getString(R.string.volumePlusKey);
                break;
            case 6:
                desc = resources.getString(R.string.volumeMinusKey);
                break;
            case 7:
                desc = resources.getString(R.string.muteKey);
                break;
            case 8:
                desc = resources.getString(R.string.signalKey);
                break;
            case 9:
                desc = resources.getString(R.string.menuKey);
                break;
            case 10:
                desc = String.valueOf(0);
                break;
            case 11:
                desc = String.valueOf(1);
                break;
            case 12:
                desc = String.valueOf(2);
                break;
            case 13:
                desc = String.valueOf(3);
                break;
            case 14:
                desc = String.valueOf(4);
                break;
            case 15:
                desc = String.valueOf(5);
                break;
            case 16:
                desc = String.valueOf(6);
                break;
            case 17:
                desc = String.valueOf(7);
                break;
            case 18:
                desc = String.valueOf(8);
                break;
            case 19:
                desc = String.valueOf(9);
                break;
            case 20:
                desc = resources.getString(R.string.backKey);
                break;
            case 21:
                desc = resources.getString(R.string.dirUpKey);
                break;
            case 22:
                desc = resources.getString(R.string.dirDownKey);
                break;
            case 23:
                desc = resources.getString(R.string.dirLeftKey);
                break;
            case 24:
                desc = resources.getString(R.string.dirRightKey);
                break;
            case 25:
                desc = resources.getString(R.string.confirmKey);
                break;

        }
        return desc;
    }

    /**
     * 盒子红外
     * 0x01――开机/待机
     * 0x02――确定
     * 0x03――菜单键
     * 0x04――上方向键
     * 0x05――下方向键
     * 0x06——左方向键
     * 0x07――右方向键
     * 0x08——音量+
     * 0x09――音量 –
     * 0x0A——主页键
     * 0x0B――返回键
     */
    public static String getBoxDescInfrared(Resources resources, int code) {
        // Box key table for codes 0x01 to 0x0B; any other code gives an empty string.
        String desc = "";
        switch (code) {
            case 0x01:
                desc = resources.getString(R.string.power);
                break;
            case 0x02:
                desc = resources.getString(R.string.confirmKey);
                break;
            case 0x03:
                desc = resources.getString(R.string.menuKey);
                break;
            case 0x04:
                desc = resources.getString(R.string.dirUpKey);
                break;
            case 0x05:
                desc = resources.getString(R.string.dirDownKey);
                break;
            case 0x06:
                desc = resources.getString(R.string.dirLeftKey);
                break;
            case 0x07:
                desc = resources.getString(R.string.dirRightKey);
                break;
            case 0x08:
                desc = resources.getString(R.string.volumePlusKey);
                break;
            case 0x09:
                desc = resources.getString(R.string.volumeMinusKey);
                break;
            case 0x0A:
                desc = resources.getString(R.string.home);
                break;
            case 0x0B:
                desc = resources.getString(R.string.backKey);
                break;
        }
        return desc;
    }

    /**
     * 风扇红外
     *
     * @param code
     * @return
     */
    public static String getFanDescInfrared(Resources resources, int code) {
        // Fan key table for codes 0x01 to 0x05. Code 0x02 reuses the desc_mode_time string, and
        // any other code gives an empty string.
        String desc = "";
        switch (code) {
            case 0x01:
                desc = resources.getString(R.string.power);
                break;
            case 0x02:
                desc = resources.getString(R.string.desc_mode_time);
                break;
            case 0x03:
                desc = resources.getString(R.string.shakeKey);
                break;
            case 0x04:
                desc = resources.getString(R.string.windSpeedKey);
                break;
            case 0x05:
                desc = resources.getString(R.string.fanTypeKey);
                break;
        }
        return desc;
    }

    /**
     * 投影红外
     *
     * @param code
     * @return
     */
    public static String getProDescInfrared(Resources resources, int code) {
        // Projector key table for codes 0x01 to 0x0C; any other code gives an empty string.
        String desc = "";
        switch (code) {
            case 0x01:
                desc = resources.getString(R.string.power);
                break;
            case 0x02:
                desc = resources.getString(R.string.confirmKey);
                break;
            case 0x03:
                desc = resources.getString(R.string.menuKey);
                break;
            case 0x04:
                desc = resources.getString(R.string.dirUpKey);
                break;
            case 0x05:
                desc = resources.getString(R.string.dirDownKey);
                break;
            case 0x06:
                desc = resources.getString(R.string.dirLeftKey);
                break;
            case 0x07:
                desc = resources.getString(R.string.dirRightKey);
                break;
            case 0x08:
                desc = resources.getString(R.string.volumePlusKey);
                break;
            case 0x09:
                desc = resources.getString(R.string.volumeMinusKey);
                break;
            case 0x0A:
                desc = resources.getString(R.string.backKey);
                break;
            case 0x0B:
                desc = resources.getString(R.string.zoomPlusKey);
                break;
            case 0x0C:
                desc = resources.getString(R.string.zoomMinusKey);
                break;
        }
        return desc;
    }

    /**
     * 功放红外
     *
     * @param code
     * @return
     */
    public static String getPaDescInfrared(Resources resources, int code) {
        // Amplifier key table for codes 0x01 to 0x0A; any other code gives an empty string.
        String desc = "";
        switch (code) {
            case 0x01:
                desc = resources.getString(R.string.power);
                break;
            case 0x02:
                desc = resources.getString(R.string.confirmKey);
                break;
            case 0x03:
                desc = resources.getString(R.string.menuKey);
                break;
            case 0x04:
                desc = resources.getString(R.string.dirUpKey);
                break;
            case 0x05:
                desc = resources.getString(R.string.dirDownKey);
                break;
            case 0x06:
                desc = resources.getString(R.string.dirLeftKey);
                break;
            case 0x07:
                desc = resources.getString(R.string.dirRightKey);
                break;
            case 0x08:
                desc = resources.getString(R.string.volumePlusKey);
                break;
            case 0x09:
                desc = resources.getString(R.string.volumeMinusKey);
                break;
            case 0x0A:
                desc = resources.getString(R.string.muteKey);
                break;
        }
        return desc;
    }

    /**
     * Set-top-box key table. Codes 0x09 to 0x12 show digits equal to code minus 9, so 0x0D (13)
     * shows "4", and any code outside 0x01–0x19 gives an empty string.
     */
    public static String getStbDescInfrared(Resources resources, int code) {
        String desc = "";
        switch (code) {
            case 0x01:
                desc = resources.getString(R.string.power);
                break;
            case 0x02:
                desc = resources.getString(R.string.channelAddKey);
                break;
            case 0x03:
                desc = resources.getString(R.string.channelSubKey);
                break;
            case 0x04:
                desc = resources.getString(R.string.volumePlusKey);
                break;
            case 0x05:
                desc = resources.getString(R.string.volumeMinusKey);
                break;
            case 0x06:
                desc = resources.getString(R.string.muteKey);
                break;
            case 0x07:
                desc = resources.getString(R.string.home);
                break;
            case 0x08:
                desc = resources.getString(R.string.menuKey);
                break;
            case 0x09:
                desc = String.valueOf(0);
                break;
            case 0x0A:
                desc = String.valueOf(1);
                break;
            case 0x0B:
                desc = String.valueOf(2);
                break;
            case 0x0C:
                desc = String.valueOf(3);
                break;
            case 0x0D:
                desc = String.valueOf(4);
                break;
            case 0x0E:
                desc = String.valueOf(5);
                break;
            case 0x0F:
                desc = String.valueOf(6);
                break;
            case 0x10:
                desc = String.valueOf(7);
                break;
            case 0x11:
                desc = String.valueOf(8);
                break;
            case 0x12:
                desc = String.valueOf(9);
                break;
            case 0x13:
                desc = resources.getString(R.string.backKey);
                break;
            case 0x14:
                desc = resources.getString(R.string.dirUpKey);
                break;
            case 0x15:
                desc = resources.getString(R.string.dirDownKey);
                break;
            case 0x16:
                desc = resources.getString(R.string.dirLeftKey);
                break;
            case 0x17:
                desc = resources.getString(R.string.dirRightKey);
                break;
            case 0x18:
                desc = resources.getString(R.string.confirmKey);
                break;
            case 0x19:
                desc = resources.getString(R.string.infoKey);
                break;
        }
        return desc;
    }

    /**
     * Remote codes 1 and 2 are open and close, and 3 to 8 map to self1 through self6, so 5 gives
     * self3. Any other code gives an empty string.
     */
    private static String getRemoteDesc(Resources resources, int code) {
        String desc = "";
        switch (code) {
            case 0x01:
                desc = resources.getString(R.string.ml_open);
                break;
            case 0x02:
                desc = resources.getString(R.string.ml_close);
                break;
            case 3:
                desc = resources.getString(R.string.self1);
                break;
            case 4:
                desc = resources.getString(R.string.self2);
                break;
            case 5:
                desc = resources.getString(R.string.self3);
                break;
            case 6:
                desc = resources.getString(R.string.self4);
                break;
            case 7:
                desc = resources.getString(R.string.self5);
                break;
            case 8:
                desc = resources.getString(R.string.self6);
                break;

        }
        return desc;
    }

    /**
     * An on floor heater reads as temperature, "℃", "|" and the mode name. Temperature 26 in mode
     * 1 gives "26℃|" plus the manual-mode string, and a mode outside 0 and 1 leaves the mode part
     * empty ("26℃|").
     */
    private static String getFloorDesc(Resources resources, FloorHeatingArgs args) {
        String desc;
        boolean turnOn = args.isTurnOn();
        int temperature = args.getTemperature();
        int mode = args.getMode();

        if (turnOn) {
            String modeName = "";
            switch (mode) {
                case 0: //自动模式
                    modeName = resources.getString(R.string.desc_mode_0);

                    break;
                case 1://手动模式
                    modeName = resources.getString(R.string.desc_mode_hand);

                    break;
            }

            desc = temperature + "℃" + "|" + modeName;
        } else {
            desc = resources.getString(R.string.desc_close);
        }
        return desc;
    }

    /**
     * Only the outbound fan volume is shown, and the temperature is left out. The text is mode,
     * "|", volume and a trailing space, and unlisted mode or volume values leave their part empty.
     */
    private static String getFreshDesc(Resources resources, FreshAirArgs args) {
        String desc;
        int mode = args.getMode();
        int volume = args.getOutVolume();
        if (args.isTurnOn()) {
            String modeName = "";
            switch (mode) {
                case 0: //自动模式
                    modeName = resources.getString(R.string.desc_mode_0);

                    break;
                case 1://手动模式
                    modeName = resources.getString(R.string.desc_mode_hand);

                    break;
                case 2://定时模式
                    modeName = resources.getString(R.string.desc_mode_time);

                    break;
            }


            String volume_Level = "";
            switch (volume) {
                case 0:
                    volume_Level = resources.getString(R.string.desc_voluem_0);
                    break;
                case 0x80:
                    volume_Level = resources.getString(R.string.desc_voluem_80);
                    break;
                case 0x81:
                    volume_Level = resources.getString(R.string.desc_voluem_81);
                    break;
                case 0x82:
                    volume_Level = resources.getString(R.string.desc_voluem_82);
                    break;
                case 0x83:
                    volume_Level = resources.getString(R.string.desc_voluem_83);
                    break;
                case 0x84:
                    volume_Level = resources.getString(R.string.desc_voluem_84);
                    break;
                case 0x85:
                    volume_Level = resources.getString(R.string.desc_voluem_85);
                    break;
            }

            desc = modeName + "|" + volume_Level + " ";
        } else {
            desc = resources.getString(R.string.desc_close);
        }
        return desc;
    }

    /**
     * 空调参数描述：温度|模式|风量|风向
     */
    private static String getAriDesc(Resources resources, AirCtrlArgs newAirArg) {
        // Builds temperature|mode|volume|direction, each part looked up on its own. For example
        // 24, mode 1, volume 0x81 and direction 0 give "24℃|" and the three strings joined by "|",
        // and an unlisted value leaves an empty part between its separators.
        String desc;

        int mode = newAirArg.getMode();
        int temperature = newAirArg.getTemperature();
        int volume = newAirArg.getVolume();
        int direction = newAirArg.getDirection();

        String modeName = "";
        switch (mode) {
            case 0:
                modeName = resources.getString(R.string.desc_mode_0);
                break;
            case 1:
                modeName = resources.getString(R.string.desc_mode_1);
                break;
            case 2:
                modeName = resources.getString(R.string.desc_mode_2);
                break;
            case 3:
                modeName = resources.getString(R.string.desc_mode_3);
                break;
            case 4:
                modeName = resources.getString(R.string.desc_mode_4);
                break;
        }

        String volume_Level = "";
        switch (volume) {
            case 0:
                volume_Level = resources.getString(R.string.desc_voluem_0);
                break;
            case 0x80:
                volume_Level = resources.getString(R.string.desc_voluem_80);
                break;
            case 0x81:
                volume_Level = resources.getString(R.string.desc_voluem_81);
                break;
            case 0x82:
                volume_Level = resources.getString(R.string.desc_voluem_82);
                break;
            case 0x83:
                volume_Level = resources.getString(R.string.desc_voluem_83);
                break;
            case 0x84:
                volume_Level = resources.getString(R.string.desc_voluem_84);
                break;
            case 0x85:
                volume_Level = resources.getString(R.string.desc_voluem_85);
                break;
        }

        String direction_Level = "";

        switch (direction) {
            case 0:
                direction_Level = resources.getString(R.string.desc_dire_0);
                break;
            case 1:
                direction_Level = resources.getString(R.string.desc_dire_1);
                break;
            case 2:
                direction_Level = resources.getString(R.string.desc_dire_2);
                break;
            case 0x80:
                direction_Level = resources.getString(R.string.desc_dire_80);
                break;
            case 0x81:
                direction_Level = resources.getString(R.string.desc_dire_81);
                break;
            case 0x82:
                direction_Level = resources.getString(R.string.desc_dire_82);
                break;
            case 0x83:
                direction_Level = resources.getString(R.string.desc_dire_83);
                break;
            case 0x84:
                direction_Level = resources.getString(R.string.desc_dire_84);
                break;
            case 0x85:
                direction_Level = resources.getString(R.string.desc_dire_85);
                break;
        }


        desc = temperature + "℃" + "|" + modeName + "|" + volume_Level + "|" + direction_Level;

        return desc;

    }

    /**
     * 环境设备触发条件描述
     */
    public static String getDescFromValueHJ(String modelID, int devType, Resources resources, int allTypeNum) {

        // modelID carries the reading here. For type 81 it is divided by 100 ("2550" gives
        // "25.5"), for 83 by 1000 ("35" gives "0.035"), and other types use the text as is. A
        // non-numeric reading for 81 or 83 leaves "0".
        String value = "0";
        try {
            if (devType == 81)//温度
            {
                value = Double.parseDouble(modelID) / 100 + "";
            } else if (devType == 83)
            {
                value = Double.parseDouble(modelID) / 1000 + "";
            } else
            {
                value = modelID;
            }

        } catch (Exception ex) {
        }
        // The unit lookup gets the raw modelID text, not the scaled value.
        String hjUnit = EnvironmentDevHelp.getHjUnit(devType, modelID);

        // Types 81 and 82 choose autoHintDY when allTypeNum is 4 and autoHintXY for any other
        // value. Every other type uses the exceed prefix.
        if (devType == 81 || devType == 82) {
            if (allTypeNum == 4) {
                return resources.getString(R.string.autoHintDY) + value + " " + hjUnit + "" + resources.getString(R.string.trigger);

            } else {
                return resources.getString(R.string.autoHintXY) + value + " " + hjUnit + "" + resources.getString(R.string.trigger);
            }

        } else {
            return resources.getString(R.string.exceed) + value + " " + hjUnit + "" + resources.getString(R.string.trigger);
        }
    }

    /**
     * 锁
     * 描述的模板
     */
    public static String getDescFromValueLock(String value, Resources resources) {
        // Checking for an empty value first avoids the NullPointerException a null String would
        // cause in the switch. Only the six listed codes get their own string, and any other code
        // gives noSet.
        if (StringUtils.isNoString(value)) {
            return "";
        }
        int resId = 0;
        switch (value) {
            case "FFFFFF":
                resId = R.string.auto_lock_msdk;
                break;
            case "000000":
                resId = R.string.auto_lock_ysdk;
                break;
            case "FFFF01":
                resId = R.string.auto_lock_mmks;
                break;
            case "FFFF02":
                resId = R.string.auto_lock_skks;
                break;
            case "FFFF03":
                resId = R.string.auto_lock_zwks;
                break;
            case "FFFF08":
                resId = R.string.auto_lock_sjks;
                break;
            default:
                resId = R.string.noSet;
                break;
        }

        return resources.getString(resId);
    }

    /**
     * 描述的布防信息
     *
     * @param type
     * @param value
     * @param status 设备类型
     */
    public static String getDescFromValueAF(String type, String value, int status, Resources resources) {
        // Only value "1" or "01" produces an alarm label for types "21", "22" and "23". For type
        // "20" the status picks the label, and a non-1 value gives the closed-door text only for
        // status 62 or 63. Any case without a match returns the value text itself.
        int resId = -1;
        if ("22".equals(type)) {
            if ("01".equals(value) || "1".equals(value)) {
                resId = R.string.alram_hint_fcbj;
            }
        } else if ("23".equals(type)) {
            if ("01".equals(value) || "1".equals(value)) {
                resId = R.string.alram_hint_gzbj;
            }
        } else if ("21".equals(type)) {
            if ("01".equals(value) || "1".equals(value)) {
                resId = R.string.alram_hint_dcqy;
            }
        } else if ("20".equals(type)) {
            if ("01".equals(value) || "1".equals(value)) {
                if (status == 61) {
                    resId = R.string.alram_hint_jjqz;
                } else if (status == 62 || status == 63) {
                    resId = R.string.alram_hint_mcdk;
                } else if (status == 64) {
                    resId = R.string.alram_hint_rqjb;
                } else if (status == 65) {
                    resId = R.string.alram_hint_mqxl;
                } else if (status == 66) {
                    resId = R.string.alram_hint_lsbj;
                } else if (status == 67) {
                    resId = R.string.alram_hint_hzbj;
                }
            } else {
                //门磁
                if (status == 62 || status == 63) {
                    resId = R.string.alram_hint_mcgb;
                }
            }
        }

        if (resId != -1) {
            return resources.getString(resId);
        }
        return value;
    }


    /**
     * 根据设备的deviceSts获取描述、颜色等信息
     *
     * @param ctx
     * @param object
     * @param type
     */
    public static HashMap<String, Object> setDeviceSts(Context ctx, ObjDevice object, String type) {

        List<HashMap<String, Integer>> list = new ArrayList<>();

        // deviceSts must be non-null. It is split into "|"-separated entries such as "1,107", and
        // the code after the comma is looked up. An entry without exactly two parts is looked up
        // with an empty code, which lands in each table's default.
        String devSts = object.getDeviceSts();
        String[] array = devSts.split("\\|");


        // Each entry gives one map, so the list is never empty: even an empty status string splits
        // into one element. This is why the later get(0) and get(size - 1) calls cannot run past
        // the end.
        for (int i = 0; i < array.length; i++) {
            String status = array[i];//1,104

            String[] arr = status.split(",");

            HashMap<String, Integer> sortMap;
            if (arr.length == 2) {
                sortMap = getDescribeForCode(object, arr[1], type);
            } else {
                sortMap = getDescribeForCode(object, "", type);
            }

            list.add(sortMap);
        }

        //按 leave 升序排序
        Collections.sort(list, new Comparator<HashMap<String, Integer>>() {
            @Override
            public int compare(HashMap<String, Integer> lhs, HashMap<String, Integer> rhs) {
                int lhsLeave = lhs.get("leave");
                int rhsLeave = rhs.get("leave");
                int delt = lhsLeave - rhsLeave;
                if (delt > 0)
                    return 1;
                if (delt < 0)
                    return -1;
                return 0;
            }
        });

        // When there are several entries and the lowest-priority one is the normal label, that
        // label is dropped so it does not appear next to a real alarm.
        if (list.size() > 1) {
            if (list.get(0).get("name") == R.string.alram_hint_zc) {
                list.remove(0);
            }
        }

        // 1.把集合列表中的元素都拼接起来，拼接的时候需要写到|
        String result = "";
        // The remaining names are joined with "|", and the last separator is cut off below. For
        // type 62 and "1,107|1,108" the result is the door-open and low-battery strings joined by
        // "|".
        for (int i = 0; i < list.size(); i++) {
            int resId = list.get(i).get("name");
            result = result + ctx.getString(resId) + "|";
        }
        // 2.把最后一个|字符去除掉。
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        // Color and leave come from the highest-priority entry and isOpen from the lowest. In the
        // type 62 example, "1,107|1,108" gives leave 6, color cff0000 and isOpen 1. For type 61,
        // "1,114|1,108" drops the normal entry and keeps only the low-battery text.
        int res = list.get(list.size() - 1).get("color");
        int life = list.get(list.size() - 1).get("leave");
        int needOpen = list.get(0).get("isOpen");

        HashMap<String, Object> info = new HashMap<>();
        info.put("color", res);
        info.put("isOpen", needOpen);
        info.put("desc", result);
        info.put("leave", life);
        return info;
    }

    /**
     * Maps one status code to four values: a string resource, a priority ("leave") that decides
     * which entry sets the color, a color resource, and a 0/1 icon flag. Anything not matched
     * stays offline, gray c939393, 0, 0.
     */
    private static HashMap<String, Integer> getDescribeForCode(ObjDevice object, String code, String type) {

        int picOpen = 0;
        int res = R.color.c939393;
        int stringResult = R.string.outLine;
        int leaveNUmber = 0;

        HashMap<String, Integer> map = new HashMap<>();
        // type must be non-null for this string switch. setDeviceSts passes whatever string its
        // caller gives.
        switch (type) {
            case "8":
            case "41":
            case "42":
            case "43":
            case "44":
            case "50":
            case "55":
            case "60":
                // Infrared devices ignore the code. The record's status field alone decides
                // between offline (leave 8) and an empty label with the icon flag set.
                if (object.getStatus() != 1) {
                    stringResult = R.string.outLine;
                    res = R.color.c939393;
                    picOpen = 0;
                    leaveNUmber = 8;
                } else {
                    stringResult = R.string.noString;
                    res = R.color.cadadad;
                    picOpen = 1;
                    leaveNUmber = 0;
                }
                break;

            // In each security table, alarm codes get larger leave values and the red color, the
            // normal codes get small leave values, and 116 gives the offline text with the icon
            // flag cleared. The leave numbers differ between types, for example low battery is 5
            // for type 61 and 7 for type 65.
            case "61":
                switch (code) {
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "112":
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "114":
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 2;
                        break;
                    case "115":
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 3;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 8;
                        break;
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 0;
                        break;
                }
                break;

            case "62":
                switch (code) {
                    case "106":
                        stringResult = R.string.alram_hint_mcgb;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 1;
                        break;
                    case "107":
                        stringResult = R.string.alram_hint_mcdk;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 2;
                        break;
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 6;
                        break;
                    case "112":
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "114":
                        stringResult = R.string.alram_hint_mcgb;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 3;
                        break;
                    case "115":
                        stringResult = R.string.alram_hint_rqjb;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 8;
                        break;
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 0;
                        break;
                }
                break;

            case "64":
                switch (code) {
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "112":
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 8;
                        break;
                    case "115":
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 4;
                        break;
                }
                break;

            case "65":
                switch (code) {
                    case "107":
                        stringResult = R.string.alram_hint_mqxl;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "112":
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 8;
                        break;
                    case "114":
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 3;
                        break;
                    case "115":
                        stringResult = R.string.alram_hint_mqxl;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 6;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 9;
                        break;
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 0;
                        break;
                }
                break;

            case "66":
                switch (code) {
                    case "107":
                        stringResult = R.string.alram_hint_lsbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "110":
                        stringResult = R.string.alram_hint_fcbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 8;
                        break;
                    case "112":
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 9;
                        break;
                    case "114":
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 4;
                        break;
                    case "115":
                        stringResult = R.string.alram_hint_lsbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 6;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 10;
                        break;
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 1;
                        break;
                }
                break;

            case "67":
                switch (code) {
                    case "107":
                        stringResult = R.string.alram_hint_hzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 6;
                        break;
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "110":
                        stringResult = R.string.alram_hint_fcbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 8;
                        break;
                    case "112":
                        Log.e("烟感故障","getDescribeForCode: ");
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 9;
                        break;
                    case "114":
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 3;
                        break;
                    case "115":
                        stringResult = R.string.alram_hint_hzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 10;
                        break;
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 0;
                        break;
                }
                break;

            case "022117":
                switch (code) {
                    case "108":
                        stringResult = R.string.alram_hint_dcqy;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 5;
                        break;
                    case "110":
                        stringResult = R.string.alram_hint_fcbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 6;
                        break;
                    case "112":
                        stringResult = R.string.alram_hint_gzbj;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 7;
                        break;
                    case "114":
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 3;
                        break;
                    case "115":
                        stringResult = R.string.alram_hint_mqxl;
                        res = R.color.cff0000;
                        picOpen = 1;
                        leaveNUmber = 4;
                        break;
                    case "116":
                        stringResult = R.string.outLine;
                        res = R.color.cadadad;
                        picOpen = 0;
                        leaveNUmber = 8;
                        break;
                    default:
                        stringResult = R.string.alram_hint_zc;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 0;
                        break;
                }
                break;

            default: // 电器的开关
                // An infrared air conditioner (ctrlDevType "1", devtype 40) uses the online check
                // first and then code 103 for on. Any other code leaves it shown off with an empty
                // label.
                if ("1".equals(object.getCtrlDevType()) && object.getDevtype() == 40) {
                    // 红外空调
                    if (object.getStatus() != 1) {
                        stringResult = R.string.outLine;
                        res = R.color.c939393;
                        picOpen = 0;
                        leaveNUmber = 8;
                    } else if (code.equals("103")) {
                        stringResult = R.string.noString;
                        res = R.color.cadadad;
                        picOpen = 1;
                        leaveNUmber = 0;
                    } else {
                        stringResult = R.string.noString;
                        res = R.color.c939393;
                        picOpen = 0;
                        leaveNUmber = 0;
                    }
                } else {
                    // Codes for ordinary appliances: 101 to 105 and 116. Code 104, an empty code
                    // and any unknown code all show the closed state.
                    switch (code) {
                        case "101":
                            stringResult = R.string.openIng;
                            res = R.color.cadadad;
                            picOpen = 0;
                            leaveNUmber = 0;
                            break;
                        case "102":
                            stringResult = R.string.closeIng;
                            res = R.color.c939393;
                            picOpen = 1;
                            leaveNUmber = 0;
                            break;
                        case "103":
                            stringResult = R.string.open_sts;
                            res = R.color.cadadad;
                            picOpen = 1;
                            leaveNUmber = 0;
                            break;
                        case "105":
                            stringResult = R.string.stop_sts;
                            res = R.color.c939393;
                            picOpen = 0;
                            leaveNUmber = 0;
                            break;
                        case "116":
                            stringResult = R.string.outLine;
                            res = R.color.cadadad;
                            picOpen = 0;
                            leaveNUmber = 8;
                            break;
                        case "104":
                        default:
                            stringResult = R.string.close_sts;
                            res = R.color.c939393;
                            picOpen = 0;
                            leaveNUmber = 0;
                            break;
                    }
                }
                break;
        }

        // The four keys "name", "leave", "color" and "isOpen" are read back by setDeviceSts;
        // renaming any of them there or here breaks the unboxing of a missing key.
        map.put("name", stringResult);
        map.put("leave", leaveNUmber);
        map.put("color", res);
        map.put("isOpen", picOpen);

        return map;
    }

    /**
     * 根据设备类型返回选择用的设备图标
     *
     * @param overWritePathIcon 设备类型
     * @param modleID           模型ID
     * @return
     */
    public static int getDevIconForTypeAndModelId_Select(String overWritePathIcon, String modleID) {
        int res = 0;
        // Picks the selection icon from the type string alone, and any unlisted type uses
        // select_img_home_defaul. A null type throws in the switch.
        switch (overWritePathIcon) {
            case "2":
                res = R.drawable.select_img_home_lock;
                break;
            case "4":
            case "21":
                res = R.drawable.select_img_home_light_adjust;
                break;
            case "8":
            case "60":
                res = R.drawable.select_img_home_remote;
                break;
            case "20":
                res = R.drawable.select_img_home_light;
                break;
            case "23":
            case "40":
            case "100":
                res = R.drawable.select_img_home_ari;
                break;
            case "24": //窗帘Control
                res = R.drawable.select_img_home_curtains;
                break;
            case "25": //电源Control
                res = R.drawable.select_img_home_power;
                break;
            case "26": // 燃气Control
                res = R.drawable.select_img_home_gas;
                break;
            case "30":
            case "31": // 插座
                res = R.drawable.select_img_home_zncz;
                break;
            case "41": //红外电视
                res = R.drawable.select_img_home_tv;
                break;
            case "42":
                res = R.drawable.select_img_home_box;
                break;
            case "43": //红外功放
                res = R.drawable.select_img_home_pa;
                break;
            case "44": //红外投影仪
                res = R.drawable.select_img_home_pro;
                break;
            case "45":
            case "105":
                res = R.drawable.select_img_home_music;
                break;
            case "50":
                res = R.drawable.select_img_home_fan;
                break;
            case "53":
            case "101":
                res = R.drawable.select_img_home_fresh;
                break;
            case "54":
            case "102":
                res = R.drawable.select_img_home_floor;
                break;
            case "55":
                res = R.drawable.select_img_home_stb;
                break;
            default:
                res = R.drawable.select_img_home_defaul;
                break;
        }
        return res;
    }

    /**
     * 根据模型ID或设备类型返回灰色设备图标
     *
     * @param typeStr 设备类型
     * @param modleID 模型ID
     * @return
     */
    public static int getDevIconForTypeAndModelId_Gray(String typeStr, String modleID) {
        int res;

        // A non-empty model id is tried first and returns at once on a match. Only unmatched or
        // empty model ids fall through to the type switch below.
        if (!StringUtils.isNoString(modleID)) {
            switch (modleID) {
                case "010001":
                case "010002":
                case "010013":
                    return R.drawable.icon_mydevice_zgb;
                case "010004":
                    return R.drawable.icon_mydevice_zgb;
                case "010012":
                    return R.drawable.icon_mydevice_xdwg;
                case "010202":
                    return R.drawable.icon_my_device_dgntcq;
                case "011006":
                    return R.drawable.icon_mydevice_hwzf;
                case "014015":
                    return R.drawable.icon_my_device_zncz;
                case "020101":
                    return R.drawable.icon_mydevice_jjan;
                case "020102":
                    return R.drawable.icon_mydevice_mc;
                case "020103":
                    return R.drawable.icon_mydevice_hwtc;
                case "020104":
                    return R.drawable.ic_add_device_small_xdhw_gray;
                case "020105":
                    return R.drawable.icon_mydevice_xdhw;
                case "020106":
                    return R.drawable.icon_mydevice_sq;
                case "020107":
                    return R.drawable.icon_mydevice_rqtc;
                case "020108":
                    return R.drawable.icon_mydevice_ygbjq;
                case "020109":
                    return R.drawable.icon_my_device_mianban;
                case "020117":
                    return R.drawable.ic_add_device_small_433rq_gray;
                case "020304":
                    return R.drawable.icon_my_device_swkwg;
                case "021107":
                    return R.drawable.icon_mydevice_rqtc;
                case "021108":
                    return R.drawable.icon_mydevice_yg;
                case "021117":
                    return R.drawable.icon_my_device_nbkr;
                case "021118":
                    return R.drawable.icon_mydevice_ygbjq;
                case "022117":
                    return R.drawable.icon_mydevice_krqt;
                case "023108":
                    return R.drawable.icon_mydevice_nb_yg;
                case "02C301":
                case "02C304":
                case "02C314":
                case "02C334":
                    return R.drawable.icon_mydevice_nb_zws;
                default:
                    break;
            }
        }

        // The type switch also lists the "02C3xx" model strings, so a caller that passes a model
        // id in typeStr still gets the matching icon.
        switch (typeStr) {
            case "2":
            case "02C301":
            case "02C304":
            case "02C314":
            case "02C334":
                res = R.drawable.icon_mydevice_nb_zws;
                break;
            case "8":
            case "60":
                res = R.drawable.icon_mydevice_hwyk;
                break;
            case "20":
                res = R.drawable.icon_home_adjust_lights_normal;
                break;
            case "21":
                res = R.drawable.icon_home_control_light_normal;
                break;
            case "23":
            case "40":
            case "100":
                res = R.drawable.icon_home_air_normal;
                break;
            case "24":
                res = R.drawable.icon_curtain_home_stop;
                break;
            case "25":
                res = R.drawable.icon_mydevice_dy;
                break;
            case "26":
                res = R.drawable.icon_mydevice_mq;
                break;
            case "30":
                res = R.drawable.icon_home_zncz_close;
                break;
            case "31":
                res = R.drawable.icon_my_device_zncz;
                break;
            case "41":
                res = R.drawable.icon_home_tv_close;
                break;
            case "45":
            case "105":
                res = R.drawable.icon_mydevice_yy;
                break;
            case "53":
            case "101":
                res = R.drawable.icon_mydevice_xf;
                break;
            case "54":
            case "102":
                res = R.drawable.icon_mydevice_dn;
                break;
            case "61":
                res = R.drawable.icon_mydevice_jjan;
                break;
            case "62":
                res = R.drawable.icon_mydevice_mc;
                break;
            case "64":
                res = R.drawable.icon_mydevice_hwtc;
                break;
            case "65":
                res = R.drawable.icon_mydevice_rqtc;
                break;
            case "66":
                res = R.drawable.icon_mydevice_sq;
                break;
            case "67":
                res = R.drawable.icon_mydevice_yg;
                break;
            case "81":
                res = R.drawable.icon_my_device_wd;
                break;
            case "82":
                res = R.drawable.icon_my_device_sd;
                break;
            case "83":
                res = R.drawable.icon_my_device_jq;
                break;
            case "84":
                res = R.drawable.icon_my_device_v0c;
                break;
            case "85":
                res = R.drawable.icon_my_device_pm25;
                break;
            case "87":
                res = R.drawable.icon_my_device_c02;
                break;
            default:
                res = R.drawable.icon_my_device_mianban;
                break;
        }
        return res;
    }

    /**
     * 获取设备的默认图标
     */
    public static int getDveIcomFor(String modleID) {

        int res = 0;
        // modleID must be non-null for this switch; any unlisted model returns
        // icon_mydevice_default_2.
        switch (modleID) {
            case "020101":
                res = R.drawable.ic_add_device_sos;
                break;
            case "020102":
                res = R.drawable.ic_add_device_mc;
                break;
            case "020103":
                res = R.drawable.ic_add_device_zbyg;
                break;
            case "020104":
                res = R.drawable.ic_add_device_xdhw;
                break;
            case "020105":
                res = R.drawable.ic_add_device_qxhw;
                break;
            case "020106":
                res = R.drawable.ic_add_device_sj;
                break;
            case "020108":
                res = R.drawable.ic_add_device_ygbjq;
                break;
            case "020117":
                res = R.drawable.i_add_device_433rq;
                break;
            case "021107":
                res = R.drawable.ic_add_device_zigbee_rq;
                break;
            case "021108":
                res = R.drawable.ic_add_device_zigbee_yg;
                break;
            case "021117":
                res = R.drawable.i_add_device_433rq;
                break;
            case "021118":
                res = R.drawable.ic_add_device_ygbjq;
                break;
            case "02C301":
            case "02C304":
            case "02C314":
            case "02C334":
                res = R.drawable.icom_my_device_zws_normal;
                break;
            default:
                res = R.drawable.icon_mydevice_default_2;
                break;
        }
        return res;
    }

    /**
     * 设备名称显示
     */
    public static int getStrDevName(String modelID) {
        int res = 0;
        // Returns 0 for any unlisted model, so callers must check for 0 before using the result as
        // a string resource id.
        switch (modelID) {
            case "020101":
                res = R.string.dev_name_sos_wuxian;
                break;
            case "020102":
                res = R.string.dev_name_menci;
                break;
            case "020103":
                res = R.string.dev_name_biguahongwai;
                break;
            case "020104":
                res = R.string.dev_name_433xdhw;
                break;
            case "020105":
                res = R.string.dev_name_qiuXhongwai;
                break;
            case "020106":
                res = R.string.dev_name_shuijin;
                break;
            case "020108":
                res = R.string.dev_name_433_ygbj;
                break;
            case "020117":
                res = R.string.dev_name_433rq;
                break;
            case "021107":
            case "021117":
                res = R.string.dev_name_zigbee_rq;
                break;
            case "021108":
                res = R.string.dev_name_zigbee_yg;
                break;
            case "021118":
                res = R.string.dev_name_zigbee_ygbj;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 红外设备名称显示
     */
    public static String getInfraredDevName(int infraredType) {
        int res = 0;
        // Unlisted types, including 4, fall back to the STB name. The string is resolved through
        // AppHolder, not through a passed Context.
        switch (infraredType) {
            case 1:
                res = R.string.DeviceType_STB;
                break;
            case 2:
                res = R.string.DeviceType_TV;
                break;
            case 3:
                res = R.string.DeviceType_BOX;
                break;
            case 5:
                res = R.string.DeviceType_AC;
                break;
            case 6:
                res = R.string.DeviceType_PRO;
                break;
            case 7:
                res = R.string.DeviceType_PA;
                break;
            case 8:
                res = R.string.DeviceType_FAN;
                break;
            default:
                res = R.string.DeviceType_STB;
                break;
        }

        return AppHolder.getString(res);

    }

    /**
     * 根据模型ID或设备类型返回亮色设备图标及颜色
     *
     * @param typeStr 设备类型
     * @param modleID 模型ID
     * @return {图标, 颜色}
     */
    public static int[] getDevIconForTypeAndModelId_Light(String typeStr, String modleID) {
        // A new two-element array {icon, color} is created on every call, so callers may change
        // it. Model "020109" returns the default pair at once without looking at the type.
        int[] realStatus2 = {R.drawable.icon_mydevice_default_1, R.color.a47A9F4};
        if (!StringUtils.isNoString(modleID)) {
            switch (modleID) {
                case "014015":
                    realStatus2[0] = R.drawable.icon_home_zncz_close;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020101":
                    realStatus2[0] = R.drawable.icon_home_jjan_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020102":
                    realStatus2[0] = R.drawable.icon_home_mc_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020103":
                    realStatus2[0] = R.drawable.icon_home_hytc_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020104":
                case "020105":
                    realStatus2[0] = R.drawable.icon_home_xdhw_2;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020106":
                    realStatus2[0] = R.drawable.icon_home_sqtc_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020107":
                    realStatus2[0] = R.drawable.icon_home_wsbj_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020108":
                    realStatus2[0] = R.drawable.icon_home_ygbjq_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "020109":
                    return realStatus2;
                case "020117":
                case "021117":
                case "022117":
                    realStatus2[0] = R.drawable.icon_home_wifirq_2;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "021118":
                    realStatus2[0] = R.drawable.icon_home_ygbjq_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "023108":
                    realStatus2[0] = R.drawable.icon_home_ygbj_g;
                    realStatus2[1] = R.color.aDC9140;
                    return realStatus2;
                case "02C301":
                case "02C304":
                case "02C314":
                case "02C334":
                    realStatus2[0] = R.drawable.icom_my_device_zws_select;
                    realStatus2[1] = R.color.a47A9F4;
                    return realStatus2;
                default:
                    break;
            }
        }

        // Reached only for an empty or unmatched model id. Every case writes both slots, and the
        // default restores the starting pair.
        switch (typeStr) {
            case "2":
            case "02C301":
            case "02C304":
            case "02C314":
            case "02C334":
                realStatus2[0] = R.drawable.icom_my_device_zws_select;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "8":
            case "60":
                realStatus2[0] = R.drawable.icon_home_remote_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "10":
                realStatus2[0] = R.drawable.icon_my_device_mianban;
                realStatus2[1] = R.color.aBFBFBF;
                break;
            case "20":
                realStatus2[0] = R.drawable.icon_home_adjust_lights_select;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "21":
                realStatus2[0] = R.drawable.icon_home_control_light_select;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "23":
            case "40":
            case "100":
                realStatus2[0] = R.drawable.icon_home_air_select;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "24":
                realStatus2[0] = R.drawable.icon_curtain_home_open;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "25": //电源Control
                realStatus2[0] = R.drawable.icon_power_home_select;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "26": // 燃气Control
                realStatus2[0] = R.drawable.icon_gas_home_select;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "27":
                realStatus2[0] = R.drawable.icon_mine_scene;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "30":
            case "31":
                realStatus2[0] = R.drawable.icon_home_zncz_close;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "41": //红外电视
                realStatus2[0] = R.drawable.icon_home_tv_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "42":
                realStatus2[0] = R.drawable.icon_home_box_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "43": //红外功放
                realStatus2[0] = R.drawable.icon_home_pa_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "44": //红外投影仪
                realStatus2[0] = R.drawable.icon_home_pro_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "45":
            case "105"://音乐
                realStatus2[0] = R.drawable.icon_home_music_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "50":
                realStatus2[0] = R.drawable.icon_home_fan_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "53":
            case "101":
                realStatus2[0] = R.drawable.icon_home_fresh_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "54":
            case "102":
                realStatus2[0] = R.drawable.icon_home_floor_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "55":
                realStatus2[0] = R.drawable.icon_home_stb_close;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "61":
                realStatus2[0] = R.drawable.icon_home_jjan_g;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "62":
            case "63":
                realStatus2[0] = R.drawable.icon_home_mc_g;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "64":
                realStatus2[0] = R.drawable.icon_home_hytc_g;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "65":
                realStatus2[0] = R.drawable.icon_home_wsbj_g;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "66":
                realStatus2[0] = R.drawable.icon_home_sqtc_g;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "67":
                realStatus2[0] = R.drawable.icon_home_ygbj_g;
                realStatus2[1] = R.color.aDC9140;
                break;
            case "81":
                realStatus2[0] = R.drawable.icon_home_wd_1;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "82":
                realStatus2[0] = R.drawable.icon_home_sd_1;
                realStatus2[1] = R.color.a47A9F4;
                break;
            case "83":
                realStatus2[0] = R.drawable.icon_home_jq_1;
                realStatus2[1] = R.color.a22B473;
                break;
            case "84":
                realStatus2[0] = R.drawable.icon_home_voc_1;
                realStatus2[1] = R.color.a22B473;
                break;
            case "85":
                realStatus2[0] = R.drawable.icon_home_pm25_1;
                realStatus2[1] = R.color.a22B473;
                break;
            case "87":
                realStatus2[0] = R.drawable.icon_home_co2_1;
                realStatus2[1] = R.color.a22B473;
                break;
            case "90":
                realStatus2[0] = R.drawable.icon_home_pm25_1;
                realStatus2[1] = R.color.a22B473;
                break;
            default:
                realStatus2[0] = R.drawable.icon_mydevice_default_1;
                realStatus2[1] = R.color.a47A9F4;
                break;
        }
        return realStatus2;
    }

    /**
     * 设备转换设备信息
     *
     * @param object
     * @return
     */
    public static ObjDevice getObjDevForEndDev(ObjEndpoint object) {
        // Endpoints become ObjDevice with 3 in the argument after the status string. The
        // converters below pass 2 for sub devices and 1 or 4 for network devices, so that argument
        // records where the record came from.
        ObjDevice device = new ObjDevice(object.getUserName(), object.getFid(), object.getDevid(), object.getName(), object.getDevtype(), object.getAreaname(), object.getAreaid(), object.getRealdev(), object.getIs_collection(), object.getCategoryType(), object.getCollection_position(), object.getArea_position(), object.getCategory_position(), object.getValue(), object.getRoomid(), object.getStatus(), object.getDeviceSts(), 3, object.getKey(), object.getKeytype(), ""
                , object.getCtrlDevType(), object.getRemoteid(), object.getMac(), "", "");
        return device;
    }

    public static ObjDevice getObjDevForSubDev(ObjSubDevice object) {
        // A sub device's status string is taken from its expand field, and its model id goes where
        // the endpoint form puts an empty string.
        ObjDevice device = new ObjDevice(object.getUserName(), object.getFid(), object.getDevid(), object.getName(), object.getDevtype(), object.getAreaname(), object.getAreaid(), object.getRealdev(), object.getIs_collection(), object.getCategoryType(), object.getCollection_position(), object.getArea_position(), object.getCategory_position(), object.getValue(), object.getRoomid(), object.getStatus(), object.getExpand(), 2, "", 0, object.getModelid(), "", ""
                , object.getMac(), "", "");
        return device;
    }

    public static ObjDevice getObjDevForNetDev(ObjNetDevice object) {
        ObjDevice device;
        // Network devices have no parent, so fid is empty. Model "02C304" uses 4 in the source
        // argument and every other model uses 1, and both carry the lock MAC and PIN.
        if (object.getModelid() != null && object.getModelid().equals("02C304")) {
            device = new ObjDevice(object.getUserName(), "", object.getDevid(), object.getName(), object.getDevtype(), object.getAreaname(), object.getAreaid(), object.getRealdev(), object.getIs_collection(), object.getCategoryType(), object.getCollection_position(), object.getArea_position(), object.getCategory_position(), object.getValue(), object.getRoomid(), object.getStatus(), object.getExpand(), 4, "", 0, object.getModelid(), "", "", object.getMac(), object.getLockMac(), object.getLockPin());
        } else {
            device = new ObjDevice(object.getUserName(), "", object.getDevid(), object.getName(), object.getDevtype(), object.getAreaname(), object.getAreaid(), object.getRealdev(), object.getIs_collection(), object.getCategoryType(), object.getCollection_position(), object.getArea_position(), object.getCategory_position(), object.getValue(), object.getRoomid(), object.getStatus(), object.getExpand(), 1
                    , "", 0, object.getModelid(), "", "", object.getMac(), object.getLockMac(), object.getLockPin());
        }
        return device;
    }

    public static MyObjDev getMyObjDev(ObjDevice device) {
        // Types 81 to 90 are put in group 2, devices whose getDeviceTypeNum() is 4 in group 3, and
        // everything else in group 1. The type range is checked first, so a type-86 device goes in
        // group 2 whatever its type number.
        int devType = -1;
        try {
            devType = device.getDevtype();
        } catch (Exception ex) {
        }
        int classifyBelong = 1;
        if (devType >= 81 && devType <= 90) {
            classifyBelong = 2;
        } else if (device.getDeviceTypeNum() == 4) {
            classifyBelong = 3;
        }

        MyObjDev myObjDev = new MyObjDev(device, classifyBelong);

        return myObjDev;
    }

    public static DeviceObjEntity getSubDevForLockNet(ObjNetDevice object, String mac, String userOperId) {
        // Colons are removed from the MAC address, so "AA:BB:CC" becomes "AABBCC". A null MAC is
        // passed through as null.
        if (mac != null) {
            mac = mac.replace(":", "");
        }
        DeviceObjEntity deviceObjEntity = new DeviceObjEntity();
        deviceObjEntity.setAddr(object.getAddr());
        deviceObjEntity.setArea_position(object.getArea_position());
        deviceObjEntity.setAreaid(object.getAreaid());
        deviceObjEntity.setAreaname(object.getAreaname());
        deviceObjEntity.setCategory_position(object.getCategory_position());
        deviceObjEntity.setCategoryType(object.getCategoryType());
        // Fixed fields: no channel, offline 0 and realdev "0". The caller's userOperId is stored
        // as the uuid, while the record's own useroperid goes into useroperid.
        deviceObjEntity.setChannel(null);
        deviceObjEntity.setChs(object.getCh());
        deviceObjEntity.setCollection_position(object.getCollection_position());
        deviceObjEntity.setComm(object.getComm());
        deviceObjEntity.setDevid(object.getDevid());
        deviceObjEntity.setDevtype(object.getDevtype());
        deviceObjEntity.setIs_collection(object.getIs_collection());
        deviceObjEntity.setMac(mac);
        deviceObjEntity.setModelid(object.getModelid());
        deviceObjEntity.setName(object.getName());
        deviceObjEntity.setOffline(0);
        deviceObjEntity.setRealdev("0");
        deviceObjEntity.setUseroperid(object.getUseroperid());
        deviceObjEntity.setUuid(userOperId);
        deviceObjEntity.setValue(object.getValue());
        return deviceObjEntity;
    }

    public static List<UserDevInfoEntity> getUserDevInfoEntity(Context context) {
        List<ObjNetDevice> all = SQLiteHelpers.getNetDeviceListAll(context);
        List<UserDevInfoEntity> userDevInfoEntityList = new ArrayList<>();
        // Each locally stored network device is wrapped with an empty endpoint entity, an empty
        // sub-device list and an empty IP string; sub devices are not loaded here.
        for (int i = 0; i < all.size(); i++) {
            UserDevInfoEntity entity = new UserDevInfoEntity();
            entity.setDev(getNetDevObjEntityForDB(all.get(i)));
            entity.setEndpointlist(new EndPointObjEntity());
            entity.setIpAddr("");
            entity.setSubdev(new ArrayList<DeviceObjEntity>());
            userDevInfoEntityList.add(entity);
        }
        return userDevInfoEntityList;
    }

    private static NetDevObjEntity getNetDevObjEntityForDB(ObjNetDevice object) {
        NetDevObjEntity netDevObjEntity = new NetDevObjEntity();
        // A null row gives an empty entity rather than null, so the caller can always call setDev
        // with the result.
        if (object == null) {
            return netDevObjEntity;
        }
        netDevObjEntity.setDevid(object.getDevid());
        netDevObjEntity.setName(object.getName());
        netDevObjEntity.setMac(object.getMac());
        netDevObjEntity.setUuid(object.getUuid());
        netDevObjEntity.setDevtype(object.getDevtype());
        netDevObjEntity.setValue(object.getValue());
        netDevObjEntity.setRoom_uid(object.getRoomid());
        netDevObjEntity.setImsi(object.getImsi());
        netDevObjEntity.setRealdev(object.getRealdev());
        netDevObjEntity.setNetwork_type(object.getNetwork_type());
        netDevObjEntity.setInstall_status(object.getInstall_status());
        netDevObjEntity.setDsk(object.getDsk());
        netDevObjEntity.setModelid(object.getModelid());
        netDevObjEntity.setAddr(object.getAddr());
        netDevObjEntity.setAreaid(object.getAreaid());
        netDevObjEntity.setComm(object.getComm());
        netDevObjEntity.setIs_auth(object.getIs_auth());
        netDevObjEntity.setCloudhost(object.getCloudhost());
        return netDevObjEntity;
    }

    /**
     * Returns null when the device may be deleted and otherwise returns a message. The empty-id
     * and endpoint-id checks come before any automation is scanned, and listAuto must be non-null.
     */
    public static String canDeleteDev(Context context, String devId, long roomId, List<AutomationEntity> listAuto) {
        LogUtils.d("判断这个设备是否可以删除", "devId==" + devId + "==roomId==" + roomId + "==listAuto==" + listAuto);
        if (StringUtils.isNoString(devId)) {
            return "设备ID不能为空";
        }
        // An id containing both "-" and "_" is treated as an endpoint and refused before the
        // automation scan.
        if (devId.contains("-") && devId.contains("_")) {
            return "端点设备不能删除";
        }
        // Checks each automation's conditions first and then its results, and returns on the first
        // hit. The match is a substring test, so devId "ab" also matches a condition on "ab_1".
        // Each automation's condition and result lists must be non-null.
        for (int i = 0; i < listAuto.size(); i++) {
            List<ConditionsEntity> objCondition = listAuto.get(i).getConditions();
            List<ResultsEntity> objResult = listAuto.get(i).getResultsEntity();
            String name = listAuto.get(i).getName();
            for (int j = 0; j < objCondition.size(); j++) {
                String objAutoConId = objCondition.get(j).getDevid();
                if (objAutoConId.contains(devId)) {
                    LogUtils.d("判断这个设备是否可以删除", "objAutoConId==" + objAutoConId + "==name==" + objCondition.get(j).getName());
                    return "自动化[" + name + "]条件中含有该设备,请先删除自动化!";
                }
            }
            for (int j = 0; j < objResult.size(); j++) {
                String objAutoResId = objResult.get(j).getDevid();
                if (objAutoResId.contains(devId)) {
                    LogUtils.d("判断这个设备是否可以删除", "objAutoResId==" + objAutoResId + "==name==" + objResult.get(j).getName());
                    return "自动化[" + name + "]结果中含有该设备,请先删除自动化!";
                }
            }
        }
        return null;
    }


}
