/*
 * Validates a driving-age entry and, once it is valid, saves it to the server. isFormatCorrect
 * accepts "0", whole numbers without a leading zero, and numbers with exactly one fractional
 * digit, showing a toast on each rejection. save sends the value through PersonalLogic and shows a
 * cancellable progress dialog. It runs the caller's callback only after a successful reply.
 */
package com.velneria.input;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.business.logic.personal.PersonalLogic;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.six.interfaces.ServerBean;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.renvenix.golo3.general.view.GoloProgressDialog;

import java.util.Map;

/**
 * 驾龄 驗證
 *
 */
public class DrivingAgeCheck extends BaseInputCallBack {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, R.string.user_driving_date_hint);
            return false;
        }
        if (!content.contains(".")) {
            if (content.startsWith("0") && content.length() > 1) {
                Utils.showToast(ApplicationConfig.context, "驾龄格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        } else {
            // split drops trailing empty parts, so "3." gives one part and is rejected below; ".5"
            // gives an empty first part and "1.2.3" gives three parts, so both are rejected too.
            String[] str = content.split("\\.");
            if (str.length == 2 && !StringUtils.isEmpty(str[0])) {
                // Example: "3.25" has a two-digit fraction and is rejected, while "3.5" passes.
                if (str[1].length() > 1) {
                    Utils.showToast(ApplicationConfig.context, "驾龄只需要保存一位小数");
                    return false;
                }
                if (str[0].length() > 1 && str[0].startsWith("0")){
                    Utils.showToast(ApplicationConfig.context, "驾龄格式不正确, 只能输入0或者大于0的数据");
                    return false;
                }
            } else {
                Utils.showToast(ApplicationConfig.context, "驾龄格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        }
        return true;
    }

    @Override
    public void save(Context context, String content, Runnable callback) {
        PersonalLogic logic = new PersonalLogic(context);
        // Attached before updateExtUserInfo is called below; it dismisses the progress dialog
        // first, then acts only on UPDATE events.
        logic.addListener((sender, what, objects) -> {
            GoloProgressDialog.dismissProgressDialog();
            if (what == PersonalLogic.UPDATE) {
                ServerBean bean = (ServerBean) objects[0];
                if (bean.isSuc()) {
                    Utils.showToast(context, R.string.personal_infomation_update_success);
                    // On success the inherited save runs the caller's callback; on failure only
                    // the server message is shown and the callback never runs.
                    DrivingAgeCheck.super.save(context, content, callback);
                } else {
                    Utils.showToast(context, bean.showMsg());
                }
            }
        }, PersonalLogic.UPDATE);
        // Cancelling the dialog calls logic.cancelRequest.
        GoloProgressDialog.showProgressDialog(context,com.chad.library.R.string.loading,() -> logic.cancelRequest());
        // 构造参数
        Map<String, String> parm = new ArrayMap<>();
        parm.put("driving_date", content);
        logic.updateExtUserInfo(parm);
    }
}
