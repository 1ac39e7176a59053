/*
 * Builds requests for event, automation, resource, statistics and community-service calls and
 * hands them to the ApiImpl singleton, with results returned through ApiInterface.IRequestListener
 * callbacks. Almost every method follows one path. It reads the current user's id and access token
 * from the MLConfig singleton and fails early with a 401 or 402 code from ErrorCodeType if either
 * is missing. It then puts the token into a HashMap of request fields and calls the matching
 * ApiImpl method. Most query methods wrap the caller's listener in one that forwards onFailure and
 * onSuccess unchanged and skips a null listener. The resource-list query is the only one sent with
 * no user id or token.
 */
package com.pritatec.milink.https.api;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.entity.Automation1Entity;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.CommunityPrivateServiceIdEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceEntity;
import com.pritatec.milink.https.entity.CommunityUserServiceEntity;
import com.pritatec.milink.https.entity.EventOssFileListEntity;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.pritatec.milink.https.entity.HistoryElecEntity;
import com.pritatec.milink.https.entity.ResourceEntity;
import com.pritatec.milink.https.entity.StatisticsEntity;
import com.pritatec.milink.https.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no fields; every call re-reads the login state from MLConfig, so a
 * login or logout between calls takes effect on the next call without any reset here.
 */
public class ApiAction {


