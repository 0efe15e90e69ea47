/*
 * Video lifecycle callback that ignores video end; BannerAdManager attaches it to native ads with
 * video.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class EmptyAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
    }
}
