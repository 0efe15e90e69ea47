package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's own screens; everything comes from the AppCompat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
