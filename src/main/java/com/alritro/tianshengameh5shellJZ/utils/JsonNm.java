package com.alritro.tianshengameh5shellJZ.utils;

/**
 * The URL of the agreement page last opened from the privacy popup.
 */
public class JsonNm {
    public static String agreementUrl = "";
}
