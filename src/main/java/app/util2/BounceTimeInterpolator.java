package app.util2;

import android.animation.TimeInterpolator;

public class BounceTimeInterpolator implements TimeInterpolator {

    // Rises from 0 to 1 over the first third of the input, then eases back down to 0 by the end.
    @Override
    public float getInterpolation(float input) {
        double result;
        float value = 6 * input;
        final float mTimes = 1f;
        // (1 - 0.6666666) * 6 is about 2, so the first branch covers input below about 1/3. Input
        // of 1 or more, or below 0, gives 0.
        if (value >= 0 && value < (mTimes - 0.6666666f) * 6) {
            float period = 6 * 0.33333334f;
            result = Math.sin((value - period / 2f) * (3.1416f / period)) * 0.5 + 0.5;
        } else if (value >= (mTimes - 0.6666666f) * 6 && value < mTimes * 6) {
            // 6 * 2.6666667 / 2 = 8. At value 2 this gives sin(-1.5π) = 1, so 1, meeting the first
            // branch; at 6 it gives sin(-π/2), so 0.
            result = Math.pow((Math.sin((value - 6 * 2.6666667f / 2f) * (3.1416f / (0.6666666f * 6))) * 0.5 + 0.5), 2.0);
        } else {
            result = 0f;
        }
        return (float) result;
    }
}
