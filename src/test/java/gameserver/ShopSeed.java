package gameserver;

/** Test access to the stand-in server's accounts. */
public final class ShopSeed {

    private ShopSeed() {
    }

    public static void add(GameServer server, String username, String name, String avatar, int score, int seke) {
        GameServer.User user = new GameServer.User(username, "1234", name, avatar);
        user.score = score;
        user.seke = seke;
        server.users.put(username, user);
    }

    public static int seke(GameServer server, String username) {
        return server.users.get(username).seke;
    }
}
