/*
 * A lazily created singleton wraps one Gson instance and converts between JSON and objects or
 * string lists. The parsing methods return null on empty input or on any parse exception, printing
 * the stack trace instead of throwing.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {
    private static volatile JsonUtils instance;
    private final Gson gson;

    private JsonUtils() {
        gson = new Gson();
    }

    /**
     * Double-checked locking: the volatile field means other threads see the instance fully built
     * once it is assigned.
     */
    public static JsonUtils getInstance() {
        if (instance == null) {
            synchronized (JsonUtils.class) {
                if (instance == null) {
                    instance = new JsonUtils();
                }
            }
        }
        return instance;
    }

    /**
     * After a reset, the next getInstance builds a new Gson. Callers already holding the old
     * instance keep using it.
     */
    public static void resetInstance() {
        instance = null;
    }


    @Nullable
    public <T> T fromJson(String json, Class<T> classType) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Nullable
    public String toJson(List<String> list) {
        if (list == null) {
            return null;
        }
        // An empty list becomes "", not "[]". fromJsonList turns "" back into null, so a round
        // trip of an empty list yields null.
        if (list.isEmpty()) {
            return "";
        }
        // The TypeToken supplies the list's element type, which is erased at runtime.
        Type type = new TypeToken<List<String>>() {}.getType();
        JsonArray jsonArray = gson.toJsonTree(list, type).getAsJsonArray();
        return jsonArray.toString();
    }

    @Nullable
    public List<String> fromJsonList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            Type type = new TypeToken<List<String>>() {}.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public <T> String toJsonAny(T any) {
        return gson.toJson(any);
    }

}
