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
// The Q&A of the sessions that take questions (hasPoll) is kept (in memory) in "questions": each question with its
// session, author (idUser, a user id), addressee (idReceiver, one of the session's speakers or presenters; 0 for
// everyone), whether its author is hidden (isAuthorless), status (pending, accepted, rejected), answer or reason of
// the rejection (strHtmlAnswer) and the users who voted it up or down (likes, dislikes); a manager of the event
// (idManagers) sees and moderates them all, anyone else sees the accepted ones and their own.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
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
            case "/qa/question/list":
                return user == null ? ko(TOKEN_UNKNOWN) : questionList(user, integer(body, "idEvent"), integer(body, "idSession"), body.getAsJsonArray("filter"));
            case "/qa/receiver/list":
                return user == null ? ko(TOKEN_UNKNOWN) : receiverList(user, integer(body, "idEvent"), integer(body, "idSession"));
            case "/qa/question/ask":
                return user == null ? ko(TOKEN_UNKNOWN) : ask(user, integer(body, "idEvent"), integer(body, "idSession"), string(body, "strQuestion"),
                        integer(body, "idReceiver"), body.has("isAuthorless") && body.get("isAuthorless").getAsBoolean());
            case "/qa/question/like":
                return user == null ? ko(TOKEN_UNKNOWN) : vote(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idQuestion"),
                        body.has("like") && body.get("like").getAsBoolean());
            case "/qa/question/changestatus":
                return user == null ? ko(TOKEN_UNKNOWN) : changeStatus(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idQuestion"),
                        body.has("strAnswer") ? string(body, "strAnswer") : null, string(body, "status"));
            case "/qa/question/answer":
                return user == null ? ko(TOKEN_UNKNOWN) : answerQuestion(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idQuestion"),
                        string(body, "strAnswer"));
            case "/privacy/user":
                return privacy(string(body, "token"));
            case "/privacy/user/edit":
                return editPrivacy(string(body, "token"), body.getAsJsonObject("privacy"));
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

    //---------- Q&A ---------------

    /** The Q&A filters that the list applies, all of them at once ("all" alone: none). */
    private static final String[] FILTERS = {"mine", "answered", "notanswered", "pending", "all"};

    /**
     * The session of the event that takes questions (hasPoll), of an event the user attends, or null.
     */
    private JsonObject qaSession(JsonObject user, int idEvent, int idSession) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return null;
        }
        for (JsonObject session : sessions(idEvent)) {
            if (session.get("id").getAsInt() == idSession && session.has("hasPoll") && session.get("hasPoll").getAsBoolean()) {
                return session;
            }
        }
        return null;
    }

    private boolean isManager(JsonObject user, int idEvent) {
        JsonObject event = eventById(idEvent);
        return event != null && event.has("idManagers") && event.getAsJsonArray("idManagers").contains(user.get("id"));
    }

    /** The session's question of that id, or null. */
    private JsonObject question(int idSession, int idQuestion) {
        for (JsonElement element : data.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (question.get("id").getAsInt() == idQuestion && question.get("idSession").getAsInt() == idSession) {
                return question;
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

    /**
     * The question as the user gets it: its author (idUser: the author's attendee id, strName) unless it was asked
     * without author (isAuthorless) and the user is someone else, its addressee (idAttendee, strAttendeeName: none
     * when asked to everyone), its votes counted and the user's own vote (like, dislike or none).
     */
    private JsonObject publicQuestion(JsonObject question, JsonObject user, int idEvent) {
        JsonObject author = userById(question.get("idUser").getAsInt());
        boolean shown = !question.get("isAuthorless").getAsBoolean() || question.get("idUser").equals(user.get("id"));
        JsonArray likes = question.getAsJsonArray("likes");
        JsonArray dislikes = question.getAsJsonArray("dislikes");
        JsonObject copy = new JsonObject();
        copy.add("id", question.get("id"));
        copy.addProperty("idEvent", idEvent);
        copy.add("idSession", question.get("idSession"));
        copy.add("strTitle", question.get("strTitle"));
        copy.addProperty("strHtmlAnswer", string(question, "strHtmlAnswer"));
        copy.add("status", question.get("status"));
        copy.addProperty("idUser", shown ? integer(author, "idAttendee") : 0);
        copy.addProperty("strName", shown ? string(author, "strName") : "");
        copy.add("isAuthorless", question.get("isAuthorless"));
        JsonArray receiver = attendees(idArray(integer(question, "idReceiver")));
        copy.addProperty("idAttendee", integer(question, "idReceiver"));
        copy.addProperty("strAttendeeName", receiver.size() > 0 ? string(receiver.get(0).getAsJsonObject(), "strName") : "");
        copy.addProperty("numVotesOK", likes.size());
        copy.addProperty("numVotesKO", dislikes.size());
        String vote = likes.contains(user.get("id")) ? "like" : dislikes.contains(user.get("id")) ? "dislike" : "none";
        copy.addProperty("vote", vote);
        copy.addProperty("like", vote.equals("like"));
        return copy;
    }

    private static JsonArray idArray(int id) {
        JsonArray ids = new JsonArray();
        ids.add(id);
        return ids;
    }

    private JsonObject questionAnswer(JsonObject question, JsonObject user, int idEvent) {
        JsonObject answer = ok();
        answer.add("question", publicQuestion(question, user, idEvent));
        return answer;
    }

    /**
     * The session's questions that the user sees (a manager of the event all of them, anyone else the accepted ones
     * and the user's own) and that pass every filter sent: mine (the user asked it), answered (accepted with an
     * answer), notanswered (pending or accepted, without answer), pending, all (no filter).
     */
    private JsonObject questionList(JsonObject user, int idEvent, int idSession, JsonArray filters) {
        if (qaSession(user, idEvent, idSession) == null) {
            return ko("Unknown session.");
        }
        boolean manager = isManager(user, idEvent);
        JsonArray questions = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            boolean mine = question.get("idUser").equals(user.get("id"));
            String status = string(question, "status");
            boolean answered = !string(question, "strHtmlAnswer").isEmpty();
            boolean passes = question.get("idSession").getAsInt() == idSession && (manager || mine || status.equals("accepted"));
            for (int i = 0; filters != null && i < filters.size(); i++) {
                String filter = filters.get(i).getAsString();
                if (!List.of(FILTERS).contains(filter)) {
                    return ko("Unknown filter.");
                }
                passes &= filter.equals("all")
                        || filter.equals("mine") && mine
                        || filter.equals("answered") && status.equals("accepted") && answered
                        || filter.equals("notanswered") && !status.equals("rejected") && !answered
                        || filter.equals("pending") && status.equals("pending");
            }
            if (passes) {
                questions.add(publicQuestion(question, user, idEvent));
            }
        }
        JsonObject answer = ok();
        answer.add("arrayQuestion", questions);
        return answer;
    }

    /**
     * Whom the session's questions can be addressed to: its speakers and presenters (each once).
     */
    private JsonObject receiverList(JsonObject user, int idEvent, int idSession) {
        JsonObject session = qaSession(user, idEvent, idSession);
        if (session == null) {
            return ko("Unknown session.");
        }
        JsonObject answer = ok();
        answer.add("arrayAttendee", receivers(session));
        return answer;
    }

    private JsonArray receivers(JsonObject session) {
        JsonArray receivers = attendees(session.getAsJsonArray("speakerIds"));
        for (JsonElement presenter : attendees(session.getAsJsonArray("presenterIds"))) {
            if (!receivers.contains(presenter)) {
                receivers.add(presenter);
            }
        }
        for (JsonElement receiver : receivers) {
            withUrls(receiver.getAsJsonObject());
        }
        return receivers;
    }

    /**
     * Stores the user's question, pending until a manager accepts it, to one of the session's receivers
     * (idReceiver) or to everyone (0), with or without its author shown to others (isAuthorless).
     */
    private JsonObject ask(JsonObject user, int idEvent, int idSession, String text, int idReceiver, boolean authorless) {
        JsonObject session = qaSession(user, idEvent, idSession);
        if (session == null) {
            return ko("Unknown session.");
        }
        if (text.trim().isEmpty()) {
            return ko("Write your question.");
        }
        boolean known = idReceiver == 0;
        for (JsonElement receiver : receivers(session)) {
            known |= receiver.getAsJsonObject().get("id").getAsInt() == idReceiver;
        }
        if (!known) {
            return ko("Unknown speaker.");
        }
        int id = 0;
        for (JsonElement element : data.getAsJsonArray("questions")) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", id + 1);
        question.addProperty("idSession", idSession);
        question.add("idUser", user.get("id"));
        question.addProperty("idReceiver", idReceiver);
        question.addProperty("strTitle", text.trim());
        question.addProperty("isAuthorless", authorless);
        question.addProperty("status", "pending");
        question.addProperty("strHtmlAnswer", "");
        question.add("likes", new JsonArray());
        question.add("dislikes", new JsonArray());
        data.getAsJsonArray("questions").add(question);
        return questionAnswer(question, user, idEvent);
    }

    /**
     * The user's vote on an accepted question: up (like) or down; the same vote again takes it back.
     */
    private JsonObject vote(JsonObject user, int idEvent, int idSession, int idQuestion, boolean like) {
        JsonObject question = qaSession(user, idEvent, idSession) == null ? null : question(idSession, idQuestion);
        if (question == null || !isVisible(question, user, idEvent)) {
            return ko("Unknown question.");
        }
        if (!"accepted".equals(string(question, "status"))) {
            return ko("Only published questions can be voted.");
        }
        JsonArray votes = question.getAsJsonArray(like ? "likes" : "dislikes");
        boolean taken = votes.remove(user.get("id"));
        question.getAsJsonArray("likes").remove(user.get("id"));
        question.getAsJsonArray("dislikes").remove(user.get("id"));
        if (!taken) {
            votes.add(user.get("id"));
        }
        return questionAnswer(question, user, idEvent);
    }

    private boolean isVisible(JsonObject question, JsonObject user, int idEvent) {
        return isManager(user, idEvent) || question.get("idUser").equals(user.get("id")) || "accepted".equals(string(question, "status"));
    }

    /**
     * A manager of the event accepts (publishes) or rejects a pending question; strAnswer, when sent, becomes its
     * answer (accepted) or the reason of the rejection.
     */
    private JsonObject changeStatus(JsonObject user, int idEvent, int idSession, int idQuestion, String text, String status) {
        JsonObject question = qaSession(user, idEvent, idSession) == null ? null : question(idSession, idQuestion);
        if (question == null) {
            return ko("Unknown question.");
        }
        if (!isManager(user, idEvent)) {
            return ko("Only the event's managers moderate questions.");
        }
        if (!status.equals("accepted") && !status.equals("rejected")) {
            return ko("Unknown status.");
        }
        if (!"pending".equals(string(question, "status"))) {
            return ko("This question was already moderated.");
        }
        question.addProperty("status", status);
        if (text != null) {
            question.addProperty("strHtmlAnswer", text.trim());
        }
        return questionAnswer(question, user, idEvent);
    }

    /**
     * A manager of the event answers an accepted question (in place of an earlier answer).
     */
    private JsonObject answerQuestion(JsonObject user, int idEvent, int idSession, int idQuestion, String text) {
        JsonObject question = qaSession(user, idEvent, idSession) == null ? null : question(idSession, idQuestion);
        if (question == null) {
            return ko("Unknown question.");
        }
        if (!isManager(user, idEvent)) {
            return ko("Only the event's managers answer questions.");
        }
        if (!"accepted".equals(string(question, "status"))) {
            return ko("Only published questions can be answered.");
        }
        if (text.trim().isEmpty()) {
            return ko("Write an answer.");
        }
        question.addProperty("strHtmlAnswer", text.trim());
        return questionAnswer(question, user, idEvent);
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
