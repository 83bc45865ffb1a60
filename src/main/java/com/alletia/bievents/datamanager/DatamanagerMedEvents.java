/*
 * Reads and writes the app's local store of event data through DatabaseAPI, plus a few asset and
 * image helpers. Each query or write is built by a fresh helper object and run with
 * DatabaseAPI.selectList, selectItem or execute against the passed Context. Read methods assemble
 * objects from several tables: getEvent attaches images, places, types and schedules, getSession
 * resolves speaker and presenter ids through getAttendee, and getAttendee loads that attendee's
 * sessions in the non-full form, so the two calls do not keep calling each other. Save methods
 * mostly read the stored copy first, then delete old rows, then insert new rows and link rows, so
 * that order matters. The nested interfaces only declare callback shapes, and none of the static
 * methods here take them.
 */
package com.alletia.bievents.datamanager;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.Gson;
import com.alletia.bievents.activities.survey.SurveyActivity;
import com.alletia.bievents.datamanager.database.helpers.AnswerHelper;
import com.alletia.bievents.datamanager.database.helpers.AttendeeHelper;
import com.alletia.bievents.datamanager.database.helpers.CategoryHelper;
import com.alletia.bievents.datamanager.database.helpers.ChatHelper;
import com.alletia.bievents.datamanager.database.helpers.DocumentHelper;
import com.alletia.bievents.datamanager.database.helpers.EventCategoryHelper;
import com.alletia.bievents.datamanager.database.helpers.EventHelper;
import com.alletia.bievents.datamanager.database.helpers.ImageHelper;
import com.alletia.bievents.datamanager.database.helpers.MessageHelper;
import com.alletia.bievents.datamanager.database.helpers.PlaceHelper;
import com.alletia.bievents.datamanager.database.helpers.QAQuestionHelper;
import com.alletia.bievents.datamanager.database.helpers.ScheduleHelper;
import com.alletia.bievents.datamanager.database.helpers.SessionCategoryHelper;
import com.alletia.bievents.datamanager.database.helpers.SessionHelper;
import com.alletia.bievents.datamanager.database.helpers.SessionScheduleHelper;
import com.alletia.bievents.datamanager.database.helpers.SessionSpeakerHelper;
import com.alletia.bievents.datamanager.database.helpers.SurveyQuestionHelper;
import com.alletia.bievents.datamanager.database.helpers.TypeHelper;
import com.alletia.bievents.datamanager.database.helpers.WallpostHelper;
import com.alletia.bievents.datamanager.database.helpers.WallpostLikeHelper;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Category;
import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.EventCategory;
import com.alletia.bievents.datamanager.database.model.EventSurvey;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.database.model.Schedule;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionCategory;
import com.alletia.bievents.datamanager.database.model.SessionSchedule;
import com.alletia.bievents.datamanager.database.model.Type;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.database.model.WallpostLike;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.database.model.chat.Message;
import com.alletia.bievents.datamanager.database.model.qa.QACategory;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.database.model.survey.Answer;
import com.alletia.bievents.datamanager.database.model.survey.Question;
import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.localmodel.Walkthrough;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.database.DatabaseAPI;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Has only static members and no fields besides TAG. Any state shared between calls lives in the
 * database that DatabaseAPI reaches through each Context, so a save is seen by later reads only
 * through those tables.
 */
public class DatamanagerMedEvents {

    /**
     * Tag for every Log call in this class, from both getWalkthrough and elog, so all errors from
     * this class appear under one tag.
     */
    private static final String TAG = "DataManager";

    /**
     * Two-way outcome: onSuccess carries no data and onError carries a message string.
     * CheckPincodeListener, LoginPincodeListener, FeedbackRateListener and SimpleListener have the
     * same shape.
     */
    public interface LoginListener {

        void onSuccess();

        void onError(String error);
    }

    public interface CheckPincodeListener {

        void onSuccess();

        void onError(String error);
    }

    public interface LoginPincodeListener {
        void onSuccess();

        void onError(String error);
    }

    /**
     * Unlike the login listeners, the success side here carries a BasicMedEventsResult.
     */
    public interface LogoutListener {
        void onReceived(BasicMedEventsResult res);

        void onError(String error);
    }

    public interface CheckUserStatusListener {
        void onReceived(User user);

        void onError(String error);
    }

    public interface FeedbackRateListener {

        void onSuccess();

        void onError(String error);
    }

    public interface PrivacyConfigListener {

        void onReceived(Privacy privacy);

        void onError(String error);
    }

    public interface UserInfoListener {

        void onReceived(User user);

        void onError(String error);
    }

    /**
     * Has no error method, so an implementer only ever receives the user, config and current event
     * together in one call.
     */
    public interface UserAndConfigListener {

        void onReceived(User user, Config config, Event currentEvent);
    }

    /**
     * Three-way outcome: onReceived and onCache deliver the same list type, and onError delivers a
     * message. The same triple recurs in many listeners below, for single objects as well as
     * lists.
     */
    public interface EventListListener {

        void onReceived(List<Event> eventList);

        void onCache(List<Event> eventList);

        void onError(String message);
    }

    public interface EventDetailListener {

        void onReceived(Event event);

        void onCache(Event event);

        void onError(String message);
    }

    public interface EventDocumentListListener {

        void onReceived(List<Document> docList);

        void onCache(List<Document> docList);

        void onError(String error);
    }

    /**
     * Delivers live and next sessions together in one call, as two arrays rather than lists.
     */
    public interface SessionCurrentNextListener {

        void onReceived(Session[] liveSessionsArray, Session[] nextSessionsArray);

        void onError(String error);
    }

    public interface SessionListListener {

        void onReceived(List<Session> sessionList);

        void onCache(List<Session> sessionList);

        void onError(String message);
    }

    public interface SessionCategoryListListener {

        void onReceived(List<EventCategory> sessionList);

        void onCache(List<EventCategory> sessionList);

        void onError(String message);
    }

    public interface SessionSearchListener {

        void onReceived(List<Session> sessionList);

        void onError(String message);
    }

    public interface SessionDetailListener {

        void onReceived(Session session);

        void onCache(Session session);

        void onError(String message);
    }

    public interface AttendeeListListener {

        void onReceived(List<Attendee> attendeeList);

        void onCache(List<Attendee> attendeeList);

        void onError(String message);
    }

    public interface AttendeeDetailListener {

        void onReceived(Attendee attendee);

        void onCache(Attendee attendee);

