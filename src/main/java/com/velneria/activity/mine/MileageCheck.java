/*
 * Validates a mileage entry with the same rules as the driving-age check: it must be non-empty,
 * its whole part may have no leading zero, and it may have at most one decimal digit. A toast
 * gives the reason for each failure.
 */
package com.velneria.activity.mine;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.input.BaseCheck;

public class MileageCheck extends BaseCheck {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, "请输入里程");
            return false;
        }
        if (!content.contains(".")) {
            if (content.startsWith("0") && content.length() > 1) {
                Utils.showToast(ApplicationConfig.context, "里程格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        } else {
            // The dot is escaped for the regex split. "12." splits into one part, and ".5" gives
            // an empty whole part, so both are rejected.
            String[] drivingAges = content.split("\\.");
            if (drivingAges.length != 2 || StringUtils.isEmpty(drivingAges[0])) {
                Utils.showToast(ApplicationConfig.context, "里程格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
            // "100.25" fails here, while "100.2" passes.
            if (drivingAges[1].length() > 1) {
                Utils.showToast(ApplicationConfig.context, "里程只需要保存一位小数");
                return false;
            }
            // Catches "012.3"; "0.3" still passes because its whole part is one digit.
            if (drivingAges[0].length() > 1 && drivingAges[0].startsWith("0")) {
                Utils.showToast(ApplicationConfig.context, "里程格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        }
        return true;
    }
}
