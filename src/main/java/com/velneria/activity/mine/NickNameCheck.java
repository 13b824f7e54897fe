/*
 * Accepts a nickname only if it is non-empty and at least two characters long, and shows a toast
 * with the reason on failure.
 */
package com.velneria.activity.mine;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.input.BaseCheck;

public class NickNameCheck extends BaseCheck {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, R.string.nickname_input_hint);
            return false;
        }
        // length counts UTF-16 units, so one character outside the Basic Multilingual Plane
        // already counts as two.
        if (content.length() < 2) {
            Utils.showToast(ApplicationConfig.context, "昵称长度最少2位");
            return false;
        }
        return true;
    }
}