	/**
	 * 查询事件类型列表
	 * @param listener
	 */
	public static void actionEventQueryEventTypeListSuper(final ApiInterface.IRequestListener<List<EventTypeEntity>> listener){
		// Zero is the default so that a missing token falls into the uid<=0 check below; with no
		// token both checks would fail, but the 401 check runs first and returns, so 402 is
		// reported only when a token exists with a positive id and an empty access token.
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		// Ids of zero or below count as not logged in; the failure is delivered directly on the
		// calling thread, before return, with an empty description, and ApiImpl is never reached.
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		// getUserToken() is read again rather than kept from the id read above, so each value
		// comes from whatever MLConfig holds at the moment of its own read.
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		// The access token travels inside the request map, while the user id is passed to ApiImpl
		// as its own argument rather than as a map entry.
		request.put("access_token", access_token);

		// The anonymous listener only guards against a null caller listener; it forwards the id,
		// description and result list unchanged, so whatever list ApiImpl delivers reaches the
		// caller as is.
		ApiImpl.getInstance().getEventQueryEventTypeListSuper(uid, request, new ApiInterface.IRequestListener<List<EventTypeEntity>>() {

			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<EventTypeEntity> obj) {
				// Success also goes through the null guard, so a caller that passes null still
				// sends the request but drops the outcome.
				if(listener!=null){
					listener.onSuccess(obj);
				}

			}
		});

	}

	/**
	 * 查询事件视频列表
	 * @param fileType
	 * @param begin
	 * @param maxkeys
	 * @param srcId
	 * @param listener
	 */
	public static void actionEventQueryOssEventFileListSuper(int fileType,int begin,int maxkeys ,String srcId,final ApiInterface.IRequestListener<List<EventOssFileListEntity>> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		Map<String, Object> request_params = new HashMap<>();
		// Paging values are not range-checked here; fileType, begin and maxkeys are sent as given,
		// and srcId is sent under the lowercase key srcid.
		request.put("fileType", fileType);
		request.put("begin", begin);
		request.put("maxkeys", maxkeys);
		request.put("srcid", srcId);
		ApiImpl.getInstance().getEventQueryOssEventFileListSuper(uid, request,request_params, new ApiInterface.IRequestListener<List<EventOssFileListEntity>>() {

			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<EventOssFileListEntity> obj) {
				if(listener!=null){
					listener.onSuccess(obj);
				}

			}
		});

	}

	/**
	 * 添加自动化
	 * @param automation
	 * @param listener
	 */
	public static void actionAutomationAddSuper(Automation1Entity automation , final ApiInterface.IRequestListener<Object> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);

		// No forwarding wrapper here: the caller's listener goes straight to ApiImpl, so how a
		// null listener is handled on this path is left to ApiImpl; the automation entity is
		// passed beside the map rather than merged into it.
		ApiImpl.getInstance().getAutomationAddSuper(uid, request,automation ,listener);
	}

	/**
	 * 删除自动化接口
	 * @param automationId
	 * @param listener
	 */
	public static void actionAutomationDeleteSuper(long automationId , final ApiInterface.IRequestListener<Object> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		// The automation id goes into the request map next to the token and is not checked for
		// zero or negative values before sending.
		request.put("automationId", automationId);

		ApiImpl.getInstance().getAutomationDeleteSuper(uid, request,listener);
	}

	/**
	 * 修改自动化接口
	 * @param automation
	 * @param listener
	 */
	public static void actionAutomationUpdateSuper(Automation1Entity automation , final ApiInterface.IRequestListener<Object> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);

		// Same shape as the add call: the entity is passed separately from the token map and the
		// listener goes through unwrapped.
		ApiImpl.getInstance().getAutomationUpdateSuper(uid, request,automation ,listener);
	}

	/**
	 * 查询当前用户下指定房间下的自动化
	 * @param listener
	 */
	public static void actionAutomationQuerySuper(long roomId , final ApiInterface.IRequestListener<List<AutomationEntity>> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		// roomId is sent as given, with no range check; the matching automations come back as a
		// list through the forwarding wrapper below.
		request.put("roomId", roomId);

		ApiImpl.getInstance().getAutomationQuerySuper(uid, request, new ApiInterface.IRequestListener<List<AutomationEntity>>() {

			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<AutomationEntity> obj) {
				if(listener!=null){
					listener.onSuccess(obj);
				}

			}
		});
	}

	/**
	 *  查询当前用户下指定端点下的自动化
	 * @param listener
	 */
	public static void actionAutomationQueryEndpointRelationSuper(String endpoint_id , final ApiInterface.IRequestListener<List<AutomationEntity>> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		// endpoint_id is not checked here, unlike the environment query further down, so a null id
		// is stored in the HashMap, which allows null values, and passed on to ApiImpl.
		request.put("endpoint_id", endpoint_id);

		ApiImpl.getInstance().getAutomationQueryEndpointRelationSuper(uid, request, new ApiInterface.IRequestListener<List<AutomationEntity>>() {

			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<AutomationEntity> obj) {
				if(listener!=null){
					listener.onSuccess(obj);
				}

			}
		});
	}

	/**
	 * 公有云-资源管理-查询资源列表
	 * @param application_type
	 * @param resource_type
	 * @param listener
	 */
	public static void actionPublicQueryResourcesListSuper(int application_type, int resource_type, final ApiInterface.IRequestListener<List<ResourceEntity>> listener){

		// No user id or access token is read or sent, so this call needs no login and never
		// produces the 401 or 402 failures; only the two type codes go into the request.
		Map<String, Object> request = new HashMap<>();
		request.put("application_type", application_type);
		request.put("resource_type", resource_type);

		ApiImpl.getInstance().getPublicQueryResourcesListSuper(request, new ApiInterface.IRequestListener<List<ResourceEntity>>() {
			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<ResourceEntity> obj) {
				if(listener!=null){
					listener.onSuccess(obj);
				}
			}
		});
	}
	/**
	 * 查询智能插座历史电量
	 * @param endpoint_id
	 * @param star
	 * @param end
	 * @param list_index
	 * @param list_size
	 * @param listener
	 */
	public static void actionStatisticsQueryHistoryElecSuper(String endpoint_id
			,String star
			,String end
			,int list_index
			,int list_size
			,final ApiInterface.IRequestListener<HistoryElecEntity> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		// Parameter names differ from request keys: star and end keep their names, while
		// list_index becomes pageIndex and list_size becomes pageSize, so a call with list_index 0
		// and list_size 20 sends pageIndex=0 and pageSize=20.
		request.put("star", star);
		request.put("end", end);
		request.put("pageIndex", list_index);
		request.put("pageSize", list_size);

		// endpoint_id is passed to ApiImpl as a separate argument rather than in the map, and a
		// single HistoryElecEntity, not a list, is delivered on success.
		ApiImpl.getInstance().getStatisticsQueryHistoryElecSuper(uid,endpoint_id,request,new ApiInterface.IRequestListener<HistoryElecEntity>() {
			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(HistoryElecEntity obj) {
				if(listener!=null){
					listener.onSuccess(obj);
				}


			}
		});
	}

	/**
	 * 查询智能插座当前电量
	 * @param endpoint_id
	 * @param currenttime
	 * @param listener
	 */
	public static void actionStatisticsQueryCurrentElecSuper(String endpoint_id , String currenttime , final ApiInterface.IRequestListener<StatisticsEntity> listener) {
		long uid = 0;
		if (MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if (uid <= 0) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if (MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if (StringUtils.isEmpty(access_token)) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		// Only currenttime joins the token in the map; endpoint_id goes to ApiImpl as its own
		// argument and is not checked for emptiness here.
		request.put("currenttime", currenttime);

		ApiImpl.getInstance().getStatisticsQueryCurrentElecSuper(uid, endpoint_id, request, new ApiInterface.IRequestListener<StatisticsEntity>() {
			@Override
			public void onFailure(int id, String desc) {
				if (listener != null) {
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(StatisticsEntity obj) {
				if (listener != null) {
					listener.onSuccess(obj);
				}


			}
		});
	}

	/**
	 * 智能空气净化器 , 电风扇,空调的温度和湿度数据查询
	 * @param endpoint_id
	 * @param current_time
	 * @param listener
	 */
	public static void actionStatisticsQueryCurrentEnvirSuper(String endpoint_id, String current_time , final ApiInterface.IRequestListener<StatisticsEntity> listener) {
		long uid = 0;
		if (MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if (uid <= 0) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if (MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if (StringUtils.isEmpty(access_token)) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		// Unlike the current-power query, this one rejects an empty endpoint_id with Error_Code_2,
		// but only after the login checks, so a logged-out caller with no endpoint still gets 401
		// first.
		if (StringUtils.isEmpty(endpoint_id)) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);

		// Here the endpoint and time travel in a second map apart from the token map, whereas the
		// current-power query passes the endpoint as its own argument and keeps the time in the
		// token map; the parameter current_time is sent under the key currenttime.
		Map<String, Object> extra_request = new HashMap<>();
		extra_request.put("endpoint_id", endpoint_id);
		extra_request.put("currenttime", current_time);


		ApiImpl.getInstance().getStatisticsQueryCurrentEnvirSuper(uid, request, extra_request ,new ApiInterface.IRequestListener<StatisticsEntity>() {
			@Override
			public void onFailure(int id, String desc) {
				if (listener != null) {
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(StatisticsEntity obj) {
				if (listener != null) {
					listener.onSuccess(obj);
				}


			}
		});
	}

	/**
	 * 获取用户有权限的社区某个服务下的所有项目
	 * @param service_id 公有云服务id
	 * @param listener
	 */
	public static void actionServicesUserSeviceSuper(long service_id,final ApiInterface.IRequestListener<List<CommunityUserServiceEntity>> listener){
		long uid = 0;
		if(MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if(uid<=0){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if(MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if(StringUtils.isEmpty(access_token)){
			if(listener!=null){
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}

		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);

		// service_id is passed as its own argument and is not validated here, unlike in the
		// add-item method below, which rejects values of zero or below.
		ApiImpl.getInstance().getServicesUserSeviceSuper(uid, service_id, request, new ApiInterface.IRequestListener<List<CommunityUserServiceEntity>>() {

			@Override
			public void onFailure(int id, String desc) {
				if(listener!=null){
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<CommunityUserServiceEntity> obj) {
				if(listener!=null){
					listener.onSuccess(obj);
				}

			}
		});

	}

	/**
	 * 公有云私有服务设备查询
	 * @param listener
	 */
	public static void actionServicesQueryUserPrivateServiceSuper(final ApiInterface.IRequestListener<List<CommunityUserPrivateServiceEntity>> listener) {
		long uid = 0;
		if (MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if (uid <= 0) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if (MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if (StringUtils.isEmpty(access_token)) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);

		// Besides the user id argument, the request carries only the access token; no other filter
		// is sent.
		ApiImpl.getInstance().getServicesQueryUserPrivateServiceSuper(uid, request, new ApiInterface.IRequestListener<List<CommunityUserPrivateServiceEntity>>() {

			@Override
			public void onFailure(int id, String desc) {
				if (listener != null) {
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(List<CommunityUserPrivateServiceEntity> obj) {
				if (listener != null) {
					listener.onSuccess(obj);
				}

			}
		});
	}

	/**
	 * 公有云 -- 私有服务 -- 添加设备
	 * @param service_id         公有云的服务ID
	 * @param serial_no        设备id 必填
	 * @param pin               设备pin 必填
	 * @param device_item_type_id 控制面板的类型id
	 * @param name                用户设定的设备名字----主要为了服务器好检索
	 * @param model_type          插座类型-- 智能插座 -- powerSocket ,空气净化器 -- other
	 * @param send_push
	 * @param accept_push
	 * @param deviceAc          空调插座 --- ac  非空调 --- 非ac
	 * @param listener
	 */
	public static void actionServicesAddUserPrivateServiceItemsSuper(long service_id ,String serial_no, String pin
			,long device_item_type_id
			,String name
			,String model_type
			,String send_push
			,String accept_push
			,String deviceAc
			,final ApiInterface.IRequestListener<CommunityPrivateServiceIdEntity> listener) {
		long uid = 0;
		if (MLConfig.getInstance().getUserToken() != null) {
			uid = MLConfig.getInstance().getUserToken().getId();
		}
		if (uid <= 0) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
			}
			return;
		}
		String access_token = "";
		if (MLConfig.getInstance().getUserToken() != null) {
			access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		}
		if (StringUtils.isEmpty(access_token)) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			}
			return;
		}
		Map<String, Object> request = new HashMap<>();
		request.put("access_token", access_token);
		// Validation order decides which code the caller sees: 401, then 402, then Error_Code_3
		// for a service_id of zero or below, then Error_Code_2 if serial_no, pin or name is empty;
		// for example a logged-in call with service_id 0 and an empty pin reports Error_Code_3
		// only.
		if (service_id <= 0) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_3.getId(), "");
			}
			return;
		}
		// device_item_type_id and model_type are not checked, so a zero type id or an empty
		// model_type is still sent, with the type id under the key item_type_id.
		if (StringUtils.isEmpty(serial_no) ||
				StringUtils.isEmpty(pin) ||
				StringUtils.isEmpty(name)) {
			if (listener != null) {
				listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			}
			return;
		}
		Map<String, Object> extra_request = new HashMap<>();
		extra_request.put("serial_no", serial_no);
		extra_request.put("pin", pin);
		extra_request.put("item_type_id", device_item_type_id);
		extra_request.put("name", name);
		extra_request.put("model_type", model_type);
		// The three push and air-conditioner flags are optional: each key is added only when its
		// string is non-empty, so an empty value leaves the key out of the map entirely rather
		// than sending it blank; deviceAc is sent under the key device_ac.
		if (!StringUtils.isEmpty(send_push)) {
			extra_request.put("send_push", send_push);
		}
		if (!StringUtils.isEmpty(accept_push)) {
			extra_request.put("accept_push", accept_push);
		}
		if (!StringUtils.isEmpty(deviceAc)) {
			extra_request.put("device_ac", deviceAc);
		}

		// Fields are split across two maps, the token in request and the device fields in
		// extra_request, with uid and service_id passed as separate arguments.
		ApiImpl.getInstance().getServicesAddUserPrivateServiceItemsSuper(uid, service_id, request, extra_request, new ApiInterface.IRequestListener<CommunityPrivateServiceIdEntity>() {

			@Override
			public void onFailure(int id, String desc) {
				if (listener != null) {
					listener.onFailure(id, desc);
				}
			}

			@Override
			public void onSuccess(CommunityPrivateServiceIdEntity obj) {
				if (listener != null) {
					listener.onSuccess(obj);
				}

			}
		});
	}

}
