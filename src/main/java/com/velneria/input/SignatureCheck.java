/*
 * Saves a personal signature to the server without format rules. isFormatCorrect accepts every
 * string, and save sends it as the "signature" field of a base-info update. The base class save is
 * called only when the reply reports success.
 */
package com.velneria.input;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;

import java.util.Map;

public class SignatureCheck extends BaseInputCallBack {

	private static final long serialVersionUID = 1507936907427921645L;

	/**
	 * 验证格式正确性
	 * @param str 待验证的key
	 * @return true 格式正确 false 格式错误
	 *
	 */
	@Override
    public boolean isFormatCorrect(String str) {
		// Any input passes, including an empty string, so an empty signature can be sent.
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
		userPersonalInfoLogic.addListener((sender, messageWhat, args) -> {
			GoloProgressDialog.dismissProgressDialog();
			if (PersonalLogic.UPDATE == messageWhat) {
				ServerBean serverBean = (ServerBean) args[0];
				if (serverBean.isSuc()) {
					Utils.showToast(context, R.string.personal_infomation_update_success);
					SignatureCheck.super.save(context, val, obj);
				} else {
					Utils.showToast(context, serverBean.showMsg());
				}
			}
		}, PersonalLogic.UPDATE);
		// The dialog is shown before the update is sent, and its cancel action is cancelRequest on
		// this PersonalLogic; the listener dismisses it when the reply arrives.
		GoloProgressDialog.showProgressDialog(context,com.chad.library.R.string.loading,userPersonalInfoLogic::cancelRequest);
		Map<String, String> map = new ArrayMap<>();
		map.put("signature", val);
		userPersonalInfoLogic.updateBaseInfo(map);
	}
}
