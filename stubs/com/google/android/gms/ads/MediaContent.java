// Stand-in for the Google Mobile Ads SDK's MediaContent of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
