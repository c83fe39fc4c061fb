package gameserver;

/** Test access to the stand-in server's accounts: puts them straight into its map, as if registered. */
public final class Accounts {

    private Accounts() {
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
