// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real library: serves no ads.
package com.google.android.gms.ads;

public class MobileAds {

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
