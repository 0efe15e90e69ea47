// Stand-in for the Google Mobile Ads SDK's client factory (obfuscated name t3.n_2).
package t3;

public class n_2 {
}
