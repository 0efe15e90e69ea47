/*
 * Video lifecycle callback that ignores the end of ad video playback.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class NoOpAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() { }
}
