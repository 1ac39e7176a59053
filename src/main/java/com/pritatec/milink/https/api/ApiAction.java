/*
 * Static entry points that turn account, version, server and push operations into parameter maps
 * and hand them to the ApiImpl singleton, reporting results through IRequestListener callbacks.
 * Each method first checks its inputs and, when one is missing, calls onFailure with an
 * ErrorCodeType id without sending anything. Otherwise a wrapping listener forwards both callbacks
 * and, on success, updates the shared MLConfig singleton. MLConfig carries state between calls:
 * login stores the user token whose access token later calls send, and an SMS-code request stores
 * the BasicTrade whose tranId the verified register and password-reset calls send.
 */
package com.pritatec.milink.https.api;

import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiInterface.IRequestListener;
import com.pritatec.milink.https.data.ServerType;
import com.pritatec.milink.https.entity.ActionCloudEntity;
import com.pritatec.milink.https.entity.ActionObjEntity;
import com.pritatec.milink.https.entity.Automation1Entity;
import com.pritatec.milink.https.entity.AutomationEntity;
import com.pritatec.milink.https.entity.CommonObjEntity;
import com.pritatec.milink.https.entity.CommunicationEntity;
import com.pritatec.milink.https.entity.CommunityAllUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityDouItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemEntity;
import com.pritatec.milink.https.entity.CommunityLockItemUserEntity;
import com.pritatec.milink.https.entity.CommunityPrivateServiceIdEntity;
import com.pritatec.milink.https.entity.CommunityPrivatveItemDataEntity;
import com.pritatec.milink.https.entity.CommunityRoomInfoEntity;
import com.pritatec.milink.https.entity.CommunityServiceListEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceDataEntity;
import com.pritatec.milink.https.entity.CommunityUserPrivateServiceEntity;
import com.pritatec.milink.https.entity.CommunityUserServiceEntity;
import com.pritatec.milink.https.entity.CommunityVChipServiceEntity;
import com.pritatec.milink.https.entity.CompanyEntity;
import com.pritatec.milink.https.entity.DeviceObjEntity;
import com.pritatec.milink.https.entity.DongUserAccountEntity;
import com.pritatec.milink.https.entity.DouIdEntity;
import com.pritatec.milink.https.entity.DouUserEntity;
import com.pritatec.milink.https.entity.DouUserInfoEntity;
import com.pritatec.milink.https.entity.EndPointEntity;
import com.pritatec.milink.https.entity.EndPointObjEntity;
import com.pritatec.milink.https.entity.EventEntity;
import com.pritatec.milink.https.entity.EventObjEntity;
import com.pritatec.milink.https.entity.EventOssFileListEntity;
import com.pritatec.milink.https.entity.EventTypeEntity;
import com.pritatec.milink.https.entity.EzvizAcountEntity;
import com.pritatec.milink.https.entity.EzvizAlarmEventPage;
import com.pritatec.milink.https.entity.EzvizAlarmEventQueryMap;
import com.pritatec.milink.https.entity.HistoryElecEntity;
import com.pritatec.milink.https.entity.IpcListEntity;
import com.pritatec.milink.https.entity.IpcListEntity.IpcEntity;
import com.pritatec.milink.https.entity.LinkObjEntity;
import com.pritatec.milink.https.entity.MiLinkConrolEntity;
import com.pritatec.milink.https.entity.MiLinkConrolNBEntity;
import com.pritatec.milink.https.entity.NBEventDetailEntity;
import com.pritatec.milink.https.entity.PositionAreaEntity;
import com.pritatec.milink.https.entity.PositionCommonEntity;
import com.pritatec.milink.https.entity.PositionDevTypeEntity;
import com.pritatec.milink.https.entity.ProductAepCommunityEntity;
import com.pritatec.milink.https.entity.ProductBaseInfoEntity;
import com.pritatec.milink.https.entity.ProductEntity;
import com.pritatec.milink.https.entity.ProductInfoEntity;
import com.pritatec.milink.https.entity.ProductJsonEntity;
import com.pritatec.milink.https.entity.ProductOwnerEntity;
import com.pritatec.milink.https.entity.ProductSubEntity;
import com.pritatec.milink.https.entity.PushEntity;
import com.pritatec.milink.https.entity.RegisterInfoEntity;
import com.pritatec.milink.https.entity.ResourceEntity;
import com.pritatec.milink.https.entity.RoomAreaEntity;
import com.pritatec.milink.https.entity.RoomCurrentEntity;
import com.pritatec.milink.https.entity.RoomDataEntity;
import com.pritatec.milink.https.entity.RoomEntity;
import com.pritatec.milink.https.entity.RoomInfoEntity;
import com.pritatec.milink.https.entity.RoomMemberEntity;
import com.pritatec.milink.https.entity.SceneEntity;
import com.pritatec.milink.https.entity.SceneEpRelationEntity;
import com.pritatec.milink.https.entity.SceneObjEntity;
import com.pritatec.milink.https.entity.ServerEntity;
import com.pritatec.milink.https.entity.StatisticsEntity;
import com.pritatec.milink.https.entity.StatusEntity;
import com.pritatec.milink.https.entity.ThridUserEntity;
import com.pritatec.milink.https.entity.ThridUserInfoEntity;
import com.pritatec.milink.https.entity.TokenEntity;
import com.pritatec.milink.https.entity.TokenRefreshEntity;
import com.pritatec.milink.https.entity.TuyaAcountEntity;
import com.pritatec.milink.https.entity.TuyaDeviceEntity;
import com.pritatec.milink.https.entity.UserConfigEntity;
import com.pritatec.milink.https.entity.UserDevInfoEntity;
import com.pritatec.milink.https.entity.UserDevInfoListEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.https.entity.UserMasterDevDataEntity;
import com.pritatec.milink.https.entity.UserMasterDevEntity;
import com.pritatec.milink.https.entity.UserSubDevEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.https.util.JsonUtil;
import com.pritatec.milink.https.util.StringUtils;
import com.pritatec.milink.platform.def.SmsType;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;
import com.pritatec.milink.thing.utils.JsonUtils;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Api请求类
 * 
 */
public class ApiAction {

