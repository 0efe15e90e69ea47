// Stand-in for the Google Mobile Ads SDK's initialization status listener.
package adsclient;

public class InitStatusListener {
    public final AdsInitManager manager;

    public InitStatusListener(AdsInitManager manager) {
        this.manager = manager;
    }
}
