/*
 * Runs the televoting screens of an attendee and of a manager under Robolectric while the test
 * plays the other devices, posting JSON to the same Backend URL the app uses. post, device and
 * quiz build those calls: a login gives a token, and each quiz call adds the token and the quiz's
 * event, session and televoting ids, then asserts an OK result. The app side is reached through
 * the dashboard's participate hub. Screens started by a poll are caught with afterPoll, which
 * moves the main looper's clock on so timers fire. rows reads result and ranking lists back as
 * text, so whole outcomes are compared at once.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.activities.televoting.TelevotingAnswerResultActivity;
import com.alletia.bievents.activities.televoting.TelevotingRankingActivity;
import com.alletia.bievents.activities.televoting.TelevotingRegisterActivity;
import com.alletia.bievents.activities.televoting.TelevotingResultActivity;
import com.alletia.bievents.activities.televoting.TelevotingShowQuestionActivity;
import com.alletia.bievents.activities.televoting.TelevotingWaitForAssistantsActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerProjectorInfoActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingListActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingQuestionsActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingRankingActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingResultActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerWaitForContestantsActivity;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The televoting jobs (the attendee's, and the manager's projector), from the dashboard's current session after a
 * login, against the events back-end stand-in: the quiz "Heart failure quiz" (1501, two questions) of session 101.
 * The other side (the manager's projector, the other players) acts through the stand-in's endpoints, as another
 * device would; each test first stops the quiz and opens it anew, so that its players are the test's own.
 */
@RunWith(RobolectricTestRunner.class)
public class TelevotingJobsTest {

    /**
     * A JSON fragment that starts with a comma and is spliced after the token: with more set to
     * ,"status":"stopped" the body is
     * {"token":"t","idEvent":1,"idSession":101,"idTelevoting":1501,"status":"stopped"}.
     */
    private static final String QUIZ = ",\"idEvent\":1,\"idSession\":101,\"idTelevoting\":1501";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL that Backend.start returns before each test; every post path is appended to it.
     */
    private String url;

    @Before
    public void startBackend() throws Exception {
        url = Backend.start();
    }

