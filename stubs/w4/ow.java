// Stand-in for the Google Mobile Ads SDK's native ad image (obfuscated name w4.ow).
package w4;

import android.graphics.drawable.Drawable;

public class ow {
    public Drawable b;
}
