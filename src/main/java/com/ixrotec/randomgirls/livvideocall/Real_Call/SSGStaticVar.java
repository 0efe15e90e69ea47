/*
 * Holds public static fields as process-wide mutable state, with no accessors or synchronization;
 * each field keeps the initial value shown until some code assigns it.
 */
package com.ixrotec.randomgirls.livvideocall.Real_Call;

public class SSGStaticVar {


    public static String version = "";
    public static String banner_home_footer = "";
    public static String REPORTID = "";
    public static String admob_app_id = "";
    public static String interstitial_full_screen = "";
    public static String rewarded_video = "";

    /**
     * This is a boxed Boolean, unlike the primitive flags beside it, so it can hold null, and
     * unboxing that null throws NullPointerException.
     */
    public static Boolean callme = true;
    public static boolean serverme = true;
    public static boolean first = true;
    public static int update = 0;
    public static int rwd = 0, rwd_host = 10;
    public static String wsUrl = "";
    public static String turn = "";
    public static String msg = "";
    public static String notice = "", updates = "";

    public static String deviceid = "";
    public static String iid = "0";
    public static String hosts = "";


    public static boolean screen = false;
    public static boolean ads = false;
    /**
     * This flag is a string holding "1", not a boolean or int, so comparisons need string
     * equality.
     */
    public static String intad = "1";
    public static int incall = 0;

    public static String block = "";
    public static boolean initiatorcheck = true;

    public static String encriptedkey = "", mediaurl = "",
            user = "", pass = "";
}
