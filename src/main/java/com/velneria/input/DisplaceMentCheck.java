/*
 * Checks displacement text: empty text and whole numbers with a leading zero are rejected,
 * decimals must pass Utils.isOneDecimal, and each rejection shows a toast.
 */
package com.velneria.input;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

/**
 * 排量验证
 *
 */
public class DisplaceMentCheck extends BaseInputCallBack {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, "请输入排量");
        } else {
            if (!content.contains(".")) {
                // A lone "0" passes, while "05" or "00" is rejected; no other character check is
                // made on whole numbers.
                if (content.startsWith("0") && content.length() > 1) {
                    Utils.showToast(ApplicationConfig.context, "排量格式不正确");
                    return false;
                }
            } else if (!Utils.isOneDecimal(content)) {
                Utils.showToast(ApplicationConfig.context, "排量请保留一位小数");
                return false;
            }
            return true;
        }
        return false;
    }

}
