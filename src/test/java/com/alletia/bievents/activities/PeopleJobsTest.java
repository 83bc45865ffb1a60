/*
 * Covers the people and chat screens end to end. Each test logs in through MenuJobsTest.logIn and
 * waits for the dashboard of event 1, then opens speaker and attendee lists, profiles, chats and
 * the help desk's inbox. It asserts on the views and on the messages and blocks the Backend server
 * stored. The screen helpers build on one another: dashboard feeds attendees, attendees feeds
 * profile and profile feeds chat, each waiting for loading to end before returning. otherDevice
 * and send log in and call the API inside this same process, sharing the app's preferences, so the
 * Runnable that otherDevice returns must run before the app is used again.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static com.alletia.bievents.activities.SessionJobsTest.dialog;
import static com.alletia.bievents.activities.SessionJobsTest.findAll;
import static com.alletia.bievents.activities.SessionJobsTest.loaded;
import static com.alletia.bievents.activities.SessionJobsTest.text;
import static com.alletia.bievents.activities.SessionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaLogin;
import com.alletia.bievents.datamanager.crides.chat.CridaChatSend;
import com.alletia.bievents.datamanager.crides.privacy.CridaPrivacyUserConfigEdit;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The people and chat jobs: speakers, attendees and their search, profiles, networking, one-to-one chat
 * and blocking, the help chat and the help desk's inbox, against the events back-end stand-in (Cardiology Update
 * 2026, whose help desk is mireia). A second user acts "on another device": logged in there while this device's
 * session is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: a whole list laid out
public class PeopleJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Started before each test; this class needs no base address, since every call goes
        // through the app's own calls or Backend's helpers.
        Backend.start();
    }

    /** The user's dashboard of Cardiology Update 2026, painted. */
    private static MenuActivity dashboard(String username, String password) throws Exception {
        MenuActivity menu = MenuJobsTest.logIn(username, password);
        // Needs both the stored event 1 and a click listener on the help button; the listener
        // shows the dashboard has finished binding its data.
        Backend.waitFor(() -> DatamanagerMedEvents.getEvent(menu, 1) != null && menu.findViewById(R.id.help).hasOnClickListeners());
        return menu;
    }

    /** Taps the view as a finger would: the first view under it that takes taps (a list's row). */
    private static void tap(View view) {
        // Climbs from the given view up through its parents until one has a click listener, then
        // clicks that one, as a tap on a row's text would reach the row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The attendee list opened from the user's dashboard, loaded. */
    private static EventAttendeeListActivity attendees(String username, String password) throws Exception {
        return attendees(dashboard(username, password));
    }

    private static EventAttendeeListActivity attendees(MenuActivity dashboard) throws Exception {
        // The dashboard's attendees button starts the list screen, Backend.next takes it, and
        // loaded waits for its data.
        dashboard.findViewById(R.id.asistentes).performClick();
        EventAttendeeListActivity attendees = Backend.next(EventAttendeeListActivity.class);
        loaded(attendees);
        return attendees;
    }

    private static List<String> names(Activity screen) {
        // The name texts of the rows now in the list, in list order.
        return texts(screen.findViewById(R.id.list), R.id.name);
    }

    /** The profile opened from the list's row of that name, loaded. */
    private static AttendeeProfileActivity profile(Activity list, String name) throws Exception {
        // Taps each row whose name equals the given text; with a single match, one profile starts
        // and Backend.next takes it.
        for (View row : findAll(list.findViewById(R.id.list), R.id.name)) {
            if (((TextView) row).getText().toString().equals(name)) {
                tap(row);
            }
        }
        AttendeeProfileActivity profile = Backend.next(AttendeeProfileActivity.class);
        // The profile is ready once its loading layout is gone.
        Backend.waitFor(() -> profile.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        return profile;
    }

    /** The chat opened by the profile's "send message", past its information dialog. */
    private static ChatActivity chat(AttendeeProfileActivity profile) throws Exception {
        profile.findViewById(R.id.sendMessage).performClick();
        ChatActivity chat = Backend.next(ChatActivity.class);
        // Sending a message first shows an information dialog, whose positive button must be
        // pressed before the chat is used; idling then runs the chat's posted work.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        shadowOf(getMainLooper()).idle();
        return chat;
    }

    /**
     * Fills the input and presses send, leaving any checks on the text to the chat itself.
     */
    private static void write(Activity chat, String message) {
        ((TextView) chat.findViewById(R.id.message)).setText(message);
        chat.findViewById(R.id.send).performClick();
    }

    /**
     * Logs in as that user as on another device (this device's session kept aside); the returned action puts this
     * device's session back.
     */
    private Runnable otherDevice(String username, String password) throws InterruptedException {
        // Token, user and config are saved first because the login call overwrites all three in
        // the shared preferences.
        String token = MEPreferences.getToken(app);
        User user = MEPreferences.getUser(app);
        com.alletia.bievents.datamanager.database.model.Config config = MEPreferences.getConfig(app);
        // The listener's callbacks are left empty; success is seen instead as a change of the
        // stored token, which is waited for below.
        new CridaLogin(app, username, password, new DatamanagerMedEvents.LoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
            }
        });
        Backend.waitFor(() -> !token.equals(MEPreferences.getToken(app)));
        // Running the returned action writes the three saved values back, so the app's next calls
        // go out as this device's user again.
        return () -> {
            MEPreferences.setToken(app, token);
            MEPreferences.setUser(app, user);
            MEPreferences.setConfig(app, config);
        };
    }

    /** Sends the message from the logged-in user to the attendee; the back end's refusal, or "" once sent. */
    private String send(int idAttendee, String text, Chat.Type type) throws InterruptedException {
        // A one-slot array lets the anonymous listener set the answer. Null means no answer yet,
        // an empty string means sent, and any other text is the server's refusal.
        String[] answer = new String[1];
        new CridaChatSend(app, idAttendee, 1, text, type, new DatamanagerMedEvents.ChatSendMessageListener() {
            @Override
            public void onReceived(Message message) {
                answer[0] = "";
            }

            @Override
            public void onError(String message) {
                answer[0] = message;
            }
        });
        Backend.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** The stand-in's stored messages of that text. */
    private static int stored(String text) throws ReflectiveOperationException {
        // Counts matches rather than checking presence, so a test can tell one stored copy from
        // none or from a duplicate.
        int found = 0;
        for (JsonElement message : Backend.data().getAsJsonArray("messages")) {
            found += text.equals(message.getAsJsonObject().get("strMessage").getAsString()) ? 1 : 0;
        }
        return found;
    }

    @Test
    public void speakersWithTheirSessionsOpenTheirProfiles() throws Exception {
        dashboard("ana", "secret").findViewById(R.id.speakers).performClick();
        EventSpeakerListActivity speakers = Backend.next(EventSpeakerListActivity.class);
        loaded(speakers);
        // The list's order is part of the check, not only its members.
        assertEquals(List.of("Dr. Elena Martí", "Dr. Jordi Casals", "Dr. Núria Pons", "Dr. Pau Grau", "Laia Ferrer"), names(speakers));
        // Row index 1 is the second speaker, whose description joins that speaker's session titles
        // with a comma.
        assertEquals("Arrhythmias: case discussion, Anticoagulation in atrial fibrillation",
                texts(speakers.findViewById(R.id.list), R.id.description).get(1));
        // Card index 4 is the fifth speaker; the click must start a profile whose attendeeId extra
        // is 14.
        findAll(speakers.findViewById(R.id.list), R.id.card).get(4).performClick();
        assertEquals(14, Backend.nextIntent(AttendeeProfileActivity.class).getIntExtra("attendeeId", 0));
    }

    @Test
    public void attendeeSearchNarrowsTheListAndAnUnmatchedOneShowsNone() throws Exception {
        EventAttendeeListActivity attendees = attendees("ana", "secret");
        List<String> all = names(attendees);
        assertTrue(all.containsAll(List.of("Ana Puig", "Dr. Elena Martí", "Laia Ferrer", "Marc Soler", "Mireia Valls")));
        TextView search = attendees.findViewById(R.id.search);
        // Matching ignores case and word order: the two words, in reverse order and in upper case,
        // still find the one row.
        search.setText("ferrer LAIA");
        assertEquals(List.of("Laia Ferrer"), names(attendees));
        search.setText("nuria"); // without its accent
        assertEquals(List.of("Dr. Núria Pons"), names(attendees));
        search.setText("dermatology");
        // A query that matches nobody leaves the list empty.
        assertEquals(List.of(), names(attendees));
        attendees.findViewById(R.id.searchButton).performClick(); // the search's clear button
        // Clearing the search brings back the full list in its first order.
        assertEquals(all, names(attendees));
    }

    @Test
    public void aUserWhoLeavesTheAttendeeListIsNoLongerInAnotherUsersList() throws Exception {
        MenuActivity dashboard = dashboard("laia", "secret");
        assertTrue(names(attendees(dashboard)).contains("Oriol Mas"));

        // Acting as the other user, turns off being in the attendee list; the listener marks
        // success only when the stored privacy says the user is no longer listed.
        Runnable back = otherDevice("oriol", "secret");
        boolean[] edited = new boolean[1];
        new CridaPrivacyUserConfigEdit(app, new Privacy(false, true, true), new DatamanagerMedEvents.PrivacyConfigListener() {
            @Override
            public void onReceived(Privacy stored) {
                edited[0] = !stored.isInAttendeeList();
            }

            @Override
            public void onError(String error) {
            }
        });
        Backend.waitFor(() -> edited[0]);
        // Puts this device's session back before the list is reopened.
        back.run();

        EventAttendeeListActivity attendees = attendees(dashboard); // opened again
        assertFalse(names(attendees).contains("Oriol Mas"));
        // Another attendee is still listed, so the list did load and only the hidden user left it.
        assertTrue(names(attendees).contains("Marc Soler"));

        // A profile opened straight by intent for the hidden attendee, as a link would open it,
        // gets an unknown-attendee dialog and finishes once the dialog is accepted.
        Intent link = new Intent(app, AttendeeProfileActivity.class).putExtra("eventId", 1).putExtra("attendeeId", 18);
        AttendeeProfileActivity profile = Robolectric.buildActivity(AttendeeProfileActivity.class, link).setup().get();
        assertEquals("Unknown attendee.", dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void profileShowsThePersonsDataAndSessionsButNoChatWithOneself() throws Exception {
        EventAttendeeListActivity attendees = attendees("ana", "secret");
        AttendeeProfileActivity laia = profile(attendees, "Laia Ferrer");
        assertEquals("Cardiac sonographer, Hospital Clínic", text(laia, R.id.job));
        assertTrue(text(laia, R.id.description).contains("she runs the hands-on workshop"));
        // The pictures label reads the current picture over the total.
        assertEquals("1/1", text(laia, R.id.attendeePicturesLabel));
        assertEquals(View.VISIBLE, laia.findViewById(R.id.confirmedLayout).getVisibility());
        Backend.waitFor(() -> texts(laia.findViewById(R.id.sessionsContainer), R.id.title).equals(List.of("Echocardiography hands-on"))); // the detail
        ((ViewGroup) laia.findViewById(R.id.sessionsContainer)).getChildAt(0).performClick();
        // The session row opens the session detail with that session's id.
        assertEquals(105, Backend.nextIntent(EventSessionDetailActivity.class).getIntExtra("sessionId", 0));
        laia.findViewById(R.id.sendMessage).performClick();
        Intent chat = Backend.nextIntent(ChatActivity.class);
        assertEquals(14, chat.getIntExtra("idAttendee", 0));
        // The chat intent carries the person's attendee id and whether they take messages.
        assertTrue(chat.getBooleanExtra("keyAllowsMsg", false));

        AttendeeProfileActivity marc = profile(attendees, "Marc Soler"); // speaks in and presents 104: listed once
        Backend.waitFor(() -> texts(marc.findViewById(R.id.sessionsContainer), R.id.title).equals(
                List.of("Opening lecture: heart failure in 2026", "Heart failure with preserved ejection fraction")));

        // A user's own profile hides send message.
        assertEquals(View.GONE, profile(attendees, "Ana Puig").findViewById(R.id.sendMessage).getVisibility());
    }

    @Test
    public void aNewConversationIsListedUntilReadAndDeletedHere() throws Exception {
        MenuActivity menu = dashboard("marc", "manager");
        // The other user writes to this user before the networking list is opened, so the message
        // arrives as a new conversation.
        Runnable back = otherDevice("mireia", "secret");
        assertEquals("", send(13, "Marc, the projector of room 2 is fixed.", Chat.Type.normal));
        back.run();

        // Networking is opened from the side menu by its localized title, and its starter dialog
        // is accepted before the list is read.
        MenuJobsTest.tapItem(menu, app.getString(R.string.networking_title));
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick(); // the networking starter
        View list = menu.findViewById(R.id.list);
        Backend.waitFor(() -> texts(list, R.id.name).equals(List.of("Mireia Valls")));
        // One unread message shows as a badge of 1.
        assertEquals(List.of("1"), texts(list, R.id.badge));

        tap(findAll(list, R.id.name).get(0));
        Intent request = Backend.nextIntent(ChatActivity.class);
        // The chat is built from the exact intent the list started, so the result below can be
        // delivered back for that same request.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, request).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitFor(() -> texts(chat.findViewById(R.id.list), R.id.theirMessage).equals(List.of("Marc, the projector of room 2 is fixed.")));
        chat.finish();
        // Finishing the chat and handing the menu a cancelled result makes the list refresh; the
        // badge goes while the conversation stays.
        shadowOf(menu).receiveResult(request, Activity.RESULT_CANCELED, null);
        Backend.waitFor(() -> texts(list, R.id.badge).isEmpty() && texts(list, R.id.name).equals(List.of("Mireia Valls"))); // read

        ((View) findAll(list, R.id.content).get(0).getParent()).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // With the only conversation gone, the empty-state layout shows.
        Backend.waitFor(() -> menu.findViewById(R.id.noDataLayout).isShown());
        assertEquals(1, stored("Marc, the projector of room 2 is fixed.")); // deleted on this device only
    }

    @Test
    public void aMessageAndTheReplyOnTheNextPollButNoEmptyMessage() throws Exception {
        AttendeeProfileActivity laia = profile(attendees("ana", "secret"), "Laia Ferrer");
        Backend.waitFor(() -> texts(laia.findViewById(R.id.sessionsContainer), R.id.title).equals(List.of("Echocardiography hands-on"))); // the detail
        ChatActivity chat = chat(laia);
        write(chat, "   ");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Blank text is not sent: after a second, send is disabled and no message of the user's
        // own appears.
        assertFalse(chat.findViewById(R.id.send).isEnabled());
        assertEquals(List.of(), texts(chat.findViewById(R.id.list), R.id.myMessage));

        write(chat, "Laia, is there a place left in the echo workshop?");
        Backend.waitFor(() -> texts(chat.findViewById(R.id.list), R.id.myMessage).equals(List.of("Laia, is there a place left in the echo workshop?")));
        // Exactly one copy reached the server.
        assertEquals(1, stored("Laia, is there a place left in the echo workshop?"));

        Runnable back = otherDevice("laia", "secret");
        assertEquals("", send(11, "Yes Ana, the 12:30 round has places.", Chat.Type.normal));
        back.run();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10)); // the chat's next poll
        Backend.waitFor(() -> texts(chat.findViewById(R.id.list), R.id.theirMessage).equals(List.of("Yes Ana, the 12:30 round has places.")));
    }

    @Test
    public void blockingIsAnsweredByTheBackEndAndStopsTheChat() throws Exception {
        ChatActivity chat = chat(profile(attendees("ana", "secret"), "Joan Vidal"));
        TextView message = chat.findViewById(R.id.message);
        // The chat's options item opens a dialog whose delete button reads block or unblock,
        // according to the current state.
        shadowOf(chat).clickMenuItem(R.id.chatOptions);
        assertEquals(app.getString(R.string.chat_block), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Once blocked, the input takes the blocked hint and is disabled.
        Backend.waitFor(() -> app.getString(R.string.chat_blocked_hint).equals(message.getHint().toString()));
        assertFalse(message.isEnabled());
        JsonObject block = Backend.data().getAsJsonArray("blocks").get(0).getAsJsonObject();
        // The server stores the block as the blocker's attendee id followed by the blocked one's.
        assertEquals(List.of(11, 12), List.of(block.get("idAttendee").getAsInt(), block.get("idBlocked").getAsInt()));

        Runnable back = otherDevice("joan", "pending");
        // The blocked user's send is refused, and send returns the server's error text instead of
        // an empty string.
        assertEquals("Ana Puig does not accept your messages.", send(11, "Hello Ana", Chat.Type.normal));
        back.run();

        shadowOf(chat).clickMenuItem(R.id.chatOptions);
        assertEquals(app.getString(R.string.chat_unblock), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.delete)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Backend.waitFor(() -> app.getString(R.string.chat_message_hint).equals(message.getHint().toString()));
        // Unblocking restores the normal hint and enables the input again.
        assertTrue(message.isEnabled());
    }

    @Test
    public void messagesThatTheBackEndOrTheOtherDontTake() throws Exception {
        EventAttendeeListActivity attendees = attendees("berta", "secret"); // berta takes no messages
        AttendeeProfileActivity marc = profile(attendees, "Marc Soler");
        Backend.waitFor(() -> marc.findViewById(R.id.sessionsLayout).getVisibility() == View.VISIBLE); // his detail, past the cache
        ChatActivity chat = chat(marc);
        write(chat, "Hello Marc");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the refusal dialog shows; the text stays in the input for another try,
        // send stays visible and nothing was stored.
        assertEquals("You do not accept messages: change it in your privacy settings to write.", dialog());
        assertEquals("Hello Marc", text(chat, R.id.message));
        assertTrue(chat.findViewById(R.id.send).isShown());
        assertEquals(0, stored("Hello Marc"));

        ChatActivity speaker = chat(profile(attendees, "Dr. Elena Martí")); // a speaker without an account
        // A chat with someone who has no account is read-only from the start, with its own hint.
        assertEquals(app.getString(R.string.chat_not_allowed_hint), ((TextView) speaker.findViewById(R.id.message)).getHint().toString());
        assertFalse(speaker.findViewById(R.id.message).isEnabled());
    }

    @Test
    public void theHelpChatWritesToTheEventsHelpDeskAndAnEventWithoutOneSaysSo() throws Exception {
        dashboard("ana", "secret").findViewById(R.id.help).performClick();
        HelpChatActivity help = Robolectric.buildActivity(HelpChatActivity.class, Backend.nextIntent(HelpChatActivity.class))
                .setup().recreate().get(); // turned: still the help desk's chat
        // The help chat is built from the started intent and recreated, and its attendee extra
        // must still be the help desk's id 17.
        assertEquals(17, help.getIntent().getIntExtra("idAttendee", 0));
        // The first opening shows the config's help chat message.
        assertEquals(MEPreferences.getConfig(app).getHelpChatMsg(), dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        write(help, "Where is the cloakroom?");
        Backend.waitFor(() -> texts(help.findViewById(R.id.list), R.id.myMessage).equals(List.of("Where is the cloakroom?")));
        JsonObject stored = null;
        // Keeps the last stored message with that text, so the checks below apply to the newest
        // copy.
        for (JsonElement message : Backend.data().getAsJsonArray("messages")) {
            stored = "Where is the cloakroom?".equals(message.getAsJsonObject().get("strMessage").getAsString()) ? message.getAsJsonObject() : stored;
        }
        assertEquals("help", stored.get("type").getAsString());
        // Stored as a help message from this user's id to the help desk's.
        assertEquals(List.of(11, 17), List.of(stored.get("idUser").getAsInt(), stored.get("idUserB").getAsInt()));

        // A second event opened by intent; it has no help desk, so its help button shows the
        // config's no-help message instead.
        MenuActivity oncology = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class).putExtra(MenuActivity.KEY_EVENT_ID, 2)).setup().get();
        Backend.waitFor(() -> DatamanagerMedEvents.getEvent(oncology, 2) != null && oncology.findViewById(R.id.help).hasOnClickListeners());
        oncology.findViewById(R.id.help).performClick();
        assertEquals(MEPreferences.getConfig(app).getHelpChatNoMsg(), dialog());
    }

    @Test
    public void theHelpDesksInboxListsTheConversations() throws Exception {
        MenuActivity menu = dashboard("mireia", "secret");
        // Another user writes to the help desk as a help message while the help desk user's own
        // session is kept aside.
        Runnable back = otherDevice("berta", "secret");
        assertEquals("", send(17, "My badge has the wrong name.", Chat.Type.help));
        back.run();

        Backend.waitFor(() -> app.getString(R.string.event_help_chat).equals(text(menu, R.id.help))); // the help desk's button
        menu.findViewById(R.id.help).performClick(); // her inbox, from the dashboard
        // The inbox replaces the dashboard's content in the same activity, so its list is looked
        // up on the menu.
        Backend.waitFor(() -> menu.findViewById(R.id.list) != null && texts(menu.findViewById(R.id.list), R.id.name).contains("Berta Riera"));

        // A menu started with the help extra, as a push would start it, opens straight on the
        // inbox.
        MenuActivity pushed = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class).putExtra(MenuActivity.KEY_HELP, true)).setup().get();
        View list = pushed.findViewById(R.id.list);
        Backend.waitFor(() -> texts(list, R.id.name).contains("Berta Riera"));
        TextView search = pushed.findViewById(R.id.search);
        search.setText("berta"); // the other rows leave, animated
        Backend.waitFor(() -> texts(list, R.id.name).equals(List.of("Berta Riera")));
        search.setText("dermatology");
        // Rows leave with an animation, so each search is followed by a wait rather than an
        // immediate check.
        Backend.waitFor(() -> texts(list, R.id.name).isEmpty());
        search.setText("berta");
        Backend.waitFor(() -> texts(list, R.id.name).equals(List.of("Berta Riera")));
        // Tapping the row opens the help chat with that user's attendee id.
        tap(findAll(list, R.id.name).get(0));
        Intent chat = Backend.nextIntent(HelpChatActivity.class);
        assertEquals(19, chat.getIntExtra("idAttendee", 0));
    }
}
