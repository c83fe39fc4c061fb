/*
 * Part of the game server stand-in (stubs/server): the account endpoints register, login,
 * profile and user. Each answers with the account as the app stores it.
 */
package gameserver;

import java.util.Map;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(GameServer server) {
        server.add("register", form -> {
            String username = form.get("username");
            if (server.users.containsKey(username)) {
                throw new GameServer.Refusal("این نام کاربری قبلا ثبت شده است");
            }
            GameServer.User user = new GameServer.User(username, form.get("password"), username, form.get("avatar"));
            user.email = form.get("email");
            server.users.put(username, user);
            return account(user);
        });
        server.add("login", form -> {
            GameServer.User user = server.users.get(form.get("username"));
            if (user == null || !user.password.equals(form.get("password"))) {
                throw new GameServer.Refusal("نام کاربری یا رمز عبور اشتباه است");
            }
            return account(user);
        });
        server.add("profile", form -> {
            GameServer.User user = server.user(form);
            user.name = form.get("name");
            user.email = form.get("email");
            user.phone = form.get("phone");
            user.avatar = form.get("avatar");
            return account(user);
        });
        server.add("user", form -> account(server.user(form)));
    }

    private static Map<String, Object> account(GameServer.User user) {
        return Json.object("username", user.username, "name", user.name, "avatar", user.avatar,
                "role", user.role, "score", user.score, "seke", user.seke);
    }
}
