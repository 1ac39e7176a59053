/*
 * The Application: holds the process-wide state that screens share through public static fields
 * (session flags, pending pushes, and the in-memory copies of the user's devices, rooms, areas and
 * scenes that SQLiteHelpers and SaveDataUtils fill), and sets up the app holder, the activity
 * observer and local storage when the process starts.
 */
package com.smarthome.mili.mihome;

import android.app.Application;

import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.thing.helper.SocketStatus;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.pritatec.smartapp.main.app.AppHolder;
import com.smarthome.mili.mihome.family.bean.ObjAlarmStatus;
import com.smarthome.mili.mihome.family.bean.ObjPush;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.publics.db.DBUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    public static boolean isLoginRequest;
    public static boolean isInitDb;
    public static boolean isShowLoginOutAc;
    public static String tuYaPushData;
    public static ObjPush objPushMiLink;
    public static ObjPush objPushDongDong;
    public static AutomationEntity mAutomationEntity;
    /** key: endpoint id */
    public static Map<String, SocketStatus> mapSocket = new HashMap<>();
    /** key: endpoint or device id */
    public static Map<String, ObjAlarmStatus> hashAlarmStatus = new HashMap<>();
    public static List<UserDevInfoEntity> myDeviceList = new ArrayList<>();
    public static List<ObjEndpoint> myEndpoinList = new ArrayList<>();
    public static List<ObjNetDevice> myNetpoinList = new ArrayList<>();
    public static List<ObjSubDevice> mySubpoinList = new ArrayList<>();
    public static List<ObjScene> mySceneList = new ArrayList<>();
    public static List<ObjRoom> myRoomList = new ArrayList<>();
    public static List<ObjArea> myAreaList = new ArrayList<>();
    public static List<ObjCategoryType> myCateTypeList = new ArrayList<>();
    public static List<ObjLock> myNetLockList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.setApplication(this);
        ActivityLifecycleObserver.register(this);
        DBUtils.init(this);
    }
}
