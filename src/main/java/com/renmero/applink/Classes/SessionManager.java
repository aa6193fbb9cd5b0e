/*
 * Stores one boolean login flag in a private SharedPreferences file; Login reads it on start to
 * skip to News and sets it once the server accepts a log-in.
 */
package com.renmero.applink.Classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps whether the user is logged in, in the app's SharedPreferences.
 */
public class SessionManager {
    private static final String PREF_NAME = "applink_login";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLogin(boolean isLoggedIn) {
        pref.edit().putBoolean(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public boolean isLoggedIn() {
        // False until setLogin(true) has run, so a fresh install starts logged out.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }
}
