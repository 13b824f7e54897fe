/*
 * A one-shot latch: getData parks callers on this monitor until putData sets the flag, after which
 * every getData returns at once.
 */
package com.renvenix.golo.diagnosesdk.remote.utils;

public class CarDiagnoseBridge {
    Boolean ishas = false;
    public  synchronized  void getData(){
        while (!ishas){
            try {
                wait();
            }catch (InterruptedException e){
                e.printStackTrace();}
        }
    }

    public synchronized void putData(){
        ishas = true;
        notifyAll();
    }
}
