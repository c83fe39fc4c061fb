/*
 * Part of the game server stand-in (stubs/server): leaderboards, the rewarded ad's coins and the
 * coin packs bought in the shop.
 */
package gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopEndpoints {

    /** Coins given for one fully watched ad. */
    static final int AD_REWARD = 3;

    /** The shop's coin packs by store SKU. */
    static final Map<String, Integer> PACKS = new HashMap<>();

    static {
        PACKS.put("coin_150", 150);
        PACKS.put("coin_400", 400);
        PACKS.put("coin_1200", 1200);
        PACKS.put("coin_3500", 3500);
    }

    private ShopEndpoints() {
    }

    static void register(GameServer server) {
        // Tabs 0..5 are all-time, year, six months, month, week and today; no score history is
        // kept here, so every tab ranks all players by their score.
        server.add("rate", form -> {
            if (!form.getOrDefault("tab", "").matches("[0-5]")) {
                throw new GameServer.Refusal("جدول امتیازات پیدا نشد");
            }
            List<GameServer.User> users = new ArrayList<>(server.users.values());
            users.sort((a, b) -> Integer.compare(b.score, a.score));
            List<Object> rows = new ArrayList<>();
            for (GameServer.User user : users) {
                rows.add(Json.object("name", user.name, "avatar", user.avatar, "score", user.score));
            }
            return Json.object("rows", rows);
        });
        server.add("reward", form -> {
            GameServer.User user = server.user(form);
            user.seke += AD_REWARD;
            return Json.object("seke", user.seke, "coins", AD_REWARD);
        });
        server.add("purchase", form -> {
            GameServer.User user = server.user(form);
            Integer coins = PACKS.get(form.get("sku"));
            if (coins == null) {
                throw new GameServer.Refusal("بسته سکه پیدا نشد");
            }
            user.seke += coins;
            return Json.object("seke", user.seke, "coins", coins);
        });
    }
}