        void onError(String message);
    }

    public interface ManagerTelevotingListListener {

        void onReceived(List<Televoting> televotingList);

        void onCache(List<Televoting> televotingList);

        void onError(String message);
    }

    /**
     * onReceived pairs a televoting id with a Televoting.TelevotingStatus value.
     */
    public interface ManagerTelevotingChangeStatusListener {

        void onReceived(int id, Televoting.TelevotingStatus status);

        void onError(String message);
    }

    /**
     * onReceived carries the televoting id plus two counts, the number registered and a total.
     */
    public interface ManagerTelevotingWaitForParticipantsListener {

        void onReceived(int idTelevoting, int numRegistered, int total);

        void onError(String message);
    }

    /**
     * onReceived carries two ints, a question and an answer.
     */
    public interface ManagerTelevotingShowCorrectAnswerListener {

        void onReceived(int question, int answer);

        void onError(String message);
    }

    public interface ManagerTelevotingShowResultListener {

        void onReceived(List<Result> result);

        void onError(String message);
    }

    public interface ManagerTelevotingShowRankingListener {

        void onReceived(List<Ranking> ranking);

        void onError(String message);
    }

    public interface ManagerTelevotingShowNextQuestionListener {

        void onReceived(int question);

        void onError(String message);
    }

    public interface TelevotingRegisterListener {

        void onReceived(Televoting televoting);

        void onError(String message);
    }

    /**
     * Reports a question id, a canShow flag and the status as a plain String, not as the
     * TelevotingStatus enum; TelevotingCanShowAnswerListener has the same signature.
     */
    public interface TelevotingCanShowQuestionListener {

        void onReceived(int idQuestion, boolean canShow, String televotingStatus);

        void onError(String message);
    }

    public interface TelevotingQuestionAnswerListener {

        void onReceived(boolean sended);

        void onError(String message);
    }

    public interface TelevotingCanShowAnswerListener {

        void onReceived(int idQuestion, boolean canShow, String televotingStatus);

        void onError(String message);
    }

    /**
     * Unlike most listeners here, this one has four outcomes: success, a move to the next
     * question, an error, and the televoting being closed.
     */
    public interface ShowCorrectListener {

        void onSuccess();

        void onNextQuestion();

        void onError(String message);

        void onTelevotingClosed();
    }

    /**
     * Bundles the canShow flag, question id and status string with the result list in one call;
     * TelevotingRankingListener does the same with a ranking list.
     */
    public interface TelevotingResultListener {

        void onReceived(boolean canShow, int idQuestion, String televotingStatus, List<Result> results);

        void onError(String message);
    }

    public interface TelevotingRankingListener {

        void onReceived(boolean canShow, int idQuestion, String televotingStatus, List<Ranking> ranking);

        void onError(String message);
    }

    public interface QACategoryListListener {

        void onReceived(List<QACategory> list);

        void onError(String message);
    }

    public interface QAQuestionListListener {

        void onReceived(List<QAQuestion> list);

        void onCache(List<QAQuestion> list);

        void onError(String message);
    }

    public interface QAQuestionVoteListener {

        void onReceived(QAQuestion qaQuestion);

        void onError(String message);
    }

    public interface QAReceiverListListener {

        void onReceived(List<Attendee> list);

        void onCache(List<Attendee> list);

        void onError(String message);
    }

    public interface QAQuestionAskListener {

        void onReceived(QAQuestion qaQuestion);

        void onError(String message);
    }

    public interface ManagerQAListener {

        void onReceived(QAQuestion qaQuestion);

        void onError(String message);
    }

    public interface SimpleListener {

        void onSuccess();

        void onError(String error);
    }

    /**
     * onReceived adds a boolean pre flag that onCache does not have.
     */
    public interface SurveyQuestionListListener {

        void onReceived(boolean pre, List<Question> list);

        void onCache(List<Question> list);

        void onError(String message);
    }

    public interface SurveyAnswerListener {

        void onReceived(EventSurvey survey);

        void onError(String error);
    }

    public interface ChatListListener {

        void onReceived(List<Chat> list);

        void onCache(List<Chat> list);

        void onError(String message);
    }

    public interface ChatNewMessageListListener {

        void onReceived(List<Message> list);

        void onError(String message);
    }

    public interface ChatSendMessageListener {

        void onReceived(Message message);

        void onError(String message);
    }

    public interface ChatBlockUserListener {

        void onReceived(Attendee attendee);

        void onError(String message);
    }

    public interface WallpostListListener {

        void onReceived(List<Wallpost> list);

        void onCache(List<Wallpost> list);

        void onError(String error);
    }

    public interface WallpostPostListener {

        void onReceived(String message);

        void onError(String message);
    }

    /**
     * Works on one Wallpost rather than a list, and still offers both onReceived and onCache.
     */
    public interface WallpostLikeListener {

        void onReceived(Wallpost wallpost);

        void onCache(Wallpost wallpost);

        void onError(String message);
    }

    // Assets

    public static Walkthrough getWalkthrough(Context context) {

        // Looks up the asset file name from a string resource, reads the whole file and maps it
        // with Gson onto Walkthrough. Any failure, from a missing asset to malformed JSON, is
        // logged, and the method returns null, so callers must handle null.
        try {

            String json = assetJSONFile(context.getString(R.string.walkthrough_json), context);

            Gson gson = new Gson();

            return gson.fromJson(json, Walkthrough.class);

        } catch (Exception e) {
            Log.e(TAG, "Error :" + e.getLocalizedMessage(), e);
            return null;
        }
    }

    // Logout

    public static void logout(Context context) {

        // Empties the local tables behind 18 helpers, each with its own clear statement and its
        // own execute call. A table is wiped at logout only if its helper is in this list. Values
        // kept in MEPreferences, such as the user read by getQAQuestions, are not touched here.
        DatabaseAPI.execute(context, new AnswerHelper().clear());
        DatabaseAPI.execute(context, new AttendeeHelper().clear());
        DatabaseAPI.execute(context, new CategoryHelper().clear());
        DatabaseAPI.execute(context, new DocumentHelper().clear());
        DatabaseAPI.execute(context, new EventCategoryHelper().clear());
        DatabaseAPI.execute(context, new EventHelper().clear());
        DatabaseAPI.execute(context, new ImageHelper().clear());
        DatabaseAPI.execute(context, new PlaceHelper().clear());
        DatabaseAPI.execute(context, new QAQuestionHelper().clear());
        DatabaseAPI.execute(context, new ScheduleHelper().clear());
        DatabaseAPI.execute(context, new SessionCategoryHelper().clear());
        DatabaseAPI.execute(context, new SessionHelper().clear());
        DatabaseAPI.execute(context, new SessionScheduleHelper().clear());
        DatabaseAPI.execute(context, new SessionSpeakerHelper().clear());
        DatabaseAPI.execute(context, new SurveyQuestionHelper().clear());
        DatabaseAPI.execute(context, new TypeHelper().clear());
        DatabaseAPI.execute(context, new MessageHelper().clear());
        DatabaseAPI.execute(context, new ChatHelper().clear());
    }

