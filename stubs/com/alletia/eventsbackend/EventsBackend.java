// Stand-in for the app's events back end (the web services under MEPreferences' urlWs), which can't be had.
// A small HTTPS server on loopback (the JDK's com.sun.net.httpserver) that answers, from its own data file
// (events-backend.json beside it: users with passwords, status and activity, events with their PIN codes, attendees,
// managers, schedules, places, place types and images, the events' sessions, session categories and documents, the
// people who speak in sessions ("attendees"), the config, the push notifications, the wall posts), only the endpoints
// that the app's jobs call, as ../shared/jobs.md §6 describes them: POST JSON {lang, ver, token, …} (the wall's new
// post multipart/form-data), HTTP 200 with {result "OK"|"KO", strMsg, …}; strMsg "1001" for a token it didn't issue
// or that has ended (logout, or the same user's login elsewhere: one session a user).
// A user's status and isActive are read again from the data file at each login, config refresh and status check,
// as a back office would change them.
// It serves by GET the documents' files and the images of the files/ folder beside its data file, at
// <url>/files/<name>; the data's "files/…" addresses are answered as such full addresses.
// The ongoing event ("ongoing": true) runs today and tomorrow by the stand-in's clock at start (its schedule's "day"),
// the sessions with "startsIn" run for an hour from that many hours after the current hour, and a session's
// timetable slot with a "day" is that many days from today.
// A session is answered with its place, its categories (of the data's "categories"), its speakers and presenters
// (of the "attendees", which the data keeps once each: a speaker who is also a user has an idUser) and its
// documents' sizes. Each user's rate of a session (or of the app, idSession -1) is stored (in memory) in "rates".
// A user's privacy choices are stored (in memory) in the user's "privacy".
// The event wall: each event's posts (the data's "wallposts": author idUser, text, image, the users who like it in
// "likes"; "hoursAgo" dates them from the stand-in's clock at start), newest first; a like by a user who liked the
// post already takes it back; a new post (multipart/form-data: lang, ver, token, idEvent, strDesc, the image file
// fileImg) is stored (in memory), its image in the files/ folder of the stand-in's own folder (DIR, or a temporary
// one), served like the data's files at <url>/files/<name>.
// Beside the events' paths, under /push, it stands for the push server (the push library's register, unregister,
// notifications list and pending count: form-encoded POSTs answered in JSON, at PreferencesSPush's WS base URL):
// it keeps the devices (by their sdid, with their Firebase token, app token and user, "" for none) in memory and
// the notifications sent, in the data's "notifications" (to a user by "username", to a device without one by
// "sdid"); /push/send is the sender's side (the back office's, not the app's): it records a notification for a
// user or a device and answers the devices that Firebase delivers it to, with the message's data.
// Its certificate is made at run time with keytool for localhost/127.0.0.1; whoever starts it trusts it through
// the JVM trust store (javax.net.ssl.trustStore = getTrustStore()).
// It also runs on its own, for several start commands (several devices) to meet the same data:
//   mvn -q compile exec:java -Dexec.args=8443
// (a port; its data file and the folder of its trust store may follow: default DATA and target/eventsbackend).
package com.alletia.eventsbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class EventsBackend {

    public static final String PATH = "/events";
    public static final String PUSH_PATH = "/push";
    public static final String TOKEN_UNKNOWN = "1001";
    public static final File DATA = new File("stubs/com/alletia/eventsbackend/events-backend.json");
    public static final File DIR = new File("target/eventsbackend");

    public static final String PASSWORD = "eventsbackend";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss", Locale.ROOT);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.ROOT);
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HHmm", Locale.ROOT);

    /** A user's privacy choices, in the user's "privacy" (true when not made). */
    private static final String[] PRIVACY = {"isInAttendeeList", "showsPresence", "allowsMessages"};

    private final Gson gson = new Gson();
    private final File dataFile;
    private final JsonObject data;
    private final File files;
    /** The images posted on the walls, served as the files of files/ are. */
    private final File uploads;
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** The push server's devices, by sdid. */
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private int nextSdid = 1;
    private final File trustStore;
    private final HttpsServer server;
    private int nextUserId = 1000;

    /**
     * Starts the server on a free loopback port with the data of the given file.
     */
    public EventsBackend(File dataFile) throws Exception {
        this(dataFile, 0, Files.createTempDirectory("eventsbackend").toFile());
    }

    /**
     * Starts the server on the loopback port (0: a free one) with the data of the given file, its key and trust
     * stores in the folder.
     */
    public EventsBackend(File dataFile, int port, File dir) throws Exception {
        this.dataFile = dataFile;
        data = read(dataFile);
        files = new File(dataFile.getParentFile(), "files");
        schedule(LocalDateTime.now());
        dateWallposts(LocalDateTime.now());
        dir.mkdirs();
        uploads = new File(dir, "files");
        uploads.mkdirs();
        File keyStore = new File(dir, "server.p12");
        File cert = new File(dir, "server.pem");
        trustStore = new File(dir, "trust.p12");
        for (File old : new File[]{keyStore, cert, trustStore}) {
            old.delete();
        }
        keytool("-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", keyStore.getPath(), "-storepass", PASSWORD, "-keypass", PASSWORD);
        keytool("-exportcert", "-rfc", "-alias", "localhost", "-keystore", keyStore.getPath(), "-storepass", PASSWORD,
                "-file", cert.getPath());
        keytool("-importcert", "-noprompt", "-alias", "localhost", "-file", cert.getPath(),
                "-storetype", "PKCS12", "-keystore", trustStore.getPath(), "-storepass", PASSWORD);

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext(PATH, this::handle);
        server.createContext(PUSH_PATH, this::handlePush);
        server.start();
    }

    /**
     * Runs on its own until stopped: args port [data file [folder]].
     */
    public static void main(String[] args) throws Exception {
        EventsBackend backend = new EventsBackend(args.length > 1 ? new File(args[1]) : DATA,
                args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 2 ? new File(args[2]) : DIR);
        System.out.println("Events back end: " + backend.getUrl() + ", push server " + backend.getPushUrl()
                + " (trust store " + backend.getTrustStore().getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    /** The base URL the app is pointed at (MEPreferences.setUrlWs), e.g. https://localhost:1234/events */
    public String getUrl() {
        return "https://localhost:" + server.getAddress().getPort() + PATH;
    }

    /** The push server's base URL (PreferencesSPush.setWSBaseUrl), e.g. https://localhost:1234/push */
    public String getPushUrl() {
        return "https://localhost:" + server.getAddress().getPort() + PUSH_PATH;
    }

    /** The PKCS12 trust store (password PASSWORD) holding the server's certificate. */
    public File getTrustStore() {
        return trustStore;
    }

    public void stop() {
        server.stop(0);
    }

    /** Its data as it holds it now, what users stored included (JSON): for the tests to see what was stored. */
    public synchronized String getData() {
        return gson.toJson(data);
    }

    private JsonObject read(File file) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private static void keytool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    //---------- REQUESTS ---------------

    private void handle(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            serveFile(exchange);
            return;
        }
        JsonObject answer;
        try {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, Part> parts = new HashMap<>();
            JsonObject body;
            if (type.startsWith("multipart/form-data")) { // its fields as the body, its files as parts
                parts = multipart(bytes, type.substring(type.indexOf("boundary=") + "boundary=".length()));
                body = new JsonObject();
                for (Map.Entry<String, Part> part : parts.entrySet()) {
                    if (part.getValue().filename == null) {
                        body.addProperty(part.getKey(), new String(part.getValue().content, StandardCharsets.UTF_8));
                    }
                }
            } else {
                body = gson.fromJson(new String(bytes, StandardCharsets.UTF_8), JsonObject.class);
            }
            answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()), body == null ? new JsonObject() : body, parts);
        } catch (RuntimeException e) {
            answer = ko(String.valueOf(e.getMessage()));
        }
        respond(exchange, answer);
    }

    /**
     * The answer as JSON, or 404 when there is none.
     */
    private void respond(HttpExchange exchange, JsonObject answer) throws IOException {
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The answer to a path, or null when the path is not one of the endpoints (parts: a multipart body's files).
     */
    private synchronized JsonObject answer(String path, JsonObject body, Map<String, Part> parts) {
        if (body.has("token") && !tokens.containsKey(body.get("token").getAsString())) {
            return ko(TOKEN_UNKNOWN);
        }
        JsonObject user = body.has("token") ? tokens.get(body.get("token").getAsString()) : null;
        switch (path) {
            case "/access/login":
                return login(string(body, "strUsername"), string(body, "strPwd"));
            case "/access/pincode/check":
                return event(string(body, "strPincode")) == null ? ko("Unknown PIN code.") : ok();
            case "/access/pincode/login":
                return loginPincode(string(body, "strPincode"), string(body, "strName"));
            case "/access/logout":
                return logout(string(body, "token"));
            case "/access/userStatus/check":
                return checkUserStatus(string(body, "token"));
            case "/app/config/user":
                return userAndConfig(string(body, "token"));
            case "/event/list":
                return user == null ? ko(TOKEN_UNKNOWN) : eventList(user, body.has("showOld") && body.get("showOld").getAsBoolean());
            case "/event/detail":
                return user == null ? ko(TOKEN_UNKNOWN) : eventDetail(user, integer(body, "idEvent"));
            case "/event/document/list":
                return user == null ? ko(TOKEN_UNKNOWN) : documentList(user, integer(body, "idEvent"));
            case "/session/currentnext":
                return user == null ? ko(TOKEN_UNKNOWN) : currentNext(user, integer(body, "idEvent"));
            case "/session/list":
                return user == null ? ko(TOKEN_UNKNOWN) : sessionList(user, integer(body, "idEvent"), body.getAsJsonArray("arrayIdCategory"));
            case "/session/category/list":
                return user == null ? ko(TOKEN_UNKNOWN) : categoryList(user, integer(body, "idEvent"));
            case "/session/search":
                return user == null ? ko(TOKEN_UNKNOWN) : sessionSearch(user, integer(body, "idEvent"), string(body, "strQuery"));
            case "/session/detail":
                return user == null ? ko(TOKEN_UNKNOWN) : sessionDetail(user, integer(body, "idEvent"), integer(body, "idSession"));
            case "/feedback/rate":
                return user == null ? ko(TOKEN_UNKNOWN) : rate(string(body, "token"), integer(body, "rate"), string(body, "strComment"), integer(body, "idSession"));
            case "/privacy/user":
                return privacy(string(body, "token"));
            case "/privacy/user/edit":
                return editPrivacy(string(body, "token"), body.getAsJsonObject("privacy"));
            case "/wallpost/list":
                return user == null ? ko(TOKEN_UNKNOWN) : wallpostList(user, integer(body, "idEvent"));
            case "/wallpost/like":
                return user == null ? ko(TOKEN_UNKNOWN) : wallpostLike(user, integer(body, "idEvent"), integer(body, "idWallpost"));
            case "/wallpost/post":
                return user == null ? ko(TOKEN_UNKNOWN) : wallpostPost(user, integer(body, "idEvent"), string(body, "strDesc"), parts.get("fileImg"));
            default:
                return null;
        }
    }

    //---------- ACCESS ---------------

    private JsonObject login(String username, String password) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (username.equals(string(user, "strUsername")) && password.equals(string(user, "strPwd"))) {
                backOffice(user);
                JsonObject event = eventById(user.get("idCurrentEvent").getAsInt());
                JsonObject answer = session(user);
                answer.add("config", config(event, user));
                answer.add("currentEvent", publicEvent(event, user));
                answer.addProperty("urlBase", getUrl());
                return answer;
            }
        }
        return ko("Wrong username or password.");
    }

    /**
     * PIN login: a new anonymous user with the nickname, in the PIN's event.
     */
    private JsonObject loginPincode(String pin, String nickname) {
        JsonObject event = event(pin);
        if (event == null) {
            return ko("Unknown PIN code.");
        }
        if (nickname.trim().isEmpty()) {
            return ko("Choose a nickname.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId);
        user.addProperty("strName", nickname.trim());
        user.addProperty("strQrCode", "MEDEVENTS-USER-" + nextUserId++);
        user.addProperty("status", "anonymous");
        user.addProperty("idCurrentEvent", event.get("id").getAsInt());
        data.getAsJsonArray("users").add(user);
        event.getAsJsonArray("attendees").add(user.get("id"));
        JsonObject answer = session(user);
        answer.add("config", config(event, user));
        return answer;
    }

    /**
     * A new token for the user, and the answer that carries both. One session a user: the user's earlier tokens
     * end (a login elsewhere ends the session of the other device, whose next call is answered "1001").
     */
    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.values().removeIf(held -> held.get("id").getAsInt() == user.get("id").getAsInt());
        tokens.put(token, user);
        return userAnswer(token, user);
    }

    /**
     * OK with the token and the user as the app's User reads it.
     */
    private JsonObject userAnswer(String token, JsonObject user) {
        JsonObject publicUser = user.deepCopy();
        publicUser.remove("strPwd");
        publicUser.remove("idCurrentEvent");
        publicUser.remove("isActive");
        JsonObject answer = ok();
        answer.addProperty("token", token);
        answer.add("user", publicUser);
        return answer;
    }

    /**
     * Ends the session of the token.
     */
    private JsonObject logout(String token) {
        tokens.remove(token);
        return ok();
    }

    /**
     * The user of the token as the back office holds it now (a pending account validated there is valid).
     */
    private JsonObject checkUserStatus(String token) {
        JsonObject user = tokens.get(token);
        backOffice(user);
        return userAnswer(token, user);
    }

    /**
     * The user's status ("valid", "pending"…) and activity ("isActive", true when absent) are the back office's:
     * read again from the data file, so that an account validated or deactivated there while the stand-in runs
     * is so at its next login, config refresh or status check.
     */
    private void backOffice(JsonObject user) {
        try {
            for (JsonElement element : read(dataFile).getAsJsonArray("users")) {
                JsonObject stored = element.getAsJsonObject();
                if (stored.get("id").getAsInt() == user.get("id").getAsInt()) {
                    for (String name : new String[]{"status", "isActive"}) {
                        if (stored.has(name)) {
                            user.add(name, stored.get(name));
                        } else {
                            user.remove(name);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    //---------- APP ---------------

    /**
     * The user, the config and the current event again, for the user of the token (which stays the same).
     */
    private JsonObject userAndConfig(String token) {
        JsonObject user = tokens.get(token);
        backOffice(user);
        JsonObject event = eventById(user.get("idCurrentEvent").getAsInt());
        JsonObject answer = userAnswer(token, user);
        answer.add("config", config(event, user));
        answer.add("currentEvent", publicEvent(event, user));
        return answer;
    }

    /**
     * The app's config for the user: the data's, active unless the user's "isActive" is false, with the event and
     * the event's promotional site (strPromoTitle, strPromoUrl: empty when the event has none).
     */
    private JsonObject config(JsonObject event, JsonObject user) {
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        config.addProperty("isActive", !user.has("isActive") || user.get("isActive").getAsBoolean());
        if (event != null) {
            config.add("currentEvent", publicEvent(event, user));
            config.addProperty("strMainPlace", string(event, "strMainPlace"));
            config.addProperty("strPromoTitle", string(event, "strPromoTitle"));
            config.addProperty("strPromoUrl", string(event, "strPromoUrl"));
        }
        return config;
    }

    //---------- PRIVACY ---------------

    /**
     * The user's privacy choices (isInAttendeeList, showsPresence, allowsMessages), true when not made. They are
     * kept in the user's "privacy", where the events' userConfig reads them (and the attendee lists and chat).
     */
    private JsonObject privacy(String token) {
        JsonObject answer = ok();
        answer.add("privacy", privacyOf(tokens.get(token)));
        return answer;
    }

    /**
     * Stores the choices sent in the user's "privacy"; only a validated account (not a pending or PIN one, which
     * has no attendee profile to show) chooses them.
     */
    private JsonObject editPrivacy(String token, JsonObject sent) {
        JsonObject user = tokens.get(token);
        if (!"valid".equals(string(user, "status"))) {
            return ko("Only a validated account chooses its privacy.");
        }
        JsonObject privacy = privacyOf(user);
        for (String name : PRIVACY) {
            if (sent != null && sent.has(name)) {
                privacy.addProperty(name, sent.get(name).getAsBoolean());
            }
        }
        user.add("privacy", privacy);
        return privacy(token);
    }

    private static JsonObject privacyOf(JsonObject user) {
        JsonObject made = user.has("privacy") ? user.getAsJsonObject("privacy") : new JsonObject();
        JsonObject privacy = new JsonObject();
        for (String name : PRIVACY) {
            privacy.addProperty(name, !made.has(name) || made.get(name).getAsBoolean());
        }
        return privacy;
    }

    //---------- EVENTS ---------------

    /**
     * The event as the user gets it: without its PIN code and managers, with the user's userConfig (the user's
     * privacy choices, true when not made, and whether the user is one of the event's "idManagers").
     */
    private JsonObject publicEvent(JsonObject event, JsonObject user) {
        if (event == null) {
            return null;
        }
        JsonObject copy = event.deepCopy();
        copy.remove("strPincode");
        copy.remove("idManagers");
        copy.remove("attendees");
        copy.remove("ongoing");
        int numDocs = 0;
        int numDocsImportant = 0;
        for (JsonElement document : data.getAsJsonArray("documents")) {
            if (document.getAsJsonObject().get("eventId").getAsInt() == event.get("id").getAsInt()) {
                numDocs++;
                numDocsImportant += document.getAsJsonObject().get("isImportant").getAsBoolean() ? 1 : 0;
            }
        }
        copy.addProperty("numDocs", numDocs);
        copy.addProperty("numDocsImportant", numDocsImportant);
        JsonObject userConfig = privacyOf(user);
        userConfig.addProperty("eventId", event.get("id").getAsInt());
        userConfig.addProperty("isManager", event.has("idManagers") && event.getAsJsonArray("idManagers").contains(user.get("id")));
        copy.add("userConfig", userConfig);
        return withUrls(copy);
    }

    //---------- EVENTS ---------------

    /**
     * The events the user attends: those that ended before now (showOld) or the others.
     */
    private JsonObject eventList(JsonObject user, boolean showOld) {
        String now = LocalDateTime.now().format(DATE_TIME);
        JsonArray events = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (attends(user, event) && showOld == string(event, "strDateEnd").compareTo(now) < 0) {
                events.add(publicEvent(event, user));
            }
        }
        JsonObject answer = ok();
        answer.add("arrayEvent", events);
        return answer;
    }

    /**
     * The event with its current and next sessions, or no event when the user doesn't attend it.
     */
    private JsonObject eventDetail(JsonObject user, int idEvent) {
        JsonObject event = eventById(idEvent);
        JsonObject answer = ok();
        if (event != null && attends(user, event)) {
            JsonObject detail = publicEvent(event, user);
            JsonObject sessions = currentNext(user, idEvent);
            detail.add("arrayCurrentSession", sessions.get("arrayCurrentSession"));
            detail.add("arrayNextSession", sessions.get("arrayNextSession"));
            answer.add("event", detail);
        }
        return answer;
    }

    /**
     * The event's documents, each with its size in MB (of its file, rounded up to the hundredth).
     */
    private JsonObject documentList(JsonObject user, int idEvent) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        JsonArray documents = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("documents")) {
            JsonObject document = element.getAsJsonObject();
            if (document.get("eventId").getAsInt() == idEvent) {
                documents.add(withUrls(sized(document)));
            }
        }
        JsonObject answer = ok();
        answer.add("arrayDocument", documents);
        return answer;
    }

    /** A copy of the document with its size in MB (of its file, rounded up to the hundredth). */
    private JsonObject sized(JsonObject document) {
        JsonObject copy = document.deepCopy();
        File file = new File(files, string(document, "strUrl").substring("files/".length()));
        copy.addProperty("size", Math.ceil(file.length() / 10485.76) / 100);
        return copy;
    }

    private boolean attends(JsonObject user, JsonObject event) {
        return event.getAsJsonArray("attendees").contains(user.get("id"));
    }

    /**
     * The file of the files/ folder named by the path (GET <url>/files/<name>), or 404.
     */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        File file = name.startsWith("/files/") ? new File(files, name.substring("/files/".length())) : null;
        if (file != null && !file.isFile()) {
            file = new File(uploads, name.substring("/files/".length()));
        }
        if (file == null || name.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : "image/png");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /**
     * A copy of the object whose "files/…" addresses (its strUrl… members, within too) are full addresses.
     */
    private JsonObject withUrls(JsonObject object) {
        for (Map.Entry<String, JsonElement> member : object.entrySet()) {
            JsonElement value = member.getValue();
            if (value.isJsonObject()) {
                withUrls(value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        withUrls(item.getAsJsonObject());
                    }
                }
            } else if (member.getKey().startsWith("strUrl") && value.isJsonPrimitive() && value.getAsString().startsWith("files/")) {
                member.setValue(new JsonPrimitive(getUrl() + "/" + value.getAsString()));
            }
        }
        return object;
    }

    //---------- SESSIONS ---------------

    /**
     * The event's sessions running now and those that start next (the earliest start after now).
     */
    private JsonObject currentNext(JsonObject user, int idEvent) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        String now = LocalDateTime.now().format(DATE_TIME);
        String nextStart = null;
        for (JsonObject session : sessions(idEvent)) {
            String start = start(session);
            if (start.compareTo(now) > 0 && (nextStart == null || start.compareTo(nextStart) < 0)) {
                nextStart = start;
            }
        }
        JsonArray current = new JsonArray();
        JsonArray next = new JsonArray();
        for (JsonObject session : sessions(idEvent)) {
            if (start(session).compareTo(now) <= 0 && now.compareTo(end(session)) < 0) {
                current.add(publicSession(event, session));
            } else if (start(session).equals(nextStart)) {
                next.add(publicSession(event, session));
            }
        }
        JsonObject answer = ok();
        answer.add("arrayCurrentSession", current);
        answer.add("arrayNextSession", next);
        return answer;
    }

    private List<JsonObject> sessions(int idEvent) {
        List<JsonObject> sessions = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("sessions")) {
            if (element.getAsJsonObject().get("eventId").getAsInt() == idEvent) {
                sessions.add(element.getAsJsonObject());
            }
        }
        return sessions;
    }

    /** When the session's (first) slot starts, as yyyyMMddHHmmss. */
    private static String start(JsonObject session) {
        JsonObject slot = session.getAsJsonArray("arrayTimetable").get(0).getAsJsonObject();
        return string(slot, "strDate") + string(slot, "strHourStart") + "00";
    }

    /** When the session's (first) slot ends, as yyyyMMddHHmmss. */
    private static String end(JsonObject session) {
        JsonObject slot = session.getAsJsonArray("arrayTimetable").get(0).getAsJsonObject();
        return string(slot, "strDate") + string(slot, "strHourEnd") + "00";
    }

    /**
     * The session with its place (one of the event's places) in place of the place's id, its categories in place
     * of their ids, its speakers and presenters (the attendees of its speakerIds and presenterIds) and its
     * documents' sizes.
     */
    private JsonObject publicSession(JsonObject event, JsonObject session) {
        JsonObject copy = session.deepCopy();
        copy.remove("startsIn");
        copy.remove("idPlace");
        copy.remove("idCategories");
        if (session.has("idPlace") && event.has("arrayPlace")) {
            for (JsonElement place : event.getAsJsonArray("arrayPlace")) {
                if (place.getAsJsonObject().get("id").equals(session.get("idPlace"))) {
                    copy.add("place", place.deepCopy());
                }
            }
        }
        JsonArray categories = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (session.has("idCategories") && session.getAsJsonArray("idCategories").contains(category.get("id"))) {
                JsonObject item = new JsonObject();
                item.add("id", category.get("id"));
                item.add("strTitle", category.get("strTitle"));
                categories.add(item);
            }
        }
        copy.add("arrayCategory", categories);
        copy.add("arraySpeakers", attendees(session.getAsJsonArray("speakerIds")));
        copy.add("arrayPresenters", attendees(session.getAsJsonArray("presenterIds")));
        if (session.has("arrayDocuments")) {
            JsonArray documents = new JsonArray();
            for (JsonElement document : session.getAsJsonArray("arrayDocuments")) {
                documents.add(sized(document.getAsJsonObject()));
            }
            copy.add("arrayDocuments", documents);
        }
        return withUrls(copy);
    }

    /** The attendees of the ids, in their order (none for no ids). */
    private JsonArray attendees(JsonArray ids) {
        JsonArray attendees = new JsonArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            for (JsonElement attendee : data.getAsJsonArray("attendees")) {
                if (attendee.getAsJsonObject().get("id").equals(ids.get(i))) {
                    attendees.add(attendee.deepCopy());
                }
            }
        }
        return attendees;
    }

    /**
     * The event's sessions, all of them or those in any of the categories (arrayIdCategory, empty for all).
     */
    private JsonObject sessionList(JsonObject user, int idEvent, JsonArray idCategories) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        JsonArray sessions = new JsonArray();
        for (JsonObject session : sessions(idEvent)) {
            boolean inCategory = idCategories == null || idCategories.size() == 0;
            for (int i = 0; !inCategory && i < idCategories.size(); i++) {
                inCategory = session.has("idCategories") && session.getAsJsonArray("idCategories").contains(idCategories.get(i));
            }
            if (inCategory) {
                sessions.add(publicSession(event, session));
            }
        }
        JsonObject answer = ok();
        answer.add("arraySession", sessions);
        return answer;
    }

    /**
     * The event's session categories (the agenda's filter).
     */
    private JsonObject categoryList(JsonObject user, int idEvent) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        JsonArray categories = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            if (category.getAsJsonObject().get("eventId").getAsInt() == idEvent) {
                categories.add(category.deepCopy());
            }
        }
        JsonObject answer = ok();
        answer.add("arrayCategory", categories);
        return answer;
    }

    /**
     * The event's sessions whose title or description holds every word of the query (whatever the case).
     */
    private JsonObject sessionSearch(JsonObject user, int idEvent, String query) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        JsonArray sessions = new JsonArray();
        for (JsonObject session : sessions(idEvent)) {
            String text = (string(session, "strTitle") + " " + string(session, "strDesc")).toLowerCase(Locale.ROOT);
            boolean matches = !query.trim().isEmpty();
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches) {
                sessions.add(publicSession(event, session));
            }
        }
        JsonObject answer = ok();
        answer.add("arraySession", sessions);
        return answer;
    }

    /**
     * One session of an event the user attends.
     */
    private JsonObject sessionDetail(JsonObject user, int idEvent, int idSession) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        for (JsonObject session : sessions(idEvent)) {
            if (session.get("id").getAsInt() == idSession) {
                JsonObject answer = ok();
                answer.add("session", publicSession(event, session));
                return answer;
            }
        }
        return ko("Unknown session.");
    }

    /**
     * Dates the ongoing events and the sessions that start relative to now: the ongoing event's schedule "day" n
     * is n days from today, its dates those of its first and last day; a session's one-hour slot starts
     * "startsIn" hours after the current hour.
     */
    private void schedule(LocalDateTime now) {
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (!event.has("ongoing")) {
                continue;
            }
            JsonArray days = event.getAsJsonArray("arraySchedule");
            for (JsonElement day : days) {
                JsonObject schedule = day.getAsJsonObject();
                schedule.addProperty("strDate", now.plusDays(schedule.get("day").getAsInt()).format(DATE));
                schedule.remove("day");
            }
            JsonObject first = days.get(0).getAsJsonObject();
            JsonObject last = days.get(days.size() - 1).getAsJsonObject();
            event.addProperty("strDateStart", string(first, "strDate") + string(first, "strHourStart") + "00");
            event.addProperty("strDateEnd", string(last, "strDate") + string(last, "strHourEnd") + "00");
        }
        LocalDateTime hour = now.withMinute(0).withSecond(0).withNano(0);
        for (JsonElement element : data.getAsJsonArray("sessions")) {
            JsonObject session = element.getAsJsonObject();
            if (!session.has("startsIn")) {
                for (JsonElement slot : session.getAsJsonArray("arrayTimetable")) {
                    if (slot.getAsJsonObject().has("day")) {
                        slot.getAsJsonObject().addProperty("strDate", now.plusDays(slot.getAsJsonObject().get("day").getAsInt()).format(DATE));
                        slot.getAsJsonObject().remove("day");
                    }
                }
                continue;
            }
            LocalDateTime start = hour.plusHours(session.get("startsIn").getAsInt());
            JsonObject slot = new JsonObject();
            slot.addProperty("id", session.get("id").getAsInt());
            slot.addProperty("idSession", session.get("id").getAsInt());
            slot.addProperty("strDate", start.format(DATE));
            slot.addProperty("strHourStart", start.format(HOUR));
            slot.addProperty("strHourEnd", start.getHour() == 23 ? "2359" : start.plusHours(1).format(HOUR));
            JsonArray timetable = new JsonArray();
            timetable.add(slot);
            session.add("arrayTimetable", timetable);
        }
    }

    //---------- FEEDBACK ---------------

    /**
     * Stores the user's rate (1 to 5) and comment of a session that can be rated (canRate) of an event the user
     * attends, or of the app (idSession -1), in place of the user's earlier rate of it. The token stays the same.
     */
    private JsonObject rate(String token, int rate, String comment, int idSession) {
        JsonObject user = tokens.get(token);
        if (rate < 1 || rate > 5) {
            return ko("Choose a rating from 1 to 5.");
        }
        if (idSession != -1) {
            JsonObject session = null;
            for (JsonElement element : data.getAsJsonArray("sessions")) {
                if (element.getAsJsonObject().get("id").getAsInt() == idSession) {
                    session = element.getAsJsonObject();
                }
            }
            if (session == null || !attends(user, eventById(session.get("eventId").getAsInt()))) {
                return ko("Unknown session.");
            }
            if (!session.has("canRate") || !session.get("canRate").getAsBoolean()) {
                return ko("This session can't be rated.");
            }
        }
        if (!data.has("rates")) {
            data.add("rates", new JsonArray());
        }
        JsonArray rates = data.getAsJsonArray("rates");
        for (int i = rates.size() - 1; i >= 0; i--) {
            JsonObject earlier = rates.get(i).getAsJsonObject();
            if (earlier.get("idUser").equals(user.get("id")) && earlier.get("idSession").getAsInt() == idSession) {
                rates.remove(i);
            }
        }
        JsonObject stored = new JsonObject();
        stored.add("idUser", user.get("id"));
        stored.addProperty("idSession", idSession);
        stored.addProperty("rate", rate);
        stored.addProperty("strComment", comment);
        rates.add(stored);
        JsonObject answer = ok();
        answer.addProperty("token", token);
        return answer;
    }

    //---------- WALL ---------------

    /** A file part (filename) or a field (no filename) of a multipart/form-data body. */
    private static class Part {
        final String filename;
        final byte[] content;

        Part(String filename, byte[] content) {
            this.filename = filename;
            this.content = content;
        }
    }

    /**
     * The parts of a multipart/form-data body, by name.
     */
    private static Map<String, Part> multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0 && start + delimiter.length + 2 <= body.length && body[start + delimiter.length] != '-') {
            int from = start + delimiter.length + 2; // after the delimiter's CRLF
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), from);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, from, headersEnd - from, StandardCharsets.UTF_8);
            String name = headerParameter(headers, "name");
            if (name != null) {
                parts.put(name, new Part(headerParameter(headers, "filename"),
                        Arrays.copyOfRange(body, headersEnd + 4, next)));
            }
            start = next + 2;
        }
        return parts;
    }

    /** The value of a parameter (name="value") of the part's Content-Disposition header, or null. */
    private static String headerParameter(String headers, String parameter) {
        Matcher matcher = Pattern.compile("[; ]" + parameter + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] bytes, byte[] sought, int from) {
        for (int i = from; i <= bytes.length - sought.length; i++) {
            int j = 0;
            while (j < sought.length && bytes[i + j] == sought[j]) {
                j++;
            }
            if (j == sought.length) {
                return i;
            }
        }
        return -1;
    }

    /** Dates the wall posts from now: a post's "hoursAgo" hours ago. */
    private void dateWallposts(LocalDateTime now) {
        for (JsonElement element : data.getAsJsonArray("wallposts")) {
            JsonObject post = element.getAsJsonObject();
            if (post.has("hoursAgo")) {
                post.addProperty("strDate", now.minusHours(post.get("hoursAgo").getAsInt()).format(DATE_TIME));
                post.remove("hoursAgo");
            }
        }
    }

    /**
     * The event's wall posts, newest first, for an attendee of an event that has a wall.
     */
    private JsonObject wallpostList(JsonObject user, int idEvent) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event) || !event.get("hasWallpost").getAsBoolean()) {
            return ko("This event has no wall.");
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("wallposts")) {
            if (element.getAsJsonObject().get("idEvent").getAsInt() == idEvent) {
                posts.add(element.getAsJsonObject());
            }
        }
        posts.sort(Comparator.comparing((JsonObject post) -> string(post, "strDate")).thenComparing(post -> post.get("id").getAsInt()).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject post : posts) {
            array.add(publicWallpost(post, user));
        }
        JsonObject answer = ok();
        answer.add("arrayWallpost", array);
        return answer;
    }

    /**
     * The user likes the post of the event, or takes the like back if the user liked it already.
     */
    private JsonObject wallpostLike(JsonObject user, int idEvent, int idWallpost) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event) || !event.get("hasWallpost").getAsBoolean()) {
            return ko("This event has no wall.");
        }
        for (JsonElement element : data.getAsJsonArray("wallposts")) {
            JsonObject post = element.getAsJsonObject();
            if (post.get("id").getAsInt() == idWallpost && post.get("idEvent").getAsInt() == idEvent) {
                JsonArray likes = post.getAsJsonArray("likes");
                if (!likes.remove(user.get("id"))) {
                    likes.add(user.get("id"));
                }
                JsonObject answer = ok();
                answer.add("wallpost", publicWallpost(post, user));
                return answer;
            }
        }
        return ko("Unknown post.");
    }

    /**
     * A new post of the user on the event's wall: its text and its image (stored in the uploads, served back at
     * files/wall-ID.EXT), dated now; a post needs a text or an image.
     */
    private JsonObject wallpostPost(JsonObject user, int idEvent, String text, Part image) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event) || !event.get("hasWallpost").getAsBoolean()) {
            return ko("This event has no wall.");
        }
        boolean hasImage = image != null && image.filename != null && image.content.length > 0;
        if (text.trim().isEmpty() && !hasImage) {
            return ko("Write something or add a photo.");
        }
        int id = 3900;
        for (JsonElement element : data.getAsJsonArray("wallposts")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("idEvent", idEvent);
        post.add("idUser", user.get("id"));
        post.addProperty("strDate", LocalDateTime.now().format(DATE_TIME));
        post.addProperty("strDesc", text.trim());
        if (hasImage) {
            String name = "wall-" + id + (image.filename.contains(".") ? image.filename.substring(image.filename.lastIndexOf('.')) : "");
            try {
                Files.write(new File(uploads, name).toPath(), image.content);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            post.addProperty("strUrlImg", "files/" + name);
        }
        post.add("likes", new JsonArray());
        data.getAsJsonArray("wallposts").add(post);
        JsonObject answer = ok();
        answer.add("wallpost", publicWallpost(post, user));
        return answer;
    }

    /**
     * The post as the user gets it: its author's name, its likes counted, whether the user likes it, and the
     * attendees who like it.
     */
    private JsonObject publicWallpost(JsonObject post, JsonObject user) {
        JsonObject copy = new JsonObject();
        for (String name : new String[]{"id", "idEvent", "strDesc", "strUrlImg", "strDate"}) {
            if (post.has(name)) {
                copy.add(name, post.get(name));
            }
        }
        copy.addProperty("strName", string(userById(post.get("idUser").getAsInt()), "strName"));
        JsonArray likes = post.getAsJsonArray("likes");
        copy.addProperty("numLikes", likes.size());
        copy.addProperty("iLiked", likes.contains(user.get("id")));
        JsonArray liked = new JsonArray();
        for (JsonElement idUser : likes) {
            liked.add(attendeeOf(userById(idUser.getAsInt()), post.get("idEvent").getAsInt()));
        }
        copy.add("arrayLiked", liked);
        return withUrls(copy);
    }

    /** The user as an attendee of the event: the data's attendee of the user, or one made of the user's idAttendee and name. */
    private JsonObject attendeeOf(JsonObject user, int idEvent) {
        for (JsonElement attendee : data.getAsJsonArray("attendees")) {
            if (user.get("id").equals(attendee.getAsJsonObject().get("idUser"))) {
                return attendee.deepCopy().getAsJsonObject();
            }
        }
        JsonObject attendee = new JsonObject();
        attendee.addProperty("id", user.has("idAttendee") ? user.get("idAttendee").getAsInt() : user.get("id").getAsInt());
        attendee.add("idUser", user.get("id"));
        attendee.addProperty("idEvent", idEvent);
        attendee.add("strName", user.get("strName"));
        attendee.addProperty("role", "attendee");
        return attendee;
    }

    //---------- PUSH ---------------

    /**
     * The push server's calls: POST form fields, answered in JSON.
     */
    private void handlePush(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] parts = pair.split("=", 2);
            if (!parts[0].isEmpty()) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length == 2 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        JsonObject answer;
        try {
            answer = answerPush(exchange.getRequestURI().getPath().substring(PUSH_PATH.length()), fields);
        } catch (RuntimeException e) {
            answer = ko(String.valueOf(e.getMessage()));
        }
        respond(exchange, answer);
    }

    /**
     * The answer to a push server path, or null when the path is not one of its endpoints.
     */
    private synchronized JsonObject answerPush(String path, Map<String, String> fields) {
        switch (path) {
            case "/ws/1.1/register":
                return register(fields);
            case "/ws/1.1/unregister":
                return unregister(device(fields));
            case "/ws/1.1/notifications":
                return notifications(device(fields));
            case "/ws/1.1/notifications/pending":
                return pendingCount(device(fields), fields.getOrDefault("date", ""));
            case "/send":
                return sendPush(fields);
            default:
                return null;
        }
    }

    /**
     * Registers the device (sdid; a new one gets the next sdid, unless its Firebase token, did, is already a
     * device's of the app: then it is that device) for the app (token) and the user (username, "" for none).
     */
    private JsonObject register(Map<String, String> fields) {
        String did = fields.getOrDefault("did", "");
        if (did.isEmpty()) {
            return ko("No Firebase token.");
        }
        JsonObject device = device(fields);
        for (JsonObject known : devices.values()) {
            if (device == null && string(known, "token").equals(fields.get("token")) && string(known, "did").equals(did)) {
                device = known;
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("strSDID", String.valueOf(nextSdid++));
            devices.put(string(device, "strSDID"), device);
        }
        for (String name : new String[]{"did", "token", "platform", "lang", "username"}) {
            device.addProperty(name, fields.getOrDefault(name, ""));
        }
        device.addProperty("enabled", !"false".equals(fields.get("enabled")));
        device.addProperty("registered", true);
        log(device, "registered");
        return deviceAnswer(device);
    }

    /**
     * The device gets no more notifications, of its user nor its own, until it registers again.
     */
    private JsonObject unregister(JsonObject device) {
        if (device == null) {
            return ko("Unknown device.");
        }
        device.addProperty("registered", false);
        device.addProperty("username", "");
        log(device, "unregistered");
        return deviceAnswer(device);
    }

    /**
     * The notifications sent to the device's user (or to the device, when it has none), newest first.
     */
    private JsonObject notifications(JsonObject device) {
        if (device == null || !device.get("registered").getAsBoolean()) {
            return ko(device == null ? "Unknown device." : "The device is not registered.");
        }
        JsonArray array = new JsonArray();
        for (JsonObject notification : notificationsOf(device)) {
            array.add(publicNotification(notification));
        }
        JsonObject answer = ok();
        answer.addProperty("total", array.size());
        answer.add("array", array);
        return answer;
    }

    /**
     * How many of them were sent after the date (yyyyMMddHHmmss; all of them for none).
     */
    private JsonObject pendingCount(JsonObject device, String date) {
        if (device == null || !device.get("registered").getAsBoolean()) {
            return ko(device == null ? "Unknown device." : "The device is not registered.");
        }
        int total = 0;
        for (JsonObject notification : notificationsOf(device)) {
            total += string(notification, "strDate").compareTo(date) > 0 ? 1 : 0;
        }
        JsonObject answer = ok();
        answer.addProperty("intTotal", total);
        return answer;
    }

    /**
     * The sender's side: records a notification (message, strCode, strValue; "files/…" addresses in strValue and
     * attachment-url made full ones) for the user (username) or for the device (sdid: for its user, if it has one),
     * and answers its id, its user (none for a device), the data that Firebase hands each device, and the devices it
     * goes to (the recipient's registered and enabled ones).
     */
    private JsonObject sendPush(Map<String, String> fields) {
        String username = fields.getOrDefault("username", "");
        JsonObject device = device(fields);
        if (username.isEmpty() && device == null) {
            return ko("Unknown device.");
        }
        if (username.isEmpty() && !device.get("registered").getAsBoolean()) {
            return ko("The device is not registered.");
        }
        if (!username.isEmpty() && userByName(username) == null) {
            return ko("Unknown user.");
        }
        JsonObject notification = new JsonObject();
        int id = 1;
        for (JsonElement sent : data.getAsJsonArray("notifications")) {
            id = Math.max(id, sent.getAsJsonObject().get("id").getAsInt() + 1);
        }
        notification.addProperty("id", id);
        if (!username.isEmpty() || !string(device, "username").isEmpty()) {
            notification.addProperty("username", username.isEmpty() ? string(device, "username") : username);
        } else {
            notification.addProperty("sdid", string(device, "strSDID"));
        }
        notification.addProperty("strMessage", fields.getOrDefault("message", ""));
        notification.addProperty("strCode", fields.getOrDefault("strCode", ""));
        notification.addProperty("strValue", fields.getOrDefault("strValue", ""));
        notification.addProperty("strDate", LocalDateTime.now().format(DATE_TIME));
        JsonObject message = new JsonObject();
        message.addProperty("message", string(notification, "strMessage"));
        message.addProperty("strCode", string(notification, "strCode"));
        message.addProperty("strValue", string(publicNotification(notification), "strValue"));
        data.getAsJsonArray("notifications").add(notification);
        if (fields.containsKey("attachment-url")) {
            message.addProperty("attachment-url", fullUrl(fields.get("attachment-url")));
        }
        JsonArray to = new JsonArray();
        for (JsonObject recipient : devices.values()) {
            if (recipient.get("registered").getAsBoolean() && recipient.get("enabled").getAsBoolean()
                    && string(recipient, "token").equals(fields.get("token")) && isFor(notification, recipient)) {
                JsonObject delivery = new JsonObject();
                delivery.add("strSDID", recipient.get("strSDID"));
                delivery.add("did", recipient.get("did"));
                to.add(delivery);
            }
        }
        JsonObject answer = ok();
        answer.addProperty("id", id);
        if (notification.has("username")) {
            answer.add("username", notification.get("username"));
        }
        answer.add("data", message);
        answer.add("array", to);
        return answer;
    }

    /** The app's (token) device of the sdid, or null. */
    private JsonObject device(Map<String, String> fields) {
        JsonObject device = devices.get(fields.getOrDefault("sdid", ""));
        return device != null && string(device, "token").equals(fields.get("token")) ? device : null;
    }

    /** The push server's log of its devices, on the standard output. */
    private static void log(JsonObject device, String change) {
        String username = string(device, "username");
        System.out.println("Push server: device " + string(device, "strSDID") + " " + change
                + (username.isEmpty() ? "" : " for " + username));
    }

    private JsonObject deviceAnswer(JsonObject device) {
        JsonObject answer = ok();
        answer.add("strSDID", device.get("strSDID"));
        return answer;
    }

    /** The notifications for the device, newest first. */
    private List<JsonObject> notificationsOf(JsonObject device) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            if (isFor(element.getAsJsonObject(), device)) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject n) -> string(n, "strDate")).thenComparing(n -> n.get("id").getAsInt()).reversed());
        return found;
    }

    /** Sent to the device's user, or to the device itself when it has no user. */
    private static boolean isFor(JsonObject notification, JsonObject device) {
        String username = string(device, "username");
        return username.isEmpty() ? string(device, "strSDID").equals(string(notification, "sdid"))
                : username.equals(string(notification, "username"));
    }

    /**
     * The notification as the app's SModPushNotification reads it: its strValue a string (a JSON object, such as
     * an event's {"id": 1}, written out), with its "files/…" addresses full ones.
     */
    private JsonObject publicNotification(JsonObject notification) {
        JsonObject copy = new JsonObject();
        for (String name : new String[]{"id", "strMessage", "strCode", "strDate"}) {
            copy.add(name, notification.get(name));
        }
        JsonElement value = notification.get("strValue");
        if (value.isJsonObject()) {
            copy.addProperty("strValue", gson.toJson(withUrls(value.getAsJsonObject().deepCopy())));
        } else if (value.getAsString().startsWith("{")) {
            copy.addProperty("strValue", gson.toJson(withUrls(gson.fromJson(value.getAsString(), JsonObject.class))));
        } else {
            copy.addProperty("strValue", fullUrl(value.getAsString()));
        }
        return copy;
    }

    /** A "files/…" address as a full one. */
    private String fullUrl(String url) {
        return url.startsWith("files/") ? getUrl() + "/" + url : url;
    }

    //---------- DATA ---------------

    private JsonObject event(String pin) {
        for (JsonElement element : data.getAsJsonArray("events")) {
            if (!pin.isEmpty() && pin.equals(string(element.getAsJsonObject(), "strPincode"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userByName(String username) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (username.equals(string(element.getAsJsonObject(), "strUsername"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userById(int id) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject eventById(int id) {
        JsonArray events = data.getAsJsonArray("events");
        for (JsonElement element : events) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int integer(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsInt() : 0;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "OK");
        answer.addProperty("strMsg", "");
        return answer;
    }

    private static JsonObject ko(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "KO");
        answer.addProperty("strMsg", message);
        return answer;
    }
}
