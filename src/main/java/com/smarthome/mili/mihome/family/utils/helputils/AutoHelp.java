/*
 * Converts scenes, schedules, delays and devices into the ConditionsEntity and ResultsEntity
 * objects of a linkage task, each with a composed device id, an encoded value and fixed compare,
 * link and type codes. Device results go through setResultsEntityValue, which switches on the
 * device type to pick the control payload and falls back to defaults when the value cannot be
 * parsed. intConditionDevid and intResultDevid rebuild devid on lists read back later, and they
 * rely on the id each builder stored. The AT codes written here are the same ones those restore
 * loops branch on, so builders and restorers must change together.
 */
package com.smarthome.mili.mihome.family.utils.helputils;

import android.content.Context;
import android.text.TextUtils;

import com.pritatec.milink.https.entity.ConditionsEntity;
import com.pritatec.milink.https.entity.ResultsEntity;
import com.pritatec.milink.thing.entities.AirCtrlArgs;
import com.pritatec.milink.thing.entities.BgmCtrlArgs;
import com.pritatec.milink.thing.entities.FloorHeatingArgs;
import com.pritatec.milink.thing.entities.FreshAirArgs;
import com.pritatec.milink.thing.entities.LinkTaskTriggerObj;
import com.pritatec.milink.thing.enums.ClassId;
import com.pritatec.milink.thing.enums.CompareType;
import com.pritatec.milink.thing.enums.DelayUnit;
import com.pritatec.milink.thing.enums.TypeDef;
import com.pritatec.milink.thing.helper.ElecStatus;
import com.pritatec.milink.thing.helper.EndpointHelper;
import com.pritatec.milink.thing.helper.HexValue;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.smarthome.mili.mihome.R;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.db.SQLiteHelpers;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.List;

/**
 * 智能帮助类
 */
public class AutoHelp {

    public static final int CAT1 = 1;
    public static final int CAT2 = 2;
    public static final int CAT3 = 3;
    public static final int CAT4 = 4;
    public static final int CAT5 = 5;
    public static final int CAT6 = 6;
    /**
     * Key type passed to HexValue when a scene index is encoded as a condition value in
     * toConditionsEntity(ObjScene).
     */
    public static final int KT4 = 4;

    /**
     * These codes are written into conditionType or resultType, and intConditionDevid and
     * intResultDevid compare against them, so changing a value stops entities saved with the old
     * code from being restored.
     */
    public static final int AT1 = 14;//定时条件
    public static final int AT2 = 6;//设备数值条件
    public static final int AT3 = 2;
    public static final int AT4 = 10;//情景模式
    public static final int AT5 = 50;
    public static final int AT6 = 13;//延时

    /**
     * The codes run from 1001 to 1007 with no repeats, so each can be told apart from the others.
     */
    public static final int AutoTimingActivityCode = 1001;
    public static final int AddAutoConditionActivityCode1 = 1002;
    public static final int AddAutoConditionActivityCode2 = 1003;
    public static final int AddAutoActivityCode1 = 1004;
    public static final int AddAutoActivityCode2 = 1005;
    public static final int AddAutoActivityCode3 = 1006;
    public static final int AdapterAutoConditionCode = 1007;

    /**
     * 转化为服务器能识别的任务触发对象，即完成一次场景联动需要触发的对象
     */
    public static LinkTaskTriggerObj toLinkTaskTriggerObj(ObjScene scene) {
        // The trigger id is built from the scene index alone, and the logic compares it for
        // equality with that same index as text. For example, index 3 gives createId(Scene, "3")
        // compared Equal to "3".
        String devId = EndpointHelper.createId(ClassId.Scene, String.valueOf(scene.getSceneindex()));

        LinkTaskTriggerObj linkTaskTriggerObj = new LinkTaskTriggerObj();
        linkTaskTriggerObj.setLogic(devId, CompareType.Equal, String.valueOf(scene.getSceneindex()));
        return linkTaskTriggerObj;
    }

