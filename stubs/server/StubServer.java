// Stand-in for the app's server, which is not available here. It answers every call of the app's
// Retrofit interface (Networks.ApiUtil.ApiService) from the JSON data file beside it and keeps what
// the app sends (orders, blood requests, reviews, ad work, migrations, customers) in memory, so
// later replies show it. It serves no images.
// Run: java -cp gson-2.10.1.jar stubs/server/StubServer.java [port] [data file]
//      (defaults: port 8080 on 127.0.0.1, data file stubs/server/data.json)

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    static final List<String> MONTHS = List.of("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec");
    static final List<String> BLOOD_GROUPS = List.of("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-");
    static final Map<String, Function<Map<String, String>, JsonObject>> CALLS = new HashMap<>();
    static JsonObject db;

    /** Thrown by a call to answer with error 1 and this text as error_report. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        db = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        memberCalls();
        shopCalls();
        // No executor: one thread answers the calls one after another, so the data needs no locks.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ with " + file);
    }

    static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), p);
        form(new String(exchange.getRequestBody().readAllBytes(), UTF_8), p);
        String name = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        if (name.equals("feed")) {
            System.out.println(exchange.getRequestMethod() + " /feed -> " + rows(db, "news").size() + " news items");
            send(exchange, 200, "application/rss+xml; charset=utf-8", feed(exchange.getRequestHeaders().getFirst("Host")));
            return;
        }
        Function<Map<String, String>, JsonObject> call = CALLS.get(name);
        int status = 200;
        JsonObject reply;
        if (call == null) {
            status = 404;
            reply = refused("No such call: " + name);
        } else {
            p.put("_host", exchange.getRequestHeaders().getFirst("Host"));
            try {
                reply = call.apply(p);
            } catch (Refused e) {
                reply = refused(e.getMessage());
            }
        }
        p.remove("_host");
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + p + " -> error " + reply.get("error")
                + (reply.get("error").getAsInt() == 0 ? "" : " (" + reply.get("error_report").getAsString() + ")"));
        send(exchange, status, "application/json; charset=utf-8", reply.toString());
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The server's one reply that is not JSON: the data file's news list as an RSS 2.0 document. */
    static String feed(String host) {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
                .append(xml(s(db.getAsJsonObject("company"), "company_name"))).append(" News</title><link>http://").append(xml(host))
                .append("/</link><description>News</description>");
        for (JsonObject item : rows(db, "news")) {
            rss.append("\n<item>");
            for (String key : List.of("title", "link", "description")) {
                rss.append('<').append(key).append('>').append(xml(s(item, key))).append("</").append(key).append('>');
            }
            rss.append("</item>");
        }
        return rss.append("\n</channel></rss>\n").toString();
    }

    static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Adds the pairs of a form-encoded body or query string to p. */
    static void form(String encoded, Map<String, String> p) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    // ---- the member area ----

    static void memberCalls() {
        CALLS.put("login", p -> {
            JsonObject u = first("users", x -> s(x, "user_name").equals(need(p, "user_name")));
            if (u == null || !s(u, "user_pass").equals(p.get("user_pass"))) throw new Refused("Wrong user name or password");
            return copy(ok("Welcome " + s(u, "full_name")), u, "userid", "user_name", "user_category", "category_type", "full_name", "phone", "account_type");
        });
        CALLS.put("getBalances", p -> {
            JsonObject u = user(p.get("userid"));
            JsonObject r = copy(ok(""), u, "balance", "balance_list");
            r.addProperty("name", s(u, "full_name"));
            return r;
        });
        CALLS.put("getMaintenanceStatus", p -> {
            JsonObject u = user(p.get("userid"));
            JsonObject r = ok("");
            r.addProperty("server_status", s(db, "server_status"));
            r.addProperty("user_block", s(u, "block"));
            return r;
        });
        CALLS.put("getSpecialNotice", p -> {
            user(p.get("userid"));
            // A notice goes to the users it names.
            if (!db.has("notice") || !db.getAsJsonObject("notice").getAsJsonArray("to").contains(new JsonPrimitive(p.get("userid"))))
                throw new Refused("No special notice");
            return copy(ok(""), db.getAsJsonObject("notice"), "notice_title", "notice_detail", "notice_date", "notice_type", "notice_image");
        });
        CALLS.put("submitBloodRequest", p -> {
            JsonObject u = member(p);
            String group = need(p, "blood_group");
            if (!BLOOD_GROUPS.contains(group)) throw new Refused("Unknown blood group: " + group);
            JsonObject request = copy(new JsonObject(), u, "phone", "user_category");
            request.addProperty("name", s(u, "full_name"));
            request.addProperty("blood_group", group);
            request.addProperty("date", LocalDate.now().toString());
            db.getAsJsonArray("blood_requests").add(request);
            return ok("Your request for " + group + " blood has been sent");
        });
        CALLS.put("bloodRequestList", p -> {
            JsonObject u = member(p);
            return list("blood_list", all("blood_requests", x -> s(x, "user_category").equals(s(u, "user_category"))), null,
                    "name", "blood_group", "phone", "date");
        });
        CALLS.put("submitProductReview", p -> {
            user(p.get("userid"));
            JsonObject product = product(p.get("product_id"));
            product.addProperty("product_review", String.valueOf(Integer.parseInt(s(product, "product_review")) + 1));
            return copy(ok("Review recorded"), product, "product_review");
        });
        CALLS.put("getIncentiveList", p -> incentives(p, "incentives"));
        CALLS.put("getSpecialIncentiveList", p -> incentives(p, "special_incentives"));
        CALLS.put("getbtnPaymentMethod", p -> list("payments", rows(user(p.get("userid")), "payments"), null, "id", "method"));
        CALLS.put("submitAd", p -> {
            JsonObject u = user(p.get("userid"));
            JsonObject ad = first("ads", x -> s(x, "id").equals(p.get("work_id")));
            if (ad == null) throw new Refused("Unknown work: " + p.get("work_id"));
            if (doneAds(u).contains(s(ad, "id"))) throw new Refused("This work is already done");
            u.getAsJsonArray("done_ads").add(s(ad, "id"));
            u.addProperty("balance", u.get("balance").getAsDouble() + Double.parseDouble(s(ad, "bonus")));
            return ok("Work done: " + s(ad, "bonus") + " added to your balance");
        });
        CALLS.put("getAdList", p -> {
            List<String> done = doneAds(user(p.get("userid")));
            return list("list", all("ads", x -> !done.contains(s(x, "id"))), null, "id", "title", "bonus", "url");
        });
        CALLS.put("submitMigration", p -> {
            JsonObject u = user(p.get("userid"));
            if (u.has("migration")) throw new Refused("Your migration request of " + s(u, "migration") + " is still pending");
            u.addProperty("migration", LocalDate.now().toString());
            return ok("Your migration request has been received");
        });
        CALLS.put("getRankGalleryList", p -> {
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonElement rank : db.getAsJsonArray("ranks")) {
                JsonObject r = new JsonObject();
                r.addProperty("rank", rank.getAsString());
                r.addProperty("total", String.valueOf(all("users", x -> s(x, "rank").equals(rank.getAsString())).size()));
                ranks.add(r);
            }
            return list("rank_info", ranks, null);
        });
        CALLS.put("getRankDetails", p -> {
            String rank = need(p, "rank");
            if (!db.getAsJsonArray("ranks").contains(new JsonPrimitive(rank))) throw new Refused("Unknown rank: " + rank);
            return page("gen_info", people(all("users", x -> s(x, "rank").equals(rank))), p.get("limit"), "image", "name", "user");
        });
        CALLS.put("getTreesData", p -> {
            JsonObject u = inTeam(p.get("userid"), p.get("view_id"));
            JsonObject r = copy(new JsonObject(), u, "join", "rank", "status");
            r.addProperty("user", s(u, "user_name"));
            r.addProperty("name", s(u, "full_name"));
            JsonObject sponsor = first("users", x -> s(x, "userid").equals(s(u, "refer")));
            r.addProperty("refer", sponsor == null ? "" : s(sponsor, "user_name"));
            r.addProperty("A_Team_Member", String.valueOf(team(s(u, "userid")).size()));
            return list("tree_info", List.of(r), null);
        });
        CALLS.put("getSalesReport", p -> {
            JsonObject u = inTeam(p.get("userid"), p.get("view_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject child : all("users", x -> s(x, "refer").equals(s(u, "userid")))) {
                int sales = 0;
                for (JsonObject voucher : rows(child, "purchases")) sales += amount(voucher);
                JsonObject r = people(List.of(child)).get(0);
                r.addProperty("sales", String.valueOf(sales));
                rows.add(r);
            }
            return list("tree", rows, null, "id", "user", "name", "sales");
        });
        CALLS.put("getPurchaseList", p -> {
            JsonObject u = user(p.get("user_id"));
            String month = p.get("month"), year = p.get("year");
            if (month != null && !MONTHS.contains(month)) throw new Refused("Unknown month: " + month);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject voucher : rows(u, "purchases")) {
                LocalDate date = LocalDate.parse(s(voucher, "date"));
                if (month != null && !month.equals(MONTHS.get(date.getMonthValue() - 1))) continue;
                if (year != null && !year.equals(String.valueOf(date.getYear()))) continue;
                JsonObject r = copy(new JsonObject(), voucher, "voucher", "date");
                r.addProperty("amount", String.valueOf(amount(voucher)));
                rows.add(r);
            }
            return page("report", rows, p.get("limit"));
        });
        CALLS.put("getPurchaseDetails", p -> {
            JsonObject u = user(p.get("userid"));
            for (JsonObject voucher : rows(u, "purchases")) {
                if (s(voucher, "voucher").equals(p.get("voucher"))) return list("list", rows(voucher, "items"), null, "product", "qty", "amount");
            }
            throw new Refused("No voucher " + p.get("voucher") + " for this user");
        });
        CALLS.put("getRepurchaseCommisionList", p -> {
            JsonObject u = member(p);
            if (!s(u, "user_pass").equals(p.get("user_pass"))) throw new Refused("Wrong password");
            return page("report", rows(u, "repurchase"), p.get("limit"), "name", "amount", "date");
        });
        CALLS.put("getProfileInfo", p -> {
            JsonObject u = user(p.get("userid"));
            JsonObject r = copy(copy(ok(""), db.getAsJsonObject("company")), u, "image");
            String[][] profile = {{"1", "User", "user_name"}, {"2", "Name", "full_name"}, {"3", "Mobile", "phone"},
                    {"4", "Account Type", "account_type"}, {"5", "Rank", "rank"}, {"6", "Join", "join"}};
            JsonArray rows = new JsonArray();
            for (String[] row : profile) {
                JsonObject o = new JsonObject();
                o.addProperty("SL", row[0]);
                o.addProperty("Title", row[1]);
                o.addProperty("Details", s(u, row[2]));
                rows.add(o);
            }
            r.add("profiles", rows);
            return r;
        });
        CALLS.put("searchUser", p -> {
            user(p.get("userid"));
            String field = Map.of("ID", "userid", "User", "user_name", "Name", "full_name", "Mobile", "phone").get(need(p, "category"));
            if (field == null) throw new Refused("Unknown search field: " + p.get("category"));
            String query = need(p, "query").toLowerCase();
            return list("list", people(all("users", x -> s(x, field).toLowerCase().contains(query))), null);
        });
        CALLS.put("searchAgent", p -> {
            String query = p.getOrDefault("query", "").toLowerCase();
            return list("list", all("agents", x -> (s(x, "name") + " " + s(x, "place")).toLowerCase().contains(query)), null);
        });
        CALLS.put("getAcceptedWithdrawList", p -> list("list", rows(user(p.get("userid")), "accepted_cashouts"), p.get("limit")));
    }

    // ---- the shop ----

    static void shopCalls() {
        CALLS.put("getSlideList", p -> list("list", all("slides", x -> true), null));
        CALLS.put("getHomeProducts", p -> list("list", all("products", x -> true), null, "id", "title", "price", "image"));
        CALLS.put("getHomeCategories", p -> list("list", all("categories", x -> true), null, "category", "image"));
        CALLS.put("getHomeCategoryProducts", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject category : all("categories", x -> true)) {
                JsonArray products = new JsonArray();
                for (JsonObject x : all("products", x -> s(x, "category").equals(s(category, "category")))) {
                    JsonObject o = new JsonObject();
                    for (String[] k : new String[][]{{"ID", "id"}, {"Name", "title"}, {"Price", "price"}, {"RegularPrice", "regular_price"}, {"Image", "image"}}) {
                        o.addProperty(k[0], s(x, k[1]));
                    }
                    products.add(o);
                }
                JsonObject row = new JsonObject();
                row.addProperty("SL", String.valueOf(rows.size() + 1));
                row.addProperty("Category", s(category, "category"));
                row.add("Product", products);
                rows.add(row);
            }
            return list("list", rows, null);
        });
        CALLS.put("getCategoryProducts", p -> {
            String category = need(p, "category");
            if (first("categories", x -> s(x, "category").equals(category)) == null) throw new Refused("Unknown category: " + category);
            return list("list", all("products", x -> s(x, "category").equals(category)), null, "id", "title", "price", "regular_price", "image");
        });
        CALLS.put("searchProduct", p -> {
            String search = need(p, "search").toLowerCase();
            return list("list", all("products", x -> s(x, "title").toLowerCase().contains(search)), null, "id", "title", "price", "image");
        });
        CALLS.put("getProductDetails", p -> copy(ok(""), product(p.get("product_id")),
                "title", "price", "image", "stock", "point", "product_review", "details"));
        CALLS.put("getSpecialOffers", p -> {
            JsonObject r = list("list", all("products", x -> s(x, "special").equals("true")), null, "id", "title", "price", "image");
            r.addProperty("sub_type_id", s(db, "special_offer_sub_type"));
            return r;
        });
        CALLS.put("getPaymentMethods", p -> list("list", all("shop_payments", x -> true), null, "method", "acc"));
        CALLS.put("submitCustomerInfo", p -> {
            JsonObject customer = new JsonObject();
            for (String k : new String[]{"full_name", "address", "district_id", "thana_id", "post_code", "phone", "email"}) {
                customer.addProperty(k, need(p, k));
            }
            customer.addProperty("userid", "C" + (db.getAsJsonArray("customers").size() + 1));
            customer.add("purchases", new JsonArray());
            db.getAsJsonArray("customers").add(customer);
            return copy(ok("Customer information saved"), customer, "userid");
        });
        CALLS.put("submitOrder", p -> {
            String id = need(p, "userid");
            JsonObject buyer = first("users", x -> s(x, "userid").equals(id));
            if (buyer == null) buyer = first("customers", x -> s(x, "userid").equals(id));
            if (buyer == null) throw new Refused("Unknown user: " + id);
            JsonObject product = product(p.get("product_id"));
            int quantity = Integer.parseInt(need(p, "quantity"));
            int stock = product.get("stock").getAsInt();
            if (quantity < 1 || quantity > stock) throw new Refused(s(product, "title") + ": only " + stock + " in stock");
            String voucherId = need(p, "unique_id");
            JsonObject voucher = null;
            for (JsonObject v : rows(buyer, "purchases")) if (s(v, "voucher").equals(voucherId)) voucher = v;
            if (voucher == null) {
                voucher = new JsonObject();
                voucher.addProperty("voucher", voucherId);
                voucher.addProperty("date", LocalDate.now().toString());
                voucher.add("items", new JsonArray());
                buyer.getAsJsonArray("purchases").add(voucher);
            }
            JsonObject item = new JsonObject();
            item.addProperty("product", s(product, "title"));
            item.addProperty("qty", String.valueOf(quantity));
            item.addProperty("amount", String.valueOf(quantity * Integer.parseInt(s(product, "price"))));
            for (String k : new String[]{"payment_method", "trans_id", "agent_id", "device_id"}) item.addProperty(k, p.getOrDefault(k, ""));
            voucher.getAsJsonArray("items").add(item);
            product.addProperty("stock", stock - quantity);
            return ok("Order " + voucherId + " placed at " + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        });
    }

    // ---- helpers ----

    static JsonObject ok(String report) {
        JsonObject r = new JsonObject();
        r.addProperty("error", 0);
        r.addProperty("error_report", report);
        return r;
    }

    static JsonObject refused(String report) {
        JsonObject r = ok(report);
        r.addProperty("error", 1);
        return r;
    }

    /** Copies the given keys of from (all of them when none are given) into to; returns to. */
    static JsonObject copy(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys.length == 0 ? from.keySet().toArray(new String[0]) : keys) {
            if (from.has(k)) to.add(k, from.get(k).deepCopy());
        }
        return to;
    }

    /** An ok reply whose array `key` holds the page `limit` ("offset,count", null = all) of rows, cut to keys. */
    static JsonObject list(String key, List<JsonObject> rows, String limit, String... keys) {
        int from = 0, count = rows.size();
        if (limit != null) {
            String[] parts = limit.split(",");
            try {
                from = Integer.parseInt(parts[0].trim());
                count = Integer.parseInt(parts[1].trim());
            } catch (RuntimeException e) {
                throw new Refused("Bad limit: " + limit);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + count; i++) page.add(copy(new JsonObject(), rows.get(i), keys));
        JsonObject r = ok("");
        r.add(key, page);
        return r;
    }

    /** Like list, but a page with no rows is refused: the app's pagers take an error as the end of the list. */
    static JsonObject page(String key, List<JsonObject> rows, String limit, String... keys) {
        JsonObject r = list(key, rows, limit, keys);
        if (r.getAsJsonArray(key).isEmpty()) throw new Refused("No more rows");
        return r;
    }

    static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) throw new Refused("Missing " + key);
        return v;
    }

    static List<JsonObject> rows(JsonObject o, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) rows.add(e.getAsJsonObject());
        return rows;
    }

    static List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = rows(db, table);
        rows.removeIf(test.negate());
        return rows;
    }

    static JsonObject first(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = all(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JsonObject user(String id) {
        JsonObject u = first("users", x -> s(x, "userid").equals(id));
        if (u == null) throw new Refused("Unknown user: " + id);
        return u;
    }

    /** The user named by the fields user_name and user_category. */
    static JsonObject member(Map<String, String> p) {
        JsonObject u = first("users", x -> s(x, "user_name").equals(p.get("user_name")) && s(x, "user_category").equals(p.get("user_category")));
        if (u == null) throw new Refused("Unknown user: " + p.get("user_name"));
        return u;
    }

    static JsonObject product(String id) {
        JsonObject product = first("products", x -> s(x, "id").equals(id));
        if (product == null) throw new Refused("Unknown product: " + id);
        return product;
    }

    /** Every user below id in the refer tree. */
    static List<JsonObject> team(String id) {
        List<JsonObject> team = all("users", x -> s(x, "refer").equals(id));
        for (int i = 0; i < team.size(); i++) {
            String below = s(team.get(i), "userid");
            team.addAll(all("users", x -> s(x, "refer").equals(below)));
        }
        return team;
    }

    /** The viewed user, when it is the session user or in the session user's team. */
    static JsonObject inTeam(String sessionId, String viewId) {
        JsonObject session = user(sessionId), viewed = user(viewId);
        if (viewed != session && !team(sessionId).contains(viewed)) throw new Refused("User " + viewId + " is not in your team");
        return viewed;
    }

    /** Users as the lists show them: id, user, name, mobile, image, rank. */
    static List<JsonObject> people(List<JsonObject> users) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : users) {
            JsonObject r = copy(new JsonObject(), u, "image", "rank");
            r.addProperty("id", s(u, "userid"));
            r.addProperty("user", s(u, "user_name"));
            r.addProperty("name", s(u, "full_name"));
            r.addProperty("mobile", s(u, "phone"));
            rows.add(r);
        }
        return rows;
    }

    static int amount(JsonObject voucher) {
        int sum = 0;
        for (JsonObject item : rows(voucher, "items")) sum += Integer.parseInt(s(item, "amount").replace(",", ""));
        return sum;
    }

    static List<String> doneAds(JsonObject u) {
        if (!u.has("done_ads")) u.add("done_ads", new JsonArray());
        List<String> done = new ArrayList<>();
        for (JsonElement e : u.getAsJsonArray("done_ads")) done.add(e.getAsString());
        return done;
    }

    /** Incentive rows carry full image URLs: the app loads them as given. */
    static JsonObject incentives(Map<String, String> p, String table) {
        user(p.get("userid"));
        JsonObject r = list("gen_info", all(table, x -> true), p.get("limit"), "title", "date", "name", "image");
        for (JsonElement e : r.getAsJsonArray("gen_info")) {
            JsonObject row = e.getAsJsonObject();
            row.addProperty("image", "http://" + p.get("_host") + "/" + s(row, "image"));
        }
        return r;
    }
}
