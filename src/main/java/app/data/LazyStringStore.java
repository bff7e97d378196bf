/*
 * Hands out a single PersistentStore of strings built from the given Context. The store is created
 * on the first getCache call, and that same instance is returned afterwards.
 */
package app.data;

import android.content.Context;

import app.store.PersistentStore;
import app.provider.StoreProvider;

public class LazyStringStore implements StoreProvider {

    private Context context;
    private PersistentStore<String> store = null;

    public LazyStringStore(Context context) {
        this.context = context;
    }

    /**
     * 获取 StringStore
     **/
    @Override
    public PersistentStore<String> getCache() {
        if (store == null) {
            this.store = new PersistentStore<>(context);
        }
        return this.store;
    }
}
