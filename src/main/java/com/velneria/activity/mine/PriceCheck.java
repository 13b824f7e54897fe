/*
 * Validates a price entry with the same rules as the mileage check: it must be non-empty, its
 * whole part may have no leading zero, and it may have at most one decimal digit. A toast explains
 * each rejection.
 */
package com.velneria.activity.mine;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.StringUtils;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.input.BaseCheck;

public class PriceCheck extends BaseCheck {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, "请输入价格");
            return false;
        }
        if (!content.contains(".")) {
            if (content.startsWith("0") && content.length() > 1) {
                Utils.showToast(ApplicationConfig.context, "价格格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        } else {
            // The regex split needs the escaped dot. "9." leaves one part and "1.2.3" leaves
            // three, so both fail the two-part test, as does ".5" with its empty whole part.
            String[] drivingAges = content.split("\\.");
            if (drivingAges.length != 2 || StringUtils.isEmpty(drivingAges[0])) {
                Utils.showToast(ApplicationConfig.context, "价格格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
            // "19.9" passes, while "19.99" fails here.
            if (drivingAges[1].length() > 1) {
                Utils.showToast(ApplicationConfig.context, "价格只需要保存一位小数");
                return false;
            }
            // Rejects "09.5" while "0.5" passes.
            if (drivingAges[0].length() > 1 && drivingAges[0].startsWith("0")) {
                Utils.showToast(ApplicationConfig.context, "价格格式不正确, 只能输入0或者大于0的数据");
                return false;
            }
        }
        return true;
    }
}
