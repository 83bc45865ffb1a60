/*
 * Drives the Q&A screens of session 101 end to end under Robolectric, checking both what each
 * screen shows and the JSON that Backend.data() holds. Each test logs in and walks from the menu
 * through the agenda, the session detail and the participate hub to the Q&A list via list(). That
 * call also stores the hub and the list's controller in the shared fields. Every screen opened
 * after that is built from the intent that Backend reports for its class, and closed() hands each
 * result back to the screen beneath it. Questions that a test moderates are posted first through
 * asked(). Backend.start() must run before any of this, which the @Before method ensures.
 */
package com.alletia.bievents.activities.qa;

import static android.os.Looper.getMainLooper;
import static com.alletia.bievents.activities.SessionJobsTest.findAll;
import static com.alletia.bievents.activities.SessionJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.activities.EventSessionDetailActivity;
import com.alletia.bievents.activities.EventSessionListActivity;
import com.alletia.bievents.activities.MenuActivity;
import com.alletia.bievents.activities.MenuJobsTest;
import com.alletia.bievents.activities.ParticipateMainActivity;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.CridaQAQuestionAsk;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Set;

/**
 * The Q&A jobs: the questions of the opening lecture (session 101), reached from its participate hub
 * (the agenda's session detail) after a login, as an attendee (ana, laia) and as the event's manager (marc), against the events back-end stand-in.
 * The data's questions are only read here (but ana's vote on rosa's, which j31 takes back); the ones that a test
 * moderates are asked by the test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall screen: every question laid out
public class QAJobsTest {

    /**
     * Rows are found by exact equality on the shown text, so each of these strings must match the
     * served data character for character.
     */
    private static final String OPENING = "Opening lecture: heart failure in 2026"; // session 101
    private static final String SGLT2 = "Which patients with heart failure benefit most from SGLT2 inhibitors?"; // laia's, answered
    private static final String SLIDES = "Will the slides be shared after the lecture?"; // rosa's, accepted
    private static final String DIGOXIN = "Is there still a role for digoxin?"; // laia's, anonymous, pending
    private static final String MONITOR = "Which blood pressure monitor should I buy?"; // rosa's, rejected

    /**
     * Used to read string and colour resources, so assertions compare against the app's own texts
     * rather than literals.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, ahead of the login and every Backend call that follows.
        Backend.start();
    }

    /** The participate hub of the opening lecture, from which the Q&A list was opened last. */
    private ParticipateMainActivity hub;
    /** The Q&A list last opened from the hub, as the device runs it (paused under the screens it opens). */
    private ActivityController<QAListActivity> listScreen;

    /** The opening lecture's Q&A list, from its participate hub, after the user's login, once loaded. */
    private QAListActivity list(String username, String password) throws Exception {
        MenuActivity menu = MenuJobsTest.logIn(username, password);
        // The click needs event 1 in the local store and the agenda entry on screen, so the test
        // polls for both before tapping.
        Backend.waitFor(() -> DatamanagerMedEvents.getEvent(menu, 1) != null && menu.findViewById(R.id.agenda).isShown());
        menu.findViewById(R.id.agenda).performClick();
        // The click only records a start; Backend.next returns the activity of that class that the
        // click launched.
        EventSessionListActivity agenda = Backend.next(EventSessionListActivity.class);
        // Tapping while the list still refreshes could miss the row, so the test waits until
        // refreshing has stopped and the title is listed.
        Backend.waitFor(() -> !refreshing(agenda) && texts(agenda.findViewById(R.id.list), R.id.title).contains(OPENING));
        tap(agenda.findViewById(R.id.list), R.id.title, OPENING);
        EventSessionDetailActivity detail = Backend.next(EventSessionDetailActivity.class);
        Backend.waitFor(() -> detail.findViewById(R.id.participaButton).isShown() && !refreshing(detail));
        detail.findViewById(R.id.participaButton).performClick();
        // Kept in the field so listFromHub can reopen the Q&A list from this same hub.
        hub = Backend.next(ParticipateMainActivity.class);
        return listFromHub();
    }

    /**
     * Every screen passed here must hold a SwipeRefreshLayout with id swipe; the cast fails
     * otherwise.
     */
    private static boolean refreshing(Activity screen) {
        return ((SwipeRefreshLayout) screen.findViewById(R.id.swipe)).isRefreshing();
    }

    private QAListActivity listFromHub() throws Exception {
        hub.findViewById(R.id.linearAsk).performClick();
        // The screen is built from the recorded intent, and setup() takes it through create, start
        // and resume. Its controller is kept so a test can pause and resume the list the way the
        // device would.
        listScreen = Robolectric.buildActivity(QAListActivity.class, Backend.nextIntent(QAListActivity.class)).setup();
        QAListActivity list = listScreen.get();
        // Counts as loaded once at least one question shows, so an empty list would keep this
        // waiting.
        Backend.waitFor(() -> !contents(list).isEmpty());
        return list;
    }

    /** Taps the list row (of a RecyclerView) whose view of that id shows the text. */
    private static void tap(View list, int id, String text) {
        // The first view of that id whose text equals the given one wins; a partial match never
        // counts.
        for (View view : findAll(list, id)) {
            if (((TextView) view).getText().toString().equals(text)) {
                View row = view;
                // The matching text view usually carries no listener, so the loop climbs its
                // parents to the first one that does, which is the clickable row.
                while (!row.hasOnClickListeners()) {
                    row = (View) row.getParent();
                }
                row.performClick();
                return;
            }
        }
        // Fails the test with the missing text when no row matches.
        throw new AssertionError("no row " + text);
    }

    /** The questions that the list shows. */
    private static List<String> contents(QAListActivity list) {
        // Read from the list's content views in layout order, one entry per bound row.
        return texts(list.findViewById(R.id.list), R.id.content);
    }

    /** The list's row of that question. */
    private static View row(QAListActivity list, String question) {
        for (View card : findAll(list.findViewById(R.id.list), R.id.card)) {
            // A card matches only when its content views show exactly this one text.
            if (texts(card, R.id.content).equals(List.of(question))) {
                return card;
            }
        }
        throw new AssertionError("no row " + question);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Taps the question's row and returns the detail it opens; request[0] is its request, to hand its result back. */
    private static QAQuestionDetailActivity open(QAListActivity list, String question, Intent[] request) throws Exception {
        // Java returns only one value, so the detail's intent goes out through request[0] for a
        // later closed() call.
        row(list, question).performClick();
        request[0] = Backend.nextIntent(QAQuestionDetailActivity.class);
        return Robolectric.buildActivity(QAQuestionDetailActivity.class, request[0]).setup().get();
    }

    /** The screen, once closed, hands its result to the one beneath. */
    private static void closed(Activity screen, Activity beneath, Intent request) throws InterruptedException {
        // The screens are built independently, so the closed screen's result code and data are
        // passed to the one beneath with receiveResult, after it has started finishing.
        Backend.waitFor(screen::isFinishing);
        shadowOf(beneath).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The list once it has loaded again. */
    private static void reloaded(QAListActivity list) throws InterruptedException {
        // A reload has ended only when both the swipe spinner and the loading layout are gone;
        // checking just one could pass before the rows are rebound.
        Backend.waitFor(() -> !refreshing(list) && list.findViewById(R.id.loadingLayout).getVisibility() != View.VISIBLE);
    }

    /** The question asked to everyone as the logged-in user (from another of the user's devices), once the list shows it. */
    private static void asked(QAListActivity list, String question) throws InterruptedException {
        // A one-slot array, because the anonymous listener can only write through an effectively
        // final reference.
        boolean[] asked = new boolean[1];
        // Posts to session 101 directly, not through the screen, so the list must pick the
        // question up by its own reload.
        new CridaQAQuestionAsk(list, 1, 101, question, 0, false, new DatamanagerMedEvents.QAQuestionAskListener() {
            @Override
            public void onReceived(QAQuestion qaQuestion) {
                asked[0] = true;
            }

            @Override
            public void onError(String error) {
                // Any error from the ask request fails the test at once.
                throw new AssertionError(error);
            }
        });
        Backend.waitFor(() -> asked[0]);
        // Advancing the main looper's clock fires the periodic reload without a real ten-second
        // wait.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10)); // the list reloads itself every 10 seconds
        Backend.waitFor(() -> contents(list).contains(question));
    }

    /** The stand-in's stored question of that text. */
    private static JsonObject stored(String question) throws ReflectiveOperationException {
        // Scans the stored questions in order and returns the first whose strTitle equals the
        // text.
        for (JsonElement element : Backend.data().getAsJsonArray("questions")) {
            if (element.getAsJsonObject().get("strTitle").getAsString().equals(question)) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("not stored: " + question);
    }

    /** The open dialog's message, once one is shown. */
    private static String dialog() throws InterruptedException {
        // Waits for the latest dialog to be showing, so a dismissed earlier one is never read. The
        // dialog's layout must hold a TextView with id message.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void attendeeSeesThePublishedQuestionsAndTheListReloadsItself() throws Exception {
        QAListActivity list = list("ana", "secret");
        // An attendee sees the published questions of others.
        assertTrue(contents(list).containsAll(List.of(SGLT2, SLIDES)));
        assertFalse(contents(list).contains(DIGOXIN)); // someone else's, pending
        assertFalse(contents(list).contains(MONITOR)); // someone else's, rejected
        View sglt2 = row(list, SGLT2);
        // The author and the addressee come from separate views of the same row.
        assertEquals(List.of("Laia Ferrer"), texts(sglt2, R.id.name));
        assertEquals(List.of("Dr. Elena Martí"), texts(sglt2, R.id.attendeeName));
        assertEquals(List.of("+2"), texts(sglt2, R.id.votes));
        assertEquals(View.VISIBLE, sglt2.findViewById(R.id.image).getVisibility()); // answered
        // INVISIBLE rather than GONE: an unanswered row keeps the answered mark's space.
        assertEquals(View.INVISIBLE, row(list, SLIDES).findViewById(R.id.image).getVisibility());

        // The assertion lies inside asked(), which waits until the list shows the new question
        // after its timed reload.
        asked(list, "Is cardiac rehabilitation offered to every patient?");
    }

    @Test
    public void filtersShowTheQuestionsTheyNameAndOneIsNeeded() throws Exception {
        QAListActivity list = list("laia", "secret");
        // Her own pending question is listed for her, though other attendees do not see it.
        assertTrue(contents(list).containsAll(List.of(SGLT2, SLIDES, DIGOXIN))); // her own pending one too
        // choices, shown and hidden are parallel by index c. For example, at c = 2 "Not answered"
        // shows SLIDES and her pending DIGOXIN and hides the answered SGLT2. At c = 4, "Answered"
        // and "Pending" together match no question.
        String[][] choices = {{"Mine"}, {"Answered"}, {"Not answered"}, {"Pending"}, {"Answered", "Pending"}};
        String[][] shown = {{SGLT2, DIGOXIN}, {SGLT2}, {SLIDES, DIGOXIN}, {DIGOXIN}, {}};
        String[][] hidden = {{SLIDES}, {SLIDES, DIGOXIN}, {SGLT2}, {SGLT2, SLIDES}, {SGLT2, SLIDES, DIGOXIN}};
        QAFilterActivity filters = null;
        for (int c = 0; c < choices.length; c++) {
            list.findViewById(R.id.filter).performClick();
            Intent request = Backend.nextIntent(QAFilterActivity.class);
            filters = Robolectric.buildActivity(QAFilterActivity.class, request).setup().get();
            // Tapping "All" first clears the previous round's choices, so each round starts from
            // only the options it names.
            tap(filters.findViewById(R.id.list), R.id.name, "All"); // which unchecks the others
            for (String choice : choices[c]) {
                tap(filters.findViewById(R.id.list), R.id.name, choice);
            }
            // Back closes the filter screen with its selection as the result, which closed()
            // delivers to the list.
            filters.onBackPressed();
            closed(filters, list, request);
            reloaded(list);
            // The filter button joins the chosen names with ", "; comparing sets ignores their
            // order.
            assertEquals(Set.of(choices[c]), Set.of(text(list, R.id.filter).split(", ")));
            // The message names the round, so a failure shows which filter broke.
            assertTrue(choices[c][0], contents(list).containsAll(List.of(shown[c])));
            for (String other : hidden[c]) {
                assertFalse(choices[c][0] + ": " + other, contents(list).contains(other));
            }
        }
        // The last round, answered and pending together, leaves the list empty, so its no-data
        // layout shows.
        assertEquals(View.VISIBLE, visibility(list, R.id.noDataLayout)); // none both answered and pending

        list.findViewById(R.id.filter).performClick();
        // The screen reopens with the last round's two choices still on, so the next two taps
        // switch both off.
        filters = Robolectric.buildActivity(QAFilterActivity.class, Backend.nextIntent(QAFilterActivity.class)).setup().get();
        tap(filters.findViewById(R.id.list), R.id.name, "Answered"); // off, Pending still on
        tap(filters.findViewById(R.id.list), R.id.name, "Pending"); // off: none
        filters.onBackPressed();
        // With no option chosen, back shows this dialog instead of closing.
        assertEquals(app.getString(R.string.qa_filter_empty_message), dialog());
        assertFalse(filters.isFinishing());
    }

    @Test
    public void attendeeAsksASpeakerAndTheQuestionWaitsForTheModerator() throws Exception {
        QAListActivity list = list("ana", "secret");
        list.findViewById(R.id.newquestion).performClick();
        Intent request = Backend.nextIntent(QANewQuestionActivity.class);
        QANewQuestionActivity ask = Robolectric.buildActivity(QANewQuestionActivity.class, request).setup().get();
        // Sending with an empty question shows the required-field dialog.
        ask.findViewById(R.id.send).performClick();
        assertEquals(app.getString(R.string.qa_new_question_required_message), dialog());
        // Dismissed so later dialog() calls wait for a new one instead of finding this one.
        ShadowDialog.getLatestDialog().dismiss();

        String question = "Should beta blockers be stopped before a stress test?";
        ((TextView) ask.findViewById(R.id.question)).setText(question);
        ask.findViewById(R.id.target).performClick();
        Intent toWhom = Backend.nextIntent(QATargetActivity.class);
        QATargetActivity targets = Robolectric.buildActivity(QATargetActivity.class, toWhom).setup().get();
        // Compared as sets: exactly these two addressees, in any order.
        Backend.waitFor(() -> Set.copyOf(texts(targets.findViewById(R.id.list), R.id.name)).equals(Set.of("Marc Soler", "Dr. Elena Martí")));
        tap(targets.findViewById(R.id.list), R.id.name, "Dr. Elena Martí");
        // The chosen addressee comes back as the target screen's result and is shown in the ask
        // screen's target field.
        closed(targets, ask, toWhom);
        assertEquals("Dr. Elena Martí", text(ask, R.id.target));
        ask.findViewById(R.id.anonymous).performClick();
        ask.findViewById(R.id.send).performClick();
        closed(ask, list, request);
        reloaded(list);
        TextView author = (TextView) row(list, question).findViewById(R.id.name);
        assertEquals(app.getString(R.string.qalist_authorless), author.getText().toString());
        // Although the name is hidden as authorless, the asker's own row is coloured with
        // textColorButton.
        assertEquals(app.getColor(R.color.textColorButton), author.getCurrentTextColor()); // hers
        JsonObject stored = stored(question);
        // The stored record keeps the asker and the chosen addressee even when the question shows
        // no author, and it stays pending until moderated.
        assertEquals(1, stored.get("idUser").getAsInt());
        assertEquals(111, stored.get("idReceiver").getAsInt());
        assertTrue(stored.get("isAuthorless").getAsBoolean());
        assertEquals("pending", stored.get("status").getAsString());

        // Its request is not needed again, so a fresh throwaway array is passed.
        QAQuestionDetailActivity detail = open(list, question, new Intent[1]); // pending: no votes, no moderation for her
        assertTrue(text(detail, R.id.rejected_title).contains("pending"));
        assertEquals("Dr. Elena Martí", text(detail, R.id.name));
        // A pending question hides the moderation, answer and both vote layouts from the attendee.
        for (int hidden : new int[]{R.id.layout_acceptreject, R.id.layout_contestar, R.id.layout_votes, R.id.layout_votes_big}) {
            assertEquals(View.GONE, visibility(detail, hidden));
        }
    }

    @Test
    public void attendeeVotesAQuestionUpAndTakesTheVoteBack() throws Exception {
        QAListActivity list = list("ana", "secret");
        Intent[] request = new Intent[1];
        QAQuestionDetailActivity detail = open(list, SLIDES, request);
        listScreen.pause(); // under the detail
        // The answer layout stays gone for an attendee.
        assertEquals(View.GONE, visibility(detail, R.id.layout_contestar)); // the manager's
        assertEquals("+1", text(detail, R.id.text_ok_big));
        detail.findViewById(R.id.layout_ok_big).performClick();
        // The chosen vote is shown by dimming the opposite button to alpha 0.6 while the chosen
        // one stays at 1.
        Backend.waitFor(() -> detail.findViewById(R.id.layout_ko_big).getAlpha() == 0.6f);
        assertEquals(1f, detail.findViewById(R.id.layout_ok_big).getAlpha(), 0);
        // The stored likes now hold id 1, the same value the asking test finds as this account's
        // idUser.
        assertTrue(stored(SLIDES).getAsJsonArray("likes").contains(new JsonPrimitive(1)));
        detail.onBackPressed();
        // The detail's result goes back to the list before the list resumes.
        closed(detail, list, request[0]); // the list it goes back to loads again: the vote counted
        listScreen.resume();
        // The count moves from +1 to +2 once the reloaded row is bound.
        Backend.waitFor(() -> texts(row(list, SLIDES), R.id.votes).equals(List.of("+2")));

        QAQuestionDetailActivity again = open(list, SLIDES, request); // opened again, it shows the vote
        // Reopened, the detail restores the earlier vote from the data.
        assertEquals(0.6f, again.findViewById(R.id.layout_ko_big).getAlpha(), 0);
        again.findViewById(R.id.layout_ok_big).performClick(); // the same vote again
        // Tapping the same vote again withdraws it: both buttons return to full alpha and the
        // stored like is removed.
        Backend.waitFor(() -> again.findViewById(R.id.layout_ko_big).getAlpha() == 1f);
        assertFalse(stored(SLIDES).getAsJsonArray("likes").contains(new JsonPrimitive(1)));
    }

    @Test
    public void managerAcceptsAPendingQuestion() throws Exception {
        QAListActivity list = list("marc", "manager");
        // Unlike an attendee, the manager also sees pending and rejected questions.
        assertTrue(contents(list).containsAll(List.of(DIGOXIN, MONITOR))); // the manager sees every question
        // Anonymity holds for the manager too.
        assertEquals(List.of(app.getString(R.string.qalist_authorless)), texts(row(list, DIGOXIN), R.id.name));
        String question = "Is a stress echo better than a stress ECG in women?";
        // Each moderation test asks its own question, so no test depends on another's changes.
        asked(list, question);
        QAQuestionDetailActivity detail = open(list, question, new Intent[1]);
        // Before acceptance the detail offers only accept or reject, not an answer.
        assertEquals(View.GONE, visibility(detail, R.id.layout_contestar));
        detail.findViewById(R.id.acceptreject_accept).performClick();
        // Accepting hides the accept/reject buttons and shows the answer and vote layouts.
        Backend.waitFor(() -> visibility(detail, R.id.layout_acceptreject) == View.GONE);
        assertEquals(View.VISIBLE, visibility(detail, R.id.layout_contestar));
        assertEquals(View.VISIBLE, visibility(detail, R.id.layout_votes_big));
        // The status change is saved, not only shown.
        assertEquals("accepted", stored(question).get("status").getAsString());
    }

    @Test
    public void managerRejectsAQuestionWithAReason() throws Exception {
        QAListActivity list = list("marc", "manager");
        String question = "Can I get a copy of the attendance certificate?";
        String reason = "Certificates are handed out at the registration desk.";
        asked(list, question);
        Intent[] request = new Intent[1];
        QAQuestionDetailActivity detail = open(list, question, request);
        detail.findViewById(R.id.acceptreject_reject).performClick();
        Intent rejecting = Backend.nextIntent(QAQuestionRejectActivity.class);
        QAQuestionRejectActivity reject = Robolectric.buildActivity(QAQuestionRejectActivity.class, rejecting).setup().get();
        ((TextView) reject.findViewById(R.id.motiu)).setText(reason);
        reject.findViewById(R.id.button).performClick();
        // The results pass in order: the reject screen's result goes to the detail, which then
        // finishes and hands its own result to the list.
        closed(reject, detail, rejecting);
        closed(detail, list, request[0]);
        reloaded(list);
        assertEquals("rejected", stored(question).get("status").getAsString());

        // Reopened, the rejected question shows the reason and no moderation buttons.
        detail = open(list, question, request);
        assertEquals(View.VISIBLE, visibility(detail, R.id.layout_rejected));
        assertEquals(reason, text(detail, R.id.rejected_content));
        assertEquals(View.GONE, visibility(detail, R.id.layout_acceptreject));
    }

    @Test
    public void managerAnswersAnAcceptedQuestionAndAnAnswerIsNeeded() throws Exception {
        QAListActivity list = list("marc", "manager");
        String question = "When should an ICD be considered after an infarction?";
        String answer = "When the ejection fraction stays at or below 35% forty days after it, despite treatment.";
        asked(list, question);
        Intent[] request = new Intent[1];
        QAQuestionDetailActivity detail = open(list, question, request);
        detail.findViewById(R.id.acceptreject_accept).performClick();
        // The answer button appears only once the question is accepted.
        Backend.waitFor(() -> visibility(detail, R.id.layout_contestar) == View.VISIBLE);
        detail.findViewById(R.id.contestar).performClick();
        Intent answering = Backend.nextIntent(QAQuestionAnswerActivity.class);
        QAQuestionAnswerActivity write = Robolectric.buildActivity(QAQuestionAnswerActivity.class, answering).setup().get();
        // An empty answer is refused with a dialog and the screen stays open.
        write.findViewById(R.id.button).performClick();
        assertEquals(app.getString(R.string.qa_questionanswer_emptyfield_text), dialog());
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) write.findViewById(R.id.motiu)).setText(answer);
        write.findViewById(R.id.button).performClick();
        // Two results in order again: the answer screen's to the detail, then the detail's to the
        // list.
        closed(write, detail, answering);
        closed(detail, list, request[0]);
        reloaded(list);
        // The typed text is stored as strHtmlAnswer unchanged.
        assertEquals(answer, stored(question).get("strHtmlAnswer").getAsString());
        // The list row now shows the answered mark.
        assertEquals(View.VISIBLE, row(list, question).findViewById(R.id.image).getVisibility());

        QAQuestionDetailActivity answered = open(list, question, request);
        assertEquals(answer, text(answered, R.id.answer_content));
        // Once answered, the small vote layout shows.
        assertEquals(View.VISIBLE, visibility(answered, R.id.layout_votes));
    }
}
