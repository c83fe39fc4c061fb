/*
 * Part of the game server stand-in (stubs/server): the online round. Match-making (a random
 * opponent, or a friend by invitation), the leader's letter, the writing state, the answers, their
 * comparison and the end of game. Two rounds per game; the first seat picks the first letter, the
 * second seat the second. An answer scores 0 when empty or not starting with the round's letter,
 * 5 when both players wrote the same, else 10; a copied field (the app's blank marker) takes the
 * opponent's answer.
 */
package gameserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoundEndpoints {

    static final String[] FIELDS = {"name", "shohrat", "qaza", "mive", "heyvan", "shahr", "keshvar",
            "gol", "lebas", "mashin", "rang"};
    /** The 31 letter keys, and the letter each one stands for, in the same order. */
    static final List<String> KEYS = Arrays.asList(("re le ye pe non vav shin se te che eyn kaf gaf fe he2 jim"
            + " he khe dal zal ze zhe sin sad zad be ta za gheyn ghaf mim").split(" "));
    static final String LETTERS = "رلیپنوشثتچعکگفهجحخدذزژسصضبطظغقم";
    static final String BLANK = "__copy__";
    static final int ROUNDS = 2;
    /** A searching or waiting player who has not asked again for this long has left. */
    static final long STALE_MILLIS = 15000;

    /** One round: its letter, each seat's answers, and whether the leader stopped the writing. */
    static final class Round {
        String letter = "";
        boolean stopped;
        final List<Map<String, String>> answers = Arrays.asList(null, null);

        boolean complete() {
            return answers.get(0) != null && answers.get(1) != null;
        }
    }

    /** A game between two seats; each player moves on to the next round on its own "next". */
    static final class Game {
        final GameServer.User[] players;
        final List<Round> rounds = new ArrayList<>(Arrays.asList(new Round()));
        final int[] roundOf = new int[2];
        final boolean[] credited = new boolean[2];
        boolean left;

        Game(GameServer.User first, GameServer.User second) {
            players = new GameServer.User[]{first, second};
        }

        int seat(GameServer.User user) {
            return players[0] == user ? 0 : 1;
        }

        Round round(GameServer.User user) {
            return rounds.get(Math.min(roundOf[seat(user)], ROUNDS - 1));
        }

        boolean over(GameServer.User user) {
            return left || roundOf[seat(user)] >= ROUNDS;
        }
    }

    private final GameServer server;
    private final Map<String, Game> games = new HashMap<>();
    /** Players looking for a friend, by username, with the time they last asked. */
    private final Map<String, Long> searching = new LinkedHashMap<>();
    /** Invitations: invited username -> inviting username. */
    private final Map<String, String> invites = new HashMap<>();
    private String waiting;
    private long waitingSince;

    private RoundEndpoints(GameServer server) {
        this.server = server;
    }

    static void register(GameServer server) {
        RoundEndpoints round = new RoundEndpoints(server);
        server.add("match", round::match);
        server.add("friends", round::friends);
        server.add("invite", round::invite);
        server.add("accept", round::accept);
        server.add("letter", round::letter);
        server.add("state", round::state);
        server.add("write", round::write);
        server.add("compare", round::compare);
        server.add("next", round::next);
        server.add("result", round::result);
    }

    private Game activeGame(GameServer.User user) {
        Game game = games.get(user.username);
        return game == null || game.over(user) ? null : game;
    }

    private Game game(Map<String, String> form) throws GameServer.Refusal {
        Game game = games.get(server.user(form).username);
        if (game == null) {
            throw new GameServer.Refusal("بازی پیدا نشد");
        }
        return game;
    }

    private Game start(GameServer.User first, GameServer.User second) {
        Game game = new Game(first, second);
        games.put(first.username, game);
        games.put(second.username, game);
        searching.remove(first.username);
        searching.remove(second.username);
        return game;
    }

    /** The player's seat in a new game and the opponent's account. */
    private static Map<String, Object> pairing(Game game, GameServer.User user) {
        GameServer.User opponent = game.players[1 - game.seat(user)];
        return Json.object("status", "found", "seat", game.seat(user) + 1, "username", opponent.username,
                "name", opponent.name, "avatar", opponent.avatar);
    }

    /** A random opponent: the first player waits, the next one pairs with it. */
    private Object match(Map<String, String> form) throws GameServer.Refusal {
        GameServer.User user = server.user(form);
        Game game = activeGame(user);
        long now = System.currentTimeMillis();
        if (game == null && waiting != null && !waiting.equals(user.username) && now - waitingSince < STALE_MILLIS) {
            game = start(server.users.get(waiting), user);
            waiting = null;
        }
        if (game != null) {
            return pairing(game, user);
        }
        waiting = user.username;
        waitingSince = now;
        return Json.object("status", "wait");
    }

    /** The players searching for a friend, an invitation to this player, or its new game. */
    private Object friends(Map<String, String> form) throws GameServer.Refusal {
        GameServer.User user = server.user(form);
        Game game = activeGame(user);
        if (game != null) {
            return Json.object("game", pairing(game, user), "friends", new ArrayList<>());
        }
        Map<String, Object> reply = Json.object();
        long now = System.currentTimeMillis();
        searching.put(user.username, now);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> entry : searching.entrySet()) {
            GameServer.User other = server.users.get(entry.getKey());
            if (other != user && now - entry.getValue() < STALE_MILLIS) {
                list.add(Json.object("name", other.name, "username", other.username, "avatar", other.avatar));
            }
        }
        reply.put("friends", list);
        GameServer.User inviter = server.users.get(invites.get(user.username));
        if (inviter != null) {
            reply.put("invite", Json.object("name", inviter.name, "username", inviter.username, "avatar", inviter.avatar));
        }
        return reply;
    }

    private Object invite(Map<String, String> form) throws GameServer.Refusal {
        GameServer.User user = server.user(form);
        Long seen = searching.get(form.get("friend"));
        if (seen == null || System.currentTimeMillis() - seen >= STALE_MILLIS) {
            throw new GameServer.Refusal("این بازیکن دیگر در جستجو نیست");
        }
        invites.put(form.get("friend"), user.username);
        return Json.object("friend", form.get("friend"));
    }

    /** Accepts the invitation from the player of that name: the inviter takes the first seat. */
    private Object accept(Map<String, String> form) throws GameServer.Refusal {
        GameServer.User user = server.user(form);
        GameServer.User inviter = server.users.get(invites.remove(user.username));
        if (inviter == null || !inviter.name.equals(form.get("name")) || activeGame(inviter) != null) {
            throw new GameServer.Refusal("دعوتی پیدا نشد");
        }
        return pairing(start(inviter, user), user);
    }

    /** The leader's letter: the first seat picks in round 1, the second in round 2. */
    private Object letter(Map<String, String> form) throws GameServer.Refusal {
        Game game = game(form);
        GameServer.User user = server.user(form);
        int index = game.roundOf[game.seat(user)];
        Round round = game.round(user);
        String key = form.get("letter");
        if (game.over(user) || index != game.seat(user) || !round.letter.isEmpty()) {
            throw new GameServer.Refusal("نوبت انتخاب حرف با شما نیست");
        }
        if (!KEYS.contains(key)) {
            throw new GameServer.Refusal("این حرف در بازی نیست");
        }
        for (Round played : game.rounds) {
            if (played.letter.equals(key)) {
                throw new GameServer.Refusal("این حرف قبلا بازی شده است");
            }
        }
        round.letter = key;
        return Json.object("letter", key);
    }

    private Object state(Map<String, String> form) throws GameServer.Refusal {
        Round round = game(form).round(server.user(form));
        return Json.object("letter", round.letter, "stopped", round.stopped);
    }

    /** A player's answers; with "stop" the leader ends the writing for both. */
    private Object write(Map<String, String> form) throws GameServer.Refusal {
        Game game = game(form);
        GameServer.User user = server.user(form);
        Round round = game.round(user);
        int seat = game.seat(user);
        if (round.letter.isEmpty()) {
            throw new GameServer.Refusal("هنوز حرفی انتخاب نشده است");
        }
        if ("1".equals(form.get("stop"))) {
            if (game.roundOf[seat] != seat) {
                throw new GameServer.Refusal("فقط کسی که حرف را انتخاب کرده می تواند استپ کند");
            }
            round.stopped = true;
        }
        Map<String, String> answers = new HashMap<>();
        for (String field : FIELDS) {
            answers.put(field, form.containsKey(field) ? form.get(field).trim() : "");
        }
        round.answers.set(seat, answers);
        return Json.object("stopped", round.stopped);
    }

    static int rate(String answer, String other, String letter) {
        if (answer.isEmpty() || !answer.startsWith(letter)) {
            return 0;
        }
        return answer.equals(other) ? 5 : 10;
    }

    /** Each field's two answers and rates, and the round's sums under "header". */
    static Map<String, Object> score(Round round) {
        String letter = String.valueOf(LETTERS.charAt(KEYS.indexOf(round.letter)));
        Map<String, Object> reply = Json.object("ready", true);
        int sum1 = 0;
        int sum2 = 0;
        for (String field : FIELDS) {
            String write1 = round.answers.get(0).get(field);
            String write2 = round.answers.get(1).get(field);
            write1 = write1.equals(BLANK) ? write2.replace(BLANK, "") : write1;
            write2 = write2.equals(BLANK) ? write1 : write2;
            int rate1 = rate(write1, write2, letter);
            int rate2 = rate(write2, write1, letter);
            sum1 += rate1;
            sum2 += rate2;
            reply.put(field, Json.object("user1write", write1, "user2write", write2, "user1rate", rate1, "user2rate", rate2));
        }
        reply.put("header", Json.object("user1rate", sum1, "user2rate", sum2));
        return reply;
    }

    private Object compare(Map<String, String> form) throws GameServer.Refusal {
        Round round = game(form).round(server.user(form));
        return round.complete() ? score(round) : Json.object("ready", false);
    }

    /** After a round's comparison: on to the next round, or the game is over; "exit" leaves it. */
    private Object next(Map<String, String> form) throws GameServer.Refusal {
        Game game = game(form);
        GameServer.User user = server.user(form);
        int seat = game.seat(user);
        if ("1".equals(form.get("exit"))) {
            game.left = true;
        } else if (!game.over(user)) {
            if (!game.round(user).complete()) {
                throw new GameServer.Refusal("منتظر جواب های حریف بمانید");
            }
            if (++game.roundOf[seat] < ROUNDS && game.rounds.size() <= game.roundOf[seat]) {
                game.rounds.add(new Round());
            }
        }
        return Json.object("over", game.over(user), "leading", game.roundOf[seat] == seat);
    }

    /** The game's total rates and the coins each player won (a tenth of its total). */
    private Object result(Map<String, String> form) throws GameServer.Refusal {
        Game game = game(form);
        int[] totals = new int[2];
        for (Round round : game.rounds) {
            if (round.complete()) {
                Map<?, ?> header = (Map<?, ?>) score(round).get("header");
                totals[0] += (Integer) header.get("user1rate");
                totals[1] += (Integer) header.get("user2rate");
            }
        }
        int seat = game.seat(server.user(form));
        if (!game.credited[seat]) {
            game.credited[seat] = true;
            game.players[seat].score += totals[seat];
            game.players[seat].seke += totals[seat] / 10;
        }
        return Json.object("user1rate", totals[0], "user2rate", totals[1], "user1seke", totals[0] / 10,
                "user2seke", totals[1] / 10);
    }
}