    /**
     * 将情景模式包装成条件
     *
     * @param scene
     * @return
     */
    public static ConditionsEntity toConditionsEntity(ObjScene scene) {
        ConditionsEntity conditionsEntity = new ConditionsEntity();
        String devId = EndpointHelper.createId(ClassId.Scene, String.valueOf(scene.getSceneindex()));
        // id holds the database scene id, while devid and key hold the index-based id.
        // intConditionDevid parses id back as an integer to look the scene up again, so id must
        // stay numeric.
        conditionsEntity.setId(scene.getSceneid() + "");
        conditionsEntity.setDevid(devId);
        conditionsEntity.setName(scene.getName());
        conditionsEntity.setKey(devId);
        // The value is the scene index encoded with key type KT4. The result form in
        // toResultsEntity(ObjScene) uses toHexValue with width 2 instead.
        conditionsEntity.setValue(HexValue.toHexValueByKeyType(String.valueOf(scene.getSceneindex()), KT4));
        conditionsEntity.setCompareAction(1);//==
        conditionsEntity.setConditionLink(1);//and
        conditionsEntity.setConditionType(AT4);//情景模型
        return conditionsEntity;
    }

    /**
     * 将定时作为条件
     *
     * @param condition_index
     * @param condition_id
     */
    public static ConditionsEntity toConditionsEntity(String value, int index, String name, int condition_index, long condition_id) {
        ConditionsEntity conditionsEntity = new ConditionsEntity();
        // The id joins the Schedule class, the LinkTask class value and the caller's index. For
        // AT1, intConditionDevid restores devid by copying id, so id and devid must be the same
        // string.
        String devId = EndpointHelper.createId(ClassId.Schedule, String.valueOf(ClassId.LinkTask.value()), String.valueOf(index));
        // condition_id and condition_index are stored only on schedule conditions built here; the
        // other builders leave them unset.
        conditionsEntity.setCondition_id(condition_id);
        conditionsEntity.setId(devId);
        conditionsEntity.setDevid(devId);
        conditionsEntity.setName(name);
        conditionsEntity.setValue(value);
        conditionsEntity.setKey(devId);
        conditionsEntity.setCondition_index(condition_index);
        conditionsEntity.setCompareAction(1);//==
        conditionsEntity.setConditionLink(1);
        conditionsEntity.setConditionType(AT1);//定时
        return conditionsEntity;
    }


    /**
     * 将环绘设备包装成conditions设备！
     *
     * @param objDevice
     * @param value
     * @return
     */
    public static ConditionsEntity toConditionsEntityHJ(ObjDevice objDevice, String value) {
        ConditionsEntity conditionsEntity = new ConditionsEntity();
        conditionsEntity.setId(objDevice.getDevid());
        conditionsEntity.setDevid(objDevice.getDevid());
        // key is the numeric device type as text, not a key name.
        conditionsEntity.setKey(objDevice.getDevtype() + "");
        conditionsEntity.setName(objDevice.getName());
        // The raw value is hex-encoded by the device's own key type and then upper-cased, so later
        // string comparisons see one letter case.
        conditionsEntity.setValue(HexValue.toHexValueByKeyType(value, objDevice.getKeyType()).toUpperCase());
        // Starts with compare action 4. conditionsSetValueHJ replaces both the compare action and
        // the value when the user edits the threshold.
        conditionsEntity.setCompareAction(4);
        conditionsEntity.setConditionLink(1);
        conditionsEntity.setConditionType(AT2);//数值条件
        return conditionsEntity;
    }

    /**
     * Mutates and returns the same entity and leaves id, devid, name and type as they were.
     */
    public static ConditionsEntity conditionsSetValueHJ(ConditionsEntity conditionsEntity, int compareAction, String value, int keyType) {
        // For key type 81 a numeric value is cut to its low 16 bits before encoding, so a negative
        // number becomes its 16-bit two's-complement form. For example, -500 & 0xffff gives 65036.
        if (keyType == 81) {
            try {
                int number = Integer.parseInt(value);
                number = number & 0xffff;
                value = String.valueOf(number);
            } catch (Exception e) {
            }
        }
        conditionsEntity.setValue(HexValue.toHexValueByKeyType(value, keyType).toUpperCase());
        conditionsEntity.setCompareAction(compareAction);
        return conditionsEntity;
    }

