/*
 * Static entry points that turn each kind of third-party login into a call on the LoginManager
 * singleton. Guest, Facebook and portal logins forward their arguments directly. The Twitter
 * variant packs its credentials into JSON for loginWithJson. The two Huawei variants build JSON,
 * Base64-encode it and route it through commonLogin. commonLogin and loginWithAASDK check their
 * required strings and then call LoginManager.commonLogin or postLogin. Deprecated overloads that
 * take a Context ignore it and delegate, and the only shared state is a static login listener that
 * this class stores and returns but never reads itself.
 */
package com.zaltavik.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zaltavik.analysis.strings.StringConfig;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.utils.LogUtils;
import com.zaltavik.ext.ALYLoginOuterListener;
import com.zaltavik.login.LoginManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方登录
 * 包含：游客、Facebook、Twitter、华为、门户及通用登录
 */
public class ALYLogin {
	/**
	 * Held statically so any caller can fetch it through getLoginListener; it stays null until
	 * set, and each set replaces the previous listener.
	 */
	private static ALYLoginOuterListener loginListener;
	
	/** 
	 * 游客登录
	 * @param ctx 未使用，已废弃
	 * @param playerId 玩家账号
	 */
	@Deprecated
	public static void guestLogin(Context ctx, String playerId) {
		// The Context is ignored; only playerId is forwarded.
		guestLogin(playerId);
	}
	/** 
	 * 游客登录
	 * @param playerId 玩家账号
	 */
	public static void guestLogin(String playerId){
		if (ALYSDKConstant.DEBUG){
			LogUtils.debug("===> guestLogin playerId:"+playerId);
		}
		// Logging happens only when ALYSDKConstant.DEBUG is on; playerId goes to LoginManager
		// unchanged, with no empty check here.
		LoginManager.getInstance().guestLogin(playerId);
	}
	
	/** 
	 * 设置登录监听器
	 * @param listener Listener
	 */
	public static void setLoginListener(ALYLoginOuterListener listener) {
		loginListener = listener;
	}
	public static ALYLoginOuterListener getLoginListener() {
		return loginListener;
	}
	
	/** 
	 * Facebook登录
	 * @param ctx 未使用，已废弃
	 * @param playerId 玩家账号
	 * @param openid 玩家OpenId
	 * @param token 玩家Token
	 */
	@Deprecated
	public static void facebookLogin(Context ctx, String playerId, String openid, String token) {
		facebookLogin(playerId,  openid,  token);
	}
	public static void facebookLogin(String playerId, String openid, String token){
		if (ALYSDKConstant.DEBUG){
			// The token is printed as *** while playerId and openid are logged as given.
			LogUtils.debug("===> facebookLogin playerId:"+playerId+", openId:"+openid+", openToken:***");
		}
		LoginManager.getInstance().facebookLogin(playerId, openid, token);
	}

	
	/** 
	 * Twitter登录
	 * @param ctx 未使用，已废弃
	 * @param playerId 玩家账号
	 * @param uid 玩家Twitter ID
	 * @param userName 玩家名称
	 * @param sessionTokenSecret 玩家Token
	 */
	@Deprecated
	public static void twitterLogin(Context ctx, String playerId, long uid, String userName, String sessionTokenSecret) {
		twitterLogin( playerId,  uid,  userName,  sessionTokenSecret);
	}
	
