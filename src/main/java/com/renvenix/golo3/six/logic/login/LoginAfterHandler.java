/*
 * Runs the setup that follows a login: it registers the stored user id and token with
 * GoloInterface, starts the device and oil-type queries, marks IM as logged in, then starts
 * message setup, common-info loading and a user-settings post. UserInfoManager.init calls it, and
 * a flag there stops it from running again until cleanToken resets that flag. The message steps
 * run inside the getMsgTypes callback, so they wait for the message-types request to call back.
 */
package com.renvenix.golo3.six.logic.login;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.business.im.message.task.WorkTask;
import com.renvenix.golo3.business.im.mine.logic.CommonInfoManager;
import com.renvenix.golo3.business.push.BasePushMsgLogic;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.interfaces.CommonLogic;
import com.renvenix.golo3.interfaces.im.mine.model.CommonInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.diag.DiagInit;
import com.renvenix.golo3.six.logic.msg.MsgLogic;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.Singlton;

import java.util.Map;

import message.business.MessageParameters;
import message.service.GoloService;

/**
 * 登录后的通用处理类
 */
public class LoginAfterHandler {
	public static void loginHandler() {
		L.d(LoginAfterHandler.class.getSimpleName(), "loginHandler", "login");

		// Kept in a local so the deferred callback below can use it; getUserId inside the callback
		// reads whatever login info is current when the callback runs.
		final UserInfoManager uim = UserInfoManager.getInstance();

		// Done before any request in this method is issued, so those requests go out after the
		// current user id and token are registered.
		GoloInterface.initLoginId(uim.getUserId(), uim.getToken());

		VehicleLogic.getInstance().queryDevices(true);
		VehicleLogic.getInstance().getOilType();

		GoloService.setIsLoginIm("1");

		// -----------------------------初始化摩信------------------------------------
		new MsgLogic().getMsgTypes(() -> {
			// Runs inside the getMsgTypes callback, so unread initialisation, diagnosis init, the
			// message service start and the history refresh come after the message-types request
			// calls back.
			BasePushMsgLogic
                    .initAllUnReadMsg(uim.getUserId());

		    DiagInit.getInstance().init();
			MessageParameters.startMsgService(ApplicationConfig.context,
					"action_login");


			WorkTask.updateHistoryList();
		});
		// ------------------------------初始化摩信结束--------------------------------
		new CommonLogic(ApplicationConfig.context).getCommonInfo(new BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<CommonInfo>>() {
			@Override
			public void onResponse(ServerBean<CommonInfo> bean) {
				// Common info is stored only on a successful reply; a failed reply leaves
				// CommonInfoManager as it was.
				if (bean.isSuc()){
					Singlton.getInstance(CommonInfoManager.class).setCommonInfos(bean.getData());
				}
			}
		});

		// Posts user settings with auto_detect set to "0" and map set to "1"; the null callback
		// means the reply is not handled here.
		Map<String ,String> params = new ArrayMap<>();
		params.put("auto_detect","0");
		params.put("map","1");
		new GoloInterface(ApplicationConfig.context)
				.post(InterfaceConfig.USER_SET_CONF,params,null);

	}
}
