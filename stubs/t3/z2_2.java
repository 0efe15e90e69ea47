// Stand-in for the Google Mobile Ads SDK's native media content (obfuscated name t3.z2_2).
package t3;

import m3.q_2;

public class z2_2 {
    public final q_2 videoController = new q_2();

    public q_2 a() {
        return videoController;
    }
}
