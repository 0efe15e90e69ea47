package app.ads;

/**
 * Video callback with an empty body, attached only when the native ad has video.
 */
public final class NoOpAdCallback extends m3.q_2.a_2 {
    @Override
    public void a() { }
}
