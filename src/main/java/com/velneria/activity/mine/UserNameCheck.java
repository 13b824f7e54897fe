/*
 * Validates a user name. It must be non-empty and at least six characters long, must not have a
 * reserved form, and must start with a letter followed only by letters, digits or underscores. A
 * toast gives the reason for each rejection.
 */
package com.velneria.activity.mine;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;
import com.velneria.input.BaseCheck;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserNameCheck extends BaseCheck {
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (isEmpty(content)) {
            Utils.showToast(ApplicationConfig.context, R.string.user_name_hint);
            return false;
        }
        if (content.length() < 6) {
            Utils.showToast(ApplicationConfig.context, "用户名长度最少6位");
            return false;
        }
        // Matches "gl_" in any letter case followed by digits starting with a nonzero one, such as
        // "GL_12345". Such names are refused here even though they would pass the later pattern.
        Pattern cardPattern = Pattern.compile("^([Gg])([Ll])_[1-9]+[0-9]*$");
        Matcher matcher = cardPattern.matcher(content);
        if (matcher.matches()) {
            // The message joins two string resources: a general error part and the specific
            // reason.
            String inputNotRightStr = ApplicationConfig.context.getString(R.string.personal_infomation_not_right)
                    + ApplicationConfig.context.getString(R.string.personal_infomation_not_begin);
            Utils.showToast(ApplicationConfig.context, inputNotRightStr);
            return false;
        } else {
            // "driver_01" passes, while "1driver" and "dri-ver" fail.
            matcher = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_]*$").matcher(content);
            if (matcher.matches()) {
                return true;
            } else {
                String inputNotRightStr = ApplicationConfig.context.getString(R.string.personal_infomation_not_right)
                        + ApplicationConfig.context.getString(R.string.personal_infomation_not_value);
                Utils.showToast(ApplicationConfig.context, inputNotRightStr);
                return false;
            }
        }
    }
}
