package app.provider;

import app.store.PersistentStore;

/**
 * Service (through AppFacade.getService) giving the app-wide string store.
 */
public interface StoreProvider {

    PersistentStore<String> getCache();
}
