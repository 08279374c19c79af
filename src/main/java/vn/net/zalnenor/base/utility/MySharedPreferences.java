/*
 * Wraps one private preferences file: each getter returns a fixed default (false, empty string or
 * 0) when its key was never written, and each setter writes through apply.
 */
package vn.net.zalnenor.base.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags and values. Each call reads the preferences of the given context's
 * application.
 */
public class MySharedPreferences {
    private static final String NAME = "MySharedPreferences";
    private static final String PREMIUM = "PREMIUM", FROM_BACKGROUND = "FROM_BACKGROUND",
            FINISH_GET_PREMIER_LEAGUE = "FINISH_GET_PREMIER_LEAGUE",
            FINISH_FIRST_THUOC_LO_BAN = "FINISH_FIRST_THUOC_LO_BAN", PATH_ASSETS = "PATH_ASSETS",
            CURRENT_ROUND = "CURRENT_ROUND";

    private final SharedPreferences preferences;

    private MySharedPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MySharedPreferences getInstance(Context context) {
        // A new wrapper on every call; it keeps no state beyond the preferences handle, and all
        // wrappers made from one app read and write the same file.
        return new MySharedPreferences(context);
    }

    public boolean isPremium() {
        return preferences.getBoolean(PREMIUM, false);
    }

    /**
     * Premium can only be switched on: no method in this class writes it back to false.
     */
    public void putPremium() {
        preferences.edit().putBoolean(PREMIUM, true).apply();
    }

    public void putFromBackground(boolean fromBackground) {
        preferences.edit().putBoolean(FROM_BACKGROUND, fromBackground).apply();
    }

    public boolean isFinishGetPremierLeague() {
        return preferences.getBoolean(FINISH_GET_PREMIER_LEAGUE, false);
    }

    public void putFinishGetPremierLeague() {
        // A one-way flag like putPremium: once set it reads true from then on.
        preferences.edit().putBoolean(FINISH_GET_PREMIER_LEAGUE, true).apply();
    }

    public void putFinishFirstThuocLoBan(boolean finish) {
        preferences.edit().putBoolean(FINISH_FIRST_THUOC_LO_BAN, finish).apply();
    }

    public String getPathAssets() {
        return preferences.getString(PATH_ASSETS, "");
    }

    public void putPathAssets(String path) {
        // apply returns before the disk write ends, but a read that follows through any wrapper
        // already sees the new value.
        preferences.edit().putString(PATH_ASSETS, path).apply();
    }

    /**
     * 0 when no round is stored.
     */
    public int getCurrentRound() {
        return preferences.getInt(CURRENT_ROUND, 0);
    }

    public void putCurrentRound(int round) {
        preferences.edit().putInt(CURRENT_ROUND, round).apply();
    }
}