    // HELPERS

    /**
     * Reads a file from the assets folder as a string.
     *
     * @param filename Asset file name.
     * @param context  Application context.
     * @return File contents.
     */

    private static String assetJSONFile(String filename, Context context) throws IOException {
        // Uses the assets of the given Context. An IOException from open propagates to the caller;
        // getWalkthrough catches it.
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        // Sizes the buffer from available() and fills it with one read call before closing the
        // stream.
        byte[] formArray = new byte[file.available()];
        file.read(formArray);
        file.close();

        // No charset is passed, so the bytes are decoded with the platform default charset.
        return new String(formArray);
    }

    /**
     * For a null exception, builds a placeholder Exception so Log.e still gets a throwable and
     * prints a trace. For example, elog(null) logs "Error" with "Unknown error".
     */
    private static void elog(Exception e) {
        if (e == null)
            Log.e(TAG, "Error", new Exception("Unknown error"));
        else
            Log.e(TAG, "Error: " + e.getLocalizedMessage(), e);
    }

    // Events

    public static List<Event> getEvents(Context context, final boolean historic) {

        // Asks EventHelper for events with the given historic flag, then attaches only schedules,
        // with one extra schedule query per event. Images, places and types are not loaded here,
        // unlike in getEvent.
        List<Event> events = DatabaseAPI.selectList(context, new EventHelper().getEvents(historic));

        for (Event event : events) {
            event.setArraySchedule(getEventSchedules(context, event.getId()));
        }

        return events;
    }

    public static Event getEvent(Context context, final int eventId) {

        // Returns null when no row matches. Only a found event gets its four child lists, each
        // from its own query keyed by the event id.
        Event event = DatabaseAPI.selectItem(context, new EventHelper().getEvent(eventId));

        if (event != null) {
            event.setArrayImg(getEventImages(context, event.getId()));
            event.setArrayPlace(getEventPlaces(context, event.getId()));
            event.setArrayType(getEventTypes(context, event.getId()));
            event.setArraySchedule(getEventSchedules(context, event.getId()));
        }

        return event;
    }

    // Documents

    public static List<Document> getEventDocuments(Context context, int eventId, boolean historic) {
        // The helper query takes the historic flag, so documents are filtered by the same flag as
        // events.
        return DatabaseAPI.selectList(context, new DocumentHelper().getEventDocuments(eventId, historic));
    }

    // Images

    public static List<Image> getEventImages(Context context, int eventId) {
        return DatabaseAPI.selectList(context, new ImageHelper().getEventImages(eventId));
    }

    // Places

    public static List<Place> getEventPlaces(Context context, int eventId) {
        return DatabaseAPI.selectList(context, new PlaceHelper().getEventPlaces(eventId));
    }

    /**
     * Filters by place type in memory after loading every place of the event, rather than in the
     * query.
     */
    public static List<Place> getEventPlaces(Context context, final int eventId, final int typeId) {

        List<Place> list = DatabaseAPI.selectList(context, new PlaceHelper().getEventPlaces(eventId));

        // Walks from the end so that removals do not shift indices still to be visited. For
        // example, [A(type 1), B(type 2), C(type 1)] with typeId 1 keeps C, removes B at index 1
        // and keeps A, giving [A, C].
        for (int i = list.size() - 1; i >= 0; --i) {

            Place place = list.get(i);

            if (!place.hasType(typeId))
                list.remove(i);
        }

        return list;
    }

    // Types

    public static List<Type> getEventTypes(Context context, int eventId) {
        return DatabaseAPI.selectList(context, new TypeHelper().getEventTypes(eventId));
    }

    // Schedules

    public static List<Schedule> getEventSchedules(Context context, int eventId) {
        return DatabaseAPI.selectList(context, new ScheduleHelper().getEventSchedules(eventId));
    }

    // Session schedules

    public static List<SessionSchedule> getSessionSchedules(Context context, int SessionId) {
        return DatabaseAPI.selectList(context, new SessionScheduleHelper().getSessionSchedules(SessionId));
    }

    // Sessions


    public static List<Session> getSessions(Context context, int eventId) {

        List<Session> sessionList = DatabaseAPI.selectList(context, new SessionHelper().getEventSessions(eventId));

        // Fills categories and timetables but not speakers or presenters, unlike getSession in its
        // full form.
        getSessionData(context, sessionList);

        return sessionList;
    }

    public static List<Session> getSessions(Context context, final int eventId, int[] sessionIds) {

        // Same as the other overload, but the helper query limits the result to the given session
        // ids.
        List<Session> sessionList = DatabaseAPI.selectList(context, new SessionHelper().getEventSessions(eventId, sessionIds));

        getSessionData(context, sessionList);

        return sessionList;
    }

    public static Session getSession(Context context, final int eventId, final int sessionId) {
        // Defaults to the full form, which also resolves speakers and presenters.
        return getSession(context, eventId, sessionId, true);
    }

    public static Session getSession(Context context, final int eventId, final int sessionId, boolean full) {

        // Null when the session is not stored for that event; both blocks below then skip it.
        Session session = DatabaseAPI.selectItem(context, new SessionHelper().getSession(eventId, sessionId));

        if (session != null && full) {

            List<Attendee> speakerList = new ArrayList<>();

            // Ids come from the session itself. Each id is resolved with getAttendee, and ids with
            // no stored attendee are skipped, so the list can be shorter than the id array.
            int idArray[] = session.getSpeakerIds();

            for (int id : idArray) {
                // getAttendee calls back into getSession with full false, which skips this block,
                // so the mutual calls stop after one level. Each resolved speaker also gets their
                // own sessions loaded.
                Attendee attendee = getAttendee(context, eventId, id);
                if (attendee != null) {
                    speakerList.add(attendee);
                }
            }

            session.setArraySpeakers(speakerList);

            List<Attendee> presenterList = new ArrayList<>();

            // Presenters are resolved the same way as speakers, with their own id array and their
            // own list.
            idArray = session.getPresenterIds();

            for (int id : idArray) {
                Attendee attendee = getAttendee(context, eventId, id);
                if (attendee != null) {
                    presenterList.add(attendee);
                }
            }

            session.setArrayPresenters(presenterList);
        }

        if (session != null) {
            // The timetable is attached in both the full and the non-full form and is keyed by the
            // sessionId argument, so callers with full false still get schedules.
            session.setArrayTimetable(getSessionSchedules(context, sessionId));
        }

        return session;
    }

