/*
 * Central navigation helper whose static methods build explicit Intents for the app's screens,
 * attach extras under string keys and start them from the Context or Activity they are given. The
 * pin path chains PincodeActivity to pinLogin(ctx, pin), which opens ConditionsActivity;
 * pinLoginContinue then opens NicknameActivity, pinLoginFinish opens LoggingInActivity, and
 * loginFinished opens either the walkthrough or the menu. The credential path goes login, then
 * loginFinish, then loginFinished. Methods taking an Activity use startActivityForResult with a
 * request code, defined here or in a target class, which the caller's onActivityResult must match.
 * No state is held, and extra keys differ per target ("eventId", "idEvent", "keyEventId"), so each
 * must match what its receiving screen reads.
 */
package com.alletia.bievents.objects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.alletia.bievents.activities.AttendeeProfileActivity;
import com.alletia.bievents.activities.ChatActivity;
import com.alletia.bievents.activities.ConditionsActivity;
import com.alletia.bievents.activities.DocumentsActivity;
import com.alletia.bievents.activities.EventAttendeeListActivity;
import com.alletia.bievents.activities.EventLocalitzacionsActivity;
import com.alletia.bievents.activities.EventSessionDetailActivity;
import com.alletia.bievents.activities.EventSessionListActivity;
import com.alletia.bievents.activities.EventSessionSearchActivity;
import com.alletia.bievents.activities.EventSessionsCategoriesActivity;
import com.alletia.bievents.activities.EventSpeakerListActivity;
import com.alletia.bievents.activities.GalleryActivity;
import com.alletia.bievents.activities.HelpChatActivity;
import com.alletia.bievents.activities.HelpUsActivity;
import com.alletia.bievents.activities.InfoActivity;
import com.alletia.bievents.activities.LoggingInActivity;
import com.alletia.bievents.activities.MenuActivity;
import com.alletia.bievents.activities.MoreInfoActivity;
import com.alletia.bievents.activities.NicknameActivity;
import com.alletia.bievents.activities.ParticipateMainActivity;
import com.alletia.bievents.activities.PincodeActivity;
import com.alletia.bievents.activities.PrivacyConfigActivity;
import com.alletia.bievents.activities.QRActivity;
import com.alletia.bievents.activities.TestActivity;
import com.alletia.bievents.activities.WalkthroughActivity;
import com.alletia.bievents.activities.qa.QAFilterActivity;
import com.alletia.bievents.activities.qa.QAListActivity;
import com.alletia.bievents.activities.qa.QANewQuestionActivity;
import com.alletia.bievents.activities.qa.QAQuestionAnswerActivity;
import com.alletia.bievents.activities.qa.QAQuestionDetailActivity;
import com.alletia.bievents.activities.qa.QAQuestionRejectActivity;
import com.alletia.bievents.activities.qa.QATargetActivity;
import com.alletia.bievents.activities.survey.SurveyActivity;
import com.alletia.bievents.activities.survey.SurveyFeedbackActivity;
import com.alletia.bievents.activities.survey.SurveyFinishActivity;
import com.alletia.bievents.activities.survey.SurveyQuestionListActivity;
import com.alletia.bievents.activities.televoting.TelevotingAnswerResultActivity;
import com.alletia.bievents.activities.televoting.TelevotingRankingActivity;
import com.alletia.bievents.activities.televoting.TelevotingRegisterActivity;
import com.alletia.bievents.activities.televoting.TelevotingResultActivity;
import com.alletia.bievents.activities.televoting.TelevotingShowQuestionActivity;
import com.alletia.bievents.activities.televoting.TelevotingWaitForAssistantsActivity;
import com.alletia.bievents.activities.televoting.TelevotingWaitForQuestionActivity;
import com.alletia.bievents.activities.televoting.TelevotingWaitForResultActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerProjectorInfoActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingListActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingQuestionsActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingRankingActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerTelevotingResultActivity;
import com.alletia.bievents.activities.televotingmanager.ManagerWaitForContestantsActivity;
import com.alletia.bievents.activities.wall.WallCameraActivity;
import com.alletia.bievents.activities.wall.WallListActivity;
import com.alletia.bievents.activities.wall.WallPostActivity;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.alletia.sbaseobjects.SWebViewFragment;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds only static launcher methods and two request-code constants, so it is never instantiated
 * to be used.
 */
