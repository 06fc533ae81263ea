package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the marketplace's server, which can't be had here: a small HTTP server on 127.0.0.1
 * serving the calls the app makes (see the README), from the seed data in seed.json beside this
 * file, keeping what the app changes (users and tokens, addresses, favourites, notify-me items,
 * baskets' orders and their states, wallet, cards) in memory, and computing its answers from the
 * request (basket totals, delivery charge, promo discounts, daily order counts, order status).
 *
 * <p>Paths are matched after the app's prefixes {@code api/market/app/} and {@code v1/app/}.
 * Orders move on one state every {@code orderStepMillis} (or on {@code POST _admin/advance/{uid}}).
 */
public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByKey = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final Map<String, String> otpCodes = new ConcurrentHashMap<>();
    /** When set, every call but the admin ones answers this HTTP status (a server that is down). */
    private volatile int failWith;
    private volatile long orderStepMillis = 60_000;
    /** How many of the seed's operations (markets) are offered; one unless a test asks for more. */
    private volatile int operationsOffered = 1;
    /** The market's languages when a test offers others than the seed's ({@code _admin/languages/en,fr}). */
    private volatile JsonArray languagesOffered;
    /** A second card gateway, whose cards are typed into the app (switched by _admin/typedCards/1). */
    private volatile boolean typedCards;
    /** The market's loginWithOtpEnabled setting (the sign-in screen's phone button opens the app's own phone screen). */
    private volatile boolean otpLogin;
    /** When set, the market serves only the stores whose delivery radius reaches the asked point. */
    private volatile boolean servedAreaOnly;
    /** When set, the products of stores whose delivery radius misses the asked point are marked deliveryUnavailable. */
    private volatile boolean coverage;
    /** When set, the market carries the seed's home alerts. */
    private volatile boolean homeAlerts;
    /** Stores a test has set "open" (every day, all day) or "closed" (flagged closed); the rest keep the seed's hours. */
    private final Map<String, String> storeHours = new ConcurrentHashMap<>();
    /** The uploaded documents (Base64) by the file name of their URL, readable by tests through _admin/document. */
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    /** The market's billingRequired setting (checkout asks for the invoice's company and VAT number); a test sets it. */
    private volatile boolean billingRequired;

    private StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
    }

    /** Starts a server on {@code port} (0: any free port). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server at " + server.baseUrl());
    }

    /** The app's base URL for this server (ends with a slash, as the app expects). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Makes every call answer {@code status} (0 again: normal service). */
    public void failWith(int status) {
        failWith = status;
    }

    public void setOrderStepMillis(long millis) {
        orderStepMillis = millis;
    }

    // ---------------------------------------------------------------- plumbing

    private static final class Call {
        String method;
        String path;
        String[] parts;
        Map<String, String> query = new LinkedHashMap<>();
        JsonElement body;
        JsonObject user;

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String part(int i) {
            return i < parts.length ? parts[i] : "";
        }
    }

    /** An answer other than 200: the app reads ErrorResource {title, description, status, data}. */
    private static final class Refusal extends RuntimeException {
        final int status;
        final JsonElement data;

        Refusal(int status, String description, JsonElement data) {
            super(description);
            this.status = status;
            this.data = data;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            Call call = new Call();
            call.method = exchange.getRequestMethod();
            call.path = normalise(exchange.getRequestURI().getPath());
            call.parts = call.path.split("/");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    call.query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            call.body = text.isEmpty() ? JsonNull.INSTANCE : parseBody(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                call.user = usersByToken.get(auth.substring(7).trim());
            }
            if (failWith != 0 && !call.path.startsWith("_admin")) {
                throw new Refusal(failWith, "The service is unavailable", null);
            }
            answer = route(call);
        } catch (Refusal refusal) {
            status = refusal.status;
            JsonObject error = new JsonObject();
            error.addProperty("title", "Error");
            error.addProperty("description", refusal.getMessage());
            error.addProperty("status", status >= 500 ? "INTERNAL_SERVER_ERROR" : "BAD_REQUEST");
            error.add("data", refusal.data);
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("title", "Error");
            error.addProperty("description", String.valueOf(e));
            error.addProperty("status", "INTERNAL_SERVER_ERROR");
            answer = error;
        }
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        boolean page = status == 200 && normalise(exchange.getRequestURI().getPath()).startsWith("pages/");
        byte[] out = (answer == null ? "" : page ? answer.getAsString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static JsonElement parseBody(String text) {
        if (text.startsWith("{") || text.startsWith("[")) {
            return JsonParser.parseString(text);
        }
        // a form body (Volley's params): key=value&...
        JsonObject form = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String normalise(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) {
            p = p.substring(1);
        }
        for (String prefix : new String[]{"api/market/app/", "v1/app/"}) {
            if (p.startsWith(prefix)) {
                p = p.substring(prefix.length());
            }
        }
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private JsonObject signedIn(Call call) {
        if (call.user == null) {
            throw new Refusal(401, "Your session has expired, please sign in again", null);
        }
        return call.user;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("message", "valid");
        return o;
    }

    // ---------------------------------------------------------------- routes

    private JsonElement route(Call c) {
        String p = c.path;
        switch (c.part(0)) {
            case "_admin":
                return admin(c);
            case "public":
                return publicRoute(c);
            case "services":
                return c.part(1).equals("store") ? store(c) : market(c, signedIn(c));
            case "languages":
                return languages();
            case "checkCredibility":
                return credibility(signedIn(c), c.obj());
            case "updateUserDetails":
            case "updateGender":
            case "updateBirthdate":
                return updateUser(signedIn(c), c.obj());
            case "otp":
                return otp(c);
            case "user-mgmt":
            case "api":
                return otp(c);
            case "inventory":
                return inventory(c.obj());
            case "calculatePromiseTime":
                return promiseTime(c.obj());
            case "bannerDetails":
                return find(seed.getAsJsonObject("market").getAsJsonArray("banners"), "id", c.part(1));
            case "addToNotifyProducts":
                return toggle(signedIn(c), "notifyProducts", str(c.obj(), "productId"), c.obj().get("addItem"));
            case "addProductToFavorites":
            case "addToFavorites":
                return toggle(signedIn(c), "favorites", str(c.obj(), "productId"), c.obj().get("addItem"));
            case "clearRecentlyOrdered":
                signedIn(c).add("frequentlyOrdered", new JsonArray());
                return null;
            case "suggestProduct":
            case "customerFeedback":
                signedIn(c).getAsJsonArray("feedback").add(c.obj());
                return ok();
            case "calculateBasket":
                return calculateBasket(c.user, c.obj());
            case "validatePromoCode":
                return validatePromo(c.obj());
            case "checkPermanentPromo":
                return permanentPromo(c.obj());
            case "products":
                return validateCustomizations(c);
            case "checkDailyOrderCount":
                return dailyOrderCount(c.obj());
            case "orders":
                if (c.part(1).equals("check")) {
                    return closedDays(c.query);
                }
                return recentOrders(signedIn(c), Integer.parseInt(c.part(2).isEmpty() ? "50" : c.part(2)));
            case "billingInfo":
                signedIn(c).add("billing", c.obj());
                return null;
            case "getDynamicDeliveryCharge":
                return deliveryCharge(c.obj());
            case "placeOrder":
                return placeOrder(signedIn(c), c.obj());
            case "getOrderDetails":
                return order(c.part(1));
            case "workerLocation":
                return workerLocation(c.part(1));
            case "cancelOrder":
                return cancelOrder(c.part(1), c.obj());
            case "getOrderHistory":
                return orderHistory(signedIn(c));
            case "getOrderFeedback":
                return feedbackFor(order(c.part(1)));
            case "orderFeedback":
                return pendingFeedback(signedIn(c));
            case "rateOrder":
                return rateOrder(c.obj());
            case "deleteUser":
                return deleteUser(signedIn(c));
            case "addCreditCard":
                return addCard(signedIn(c), c.obj());
            case "deleteCreditCard":
                return deleteCard(signedIn(c), c.part(1));
            case "paymentSession":
                return paymentSession(c);
            case "3D":
                return redirectUrl(c.obj());
            case "businessInfo":
                return businessInfo(c);
            case "saveAddress":
                return saveAddress(signedIn(c), c.obj());
            case "deleteAddress":
                return deleteAddress(signedIn(c), c.obj());
            case "wallet":
                return applyVoucher(signedIn(c), c.obj());
            case "pages":
                // a profile web view page, for the user named by the token the app puts in its link
                JsonObject reader = usersByToken.get(c.query.getOrDefault("jwt", ""));
                return new JsonPrimitive("<html><body><h1>" + c.part(1) + "</h1><p>" + (reader == null ? "Please sign in" : str(reader, "fullName")) + "</p></body></html>");
            default:
                throw new Refusal(404, "Unknown call " + p, null);
        }
    }

    private JsonElement publicRoute(Call c) {
        switch (c.part(1)) {
            case "marketPlaceAppData":
                return appSettings(c.obj());
            case "onBoarding":
                JsonObject onBoarding = ok();
                onBoarding.add("data", seed.get("onBoarding"));
                return onBoarding;
            case "authenticate":
                return authenticate(c.obj());
            case "users":
                return profile(signedIn(c));
            case "addStoreToFavorite":
                JsonObject o = c.obj();
                return toggle(signedIn(c), "favoriteStores", str(o, "storeId"), o.has("isFavourite") ? o.get("isFavourite") : o.get("favourite"));
            case "uploadDocument":
                return uploadDocument(c.obj());
            case "":
            case "services":
                return market(c, null);
            default:
                throw new Refusal(404, "Unknown call " + c.path, null);
        }
    }

    // ---------------------------------------------------------------- settings, languages, auth

    private JsonElement appSettings(JsonObject param) {
        JsonObject settings = seed.getAsJsonObject("appSettings").deepCopy();
        String operation = str(param, "operationUid");
        JsonObject data = new JsonObject();
        JsonArray operations = new JsonArray();
        for (int i = 0; i < operationsOffered && i < settings.getAsJsonArray("operations").size(); i++) {
            operations.add(settings.getAsJsonArray("operations").get(i));
        }
        if (operation == null || operation.isEmpty()) {
            if (operations.size() > 1) {
                // several markets: the app first lets the user choose one
                data.add("operations", operations);
                data.add("marketAppSettings", JsonNull.INSTANCE);
            } else {
                operation = str(operations.get(0).getAsJsonObject(), "uid");
            }
        }
        if (operation != null && !operation.isEmpty()) {
            JsonObject market = settings.getAsJsonObject("marketAppSettings").deepCopy();
            market.addProperty("operationUid", operation);
            if (languagesOffered != null) {
                market.add("resLanguages", languagesOffered);
            }
            JsonObject otpEnabled = new JsonObject();
            otpEnabled.addProperty("value", otpLogin);
            JsonObject authentication = new JsonObject();
            authentication.add("loginWithOtpEnabled", otpEnabled);
            market.getAsJsonObject("config").add("authentication", authentication);
            data.add("marketAppSettings", market);
            data.add("operations", operations);
        }
        JsonObject response = ok();
        response.add("data", data);
        return response;
    }

    private JsonElement languages() {
        JsonObject response = ok();
        response.add("languages", languagesOffered != null ? languagesOffered
                : seed.getAsJsonObject("appSettings").getAsJsonObject("marketAppSettings").get("resLanguages"));
        return response;
    }

    private JsonElement authenticate(JsonObject param) {
        String phone = str(param, "e164");
        String email = str(param, "email");
        String key = phone != null && !phone.isEmpty() ? phone : (email != null && !email.isEmpty() ? email : str(param, "authUid"));
        if (key == null || key.isEmpty()) {
            throw new Refusal(400, "A phone number or an email is required", null);
        }
        JsonObject user = usersByKey.computeIfAbsent(key, k -> newUser(param));
        // the device's push token the sign-in carries, readable by tests through _admin/list/{phone}/pushToken
        user.add("pushToken", param.get("pushToken"));
        String token = UUID.randomUUID().toString();
        user.addProperty("jwtToken", token);
        usersByToken.put(token, user);
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"uid", "phoneNumber", "fullName", "gender", "birthdate", "email", "jwtToken"}) {
            answer.add(field, user.get(field));
        }
        return answer;
    }

    private JsonObject newUser(JsonObject param) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", UUID.randomUUID().toString());
        user.addProperty("phoneNumber", str(param, "e164"));
        String name = str(param, "name");
        user.addProperty("fullName", name != null ? name : str(param, "fullName"));
        user.addProperty("email", str(param, "email"));
        user.add("gender", JsonNull.INSTANCE);
        user.add("birthdate", JsonNull.INSTANCE);
        user.addProperty("walletAmount", 0.0);
        for (String list : new String[]{"addresses", "favorites", "favoriteStores", "notifyProducts", "frequentlyOrdered", "creditCards", "feedback"}) {
            user.add(list, new JsonArray());
        }
        return user;
    }

    private JsonElement profile(JsonObject user) {
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"uid", "phoneNumber", "fullName", "gender", "email"}) {
            answer.add(field, user.get(field));
        }
        answer.add("birthDate", user.get("birthdate"));
        return answer;
    }

    private JsonElement updateUser(JsonObject user, JsonObject param) {
        copyIfPresent(param, "name", user, "fullName");
        copyIfPresent(param, "fullName", user, "fullName");
        copyIfPresent(param, "email", user, "email");
        copyIfPresent(param, "phone", user, "phoneNumber");
        copyIfPresent(param, "gender", user, "gender");
        copyIfPresent(param, "birthdate", user, "birthdate");
        copyIfPresent(param, "birthDate", user, "birthdate");
        copyIfPresent(param, "doubleOptIn", user, "doubleOptIn");
        return ok();
    }

    private JsonElement otp(Call c) {
        JsonObject param = c.obj();
        String phone = str(param, "phone");
        if (c.path.endsWith("otp/create")) {
            if (phone == null || !phone.matches("\\+?[0-9]{7,15}")) {
                throw new Refusal(400, "Invalid phone number", null);
            }
            // the code a real server would text to the phone; readable by tests through _admin/otp
            String code = String.format("%06d", Math.abs(phone.hashCode()) % 1_000_000);
            otpCodes.put(phone, code);
            return ok();
        }
        if (c.path.endsWith("otp/verify")) {
            String code = str(param, "code");
            if (code == null) {
                code = str(param, "otp");
            }
            if (phone == null || code == null || !code.equals(otpCodes.get(phone))) {
                throw new Refusal(400, "Invalid code", null);
            }
            otpCodes.remove(phone);
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            answer.addProperty("userUid", "phone-" + phone);
            answer.add("displayName", JsonNull.INSTANCE);
            answer.add("email", JsonNull.INSTANCE);
            answer.addProperty("providerId", "phone");
            return answer;
        }
        throw new Refusal(404, "Unknown call " + c.path, null);
    }

    private JsonElement credibility(JsonObject user, JsonObject param) {
        JsonObject bean = seed.getAsJsonObject("credibility").deepCopy();
        boolean complete = notEmpty(user, "fullName") && notEmpty(user, "email") && notEmpty(user, "phoneNumber");
        bean.addProperty("isUserValid", complete);
        bean.addProperty("isPhoneVerified", notEmpty(user, "phoneNumber"));
        bean.addProperty("amountInWallet", user.get("walletAmount").getAsDouble());
        bean.add("userStapCodeReserveBean", user.getAsJsonArray("addresses"));
        bean.addProperty("billingRequired", billingRequired);
        if (typedCards) {
            bean.getAsJsonObject("paymentGatewayNames").addProperty("CHECKOUT", "Typed card");
            bean.addProperty("checkoutProdKey", "pk_test_typed");
        }
        for (JsonElement page : bean.getAsJsonArray("profileWebViews")) {
            // the pages (and the FAQ and terms below) are served here (pages/...): their links carry this server's address
            page.getAsJsonObject().addProperty("url", baseUrl() + str(page.getAsJsonObject(), "url"));
        }
        bean.addProperty("faqUrl", baseUrl() + str(bean, "faqUrl"));
        bean.addProperty("termsUrl", baseUrl() + str(bean, "termsUrl"));
        String version = str(param, "appVersionCode");
        if (version != null && version.matches("[0-9]+")) {
            int minimum = bean.get("minimumVersionCode").getAsInt();
            bean.addProperty("forceUpdate", Integer.parseInt(version) < minimum);
            bean.addProperty("shouldUpdateApp", Integer.parseInt(version) < minimum);
        }
        if (param.has("operationUid")) {
            bean.add("operationUid", param.get("operationUid"));
        }
        return bean;
    }

    private JsonElement businessInfo(Call c) {
        String uid = c.part(1);
        JsonObject user = usersByKey.values().stream().filter(u -> uid.equals(str(u, "uid"))).findFirst().orElse(c.user);
        if (user == null) {
            throw new Refusal(404, "Unknown user", null);
        }
        if (c.method.equals("POST")) {
            user.add("businessInfo", c.obj());
        }
        JsonObject answer = ok();
        answer.add("businessInfo", user.has("businessInfo") ? user.get("businessInfo") : JsonNull.INSTANCE);
        return answer;
    }

    private JsonElement deleteUser(JsonObject user) {
        usersByKey.values().remove(user);
        usersByToken.values().removeIf(u -> u == user);
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    private JsonElement market(Call c, JsonObject user) {
        JsonObject param = c.obj();
        JsonObject bean = new JsonObject();
        JsonArray stores = seed.getAsJsonArray("stores").deepCopy();
        JsonObject here = coordinates(param);
        String storeId = str(param, "storeId");
        JsonArray served = new JsonArray();
        java.util.List<JsonObject> near = new java.util.ArrayList<>();
        for (JsonElement e : stores) {
            JsonObject store = e.getAsJsonObject();
            if (here != null) {
                double km = distanceKm(here.get("lat").getAsDouble(), here.get("lon").getAsDouble(),
                        store.get("lat").getAsDouble(), store.get("lon").getAsDouble());
                store.addProperty("distance", Math.round(km * 10) / 10.0);
                store.addProperty("inRange", km <= store.get("deliveryRadiusKm").getAsDouble());
                if (store.get("inRange").getAsBoolean()) {
                    near.add(store);
                }
            }
            store.remove("marketStoreSections");
            store.remove("products");
            if (user != null) {
                store.addProperty("isFavoriteStore", user.getAsJsonArray("favoriteStores").contains(store.get("id")));
            }
            String hours = storeHours.get(str(store, "id"));
            if ("closed".equals(hours)) {
                store.addProperty("closed", true);
            } else if ("open".equals(hours)) {
                for (JsonElement day : store.getAsJsonArray("schedule")) {
                    day.getAsJsonObject().addProperty("isActive", true);
                    day.getAsJsonObject().addProperty("timeOpen", "00:00");
                    day.getAsJsonObject().addProperty("timeClosed", "23:59");
                }
            }
            // a chosen store (pickup store, nearby store) answers that store alone
            boolean inArea = !servedAreaOnly || store.has("inRange") && store.get("inRange").getAsBoolean();
            if ((storeId == null || storeId.equals(str(store, "id"))) && inArea) {
                served.add(store);
            }
        }
        stores = served;
        java.util.Set<String> servedIds = new java.util.HashSet<>();
        served.forEach(store -> servedIds.add(str(store.getAsJsonObject(), "id")));
        JsonArray sections = new JsonArray();
        for (JsonElement e : seed.getAsJsonObject("market").getAsJsonArray("homeSections")) {
            // store entries show only the stores served here
            JsonObject section = e.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement item : section.getAsJsonArray("items")) {
                if (!"STORE".equals(str(item.getAsJsonObject(), "type")) || servedIds.contains(str(item.getAsJsonObject(), "itemId"))) {
                    items.add(item);
                }
            }
            section.add("items", items);
            sections.add(section);
        }
        bean.add("stores", stores);
        // a product of a store that does not deliver here is marked so
        java.util.Set<String> outOfRange = new java.util.HashSet<>();
        for (JsonElement store : stores) {
            JsonObject s = store.getAsJsonObject();
            if (coverage && s.has("inRange") && !s.get("inRange").getAsBoolean()) {
                outOfRange.add(str(s, "id"));
            }
        }
        JsonArray products = allProducts().deepCopy();
        for (JsonElement e : products) {
            e.getAsJsonObject().addProperty("deliveryUnavailable", outOfRange.contains(str(e.getAsJsonObject(), "storeId")));
        }
        bean.add("items", products);
        for (String field : new String[]{"homeSections", "searchSections", "banners", "alerts", "pickupStores",
                "defaultLocations", "marketTags", "storeTags", "popularSearches", "predefinedNotes", "collectionGroups",
                "supportPhoneNumber", "turfs", "feedbackText", "welcomeMessage", "negativeFeedbackList", "positiveFeedbackList", "pages"}) {
            if (seed.getAsJsonObject("market").has(field)) {
                bean.add(field, seed.getAsJsonObject("market").get(field));
            }
        }
        if (homeAlerts) {
            bean.add("alerts", seed.getAsJsonObject("market").get("homeAlerts"));
        }
        bean.add("homeSections", sections);
        // the stores that deliver to the request's location, nearest first, whichever store was chosen
        near.sort(java.util.Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        JsonArray nearBy = new JsonArray();
        near.forEach(nearBy::add);
        bean.add("nearByStores", nearBy);
        JsonObject verified = new JsonObject();
        verified.addProperty("verified", user != null && notEmpty(user, "phoneNumber"));
        bean.add("verifiedUser", verified);
        if (user != null) {
            for (String list : new String[]{"favorites", "favoriteStores", "notifyProducts", "frequentlyOrdered", "creditCards"}) {
                bean.add(list, user.get(list));
            }
            bean.add("walletAmount", user.get("walletAmount"));
        }
        return bean;
    }

    private JsonArray allProducts() {
        JsonArray items = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("products")) {
                items.add(p);
            }
        }
        return items;
    }

    private JsonElement store(Call c) {
        String id = str(c.obj(), "storeId");
        JsonObject store = find(seed.getAsJsonArray("stores"), "id", id);
        JsonObject bean = new JsonObject();
        JsonArray stores = new JsonArray();
        stores.add(store);
        bean.add("stores", stores);
        bean.add("items", store.get("products"));
        bean.add("collectionGroups", seed.getAsJsonObject("market").get("collectionGroups"));
        return bean;
    }

    private JsonObject product(String id) {
        for (JsonElement e : allProducts()) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement inventory(JsonObject param) {
        JsonObject stock = new JsonObject();
        JsonArray storeIds = param.has("storeIds") ? param.getAsJsonArray("storeIds") : new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (storeIds.size() == 0 || storeIds.contains(store.get("id"))) {
                for (JsonElement p : store.getAsJsonArray("products")) {
                    stock.add(str(p.getAsJsonObject(), "id"), p.getAsJsonObject().get("stock"));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("inventory", stock);
        return answer;
    }

    private JsonElement promiseTime(JsonObject param) {
        JsonObject store = find(seed.getAsJsonArray("stores"), "id", str(param, "storeId"));
        JsonObject at = param.has("coord") ? param.getAsJsonObject("coord") : null;
        double km = at == null ? 0 : distanceKm(at.get("lat").getAsDouble(), at.get("lon").getAsDouble(),
                store.get("lat").getAsDouble(), store.get("lon").getAsDouble());
        JsonObject answer = new JsonObject();
        // preparation time plus four minutes a kilometre, rounded to five minutes
        answer.addProperty("promiseTime", (int) (Math.ceil((store.get("prepTimeMinutes").getAsInt() + 4 * km) / 5.0) * 5));
        return answer;
    }

    private JsonElement toggle(JsonObject user, String list, String id, JsonElement add) {
        JsonArray ids = user.getAsJsonArray(list);
        JsonPrimitive value = new JsonPrimitive(id);
        boolean adding = add == null ? !ids.contains(value) : add.getAsBoolean();
        boolean changed = adding ? !ids.contains(value) : ids.contains(value);
        if (adding && changed) {
            ids.add(value);
        } else if (!adding) {
            ids.remove(value);
        }
        return new JsonPrimitive(changed ? 1 : 0);
    }

    // ---------------------------------------------------------------- basket, promo, checkout

    private JsonElement calculateBasket(JsonObject user, JsonObject param) {
        JsonObject store = find(seed.getAsJsonArray("stores"), "id", str(param, "storeId"));
        JsonArray items = param.has("items") ? param.getAsJsonArray("items") : new JsonArray();
        double subTotal = 0;
        int count = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject product = product(str(item, "id") != null ? str(item, "id") : str(item, "productId"));
            if (product == null) {
                continue;
            }
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            double unit = product.get("price").getAsDouble();
            if (item.has("customizationItems") && item.get("customizationItems").isJsonArray()) {
                for (JsonElement group : item.getAsJsonArray("customizationItems")) {
                    JsonArray options = group.getAsJsonObject().has("items") ? group.getAsJsonObject().getAsJsonArray("items") : new JsonArray();
                    for (JsonElement option : options) {
                        JsonObject o = option.getAsJsonObject();
                        boolean chosen = o.has("isSelected") && o.get("isSelected").getAsBoolean();
                        int times = o.has("quantity") && o.get("quantity").getAsInt() > 0 ? o.get("quantity").getAsInt() : 1;
                        unit += chosen && o.has("price") && !o.get("price").isJsonNull() ? o.get("price").getAsDouble() * times : 0;
                    }
                }
            }
            subTotal += unit * quantity;
            count += quantity;
        }
        boolean hasDelivery = !param.has("hasDelivery") || param.get("hasDelivery").getAsBoolean();
        double delivery = 0;
        if (hasDelivery) {
            JsonObject dynamic = param.has("dynamicDeliveryParam") ? param.getAsJsonObject("dynamicDeliveryParam") : null;
            delivery = store.get("deliveryFee").getAsDouble();
            if (dynamic != null && dynamic.has("deliveryLat")) {
                delivery = price(store, distanceKm(num(dynamic, "pickupLat", store.get("lat").getAsDouble()), num(dynamic, "pickupLon", store.get("lon").getAsDouble()),
                        num(dynamic, "deliveryLat", 0), num(dynamic, "deliveryLon", 0)));
            }
            if (subTotal >= store.get("minimumTicketFreeDelivery").getAsDouble()) {
                delivery = 0;
            }
        }
        double minimum = store.get("minimumCharge").getAsDouble();
        double minimumFee = subTotal < minimum ? round(minimum - subTotal) : 0;
        double discount = 0;
        String appliedOn = null;
        JsonObject promoParam = param.has("promoCodeParam") ? param.getAsJsonObject("promoCodeParam") : null;
        String code = promoParam != null ? str(promoParam, "promoCode") : null;
        if (code == null) {
            code = str(param, "promoUid");
        }
        JsonObject promo = code == null ? null : findPromo(code);
        if (promo != null && subTotal >= promo.get("minimumBasket").getAsDouble()) {
            appliedOn = str(promo, "appliedOn");
            double base = "DELIVERY".equals(appliedOn) ? delivery : subTotal;
            discount = "PERCENT".equals(str(promo, "type")) ? base * promo.get("value").getAsDouble() / 100 : Math.min(base, promo.get("value").getAsDouble());
            discount = round(discount);
        }
        double vatPercent = store.get("vatPercent").getAsDouble();
        double itemsVat = round((subTotal - ("DELIVERY".equals(appliedOn) ? 0 : discount)) * vatPercent / (100 + vatPercent));
        double deliveryVat = round(delivery * vatPercent / (100 + vatPercent));
        double tip = param.has("tip") && !param.get("tip").isJsonNull() ? param.get("tip").getAsDouble() : 0;
        double total = round(subTotal + delivery + minimumFee - discount + tip);
        double wallet = 0;
        boolean payWithWallet = param.has("payWithWallet") && param.get("payWithWallet").getAsBoolean();
        if (payWithWallet && user != null) {
            wallet = round(Math.min(user.get("walletAmount").getAsDouble(), total));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("subTotal", round(subTotal));
        answer.addProperty("itemsCount", count);
        answer.addProperty("deliveryCharge", round(delivery));
        answer.addProperty("deliveryVat", deliveryVat);
        answer.addProperty("itemsVat", itemsVat);
        answer.addProperty("itemsVatPercent", vatPercent);
        answer.addProperty("minimumChargeFee", minimumFee);
        answer.addProperty("discountAmount", discount);
        answer.addProperty("discountType", appliedOn);
        answer.addProperty("appliedOn", appliedOn);
        answer.addProperty("tips", tip);
        answer.addProperty("deductionFromWallet", wallet);
        answer.addProperty("total", total);
        answer.addProperty("amountDue", round(total - wallet));
        return answer;
    }

    private JsonObject findPromo(String code) {
        for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
            JsonObject promo = e.getAsJsonObject();
            if (code.equalsIgnoreCase(str(promo, "promoCode")) || code.equals(str(promo, "uid"))) {
                return promo;
            }
        }
        return null;
    }

    private JsonElement validatePromo(JsonObject param) {
        String code = str(param, "promo");
        if (code == null) {
            code = str(param, "promoCode");
        }
        JsonObject promo = code == null ? null : findPromo(code);
        if (promo == null) {
            JsonObject data = new JsonObject();
            data.addProperty("promoCode", code);
            data.addProperty("message", "invalid");
            throw new Refusal(400, "This promo code is not valid", data);
        }
        JsonObject answer = promo.deepCopy();
        answer.addProperty("message", "valid");
        String service = str(param, "serviceUid");
        if (service != null) {
            answer.addProperty("serviceUid", service);
        }
        return answer;
    }

    private JsonElement permanentPromo(JsonObject param) {
        for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.has("isPermanent") && promo.get("isPermanent").getAsBoolean()
                    && (!promo.has("storeId") || promo.get("storeId").getAsString().equals(str(param, "storeId")))) {
                JsonObject answer = promo.deepCopy();
                answer.addProperty("message", "valid");
                return answer;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("message", "invalid");
        return none;
    }

    private JsonElement validateCustomizations(Call c) {
        JsonArray unavailable = new JsonArray();
        JsonArray ids = new JsonArray();
        if (c.body != null && c.body.isJsonArray()) {
            for (JsonElement e : c.body.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject product = product(str(item, "id"));
                if (product == null || product.get("stock").getAsInt() <= 0) {
                    JsonObject updated = new JsonObject();
                    updated.add("id", item.get("id"));
                    updated.add("customizationItems", item.has("customizationItems") ? item.get("customizationItems") : new JsonArray());
                    updated.add("thirdPartyUid", item.get("thirdPartyUid"));
                    updated.add("category", product == null ? JsonNull.INSTANCE : product.get("category"));
                    unavailable.add(updated);
                    ids.add(item.get("id"));
                }
            }
        }
        return c.path.endsWith("/ids") ? ids : unavailable;
    }

    private JsonElement dailyOrderCount(JsonObject param) {
        String store = str(param, "storeId");
        // the app sends the day as yyyy-MM-dd
        LocalDate date = param.has("deliveryDate") ? LocalDate.parse(str(param, "deliveryDate").substring(0, 10)) : LocalDate.now(ZoneOffset.UTC);
        int count = 0;
        for (JsonObject order : orders.values()) {
            LocalDate on = Instant.ofEpochMilli(order.get("scheduleMillis").getAsLong()).atZone(ZoneOffset.UTC).toLocalDate();
            if (store != null && store.equals(str(order, "storeId")) && on.equals(date) && !order.get("statusCanceled").getAsBoolean()) {
                count++;
            }
        }
        JsonObject answer = ok();
        answer.addProperty("ordersCount", count);
        answer.addProperty("date", date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        JsonObject s = find(seed.getAsJsonArray("stores"), "id", store);
        answer.addProperty("maxOrders", s == null ? 0 : s.get("dailyOrderLimit").getAsInt());
        return answer;
    }

    private JsonElement closedDays(Map<String, String> query) {
        JsonObject store = find(seed.getAsJsonArray("stores"), "id", query.get("store"));
        // start and end as the app sends them: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
        LocalDate day = LocalDate.parse(query.getOrDefault("start", LocalDate.now(ZoneOffset.UTC).toString()).substring(0, 10));
        LocalDate last = query.containsKey("end") ? LocalDate.parse(query.get("end").substring(0, 10)) : day.plusDays(7);
        JsonArray closedWeekdays = store.getAsJsonArray("closedWeekdays");
        JsonArray closed = new JsonArray();
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            boolean weekdayClosed = closedWeekdays.contains(new JsonPrimitive(day.getDayOfWeek().getValue()));
            int booked = 0;
            for (JsonObject order : orders.values()) {
                LocalDate on = Instant.ofEpochMilli(order.get("scheduleMillis").getAsLong()).atZone(ZoneOffset.UTC).toLocalDate();
                if (on.equals(day) && str(store, "id").equals(str(order, "storeId"))) {
                    booked++;
                }
            }
            if (weekdayClosed || booked >= store.get("dailyOrderLimit").getAsInt()) {
                closed.add(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            }
        }
        return closed;
    }

    private JsonElement deliveryCharge(JsonObject param) {
        JsonObject store = find(seed.getAsJsonArray("stores"), "id", str(param, "serviceUid"));
        double km = distanceKm(num(param, "pickupLat", 0), num(param, "pickupLon", 0), num(param, "deliveryLat", 0), num(param, "deliveryLon", 0));
        if (param.has("isRoundTrip") && param.get("isRoundTrip").getAsBoolean()) {
            km *= 2;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("deliveryPrice", price(store, km));
        answer.addProperty("distance", Math.round(km * 1000));
        answer.addProperty("distanceLabel", String.format("%.1f km", km));
        answer.addProperty("durationLabel", Math.max(5, Math.round(km * 3)) + " min");
        answer.add("surge", JsonNull.INSTANCE);
        return answer;
    }

    private static double price(JsonObject store, double km) {
        return round(store.get("deliveryFee").getAsDouble() + km * store.get("pricePerKm").getAsDouble());
    }

    private JsonElement uploadDocument(JsonObject param) {
        String type = str(param, "documentType");
        String data = str(param, "documentPath");
        if (data == null || data.isEmpty()) {
            throw new Refusal(400, "No document", null);
        }
        String name = UUID.randomUUID() + ("audio".equals(type) ? ".m4a" : ".jpg");
        documents.put(name, data);
        JsonObject answer = new JsonObject();
        answer.addProperty("documentURL", baseUrl() + "documents/" + name);
        return answer;
    }

    // ---------------------------------------------------------------- orders

    private static final String[] STATES = {"PENDING", "CONFIRMED", "PICKED_UP", "DELIVERED"};
    /** The order field stamped when each state is reached. */
    private static final String[] STEP_TIMES = {"createdOn", "confirmedOn", "pickedUpOn", "deliveredOn"};

    private JsonElement placeOrder(JsonObject user, JsonObject param) {
        JsonObject basket = calculateBasket(user, param).getAsJsonObject();
        JsonObject store = find(seed.getAsJsonArray("stores"), "id", str(param, "storeId"));
        if (basket.get("itemsCount").getAsInt() == 0) {
            throw new Refusal(400, "The basket is empty", null);
        }
        JsonObject order = basket.deepCopy();
        String uid = UUID.randomUUID().toString();
        order.addProperty("uid", uid);
        order.addProperty("sequenceNumber", orders.size() + 1001);
        order.addProperty("userUid", str(user, "uid"));
        order.add("storeId", store.get("id"));
        order.add("providerUid", store.get("id"));
        order.add("providerName", store.get("label"));
        order.addProperty("currency", "GBP");
        order.addProperty("currencySymbol", "£");
        order.add("serviceSlug", store.get("slug"));
        order.add("servicePhoneNumber", store.get("phone"));
        JsonArray items = new JsonArray();
        for (JsonElement e : param.getAsJsonArray("items")) {
            // each line as the app reads it back: the product's label, image, prices and category
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject product = product(str(item, "id") != null ? str(item, "id") : str(item, "productId"));
            if (product != null) {
                int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                item.add("id", product.get("id"));
                item.add("marketProductItemId", product.get("id"));
                item.add("label", product.get("label"));
                item.add("imageUrl", product.get("imageUrl"));
                item.addProperty("quantity", quantity);
                item.add("itemPrice", product.get("price"));
                item.addProperty("totalPrice", round(product.get("price").getAsDouble() * quantity));
                JsonElement collection = product.get("category");
                for (JsonElement c : store.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("id").equals(product.get("category"))) {
                        collection = c.getAsJsonObject().get("label");
                    }
                }
                item.add("collectionName", collection);
            }
            items.add(item);
        }
        order.add("items", items);
        order.add("notes", param.get("notes"));
        order.add("paymentOption", param.get("paymentOption"));
        boolean hasDelivery = !param.has("hasDelivery") || param.get("hasDelivery").getAsBoolean();
        order.addProperty("hasDelivery", hasDelivery);
        order.addProperty("hasPickup", !hasDelivery);
        order.addProperty("inStorePickup", !hasDelivery);
        order.add("schedule", store.get("schedule"));
        order.addProperty("hasReturn", false);
        order.add("pickupLat", store.get("lat"));
        order.add("pickupLon", store.get("lon"));
        JsonObject dynamic = param.has("dynamicDeliveryParam") ? param.getAsJsonObject("dynamicDeliveryParam") : new JsonObject();
        order.add("deliveryLat", dynamic.get("deliveryLat"));
        order.add("deliveryLon", dynamic.get("deliveryLon"));
        long now = System.currentTimeMillis();
        order.addProperty("createdOn", now);
        order.addProperty("createdOnString", Instant.ofEpochMilli(now).toString());
        long schedule = param.has("schedule") && !param.get("schedule").isJsonNull() ? param.get("schedule").getAsLong() : now;
        order.addProperty("scheduleMillis", schedule);
        order.addProperty("statusCanceled", false);
        order.addProperty("stateIndex", 0);
        order.addProperty("stateSince", now);
        order.addProperty("countryIso", "GB");
        order.addProperty("workerUid", "worker-1");
        order.addProperty("workerName", "Sam Rider");
        order.addProperty("workerPhoneNumber", "+447700900123");
        order.addProperty("fetchDriverLocation", hasDelivery);
        order.addProperty("fetchDriverLocationTimerSecs", 10);
        order.addProperty("statusTimerSecs", 10);
        double wallet = order.get("deductionFromWallet").getAsDouble();
        if (wallet > 0) {
            user.addProperty("walletAmount", round(user.get("walletAmount").getAsDouble() - wallet));
        }
        JsonArray frequently = user.getAsJsonArray("frequentlyOrdered");
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && !frequently.contains(id)) {
                frequently.add(id);
            }
        }
        orders.put(uid, order);
        return present(order);
    }

    /** The order as the app reads it, with its state moved on by the time passed. */
    private JsonObject present(JsonObject order) {
        synchronized (order) {
            if (!order.get("statusCanceled").getAsBoolean()) {
                long since = order.get("stateSince").getAsLong();
                int index = order.get("stateIndex").getAsInt();
                long now = System.currentTimeMillis();
                while (index < STATES.length - 1 && now - since >= orderStepMillis) {
                    index++;
                    since += orderStepMillis;
                    order.addProperty(STEP_TIMES[index], since);
                }
                order.addProperty("stateIndex", index);
                order.addProperty("stateSince", since);
            }
            int index = order.get("stateIndex").getAsInt();
            boolean canceled = order.get("statusCanceled").getAsBoolean();
            String state = canceled ? "CANCELED" : STATES[index];
            order.addProperty("status", state);
            order.addProperty("confirmComplete", index >= 1);
            order.addProperty("pickupComplete", index >= 2);
            order.addProperty("deliveryComplete", index >= 3);
            order.addProperty("pickupFailed", false);
            order.addProperty("deliveryFailed", false);
            order.addProperty("canCancelOrder", !canceled && index == 0);
            if (index == 3 && !canceled) {
                order.add("completedOn", order.get("deliveredOn"));
            }
            order.addProperty("showFeedback", index == 3 && !order.has("rating"));
            String[] titles = {"Order received", "Order confirmed", "On the way", "Delivered"};
            order.addProperty("workflowTitle", canceled ? "Order cancelled" : titles[index]);
            JsonArray details = new JsonArray();
            for (int i = 0; i <= index; i++) {
                JsonObject detail = new JsonObject();
                detail.addProperty("title", titles[i]);
                details.add(detail);
            }
            if (canceled) {
                JsonObject detail = new JsonObject();
                detail.addProperty("title", "Order cancelled");
                detail.addProperty("isCanceled", true);
                details.add(detail);
            }
            order.add("workFlowStateDetail", details);
            order.addProperty("showWorkflowStateDetail", true);
            order.addProperty("eta", canceled || index == 3 ? 0 : (3 - index) * 10);
            return order.deepCopy();
        }
    }

    private JsonObject order(String uid) {
        JsonObject order = orders.get(uid);
        if (order == null) {
            throw new Refusal(404, "Order not found", null);
        }
        return present(order);
    }

    private JsonElement workerLocation(String uid) {
        JsonObject order = order(uid);
        double progress = Math.min(1, order.get("stateIndex").getAsInt() / 3.0);
        double lat = order.get("pickupLat").getAsDouble();
        double lon = order.get("pickupLon").getAsDouble();
        if (order.has("deliveryLat") && !order.get("deliveryLat").isJsonNull()) {
            lat += (order.get("deliveryLat").getAsDouble() - lat) * progress;
            lon += (order.get("deliveryLon").getAsDouble() - lon) * progress;
        }
        JsonObject answer = new JsonObject();
        JsonObject latLon = new JsonObject();
        latLon.addProperty("latitude", lat);
        latLon.addProperty("longitude", lon);
        answer.add("latLon", latLon);
        answer.addProperty("vehicleIcon", "motorcycle");
        return answer;
    }

    private JsonElement cancelOrder(String uid, JsonObject param) {
        JsonObject order = orders.get(uid);
        if (order == null) {
            throw new Refusal(404, "Order not found", null);
        }
        JsonObject now = present(order);
        if (!now.get("canCancelOrder").getAsBoolean()) {
            throw new Refusal(400, "This order can no longer be cancelled", null);
        }
        synchronized (order) {
            order.addProperty("statusCanceled", true);
            order.add("cancelationReason", param.get("cancelationReason"));
        }
        JsonObject user = usersByKey.values().stream().filter(u -> str(u, "uid").equals(str(order, "userUid"))).findFirst().orElse(null);
        double wallet = order.get("deductionFromWallet").getAsDouble();
        if (user != null && wallet > 0) {
            user.addProperty("walletAmount", round(user.get("walletAmount").getAsDouble() + wallet));
        }
        return present(order);
    }

    private List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : orders.values()) {
            if (str(user, "uid").equals(str(order, "userUid"))) {
                mine.add(present(order));
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createdOn").getAsLong(), a.get("createdOn").getAsLong()));
        return mine;
    }

    private JsonElement recentOrders(JsonObject user, int limit) {
        JsonArray recent = new JsonArray();
        for (JsonObject order : ordersOf(user)) {
            if (recent.size() >= limit) {
                break;
            }
            JsonObject dto = new JsonObject();
            dto.add("orderUid", order.get("uid"));
            dto.add("storeId", order.get("storeId"));
            dto.add("storeName", order.get("providerName"));
            dto.add("merchantName", order.get("providerName"));
            dto.add("createdOnLabel", order.get("createdOnString"));
            dto.add("status", order.get("status"));
            dto.add("eta", order.get("eta"));
            dto.add("etaMin", order.get("eta"));
            dto.add("numberOfItems", order.get("itemsCount"));
            dto.add("subtotal", order.get("subTotal"));
            dto.add("total", order.get("total"));
            dto.add("sequence", order.get("sequenceNumber"));
            dto.addProperty("currencyIso", "GBP");
            dto.addProperty("currencyHideDecimals", false);
            dto.addProperty("active", !order.get("statusCanceled").getAsBoolean() && !order.get("deliveryComplete").getAsBoolean());
            recent.add(dto);
        }
        return recent;
    }

    private JsonElement orderHistory(JsonObject user) {
        JsonArray history = new JsonArray();
        ordersOf(user).forEach(history::add);
        return history;
    }

    private JsonElement feedbackFor(JsonObject order) {
        JsonObject feedback = seed.getAsJsonObject("feedback").deepCopy();
        feedback.add("orderUid", order.get("uid"));
        feedback.add("storeId", order.get("storeId"));
        feedback.addProperty("ratingEnabled", order.get("deliveryComplete").getAsBoolean() && !order.has("rating"));
        JsonArray items = new JsonArray();
        if (order.has("items") && order.get("items").isJsonArray()) {
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject product = product(str(e.getAsJsonObject(), "id"));
                if (product != null) {
                    items.add(product);
                }
            }
        }
        feedback.add("items", items);
        return feedback;
    }

    private JsonElement pendingFeedback(JsonObject user) {
        for (JsonObject order : ordersOf(user)) {
            if (order.get("showFeedback").getAsBoolean()) {
                return feedbackFor(order);
            }
        }
        return null;
    }

    private JsonElement rateOrder(JsonObject param) {
        JsonObject order = orders.get(str(param, "orderUid"));
        if (order == null) {
            throw new Refusal(404, "Order not found", null);
        }
        if (!param.has("rating") || param.get("rating").getAsDouble() < 0) {
            throw new Refusal(400, "A rating is required", null);
        }
        synchronized (order) {
            order.add("rating", param.get("rating"));
            order.add("ratingComment", param.get("comment"));
            for (String key : new String[]{"productsRatings", "predefinedFeedback", "questionnaire"}) {
                order.add(key, param.get(key));
            }
        }
        return ok();
    }

    // ---------------------------------------------------------------- wallet, cards, addresses

    private JsonElement applyVoucher(JsonObject user, JsonObject param) {
        String code = str(param, "promo");
        if (code == null) {
            code = str(param, "promoCode");
        }
        JsonObject voucher = code == null ? null : findPromo(code);
        if (voucher == null || !"WALLET".equals(str(voucher, "appliedOn"))) {
            throw new Refusal(400, "This voucher is not valid", null);
        }
        user.addProperty("walletAmount", round(user.get("walletAmount").getAsDouble() + voucher.get("value").getAsDouble()));
        JsonObject answer = ok();
        answer.add("walletAmount", user.get("walletAmount"));
        return answer;
    }

    private JsonElement addCard(JsonObject user, JsonObject param) {
        String number = str(param, "cardNumber");
        if (number == null) {
            number = str(param, "number");
        }
        String token = str(param, "cardToken") != null ? str(param, "cardToken") : str(param, "paymentToken");
        if ((number == null || !number.replace(" ", "").matches("[0-9]{12,19}")) && (token == null || token.isEmpty())) {
            throw new Refusal(400, "The card was declined", null);
        }
        JsonObject card = new JsonObject();
        card.addProperty("uid", UUID.randomUUID().toString());
        String digits = number == null ? "0000" : number.replace(" ", "");
        card.addProperty("cardNumber", "**** " + digits.substring(digits.length() - 4));
        card.addProperty("paymentGateway", str(param, "paymentGateway") != null ? str(param, "paymentGateway") : "STRIPE");
        card.addProperty("cardToken", token != null ? token : "tok_" + UUID.randomUUID());
        for (String field : new String[]{"expiryMonth", "expiryYear", "brand"}) {
            if (param.has(field)) {
                card.add(field, param.get(field));
            }
        }
        user.getAsJsonArray("creditCards").add(card);
        return card;
    }

    private JsonElement deleteCard(JsonObject user, String uid) {
        JsonArray cards = user.getAsJsonArray("creditCards");
        for (int i = 0; i < cards.size(); i++) {
            if (uid.equals(str(cards.get(i).getAsJsonObject(), "uid"))) {
                cards.remove(i);
                return ok();
            }
        }
        throw new Refusal(404, "Card not found", null);
    }

    private JsonElement paymentSession(Call c) {
        JsonObject answer = ok();
        JsonObject data = new JsonObject();
        data.addProperty("gateway", c.part(1));
        data.addProperty("clientSecret", "seti_" + UUID.randomUUID().toString().replace("-", "") + "_secret_" + UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("key", "pk_test_standin");
        answer.add("data", data);
        return answer;
    }

    private JsonElement redirectUrl(JsonObject param) {
        JsonObject answer = ok();
        answer.addProperty("data", baseUrl() + "3D/done?ref=" + UUID.randomUUID());
        return answer;
    }

    private JsonElement saveAddress(JsonObject user, JsonObject param) {
        JsonObject address = param.has("address") && param.get("address").isJsonObject() ? param.getAsJsonObject("address").deepCopy() : param.deepCopy();
        if (!address.has("lat") || !address.has("lon")) {
            throw new Refusal(400, "The address has no location", null);
        }
        JsonObject turf = null;
        for (JsonElement e : seed.getAsJsonObject("market").getAsJsonArray("turfs")) {
            JsonObject t = e.getAsJsonObject();
            if (distanceKm(t.get("lat").getAsDouble(), t.get("lon").getAsDouble(), address.get("lat").getAsDouble(), address.get("lon").getAsDouble()) <= t.get("radiusKm").getAsDouble()) {
                turf = t;
            }
        }
        if (turf == null) {
            throw new Refusal(400, "We do not deliver there yet", null);
        }
        JsonArray addresses = user.getAsJsonArray("addresses");
        String uid = str(address, "code");
        if (uid == null || uid.isEmpty()) {
            uid = UUID.randomUUID().toString();
            address.addProperty("uid", uid);
            address.addProperty("code", uid);
            addresses.add(address);
        } else {
            for (int i = 0; i < addresses.size(); i++) {
                if (uid.equals(str(addresses.get(i).getAsJsonObject(), "code"))) {
                    addresses.set(i, address);
                }
            }
        }
        address.add("turfName", turf.get("name"));
        JsonObject answer = ok();
        answer.add("address", address);
        answer.add("addresses", addresses);
        return answer;
    }

    private JsonElement deleteAddress(JsonObject user, JsonObject param) {
        String uid = str(param, "code");
        JsonArray addresses = user.getAsJsonArray("addresses");
        for (int i = 0; i < addresses.size(); i++) {
            if (uid != null && uid.equals(str(addresses.get(i).getAsJsonObject(), "code"))) {
                addresses.remove(i);
                return ok();
            }
        }
        throw new Refusal(404, "Address not found", null);
    }

    // ---------------------------------------------------------------- admin (tests and the host)

    private JsonElement admin(Call c) {
        switch (c.part(1)) {
            case "advance": {
                JsonObject order = orders.get(c.part(2));
                synchronized (order) {
                    int index = Math.min(STATES.length - 1, order.get("stateIndex").getAsInt() + 1);
                    order.addProperty("stateIndex", index);
                    order.addProperty("stateSince", System.currentTimeMillis());
                    order.addProperty(STEP_TIMES[index], System.currentTimeMillis());
                }
                return present(order);
            }
            case "otp":
                return new JsonPrimitive(otpCodes.getOrDefault(c.part(2), ""));
            case "fail":
                failWith = Integer.parseInt(c.part(2));
                return ok();
            case "markets":
                operationsOffered = Integer.parseInt(c.part(2));
                return ok();
            case "typedCards":
                typedCards = c.part(2).equals("1");
                return ok();
            case "otpLogin":
                otpLogin = c.part(2).equals("1");
                return ok();
            case "address": {
                // _admin/address/{phone digits}: the user (made if new) gets a saved address in central London
                JsonObject user = userByPhone(c.part(2));
                JsonObject address = new JsonObject();
                String uid = UUID.randomUUID().toString();
                address.addProperty("uid", uid);
                address.addProperty("code", uid);
                address.addProperty("label", "Home");
                address.addProperty("locality", "Covent Garden");
                address.addProperty("street", "1 Long Acre");
                address.addProperty("lat", 51.5123);
                address.addProperty("lon", -0.1240);
                user.getAsJsonArray("addresses").add(address);
                return address;
            }
            case "wallet":
                // _admin/wallet/{phone digits}/{amount}: the user's (made if new) wallet balance
                userByPhone(c.part(2)).addProperty("walletAmount", Double.parseDouble(c.part(3)));
                return ok();
            case "card": {
                // _admin/card/{phone digits}: the user (made if new) has a saved test card
                JsonObject card = new JsonObject();
                card.addProperty("cardNumber", "4242424242424242");
                return addCard(userByPhone(c.part(2)), card);
            }
            case "favorite":
                // _admin/favorite/{phone digits}/{productId}: the user (made if new) has that favourite product
                return toggle(userByPhone(c.part(2)), "favorites", c.part(3), new JsonPrimitive(true));
            case "billing":
                billingRequired = c.part(2).equals("1");
                return ok();
            case "servedArea":
                servedAreaOnly = c.part(2).equals("1");
                return ok();
            case "coverage":
                coverage = c.part(2).equals("1");
                return ok();
            case "homeAlert":
                homeAlerts = c.part(2).equals("1");
                return ok();
            case "minimumVersion":
                // the lowest app version the market accepts: an older app is told to update
                seed.getAsJsonObject("credibility").addProperty("minimumVersionCode", Integer.parseInt(c.part(2)));
                return ok();
            case "businessInformation":
                seed.getAsJsonObject("credibility").addProperty("enableBusinessInformation", c.part(2).equals("1"));
                return ok();
            case "languages": {
                JsonArray codes = new JsonArray();
                for (String code : c.part(2).split(",")) {
                    codes.add(code);
                }
                languagesOffered = codes;
                return ok();
            }
            case "hours":
                // _admin/hours/{storeId}/{open|closed|seed}
                storeHours.put(c.part(2), c.part(3));
                return ok();
            case "dailyLimit":
                // _admin/dailyLimit/{storeId}/{orders}: the orders a store takes a day, on each day of its schedule
                JsonObject limited = find(seed.getAsJsonArray("stores"), "id", c.part(2));
                limited.addProperty("dailyOrderLimit", Integer.parseInt(c.part(3)));
                limited.getAsJsonArray("schedule").forEach(day -> day.getAsJsonObject().addProperty("dailyOrderLimit", Integer.parseInt(c.part(3))));
                return ok();
            case "booking": {
                // _admin/booking/{storeId}/{yyyy-MM-dd}: another customer's pickup order of the store's first product for that day
                JsonObject booking = new JsonObject();
                booking.addProperty("storeId", c.part(2));
                booking.addProperty("hasDelivery", false);
                booking.addProperty("schedule", LocalDate.parse(c.part(3)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
                JsonArray items = new JsonArray();
                items.add(find(seed.getAsJsonArray("stores"), "id", c.part(2)).getAsJsonArray("products").get(0).getAsJsonObject().deepCopy());
                booking.add("items", items);
                return placeOrder(userByPhone("447700900999"), booking);
            }
            case "feedback":
                return usersByKey.get(c.part(2)).get("feedback");
            case "list":
                // _admin/list/{phone}/{list}: what the server holds for the user (favorites, notifyProducts, frequentlyOrdered, ...)
                return usersByKey.get(c.part(2)).get(c.part(3));
            case "document":
                // _admin/document/{file name}: the document uploaded under that name
                return new JsonPrimitive(documents.getOrDefault(c.part(2), ""));
            case "stock":
                // _admin/stock/{productId}/{units}: the units the store has of a product
                product(c.part(2)).addProperty("stock", Integer.parseInt(c.part(3)));
                return ok();
            default:
                throw new Refusal(404, "Unknown call " + c.path, null);
        }
    }

    /** The user signed in with +{digits}, made now if new (for the admin calls that set up a user). */
    private JsonObject userByPhone(String digits) {
        JsonObject param = new JsonObject();
        param.addProperty("e164", "+" + digits);
        return usersByKey.computeIfAbsent("+" + digits, k -> newUser(param));
    }

    /** The code the server would text to {@code phone}, for tests. */
    public String otpFor(String phone) {
        return otpCodes.get(phone);
    }

    /** Moves an order on by one state, for tests. */
    public void advance(String orderUid) {
        Call call = new Call();
        call.path = "_admin/advance/" + orderUid;
        call.parts = call.path.split("/");
        admin(call);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(404, "Not found: " + value, null);
    }

    private static JsonObject coordinates(JsonObject param) {
        if (param.has("locality") && param.getAsJsonObject("locality").has("coordinates")) {
            return param.getAsJsonObject("locality").getAsJsonObject("coordinates");
        }
        if (param.has("lat") && param.has("lon")) {
            return param;
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String field, double fallback) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }

    private static boolean notEmpty(JsonObject o, String field) {
        String s = str(o, field);
        return s != null && !s.isEmpty();
    }

    private static void copyIfPresent(JsonObject from, String field, JsonObject to, String as) {
        if (from.has(field) && !from.get(field).isJsonNull()) {
            to.add(as, from.get(field));
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
