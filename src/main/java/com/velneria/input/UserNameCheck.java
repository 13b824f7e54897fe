/*
 * Validates a user name and saves it as the "uname" field of a base-info update. isFormatCorrect
 * runs its checks in order and stops at the first failure with a toast: empty, shorter than six
 * characters, matching the reserved GL_ number form, and finally not starting with a letter
 * followed by letters, digits or underscores. save follows the same flow as the other profile
 * checks, passing to the base save only on success.
 */
package com.velneria.input;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 验证 用户名
 */
public class UserNameCheck extends BaseInputCallBack {

	private static final long serialVersionUID = 1507936907427921645L;

	/**
	 * 验证格式正确性
	 * @param str 待验证的key
	 *            <p>
	 *            用户名长度最少6位
	 * @return true 格式正确 false 格式错误
	 * 
	 */
	@Override
    public boolean isFormatCorrect(String str) {
		if(isEmpty(str)){
			Utils.showToast(ApplicationConfig.context, R.string.user_name_hint);
			return false;
		} else if (str.length() < 6) {
			Utils.showToast(ApplicationConfig.context, "用户名长度最少6位");
			return false;
		} else {
			// Matches G then L in either case, an underscore, and a number whose first digit is 1
			// to 9. "gl_1234" matches and is rejected, while "GL_0123" does not match here and
			// goes on to the next check.
			String userName = "^([Gg])([Ll])_[1-9]+[0-9]*$";
			Pattern pp = Pattern.compile(userName);
			Matcher mm = pp.matcher(str);
			boolean isCorrect = mm.matches();
			if (isCorrect) {
				String result = ApplicationConfig.context.getString(R.string.personal_infomation_not_right) +
						ApplicationConfig.context.getString(R.string.personal_infomation_not_begin);
				Utils.showToast(ApplicationConfig.context, result);
				return false;
			}
			// The name must begin with a letter, so "1abcdef" fails and "ab_12c" passes. Both
			// patterns are compiled again on each call.
			String pattern = "^[a-zA-Z][a-zA-Z0-9_]*$";
			Pattern m_pattern = Pattern.compile(pattern);
			Matcher m = m_pattern.matcher(str);
			boolean isRight = m.matches();
			if (!isRight) {
				String result = ApplicationConfig.context.getString(R.string.personal_infomation_not_right) +
						ApplicationConfig.context.getString(R.string.personal_infomation_not_value);
				Utils.showToast(ApplicationConfig.context, result);
				return false;
			}
		}
		return true;
	}

	/**
	 * 将能上传的信息上传到服务器
	 * @param context 上下文
	 * @param val 待上传的val
	 * @param obj 上传成功后交给父类 save 的回调
	 */
	@Override
    public void save(Context context, String val, Runnable obj) {
		PersonalLogic userPersonalInfoLogic = new PersonalLogic(context);
		userPersonalInfoLogic.addListener((sender, messageWhat, args) -> {
			GoloProgressDialog.dismissProgressDialog();
			// Only an UPDATE reply is examined; any other message code just closes the dialog.
			if (PersonalLogic.UPDATE == messageWhat) {
				ServerBean serverBean = (ServerBean) args[0];
				if (serverBean.isSuc()) {
					Utils.showToast(context, R.string.personal_infomation_update_success);
					UserNameCheck.super.save(context, val, obj);
				} else {
					Utils.showToast(context, serverBean.showMsg());
				}
            }
        }, PersonalLogic.UPDATE);
		GoloProgressDialog.showProgressDialog(context,com.chad.library.R.string.loading,userPersonalInfoLogic::cancelRequest);
	    Map<String, String> map = new ArrayMap<>();
		map.put("uname", val);
		userPersonalInfoLogic.updateBaseInfo(map);
	}
}
