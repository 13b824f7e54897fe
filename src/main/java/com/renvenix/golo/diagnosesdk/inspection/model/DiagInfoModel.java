/*
 * Holds one system's diagnostic record as raw bytes: ID, type, state, UID and fault-count fields,
 * plus five lists of per-fault data. The add methods append to the lists, and the set methods
 * replace whole list references. Getters return the live lists, so changes made through them show
 * up in the model. Nothing here keeps the lists the same length or matched to the fault count;
 * callers must add entries in step.
 */
package com.renvenix.golo.diagnosesdk.inspection.model;

import java.util.ArrayList;

public class DiagInfoModel {
    private byte[] sysID;
    private byte sysType;
    private byte[] faultNumber;
    private byte sysState;
    private byte[] sysUID;

    /**
     * Each list starts empty, so the add methods work on a new model; it becomes null only if a
     * setter is passed null.
     */
    private ArrayList<byte[]> faultIDs = new ArrayList<byte[]>();
    private ArrayList<byte[]> faultStates = new ArrayList<byte[]>();
    private ArrayList<byte[]> faultLengths = new ArrayList<byte[]>();
    private ArrayList<byte[]> faultStrs = new ArrayList<byte[]>();
    /**
     * Unlike the other lists, each entry is a single boxed Byte rather than a byte array.
     */
    private ArrayList<Byte> faultCurrentState = new ArrayList<Byte>();

    public byte[] getSysID() {
        return sysID;
    }

    public void setSysID(byte[] sysID) {
        this.sysID = sysID;
    }

    public byte getSysType() {
        return sysType;
    }

    public void setSysType(byte sysType) {
        this.sysType = sysType;
    }

    public byte[] getFaultNumber() {
        return faultNumber;
    }

    public void setFaultNumber(byte[] faultNumber) {
        this.faultNumber = faultNumber;
    }

    public ArrayList<byte[]> getFaultIDs() {
        return faultIDs;
    }

    public void addFaultID(byte[] bs) {
        this.faultIDs.add(bs);
    }

    public void setFaultIDs(ArrayList<byte[]> faultIDs) {
        this.faultIDs = faultIDs;
    }

    public ArrayList<byte[]> getFaultStates() {
        return faultStates;
    }

    public void addfaultState(byte[] bs) {
        faultStates.add(bs);
    }

    public void setFaultStates(ArrayList<byte[]> faultStates) {
        this.faultStates = faultStates;
    }

    public ArrayList<byte[]> getFaultLengths() {
        return faultLengths;
    }

    public void addFaultLength(byte[] bs) {
        faultLengths.add(bs);
    }

    public void setFaultLengths(ArrayList<byte[]> faultLengths) {
        this.faultLengths = faultLengths;
    }

    public ArrayList<byte[]> getFaultStrs() {
        return faultStrs;
    }

    public void addFaultStr(byte[] bs) {
        faultStrs.add(bs);
    }

    public void setFaultStrs(ArrayList<byte[]> faultStrs) {
        this.faultStrs = faultStrs;
    }

    public byte getSysState() {
        return sysState;
    }

    public void setSysState(byte sysState) {
        this.sysState = sysState;
    }

    public void addFaultCurrentState(byte currentState) {

        faultCurrentState.add(currentState);
    }

    public void setFaultCurrentState(
            ArrayList<Byte> faultCurrentState) {
        this.faultCurrentState = faultCurrentState;
    }

    public ArrayList<Byte> getFaultCurrentState() {
        return faultCurrentState;
    }

    public byte[] getSysUID() {
        return sysUID;
    }

    public void setSysUID(byte[] sysUID) {
        this.sysUID = sysUID;
    }
}
