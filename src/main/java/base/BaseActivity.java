package base;

import g.g_2;

/**
 * Common base of the app's own screens; everything comes from the AppCompat activity.
 */
public class BaseActivity extends g_2 {
}