    /**
     * 将安防设备包装成conditions设备！
     *
     * @param objDevice
     * @param value
     * @return
     */
    public static ConditionsEntity toConditionsEntityAF(ObjDevice objDevice, String value) {
        ConditionsEntity conditionsEntity = new ConditionsEntity();
        // formt is the third part of the composed id. conditionsSetValueAF takes it as a
        // parameter, so an edited condition can carry a different suffix.
        String formt = "20";
        String devid = objDevice.getDevid();
        // deviceTypeNum 1 selects NetDevice, 3 selects Endpoint, and anything else selects Device.
        // conditionsSetValueAF also maps net_type 4 to NetDevice, while this builder maps only 1.
        if (objDevice.getDeviceTypeNum() == 1) {
            devid = EndpointHelper.createId(ClassId.NetDevice, devid, formt);
        } else if (objDevice.getDeviceTypeNum() == 3) {
            devid = EndpointHelper.createId(ClassId.Endpoint, devid, formt);
        } else {
            devid = EndpointHelper.createId(ClassId.Device, devid, formt);
        }
        conditionsEntity.setId(devid);
        conditionsEntity.setDevid(devid);
        conditionsEntity.setName(objDevice.getName());
        // Unlike toConditionsEntityHJ, the value is stored as given, with no hex encoding.
        conditionsEntity.setValue(value);
        conditionsEntity.setCompareAction(1);
        conditionsEntity.setConditionLink(1);
        conditionsEntity.setConditionType(AT2);//数值条件
        conditionsEntity.setKey(objDevice.getDevtype() + "");
        return conditionsEntity;
    }

    /**
     * Rebuilds id and devid from the given devid, net_type and formt and replaces the value. Name,
     * compare action, link and condition type are left untouched.
     */
    public static ConditionsEntity conditionsSetValueAF(ConditionsEntity conditionsEntity, String formt, String value, String devid, int net_type) {
        ClassId type = ClassId.Device;
        if (net_type == 3) {
            type = ClassId.Endpoint;
        } else if (net_type == 1 || net_type == 4) {
            type = ClassId.NetDevice;
        }
        devid = EndpointHelper.createId(type, devid, formt);
        conditionsEntity.setId(devid);
        conditionsEntity.setDevid(devid);
        conditionsEntity.setValue(value);
        return conditionsEntity;
    }

    public static ConditionsEntity toConditionsEntityLock(Context context, ObjDevice objDevice, String value, int compare_action) {
        ConditionsEntity conditionsEntity = new ConditionsEntity();
        // The lock is looked up by the device's mac in the local sub-device table.
        ObjSubDevice lock = SQLiteHelpers.getSubDeviceOneForMac(context, objDevice.getMac());
        String devid = "";
        String name = "";
        // When no sub-device matches the mac, id, devid and name stay empty strings while value,
        // compare action and key are still filled.
        if (lock != null) {
            // The same "1011" suffix is used in the id and as the key below, so the two must
            // change together.
            devid = EndpointHelper.createId(ClassId.Device, lock.getDevid(), "1011");
            name = lock.getName();
        }
        conditionsEntity.setId(devid);
        conditionsEntity.setDevid(devid);
        conditionsEntity.setName(name);
        conditionsEntity.setValue(value);
        conditionsEntity.setCompareAction(compare_action);
        conditionsEntity.setConditionLink(1);
        conditionsEntity.setConditionType(AT2);//数值条件
        conditionsEntity.setKey("1011");
        return conditionsEntity;
    }

    /**
     * 将情景模式包装成结果
     *
     * @param scene
     * @return
     */
    public static ResultsEntity toResultsEntity(ObjScene scene) {
        ResultsEntity resultsEntity = new ResultsEntity();
        String devId = EndpointHelper.createId(ClassId.Scene, String.valueOf(scene.getSceneindex()));
        // Same split as the scene condition: id is the database scene id, which intResultDevid
        // parses back, and devid is built from the scene index.
        resultsEntity.setId(scene.getSceneid() + "");
        resultsEntity.setDevid(devId);
        resultsEntity.setName(scene.getName());
        resultsEntity.setExpand_index(TypeDef.DATA.value());
        resultsEntity.setValue(HexValue.toHexValue(scene.getSceneindex(), 2));
        resultsEntity.setResultType(AT4);//情景模式
        return resultsEntity;
    }

