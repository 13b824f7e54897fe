/*
 * Observable VIN logic that builds a VINInterface from the given context and defines integer codes
 * for detail and maintenance query results and for choosing a VIN item.
 */
package com.renvenix.golo3.business.logic.vin;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.vin.VINInterface;
import com.renvenix.golo3.general.tools.DestoryAble;
import com.renvenix.golo3.general.tools.PropertyObservable;

public class VINLogic extends PropertyObservable implements DestoryAble {
    private VINInterface vinInterface;

    public VINLogic(Context context) {
        vinInterface = new VINInterface(context);
    }

	/**
	 * Empty: nothing is released, and vinInterface is left as it is.
	 */
	@Override
	public void destory() {
	}

    /**
     * Codes start at 3; success and fail codes are separate values for each query kind.
     */
    public static final int QUERY_DETAIL_SUCCESS = 3;
    public static final int QUERY_MAINTENANCE_SUCCESS = 4;
    public static final int CHOICE_VIN_ITEM = 5;
    public static final int QUERY_DETAIL_FAIL = 6;
    public static final int QUERY_MAINTENANCE_FAIL = 7;

}
