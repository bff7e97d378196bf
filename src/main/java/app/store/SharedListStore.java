/*
 * Process-wide singleton holding two string lists shared between callers. The lists are kept by
 * reference, so changes made to them are seen by every reader, and each is null until set.
 */
package app.store;

import java.util.List;

public class SharedListStore {
    private static SharedListStore instance;
    private List<String> firstList;
    private List<String> secondList;

    private SharedListStore() {
    }

    /**
     * Created lazily on the first call, with a second check inside the lock.
     */
    public static SharedListStore getInstance() {
        if (instance == null) {
            synchronized (SharedListStore.class) {
                if (instance == null) {
                    instance = new SharedListStore();
                }
            }
        }
        return instance;
    }

    public List<String> getFirstList() {
        return firstList;
    }

    public List<String> getSecondList() {
        return secondList;
    }

    public void setFirstList(List<String> firstList) {
        this.firstList = firstList;
    }

    public void setSecondList(List<String> secondList) {
        this.secondList = secondList;
    }
}
