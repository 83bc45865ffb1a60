/*
 * Robolectric tests that log in, open the session screens of the dashboard's event through the
 * running Backend, and check agenda days, category filtering, search, session detail, rating and
 * the participate hub. Each screen is reached by a click, Backend.next or Backend.nextIntent picks
 * up what was started, and loaded waits for the screen's SwipeRefreshLayout to stop refreshing
 * before anything is read. texts idles the main looper for a frame and then collects the shown
 * TextViews of an id depth-first, so list assertions compare texts in layout order. Backend.start
 * is called before each test, and every test logs in again through the agenda helper.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.activities.qa.QAListActivity;
import com.alletia.bievents.activities.televoting.TelevotingRegisterActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingListActivity;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.EventCategory;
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
import java.util.ArrayList;
import java.util.List;

/**
 * The session jobs: agenda, category filter, search, session detail, rating a session and the participate
 * hub, from the dashboard after a login, against the events back-end stand-in (Cardiology Update 2026: sessions
 * 101–103 today, 104–106 tomorrow).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: a day's sessions all laid out
public class SessionJobsTest {

    /**
     * Session titles as the lists show them; the assertions compare whole titles, so a title must
     * match exactly.
     */
    private static final String OPENING = "Opening lecture: heart failure in 2026";
    private static final String ARRHYTHMIAS = "Arrhythmias: case discussion";
    private static final String IMAGING = "Cardiac imaging workshop";
    private static final String PRESERVED = "Heart failure with preserved ejection fraction";
    private static final String ECHO = "Echocardiography hands-on";
    private static final String ANTICOAGULATION = "Anticoagulation in atrial fibrillation";

    /**
     * Used for string resources, for MEPreferences and for the shadow that records started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so the login in the agenda helper has a back-end to answer it.
        Backend.start();
    }

    /** The agenda opened from the dashboard of the user's current event, once loaded. */
    private static EventSessionListActivity agenda(String username, String password) throws Exception {
        // Logs in, then waits until event 1 is in the data manager and the agenda tile is shown,
        // so the click lands on a painted dashboard.
        MenuActivity menu = MenuJobsTest.logIn(username, password);
        Backend.waitFor(() -> DatamanagerMedEvents.getEvent(menu, 1) != null && menu.findViewById(R.id.agenda).isShown()); // the dashboard painted
        menu.findViewById(R.id.agenda).performClick();
        EventSessionListActivity agenda = Backend.next(EventSessionListActivity.class);
        loaded(agenda);
        return agenda;
    }

    /**
     * Polls until the spinner stops; the screen must have a SwipeRefreshLayout with the id swipe,
     * or the cast fails on null.
     */
    static void loaded(Activity screen) throws InterruptedException {
        Backend.waitFor(() -> !((SwipeRefreshLayout) screen.findViewById(R.id.swipe)).isRefreshing());
    }

    /** The texts of the views of that id under the root, in order, once the screen is laid out. */
    public static List<String> texts(View root, int id) {
        // Lets pending layout and posted work run, since findAll keeps only views for which
        // isShown is true.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame
        List<String> texts = new ArrayList<>();
        for (View view : findAll(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Pre-order and depth-first: the root comes before its children, and children in index order;
     * isShown also checks ancestors, so views under a hidden parent are left out, and the result
     * is empty when nothing matches.
     */
    public static List<View> findAll(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static String text(Activity screen, int id) {
        // Throws if the id is absent from the screen or is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The titles of the sessions that the screen's list shows. */
    private static List<String> titles(Activity screen) {
        return texts(screen.findViewById(R.id.list), R.id.title);
    }

    /** Taps the session card of that title, and waits for the detail it opens to be loaded. */
    private static EventSessionDetailActivity open(Activity list, String title) throws Exception {
        // Clicks every card whose shown titles are exactly the one title, so a duplicate title
        // would start more than one detail.
        for (View card : findAll(list.findViewById(R.id.list), R.id.card)) {
            if (texts(card, R.id.title).equals(List.of(title))) {
                card.performClick();
            }
        }
        EventSessionDetailActivity detail = Backend.next(EventSessionDetailActivity.class);
        // Two waits: first until the detail's swipe layout is visible, then until it has stopped
        // refreshing.
        Backend.waitFor(() -> detail.findViewById(R.id.swipe).getVisibility() == View.VISIBLE);
        loaded(detail);
        return detail;
    }

    /** The open dialog's message, once one is shown. */
    static String dialog() throws InterruptedException {
        // Only a dialog that is currently showing counts, so an earlier dismissed dialog does not
        // satisfy the wait.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void agendaShowsADayAtATime() throws Exception {
        // The first day shows OPENING and not PRESERVED; previousDay is hidden on the first day
        // and, after one step, nextDay on the second, so the agenda has two days.
        EventSessionListActivity agenda = agenda("ana", "secret");
        assertTrue(titles(agenda).contains(OPENING)); // today
        assertFalse(titles(agenda).contains(PRESERVED));
        assertEquals(View.INVISIBLE, agenda.findViewById(R.id.previousDay).getVisibility());
        String today = text(agenda, R.id.date);

        agenda.findViewById(R.id.nextDay).performClick();
        assertTrue(titles(agenda).containsAll(List.of(PRESERVED, ECHO, ANTICOAGULATION)));
        assertFalse(titles(agenda).contains(OPENING));
        assertEquals(View.INVISIBLE, agenda.findViewById(R.id.nextDay).getVisibility());
        // The date label changes going forward and comes back to the same text going back.
        assertFalse(today.equals(text(agenda, R.id.date)));

        agenda.findViewById(R.id.previousDay).performClick();
        assertEquals(today, text(agenda, R.id.date));
        assertTrue(titles(agenda).contains(OPENING));
    }

    @Test
    public void filterByACategoryAndNoneSelectedIsRefused() throws Exception {
        EventSessionListActivity agenda = agenda("ana", "secret");
        agenda.findViewById(R.id.filter).performClick();
        // Robolectric does not launch started activities, so the test builds the categories screen
        // from the agenda's own intent and later hands its result back with receiveResult.
        Intent request = Backend.nextIntent(EventSessionsCategoriesActivity.class);
        EventSessionsCategoriesActivity categories = Robolectric.buildActivity(EventSessionsCategoriesActivity.class, request).setup().get();
        ListView list = categories.findViewById(R.id.list);
        // The list starts with "All", then the categories in this order.
        Backend.waitFor(() -> texts(list, R.id.category).equals(List.of("All", "Clinical cases", "Lectures", "Workshops")));
        int workshops = 0;
        // Starts at 1 to skip "All" at position 0; with the list above, workshops ends up as 3.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (((EventCategory) list.getAdapter().getItem(i)).getTitle().equals("Workshops")) {
                workshops = i;
            }
        }
        // From all selected, one tap leaves only Workshops and a second tap leaves none; back then
        // shows the minimum-categories dialog and the screen stays open.
        list.performItemClick(null, workshops, 0); // from all to only this one
        list.performItemClick(null, workshops, 0); // none
        categories.onBackPressed();
        assertEquals(app.getString(R.string.event_sessions_categories_minimum), dialog());
        assertFalse(categories.isFinishing());

        // Selecting Workshops again makes back valid, so the screen finishes and its result
        // carries the choice.
        list.performItemClick(null, workshops, 0);
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
        shadowOf(agenda).receiveResult(request, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        loaded(agenda);
        assertEquals("Categories: Workshops", text(agenda, R.id.filter));
        assertTrue(titles(agenda).contains(IMAGING));
        assertFalse(titles(agenda).contains(OPENING));
        // The filter holds across a day change: the second day under Workshops has ECHO alone.
        agenda.findViewById(R.id.nextDay).performClick();
        assertEquals(List.of(ECHO), titles(agenda));
    }

    @Test
    public void searchByTitleWordsAndNoMatch() throws Exception {
        // Search is opened from the options menu and run with the keyboard's search action.
        EventSessionListActivity agenda = agenda("ana", "secret");
        shadowOf(agenda).clickMenuItem(R.id.sessionsSearch);
        EventSessionSearchActivity search = Backend.next(EventSessionSearchActivity.class);
        TextView query = search.findViewById(R.id.search);

        query.setText("dermatology");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(search);
        // A query with no match shows the no-data layout and its message.
        assertEquals(View.VISIBLE, search.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(app.getString(R.string.event_sessions_search_nodata), text(search, R.id.nodata));

        // Case is ignored and results span both days: OPENING is on the first day, PRESERVED on
        // the second.
        query.setText("Heart FAILURE");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        loaded(search);
        assertEquals(View.GONE, search.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(List.of(OPENING, PRESERVED), titles(search));
        // A result card opens the same detail screen as the agenda does.
        assertEquals(PRESERVED, text(open(search, PRESERVED), R.id.title));
    }

    @Test
    public void detailShowsTimetableSpeakersAndDocuments() throws Exception {
        // ECHO is on the second day: two timetable slots, two speakers, one document and one
        // picture; it has no participation, so the participate button is gone while rating is
        // offered.
        EventSessionListActivity agenda = agenda("ana", "secret");
        agenda.findViewById(R.id.nextDay).performClick();
        EventSessionDetailActivity detail = open(agenda, ECHO);
        assertEquals(List.of("10:30 - 12:00", "12:30 - 14:00"), texts(detail.findViewById(R.id.timetableContainer), R.id.time));
        assertEquals("CCIB Convention Centre", text(detail, R.id.locationName));
        assertEquals(List.of("Dr. Núria Pons", "Laia Ferrer"), texts(detail.findViewById(R.id.speakersContainer), R.id.name));
        assertEquals(List.of("Echocardiography protocol"), texts(detail.findViewById(R.id.documentsContainer), R.id.documentName));
        assertEquals("1/1", text(detail, R.id.sessionPicturesLabel));
        assertEquals(View.GONE, detail.findViewById(R.id.participaButton).getVisibility()); // neither Q&A nor televoting
        assertEquals(View.VISIBLE, detail.findViewById(R.id.evaluate).getVisibility());

        // The second speaker card starts the attendee profile with attendeeId 14; the default of 0
        // makes a missing extra fail the assertion.
        findAll(detail.findViewById(R.id.speakersContainer), R.id.card).get(1).performClick();
        assertEquals(14, Backend.nextIntent(AttendeeProfileActivity.class).getIntExtra("attendeeId", 0));
        ((ViewGroup) detail.findViewById(R.id.documentsContainer)).getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so the one-element array keeps the intent
        // found by the successful poll for the lambda's caller.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The document is opened through a content URI of the app's provider.
        assertEquals("content://com.alletia.medevents.provider/files/documents/cardiology-echo-protocol.pdf", next[0].getDataString());
    }

    @Test
    public void detailOfASessionWithoutRatingDocumentsOrParticipation() throws Exception {
        // IMAGING offers neither participation nor rating nor documents, and has one speaker.
        EventSessionDetailActivity detail = open(agenda("ana", "secret"), IMAGING);
        for (int hidden : new int[]{R.id.participaButton, R.id.evaluate, R.id.layoutDocuments}) {
            assertEquals(View.GONE, detail.findViewById(hidden).getVisibility());
        }
        assertEquals(List.of("Dr. Núria Pons"), texts(detail.findViewById(R.id.speakersContainer), R.id.name));
    }

    @Test
    public void ratingNeedsAScoreAndIsStored() throws Exception {
        EventSessionDetailActivity detail = open(agenda("ana", "secret"), OPENING);
        String token = MEPreferences.getToken(app);
        // The token is read before rating so it can be compared afterwards.
        detail.findViewById(R.id.evaluate).performClick();
        HelpUsActivity rate = Backend.next(HelpUsActivity.class);
        // Sending without a score shows the missing-data dialog, which is dismissed so the next
        // wait sees the new one.
        rate.findViewById(R.id.action).performClick();
        assertEquals(app.getString(R.string.help_us_missing_data), dialog());
        ShadowDialog.getLatestDialog().dismiss();

        ((View) findAll(rate.findViewById(R.id.score), R.id.text).get(3).getParent()).performClick(); // "Good"
        ((TextView) rate.findViewById(R.id.improvements)).setText("More time for questions");
        // The fourth score option (index 3) was chosen above, and the assertions below expect it
        // stored as rate 4.
        rate.findViewById(R.id.action).performClick();
        // Waits for the success message itself, since the latest dialog could still be an earlier
        // one.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && app.getString(R.string.help_us_success).equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
        assertEquals(token, MEPreferences.getToken(app)); // the answer's token is stored in place of the sent one
        JsonObject stored = null;
        // Looks for the rate of user 1 on session 101 in the back-end's data; if none is there,
        // stored stays null and the first assertion throws.
        for (JsonElement element : Backend.data().getAsJsonArray("rates")) {
            JsonObject one = element.getAsJsonObject();
            if (one.get("idUser").getAsInt() == 1 && one.get("idSession").getAsInt() == 101) {
                stored = one;
            }
        }
        assertEquals(4, stored.get("rate").getAsInt());
        assertEquals("More time for questions", stored.get("strComment").getAsString());
        assertFalse(MEPreferences.isFeedbackRate(app)); // the app's own rating is still to be given
    }

    @Test
    public void ratingASessionThatCantBeRatedShowsTheBackEndsRefusal() throws Exception {
        // The detail is opened first; the rating screen is then built straight from
        // Manager.rateSession's intent for session 103, since its detail hides the evaluate
        // button.
        open(agenda("ana", "secret"), IMAGING); // a session that can't be rated, as a push "ratesession" could name it
        String token = MEPreferences.getToken(app);
        HelpUsActivity rate = Robolectric.buildActivity(HelpUsActivity.class, Manager.rateSession(app, 1, 103, IMAGING)).setup().get();
        ((View) findAll(rate.findViewById(R.id.score), R.id.text).get(4).getParent()).performClick();
        rate.findViewById(R.id.action).performClick();
        // The progress view going away marks the end of the request, after which the back-end's
        // refusal text is shown as the dialog's message.
        Backend.waitFor(() -> rate.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals("This session can't be rated.", dialog());
        assertEquals(token, MEPreferences.getToken(app));
        assertEquals(0, MEPreferences.getFeedbackRate(app)); // not kept as given
    }

    @Test
    public void participateHubOffersWhatTheSessionHas() throws Exception {
        // A participant sees the participant labels; the hub offers both Q&A and televoting, and
        // each starts its screen with sessionId 101.
        EventSessionDetailActivity detail = open(agenda("ana", "secret"), OPENING);
        assertEquals(app.getString(R.string.eventsession_detail_participa), text(detail, R.id.participaButton));
        detail.findViewById(R.id.participaButton).performClick();
        ParticipateMainActivity hub = Backend.next(ParticipateMainActivity.class);
        assertEquals(app.getString(R.string.participate_main_ask_button), text(hub, R.id.askButton));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.linearTelevoting).getVisibility());
        hub.findViewById(R.id.linearAsk).performClick();
        assertEquals(101, Backend.nextIntent(QAListActivity.class).getIntExtra("sessionId", 0));
        hub.findViewById(R.id.linearTelevoting).performClick();
        assertEquals(101, Backend.nextIntent(TelevotingRegisterActivity.class).getIntExtra("sessionId", 0));
    }

    @Test
    public void participateHubOfTheManagerAndOfAQAOnlySession() throws Exception {
        // The manager account gets the manager labels, and televoting leads to the manager's
        // televoting list.
        EventSessionListActivity agenda = agenda("marc", "manager");
        EventSessionDetailActivity detail = open(agenda, OPENING);
        assertEquals(app.getString(R.string.eventsession_detail_participa_manager), text(detail, R.id.participaButton));
        detail.findViewById(R.id.participaButton).performClick();
        ParticipateMainActivity hub = Backend.next(ParticipateMainActivity.class);
        assertEquals(app.getString(R.string.participate_main_ask_button_manager), text(hub, R.id.askButton));
        hub.findViewById(R.id.linearTelevoting).performClick();
        Backend.nextIntent(ManagerTelevotingListActivity.class);

        // ARRHYTHMIAS has Q&A only, so the hub shows ask and hides televoting.
        open(agenda, ARRHYTHMIAS).findViewById(R.id.participaButton).performClick();
        ParticipateMainActivity qaOnly = Backend.next(ParticipateMainActivity.class);
        assertEquals(View.VISIBLE, qaOnly.findViewById(R.id.linearAsk).getVisibility());
        assertEquals(View.GONE, qaOnly.findViewById(R.id.linearTelevoting).getVisibility());
    }
}
