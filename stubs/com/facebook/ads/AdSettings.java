package com.facebook.ads;

/**
 * Stand-in for Audience Network's settings (not served): keeps the data processing options.
 */
public class AdSettings {
    private static String[] dataProcessingOptions;

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }
}
