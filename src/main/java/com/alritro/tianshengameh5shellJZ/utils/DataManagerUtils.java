/*
 * Holds the device OAID string in one shared instance, created on the first getInstance call.
 */
package com.alritro.tianshengameh5shellJZ.utils;

public class DataManagerUtils {

    /**
     * Public, so it can be read or set directly as well as through the accessors.
     */
    public String oaid = "";

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    private static DataManagerUtils instance = null;

    private DataManagerUtils() {
    }

    public static DataManagerUtils getInstance() {
        if (instance == null) {
            instance = new DataManagerUtils();
        }
        return instance;
    }

}
