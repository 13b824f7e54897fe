/*
 * Adds a range check after MileageCheck's format rules: the parsed value must be above 0 and at
 * most 500000.
 */
package com.velneria.input;

import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

public class Mileage1Check extends MileageCheck{
    private static final long serialVersionUID = 1507936907427921645L;

    @Override
    public boolean isFormatCorrect(String content) {

        if (!super.isFormatCorrect(content)){
            return false;
        }

        // parseFloat runs only after super has accepted the text; "0" passes the format check but
        // fails here, while "500000" passes.
        if (Float.parseFloat(content)<=0 || Float.parseFloat(content)>500000) {
            Utils.showToast(ApplicationConfig.context, "里程值的范围大于0并且小于500000之间");
            return false;
        }
        return true;
    }
}
