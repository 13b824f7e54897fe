/*
 * Validates a driving-age entry as a non-negative number with at most one decimal digit. It
 * returns true only when every rule passes, and shows a toast giving the reason for each
 * rejection.
 */
package com.velneria.activity.mine;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.input.BaseCheck;

public class DrivingAgeCheck extends BaseCheck {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, R.string.user_driving_date_hint);
            return false;
        }
        // For whole numbers, a leading zero is rejected unless the entry is just "0", so "0" and
        // "12" pass while "05" fails.
        if (!content.contains(".")) {
            if (content.startsWith("0") && content.length() > 1) {
                Utils.showToast(ApplicationConfig.context, "驾龄格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        } else {
            // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
            // "3." yields one part and "1.2.3" yields three, and both fail; ".5" fails on its
            // empty whole part.
            String[] drivingAges = content.split("\\.");
            if (drivingAges.length != 2 || StringUtils.isEmpty(drivingAges[0])) {
                Utils.showToast(ApplicationConfig.context, "驾龄格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
            // "3.5" passes, while "3.55" fails here.
            if (drivingAges[1].length() > 1) {
                Utils.showToast(ApplicationConfig.context, "驾龄只需要保存一位小数");
                return false;
            }
            // Rejects "05.5" but keeps "0.5", whose whole part is a single digit.
            if (drivingAges[0].length() > 1 && drivingAges[0].startsWith("0")) {
                Utils.showToast(ApplicationConfig.context, "驾龄格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        }
        return true;
    }

}
