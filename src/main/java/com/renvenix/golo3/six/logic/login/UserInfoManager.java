/*
 * Holds the logged-in user's LoginInfo as a process-wide singleton, storing it through SPUtils
 * under one key and the shown account name and avatar under two others. init reloads the stored
 * info and, if it represents a login, starts LoginAfterHandler; a flag blocks repeat runs until
 * cleanToken clears it and fires EXIT. Profile setters build a field-to-value map, copy it onto
 * loginInfo.user by reflection and re-save the whole object, printing and ignoring any failure.
 * Getters read loginInfo directly, so they need a loaded login.
 */
package com.renvenix.golo3.six.logic.login;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.six.config.LoginInfo;
import com.renvenix.golo3.six.config.UserInfo;
import com.renvenix.golo3.six.config.XmppInfo;
import com.renvenix.golo3.six.utils.MyReflectUtils;
import com.renvenix.golo3.tools.DestoryAble;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.SPUtils;
import com.renvenix.golo3.tools.StringUtils;

import java.util.Map;

/**
 * 用户登录信息管理
 */
public class UserInfoManager extends PropertyObservable implements DestoryAble {

    /**
     * Key for the whole stored LoginInfo; the shown account and head use separate keys, which
     * cleanToken leaves in place.
     */
    private static final String CONTENT = "login_content";
    public static final int EXIT = 2;

    /**
     * 用户信息
     */
    public LoginInfo loginInfo;

    private UserInfoManager() {
    }

    /**
     * Holder class: the instance is created when getInstance first touches this class, and the JVM
     * runs class initialisation only once.
     */
    private static class Instance {
        static UserInfoManager userInfoManager = new UserInfoManager();
    }

    public static UserInfoManager getInstance() {
        return Instance.userInfoManager;
    }

    /**
     * Blocks repeat runs of LoginAfterHandler across init calls; only cleanToken sets it back to
     * false.
     */
    public volatile boolean init;

    public void init() {
        // Replaces any in-memory loginInfo with the stored copy; with nothing stored it takes the
        // null default and checkIsLogin returns false.
        loginInfo = SPUtils.getInstance().get(CONTENT, null);
        if (checkIsLogin()) {
            if (!init) {
                init = true;
                LoginAfterHandler.loginHandler();
            }
        }
    }

    public void setLoginUserInfo(LoginInfo loginInfo) {
        if (null != loginInfo) {
            this.loginInfo = loginInfo;
            SPUtils.getInstance().save(CONTENT, loginInfo);
        } else {
            // Null is rejected, so a null login is never stored here.
            throw new NullPointerException("login info is null");
        }
    }

    public boolean checkIsLogin() {
        // A LoginInfo that exists but reports isLoginInfoNull still counts as logged out.
        return null == loginInfo ? false : !loginInfo.isLoginInfoNull();
    }

    /**
     * Throws NullPointerException when no login is loaded; getMobile and getUserId depend on this
     * getter.
     */
    public UserInfo getUserInfo() {
        return loginInfo.user;
    }

    public XmppInfo getXmppInfo() {
        return loginInfo.xmpp;
    }

    /**
     * 用户的登陆成功的凭证
     * 
     * @return 登录凭证
     */
    public String getToken() {
        return loginInfo.token;
    }

    public String getMobile() {
        return getUserInfo().mobile;
    }

    public String getUserId() {
        return getUserInfo().user_id;
    }

	private boolean isChangeUserInfo(String string, String value) {
		Map<String, String> map = new ArrayMap<String, String>();
		map.put(string, value);
		return isChangeUserInfo(map);
	}

	/**
	 * Null or empty maps return false; any exception, such as a missing loginInfo or user or a
	 * reflection failure, also returns false and nothing is saved.
	 */
	private boolean isChangeUserInfo(Map<String, String> map) {
		try {
			if (map == null || map.isEmpty()) {
				return false;
			}

			// Writes into the existing user object, so the in-memory copy changes before it is
			// re-saved.
			MyReflectUtils.map2Object(map, loginInfo.user);

			// 重新设置一下保存
	        setLoginUserInfo(loginInfo);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

    public void setUserFace(String userface) {
		// The shown avatar follows the new face only when the field update succeeded.
		if (isChangeUserInfo("face_url", userface)) {
			setShowHead(userface);
		}
    }

    public void setNickName(String nickName) {
		isChangeUserInfo("nick_name", nickName);
    }

    public void setMobile(String mobile) {
		isChangeUserInfo("mobile", mobile);
    }

    public void setUserName(String userName) {
		// The old user_name is read before the update, so the shown account is renamed only if it
		// was showing that old name: shown "alice" with user_name "alice" renamed to "bob" becomes
		// "bob", while a shown phone number stays.
		String showAcount = getUserInfo().user_name;
		if (isChangeUserInfo("user_name", userName)) {
			if (getShowAcount().equals(showAcount)) {
				setShowAccount(userName);
			}
		}
    }

    public void setUserGender(int gender) {
		isChangeUserInfo("sex", String.valueOf(gender));
    }


    public void setDrivingAge(String drivingAge) {
		// An empty driving age is stored as "0".
		isChangeUserInfo("driving_age", StringUtils.isEmpty(drivingAge) ? "0" : drivingAge);
    }
    
    public void setSignature(String signature) {
		isChangeUserInfo("signature", signature);
    }
    
    public void setIsAgreeClause(String isAgreeClause) {
    	isChangeUserInfo("is_agree_clause", isAgreeClause);
    }
    public void setCountry(String country, String nation_id){
    	Map<String, String> map = new ArrayMap<String, String>();
		map.put("country", country);
		map.put("nation_id", nation_id);
		// Changing the country clears province and city, so they don't keep values that belong to
		// the old country.
		map.put("province", "");
		map.put("city", "");
		isChangeUserInfo(map);
    }

    public void setProvince(String state) {
		isChangeUserInfo("province", state);
    }
    
    public void setCity(String city) {
		isChangeUserInfo("city", city);
    }

    public void setPrefect() {
		isChangeUserInfo("is_perfect_info", "0");
    }

    public void setIsPwd() {
		isChangeUserInfo("is_pwd", "1");
    }

    public void cleanToken() {
        // Clears the in-memory and stored login and resets init, so the next successful login runs
        // post-login setup again; the shown account and head stay for the login screen.
        loginInfo = null;
        SPUtils.getInstance().remove(CONTENT);
        init = false;
        fireEvent(EXIT);
    }

    public String getShowAcount() {
        return SPUtils.getInstance().get("userName", "");
    }

    public String getShowHead() {
        return SPUtils.getInstance().get("userHead", "");
    }

    public void setShowAccount(String account) {
        SPUtils.getInstance().save("userName", account);
    }

    /**
     * Removes only the shown account and head; the stored login is cleared separately by
     * cleanToken.
     */
    public void removeLoginedAccount() {
        SPUtils.getInstance().remove("userName");
        SPUtils.getInstance().remove("userHead");
    }

    public void setShowHead(String head) {
        SPUtils.getInstance().save("userHead", head);
    }

    @Override
    public void destory() {
    }
}