    /**
     * 将延时作为结果
     */
    public static ResultsEntity toResultsEntity(String value) {
        ResultsEntity resultsEntity = new ResultsEntity();
        // The delay id embeds the seconds unit and the delay value. value is stored again on its
        // own, and intResultDevid rebuilds devid by copying id.
        String devId = EndpointHelper.createId(ClassId.Delay, DelayUnit.SECOND.value(), value);
        resultsEntity.setId(devId);
        resultsEntity.setDevid(devId);
        resultsEntity.setExpand_index(TypeDef.DATA.value());
        resultsEntity.setValue(value);
        resultsEntity.setResultType(AT6);//延时
        return resultsEntity;
    }

    /**
     * Takes the payload from the device's current value. For a device type setResultsEntityValue
     * does not handle, it shows a hint and the entity is returned with no control payload.
     */
    public static ResultsEntity toResultsEntity(Context context, ObjDevice objDevice) {
        ResultsEntity resultsEntity = new ResultsEntity();
        resultsEntity.setId(objDevice.getDevid());
        resultsEntity.setDevid(objDevice.getDevid());
        resultsEntity.setName(objDevice.getName());
        resultsEntity.setKey(objDevice.getKey());
        resultsEntity.setResultType(AT2);
        setResultsEntityValue(context, resultsEntity, objDevice, objDevice.getValue());
        return resultsEntity;
    }

