// Stand-in for the Google Mobile Ads SDK's empty loader builder (obfuscated name t3.d3_2).
package t3;

public class d3_2 extends g0_2 {
}
