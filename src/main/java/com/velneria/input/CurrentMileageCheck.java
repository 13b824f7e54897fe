/*
 * Validates mileage text, showing a toast with the reason and returning false when the text is
 * empty or has a leading zero; all other text passes.
 */
package com.velneria.input;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

public class CurrentMileageCheck extends BaseCheck {
    private static final long serialVersionUID = -324113983299270928L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context,
                    "请输入当前仪表盘里程数");
            return false;
        }

        // For example, "0" passes and "012" fails; other characters are not examined here.
        if (content.startsWith("0") && content.length() > 1) {
            Utils.showToast(ApplicationConfig.context,
                    "里程数据格式不正确, 只能输入0或者大于0的数据");
            return false;
        }

        return true;
    }
}
