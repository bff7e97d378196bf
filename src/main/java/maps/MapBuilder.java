package maps;

import java.util.HashMap;

/**
 * Builds request parameter maps from alternating keys and values: of("k1", v1, "k2", v2, ...).
 * Values are stored as their String form (null stays null).
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    public static HashMap<String, String> of(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("keys and values must come in pairs");
        }
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            map.put(String.valueOf(keysAndValues[i]), value == null ? null : String.valueOf(value));
        }
        return map;
    }

    public static HashMap<String, String> hashMapOf(Object... keysAndValues) {
        return of(keysAndValues);
    }

    public static HashMap<String, String> mapOf(Object... keysAndValues) {
        return of(keysAndValues);
    }

    public static HashMap<String, String> newMap(Object... keysAndValues) {
        return of(keysAndValues);
    }

    public static HashMap<String, String> newHashMap(Object... keysAndValues) {
        return of(keysAndValues);
    }
}
