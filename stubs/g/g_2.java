// Stand-in for AndroidX AppCompat's AppCompatActivity (obfuscated name g.g_2).
package g;

import android.app.Activity;

public class g_2 extends Activity {
}
