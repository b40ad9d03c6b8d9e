/*
 * Supplies a per-install ID that is stored in private shared preferences.
 */
package com.evletix.mzsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PhoneUtils {
    private final Context context;

    public PhoneUtils(Context context) { this.context = context; }

    public String makeZmUid() {
        SharedPreferences prefs = context.getSharedPreferences("mzsdk", Context.MODE_PRIVATE);
        // The first call stores a random UUID. apply writes to disk later but updates memory at
        // once, so the read below sees the value and every later call returns the same ID.
        if (!prefs.contains("zmuid")) prefs.edit().putString("zmuid", UUID.randomUUID().toString()).apply();
        return prefs.getString("zmuid", null);
    }
}
