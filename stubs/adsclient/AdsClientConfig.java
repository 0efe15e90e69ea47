// Stand-in for the Google Mobile Ads SDK's client config, which reads feature flags.
package adsclient;

import adsinternal.AdsFlags;

public class AdsClientConfig {
    public static final AdsClientConfig instance = new AdsClientConfig();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object read(AdsFlags.Flag flag) {
            return flag.get();
        }
    }
}
