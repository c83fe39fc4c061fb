package mbm.esmfamilonline.utils;

/**
 * The game's fixed values.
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
}