    /**
     * Changes each session in place with two queries per session, one for categories and one for
     * timetable. For example, 20 sessions cost 40 extra selects.
     */
    private static void getSessionData(Context context, List<Session> sessionList) {

        for (Session session : sessionList) {
            CategoryHelper categoryHelper = new CategoryHelper();
            session.setArrayCategory(DatabaseAPI.selectList(context, categoryHelper.getSessionCategories(session.getId())));

            SessionScheduleHelper sessionScheduleHelper = new SessionScheduleHelper();
            session.setArrayTimetable(DatabaseAPI.selectList(context, sessionScheduleHelper.getSessionSchedules(session.getId())));
        }
    }

    // Categories

    public static List<EventCategory> getEventCategories(Context context, int eventId) {

        EventCategoryHelper eventCategoryHelper = new EventCategoryHelper();

        return DatabaseAPI.selectList(context, eventCategoryHelper.getEventCategories(eventId));
    }

    public static EventCategory getEventCategory(Context context, int eventCategoryId) {

        EventCategoryHelper eventCategoryHelper = new EventCategoryHelper();

        return DatabaseAPI.selectItem(context, eventCategoryHelper.getEventCategory(eventCategoryId));
    }

    // Attendees

    public static List<Attendee> getAttendees(Context context, final int eventId, Attendee.Role role) {

        // With a role, the helper selects only attendees of that role; the overload below selects
        // every attendee of the event.
        AttendeeHelper attendeeHelper = new AttendeeHelper();

        return DatabaseAPI.selectList(context, attendeeHelper.getAttendeesEvent(eventId, role));
    }

    public static List<Attendee> getAttendees(Context context, final int eventId) {

        AttendeeHelper attendeeHelper = new AttendeeHelper();

        return DatabaseAPI.selectList(context, attendeeHelper.getAttendeesEvent(eventId));
    }

    public static Attendee getAttendee(Context context, final int eventId, final int attendeeId) {

        AttendeeHelper attendeeHelper = new AttendeeHelper();

        // Null when no attendee matches the event and id. Otherwise the attendee's two session id
        // arrays are expanded into Session objects.
        Attendee attendee = DatabaseAPI.selectItem(context, attendeeHelper.getAttendee(eventId, attendeeId));

        if (attendee != null) {

            List<Session> attendeeSessionList = new ArrayList<>();

            // Sessions are loaded with full false, which gives timetables but no speakers or
            // presenters and avoids re-entering getAttendee. A failure on one session is logged
            // and that session is skipped, so the rest still load.
            for (int sessionId : attendee.getArraySessionIds()) {
                try {
                    Session session = getSession(context, eventId, sessionId, false);
                    if (session != null) {
                        attendeeSessionList.add(session);
                    }
                } catch (Exception e) {
                    elog(e);
                }
            }

            attendee.setArraySession(attendeeSessionList);

            attendeeSessionList = new ArrayList<>();

            // The second id array lists the sessions where the attendee presents. It is handled
            // exactly like the first and goes to its own setter.
            for (int sessionId : attendee.getArraySessionIdsAsPresenter()) {
                try {
                    Session session = getSession(context, eventId, sessionId, false);
                    if (session != null) {
                        attendeeSessionList.add(session);
                    }
                } catch (Exception e) {
                    elog(e);
                }
            }

            attendee.setArraySessionAsPresenter(attendeeSessionList);
        }

        return attendee;
    }

    // QA

    public static List<QAQuestion> getAllQAQuestions(Context context, int eventId, int categoryId) {

        QAQuestionHelper questionHelper = new QAQuestionHelper();

        return DatabaseAPI.selectList(context, questionHelper.getAllQAQuestions(eventId, categoryId));
    }

    public static List<QAQuestion> getQAQuestions(Context context, int eventId, int categoryId, QAQuestion.QuestionFilter[] questionFilter) {

        QAQuestionHelper questionHelper = new QAQuestionHelper();

        // The query is limited by the current user's attendee id, read from MEPreferences,
        // together with the filter array.
        User user = MEPreferences.getUser(context);

        return DatabaseAPI.selectList(context, questionHelper.getQAQuestions(eventId, categoryId, user.getIdAttendee(), questionFilter));
    }

    public static QAQuestion getQAQuestion(Context context, int eventId, int categoryId, int questionId) {

        QAQuestionHelper questionHelper = new QAQuestionHelper();

        return DatabaseAPI.selectItem(context, questionHelper.getQAQuestion(eventId, categoryId, questionId));
    }

    // Speakers

    public static List<Attendee> getSessionSpeakers(Context context, int sessionId) {

        AttendeeHelper attendeeHelper = new AttendeeHelper();

        // Selects speakers by session id alone, with no event id.
        return DatabaseAPI.selectList(context, attendeeHelper.selectSpeakers(sessionId));
    }

    // Questions

    public static List<Question> getSurveyQuestions(Context context, int eventId, int surveyId) {
        return DatabaseAPI.selectList(context, new SurveyQuestionHelper().getEventQuestions(eventId, surveyId));
    }

    public static Question getSurveyQuestion(Context context, int eventId, int surveyId, int id) {
        return DatabaseAPI.selectItem(context, new SurveyQuestionHelper().getEventQuestion(eventId, surveyId, id));
    }

    /**
     * The id is a question id; saveAnswers stores answers under the same id through setIdQuestion.
     */
    public static List<Answer> getAnswers(Context context, int id) {
        return DatabaseAPI.selectList(context, new AnswerHelper().getAnswers(id));
    }

    // Chat Message

    public static List<Message> getMessages(Context context, int idChat, int page) {
        // Selects one page of a chat's messages; the page size and ordering are set by
        // MessageHelper.
        return DatabaseAPI.selectList(context, new MessageHelper().getMessages(idChat, page));
    }

