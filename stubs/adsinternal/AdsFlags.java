// Stand-in for the Google Mobile Ads SDK's feature flags; every flag reads false.
package adsinternal;

import android.content.Context;

public class AdsFlags {
    public static final Flag backgroundInit = new Flag(false);

    public static void load(Context context) {
    }

    public static class Flag {
        private final Boolean value;

        public Flag(Boolean value) {
            this.value = value;
        }

        public Boolean get() {
            return value;
        }
    }
}
