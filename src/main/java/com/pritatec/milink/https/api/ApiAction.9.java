/*
 * Static entry points that turn caller arguments into request maps and hand them to the ApiImpl
 * singleton, reporting results through IRequestListener callbacks. Almost every method first reads
 * the user token from the MLConfig singleton. A missing token or a non-positive id fails with the
 * 401 code, an empty access token fails with the 402 code, and in both cases nothing is sent. The
 * access token then travels either inside the same map as the body fields or in a separate header
 * map, depending on the method. Some methods wrap the listener in a relay that null-checks it,
 * others pass it straight to ApiImpl, and the error-report method sends without any login check.
 */
package com.pritatec.milink.https.api;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiInterface.IRequestListener;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.pritatec.milink.https.entity.CommunityServiceListEntity;
import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.pritatec.milink.https.entity.EzvizAlarmEventPage;
import com.pritatec.milink.https.entity.EzvizAlarmEventQueryMap;
import com.pritatec.milink.https.entity.TuyaAcountEntity;
import com.pritatec.milink.https.entity.TuyaDeviceEntity;
import com.pritatec.milink.https.util.JsonUtil;
import com.pritatec.milink.https.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api操作
 * <p>
 * 认证信息必须是登录成功后才有的，所以要先判断是否已登录，然后再分别对网络接口进行约束
 */
public class ApiAction {


    //##############################几个用户请求相关的函数#########################################

