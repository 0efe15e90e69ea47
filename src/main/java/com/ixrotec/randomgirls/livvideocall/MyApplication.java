/*
 * Sets up analytics and push notifications at process start, then counts started activities to
 * detect the app coming to the foreground. On each change from zero to one started activity, it
 * hands that activity to PopupAdController and rebuilds its AdPrefs. When ads are enabled, none is
 * showing and the network is up, it reloads the priority list from the comma-separated
 * "appOpenPriority" preference and asks for an ad from the first entry.
 */
package com.ixrotec.randomgirls.livvideocall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;

import adsupport.AdPrefs;
import adsupport.AdUtils;

import app.ads.PopupAdController;

import java.util.Arrays;

public class MyApplication extends Application {
    /**
     * Counts activities that are started but not yet stopped; only the lifecycle callbacks below
     * change it, and they run on the main thread.
     */
    public int activeActivityCount = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        FirebaseAnalytics.getInstance(this);

        // The first level sets logcat output to verbose, and the second turns off visual alert
        // logging.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.promptForPushNotifications();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // App comes to the foreground: load an app-open ad from the first network in the priority list
                if (activeActivityCount == 0) {
                    PopupAdController.activity = activity;
                    // prefs is rebuilt on every foreground. Loading is skipped when ads are
                    // disabled, one is already showing, or there is no network.
                    if ((PopupAdController.prefs = new AdPrefs(activity)).isAdEnabled()
                            && !PopupAdController.isShowing
                            && AdUtils.isNetworkAvailable(PopupAdController.activity)) {
                        PopupAdController.priorityList.clear();
                        String[] networks = PopupAdController.prefs.preferences
                                .getString("appOpenPriority", "").split(",");
                        PopupAdController.priorityList.addAll(Arrays.asList(networks));
                        // String.split always returns at least one element, so for an empty
                        // preference the list holds one empty string, and that is what showAd
                        // receives.
                        if (PopupAdController.priorityList.size() != 0) {
                            PopupAdController.showAd(PopupAdController.priorityList.get(0));
                        }
                    }
                }
                // The increment comes after the check, so only the first activity started after
                // all others stopped sees zero. When switching screens, Android starts the next
                // activity before stopping the old one, which keeps the count above zero.
                activeActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The count returns to zero only once every started activity has stopped, as when
                // the whole app goes to the background.
                --activeActivityCount;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
