// Stand-in for the OneSignal SDK's entry class (obfuscated name h3_2): it takes the settings and starts, nothing more.
package com.onesignal;

import android.content.Context;

public class h3_2 {
    public static int g;
    public static int f;
    private static Context appContext;
    private static String appId;
    private static boolean requiresConsent;

    public static void A(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void S(String id) {
        appId = id;
    }

    public static void I(boolean value, Object handler) {
        requiresConsent = value;
    }
}
