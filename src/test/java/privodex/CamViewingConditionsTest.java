/*
 * Recomputes the default viewing conditions from scratch and compares each field of
 * CamViewingConditions.DEFAULT with the result, within small tolerances. The white point, the
 * three-row matrix and the formulas are written out here, so the stored numbers are checked
 * independently of the class's own code.
 */
package privodex;

import static org.junit.Assert.*;

import org.junit.Test;

public class CamViewingConditionsTest {
    @Test
    public void defaultIsTheStandardCam16DefaultViewingConditions() {
        // CAM16 (Li et al. 2017): D65 white, L_A = (200/pi) * Y_b / 100, Y_b = Y of L* 50, average surround.
        double[] w = {95.047, 100.0, 108.883};
        double[][] m = {{0.401288, 0.650173, -0.051461}, {-0.250268, 1.204414, 0.045854}, {-0.002079, 0.048952, 0.953127}};
        // 66/116 is about 0.569, and cubed times 100 that gives yb of about 18.42.
        double yb = 100 * Math.pow(66.0 / 116.0, 3);
        // la = 200/π × 18.42/100, about 11.73.
        double la = 200 / Math.PI * yb / 100;
        // With la about 11.73, the exponent is -53.73/92, about -0.584, so d = 1 - 0.558/3.6,
        // about 0.845.
        double d = 1 - Math.exp((-la - 42) / 92) / 3.6;
        double k = 1 / (5 * la + 1), k4 = Math.pow(k, 4);
        double fl = k4 * la + 0.1 * Math.pow(1 - k4, 2) * Math.cbrt(5 * la);
        double n = yb / w[1];
        double nbb = 0.725 * Math.pow(1 / n, 0.2);
        double aw = 0;
        double[] weight = {2, 1, 0.05};
        CamViewingConditions vc = CamViewingConditions.DEFAULT;
        for (int i = 0; i < 3; i++) {
            // rw is row i of m applied to the white point w. dr rescales it toward 100 by d, and
            // rgbFactors[i] must equal dr.
            double rw = m[i][0] * w[0] + m[i][1] * w[1] + m[i][2] * w[2];
            double dr = d * 100 / rw + 1 - d;
            double p = Math.pow(fl * dr * rw / 100, 0.42);
            // The weights 2, 1 and 0.05 sum the three compressed responses into aw, which is then
            // scaled by nbb for achromaticResponse.
            aw += weight[i] * 400 * p / (p + 27.13);
            assertEquals(dr, vc.rgbFactors[i], 1e-4);
        }
        assertEquals(n, vc.backgroundRatio, 1e-5);
        assertEquals(aw * nbb, vc.achromaticResponse, 1e-3);
        assertEquals(nbb, vc.nbb, 1e-5);
        // ncb must equal nbb.
        assertEquals(nbb, vc.ncb, 1e-5);
        assertEquals(0.69, vc.impact, 1e-6);
        assertEquals(1.0, vc.chromaticInduction, 1e-6);
        assertEquals(fl, vc.luminanceFactor, 1e-5);
        assertEquals(Math.pow(fl, 0.25), vc.luminanceFactorRoot, 1e-5);
        // n = 18.42/100, about 0.184, so the expected nonlinearity is 1.48 + 0.429, about 1.909.
        assertEquals(1.48 + Math.sqrt(n), vc.nonlinearity, 1e-5);
    }
}
