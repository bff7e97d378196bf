/*
 * Paints a TextView's text with a linear gradient by setting a shader on its paint and then
 * redrawing the view.
 */
package app.download2;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class TextGradientHelper {
    /**
     * 文字渐变
     */
    public static void applyGradient(TextView textView,
                                       @ColorInt int startColor,
                                       @ColorInt int endColor) {
        if (textView == null || textView.getContext() == null) {
            return;
        }
        // The gradient width is an estimate: text size times character count. For example, 14 px
        // text with 10 characters gives a 140 px horizontal gradient. CLAMP keeps the end colour
        // beyond that width.
        float lenght = textView.getPaint().getTextSize() * textView.getText().length();
        LinearGradient textShader = new LinearGradient(0, 0, lenght, 0,
                startColor, endColor, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(textShader);
        textView.invalidate();
    }

    /**
     * 文字渐变
     */
    public static void applyGradient(TextView textView,
                                     @NonNull @ColorInt int[] gradientColors,
                                     @NonNull float[] positions) {
        if (textView == null || textView.getContext() == null) {
            return;
        }
        // Mismatched array lengths leave the text unchanged, because LinearGradient requires one
        // position per colour.
        if (gradientColors.length != positions.length) {
            return;
        }
        float lenght = textView.getPaint().getTextSize() * textView.getText().length();
        // The gradient ends at half the estimated length and half the measured height; for
        // example, 140 by 40 px gives an end point of (70, 20). Before the view is measured, the
        // height is 0 and the gradient runs horizontally.
        float height = textView.getMeasuredHeight();
        // MIRROR 镜像平铺
        LinearGradient textShader = new LinearGradient(0, 0,lenght / 2, height / 2,
                gradientColors, positions, Shader.TileMode.MIRROR);
        textView.getPaint().setShader(textShader);
        textView.invalidate();
    }
}
