package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import server.StubServer.Refused;
import server.StubServer.Req;

/**
 * The stand-in backend's data and calls: an in-memory copy of the seed (users, posters with
 * seasons, episodes, roles and subtitle tracks, channels, actors, genres, categories, countries,
 * comments, ratings, My List, packs, slides, links) that the calls read and change. Replies are
 * the app's shapes: {code, message, values[{name, value}]} for account and write calls, Integer
 * codes for toggles and counters, plain lists and objects for browsing. Payments: nothing here
 * marks a user subscribed but a PayG order that a test itself set paid; gateway-like calls answer
 * 201 (not confirmed).
 */
public final class Store {

    static final int PAGE = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject db;
    final String host;
    /**
     * The PayG stand-in's orders: OrderKeyId -> its gateway code, "0" pending (unpaid) when made;
     * only a test's own call sets "1" (paid) or "2" (declined).
     */
    public final Map<String, String> gatewayOrders = new java.util.HashMap<>();

    Store(JsonObject seed, String host) {
        this.db = seed;
        this.host = host;
        for (String table : new String[]{"devices", "supports", "requests"}) db.add(table, new JsonArray());
        if (!db.has("uploads")) db.add("uploads", new JsonObject());
    }

    /** Answers one /api/ call; route is the path after /api/. */
    Object call(String route, Req r) {
        return switch (route) {
            case "version/check" -> checkVersion(r);
            case "user/register" -> register(r);
            case "user/login" -> login(r);
            case "user/email" -> resetRequest(r);
            case "user/code" -> checkResetCode(r);
            case "user/reset" -> resetPassword(r);
            case "user/confirm" -> confirm(r);
            case "user/password" -> changePassword(r);
            case "user/edit" -> editUser(r);
            case "device/add" -> addDevice(r);
            case "support/add" -> addSupport(r);
            case "home" -> home();
            case "links" -> wrap("response", db.get("links"));
            case "genre/all" -> db.get("genres");
            case "category/all" -> db.get("categories");
            case "country/all" -> db.get("countries");
            case "poster/by/filters" -> arr(page(filterPosters(r), r).map(this::poster));
            case "poster/by/genres" -> arr(all("posters").stream().filter(p -> shares(p, "genres", r.params.get("genres"))).limit(PAGE).map(this::poster));
            case "poster/by/id" -> poster(need("posters", r));
            case "poster/by/actor" -> arr(all("posters").stream().filter(p -> all(p, "roles").stream().anyMatch(x -> num(x, "actor") == num(r, "id"))).map(this::poster));
            case "role/by/poster" -> roles(need("posters", r));
            case "season/by/serie" -> orEmpty(need("posters", r).get("seasons"));
            case "subtitles/by/movie" -> orEmpty(need("posters", r).get("tracks"));
            case "subtitles/by/episode" -> orEmpty(episode(num(r, "id")).get("tracks"));
            case "actor/all" -> arr(page(all("actors").stream().filter(a -> matches(a, "name", r.params.get("search"))), r));
            case "channel/by/id" -> channel(need("channels", r));
            case "channel/by/filters" -> arr(page(all("channels").stream()
                    .filter(c -> num(r, "category") == 0 || has(c, "categories", num(r, "category")))
                    .filter(c -> num(r, "country") == 0 || has(c, "countries", num(r, "country"))), r).map(this::channel));
            case "channel/by/categories" -> arr(all("channels").stream().filter(c -> shares(c, "categories", r.params.get("categories"))).limit(PAGE).map(this::channel));
            case "search" -> search(r.params.get("query"));
            case "comments/by/poster" -> comments("poster", num(r, "id"));
            case "comments/by/channel" -> comments("channel", num(r, "id"));
            case "comment/poster/add" -> addComment("poster", r);
            case "comment/channel/add" -> addComment("channel", r);
            case "rate/poster/add" -> rate("poster", r);
            case "rate/channel/add" -> rate("channel", r);
            case "poster/add/share" -> count("posters", "shares", r);
            case "channel/add/share" -> count("channels", "shares", r);
            case "poster/add/view" -> count("posters", "views", r);
            case "channel/add/view" -> count("channels", "views", r);
            case "mylist/add" -> toggleMyList(r);
            case "mylist/check" -> inMyList(user(r, true), r.params.get("type"), num(r, "id")) != null ? 200 : 202;
            case "mylist" -> myList(user(r, true));
            case "pack/all" -> db.get("packs");
            case "subscription/cash" -> subscribeCash(r);
            case "subscription/stripe/intent" -> stripeIntent(r);
            case "subscription/paypal", "subscription/stripe", "subscription/google" -> declined(user(r, false) != null);
            case "order/detail" -> orderDetail(r);
            case "order/place" -> declined(find("users", num(r, "user")) != null);
            default -> throw new Refused(404, "unknown call " + route);
        };
    }

