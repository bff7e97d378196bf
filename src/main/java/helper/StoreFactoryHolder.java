package helper;

import download.DownloadStore;

/**
 * Holds the kind of factory that makes a download store (MemoryDownloadStore.createFactory()).
 */
public class StoreFactoryHolder {

    public interface StoreFactory {
        DownloadStore create();
    }
}
