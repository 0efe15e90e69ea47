// Stand-in for the Google Mobile Ads SDK's default mediation adapter factory.
package adsinternal;

public class DefaultAdapterFactory {
}