    /**
     * 设置结果实体的值
     *
     * @param resultsEntity
     * @param objDevice
     * @param value
     */
    public static void setResultsEntityValue(Context context, ResultsEntity resultsEntity, ObjDevice objDevice, String value) {
        // Chooses the control payload by device type. Each branch parses value into its own
        // argument object and falls back to an "off" or zero default when parsing fails, so a bad
        // value never leaves a handled type without a payload.
        int devType = objDevice.getDevtype();
        switch (devType) {
            case 8:
            case 50:
            case 60:
            case 41:
            case 42:
            case 43:
            case 44:
            case 55:
                // Stays 0 if parsing fails before any assignment, so a bad value still sends index
                // 0.
                int index = 0;
                try {
                    // When ctrlDevType is "1" and the stored endpoint has no value, the given
                    // value is ignored and a fixed index is used: 2 for type 41, 1 for the other
                    // types in this group.
                    if ("1".equals(objDevice.getCtrlDevType())) {
                        ObjEndpoint objEndpoint = SQLiteHelpers.getEndpointOne(context, objDevice.getDevid());
                        if (objEndpoint == null || TextUtils.isEmpty(objEndpoint.getValue())) {
                            if (devType == 41) {
                                index = 2;
                            } else {
                                index = 1;
                            }
                        } else {
                            index = Integer.parseInt(value);
                        }
                    } else {
                        index = Integer.parseInt(value);
                    }
                } catch (Exception e) {
                }
                // A negative parsed index sets no infrared control at all.
                if (index >= 0) {
                    resultsEntity.infraredCtrl(index);
                }
                break;
            case 21:
                ElecStatus ctrl1 = null;
                try {
                    // A null parse result is replaced with the parse of "0". An exception sends
                    // brightness 0, so the light is always given a value.
                    ctrl1 = ElecStatus.parse(value);
                    if (ctrl1 == null) {
                        ctrl1 = ElecStatus.parse("0");
                    }
                    resultsEntity.lightCtrl(ctrl1.getValue());
                } catch (Exception e) {
                    resultsEntity.lightCtrl(0);
                }
                break;
            case 31:
                try {
                    // A value with "|" is read through SocketStatus. Otherwise any '1' character
                    // means on, so "10" turns on and "0" turns off. A null value throws, and the
                    // catch turns it off.
                    if (value.contains("|")) {
                        SocketStatus resetControl = new SocketStatus();
                        resetControl.setStatus(value);
                        resultsEntity.switchCtrl(resetControl.isTurnOn());
                    } else {
                        if (value.contains("1")) {
                            resultsEntity.switchCtrl(true);
                        } else {
                            resultsEntity.switchCtrl(false);
                        }
                    }
                } catch (Exception e) {
                    resultsEntity.switchCtrl(false);
                }
                break;
            case 20:
            case 25:
            case 26:
            case 30:
                ElecStatus ctrl2 = null;
                try {
                    // Same fallback chain as type 21, but only the on or off state is sent, not
                    // the level.
                    ctrl2 = ElecStatus.parse(value);
                    if (ctrl2 == null) {
                        ctrl2 = ElecStatus.parse("0");
                    }
                    resultsEntity.switchCtrl(ctrl2.isTurnOn());
                } catch (Exception e) {
                    resultsEntity.switchCtrl(false);
                }
                break;
            case 24://窗帘控制
                try {
                    ElecStatus ctrl3 = ElecStatus.parse(value);
                    if (ctrl3 == null) {
                        ctrl3 = ElecStatus.parse("0");
                    }
                    // A negative level skips the curtain control. An exception sends 0.
                    int level = ctrl3.getValue();
                    if (level >= 0) {
                        resultsEntity.curtainCtrl(level);
                    }
                } catch (Exception e) {
                    resultsEntity.curtainCtrl(0);
                }
                break;
            case 45:
            case 105:
                BgmCtrlArgs bgmCtrlArgs = null;
                try {
                    // This overload parses the value as hex, while the EventSceneAction overload
                    // uses BgmCtrlArgs.parse. On failure a turned-off default is sent.
                    bgmCtrlArgs = BgmCtrlArgs.parseHex(value);
                } catch (Exception e) {
                    bgmCtrlArgs = new BgmCtrlArgs();
                    bgmCtrlArgs.turnOff();
                }
                resultsEntity.bgmCtrl(bgmCtrlArgs);
                break;
            case 40:
            case 100:
                AirCtrlArgs airCtrlArgs = null;
                try {
                    airCtrlArgs = AirCtrlArgs.parse(value);
                } catch (Exception e) {
                }
                // A null or failed parse gives an off unit at 25 degrees with mode, volume and
                // direction 0.
                if (airCtrlArgs == null) {
                    airCtrlArgs = new AirCtrlArgs(false);
                    airCtrlArgs.setTurnOn(false);
                    airCtrlArgs.setTemperature(25);
                    airCtrlArgs.setMode(0);
                    airCtrlArgs.setVolume(0);
                    airCtrlArgs.setDirection(0);
                }
                // This applies only when ctrlDevType is "1" and the device type is 40, not 100.
                // Modes 0, 3 and 4 become 1, and direction 0 becomes 0x81. This also runs on the
                // default above, which then leaves with mode 1 and direction 0x81.
                if ("1".equals(objDevice.getCtrlDevType())) {
                    if (objDevice.getDevtype() == 40) {
                        int mode = airCtrlArgs.getMode();
                        if (mode == 0 || mode == 3 || mode == 4) {
                            airCtrlArgs.setMode(1);
                        }
                        if (airCtrlArgs.getDirection() == 0) {
                            airCtrlArgs.setDirection(0x81);
                        }
                    }
                }
                resultsEntity.airCtrl(airCtrlArgs);
                break;
            case 53:
            case 101:
                FreshAirArgs freshAirArgs = null;
                try {
                    freshAirArgs = FreshAirArgs.parse(value);
                } catch (Exception e) {
                }
                // A null or failed parse sends a default built with false.
                if (freshAirArgs == null) freshAirArgs = new FreshAirArgs(false);
                resultsEntity.freshAirCtrl(freshAirArgs);
                break;

            case 54:
            case 102:
                FloorHeatingArgs floorHeatingArgs = null;
                try {
                    floorHeatingArgs = FloorHeatingArgs.parse(value);
                } catch (Exception e) {
                }
                // Same fallback as the fresh-air branch: a default built with false.
                if (floorHeatingArgs == null) floorHeatingArgs = new FloorHeatingArgs(false);
                resultsEntity.floorHeatingCtrl(floorHeatingArgs);
                break;
            default:
                //设备处没有设置的默认处理，也不再默认添加到情景
                ToastUtils.showHintInContentShort(context, context.getResources().getString(R.string.autoHintNoDev));
                break;
        }
    }