    public static List<Message> getMessages(Context context, int idChat, Chat.Type type) {
        return DatabaseAPI.selectList(context, new MessageHelper().getMessages(idChat, type));
    }

    public static void deleteMessagesByChatId(Context context, int idChat) {
        // Deletes the messages of one chat only; the chat row itself is removed separately by
        // removeChat.
        DatabaseAPI.execute(context, new MessageHelper().removeMessages(idChat));
    }

    // Chat

    public static List<Chat> getChats(Context context, Chat.Type type) {
        return DatabaseAPI.selectList(context, new ChatHelper().getChats(type));
    }

    // Wallpost

    public static Wallpost getWallpost(Context context, final int eventId, int idWallpost) {

        // The helper takes the wallpost id before the event id, the reverse order of this method's
        // own parameters.
        Wallpost wallpost = DatabaseAPI.selectItem(context, new WallpostHelper().getWallpost(idWallpost, eventId));

        // Likes are read by the loaded wallpost's id. If nobody liked the post, setArrayLiked is
        // not called at all.
        List<WallpostLike> userLikeList = getWallpostsLike(context, wallpost.getId());

        if (userLikeList.size() > 0) {

            List<Attendee> attendeeList = new ArrayList<>();

            for (WallpostLike item : userLikeList) {
                // Each liker is resolved through getAttendee with the wallpost's stored event id,
                // which also loads that liker's sessions.
                attendeeList.add(getAttendee(context, wallpost.getIdEvent(), item.getAttendeeId()));
            }

            wallpost.setArrayLiked(attendeeList);
        }

        return wallpost;
    }

    public static List<Wallpost> getWallposts(Context context, final int eventId) {

        // Applies the same like expansion as getWallpost to every post, which costs one like query
        // per post plus one getAttendee per like.
        List<Wallpost> wallpostList = DatabaseAPI.selectList(context, new WallpostHelper().getWallposts(eventId));

        for (Wallpost item : wallpostList) {

            List<WallpostLike> userLikeList = getWallpostsLike(context, item.getId());

            if (userLikeList.size() > 0) {

                List<Attendee> attendeeList = new ArrayList<>();

                for (WallpostLike user : userLikeList) {
                    attendeeList.add(getAttendee(context, item.getIdEvent(), user.getAttendeeId()));
                }

                item.setArrayLiked(attendeeList);
            }
        }

        return wallpostList;
    }

    public static List<WallpostLike> getWallpostsLike(Context context, int wallpostId) {
        return DatabaseAPI.selectList(context, new WallpostLikeHelper().getWallpostLike(wallpostId));
    }

    // Save

    public static void saveEvents(Context context, List<Event> eventList, boolean historic) {

        // The whole save runs inside one try block. An exception is logged, the remaining steps
        // are skipped, and steps that already ran stay in effect.
        try {

            for (Event event : eventList) {
                // The stored copy, with its child lists, must be read before removeEvents below
                // deletes it. It is handed to copyData on the incoming event.
                Event savedEvent = DatamanagerMedEvents.getEvent(context, event.getId());
                if (savedEvent != null) {
                    event.copyData(savedEvent);
                }
                // Stamps 1 or 0 on each event so that the stored flag matches the historic
                // argument.
                event.setHistoric(historic ? 1 : 0);
            }

            // Event removal uses the historic flag, while the child removals below are keyed by
            // the incoming list of events.
            DatabaseAPI.execute(context, new EventHelper().removeEvents(historic));

            DatabaseAPI.execute(context, new ScheduleHelper().removeSchedules(eventList));
            DatabaseAPI.execute(context, new PlaceHelper().removePlaces(eventList));
            DatabaseAPI.execute(context, new TypeHelper().removeTypes(eventList));
            DatabaseAPI.execute(context, new ImageHelper().removeImages(eventList));

            // Events are inserted before the child rows, and the child lists are read from the
            // incoming objects after copyData has run.
            DatabaseAPI.execute(context, new EventHelper().insertEvents(eventList));

            List<Image> imageList = new ArrayList<>();
            List<Place> placeList = new ArrayList<>();
            List<Type> typeList = new ArrayList<>();
            List<Schedule> scheduleList = new ArrayList<>();

            // Each child is stamped with its parent's id and collected across all events, so each
            // kind is inserted with one execute. For example, two events with 3 and 1 images give
            // one insertImages call with 4 images.
            for (Event event : eventList) {

                for (Image image : event.getArrayImg()) {
                    image.setEventId(event.getId());
                    imageList.add(image);
                }

                for (Place place : event.getArrayPlace()) {
                    place.setEventId(event.getId());
                    placeList.add(place);
                }

                for (Type type : event.getArrayType()) {
                    type.setEventId(event.getId());
                    typeList.add(type);
                }

                for (Schedule schedule : event.getArraySchedule()) {
                    schedule.setEventId(event.getId());
                    scheduleList.add(schedule);
                }
            }

            // Empty lists are skipped instead of being sent as an empty insert.
            if (!imageList.isEmpty()) {
                DatabaseAPI.execute(context, new ImageHelper().insertImages(imageList));
            }

            if (!placeList.isEmpty()) {
                DatabaseAPI.execute(context, new PlaceHelper().insertPlaces(placeList));
            }

            if (!typeList.isEmpty()) {
                DatabaseAPI.execute(context, new TypeHelper().insertTypes(typeList));
            }

            if (!scheduleList.isEmpty()) {
                DatabaseAPI.execute(context, new ScheduleHelper().insertSchedules(scheduleList));
            }
        } catch (Exception e) {
            elog(e);
        }
    }

