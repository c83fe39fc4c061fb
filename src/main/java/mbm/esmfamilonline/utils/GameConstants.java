package mbm.esmfamilonline.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The game types with their costs, and the state of the online game on this device, set by the
 * round's presenters before each screen
 * opens: the seat, who picks the letter, the players and their points, the round's letter.
 */
public class GameConstants {

    // The game types that GameTypeActivity lists: their names and the coins each needs.
    public static String modeName1 = "حریف تصادفی - برنزی";
    public static String modeName2 = "بازی با دوستان - برنزی";
    public static String modeName3 = "بازی با گوشی - برنزی";
    public static String modeName4 = "حریف تصادفی - نقره ای";
    public static String modeName5 = "بازی با دوستان - نقره ای";
    public static String modeName6 = "بازی با گوشی - نقره ای";
    public static String modeName7 = "حریف تصادفی - طلایی";
    public static String modeName8 = "بازی با دوستان - طلایی";
    public static String modeName9 = "بازی با گوشی - طلایی";
    public static int modeCost1 = 10;
    public static int modeCost2 = 10;
    public static int modeCost3 = 5;
    public static int modeCost4 = 20;
    public static int modeCost5 = 20;
    public static int modeCost6 = 10;
    public static int modeCost7 = 50;
    public static int modeCost8 = 50;
    public static int modeCost9 = 25;

    /** Sent for a copied field; the server puts the opponent's answer there. No regex metacharacter. */
    public static final String blankMarker = "__copy__";

    public static String selectedLetter;
    public static String currentLetter;

    public static String myName, myAvatar, opponentName, opponentAvatar;
    public static int myPoints, opponentPoints;
    // Compare's header: the first player is this device's player, the second the opponent
    public static String firstPlayerName, firstPlayerAvatar, secondPlayerName, secondPlayerAvatar;
    public static int firstPlayerScore, secondPlayerScore;
    // Writing's header shows the opponent, its detail this player's name and its footer this player
    public static String headerTitle, headerImageName, detailValue, footerImageName;
    public static int headerNumber, footerNumber;

    private static boolean secondUser;
    private static boolean leading;
    private static final Set<String> playedLetters = new HashSet<>();

    /** A new game against the opponent; the first seat picks the first letter. */
    public static void newGame(boolean second, String name, String avatar, String opponent, String opponentImage) {
        secondUser = second;
        leading = !second;
        playedLetters.clear();
        myName = firstPlayerName = detailValue = name;
        myAvatar = firstPlayerAvatar = footerImageName = avatar;
        opponentName = secondPlayerName = headerTitle = opponent;
        opponentAvatar = secondPlayerAvatar = headerImageName = opponentImage;
        myPoints = opponentPoints = 0;
        addPoints(0, 0);
    }

    /** Adds a round's rates to both players' points. */
    public static void addPoints(int mine, int theirs) {
        myPoints = firstPlayerScore = footerNumber = myPoints + mine;
        opponentPoints = secondPlayerScore = headerNumber = opponentPoints + theirs;
    }

    /** The round's letter key, whoever picked it. */
    public static void setLetter(String key) {
        currentLetter = selectedLetter = key;
        playedLetters.add(key);
    }

    /** Whether this player picks the letter of the next round. */
    public static void setLeading(boolean value) {
        leading = value;
    }

    /** Whether the letter was already played in this game. */
    public boolean isLetterSelected(String key) {
        return playedLetters.contains(key);
    }

    public static boolean isFirstUser() {
        return !secondUser;
    }

    public static boolean isSecondUser() {
        return secondUser;
    }

    public static boolean isOpponentTurn() {
        return !leading;
    }

    /** The stop card: only the player who picked the letter may stop the writing. */
    public static boolean isCardVisible() {
        return leading;
    }
}