    /**
     * Prefers the control objects already parsed on sceneAction.getCtrl() and parses the raw value
     * only when one is missing. getCtrl() is dereferenced without a check, so it must not be null.
     */
    public static void setResultsEntityValue(Context context, ResultsEntity resultsEntity, EventSceneAction sceneAction) {
        int devType = sceneAction.getDevType();
        String value = sceneAction.getValue();
        // The ElecStatus is resolved once before the switch, falling back to a parse of value and
        // then of "0". Only types 21 and 24 use it.
        ElecStatus elecStatus = sceneAction.getCtrl().getmElec();
        if (elecStatus == null) {
            elecStatus = ElecStatus.parse(value);
        }
        if (elecStatus == null) {
            elecStatus = ElecStatus.parse("0");
        }
        switch (devType) {
            case 8:
            case 50:
            case 60:
            case 41:
            case 42:
            case 43:
            case 44:
            case 55:
                int index = 0;
                try {
                    // Unlike the device overload, there is no ctrlDevType or endpoint lookup: the
                    // index comes from value, and stays 0 if that value is not an integer.
                    index = Integer.parseInt(value);
                } catch (Exception e) {
                }
                if (index >= 0) {
                    resultsEntity.infraredCtrl(index);
                }
                break;
            case 21:
                resultsEntity.lightCtrl(elecStatus.getValue());
                break;
            case 30:
            case 31:
                // Types 30 and 31 take their state from the action's control flag, not from
                // parsing value as the device overload does.
                resultsEntity.switchCtrl(sceneAction.getCtrl().isOn());
                break;
            case 20:
            case 25:
            case 26:
                resultsEntity.switchCtrl(sceneAction.getCtrl().isOn());
                break;
            case 24://窗帘控制
                int level = elecStatus.getValue();
                if (level >= 0) {
                    resultsEntity.curtainCtrl(level);
                }
                break;
            case 45:
            case 105:
                BgmCtrlArgs bgmCtrlArgs = sceneAction.getCtrl().getBgm();
                if (bgmCtrlArgs == null) {
                    try {
                        // The fallback uses parse, not parseHex, so the stored value here is read
                        // differently from the device overload.
                        bgmCtrlArgs = BgmCtrlArgs.parse(value);
                    } catch (Exception e) {
                        bgmCtrlArgs = new BgmCtrlArgs();
                        bgmCtrlArgs.turnOff();
                    }
                }
                resultsEntity.bgmCtrl(bgmCtrlArgs);
                break;
            case 40:
            case 100:
                AirCtrlArgs airCtrlArgs = sceneAction.getCtrl().getAir();
                if (airCtrlArgs == null) {
                    // This parse is not wrapped in a try. The ctrlDevType mode and direction
                    // changes of the device overload are not applied here.
                    airCtrlArgs = AirCtrlArgs.parse(value);
                }
                if (airCtrlArgs == null) {
                    airCtrlArgs = new AirCtrlArgs(false);
                    airCtrlArgs.setTurnOn(false);
                    airCtrlArgs.setTemperature(25);
                    airCtrlArgs.setMode(0);
                    airCtrlArgs.setVolume(0);
                    airCtrlArgs.setDirection(0);
                }
                resultsEntity.airCtrl(airCtrlArgs);
                break;
            case 53:
            case 101:
                // Fresh-air and floor-heating settings come only from the action's control. value
                // is never parsed for them.
                FreshAirArgs freshAirArgs = sceneAction.getCtrl().getFresh();
                if (freshAirArgs == null) freshAirArgs = new FreshAirArgs(false);
                resultsEntity.freshAirCtrl(freshAirArgs);
                break;
            case 54:
            case 102:
                FloorHeatingArgs floorHeatingArgs = sceneAction.getCtrl().getFloor();

                if (floorHeatingArgs == null) floorHeatingArgs = new FloorHeatingArgs(false);
                resultsEntity.floorHeatingCtrl(floorHeatingArgs);
                break;
            default:
                //设备处没有设置的默认处理，也不再默认添加到情景
                ToastUtils.showHintInContentShort(context, context.getResources().getString(R.string.autoHintNoDev));
                break;
        }
    }

    /**
     * 将情景模式的条件中的devid丢信息还原
     */
    public static void intConditionDevid(Context context, long roomid, List<ConditionsEntity> conditionsEntityList) {
        // Updates the list in place. Entries whose type is not AT1, AT4 or AT2 are left unchanged.
        for (int i = 0; i < conditionsEntityList.size(); i++) {
            ConditionsEntity condition = conditionsEntityList.get(i);
            int type = condition.getConditionType();
            // Schedule and device conditions were built with id equal to devid, so copying id
            // restores devid.
            if (type == AT1) {//定时处理
                condition.setDevid(condition.getId());
            } else if (type == AT4) {//场景
                try {
                    // id is parsed as the database scene id and looked up in the room, and devid
                    // is rebuilt from that scene's index. A non-numeric id, or a scene missing
                    // from the room, throws, and the catch leaves devid as it was.
                    int sceneindex = SQLiteHelpers.getSceneForRoomIdAndId(context, roomid, Integer.parseInt(condition.getId())).getSceneindex();
                    condition.setDevid(EndpointHelper.createId(ClassId.Scene, String.valueOf(sceneindex)));
                } catch (Exception e) {
                }
            } else if (type == AT2) {//设备数值条件
                condition.setDevid(condition.getId());
            }
        }
    }

