package com.pridarix.lormevio.library.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridarix.lormevio.library.type.RegionBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Reads the region trees shipped as JSON assets (a list of {label, value, children}) and looks
 * regions up by code or label.
 */
public final class RegionUtils {

    private RegionUtils() {
    }

    /** Parses the asset file and hands the top-level regions to the callback; nothing on failure. */
    public static void loadRegions(Activity activity, String assetJson, Consumer<List<RegionBean>> callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        List<RegionBean> regions;
        try (InputStream in = activity.getAssets().open(assetJson);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            regions = new Gson().fromJson(reader, new TypeToken<List<RegionBean>>() { }.getType());
        } catch (Exception e) {
            return;
        }
        if (regions != null) {
            callback.accept(regions);
        }
    }

    /** The labels of the regions, in order. */
    public static List<String> toNameList(List<RegionBean> regions) {
        List<String> names = new ArrayList<>();
        if (regions != null) {
            for (RegionBean region : regions) {
                names.add(region.getLabel());
            }
        }
        return names;
    }

    /** The region whose code (or, failing that, label) equals key; null when none does. */
    public static RegionBean findRegion(List<RegionBean> regions, String key) {
        if (regions == null || key == null) {
            return null;
        }
        for (RegionBean region : regions) {
            if (key.equals(region.getValue()) || key.equals(region.getLabel())) {
                return region;
            }
        }
        return null;
    }

    /** Position of the region labelled name, or -1. */
    public static int indexOfRegion(List<RegionBean> regions, String name) {
        if (regions == null || name == null) {
            return -1;
        }
        for (int i = 0; i < regions.size(); i++) {
            if (name.equals(regions.get(i).getLabel())) {
                return i;
            }
        }
        return -1;
    }
}
