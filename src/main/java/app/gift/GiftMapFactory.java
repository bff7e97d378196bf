package app.gift;

import android.content.Context;

import app.account2.LoadingDialog2;

import java.util.HashMap;

public final class GiftMapFactory {

    /**
     * Initialises LoadingDialog2 with the context as a side effect, then returns a new empty map.
     */
    public static HashMap createMap(Context context) {
        LoadingDialog2.init(context);
        return new HashMap();
    }

}