	public static void twitterLogin(String playerId, long uid, String userName, String sessionTokenSecret) {
		if (ALYSDKConstant.DEBUG){
			LogUtils.debug("===> twitterLogin playerId:" + playerId + ", twitterId:" + uid + ", twitterUserName:"
					+ userName + ", twitterAuthToken:***");
		}
		// Twitter credentials go through the generic JSON login: uid is stored as a number, and
		// userName and the token as strings, under StringConfig key names.
		JSONObject json = new JSONObject();
		try {
			json.put(StringConfig.KEY_TWITTER_ID, uid);
			json.put(StringConfig.KEY_TWITTER_USER_NAME, userName);
			json.put(StringConfig.KEY_TWITTER_AUTH_TOKEN, sessionTokenSecret);
		} catch (JSONException e) {
		}
		// A JSONException above is ignored, so whatever JSON was built up to that point, possibly
		// just {}, is still sent with playerId.
		LoginManager.getInstance().loginWithJson(playerId, json.toString());
	}

	
	/** 
	 * 华为登录
	 * @param appId 华为AppId
	 * @param cpId 华为CpId
	 * @param channelId 游戏服务器ID
	 * @param playerId 华为PlayerId
	 * @param sign 签名，可为空
	 * @param ts 时间戳，可为空
	 * @param playerLevel 玩家等级，可为空
	 * @param playerSSign 玩家ssign，可为空
	 */
	public static void huaWeiLogin(String appId,String cpId,String channelId,String playerId,String sign,String ts,String playerLevel,String playerSSign){
		String loginInfo;
		try{
			// The four required values are checked in order, and the first null or empty one ends
			// the call with an error log and no login; channelId is reported as gameServerId in
			// the message.
			if(TextUtils.isEmpty(appId)){
				LogUtils.error("huaWeiLogin failed, appId can't be null or empty.");
				return;
			}
			if(TextUtils.isEmpty(cpId)){
				LogUtils.error("huaWeiLogin failed, cpId can't be null or empty.");
				return;
			}
			if(TextUtils.isEmpty(channelId)){
				LogUtils.error("huaWeiLogin failed, gameServerId can't be null or empty.");
				return;
			}
			if(TextUtils.isEmpty(playerId)){
				LogUtils.error("huaWeiLogin failed, playerId can't be null or empty.");
				return;
			}
			// Optional values become empty strings so that every key below is present in the JSON;
			// e.g. sign=null and ts="123" yield sign "" and ts "123".
			if(sign==null){
				sign = "";
			}
			if(ts==null){
				ts = "";
			}
			if(playerLevel==null){
				playerLevel = "";
			}
			if(playerSSign==null){
				playerSSign = "";
			}
			
			JSONObject json = new JSONObject();
			json.put(StringConfig.KEY_HUAWEI_APP_ID, appId);
			json.put(StringConfig.KEY_HUAWEI_CP_ID, cpId);
			json.put(StringConfig.KEY_HUAWEI_PLAYER_ID, playerId);
			json.put(StringConfig.KEY_HUAWEI_PLAYER_LEVEL, playerLevel);
			json.put(StringConfig.KEY_HUAWEI_TS, ts);
			json.put(StringConfig.KEY_HUAWEI_SIGN, sign);
			json.put(StringConfig.KEY_HUAWEI_PLAYER_SSIGN, playerSSign);
			json.put(StringConfig.KEY_HUAWEI_HAS_PLAYER_INFO, 1); //带有玩家额外信息时设置为1
			// The JSON text is turned into bytes with the platform default charset and then
			// encoded with Base64.DEFAULT, which adds line breaks to the output; that Base64
			// string is the login info.
			loginInfo = Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);
		}catch(Exception e){
			// Any failure while validating, building or encoding aborts without calling
			// commonLogin.
			LogUtils.error("huaWeiLogin failed, exception:"+e);
			e.printStackTrace();
			return;
		}
		// channelId fills commonLogin's playerId position, while the Huawei playerId travels only
		// inside the encoded JSON.
		commonLogin(StringConfig.LOGIN_TYPE_HUAWEI,channelId,loginInfo);
	}

	/** 使用常登接口提交华为登入数据，不带玩家额外信息
	 * 这个方法中，必须参数为：appId、cpId、channelId和playerId
     * @param appId 华为AppId
     * @param cpId 华为CpId
     * @param channelId 游戏服务器ID
     * @param playerId 华为PlayerId
     */
	public static void huaWeiLoginNonAuth(String appId,String cpId,String channelId,String playerId){
		String loginInfo;
		try{
			if(TextUtils.isEmpty(appId)){
				LogUtils.error("huaWeiLogin failed, appId can't be null or empty.");
				return;
			}
			if(TextUtils.isEmpty(cpId)){
				LogUtils.error("huaWeiLogin failed, cpId can't be null or empty.");
				return;
			}
			if(TextUtils.isEmpty(channelId)){
				LogUtils.error("huaWeiLogin failed, gameServerId can't be null or empty.");
				return;
			}
			if(TextUtils.isEmpty(playerId)){
				LogUtils.error("huaWeiLogin failed, playerId can't be null or empty.");
				return;
			}
			
			// Only the four required keys are written and the has-player-info flag is 0, so the
			// sign, ts, level and ssign keys are absent rather than empty as they are in
			// huaWeiLogin.
			JSONObject json = new JSONObject();
			json.put(StringConfig.KEY_HUAWEI_APP_ID, appId);
			json.put(StringConfig.KEY_HUAWEI_CP_ID, cpId);
			json.put(StringConfig.KEY_HUAWEI_PLAYER_ID, playerId);
			json.put(StringConfig.KEY_HUAWEI_HAS_PLAYER_INFO, 0); //不带玩家额外信息
			loginInfo = Base64.encodeToString(json.toString().getBytes(), Base64.DEFAULT);
		}catch(Exception e){
			LogUtils.error("huaWeiLogin failed, exception:"+e);
			e.printStackTrace();
			return;
		}
		// Same routing as huaWeiLogin: login type StringConfig.LOGIN_TYPE_HUAWEI, with channelId
		// as the account argument.
		commonLogin(StringConfig.LOGIN_TYPE_HUAWEI,channelId,loginInfo);
	}
	
	
	/** 
	 * 门户登录
	 * @param ctx 未使用，已废弃
	 * @param playerId 玩家账号
	 * @param token 门户ID
	 */
	@Deprecated
	public static void portalLogin(Context ctx, String playerId, String token) {

		// The Context is dropped, and playerId and token go to the two-argument overload.
		portalLogin(playerId, token);
	}

	public static void portalLogin(String playerId, String token) {
		if (ALYSDKConstant.DEBUG){
			LogUtils.debug("===> portalLogin playerId:"+playerId+" portalId:"+token);
		}
		LoginManager.getInstance().portalLogin(playerId, token);
	}
	/**
	 * 适用于其他第三方登录.
	 * @param type 登录类型，不能为空
	 * @param playerId  账号ID
	 * @param otherLoginInfo 其它登录信息
	 */
	public static void commonLogin(String type,String playerId,String otherLoginInfo){
		// Only type is required; playerId and otherLoginInfo may be null or empty and are passed
		// on unchanged.
		if(TextUtils.isEmpty(type)){
			LogUtils.error("type can't be null and empty.");
			return;
		}
		LoginManager.getInstance().commonLogin(type, playerId, otherLoginInfo);
	}
	/**
	 * 适用于其他第三方登录.
	 * @param type 登录类型，不能为空
	 * @param playerId  账号ID
	 * @param otherLoginInfo 其它登录信息
	 * @param userinfo 用户信息
	 */
	public static void commonLogin(String type,String playerId,String otherLoginInfo,Map<String,String> userinfo){
		if(TextUtils.isEmpty(type)){
			LogUtils.error("type can't be null and empty.");
			return;
		}
		// Unlike the three-argument overload, this goes through postLogin, with an empty string in
		// the ggid slot plus the userinfo map.
		LoginManager.getInstance().postLogin(type, playerId, "", otherLoginInfo,userinfo);
	}
	/**
	 * 适用于第三方登录
	 * @param type 登录类型，不能为空
	 * @param gameAccountId 游戏账号ID，不能为空
	 * @param ggid 不能为空
	 * @param otherLoginInfo 其它登录信息
	 * @param userinfo 用户信息
	 */
	public static void loginWithAASDK(String type,String gameAccountId,String ggid,String otherLoginInfo,Map<String,String> userinfo){
		// Checks run in the order type, ggid, gameAccountId, and each failure logs and returns
		// before any login.
		if(TextUtils.isEmpty(type)){
			LogUtils.error("loginWithAASDK, type can't be null");
			return;
		}
		if(TextUtils.isEmpty(ggid)){
			LogUtils.error("loginWithAASDK, ggid can't be null");
			return ;
		}
		
		if(TextUtils.isEmpty(gameAccountId)){
			LogUtils.error("loginWithAASDK, gameAccountId can't be null");
			return ;
		}

		// Returns silently, without a log, while AnalysisController has no handler, so calls made
		// before one exists are dropped.
		if(AnalysisController.getInstance().getHandler()==null){
			return ;
		}
		LoginManager.getInstance().postLogin(type, gameAccountId, ggid,otherLoginInfo,userinfo);
	}
}
