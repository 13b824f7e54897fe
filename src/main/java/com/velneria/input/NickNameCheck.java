/*
 * Checks a nickname entry and saves it to the server. isFormatCorrect rejects empty text or fewer
 * than two characters, showing a toast for each. save sends the value as the "name" field of a
 * base-info update. Only on a successful reply does it pass the value on to the base class save
 * with the same callback.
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

public class NickNameCheck extends BaseInputCallBack {

	private static final long serialVersionUID = 1507936907427921645L;

	/**
	 * 验证格式正确性
	 * @param str 待验证的key
	 *            <p>
	 *            昵称长度至少2位
	 * @return true 格式正确 false 格式错误
	 */
	@Override
    public boolean isFormatCorrect(String str) {
		if(isEmpty(str)){
			Utils.showToast(ApplicationConfig.context, R.string.nickname_input_hint);
			return false;
		} else if (str.length() < 2) {
			// A one-character entry such as "a" stops here with a toast.
			Utils.showToast(ApplicationConfig.context, "昵称长度最少2位");
			return false;
		}
		return true;
	}

	/**
	 * 将能上传的信息上传到服务器
	 *
	 * @param context 上下文
	 * @param val     待上传的val
	 * @param obj     上传成功后交给父类 save 的回调
	 */
	@Override
    public void save(Context context, String val, Runnable obj) {
		PersonalLogic userPersonalInfoLogic = new PersonalLogic(context);
	    // The listener is registered for PersonalLogic.UPDATE before the request is sent. It
	    // closes the progress dialog on any reply. When the update fails it shows the server's
	    // message, and obj is then never handed to the base save.
	    userPersonalInfoLogic.addListener((sender, messageWhat, args) -> {
            GoloProgressDialog.dismissProgressDialog();
            if (PersonalLogic.UPDATE == messageWhat) {
                ServerBean serverBean = (ServerBean) args[0];
                if (serverBean.isSuc()) {
                    Utils.showToast(context, R.string.personal_infomation_update_success);
					NickNameCheck.super.save(context, val, obj);
                } else {
					Utils.showToast(context, serverBean.showMsg());
                }
            }
        }, PersonalLogic.UPDATE);
	    GoloProgressDialog.showProgressDialog(context, com.chad.library.R.string.loading, userPersonalInfoLogic::cancelRequest);
		Map<String, String> map = new ArrayMap<>();
		map.put("name", val);
		userPersonalInfoLogic.updateBaseInfo(map);
	}
}
