/*
 * Turns a white point and an adapting luminance into the fixed terms of a CAM16-style colour
 * model. make first maps the white through ColorUtils.XYZ_TO_CAM16RGB. From that it derives the
 * degree of adaptation, the per-channel adaptation factors, the luminance factor and the
 * background terms. The resulting instance exposes them as public final fields.
 */
package privodex;

/**
 * Holds precomputed viewing-condition terms; DEFAULT is built once, when the class loads, from
 * ColorUtils.WHITE_POINT_D65 and ColorUtils.yFromLstar(50.0).
 */
public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT = make(
            ColorUtils.WHITE_POINT_D65,
            (float) ((ColorUtils.yFromLstar(50.0) * 63.66197723675813) / 100.0));

    /**
     * xyz must hold at least three entries. Each white channel becomes a divisor in rgbDRr, rgbDGg
     * and rgbDBb, so a zero channel gives infinite factors.
     */
    private static CamViewingConditions make(float[] xyz, float adaptingLuminance) {
        float xyz_w_x = xyz[0];
        float xyz_w_y = xyz[1];
        float xyz_w_z = xyz[2];

        // 常数 M
        float[][] matrix = ColorUtils.XYZ_TO_CAM16RGB;

        // MXYZ
        float rW = xyz_w_x * matrix[0][0] + xyz_w_y * matrix[0][1] + xyz_w_z * matrix[0][2];
        float gW = xyz_w_x * matrix[1][0] + xyz_w_y * matrix[1][1] + xyz_w_z * matrix[1][2];
        float bW = xyz_w_x * matrix[2][0] + xyz_w_y * matrix[2][1] + xyz_w_z * matrix[2][2];

        // F
        float f = 1.0f;
        // c
        float c = f >= 0.9 ? 0.69f : 0.655f;

        // D 根据物理计算
        float d = f * (1.0f - (0.2777778f * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        // D 约束在 [0,1] 区间
        if (d > 1.0) {
            d = 1.0f;
        } else if (d < 0.0) {
            d = 0.0f;
        }

        // 每个通道的 D 根据 XYZ（经过 M 转换）计算
        float rgbDRr = d * (100.0f / rW) + 1.0f - d;
        float rgbDGg = d * (100.0f / gW) + 1.0f - d;
        float rgbDBb = d * (100.0f / bW) + 1.0f - d;

        // k shrinks as luminance grows. For adaptingLuminance 0.8, k = 1 / 5 = 0.2, k4 = 0.0016
        // and k4F = 0.9984.
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // FL
        float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0));

        // n
        float n = (ColorUtils.yFromLstar(50.0) / xyz_w_y);
        // Z
        float z = 1.48f + (float) Math.sqrt(n);
        // Nbb
        float nbb = 0.725f / (float) Math.pow(n, 0.2);

        // Each adapted white channel is scaled by fl / 100 and raised to the power 0.42.
        float[] rgbAFactors = {
                (float) Math.pow((fl * rgbDRr * rW) / 100.0, 0.42),
                (float) Math.pow((fl * rgbDGg * gW) / 100.0, 0.42),
                (float) Math.pow((fl * rgbDBb * bW) / 100.0, 0.42)
        };

        // Compresses each value a to 400 * a / (a + 27.13), which approaches 400 as a grows and
        // gives 0 at a = 0.
        float[] rgbA = {
                (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };

        // The achromatic white response weights red twice, green once and blue 0.05, then scales
        // the sum by nbb.
        float aw = ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nbb;
        // The constructor arguments are positional. n goes to backgroundRatio and aw to
        // achromaticResponse. nbb fills both nbb and ncb. c goes to impact and f to
        // chromaticInduction. The D factors go to rgbFactors, fl and its fourth root fill the two
        // luminance fields, and z goes to nonlinearity.
        return new CamViewingConditions(n, aw, nbb, nbb, c, f, new float[]{rgbDRr, rgbDGg, rgbDBb}, fl, (float) Math.pow(fl, 0.25), z);
    }

    public final float backgroundRatio;
    public final float achromaticResponse;
    public final float nbb;
    public final float ncb;
    public final float impact;
    public final float chromaticInduction;
    public final float[] rgbFactors;
    public final float luminanceFactor;
    public final float luminanceFactorRoot;
    public final float nonlinearity;

    public CamViewingConditions(float backgroundRatio, float achromaticResponse, float nbb, float ncb,
                                float impact, float chromaticInduction, float[] rgbFactors,
                                float luminanceFactor, float luminanceFactorRoot, float nonlinearity) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.nbb = nbb;
        this.ncb = ncb;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        this.rgbFactors = rgbFactors;
        this.luminanceFactor = luminanceFactor;
        this.luminanceFactorRoot = luminanceFactorRoot;
        this.nonlinearity = nonlinearity;
    }
}
