/*
 * Checks that the manifest's launcher entry for the app package resolves to SplashActivity and
 * that the application class is MyApplication. It also checks that the splash layout's first text
 * shows the app name. The title is found by position, as the first child of the first child of the
 * content view, so a layout that moves it breaks the check.
 */
package com.ixrotec.randomgirls.livvideocall;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherFromManifestIsSplashWithItsLayout() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.ixrotec.randomgirls.livvideocall");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // get(0) relies on the launcher query returning at least one match; an empty list throws
        // here.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
    }
}
