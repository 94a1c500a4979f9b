package com.facebook.ads;

/**
 * Stand-in for Audience Network's settings (not served).
 */
public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}
