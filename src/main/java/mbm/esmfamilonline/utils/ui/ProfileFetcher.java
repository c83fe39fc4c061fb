package mbm.esmfamilonline.utils.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's avatar choice: reports the stored avatar to the screen's callback at once, then
 * each avatar the player moves on to.
 */
public class ProfileFetcher {

    /** Receives the drawable name of the chosen avatar. */
    public interface Callback {
        void onAvatar(String avatar);
    }

    private final List<String> avatars = new ArrayList<>();
    private Callback callback;
    private String avatar;

    public ProfileFetcher(Context context) {
        avatar = context.getSharedPreferences("Prefs", 0).getString("avatar", "girl_0");
        for (String kind : new String[]{"girl", "boy"}) {
            for (int i = 0; context.getResources().getIdentifier(kind + "_" + i, "drawable", context.getPackageName()) != 0; i++) {
                avatars.add(kind + "_" + i);
            }
        }
    }

    public void fetch(Callback callback) {
        this.callback = callback;
        callback.onAvatar(avatar);
    }

    /** Moves on to the next avatar whose name starts with kind ("girl", "boy", or "" for any). */
    public void next(String kind) {
        int index = avatars.indexOf(avatar);
        do {
            index = (index + 1) % avatars.size();
        } while (!avatars.get(index).startsWith(kind));
        avatar = avatars.get(index);
        callback.onAvatar(avatar);
    }
}
