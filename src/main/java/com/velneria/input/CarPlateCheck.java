/*
 * Accepts any plate text that isEmpty does not flag; empty text shows the car_pl_plate toast and
 * is rejected.
 */
package com.velneria.input;

import com.renvenix.golo3.R;
import com.renvenix.golo3.general.six.config.ApplicationConfig;
import com.renvenix.golo3.general.tools.Utils;

public class CarPlateCheck extends BaseInputCallBack {

    private static final long serialVersionUID = 6280834201777426918L;

    @Override
    public boolean isFormatCorrect(String content) {
        if (!isEmpty(content)) {
            return true;
        }
        Utils.showToast(ApplicationConfig.context, R.string.car_pl_plate);
        return false;
    }

}
