/*
 * An immutable leaderboard entry: a player's name, avatar and score, fixed at construction and
 * read by RateAdapter.
 */
package mbm.esmfamilonline.models;

/**
 * One player's row on a leaderboard.
 */
public class RateItem {

    private final String name;
    /**
     * A drawable resource name, resolved to an image by RateAdapter.
     */
    private final String avatar;
    private final int score;

    public RateItem(String name, String avatar, int score) {
        this.name = name;
        this.avatar = avatar;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getScore() {
        return score;
    }
}
