/*
 * Plain holder for an id, a user name and a phone number, read and written only through its
 * getters and setters.
 */
package com.ixdelin.rst_world.model;

public class EmergencyNumberModel {

    /**
     * Primitive int, so an id that was never set reads as 0.
     */
    private int tID;
    private String tUserName;
    private String tUserPhoneNumber;

    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String gettUserName() {
        return tUserName;
    }

    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }

    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }

    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
