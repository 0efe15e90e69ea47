// Stand-in for the Google Mobile Ads SDK's LoadAdError; the stand-ins only ever answer "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Answers a load with "no fill" later on the main looper, as the SDK calls back there. */
    public static void postNoFill(Consumer<LoadAdError> onFailure) {
        new Handler(Looper.getMainLooper()).post(
                () -> onFailure.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }
}
