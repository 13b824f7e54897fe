/*
 * Picks the function view for a vehicle: passenger vehicles and a null vehicle get
 * PassengerCarFunctionView, and all other vehicles get CommercialCarFunctionView.
 */
package com.velneria.activity.main.carfunction;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;
import com.renvenix.golo3.business.logic.vehicle.VehicleLogic;

public class TypeFunctionFactory {

    public static ITypeFunctionView createFunctionView(Context context, Vehicle vehicle) {
        // A missing vehicle falls back to the passenger view instead of failing.
        if (vehicle == null) {
            return new PassengerCarFunctionView(context);
        }
        if (vehicle.isPassenger()) {
            return new PassengerCarFunctionView(context);
        } else {
            return new CommercialCarFunctionView(context);
        }
    }

    public static ITypeFunctionView createFunctionView(Context context){
        // Uses the vehicle that VehicleLogic reports as current; if that is null, the passenger
        // view is returned.
        return  createFunctionView(context, VehicleLogic.getInstance().getCurrentCarCord());
    }
}
