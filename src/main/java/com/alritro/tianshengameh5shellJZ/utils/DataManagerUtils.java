package com.alritro.tianshengameh5shellJZ.utils;

/**
 * Single holder for the OAID string, which stays empty until setOaid is called.
 */
public class DataManagerUtils {

    public String oaid = "";

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    private static DataManagerUtils _instnace = null;

    private DataManagerUtils() {
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static DataManagerUtils get_instnace() {
        if (_instnace == null) {
            _instnace = new DataManagerUtils();
        }
        return _instnace;
    }

}
