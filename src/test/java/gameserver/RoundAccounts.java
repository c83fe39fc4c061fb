package gameserver;

/** Test helper: puts accounts straight into the stand-in server's map, as if registered. */
public final class RoundAccounts {

    private RoundAccounts() {
    }

    public static void add(GameServer server, String username, String name, String avatar) {
        server.users.put(username, new GameServer.User(username, "", name, avatar));
    }
}
