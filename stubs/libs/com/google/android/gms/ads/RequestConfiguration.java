// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real library: holds no settings.
package com.google.android.gms.ads;

public class RequestConfiguration {

    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
