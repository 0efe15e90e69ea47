// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (obfuscated name w4.ut).
package w4;

public class ut {
}