    /** A call to the stand-in as another device makes it. */
    private JsonObject post(String path, String body) throws IOException {
        // Each call opens a fresh connection; writing a body makes HttpURLConnection send a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so a failing call fails the test; the reply
        // must be a JSON object.
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** The user logged in on another device: the token. */
    private String device(String username, String password) throws IOException {
        // Logs in through the same endpoint the app uses; the token stands for this other device
        // in later quiz calls.
        return post("/access/login", "{\"strUsername\":\"" + username + "\",\"strPwd\":\"" + password + "\"}").get("token").getAsString();
    }

    /** A call about the quiz from the device of that token, with more members (",\"name\":value…"). */
    private JsonObject quiz(String token, String path, String more) throws IOException {
        // The body is built by concatenation, so more must already be valid JSON members.
        JsonObject answer = post(path, "{\"token\":\"" + token + "\"" + QUIZ + more + "}");
        // The whole reply is the assertion message, so a refusal shows what the Backend answered.
        assertEquals(answer.toString(), "OK", answer.get("result").getAsString());
        return answer;
    }

    /** The manager's device (marc's) stops the quiz and opens it anew, waiting for players: the token. */
    private String openQuiz() throws IOException {
        // Stopping and then waiting drops the players of an earlier test, so each test starts with
        // none.
        String marc = device("marc", "manager");
        quiz(marc, "/manager/televoting/status/change", ",\"status\":\"stopped\"");
        quiz(marc, "/manager/televoting/wait", "");
        return marc;
    }

    /** The participate hub of the dashboard's current session (101), after the user's login. */
    private static ParticipateMainActivity hub(String username, String password) throws Exception {
        MenuActivity menu = MenuJobsTest.logIn(username, password);
        // The participate button appears once the current session has loaded, hence the wait until
        // it is shown.
        Backend.waitFor(() -> menu.findViewById(R.id.buttonParticipate) != null && menu.findViewById(R.id.buttonParticipate).isShown());
        menu.findViewById(R.id.buttonParticipate).performClick();
        return Backend.next(ParticipateMainActivity.class);
    }

    private static TelevotingRegisterActivity register(String username, String password) throws Exception {
        hub(username, password).findViewById(R.id.linearTelevoting).performClick();
        return Backend.next(TelevotingRegisterActivity.class);
    }

    /** The screen that a screen's poll starts, its timers let run (the polls come every 2 or 5 s). */
    private <T extends Activity> T afterPoll(Class<T> next) throws InterruptedException {
        // A one-slot array holds the intent because the lambda can assign to its element but not
        // to a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the first one found is kept; Robolectric
        // does not create the screen itself, hence buildActivity and setup below.
        until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(next.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(next, started[0]).setup().get();
    }

    /** Lets the screens' timers (polls, animations) run until the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        Backend.waitFor(() -> {
            // Each check moves the paused main looper on 100 ms, so a 5 s poll needs about 50
            // checks before it fires.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the latest dialog without waiting or dismissing it; callers do both where needed.
     */
    private String dialog() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    /** The shown rows of a result or ranking: "name percent", and the evolution's arrow (up, down, same) if shown. */
    private static List<String> rows(Activity screen) {
        List<String> rows = new ArrayList<>();
        // Walks the whole window depth-first, so rows come out in layout order.
        rows(screen.getWindow().getDecorView(), rows);
        return rows;
    }

    private static void rows(View view, List<String> rows) {
        // A view not shown skips its whole subtree, so hidden rows and lists add nothing.
        if (!view.isShown()) {
            return;
        }
        // A name view marks a row; its percent and arrow views are looked up in its parent.
        if (view.getId() == R.id.name) {
            ViewGroup row = (ViewGroup) view.getParent();
            ImageView change = row.findViewById(R.id.change);
            String arrow = "";
            if (change.isShown() && change.getDrawable() != null) {
                // The arrow is told by the resource its drawable came from: up, down and stay give
                // " up", " down", " same", any other " ?"; a hidden or empty arrow adds nothing.
                int drawable = shadowOf(change.getDrawable()).getCreatedFromResId();
                arrow = drawable == R.drawable.up ? " up" : drawable == R.drawable.down ? " down" : drawable == R.drawable.stay ? " same" : " ?";
            }
            // For Ana at 100% with the up arrow this gives "Ana 100% up".
            rows.add(((TextView) view).getText() + " " + ((TextView) row.findViewById(R.id.percent)).getText() + arrow);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    @Test
    public void anAttendeeJoinsAnswersAndSeesTheResultsAndTheRanking() throws Exception {
        String marc = openQuiz();
        String laia = device("laia", "secret");
        // Laia joins through the Backend before Ana joins in the app, so the quiz has two players.
        quiz(laia, "/televoting/register", ",\"strAlias\":\"Laia\"");
        TelevotingRegisterActivity register = register("ana", "secret");
        assertEquals("Ana Puig", text(register, R.id.username)); // the user's name, to change
        ((TextView) register.findViewById(R.id.username)).setText("Ana");
        register.findViewById(R.id.start_button).performClick();
        // The start button registers the alias and opens the waiting screen with the quiz's title.
        assertEquals("Heart failure quiz", text(Backend.next(TelevotingWaitForAssistantsActivity.class), R.id.title));

        quiz(marc, "/manager/televoting/status/change", ",\"status\":\"started\"");
        // The waiting screen's poll picks up the started status and starts the question screen.
        TelevotingShowQuestionActivity question = afterPoll(TelevotingShowQuestionActivity.class);
        assertEquals("1/2", text(question, R.id.questionNumber));
        assertEquals("Digoxin", text(question, R.id.secondTextOption));
        quiz(laia, "/televoting/question/answer", ",\"idQuestion\":15011,\"idAnswer\":150112"); // Digoxin
        question.findViewById(R.id.firstTextOption).performClick(); // SGLT2 inhibitors, the correct one
        // The answer screen sends the choice; its waiting text changes once the Backend has it.
        TelevotingAnswerResultActivity answered = Backend.next(TelevotingAnswerResultActivity.class);
        until(() -> text(answered, R.id.waiting).equals(app.getString(R.string.televoting_answer_waiting))); // sent

        quiz(marc, "/manager/televoting/question/showcorrectanswer", "");
        // The answer screen's poll sees the correct answer shown and reveals its correct mark.
        until(() -> shown(answered, R.id.correct));
        assertEquals(View.GONE, answered.findViewById(R.id.incorrect).getVisibility());
        assertEquals(app.getString(R.string.televoting_answer_waiting_ranking), text(answered, R.id.waiting));
        quiz(marc, "/manager/televoting/question/showresult", "");
        TelevotingResultActivity result = afterPoll(TelevotingResultActivity.class);
        // One player on each of two answers gives 50% each; answers nobody chose show 0%.
        assertEquals(List.of("SGLT2 inhibitors 50%", "Digoxin 50%", "Calcium channel blockers 0%", "Alpha blockers 0%"), rows(result));

        // The ranking is shown on the Backend before continue, so the ranking screen has data at
        // once.
        quiz(marc, "/manager/televoting/question/showranking", "");
        result.findViewById(R.id.continuar).performClick();
        TelevotingRankingActivity ranking = Backend.next(TelevotingRankingActivity.class);
        assertEquals(List.of("Ana 100% up", "Laia 0% down"), rows(ranking)); // Laia had registered first
        assertEquals(app.getString(R.string.televoting_ranking_continue), text(ranking, R.id.continuar));
        long polled = System.currentTimeMillis() + 3000; // the ranking polls: no question until the manager shows it
        // The condition turns true after three seconds of real time while each check moves the
        // looper on 100 ms, so the ranking's polls run meanwhile.
        until(() -> System.currentTimeMillis() > polled);
        assertNull(shadowOf(app).getNextStartedActivity());

        quiz(marc, "/manager/televoting/question/shownext", "");
        // Showing the next question moves the ranking screen on to question 2 through its poll.
        assertEquals("2/2", text(afterPoll(TelevotingShowQuestionActivity.class), R.id.questionNumber));
    }

    @Test
    public void aNicknameAndAnActiveTelevotingAreNeededAndAStoppedOneClosesTheScreens() throws Exception {
        String marc = device("marc", "manager");
        // The quiz is stopped but not reopened, so joining fails until the manager calls wait.
        quiz(marc, "/manager/televoting/status/change", ",\"status\":\"stopped\"");
        TelevotingRegisterActivity register = register("ana", "secret");
        ((TextView) register.findViewById(R.id.username)).setText("");
        register.findViewById(R.id.start_button).performClick();
        // The dialog is read right after the tap with no wait, so this refusal comes from the
        // screen itself.
        assertEquals(app.getString(R.string.televoting_register_fields_requires), dialog());
        ShadowDialog.getLatestDialog().dismiss();

        ((TextView) register.findViewById(R.id.username)).setText("Ana");
        register.findViewById(R.id.start_button).performClick(); // the quiz is stopped: nothing to join
        // This refusal follows the Backend's answer, hence the wait for a showing dialog with that
        // message.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && app.getString(R.string.televoting_register_no_televoting_active).equals(dialog()));
        ShadowDialog.getLatestDialog().dismiss();

        // Putting the quiz in wait lets the same register screen join on the next tap.
        quiz(marc, "/manager/televoting/wait", "");
        register.findViewById(R.id.start_button).performClick();
        TelevotingWaitForAssistantsActivity waiting = Backend.next(TelevotingWaitForAssistantsActivity.class);
        quiz(marc, "/manager/televoting/status/change", ",\"status\":\"stopped\"");
        // Stopping makes the waiting screen's poll start the question screen, which finds no
        // question.
        TelevotingShowQuestionActivity none = afterPoll(TelevotingShowQuestionActivity.class);
        assertTrue(none.isFinishing()); // no question: the chain closes
        assertTrue(waiting.isFinishing());
        // The waiting screen closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());
    }

    @Test
    public void anAttendeeFollowsTheManagerWhoSkipsTheCorrectAnswerOrStops() throws Exception {
        String marc = openQuiz();
        TelevotingRegisterActivity register = register("ana", "secret");
        register.findViewById(R.id.start_button).performClick();
        Backend.next(TelevotingWaitForAssistantsActivity.class);
        quiz(marc, "/manager/televoting/status/change", ",\"status\":\"started\"");
        // Ana is the only player here; the waiting screen's poll starts the question and she taps
        // the second option.
        afterPoll(TelevotingShowQuestionActivity.class).findViewById(R.id.secondTextOption).performClick();
        TelevotingAnswerResultActivity first = Backend.next(TelevotingAnswerResultActivity.class);
        until(() -> text(first, R.id.waiting).equals(app.getString(R.string.televoting_answer_waiting)));

        // The correct-answer step is skipped, yet the answer screen's poll still follows the
        // manager.
        quiz(marc, "/manager/televoting/question/shownext", ""); // no correct answer shown: the next question
        TelevotingShowQuestionActivity next = afterPoll(TelevotingShowQuestionActivity.class);
        assertEquals("2/2", text(next, R.id.questionNumber));
        // The first answer screen closes once the next question starts.
        assertTrue(first.isFinishing());

        next.findViewById(R.id.secondTextOption).performClick();
        TelevotingAnswerResultActivity second = Backend.next(TelevotingAnswerResultActivity.class);
        until(() -> text(second, R.id.waiting).equals(app.getString(R.string.televoting_answer_waiting)));
        quiz(marc, "/manager/televoting/status/change", ",\"status\":\"stopped\"");
        until(second::isFinishing); // the televoting closed
        // Closing on a stop gives RESULT_OK, as on the waiting screen in the test above.
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }

    @Test
    public void theManagerRunsATelevotingOnTheProjector() throws Exception {
        // marc's other device stops the quiz first; as manager, his televoting item opens the
        // manager's list.
        quiz(device("marc", "manager"), "/manager/televoting/status/change", ",\"status\":\"stopped\"");
        hub("marc", "manager").findViewById(R.id.linearTelevoting).performClick();
        ManagerTelevotingListActivity list = Backend.next(ManagerTelevotingListActivity.class);
        RecyclerView televotings = list.findViewById(R.id.list);
        // The list fills after its load; the wait ends when both televotings of the session are
        // laid out.
        until(() -> televotings.getChildCount() == 2);
        assertEquals("Heart failure quiz", ((TextView) televotings.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertTrue(televotings.getChildAt(1).findViewById(R.id.auto).isShown()); // "Your practice" runs on its own
        televotings.getChildAt(0).performClick();
        ManagerProjectorInfoActivity info = Backend.next(ManagerProjectorInfoActivity.class);
        assertEquals("Heart failure quiz", text(info, R.id.title));
        info.findViewById(R.id.continuar).performClick();

        ManagerWaitForContestantsActivity waiting = Backend.next(ManagerWaitForContestantsActivity.class);
        until(() -> shown(waiting, R.id.start));
        JsonObject cardiology = Backend.data().getAsJsonArray("events").get(0).getAsJsonObject();
        // The maximum is every attendee of the first event in the Backend's data minus its
        // managers; 10 attendees and 1 manager would show "0 9" before anyone joins.
        int players = cardiology.getAsJsonArray("attendees").size() - cardiology.getAsJsonArray("idManagers").size();
        assertEquals("0 " + players, text(waiting, R.id.inscrits) + " " + text(waiting, R.id.max)); // registered, of the attendees
        String laia = device("laia", "secret");
        quiz(laia, "/televoting/register", ",\"strAlias\":\"Laia\"");
        String ana = device("ana", "secret");
        quiz(ana, "/televoting/register", ",\"strAlias\":\"Ana\"");
        // The waiting screen polls the count, which the two registrations through the Backend
        // bring to 2.
        until(() -> text(waiting, R.id.inscrits).equals("2"));
        waiting.findViewById(R.id.start).performClick();

        // Built through a controller so that the rotation below can recreate the same question
        // screen.
        ActivityController<ManagerTelevotingQuestionsActivity> screen = Robolectric.buildActivity(ManagerTelevotingQuestionsActivity.class,
                Backend.nextIntent(ManagerTelevotingQuestionsActivity.class)).setup();
        RuntimeEnvironment.setQualifiers("+land"); // the manager's device turned on the question: it still marks the correct answer
        ManagerTelevotingQuestionsActivity question = screen.configurationChange().get();
        assertEquals("1/2", text(question, R.id.questionNumber));
        // The players' wait call reports canShow once the manager's screen shows the question.
        assertTrue(quiz(ana, "/televoting/question/wait", "").get("canShow").getAsBoolean()); // the players see it
        // Ana and Laia choose different answers, so the result splits 50% each and the ranking
        // puts Ana first.
        quiz(ana, "/televoting/question/answer", ",\"idQuestion\":15011,\"idAnswer\":150111");
        quiz(laia, "/televoting/question/answer", ",\"idQuestion\":15011,\"idAnswer\":150112");
        // The first continue shows the correct answer, marked by firstCheck; the second goes on to
        // the result.
        question.findViewById(R.id.continuar).performClick();
        until(() -> shown(question, R.id.firstCheck)); // the correct answer
        question.findViewById(R.id.continuar).performClick();
        ManagerTelevotingResultActivity result = Backend.next(ManagerTelevotingResultActivity.class);
        until(() -> shown(result, R.id.result));
        assertEquals(List.of("SGLT2 inhibitors 50%", "Digoxin 50%", "Calcium channel blockers 0%", "Alpha blockers 0%"), rows(result));
        // Each continue moves the manager on: result, then ranking, then the next question.
        result.findViewById(R.id.continuar).performClick();
        ManagerTelevotingRankingActivity ranking = Backend.next(ManagerTelevotingRankingActivity.class);
        until(() -> shown(ranking, R.id.ranking));
        assertEquals(List.of("Ana 100% up", "Laia 0% down"), rows(ranking));

        ranking.findViewById(R.id.continuar).performClick();
        ManagerTelevotingQuestionsActivity last = Backend.next(ManagerTelevotingQuestionsActivity.class);
        assertEquals("2/2", text(last, R.id.questionNumber));
        // Going on to the next question closes the ranking screen.
        assertTrue(ranking.isFinishing());
        // The players' wait call now names the second question.
        assertEquals(15012, quiz(ana, "/televoting/question/wait", "").get("idQuestion").getAsInt());
        last.findViewById(R.id.continuar).performClick();
        // On this question the correct mark is secondCheck.
        until(() -> shown(last, R.id.secondCheck));
        last.findViewById(R.id.continuar).performClick();
        Backend.next(ManagerTelevotingResultActivity.class).findViewById(R.id.continuar).performClick();
        ManagerTelevotingRankingActivity lastRanking = Backend.next(ManagerTelevotingRankingActivity.class);
        until(() -> shown(lastRanking, R.id.ranking));
        lastRanking.findViewById(R.id.continuar).performClick(); // after the last question the screens close
        assertTrue(lastRanking.isFinishing());
        // The last ranking closes with RESULT_OK once no question is left.
        assertEquals(Activity.RESULT_OK, shadowOf(lastRanking).getResultCode());
    }
}
