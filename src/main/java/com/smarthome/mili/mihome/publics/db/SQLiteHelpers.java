/*
 * Static data-access facade for the app's local database. Every public method builds a fresh DAO
 * from the supplied Context, makes one call, and turns any exception into a logged warning.
 * Writers report success as 1 and failure as 0; readers return an empty list or null instead of
 * throwing. The device-assembly methods fetch endpoints, sub-devices and net devices for the same
 * filter, convert each through DevHelp into one ObjDevice list, and sort it with
 * SortHelpClass_ObjDevice. The ForCache variants answer the same filters from the static lists on
 * MyApplication, and device ids are routed to a table by how many pieces they split into on '-'
 * and '_'.
 */
package com.smarthome.mili.mihome.publics.db;

import android.content.Context;

import com.pritatec.smartapp.main.db.dao.UserDao;
import com.pritatec.smartapp.widget.utils.LogUtils;
import com.smarthome.mili.mihome.MyApplication;
import com.smarthome.mili.mihome.community.db.dao.DaoComCollectionEntity;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityDevice;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityIpcEntity;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityItemDevice;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityRoomEntity;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityServer;
import com.smarthome.mili.mihome.community.db.dao.DaoCommunityToolEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjComCollectionEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityIpcEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityListEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityRoomEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityServiceEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityToolEntity;
import com.smarthome.mili.mihome.community.db.entity.ObjCommunityUserServiceItemEntity;
import com.smarthome.mili.mihome.family.bean.ObjDevice;
import com.smarthome.mili.mihome.family.db.dao.DaoArea;
import com.smarthome.mili.mihome.family.db.dao.DaoCategory;
import com.smarthome.mili.mihome.family.db.dao.DaoEndoint;
import com.smarthome.mili.mihome.family.db.dao.DaoExpand;
import com.smarthome.mili.mihome.family.db.dao.DaoLock;
import com.smarthome.mili.mihome.family.db.dao.DaoLockRecord;
import com.smarthome.mili.mihome.family.db.dao.DaoNetDevice;
import com.smarthome.mili.mihome.family.db.dao.DaoRoom;
import com.smarthome.mili.mihome.family.db.dao.DaoScene;
import com.smarthome.mili.mihome.family.db.dao.DaoSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjArea;
import com.smarthome.mili.mihome.family.db.entity.ObjCategoryType;
import com.smarthome.mili.mihome.family.db.entity.ObjEndpoint;
import com.smarthome.mili.mihome.family.db.entity.ObjExpand;
import com.smarthome.mili.mihome.family.db.entity.ObjLock;
import com.smarthome.mili.mihome.family.db.entity.ObjLockRecord;
import com.smarthome.mili.mihome.family.db.entity.ObjNetDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjRoom;
import com.smarthome.mili.mihome.family.db.entity.ObjScene;
import com.smarthome.mili.mihome.family.db.entity.ObjSubDevice;
import com.smarthome.mili.mihome.family.db.entity.ObjUser;
import com.smarthome.mili.mihome.family.object.SortHelpClass_ObjDevice;
import com.smarthome.mili.mihome.family.utils.helputils.DevHelp;
import com.smarthome.mili.mihome.publics.utils.StringUtils;
import com.smarthome.mili.mihome.publics.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declares no fields, so the class keeps no state between calls. The only shared state it touches
 * is the static lists on MyApplication that the cache variants read. No call has to come first,
 * because each method opens its own DAO.
 */
public class SQLiteHelpers {



    /**
     * Builds the collected-device list. When roomid is zero or greater, the three queries are
     * limited to that room; otherwise, for example with roomid -1, every collected device of each
     * kind is returned. realdev is passed unchanged to whichever three queries run, and the result
     * is always sorted with mode 3 whatever the filter.
     */
    public static List<ObjDevice> getObjDeviceIsColl( Context context, long roomid, String realdev) {
        List<ObjDevice> list = new ArrayList<>();
        List<ObjEndpoint> endList;
        List<ObjSubDevice> subList;
        List<ObjNetDevice> netList;
        // A roomid of 0 still counts as a room filter; only negative values select the unfiltered
        // queries.
        if (roomid >= 0) {
            endList = SQLiteHelpers.getEndpointListForIsComAndRoomid(context, roomid, realdev);
            subList = SQLiteHelpers.getSubDeviceListForIsComAndRoomid(context, roomid, realdev);
            netList = SQLiteHelpers.getNetDeviceListForIsComAndRoomid(context, roomid, realdev);
        } else {
            endList = SQLiteHelpers.getEndpointListForIsCom(context, realdev);
            subList = SQLiteHelpers.getSubDeviceListForIsCom(context, realdev);
            netList = SQLiteHelpers.getNetDeviceListForIsCom(context, realdev);
        }
        // Endpoints are added first, then sub-devices, then net devices. Collections.sort is
        // stable, so this order decides where items the comparator treats as equal end up.
        for (int i = 0; i < endList.size(); i++) {
            list.add(DevHelp.getObjDevForEndDev(endList.get(i)));
        }
        for (int i = 0; i < subList.size(); i++) {
            list.add(DevHelp.getObjDevForSubDev(subList.get(i)));
        }
        for (int i = 0; i < netList.size(); i++) {
            list.add(DevHelp.getObjDevForNetDev(netList.get(i)));
        }
        Collections.sort(list, new SortHelpClass_ObjDevice(3));
        return list;
    }

    /**
     * Returns a room's devices filtered either by area or by category type, chosen by which
     * argument is set, and picks a matching sort mode. Each helper catches its own exception, so a
     * failing table adds an empty list rather than aborting the whole result.
     */
    public static List<ObjDevice> getObjDevice( Context context, long room_id, String categoryType, long area_id) {
        List<ObjDevice> list = new ArrayList<>();
        // The constant "1" goes into parameters the helpers name realdev or isColl. The area
        // endpoint query takes no such argument, and the room sub-device query hard-codes "1"
        // itself.
        String isColl = "1";
        List<ObjEndpoint> endList;
        List<ObjSubDevice> subList;
        List<ObjNetDevice> netList;
        int sortType ;
        // Area mode needs no category type plus a non-negative area id other than 99999999L.
        // Example: an empty categoryType with area_id 4 takes this branch and sort mode 1, while
        // area_id 99999999L or -1 with no type falls through to the room-only branch.
        if (StringUtils.isNoString( categoryType) && area_id >= 0 && area_id != 99999999L) {
            endList = SQLiteHelpers.getEndpointListForRoomIdAndAreaId(context, room_id, area_id);
            subList = SQLiteHelpers.getSubListForRoomIdAndAreaId(context, room_id, area_id);
            netList = SQLiteHelpers.getNetDevForRoomIdAndAreaId(context, room_id, area_id,isColl);
            sortType = 1;
        } else if ( !StringUtils.isNoString( categoryType) && area_id < 0) {
            endList = SQLiteHelpers.getEndpointListForRoomIdAndType(context, room_id, categoryType);
            subList = SQLiteHelpers.getSubListForRoomIdAndType(context, room_id, categoryType,isColl);
            netList = SQLiteHelpers.getNetDevForRoomIdAndType(context, room_id, categoryType, isColl);
            sortType = 2;
        } else {
            // Room-only fallback with sort mode 3. The queries run net, sub, endpoint here, but
            // the lists are still merged endpoint-first below, so the call order does not change
            // the output.
            netList = SQLiteHelpers.getNetDevForRoomId(context, room_id, isColl);
            subList = SQLiteHelpers.getSubListForRoomId(context, room_id);
            endList = SQLiteHelpers.getEndpointListForRoomId(context, room_id, isColl);
            sortType = 3;
        }
        for (int i = 0; i < endList.size(); i++) {
            list.add(DevHelp.getObjDevForEndDev(endList.get(i)));
        }
        for (int i = 0; i < subList.size(); i++) {
            list.add(DevHelp.getObjDevForSubDev(subList.get(i)));
        }
        for (int i = 0; i < netList.size(); i++) {
            list.add(DevHelp.getObjDevForNetDev(netList.get(i)));
        }
        // The mode set in the chosen branch sorts the merged list, so changing a branch's mode
        // changes the order returned to callers.
        Collections.sort(list, new SortHelpClass_ObjDevice(sortType));
        return list;
    }

    /**
     * Uses the same branch rules and sort modes as getObjDevice, but every source is an in-memory
     * list on MyApplication, so the result reflects what those lists hold now, not the database.
     * Keep these conditions identical to getObjDevice, or the cached and database views will
     * disagree for the same arguments.
     */
    public static List<ObjDevice> getObjDeviceForCache( Context context, long room_id, String categoryType, long area_id) {
        List<ObjDevice> list = new ArrayList<>();
        String isColl = "1";
        List<ObjEndpoint> endList;
        List<ObjSubDevice> subList;
        List<ObjNetDevice> netList;
        int sortType ;
        if (StringUtils.isNoString( categoryType) && area_id >= 0 && area_id != 99999999L) {
            endList = SQLiteHelpers.getEndpointListForRoomIdAndAreaIdForCache( room_id, area_id);
            subList = SQLiteHelpers.getSubListForRoomIdAndAreaIdForCache( room_id, area_id);
            netList = SQLiteHelpers.getNetDevForRoomIdAndAreaIdForCache(context,room_id, area_id,isColl);
            sortType = 1;
        } else if ( !StringUtils.isNoString( categoryType) && area_id < 0) {
            endList = SQLiteHelpers.getEndpointListForRoomIdAndTypeForCache(room_id, categoryType);
            subList = SQLiteHelpers.getSubListForRoomIdAndTypeForCache(room_id, categoryType,isColl);
            netList = SQLiteHelpers.getNetDevForRoomIdAndTypeForCache(context, room_id, categoryType, isColl);
            sortType = 2;
        } else {
            // Room-only cache mode reads the net, sub and endpoint caches; the sub scan hard-codes
            // realdev "1", like its database counterpart.
            netList = SQLiteHelpers.getNetDevForRoomIdForCache(context,room_id, isColl);
            subList = SQLiteHelpers.getSubListForRoomIdForCache(room_id);
            endList = SQLiteHelpers.getEndpointListForRoomIdForCache(context,room_id, isColl);
            sortType = 3;
        }
        for (int i = 0; i < endList.size(); i++) {
            list.add(DevHelp.getObjDevForEndDev(endList.get(i)));
        }
        for (int i = 0; i < subList.size(); i++) {
            list.add(DevHelp.getObjDevForSubDev(subList.get(i)));
        }
        for (int i = 0; i < netList.size(); i++) {
            list.add(DevHelp.getObjDevForNetDev(netList.get(i)));
        }
        Collections.sort(list, new SortHelpClass_ObjDevice(sortType));
        return list;
    }

