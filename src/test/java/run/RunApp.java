/*
 * Launches the app as the launcher would and follows the screens it opens in real time, then
 * reports what is in front. Host supplies the stub servers, and the app is started from whatever
 * activity its manifest marks as the launcher entry. A stack of ActivityControllers mirrors the
 * back stack while the main looper runs. Each loop round either pushes a newly started in-package
 * activity or pops a finished one, driving each lifecycle step in Android's order. When time runs
 * out, the front activity's visible texts and any dialog it owns are printed, and its decor view
 * is drawn to a PNG.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import host.Host;

/**
 * The start command (see README): starts the stub servers, then the app from its manifest the way a
 * phone's launcher would, follows the screens it opens for a few seconds, and shows the screen then in
 * front as text and as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first activity resolved for MAIN/LAUNCHER in this package is chosen, and get(0)
        // throws if the manifest declares none. Setting the class name gives the intent a
        // component, which open() needs in order to load the class.
        launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        screens.push(open(launch));
        // The run.seconds system property sets the length of the run and defaults to 5; for
        // example, -Drun.seconds=10 ends the loop 10000 ms after this line.
        long end = System.currentTimeMillis() + Long.getLong("run.seconds", 5) * 1000;
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock forward by 100 ms and runs the tasks
            // that fall due. The real sleep then gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // getNextStartedActivity consumes the intent, so each start is handled once. Intents
            // for other packages, such as system settings, are dropped without opening anything.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // This follows Android's order: the screen below is paused, the new one is created
                // and resumed by setup(), and only then is the lower one stopped.
                ActivityController<? extends Activity> below = screens.peek().pause();
                screens.push(open(next));
                below.stop();
            } else if (screens.size() > 1 && screens.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = screens.pop().pause();
                // The size check keeps the launch screen from ever being popped, so peek() never
                // sees an empty stack. The revealed screen is restarted and resumed before the
                // finished one is stopped and destroyed. At most one transition happens per round.
                screens.peek().restart().resume();
                done.stop().destroy();
            }
        }
        Activity front = screens.peek().get();
        System.out.println("In front: " + front.getClass().getName());
        printTexts(front.getWindow().getDecorView());
        // Only the most recent dialog is checked. It is printed only if it is still showing and
        // its unwrapped context is the front activity, so a dialog left over from a screen below
        // is ignored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == front) {
            System.out.println("Dialog over it:");
            printTexts(dialog.getWindow().getDecorView());
        }
        File png = new File("target/screen.png");
        draw(front.getWindow().getDecorView(), png);
        System.out.println("Screen written to " + png.getAbsolutePath());
        Host.stop();
    }

    /**
     * Builds and fully sets up the activity named by the intent's component, through create,
     * start, resume and visible. asSubclass throws if the named class is not an Activity.
     */
    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Unwraps nested ContextWrappers, such as a dialog's theme wrapper, until it reaches an
     * Activity or a context that is not a wrapper. That context is what gets compared with the
     * front activity.
     */
    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole. TextView subclasses such as buttons are printed too, and empty texts are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void draw(View root, File png) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at exactly the display size, so the drawing
        // covers the whole screen. The quality value of 100 has no effect for PNG, which is
        // lossless.
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // target is resolved against the working directory and created if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
