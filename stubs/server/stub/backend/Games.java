// Stand-in backend for the tests and the start command: rooms, bets and results of the four games (started by StubServer.start()).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Games {
    static final Random RND = new SecureRandom();
    static final List<String> DECK = new ArrayList<>();
    static final String[] RANKS = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    // Car Roulette by option id: name, tiles on the 32-tile board, payout multiplier.
    static final String[] CARS = {null, "Maserati", "BMW", "Ferrari", "Jaguar", "Mercedes", "Porsche", "Audi", "Lamborghini"};
    static final int[] TILES = {0, 4, 5, 4, 3, 6, 3, 4, 3};
    static final int[] CAR_PAY = {0, 8, 6, 8, 10, 5, 10, 8, 10};
    static final String[] SUMMARY = {"room", "room_unique_id", "winner_announce", "winner_option_id", "winner_option", "win_option_name", "price", "winner_option_img"};
    static final Map<String, Game> GAMES = new HashMap<>();
    static int seq = 1000;

    static {
        for (String r : RANKS) for (String s : new String[]{"S", "H", "D", "C"}) DECK.add(r + s);
        GAMES.put("andar-bahar", new Game("AB", 2));
        GAMES.put("dragon-tiger", new Game("DT", 3));
        GAMES.put("user", new Game("CP", 13));
        GAMES.put("car-roulette", new Game("CR", 8));
    }

    static final class Game {
        final String prefix;
        final int options;
        final Map<String, Room> rooms = new HashMap<>();
        final LinkedList<Room> settled = new LinkedList<>();
        Room open;

        Game(String prefix, int options) {
            this.prefix = prefix;
            this.options = options;
        }
    }

    static final class Room {
        final String id;
        final long close;
        final List<String> deck = new ArrayList<>(DECK);
        final int draw;
        final List<Object[]> bets = new ArrayList<>();
        JsonObject result;

        Room(Game g) {
            id = g.prefix + (++seq);
            close = StubServer.now() + Integer.getInteger("stub.room.seconds", 30);
            Collections.shuffle(deck, RND);
            draw = g.prefix.equals("CP") ? 10000 + RND.nextInt(90000) : RND.nextInt(32);
        }
    }

    static int rank(String card) {
        return List.of(RANKS).indexOf(card.substring(0, card.length() - 1)) + 1;
    }

    static JsonObject card(HttpExchange ex, String id) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("card_img", StubServer.img(ex, id));
        return c;
    }

    /** Paths /api/v1/<game>/room, betting, single-room-result, recent-room-result; Colour Prediction's are user/room, user/room-betting, helper/recent-bet-result. */
    static void handle(HttpExchange ex, String path, Map<String, String> form, StubServer.User u) throws IOException {
        String[] p = path.split("/");
        Game g = p.length == 5 ? GAMES.get(p[3].equals("helper") ? "user" : p[3]) : null;
        String action = g == null ? "" : p[4].replace("room-betting", "betting").replace("recent-bet-result", "recent-room-result");
        long now = StubServer.now();
        Room r = g == null ? null : g.rooms.get(String.valueOf(form.get("room")));
        switch (action) {
            case "room": {
                if (g.open == null || now >= g.open.close) {
                    if (g.open != null) settle(ex, g, g.open);
                    g.open = new Room(g);
                    g.rooms.put(g.open.id, g.open);
                }
                JsonObject d = new JsonObject();
                d.addProperty("room_unique_id", g.open.id);
                d.addProperty("room_bet_close_time", String.valueOf(g.open.close));
                if (g.prefix.equals("AB")) d.addProperty("card_img", StubServer.img(ex, g.open.deck.get(0)));
                StubServer.reply(ex, 200, "Room " + g.open.id + " is open", d, null);
                break;
            }
            case "betting": {
                String option = String.valueOf(form.get("option"));
                BigDecimal a = StubServer.amount(form.get("amount"));
                if (r == null || r != g.open || now >= r.close) {
                    StubServer.reply(ex, 400, r == null ? "Room not found" : "Betting is closed for room " + r.id, null, "room");
                } else if (!option.matches("\\d+") || Integer.parseInt(option) < 1 || Integer.parseInt(option) > g.options) {
                    StubServer.reply(ex, 400, "Please choose an option", null, "option");
                } else if (a == null) {
                    StubServer.reply(ex, 400, "Please enter a valid amount", null, "amount");
                } else if (!u.take(a)) {
                    StubServer.reply(ex, 400, "You do not have enough money in your wallet", null, "amount");
                } else {
                    r.bets.add(new Object[]{u, option, a});
                    StubServer.reply(ex, 200, "Bet of " + a + " placed", StubServer.map("room_unique_id", r.id, "option", option, "amount", a.toString()), null);
                }
                break;
            }
            case "single-room-result":
                if (r == null || (r.result == null && now < r.close)) {
                    StubServer.reply(ex, 400, r == null ? "Room not found" : "Result of room " + r.id + " is not declared yet", null, "room");
                } else {
                    settle(ex, g, r);
                    StubServer.reply(ex, 200, "Result of room " + r.id, r.result, null);
                }
                break;
            case "recent-room-result": {
                if (g.open != null && now >= g.open.close) settle(ex, g, g.open);
                JsonArray list = new JsonArray();
                for (Room s : g.settled.subList(0, Math.min(20, g.settled.size()))) {
                    JsonObject o = new JsonObject();
                    for (String k : SUMMARY) o.add(k, s.result.get(k));
                    list.add(o);
                }
                JsonObject d = new JsonObject();
                d.add("data", list);
                StubServer.reply(ex, 200, "Recent results", d, null);
                break;
            }
            default:
                StubServer.reply(ex, 404, "Not found: " + path, null, null);
        }
    }

    /** Computes the room's result from its deck / draw once, and credits the winning bets (multiplier per winning option). */
    static void settle(HttpExchange ex, Game g, Room r) {
        if (r.result != null) return;
        JsonObject d = new JsonObject();
        Map<String, BigDecimal> pay = new HashMap<>();
        String win, name, shown, img, price = "0";
        if (g.prefix.equals("AB")) {
            // Cards after the joker are dealt Andar, Bahar, Andar, ... until one has the joker's rank.
            String joker = r.deck.get(0);
            JsonArray andar = new JsonArray(), bahar = new JsonArray(), winners = new JsonArray();
            for (String c : r.deck) if (rank(c) == rank(joker) && !c.equals(joker)) winners.add(c);
            int k = 1;
            while (rank(r.deck.get(k)) != rank(joker)) (k % 2 == 1 ? andar : bahar).add(card(ex, r.deck.get(k++)));
            (k % 2 == 1 ? andar : bahar).add(card(ex, r.deck.get(k)));
            win = k % 2 == 1 ? "1" : "2";
            name = shown = k % 2 == 1 ? "Andar" : "Bahar";
            img = StubServer.img(ex, r.deck.get(k));
            pay.put(win, BigDecimal.valueOf(2));
            d.addProperty("card_img", StubServer.img(ex, joker));
            d.add("andar_options", andar);
            d.add("bahar_options", bahar);
            d.add("winner_card_options", winners);
        } else if (g.prefix.equals("DT")) {
            String dragon = r.deck.get(0), tiger = r.deck.get(1);
            int cmp = Integer.compare(rank(dragon), rank(tiger));
            win = cmp > 0 ? "1" : cmp < 0 ? "2" : "3";
            name = shown = cmp > 0 ? "Dragon" : cmp < 0 ? "Tiger" : "Tie";
            img = StubServer.img(ex, cmp < 0 ? tiger : dragon);
            pay.put(win, BigDecimal.valueOf(cmp == 0 ? 9 : 2));
            d.addProperty("dragon_card", dragon);
            d.addProperty("dragon_card_img", StubServer.img(ex, dragon));
            d.addProperty("tiger_card", tiger);
            d.addProperty("tiger_card_img", StubServer.img(ex, tiger));
        } else if (g.prefix.equals("CP")) {
            // Options: 1 Green, 2 Red, 3 Violet, 4..13 the digits 0..9; the digit is the price's last one.
            int digit = r.draw % 10;
            price = String.valueOf(r.draw);
            win = String.valueOf(digit + 4);
            shown = String.valueOf(digit);
            String colour = digit % 2 == 1 ? "Green" : "Red";
            boolean violet = digit == 0 || digit == 5;
            name = colour + (violet ? " Violet" : "");
            img = StubServer.img(ex, name.toLowerCase().replace(' ', '_'));
            pay.put(win, BigDecimal.valueOf(9));
            pay.put(digit % 2 == 1 ? "1" : "2", new BigDecimal(violet ? "1.5" : "2"));
            if (violet) pay.put("3", new BigDecimal("4.5"));
        } else {
            int tile = r.draw, option = 1;
            while (tile >= TILES[option]) tile -= TILES[option++];
            win = String.valueOf(option);
            name = shown = CARS[option];
            img = StubServer.img(ex, name.toLowerCase());
            pay.put(win, BigDecimal.valueOf(CAR_PAY[option]));
        }
        String[] summary = {r.id, r.id, StubServer.time(), win, shown, name, price, img};
        for (int i = 0; i < SUMMARY.length; i++) d.addProperty(SUMMARY[i], summary[i]);
        for (Object[] b : r.bets) {
            BigDecimal m = pay.get((String) b[1]);
            StubServer.User u = (StubServer.User) b[0];
            if (m != null) u.wltwin = u.wltwin.add(((BigDecimal) b[2]).multiply(m)).setScale(2, RoundingMode.HALF_UP);
        }
        r.result = d;
        g.settled.addFirst(r);
    }
}
