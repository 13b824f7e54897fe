/*
 * A Runnable that stores its bridge in Constant.bridge and then blocks its thread in getData until
 * that bridge's putData is called.
 */
package com.renvenix.golo.diagnosesdk.remote.utils;

import com.renvenix.golo.diagnosesdk.remote.entity.Constant;

public class CarDiagnose implements Runnable{

    private CarDiagnoseBridge bridge;
    public CarDiagnose(CarDiagnoseBridge bridge){
        this.bridge = bridge;

    }
    @Override
    public void run() {
        Constant.bridge =bridge;
        bridge.getData();
    }
}
