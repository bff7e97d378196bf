package ui;

import android.content.Context;

import com.pridarix.lormevio.imagepicker.PickerBottomView;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;

/**
 * The picker bars of RedBookPresenter: where the pick may be sent as burn-after-reading, the bottom
 * bar is a PickerBottomView with that switch; otherwise the picker keeps its own bars.
 */
public class RedBookUiProvider extends PickerUiProvider {

    private final boolean canBurn;

    /** nextText and themeMode are taken as RedBookPresenter passes them; neither bar here reads them. */
    public RedBookUiProvider(boolean canBurn, CharSequence nextText, boolean themeMode) {
        this.canBurn = canBurn;
    }

    @Override
    public PickerControllerView getBottomBar(Context context) {
        return canBurn ? new PickerBottomView(context) : super.getBottomBar(context);
    }
}
