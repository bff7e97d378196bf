// Stand-in for Google Places (the served 6.x lacks findCurrentPlace): initialisation and the client factory.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static Context appContext;

    private Places() {
    }

    /**
     * The key is only checked for null or empty and is then dropped, while the real Places keeps
     * it for its server requests.
     */
    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        appContext = context.getApplicationContext();
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (appContext == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient(context.getApplicationContext());
    }
}
