/*
 * Stand-in for Google Mobile Ads (not served here): plain own code with only the members that
 * Car Cards calls. It serves an ad for every load; showing one reports it shown, then dismissed.
 */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {

    RewardItem() {
    }
}