    public static void saveEvent(Context context, Event event) {

        try {

            // The event row is written first. Then each child kind is deleted and re-inserted for
            // this event id only, so rows of other events are not touched.
            DatabaseAPI.execute(context, new EventHelper().insertEvent(event));

            DatabaseAPI.execute(context, new ImageHelper().removeImages(event.getId()));
            // An empty array leaves the event with no rows of that kind, because the removal above
            // has already run.
            if (event.getArrayImg().length > 0) {
                DatabaseAPI.execute(context, new ImageHelper().insertImages(event));
            }

            DatabaseAPI.execute(context, new PlaceHelper().removePlaces(event.getId()));
            if (event.getArrayPlace().length > 0) {
                DatabaseAPI.execute(context, new PlaceHelper().insertPlaces(event));
            }

            DatabaseAPI.execute(context, new TypeHelper().removeTypes(event.getId()));
            if (event.getArrayType().length > 0) {
                DatabaseAPI.execute(context, new TypeHelper().insertTypes(event));
            }

            DatabaseAPI.execute(context, new ScheduleHelper().removeSchedules(event.getId()));
            if (event.getArraySchedule().length > 0) {
                DatabaseAPI.execute(context, new ScheduleHelper().insertSchedules(event));
            }

            // Current and next sessions inside the event are each saved with saveSession, which
            // replaces that session's own rows.
            for (Session session : event.getArrayCurrentSession()) {
                saveSession(context, event.getId(), session);
            }

            for (Session session : event.getArrayNextSession()) {
                saveSession(context, event.getId(), session);
            }
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Replaces the event's documents as a whole; an empty list leaves the event with no documents.
     */
    public static void saveDocuments(Context context, int eventId, List<Document> documentList) {

        // Remove event documents
        DatabaseAPI.execute(context, new DocumentHelper().removeDocuments(eventId));

        // Add event documents
        if (!documentList.isEmpty()) {
            DatabaseAPI.execute(context, new DocumentHelper().insertDocuments(eventId, documentList));
        }
    }

    /**
     * Replaces one session's row, category links and schedule rows, then rewrites them from the
     * object. Speakers and presenters are inserted as attendees of the event, but this method
     * writes no session-speaker link rows, unlike saveFilteredSessions.
     */
    public static void saveSession(Context context, int eventId, Session session) {

        // Remove session

        DatabaseAPI.execute(context, new SessionHelper().removeSession(session.getId()));
        // These removals take the Session object, while saveSessions and saveFilteredSessions use
        // the overloads that take an id.
        DatabaseAPI.execute(context, new SessionCategoryHelper().removeSessionCategories(session));
        DatabaseAPI.execute(context, new SessionScheduleHelper().removeSessionSchedules(session));

        // Insert session

        DatabaseAPI.execute(context, new SessionHelper().insertSession(eventId, session));

        List<SessionCategory> arraySessionCategory = new ArrayList<>();

        // Add session categories

        for (Category item : session.getArrayCategory()) {
            // Builds one link row per category, pairing this session id with the category id. For
            // example, categories 4 and 9 on session 12 give (12, 4) and (12, 9).
            arraySessionCategory.add(new SessionCategory(session.getId(), item.getId()));
        }

        if (!arraySessionCategory.isEmpty()) {
            DatabaseAPI.execute(context, new SessionCategoryHelper().insertSessionCategories(session.getId(), arraySessionCategory));
        }

        // Add Categories

        if (!session.getArrayCategory().isEmpty()) {
            // The Category rows themselves are also inserted, separately from the link rows above.
            DatabaseAPI.execute(context, new CategoryHelper().insertCategories(session.getArrayCategory()));
        }

        // Add session schedule

        if (!session.getArrayTimetable().isEmpty()) {
            DatabaseAPI.execute(context, new SessionScheduleHelper().insertSessionSchedules(session.getId(), session.getArrayTimetable()));
        }

        // Add session speaker

        if (!session.getArraySpeakers().isEmpty()) {
            DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(eventId, session.getArraySpeakers()));
        }

        // Add session presenter

        if (!session.getArrayPresenters().isEmpty()) {
            DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(eventId, session.getArrayPresenters()));
        }
    }

    public static void saveSessions(Context context, int eventId, List<Session> sessionList, List<Session> presenterSessionList) {

        for (Session session : sessionList) {

            // Each incoming session is matched with its stored copy before removeSessions deletes
            // the event's sessions. getSession here is the full form, so the copy includes
            // speakers, presenters and timetable for copyValues.
            Session sessionSaved = getSession(context, eventId, session.getId());

            if (sessionSaved != null) {
                session.copyValues(sessionSaved);
            }

            // Old links are removed per session id, and saveFilteredSessions removes them again
            // before it re-inserts.
            DatabaseAPI.execute(context, new SessionCategoryHelper().removeSessionCategories(session.getId()));
            DatabaseAPI.execute(context, new SessionScheduleHelper().removeSessionSchedules(session.getId()));
        }

        for (Session session : presenterSessionList) {

            // The second list gets the same preparation, and saveFilteredSessions inserts it next
            // to the first.
            Session sessionSaved = getSession(context, eventId, session.getId());

            if (sessionSaved != null) {
                session.copyValues(sessionSaved);
            }

            DatabaseAPI.execute(context, new SessionCategoryHelper().removeSessionCategories(session.getId()));
            DatabaseAPI.execute(context, new SessionScheduleHelper().removeSessionSchedules(session.getId()));
        }

        // Remove all event sessions
        DatabaseAPI.execute(context, new SessionHelper().removeSessions(eventId));

        // Runs after all of the event's sessions are deleted, so it fills an empty set for this
        // event. If both lists are empty, it returns at once and the event is left with no
        // sessions.
        saveFilteredSessions(context, eventId, sessionList, presenterSessionList);
    }

