package com.zalvetro.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings: the bill category last chosen and the API server's address (host:port).
 * HomeActivity calls init before any screen reads them.
 */
public class SharedPrefUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static String getCategory() {
        return preferences.getString("category", "");
    }

    public static void setCategory(String category) {
        preferences.edit().putString("category", category).apply();
    }

    public static String getServerAddress() {
        return preferences.getString("serverAddress", "127.0.0.1:8080");
    }

    public static void setServerAddress(String address) {
        preferences.edit().putString("serverAddress", address).apply();
    }
}
