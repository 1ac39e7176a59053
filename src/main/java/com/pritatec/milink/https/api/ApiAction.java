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
import com.pritatec.milink.apis.ErrorCodeType;
import com.pritatec.milink.https.MLConfig;
import com.pritatec.milink.https.api.ApiInterface.IRequestListener;
import com.pritatec.milink.https.data.ServerType;
import com.pritatec.milink.https.entity.PushEntity;
import com.pritatec.milink.https.entity.RegisterInfoEntity;
import com.pritatec.milink.https.entity.ServerEntity;
import com.pritatec.milink.https.entity.ThridUserEntity;
import com.pritatec.milink.https.entity.UserInfoEntity;
import com.pritatec.milink.https.entity.VersionEntity;
import com.pritatec.milink.https.util.StringUtils;
import com.pritatec.milink.platform.def.SmsType;
import com.pritatec.milink.platform.entity.BasicTradeDTO;
import com.pritatec.milink.platform.entity.UserTokenDTO;

import java.io.File;
import java.nio.charset.StandardCharsets;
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

}
