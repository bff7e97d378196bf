package util.threads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions {
    /**
     * hasRound only swaps the order of h and i and adds L0(new BlurTransformation(25, 3)). All other settings,
     * including the three #E2E2E2 drawables, are identical.
     */
    public static RequestOptions createOptions(boolean hasRound){
        if (!hasRound) {
            return new RequestOptions().h()
                    .i()
                    .r(DiskCacheStrategy.ALL)
                    .I0(false)
                    .A(new ColorDrawable(Color.parseColor("#E2E2E2"))).y0(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).y(
                            new ColorDrawable(Color.parseColor("#E2E2E2")));

        }else {
            return new RequestOptions().i()
                    .h()
                    .r(DiskCacheStrategy.ALL)
                    .I0(false)
                    .A(new ColorDrawable(Color.parseColor("#E2E2E2"))).y0(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).y(
                            new ColorDrawable(Color.parseColor("#E2E2E2"))).L0(new BlurTransformation(25, 3));
        }

    }
}
