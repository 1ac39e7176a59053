/*
 * Maps each subscriber class to a prebuilt list of its EventBus handler methods, so the bus can
 * find handlers with a map lookup instead of scanning every method of the class by reflection. A
 * static initializer fills one shared map through putIndex, once, when the class is first
 * initialized, and getSubscriberInfo only reads it after that. Each entry gives a handler's method
 * name, the event type it takes and its thread mode; a few entries also set a priority and a
 * sticky flag. The bus asks getSubscriberInfo about the registering class and then about each of
 * its superclasses, so entries for base types such as AbstractActivity and BaseFragment add their
 * handlers to every registered subclass. None of this takes effect unless an instance of this
 * class is added to the bus builder as an index.
 */
package com.pritatec.smartapp.annotationGen;

import com.pritatec.smartapp.base.AbstractActivity;
import com.pritatec.smartapp.home.alarm.activity.Add433DevSecondActivity;
import com.pritatec.smartapp.home.alarm.activity.Add433DevWayActivity;
import com.pritatec.smartapp.home.alarm.activity.Add_433_DeviceActivity;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity;
import com.pritatec.smartapp.home.alarm.activity.HomeControlMenuSecurityActivity_Net;
import com.pritatec.smartapp.home.elec.activity.HomeAdjustLight;
import com.pritatec.smartapp.home.elec.activity.HomeAirControl;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity;
import com.pritatec.smartapp.home.elec.activity.HomeControlMenuActivity_CZ;
import com.pritatec.smartapp.home.elec.activity.HomeCurtainsControl;
import com.pritatec.smartapp.home.elec.activity.HomeFloorControl;
import com.pritatec.smartapp.home.elec.activity.HomeFreshAirControl;
import com.pritatec.smartapp.home.elec.activity.HomeGasControl;
import com.pritatec.smartapp.home.elec.activity.HomeMusicControl;
import com.pritatec.smartapp.home.elec.activity.HomePowerControl;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControl;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControlCountDown;
import com.pritatec.smartapp.home.elec.activity.HomeSocketControlTimer;
import com.pritatec.smartapp.home.elec.activity.HomeThreeHoleSocketControl;
import com.pritatec.smartapp.home.elec.activity.study.BaseInfraredStudyActivity;
import com.pritatec.smartapp.home.envir.activity.HomeControlMenuActivity_HJ;
import com.pritatec.smartapp.home.envir.activity.HomeDetectorControl;
import com.pritatec.smartapp.home.envir.fragment.DetectorDataFragment;
import com.pritatec.smartapp.home.ezviz.activity.EzvizCameraFuncActivity;
import com.pritatec.smartapp.home.infrared.activity.HomeAirInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeBoxInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeFanInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomePaInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeProInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeSTBInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.HomeTvInfraredControl;
import com.pritatec.smartapp.home.infrared.activity.InfraredDeviceBindActivity;
import com.pritatec.smartapp.home.lock.activity.LockAddCheckPinActivity;
import com.pritatec.smartapp.home.lock.activity.LockAddGuideActivity;
import com.pritatec.smartapp.home.lock.activity.LockAddSuccessActivity;
import com.pritatec.smartapp.home.lock.activity.LockBundBlueToothActivity;
import com.pritatec.smartapp.home.lock.activity.LockBundBlueToothList;
import com.pritatec.smartapp.home.lock.activity.LockControlDetialActivity;
import com.pritatec.smartapp.home.lock.activity.LockDevUserList;
import com.pritatec.smartapp.home.lock.activity.LockHighSetModifyPIN;
import com.pritatec.smartapp.home.lock.activity.LockHightSet;
import com.pritatec.smartapp.home.lock.activity.LockOpenKeyUserList;
import com.pritatec.smartapp.home.lock.activity.LockRecordSelectUser;
import com.pritatec.smartapp.home.lock.activity.LockSystemSet;
import com.pritatec.smartapp.home.tuya.activity.TyAddGatewayFirstActivity;
import com.pritatec.smartapp.home.tuya.activity.TyAddGatewaySecondActivity;
import com.pritatec.smartapp.home.tuya.activity.TyAddShareActivity;
import com.pritatec.smartapp.home.tuya.activity.TyAddSubDeviceFirstActivity;
import com.pritatec.smartapp.home.tuya.activity.TyConfigAllDeviceActivity;
import com.pritatec.smartapp.home.tuya.activity.TyDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.activity.TyFamilyManagementActivity;
import com.pritatec.smartapp.home.tuya.activity.TyFamilySettingActivity;
import com.pritatec.smartapp.home.tuya.activity.TyGroupDeviceSettingActivity;
import com.pritatec.smartapp.home.tuya.activity.TyMySubDeviceActivity;
import com.pritatec.smartapp.home.tuya.activity.TyQRDecodeActivity;
import com.pritatec.smartapp.home.tuya.activity.TyRoomManagementActivity;
import com.pritatec.smartapp.home.tuya.activity.TyRoomSettingActivity;
import com.pritatec.smartapp.home.tuya.activity.TySceneListActivity;
import com.pritatec.smartapp.home.tuya.activity.TySelectRoomActivity;
import com.pritatec.smartapp.home.tuya.event.CurrentHomeChangedEvent;
import com.pritatec.smartapp.home.tuya.event.TyAccountTypeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyDeviceChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyHomeChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyMemberChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyMessageChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyPushChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyRoomChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TySceneChangeEvent;
import com.pritatec.smartapp.home.tuya.event.TyShortcutEvent;
import com.pritatec.smartapp.home.tuya.fragment.TyMainAutoMationFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainHomeFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomDeviceFragment;
import com.pritatec.smartapp.home.tuya.fragment.TyMainRoomFragment;
import com.smarthome.mili.mihome.community.activity.SmallAreaActivity;
import com.smarthome.mili.mihome.community.activity.VideoCallContextActivity;
import com.smarthome.mili.mihome.community.activity.WebOpenActivity;
import com.smarthome.mili.mihome.community.fragment.AreaMeFragment;
import com.smarthome.mili.mihome.community.fragment.TongXingFragment;
import com.smarthome.mili.mihome.community.fragment.WuYeFragment;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewayFirstActivity;
import com.smarthome.mili.mihome.family.activity.AddDeviceGatewaySecondActivity;
import com.smarthome.mili.mihome.family.activity.AutoAddActivity;
import com.smarthome.mili.mihome.family.activity.BluetoothGatewayUserList;
import com.smarthome.mili.mihome.family.activity.DialogCitySelect;
import com.smarthome.mili.mihome.family.activity.FamilyManagementActivity;
import com.smarthome.mili.mihome.family.activity.FamilyMemberManageActivity;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSetNetFirst;
import com.smarthome.mili.mihome.family.activity.HomeControlMenuSetNetSecond;
import com.smarthome.mili.mihome.family.activity.MainActivityFamily;
import com.smarthome.mili.mihome.family.activity.MineMyNetDevice;
import com.smarthome.mili.mihome.family.activity.MineMySubDevice;
import com.smarthome.mili.mihome.family.activity.MineUserInfoSetting;
import com.smarthome.mili.mihome.family.activity.SceneDetial;
import com.smarthome.mili.mihome.family.activity.SceneDevManager;
import com.smarthome.mili.mihome.family.activity.SceneDevSelect;
import com.smarthome.mili.mihome.family.activity.SceneMineList;
import com.smarthome.mili.mihome.family.bean.EventAutoObj;
import com.smarthome.mili.mihome.family.bean.EventMessage;
import com.smarthome.mili.mihome.family.bean.EventObjDev;
import com.smarthome.mili.mihome.family.bean.EventSceneAction;
import com.smarthome.mili.mihome.family.bean.EventSubscribe;
import com.smarthome.mili.mihome.family.bean.MessageLocation;
import com.smarthome.mili.mihome.family.fragment.MainAutomation;
import com.smarthome.mili.mihome.family.fragment.MainHome;
import com.smarthome.mili.mihome.family.fragment.MainMine;
import com.smarthome.mili.mihome.family.fragment.MainRoom;
import com.smarthome.mili.mihome.publics.activity.MainActivityBase;
import com.smarthome.mili.mihome.publics.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Implements the library's index interface, which has a single lookup method. The library's
 * subscriber-method finder calls it when it has not yet cached the handler list for a class, and
 * its answer decides whether that class is described from this table or scanned by reflection.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class, never by a supertype or interface. A lookup for a
     * subclass does not match its parent's entry, so a base class needs an entry of its own, and
     * the finder reaches that entry as it walks up the hierarchy.
     */
    private final static Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // A plain HashMap is enough because every write happens inside this static initializer.
        // Class initialization finishes before any other thread can read the field, and nothing
        // writes to the map afterward.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // SimpleSubscriberInfo takes the subscriber class, the library's shouldCheckSuperclass
        // flag (true in every entry here) and the handler array. Each SubscriberMethodInfo stores
        // the handler's name as a string along with its parameter type. The library finds the real
        // Method by that name and type when the class registers. If a handler is renamed or its
        // parameter changes and its entry here is not updated, registration throws an error; the
        // handler is not silently skipped.
        putIndex(new SimpleSubscriberInfo(LockSystemSet.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN makes the bus call the handler on the Android main thread. It calls
        // directly when the event is posted from that thread and queues the call to that thread
        // otherwise. Handlers listed with MAIN can therefore update views, but a slow handler
        // stalls the UI.
        putIndex(new SimpleSubscriberInfo(HomeFanInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeProInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // Three handlers for three event types in one class. One register call for a MainMine
        // instance subscribes it to all three, and one unregister call removes all three together.
        putIndex(new SimpleSubscriberInfo(MainMine.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyMessageChange", TyMessageChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyAccountTypeChange", TyAccountTypeChangeEvent.class, ThreadMode.MAIN),
        }));

        // Both handlers are named onEventMainThread and differ only in parameter type, so they are
        // Java overloads. Lookup uses the name and the parameter type together, which is what lets
        // one name serve several event types. Because the finder walks up the hierarchy, this
        // entry applies to any registered subclass, whether or not that subclass has an entry of
        // its own.
        putIndex(new SimpleSubscriberInfo(AbstractActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockHightSet.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockAddSuccessActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(Add433DevSecondActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // An entry that lists only EventSubscribe gets no call when an EventMessage is posted,
        // unless an entry for one of its superclasses adds an EventMessage handler.
        putIndex(new SimpleSubscriberInfo(LockHighSetModifyPIN.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MineMySubDevice.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // For a class with both overloads, one EventMessage post and one EventSubscribe post
        // produce two separate calls, one to each overload.
        putIndex(new SimpleSubscriberInfo(MainRoom.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuActivity_CZ.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FamilyManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeMusicControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WuYeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MineUserInfoSetting.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeSTBInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockAddCheckPinActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // MessageLocation appears in no other entry, so among the indexed classes only a
        // registered DialogCitySelect is called when a MessageLocation is posted.
        putIndex(new SimpleSubscriberInfo(DialogCitySelect.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", MessageLocation.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuSetNetSecond.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeFreshAirControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AddDeviceGatewaySecondActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuSecurityActivity_Net.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(Add433DevWayActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeFloorControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(VideoCallContextActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FamilyMemberManageActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(EzvizCameraFuncActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainAutomation.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // Entries for the Ty screens name a separate method for each event type, such as
        // onTyDeviceChange, instead of overloading one name. The string must still match the
        // declared method name exactly.
        putIndex(new SimpleSubscriberInfo(TyConfigAllDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(WebOpenActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeAirControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeThreeHoleSocketControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyMySubDeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockRecordSelectUser.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeCurtainsControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuActivity_HJ.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuSecurityActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // Worked example: one posted TySceneChangeEvent goes to onTySceneChange here and in
        // TyMainAutoMationFragment, TyMainHomeFragment and TyMainRoomFragment. Each instance that
        // is registered at that moment gets one call, on the main thread; an instance that has
        // already unregistered gets none.
        putIndex(new SimpleSubscriberInfo(TySceneListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTySceneChange", TySceneChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BluetoothGatewayUserList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AreaMeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyAddGatewayFirstActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyMainAutoMationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTySceneChange", TySceneChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyHomeChange", TyHomeChangeEvent.class, ThreadMode.MAIN),
        }));

        // EventObjDev handlers appear only here and in SceneDevSelect, so a posted EventObjDev
        // reaches at most those two classes among the indexed ones.
        putIndex(new SimpleSubscriberInfo(SceneDevManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventObjDev.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeSocketControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        // The order of entries in the array does not change which handler runs. Each event type is
        // delivered on its own, so listing EventSubscribe before EventMessage here behaves the
        // same as the reverse order in other entries.
        putIndex(new SimpleSubscriberInfo(HomeAdjustLight.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyQRDecodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockBundBlueToothList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SceneDetial.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // If other screens extend this class, the finder's superclass walk gives them this
        // EventSubscribe handler without an entry of their own.
        putIndex(new SimpleSubscriberInfo(BaseInfraredStudyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeGasControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MineMyNetDevice.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // If a registered subclass declares its own onEventMainThread for one of these parameter
        // types, the finder keeps only the subclass method for that signature. The event is then
        // delivered once, to the override, not twice.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockBundBlueToothActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyDeviceSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeControlMenuSetNetFirst.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TongXingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyAddGatewaySecondActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SmallAreaActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeSocketControlCountDown.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        // Member and room changes reach this screen through two differently named handlers. A post
        // of either type calls only the matching one.
        putIndex(new SimpleSubscriberInfo(TyFamilySettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyMemberChange", TyMemberChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        // This class indexes neither EventMessage nor EventSubscribe. It gets only scene-action
        // and auto-object events, plus whatever an entry for one of its superclasses adds.
        putIndex(new SimpleSubscriberInfo(AutoAddActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSceneAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventAutoObj.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockDevUserList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomePowerControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        // Four event types reach this fragment. CurrentHomeChangedEvent is also handled in
        // TyMainRoomFragment, so one such post updates both fragments when both are registered.
        putIndex(new SimpleSubscriberInfo(TyMainHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyHomeChange", TyHomeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTySceneChange", TySceneChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCurrentHomeChanged", CurrentHomeChangedEvent.class, ThreadMode.MAIN),
        }));

        // The two five-argument entries set priority 0, which is the default, and sticky true.
        // When a TyMainRoomFragment registers, the bus at once delivers the latest TyShortcutEvent
        // and EventMessage sent with postSticky, if it still holds them. The other four handlers
        // here get only events posted after registration. Stickiness controls only this replay: a
        // sticky post still reaches the non-sticky EventMessage handlers of other registered
        // classes at the time it is posted.
        putIndex(new SimpleSubscriberInfo(TyMainRoomFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCurrentHomeChanged", CurrentHomeChangedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTySceneChange", TySceneChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyHomeChange", TyHomeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyShortcut", TyShortcutEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainActivityBase.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(Add_433_DeviceActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeBoxInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // The handler name is stored as onTyMemberChanage. It must equal the method name declared
        // in TyAddShareActivity, character for character, or registering that activity fails.
        putIndex(new SimpleSubscriberInfo(TyAddShareActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyMemberChanage", TyMemberChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyRoomSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeSocketControlTimer.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeAirInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TySelectRoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        // The fifth handler is sticky. If a TyPushChangeEvent was sent with postSticky before this
        // activity registers, the activity still receives that latest event as soon as it
        // registers. The four non-sticky handlers see only later posts.
        putIndex(new SimpleSubscriberInfo(MainActivityFamily.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyHomeChange", TyHomeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyAccountTypeChange", TyAccountTypeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyPushChangeEvent", TyPushChangeEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TyMainRoomDeviceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        // The name is stored as onTyHomeChanage, unlike the onTyHomeChange used in other entries.
        // Each string is matched against the method declared in its own class, so it has to stay
        // in step with TyFamilyManagementActivity alone.
        putIndex(new SimpleSubscriberInfo(TyFamilyManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyHomeChanage", TyHomeChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeTvInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyGroupDeviceSettingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainHome.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyRoomManagementActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyRoomChange", TyRoomChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockControlDetialActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // Four overloads of one name, one for each event type. Each overload is called for events
        // of its own parameter type and, under the bus's default event inheritance, for events of
        // that type's subclasses.
        putIndex(new SimpleSubscriberInfo(SceneDevSelect.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventObjDev.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventSceneAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomeDetectorControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventSubscribe.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HomePaInfraredControl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockAddGuideActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DetectorDataFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TyAddSubDeviceFirstActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTyDeviceChange", TyDeviceChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InfraredDeviceBindActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LockOpenKeyUserList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AddDeviceGatewayFirstActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));

        // A new subscriber needs one putIndex call like this one, with the handler's exact name,
        // its parameter type and its thread mode. A class left out still works, because the bus
        // falls back to reflection for any class this index does not return.
        putIndex(new SimpleSubscriberInfo(SceneMineList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", EventMessage.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Keys the entry by the class that the info describes. A second call for the same class
     * replaces the first entry instead of merging the two handler arrays, so all handlers of one
     * class must go in a single call.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The library's method finder calls this once for each class it examines while walking up from
     * a registering subscriber. A null return means this index has no entry for that class. The
     * finder then tries any other index it was given and, failing those, reflection on that one
     * class, before moving to the superclass.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. For a subclass of BaseFragment that has no entry, this returns null
        // even though BaseFragment has one; the finder reaches the BaseFragment entry on its next
        // step up.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Returning null instead of throwing is what lets classes without an entry still
            // register, through the library's reflection fallback.
            return null;
        }
    }
}
