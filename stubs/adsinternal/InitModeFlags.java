// Stand-in for the Google Mobile Ads SDK's initialization-mode flags; both read false.
package adsinternal;

public class InitModeFlags {
    public static final AdsFlags.Flag useBackgroundThread = new AdsFlags.Flag(false);
    public static final AdsFlags.Flag useSecondaryExecutor = new AdsFlags.Flag(false);
}
