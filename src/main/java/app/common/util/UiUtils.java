/*
 * Converts between dp and px with the system display metrics, reads screen and window sizes,
 * parses integers leniently and paints gradient text. Every method is static and reads the metrics
 * afresh on each call.
 */
package app.common.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.widget.TextView;

/** Unit conversions, screen sizes and small text helpers. */
public class UiUtils {

    /**
     * Uses the system Resources, so no Context is needed.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** Parses an integer; null or invalid text gives 0. */
    public static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, cast to 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int getScreenWidthDp() {
        // The pixel width goes back through px2dp with the same rounding, so 1080 px at density 3
        // gives 360 dp.
        return px2dp(metrics().widthPixels);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getWindowHeight(Activity activity) {
        return activity.getWindow().getDecorView().getHeight();
    }

    /** Paints the text with a horizontal gradient from startColor to endColor. */
    public static void setGradientText(TextView tv, String startColor, String endColor) {
        // The gradient spans exactly the measured text width, so text set later keeps this shader
        // until this is called again.
        float width = tv.getPaint().measureText(tv.getText().toString());
        tv.getPaint().setShader(new LinearGradient(0, 0, width, 0, Color.parseColor(startColor),
                Color.parseColor(endColor), Shader.TileMode.CLAMP));
        tv.invalidate();
    }
}
