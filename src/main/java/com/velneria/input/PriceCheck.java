/*
 * Validates a fee entry: empty text, or a value that Utils.upTwodecimail rejects, gets a toast and
 * false, and anything else passes.
 */
package com.velneria.input;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

/**
 * 费用 验证类
 */
public class PriceCheck extends BaseInputCallBack {

	private static final long serialVersionUID = 1507936907427921645L;

	/**
	 * 验证格式正确性
	 * 
	 * @param str
	 *            待验证的key
	 * @return true 格式正确 false 格式错误
	 * 
	 */
	@Override
    public boolean isFormatCorrect(String str) {
	    if (isEmpty(str)) {
		    Utils.showToast(ApplicationConfig.context, "请输入费用");
		    return false;
	    } else if (!Utils.upTwodecimail(str)) {
		    Utils.showToast(ApplicationConfig.context, "费用格式不正确，最多保留两位小数");
		return false;
	    }
	    return true;
	}
}
