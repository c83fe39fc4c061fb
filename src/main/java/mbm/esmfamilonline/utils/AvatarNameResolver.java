/*
 * Caches the player's account fields from the "Prefs" SharedPreferences file in memory. The
 * constructor loads them once, and loadUserData or resolve reloads them, so the getters return the
 * values from the last load, not the file's current ones.
 */
package mbm.esmfamilonline.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's account as this device stores it, in the "Prefs" file.
 */
public class AvatarNameResolver {

    private final SharedPreferences preferences;
    private String name;
    private String avatar;
    private String role;
    private int score;
    private int credit;
    private boolean loggedIn;
    private boolean dialogEnabled;

    public AvatarNameResolver(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("Prefs", 0);
        loadUserData();
    }

    /**
     * Reads the stored account again.
     */
    public void loadUserData() {
        name = preferences.getString("name", "");
        // Without a stored avatar the default girl_0 is used, and the other missing keys fall back
        // to empty text, 0 or false.
        avatar = preferences.getString("avatar", "girl_0");
        role = preferences.getString("role", "");
        score = preferences.getInt("score", 0);
        // The coin count is stored under the key seke.
        credit = preferences.getInt("seke", 0);
        loggedIn = preferences.getBoolean("login", false);
        dialogEnabled = preferences.getBoolean("dialog", false);
    }

    /**
     * Reads the stored account again before a game of the given type starts.
     */
    public void resolve(int gameType) {
        loadUserData();
    }

    public String getAvatarName() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public int getCredit() {
        return credit;
    }

    public String getRole() {
        return role;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }
}