    public static void saveFilteredSessions(Context context, int eventId, List<Session> sessionList, List<Session> presenterSessionList) {

        // With both lists empty, nothing is written or removed.
        if (sessionList.isEmpty() && presenterSessionList.isEmpty()) {
            return;
        }

        // Insert session

        if (!sessionList.isEmpty()) {
            // The two lists are inserted in two separate executes, the regular list first.
            DatabaseAPI.execute(context, new SessionHelper().insertSessions(eventId, sessionList));
        }

        if (!presenterSessionList.isEmpty()) {
            DatabaseAPI.execute(context, new SessionHelper().insertSessions(eventId, presenterSessionList));
        }

        // The merged list lets categories, schedules and speakers be handled in one loop for both
        // sources. A session that appears in both lists is processed twice.
        List<Session> allSessionList = new ArrayList<>();

        allSessionList.addAll(sessionList);
        allSessionList.addAll(presenterSessionList);

        for (Session session : allSessionList) {

            List<SessionCategory> arraySessionCategory = new ArrayList<>();

            // Clears this session's links first, so the inserts below replace earlier rows instead
            // of adding to them, and repeated saves do not pile up rows.
            DatabaseAPI.execute(context, new SessionCategoryHelper().removeSessionCategories(session.getId()));
            DatabaseAPI.execute(context, new SessionScheduleHelper().removeSessionSchedules(session.getId()));

            // Add session categories

            for (Category item : session.getArrayCategory()) {
                arraySessionCategory.add(new SessionCategory(session.getId(), item.getId()));
            }

            if (!arraySessionCategory.isEmpty()) {
                DatabaseAPI.execute(context, new SessionCategoryHelper().insertSessionCategories(session.getId(), arraySessionCategory));
            }

            // Add Categories

            if (!session.getArrayCategory().isEmpty()) {
                DatabaseAPI.execute(context, new CategoryHelper().insertCategories(session.getArrayCategory()));
            }

            // Add session schedule

            if (!session.getArrayTimetable().isEmpty()) {
                DatabaseAPI.execute(context, new SessionScheduleHelper().insertSessionSchedules(session.getId(), session.getArrayTimetable()));
            }


            // Add session speaker

            if (!session.getArraySpeakers().isEmpty()) {
                // Speaker links are rewritten with saveSessionSpeakers, and the speakers are also
                // stored as attendees of the event. Presenters are not written in this method.
                saveSessionSpeakers(context, session.getId(), session.getArraySpeakers());
                DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(eventId, session.getArraySpeakers()));
            } else {
                // An empty list still runs saveSessionSpeakers, which deletes the session's
                // speaker links and inserts none.
                saveSessionSpeakers(context, session.getId(), new ArrayList<Attendee>());
            }
        }
    }

    public static void saveEventCategories(Context context, int eventId, List<EventCategory> categoryList) {

        // Remove previous event categories
        DatabaseAPI.execute(context, new EventCategoryHelper().removeEventCategories(eventId));

        // Add new event categories
        if (!categoryList.isEmpty()) {
            for (EventCategory eventCategory : categoryList) {
                // Each category is tagged with eventId, whatever id it carried before, so the
                // batch insert files it under this event.
                eventCategory.setEventId(eventId);
            }
            DatabaseAPI.execute(context, new EventCategoryHelper().insertEventCategories(categoryList));
        }
    }

    /**
     * Updates one attendee and writes their sessions through saveFilteredSessions. It never calls
     * removeSessions, so sessions not linked to this attendee stay stored.
     */
    public static void saveAttendee(Context context, int eventId, Attendee attendee) {

        // Update attendee data
        DatabaseAPI.execute(context, new AttendeeHelper().updateAttendee(eventId, attendee));

        for (Session session : attendee.getArraySession()) {
            // The event id is set before the stored copy is read and merged with copyValues. Old
            // category and schedule links are then cleared per session.
            session.setEventId(eventId);
            Session sessionSaved = getSession(context, eventId, session.getId());
            if (sessionSaved != null) {
                session.copyValues(sessionSaved);
            }
            DatabaseAPI.execute(context, new SessionCategoryHelper().removeSessionCategories(session.getId()));
            DatabaseAPI.execute(context, new SessionScheduleHelper().removeSessionSchedules(session.getId()));
        }

        for (Session session : attendee.getArraySessionAsPresenter()) {
            session.setEventId(eventId);
            Session sessionSaved = getSession(context, eventId, session.getId());
            if (sessionSaved != null) {
                session.copyValues(sessionSaved);
            }
            DatabaseAPI.execute(context, new SessionCategoryHelper().removeSessionCategories(session.getId()));
            DatabaseAPI.execute(context, new SessionScheduleHelper().removeSessionSchedules(session.getId()));
        }

        saveFilteredSessions(context, eventId, attendee.getArraySession(), attendee.getArraySessionAsPresenter());
    }

    public static void saveAttendees(Context context, int eventId, List<Attendee> attendeeList, Attendee.Role role) {

        for (Attendee attendee : attendeeList) {
            // Each stored attendee is read before the removal below deletes it, and what
            // getAttendee returns is handed to copyData on the incoming attendee.
            Attendee attendeeSaved = getAttendee(context, eventId, attendee.getId());
            attendee.copyData(attendeeSaved);
        }

        // For the speaker role, only attendees of that role are removed. For any other role,
        // including null, every attendee of the event is removed.
        if (role == Attendee.Role.speaker) {
            DatabaseAPI.execute(context, new AttendeeHelper().removeAttendees(eventId, role));
        } else {
            DatabaseAPI.execute(context, new AttendeeHelper().removeAttendees(eventId));
        }

        if (!attendeeList.isEmpty()) {
            // Inserts in batches of at most 50 per execute. For example, 120 attendees run as 50
            // and 50, and the last 20 go in from the leftover batch after the loop.
            List<Attendee> batch = new ArrayList<>();
            for (Attendee attendee : attendeeList) {
                batch.add(attendee);

                if (batch.size() >= 50) {
                    DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(eventId, batch));
                    batch.clear();
                }
            }
            if (!batch.isEmpty()) {
                DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(eventId, batch));
            }
        }
    }

    public static void saveQAQuestions(Context context, int eventId, int categoryId, List<QAQuestion> questionList) {
        // Inserts without removing earlier rows; clearing goes through removeQAQuestions, which
        // takes no event or category.
        DatabaseAPI.execute(context, new QAQuestionHelper().insertQAQuestions(eventId, categoryId, questionList));
    }

    public static void saveSessionSpeakers(Context context, int sessionId, List<Attendee> attendeeList) {

        // Always deletes the session's speaker links, and inserts new ones only when the list is
        // not empty.
        DatabaseAPI.execute(context, new SessionSpeakerHelper().removeSessionSpeakers(sessionId));

        if (!attendeeList.isEmpty()) {
            DatabaseAPI.execute(context, new SessionSpeakerHelper().insertSessionSpeakers(sessionId, attendeeList));
        }
    }

    public static void saveAnswers(Context context, int id, List<Answer> list) {
        // Removes every answer under this question id first, so the list fully replaces them.
        DatabaseAPI.execute(context, new AnswerHelper().removeAnswers(id));

        if (!list.isEmpty()) {

            int size = list.size();

            for (int i = 0; i < size; ++i) {
                Answer answer = list.get(i);
                // Tags each answer with the question id passed in, so that getAnswers(id) finds
                // them.
                answer.setIdQuestion(id);
            }

            DatabaseAPI.execute(context, new AnswerHelper().insertAnswers(list));
        }
    }

    public static void saveQuestions(Context context, int eventId, int surveyId, List<Question> list) {

        // Removes this event's questions for the survey first; an empty list leaves the survey
        // with no questions.
        DatabaseAPI.execute(context, new SurveyQuestionHelper().removeQuestions(eventId, surveyId));

        if (!list.isEmpty()) {

            int size = list.size();

            for (int i = 0; i < size; ++i) {
                Question question = list.get(i);
                // Answers are saved per question before the questions themselves, and each save
                // replaces that question's earlier answers. A null answer list leaves earlier
                // answers untouched.
                if (question.getArrayAnswer() != null) {
                    saveAnswers(context, question.getId(), question.getArrayAnswer());
                }
            }

            DatabaseAPI.execute(context, new SurveyQuestionHelper().insertQuestions(eventId, surveyId, list));
        }
    }

    public static void saveMessages(Context context, int idChat, List<Message> messages) {

        // Appends without removing anything; deleteMessagesByChatId is the way to clear a chat.
        if (!messages.isEmpty())
            DatabaseAPI.execute(context, new MessageHelper().insertMessages(idChat, messages));
    }

    public static void saveMessage(Context context, int idChat, Message message) {

        // Stamps the chat id on the message itself, then inserts it alone.
        message.setIdChat(idChat);
        DatabaseAPI.execute(context, new MessageHelper().insertMessage(message));
    }

    public static void saveChats(Context context, Chat.Type type, List<Chat> chats) {

        // Replaces only chats of the given type; chats of other types stay stored.
        DatabaseAPI.execute(context, new ChatHelper().removeChats(type));

        if (!chats.isEmpty())
            DatabaseAPI.execute(context, new ChatHelper().insertChats(chats, type));
    }

    public static void removeChat(Context context, int idChat) {

        // Removes one chat by id; its messages are removed separately by deleteMessagesByChatId.
        DatabaseAPI.execute(context, new ChatHelper().removeChat(idChat));
    }

    public static void saveWallpost(Context context, int eventId, Wallpost wallpost) {

        // The post is tagged with the given event id before insertion, and the likers below are
        // filed under that id.
        wallpost.setIdEvent(eventId);

        DatabaseAPI.execute(context, new WallpostHelper().insertWallpost(wallpost));

        // Likes are cleared even when getArrayLiked is null, so a post with a null list ends up
        // with no stored likes.
        DatabaseAPI.execute(context, new WallpostLikeHelper().removeWallpostLikes(wallpost.getId()));

        if (wallpost.getArrayLiked() != null) {
            // Likers are stored as attendees first. Then one like row per attendee is inserted,
            // each with its own execute.
            DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(wallpost.getIdEvent(), wallpost.getArrayLiked()));
            for (Attendee attendee : wallpost.getArrayLiked()) {
                DatabaseAPI.execute(context, new WallpostLikeHelper().insertWallpostLike(new WallpostLike(attendee.getId(), wallpost.getId())));
            }
        }
    }

    public static void saveWallposts(Context context, int eventId, List<Wallpost> wallposts) {

        // Clears every stored post of the event before the loop, so posts missing from the new
        // list are dropped. The body of the loop matches saveWallpost.
        DatabaseAPI.execute(context, new WallpostHelper().removeWallposts(eventId));

        if (!wallposts.isEmpty()) {

            for (Wallpost wallpost : wallposts) {

                wallpost.setIdEvent(eventId);

                DatabaseAPI.execute(context, new WallpostHelper().insertWallpost(wallpost));

                DatabaseAPI.execute(context, new WallpostLikeHelper().removeWallpostLikes(wallpost.getId()));

                if (wallpost.getArrayLiked() != null) {
                    DatabaseAPI.execute(context, new AttendeeHelper().insertAttendees(wallpost.getIdEvent(), wallpost.getArrayLiked()));
                    for (Attendee attendee : wallpost.getArrayLiked()) {
                        DatabaseAPI.execute(context, new WallpostLikeHelper().insertWallpostLike(new WallpostLike(attendee.getId(), wallpost.getId())));
                    }
                }
            }
        }
    }

    // Other

    public static void removeOldChats(Context context) {

        // Gathers historic and non-historic events into one list; each has only schedules
        // attached.
        List<Event> events = DatamanagerMedEvents.getEvents(context, true);
        events.addAll(DatamanagerMedEvents.getEvents(context, false));

        MessageHelper messageHelper = new MessageHelper();

        StringBuilder idEventsOldToRemove = new StringBuilder();

        // With no stored events at all, remove starts as true.
        boolean remove = events.isEmpty();

        // Ids of running events are joined with ", ", and remove turns true once any event is not
        // running. For example, events 3 (running), 5 (not running) and 7 (running) give "3, 7"
        // with remove true. If every event is running, nothing is executed.
        for (Event event : events) {
            if (event.isRunning()) {
                if (idEventsOldToRemove.length() > 0)
                    idEventsOldToRemove.append(", ");
                idEventsOldToRemove.append(event.getId());
            } else {
                remove = true;
            }
        }

        // The helper receives the joined ids of the running events and runs only when remove is
        // true.
        if (remove)
            DatabaseAPI.execute(context, messageHelper.removeOldChats(idEventsOldToRemove.toString()));
    }

    public static void removeQAQuestions(Context context) {

        DatabaseAPI.execute(context, new QAQuestionHelper().removeQAQuestions());
    }

    public static void setSurveyAnswered(Context context, SurveyActivity.type type, int eventId) {

        // Loads the event with its child lists. saveEvent deletes and re-inserts those children,
        // so loading them here means they are written back.
        Event event = getEvent(context, eventId);

        if (event != null) {
            // Any type other than preEvent marks the post survey.
            if (type == SurveyActivity.type.preEvent) {
                // A missing survey object is skipped, but the event is still saved.
                if (event.getPreSurvey() != null)
                    event.getPreSurvey().setHasCompleted(true);
            } else {
                if (event.getPostSurvey() != null)
                    event.getPostSurvey().setHasCompleted(true);
            }
            saveEvent(context, event);
        }
    }

    public static GlideUrl addGlideHeaders(String url) {

        String user = "";
        String password = "";

        // Adds an Authorization header only when both user and password are non-empty; otherwise
        // the URL goes to Glide without extra headers.
        if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(password)) {

            // Joins the credentials as user:password and Base64-encodes them with NO_WRAP, so no
            // line break ends up inside the header value.
            String credentials = String.format("%1$s:%2$s", user, password);

            return new GlideUrl(url, new LazyHeaders.Builder()
                    .addHeader("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP))
                    .build());
        } else {
            return new GlideUrl(url);
        }
    }

}
