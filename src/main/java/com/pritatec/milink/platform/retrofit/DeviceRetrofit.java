/*
 * Moves an infrared device's mode/value endpoint pair to another device type and keeps the
 * platform's records in step. updateIRDeviceType computes the new key and value string and
 * publishes the change to the device through MiClientProxy. It then deletes the old record and
 * uploads the new one with the two REST helpers below, blocking on each in turn. Those helpers
 * read the user id and access token from MiLiCache at call time. With no login they send 0 and an
 * empty token.
 */
package com.pritatec.milink.platform.retrofit;

import com.pritatec.milink.apis.ConvertUtils;
import com.pritatec.milink.apis.MiLinkCache;
import com.pritatec.milink.constant.DeviceType;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.platform.DeviceClient;
import com.pritatec.milink.platform.entity.Response;
import com.pritatec.milink.platform.entity.Result;
import com.pritatec.milink.platform.util.TextUtils;
import com.pritatec.milink.thing.client.MiClientProxy;
import com.pritatec.milink.thing.client.UpdateCommand;
import com.pritatec.milink.thing.entities.EndpointObj;
import com.pritatec.milink.thing.entities.MiResponse;
import com.pritatec.milink.thing.helper.EndpointId;
import com.pritatec.util.ByteUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceRetrofit extends Platform20Retrofit implements DeviceClient {

   private static final String BASE_URL = "https://platform.example/iot/2.0/";

   // 单例，Retrofit和OkHttp
   private static volatile DeviceRetrofit mInstance;
   public static DeviceRetrofit getInstance() {
      if (mInstance == null) {
         synchronized (DeviceRetrofit.class) {
            if (mInstance == null) {
               mInstance = new DeviceRetrofit();
            }
         }
      }
      return mInstance;
   }

   public DeviceRetrofit() {
      super(BASE_URL);
   }

   private DeviceApi service() {
      return createService(DeviceApi.class);
   }

   /**
    * 修改空调的设备类型(xxx01)
    */
   @Override
   public Single<Response<EndPointObjEntity>> updateIRDeviceType(
         String fid,
         EndPointEntity mode,
         EndPointEntity value,
         int localDevtype) {
      // The whole sequence runs on the subscribing thread and blocks there. Handled failures
      // arrive through onSuccess as error Responses; thrown exceptions reach onError.
      return Single.create(emitter -> {
         String remoteEndpointId = mode.getId();
         int remoteDevtype = mode.getDevtype();
         // Nothing needs changing, so the pair is returned as it is, with no device or network
         // call.
         if (remoteDevtype == localDevtype) {
            EndPointObjEntity entity = new EndPointObjEntity();
            entity.setFid(fid);
            entity.setData(Arrays.asList(mode, value));
            emitter.onSuccess(Response.success(entity));
            return;
         }

         // Parsed from the original id. Step 3 overwrites mode's id, which is why the old id was
         // saved above for the delete.
         EndpointId oEndpointId = EndpointId.parse(mode.getId());
         String valueValue = value.getValue();
         // A missing value falls back to FFFFFF, whose bytes all read as 255.
         if (valueValue == null || valueValue.length() == 0) {
            valueValue = "FFFFFF";
         }
         if (valueValue.length() > 32) {
            valueValue = valueValue.substring(32); // 去掉前32位
         }

         String oKey = mode.getKey();
         int childDevtype;
         // For an HVAC source the child type is the two hex characters at index 0, 2 or 4,
         // depending on the type. For example, type 53 with value 0A1B2C reads 1B, which is 27,
         // and gives key 628; those characters are then replaced with FF.
         if (isHVAC(remoteDevtype)) {
            int index = 4;
            if (remoteDevtype == DeviceType.IR_AIR) {
               index = 0;
            } else if (remoteDevtype == DeviceType.IR_FRESH_AIR) {
               index = 2;
            }
            int indexEnd = index + 2;

            childDevtype = Integer.valueOf(valueValue.substring(index, indexEnd), 16);
            // FF is rejected before any device or network call, so nothing is changed.
            if (childDevtype == 255) {
               Logger logger = LoggerFactory.getLogger("mili_link");
               logger.warn("模拟端点配置错误！");
               emitter.onSuccess(Response.error("模拟端点配置错误！"));
               return;
            }

            oKey = String.valueOf(childDevtype + 601); // 模拟端点Key
            valueValue = TextUtils.replace(valueValue, index, indexEnd, "FF");
         } else {
            // A non-HVAC source derives the child type from its numeric key, the inverse of the
            // 601 offset above. A non-numeric key throws, and the Single fails.
            childDevtype = Integer.parseInt(mode.getKey()) - 601;
         }

         String key = oKey;
         String newValue = valueValue;
         // An HVAC target gets a fixed key per type, and the child type is written back as hex at
         // that type's index. A non-HVAC target keeps the key and value computed above.
         if (isHVAC(localDevtype)) {
            int index = 4;
            key = "501";
            if (localDevtype == DeviceType.IR_AIR) {
               index = 0;
               key = "401";
            } else if (localDevtype == DeviceType.IR_FRESH_AIR) {
               index = 2;
               key = "451";
            }
            newValue = TextUtils.replace(newValue, index, index + 2, ByteUtils.toHexString((byte)childDevtype));
         }

         // 1. 下去空调
         {
            // The device gets the source-side key with the target type; the platform record gets
            // the target key only in step 3.
            oEndpointId.setKey(oKey);
            EndpointObj oModel = ConvertUtils.convert(mode); oModel.setKey(oKey);
            oModel.setId(oEndpointId.toString());  oModel.setDevType(localDevtype);
            EndpointObj oValue = ConvertUtils.convert(value); oValue.setValue(newValue);
            List<EndpointObj> endpointObjList = new ArrayList<>();
            endpointObjList.add(oModel); endpointObjList.add(oValue);
            MiResponse response = MiClientProxy.publishSync(
                  UpdateCommand.updateEndpoint(fid, endpointObjList)
                        .setDestination(MiLinkCache.getInstance().getNetDevice(fid)));
            if (!response.isSuccess()) {
               int errorCode = response.getErrorCode();
               // A device error code of 1 is reported as 0; other codes and the message pass
               // through unchanged.
               emitter.onSuccess(Response.error(errorCode == 1 ? 0 : errorCode, response.getErrorMsg()));
               return;
            }
         }
         // 2. 删除旧的端点信息
         Result result = deleteEndpoints(fid, new String[]{remoteEndpointId}).blockingGet();
         if (!result.isSuccess()) {
            emitter.onSuccess(Response.error(result.getErrorCode(), result.getErrorMsg()));
            return;
         }
         // 3. 上传新的端点信息
         {
            oEndpointId.setKey(key);
            // Mutates the caller's mode and value objects, so they carry the new key, id, type and
            // value whatever the upload returns.
            mode.setKey(key); mode.setId(oEndpointId.toString());  mode.setDevtype(localDevtype);
            value.setValue(newValue);
            Response<EndPointObjEntity> endpointObjResponse =
                  updateEndpoints(fid, Arrays.asList(mode, value)).blockingGet();
            emitter.onSuccess(endpointObjResponse);
         }
      });
   }

   public Single<Response<EndPointObjEntity>> updateEndpoints(
         String fid,
         List<EndPointEntity> list) {
      // 1. 封装请求数据
      EndPointObjEntity endPointObj = new EndPointObjEntity();
      endPointObj.setFid(fid);
      endPointObj.setData(list);
      // 2. userId
      long userId = MiLiCache.getInstance().getUserId();
      // 3. accessToken
      String accessToken = MiLiCache.getInstance().getAccessToken();
      // 4. 发送网络请求
      List<EndPointObjEntity> jsonData = Collections.singletonList(endPointObj);
      // The same list is signed and sent as the body, and both are serialised by the base class's
      // gson, so the signed text is the JSON that is sent.
      return service().updateEndpoints(generateOAuth(jsonData, accessToken), userId, fid, accessToken, jsonData)
            .map(result -> {
               // Only the error fields are copied; the body is the locally built entity, set only
               // on success.
               Response<EndPointObjEntity> response = new Response<>();
               response.setErrorCode(result.getErrorCode());
               response.setErrorMsg(result.getErrorMsg());
               if (result.isSuccess()) {
                  response.setBody(endPointObj);
               }
               return response;
            });
   }

   public Single<Result> deleteEndpoints(String fid, String[] endpointId) {
      // 1. 封装请求数据
      List<EndPointEntity> oEndpoints = new ArrayList<>();
      // Each entity carries only its id; an empty array sends an empty data list.
      for (String id : endpointId) {
         EndPointEntity e = new EndPointEntity();
         e.setId(id); oEndpoints.add(e);
      }
      EndPointObjEntity endPointObj = new EndPointObjEntity();
      endPointObj.setFid(fid);
      endPointObj.setData(oEndpoints);
      // 2. userId
      long userId = MiLiCache.getInstance().getUserId();
      // 3. accessToken
      String accessToken = MiLiCache.getInstance().getAccessToken();
      // 4. 发送网络请求
      List<EndPointObjEntity> jsonData = Collections.singletonList(endPointObj);
      return service().deleteEndpoints(generateOAuth(jsonData, accessToken), userId, fid, accessToken, jsonData);
   }

   private boolean isHVAC(int devType) {
      return devType == DeviceType.IR_AIR || devType == DeviceType.IR_FRESH_AIR || devType == DeviceType.IR_FLOOR_HEATING;
   }
}
