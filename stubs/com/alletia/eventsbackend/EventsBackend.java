// Stand-in for the app's events back end (the web services under MEPreferences' urlWs), which can't be had.
// A small HTTPS server on loopback (the JDK's com.sun.net.httpserver) that answers, from its own data file
// (events-backend.json beside it: users with passwords, status and activity, events with their PIN codes, attendees,
// managers, schedules, places, place types and images, the events' sessions, session categories and documents, the
// people who speak in sessions ("attendees"), the config), only the endpoints that the app's jobs call, as
// ../shared/jobs.md §6 describes them: POST JSON {lang, ver, token, …}, HTTP 200 with {result "OK"|"KO", strMsg, …};
// strMsg "1001" for a token it didn't issue or that has ended (logout, or the same user's login elsewhere: one
// session a user).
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
// People: an event's people are its "attendees" (speakers and users, each once; a user is the attendee of its
// idAttendee) and the attendees of its users; the attendee list leaves out users who chose not to be in it. Chats
// are between attendees (a message's idUser is its sender's attendee): the messages ("normal" or, with an event's
// help desk, its idUserHelpChat, "help") and the users' blocks are stored (in memory) in "messages" and "blocks";
// each device (token) receives each message of its conversations once.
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class EventsBackend {

    public static final String PATH = "/events";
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
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    /** The ids of the chat messages that each token (each device) has received or sent. */
    private final Map<String, Set<Integer>> delivered = new ConcurrentHashMap<>();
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
        dir.mkdirs();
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
        server.start();
    }

    /**
     * Runs on its own until stopped: args port [data file [folder]].
     */
    public static void main(String[] args) throws Exception {
        EventsBackend backend = new EventsBackend(args.length > 1 ? new File(args[1]) : DATA,
                args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 2 ? new File(args[2]) : DIR);
        System.out.println("Events back end: " + backend.getUrl() + " (trust store " + backend.getTrustStore().getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    /** The base URL the app is pointed at (MEPreferences.setUrlWs), e.g. https://localhost:1234/events */
    public String getUrl() {
        return "https://localhost:" + server.getAddress().getPort() + PATH;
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
            JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            answer = answer(exchange.getRequestURI().getPath().substring(PATH.length()), body == null ? new JsonObject() : body);
        } catch (RuntimeException e) {
            answer = ko(String.valueOf(e.getMessage()));
        }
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
     * The answer to a path, or null when the path is not one of the endpoints.
     */
    private synchronized JsonObject answer(String path, JsonObject body) {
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
            case "/attendee/list":
                return user == null ? ko(TOKEN_UNKNOWN) : attendeeList(user, integer(body, "idEvent"), string(body, "role"));
            case "/attendee/detail":
                return user == null ? ko(TOKEN_UNKNOWN) : attendeeDetail(user, integer(body, "idEvent"), integer(body, "idAttendee"));
            case "/chat/list":
                return user == null ? ko(TOKEN_UNKNOWN) : chatList(user, string(body, "type"), string(body, "strDateLast"));
            case "/chat/newmessage/list":
                return user == null ? ko(TOKEN_UNKNOWN) : newMessages(string(body, "token"), integer(body, "idUserB"), string(body, "type"));
            case "/chat/send":
                return user == null ? ko(TOKEN_UNKNOWN) : send(string(body, "token"), integer(body, "idUser"), integer(body, "idEvent"),
                        string(body, "strMessage"), string(body, "type"));
            case "/chat/user/block":
                return user == null ? ko(TOKEN_UNKNOWN) : block(user, integer(body, "idUser"));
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
        config.addProperty("numPendingMessages", unread(user, "normal"));
        config.addProperty("numHelpMessages", unread(user, "help"));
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

    //---------- PEOPLE ---------------

    /**
     * The event's people (its speakers, or all those in its attendee list: role "speaker", "attendee" or "").
     */
    private JsonObject attendeeList(JsonObject user, int idEvent, String role) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        JsonArray attendees = new JsonArray();
        for (JsonObject person : people(event)) {
            boolean speaker = "speaker".equals(string(person, "role"));
            if ("speaker".equals(role) ? speaker : listed(person) && (role.isEmpty() || !speaker)) {
                attendees.add(publicAttendee(event, person, user));
            }
        }
        JsonObject answer = ok();
        answer.add("arrayAttendee", attendees);
        return answer;
    }

    /**
     * One of the event's speakers or of the people in its attendee list, with the sessions where the person speaks
     * and those the person presents.
     */
    private JsonObject attendeeDetail(JsonObject user, int idEvent, int idAttendee) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        for (JsonObject person : people(event)) {
            if (person.get("id").getAsInt() == idAttendee && ("speaker".equals(string(person, "role")) || listed(person))) {
                JsonObject attendee = publicAttendee(event, person, user);
                JsonArray speaks = new JsonArray();
                JsonArray presents = new JsonArray();
                for (JsonObject session : sessions(idEvent)) {
                    if (session.has("speakerIds") && session.getAsJsonArray("speakerIds").contains(person.get("id"))) {
                        speaks.add(publicSession(event, session));
                    }
                    if (session.has("presenterIds") && session.getAsJsonArray("presenterIds").contains(person.get("id"))) {
                        presents.add(publicSession(event, session));
                    }
                }
                attendee.add("arraySession", speaks);
                attendee.add("arraySessionAsPresenter", presents);
                JsonObject answer = ok();
                answer.add("attendee", attendee);
                return answer;
            }
        }
        return ko("Unknown attendee.");
    }

    /**
     * The event's people, by name, each once with the event's id and the role in it: the data's attendees of the
     * event (speakers and users) and the attendees of the users who attend it.
     */
    private List<JsonObject> people(JsonObject event) {
        JsonElement id = event.get("id");
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("attendees")) {
            if (element.getAsJsonObject().get("idEvent").equals(id)) {
                people.add(element.getAsJsonObject());
            }
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject person = attendee(integer(element.getAsJsonObject(), "idAttendee"));
            if (person != null && attends(element.getAsJsonObject(), event) && !person.get("idEvent").equals(id)) {
                person = person.deepCopy();
                person.add("idEvent", id);
                person.addProperty("role", "attendee");
                people.add(person);
            }
        }
        people.sort(Comparator.comparing(person -> string(person, "strName")));
        return people;
    }

    /** The person of the data's attendees with that id, or null. */
    private JsonObject attendee(int id) {
        for (JsonElement element : data.getAsJsonArray("attendees")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user who is that person (the person's idUser), or null for a person without an account. */
    private JsonObject userOf(JsonObject person) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").equals(person.get("idUser"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the person is in attendee lists: unless the person's user chose not to be (privacy). */
    private boolean listed(JsonObject person) {
        JsonObject user = userOf(person);
        return user == null || privacyOf(user).get("isInAttendeeList").getAsBoolean();
    }

    /**
     * The person as the viewer sees the person in the event: the sessions where the person speaks (strSessions,
     * their titles) or presents (isPresenter), the check-in if the person's user shows presence, whether the person
     * takes the viewer's messages (allowsMessages) and whether the viewer blocked the person (isBlocked).
     */
    private JsonObject publicAttendee(JsonObject event, JsonObject person, JsonObject viewer) {
        JsonObject copy = person.deepCopy();
        copy.remove("checkedIn");
        JsonObject user = userOf(person);
        copy.addProperty("hasCheckedIn", person.has("checkedIn") && user != null && privacyOf(user).get("showsPresence").getAsBoolean());
        copy.addProperty("allowsMessages", allowsMessages(person, me(viewer)));
        copy.addProperty("isBlocked", blocks(me(viewer), person.get("id").getAsInt()));
        List<String> titles = new ArrayList<>();
        boolean presenter = false;
        for (JsonObject session : sessions(event.get("id").getAsInt())) {
            if (session.has("speakerIds") && session.getAsJsonArray("speakerIds").contains(person.get("id"))) {
                titles.add(string(session, "strTitle"));
            }
            presenter |= session.has("presenterIds") && session.getAsJsonArray("presenterIds").contains(person.get("id"));
        }
        copy.addProperty("strSessions", String.join(", ", titles));
        copy.addProperty("isPresenter", presenter);
        return withUrls(copy);
    }

    //---------- CHAT ---------------

    /** Who the user is in chats: the user's attendee (0 for a user without one, a PIN code's). */
    private static int me(JsonObject user) {
        return integer(user, "idAttendee");
    }

    /**
     * Whether the person takes messages from the attendee: the person has an account whose privacy allows messages
     * and has not blocked the attendee.
     */
    private boolean allowsMessages(JsonObject person, int from) {
        JsonObject user = userOf(person);
        return user != null && privacyOf(user).get("allowsMessages").getAsBoolean() && !blocks(person.get("id").getAsInt(), from);
    }

    private boolean blocks(int blocker, int blocked) {
        for (JsonElement element : stored("blocks")) {
            JsonObject block = element.getAsJsonObject();
            if (block.get("idAttendee").getAsInt() == blocker && block.get("idBlocked").getAsInt() == blocked) {
                return true;
            }
        }
        return false;
    }

    /** The data's list of that name, made empty the first time (what users store, in memory). */
    private JsonArray stored(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /**
     * The user's conversations of the type ("normal" or "help") with a message after strDateLast, the latest
     * first: the other attendee (id, name, picture), the messages to the user not received yet, whether the other
     * takes the user's messages and whether the user blocked the other.
     */
    private JsonObject chatList(JsonObject user, String type, String dateLast) {
        int me = me(user);
        Map<Integer, JsonObject> chats = new LinkedHashMap<>();
        JsonArray messages = stored("messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            int from = message.get("idUser").getAsInt();
            int to = message.get("idUserB").getAsInt();
            if (me == 0 || !type.equals(string(message, "type")) || (from != me && to != me) || string(message, "strDate").compareTo(dateLast) <= 0) {
                continue;
            }
            JsonObject chat = chats.computeIfAbsent(from == me ? to : from, other -> {
                JsonObject person = attendee(other);
                JsonObject item = new JsonObject();
                item.addProperty("id", other);
                item.addProperty("type", type);
                item.add("strName", person.get("strName"));
                item.add("strUrlThumb", person.get("strUrlThumb"));
                item.addProperty("numPendingMessages", 0);
                item.addProperty("allowsMessages", allowsMessages(person, me));
                item.addProperty("isBlocked", blocks(me, other));
                return withUrls(item);
            });
            if (to == me && !message.get("read").getAsBoolean()) {
                chat.addProperty("numPendingMessages", chat.get("numPendingMessages").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        chats.values().forEach(list::add);
        JsonObject answer = ok();
        answer.add("arrayUser", list);
        return answer;
    }

    /** How many messages of the type ("normal" or "help") to the user the user has not received yet. */
    private int unread(JsonObject user, String type) {
        int unread = 0;
        for (JsonElement element : stored("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (me(user) != 0 && message.get("idUserB").getAsInt() == me(user) && type.equals(string(message, "type"))
                    && !message.get("read").getAsBoolean()) {
                unread++;
            }
        }
        return unread;
    }

    /**
     * The messages of the type between the user and the other attendee (idUserB) that this device (the token)
     * has not received yet, in order; those to the user are read from now on.
     */
    private JsonObject newMessages(String token, int other, String type) {
        int me = me(tokens.get(token));
        if (me == 0) {
            return ko("Only an event's attendee chats.");
        }
        if (attendee(other) == null) {
            return ko("Unknown attendee.");
        }
        Set<Integer> received = delivered.computeIfAbsent(token, device -> new HashSet<>());
        JsonArray messages = new JsonArray();
        for (JsonElement element : stored("messages")) {
            JsonObject message = element.getAsJsonObject();
            int from = message.get("idUser").getAsInt();
            int to = message.get("idUserB").getAsInt();
            if (type.equals(string(message, "type")) && (from == me && to == other || from == other && to == me)
                    && received.add(message.get("id").getAsInt())) {
                if (to == me) {
                    message.addProperty("read", true);
                }
                messages.add(publicMessage(message));
            }
        }
        JsonObject answer = ok();
        answer.add("arrayMessage", messages);
        return answer;
    }

    /**
     * Stores the user's message to the other attendee (idUser) and answers it. A "normal" message only between
     * attendees who take messages and haven't blocked each other; a "help" one only between an event's help desk
     * (its idUserHelpChat) and an attendee of the event.
     */
    private JsonObject send(String token, int other, int idEvent, String text, String type) {
        JsonObject user = tokens.get(token);
        int me = me(user);
        JsonObject person = attendee(other);
        if (me == 0) {
            return ko("Only an event's attendee chats.");
        }
        if (person == null || other == me) {
            return ko("Unknown attendee.");
        }
        if (text.trim().isEmpty()) {
            return ko("Write a message.");
        }
        String name = string(person, "strName");
        if ("help".equals(type)) {
            if (!helpDesk(me, other) && !helpDesk(other, me)) {
                return ko(name + " is not the help desk of your events.");
            }
        } else if (blocks(me, other)) {
            return ko("You have blocked " + name + ".");
        } else if (!allowsMessages(person, me)) {
            return ko(name + " does not accept your messages.");
        } else if (!privacyOf(user).get("allowsMessages").getAsBoolean()) {
            return ko("You do not accept messages: change it in your privacy settings to write.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", stored("messages").size() + 1);
        message.addProperty("type", "help".equals(type) ? "help" : "normal");
        message.addProperty("idEvent", idEvent != 0 ? idEvent : integer(user, "idCurrentEvent"));
        message.addProperty("idUser", me);
        message.addProperty("idUserB", other);
        message.addProperty("strMessage", text);
        message.addProperty("strDate", LocalDateTime.now().format(DATE_TIME));
        message.addProperty("read", false);
        stored("messages").add(message);
        delivered.computeIfAbsent(token, device -> new HashSet<>()).add(message.get("id").getAsInt());
        JsonObject answer = ok();
        answer.add("chatMessage", publicMessage(message));
        return answer;
    }

    /** Whether the attendee is the help desk (idUserHelpChat) of an event that the other attendee's user attends. */
    private boolean helpDesk(int desk, int attendee) {
        JsonObject person = attendee(attendee);
        JsonObject user = person == null ? null : userOf(person);
        for (JsonElement event : data.getAsJsonArray("events")) {
            if (user != null && integer(event.getAsJsonObject(), "idUserHelpChat") == desk && attends(user, event.getAsJsonObject())) {
                return true;
            }
        }
        return false;
    }

    /** The message as the app reads it (Message: idUser the sender, idEvent, strMessage, strDate, type). */
    private static JsonObject publicMessage(JsonObject message) {
        JsonObject copy = message.deepCopy();
        copy.remove("read");
        return copy;
    }

    /**
     * Blocks the other attendee (idUser) for the user, or unblocks one blocked; answers the other attendee as the
     * user sees the other now (isBlocked).
     */
    private JsonObject block(JsonObject user, int other) {
        int me = me(user);
        JsonObject person = attendee(other);
        if (me == 0 || person == null || other == me) {
            return ko("Unknown attendee.");
        }
        JsonArray blocks = stored("blocks");
        if (blocks(me, other)) {
            for (int i = blocks.size() - 1; i >= 0; i--) {
                JsonObject block = blocks.get(i).getAsJsonObject();
                if (block.get("idAttendee").getAsInt() == me && block.get("idBlocked").getAsInt() == other) {
                    blocks.remove(i);
                }
            }
        } else {
            JsonObject block = new JsonObject();
            block.addProperty("idAttendee", me);
            block.addProperty("idBlocked", other);
            blocks.add(block);
        }
        JsonObject answer = ok();
        answer.add("attendee", publicAttendee(eventById(person.get("idEvent").getAsInt()), person, user));
        return answer;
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
