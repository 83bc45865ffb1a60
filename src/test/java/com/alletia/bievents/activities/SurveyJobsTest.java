/*
 * Drives the survey screens and the app rating under Robolectric. Each test logs a user in and
 * reaches a survey from the dashboard's feedback button or from a simulated Firebase push, then
 * checks both the screens and the Backend's JSON data. The helpers read the question pager's
 * current page, tap options, type answers and press next, turning a refusal dialog into its
 * message so a test can assert it. stored and appRate read back what reached the Backend. Every
 * test needs Backend.start to have run, and taps are followed by idling the main looper so queued
 * UI work lands before the next check.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.activities.survey.SurveyActivity;
import com.alletia.bievents.activities.survey.SurveyFeedbackActivity;
import com.alletia.bievents.activities.survey.SurveyFinishActivity;
import com.alletia.bievents.activities.survey.SurveyQuestionListActivity;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.push.MEFirebase;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ramotion.fluidslider.FluidSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The survey jobs and rating the app, from the start, against the events back-end stand-in:
 * Cardiology Update 2026 has a pre-event survey (1401: a select, a text field) and a post-event survey open today
 * (1402: a select, a select-multiple, a text field, a slider); carla has answered the post-event one.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Runs before each test, so every login and survey call in it has a Backend to answer.
        Backend.start();
    }

    /** The dashboard of the user's current event (Cardiology Update 2026), once painted with its detail. */
    private static MenuActivity dashboard(String username) throws Exception {
        MenuActivity menu = MenuJobsTest.logIn(username, "secret");
        // Waiting for the session card means the event detail is painted, so the feedback button's
        // visibility is settled before a test reads it.
        Backend.waitFor(() -> menu.findViewById(R.id.sessionCard) != null); // the event's detail answered
        return menu;
    }

    /** Taps the survey screen's start: the question list it opens once the questions are loaded. */
    private static SurveyQuestionListActivity start(SurveyActivity survey) throws InterruptedException {
        survey.findViewById(R.id.action).performClick();
        // Backend.next waits for the question list to be started, which happens once the questions
        // have loaded, so callers get a screen with pages.
        return Backend.next(SurveyQuestionListActivity.class);
    }

    /** The question on screen (the pager keeps the pages beside it too). */
    private static View page(SurveyQuestionListActivity list) {
        // Idling first lets a page change from the last tap settle, so getCurrentItem names the
        // page really shown.
        shadowOf(getMainLooper()).idle();
        int current = ((ViewPager) list.findViewById(R.id.pager)).getCurrentItem();
        // FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
        // so this finds the on-screen page and not a neighbour the pager keeps alive.
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + current).getView();
    }

    /** Taps the option of that text of the question on screen. */
    private static void choose(SurveyQuestionListActivity list, String option) {
        RecyclerView options = page(list).findViewById(R.id.answer_list);
        // Only rows the RecyclerView has laid out are searched, and every row whose text matches
        // is tapped; an option not laid out is not chosen and no error is raised.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.contentEquals(((TextView) options.getChildAt(i).findViewById(R.id.text)).getText())) {
                options.getChildAt(i).performClick();
            }
        }
        // A tap on a single-select option can move the pager on by itself, so the looper is idled
        // before the next helper reads the page.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Looks the answer box up on the current page, so it must run while a text question is on
     * screen.
     */
    private static void write(SurveyQuestionListActivity list, String text) {
        ((TextView) page(list).findViewById(R.id.answer_write)).setText(text);
    }

    private static String number(SurveyQuestionListActivity list) {
        return ((TextView) list.findViewById(R.id.questionNumber)).getText().toString();
    }

    /** Taps next; the open dialog's message if it refuses, else "". */
    private static String next(SurveyQuestionListActivity list) {
        list.findViewById(R.id.toolbarNext).performClick();
        shadowOf(getMainLooper()).idle();
        // The latest dialog is still returned after it is dismissed, so isShowing tells a new
        // refusal from an old one; "" means the tap was accepted.
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            return "";
        }
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    /** Taps the rate item of that score (1–5, none for 0) and send. */
    private static void rate(View helpUs, int score) {
        // Score 3 taps the third child of the score row, index 2; score 0 taps nothing, so send
        // goes out with no score chosen.
        if (score > 0) {
            ((ViewGroup) helpUs.findViewById(R.id.score)).getChildAt(score - 1).performClick();
        }
        helpUs.findViewById(R.id.action).performClick();
    }

    /** The open dialog's message, once one is shown; it is closed. */
    private static String dialog() throws InterruptedException {
        // Unlike next, this waits, since the dialog can follow the Backend's answer rather than
        // the tap itself.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
        ShadowDialog.getLatestDialog().dismiss();
        return message;
    }

    /** The post-event survey answered, as the stand-in's data holds it: "question:option", or "question:value text". */
    private static List<String> stored(int idUser, int idSurvey) throws ReflectiveOperationException {
        List<String> answers = new ArrayList<>();
        // Each surveyAnswers entry belongs to one user and survey; the answers of all matching
        // entries are joined in stored order.
        for (JsonElement element : Backend.data().getAsJsonArray("surveyAnswers")) {
            JsonObject answered = element.getAsJsonObject();
            if (answered.get("idUser").getAsInt() == idUser && answered.get("idSurvey").getAsInt() == idSurvey) {
                for (JsonElement sent : answered.getAsJsonArray("arrayAnswer")) {
                    JsonObject answer = sent.getAsJsonObject();
                    // A checked answer gives "idQ:idA", such as "1411:14112"; an unchecked one
                    // gives "idQ:value strDesc", so a slider at 3 with a reason gives "1424:3 More
                    // hands-on time".
                    answers.add(answer.get("idQ").getAsInt() + ":" + (answer.get("isChecked").getAsBoolean()
                            ? answer.get("idA").getAsString() : answer.get("value").getAsInt() + " " + answer.get("strDesc").getAsString()));
                }
            }
        }
        return answers;
    }

    /** The user's rate of the app (idSession -1) in the stand-in's data, 0 for none. */
    private static int appRate(int idUser) throws ReflectiveOperationException {
        int rate = 0;
        for (JsonElement element : Backend.data().getAsJsonArray("rates")) {
            JsonObject one = element.getAsJsonObject();
            // The app rating is the entry whose idSession is -1; if several match, the last one
            // read wins.
            if (one.get("idUser").getAsInt() == idUser && one.get("idSession").getAsInt() == -1) {
                rate = one.get("rate").getAsInt();
            }
        }
        return rate;
    }

    /** Answers the post-event survey on the list: Good; Lectures and Workshops; a topic; the slider low, with why. */
    private static void answerPostSurvey(SurveyQuestionListActivity list) {
        choose(list, "Good"); // one option: on to the next question
        // The second question takes several options, so both are ticked and next is pressed by
        // hand.
        choose(list, "Lectures");
        choose(list, "Workshops");
        assertEquals("", next(list));
        write(list, "Cardio-oncology");
        assertEquals("", next(list));
        // The counter confirms the slider question is on screen before its widget is looked up.
        assertEquals("4/4", number(list));
        ((FluidSlider) page(list).findViewById(R.id.slider)).setPosition(0.3f);
        // 0.3 reads as 3, under the threshold of 7 seen in the refusal test, so the reason box
        // shows and is filled; value and text are stored together.
        write(list, "More hands-on time");
        assertEquals("", next(list));
    }

    /**
     * Firebase hands the app, in the foreground, a "survey" push of the event's survey: the in-app dialog's
     * positive button opens it.
     */
    private static void pushSurvey(int idSurvey, String type) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("test");
        message.addData("message", "Your opinion counts");
        message.addData("strCode", "survey");
        // For pushSurvey(1401, "preEvent") this is
        // {"idEvent":1,"idSurvey":1401,"strType":"preEvent"}; the type is spliced in unescaped, so
        // it must hold no quotes.
        message.addData("strValue", "{\"idEvent\":1,\"idSurvey\":" + idSurvey + ",\"strType\":\"" + type + "\"}");
        // Robolectric builds and creates the service, which is handed the message directly, as
        // Firebase does with the app in the foreground.
        Robolectric.buildService(MEFirebase.class).create().get().onMessageReceived(message.build());
        shadowOf(getMainLooper()).idle();
        // The push opens only the in-app dialog; its positive button is what starts the survey
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
    }

    @Test
    public void preEventSurveyFromAPushThenTheFinishLeadsToTheEventList() throws Exception {
        dashboard("toni");
        pushSurvey(1401, "preEvent");
        Backend.next(SurveyActivity.class).findViewById(R.id.action).performClick();
        // Built through a controller from the started intent so that configurationChange can
        // recreate this same screen below.
        ActivityController<SurveyQuestionListActivity> screen = Robolectric.buildActivity(SurveyQuestionListActivity.class,
                Backend.nextIntent(SurveyQuestionListActivity.class)).setup();
        // Choosing an option on this single-select question moves the pager on, so the rotation
        // happens on question 2.
        assertEquals("1/2", number(screen.get()));
        choose(screen.get(), "Primary care");
        RuntimeEnvironment.setQualifiers("+land"); // the device turned on the second question: the first answer stays
        // configurationChange recreates the activity under the landscape qualifier; the new
        // instance is the one used from here on.
        SurveyQuestionListActivity list = screen.configurationChange().get();
        assertEquals("2/2", number(list));
        write(list, "New heart failure drugs");
        assertEquals("", next(list));

        Backend.next(SurveyFinishActivity.class).findViewById(R.id.llistat).performClick(); // no app rating before the event
        // The finish screen's list button starts the menu with eventList set, rather than
        // reopening the event.
        assertTrue(Backend.nextIntent(MenuActivity.class).getBooleanExtra("eventList", false));
        // Answers of user id 1402 to survey 1401: the chosen option's id, then the text answer
        // with value 0.
        assertEquals(List.of("1411:14112", "1412:0 New heart failure drugs"), stored(1402, 1401));
        // The local database's copy of event 1 is updated as well as the Backend's data.
        assertTrue(DatamanagerMedEvents.getEvent(app, 1).getPreSurvey().isHasCompleted());
    }

    @Test
    public void postEventSurveyFromTheDashboardThenTheAppRatingAndBackToTheEvent() throws Exception {
        MenuActivity menu = dashboard("olga");
        // Visible before the survey is answered, and hidden after, as the last check of this test
        // shows.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.feedback).getVisibility());
        menu.findViewById(R.id.feedback).performClick();
        answerPostSurvey(start(Backend.next(SurveyActivity.class)));

        View rating = Backend.next(SurveyFeedbackActivity.class).findViewById(R.id.frame); // the app was never rated here
        rate(rating, 0);
        // Sending with no score is refused and the screen stays, so the same view is rated again
        // below.
        assertEquals(app.getString(R.string.help_us_missing_data), dialog());
        rate(rating, 5);
        Backend.next(SurveyFinishActivity.class).findViewById(R.id.tornar).performClick();
        // Question 1422 appears twice, once for each ticked option.
        assertEquals(List.of("1421:14212", "1422:14221", "1422:14223", "1423:0 Cardio-oncology", "1424:3 More hands-on time"), stored(1401, 1402));
        assertEquals(5, appRate(1401));

        // The finish screen's back button reopens the event, passed as the eventId extra.
        MenuActivity event = Backend.next(MenuActivity.class);
        assertEquals(1, event.getIntent().getIntExtra("eventId", 0));
        Backend.waitFor(() -> event.findViewById(R.id.sessionCard) != null);
        assertEquals(View.GONE, event.findViewById(R.id.feedback).getVisibility()); // completed
    }

    @Test
    public void anAnswerMissingIsRefusedWhereTheQuestionAsksForOneAndASliderAsksWhyWhenLow() throws Exception {
        dashboard("ana").findViewById(R.id.feedback).performClick();
        SurveyQuestionListActivity list = start(Backend.next(SurveyActivity.class));
        assertEquals(app.getString(R.string.survey_selector_empty), next(list)); // select: none chosen
        assertEquals("1/4", number(list));
        choose(list, "Good");
        choose(list, "Lectures");
        choose(list, "Lectures"); // chosen and taken back
        assertEquals(app.getString(R.string.survey_selector_empty), next(list)); // select-multiple: none chosen
        choose(list, "Clinical cases");
        assertEquals("", next(list));
        assertEquals(app.getString(R.string.survey_textfield_empty), next(list)); // text field: empty
        assertEquals("3/4", number(list));

        list.findViewById(R.id.toolbarPrevious).performClick(); // back: the earlier choice is kept
        RecyclerView options = page(list).findViewById(R.id.answer_list);
        // The second row keeps its tick from before, and the first row's tick is hidden.
        assertEquals(View.VISIBLE, options.getChildAt(1).findViewById(R.id.tick).getVisibility());
        assertEquals(View.INVISIBLE, options.getChildAt(0).findViewById(R.id.tick).getVisibility());
        assertEquals("", next(list));
        write(list, "Valvular disease");
        assertEquals("", next(list));
        View slider = page(list);
        ((FluidSlider) slider.findViewById(R.id.slider)).setPosition(0.8f);
        // At 0.8 the bubble reads 8, and at that score no reason box is shown.
        assertEquals("8", ((FluidSlider) slider.findViewById(R.id.slider)).getBubbleText());
        assertEquals(View.GONE, slider.findViewById(R.id.answer_write).getVisibility());
        ((FluidSlider) slider.findViewById(R.id.slider)).setPosition(0.2f); // under the threshold, 7: why?
        assertEquals(View.VISIBLE, slider.findViewById(R.id.answer_write).getVisibility());
        assertEquals("What would make you recommend it?", ((TextView) slider.findViewById(R.id.answer_write)).getHint().toString());
        // The last question never passed next, so nothing was sent for user id 1 to survey 1402.
        assertTrue(stored(1, 1402).isEmpty());
    }

    @Test
    public void aSurveyAnsweredOnAnotherDeviceIsNotOffered() throws Exception {
        MenuActivity menu = dashboard("carla");
        // carla's answer exists only in the Backend's data, yet the dashboard hides the button and
        // the local event takes both flags from the Backend.
        assertEquals(View.GONE, menu.findViewById(R.id.feedback).getVisibility());
        Event event = DatamanagerMedEvents.getEvent(app, 1);
        assertTrue(event.getPostSurvey().isHasCompleted());
        assertFalse(event.getPreSurvey().isHasCompleted());
    }

    @Test
    public void ratingTheAppFromTheMenuNeedsAScoreAndIsStored() throws Exception {
        MenuActivity menu = dashboard("sara");
        MenuJobsTest.tapItem(menu, app.getString(R.string.help_us_title));
        // Idling lets the fragment transaction finish before the container's view is read.
        shadowOf(getMainLooper()).idle();
        View helpUs = menu.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        rate(helpUs, 0);
        assertEquals(app.getString(R.string.help_us_missing_data), dialog());
        // The refused attempt stored no rate with idSession -1 for user id 1403.
        assertEquals(0, appRate(1403));

        ((TextView) helpUs.findViewById(R.id.improvements)).setText("A map of the rooms");
        // A score of 3 with an improvement text is kept both in the Backend and in MEPreferences.
        rate(helpUs, 3);
        assertEquals(app.getString(R.string.help_us_success), dialog());
        assertEquals(3, appRate(1403));
        assertEquals(3, MEPreferences.getFeedbackRate(app));
        assertEquals("A map of the rooms", MEPreferences.getFeedbackComment(app));
    }

    @Test
    public void onceTheAppIsRatedAPostEventSurveyGoesStraightToTheFinish() throws Exception {
        MenuActivity menu = dashboard("biel");
        MenuJobsTest.tapItem(menu, app.getString(R.string.help_us_title));
        shadowOf(getMainLooper()).idle();
        rate(menu.getSupportFragmentManager().findFragmentById(R.id.container).getView(), 4);
        assertEquals(app.getString(R.string.help_us_success), dialog());

        // The app is already rated, so after this survey the rating screen is skipped.
        pushSurvey(1402, "postEvent"); // the post-event survey's other entry
        answerPostSurvey(start(Backend.next(SurveyActivity.class)));
        Backend.next(SurveyFinishActivity.class);
        // One select, two ticked options, the text and the slider, as answerPostSurvey gives them.
        assertEquals(5, stored(1404, 1402).size());
        // The earlier rating of 4 is unchanged, since no new rating was sent.
        assertEquals(4, appRate(1404));
    }
}
