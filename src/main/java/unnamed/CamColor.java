/*
 * Converts colors between ARGB and the CAM16 appearance model and holds the result as an immutable
 * value. fromArgb takes ARGB through linear sRGB, XYZ, CAM16 cone responses, illuminant
 * discounting and chromatic adaptation under ViewingConditions.DEFAULT. It then derives hue,
 * chroma, lightness and the CAM16-UCS coordinates. fromJch builds the same fields directly from
 * lightness, chroma and hue. toArgb runs the steps backwards under whatever ViewingConditions it
 * is handed, so those conditions decide how a stored color maps back to ARGB.
 */
package unnamed;

import android.graphics.Color;

/**
 * CAM16 color space.
 *
 * <p>This class holds a color under CAM16 model. It's not usually to work directly in CAM16 since
 * hue and chroma are related with other color attributes, but this class could be the input or
 * output of some HCT methods.
 */
public final class CamColor {
    /**
     * Hue angle in degrees; fromArgb wraps it into [0, 360), while fromJch stores the caller's
     * value unchanged.
     */
    public final float hue;
    public final float chroma;
    /**
     * CAM16 lightness J, which also feeds jStar through 1.7J / (1 + 0.007J).
     */
    public final float lightness;
    public final float jStar; // Lightness dimension of color in CAM16-UCS, J*
    public final float aStar; // a* in CAM16-UCS
    public final float bStar; // b* in CAM16-UCS

