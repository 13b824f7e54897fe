/*
 * Validates a serial number entry, accepting only non-empty text of exactly twelve characters and
 * showing a toast otherwise.
 */
package com.velneria.input;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

/**
 * 序列号 验证类
 */
public class SerialNoCheck extends BaseInputCallBack {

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
		    Utils.showToast(ApplicationConfig.context, "请输入序列号");
		    return false;
	    } else if (str.length() != 12) {
		    Utils.showToast(ApplicationConfig.context, "序列号长度12位");
		return false;
	    }
	    return true;
	}
}
