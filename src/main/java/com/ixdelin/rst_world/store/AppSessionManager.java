/*
 * Stores one user's login fields under fixed keys in a private preferences file. A login writes
 * all nine fields, and a profile update rewrites three of them. Reads return a map keyed by the
 * same constants, and logout empties the file, which brings back the default server address.
 */
package com.ixdelin.rst_world.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdelin.rst_world.R;

import java.util.HashMap;

/**
 * Keeps the logged-in user's session in SharedPreferences. Without a stored session the server
 * address is the base_url resource, so guests reach the shop too.
 */
public class AppSessionManager {

    /**
     * The tests write baseURL straight into a preferences file of this name, so renaming the file
     * would break them.
     */
    private static final String PREF_NAME = "AppSession";

    /**
     * These strings are the stored names, so changing one orphans any value saved under the old
     * name.
     */
    public static final String KEY_BASE_URL = "baseURL";
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_USER_NAME = "UserName";
    public static final String KEY_USER_PASS = "UserPass";
    public static final String KEY_USER_CATEGORY = "UserCategory";
    public static final String KEY_CATEGORY_TYPE = "categoryType";
    public static final String KEY_FULL_NAME = "userFullName";
    public static final String KEY_PHONE = "userPhoneNumber";
    public static final String KEY_ACCOUNT_TYPE = "accounttype";

    private Context context;
    private SharedPreferences pref;

    public AppSessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Writes all nine fields in one edit. commit writes synchronously, so a screen opened right
     * after login already reads the new values.
     */
    public void createLoginSession(String baseURL, String userid, String userName, String userPass, String userCategory,
                                   String categoryType, String fullName, String phone, String accountType) {
        pref.edit()
                .putString(KEY_BASE_URL, baseURL)
                .putString(KEY_USER_ID, userid)
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_USER_PASS, userPass)
                .putString(KEY_USER_CATEGORY, userCategory)
                .putString(KEY_CATEGORY_TYPE, categoryType)
                .putString(KEY_FULL_NAME, fullName)
                .putString(KEY_PHONE, phone)
                .putString(KEY_ACCOUNT_TYPE, accountType)
                .commit();
    }

    /**
     * Rewrites only the three profile fields; the login fields and the base URL stay as stored.
     */
    public void storeUpdateprofile(String fullName, String phone, String accountType) {
        pref.edit()
                .putString(KEY_FULL_NAME, fullName)
                .putString(KEY_PHONE, phone)
                .putString(KEY_ACCOUNT_TYPE, accountType)
                .commit();
    }

    /**
     * Builds a new map on each call, keyed by the KEY_ constants. A field that is absent maps to
     * null, except the base URL, which falls back to the base_url string resource.
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_BASE_URL, pref.getString(KEY_BASE_URL, context.getString(R.string.base_url)));
        user.put(KEY_USER_ID, pref.getString(KEY_USER_ID, null));
        user.put(KEY_USER_NAME, pref.getString(KEY_USER_NAME, null));
        user.put(KEY_USER_PASS, pref.getString(KEY_USER_PASS, null));
        user.put(KEY_USER_CATEGORY, pref.getString(KEY_USER_CATEGORY, null));
        user.put(KEY_CATEGORY_TYPE, pref.getString(KEY_CATEGORY_TYPE, null));
        user.put(KEY_FULL_NAME, pref.getString(KEY_FULL_NAME, null));
        user.put(KEY_PHONE, pref.getString(KEY_PHONE, null));
        user.put(KEY_ACCOUNT_TYPE, pref.getString(KEY_ACCOUNT_TYPE, null));
        return user;
    }

    /**
     * A user is logged in once a login has stored the user id.
     */
    public boolean isLoggedIn() {
        return pref.getString(KEY_USER_ID, null) != null;
    }

    public void logoutUser() {
        // clear also removes the stored base URL, so after logout getUserDetails returns the
        // base_url resource again and isLoggedIn returns false.
        pref.edit().clear().commit();
    }
}