    /**
     * Stores the six values as given and does not check that they agree with each other; toArgb
     * reads only hue, chroma and lightness.
     */
    public CamColor(
            final float hue,
            final float chroma,
            final float lightness,
            final float jStar,
            final float aStar,
            final float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    /** Convert a color represented in ARGB to CAM16. */
    public static CamColor fromArgb(final int argb) {
        // Transform ARGB int to XYZ
        final ViewingConditions vc = ViewingConditions.DEFAULT;

        // Only the red, green and blue bytes are read, so the alpha byte of argb has no effect on
        // the result.
        final float r = ImageSettings.srgbToLinear(Color.red(argb));
        final float g = ImageSettings.srgbToLinear(Color.green(argb));
        final float b = ImageSettings.srgbToLinear(Color.blue(argb));
        final float[][] srgbToXyz = ImageSettings.SRGB_TO_XYZ;
        float x = srgbToXyz[0][0] * r + srgbToXyz[0][1] * g + srgbToXyz[0][2] * b;
        float y = srgbToXyz[1][0] * r + srgbToXyz[1][1] * g + srgbToXyz[1][2] * b;
        float z = srgbToXyz[2][0] * r + srgbToXyz[2][1] * g + srgbToXyz[2][2] * b;

        // Transform XYZ to 'cone'/'rgb' responses
        final float[][] xyzToCam16Rgb = ImageSettings.XYZ_TO_CAM16RGB;
        float rT = xyzToCam16Rgb[0][0] * x + xyzToCam16Rgb[0][1] * y + xyzToCam16Rgb[0][2] * z;
        float gT = xyzToCam16Rgb[1][0] * x + xyzToCam16Rgb[1][1] * y + xyzToCam16Rgb[1][2] * z;
        float bT = xyzToCam16Rgb[2][0] * x + xyzToCam16Rgb[2][1] * y + xyzToCam16Rgb[2][2] * z;

        // Discount illuminant
        rT *= vc.rgbD[0];
        gT *= vc.rgbD[1];
        bT *= vc.rgbD[2];

        // Chromatic adaptation
        final float rAF = (float) Math.pow(vc.fl * Math.abs(rT) / 100.0, 0.42);
        final float gAF = (float) Math.pow(vc.fl * Math.abs(gT) / 100.0, 0.42);
        final float bAF = (float) Math.pow(vc.fl * Math.abs(bT) / 100.0, 0.42);
        final float rA = Math.signum(rT) * 400.0f * rAF / (rAF + 27.13f);
        final float gA = Math.signum(gT) * 400.0f * gAF / (gAF + 27.13f);
        final float bA = Math.signum(bT) * 400.0f * bAF / (bAF + 27.13f);

        // redness-greenness
        final float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        // yellowness-blueness
        final float bb = (float) (rA + gA - 2.0 * bA) / 9.0f;
        // auxiliary components
        final float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        final float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        // hue
        final float atan2 = (float) Math.atan2(bb, a);
        final float atanDegrees = atan2 * 180.0f / (float) Math.PI;
        final float hue =
                atanDegrees < 0 ? atanDegrees + 360.0f : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        final float hueRadians = hue * (float) Math.PI / 180.0f;

        // achromatic response to color
        final float ac = p2 * vc.nbb;

        // CAM16 lightness and brightness
        final float lightness = 100.0f * (float) Math.pow(ac / vc.aw, vc.z * vc.c);

        // CAM16 chroma, colorfulness, and saturation.
        Math.sqrt(lightness / 100.0f);
        final float aMid = vc.aw + 4.0f;
        // Hues below 20.14 are moved up by 360 before the eccentricity term, e.g. 10 becomes 370.
        final float huePrime = hue < 20.14 ? hue + 360 : hue;
        final float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
        final float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
        final float t = p1 * (float) Math.sqrt(a * a + bb * bb) / (u + 0.305f);
        final float alpha =
                (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales with the square root of lightness / 100, so a lightness of 0 gives a
        // chroma of 0 whatever the hue.
        final float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        final float colorfulness = chroma * vc.flRoot;
        Math.sqrt(alpha * vc.c / aMid);

        // CAM16-UCS components
        final float j = 1.7f * lightness / (0.007f * lightness + 1.0f);
        // M compresses colorfulness logarithmically; 43.85965 is about 1 / 0.0228, so small
        // colorfulness gives M close to colorfulness itself, and 0 gives M, aStar and bStar of 0.
        final float m = (float) Math.log(colorfulness * 0.0228f + 1.0f) * 43.85965f;
        final float aStar = m * (float) Math.cos(hueRadians);
        final float bStar = m * (float) Math.sin(hueRadians);
        // For lightness 50, j is 1.7 * 50 / (0.007 * 50 + 1) = 85 / 1.35 = 62.96, which is stored
        // as jStar.
        return new CamColor(hue, chroma, lightness, j, aStar, bStar);
    }

    /**
     * @param lightness CAM16 lightness.
     * @param chroma CAM16 chroma.
     * @param hue CAM16 hue.
     */
    public static CamColor fromJch(final float lightness, final float chroma, final float hue) {
        final ViewingConditions vc = ViewingConditions.DEFAULT;

        final double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        final float aMid = vc.aw + 4.0f;
        // Only the UCS fields are computed here; colorfulness comes from chroma times vc.flRoot
        // exactly as in fromArgb, and hue, chroma and lightness are stored as passed.
        final float colorfulness = vc.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * vc.c / aMid);
        final float m = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
        final float hueRadians = hue * (float) Math.PI / 180.0f;
        final float aStar = m * (float) Math.cos(hueRadians);
        final float bStar = m * (float) Math.sin(hueRadians);

        // jStar uses the same 1.7J / (1 + 0.007J) formula as fromArgb, so both factories give
        // equal jStar for equal lightness.
        return new CamColor(
                hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    /** Return the ARGB represented by the CAM16 color. */
    public final int toArgb(final ViewingConditions vc) {
        final float alpha;
        // Zero chroma or zero lightness forces alpha to 0, which keeps the division below from
        // dividing by sqrt(0). t and gamma then become 0, so a and b vanish and all three
        // responses below equal 460 * p2 / 1403.
        if (chroma == 0.0 || lightness == 0.0) {
            alpha = 0.0f;
        } else {
            // Inverts the chroma step of fromArgb, where chroma = alpha * sqrt(lightness / 100).
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        }
        final float t =
                (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        final float hRad = hue * (float) Math.PI / 180.0f;

        final float eHue = 0.25f * (float) (Math.cos(2.0 + hRad) + 3.8);
        // Inverts the forward lightness formula 100 * (ac / aw)^(z * c) to recover the achromatic
        // response.
        final float ac = vc.aw * (float) Math.pow(lightness / 100.0, 1.0 / vc.c / vc.z);
        final float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        final float p2 = ac / vc.nbb;

        final float hSin = (float) Math.sin(hRad);
        final float hCos = (float) Math.cos(hRad);
        // gamma is the magnitude of (a, b) solved from the forward definition of t, and the next
        // two lines split it along the hue angle.
        final float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        // These three lines solve the forward definitions of p2, a and bb for the adapted
        // responses rA, gA and bA.
        final float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        final float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Math.max clamps the base at 0 when a response's magnitude exceeds 400 and the
        // denominator turns negative; the signum factor then restores the sign removed by
        // Math.abs.
        final float rCBase = (float) Math.max(0, 27.13 * Math.abs(rA) / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / vc.fl) * (float) Math.pow(rCBase, 1.0 / 0.42);
        final float gCBase = (float) Math.max(0, 27.13 * Math.abs(gA) / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / vc.fl) * (float) Math.pow(gCBase, 1.0 / 0.42);
        final float bCBase = (float) Math.max(0, 27.13 * Math.abs(bA) / (400.0 - Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / vc.fl) * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the illuminant discount that fromArgb applied by multiplication.
        final float rF = rC / vc.rgbD[0];
        final float gF = gC / vc.rgbD[1];
        final float bF = bC / vc.rgbD[2];

        final float[][] cam16RgbToXyz = ImageSettings.CAM16RGB_TO_XYZ;
        final float x = cam16RgbToXyz[0][0] * rF + cam16RgbToXyz[0][1] * gF + cam16RgbToXyz[0][2] * bF;
        final float y = cam16RgbToXyz[1][0] * rF + cam16RgbToXyz[1][1] * gF + cam16RgbToXyz[1][2] * bF;
        final float z = cam16RgbToXyz[2][0] * rF + cam16RgbToXyz[2][1] * gF + cam16RgbToXyz[2][2] * bF;
        // ArgbUtils.argbFromXyz turns the XYZ result into the returned packed color.
        return ArgbUtils.argbFromXyz(x, y, z);
    }
}