    //---------------------遍历子设备---------------------//
    private static List<ObjSubDevice> getSubListForRoomId( Context context, long room_id) {
        // Sub-devices of one room, with realdev "1" hard-coded in the DAO call rather than taken
        // as a parameter. Any DAO exception is logged and the empty list created below is
        // returned.
        DaoSubDevice daoSubDevice = new DaoSubDevice(context);
        List<ObjSubDevice> subList = new ArrayList<>();
        try {
            subList = daoSubDevice.queryAllSynForRoomid(room_id, "1");
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-getSubListForRoomId", ex);
        }
        return subList;
    }



    /**
     * Cache counterpart of getSubListForRoomId. It scans MyApplication.mySubpoinList by index and
     * keeps entries whose room id equals room_id and whose realdev, after StringUtils.setString
     * with an empty fallback, is exactly "1". The returned list is new, but its elements are the
     * same objects the cache holds, so editing them edits the cache.
     */
    private static List<ObjSubDevice> getSubListForRoomIdForCache(long room_id) {
        List<ObjSubDevice> subList = new ArrayList<>();
        for (int i = 0; i < MyApplication.mySubpoinList.size(); i++) {
            ObjSubDevice obj = MyApplication.mySubpoinList.get(i);
            String realdev = StringUtils.setString(obj.getRealdev(), "");
            if (room_id == obj.getRoomid() && "1".equals( realdev)) {
                subList.add(obj);
            }
        }
        return subList;
    }

    private static List<ObjEndpoint> getEndpointListForRoomIdAndType( Context context, long room_id, String categoryType) {
        // Endpoints of a room limited to one category type; a DAO exception yields the empty list.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> endList =  new ArrayList<>();
        try {
            endList = daoEndoint.queryAllSynRoomIdAndType(room_id,categoryType);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointListForRoomIdAndType", ex);
        }
        return endList;
    }

    /**
     * Both the requested type and each cached entry's type go through StringUtils.setString(…, "")
     * before equals, so the comparison runs on normalised strings. Realdev must be exactly "1",
     * and because the literal is on the left of equals, an entry with a null realdev is simply
     * skipped.
     */
    private static List<ObjEndpoint> getEndpointListForRoomIdAndTypeForCache(long room_id, String categoryType) {
        List<ObjEndpoint> endList =  new ArrayList<>();
        categoryType = StringUtils.setString(categoryType, "");
        for (int i = 0; i < MyApplication.myEndpoinList.size(); i++) {
            ObjEndpoint obj = MyApplication.myEndpoinList.get(i);
            String _categoryType = StringUtils.setString(obj.getCategoryType(), "");
            if (room_id == obj.getRoomid() && categoryType.equals(_categoryType) && "1".equals(obj.getRealdev())) {
                endList.add(obj);
            }
        }
        return endList;
    }

    private static List<ObjSubDevice> getSubListForRoomIdAndAreaId( Context context, long room_id, long area_id) {
        // Sub-devices of one room and one area, with realdev "1" hard-coded in the DAO call.
        DaoSubDevice daoSubDevice = new DaoSubDevice(context);
        List<ObjSubDevice> subList =  new ArrayList<>();
        try{
            subList = daoSubDevice.queryAllSynForRoomidAndAreaid(room_id,area_id,"1");
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-getSubListForRoomIdAndAreaId", ex);
        }
        return subList;
    }

    /**
     * All three tests must pass: room id, area id, and a normalised realdev of "1". For example,
     * an entry in room 2, area 7 is kept only for room_id 2 with area_id 7.
     */
    private static List<ObjSubDevice> getSubListForRoomIdAndAreaIdForCache(long room_id, long area_id) {
        List<ObjSubDevice> subList =  new ArrayList<>();
        for (int i = 0; i < MyApplication.mySubpoinList.size(); i++) {
            ObjSubDevice obj = MyApplication.mySubpoinList.get(i);
            String realdev = StringUtils.setString(obj.getRealdev(), "");
            if (room_id == obj.getRoomid() && area_id == obj.getAreaid() && "1".equals( realdev)) {
                subList.add(obj);
            }
        }
        return subList;
    }

