/*
 * Validates the session and arguments for room, scene and scene-action requests, then hands header
 * and body maps to ApiImpl's singleton, which performs the call and reports back through
 * ApiInterface.IRequestListener. Each static method reads the user token from MLConfig's
 * singleton. It fails fast through the listener with a fixed error code when the user id or access
 * token is missing or a required argument is empty, and otherwise builds an access_token header.
 * Methods that return data wrap the caller's listener in one that null-checks before forwarding,
 * while the others pass the caller's listener straight through. No state is kept between calls.
 */
package com.pritatec.milink.https.api;

import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.ActionCloudEntity;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.RoomCurrentEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.RoomMemberEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.util.StringUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class holds no fields, so every call re-reads the token from
 * MLConfig and the methods carry no ordering requirement among themselves.
 */
public class ApiAction {
    /**
     * Uploads a file for a room. Only the access token is checked, not the user id, because the
     * ApiImpl upload call is given just the room id, file, header and listener. Failure order is a
     * missing token giving Error_Code_402, then an empty path giving Error_Code_2.
     */
    public static void actionRoomPhotoUploadSuper(long roomId, final String path, final ApiInterface.IRequestListener<Object> requestListener){
        String accessToken = "";
        // getUserToken() is called each time rather than cached; when it returns null the token
        // keeps its empty default, so the following check reports 402 instead of throwing.
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(path)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_2.getId(),"");
            }
            return;
        }
        // The token travels as the access_token entry of this map; ApiImpl receives it here rather
        // than as its own parameter.
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        // Only a path naming an existing regular file reaches the upload; a directory or missing
        // file makes the method return here, after the header map is built but before ApiImpl is
        // called.
        File file = new File(path);
        if(!file.exists() || !file.isFile()){
            return;
        }
        ApiImpl.getInstance().getRoomPhotoUploadSuper(roomId,file,headerMap,requestListener);
    }

    /**
     * Lists the user's rooms, optionally filtered by name. Checks run in a fixed order: a user id
     * of zero or below yields Error_Code_401 before the token is looked at, so a session holding a
     * token but with id 0 reports 401, not 402.
     */
    public static void actionRoomQueryUserRoomSuper(String name, final ApiInterface.IRequestListener<List<RoomInfoEntity>> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }

        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        // The name header is always present, carrying the given name when it is non-empty and an
        // empty string otherwise, so ApiImpl never finds the key missing.
        if(!StringUtils.isEmpty(name)){
            headerMap.put("name",name);
        }else{
            headerMap.put("name","");
        }
        // The wrapping listener null-checks the caller's listener before forwarding either
        // outcome, so ApiImpl always receives a non-null listener even when the caller passed
        // null; codes, messages and results pass through unchanged.
        ApiImpl.getInstance().getRoomQueryUserRoomSuper(userId, headerMap, new ApiInterface.IRequestListener<List<RoomInfoEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if(null!=requestListener){
                    requestListener.onFailure(code,error);
                }
            }

            @Override
            public void onSuccess(List<RoomInfoEntity> o) {
                if(null!=requestListener){
                    requestListener.onSuccess(o);
                }
            }
        });
    }
    /**
     * Adds a member to a room. username is required and gives Error_Code_2 when empty, but
     * userDesc is not checked, so the body may carry a null userdesc value, which HashMap accepts.
     */
    public static void actionRoomAddUserRoomMemberSuper(long roomId, String username, String userDesc, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(username)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_2.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        // Member details go in the body map while the token stays in the header map; ApiImpl
        // receives both maps plus the user and room ids.
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("username",username);
        bodyMap.put("userdesc",userDesc);

        ApiImpl.getInstance().getRoomAddUserRoomMemberSuper(userId,roomId,headerMap,bodyMap, requestListener);
    }
    /**
     * Lists the members of one room. Only the 401 and 402 session checks apply, so any roomId,
     * including zero or a negative value, is sent on.
     */
    public static void actionRoomQueryUserRoomMemberSuper(long roomId, final ApiInterface.IRequestListener<List<RoomMemberEntity>> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        ApiImpl.getInstance().getRoomQueryUserRoomMemberSuper(userId, roomId, headerMap, new ApiInterface.IRequestListener<List<RoomMemberEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if(null!=requestListener){
                    requestListener.onFailure(code,error);
                }
            }

            @Override
            public void onSuccess(List<RoomMemberEntity> o) {
                if(null!=requestListener){
                    requestListener.onSuccess(o);
                }
            }
        });
    }
    /**
     * Deletes a room. The caller's listener, which may be null, is handed to ApiImpl directly
     * instead of being wrapped.
     */
    public static void actionRoomDelUserRoomSuper(long roomId, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        ApiImpl.getInstance().getRoomDelUserRoomSuper(userId, roomId, headerMap, requestListener);
    }
    /**
     * Selects a room for an account. Neither roomId nor account is validated; both go into the
     * body, roomId boxed as a Long under room_uid and account possibly null.
     */
    public static void actionRoomSelectUserRoomSuper(long roomId, String account, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("room_uid",roomId);
        bodyMap.put("account",account);

        ApiImpl.getInstance().getRoomSelectUserRoomSuper(userId,  headerMap , bodyMap, requestListener);
    }
    /**
     * Queries the current room for an account and returns a RoomCurrentEntity through the wrapping
     * listener; account is put into the body unchecked.
     */
    public static void actionRoomQueryCurrentRoomSuper(String account, final ApiInterface.IRequestListener<RoomCurrentEntity> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("account",account);

        ApiImpl.getInstance().getRoomQueryCurrentRoomSuper(userId,  headerMap , bodyMap, new ApiInterface.IRequestListener<RoomCurrentEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if(null!=requestListener){
                    requestListener.onFailure(code,error);
                }
            }

            @Override
            public void onSuccess(RoomCurrentEntity o) {
                if(null!=requestListener){
                    requestListener.onSuccess(o);
                }
            }
        });
    }

    /**
     * Creates a scene in a room. Unlike most methods here, it reads both the id and the token from
     * a single getUserToken() result. Both sceneName and sceneDesc are required, and either one
     * being empty gives Error_Code_2, but only after the 401 and 402 checks have passed.
     */
    public static void actionSceneAddUserSceneSuper(long roomId,int sceneIndex, String sceneName, String sceneDesc,final ApiInterface.IRequestListener<SceneEntity> requestListener){
        long userId = 0;
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(sceneName) || StringUtils.isEmpty(sceneDesc)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_2.getId(),"");
            }
            return;
        }

        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        // Each string is encoded with the platform default charset and then decoded as UTF-8; when
        // the default charset is UTF-8 the round trip yields an equal string.
        byte[] bytesName = sceneName.getBytes();
        sceneName = new String(bytesName, StandardCharsets.UTF_8);
        byte[] bytesDesc = sceneDesc.getBytes();
        sceneDesc = new String(bytesDesc, StandardCharsets.UTF_8);

        Map<String,Object> bodyMap = new HashMap<>();
        // room_uid is boxed as a Long and scene_index as an Integer; sceneIndex is not
        // range-checked before being sent.
        bodyMap.put("room_uid",roomId);
        bodyMap.put("scene_index",sceneIndex);
        // The name and desc keys are added only when non-empty after re-decoding, so an empty
        // result leaves the key out of the body rather than sending it.
        if(!StringUtils.isEmpty(sceneName)){
            bodyMap.put("name",sceneName);
        }
        if(!StringUtils.isEmpty(sceneDesc)){
            bodyMap.put("desc",sceneDesc);
        }

        ApiImpl.getInstance().getSceneAddUserSceneSuper(userId, headerMap, bodyMap, new ApiInterface.IRequestListener<SceneEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if(null!=requestListener){
                    requestListener.onFailure(code,error);
                }
            }

            @Override
            public void onSuccess(SceneEntity o) {
                if(null!=requestListener){
                    requestListener.onSuccess(o);
                }
            }
        });
    }
    /**
     * Renames a scene and optionally changes its description. Only sceneName is required; when
     * sceneDesc is null or empty the desc key is left out and only the name is sent.
     */
    public static void actionSceneModifyUserSceneSuper(long sceneId, String sceneName, String sceneDesc,final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(sceneName)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_2.getId(),"");
            }
            return;
        }

        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        byte[] bytesName = sceneName.getBytes();
        sceneName = new String(bytesName, StandardCharsets.UTF_8);
        // sceneDesc is optional here, so this guard keeps getBytes() from throwing
        // NullPointerException on a null description.
        if(sceneDesc!=null){
            byte[] bytesDesc = sceneDesc.getBytes();
            sceneDesc = new String(bytesDesc, StandardCharsets.UTF_8);
        }

        // Unlike the add call, the body carries no room or scene id; sceneId travels to ApiImpl as
        // a separate argument.
        Map<String,Object> bodyMap = new HashMap<>();
        if(!StringUtils.isEmpty(sceneName)){
            bodyMap.put("name",sceneName);
        }
        if(!StringUtils.isEmpty(sceneDesc)){
            bodyMap.put("desc",sceneDesc);
        }

        ApiImpl.getInstance().getSceneModifyUserSceneSuper(userId, sceneId, headerMap, bodyMap, requestListener);
    }
    /**
     * Deletes a scene by id after the 401 and 402 checks; sceneId itself is not validated.
     */
    public static void actionSceneDeleteUserSceneSuper(long sceneId,final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        ApiImpl.getInstance().getSceneDeleteUserSceneSuper(userId, sceneId, headerMap, requestListener);
    }
    /**
     * Uploads a photo for a scene. Unlike the room upload, this one also requires a positive user
     * id and passes it to ApiImpl; checks run 401, then 402, then Error_Code_2 for an empty path.
     */
    public static void actionScenePhotoUploadSuper(long sceneId, final String path, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        if(StringUtils.isEmpty(path)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_2.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        // Same file check as the room upload: a missing path or a directory ends the call here
        // without reaching ApiImpl.
        File file = new File(path);
        if(!file.exists() || !file.isFile()){
            return;
        }
        ApiImpl.getInstance().getScenePhotoUploadSuper(userId,sceneId,file,headerMap,requestListener);
    }
    /**
     * Lists the scenes of one room and returns them through the wrapping listener.
     */
    public static void actionSceneQueryUserSceneSuper(long roomId, final ApiInterface.IRequestListener<List<SceneEntity>> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        // roomId goes into the header map, boxed as a Long, next to the token; this query builds
        // no body map.
        headerMap.put("room_uid",roomId);

        ApiImpl.getInstance().getSceneQueryUserSceneSuper(userId, headerMap, new ApiInterface.IRequestListener<List<SceneEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if(null!=requestListener){
                    requestListener.onFailure(code,error);
                }
            }

            @Override
            public void onSuccess(List<SceneEntity> o) {
                if(null!=requestListener){
                    requestListener.onSuccess(o);
                }
            }
        });
    }
    /**
     * Replaces a scene's actions with lsSceneAction; the list is passed to ApiImpl as given, with
     * no null or empty check here.
     */
    public static void actionSceneUpdateUserSceneActionSuper(long sceneId, List<ActionCloudEntity> lsSceneAction, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        ApiImpl.getInstance().getSceneUpdateUserSceneActionSuper(userId, sceneId, lsSceneAction, headerMap, requestListener);
    }
    /**
     * Clears a scene's actions; only the session checks run before ApiImpl is called with the
     * caller's own listener.
     */
    public static void actionSceneCleanUserSceneActionSuper(long sceneId, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        ApiImpl.getInstance().getSceneCleanUserSceneActionSuper(userId, sceneId, headerMap, requestListener);
    }
    /**
     * Removes one device from a scene; deviceNo is forwarded unchecked as its own ApiImpl argument
     * rather than inside a map.
     */
    public static void actionSceneDeleteUserSceneDeviceSuper(long sceneId, String deviceNo, final ApiInterface.IRequestListener<Object> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);
        ApiImpl.getInstance().getSceneDeleteUserSceneDeviceSuper(userId, sceneId, deviceNo, headerMap, requestListener);
    }
    /**
     * Lists a scene's actions as ActionObjEntity items through the wrapping listener, forwarding
     * the returned list unchanged.
     */
    public static void actionSceneQueryUserSceneActionSuper(long sceneId, final ApiInterface.IRequestListener<List<ActionObjEntity>> requestListener){
        long userId = 0;
        if(MLConfig.getInstance().getUserToken()!=null){
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if(userId<=0){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_401.getId(),"");
            }
            return;
        }
        String accessToken = "";
        if(MLConfig.getInstance().getUserToken()!=null){
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if(StringUtils.isEmpty(accessToken)){
            if(null!=requestListener){
                requestListener.onFailure(ErrorCodeType.Error_Code_402.getId(),"");
            }
            return;
        }
        Map<String,Object> headerMap = new HashMap<>();
        headerMap.put("access_token",accessToken);

        ApiImpl.getInstance().getSceneQueryUserSceneActionSuper(userId, sceneId, headerMap, new ApiInterface.IRequestListener<List<ActionObjEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if(null!=requestListener){
                    requestListener.onFailure(code,error);
                }
            }

            @Override
            public void onSuccess(List<ActionObjEntity> o) {
                if(null!=requestListener){
                    requestListener.onSuccess(o);
                }
            }
        });
    }
}
