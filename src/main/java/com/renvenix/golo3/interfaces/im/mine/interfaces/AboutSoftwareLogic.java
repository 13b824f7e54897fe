/*
 * Sends two requests for the about-software screen: it posts user feedback built from separate
 * arguments, and it runs an update check with a map the caller builds. Both go through BaseLogic's
 * post and get, and the caller's callback receives the parsed response.
 */
package com.renvenix.golo3.interfaces.im.mine.interfaces;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.interfaces.im.mine.model.FeedbackEntity;
import com.renvenix.golo3.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.six.interfaces.BaseGoloInterface;
import com.renvenix.golo3.six.interfaces.ServerBean;
import com.renvenix.golo3.six.logic.BaseLogic;

import java.util.Map;

public class AboutSoftwareLogic extends BaseLogic {

    public AboutSoftwareLogic(Context context) {
        super(context);
    }

    /**
     * Collects all arguments into one form map and posts it to the feedback endpoint, with an int
     * problem type turned into its decimal string.
     */
    public void addFeedback(int problemType, String title, String content,
                            String feedbackFileId, String lang, String phone_type,
                            String phone_sys_ver, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<FeedbackEntity>> callback) {
        Map<String, String> params = new ArrayMap<>();
        params.put("problem_type", problemType + "");
        params.put("title", title);
        params.put("content", content);
        params.put("fback_file_id", feedbackFileId);
        // Sent as a fixed constant on every call, whatever the arguments are.
        params.put("project_id", "250");
        params.put("lang", lang);
        params.put("phone_type", phone_type);
        params.put("phone_sys_ver", phone_sys_ver);
        post(InterfaceConfig.CLIENT_FEEDBACK_ADD, params, callback);
    }

    /**
     * Forwards the caller's map to the latest-version endpoint unchanged, so the caller must
     * supply every query parameter.
     */
    public void checkUpdate(Map<String, String> params, BaseGoloInterface.GoloHttpResponseCallBack<ServerBean<UpdateInfo>> callback) {
        get(InterfaceConfig.VERSION_LATEST, params, callback);
    }
}
