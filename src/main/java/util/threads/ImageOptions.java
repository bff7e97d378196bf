package util.threads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import f4.c_2;
import gu.b_2;
import w4.e_2;

public class ImageOptions {
    /**
     * hasRound only swaps the order of h and i and adds L0(new b_2(25, 3)). All other settings,
     * including the three #E2E2E2 drawables, are identical.
     */
    public static e_2 createOptions(boolean hasRound){
        if (!hasRound) {
            return new e_2().h()
                    .i()
                    .r(c_2.a)
                    .I0(false)
                    .A(new ColorDrawable(Color.parseColor("#E2E2E2"))).y0(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).y(
                            new ColorDrawable(Color.parseColor("#E2E2E2")));

        }else {
            return new e_2().i()
                    .h()
                    .r(c_2.a)
                    .I0(false)
                    .A(new ColorDrawable(Color.parseColor("#E2E2E2"))).y0(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).y(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).L0(new b_2(25, 3));
        }

    }
}
