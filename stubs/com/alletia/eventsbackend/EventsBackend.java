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
// People: an event's people are its "attendees" (speakers and users, each once; a user is the attendee of its
// idAttendee) and the attendees of its users; the attendee list leaves out users who chose not to be in it. Chats
// are between attendees (a message's idUser is its sender's attendee): the messages ("normal" or, with an event's
// help desk, its idUserHelpChat, "help") and the users' blocks are stored (in memory) in "messages" and "blocks";
// each device (token) receives each message of its conversations once.
// The events' pre- and post-event surveys (an event's "preSurvey"/"postSurvey", the ongoing event's dated by "dayFrom"
// and "dayTo", days from today) have their questions in "surveyQuestions" (select, selectmultiple, textfield,
// slider); each user's answers to a survey are stored (in memory) in "surveyAnswers", from which a survey's
// hasCompleted is answered for the user.
// Beside the events' paths, under /push, it stands for the push server (the push library's register, unregister,
// notifications list and pending count: form-encoded POSTs answered in JSON, at PreferencesSPush's WS base URL):
// it keeps the devices (by their sdid, with their Firebase token, app token and user, "" for none) in memory and
// the notifications sent, in the data's "notifications" (to a user by "username", to a device without one by
// "sdid"); /push/send is the sender's side (the back office's, not the app's): it records a notification for a
// user or a device and answers the devices that Firebase delivers it to, with the message's data.
// The sessions' televotings (the data's "televotings", with their questions and answers) run for real, their state
// kept (in memory) in each televoting's "run": a manager of the event opens one (the wait for players), starts it and
// shows, question by question, the correct answer, the results, the ranking and the next question; the players'
// register, wait, answer, showcorrect, result and ranking calls read that state. Results (each answer's share) and
// rankings (by correct answers, with the evolution since the question before) are computed from the answers received.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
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
    /** The ids of the chat messages that each token (each device) has received or sent. */
    private final Map<String, Set<Integer>> delivered = new ConcurrentHashMap<>();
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
            case "/survey/question/list":
                return user == null ? ko(TOKEN_UNKNOWN) : surveyQuestionList(user, integer(body, "idEvent"), integer(body, "idSurvey"));
            case "/survey/question/answer":
                return user == null ? ko(TOKEN_UNKNOWN) : surveyAnswer(user, integer(body, "idEvent"), integer(body, "idSurvey"), body.getAsJsonArray("arrayAnswer"));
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
            case "/wallpost/list":
                return user == null ? ko(TOKEN_UNKNOWN) : wallpostList(user, integer(body, "idEvent"));
            case "/wallpost/like":
                return user == null ? ko(TOKEN_UNKNOWN) : wallpostLike(user, integer(body, "idEvent"), integer(body, "idWallpost"));
            case "/wallpost/post":
                return user == null ? ko(TOKEN_UNKNOWN) : wallpostPost(user, integer(body, "idEvent"), string(body, "strDesc"), parts.get("fileImg"));
            case "/televoting/register":
                return user == null ? ko(TOKEN_UNKNOWN) : televotingRegister(user, integer(body, "idEvent"), integer(body, "idSession"), string(body, "strAlias"));
            case "/televoting/question/wait":
                return user == null ? ko(TOKEN_UNKNOWN) : televotingQuestionWait(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/televoting/question/answer":
                return user == null ? ko(TOKEN_UNKNOWN) : televotingAnswer(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"), integer(body, "idQuestion"), integer(body, "idAnswer"));
            case "/televoting/answer/showcorrect":
                return user == null ? ko(TOKEN_UNKNOWN) : televotingShowCorrect(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/televoting/result":
                return user == null ? ko(TOKEN_UNKNOWN) : televotingResult(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/televoting/ranking":
                return user == null ? ko(TOKEN_UNKNOWN) : televotingRanking(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/manager/televoting/list":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingList(user, integer(body, "idEvent"), integer(body, "idSession"));
            case "/manager/televoting/wait":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingWait(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/manager/televoting/status/change":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingStatus(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"), string(body, "status"));
            case "/manager/televoting/question/showcorrectanswer":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingShowCorrect(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/manager/televoting/question/showresult":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingShowResult(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/manager/televoting/question/showranking":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingShowRanking(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
            case "/manager/televoting/question/shownext":
                return user == null ? ko(TOKEN_UNKNOWN) : managerTelevotingShowNext(user, integer(body, "idEvent"), integer(body, "idSession"), integer(body, "idTelevoting"));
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
                answer.add("currentEvent", withSessions(event, user));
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
        answer.add("currentEvent", withSessions(event, user));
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
            config.add("currentEvent", withSessions(event, user));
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
     * privacy choices, true when not made, and whether the user is one of the event's "idManagers") and whether the
     * user has answered its surveys.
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
        for (String name : new String[]{"preSurvey", "postSurvey"}) {
            if (copy.has(name)) {
                copy.getAsJsonObject(name).addProperty("hasCompleted", hasCompleted(user, copy.getAsJsonObject(name)));
            }
        }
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
            answer.add("event", withSessions(event, user));
        }
        return answer;
    }

    /**
     * The event as the user gets it, with its current and next sessions (the current event is given so too).
     */
    private JsonObject withSessions(JsonObject event, JsonObject user) {
        JsonObject detail = publicEvent(event, user);
        if (detail != null && attends(user, event)) {
            JsonObject sessions = currentNext(user, event.get("id").getAsInt());
            detail.add("arrayCurrentSession", sessions.get("arrayCurrentSession"));
            detail.add("arrayNextSession", sessions.get("arrayNextSession"));
        }
        return detail;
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
            JsonObject attendee = attendee(ids.get(i).getAsInt());
            if (attendee != null) {
                attendees.add(attendee.deepCopy());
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
     * is n days from today, its dates those of its first and last day, its surveys open from the start of the day
     * "dayFrom" to that of the day "dayTo"; a session's one-hour slot starts "startsIn" hours after the current hour.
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
            for (String name : new String[]{"preSurvey", "postSurvey"}) {
                if (event.has(name)) {
                    JsonObject survey = event.getAsJsonObject(name);
                    survey.addProperty("strDateFrom", now.plusDays(survey.get("dayFrom").getAsInt()).format(DATE) + "000000");
                    survey.addProperty("strDateTo", now.plusDays(survey.get("dayTo").getAsInt()).format(DATE) + "000000");
                    survey.remove("dayFrom");
                    survey.remove("dayTo");
                }
            }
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

    //---------- SURVEYS ---------------

    /**
     * The questions of a survey of an event the user attends, each with its options (arrayAnswer) and, for a
     * slider, its sliderOptions, and whether the user has answered it.
     */
    private JsonObject surveyQuestionList(JsonObject user, int idEvent, int idSurvey) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        JsonObject survey = survey(event, idSurvey);
        if (survey == null) {
            return ko("Unknown survey.");
        }
        JsonArray questions = new JsonArray();
        for (JsonObject question : questions(idSurvey)) {
            JsonObject copy = question.deepCopy();
            copy.addProperty("eventId", idEvent);
            questions.add(copy);
        }
        JsonObject answer = ok();
        answer.addProperty("hasCompleted", hasCompleted(user, survey));
        answer.add("arrayQuestion", questions);
        return answer;
    }

    /**
     * Stores the user's answers (idQ, idA, isChecked, strDesc, value) to a survey of an event the user attends, in
     * place of the user's earlier ones to it: the survey is then completed for the user. Answers to questions of
     * another survey are refused.
     */
    private JsonObject surveyAnswer(JsonObject user, int idEvent, int idSurvey, JsonArray arrayAnswer) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        JsonObject survey = survey(event, idSurvey);
        if (survey == null) {
            return ko("Unknown survey.");
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonObject question : questions(idSurvey)) {
            ids.add(question.get("id").getAsInt());
        }
        JsonArray answers = arrayAnswer == null ? new JsonArray() : arrayAnswer;
        for (JsonElement sent : answers) {
            if (!ids.contains(integer(sent.getAsJsonObject(), "idQ"))) {
                return ko("Unknown question.");
            }
        }
        JsonArray stored = data.getAsJsonArray("surveyAnswers");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject earlier = stored.get(i).getAsJsonObject();
            if (earlier.get("idUser").equals(user.get("id")) && earlier.get("idSurvey").getAsInt() == idSurvey) {
                stored.remove(i);
            }
        }
        JsonObject answered = new JsonObject();
        answered.add("idUser", user.get("id"));
        answered.addProperty("idEvent", idEvent);
        answered.addProperty("idSurvey", idSurvey);
        answered.add("arrayAnswer", answers.deepCopy());
        stored.add(answered);
        JsonObject publicSurvey = survey.deepCopy();
        publicSurvey.addProperty("hasCompleted", true);
        JsonObject answer = ok();
        answer.add("survey", publicSurvey);
        return answer;
    }

    /** The event's pre- or post-event survey of that id, or null. */
    private static JsonObject survey(JsonObject event, int idSurvey) {
        for (String name : new String[]{"preSurvey", "postSurvey"}) {
            if (event.has(name) && event.getAsJsonObject(name).get("id").getAsInt() == idSurvey) {
                return event.getAsJsonObject(name);
            }
        }
        return null;
    }

    private List<JsonObject> questions(int idSurvey) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("surveyQuestions")) {
            if (element.getAsJsonObject().get("surveyId").getAsInt() == idSurvey) {
                questions.add(element.getAsJsonObject());
            }
        }
        return questions;
    }

    /** Whether the user's answers to the survey are stored. */
    private boolean hasCompleted(JsonObject user, JsonObject survey) {
        for (JsonElement element : data.getAsJsonArray("surveyAnswers")) {
            JsonObject answered = element.getAsJsonObject();
            if (answered.get("idUser").equals(user.get("id")) && answered.get("idSurvey").equals(survey.get("id"))) {
                return true;
            }
        }
        return false;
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

    //---------- TELEVOTING ---------------

    /**
     * Registers the user with the alias in the session's active televoting (one a manager has opened: waiting or
     * started), in place of the user's earlier alias, and answers it with its questions; a televoting with id 0
     * when the session has none active. A blank alias is refused.
     */
    private JsonObject televotingRegister(JsonObject user, int idEvent, int idSession, String alias) {
        JsonObject event = eventById(idEvent);
        if (event == null || !attends(user, event)) {
            return ko("Unknown event.");
        }
        if (alias.trim().isEmpty()) {
            return ko("Choose a nickname.");
        }
        JsonObject active = null;
        for (JsonObject televoting : televotings(idEvent, idSession)) {
            String status = string(run(televoting), "status");
            if (status.equals("waiting") || status.equals("started")) {
                active = televoting;
            }
        }
        JsonObject answer = ok();
        if (active == null) {
            JsonObject none = new JsonObject();
            none.addProperty("id", 0);
            answer.add("televoting", none);
            return answer;
        }
        JsonObject player = player(run(active), user);
        if (player == null) {
            player = new JsonObject();
            player.add("idUser", user.get("id"));
            run(active).getAsJsonArray("players").add(player);
        }
        player.addProperty("strAlias", alias.trim());
        answer.add("televoting", publicTelevoting(active));
        return answer;
    }

    /**
     * Whether the question the manager shows can be answered (canShow, with its id); while it can't, the id of the
     * question that comes next (the first before the start, 0 after the last).
     */
    private JsonObject televotingQuestionWait(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject televoting = attendedTelevoting(user, idEvent, idSession, idTelevoting);
        if (televoting == null) {
            return ko("Unknown televoting.");
        }
        JsonObject run = run(televoting);
        JsonObject current = question(televoting, run.get("idQuestion").getAsInt());
        if (started(run) && string(run, "shown").equals("question")) {
            return poll(run, current.get("id").getAsInt(), true);
        }
        JsonObject coming = current == null ? questions(televoting).get(0) : next(televoting, current);
        return poll(run, coming == null ? 0 : coming.get("id").getAsInt(), false);
    }

    /**
     * Stores a registered player's answer to the question shown, while it is open (until the manager shows its
     * correct answer, results or the next question), in place of the player's earlier answer to it.
     */
    private JsonObject televotingAnswer(JsonObject user, int idEvent, int idSession, int idTelevoting, int idQuestion, int idAnswer) {
        JsonObject televoting = attendedTelevoting(user, idEvent, idSession, idTelevoting);
        if (televoting == null) {
            return ko("Unknown televoting.");
        }
        JsonObject run = run(televoting);
        if (player(run, user) == null) {
            return ko("You are not registered in this televoting.");
        }
        if (!started(run) || run.get("idQuestion").getAsInt() != idQuestion || !string(run, "shown").equals("question")) {
            return ko("The answers to this question are closed.");
        }
        if (option(question(televoting, idQuestion), idAnswer) == null) {
            return ko("Unknown answer.");
        }
        JsonArray answers = run.getAsJsonArray("answers");
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject earlier = answers.get(i).getAsJsonObject();
            if (earlier.get("idUser").equals(user.get("id")) && earlier.get("idQuestion").getAsInt() == idQuestion) {
                answers.remove(i);
            }
        }
        JsonObject stored = new JsonObject();
        stored.add("idUser", user.get("id"));
        stored.addProperty("idQuestion", idQuestion);
        stored.addProperty("idAnswer", idAnswer);
        answers.add(stored);
        return ok();
    }

    /** Whether the manager has shown the correct answer (or more) of the question shown, with its id. */
    private JsonObject televotingShowCorrect(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject televoting = attendedTelevoting(user, idEvent, idSession, idTelevoting);
        if (televoting == null) {
            return ko("Unknown televoting.");
        }
        JsonObject run = run(televoting);
        return poll(run, run.get("idQuestion").getAsInt(), started(run) && !string(run, "shown").equals("question"));
    }

    /** The results of the question shown, once the manager shows them (canShow), with its id. */
    private JsonObject televotingResult(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject televoting = attendedTelevoting(user, idEvent, idSession, idTelevoting);
        if (televoting == null) {
            return ko("Unknown televoting.");
        }
        JsonObject run = run(televoting);
        boolean canShow = started(run) && (string(run, "shown").equals("result") || string(run, "shown").equals("ranking"));
        JsonObject answer = poll(run, run.get("idQuestion").getAsInt(), canShow);
        answer.add("arrayResult", canShow ? results(televoting) : new JsonArray());
        return answer;
    }

    /** The ranking after the question shown, once the manager shows it (canShow), with its id. */
    private JsonObject televotingRanking(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject televoting = attendedTelevoting(user, idEvent, idSession, idTelevoting);
        if (televoting == null) {
            return ko("Unknown televoting.");
        }
        JsonObject run = run(televoting);
        boolean canShow = started(run) && string(run, "shown").equals("ranking");
        JsonObject answer = poll(run, run.get("idQuestion").getAsInt(), canShow);
        answer.add("arrayRanking", canShow ? ranking(televoting) : new JsonArray());
        return answer;
    }

    /** The session's televotings, with their questions and status, for a manager of the event. */
    private JsonObject managerTelevotingList(JsonObject user, int idEvent, int idSession) {
        JsonObject event = eventById(idEvent);
        if (event == null || !manages(user, event)) {
            return ko("Only the event's managers run its televotings.");
        }
        JsonArray televotings = new JsonArray();
        for (JsonObject televoting : televotings(idEvent, idSession)) {
            televotings.add(publicTelevoting(televoting));
        }
        JsonObject answer = ok();
        answer.add("arrayTelevoting", televotings);
        return answer;
    }

    /**
     * The players registered (numRegistered) and those who could take part (total: the event's attendees who don't
     * manage it). A televoting that is stopped, or over (its last question's results shown), is opened anew: waiting
     * for players, none registered yet.
     */
    private JsonObject managerTelevotingWait(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        String refused = cannotManage(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return ko(refused);
        }
        JsonObject event = eventById(idEvent);
        JsonObject televoting = televoting(idEvent, idSession, idTelevoting);
        JsonObject run = run(televoting);
        JsonObject current = question(televoting, run.get("idQuestion").getAsInt());
        boolean over = started(run) && next(televoting, current) == null
                && (string(run, "shown").equals("result") || string(run, "shown").equals("ranking"));
        if (string(run, "status").equals("stopped") || over) {
            televoting.remove("run");
            run = run(televoting);
            run.addProperty("status", "waiting");
        }
        int total = 0;
        for (JsonElement attendee : event.getAsJsonArray("attendees")) {
            total += event.getAsJsonArray("idManagers").contains(attendee) ? 0 : 1;
        }
        JsonObject answer = ok();
        answer.addProperty("idTelevoting", idTelevoting);
        answer.addProperty("numRegistered", run.getAsJsonArray("players").size());
        answer.addProperty("total", total);
        return answer;
    }

    /**
     * Changes the televoting's status: "started" shows its first question (the players stay registered, their
     * answers go), "waiting" opens it anew (no players), "stopped" ends it (the players' screens close).
     */
    private JsonObject managerTelevotingStatus(JsonObject user, int idEvent, int idSession, int idTelevoting, String status) {
        String refused = cannotManage(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return ko(refused);
        }
        JsonObject televoting = televoting(idEvent, idSession, idTelevoting);
        if (status.equals("waiting")) {
            televoting.remove("run");
        } else if (status.equals("started")) {
            run(televoting).addProperty("idQuestion", questions(televoting).get(0).get("id").getAsInt());
            run(televoting).addProperty("shown", "question");
            run(televoting).add("answers", new JsonArray());
        } else if (!status.equals("stopped")) {
            return ko("Unknown status.");
        }
        run(televoting).addProperty("status", status);
        JsonObject answer = ok();
        answer.addProperty("idTelevoting", idTelevoting);
        answer.addProperty("status", status);
        return answer;
    }

    /** Shows the correct answer of the question shown (which closes its answers): its id, 0 for an opinion. */
    private JsonObject managerTelevotingShowCorrect(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject refused = cannotShow(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return refused;
        }
        JsonObject televoting = televoting(idEvent, idSession, idTelevoting);
        JsonObject run = run(televoting);
        run.addProperty("shown", "correct");
        JsonObject question = question(televoting, run.get("idQuestion").getAsInt());
        int correct = 0;
        for (JsonElement option : question.getAsJsonArray("arrayAnswer")) {
            if (correct(option.getAsJsonObject())) {
                correct = option.getAsJsonObject().get("id").getAsInt();
            }
        }
        JsonObject answer = ok();
        answer.addProperty("idQuestion", question.get("id").getAsInt());
        answer.addProperty("idAnswer", correct);
        return answer;
    }

    /** Shows the results of the question shown (which closes its answers). */
    private JsonObject managerTelevotingShowResult(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject refused = cannotShow(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return refused;
        }
        JsonObject televoting = televoting(idEvent, idSession, idTelevoting);
        run(televoting).addProperty("shown", "result");
        JsonObject answer = ok();
        answer.add("arrayResult", results(televoting));
        return answer;
    }

    /** Shows the ranking after the question shown. */
    private JsonObject managerTelevotingShowRanking(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject refused = cannotShow(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return refused;
        }
        JsonObject televoting = televoting(idEvent, idSession, idTelevoting);
        run(televoting).addProperty("shown", "ranking");
        JsonObject answer = ok();
        answer.add("arrayRanking", ranking(televoting));
        return answer;
    }

    /** Shows the next question (by its num), open to answers; refused after the last. */
    private JsonObject managerTelevotingShowNext(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject refused = cannotShow(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return refused;
        }
        JsonObject televoting = televoting(idEvent, idSession, idTelevoting);
        JsonObject run = run(televoting);
        JsonObject next = next(televoting, question(televoting, run.get("idQuestion").getAsInt()));
        if (next == null) {
            return ko("There are no more questions.");
        }
        run.addProperty("idQuestion", next.get("id").getAsInt());
        run.addProperty("shown", "question");
        JsonObject answer = ok();
        answer.addProperty("idQuestion", next.get("id").getAsInt());
        return answer;
    }

    /** The share (stat, %) of the answers received to the question shown that chose each of its answers. */
    private JsonArray results(JsonObject televoting) {
        JsonObject run = run(televoting);
        JsonObject question = question(televoting, run.get("idQuestion").getAsInt());
        Map<Integer, Integer> counts = new HashMap<>();
        int received = 0;
        for (JsonElement element : run.getAsJsonArray("answers")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("idQuestion").equals(question.get("id"))) {
                counts.merge(answer.get("idAnswer").getAsInt(), 1, Integer::sum);
                received++;
            }
        }
        JsonArray results = new JsonArray();
        for (JsonElement option : question.getAsJsonArray("arrayAnswer")) {
            int id = option.getAsJsonObject().get("id").getAsInt();
            JsonObject result = new JsonObject();
            result.addProperty("idAnswer", id);
            result.addProperty("stat", received == 0 ? 0 : Math.round(100f * counts.getOrDefault(id, 0) / received));
            result.add("idQuestion", question.get("id"));
            results.add(result);
        }
        return results;
    }

    /**
     * The players ranked by their correct answers to the game questions shown so far (ties in their order after the
     * question before, at first in the order they registered in), each with the share of those questions they got
     * right (stat, %) and their evolution since the question before (up, down, same).
     */
    private JsonArray ranking(JsonObject televoting) {
        JsonObject run = run(televoting);
        JsonObject current = question(televoting, run.get("idQuestion").getAsInt());
        List<JsonObject> order = new ArrayList<>();
        for (JsonElement player : run.getAsJsonArray("players")) {
            order.add(player.getAsJsonObject());
        }
        List<JsonObject> before = new ArrayList<>(order);
        Map<Integer, Integer> right = new HashMap<>();
        int games = 0;
        for (JsonObject question : questions(televoting)) {
            if (question.get("num").getAsInt() > current.get("num").getAsInt() || !string(question, "type").equals("game")) {
                continue;
            }
            games++;
            for (JsonElement element : run.getAsJsonArray("answers")) {
                JsonObject answer = element.getAsJsonObject();
                if (answer.get("idQuestion").equals(question.get("id")) && correct(option(question, answer.get("idAnswer").getAsInt()))) {
                    right.merge(answer.get("idUser").getAsInt(), 1, Integer::sum);
                }
            }
            before = new ArrayList<>(order);
            order.sort((a, b) -> right.getOrDefault(b.get("idUser").getAsInt(), 0) - right.getOrDefault(a.get("idUser").getAsInt(), 0));
        }
        JsonArray ranking = new JsonArray();
        for (JsonObject player : order) {
            int was = before.indexOf(player);
            int is = order.indexOf(player);
            JsonObject row = new JsonObject();
            row.add("strAlias", player.get("strAlias"));
            row.addProperty("stat", games == 0 ? 0 : Math.round(100f * right.getOrDefault(player.get("idUser").getAsInt(), 0) / games));
            row.addProperty("evolution", is < was ? "up" : is > was ? "down" : "same");
            ranking.add(row);
        }
        return ranking;
    }

    /** The session's televotings (the data's "televotings"). */
    private List<JsonObject> televotings(int idEvent, int idSession) {
        List<JsonObject> televotings = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("televotings")) {
            JsonObject televoting = element.getAsJsonObject();
            if (televoting.get("eventId").getAsInt() == idEvent && televoting.get("idSession").getAsInt() == idSession) {
                televotings.add(televoting);
            }
        }
        return televotings;
    }

    private JsonObject televoting(int idEvent, int idSession, int idTelevoting) {
        for (JsonObject televoting : televotings(idEvent, idSession)) {
            if (televoting.get("id").getAsInt() == idTelevoting) {
                return televoting;
            }
        }
        return null;
    }

    /** The televoting of the session of an event the user attends, or null. */
    private JsonObject attendedTelevoting(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject event = eventById(idEvent);
        return event == null || !attends(user, event) ? null : televoting(idEvent, idSession, idTelevoting);
    }

    /** Why the user can't run the televoting (not a manager of its event, not one of the session's), or null. */
    private String cannotManage(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        JsonObject event = eventById(idEvent);
        if (event == null || !manages(user, event)) {
            return "Only the event's managers run its televotings.";
        }
        return televoting(idEvent, idSession, idTelevoting) == null ? "Unknown televoting." : null;
    }

    /** The refusal of a manager's step of a question: the user can't run the televoting, or it hasn't started. */
    private JsonObject cannotShow(JsonObject user, int idEvent, int idSession, int idTelevoting) {
        String refused = cannotManage(user, idEvent, idSession, idTelevoting);
        if (refused != null) {
            return ko(refused);
        }
        return started(run(televoting(idEvent, idSession, idTelevoting))) ? null : ko("The televoting hasn't started.");
    }

    private static boolean manages(JsonObject user, JsonObject event) {
        return event.has("idManagers") && event.getAsJsonArray("idManagers").contains(user.get("id"));
    }

    /**
     * The televoting's run, kept (in memory) in its "run": its status ("stopped" until a manager opens it, then
     * "waiting", "started"), the question shown (idQuestion, 0 before the start), how far the manager has shown it
     * ("shown": question, correct, result, ranking), the players registered (idUser, strAlias) and their answers.
     */
    private static JsonObject run(JsonObject televoting) {
        if (!televoting.has("run")) {
            JsonObject run = new JsonObject();
            run.addProperty("status", "stopped");
            run.addProperty("idQuestion", 0);
            run.addProperty("shown", "question");
            run.add("players", new JsonArray());
            run.add("answers", new JsonArray());
            televoting.add("run", run);
        }
        return televoting.getAsJsonObject("run");
    }

    private static boolean started(JsonObject run) {
        return string(run, "status").equals("started");
    }

    private static JsonObject player(JsonObject run, JsonObject user) {
        for (JsonElement player : run.getAsJsonArray("players")) {
            if (player.getAsJsonObject().get("idUser").equals(user.get("id"))) {
                return player.getAsJsonObject();
            }
        }
        return null;
    }

    /** The televoting as the app reads it: its questions (by num) and answers, and its run's status. */
    private static JsonObject publicTelevoting(JsonObject televoting) {
        JsonObject copy = televoting.deepCopy();
        copy.remove("eventId");
        copy.remove("idSession");
        copy.remove("run");
        copy.addProperty("status", string(run(televoting), "status"));
        return copy;
    }

    /** The televoting's questions in their order (num). */
    private static List<JsonObject> questions(JsonObject televoting) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement question : televoting.getAsJsonArray("arrayQuestion")) {
            questions.add(question.getAsJsonObject());
        }
        questions.sort((a, b) -> a.get("num").getAsInt() - b.get("num").getAsInt());
        return questions;
    }

    /** The question of that id, or null. */
    private static JsonObject question(JsonObject televoting, int id) {
        for (JsonObject question : questions(televoting)) {
            if (question.get("id").getAsInt() == id) {
                return question;
            }
        }
        return null;
    }

    /** The question after that one (by num), or null. */
    private static JsonObject next(JsonObject televoting, JsonObject question) {
        for (JsonObject next : questions(televoting)) {
            if (next.get("num").getAsInt() == question.get("num").getAsInt() + 1) {
                return next;
            }
        }
        return null;
    }

    /** The question's answer of that id, or null. */
    private static JsonObject option(JsonObject question, int id) {
        for (JsonElement option : question.getAsJsonArray("arrayAnswer")) {
            if (option.getAsJsonObject().get("id").getAsInt() == id) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean correct(JsonObject option) {
        return option.has("isCorrect") && option.get("isCorrect").getAsBoolean();
    }

    /** A poll's answer: the question meant, whether it can be shown, the televoting's status. */
    private static JsonObject poll(JsonObject run, int idQuestion, boolean canShow) {
        JsonObject answer = ok();
        answer.addProperty("idQuestion", idQuestion);
        answer.addProperty("canShow", canShow);
        answer.addProperty("status", string(run, "status"));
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
