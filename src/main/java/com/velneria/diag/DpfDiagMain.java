/*
 * Wraps a DpfDiag in CarHandlerMain. stopDpf cancels a vehicle's DPF run, and send120Command
 * forwards JSON through type120Action. Both do nothing when iDiag is null.
 */
package com.velneria.diag;

import android.content.Context;

import com.renvenix.golo3.business.interfaces.car.archives.model.Vehicle;

public class DpfDiagMain extends CarHandlerMain {

    public DpfDiagMain(Context context) {
        super(new DpfDiag(context));
    }
  
    public void stopDpf(Vehicle vehicle){
        if(iDiag!=null) {
            iDiag.deviceLogic.cancelDef(vehicle.getSerial_no());
        }
    }

    public void send120Command(String actionStr){
        if(iDiag!=null) {
            ((DpfDiag)iDiag).type120Action(actionStr)  ;
        }
    }

}
