/*
 * Saves and reads two strings in the private NameArtPref preferences file: a count and a menu
 * screen name. createLoginSession writes both in one commit. getUserDetails returns them in a map,
 * with null for any value not yet written.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    /**
     * A preference key whose text is "0", not a default count.
     */
    public static final String IS_COUNT = "0";
    public static final String KEY_ACTIVITY_MenuScreen = "MenuScreen";
    private static final String PREF_NAME = "NameArtPref";
    Context _context;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    // shared pref mode
    int PRIVATE_MODE = 0;

    public SessionManager(Context context) {
        this._context = context;
        this.pref = this._context.getSharedPreferences(PREF_NAME, this.PRIVATE_MODE);
        this.editor = this.pref.edit();
        this.editor.commit();
    }

    public void createLoginSession(String isCount, String menuScreen) {
        this.editor.putString(IS_COUNT, isCount);
        this.editor.putString(KEY_ACTIVITY_MenuScreen, menuScreen);
        this.editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(KEY_ACTIVITY_MenuScreen, this.pref.getString(KEY_ACTIVITY_MenuScreen, null));
        hashMap.put(IS_COUNT, this.pref.getString(IS_COUNT, null));
        return hashMap;
    }
}
