package app.ads;

/**
 * Does nothing; showBannerType attaches it only to native ads with video.
 */
public final class EmptyAdCallback extends m3.q_2.a_2 {
    @Override
    public final void a() {
    }
}
