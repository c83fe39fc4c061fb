/*
 * Part of the game server stand-in (stubs/server): ai_compare, the scoring of a round against the
 * phone. Sheet 1 is the player's, sheet 2 the phone's; harf is the round's letter key.
 */
package gameserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class SoloEndpoints {

    private static final List<String> KEYS = Arrays.asList(("re le ye pe non vav shin se te che eyn kaf gaf fe"
            + " he2 jim he khe dal zal ze zhe sin sad zad be ta za gheyn ghaf mim").split(" "));
    private static final String LETTERS = "رلیپنوشثتچعکگفهجحخدذزژسصضبطظغقم";
    private static final String[] FIELDS = {"name", "famil", "qaza", "mive", "heyvan", "shahr", "keshvar",
            "gol", "lebas", "mashin", "rang"};

    private SoloEndpoints() {
    }

    static void register(GameServer server) {
        server.add("ai_compare", SoloEndpoints::compare);
    }

    /** Per field 0 when empty or not starting with the letter, 5 when both wrote the same, else 10. */
    private static Object compare(Map<String, String> form) throws GameServer.Refusal {
        int index = KEYS.indexOf(form.get("harf"));
        if (index < 0) {
            throw new GameServer.Refusal("حرف نامعتبر است");
        }
        String letter = LETTERS.substring(index, index + 1);
        List<Integer> rate1 = new ArrayList<>();
        List<Integer> rate2 = new ArrayList<>();
        int sum1 = 0;
        int sum2 = 0;
        for (String field : FIELDS) {
            String answer1 = form.getOrDefault(field + "1", "").trim();
            String answer2 = form.getOrDefault(field + "2", "").trim();
            boolean same = answer1.equals(answer2);
            int points1 = !answer1.startsWith(letter) ? 0 : same ? 5 : 10;
            int points2 = !answer2.startsWith(letter) ? 0 : same ? 5 : 10;
            rate1.add(points1);
            rate2.add(points2);
            sum1 += points1;
            sum2 += points2;
        }
        return Json.object("rate1", rate1, "rate2", rate2, "sum1", sum1, "sum2", sum2);
    }
}
