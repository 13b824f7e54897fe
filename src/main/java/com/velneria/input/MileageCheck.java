/*
 * Checks mileage text: empty text and whole numbers with a leading zero are rejected, and decimals
 * must pass Utils.isOneDecimal. Every rejection shows a toast, and Mileage1Check builds on these
 * rules.
 */
package com.velneria.input;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

/**
 * 里程验证
 *
 */
public class MileageCheck extends BaseInputCallBack {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)){
            Utils.showToast(ApplicationConfig.context, "请输入里程");
            return false;
        }
        if (!content.contains(".")){
            // "0" alone passes, while "012" is rejected.
            if (content.startsWith("0") && content.length()>1) {
                Utils.showToast(ApplicationConfig.context, "里程格式不正确");
                return false;
            }
        }else {
            if (!Utils.isOneDecimal(content)){
                Utils.showToast(ApplicationConfig.context, "里程请保留一位小数");
                return false;
            }
        }
        return true;
    }

}
