// Stand-in for Meta Audience Network's AudienceNetworkAds: initialize only marks the SDK as started.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