    /** Bytes of a seed file or of an uploaded picture, or null. */
    byte[] file(String name) {
        JsonObject files = db.getAsJsonObject("files"), uploads = db.getAsJsonObject("uploads");
        if (files.has(name)) return files.get(name).getAsString().getBytes(StandardCharsets.UTF_8);
        return uploads.has(name) ? uploads.get(name).getAsString().getBytes(StandardCharsets.ISO_8859_1) : null;
    }

    // --- account

    private JsonObject checkVersion(Req r) {
        JsonObject user = find("users", num(r, "user"));
        String subscribed = user != null && bool(user, "subscribed") ? "TRUE" : "FALSE";
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("settings").entrySet()) values.addAll(List.of(e.getKey(), e.getValue().getAsString()));
        values.addAll(List.of("NEW_SUBSCRIBE_ENABLED", subscribed, "SUBSCRIBED", subscribed));
        String[] pairs = values.toArray(new String[0]);
        return num(r, "code") < db.get("minVersion").getAsInt() ? reply(202, str(db, "updateMessage"), pairs) : reply(200, "ok", pairs);
    }

    /**
     * "email" accounts are created once per email; other types (google, phone) sign in to the
     * account they name and create it the first time.
     */
    private JsonObject register(Req r) {
        String type = r.params.getOrDefault("type", "email"), username = r.params.getOrDefault("username", "").trim();
        if (username.isEmpty() || r.params.getOrDefault("password", "").isEmpty()) return reply(500, "Username and password are needed");
        JsonObject same = all("users").stream().filter(u -> username.equalsIgnoreCase(str(u, "username")) || username.equalsIgnoreCase(str(u, "email"))).findFirst().orElse(null);
        if (same != null && (type.equals("email") || !type.equals(str(same, "type")))) return reply(500, "This email address is already used");
        if (same != null) return hash(str(same, "salt"), r.params.get("password")).equals(str(same, "password")) ? signedIn(same) : reply(500, "Wrong password");
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("users"));
        user.addProperty("name", r.params.getOrDefault("name", "null"));
        user.addProperty("username", username);
        user.addProperty("email", type.equals("email") ? username : "");
        user.addProperty("type", type);
        user.addProperty("image", r.params.getOrDefault("image", ""));
        user.addProperty("enabled", true);
        user.addProperty("subscribed", false);
        setPassword(user, r.params.get("password"));
        db.getAsJsonArray("users").add(user);
        return reply(200, "Your account has been created", userValues(user));
    }

    private JsonObject login(Req r) {
        String name = r.params.getOrDefault("username", "");
        JsonObject user = all("users").stream().filter(u -> name.equalsIgnoreCase(str(u, "email")) || name.equalsIgnoreCase(str(u, "username"))).findFirst().orElse(null);
        if (user == null || !hash(str(user, "salt"), r.params.getOrDefault("password", "")).equals(str(user, "password"))) return reply(500, "Wrong email or password");
        return signedIn(user);
    }

    /** Keeps a reset code on the account; the stand-in "mails" it to the server's console. */
    private JsonObject resetRequest(Req r) {
        JsonObject user = all("users").stream().filter(u -> str(u, "email").equalsIgnoreCase(r.params.getOrDefault("email", "-"))).findFirst().orElse(null);
        if (user == null) return reply(500, "No account uses this email address");
        user.addProperty("resetCode", new BigInteger(40, RANDOM).toString(36).toUpperCase());
        System.out.println("[mail to " + str(user, "email") + "] your reset code is " + str(user, "resetCode"));
        return reply(200, "A reset code has been sent to your email address");
    }

    private JsonObject byResetCode(Req r) {
        String code = r.params.getOrDefault("code", "").trim();
        return code.isEmpty() ? null : all("users").stream().filter(u -> code.equalsIgnoreCase(str(u, "resetCode"))).findFirst().orElse(null);
    }

    private JsonObject checkResetCode(Req r) {
        JsonObject user = byResetCode(r);
        return user == null ? reply(500, "This code is not valid") : reply(200, "The code is valid", "id", str(user, "id"), "token", str(user, "token"));
    }

    private JsonObject resetPassword(Req r) {
        JsonObject user = byResetCode(r);
        if (user == null) return reply(500, "This code is not valid");
        if (r.params.getOrDefault("password", "").length() < 6) return reply(500, "The password is too short");
        setPassword(user, r.params.get("password"));
        user.remove("resetCode");
        return reply(200, "Your password has been changed", userValues(user));
    }

    /** After a sign-in: stores the device's push token and, when given, the name. */
    private JsonObject confirm(Req r) {
        JsonObject user = user(r, false);
        if (user == null) return reply(500, "Operation has been cancelled");
        String name = r.params.getOrDefault("name", "").trim();
        if (!name.isEmpty() && !name.equals("null")) user.addProperty("name", name);
        user.addProperty("fcm", r.params.getOrDefault("fcm", ""));
        return reply(200, "Welcome " + str(user, "name"), "name", str(user, "name"));
    }

    private JsonObject changePassword(Req r) {
        JsonObject user = find("users", num(r, "user"));
        if (user == null || !hash(str(user, "salt"), r.params.getOrDefault("old", "")).equals(str(user, "password"))) return reply(500, "The old password is wrong");
        if (r.params.getOrDefault("new", "").length() < 6) return reply(500, "The new password is too short");
        setPassword(user, r.params.get("new"));
        return reply(200, "Your password has been changed", "salt", str(user, "salt"), "token", str(user, "token"));
    }

    private JsonObject editUser(Req r) {
        JsonObject user = user(r, false);
        if (user == null) return reply(500, "Operation has been cancelled");
        String name = r.params.getOrDefault("name", "").trim();
        if (name.length() < 3) return reply(500, "The name is too short");
        user.addProperty("name", name);
        String picture = upload(r, "user-" + str(user, "id"));
        if (picture != null) user.addProperty("image", picture);
        return reply(200, "Your infos have been updated", "name", name, "url", str(user, "image"));
    }

    private JsonObject addDevice(Req r) {
        String device = r.params.getOrDefault("device", "");
        if (device.isEmpty()) return reply(500, "No device id");
        JsonArray devices = db.getAsJsonArray("devices");
        for (JsonElement d : devices) if (d.getAsString().equals(device)) return reply(200, "This device is already registered");
        devices.add(device);
        return reply(200, "This device has been registered");
    }

    private int addSupport(Req r) {
        if (r.params.getOrDefault("message", "").isBlank()) throw new Refused(400, "empty message");
        JsonObject message = new JsonObject();
        for (String k : new String[]{"email", "name", "message"}) message.addProperty(k, r.params.get(k));
        db.getAsJsonArray("supports").add(message);
        return 200;
    }

    // --- browsing

    private JsonObject home() {
        JsonObject home = new JsonObject();
        JsonArray slides = new JsonArray();
        for (JsonObject s : all("slides")) {
            JsonObject slide = s.deepCopy();
            if (s.has("poster")) slide.add("poster", poster(find("posters", num(s, "poster"))));
            if (s.has("channel")) slide.add("channel", channel(find("channels", num(s, "channel"))));
            slides.add(slide);
        }
        home.add("slides", slides);
        home.add("channels", arr(all("channels").stream().limit(PAGE).map(this::channel)));
        home.add("actors", db.get("actors"));
        JsonArray genres = new JsonArray();
        for (JsonObject g : all("genres")) {
            JsonArray posters = arr(all("posters").stream().filter(p -> has(p, "genres", num(g, "id"))).limit(PAGE).map(this::poster));
            if (posters.size() == 0) continue;
            JsonObject genre = g.deepCopy();
            genre.add("posters", posters);
            genres.add(genre);
        }
        home.add("genres", genres);
        return home;
    }

    /** type movie / serie / any, genre 0 = all, order created (newest), rating, views, title, year or imdb. */
    private Stream<JsonObject> filterPosters(Req r) {
        String type = r.params.getOrDefault("type", "");
        Comparator<JsonObject> order = switch (r.params.getOrDefault("order", "created")) {
            case "rating" -> Comparator.comparingDouble(p -> -average("poster", num(p, "id")));
            case "views" -> Comparator.comparingInt(p -> -num(p, "views"));
            case "title" -> Comparator.comparing(p -> str(p, "title"));
            case "year" -> Comparator.comparingInt(p -> -num(p, "year"));
            case "imdb" -> Comparator.comparingDouble(p -> -Double.parseDouble(str(p, "imdb")));
            default -> Comparator.comparingInt(p -> -num(p, "id"));
        };
        return all("posters").stream().filter(p -> type.isEmpty() || type.equals(str(p, "type")))
                .filter(p -> num(r, "genre") == 0 || has(p, "genres", num(r, "genre"))).sorted(order);
    }

    private JsonArray roles(JsonObject poster) {
        JsonArray cast = new JsonArray();
        for (JsonObject role : all(poster, "roles")) {
            JsonObject actor = find("actors", num(role, "actor")).deepCopy();
            actor.addProperty("role", str(role, "role"));
            cast.add(actor);
        }
        return cast;
    }

    private JsonObject episode(int id) {
        for (JsonObject p : all("posters"))
            for (JsonObject s : all(p, "seasons"))
                for (JsonObject e : all(s, "episodes")) if (num(e, "id") == id) return e;
        throw new Refused(404, "no such episode");
    }

    private JsonObject search(String query) {
        JsonObject found = new JsonObject();
        if (query == null || query.isBlank()) query = "-";
        String q = query;
        found.add("posters", arr(all("posters").stream().filter(p -> matches(p, "title", q)).map(this::poster)));
        found.add("channels", arr(all("channels").stream().filter(c -> matches(c, "title", q)).map(this::channel)));
        return found;
    }

    /** A poster as the app reads it: genres as objects, the average rating, no nested seasons. */
    private JsonObject poster(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("genres", expand("genres", p.getAsJsonArray("genres")));
        o.addProperty("rating", average("poster", num(p, "id")));
        for (String k : new String[]{"seasons", "tracks", "roles"}) o.remove(k);
        return o;
    }

    private JsonObject channel(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.add("categories", expand("categories", c.getAsJsonArray("categories")));
        o.add("countries", expand("countries", c.getAsJsonArray("countries")));
        o.addProperty("rating", average("channel", num(c, "id")));
        return o;
    }

    // --- comments, ratings, counters, My List

    private JsonArray comments(String kind, int item) {
        JsonArray list = new JsonArray();
        for (JsonObject c : all("comments")) {
            if (!kind.equals(str(c, "kind")) || num(c, "item") != item || !bool(c, "enabled")) continue;
            JsonObject user = find("users", num(c, "user")), o = new JsonObject();
            o.addProperty("id", num(c, "id"));
            o.addProperty("user", user == null ? "" : str(user, "name"));
            o.addProperty("image", user == null ? "" : str(user, "image"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("created", str(c, "created"));
            o.addProperty("enabled", true);
            list.add(o);
        }
        return list;
    }

    private JsonObject addComment(String kind, Req r) {
        JsonObject user = user(r, false), item = find(kind + "s", num(r, "id"));
        if (user == null) return reply(500, "Operation has been cancelled");
        if (item == null || !bool(item, "comment")) return reply(500, "Comments are closed here");
        if (decoded(r.params.getOrDefault("comment", "")).isBlank()) return reply(500, "The comment is empty");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("comments"));
        c.addProperty("kind", kind);
        c.addProperty("item", num(item, "id"));
        c.addProperty("user", num(user, "id"));
        c.addProperty("content", r.params.get("comment"));
        c.addProperty("created", LocalDate.now().toString());
        c.addProperty("enabled", true);
        db.getAsJsonArray("comments").add(c);
        return reply(200, "Your comment has been added", "id", str(c, "id"), "content", str(c, "content"), "user", str(user, "name"), "image", str(user, "image"));
    }

    /** The app sends comments in Base64; text that is no Base64 is taken as it is. */
    private static String decoded(String comment) {
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(comment), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return comment;
        }
    }

    /** One rating per user and item (a new one replaces it); answers the average as "rate". */
    private JsonObject rate(String kind, Req r) {
        JsonObject user = user(r, false);
        if (user == null) return reply(500, "Operation has been cancelled");
        if (find(kind + "s", num(r, "id")) == null) return reply(500, "Nothing to rate");
        double value = Double.parseDouble(r.params.getOrDefault("value", "0"));
        if (value < 0 || value > 5) return reply(500, "A rating is 0 to 5");
        JsonObject rating = all("ratings").stream().filter(x -> str(x, "kind").equals(kind) && num(x, "item") == num(r, "id") && num(x, "user") == num(user, "id")).findFirst().orElse(null);
        if (rating == null) {
            rating = new JsonObject();
            rating.addProperty("user", num(user, "id"));
            rating.addProperty("kind", kind);
            rating.addProperty("item", num(r, "id"));
            db.getAsJsonArray("ratings").add(rating);
        }
        rating.addProperty("value", value);
        return reply(200, "Your rating has been saved", "rate", String.valueOf(average(kind, num(r, "id"))));
    }

    private double average(String kind, int item) {
        double avg = all("ratings").stream().filter(x -> str(x, "kind").equals(kind) && num(x, "item") == item)
                .mapToDouble(x -> x.get("value").getAsDouble()).average().orElse(0);
        return Math.round(avg * 10) / 10.0;
    }

    private int count(String table, String field, Req r) {
        JsonObject item = need(table, r);
        item.addProperty(field, num(item, field) + 1);
        return 200;
    }

    private JsonObject inMyList(JsonObject user, String kind, int item) {
        return all("mylist").stream().filter(x -> num(x, "user") == num(user, "id") && str(x, "kind").equals(kind) && num(x, "item") == item).findFirst().orElse(null);
    }

    /** 200 when added, 202 when removed. */
    private int toggleMyList(Req r) {
        JsonObject user = user(r, true);
        String kind = r.params.getOrDefault("type", "poster");
        JsonObject entry = inMyList(user, kind, num(r, "id"));
        if (entry != null) {
            db.getAsJsonArray("mylist").remove(entry);
            return 202;
        }
        if (find(kind + "s", num(r, "id")) == null) throw new Refused(404, "no such " + kind);
        entry = new JsonObject();
        entry.addProperty("user", num(user, "id"));
        entry.addProperty("kind", kind);
        entry.addProperty("item", num(r, "id"));
        db.getAsJsonArray("mylist").add(entry);
        return 200;
    }

    private JsonObject myList(JsonObject user) {
        JsonObject list = new JsonObject();
        list.add("posters", arr(all("posters").stream().filter(p -> inMyList(user, "poster", num(p, "id")) != null).map(this::poster)));
        list.add("channels", arr(all("channels").stream().filter(c -> inMyList(user, "channel", num(c, "id")) != null).map(this::channel)));
        return list;
    }

    // --- payments

    /** Keeps a cash payment's proof for review by hand; it activates nothing. */
    private JsonObject subscribeCash(Req r) {
        JsonObject user = user(r, false);
        if (user == null) return reply(500, "Operation has been cancelled");
        if (find("packs", num(r, "pack")) == null) return reply(500, "Choose a plan first");
        String proof = upload(r, "proof-" + str(user, "id"));
        if (proof == null) return reply(500, "Please upload the payment screenshot");
        JsonObject request = new JsonObject();
        request.addProperty("user", num(user, "id"));
        request.addProperty("pack", num(r, "pack"));
        request.addProperty("transaction", r.params.get("transaction"));
        request.addProperty("infos", r.params.get("infos"));
        request.addProperty("proof", proof);
        request.addProperty("state", "pending");
        db.getAsJsonArray("requests").add(request);
        return reply(200, "Your request has been received: it will be checked by hand");
    }

    /** No gateway confirms a payment to this server, so none activates a plan. */
    private JsonObject declined(boolean knownUser) {
        if (!knownUser) return reply(500, "Operation has been cancelled");
        return reply(201, "The payment was not confirmed: your subscription is not active");
    }

    /** Opens a card payment of the plan: the client secret of a new intent, not paid. */
    private JsonObject stripeIntent(Req r) {
        if (user(r, false) == null) return reply(500, "Operation has been cancelled");
        if (find("packs", num(r, "pack")) == null) return reply(500, "Choose a plan first");
        return reply(200, "Card payment opened", "client_secret", "pi_" + Long.toHexString(RANDOM.nextLong()) + "_secret");
    }

    /** Activates the plan of a gateway order that the gateway holds paid; any other is declined. */
    private JsonObject orderDetail(Req r) {
        JsonObject user = find("users", num(r, "user"));
        if (user == null || find("packs", num(r, "plan")) == null) return reply(500, "Operation has been cancelled");
        if (!"1".equals(gatewayOrders.remove(r.params.get("order")))) return declined(true);
        user.addProperty("subscribed", true);
        return reply(200, "Your subscription is active");
    }

    // --- helpers

    private static JsonObject reply(int code, String message, String... pairs) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonArray values = new JsonArray();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonObject pair = new JsonObject();
            pair.addProperty("name", pairs[i]);
            pair.addProperty("value", pairs[i + 1]);
            values.add(pair);
        }
        o.add("values", values);
        return o;
    }

    private JsonObject signedIn(JsonObject u) {
        return reply(200, bool(u, "enabled") ? "Welcome " + str(u, "name") : "This account has been disabled", userValues(u));
    }

    /** What log-in and register answer; a disabled account gets no token. */
    private String[] userValues(JsonObject u) {
        if (!bool(u, "enabled")) return new String[]{"id", str(u, "id"), "name", str(u, "name"), "enabled", "false"};
        return new String[]{"id", str(u, "id"), "name", str(u, "name"), "username", str(u, "username"), "type", str(u, "type"),
                "salt", str(u, "salt"), "token", str(u, "token"), "url", str(u, "image"), "image", str(u, "image"),
                "enabled", "true", "subscribed", bool(u, "subscribed") ? "TRUE" : "FALSE"};
    }

    /** New salt, password hash and token (older tokens stop working). */
    private static void setPassword(JsonObject user, String password) {
        user.addProperty("salt", new BigInteger(32, RANDOM).toString(16));
        user.addProperty("password", hash(str(user, "salt"), password));
        user.addProperty("token", new BigInteger(128, RANDOM).toString(36));
    }

    static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user named by "user" whose token is "key"; null, or HTTP 403 when strict, otherwise. */
    private JsonObject user(Req r, boolean strict) {
        JsonObject user = find("users", num(r, "user"));
        boolean ok = user != null && bool(user, "enabled") && str(user, "token").equals(r.params.get("key"));
        if (!ok && strict) throw new Refused(403, "not signed in");
        return ok ? user : null;
    }

    /** Stores the request's "uploaded_file" and answers its URL, or null without one. */
    private String upload(Req r, String prefix) {
        byte[] bytes = r.files.get("uploaded_file");
        if (bytes == null || bytes.length == 0) return null;
        String name = prefix + "-" + System.nanoTime() + "-" + r.fileNames.get("uploaded_file").replaceAll("[^A-Za-z0-9.]", "");
        db.getAsJsonObject("uploads").addProperty(name, new String(bytes, StandardCharsets.ISO_8859_1));
        return host + "/uploads/" + name;
    }

    /** The request's page (0-based) of the list. */
    private static Stream<JsonObject> page(Stream<JsonObject> items, Req r) {
        return items.skip((long) Math.max(0, num(r, "page")) * PAGE).limit(PAGE);
    }

    private static JsonArray arr(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private JsonArray expand(String table, JsonArray ids) {
        JsonArray a = new JsonArray();
        if (ids != null) for (JsonElement id : ids) if (find(table, id.getAsInt()) != null) a.add(find(table, id.getAsInt()));
        return a;
    }

    private List<JsonObject> all(String table) {
        return all(db, table);
    }

    private static List<JsonObject> all(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject find(String table, int id) {
        return all(table).stream().filter(o -> num(o, "id") == id).findFirst().orElse(null);
    }

    /** The row named by the request's "id", or HTTP 404. */
    private JsonObject need(String table, Req r) {
        JsonObject o = find(table, num(r, "id"));
        if (o == null) throw new Refused(404, "no such item in " + table);
        return o;
    }

    private int nextId(String table) {
        return all(table).stream().mapToInt(o -> num(o, "id")).max().orElse(0) + 1;
    }

    private static JsonElement orEmpty(JsonElement e) {
        return e == null ? new JsonArray() : e;
    }

    private static boolean has(JsonObject o, String key, int id) {
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsInt() == id) return true;
        return false;
    }

    /** True when the row's id list shares an id with the comma-separated ids. */
    private static boolean shares(JsonObject o, String key, String ids) {
        return ids != null && Arrays.stream(ids.split(",")).map(String::trim).filter(s -> s.matches("\\d+")).anyMatch(s -> has(o, key, Integer.parseInt(s)));
    }

    /** True when search is empty / "null" or the field holds it, ignoring case. */
    private static boolean matches(JsonObject o, String key, String search) {
        Predicate<String> none = s -> s == null || s.isBlank() || s.equals("null");
        return none.test(search) || str(o, key).toLowerCase().contains(search.trim().toLowerCase());
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static int num(Req r, String key) {
        try {
            return Integer.parseInt(r.params.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