public class Manager {
    /**
     * Request code passed by every televoting and televoting-manager method that starts for
     * result; the calling activity compares it in onActivityResult, so it must stay distinct from
     * the other codes that activity handles, such as REQUEST_CAMERA.
     */
    public static final int REQUEST_AUTOCLOSE_MANAGER = 741;

    /**
     * Request code used only by postEventWall(Activity) when opening WallCameraActivity.
     */
    public static final int REQUEST_CAMERA = 742;

    /**
     * Opens TestActivity with no extras.
     */
    public static void test(Context ctx) {
        Intent intent = new Intent(ctx, TestActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * First step of the pin login path; no extras are sent, so PincodeActivity starts empty.
     */
    public static void pinLogin(Context ctx) {
        Intent intent = new Intent(ctx, PincodeActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Pin overload of the conditions step: ConditionsActivity receives only "pin", while login
     * sends "username", "password" and "button" to the same screen, so those keys decide which
     * path it continues.
     */
    public static void pinLogin(Context ctx, String pin) {
        Intent intent = new Intent(ctx, ConditionsActivity.class);
        intent.putExtra("pin", pin);
        ctx.startActivity(intent);
    }

    /**
     * Step after conditions on the pin path, forwarding the same pin under "pin" to
     * NicknameActivity.
     */
    public static void pinLoginContinue(Context ctx, String pin) {
        Intent intent = new Intent(ctx, NicknameActivity.class);
        intent.putExtra("pin", pin);
        ctx.startActivity(intent);
    }

    /**
     * Last pin step: LoggingInActivity gets both "pin" and "nickname", whereas loginFinish sends
     * "username" and "password" to the same screen instead.
     */
    public static void pinLoginFinish(Context ctx, String nickname, String pin) {
        Intent intent = new Intent(ctx, LoggingInActivity.class);
        intent.putExtra("pin", pin);
        intent.putExtra("nickname", nickname);
        ctx.startActivity(intent);
    }


    /**
     * Credential path into ConditionsActivity; "button" is set to true here and never set by the
     * pin overload, so it marks this path.
     */
    public static void login(Context ctx, String user, String pass) {
        Intent intent = new Intent(ctx, ConditionsActivity.class);
        intent.putExtra("username", user);
        intent.putExtra("password", pass);
        intent.putExtra("button", true);
        ctx.startActivity(intent);
    }

    /**
     * Hands the credentials to LoggingInActivity without the "button" flag used at the conditions
     * step.
     */
    public static void loginFinish(Context ctx, String user, String pass) {
        Intent intent = new Intent(ctx, LoggingInActivity.class);
        intent.putExtra("username", user);
        intent.putExtra("password", pass);
        ctx.startActivity(intent);
    }

    /**
     * Post-login branch: if the walkthrough preference says it has not been shown,
     * WalkthroughActivity opens; otherwise the menu opens through menu(ctx).
     */
    public static void loginFinished(Context ctx) {
        if (!MEPreferences.isWalkthroughShown(ctx)) {
            ctx.startActivity(new Intent(ctx, WalkthroughActivity.class));
        } else {
            Manager.menu(ctx);
        }
    }

    /**
     * The intent is replaced by the value SFragmentActivity.clearTask returns before starting, so
     * that returned object, not the original, must be launched; all three menu methods follow this
     * order.
     */
    public static void menu(Context ctx) {
        Intent intent = new Intent(ctx, MenuActivity.class);
        intent = SFragmentActivity.clearTask(intent);
        ctx.startActivity(intent);
    }

    /**
     * Same as menu(ctx) but adds "eventId" before clearTask, so the extra travels on the returned
     * intent.
     */
    public static void menu(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, MenuActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent = SFragmentActivity.clearTask(intent);
        ctx.startActivity(intent);
    }

    /**
     * Menu variant flagged with "eventList" set to true instead of an event id.
     */
    public static void menuEventList(Context ctx) {
        Intent intent = new Intent(ctx, MenuActivity.class);
        intent.putExtra("eventList", true);
        intent = SFragmentActivity.clearTask(intent);
        ctx.startActivity(intent);
    }

    /**
     * Opens QRActivity with no extras.
     */
    public static void qr(Context ctx) {
        Intent intent = new Intent(ctx, QRActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Web page with a title: the SWebViewFragment.Config hides the URL bar and menu, uses the dark
     * back icon and takes its text colour from the title_webview colour resource; the config goes
     * under "config" and the address under "webview_url".
     */
    public static void openWeb(Context ctx, String url, String title) {
        Intent intent = new Intent(ctx, SWebViewActivity.class);
        SWebViewFragment.Config c = new SWebViewFragment.Config(ctx);
        c.setBackImage(R.drawable.back_dark);
        c.setShowUrl(false);
        c.setTitle(title);
        c.setShowMenu(false);
        c.setTxtColor(ContextCompat.getColor(ctx, R.color.title_webview));
        intent.putExtra("config", c);
        intent.putExtra("webview_url", url);
        ctx.startActivity(intent);
    }

    /**
     * Privacy screen without an "eventId" extra; eventPrivacy opens the same activity with one.
     */
    public static void openPrivacy(Context ctx) {
        Intent intent = new Intent(ctx, PrivacyConfigActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Opens InfoActivity for one event id.
     */
    public static void info(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, InfoActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Event-level MoreInfoActivity; no "sessionId" key is added, which is how it differs from the
     * session overload below.
     */
    public static void description(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, MoreInfoActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Same screen scoped to a session by adding "sessionId" next to "eventId".
     */
    public static void description(Context ctx, int selectedEventId, int selectedSessionId) {
        Intent intent = new Intent(ctx, MoreInfoActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent.putExtra("sessionId", selectedSessionId);
        ctx.startActivity(intent);
    }

    /**
     * The array is copied into an ArrayList so it goes through the Serializable putExtra overload;
     * a null array makes Collections.addAll throw a NullPointerException, and position is not
     * checked against the size, so three images with position 5 still send "currentIndex" 5.
     */
    public static void gallery(Context ctx, Image[] images, int position) {
        ArrayList<Image> list = new ArrayList<>();
        Collections.addAll(list, images);
        Intent intent = new Intent(ctx, GalleryActivity.class);
        intent.putExtra("images", list);
        intent.putExtra("currentIndex", position);
        ctx.startActivity(intent);
    }

    /**
     * Document list for an event; "onlyImportants" is forwarded as given to restrict the list.
     */
    public static void documents(Context ctx, int eventId, boolean onlyImportants) {
        Intent intent = new Intent(ctx, DocumentsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("onlyImportants", onlyImportants);
        ctx.startActivity(intent);
    }

    /**
     * Unlike the other methods it only builds the HelpUsActivity intent and returns it; nothing is
     * shown until the caller starts it, and ctx is used only to resolve the component.
     */
    public static Intent rateSession(Context ctx, int selectedEventId, int selectedSessionId, String title) {
        Intent intent = new Intent(ctx, HelpUsActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent.putExtra("sessionId", selectedSessionId);
        intent.putExtra("sessionTitle", title);

        return intent;
    }

    /**
     * "placeId" is put only when a Place is given, so with null the receiving screen finds no such
     * key at all rather than a default id.
     */
    public static void eventLocations(Context ctx, int selectedEventId, Place selectedPlace) {
        Intent intent = new Intent(ctx, EventLocalitzacionsActivity.class);
        intent.putExtra("eventId", selectedEventId);
        if (selectedPlace != null)
            intent.putExtra("placeId", selectedPlace.getPlaceId());

        ctx.startActivity(intent);
    }

    /**
     * Same locations screen as eventLocations with an added "sessionId"; the "placeId" rule for
     * null places is the same.
     */
    public static void sessionLocation(Context ctx, int selectedEventId, int selectedSessionId, Place place) {
        Intent intent = new Intent(ctx, EventLocalitzacionsActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent.putExtra("sessionId", selectedSessionId);
        if (place != null)
            intent.putExtra("placeId", place.getPlaceId());

        ctx.startActivity(intent);
    }

    /**
     * Opens the session list for one event.
     */
    public static void eventSessions(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, EventSessionListActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Needs an Activity because it starts for result with
     * EventSessionListActivity.REQUEST_CATEGORIES, so the picked categories come back to the
     * caller; "categories" is skipped when the array is null.
     */
    public static void eventSessionsCategories(Activity fromWhere, int selectedEventId, int[] usedCategories) {
        Intent intent = new Intent(fromWhere, EventSessionsCategoriesActivity.class);
        intent.putExtra("eventId", selectedEventId);
        if (usedCategories != null) intent.putExtra("categories", usedCategories);
        fromWhere.startActivityForResult(intent, EventSessionListActivity.REQUEST_CATEGORIES);
    }

    /**
     * Opens a session's detail screen by event and session ids.
     */
    public static void sessionDetail(Context ctx, int selectedEventId, int selectedSessionId) {
        Intent intent = new Intent(ctx, EventSessionDetailActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent.putExtra("sessionId", selectedSessionId);
        ctx.startActivity(intent);
    }

    /**
     * Same extras as sessionDetail, but FLAG_ACTIVITY_CLEAR_TOP makes Android remove activities
     * above an existing EventSessionDetailActivity in the task instead of stacking another copy.
     */
    public static void sessionDetailFromRanking(Context ctx, int selectedEventId, int selectedSessionId) {
        Intent intent = new Intent(ctx, EventSessionDetailActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent.putExtra("sessionId", selectedSessionId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    /**
     * Opens session search for one event.
     */
    public static void eventSessionsSearch(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, EventSessionSearchActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Opens the speaker list for one event.
     */
    public static void eventSpeakerList(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, EventSpeakerListActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Profile screen keyed by "eventId" and "attendeeId".
     */
    public static void attendeeProfile(Context ctx, int selectedEventId, int attendeeId) {
        Intent intent = new Intent(ctx, AttendeeProfileActivity.class);
        intent.putExtra("eventId", selectedEventId);
        intent.putExtra("attendeeId", attendeeId);
        ctx.startActivity(intent);
    }

    /**
     * Chat screen keyed by "idEvent", not "eventId"; "keyIsBlocked" and "keyAllowsMsg" come from
     * the caller, while "keyIAllowMsg" is read from MEPreferences at call time, so a later
     * preference change does not reach an already open chat.
     */
    public static void message(Context ctx, int eventId, int idAttendee, String nameAttendee, String urlImgAttendee, boolean blocked, boolean allowMessages) {
        Intent intent = new Intent(ctx, ChatActivity.class);
        intent.putExtra("idEvent", eventId);
        intent.putExtra("idAttendee", idAttendee);
        intent.putExtra("nameAttendee", nameAttendee);
        intent.putExtra("urlThumb", urlImgAttendee);
        intent.putExtra("keyIsBlocked", blocked);
        intent.putExtra("keyAllowsMsg", allowMessages);
        intent.putExtra("keyIAllowMsg", MEPreferences.isAllowsMessages(ctx));
        ctx.startActivity(intent);

    }

    /**
     * Same extras as the Context overload, but started for result with the caller's request code
     * so the calling activity can react when the chat closes.
     */
    public static void message(Activity ctx, int requestCode, int eventId, int idAttendee, String nameAttendee, String urlImgAttendee, boolean blocked, boolean allowMessages) {
        Intent intent = new Intent(ctx, ChatActivity.class);
        intent.putExtra("idEvent", eventId);
        intent.putExtra("idAttendee", idAttendee);
        intent.putExtra("nameAttendee", nameAttendee);
        intent.putExtra("urlThumb", urlImgAttendee);
        intent.putExtra("keyIsBlocked", blocked);
        intent.putExtra("keyAllowsMsg", allowMessages);
        intent.putExtra("keyIAllowMsg", MEPreferences.isAllowsMessages(ctx));
        ctx.startActivityForResult(intent, requestCode);

    }

    /**
     * Help chat keyed by "idEvent"; the image goes under "urlImgAttendee", not the "urlThumb" key
     * ChatActivity receives, so the two chat screens cannot share extra readers.
     */
    public static void helpMessage(Activity ctx, int requestCode, String name, String urlImgAttendee, int eventId, int idAttendee) {
        Intent intent = new Intent(ctx, HelpChatActivity.class);
        intent.putExtra("idEvent", eventId);
        intent.putExtra("idAttendee", idAttendee);
        intent.putExtra("nameAttendee", name);
        intent.putExtra("urlImgAttendee", urlImgAttendee);

        ctx.startActivityForResult(intent, requestCode);

    }

    /**
     * Help chat without "idEvent"; the key is absent rather than set to a default.
     */
    public static void helpMessage(Activity ctx, int requestCode, String name, String urlImgAttendee, int idAttendee) {
        Intent intent = new Intent(ctx, HelpChatActivity.class);
        intent.putExtra("idAttendee", idAttendee);
        intent.putExtra("nameAttendee", name);
        intent.putExtra("urlImgAttendee", urlImgAttendee);

        ctx.startActivityForResult(intent, requestCode);

    }

    /**
     * Opens the attendee list for one event.
     */
    public static void eventAttendees(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, EventAttendeeListActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Event-scoped privacy settings; same activity as openPrivacy, distinguished only by the
     * "eventId" extra.
     */
    public static void eventPrivacy(Context ctx, int selectedEventId) {
        Intent intent = new Intent(ctx, PrivacyConfigActivity.class);
        intent.putExtra("eventId", selectedEventId);
        ctx.startActivity(intent);
    }

    /**
     * Builds the same web configuration as openWeb, with drawer_name as the title, and loads
     * urlPostEvent; setter order has no effect because each setter sets its own option.
     */
    public static void postEvent(Context ctx, String drawer_name, String urlPostEvent) {
        SWebViewFragment.Config c = new SWebViewFragment.Config(ctx);
        c.setShowUrl(false);
        c.setTitle(drawer_name);
        c.setTxtColor(ContextCompat.getColor(ctx, R.color.title_webview));
        c.setShowMenu(false);
        c.setBackImage(R.drawable.back_dark);

        Intent intent = new Intent(ctx, SWebViewActivity.class);
        intent.putExtra("config", c);
        intent.putExtra("webview_url", urlPostEvent);
        ctx.startActivity(intent);
    }

    /**
     * Same web configuration as openWeb but setTitle is never called, so the title is whatever the
     * Config constructor leaves.
     */
    public static void openUrl(Context ctx, String url) {
        SWebViewFragment.Config c = new SWebViewFragment.Config(ctx);
        c.setShowUrl(false);
        c.setTxtColor(ContextCompat.getColor(ctx, R.color.title_webview));
        c.setShowMenu(false);
        c.setBackImage(R.drawable.back_dark);

        Intent intent = new Intent(ctx, SWebViewActivity.class);
        intent.putExtra("config", c);
        intent.putExtra("webview_url", url);
        ctx.startActivity(intent);
    }

    /**
     * Opens ParticipateMainActivity for one event and session.
     */
    public static void participa(Context ctx, int eventId, int sessionId) {
        Intent intent = new Intent(ctx, ParticipateMainActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("sessionId", sessionId);
        ctx.startActivity(intent);
    }

    /**
     * Manager-side televoting list scoped by event and session.
     */
    public static void managerTelevotingList(Context ctx, int eventId, int sessionId) {
        Intent intent = new Intent(ctx, ManagerTelevotingListActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("sessionId", sessionId);
        ctx.startActivity(intent);
    }

    /**
     * This method and the next two send no extras, so those manager screens cannot get event or
     * session data from their intents.
     */
    public static void managerStartTelevoting(Context ctx) {
        Intent intent = new Intent(ctx, ManagerProjectorInfoActivity.class);
        ctx.startActivity(intent);
    }

    public static void managerWaitForParticipants(Context ctx) {
        Intent intent = new Intent(ctx, ManagerWaitForContestantsActivity.class);
        ctx.startActivity(intent);
    }

    public static void managerShowQuestion(Context ctx) {
        Intent intent = new Intent(ctx, ManagerTelevotingQuestionsActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Result screen started for result with REQUEST_AUTOCLOSE_MANAGER, like the ranking screen
     * below, so the caller's onActivityResult decides what happens when it returns.
     */
    public static void managerResultatTelevoting(Activity ctx) {
        Intent intent = new Intent(ctx, ManagerTelevotingResultActivity.class);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * Ranking screen, same request code as the result screen.
     */
    public static void managerRankingTelevoting(Activity ctx) {
        Intent intent = new Intent(ctx, ManagerTelevotingRankingActivity.class);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * Attendee registration for televoting; the session id parameter is sent under "sessionId".
     */
    public static void televotingRegister(Context ctx, int eventId, int idSession) {
        Intent intent = new Intent(ctx, TelevotingRegisterActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("sessionId", idSession);
        ctx.startActivity(intent);
    }

    /**
     * Opens the Q&A list for one event and session, keyed "eventId" and "sessionId" although the
     * other Q&A screens use "idEvent" and "idSession".
     */
    public static void startQuestionAnswers(Context ctx, int eventId, int idSession) {
        Intent intent = new Intent(ctx, QAListActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("sessionId", idSession);
        ctx.startActivity(intent);
    }

    /**
     * Each participant televoting step from here to televotingResult starts for result with
     * REQUEST_AUTOCLOSE_MANAGER, so the caller must handle that one code for the whole flow.
     */
    public static void televotingWaitForAssistants(Activity ctx) {
        Intent intent = new Intent(ctx, TelevotingWaitForAssistantsActivity.class);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    public static void televotingWaitForQuestion(Activity ctx) {
        Intent intent = new Intent(ctx, TelevotingWaitForQuestionActivity.class);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    public static void televotingShowQuestion(Activity ctx) {
        Intent intent = new Intent(ctx, TelevotingShowQuestionActivity.class);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * The int named answerMinutes is sent under "answer"; televotingWaitingForResult uses the same
     * key.
     */
    public static void televotingAnswerQuestion(Activity ctx, int answerMinutes) {
        Intent intent = new Intent(ctx, TelevotingAnswerResultActivity.class);
        intent.putExtra("answer", answerMinutes);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * The ranking list goes through the Serializable putExtra overload; a null list is stored as a
     * null extra instead of failing here.
     */
    public static void televotingRanking(Activity ctx, ArrayList<Ranking> rankings) {
        Intent intent = new Intent(ctx, TelevotingRankingActivity.class);
        intent.putExtra("ranking", rankings);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * Waiting screen that carries the same "answer" value as televotingAnswerQuestion.
     */
    public static void televotingWaitingForResult(Activity ctx, int answerMinutes) {
        Intent intent = new Intent(ctx, TelevotingWaitForResultActivity.class);
        intent.putExtra("answer", answerMinutes);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * Results list sent under "results", with the same null handling as the ranking list.
     */
    public static void televotingResult(Activity ctx, ArrayList<Result> res) {
        Intent intent = new Intent(ctx, TelevotingResultActivity.class);
        intent.putExtra("results", res);
        ctx.startActivityForResult(intent, REQUEST_AUTOCLOSE_MANAGER);
    }

    /**
     * Request code comes from QAQuestionDetailActivity, so the caller's onActivityResult must
     * compare against that class's constant, not one from this class.
     */
    public static void qaQuestionClicked(Activity ctx, int idEvent, int idSession, int idQuestion) {
        Intent intent = new Intent(ctx, QAQuestionDetailActivity.class);
        intent.putExtra("idEvent", idEvent);
        intent.putExtra("idSession", idSession);
        intent.putExtra("idQuestion", idQuestion);
        ctx.startActivityForResult(intent, QAQuestionDetailActivity.REQUEST_QUESTION_DETAIL);
    }

    /**
     * Uses QAListActivity.REQUEST_NEW_QUESTION, so the list screen is the expected caller.
     */
    public static void qaNewQuestion(Activity ctx, int idEvent, int idSession) {
        Intent intent = new Intent(ctx, QANewQuestionActivity.class);
        intent.putExtra("idEvent", idEvent);
        intent.putExtra("idSession", idSession);
        ctx.startActivityForResult(intent, QAListActivity.REQUEST_NEW_QUESTION);
    }

    /**
     * Target picker started with QANewQuestionActivity.REQUEST_TARGET; the current choice goes
     * under "selectedId" so the picker can preselect it.
     */
    public static void qaChooseTarget(Activity ctx, int idEvent, int idSession, int selectedTargetId) {
        Intent intent = new Intent(ctx, QATargetActivity.class);
        intent.putExtra("eventId", idEvent);
        intent.putExtra("sessionId", idSession);
        intent.putExtra("selectedId", selectedTargetId);
        ctx.startActivityForResult(intent, QANewQuestionActivity.REQUEST_TARGET);
    }

    /**
     * Enum constants are turned into their name() strings in array order, so two filters become a
     * list of two names; an empty array sends an empty list, and a null array throws a
     * NullPointerException in the loop.
     */
    public static void qaFilter(Activity ctx, QAQuestion.QuestionFilter[] filters) {
        Intent intent = new Intent(ctx, QAFilterActivity.class);
        ArrayList<String> list = new ArrayList<>();
        for (QAQuestion.QuestionFilter f : filters) {
            list.add(f.name());
        }
        intent.putExtra("selectedItems", list);
        ctx.startActivityForResult(intent, QAListActivity.REQUEST_FILTERS);
    }

    /**
     * Answer screen for one question, with its request code taken from the target class.
     */
    public static void answerQuestion(Activity ctx, int idEvent, int idSession, int idQuestion) {
        Intent intent = new Intent(ctx, QAQuestionAnswerActivity.class);
        intent.putExtra("idEvent", idEvent);
        intent.putExtra("idSession", idSession);
        intent.putExtra("idQuestion", idQuestion);
        ctx.startActivityForResult(intent, QAQuestionAnswerActivity.REQUEST_QUESTION_ANSWER);
    }

    /**
     * Reject screen for one question, also using the target class's own request code.
     */
    public static void rejectQuestion(Activity ctx, int idEvent, int idSession, int idQuestion) {
        Intent intent = new Intent(ctx, QAQuestionRejectActivity.class);
        intent.putExtra("idEvent", idEvent);
        intent.putExtra("idSession", idSession);
        intent.putExtra("idQuestion", idQuestion);
        ctx.startActivityForResult(intent, QAQuestionRejectActivity.REQUEST_QUESTION_REJECT);
    }

    /**
     * The survey type travels as its enum name string, so a null type throws a
     * NullPointerException; this screen reads "idEvent" while the survey start screens use
     * "eventId".
     */
    public static void eventSurveyQuestionList(Context ctx, int eventId, int idSurvey, SurveyActivity.type type) {
        Intent intent = new Intent(ctx, SurveyQuestionListActivity.class);
        intent.putExtra("idEvent", eventId);
        intent.putExtra("idSurvey", idSurvey);
        intent.putExtra("type", type.name());
        ctx.startActivity(intent);
    }

    /**
     * Starts SurveyActivity with the preEvent constant's name as "type"; eventPostSurvey differs
     * only in using postEvent.
     */
    public static void eventPreSurvey(Context ctx, int eventId) {
        Intent intent = new Intent(ctx, SurveyActivity.class);
        intent.putExtra("type", SurveyActivity.type.preEvent.name());
        intent.putExtra("eventId", eventId);
        ctx.startActivity(intent);
    }

    public static void eventPostSurvey(Context ctx, int eventId) {
        Intent intent = new Intent(ctx, SurveyActivity.class);
        intent.putExtra("type", SurveyActivity.type.postEvent.name());
        intent.putExtra("eventId", eventId);
        ctx.startActivity(intent);
    }

    /**
     * Opens the survey completion screen for one event.
     */
    public static void eventSurveyCongrats(Context ctx, int eventId) {
        Intent intent = new Intent(ctx, SurveyFinishActivity.class);
        intent.putExtra("eventId", eventId);
        ctx.startActivity(intent);
    }

    /**
     * Feedback screen keyed by "keyEventId", unlike the other event screens.
     */
    public static void openFeedback(Context ctx, int eventId) {
        Intent intent = new Intent(ctx, SurveyFeedbackActivity.class);
        intent.putExtra("keyEventId", eventId);
        ctx.startActivity(intent);
    }

    /**
     * Opens the event wall list.
     */
    public static void openEventWall(Context ctx, int eventId) {
        Intent intent = new Intent(ctx, WallListActivity.class);
        intent.putExtra("eventId", eventId);
        ctx.startActivity(intent);
    }

    /**
     * Starts the wall camera for result with REQUEST_CAMERA; the overload below opens
     * WallPostActivity instead.
     */
    public static void postEventWall(Activity ctx) {
        Intent intent = new Intent(ctx, WallCameraActivity.class);
        ctx.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The Uri is sent as its string form under "file" only when non-null, and fromAlbum goes under
     * "fromGallery"; unlike the camera step this one starts without a result code.
     */
    public static void postEventWall(Activity ctx, int eventId, Uri uri, boolean fromAlbum) {
        Intent intent = new Intent(ctx, WallPostActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("fromGallery", fromAlbum);
        if (uri != null) intent.putExtra("file", uri.toString());
        ctx.startActivity(intent);
    }
}