	/**
	 * Named logger shared by the class; only the SMS-code failure path writes to it.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger("mili_http");
	
	
	/**
	 * 通过服务器类型查询服务器
	 * @param serverType
	 * @param listener
	 */
	public static void actionBasicQueryServerSuper(ServerType serverType, final IRequestListener<List<ServerEntity>> listener) {
		// The request carries serverType.getId() under server_type, so serverType must be non-null
		// or this line throws before any request.
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("server_type", serverType.getId());
		// The anonymous listener only forwards both callbacks after a null check, so a null
		// listener is allowed and simply drops the result; the same pattern recurs in the wrappers
		// below.
		ApiImpl.getInstance().getBasicQueryServerSuper(reqParams, new IRequestListener<List<ServerEntity>>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}
			
			@Override
			public void onSuccess(List<ServerEntity> response) {
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 版本更新
	 * @param client_id
	 * @param version
	 * @param client_type
	 * @param vertype
	 * @param listener
	 */
	public static void actionBasicQueryVersionSuper(String client_id, String version, int client_type, int vertype, final IRequestListener<VersionEntity> listener) {
		Map<String, Object> reqParams = new HashMap<String, Object>();
		// The client_id argument is sent under the key modelid, not client_id.
		reqParams.put("modelid", client_id);
		reqParams.put("version", version);
		reqParams.put("client_type", client_type);
		reqParams.put("vertype", vertype);
		// No MLConfig state is touched; the VersionEntity goes straight to the caller.
		ApiImpl.getInstance().getBasicQueryVersionSuper(reqParams, new IRequestListener<VersionEntity>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}
			
			@Override
			public void onSuccess(VersionEntity response) {
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 注册客户端ID
	 * @param pushEntity
	 * @param listener
	 */
	public static void actionBasicRegisterAppPushSuper(final PushEntity pushEntity, final IRequestListener<Object> listener) {
		//参数
		String from_access_token = "";
		// Unlike the other token-based calls, a missing token does not fail early: the request is
		// still sent with an empty access_token.
		if (MLConfig.getInstance().getUserToken() != null) from_access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("access_token", from_access_token);
		
		// Device details travel in a second map passed to ApiImpl separately from reqParams;
		// pushEntity must be non-null since every getter is called on it.
		Map<String, Object> contactInfos = new HashMap<String, Object>();
		contactInfos.put("app_id", pushEntity.getApp_id());
		contactInfos.put("user_id", pushEntity.getUser_id());
		contactInfos.put("channel_id", pushEntity.getChannel_id());
		contactInfos.put("request_id", pushEntity.getRequest_id());
		// client_type is fixed at 3 here, as in the register calls below; imei comes from MLConfig
		// rather than from pushEntity.
		contactInfos.put("client_type", 3);
		contactInfos.put("imei", MLConfig.getInstance().getImei());
		contactInfos.put("registration_id", pushEntity.getRegistration_id());
		contactInfos.put("client_id", pushEntity.getClient_id());
		
		// The caller's listener is handed over directly, without the null-checking wrapper used
		// elsewhere.
		ApiImpl.getInstance().getBasicRegisterPushSuper(reqParams, contactInfos, listener);
	}
	
	/**
	 * 获取短信验证码
	 * @param smsType	1注册, 2找回密码, 3删除设备, 4第三方绑定
	 * @param phone
	 * @param client_id
	 * @param client_secret
	 * @param listener
	 */
	public static void actionBasicGetSmsCodeSuper(int smsType, String phone, String client_id, String client_secret, final IRequestListener<BasicTradeDTO> listener) {
		// Only 1 to 4 are accepted; for example smsType 0 or 5 reports Error_Code_3 and returns
		// without a request.
		if(smsType < 1 || smsType > 4) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_3.getId(), "");
			return;
		}
		
		// An empty phone is rejected with Error_Code_2 before the type mapping below.
		if (StringUtils.isEmpty(phone)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		
		// Declared final because the failure callback captures it to build the log entry.
		final Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("phone", phone);
		// Maps the number to a SmsType value: 1 gives REGISTER, 2 PASSWORD_FORGET, 3
		// DELETE_DEVICE; after the range check only 4 reaches the else branch, giving THRID_BIND.
		if (smsType == 1) {
			reqParams.put("type", SmsType.REGISTER.getValue());
		} else if (smsType == 2) {
			reqParams.put("type", SmsType.PASSWORD_FORGET.getValue());
		} else if (smsType == 3) {
			reqParams.put("type", SmsType.DELETE_DEVICE.getValue());
		} else {
			reqParams.put("type", SmsType.THRID_BIND.getValue());
		}
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);
		
		ApiImpl.getInstance().getBasicSmsCodeSuper(reqParams, new IRequestListener<BasicTradeDTO>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				
				// 日志中不记录客户端密钥
				Map<String, Object> logParams = new HashMap<String, Object>(reqParams);
				// Only the copy is trimmed, so reqParams itself still holds client_secret.
				logParams.remove("client_secret");
				// The remaining parameters are serialized to JSON, encoded as UTF-8 bytes and
				// Base64-encoded with NO_WRAP, so the whole map lands in the log as one unbroken
				// token.
				String extinfo = Base64.encodeToString(new Gson().toJson(logParams).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
				LOGGER.warn("获取短信验证码失败: code={}, msg={}, extInfo={}", errorCode, errorMsg, extinfo);
				
				// The caller is notified after logging, with the original code and message
				// unchanged.
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}
			
			@Override
			public void onSuccess(BasicTradeDTO response) {
				// The stored BasicTrade is where actionUserRegisterSuper and
				// actionUserPasswordFoundSuper later read tran_id from, so this call must succeed
				// before them; a later successful SMS request replaces it.
				MLConfig.getInstance().setBasicTrade(response);
				
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 验证用户是否存在
	 * @param account
	 * @param listener
	 */
	public static void actionBasicUserIsExistSuper(String account, final IRequestListener<Object> listener) {
		// An empty account fails with Error_Code_2; on success the response object is passed on
		// untouched.
		if (StringUtils.isEmpty(account)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		
		//参数
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("account", account);
		ApiImpl.getInstance().queryBasicUserIsExistSuper(reqParams, new IRequestListener<Object>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}
			
			@Override
			public void onSuccess(Object response) {
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 用户登录
	 * @param account		账号
	 * @param password		密码
	 * @param lng
	 * @param lat
	 * @param client_id
	 * @param client_secret
	 * @param expire_type
	 * @param listener
	 */
	public static void actionUserLoginSuper(String account, String password, String lng, String lat, String client_id, String client_secret, int expire_type, 
			final String country, int is_child, String unique_id, final IRequestListener<UserTokenDTO> listener) {
		
		//验证
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password)) {
			// Only account and password are required here; coordinates, country and the child
			// fields are optional.
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		
		// 请求参数
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("account", account);
		// The map never holds the raw password; StringUtils.passwordMD5Super derives the sent
		// value from both account and password.
		reqParams.put("password", StringUtils.passwordMD5Super(account, password));
		// Coordinates are sent only as a pair: if either lng or lat is empty, both are left out.
		if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
			reqParams.put("lng", lng);
			reqParams.put("lat", lat);
		}
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);
		// expire_type 0 asks for a lifetime of 2592000 seconds, which is 30 days; any other value
		// sends no expire_second at all.
		if (expire_type == 0) reqParams.put("expire_second", 2592000);
		
		if (!StringUtils.isEmpty(country)) {
			reqParams.put("country", country);
		}
		
		// unique_id is sent only together with is_child, and only when is_child is exactly 1; any
		// other value sends neither.
		if (is_child == 1) {
			reqParams.put("is_child", is_child);
			reqParams.put("unique_id", unique_id);
		}
		
		// 发起请求
		MLConfig.getInstance().setUserToken(null);
		
		// The stored token was cleared just above, so while this request is pending, and after a
		// failed login, token-based calls such as actionUserQuerySuper fail with Error_Code_402.
		ApiImpl.getInstance().getUserLoginSuper(reqParams, new IRequestListener<UserTokenDTO>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(UserTokenDTO response) {
				// The token is stored before the caller is told, so the listener can already make
				// token-based calls.
				MLConfig.getInstance().setUserToken(response);
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 退出登录
	 * @param listener
	 */
	public static void actionUserLogoutSuper(final IRequestListener<Object> listener) {
		//请求参数
		String access_token = "";
		// With no stored token, or one whose access token is empty, logout fails with
		// Error_Code_402 and nothing is sent.
		if (MLConfig.getInstance().getUserToken() != null) access_token = MLConfig.getInstance().getUserToken().getAccessToken();

		if (StringUtils.isEmpty(access_token)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			return;
		}
		
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("access_token", access_token);
		
		ApiImpl.getInstance().getUserLogoutSuper(reqParams, new IRequestListener<Object>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(Object response) {
				// The local token is cleared only when the server reports success; on failure it
				// is kept.
				MLConfig.getInstance().setUserToken(null);
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 用户注册
	 * @param account
	 * @param verifyCode
	 * @param password
	 * @param nickname
	 * @param client_id
	 * @param client_secret
	 * @param listener
	 */
	public static void actionUserRegisterSuper(String account, String verifyCode, String password, String nickname, String client_id, String client_secret, String country, 
			final IRequestListener<RegisterInfoEntity> listener) {
		
		// 验证
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(verifyCode) || StringUtils.isEmpty(password) || 
				StringUtils.isEmpty(client_id) || StringUtils.isEmpty(client_secret)) {
			// account, verifyCode, password, client_id and client_secret are all required;
			// nickname and country are optional and sent only when non-empty.
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}

		// 请求参数
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("account", account);
		reqParams.put("password", StringUtils.passwordMD5Super(account, password));
		// tran_id comes from the BasicTrade stored by a successful actionBasicGetSmsCodeSuper,
		// tying this verify code to that SMS request.
		if (MLConfig.getInstance().getBasicTrade() == null) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		reqParams.put("tran_id", MLConfig.getInstance().getBasicTrade().getTranId());
		reqParams.put("verify_code", verifyCode);
		reqParams.put("client_type", 3);
		if (!StringUtils.isEmpty(nickname)) {
			reqParams.put("nickname", nickname);
		}
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);
		if (!StringUtils.isEmpty(country)) {
			reqParams.put("country", country);
		}
		
		ApiImpl.getInstance().getUserRegisterSuper(reqParams, new IRequestListener<RegisterInfoEntity>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}
			
			@Override
			public void onSuccess(RegisterInfoEntity response) {
				// Clearing BasicTrade makes the tran_id single-use: another registration or
				// password reset needs a fresh SMS code first.
				MLConfig.getInstance().setBasicTrade(null);
				if (listener != null) listener.onSuccess(response);
			}
		});
		
	}

	/**
	 * 用户注册(无验证码)
	 * @param account
	 * @param password
	 * @param nickname
	 * @param client_id
	 * @param client_secret
	 * @param listener
	 */
	public static void actionUserRegisterNoVerifyCodeSuper(String account, String password, String nickname, String client_id, String client_secret, String country,
			final IRequestListener<RegisterInfoEntity> listener) {

		// 验证
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password) ||
				StringUtils.isEmpty(client_id) || StringUtils.isEmpty(client_secret)) {
			// Same checks as the verified registration, minus verifyCode.
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}

		// 请求参数
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("account", account);
		reqParams.put("password", StringUtils.passwordMD5Super(account, password));
		reqParams.put("client_type", 3);
		if (!StringUtils.isEmpty(nickname)) {
			reqParams.put("nickname", nickname);
		}
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);
		if (!StringUtils.isEmpty(country)) {
			reqParams.put("country", country);
		}

		// Same ApiImpl call as actionUserRegisterSuper; the map differs only by lacking tran_id
		// and verify_code.
		ApiImpl.getInstance().getUserRegisterSuper(reqParams, new IRequestListener<RegisterInfoEntity>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(RegisterInfoEntity response) {
				// BasicTrade is cleared here too although this path never reads it, so any pending
				// SMS tran_id is discarded.
				MLConfig.getInstance().setBasicTrade(null);
				if (listener != null) listener.onSuccess(response);
			}
		});

	}
	
	/**
	 * 查询用户信息
	 * @param listener
	 */
	public static void actionUserQuerySuper(final IRequestListener<UserInfoEntity> listener) {
		//参数
		String from_access_token = "";
		// Same access-token gate as logout: a missing or empty token fails with Error_Code_402
		// before any request.
		if (MLConfig.getInstance().getUserToken() != null) from_access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		if (StringUtils.isEmpty(from_access_token)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			return;
		}
		
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("access_token", from_access_token);
		
		ApiImpl.getInstance().getUserQuerySuper(reqParams, new IRequestListener<UserInfoEntity>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(UserInfoEntity response) {
				// The fetched info is cached in MLConfig, and actionUserModifySuper later edits
				// this cached object.
				MLConfig.getInstance().setUserInfo(response);
				if (listener != null) listener.onSuccess(response);
			}
		});
	}

	/**
	 * 获取用户ID
	 * @return
	 */
	public static long actionUserQueryIdSuper() {
		// Reads the id from the stored token without a request; with no token it returns 0, so 0
		// stands for no user.
		if (MLConfig.getInstance().getUserToken() != null) {
			return MLConfig.getInstance().getUserToken().getId();
		}
		return 0;
	}
	
	/**
	 * 修改用户信息
	 * @param nickname
	 * @param realname
	 * @param sex
	 * @param listener
	 */
	public static void actionUserModifySuper(String nickname, String realname, String sex, final IRequestListener<Object> listener) {
		//请求参数
		String access_token = "";
		if (MLConfig.getInstance().getUserToken() != null) access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		
		if (StringUtils.isEmpty(access_token)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			return;
		}
		
		// The cached UserInfoEntity from actionUserQuerySuper is edited in place below, so that
		// query should have succeeded first.
		UserInfoEntity userInfoEntity = MLConfig.getInstance().getUserInfo();
		
		// getBytes() uses the platform default charset, which is UTF-8 on Android, so decoding as
		// UTF-8 round-trips the text; null becomes an empty string that the checks below skip.
		String nickname_ = nickname != null ? new String(nickname.getBytes(), StandardCharsets.UTF_8) : "";
		String realname_ = realname != null ? new String(realname.getBytes(), StandardCharsets.UTF_8) : "";
		
		final Map<String, Object> reqParams = new HashMap<String, Object>();
		// Each field is written into the cache and added to the request only when non-empty, so a
		// null or empty argument leaves it unchanged on both sides; the cache is changed before
		// the request is sent, whatever its outcome.
		if (!StringUtils.isEmpty(nickname_)) {
			userInfoEntity.setNickname(nickname_);
			reqParams.put("nickname", nickname_);
		}
		if (!StringUtils.isEmpty(realname_)) {
			userInfoEntity.setRealname(realname_);
			reqParams.put("realname", realname_);
		}
		if (!StringUtils.isEmpty(sex)) {
			userInfoEntity.setSex(sex);
			reqParams.put("sex", sex);
		}
		reqParams.put("access_token", access_token);
		
		// The caller's listener goes straight to ApiImpl, with no wrapper adding a null check or a
		// state update.
		ApiImpl.getInstance().getUserModifySuper(reqParams, listener);
	}
	
	/**
	 * 修改用户头像
	 * @param file_path
	 * @param listener
	 */
	public static void actionUserPhotoUploadSuper(String file_path, final IRequestListener<Object> listener) {
		//参数
		String from_access_token = "";
		if (MLConfig.getInstance().getUserToken() != null) from_access_token = MLConfig.getInstance().getUserToken().getAccessToken();
		// The token is checked before the path, so with neither present the error is
		// Error_Code_402, not Error_Code_2.
		if (StringUtils.isEmpty(from_access_token)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
			return;
		}
		
		//验证
		if (StringUtils.isEmpty(file_path)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("access_token", from_access_token);
		
		File file = new File(file_path);
		// The upload is sent only when the path names an existing regular file; a directory or
		// missing path sends nothing and invokes no callback.
		if (file.exists() && file.isFile()) ApiImpl.getInstance().getUserPhotoUploadSuper(file, reqParams, listener);
	}
	
	/**
	 * 找回密码
	 * @param account
	 * @param verifyCode
	 * @param password
	 * @param client_id
	 * @param client_secret
	 * @param listener
	 */
	public static void actionUserPasswordFoundSuper(String account, String verifyCode, String password, String client_id, String client_secret, final IRequestListener<Object> listener) {
		//验证
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password) || StringUtils.isEmpty(verifyCode) || 
				StringUtils.isEmpty(client_id) || StringUtils.isEmpty(client_secret)) {
			// All five inputs are required; a missing one fails with Error_Code_2 before any
			// request.
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}

		// 请求参数
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("account", account);
		reqParams.put("password", StringUtils.passwordMD5Super(account, password));
		reqParams.put("verify_code", verifyCode);
		// As in verified registration, tran_id comes from the last successful SMS-code request.
		if (MLConfig.getInstance().getBasicTrade() == null) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		reqParams.put("tran_id", MLConfig.getInstance().getBasicTrade().getTranId());
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);
		
		ApiImpl.getInstance().getUserPasswordFoundSuper(reqParams, new IRequestListener<Object>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(Object response) {
				// The tran_id is consumed only on success; a failed reset keeps BasicTrade stored.
				MLConfig.getInstance().setBasicTrade(null);
				if (listener != null) listener.onSuccess(response);
			}
		});
	}

	/**
	 * 找回密码(无验证码)
	 * @param account
	 * @param password
	 * @param client_id
	 * @param client_secret
	 * @param listener
	 */
	public static void actionUserPasswordFoundNoVerifyCodeSuper(String account, String password, String client_id, String client_secret, final IRequestListener<Object> listener) {
		//验证
		if (StringUtils.isEmpty(account) || StringUtils.isEmpty(password) ||
				StringUtils.isEmpty(client_id) || StringUtils.isEmpty(client_secret)) {
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}

		// 请求参数
		Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("account", account);
		reqParams.put("password", StringUtils.passwordMD5Super(account, password));
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);

		// Same ApiImpl call as the verified reset, with verify_code and tran_id left out of the
		// map.
		ApiImpl.getInstance().getUserPasswordFoundSuper(reqParams, new IRequestListener<Object>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}

			@Override
			public void onSuccess(Object response) {
				// BasicTrade is cleared even though this path never reads it.
				MLConfig.getInstance().setBasicTrade(null);
				if (listener != null) listener.onSuccess(response);
			}
		});
	}
	
	/**
	 * 第三方用户登录
	 * @param userKey
	 * @param lng
	 * @param lat
	 * @param client_id
	 * @param client_secret
	 * @param expire_type
	 * @param nickname
	 * @param userPlatform
	 * @param sex
	 * @param photo
	 * @param country
	 * @param listener
	 */
	public static void actionUserThridLoginSuper(String userKey, String lng, String lat, String client_id, String client_secret, int expire_type,
			String nickname, String userPlatform, String sex, String photo, String country, 
			final IRequestListener<ThridUserEntity> listener) {

		//验证
		if (StringUtils.isEmpty(userKey) || StringUtils.isEmpty(client_id) || StringUtils.isEmpty(client_secret) ||
				StringUtils.isEmpty(userPlatform)) {
			// userKey, client_id, client_secret and userPlatform are required; the profile fields
			// are optional and sent only when non-empty.
			if (listener != null) listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
			return;
		}
		
		// 请求参数
		final Map<String, Object> reqParams = new HashMap<String, Object>();
		reqParams.put("user_key", userKey);
		if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
			reqParams.put("lng", lng);
			reqParams.put("lat", lat);
		}
		reqParams.put("client_id", client_id);
		reqParams.put("client_secret", client_secret);
		// Same lifetime rule as actionUserLoginSuper: expire_type 0 sends 2592000 seconds, any
		// other value omits the key.
		if (expire_type == 0) {
			reqParams.put("expire_second", 2592000);
		}
		
		if (!StringUtils.isEmpty(nickname)) reqParams.put("nickname", nickname); 
		
		// user_platform is sent unconditionally, since the check above already rejected an empty
		// value.
		reqParams.put("user_platform", userPlatform);
		if (!StringUtils.isEmpty(sex)) reqParams.put("sex", sex);
		if (!StringUtils.isEmpty(photo)) reqParams.put("photo", photo);
		if (!StringUtils.isEmpty(country)) reqParams.put("country", country);
		
		ApiImpl.getInstance().getUserThridLoginSuper(reqParams, new IRequestListener<ThridUserEntity>() {
			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (listener != null) listener.onFailure(errorCode, errorMsg);
			}
			
			@Override
			public void onSuccess(ThridUserEntity response) {
				// Unlike actionUserLoginSuper, the response is copied field by field into the
				// token object MLConfig already holds instead of replacing it, so a token object
				// must be present there before this call.
				MLConfig.getInstance().getUserToken().setId(response.getId());
				MLConfig.getInstance().getUserToken().setPrivateKey(response.getPrivate_key());
				MLConfig.getInstance().getUserToken().setAccessToken(response.getAccess_token());
				MLConfig.getInstance().getUserToken().setRefreshToken(response.getRefresh_token());
				MLConfig.getInstance().getUserToken().setExpireSecond(response.getExpire_second());
				
				// The caller is notified only after all five token fields have been copied.
				if (listener != null) listener.onSuccess(response);
			}
		});
	}


	/*
	 * Wraps the account, token, product and device calls of ApiImpl so that callers supply plain
	 * arguments and one listener, and never build request maps themselves. Each method reads the user
	 * token stored in the MLConfig singleton, checks its inputs, and fails early through the listener
	 * with an ErrorCodeType id and an empty description. Otherwise it puts the access token and
	 * arguments into maps, calls ApiImpl, and passes the result on through an inner listener. The
	 * bind, refresh and validate methods write the token that the product and device methods later
	 * read. A bind or validate call must therefore succeed first, or those methods stop with
	 * Error_Code_401 or Error_Code_402.
	 */
	// Static helpers that build request parameters for user, token, product and device calls,
	// send them through ApiImpl, and relay the results to a caller-supplied listener while
	// updating the stored user token.


    /**
     * Binds a third-party account using a verification code, which is the only bind overload that
     * sends tran_id and verify_code. On success it copies id, private key, access token, refresh
     * token and expiry into the stored token before notifying the caller.
     */
    public static void actionUserThridBindSuper(final String account, String clientId, String clientSecret, final String code, final String key, final String platform, final String regionNo, final ApiInterface.IRequestListener<ThridUserInfoEntity> listener) {
        // Every argument except regionNo is required. For example, code "" makes the listener
        // receive onFailure(Error_Code_2 id, "") and no request is made. A null listener is
        // allowed, and the method then returns silently.
        if (StringUtils.isEmpty(account) ||
                StringUtils.isEmpty(clientId) ||
                StringUtils.isEmpty(clientSecret) ||
                StringUtils.isEmpty(code) ||
                StringUtils.isEmpty(key) ||
                StringUtils.isEmpty(platform)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        // The transaction id is read from MLConfig's basic trade at call time, so whatever value
        // is stored when this method runs is what gets sent.
        params.put("tran_id", MLConfig.getInstance().getBasicTrade().getTranId());
        params.put("verify_code", code);
        params.put("user_key", key);
        params.put("user_platform", platform);
        // The country key is added only for a non-empty regionNo, so the request leaves it out
        // instead of sending an empty value.
        if (!StringUtils.isEmpty(regionNo)) {
            params.put("country", regionNo);
        }

        // The inner listener stands between ApiImpl and the caller so the token can be stored
        // first. The request is sent, and the token updated, even when the caller passed a null
        // listener.
        ApiImpl.getInstance().getUserThridBindSuper(params, new ApiInterface.IRequestListener<ThridUserInfoEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(ThridUserInfoEntity entity) {
                // The fields are set in place on the token object MLConfig already holds instead
                // of replacing it. Because this happens before listener.onSuccess, code in the
                // caller's callback that reads MLConfig sees the new values.
                MLConfig.getInstance().getUserToken().setId(entity.getId());
                MLConfig.getInstance().getUserToken().setPrivateKey(entity.getPrivate_key());
                MLConfig.getInstance().getUserToken().setAccessToken(entity.getAccess_token());
                MLConfig.getInstance().getUserToken().setRefreshToken(entity.getRefresh_token());
                MLConfig.getInstance().getUserToken().setExpireSecond(entity.getExpire_second());

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


    /**
     * Same bind endpoint without a verification code. Only account, client_id, client_secret,
     * user_key, user_platform and an optional country are sent, with no tran_id or verify_code.
     */
    public static void actionUserThridBindSuper(String account, String clientId, String clientSecret, String key, String platform, String regionNo, final ApiInterface.IRequestListener<ThridUserInfoEntity> listener) {

        if (StringUtils.isEmpty(account) ||
                StringUtils.isEmpty(clientId) ||
                StringUtils.isEmpty(clientSecret) ||
                StringUtils.isEmpty(key) ||
                StringUtils.isEmpty(platform)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("client_id", clientId);
        map.put("client_secret", clientSecret);
        map.put("user_key", key);
        map.put("user_platform", platform);
        if (!StringUtils.isEmpty(regionNo)) {
            map.put("country", regionNo);
        }

        ApiImpl.getInstance().getUserThridBindSuper(map, new ApiInterface.IRequestListener<ThridUserInfoEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(ThridUserInfoEntity entity) {
                // Same in-place token update as the code-based overload, done before the caller is
                // notified.
                MLConfig.getInstance().getUserToken().setId(entity.getId());
                MLConfig.getInstance().getUserToken().setPrivateKey(entity.getPrivate_key());
                MLConfig.getInstance().getUserToken().setAccessToken(entity.getAccess_token());
                MLConfig.getInstance().getUserToken().setRefreshToken(entity.getRefresh_token());
                MLConfig.getInstance().getUserToken().setExpireSecond(entity.getExpire_second());

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


    /**
     * Exchanges a refresh token for new tokens. refreshToken is not checked, so null or empty is
     * put into the map as is. On success only the access token, refresh token and expiry change,
     * while the stored id and private key stay as they were.
     */
    public static void actionUserTokenRefreshSuper(String refreshToken, final ApiInterface.IRequestListener<TokenRefreshEntity> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("refresh_token", refreshToken);

        ApiImpl.getInstance().getUserTokenRefreshSuper(params, new ApiInterface.IRequestListener<TokenRefreshEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(TokenRefreshEntity entity) {
                // The new refresh token replaces the one just used, so a later refresh must use
                // the value stored here, not the argument passed in.
                MLConfig.getInstance().getUserToken().setAccessToken(entity.getAccess_token());
                MLConfig.getInstance().getUserToken().setRefreshToken(entity.getRefresh_token());
                MLConfig.getInstance().getUserToken().setExpireSecond(entity.getExpire_second());

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }

        });
    }


    /**
     * Checks the stored access token with the server. A missing token object or an empty token
     * fails with Error_Code_402 before any request is made.
     */
    public static void actionUserMqttValidSuper(final ApiInterface.IRequestListener<Object> listener) {
        String accessToken = "";
        // Before any login the token object can be null. accessToken then stays "" and fails the
        // check below.
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);


        // The caller's listener goes straight to ApiImpl without a wrapper, so nothing is stored
        // here. A null listener is passed on as is.
        ApiImpl.getInstance().getUserMqttValidSuper(map, listener);
    }


    /**
     * Validates a caller-supplied token for an account. account, client_id and access_token are
     * always put into the map, even when null. Coordinates are optional.
     */
    public static void actionUserValidateTokenSuper(String account, String lng, String lat, String clientId, String accessToken, final ApiInterface.IRequestListener<TokenEntity> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        // Coordinates are sent only as a pair. For example, lng "120.1" with lat "" sends neither
        // key.
        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
            params.put("lng", lng);
            params.put("lat", lat);
        }
        params.put("client_id", clientId);
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getUserValidateTokenSuper(params, new ApiInterface.IRequestListener<TokenEntity>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(TokenEntity entity) {
                // Only a response of type 1 replaces the stored token with a new UserTokenDTO
                // built from the response. Any other type leaves MLConfig untouched but still
                // reports success. Because this replaces the object instead of updating it,
                // references to the old token keep the old values.
                if (entity.getType() == 1) {
                    UserTokenDTO dto = new UserTokenDTO();
                    dto.setId(entity.getId());
                    dto.setPrivateKey(entity.getPrivate_key());
                    dto.setAccessToken(entity.getAccess_token());
                    dto.setRefreshToken(entity.getRefresh_token());
                    dto.setExpireSecond(entity.getExpire_second());


                    MLConfig.getInstance().setUserToken(dto);
                }

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }

        });
    }


    /**
     * Lists the products that can be added under pid and reduces them to model id and attribute
     * URL pairs. The stored token is read without an emptiness check, so with no login the request
     * goes out with access_token "".
     */
    public static void actionProductQueryEnableAddSuper(long pid, final ApiInterface.IRequestListener<List<ProductJsonEntity>> listener) {
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("pid", pid);


        ApiImpl.getInstance().getProductQueryEnableAddSuper(map, new ApiInterface.IRequestListener<List<ProductEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<ProductEntity> list) {
                // The tree is flattened in order, each product followed by its sub types. Only
                // entries with a non-null, non-empty attr_url are kept. For example, product A
                // with a URL whose subs are B with a URL and C with "" gives [A, B].
                List<ProductJsonEntity> jsonList = new ArrayList<>();
                for (ProductEntity productEntity : list) {
                    if (productEntity.getAttr_url() != null && !productEntity.getAttr_url().equals("")) {
                        ProductJsonEntity jsonEntity = new ProductJsonEntity();
                        jsonEntity.setModelid(productEntity.getModelid());
                        jsonEntity.setAttr_url(productEntity.getAttr_url());

                        jsonList.add(jsonEntity);
                    }

                    // A null sub_type list is skipped, and an empty one adds nothing. The parent's
                    // own URL is tested separately, so sub types with URLs are kept even when the
                    // parent has none.
                    if (productEntity.getSub_type() != null) {
                        for (ProductSubEntity subEntity : productEntity.getSub_type()) {
                            if (subEntity.getAttr_url() != null && !subEntity.getAttr_url().equals("")) {
                                ProductJsonEntity jsonEntity = new ProductJsonEntity();
                                jsonEntity.setModelid(subEntity.getModelid());
                                jsonEntity.setAttr_url(subEntity.getAttr_url());

                                jsonList.add(jsonEntity);
                            }
                        }
                    }
                }

                // When no entry has a URL the caller gets an empty list through onSuccess, not a
                // failure.
                if (listener != null) {
                    listener.onSuccess(jsonList);
                }
            }

        });
    }


    /**
     * Queries product info for a model id and uuid and passes the list through unchanged. As with
     * the enable-add query, an empty stored token is sent rather than rejected.
     */
    public static void actionProductQueryInfoSuper(String modelid, String uuid, final ApiInterface.IRequestListener<List<ProductInfoEntity>> listener) {

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("modelid", modelid);
        map.put("uuid", uuid);


        ApiImpl.getInstance().getProductQueryInfoSuper(map, new ApiInterface.IRequestListener<List<ProductInfoEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<ProductInfoEntity> list) {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }


    /**
     * Queries communication types by commmodid. The stored token is read, the int id is boxed into
     * the map, and the list is passed through unchanged.
     */
    public static void actionProductQueryCommTypeSuper(int commmodid, final ApiInterface.IRequestListener<List<CommunicationEntity>> listener) {

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("commmodid", commmodid);


        ApiImpl.getInstance().getProductQueryCommTypeSuper(map, new ApiInterface.IRequestListener<List<CommunicationEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<CommunicationEntity> list) {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }


    /**
     * Queries company info by companyid with the same token read and pass-through as the other
     * product queries.
     */
    public static void actionProductQueryCompanyInfoSuper(int companyid, final ApiInterface.IRequestListener<List<CompanyEntity>> listener) {
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("companyid", companyid);


        ApiImpl.getInstance().getProductQueryCompanyInfoSuper(map, new ApiInterface.IRequestListener<List<CompanyEntity>>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(List<CompanyEntity> list) {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }


    /**
     * Adds a main device under product pid for the stored user. The user id is checked first,
     * giving Error_Code_401, and the token second, giving Error_Code_402. A missing token object
     * therefore always reports Error_Code_401.
     */
    public static void actionProductAddUserMainDevSuper(long pid, UserMasterDevEntity entity, final ApiInterface.IRequestListener<UserMasterDevDataEntity> listener) {

        long uid = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
        }
        // The uid defaults to 0 when no token object exists, and any id at or below zero is
        // refused. For example, a stored id of 0 fails here even when an access token is present.
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }


        // Only the access token goes in the query map. pid, uid and the device entity are handed
        // to ApiImpl as separate arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);


        ApiImpl.getInstance().getProductAddUserMainDevSuper(pid, uid, map, entity, new ApiInterface.IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(JsonElement data) {
                // The raw JsonElement is converted with JsonUtil into UserMasterDevDataEntity
                // before forwarding. This local variable hides the method parameter of the same
                // name.
                UserMasterDevDataEntity entity = JsonUtil.toObjectByJsonElement(data, UserMasterDevDataEntity.class);

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }


    /**
     * Adds a sub device for the stored user with the same uid-then-token checks as the main-device
     * call. The raw JsonElement from the server is forwarded as the success value, with no
     * conversion.
     */
    public static void actionProductAddUserSubDevSuper(UserSubDevEntity entity, final ApiInterface.IRequestListener<Object> listener) {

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

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);


        ApiImpl.getInstance().getProductAddUserSubDevSuper(uid, map, entity, new ApiInterface.IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(JsonElement data) {

                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }


    /**
     * Renames a device and optionally sets its push flag. The checks run in order: uid
     * (Error_Code_401), then token (Error_Code_402), then name (Error_Code_2). The first one that
     * fails is the only one reported.
     */
    public static void actionProductModifyUserDeviceSuper(String deviceid, String name, String pushEnable, final ApiInterface.IRequestListener<Object> listener) {
        long uid = 0;
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);

        // Name is required even when only the push flag should change, so a push-only update with
        // an empty name fails with Error_Code_2.
        if (StringUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }
        // The name's bytes in the platform default charset are decoded again as UTF-8. Where the
        // default charset is UTF-8 this gives back the same text.
        String nameString = new String(name.getBytes(), StandardCharsets.UTF_8);

        Map<String, Object> bodyMap = new HashMap<>();
        if (!StringUtils.isEmpty(nameString)) {
            bodyMap.put("name", nameString);
        }
        // accept_push is added only when non-empty, so the body may hold only the name.
        if (!StringUtils.isEmpty(pushEnable)) {
            bodyMap.put("accept_push", pushEnable);
        }


        ApiImpl.getInstance().getProductModifyUserDeviceSuper(uid, deviceid, map, bodyMap, listener);
    }

    /**
     * Updates a device's endpoints for the stored user after the uid and token checks. deviceid
     * and the entity list are not checked and are passed to ApiImpl as given, and the caller's
     * listener is passed directly.
     */
    public static void actionProductUpdateUserEndPointSuper(String deviceid, List<EndPointObjEntity> entitys, final ApiInterface.IRequestListener<Object> listener) {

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

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getProductUpdateUserEndPointSuper(uid, deviceid, entitys, params, listener);
    }

    /**
     * Deletes endpoints with the same uid-then-token checks and direct pass-through as the update
     * call. Only the ApiImpl method called differs.
     */
    public static void actionProductDeleteUserEndPointSuper(String deviceid, List<EndPointObjEntity> entitys, final ApiInterface.IRequestListener<Object> listener) {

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

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getProductDeleteUserEndPointSuper(uid, deviceid, entitys, params, listener);
    }

    /**
     * Resets a device's dsk. A valid uid is required even though it is not sent. An empty dsk
     * leaves the body map empty, and the request is still made.
     */
    public static void actionProductResetUserDevDskSuper(String deviceid, String dsk, final ApiInterface.IRequestListener<Object> listener) {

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

        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);

        Map<String, Object> bodyMap = new HashMap<>();
        if (!StringUtils.isEmpty(dsk)) {
            bodyMap.put("dsk", dsk);
        }

        // Unlike the endpoint calls, the uid is not passed to ApiImpl here, only deviceid, the
        // token map and the body.
        ApiImpl.getInstance().getProductResetUserDevDskSuper(deviceid, params, bodyMap, listener);
    }


    /**
     * Adds a main device by project using only the access token, with no uid check, so it works
     * whenever a token is stored. The response is converted to UserMasterDevDataEntity the same
     * way as in the per-user add.
     */
    public static void actionProductAddMainDevByProjectSuper(UserMasterDevEntity entity, final ApiInterface.IRequestListener<UserMasterDevDataEntity> listener) {
        String accessToken = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            accessToken = MLConfig.getInstance().getUserToken().getAccessToken();
        }

        if (StringUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);


        ApiImpl.getInstance().getProductAddMainDevByProjectSuper(params, entity, new ApiInterface.IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int returnCode, String description) {
                if (listener != null) {
                    listener.onFailure(returnCode, description);
                }
            }

            @Override
            public void onSuccess(JsonElement data) {
                // Uses the same JsonUtil conversion as the per-user add, and again the local hides
                // the parameter named entity.
                UserMasterDevDataEntity entity = JsonUtil.toObjectByJsonElement(data, UserMasterDevDataEntity.class);

                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }



	/*
	 * Gates each product and device request on the login state held in MLConfig's shared user token,
	 * then delegates the call to the ApiImpl singleton. Checks run in a fixed order and stop at the
	 * first failure: user id first (Error_Code_401), then access token (Error_Code_402), then required
	 * arguments (Error_Code_2). Each failure is reported through the caller's listener before any
	 * request starts. On success a new query map always starts with access_token, and some actions add
	 * a body map holding only the optional fields that carry a value. Results return either through a
	 * thin null-guarding listener or by handing the caller's listener to ApiImpl unchanged.
	 */
	/**
	 * Product and device API actions. Each action reads the current user's token and id,
	 * checks the inputs, builds the request parameters and hands the call to ApiImpl,
	 * forwarding the result to the caller's listener.
	 */

    /**
     * 添加子设备信息
     */
    public static void actionProductAddSubDevByProjectSuper(UserSubDevEntity element,
                                                            final IRequestListener<Object> listener) {
        // The token starts as an empty string, so a missing user token object fails the same
        // emptiness check as an empty access token, and no request is built.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                // The failure is delivered synchronously on the calling thread with an empty
                // message, and the early return keeps ApiImpl from being reached.
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // A new map is built on every call, so separate actions never share parameter state;
        // access_token is the only query entry here, and element is passed to ApiImpl as the
        // payload without a null check.
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The anonymous listener adapts ApiImpl's JsonElement result to the caller's Object
        // listener and checks for a null caller listener before each callback, so passing null
        // just discards the outcome.
        ApiImpl.getInstance().getProductAddSubDevByProjectSuper(params, element, new IRequestListener<JsonElement>() {
            @Override
            public void onFailure(int statusCode, String errorContent) {
                if (listener != null) {
                    listener.onFailure(statusCode, errorContent);
                }
            }

            @Override
            public void onSuccess(JsonElement response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    /**
     * 设备删除
     */
    public static void actionProductDeleteDevSuper(String deviceId, final IRequestListener<Object> listener) {
        // Only the access token is required for this delete; no user id is read or sent, unlike
        // the user-scoped delete that follows.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // deviceId is not checked before this call, and the caller's listener goes to ApiImpl
        // directly instead of through a null-checking wrapper, so what happens with a null
        // listener depends on ApiImpl.
        ApiImpl.getInstance().getProductDeleteDevSuper(deviceId, params, listener);
    }

    /**
     * 自己 设备删除
     */
    public static void actionProductDeleteUserDevSuper(String deviceId,
                                                       final IRequestListener<Object> listener) {
        // The id defaults to 0, so a missing user token object and any non-positive id both fail
        // the check below; for example, an id of 0 or -1 yields Error_Code_401.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        // The token is read again from MLConfig rather than in the same block as the id; because
        // the id check runs first, a session with neither value reports Error_Code_401, never 402.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // userId and deviceId reach ApiImpl as separate arguments while params carries only the
        // token; deviceId is not validated in this action.
        ApiImpl.getInstance().getProductDeleteUserDevSuper(userId, deviceId, params, listener);
    }

    /**
     * 自己 设备信息查询
     */
    public static void actionProductQueryUserDevSuper(String devId,
                                                      final IRequestListener<UserDevInfoEntity> listener) {
        // Same two-stage login check as the delete above; the device id is checked only after both
        // stages pass.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // An empty devId with a valid session yields Error_Code_2; with no session the login codes
        // win because they are checked first.
        if (StringUtils.isEmpty(devId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The wrapper forwards the UserDevInfoEntity unchanged and drops both callbacks when the
        // caller passed a null listener.
        ApiImpl.getInstance().getProductQueryUserDevSuper(userId, devId, params,
                new IRequestListener<UserDevInfoEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(UserDevInfoEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 自己 设备列表查询
     * roomUid 房间ID ,不大于0,获取所有房间下设备, 传递则获取指定房间下设备
     */
    public static void actionProductQueryUserDevListSuper(int pageIndex, int pageSize,
                                                          final long roomUid, final IRequestListener<UserDevInfoListEntity> listener) {
        // Paging values need a logged-in user with a positive id and a non-empty token before they
        // are read at all.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        // pageIndex and pageSize are stored as boxed ints without range checks, so zero or
        // negative values are sent as given.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Only a positive room id is added; roomUid 15 adds room_uid=15, while 0 or -3 leaves the
        // key out, which the doc above ties to listing devices of all rooms. roomUid is still
        // passed to ApiImpl as its own argument either way.
        if (roomUid > 0L) {
            params.put("room_uid", roomUid);
        }

        // The wrapper passes the UserDevInfoListEntity through as received, with no paging or
        // filtering on this side.
        ApiImpl.getInstance().getProductQueryUserDevListSuper(roomUid,
                userId, params,
                new IRequestListener<UserDevInfoListEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(UserDevInfoListEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 端点 查询
     */
    public static void actionProductQueryUserDevEndPointSuper(String deviceId,
                                                              final IRequestListener<List<EndPointObjEntity>> listener) {
        // Endpoint lookup uses the same gate order: user id, then token, then the device id.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // The device id is the only argument this action requires; it goes to ApiImpl as an
        // argument, not into params.
        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The result list is forwarded as the same object, so an empty or null list from ApiImpl
        // reaches the caller unchanged.
        ApiImpl.getInstance().getProductQueryUserDevEndPointSuper(userId, deviceId, params,
                new IRequestListener<List<EndPointObjEntity>>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(List<EndPointObjEntity> response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 端点 关联创建
     */
    public static void actionProductAddUserDevEndPointLinkSuper(List<LinkObjEntity> element,
                                                                final IRequestListener<Object> listener) {
        // Creating links needs only the access token; the element list is not checked for null or
        // emptiness before being handed on.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // As with the other write actions, the caller's listener is handed straight to ApiImpl
        // rather than wrapped.
        ApiImpl.getInstance().getProductAddUserDevEndPointLinkSuper(element, params, listener);
    }

    /**
     * 端点 关联查询
     */
    public static void actionProductQueryUserDevEndPointLinkSuper(String deviceId,
                                                                  final IRequestListener<List<LinkObjEntity>> listener) {
        // No user id is read for this query, so a session with a token but no positive id still
        // proceeds.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        // The device id goes into the query map under devid instead of being passed to ApiImpl as
        // a separate argument.
        params.put("devid", deviceId);

        ApiImpl.getInstance().getProductQueryUserDevEndPointLinkSuper(params,
                new IRequestListener<List<LinkObjEntity>>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(List<LinkObjEntity> response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 端点修改
     */
    public static void actionProductModifyUserEndPointNameSuper(String endpointId, String name, long areaId,
                                                                final IRequestListener<Object> listener) {
        // Both values are read under a single null check, but the id is still tested before the
        // token, so the error codes match the other actions.
        long userId = 0;
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // endpointId and name are both required and either one being empty gives Error_Code_2;
        // areaId is optional.
        if (StringUtils.isEmpty(endpointId) || StringUtils.isEmpty(name)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);
        String utf8Name;
        // The name is encoded with the platform default charset and decoded as UTF-8; when the
        // default charset is UTF-8 the result equals name.
        utf8Name = new String(name.getBytes(), StandardCharsets.UTF_8);

        Map<String, Object> body = new HashMap<>();
        body.put("endpoint_id", endpointId);
        // name was already required to be non-empty, so this check can only drop the field if the
        // conversion above produced an empty string.
        if (!StringUtils.isEmpty(utf8Name)) {
            body.put("name", utf8Name);
        }
        // Any nonzero area id is sent, negative values included; for example, -1 adds area_id=-1,
        // while 0 leaves the key out of the body.
        if (areaId != 0) {
            body.put("area_id", areaId);
        }
        // Query params and body are kept apart: the token travels in params, and the endpoint
        // fields travel in body.
        ApiImpl.getInstance().getProductModifyUserEndPointNameSuper(userId, params, body, listener);
    }

    /**
     * 设备归属查询
     */
    public static void actionProductQueryDeviceOwnerSuper(String deviceId,
                                                          final IRequestListener<ProductOwnerEntity> listener) {
        // Owner lookup requires a positive user id, a token and a device id, checked in that
        // order.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The wrapper only relays the ProductOwnerEntity or the failure code; nothing is cached
        // here.
        ApiImpl.getInstance().getProductQueryDeviceOwnerSuper(userId, deviceId, params,
                new IRequestListener<ProductOwnerEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(ProductOwnerEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 删除设备归属
     */
    public static void actionProductDeleteDeviceOwnerSuper(String deviceId, long ownerId,
                                                           final IRequestListener<Object> listener) {
        // Same three-stage check as the owner query; ownerId itself is not validated.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        Map<String, Object> body = new HashMap<>();
        // ownerId is put in the body unconditionally, so a value of 0 or below is sent as given
        // rather than omitted.
        body.put("ownerId", ownerId);
        ApiImpl.getInstance().getProductDeleteDeviceOwnerSuper(userId, deviceId, params, body, listener);
    }

    /**
     * 设备基础信息查询
     */
    public static void actionProductQueryDeviceBaseInfoSuper(String deviceId,
                                                             final IRequestListener<ProductBaseInfoEntity> listener) {
        // Base info needs the token and a device id but no user id, so it works even when the
        // stored id is 0.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The device id is passed as an argument while params carries only the token.
        ApiImpl.getInstance().getProductQueryDeviceBaseInfoSuper(deviceId, params,
                new IRequestListener<ProductBaseInfoEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(ProductBaseInfoEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 修改设备位置、地址
     */
    public static void actionProductModifyDevicePositionSuper(
            String deviceId,
            String lng, String lat,
            String desc,
            String province, String city, String district,
            String addr, long communityId, String communityName,
            final IRequestListener<Object> listener) {
        // Position updates need only the token and a device id; every location field is optional.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        if (StringUtils.isEmpty(deviceId)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        Map<String, Object> body = new HashMap<>();
        // device_id is always in the body, so a request never goes out without naming its device.
        body.put("device_id", deviceId);
        // Coordinates are sent as a pair or not at all; lng "116.4" with an empty lat sends
        // neither, so one coordinate is never sent alone.
        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)) {
            body.put("lng", lng);
            body.put("lat", lat);
        }
        // Each text field is added only when non-empty, so passing null or "" leaves that key out
        // of the body instead of sending a blank value.
        if (!StringUtils.isEmpty(desc)) {
            body.put("desc", desc);
        }
        if (!StringUtils.isEmpty(province)) {
            body.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            body.put("city", city);
        }
        if (!StringUtils.isEmpty(district)) {
            body.put("district", district);
        }
        if (!StringUtils.isEmpty(addr)) {
            body.put("addr", addr);
        }
        // Only a positive community id is sent; communityName is checked on its own, so a name can
        // go without an id.
        if (communityId > 0L) {
            body.put("aep_community_id", communityId);
        }
        if (!StringUtils.isEmpty(communityName)) {
            body.put("aep_community_name", communityName);
        }
        ApiImpl.getInstance().getProductModifyDevicePositionSuper(params, body, listener);
    }

    /**
     * MiLink协议数据控制
     */
    public static void actionProductNBDeviceControlSuper(final MiLinkConrolEntity mEntity,
                                                         final IRequestListener<Object> listener) {
        // Control needs only the token; the entity is not required to be non-null.
        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The NB entity is always created, so a null mEntity still sends an element with its
        // default field values.
        MiLinkConrolNBEntity element = new MiLinkConrolNBEntity();
        if (mEntity != null) {
            element.setEncrypttype(mEntity.getEncrypttype());
            element.setDevice_id(mEntity.getDevice_id());
            // The command object is passed through JsonUtil.toJson before it is stored, so the NB
            // entity holds the serialized form rather than the command object.
            element.setCmd(JsonUtil.toJson(mEntity.getCmd()));
        }
        ApiImpl.getInstance().getProductNBDeviceControlSuper(params, element, listener);
    }


    /**
     * 设备状态查询
     */
    public static void actionProductQueryUserDeviceStatusSuper(String deviceId,
                                                               final IRequestListener<StatusEntity> listener) {
        // Status lookup checks the user id and token but not deviceId, which reaches ApiImpl even
        // when empty.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // userId and deviceId go as arguments, and the StatusEntity is forwarded untouched.
        ApiImpl.getInstance().getProductQueryUserDeviceStatusSuper(userId, deviceId, params,
                new IRequestListener<StatusEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(StatusEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 配置信息查询
     */
    public static void actionProductQueryUserConfigInfoSuper(final IRequestListener<UserConfigEntity> listener) {
        // This action takes no arguments, so the two login checks are its only validation before
        // the request.
        long userId = 0;
        if (MLConfig.getInstance().getUserToken() != null) {
            userId = MLConfig.getInstance().getUserToken().getId();
        }
        if (userId <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }

        String token = "";
        if (MLConfig.getInstance().getUserToken() != null) {
            token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (StringUtils.isEmpty(token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("access_token", token);

        // The wrapper hands back the UserConfigEntity or the failure code as received; a null
        // caller listener makes both callbacks do nothing.
        ApiImpl.getInstance().getProductQueryUserConfigInfoSuper(userId, params,
                new IRequestListener<UserConfigEntity>() {
                    @Override
                    public void onFailure(int statusCode, String errorContent) {
                        if (listener != null) {
                            listener.onFailure(statusCode, errorContent);
                        }
                    }

                    @Override
                    public void onSuccess(UserConfigEntity response) {
                        if (listener != null) {
                            listener.onSuccess(response);
                        }
                    }
                });
    }

	/*
	 * Wraps the app's cloud requests for users, devices, door-lock users, scenes, positions,
	 * communities and rooms behind static methods. Every method first reads the logged-in user from
	 * the MLConfig singleton. If the user id is not positive it reports the 401 error id, and if the
	 * access token is empty it reports the 402 id. Only then does it build an access_token parameter
	 * map, plus a request body map or entity where needed, and hand everything to the ApiImpl
	 * singleton. Results and server errors reach the caller only through the IRequestListener passed
	 * in, which may be null.
	 */
	/**
	 * 接口业务实现
	 */

  public static void actionProductSetUserConfigInfoSuper(String acceptPush,
                                                         final ApiInterface.IRequestListener<Object> listener) {
    // A null token leaves uid at 0, so a logged-out user always fails here with the 401 id before
    // the access token is read. The message is always empty, and a null listener means the call
    // simply returns with no report.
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

    // The token check runs after the uid check. A token with a positive id but an empty access
    // token therefore yields the 402 id, never 401.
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

    // Every request method builds this map with only the access token in it. The body values
    // travel in a separate map or entity.
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    Map<String, Object> jsonObject = new HashMap<>();
    // accept_push is left out when null or empty. For example, acceptPush "" still sends a
    // request, but with an empty body map.
    if (!StringUtils.isEmpty(acceptPush)) {
      jsonObject.put("accept_push", acceptPush);
    }

    // The caller's listener is handed straight to ApiImpl, so callbacks arrive exactly as ApiImpl
    // issues them.
    ApiImpl.getInstance().getProductSetUserConfigInfoSuper(uid, params, jsonObject, listener);

  }

  public static void actionProductReportUserDeviceValueSuper(String deviceId, EndPointEntity endPointEntities,
                                                             final ApiInterface.IRequestListener<Object> listener) {
    // Same 401-then-402 guard as the other methods. deviceId and the endpoint entity are not
    // checked here and go to ApiImpl unchanged.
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    // No body map is built for this call; the EndPointEntity object itself carries the reported
    // values.
    ApiImpl.getInstance().getProductReportUserDeviceValueSuper(uid, deviceId, endPointEntities, params, listener);
  }


  public static void actionProductAddOrUpdateDouUserSuper(String devUid, DouUserEntity douUserEntity,
                                                          final ApiInterface.IRequestListener<DouIdEntity> listener) {
    // douUserEntity must be non-null, but it is first dereferenced only after both login checks. A
    // logged-out caller therefore still gets 401 or 402 rather than an exception.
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    // The body always contains every key. The optional text fields below are replaced by "" when
    // null or empty, so none of those keys is ever dropped.
    Map<String, Object> jsonObject = new HashMap<>();
    jsonObject.put("id", douUserEntity.getId());
    jsonObject.put("name", douUserEntity.getName());
    // Example: a user with no password gives have_pwd null, which is sent as have_pwd "". A value
    // such as "1" is sent as is.
    if (!StringUtils.isEmpty(douUserEntity.getHave_pwd())) {
      jsonObject.put("have_pwd", douUserEntity.getHave_pwd());
    } else {
      jsonObject.put("have_pwd", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getHave_fingerprint())) {
      jsonObject.put("have_fingerprint", douUserEntity.getHave_fingerprint());
    } else {
      jsonObject.put("have_fingerprint", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getHave_card())) {
      jsonObject.put("have_card", douUserEntity.getHave_card());
    } else {
      jsonObject.put("have_card", "");
    }
    // accept_push, user_type and device_type are copied as returned by the entity, with no
    // empty-string substitution. holding_type, further down, is copied the same way.
    jsonObject.put("accept_push", douUserEntity.getAccept_push());
    jsonObject.put("user_type", douUserEntity.getUser_type());
    jsonObject.put("device_type", douUserEntity.getDevice_type());
    if (!StringUtils.isEmpty(douUserEntity.getPush_time())) {
      jsonObject.put("push_time", douUserEntity.getPush_time());
    } else {
      jsonObject.put("push_time", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getStart_time())) {
      jsonObject.put("start_time", douUserEntity.getStart_time());
    } else {
      jsonObject.put("start_time", "");
    }
    if (!StringUtils.isEmpty(douUserEntity.getEnd_time())) {
      jsonObject.put("end_time", douUserEntity.getEnd_time());
    } else {
      jsonObject.put("end_time", "");
    }
    jsonObject.put("holding_type", douUserEntity.getHolding_type());

    // The anonymous listener only forwards failure and success to the caller's listener, guarding
    // against null. Nothing is transformed on the way back.
    ApiImpl.getInstance().getProductAddOrUpdateDouUserSuper(uid, devUid, params, jsonObject, new ApiInterface.IRequestListener<DouIdEntity>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(DouIdEntity data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }

  public static void actionProductQueryDouUserInfoSuper(String douId, String deviceType,
                                                        final ApiInterface.IRequestListener<List<DouUserInfoEntity>> listener) {
    // The 401 and 402 checks come before any use of douId or deviceType, neither of which is
    // validated here.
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

    // Unlike the body-based calls, device_type goes into the parameter map next to the access
    // token. douId goes to ApiImpl as its own argument.
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    params.put("device_type", deviceType);

    // The wrapper passes the list from ApiImpl to the caller unchanged, or the error code and
    // message on failure.
    ApiImpl.getInstance().getProductQueryDouUserInfoSuper(uid, douId, params, new ApiInterface.IRequestListener<List<DouUserInfoEntity>>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(List<DouUserInfoEntity> data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }


  /*********************************智能房产接口**********************************/



  public static void actionProductSetScenePositionCommonSuper(final PositionCommonEntity positionCommonEntity,
                                                              final ApiInterface.IRequestListener<Object> listener) {
    // The scene-position, device-position, area, device-type and common add/delete methods below
    // share one shape. They run the login checks, put the access token into params and pass the
    // caller's entity to ApiImpl unchanged.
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The PositionCommonEntity is sent as given; no body map is built from it.
    ApiImpl.getInstance().getProductSetScenePositionCommonSuper(uid, params, positionCommonEntity, listener);
  }

  public static void actionProductSetDevPositionCommonSuper(final PositionCommonEntity positionCommonEntity,
                                                            final ApiInterface.IRequestListener<Object> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // This does the same as the scene variant but calls the device-position endpoint with the same
    // entity type.
    ApiImpl.getInstance().getProductSetDevPositionCommonSuper(uid, params, positionCommonEntity, listener);
  }

  public static void actionProductSetPositionAreaSuper(PositionAreaEntity positionAreaEntity,
                                                       final ApiInterface.IRequestListener<Object> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The PositionAreaEntity goes through unchanged and is not null-checked here.
    ApiImpl.getInstance().getProductSetPositionAreaSuper(uid, params, positionAreaEntity, listener);
  }

  public static void actionProductSetPositionDevTypeSuper(PositionDevTypeEntity positionDevTypeEntity,
                                                          final ApiInterface.IRequestListener<Object> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The PositionDevTypeEntity goes through unchanged and is not null-checked here.
    ApiImpl.getInstance().getProductSetPositionDevTypeSuper(uid, params, positionDevTypeEntity, listener);
  }

  public static void actionProductAddCommonSuper(CommonObjEntity commonObjEntity,
                                                 final ApiInterface.IRequestListener<Object> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The add and delete common calls take the same CommonObjEntity type and differ only in the
    // ApiImpl method they call.
    ApiImpl.getInstance().getProductAddCommonSuper(uid, params, commonObjEntity, listener);
  }

  public static void actionProductDelCommonSuper(CommonObjEntity commonObjEntity,
                                                 final ApiInterface.IRequestListener<Object> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // The delete call shares its entity and guard with the add call above.
    ApiImpl.getInstance().getProductDelCommonSuper(uid, params, commonObjEntity, listener);
  }

  public static void actionProductClearUserDataSuper(String deviceId, final ApiInterface.IRequestListener<Object> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);
    // This passes a newly created, always empty body map, so the request carries only deviceId and
    // the access token.
    HashMap<String, Object> jsonObject = new HashMap<>();
    ApiImpl.getInstance().getProductClearUserDataSuper(uid, deviceId, params, jsonObject, listener);
  }

  public static void actionProductQueryAepCommunitySuper(String provinceName, String cityName, String districtName,
                                                         final ApiInterface.IRequestListener<List<ProductAepCommunityEntity>> listener) {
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    Map<String, Object> jsonObject = new HashMap<>();
    // Each location level is added only when non-empty. Example: province "A" with empty city and
    // district gives a body of {provinceName: "A"}. All three empty gives an empty body.
    if (!StringUtils.isEmpty(provinceName)) {
      jsonObject.put("provinceName", provinceName);
    }
    if (!StringUtils.isEmpty(cityName)) {
      jsonObject.put("cityName", cityName);
    }
    if (!StringUtils.isEmpty(districtName)) {
      jsonObject.put("districtName", districtName);
    }

    // The wrapper passes the community list or the failure through to the caller unchanged.
    ApiImpl.getInstance().getProductQueryAepCommunitySuper(uid, params, jsonObject, new ApiInterface.IRequestListener<List<ProductAepCommunityEntity>>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(List<ProductAepCommunityEntity> data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }

  /**
   * 用户添加子设备
   */
  public static void actionProductAddOneSubdevSuper(long roomUid, String fid, List<DeviceObjEntity> devObjEntities,
                                                    final ApiInterface.IRequestListener<UserMasterDevDataEntity> listener) {
    // The user creates sub-devices under a room. The caller's arguments are used only after the
    // login checks pass.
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
    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    // classid is always 2 here, whatever the caller passes. roomUid, fid and the device list are
    // copied into the entity without checks.
    UserSubDevEntity userSubDevEntity = new UserSubDevEntity();
    userSubDevEntity.setRoom_uid(roomUid);
    userSubDevEntity.setClassid(2);
    userSubDevEntity.setFid(fid);
    userSubDevEntity.setDev(devObjEntities);

    ApiImpl.getInstance().getProductAddOneSubdevSuper(uid, params, userSubDevEntity, listener);
  }

  /*********************************智能房产接口**********************************/


  /**
   * 查询设备（账号）是否被注册
   */
  public static void actionQueryUserDeviceHave(String accountPhone, final ApiInterface.IRequestListener<Boolean> listener) {
    // The lookup still needs a logged-in user with a token, even though it only asks whether a
    // phone number is registered.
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

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    Map<String, Object> jsonObject = new HashMap<>();
    // phone is put in without any empty check, so a null or empty accountPhone is sent as given.
    jsonObject.put("phone", accountPhone);
    ApiImpl.getInstance().queryUserDeviceHave(uid, params, jsonObject, listener);
  }


  /***************家居***************/
  /**
   * @desc 用户创建房间
   */
  public static void actionRoomAddUserRoomSuper(RoomEntity roomEntity,
                                                final ApiInterface.IRequestListener<RoomDataEntity> listener) {
    // roomEntity must be non-null; its first use comes after the login checks.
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
    // The room name is checked only after the login checks. An empty name therefore yields the 2
    // error id only for a logged-in user with a token, and no request is made.
    if (StringUtils.isEmpty(roomEntity.getName())) {
      if (listener != null) {
        listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
      }
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("access_token", access_token);

    String name = "";
    if (roomEntity.getName() != null) {
      // getBytes() encodes with the platform default charset and the result is decoded as UTF-8.
      // The name survives unchanged only when that default is UTF-8.
      name = new String(roomEntity.getName().getBytes(), StandardCharsets.UTF_8);
    }

    Map<String, Object> jsonObject = new HashMap<>();
    // A room_uid of 0 is left out of the body entirely. Any nonzero value, such as 15, is sent as
    // room_uid 15.
    if (roomEntity.getRoom_uid() != 0) {
      jsonObject.put("room_uid", roomEntity.getRoom_uid());
    }
    jsonObject.put("name", name);
    // city, address, username and usertel are always present, with "" standing in for a null or
    // empty value.
    if (!StringUtils.isEmpty(roomEntity.getCity())) {
      jsonObject.put("city", roomEntity.getCity());
    } else {
      jsonObject.put("city", "");
    }
    if (!StringUtils.isEmpty(roomEntity.getAddress())) {
      jsonObject.put("address", roomEntity.getAddress());
    } else {
      jsonObject.put("address", "");
    }
    if (!StringUtils.isEmpty(roomEntity.getUsername())) {
      jsonObject.put("username", roomEntity.getUsername());
    } else {
      jsonObject.put("username", "");
    }
    if (!StringUtils.isEmpty(roomEntity.getUsertel())) {
      jsonObject.put("usertel", roomEntity.getUsertel());
    } else {
      jsonObject.put("usertel", "");
    }

    // The caller's listener receives the RoomDataEntity or the server error exactly as ApiImpl
    // reports it.
    ApiImpl.getInstance().getRoomAddUserRoomSuper(uid, params, jsonObject, new ApiInterface.IRequestListener<RoomDataEntity>() {
      @Override
      public void onFailure(int errorCode, String errorMssg) {
        if (listener != null) {
          listener.onFailure(errorCode, errorMssg);
        }
      }

      @Override
      public void onSuccess(RoomDataEntity data) {
        if (listener != null) {
          listener.onSuccess(data);
        }
      }
    });
  }


	/*
	 * Validates the session and arguments for room, scene and scene-action requests, then hands header
	 * and body maps to ApiImpl's singleton, which performs the call and reports back through
	 * ApiInterface.IRequestListener. Each static method reads the user token from MLConfig's
	 * singleton. It fails fast through the listener with a fixed error code when the user id or access
	 * token is missing or a required argument is empty, and otherwise builds an access_token header.
	 * Methods that return data wrap the caller's listener in one that null-checks before forwarding,
	 * while the others pass the caller's listener straight through. No state is kept between calls.
	 */
	/**
	 * All members are static and the class holds no fields, so every call re-reads the token from
	 * MLConfig and the methods carry no ordering requirement among themselves.
	 */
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
            public void onSuccess(List<RoomInfoEntity> rooms) {
                if(null!=requestListener){
                    requestListener.onSuccess(rooms);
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
            public void onSuccess(List<RoomMemberEntity> members) {
                if(null!=requestListener){
                    requestListener.onSuccess(members);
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
            public void onSuccess(RoomCurrentEntity currentRoom) {
                if(null!=requestListener){
                    requestListener.onSuccess(currentRoom);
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
            public void onSuccess(SceneEntity scene) {
                if(null!=requestListener){
                    requestListener.onSuccess(scene);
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
            public void onSuccess(List<SceneEntity> scenes) {
                if(null!=requestListener){
                    requestListener.onSuccess(scenes);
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
            public void onSuccess(List<ActionObjEntity> actions) {
                if(null!=requestListener){
                    requestListener.onSuccess(actions);
                }
            }
        });
    }

	/*
	 * Wraps authenticated scene, room-area and event requests. Each static method reads the current
	 * session token from the MLConfig singleton, checks it, and only then hands the request to the
	 * ApiImpl singleton. The usual order is a user id check that reports Error_Code_401, then an
	 * access-token check that reports Error_Code_402, and either one returns before any request is
	 * made. A fresh HashMap carries access_token plus any query fields, while ids, lists and entities
	 * go to ApiImpl as separate arguments. Results reach the caller either through its own listener
	 * passed straight on, or through an anonymous listener that forwards each callback only when the
	 * caller's listener is non-null.
	 */
	//NOTE:API请求方法需要使用安全校验走此类方法
    //region Scene
    public static void actionSceneBatchAddUserSceneSuper(List<SceneObjEntity> scene_list, final ApiInterface.IRequestListener<List<SceneEntity>> listener) {
        // A missing token object collapses to id 0, so the check below covers both "no session"
        // and a token whose id is zero or negative. The token is looked up here and again for the
        // access token rather than being held in a local.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        // Any id of 0 or below fails here, before the access token is examined. So a null token is
        // always reported as Error_Code_401, never as Error_Code_402.
        if (user_id <= 0) {
            if (listener != null) {
                // The message is empty, so callers can tell the failure apart only by the error
                // code. Returning right after this means ApiImpl is never called.
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        // If the token object is null at this point the empty string is used, and that also falls
        // into the Error_Code_402 branch below.
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // Only the access token travels in this map. The user id goes to ApiImpl as its own
        // argument, and scene_list is passed separately as well.
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // The anonymous listener lets ApiImpl always receive a non-null callback object, while the
        // caller's listener may be null. Each callback re-checks the caller's listener and
        // forwards errorNo, strMsg or data unchanged.
        ApiImpl.getInstance().getSceneBatchAddUserSceneSuper(user_id, scene_list, param, new ApiInterface.IRequestListener<List<SceneEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<SceneEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    public static void actionSceneDeleteUserSceneActionSuper(long scene_id, List<ActionObjEntity> action_list, final ApiInterface.IRequestListener<Object> listener) {
        // Same two-step session check as the scene batch add: the user id first (Error_Code_401),
        // then the access token (Error_Code_402).
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // Here the caller's listener is handed to ApiImpl directly with no null-guarding wrapper,
        // so callbacks go wherever ApiImpl sends them. scene_id and action_list are passed as
        // arguments, not as map entries.
        ApiImpl.getInstance().getSceneDeleteUserSceneActionSuper(user_id, scene_id, action_list, param, listener);
    }

    public static void actionSceneQueryCommonSceneSuper(long room_uid, final ApiInterface.IRequestListener<List<SceneEntity>> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // Unlike the area query, room_uid travels inside the parameter map, autoboxed to a Long,
        // next to the access token.
        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        param.put("room_uid", room_uid);

        // The wrapper relays failure and success to the caller's listener only when that listener
        // is non-null.
        ApiImpl.getInstance().getSceneQueryCommonSceneSuper(user_id, param, new ApiInterface.IRequestListener<List<SceneEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<SceneEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Adds a common scene. The CommonObjEntity is not put into the map but passed to ApiImpl as a
     * separate argument.
     */
    public static void actionSceneAddCommonSceneSuper(CommonObjEntity common_scene, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // The caller's listener, which may be null, goes straight to ApiImpl.
        ApiImpl.getInstance().getSceneAddCommonSceneSuper(user_id, param, common_scene, listener);
    }

    /**
     * Mirrors the add-common-scene method: the same session checks, with the same
     * entity-as-argument layout.
     */
    public static void actionSceneDeleteCommonSceneSuper(CommonObjEntity common_scene, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getSceneDeleteCommonSceneSuper(user_id, param, common_scene ,listener);
    }

    /**
     * endpoint_id is marked final but is only read before the request is issued.
     */
    public static void actionSceneQueryEndpointRelationSuper(final String endpoint_id, final ApiInterface.IRequestListener<List<SceneEpRelationEntity>> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // HashMap accepts null values, so a null endpoint_id is stored as a null entry rather than
        // being left out. There is no emptiness check here, unlike the optional event filters.
        param.put("endpoint_id", endpoint_id);

        // Forwards the relation list or the failure to the caller's listener only when that
        // listener is non-null.
        ApiImpl.getInstance().getSceneQueryEndpointRelationSuper(user_id, param, new ApiInterface.IRequestListener<List<SceneEpRelationEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<SceneEpRelationEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }
    //endregion

    //region RoomArea
    public static void actionAreaAddUserRoomAreaSuper(long room_uid, List<RoomAreaEntity> room_areas, final ApiInterface.IRequestListener<Object> listener) {
        // Adds room areas to the room identified by room_uid. Both room_uid and the area list go
        // to ApiImpl as arguments, and the map holds only the token.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getAreaAddUserRoomAreaSuper(user_id, room_uid, room_areas, param, listener);

    }

    /**
     * Upload has three checks in order: user id (Error_Code_401), access token (Error_Code_402),
     * then a non-empty image path (Error_Code_2).
     */
    public static void actionAreaPhotoUploadSuper(long area_id, String imagePath, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        // A null or empty path is rejected before any File object is built.
        if (StringUtils.isEmpty(imagePath)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // The path is resolved to a File only after the parameter map is ready. The File object
        // itself, not the path string, is what ApiImpl receives.
        File image = new File(imagePath);
        // A path that names no existing file, or names a directory, ends the call here. Unlike the
        // earlier checks, this exit makes no listener callback.
        if (!image.exists() || !image.isFile()) {
            return;
        }
        ApiImpl.getInstance().getAreaPhotoUploadSuper(user_id, area_id, image, param, listener);

    }

    /**
     * Deletes one area. Its id is placed in a second map, separate from the token map, and ApiImpl
     * receives both maps.
     */
    public static void actionAreaDeleteUserRoomAreaSuper(long area_id, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // This map holds only area_id, autoboxed to a Long, keyed as "area_id".
        Map<String, Object> area = new HashMap<>();
        area.put("area_id", area_id);

        ApiImpl.getInstance().getAreaDeleteUserRoomAreaSuper(user_id, param, area, listener);

    }

    /**
     * Modifies an area. area_id is passed as an argument, while the editable fields are collected
     * in a second map.
     */
    public static void actionAreaModifyUserRoomAreaSuper(long area_id, String area_name, String img_url, String img_index, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // All three fields are stored unconditionally. A null or empty name, image URL or image
        // index is placed in the map as given, not omitted.
        Map<String, Object> area = new HashMap<>();
        area.put("area_name", area_name);
        area.put("img_url", img_url);
        area.put("img_index", img_index);

        ApiImpl.getInstance().getAreaModifyUserRoomAreaSuper(user_id, area_id, param, area, listener);

    }

    /**
     * Lists the areas of a room. room_uid is passed to ApiImpl as an argument here, whereas the
     * common-scene query puts it into the map.
     */
    public static void actionAreaQueryUserRoomAreaSuper(long room_uid, final ApiInterface.IRequestListener<List<RoomAreaEntity>> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        // Forwards the area list or the failure only when the caller supplied a listener.
        ApiImpl.getInstance().getAreaQueryUserRoomAreaSuper(user_id, room_uid, param, new ApiInterface.IRequestListener<List<RoomAreaEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<RoomAreaEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }

    /**
     * Replaces or sets the endpoints linked to an area. The id list is handed on as given, and the
     * map holds only the token.
     */
    public static void actionAreaUpdateUserRoomAreaEndPointSuper(long area_id, final List<String> endpoint_ids, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getAreaUpdateUserRoomAreaEndPointSuper(user_id, area_id, endpoint_ids, param, listener);
    }

    /**
     * room_areas is a list of strings, passed to ApiImpl as an argument next to the user id.
     */
    public static void actionAreaDeleteDeviceRoomAreaSuper(List<String> room_areas, final ApiInterface.IRequestListener<Object> listener) {
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);

        ApiImpl.getInstance().getAreaDeleteDeviceRoomAreaSuper(user_id, room_areas, param, listener);
    }
    //endregion

    //region Event
    public static void actionEventQueryEventListSuper(final String modelId, final ApiInterface.IRequestListener<List<EventEntity>> listener) {

        // Only the access token is checked here: there is no user id check, and ApiImpl is called
        // without a user id. A missing token object is therefore reported as Error_Code_402 in
        // this method.
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // The model id is sent under the key "modelid" and, like endpoint_id above, is stored even
        // when null.
        param.put("modelid", modelId);

        // Relays the event list or the failure to the caller's listener when one was given.
        ApiImpl.getInstance().getEventQueryEventListSuper(param, new ApiInterface.IRequestListener<List<EventEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<EventEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });
    }

    public static void actionEventQueryUserEventListSuper(String event_type, String device_id, String endpoint_id, String start, String end, int limit, int page, final ApiInterface.IRequestListener<EventObjEntity> listener) {

        // Queries the user's events. It uses the standard two-step session check, then a map of
        // optional filters plus paging values.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // Each text filter is added only when it is non-null and non-empty, so an absent filter
        // leaves its key out of the map entirely instead of sending an empty value.
        if (!StringUtils.isEmpty(event_type)) {
            param.put("event_type", event_type);
        }
        if (!StringUtils.isEmpty(device_id)) {
            param.put("device_id", device_id);
        }
        if (!StringUtils.isEmpty(endpoint_id)) {
            param.put("endpoint_id", endpoint_id);
        }
        if (!StringUtils.isEmpty(start)) {
            // The start bound is stored under the key "star", not "start". Whoever reads this map
            // must use that key.
            param.put("star", start);
        }
        if (!StringUtils.isEmpty(end)) {
            param.put("end", end);
        }
        // Limit is kept only within 1..20, and anything else becomes 20. For example, limit 5
        // stays 5, limit 0 becomes 20, limit -3 becomes 20 and limit 50 becomes 20.
        if (limit > 0 && limit <= 20) {
            param.put("limit", limit);
        } else {
            param.put("limit", 20);
        }
        // Page is one-based. For example, 0 or -2 becomes 1 and 3 stays 3. There is no upper bound
        // on page.
        if (page <= 0) {
            param.put("page", 1);
        } else {
            param.put("page", page);
        }

        // The result is a single EventObjEntity rather than a list, and it is forwarded only when
        // the caller's listener is non-null.
        ApiImpl.getInstance().getEventQueryUserEventListSuper(user_id, param, new ApiInterface.IRequestListener<EventObjEntity>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(EventObjEntity data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }

    public static void actionEventQueryUserNBEventListSuper(String event_type, String device_id, int limit, int page, final ApiInterface.IRequestListener<List<NBEventDetailEntity>> listener) {

        // A narrower variant of the user event query: it takes only event_type and device_id as
        // filters, with the same session checks and paging rules.
        final long user_id = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getId() : 0l;
        if (user_id <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        final String access_token = (MLConfig.getInstance().getUserToken() != null) ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("access_token", access_token);
        // As in the user event query, empty or null filters leave their keys out of the map.
        if (!StringUtils.isEmpty(event_type)) {
            param.put("event_type", event_type);
        }
        if (!StringUtils.isEmpty(device_id)) {
            param.put("device_id", device_id);
        }
        // The same clamp as above applies: 1..20 is kept, and any other value is sent as 20.
        if (limit > 0 && limit <= 20) {
            param.put("limit", limit);
        } else {
            param.put("limit", 20);
        }
        // A page of 0 or below is sent as 1, and positive values pass through unchanged.
        if (page <= 0) {
            param.put("page", 1);
        } else {
            param.put("page", page);
        }

        // Forwards the list of NBEventDetailEntity results or the failure to the caller's listener
        // when that listener is non-null.
        ApiImpl.getInstance().getEventQueryUserNBEventListSuper(user_id, param, new ApiInterface.IRequestListener<List<NBEventDetailEntity>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (listener != null) {
                    listener.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(List<NBEventDetailEntity> data) {
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }
        });

    }
    //endregion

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
	/**
	 * Holds only static methods and no fields; every call re-reads the login state from MLConfig, so a
	 * login or logout between calls takes effect on the next call without any reset here.
	 */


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
			public void onSuccess(List<EventTypeEntity> eventTypes) {
				// Success also goes through the null guard, so a caller that passes null still
				// sends the request but drops the outcome.
				if(listener!=null){
					listener.onSuccess(eventTypes);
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
			public void onSuccess(List<EventOssFileListEntity> files) {
				if(listener!=null){
					listener.onSuccess(files);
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
			public void onSuccess(List<AutomationEntity> automations) {
				if(listener!=null){
					listener.onSuccess(automations);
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
			public void onSuccess(List<AutomationEntity> automations) {
				if(listener!=null){
					listener.onSuccess(automations);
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
			public void onSuccess(List<ResourceEntity> resources) {
				if(listener!=null){
					listener.onSuccess(resources);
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
			public void onSuccess(HistoryElecEntity history) {
				if(listener!=null){
					listener.onSuccess(history);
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
			public void onSuccess(StatisticsEntity statistics) {
				if (listener != null) {
					listener.onSuccess(statistics);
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
			public void onSuccess(StatisticsEntity statistics) {
				if (listener != null) {
					listener.onSuccess(statistics);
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
			public void onSuccess(List<CommunityUserServiceEntity> services) {
				if(listener!=null){
					listener.onSuccess(services);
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
			public void onSuccess(List<CommunityUserPrivateServiceEntity> services) {
				if (listener != null) {
					listener.onSuccess(services);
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
			public void onSuccess(CommunityPrivateServiceIdEntity response) {
				if (listener != null) {
					listener.onSuccess(response);
				}

			}
		});
	}


	/*
	 * Checks that a user is signed in, then forwards community service requests for that user to the
	 * ApiImpl singleton. Every public static method reads the current user token from the MLConfig
	 * singleton. If the user id or access token is missing, it fails at once through the listener and
	 * sends nothing. Otherwise it puts the access token into a path map and any extra parameters into
	 * a query map, then passes both maps and the user id to ApiImpl. Most query methods wrap the
	 * caller's listener so that a null listener is simply skipped, and the IPC list method also
	 * rewrites each returned video URL before delivering it.
	 */
	/**
	 * Static helper methods that check the signed-in user's token and then forward service
	 * requests to ApiImpl.
	 */

    // ========== 修改用户私有服务项 ==========
    public static void actionServicesModifyUserPrivateServiceItemsSuper(long userId, long itemId,
                                                                        String name, String status, String password, String send_push,
                                                                        String accept_push, String device_ac, String lock_password_share,
                                                                        IRequestListener<Object> listener) {
        // The user id falls back to 0 when no token is stored, so the uid <= 0 test rejects both a
        // missing token and a non-positive id. This check runs before the access-token check, so a
        // caller with no token at all always gets Error_Code_401, never Error_Code_402.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                // The error id is reported with an empty message string, and the method returns
                // before any map or request is built.
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        // The token is fetched from MLConfig again rather than reused from the line above. When it
        // is absent, access_token becomes the empty string, which fails the isEmpty test below.
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        // The access token goes in the path map, which ApiImpl receives separately from the query
        // map; every method in this class builds this map the same way.
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // A password is required for this modify call. An empty one fails with Error_Code_2, but
        // only after both token checks have passed, so a caller sees failures in the order 401,
        // then 402, then 2.
        if (StringUtils.isEmpty(password)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_2.getId(), "");
            }
            return;
        }
        Map<String, Object> requestQueryMap = new HashMap<>();
        // Each optional field is added only when it is non-empty, so omitted fields are left out
        // of the query rather than sent blank. For example, name "" with status "1" gives a query
        // map that holds only status.
        if (!StringUtils.isEmpty(name)) {
            requestQueryMap.put("name", name);
        }
        if (!StringUtils.isEmpty(status)) {
            requestQueryMap.put("status", status);
        }
        // The password is sent under the key pin, not password.
        if (!StringUtils.isEmpty(password)) {
            requestQueryMap.put("pin", password);
        }
        if (!StringUtils.isEmpty(send_push)) {
            requestQueryMap.put("send_push", send_push);
        }
        if (!StringUtils.isEmpty(accept_push)) {
            requestQueryMap.put("accept_push", accept_push);
        }
        if (!StringUtils.isEmpty(device_ac)) {
            requestQueryMap.put("device_ac", device_ac);
        }
        if (!StringUtils.isEmpty(lock_password_share)) {
            requestQueryMap.put("lock_password_share", lock_password_share);
        }
        // The caller's listener is passed straight through unwrapped. uid identifies the signed-in
        // user, while userId is the target user supplied by the caller.
        ApiImpl.getInstance().getServicesModifyUserPrivateServiceItemsSuper(uid, userId, itemId, requestPathMap, requestQueryMap, listener);
    }

    // ========== 删除私有服务项 ==========
    public static void actionServicesDeleteUserPrivateServiceItemsSuper(long userId, long itemId,
                                                                        IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // Deleting needs no query parameters; only the token path map goes along with uid, userId
        // and itemId.
        ApiImpl.getInstance().getServicesDeleteUserPrivateServiceItemsSuper(uid, userId, itemId, requestPathMap, listener);
    }

    // ========== VChip服务接口 ==========

    /**
     * 查询用户VChip服务(license)
     *
     * @param itemId
     * @param listener
     */
    public static void actionServicesQueryUserLicenseForVChipSuper(long itemId, IRequestListener<List<CommunityVChipServiceEntity>> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // The anonymous listener only forwards results, adding a null check so the request is
        // still sent even when the caller supplies no listener.
        ApiImpl.getInstance().getServicesQueryUserLicenseForVChipSuper(uid, itemId, requestPathMap, new IRequestListener<List<CommunityVChipServiceEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityVChipServiceEntity> vChipServiceEntityList) {
                if (listener != null) {
                    listener.onSuccess(vChipServiceEntityList);
                }
            }
        });
    }

    /**
     * Removes one user's VChip license from an item after the usual user-id and token checks.
     * itemUserId is sent in the query map under item_user_id, while itemId is passed to ApiImpl as
     * a separate argument.
     */
    public static void actionServicesDeleteUserLicenseForVChipSuper(long itemId, long itemUserId, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // The long itemUserId is autoboxed to a Long when stored, so the map value is a number
        // rather than a string.
        requestQueryMap.put("item_user_id", itemUserId);
        ApiImpl.getInstance().getServicesDeleteUserLicenseForVChipSuper(uid, itemId, requestPathMap, requestQueryMap, listener);
    }

    // ========== 添加或更新项对应用户数据 ==========

    /**
     * 添加或更新项对应用户数据
     *
     * @param itemId
     * @param device_own_user_id
     * @param name
     * @param have_pwd
     * @param have_fingerprint
     * @param have_card
     * @param accept_push
     * @param user_type
     * @param push_time
     * @param listener
     */
    public static void actionServicesAddOrUpdateItemOwnUserSuper(long itemId, Integer device_own_user_id, String name,
                                                                 String have_pwd, String have_fingerprint, String have_card, int accept_push, int user_type,
                                                                 String push_time, String start_time, String end_time, int holding_type, IRequestListener<CommunityDouItemEntity> listener) {
        // This mutating call reports its result as a CommunityDouItemEntity, whereas the other
        // mutating calls here use IRequestListener<Object>.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // device_own_user_id is put without a null or empty check, unlike the String fields below;
        // a null Integer is stored as a null map value.
        requestQueryMap.put("device_own_user_id", device_own_user_id);
        if (!StringUtils.isEmpty(name)) {
            requestQueryMap.put("name", name);
        }
        if (!StringUtils.isEmpty(have_pwd)) {
            requestQueryMap.put("have_pwd", have_pwd);
        }
        if (!StringUtils.isEmpty(have_fingerprint)) {
            requestQueryMap.put("have_fingerprint", have_fingerprint);
        }
        if (!StringUtils.isEmpty(have_card)) {
            requestQueryMap.put("have_card", have_card);
        }
        // The int fields accept_push, user_type and holding_type are always sent, so 0 is sent as
        // a real value instead of being treated as absent.
        requestQueryMap.put("accept_push", accept_push);
        requestQueryMap.put("user_type", user_type);
        if (!StringUtils.isEmpty(push_time)) {
            requestQueryMap.put("push_time", push_time);
        }
        // start_time and end_time are optional and independent of each other; supplying only one
        // sends only that key.
        if (!StringUtils.isEmpty(start_time)) {
            requestQueryMap.put("start_time", start_time);
        }
        if (!StringUtils.isEmpty(end_time)) {
            requestQueryMap.put("end_time", end_time);
        }
        requestQueryMap.put("holding_type", holding_type);
        // On success the CommunityDouItemEntity from ApiImpl reaches the caller unchanged; on
        // failure the code and error text are passed along as received.
        ApiImpl.getInstance().getServicesAddOrUpdateItemOwnUserSuper(uid, itemId, requestPathMap, requestQueryMap, new IRequestListener<CommunityDouItemEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(CommunityDouItemEntity communityDouItemEntity) {
                if (listener != null) {
                    listener.onSuccess(communityDouItemEntity);
                }
            }
        });
    }

    /**
     * 查询项对应用户数据
     *
     * @param device_own_user_id
     * @param listener
     */
    public static void actionServicesQueryItemOwnUserSuper(long device_own_user_id, IRequestListener<List<CommunityLockItemUserEntity>> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // Here device_own_user_id is a long passed to ApiImpl as a separate argument, not placed
        // in the query map as in the add-or-update call.
        ApiImpl.getInstance().getServicesQueryItemOwnUserSuper(uid, device_own_user_id, requestPathMap, new IRequestListener<List<CommunityLockItemUserEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityLockItemUserEntity> entity) {
                if (listener != null) {
                    listener.onSuccess(entity);
                }
            }
        });
    }

    /**
     * 删除项对应用户数据
     *
     * @param device_own_user_id
     * @param listener
     */
    public static void actionServicesDeleteItemOwnUserSuper(long device_own_user_id, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // An empty query map is still created and passed, so ApiImpl receives a non-null map with
        // no entries.
        Map<String, Object> requestQueryMap = new HashMap<>();
        ApiImpl.getInstance().getServicesDeleteItemOwnUserSuper(uid, device_own_user_id, requestPathMap, requestQueryMap, listener);
    }

    /**
     * 批量删除某项拥有者数据
     *
     * @param device_own_user_id
     * @param user_type
     * @param data_type
     * @param listener
     */
    public static void actionServicesBatchDeleteItemOwnUserDataSuper(long device_own_user_id, int user_type, int data_type, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // user_type and data_type are always sent as ints with no range check here, so any value
        // the caller passes goes out in the request.
        requestQueryMap.put("user_type", user_type);
        requestQueryMap.put("data_type", data_type);
        ApiImpl.getInstance().getServicesBatchDeleteItemOwnUserDataSuper(uid, device_own_user_id, requestPathMap, requestQueryMap, listener);
    }

    /**
     * 批量保存项对应用户数据
     *
     * @param listener
     */
    public static void actionServicesBatchSaveItemOwnUserSuper(List<CommunityLockItemEntity> device_own_ways, IRequestListener<Object> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // The list of CommunityLockItemEntity is handed over as given; it is not checked for null
        // or emptiness here.
        ApiImpl.getInstance().getServicesBatchSaveItemOwnUserSuper(uid, device_own_ways, requestPathMap, listener);
    }

    // ========== 查询用户所有社区设备服务 ==========

    /**
     * 查询用户所有社区设备服务列表
     *
     * @param listener
     */
    public static void actionServicesQueryAllUserCommunityDevSuper(IRequestListener<List<CommunityAllUserServiceEntity>> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // This query takes no parameters beyond uid and the token path map.
        ApiImpl.getInstance().getServicesQueryAllUserCommunityDevSuper(uid, requestPathMap, new IRequestListener<List<CommunityAllUserServiceEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityAllUserServiceEntity> communityAllUserServiceEntities) {
                if (listener != null) {
                    listener.onSuccess(communityAllUserServiceEntities);
                }
            }
        });
    }

    /**
     * 查询云账号
     *
     * @param childAccount
     * @param listener
     */
    public static void actionServicesYunAccountSuper(String childAccount, IRequestListener<DongUserAccountEntity> listener) {
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // childAccount goes into the path map, not a query map, and only when it is non-null and
        // not equal to the empty string; otherwise the request carries the token alone.
        if (childAccount != null && !childAccount.equals("")) {
            requestPathMap.put("child_account", childAccount);
        }
        ApiImpl.getInstance().getServicesYunAccountSuper(uid, requestPathMap, new IRequestListener<DongUserAccountEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(DongUserAccountEntity account) {
                if (listener != null) {
                    listener.onSuccess(account);
                }
            }
        });
    }

    /**
     * Fetches the IPC devices for lockId and, before delivering them, appends the access token to
     * each device's video URL. Unlike the other methods, it reads uid and the access token
     * together under a single null check of the token object.
     */
    public static void actionServicesQueryIpcList(long lockId, IRequestListener<IpcListEntity> listener) {
        String access_token = "";
        long uid = 0;
        // Reading both values under one null check means a missing token leaves uid at 0 and
        // access_token empty, which the check below turns into Error_Code_401.
        if (MLConfig.getInstance().getUserToken() != null) {
            uid = MLConfig.getInstance().getUserToken().getId();
            access_token = MLConfig.getInstance().getUserToken().getAccessToken();
        }
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);

        // access_token is reassigned above, so it is not effectively final and cannot be captured
        // by the anonymous listener; the callback uses this final copy instead.
        final String finalAccess_token = access_token;
        ApiImpl.getInstance().requestServicesQueryIpcList(uid, lockId, requestPathMap, new IRequestListener<IpcListEntity>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(IpcListEntity ipcListEntity) {
                // The entities are modified in place, so the listener receives the same
                // IpcListEntity object with its URLs rewritten; the loop runs even when listener
                // is null.
                List<IpcEntity> list = ipcListEntity.getDevice();
                // the video URL carries the access token as a query parameter
                for (IpcEntity ipc : list) {
                    // The token is appended after a question mark, so a video URL U with token T
                    // becomes U?access_token=T. The token used is the one read when the request
                    // started, not when the response arrived.
                    ipc.setVideoUrl(new StringBuilder(ipc.getVideoUrl()).append("?access_token=").append(finalAccess_token).toString());
                }
                if (listener != null) {
                    listener.onSuccess(ipcListEntity);
                }
            }
        });
    }

    /**
     * 查询项数据
     */
    public static void actionServicesQueryPrivateItemDataSuper(String start_date, String end_date, String page, String record_type, String[] itemIds, IRequestListener<List<CommunityPrivatveItemDataEntity>> listener) {
        // The item-data query passes dates, page, record type and item ids as the caller gives
        // them and delivers a list of CommunityPrivatveItemDataEntity.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        Map<String, Object> requestQueryMap = new HashMap<>();
        // start_date, end_date, page and record_type are put without empty checks, so a null or
        // empty argument is still stored under its key.
        requestQueryMap.put("start_date", start_date);
        requestQueryMap.put("end_date", end_date);
        requestQueryMap.put("page", page);
        requestQueryMap.put("record_type", record_type);
        // The itemIds array is turned into one JSON string by JsonUtils and sent as a single query
        // value, not as repeated keys.
        requestQueryMap.put("itemIds", JsonUtils.toJson(itemIds));
        ApiImpl.getInstance().getServicesQueryPrivateItemDataSuper(uid, requestPathMap, requestQueryMap, new IRequestListener<List<CommunityPrivatveItemDataEntity>>() {
            @Override
            public void onFailure(int code, String error) {
                if (listener != null) {
                    listener.onFailure(code, error);
                }
            }

            @Override
            public void onSuccess(List<CommunityPrivatveItemDataEntity> communityPrivatveItemDataEntityList) {
                if (listener != null) {
                    listener.onSuccess(communityPrivatveItemDataEntityList);
                }
            }
        });
    }

    /**
     * 上报项数据
     */
    public static void actionServicesReportPrivateItemDataSuper(List<CommunityUserPrivateServiceDataEntity> data, IRequestListener<Object> listener) {
        // Reporting uses the same two token checks as every other method; failures go only to the
        // listener and are never thrown.
        long uid = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getId() : 0;
        if (uid <= 0) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_401.getId(), "");
            }
            return;
        }
        String access_token = MLConfig.getInstance().getUserToken() != null ? MLConfig.getInstance().getUserToken().getAccessToken() : "";
        if (StringUtils.isEmpty(access_token)) {
            if (listener != null) {
                listener.onFailure(ErrorCodeType.Error_Code_402.getId(), "");
            }
            return;
        }
        Map<String, Object> requestPathMap = new HashMap<>();
        requestPathMap.put("access_token", access_token);
        // The report data list goes to ApiImpl as its own argument alongside the token path map;
        // no query map is built for this call.
        ApiImpl.getInstance().getServicesReportPrivateItemDataSuper(uid, data, requestPathMap, listener);
    }


	/*
	 * Static entry points that turn caller arguments into request maps and hand them to the ApiImpl
	 * singleton, reporting results through IRequestListener callbacks. Almost every method first reads
	 * the user token from the MLConfig singleton. A missing token or a non-positive id fails with the
	 * 401 code, an empty access token fails with the 402 code, and in both cases nothing is sent. The
	 * access token then travels either inside the same map as the body fields or in a separate header
	 * map, depending on the method. Some methods wrap the listener in a relay that null-checks it,
	 * others pass it straight to ApiImpl, and the error-report method sends without any login check.
	 */
	/**
	 * Api操作
	 * <p>
	 * 认证信息必须是登录成功后才有的，所以要先判断是否已登录，然后再分别对网络接口进行约束
	 */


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
