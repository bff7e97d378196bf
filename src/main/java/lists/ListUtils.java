package lists;

import java.util.List;

/**
 * Null-safe list lookups.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** The n-th element from the end (1 = last), or null when the list is too short. */
    public static <T> T getFromEnd(List<T> list, int n) {
        if (list == null || n < 1 || n > list.size()) {
            return null;
        }
        return list.get(list.size() - n);
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
