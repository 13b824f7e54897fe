/*
 * Keeps the logged-in session in one process-wide instance, holding the login record in memory and
 * persisting it under a fixed preferences key. Reads reload the record from preferences when
 * memory is empty. Each profile edit goes through a reflection copy onto the user object, a full
 * re-save of the record and a USER_INFO_CHANGE event to observers. Logging out clears memory and
 * storage and fires EXIT. A separate pair of keys remembers the last shown account name and
 * avatar, and these outlive logout.
 */
package com.renvenix.golo3.business.logic.login;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.utils.MyReflectUtils;
import com.renvenix.golo3.general.six.config.LoginInfo;
import com.renvenix.golo3.general.six.config.UserInfo;
import com.renvenix.golo3.general.six.config.XmppInfo;
import com.renvenix.golo3.general.tools.PropertyObservable;
import com.renvenix.golo3.general.tools.SPUtils;
import com.renvenix.golo3.general.tools.StringUtils;

import java.util.Map;

/**
 * 类描述：用户信息管理器
 */
public class UserInfoManager extends PropertyObservable {
	public static final int EXIT = 2;
	public static final int USER_INFO_CHANGE = 4;
	private static final String CONTENT = "login_content";
	private static final String BINDED_SHOP = "bined_shop";
	/**
	 * Set once the post-login handler has run and reset by cleanToken, so the handler runs again
	 * after the next login.
	 */
	public volatile boolean init;
	private LoginInfo loginInfo;

	private UserInfoManager() {
	}

	public static UserInfoManager getInstance() {
		return Instance.userInfoManager;
	}

	/**
	 * Holder class: the instance is created when getInstance first touches it, and class
	 * initialization makes that creation happen once.
	 */
	private static class Instance {
		static UserInfoManager userInfoManager = new UserInfoManager();
	}

	public static boolean isScoreChange;

	/**
	 * 
	 * @Description: 获取登录信息和其他初始化
	 */
	public void init() {
		// Always re-reads storage, unlike checkIsLogin, so the in-memory record matches what is
		// stored before the login check.
		loginInfo = SPUtils.getInstance().get(CONTENT, null);
		if(!checkIsLogin()){
			return;
		}
		if (!init) {
			init = true;
			LoginAfterHandler.loginHandler();

		}
	}

	/**
	 * 
	 * @Description: 保存登录信息
	 * @param loginInfo
	 */
	public void setLoginUserInfo(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
		SPUtils.getInstance().save(CONTENT, loginInfo);
	}

	/**
	 * 
	 * @Description: 校验是否登录
	 */
	public boolean checkIsLogin() {
		if (loginInfo == null) {
			loginInfo = SPUtils.getInstance().get(CONTENT, null);
		}
		// A record that exists but reports isLoginInfoNull counts as logged out.
		return loginInfo == null?false:!loginInfo.isLoginInfoNull();
	}

	/**
	 * 
	 * @Description: 返回用户信息
	 */
	public UserInfo getUserInfo() {
		return loginInfo != null ? loginInfo.user : null;
	}

	/**
	 * 
	 * @Description: 返回用户信息并校验
	 */
	public UserInfo getUserInfoAndCheck() {
		checkIsLogin();
		return loginInfo != null ? loginInfo.user : null;
	}

	/**
	 * 
	 * Description:返回xmpp登录信息
	 */
	public XmppInfo getXmppInfo() {
		return loginInfo != null ? loginInfo.xmpp : null;
	}

	/**
	 * 
	 * Description:返回token
	 */
	public String getToken() {
		return loginInfo != null ? loginInfo.token: null;
	}
	
	/**
	 * 
	 * Description:改变用户信息
	 */
	private boolean isChangeUserInfo(String key,String value){
		Map<String, String> map = new ArrayMap<>();
		map.put(key, value);
		return isChangeUserInfo(map);
	}
	