    private static List<ObjSubDevice> getSubListForRoomIdAndType( Context context, long room_id, String categoryType, String realdev) {
        // Sub-devices of a room and category type; realdev comes from the caller, and getObjDevice
        // passes "1".
        DaoSubDevice daoSubDevice = new DaoSubDevice(context);
        List<ObjSubDevice> subList =  new ArrayList<>();
        try{
            subList = daoSubDevice.queryAllSynForRoomidAndType(room_id, categoryType,realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubListForRoomIdAndType", ex);
        }
        return subList;
    }

    /**
     * The requested type and realdev, and each entry's type and realdev, are all normalised the
     * same way first. A match then needs exact string equality on both plus an equal room id.
     */
    private static List<ObjSubDevice> getSubListForRoomIdAndTypeForCache(long room_id, String categoryType, String realdev) {
        List<ObjSubDevice> subList = new ArrayList<>();
        categoryType = StringUtils.setString(categoryType, "");
        realdev = StringUtils.setString(realdev, "");
        for (int i = 0; i < MyApplication.mySubpoinList.size(); i++) {
            ObjSubDevice obj = MyApplication.mySubpoinList.get(i);
            String _categoryType = StringUtils.setString(obj.getCategoryType(), "");
            String _realdev = StringUtils.setString(obj.getRealdev(), "");
            if (room_id == obj.getRoomid() && categoryType.equals( _categoryType) && realdev.equals( _realdev)) {
                subList.add(obj);
            }
        }
        return subList;
    }

    //---------------------遍历网关设备---------------------//
    private static List<ObjNetDevice> getNetDevForRoomIdAndType( Context context, long room_id, String categoryType, String realdev) {
        // Net devices of a room and category type, with realdev passed to the DAO as given.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> netList = new ArrayList<>();
        try{
            netList = daoNetDev.queryAllSynForRoomIdAndType(room_id,categoryType,realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDevForRoomIdAndType", ex);
        }
        return netList;
    }
    /**
     * Scans MyApplication.myNetpoinList with the same room, type and normalised-realdev test as
     * the sub-device variant; context is accepted but the scan never uses it.
     */
    private static List<ObjNetDevice> getNetDevForRoomIdAndTypeForCache(Context context,long roomid,String type, String realdev) {
        List<ObjNetDevice> netList = new ArrayList<>();
        type = StringUtils.setString(type,"");
        realdev = StringUtils.setString(realdev,"");
        for (int i = 0;i < MyApplication.myNetpoinList.size();i++){
            ObjNetDevice obj = MyApplication.myNetpoinList.get(i);
            String _type = StringUtils.setString(obj.getCategoryType(),"");
            String _realdev = StringUtils.setString(obj.getRealdev(),"");
            if (roomid == obj.getRoomid() && type.equals(_type) && realdev.equals(_realdev)){
                netList.add(obj);
            }
        }
        return netList;
    }

    private static List<ObjNetDevice> getNetDevForRoomId( Context context, long room_id, String realdev) {
        // Net devices of a room with realdev passed as given; a failure leaves the empty list.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> netList = new ArrayList<>();
        try{
            netList = daoNetDev.queryAllSynForRoomId(room_id,realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDevForRoomId", ex);
        }
        return netList;
    }
    /**
     * Keeps cached net devices whose room id matches and whose normalised realdev equals the
     * normalised argument; no area or type test is applied.
     */
    private static List<ObjNetDevice> getNetDevForRoomIdForCache(Context context,long roomid, String realdev) {
        List<ObjNetDevice> netList = new ArrayList<>();
        realdev = StringUtils.setString(realdev,"");
        for (int i = 0;i < MyApplication.myNetpoinList.size();i++){
            ObjNetDevice obj = MyApplication.myNetpoinList.get(i);
            String _realdev = StringUtils.setString(obj.getRealdev(),"");
            if (roomid == obj.getRoomid() && realdev.equals(_realdev)){
                netList.add(obj);
            }
        }
        return netList;
    }


    //---------------------通过devId组装相应的设备---------------------//
    public static ArrayList<ObjDevice> getObjDeviceForId(Context context,ArrayList<String> idList) {
        // Resolves each id to at most one ObjDevice, keeps the order of idList, and skips ids that
        // are not found. The id's shape picks the table: no '-' and no '_' means net device,
        // exactly one '-' and no '_' means sub-device, anything else means endpoint. Example: "A1"
        // goes to the net table, "A1-2" to the sub-device table, and "A1-2-3" or "A1_2" to the
        // endpoint table.
        ArrayList<ObjDevice> list = new ArrayList<ObjDevice>();
        for (int i = 0;i < idList.size();i++){
            String devid = idList.get(i);
            int endIndex;int subIndex;
            // A null entry makes split throw, and the catch skips that id instead of failing the
            // whole batch. String.split drops trailing empty pieces, so "A1-" still counts as one
            // piece and is routed like "A1".
            try {
                endIndex = devid.split("-").length;
                subIndex = devid.split("_").length;
            } catch (Exception ex) {
                continue;
            }
            if (endIndex == 1 && subIndex == 1){
                //需要组装为网关设备对象
                ObjNetDevice objDev = SQLiteHelpers.getNetDeviceOne(context,devid);
                // An id missing from its table is dropped without a log, so the output can be
                // shorter than idList.
                if (objDev == null){continue;}
                // Net devices have no parent id, so the fid slot gets an empty string. This branch
                // alone fills the two lock fields, from getLockMac and getLockPin. It passes 1 in
                // the slot where the other branches pass 2 and 3, so the three origins stay
                // distinguishable.
                ObjDevice obj = new ObjDevice(objDev.getUserName(),"",objDev.getDevid(),
                        objDev.getName(),objDev.getDevtype(),objDev.getAreaname(),objDev.getAreaid(),
                        objDev.getRealdev(),objDev.getIs_collection(),objDev.getCategoryType(),
                        objDev.getCollection_position(),objDev.getArea_position(),objDev.getCategory_position(),
                        objDev.getValue(),objDev.getRoomid(),objDev.getStatus(),"",1,"",0,
                        objDev.getModelid(),"","",objDev.getMac(), objDev.getLockMac(),objDev.getLockPin());
                list.add(obj);
            } else if (endIndex == 2 && subIndex == 1){
                //需要组装为子设备对象
                ObjSubDevice objDev = SQLiteHelpers.getSubDeviceOne(context,devid);
                if (objDev == null){continue;}
                // Sub-devices supply their fid and expand value and pass 2 in the per-branch
                // constant slot; the key, key-type and lock slots stay empty.
                ObjDevice obj = new ObjDevice(objDev.getUserName(),objDev.getFid(),objDev.getDevid(),objDev.getName(),
                        objDev.getDevtype(),objDev.getAreaname(),objDev.getAreaid(),
                        objDev.getRealdev(),objDev.getIs_collection(),objDev.getCategoryType(),
                        objDev.getCollection_position(),objDev.getArea_position(),objDev.getCategory_position(),
                        objDev.getValue(),objDev.getRoomid(),objDev.getStatus(),
                        objDev.getExpand(),2,"",0,
                        objDev.getModelid(),"","",objDev.getMac(),"","");
                list.add(obj);
            } else {
                //需要组装为终端设备对象
                ObjEndpoint objDev = SQLiteHelpers.getEndpointOne(context,devid);
                if (objDev == null){continue;}
                // Endpoints fill the key, key-type, control-device-type and remote-id slots that
                // the other kinds leave empty, and pass deviceSts where sub-devices pass expand.
                ObjDevice obj = new ObjDevice(objDev.getUserName(),objDev.getFid(),objDev.getDevid(),
                        objDev.getName(),objDev.getDevtype(),objDev.getAreaname(),objDev.getAreaid(),
                        objDev.getRealdev(),objDev.getIs_collection(),objDev.getCategoryType(),
                        objDev.getCollection_position(),objDev.getArea_position(),objDev.getCategory_position(),
                        objDev.getValue(),objDev.getRoomid(),objDev.getStatus(),
                        objDev.getDeviceSts(),3,objDev.getKey(),objDev.getKeytype(),"",
                        objDev.getCtrlDevType(),objDev.getRemoteid(),objDev.getMac(),"","");
                list.add(obj);
            }
        }
        return list;
    }
    /**
     * Single-id form of the batch lookup, with the same routing rules, returning null when the row
     * is missing. Unlike the batch form, a null devid is not skipped: both counts stay 0, which
     * falls into the endpoint branch and looks up null there.
     */
    public static ObjDevice getObjDeviceForId( Context context,String devid) {
        int endIndex = 0;int subIndex = 0;
        try { endIndex = devid.split("-").length;} catch (Exception ex) { }
        try { subIndex = devid.split("_").length;} catch (Exception ex) { }
        if (endIndex == 1 && subIndex == 1){
            //需要组装为网关设备对象
            ObjNetDevice objDev = SQLiteHelpers.getNetDeviceOne( context,devid);
            if (objDev == null){
                return null;
            }
            ObjDevice obj = new ObjDevice(objDev.getUserName(),"",objDev.getDevid(),
                    objDev.getName(),objDev.getDevtype(),objDev.getAreaname(),objDev.getAreaid(),
                    objDev.getRealdev(),objDev.getIs_collection(),objDev.getCategoryType(),
                    objDev.getCollection_position(),objDev.getArea_position(),objDev.getCategory_position(),
                    objDev.getValue(),objDev.getRoomid(),objDev.getStatus(),
                    "",1,"",0,
                    objDev.getModelid(),"","",objDev.getMac(), objDev.getLockMac(),objDev.getLockPin());
            return obj;
        } else if (endIndex == 2 && subIndex == 1){
            //需要组装为子设备对象
            ObjSubDevice objDev = SQLiteHelpers.getSubDeviceOne( context,devid);
            if (objDev == null){
                return null;
            }
            ObjDevice obj = new ObjDevice(objDev.getUserName(),objDev.getFid(),objDev.getDevid(),objDev.getName(),
                    objDev.getDevtype(),objDev.getAreaname(),objDev.getAreaid(),
                    objDev.getRealdev(),objDev.getIs_collection(),objDev.getCategoryType(),
                    objDev.getCollection_position(),objDev.getArea_position(),objDev.getCategory_position(),
                    objDev.getValue(),objDev.getRoomid(),objDev.getStatus(),
                    objDev.getExpand(),2,"",0,
                    objDev.getModelid(),"","",objDev.getMac(),"","");
            return obj;
        } else {
            //需要组装为终端设备对象
            ObjEndpoint objDev = SQLiteHelpers.getEndpointOne( context,devid);
            if (objDev == null){
                return null;
            }
            ObjDevice obj = new ObjDevice(objDev.getUserName(),objDev.getFid(),objDev.getDevid(),
                    objDev.getName(),objDev.getDevtype(),objDev.getAreaname(),objDev.getAreaid(),
                    objDev.getRealdev(),objDev.getIs_collection(),objDev.getCategoryType(),
                    objDev.getCollection_position(),objDev.getArea_position(),objDev.getCategory_position(),
                    objDev.getValue(),objDev.getRoomid(),objDev.getStatus(),
                    objDev.getDeviceSts(),3,objDev.getKey(),objDev.getKeytype(),"",
                    objDev.getCtrlDevType(),objDev.getRemoteid(),objDev.getMac(),"","");
            return obj;
        }
    }

    /**
     * 修改设备的辅助状态数据
     * @param devId
     * @param deviceSts
     */
    public static void upDataObjDeviceForId(Context context,String devId,String value,String deviceSts) {
        // Writes value and deviceSts for one device, routing by the same '-' and '_' piece counts
        // as getObjDeviceForId. The parameters arrive as (value, deviceSts), while each update
        // helper takes (deviceSts, value), so the calls below swap them into place. The helpers'
        // return codes are ignored, so a failed write shows only in the log.
        int endIndex = 0;int subIndex = 0;
        try { endIndex = devId.split("-").length;} catch (Exception ex) { }
        try { subIndex = devId.split("_").length;} catch (Exception ex) { }
        if (endIndex == 1 && subIndex == 1){
            //网关设备
            SQLiteHelpers.updateNetOneExpand( context,devId,deviceSts,value);
            LogUtils.d("下拉刷新设备装填--状态改变--保存数据库主：deviceSts={}, devId={}, value={}",deviceSts, devId,value);
        } else if (endIndex == 2 && subIndex == 1){
            //子设备
            SQLiteHelpers.updateSubOneExpand( context,devId,deviceSts,value);
            LogUtils.d("下拉刷新设备装填--状态改变--保存数据库子：deviceSts={}, devId={}, value={}",deviceSts, devId,value);
        } else {
            LogUtils.d("下拉刷新设备装填--状态改变--保存数据库端：deviceSts={}, devId={}, value={}",deviceSts, devId,value);
            SQLiteHelpers.updateEndOneDevSts( context,devId,deviceSts,value);
        }
    }


    //---------------------ObjUser操作---------------------//

    public static ObjUser getUserForLastTime(Context context) {
        // Returns the user chosen by the DAO's last-time query, or null when there is none or the
        // query throws.
        UserDao daoUser = new UserDao(context);
        ObjUser obj = null;
        try {
            obj = daoUser.queryForLastTime();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getUserForLastTime",ex);
        }
        return obj;
    }

    /**
     * Looks up a user by name; null covers both not found and a DAO failure, so callers cannot
     * tell the two apart.
     */
    public static ObjUser getUserOne(Context context, String name) {
        UserDao daoUser = new UserDao(context);
        ObjUser obj = null;
        try {
            obj = daoUser.queryByName(name);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getUserOne",ex);
        }
        return obj;
    }

    /**
     * Insert-or-update through UserDao, so saving the same user twice is accepted; returns 1 on
     * success and 0 when the DAO throws.
     */
    public static int insertUser(Context context,ObjUser data){
        UserDao daoUser = new UserDao(context);
        try{
            daoUser.insertOrUpdate(data);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-insertUser",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据用户名删除用户
     * @param userName
     * @return
     */
    public static int deleteUserByName(Context context,String userName){
        // Returns 1 whenever deleteByName completes without throwing, including when no user had
        // that name.
        UserDao daoUser = new UserDao(context);
        try {
            daoUser.deleteByName(userName);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-insertUser",ex);
            return 0;
        }
        return 1;
    }

    /**
     * updateUserFamily and updateUserCommunity differ only in which UserDao update they call; both
     * return 0 on an exception and 1 on success.
     */
    public static int updateUserFamily(Context context, ObjUser data){
        UserDao daoUser = new UserDao(context);
        try {
            daoUser.updateUserFamily(data);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateUserFamily",ex);
            return 0;
        }
        return 1;
    }

    public static int updateUserCommunity(Context context, ObjUser data){
        UserDao daoUser = new UserDao(context);
        try {
            daoUser.updateUserCommunity(data);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateUserCommunity",ex);
            return 0;
        }
        return 1;
    }


    //---------------------ObjRoom操作---------------------//
    public static int  insertOrUpdateRoom( Context context,ObjRoom data)  {
        // Room upsert; returns 0 on any DAO exception, otherwise 1.
        DaoRoom daoRoom = new DaoRoom(context);
        try{
            daoRoom.insertOrUpdate(data);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateRoom",ex);
            return 0;
        }
        return 1;
    }

    /**更新所有rooList的username*/
    public static int  updateRoomListUserName( Context context ) {
        // Runs DaoRoom.updateList over the stored rooms; no user argument is passed, so the DAO
        // chooses the user name it writes.
        DaoRoom daoRoom = new DaoRoom(context);
        try{
            daoRoom.updateList();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateRoom",ex);
            return 0;
        }
        return 1;
    }

    /**
     * getRoomOne and getRoomOneNoUser both return null for a missing row or a failure; they differ
     * only in the DAO query, the NoUser form calling queryOneSynNoUser.
     */
    public static ObjRoom getRoomOne(Context context, Long room_id) {
        DaoRoom daoRoom = new DaoRoom(context);
        ObjRoom obj = null;
        try {
            obj = daoRoom.queryOneSyn(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return obj;
    }

    public static ObjRoom getRoomOneNoUser( Context context, Long room_id) {
        DaoRoom daoRoom = new DaoRoom(context);
        ObjRoom obj = null;
        try {
            obj = daoRoom.queryOneSynNoUser(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return obj;
    }

    /**
     * All rooms from DaoRoom.queryAllSyn, or the empty list if the query throws.
     */
    public static List<ObjRoom> getRoomAllForUser(Context context) {
        DaoRoom daoRoom = new DaoRoom(context);
        List<ObjRoom> list = new ArrayList<>();
        try {
            list = daoRoom.queryAllSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }


    /**
     * Removes a room after first removing its scenes (make_id -1), areas and categories. The
     * results of those three cleanup calls are ignored, so the return value reflects only the room
     * delete. If that last step throws, the dependent rows are already gone.
     */
    public static int deleRoomForId( Context context,long roomid) {
        DaoRoom daoRoom = new DaoRoom(context);
        deleteSceneRoomidAndSceneId(context,roomid,-1L);
        deleteAreaForRoomId(context,roomid);
        deleteCategoryForRoomId(context,roomid);
        try {
            daoRoom.deleteSyn(roomid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleRoomForId",ex);
            return 0;
        }
        return 1;
    }

    //---------------------ObjArea操作---------------------//

    public static ObjArea getAreaOne( Context context, Long area_id) {
        // Area by id; null when absent or on failure.
        DaoArea daoArea = new DaoArea(context);
        ObjArea obj = null;
        try {
            obj = daoArea.queryOneSyn(area_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getAreaOne",ex);
        }
        return obj;
    }

    /**
     * Area lookup keyed by both area id and room id through the NoUser query; null when absent or
     * on failure.
     */
    public static ObjArea getAreaOneNoUser( Context context, Long area_id,Long room_id) {
        DaoArea daoArea = new DaoArea(context);
        ObjArea obj = null;
        try {
            obj = daoArea.queryOneSynNoUser(area_id,room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getAreaOne",ex);
        }
        return obj;
    }

    /**
     * Returns the area that the DAO's default query yields for the room, or null.
     */
    public static ObjArea getDefaulAreaOne( Context context,Long room_id) {
        DaoArea daoArea = new DaoArea(context);
        ObjArea obj = null;
        try {
            obj = daoArea.queryOneSynDefaul(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getAreaOne",ex);
        }
        return obj;
    }

    /**
     * Areas of a room read from the database; getAreaForRoomForCache answers the same question
     * from MyApplication.myAreaList.
     */
    public static List<ObjArea> getAreaForRoom( Context context, Long room_id) {
        DaoArea daoArea = new DaoArea(context);
        List<ObjArea> list = new ArrayList<>();
        try {
            list = daoArea.queryAllForRoomIdSyn(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getAreaForRoom",ex);
        }
        return list;
    }

    /**
     * Keeps every cached area whose room id equals roomid, in cache order; context is unused.
     */
    public static List<ObjArea> getAreaForRoomForCache(Context context,long roomid) {
        List<ObjArea> list = new ArrayList<>();
        for (int i = 0;i < MyApplication.myAreaList.size();i++){
            ObjArea area = MyApplication.myAreaList.get(i);
            if (roomid == area.getRoomid()){
                list.add(area);
            }
        }
        return list;
    }

    /**
     * Area upsert; 1 on success, 0 on exception.
     */
    public static int insertOrUpdateArea( Context context,ObjArea area){
        DaoArea daoRoom = new DaoArea(context);
        try{
            daoRoom.insertOrUpdate(area);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateArea",ex);
            return 0;
        }
        return 1;
    }


    /**
     * Returns 1 when DaoArea.deleteSyn completes and 0 if it throws.
     */
    public static int deleteArea( Context context,long area_id) {
        DaoArea daoArea = new DaoArea(context);
        try{
            daoArea.deleteSyn(area_id);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-delNetDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据roomid删除区域
     * @param room_id
     * @return
     */
    public static int deleteAreaForRoomId( Context context,long room_id) {
        // deleRoomForId calls this as part of room removal; every area of the room is deleted in
        // one DAO call.
        DaoArea daoArea = new DaoArea(context);
        try{
            daoArea.deleteSynForRoomId(room_id);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-delNetDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据当前本地用户，更新areaList的username
     * @return
     */
    public static int updateAreaListUserName( Context context ){
        // Runs DaoArea.updateList; 1 on success, 0 on failure.
        DaoArea daoArea = new DaoArea(context);
        try{
            daoArea.updateList();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListUserName",ex);
            return 0;
        }
        return 1;
    }

    //---------------------ObjScene操作---------------------//

    public static List<ObjScene> getSceneForRoomId( Context context, Long room_id) {
        // Scenes of a room from the database, or an empty list on failure.
        DaoScene daoScene = new DaoScene(context);
        List<ObjScene> list = new ArrayList<>();
        try {
            list = daoScene.queryAllSynRoomId(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSceneForRoomId",ex);
        }
        return list;
    }

    /**
     * Scans the cached scene list by index, keeping scenes whose room id equals roomid in cache
     * order.
     */
    public static List<ObjScene> getSceneForRoomIdForCache(Context context ,long roomid) {
        List<ObjScene> list = new ArrayList<>();
        for (int i = 0;i < MyApplication.mySceneList.size();i++){
            ObjScene scene = MyApplication.mySceneList.get(i);
            if (roomid == scene.getRoomid()){
                list.add(scene);
            }
        }
        return list;
    }

    /**
     * Uses the DAO's queryAllSynRoomIdAndComm for the room, with the same error handling as
     * getSceneForRoomId.
     */
    public static List<ObjScene> getSceneForRoomIdAndComm( Context context, Long room_id) {
        DaoScene daoScene = new DaoScene(context);
        List<ObjScene> list = new ArrayList<>();
        try {
            list = daoScene.queryAllSynRoomIdAndComm(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSceneForRoomId",ex);
        }
        return list;
    }
    /**
     * 保存一个场景
     * @param scene
     * @param context
     * @return
     */
    public static int insertOrUpdateScene(Context context, ObjScene scene){
        // Scene upsert; 1 on success, 0 on exception.
        DaoScene daoRoom = new DaoScene(context);
        try{
            daoRoom.insertOrUpdate(scene);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateScene",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 根据当前本地用户，更新sceneList的username
     * @return
     */
    public static int updateSceneListUserName(Context context){
        // Two overloads: this one runs updateList over all scenes, and the one below passes
        // room_id to limit it to one room.
        DaoScene daoScene = new DaoScene(context);
        try{
            daoScene.updateList();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-insertOrUpdateScene",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 根据当前本地用户，更新sceneList的username
     * @return
     */
    public static int updateSceneListUserName(Context context,long room_id){
        DaoScene daoScene = new DaoScene(context);
        try{
            daoScene.updateList(room_id);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-insertOrUpdateScene",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据roomid和sceneId 查询场景
     * @param room_id
     * @param make_id
     * @return
     */
    public static ObjScene getSceneForRoomIdAndId( Context context,long room_id,long make_id) {
        // Returns one scene matched by room id and scene id, or null when missing or on failure.
        DaoScene daoScene = new DaoScene(context);
        ObjScene list = null;
        try {
            list = daoScene.queryAllSynRoomIdAndComm(room_id,make_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSceneForRoomId",ex);
        }
        return list;
    }

    /**
     * 根据roomid和sencId 来删除场景，make_id = -1时，删除room对应的所有场景
     * @param room_id
     * @param make_id
     * @return
     */
    public static int deleteSceneRoomidAndSceneId( Context context,long room_id,long make_id){
        // Unlike most writers here, the success value is whatever the DAO's delete returns, not a
        // constant 1; 0 is also returned when an exception is caught.
        DaoScene daoScene = new DaoScene(context);
        try{
            return daoScene.deleteOneForRoomIdAndSceneId( room_id,make_id);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-getSceneForRoomId",ex);
            return  0;
        }
    }


    //---------------------ObjNetDevice操作---------------------//

    public static ObjNetDevice getNetDeviceOneForMac( Context context, String mac) {
        // Net device by MAC; null when absent or on failure.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        ObjNetDevice obj = null;
        try {
            obj = daoNetDev.queryOneSynForMac( mac);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceOne",ex);
        }
        return obj;
    }
    /**根据devid获得网关设备对象*/
    public static ObjNetDevice getNetDeviceOne( Context context,String devid) {
        // Both getObjDeviceForId forms call this for ids with no '-' or '_'.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        ObjNetDevice obj = null;
        try {
            obj = daoNetDev.queryOneSyn( devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceOne",ex);
        }
        return obj;
    }

    /**
     * Same lookup as getNetDeviceOne, but through the DAO's queryOneSynNoUser.
     */
    public static ObjNetDevice getNetDeviceOneNoUser( Context context, String devid) {
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        ObjNetDevice obj = null;
        try {
            obj = daoNetDev.queryOneSynNoUser( devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceOne",ex);
        }
        return obj;
    }

    /**
     * 获取当前网关列表
     * @return
     */
    public static List<ObjNetDevice> getNetDeviceList(Context context,String isColl) {
        // Net devices filtered by isColl, which is passed straight to the DAO.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSyn(isColl);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceList",ex);
        }
        return list;
    }

    /**
     * getNetDeviceListAll and getNetDeviceListAllNoEZ differ only in the DAO query they use; both
     * return an empty list on failure.
     */
    public static List<ObjNetDevice> getNetDeviceListAll(Context context) {
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListAll",ex);
        }
        return list;
    }

    public static List<ObjNetDevice> getNetDeviceListAllNoEZ(Context context) {
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSynNoEZ();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListAll",ex);
        }
        return list;
    }
    /**
     * 遍历某个room下的设备
     * @param room_id
     * @return
     */
    public static List<ObjNetDevice> getNetDeviceListForRoomId( Context context,long room_id, String isColl) {
        // Two overloads: this one passes isColl to the room query, and the one below queries the
        // room with no extra filter.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSynForRoomId(room_id,isColl);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListForRoomId",ex);
        }
        return list;
    }

    /**
     * 遍历某个room下的设备
     * @param room_id
     * @return
     */
    public static List<ObjNetDevice> getNetDeviceListForRoomId( Context context,long room_id) {
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSynForRoomId(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListForRoomId",ex);
        }
        return list;
    }

    /**遍历当前区域下的设备*/
    public static List<ObjNetDevice> getNetDevForRoomIdAndAreaId( Context context,long room_id,long area_id,String isColl) {
        // getObjDevice calls this in area mode with isColl "1", and that value reaches the DAO's
        // third argument unchanged.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSynForRoomIdAndAreaId(room_id,area_id,isColl);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListForRoomId",ex);
        }
        return list;
    }

    /**
     * 获取同一种类设备列表，查询异常时返回null
     * @param context
     * @param roomid
     * @return
     */
    public static List<ObjNetDevice> getNetDevForRoomIdAndModelId( Context context,long roomid,String modelId) {
        // Unlike the other list readers, this returns null rather than an empty list when the
        // query throws, so callers must check for null as well as for an empty result.
        try {
            return new DaoNetDevice(context).queryAllSynForRoomIdAndModelId(roomid,modelId);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListForRoomId",ex);
            return null;
        }
    }

    /**
     * Keeps cached net devices whose room id and area id both match and whose normalised realdev
     * equals the normalised argument; context is unused.
     */
    public static List<ObjNetDevice> getNetDevForRoomIdAndAreaIdForCache(Context context, long roomid, long areaid, String realdev) {
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        realdev = StringUtils.setString(realdev,"");
        for (int i = 0;i < MyApplication.myNetpoinList.size();i++){
            ObjNetDevice obj = MyApplication.myNetpoinList.get(i);
            String _realdev = StringUtils.setString(obj.getRealdev(),"");
            if (roomid == obj.getRoomid() && areaid == obj.getAreaid() && realdev.equals(_realdev)){
                list.add(obj);
            }
        }
        return list;
    }
    /**
     * 保存一个网关设备
     * @param netDev
     * @param context
     * @return
     */
    public static int insertOrUpdateNetDevice(Context context, ObjNetDevice netDev){
        // Net device upsert; 1 on success, 0 on exception.
        DaoNetDevice daoRoom = new DaoNetDevice(context);
        try{
            daoRoom.insertOrUpdate(netDev);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateNetDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据当前本地用户，更新netList的username
     * @return
     */
    public static int updateNetListUserName(Context context ){
        // Runs DaoNetDevice.updateList; no user argument is passed.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        try{
            daoNetDev.updateList();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateNetListUserName",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 通过devid删除设备
     * @param dev_id
     * @return
     */
    public static int deleNetDevice(Context context,String dev_id){
        // Deletes only the net device row. Sub-devices and endpoints have their own fid-based
        // deletes, deleteAllSubForFid and deleteEndForFid, which this method does not call.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        try{
            daoNetDev.deleteSyn(dev_id);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-delNetDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 遍历收藏的设备列表
     * @param realdev
     * @return
     */
    public static List<ObjNetDevice> getNetDeviceListForIsCom( Context context,String realdev) {
        // Net devices from the DAO's is-collection query with realdev passed through;
        // getObjDeviceIsColl uses this when roomid is negative.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSynForIscoll(realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubDeviceListForIsCom",ex);
        }
        return list;
    }

    /**
     * 遍历收藏的设备列表(带roomid)
     * @param room_id
     * @param realdev
     * @return
     */
    public static List<ObjNetDevice> getNetDeviceListForIsComAndRoomid( Context context,long room_id,String realdev) {
        // Room-limited form that getObjDeviceIsColl uses when roomid is zero or greater.
        DaoNetDevice daoNetDev = new DaoNetDevice(context);
        List<ObjNetDevice> list = new ArrayList<ObjNetDevice>();
        try {
            list = daoNetDev.queryAllSynForRoomIdAndIscoll(room_id, realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubDeviceListForIsComAndRoomid",ex);
        }
        return list;
    }


    /**
     * 调整区域位置
     * @param context
     * @param endpoint_id
     * @return
     */
    public static int updateNetAreaPosition(Context context, String endpoint_id, int area_position){
        // The int position is turned into its decimal string before storing; for example, 3
        // becomes "3". The area, category and common-list position updaters for net devices,
        // endpoints and sub-devices all follow this pattern and return 1 or 0.
        DaoNetDevice daoNetDevice =  new DaoNetDevice(context);
        try{
            String area_positionStr = area_position + "";
            daoNetDevice.updateAreaPosition(endpoint_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateNetAreaPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整分类位置
     * @param context
     * @param endpoint_id
     * @return
     */
    public static int updateNetCategoryPosition(Context context, String endpoint_id, int category_position){
        // Same int-to-string conversion, written through the DAO's category position update.
        DaoNetDevice daoNetDevice =  new DaoNetDevice(context);
        try{
            String area_positionStr = category_position + "";
            daoNetDevice.updateCategrotyPosition(endpoint_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateNetListCategoryPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整常用位置
     * @param context
     * @param endpoint_id
     * @return
     */
    public static int updateNetCommPosition(Context context, String endpoint_id, int comm_position){
        // Same conversion, stored as the common-list position.
        DaoNetDevice daoNetDevice =  new DaoNetDevice(context);
        try{
            String area_positionStr = comm_position + "";
            daoNetDevice.updateCommPosition(endpoint_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateNetListCategoryPosition",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据devid 更新名称
     * @param context
     * @param devid
     */
    public static void updataNetNameForDevid(Context context, String devid, String name){
        // Renames a net device; it returns nothing, so a failed write is only logged.
        DaoNetDevice daoNetDevice = new DaoNetDevice(context);
        try {
            daoNetDevice.updateNameForDevid(devid,name);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-updataNetNameForDevid",ex);
        }
    }

    //---------------------ObjSubDevice操作---------------------//

    /**根据devId获得子设备*/
    public static ObjSubDevice getSubDeviceOneNoUser( Context context,String devid) {
        // Sub-device by id through the NoUser query; null when missing or on failure.
        DaoSubDevice daoSub = new DaoSubDevice(context);
        ObjSubDevice obj = null;
        try {
            obj = daoSub.queryOneSynNoUser( devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceOne",ex);
        }
        return obj;
    }

    /**
     * All sub-devices whose fid equals the argument; empty list on failure.
     */
    public static List<ObjSubDevice> getSubDeviceListAllForFid( Context context,String fid) {
        DaoSubDevice daoSub = new DaoSubDevice(context);
        List<ObjSubDevice> list = new ArrayList<ObjSubDevice>();
        try {
            list = daoSub.queryAllSynForFid(fid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListAll",ex);
        }
        return list;
    }

    /**
     * Every stored sub-device from queryAllSyn, or the empty list on failure.
     */
    public static List<ObjSubDevice> getSubDeviceListAll( Context context ) {
        DaoSubDevice daoSub = new DaoSubDevice(context);
        List<ObjSubDevice> list = new ArrayList<ObjSubDevice>();
        try {
            list = daoSub.queryAllSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getNetDeviceListAll",ex);
        }
        return list;
    }

    /**根据devId获得子设备*/
    public static ObjSubDevice getSubDeviceOne( Context context, String devid) {
        // getObjDeviceForId calls this for ids with exactly one '-' and no '_'.
        DaoSubDevice daoSub = new DaoSubDevice(context);
        ObjSubDevice obj = null;
        try {
            obj = daoSub.queryOneSyn( devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubDeviceOne",ex);
        }
        return obj;
    }

    /**
     * Sub-device by MAC; null when absent or on failure.
     */
    public static ObjSubDevice getSubDeviceOneForMac ( Context context, String macid) {
        DaoSubDevice daoSub = new DaoSubDevice(context);
        ObjSubDevice obj = null;
        try {
            obj = daoSub.queryOneSynForMac( macid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubDeviceOne",ex);
        }
        return obj;
    }


    /**
     * Deletes through deleteAllSynForUser, which takes no user argument; 1 or 0.
     */
    public static int deleteAllSubForUser( Context context ) {
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try {
            daoSub.deleteAllSynForUser();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteAllSubForUser",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Removes every sub-device under one fid; 1 or 0.
     */
    public static int deleteAllSubForFid(Context context,String fid) {
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try {
            daoSub.deleteAllSynForFid(fid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteAllSubForUser",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Deletes by both fid and devid in one DAO call; 1 or 0.
     */
    public static int deleteAllSubForFidAndDevid(Context context,String fid,String devid) {
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try {
            daoSub.deleteAllSubForFidAndDevid(fid,devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteAllSubForUser",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 更新删除搜索到的所有设备
     * @param subDevice
     * @param context
     * @return
     */
    public static int insertOrUpdateSubDevice(Context context, ObjSubDevice subDevice){
        // Saves through insertOrUpdateCopyOrUpData, while insertOrUpdate1SubDevice below uses
        // insertOrUpdate1; both return 1 on success and 0 on exception.
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try{
            daoSub.insertOrUpdateCopyOrUpData(subDevice);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-upSubDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 更新删除搜索到一个设备
     * @param subDevice
     * @param context
     * @return
     */
    public static int insertOrUpdate1SubDevice(Context context, ObjSubDevice subDevice){
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try{
            daoSub.insertOrUpdate1(subDevice);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-upSubDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Deletes one sub-device by id; 1 or 0.
     */
    public static int delSubDevice(Context context, String devid){
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try{
            daoSub.deleteSyn(devid);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-upSubDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Runs DaoSubDevice.updateList; 1 or 0.
     */
    public static int updateSubListUserName(Context context ){
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try{
            daoSub.updateList();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateSubListUserName",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Stores deviceSts and value for one sub-device; upDataObjDeviceForId calls it for ids with
     * one '-' and no '_'.
     */
    public static int updateSubOneExpand(Context context ,String devid, String deviceSts, String value){
        DaoSubDevice daoSub = new DaoSubDevice(context);
        try{
            daoSub.updateSubOneExpand(devid, deviceSts,  value);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateSubListUserName",ex);
            return 0;
        }
        return 1;
    }
    /**
     * Net-device counterpart of updateSubOneExpand; upDataObjDeviceForId calls it for ids with no
     * '-' or '_'.
     */
    public static int updateNetOneExpand(Context context ,String devid,String deviceSts, String value){
        DaoNetDevice daoNet = new DaoNetDevice(context);
        try{
            daoNet.updateNetOneExpand(devid, deviceSts,  value);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateSubListUserName",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 遍历收藏的设备列表
     * @param realdev
     * @return
     */
    public static List<ObjSubDevice> getSubDeviceListForIsCom( Context context, String realdev) {
        // Collected sub-devices with realdev passed through; getObjDeviceIsColl uses this when
        // roomid is negative.
        DaoSubDevice daoSub = new DaoSubDevice(context);
        List<ObjSubDevice> list = new ArrayList<ObjSubDevice>();
        try {
            list = daoSub.queryAllSynForIscoll(realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubDeviceListForIsCom",ex);
        }
        return list;
    }

    /**
     * 遍历收藏的设备列表(带roomid)
     * @param room_id
     * @param realdev
     * @return
     */
    public static List<ObjSubDevice> getSubDeviceListForIsComAndRoomid( Context context, long room_id, String realdev) {
        // Room-limited collected sub-devices, used when getObjDeviceIsColl gets a roomid of zero
        // or more.
        DaoSubDevice daoSub = new DaoSubDevice(context);
        List<ObjSubDevice> list = new ArrayList<ObjSubDevice>();
        try {
            list = daoSub.queryAllSynForRoomidAndIscoll( room_id, realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getSubDeviceListForIsComAndRoomid",ex);
        }
        return list;
    }



    //---------------------ObjEndpoint操作---------------------//

    public static int updateEndOneDevSts(Context context ,String devid,String deviceSts, String value){
        // Endpoint branch of upDataObjDeviceForId: every id not routed to the net or sub tables
        // ends up here.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try{
            daoEndoint.updateEndSts(devid, deviceSts,  value);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndOneDevSts",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Endpoint by id; getObjDeviceForId calls this for every id that is neither net-shaped nor
     * sub-shaped.
     */
    public static ObjEndpoint getEndpointOne(Context context, String devid) {
        DaoEndoint daoEndoint = new DaoEndoint(context);
        ObjEndpoint list = null;
        try {
            list = daoEndoint.queryOneSyn(devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointOne",ex);
        }
        return list;
    }

    /**注意：该方法查询的数据比较全，是查询所有字段的*/
    public static ObjEndpoint getEndpointOneAll(Context context, String devid) {
        // Same id lookup as getEndpointOne, but through queryOneAllSyn; null when missing or on
        // failure.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        ObjEndpoint list = null;
        try {
            list = daoEndoint.queryOneAllSyn(devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointOne",ex);
        }
        return list;
    }

    /**根据devid删除终端设备*/
    public  static int deleteEndForId(Context context,String devid) {
        // deleteEndForId removes one endpoint by id, and deleteEndForFid below removes every
        // endpoint under a fid; both return 1 or 0.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try {
            daoEndoint.deleteSyn(devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteAllEndForUser",ex);
            return 0;
        }
        return 1;
    }

    /**根据fid删除终端设备*/
    public  static int deleteEndForFid(Context context,String fid) {
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try {
            daoEndoint.deleteForFidSyn(fid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteAllEndForUser",ex);
            return 0;
        }
        return 1;
    }



    /**
     * 保存单个设备
     * @param endpoint
     * @param context
     * @return
     */
    public static int insertOrUpdateEndpoint(Context context, ObjEndpoint endpoint){
        // Endpoint upsert; 1 on success, 0 on exception.
        DaoEndoint daoRoom = new DaoEndoint(context);
        try{
            daoRoom.insertOrUpdate( endpoint);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdate",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 根据当前本地用户，更新endList的username
     * @return
     */
    public static int updateEndListUserName( Context context ){
        // Runs DaoEndoint.updateList; 1 or 0.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try{
            daoEndoint.updateList();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListUserName",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 遍历所有终端设备
     * @return
     */
    public static List<ObjEndpoint> getEndpointList(Context context, String isColl, String realdev) {
        // Every endpoint filtered by isColl and realdev, both passed straight to the DAO.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<>();
        try {
            list = daoEndoint.queryAllSyn(isColl,realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * 遍历某个room下的设备
     * @param room_id
     * @return
     */
    public static List<ObjEndpoint> getEndpointListForRoomId( Context context,Long room_id ,String realdev) {
        // Room endpoints with realdev passed through; getObjDevice uses it in room-only mode with
        // "1".
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<>();
        try {
            list = daoEndoint.queryAllSynRoomId(room_id,realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * Keeps cached endpoints whose room id matches and whose normalised realdev equals the
     * normalised argument. The room-only mode of getObjDeviceForCache reaches here with "1".
     */
    public static List<ObjEndpoint> getEndpointListForRoomIdForCache( Context context,long room_id ,String realdev) {
        List<ObjEndpoint> list = new ArrayList<>();
        realdev = StringUtils.setString(realdev, "");
        for (int i = 0;i < MyApplication.myEndpoinList.size();i++){
            ObjEndpoint endpoin = MyApplication.myEndpoinList.get(i);
            String _realdev = StringUtils.setString(endpoin.getRealdev(), "");
            if (room_id == endpoin.getRoomid() && realdev.equals(_realdev)){
                list.add(endpoin);
            }
        }
        return list;
    }
    /**
     * 遍历某个room下的设备
     * @param room_id
     * @return
     */
    public static List<ObjEndpoint> getEndpointListForRoomId( Context context,Long room_id) {
        // Overload without realdev: all endpoints of the room.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<ObjEndpoint>();
        try {
            list = daoEndoint.queryAllSynRoomId(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * Endpoints sharing one fid, or the empty list on failure.
     */
    public static List<ObjEndpoint> getEndpointListForFid( Context context,String fid) {
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<ObjEndpoint>();
        try {
            list = daoEndoint.queryAllSynFid(fid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * A single endpoint for a fid and device type; null when none matches or on failure.
     */
    public static ObjEndpoint getEndpointForFidAndType( Context context,String fid,int dev_type) {
        DaoEndoint daoEndoint = new DaoEndoint(context);
        ObjEndpoint endpoint = null;
        try {
            endpoint = daoEndoint.queryAllSynFid(fid,dev_type);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointForFidAndType",ex);
        }
        return endpoint;
    }


    /**
     * A single endpoint found by its IR address; null when absent or on failure.
     */
    public static ObjEndpoint getEndpointForIraddres( Context context,String iraddress) {
        DaoEndoint daoEndoint = new DaoEndoint(context);
        ObjEndpoint list = null;
        try {
            list = daoEndoint.queryEndpointForIraddres(iraddress);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * 遍历roomid下的地区
     * @param room_id
     * @param area_id
     * @return
     */
    public static List<ObjEndpoint> getEndpointListForRoomIdAndAreaId(  Context context,Long room_id, Long area_id) {
        // Room-and-area endpoints with no realdev argument; getObjDevice uses it in area mode.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<ObjEndpoint>();
        try {
            list = daoEndoint.queryAllSynRoomIdAndAreaId(room_id,area_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * 遍历roomid下的地区
     * @param room_id
     * @param area_id
     * @return
     */
    public static List<ObjEndpoint> getEndpointListForRoomIdAndAreaIdForCache(long room_id, long area_id) {
        // Keeps cached endpoints matching both room id and area id whose realdev equals "1". The
        // literal is on the left of equals, so a null realdev just fails the test.
        List<ObjEndpoint> list = new ArrayList<ObjEndpoint>();
        for (int i = 0;i < MyApplication.myEndpoinList.size();i++){
            ObjEndpoint obj = MyApplication.myEndpoinList.get(i);
            if (room_id == obj.getRoomid() && area_id == obj.getAreaid() && "1".equals(obj.getRealdev())){
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * All endpoints from queryAllSynUser.
     */
    public static List<ObjEndpoint> getEndpointListForUser( Context context) {
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<>();
        try {
            list = daoEndoint.queryAllSynUser();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointList",ex);
        }
        return list;
    }

    /**
     * 遍历收藏的设备列表
     * @param realdev
     * @return
     */
    public static List<ObjEndpoint> getEndpointListForIsCom( Context context,String realdev) {
        // Collected endpoints with realdev passed through; this is the negative-roomid source in
        // getObjDeviceIsColl.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<ObjEndpoint>();
        try {
            list = daoEndoint.queryAllSynUserIsCom(realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointListForIsCom",ex);
        }
        return list;
    }

    /**
     * 遍历收藏的设备列表(带roomid)
     * @param room_id
     * @param realdev
     * @return
     */
    public static List<ObjEndpoint> getEndpointListForIsComAndRoomid( Context context,long room_id, String realdev) {
        // Room-limited collected endpoints, used when getObjDeviceIsColl receives a roomid of zero
        // or more.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        List<ObjEndpoint> list = new ArrayList<ObjEndpoint>();
        try {
            list = daoEndoint.queryAllSynUserIsComAndRoomid(room_id, realdev);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getEndpointListForIsCom",ex);
        }
        return list;
    }

    //----------------门锁--------------//
    public  static  int insertOrUpdateLock( Context context, ObjLock obj) {
        // Lock upsert returning 1 or 0; unlike the other lock writers, it shows no toast on
        // failure.
        DaoLock daoLock = new DaoLock(context);
        try {
            daoLock.insertOrUpdate(obj);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-insertOrUpdateLock",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Updates one lock. A failure is logged and also shown to the user as a short toast, so this
     * must run where a toast can be shown with the given context.
     */
    public static void updataLockOne( Context context, ObjLock obj) {
        DaoLock daoLock = new DaoLock(context);
        try {
            daoLock.updateOneSyn(obj);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updataLockOne",ex);
            ToastUtils.showHintInBottomShot(context,"更新数据库数据失败");
        }
    }

    /**
     * Stores a lock PIN under a colon-separated MAC in two places: the lock table and the matching
     * net device row. The second update runs even if the first threw, and each failure shows its
     * own toast, so one table can end up updated without the other.
     */
    public static void updataLockPin( Context context, String lock_mac,String pin) {
        // 没有冒号分隔的mac每两位插入一个冒号
        if (!lock_mac.contains(":")){
            // The regex appends ':' after every pair of characters, and the substring drops the
            // trailing one. For example, "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF:" and then
            // "AA:BB:CC:DD:EE:FF". A MAC that already contains a colon is used unchanged.
            lock_mac = lock_mac.replaceAll("(.{2})", "$1"+":" );
            lock_mac = lock_mac.substring(0,lock_mac.length() - 1);
        }
        DaoLock daoLock = new DaoLock(context);
        try {
            daoLock.updateLockPin(lock_mac,pin);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-updataLockPin",ex);
            ToastUtils.showHintInBottomShot(context,"更新数据库数据失败");
        }
        DaoNetDevice daoNetDevice = new DaoNetDevice(context);
        try{
            daoNetDevice.updatePinForMac(lock_mac,pin);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-updataLockPin",ex);
            ToastUtils.showHintInBottomShot(context,"更新数据库数据失败=");
        }
    }

    /**
     * Deletes the lock row for devid; a failure is logged and shown as a toast.
     */
    public static void deleteLockForDevId( Context context, String devid) {
        DaoLock daoLock = new DaoLock(context);
        try {
            daoLock.deleteSyn(devid);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-deleteLockForDevId",ex);
            ToastUtils.showHintInBottomShot(context,"删除数据库数据失败");
        }
    }

    /**
     * getObjLockForDevid and getObjLockForMac return null when no lock matches or the query
     * throws. The MAC lookup uses the string as given, without the colon insertion that
     * updataLockPin performs.
     */
    public static ObjLock getObjLockForDevid( Context context, String devid) {
        ObjLock obj = null;
        DaoLock daoLock = new DaoLock(context);
        try {
            obj = daoLock.queryOneForDevid(devid);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-deleteLockForDevId",ex);
        }
        return obj;
    }

    public static ObjLock getObjLockForMac( Context context, String lock_mac) {
        ObjLock obj = null;
        DaoLock daoLock = new DaoLock(context);
        try {
            obj = daoLock.queryOneForMac(lock_mac);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-deleteLockForDevId",ex);
        }
        return obj;
    }

    /**
     * 获取房间下的门锁列表
     * @param context
     * @param roomId
     * @return
     */
    public static ArrayList<ObjLock> getLockForRoomid( Context context, long roomId) {
        // The list starts as null, so a DAO exception makes this return null rather than an empty
        // list; getLockForUser behaves the same way.
        ArrayList<ObjLock> list = null;
        DaoLock daoLock = new DaoLock(context);
        try {
            list = daoLock.queryOneForRoomId(roomId);
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-getLockForRoomid",ex);
        }
        return list;
    }

    /**
     * 获取当前用户的门锁列表
     * @param context
     * @return
     */
    public static ArrayList<ObjLock> getLockForUser( Context context) {
        ArrayList<ObjLock> list = null;
        DaoLock daoLock = new DaoLock(context);
        try {
            list = daoLock.queryOneForUser();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-getLockForRoomid",ex);
        }
        return list;
    }

    public static void updateLockListUserName( Context context) {
        DaoLock daoLock = new DaoLock(context);
        try {
            daoLock.deleteSyn();
        } catch (Exception ex) {
            LogUtils.w("数据库操作异常-deleteLockForDevId",ex);
            ToastUtils.showHintInBottomShot(context,"删除数据库数据失败");
        }
    }

    /**
     * 调整区域位置
     * @param context
     * @param endpoint_id
     * @return
     */
    public static int updateEndAreaPosition(Context context, String endpoint_id, int area_position){
        // Endpoint area position, stored as its decimal string; 1 or 0.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try{
            String area_positionStr = area_position + "";
            daoEndoint.updateAreaPosition(endpoint_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListAreaPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整分类位置
     * @param context
     * @param endpoint_id
     * @return
     */
    public static int updateEndCategoryPosition(Context context, String endpoint_id, int category_position){
        // Endpoint category position, converted the same way.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try{
            String area_positionStr = category_position + "";
            daoEndoint.updateCategrotyPosition(endpoint_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListCategoryPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整常用位置
     * @param context
     * @param endpoint_id
     * @return
     */
    public static int updateEndCommPosition(Context context, String endpoint_id, int comm_position){
        // Endpoint common-list position, converted the same way.
        DaoEndoint daoEndoint = new DaoEndoint(context);
        try{
            String area_positionStr = comm_position + "";
            daoEndoint.updateCommPosition(endpoint_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndCommPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整区域位置
     * @param context
     * @param sub_id
     * @return
     */
    public static int updateSubtAreaPosition(Context context, String sub_id, int area_position){
        // The sub-device position updaters mirror the endpoint ones: int to decimal string, then
        // one DAO update, returning 1 or 0.
        DaoSubDevice daoEndoint = new DaoSubDevice(context);
        try{
            String area_positionStr = area_position + "";
            daoEndoint.updateAreaPosition(sub_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListAreaPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整分类位置
     * @param context
     * @param sub_id
     * @return
     */
    public static int updateSubCategoryPosition(Context context, String sub_id, int category_position){
        DaoSubDevice daoEndoint = new DaoSubDevice(context);
        try{
            String area_positionStr = category_position + "";
            daoEndoint.updateCategrotyPosition(sub_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListCategoryPosition",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 调整常用位置
     * @param context
     * @param sub_id
     * @return
     */
    public static int updateSubtCommPosition(Context context, String sub_id, int comm_position){
        DaoSubDevice daoEndoint = new DaoSubDevice(context);
        try{
            String area_positionStr = comm_position + "";
            daoEndoint.updateCommPosition(sub_id,area_positionStr);
        }catch (Exception ex) {
            LogUtils.w("数据库操作异常-updateEndListAreaPosition",ex);
            return 0;
        }
        return 1;
    }


    //----------------ObjCategoryType--------------//

    public static List<ObjCategoryType> getCategoryTypeForRoomid( Context context, long room_id) {
        // Category types of a room from the database; empty on failure.
        DaoCategory daoCategory = new DaoCategory(context);
        List<ObjCategoryType> list = new ArrayList<>();
        try {
            list = daoCategory.queryAllForRoomId( room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getCategoryTypeForRoomid",ex);
        }
        return list;
    }

    /**
     * Scans MyApplication.myCateTypeList by room id, keeping cache order.
     */
    public static List<ObjCategoryType> getCategoryTypeForRoomidForCache(long room_id) {
        List<ObjCategoryType> list = new ArrayList<>();
        for (int i = 0;i < MyApplication.myCateTypeList.size();i++){
            ObjCategoryType obj = MyApplication.myCateTypeList.get(i);
            if (room_id == obj.getRoomid()){
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * Category upsert; 1 or 0.
     */
    public static int insertOrUpdateCategory( Context context, ObjCategoryType type_category) {
        DaoCategory daoCategory = new DaoCategory(context);
        try {
            daoCategory.insertOrUpdate(type_category);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateCategory",ex);
            return 0;
        }
        return 1;
    }

    /**
     * deleteCategoryAll clears through deleteSyn with no filter. deleteCategoryForRoomId below
     * limits the delete to one room and is part of deleRoomForId.
     */
    public static int deleteCategoryAll( Context context) {
        DaoCategory daoCategory = new DaoCategory(context);
        try {
            daoCategory.deleteSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteCategoryAll",ex);
            return 0;
        }
        return 1;
    }


    public static int deleteCategoryForRoomId( Context context, long room_id) {
        DaoCategory daoCategory = new DaoCategory(context);
        try {
            daoCategory.deleteSynForRoomId(room_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteCategoryAll",ex);
            return 0;
        }
        return 1;
    }

    //----------------ObjExpand--------------//
    public static int deleteExpandForKey( Context context, String key) {
        // Expand rows are removed either by key alone or, in deleteExpandForPkid, by key plus the
        // numeric p_kid.
        DaoExpand daoExpand = new DaoExpand(context);
        try {
            daoExpand.deleteSynForKey(key);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteExpand",ex);
            return 0;
        }
        return 1;
    }

    public static int deleteExpandForPkid(Context context,String p_key,int p_kid) {
        DaoExpand daoExpand = new DaoExpand(context);
        try {
            daoExpand.deleteSynForPkid(p_key,p_kid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteExpand",ex);
            return 0;
        }
        return 1;
    }
    /**
     * 保存单个扩展数据
     * @param expand
     * @param context
     * @return
     */
    public static int insertOrUpdateExpand(Context context, ObjExpand expand){
        // Expand upsert; 1 or 0.
        DaoExpand daoExpand = new DaoExpand(context);
        try{
            daoExpand.insertOrUpdate(expand);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateExpand",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Starts from a new ObjExpand, so a DAO exception gives the caller that empty object rather
     * than null. Whether a missing row yields null depends on queryOneForKey.
     */
    public static ObjExpand getObjExpandForKey( Context context, String key,int p_kid) {
        DaoExpand daoExpand = new DaoExpand(context);
        ObjExpand expand = new ObjExpand();
        try {
            expand = daoExpand.queryOneForKey(key,p_kid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getObjExpandForKey",ex);
        }
        return expand;
    }

    /**
     * 保存单个门锁记录
     * @param record
     * @param context
     * @return
     */
    public static int insertOrUpdateLockRecord(Context context, ObjLockRecord record){
        // Two overloads: this one saves one record and returns 1 or 0. The list overload below
        // hands the whole list to the DAO in one call and returns nothing.
        DaoLockRecord daoLockRecord = new DaoLockRecord(context);
        try{
            daoLockRecord.insertOrUpdate(record);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateLockRecord",ex);
            return 0;
        }
        return 1;
    }

    public static void insertOrUpdateLockRecord(Context context, List<ObjLockRecord> record){
        DaoLockRecord daoLockRecord = new DaoLockRecord(context);
        try{
            daoLockRecord.insertOrUpdate(record);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateLockRecord",ex);
        }
    }

    /**
     * 删除门锁记录
     * @param deviId
     * @param context
     */
    public static void deleteLockRecord(Context context,String deviId){
        // Deletes the lock records stored for one device id; failures are only logged.
        DaoLockRecord daoLockRecord = new DaoLockRecord(context);
        try{
            daoLockRecord.deleteSyn(deviId);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteLockRecord",ex);
        }
    }

    /**
     * 查询门锁记录
     * @param deviId
     * @param context
     * @return
     */
    public static ArrayList<ObjLockRecord> querLockRecord(Context context, String deviId){
        // Lock records for one device id; empty on failure.
        DaoLockRecord daoLockRecord = new DaoLockRecord(context);
        ArrayList<ObjLockRecord> list = new ArrayList<>();
        try{
            list = daoLockRecord.queryAllFor(deviId);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-querLockRecord",ex);
        }
        return list;
    }


    //----------------ObjCommunity列表--------------//

    public static int insertOrUpdateCommunityList(Context context, ObjCommunityListEntity entity,int fid){
        // Overwrites the entity's pkid with fid as a string before saving; for example, fid 12
        // gives pkid "12". The caller's object keeps that change even if the save then fails.
        DaoCommunityServer daoRoom = new DaoCommunityServer(context);
        try{
            entity.setPkid(""+fid);
            daoRoom.insertOrUpdate( entity);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertOrUpdateCommunityList",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Clears every row held by DaoCommunityServer; 1 or 0.
     */
    public static int deleteOrUpdateCommunityListAll( Context context){
        DaoCommunityServer daoCommunity = new DaoCommunityServer(context);
        try{
            daoCommunity.deleteAllSyn();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteOrUpdateCommunityListAll",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 遍历所有社区
     * @return
     */
    public static List<ObjCommunityListEntity> getIsCommunityListAll( Context context) {
        // All stored community list entries; empty on failure.
        DaoCommunityServer daoCommunity = new DaoCommunityServer(context);
        List<ObjCommunityListEntity> list = new ArrayList<ObjCommunityListEntity>();
        try {
            list = daoCommunity.queryAllSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    //----------------ObjCommunity某个社区--------------//
    public static int insertCommunity(Context context, ObjCommunityServiceEntity entity){
        // Service entity upsert through DaoCommunityDevice; 1 or 0.
        DaoCommunityDevice dao = new DaoCommunityDevice(context);
        try{
            dao.insertOrUpdate( entity);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertCommunity",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Overloads: with fid the delete is limited to that fid, and without it everything in
     * DaoCommunityDevice is cleared.
     */
    public static int deleteCommunityAll( Context context,String fid){
        DaoCommunityDevice dao = new DaoCommunityDevice(context);
        try{
            dao.deleteAllSyn(fid);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteCommunityAll",ex);
            return 0;
        }
        return 1;
    }

    public static int deleteCommunityAll( Context context){
        DaoCommunityDevice dao = new DaoCommunityDevice(context);
        try{
            dao.deleteAllSyn();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteCommunityAll",ex);
            return 0;
        }
        return 1;
    }

    /**
     * 遍历社区服务
     * @return
     */
    public static List<ObjCommunityServiceEntity> getCommunityListAll(Context context, int pkid) {
        // Three overloads share this name. An int pkid becomes a string and returns a list, a Long
        // pkid returns one entity or null, and no id returns everything. A plain int argument
        // selects the list form; a Long object is needed for the single-entity form.
        DaoCommunityDevice dao = new DaoCommunityDevice(context);
        List<ObjCommunityServiceEntity> list = new ArrayList<>();
        try {
            list = dao.queryAllSyn(""+pkid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    public static ObjCommunityServiceEntity getCommunityListAll(Context context, Long pkid) {
        DaoCommunityDevice dao = new DaoCommunityDevice(context);
        ObjCommunityServiceEntity list = null;
        try {
            list = dao.queryAllSyn(pkid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    /**
     * 遍历所有社区服务
     * @return
     */
    public static List<ObjCommunityServiceEntity> getCommunityListAll(Context context) {
        DaoCommunityDevice dao = new DaoCommunityDevice(context);
        List<ObjCommunityServiceEntity> list = new ArrayList<>();
        try {
            list = dao.queryAllSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    //------------------- ObjCommunityAndDeviceList 服务列表---------------------//

    public static int insertCommunityItemDevice(Context context, ObjCommunityUserServiceItemEntity entity){
        // Service item upsert; 1 or 0.
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        try{
            dao.insertOrUpdate( entity);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertCommunityItemDevice",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Without pkid every item row is removed; the int overload below limits the delete to that
     * pkid.
     */
    public static int deleteCommunityListDeviceAll(Context context){
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        try{
            dao.deleteAllSyn();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteCommunityListDeviceAll",ex);
            return 0;
        }
        return 1;
    }
    public static int deleteCommunityListDeviceAll(Context context, int pkid){
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        try{
            dao.deleteAllSyn( pkid);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteCommunityListDeviceAll",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 按devId遍历服务列表
     * @return
     */
    public static List<ObjCommunityUserServiceItemEntity> getCommunityDevIdItemDeviceAll(Context context, String devId) {
        // Items by device id given as a string; queryDevidSyn calls the same DAO method name with
        // a long id.
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.queryDevIdAllSyn( devId);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    /**
     * 按社区id遍历服务列表
     * @return
     */
    public static List<ObjCommunityUserServiceItemEntity> getCommunityCommIdItemDeviceAll(Context context, long fid) {
        // Items by community id given as a long.
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.queryCommIdAllSyn( fid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    /**
     * 按fid遍历服务列表
     * @return
     */
    public static List<ObjCommunityUserServiceItemEntity> getCommunityFidItemDeviceAll(Context context, String fid) {
        // Items by fid given as a string.
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.queryFidAllSyn( fid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    /**
     * 遍历所有服务列表
     * @return
     */
    public static List<ObjCommunityUserServiceItemEntity> getCommunityItemDeviceAll(Context context) {
        // Every service item, or the empty list on failure.
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.queryAllSyn();
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }




    /**
     * Long-id counterpart of getCommunityDevIdItemDeviceAll; the long argument selects the DAO's
     * long overload of queryDevIdAllSyn.
     */
    public static List<ObjCommunityUserServiceItemEntity> queryDevidSyn( Context context, long devid) {
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.queryDevIdAllSyn( devid);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    /**
     * Items matching a serial-number string.
     */
    public static List<ObjCommunityUserServiceItemEntity> querySnSyn( Context context, String sn) {
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.querySnAllSyn(sn);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }
    /**
     * Items matching an int dong_id, queried through queryDongDidAllSyn.
     */
    public static List<ObjCommunityUserServiceItemEntity> queryDongIdSyn(  Context context, int dong_id) {
        DaoCommunityItemDevice dao = new DaoCommunityItemDevice(context);
        List<ObjCommunityUserServiceItemEntity> list = new ArrayList<>();
        try {
            list = dao.queryDongDidAllSyn(dong_id);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }


    //------------------- ObjComCollectionEntity 收藏---------------------//

    public static int insertComCollectionitemEntity(Context context, ObjComCollectionEntity entity){
        // Collection entity upsert; 1 or 0.
        DaoComCollectionEntity dao = new DaoComCollectionEntity(context);
        try{
            dao.insertOrUpdate( entity);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertComCollectionitemEntity",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Without fid every collection row is removed; the String overload limits the delete to one
     * fid.
     */
    public static int deleteComCollectionitemAll(Context context){
        DaoComCollectionEntity dao = new DaoComCollectionEntity(context);
        try{
            dao.deleteAllSyn();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteComCollectionitemAll",ex);
            return 0;
        }
        return 1;
    }

    public static int deleteComCollectionitemAll(Context context,String fid){
        DaoComCollectionEntity dao = new DaoComCollectionEntity(context);
        try{
            dao.deleteAllSyn(fid);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deleteComCollectionitemAll",ex);
            return 0;
        }
        return 1;
    }


    /**
     * 遍历所有收藏
     * @return
     */
    public static List<ObjComCollectionEntity> getComCollectionitemEntityAll(Context context,Long communityLongId) {
        // Collection entries for one community id; empty list on failure.
        DaoComCollectionEntity dao = new DaoComCollectionEntity(context);
        List<ObjComCollectionEntity> list = new ArrayList<ObjComCollectionEntity>();
        try {
            list = dao.queryAllSyn( communityLongId);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    //------------------- ObjCommunityRoomEntity 房间---------------------//
    public static int insertCommunityRoomEntity(Context context, ObjCommunityRoomEntity entity){
        // Community room upsert; 1 or 0.
        DaoCommunityRoomEntity dao = new DaoCommunityRoomEntity(context);
        try{
            dao.insertOrUpdate( entity);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertCommunityRoomEntity",ex);
            return 0;
        }
        return 1;
    }
    /**
     * Clears every community room row; 1 or 0.
     */
    public static int deletetCommunityRoomEntityAll(Context context){
        DaoCommunityRoomEntity dao = new DaoCommunityRoomEntity(context);
        try{
            dao.deleteAllSyn();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deletetCommunityRoomEntityAll",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Community rooms for one community id string.
     */
    public static List<ObjCommunityRoomEntity> getCommunityRoomEntityAll( Context context, String commId) {
        DaoCommunityRoomEntity dao = new DaoCommunityRoomEntity(context);
        List<ObjCommunityRoomEntity> list = new ArrayList<ObjCommunityRoomEntity>();
        try {
            list = dao.queryAllSyn( commId);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }


    //------------------- ObjCommunityToolEntity 工具箱---------------------//
    public static int insertCommunityToolEntity(Context context, ObjCommunityToolEntity entity){
        // Tool entity upsert; 1 or 0.
        DaoCommunityToolEntity dao = new DaoCommunityToolEntity(context);
        try{
            dao.insertOrUpdate( entity);
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-insertCommunityToolEntity",ex);
            return 0;
        }
        return 1;
    }
    /**
     * Clears every tool row; 1 or 0.
     */
    public static int deletetCommunityToolEntityAll(Context context){
        DaoCommunityToolEntity dao = new DaoCommunityToolEntity(context);
        try{
            dao.deleteAllSyn();
        }catch (Exception ex){
            LogUtils.w("数据库操作异常-deletetCommunityToolEntityAll",ex);
            return 0;
        }
        return 1;
    }

    /**
     * Tools for one community id string.
     */
    public static List<ObjCommunityToolEntity> getCommunityToolEntityAll(Context context, String commId) {
        DaoCommunityToolEntity dao = new DaoCommunityToolEntity(context);
        List<ObjCommunityToolEntity> list = new ArrayList<>();
        try {
            list = dao.queryAllSyn( commId);
        } catch (Exception ex){
            LogUtils.w("数据库操作异常-getRoomOne",ex);
        }
        return list;
    }

    //------------------- ObjCommunityIpc 摄像头---------------------//

    public static List<ObjCommunityIpcEntity> getIpcForCommunity(Context context, int commid) {
        // Camera entries for a community id. Unlike the other readers, a failure is logged at
        // debug level with only the exception message, not the stack trace.
        DaoCommunityIpcEntity daoIpc = new DaoCommunityIpcEntity(context);
        List<ObjCommunityIpcEntity> list = new ArrayList<>();
        try {
            list = daoIpc.queryAllSyn(commid);
        } catch (Exception ex){
            LogUtils.d("数据库操作异常-getIpcForCommunity","错误:"+ex.getMessage());
        }
        return list;
    }

    /**
     * 保存
     * @param context
     * @return
     */
    public static int insertOrUpdateIpc(Context context, ObjCommunityIpcEntity list){
        // Saves one camera entry; 1 on success, 0 on exception.
        DaoCommunityIpcEntity daoIpc = new DaoCommunityIpcEntity(context);
        try{
            daoIpc.insertOrUpdate(list);
        }catch (Exception ex){
            LogUtils.d("数据库操作异常-insertOrUpdateRoom","错误:"+ex.getMessage());
            return 0;
        }
        return 1;
    }

    /**
     * 根据id删除ipc
     * @param id  ipc的id
     * @return
     */
    public static int deleteIpcForCommunity(Context context, int id){
        // Deletes the camera entry with this id; 1 or 0.
        DaoCommunityIpcEntity daoIpc = new DaoCommunityIpcEntity(context);
        try{
            daoIpc.deleteSyn(id);
        }catch (Exception ex){
            LogUtils.d("数据库操作异常-deleteIpcForCommunity","错误:"+ex.getMessage());
            return 0;
        }
        return 1;
    }


}
