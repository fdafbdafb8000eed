/*
 * Stand-in for the Google Mobile Ads request. It takes the test device ids and keeps none, since
 * it loads no ads and sends nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        public Builder() {
        }

        /** Takes a test device id (not kept). */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
