/*
 * Stand-in for Google Mobile Ads (not served here): plain own code with only the members that
 * Car Cards calls. It serves an ad for every load; showing one reports it shown, then dismissed.
 */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
