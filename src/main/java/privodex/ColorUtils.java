package privodex;

public final class ColorUtils {
    /** D65 white point, XYZ scaled so Y is 100. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /** XYZ to CAM16 RGB (M16). */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /** Y (0..100) of an L*, by the CIE L* to Y formula. */
    public static float yFromLstar(double lstar) {
        double fy = (lstar + 16.0) / 116.0;
        double ft = fy * fy * fy;
        double y = ft > 216.0 / 24389.0 ? ft : lstar / (24389.0 / 27.0);
        return (float) (y * 100.0);
    }
}
