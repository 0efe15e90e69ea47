/*
 * Splash activity that holds back start-up until the network is available and developer options
 * are off, then starts two ad SDKs and fetches a remote config. checkAndStart builds requestUrl
 * from the API base, the package name, a signing-certificate hash and the ANDROID_ID. It then
 * shows a no-internet dialog, shows a developer dialog, or calls initializeAds. The developer
 * dialog sets retryOnResume and opens developer settings, so onResume checks the setting again
 * when the user returns. initializeAds queues a TextRequest whose listeners go on to the splash
 * ads.
 */
package startup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import config.ApiEndpoint;

import com.ixrotec.randomgirls.livvideocall.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import adsupport.AdPrefs;
import adsupport.AdUtils;

import base.BaseActivity;

import java.security.MessageDigest;

import requests.QueueFactory;
import requests.TextRequest;

public class StartupActivity extends BaseActivity {

    /**
     * Created in checkAndStart. InitResultListener writes the fetched config into its preferences.
     */
    public AdPrefs adPrefs;
    /**
     * requestUrl starts as an empty string, so appending still works when getBaseUrl throws.
     */
    public String requestUrl = "", appVersion = "";
    /**
     * Set only by the developer dialog's button and cleared before each initializeAds call, so
     * onResume acts only after the user was sent to developer settings.
     */
    public boolean retryOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    /**
     * Must run before initializeAds, onResume or showDeveloperDialog, because it sets activity and
     * requestUrl, which they read.
     */
    public final void checkAndStart(Activity context, String version, InitCallback listener) {
        activity = context;
        callback = listener;
        adPrefs = new AdPrefs(context);
        appVersion = version;
        try {
            requestUrl = ApiEndpoint.getBaseUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestUrl = requestUrl + "DACSEDS9654759SR=" + context.getPackageName();
        // getHashKeyForFacebook can return null; string concatenation then appends the text
        // "null".
        requestUrl = requestUrl + "&AFHJNTGDGD563200K=" + getHashKeyForFacebook();
        // If getBaseUrl threw, these parameters are appended to whatever requestUrl already held.
        requestUrl = requestUrl + "&VBFRDSEGDZ12458K0=" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        if (AdUtils.isNetworkAvailable(context)) {
            // The default of 0 means a device without this setting counts as having developer
            // options off.
            int devOptions = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (devOptions == 1) {
                showDeveloperDialog();
            } else {
                retryOnResume = false;
                initializeAds();
            }
        } else {
            // In the offline branch, a non-cancelable dialog sits at the bottom of the screen and
            // can be left only through its retry button.
            final Dialog dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
            dialog.setContentView(dialog.getLayoutInflater().inflate(R.layout.dialog_nointernet, null));
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Retry runs the whole check again. requestUrl starts over from getBaseUrl's
                    // value when that call succeeds.
                    checkAndStart(context, version, listener);
                }
            });
            dialog.show();
        }
    }

    /**
     * Relies on activity and requestUrl having been set by checkAndStart.
     */
    public final void initializeAds() {
        // Initialize the mobile ads SDK; it starts only on the first call.
        MobileAds.initialize(activity);
        // Initialize Meta Audience Network
        AudienceNetworkAds.initialize(activity);

        try {
            // A response goes to InitResultListener and a failure to StartupErrorListener. Both
            // receive this activity, whose adPrefs and callback are read further down the chain.
            QueueFactory.newQueue(this).add(new TextRequest(requestUrl, new InitResultListener(StartupActivity.this), new StartupErrorListener(StartupActivity.this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This is true only after the developer dialog sent the user to settings; otherwise
        // resuming does nothing here.
        if (retryOnResume) {
            int devOptions = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
            if (devOptions == 1) {
                showDeveloperDialog();
            } else {
                // Clearing the flag first stops a later resume from queuing a second request.
                retryOnResume = false;
                initializeAds();
            }
        }
    }

    public Activity activity;
    public InitCallback callback;

    public interface InitCallback {
    }

    /**
     * Reads activity, so checkAndStart must have run first. The button does not check the setting
     * itself; onResume does that on return.
     */
    public final void showDeveloperDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
        dialog.setContentView(dialog.getLayoutInflater().inflate(R.layout.dialog_developer, null));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Set before leaving so that onResume checks the setting again when the user comes
                // back.
                retryOnResume = true;
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from the stored activity
                // reference.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        dialog.show();
    }

    private String getHashKeyForFacebook() {
        String hashKey = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing signature is hashed. With no signatures, the result stays
            // null.
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The SHA digest is Base64 encoded on a single line, with each "+" replaced by
                // "*".
                hashKey = Base64.encodeToString(md.digest(), Base64.NO_WRAP).replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any failure other than a missing package, such as an unavailable digest algorithm,
            // returns null without logging.
            hashKey = null;
        }
        return hashKey;
    }
}