    /**
     * 将情景模式的结果中的devid丢信息还原
     */
    public static void intResultDevid(Context context, long roomid, List<ResultsEntity> resultsEntityList) {
        // Same in-place restore for results, keyed by resultType.
        for (int i = 0; i < resultsEntityList.size(); i++) {
            ResultsEntity result = resultsEntityList.get(i);
            int type = result.getResultType();
            if (type == AT6) {//延时
                result.setDevid(result.getId());
            } else if (type == AT4) {//场景
                try {
                    // As in intConditionDevid, a failed parse or a missing scene leaves this
                    // entry's devid unchanged.
                    int sceneindex = SQLiteHelpers.getSceneForRoomIdAndId(context, roomid, Integer.parseInt(result.getId())).getSceneindex();
                    result.setDevid(EndpointHelper.createId(ClassId.Scene, String.valueOf(sceneindex)));
                } catch (Exception e) {
                }
            } else if (type == AT2) {//设备结果
                result.setDevid(result.getId());
            }
        }
    }

    /**
     * 按设备类型取条件的默认提示文字和默认值
     */
    public static String[] getDefaulValue(ConditionsEntity conditionsEntity, ObjDevice objDevice, Context context) {
        // Returns {hint text, default value}. Device types not listed keep the "not set" hint and
        // the device's current value.
        String[] datas = new String[2];
        int devType = objDevice.getDevtype();
        String name = context.getResources().getString(R.string.noSet);
        String baseHint1 = context.getResources().getString(R.string.exceed);
        String baseHint2 = context.getResources().getString(R.string.trigger);
        String baseHint3 = context.getResources().getString(R.string.type3);
        String value = objDevice.getValue();
        switch (devType) {
            case 83:
                // The hint is built as the exceed text, then the threshold text, then the trigger
                // text.
                name = baseHint1 + context.getResources().getString(R.string.security_0_08) + baseHint2;
                value = "80";
                break;
            case 84:
                name = baseHint1 + baseHint3 + baseHint2;
                value = "2";
                break;
            case 61:
                // The alarm-style types in this run all default to "01"; only the hint text
                // differs.
                name = context.getResources().getString(R.string.alram_hint_jjqz);
                value = "01";
                break;
            case 62:
            case 63:
                name = context.getResources().getString(R.string.alram_hint_mcdk);
                value = "01";
                break;
            case 64:
                name = context.getResources().getString(R.string.alram_hint_rqjb);
                value = "01";
                break;
            case 65:
                name = context.getResources().getString(R.string.alram_hint_mqxl);
                value = "01";
                break;
            case 66:
                name = context.getResources().getString(R.string.alram_hint_lsbj);
                value = "01";
                break;
            case 67:
                name = context.getResources().getString(R.string.alram_hint_hzbj);
                value = "01";
                break;
            case 81:
                // The default "2500" goes with a hint showing 25℃, and it is passed through as
                // text without conversion.
                name = context.getResources().getString(R.string.autoHintDY) + "25℃" + baseHint2;
                value = "2500";
                break;
            case 82:
                name = context.getResources().getString(R.string.autoHintDY) + "50%" + baseHint2;
                value = "50";
                break;
            case 85:
            case 90:
                // Types 85 and 90 share one hint and the default "75".
                name = baseHint1 + context.getResources().getString(R.string.security_75) + baseHint2;
                value = "75";
                break;
            case 87:
                name = baseHint1 + context.getResources().getString(R.string.security_1000) + baseHint2;
                value = "1000";
                break;
            case 2://门锁
                name = context.getResources().getString(R.string.auto_lock_msdk);
                // The lock condition defaults to "FFFFFF". toConditionsEntityLock stores such a
                // value as given, with no encoding.
                value = "FFFFFF";
                break;
        }
        datas[0] = name;
        datas[1] = value;
        return datas;
    }

}