	/**
	 * 
	 * Description:改变用户信息
	 */
	private boolean isChangeUserInfo(Map<String, String > map){
		// Returns false without touching storage for an empty map, no logged-in user, or a
		// reflection failure. It returns true only after the copy, the re-save and the event have
		// all run.
		if(null==map||map.isEmpty()){
			return false;
		}
		try {
			UserInfo userInfo = getUserInfoAndCheck();
			if(null==userInfo){
				return false;
			}
			MyReflectUtils.map2Object(map, userInfo);
			setLoginUserInfo(loginInfo);
			fireEvent(USER_INFO_CHANGE);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * set:userInfo
	 * @param  user
	 */
	public void setUser(UserInfo user) {
		if(checkIsLogin()){
			loginInfo.user = user;
			setLoginUserInfo(loginInfo);
			fireEvent(USER_INFO_CHANGE);
		}
	}

	/***
	 * 设置用户头像
	 * 
	 * @param httpUrl
	 */
	public void setUserFace(String httpUrl) {
		// The remembered avatar is updated only when the profile change succeeded.
		if(isChangeUserInfo("face_url", httpUrl)){
			setShowHead(httpUrl);
		}
	}

	/**
	 * 
	 * Description:设置昵称
	 */
	public void setNickName(String nickName) {
		isChangeUserInfo("nick_name", nickName);
	}

	/**
	 * 
	 * Description:设置手机号
	 */
	public void setMobile(String mobile) {
		Map<String, String> map = new ArrayMap<>();
		map.put("mobile", mobile);
		map.put("is_bind_mobile", "1");
		isChangeUserInfo(map);
	}

	/**
	 * 
	 * Description:设置用户名
	 */
	public void setUserName(String name) {
		UserInfo userInfo = getUserInfoAndCheck();
		if(null==userInfo){
			return ;
		}
		// Captures the old name before the update so the remembered display account is renamed
		// only when it showed this user. For example, with stored "old1", user_name "old1" and new
		// name "new1", "new1" is saved, while a stored "other" stays unchanged.
		String userName = userInfo.user_name;
		if(isChangeUserInfo("user_name", name)){
			if(getShowAccount().equals(userName)){
				setShowAccount(name);
			}
		}
	}
	/**
	 * 
	 * Description:设置用户性别
	 */
	public void setUserGender(int sex) {
		isChangeUserInfo("sex", String.valueOf(sex));
	}

	/**
	 * 
	 * Description:设置驾龄
	 */
	public void setDrivingAge(String drivingAge) {
		// An empty driving age is stored as "0" rather than blank.
		isChangeUserInfo("driving_age", StringUtils.isEmpty(drivingAge)?"0":drivingAge);
	}

	/**
	 * 
	 * Description:设置签名
	 */
	public void setSignature(String signature) {
		isChangeUserInfo("signature", signature);
	}
	
	/**
	 * 
	 * Description:设置是否同意协议
	 */
	public void setIsAgreeClause(String isAgreeClause) {
		isChangeUserInfo("is_agree_clause", isAgreeClause);
	}

	/**
	 * 
	 * Description:设置国家
	 */
	public void setCountry(String name, String id) {
		Map<String, String> map = new ArrayMap<>();
		map.put("country", name);
		map.put("nation_id", id);
		// Changing country blanks province and city so no region from the previous country
		// remains.
		map.put("province", "");
		map.put("city", "");
		isChangeUserInfo(map);
	}

	/**
	 * 
	 * Description:设置省份
	 */
	public void setProvince(String province) {
		isChangeUserInfo("province", province);
	}

	/**
	 * 
	 * Description:设置城市
	 */
	public void setCity(String city) {
		isChangeUserInfo("city", city);
	}

	/**
	 * 
	 * Description:将是否完善信息标记置为0
	 */
	public void setPrefect() {
		isChangeUserInfo("is_perfect_info", "0");
	}

	/**
	 * 
	 * Description: 标记用户已设置密码
	 */
	public void setIsPwd() {
		isChangeUserInfo("is_pwd", "1");
	}

	/**
	 * 
	 * Description: 清除登录信息
	 */
	public void cleanToken() {
		// The remembered display name and avatar keys are kept here; removeLoginedAccount removes
		// them.
		loginInfo = null;
		SPUtils.getInstance().remove(CONTENT);
		SPUtils.getInstance().remove(BINDED_SHOP);
		init = false;
		fireEvent(EXIT);
	}
	
	/**
	 * 
	 * Description: 获取上一次登录或者切换账号的用户名
	 */
	public String getShowAccount(){
		return SPUtils.getInstance().get("userName", "");
	}
	
	/**
	 * 
	 * Description: 获取上一次登录或者切换账号的头像
	 */
	public String getShowHead() {
		return SPUtils.getInstance().get("userHead", "");
	}
	
	/**
	 * 
	 * Description:设置账号
	 */
	public void setShowAccount(String account) {
		SPUtils.getInstance().save("userName", account);
	}

	/**
	 * 
	 * Description:移除最后一次登录信息
	 */
	public void removeLoginedAccount() {
		SPUtils.getInstance().remove("userName");
		SPUtils.getInstance().remove("userHead");
	}
	
	/**
	 * 
	 * Description:设置头像
	 */
	public void setShowHead(String face) {
		SPUtils.getInstance().save("userHead", face);
	}
	
}
