package com.google.android.ump;

/**
 * Stand-in for the parameters of a UMP consent info update.
 */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