    /**
     * 超级接口
     * 小区-查询房间人员信息
     *
     * @param communityId   小区id
     * @param roomId        房间Id
     * @param proprietorId  业主id
     * @param listener      返回接口
     */
    public static void actionCommunityQueryRoomPersonSuper(String communityId, String roomId,String proprietorId,
                                                              final IRequestListener<List<CommunityRoomInfoEntity>> listener) {
        // A null token collapses to id 0 so the next check rejects it; for example, when logged
        // out getUserToken() is null, userId is 0 and the listener receives the 401 code with an
        // empty message.
        long userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        // The test is <=0 rather than ==0, so a token whose id is zero or negative is treated the
        // same as having no token at all.
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            // Returning here guarantees no request goes out without a user id; with a null
            // listener the failure is simply dropped.
            return;
        }
        // The token is read a second time and null again maps to "", which the isEmpty check below
        // treats as missing.
        String accessToken = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken():"";
        // The 402 code separates a user who has an id but no usable access token from one who is
        // not logged in (401).
        if(StringUtils.isEmpty(accessToken)) {
            //认证token没有获取到，返回
            if(listener!=null){
                //认证token没有正确获取
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        // For this query the access token shares one map with the filter fields, while userId goes
        // to ApiImpl as its own argument.
        Map<String,Object> entity = new HashMap<>();
        entity.put("access_token",accessToken);
        // Null or empty filters are left out of the map instead of being sent as empty values; for
        // example communityId "12" with roomId "" gives a map holding only access_token and
        // community_id.
        if (!StringUtils.isEmpty(communityId))
            entity.put("community_id",communityId);
        if (!StringUtils.isEmpty(roomId))
            entity.put("room_id",roomId);
        if (!StringUtils.isEmpty(proprietorId))
            entity.put("proprietor_id",proprietorId);
        // The anonymous relay forwards both callbacks unchanged and only adds a null check, so the
        // caller may pass a null listener.
        ApiImpl.getInstance().getCommunityQueryRoomPersonSuper(userId, entity, new IRequestListener<List<CommunityRoomInfoEntity>>() {
            @Override
            public void onSuccess(List<CommunityRoomInfoEntity> data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });

    }

    /**
     * 超级接口
     * 小区-用户注册人脸用户
     *
     * @param communityId           小区id
     * @param roomId               房间id
     * @param proprietorId         业主id
     * @param personRole            人物业主角色
     * @param name                  人物业主名字
     * @param phone                 人物业主电话
     * @param sex                   人物业主性别
     * @param credentialType        证件类型
     * @param idNumber              人物业主证件号码
     * @param facePhotoPath         人物生活照路径
     * @param idCardPhotoPath       证件照路径
     * @param listener              返回接口
     */
    public static void actionCommunityRegisterRoomPersonSuper( long communityId,  long roomId, String proprietorId,
                                                              int personRole, String name, String phone,
                                                              String sex,  String credentialType, String idNumber,
                                                              String facePhotoPath, String idCardPhotoPath,
                                                              final IRequestListener<Object> listener) {

        // Same login gate as the query method: 401 when there is no positive user id, 402 when the
        // access token is empty, and no request in either case.
        long userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken():"";
        if(StringUtils.isEmpty(accessToken)) {
            //认证token没有获取到，返回
            if(listener!=null){
                //认证token没有正确获取
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        // The text fields go into one map together with the token; communityId and roomId are not
        // put here but are passed to ApiImpl separately.
        Map<String,Object> entity = new HashMap<>();
        entity.put("access_token",accessToken);

        // Each optional string is added only when non-empty, so omitted details never reach the
        // request as blank values.
        if (!StringUtils.isEmpty(proprietorId))
            entity.put("proprietor_id",proprietorId);
        // personRole is a primitive int and is always included, even when it is 0.
        entity.put("person_role",personRole);
        if (!StringUtils.isEmpty(name))
            entity.put("name",name);
        if (!StringUtils.isEmpty(phone))
            entity.put("phone",phone);
        if (!StringUtils.isEmpty(sex))
            entity.put("sex",sex);
        if (!StringUtils.isEmpty(credentialType))
            entity.put("credential_type",credentialType);
        if (!StringUtils.isEmpty(idNumber))
            entity.put("id_number",idNumber);

        // The two photos arrive as paths and are turned into File objects so their existence can
        // be checked before anything is sent.
        File file_face = new File(facePhotoPath);
        File file_idcard = new File(idCardPhotoPath);
        // The request is issued only when both paths name existing regular files; a directory or a
        // missing file on either path means ApiImpl is never called.
        if(file_face!=null && file_face.exists() && file_face.isFile()) {
            if(file_idcard!=null && file_idcard.exists() && file_idcard.isFile()) {
                // Both files, the two numeric ids and the field map go to ApiImpl together, and
                // the caller's listener is passed through without a relay.
                ApiImpl.getInstance().getCommunityRegisterRoomPersonSuper(userId, communityId, roomId,
                        file_face, file_idcard, entity, listener);
            }
        }
    }

    /**
     * 超级接口
     * 小区-用户人脸上传
     *
     * @param communityId   小区id
     * @param roomId        房间id
     * @param proprietorId  业主id
     * @param photoPath     普通照片
     * @param listener      返回接口
     */
    public static void actionCommunityRegisterRoomPersonFaceSuper(String communityId,String roomId,String proprietorId,
                                                                       String photoPath, final IRequestListener<Object> listener) {

        // Same 401/402 login gate as the other community methods.
        long userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken():"";
        if(StringUtils.isEmpty(accessToken)) {
            //认证token没有获取到，返回
            if(listener!=null){
                //认证token没有正确获取
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        // Unlike the query method, the three ids are inserted without an emptiness check, so a
        // null argument becomes a null entry in the map.
        Map<String,Object> entity = new HashMap<>();
        entity.put("access_token",accessToken);
        entity.put("community_id",communityId);
        entity.put("room_id",roomId);
        entity.put("proprietor_id",proprietorId);
        // The photo path is checked as a file before sending; the request goes out only when it
        // names an existing regular file.
        File file = new File(photoPath);
        if(file!=null && file.exists() && file.isFile()) {
            // The caller's listener is handed straight to ApiImpl, so a null listener is not
            // guarded here.
            ApiImpl.getInstance().getCommunityRegisterRoomPersonFaceSuper(userId, file, entity, listener);
        }
    }

    /**
     * 超级接口
     * 获取小区服务列表
     */
    public static void actionCommunityQuerySeviceListSuper(final IRequestListener<List<CommunityServiceListEntity>> listener) {

        // Same 401/402 login gate; the service list needs no arguments beyond the logged-in user.
        long userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken():"";
        if(StringUtils.isEmpty(accessToken)) {
            //认证token没有获取到，返回
            if(listener!=null){
                //认证token没有正确获取
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        // The map here holds only the access token; userId travels as a separate argument.
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // Relay that forwards the service list or the failure code to the caller when a listener
        // is present.
        ApiImpl.getInstance().getCommunityQuerySeviceListSuper(userId, header, new IRequestListener<List<CommunityServiceListEntity>>() {
            @Override
            public void onSuccess(List<CommunityServiceListEntity> data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });

    }
    /**
     * 超级接口
     * 小区-删除已登记人脸照片
     *
     * @param communityId   小区id
     * @param roomId        房间Id
     * @param proprietorId  业主id
     * @param photoType     照片类型
     * @param listener      返回接口
     */
    public static void  actionCommunityDeleteRoomPersonPhotoSuper(String communityId, String roomId,String proprietorId,String photoType,
                                                                    final IRequestListener<Object> listener) {
        // Same 401/402 login gate as the other community methods.
        long userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken():"";
        if(StringUtils.isEmpty(accessToken)) {
            //认证token没有获取到，返回
            if(listener!=null){
                //认证token没有正确获取
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        // All four fields, photo_type included, are inserted unconditionally, so null arguments
        // are kept as null entries.
        Map<String,Object> entity = new HashMap<>();
        entity.put("access_token",accessToken);
        entity.put("community_id",communityId);
        entity.put("room_id",roomId);
        entity.put("proprietor_id",proprietorId);
        entity.put("photo_type",photoType);

        // The listener is passed through directly rather than wrapped.
        ApiImpl.getInstance().getCommunityDeleteRoomPersonPhotoSuper(userId, entity, listener);
    }

    /**
     * 超级接口
     * bugly 错误信息上报
     *
     * @param phone     电话
     * @param remoteid  远程id
     * @param value     错误内容
     * @param listener  返回接口
     */
    public static void  actionBuglyRedCodeErrorUpdataSuper(String phone,String remoteid,String value,
                                                           final IRequestListener<Object> listener) {

        // This method performs no login check and sends no access token; the three fields are
        // inserted exactly as given, nulls included.
        Map<String,Object> entity = new HashMap<>();
        entity.put("phone",phone);
        entity.put("remoteid",remoteid);
        entity.put("value",value);

        // The map and listener go straight to ApiImpl, so this call works even when no user token
        // exists.
        ApiImpl.getInstance().getBuglyRedCodeErrorUpdataSuper(entity, listener);
    }

    //*****************************ezviz处理函数********************************************

    /**
     * Ezviz增值服务 - 萤石账号登录
     *
     * @param account    萤石账号
     * @param listener      返回接口
     */
    public static void actionEzvizAccountLoginSuper(String  account,
                                                               final IRequestListener<EzvizAcountEntity> listener) {
        // This group declares accessToken up front and fills it only in the else branch; the
        // outcome matches the earlier gate, 401 for no user id and 402 for an empty token.
        long userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        String accessToken = "";

        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            // The token is re-read with its own null check, so a token cleared between the two
            // reads still yields "" and fails with 402.
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }
        //构造参数
        Map<String,Object> header = new HashMap<>();
        // From here on the access token goes in a separate header map, apart from the body fields.
        header.put("access_token",accessToken);

        // The body carries only the account; userId is not sent with this call.
        Map<String,Object> entity = new HashMap<>();
        entity.put("account",account);

        // Relay that delivers the account entity or the failure to the caller's listener when one
        // is present.
        ApiImpl.getInstance().getEzvizAccountLoginSuper(header,entity, new IRequestListener<EzvizAcountEntity>() {
            @Override
            public void onSuccess(EzvizAcountEntity data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });

    }

    /**
     * Ezviz增值服务 - 根据萤石账号注册并返回信息
     * @param account      登陆账号
     * @param listener      返回接口
     */
    public static void actionEzvizAccountRegisterSuper(String account,
                                                final IRequestListener<EzvizAcountEntity> listener) {
        // userId starts at 0 and is overwritten from the token, so a missing token still ends at
        // the 401 branch.
        long userId = 0;
        String accessToken = "";

        userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }
        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // The body again carries only the account, and the access token is in the header map.
        Map<String,Object> entity = new HashMap<>();
        entity.put("account",account);


        // Relay that forwards the registration result or the error code unchanged.
        ApiImpl.getInstance().getEzvizAccountRegisterSuper(header, entity, new IRequestListener<EzvizAcountEntity>() {
            @Override
            public void onSuccess(EzvizAcountEntity data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });
    }


    /**
     * Ezviz增值服务 -根据room_id手工添加设备
     * @param deviceSerial  设备序列号
     * @param validateCode  设备校验码:指设备上的验证码
     * @param name          设备名称
     * @param room_id       智能家居房间id
     * @param listener      返回接口
     */
    public static void actionEzvizAddDeviceSuper(String deviceSerial, String validateCode, String name, long room_id,
                                               final IRequestListener<Object> listener) {
        // Same header-style login gate: 401 without a positive user id, 402 without an access
        // token.
        long userId = 0;
        String accessToken = "";

        userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }

        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // All device fields are inserted without checks, so a null serial, code or name is kept as
        // a null entry.
        Map<String,Object> entity = new HashMap<>();
        entity.put("device_serial",deviceSerial);
        entity.put("validate_code",validateCode);
        entity.put("name",name);
        entity.put("room_id",room_id);
        // user_id is placed in the body because this ApiImpl call receives no separate userId
        // argument; room_id and user_id are boxed as Long values.
        entity.put("user_id",userId);

        // The caller's listener goes to ApiImpl unwrapped.
        ApiImpl.getInstance().getEzvizAddDeviceSuper(header, entity, listener);
    }

    /**
     * Ezviz增值服务 -删除设备
     * @param deviceSerial  设备序列号
     * @param listener      返回接口
     */
    public static void actionEzvizDelDeviceSuper(String deviceSerial,final IRequestListener<Object> listener) {
        // Same header-style login gate as device adding.
        long userId = 0;
        String accessToken = "";

        userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }
        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // Removal needs only the serial plus the user id, which is added to the body for the same
        // reason as when adding a device.
        Map<String,Object> entity = new HashMap<>();
        entity.put("device_serial",deviceSerial);
        entity.put("user_id",userId);

        // Listener passed through directly, with no relay.
        ApiImpl.getInstance().getEzvizDelDeviceSuper(header, entity, listener);
    }

    /**
     * Ezviz增值服务 -查询告警消息列表
     * @param alarmEventQueryMap  查询条件，为空时使用默认条件
     * @param listener            返回接口
     */
    public static void actionEzvizQueryAlarmEventSuper(EzvizAlarmEventQueryMap alarmEventQueryMap,
                                                       final IRequestListener<EzvizAlarmEventPage> listener) {
        // Same header-style login gate before the alarm query.
        long userId = 0;
        String accessToken = "";

        userId = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId():0;
        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }

        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // A null query object is replaced by one built with the no-arg constructor, so whatever
        // defaults that class holds become the filter.
        if(alarmEventQueryMap==null){
            alarmEventQueryMap = new EzvizAlarmEventQueryMap();
        }
        // JsonUtil converts the query object into a key/value map; the keys sent are whatever that
        // conversion produces for EzvizAlarmEventQueryMap.
        Map<String, Object> entity = JsonUtil.toMap((alarmEventQueryMap), EzvizAlarmEventQueryMap.class);

        // The header, the converted body and the caller's listener go straight to ApiImpl.
        ApiImpl.getInstance().getEzvizQueryAlarmEventSuper(header, entity, listener);
    }


    //*******************************以下tuya部分接口***********************************************

    /**
     * Tuya增值服务 -注册 Tuya账号
     */
    public static void actionTuyaAccountRegister(String account,String password,String schema,
                                                final IRequestListener<TuyaAcountEntity> listener) {

        // Same header-style login gate, with userId read directly from the token and 0 when the
        // token is null.
        long userId = MLConfig.getInstance().getUserToken() != null ?
                MLConfig.getInstance().getUserToken().getId():0;
        String accessToken = "";

        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }
        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // account, password and schema are all inserted as given, with no emptiness checks.
        Map<String,Object> entity = new HashMap<>();
        entity.put("account",account);
        entity.put("password",password);
        entity.put("schema",schema);

        // Relay that passes the created account entity or the failure on to the caller's listener.
        ApiImpl.getInstance().requestTuyaAccountRegister(header, entity, new IRequestListener<TuyaAcountEntity>() {
            @Override
            public void onSuccess(TuyaAcountEntity data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });
    }

    /**
     * Tuya增值服务 -查询 Tuya账号
     */
    public static void actionTuyaAccountQuery(String account,String schema,
                                                 final IRequestListener<TuyaAcountEntity> listener) {

        // Same header-style login gate as account registration.
        long userId = MLConfig.getInstance().getUserToken() != null ?
                MLConfig.getInstance().getUserToken().getId():0;
        String accessToken = "";

        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }
        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // The lookup body holds account and schema only; no password is sent.
        Map<String,Object> entity = new HashMap<>();
        entity.put("account",account);
        entity.put("schema",schema);

        // Relay that forwards the found account or the error code unchanged.
        ApiImpl.getInstance().requestTuyaAccountQuery(header, entity, new IRequestListener<TuyaAcountEntity>() {
            @Override
            public void onSuccess(TuyaAcountEntity data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });
    }
    /**
     * Tuya增值服务 -查询用户下绑定的设备
     */
    public static void actionTuyaUserDevice(String uid, String schema, Integer pageNo, Integer pageSize,
                                                 final IRequestListener<List<TuyaDeviceEntity>> listener) {

        // Same header-style login gate before the device listing.
        long userId = MLConfig.getInstance().getUserToken() != null ?
                MLConfig.getInstance().getUserToken().getId():0;
        String accessToken = "";

        if(userId<=0) {
            //尚未登陆，返回
            if(listener!=null){
                //尚未登录
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }else{
            accessToken = MLConfig.getInstance().getUserToken() != null ?
                    MLConfig.getInstance().getUserToken().getAccessToken():"";
            if(StringUtils.isEmpty(accessToken)) {
                //认证token没有获取到，返回
                if(listener!=null){
                    //认证token没有正确获取
                    listener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
                }
                return;
            }
        }
        //构造参数
        Map<String,Object> header = new HashMap<>();
        header.put("access_token",accessToken);

        // uid is always included; the other three are added only when non-null. For example pageNo
        // 1 with pageSize null sends uid and page_no=1 with no page_size. A schema of "" is still
        // sent, because the check is for null rather than emptiness.
        Map<String,Object> entity = new HashMap<>();
        entity.put("uid",uid);
        if(schema!=null)
            entity.put("schema",schema);
        if(pageNo!=null)
            entity.put("page_no", pageNo);
        if(pageSize!=null)
            entity.put("page_size", pageSize);

        // Relay that hands the device list or the failure to the caller's listener when one is
        // present.
        ApiImpl.getInstance().requestTuyaUserDevice(header, entity, new IRequestListener<List<TuyaDeviceEntity>>() {
            @Override
            public void onSuccess(List<TuyaDeviceEntity> data) {

                //请求返回
                if(listener!=null)
                    listener.onSuccess(data);
            }
            @Override
            public void onFailure(int errorCode, String errorMessage) {

                //请求返回
                if(listener!=null)
                    listener.onFailure(errorCode,errorMessage);
            }
        });
    }

}
