/*
 * Client-side controller for a live televoting quiz, used both by participants and by the manager
 * who runs it. It is a single shared instance that holds the selected televoting, the current
 * event/session as a GameInfo, and a per-session cache of televoting lists. A participant calls
 * register first; it sets the session and the televoting. Then waitForQuestion, answer,
 * waitForResult, result and ranking send requests through activity.setCrida. The polling ones
 * re-post themselves on a main-thread Handler until the server moves on. The manager calls
 * managerGetList and then selectTelevoting, and the manager* methods drive the stages. The request
 * methods read mCurrentGame and mCurrentTelevoting, so one of those two setups must come first.
 */
package com.alletia.bievents.objects;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.televoting.CridaTelevotingCanShowAnswer;
import com.alletia.bievents.datamanager.crides.televoting.CridaTelevotingCanShowQuestion;
import com.alletia.bievents.datamanager.crides.televoting.CridaTelevotingQuestionAnswer;
import com.alletia.bievents.datamanager.crides.televoting.CridaTelevotingRanking;
import com.alletia.bievents.datamanager.crides.televoting.CridaTelevotingRegister;
import com.alletia.bievents.datamanager.crides.televoting.CridaTelevotingResult;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingChangeStatus;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingList;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingShowCorrectAnswer;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingShowNextQuestion;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingShowRanking;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingShowResult;
import com.alletia.bievents.datamanager.crides.televoting.manager.CridaTelevotingWaitForParticipants;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.televoting.Question;
import com.alletia.bievents.datamanager.database.model.televoting.Ranking;
import com.alletia.bievents.datamanager.database.model.televoting.Result;
import com.alletia.bievents.datamanager.database.model.televoting.Televoting;
import com.alletia.medevents.R;
import com.alletia.sdatamanager.classes.SDMActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TelevotingManager {

    private static TelevotingManager mInstance;

    private TelevotingManager() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all screens share the session state below.
     */
    public static TelevotingManager getInstance() {
        if (mInstance == null) {
            mInstance = new TelevotingManager();
        }

        return mInstance;
    }


    /**
     * Compared against the status string the server returns. waitForQuestion treats only "stopped"
     * as the end. The other polls treat anything except "started" as closed.
     */
    private final String STATUS_STOPPED = "stopped";
    private final String STATUS_STARTED = "started";

    /**
     * The televoting every request refers to, set by register or selectTelevoting. It is never
     * cleared here.
     */
    private Televoting mCurrentTelevoting;
    /**
     * Mirrors mCurrentGame's ids when setCurrentSession runs, but requests send
     * mCurrentGame.eventId/sessionId, not these fields.
     */
    private int idEvent;
    private int idSession;
    /**
     * Read by the delayed callback in managerWaitForParticipants when it fires, not when it is
     * scheduled.
     */
    private boolean stopWaitParticipants = false;

    /**
     * Key of the mGames cache plus the current question. currentQuestion holds a question id, not
     * a position, and 0 is used for "none" or "closed".
     */
    private static class GameInfo {

        Event event;
        int eventId;
        int sessionId;
        int currentQuestion;

        GameInfo(Context context, int eventId, int sessionId) {
            this.event = DatamanagerMedEvents.getEvent(context, eventId);
            this.eventId = eventId;
            this.sessionId = sessionId;
            this.currentQuestion = 0;
        }

        /**
         * Only eventId and sessionId take part in equality, so a fresh GameInfo for the same pair
         * finds the list cached earlier, even though event was loaded again.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            GameInfo gameInfo = (GameInfo) o;
            return eventId == gameInfo.eventId &&
                    sessionId == gameInfo.sessionId;
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals; for example, eventId 3 and sessionId 5 give 31*3+5 =
            // 98.
            int result = eventId;
            result = 31 * result + sessionId;
            return result;
        }
    }

    public boolean hasRanking() {
        return mCurrentTelevoting.isHasRanking();
    }

    public int getIdEvent() {
        return idEvent;
    }

    /**
     * Changes only the mirrored field; mCurrentGame and the ids sent by requests stay as they
     * were.
     */
    public void setIdEvent(int idEvent) {
        this.idEvent = idEvent;
    }

    public int getIdSession() {
        return idSession;
    }

    public void setIdSession(int idSession) {
        this.idSession = idSession;
    }


    /**
     * One list per event/session pair. Entries are added by addSession and never removed, so a
     * session's last list survives leaving and re-entering it.
     */
    private HashMap<GameInfo, List<Televoting>> mGames = new HashMap<>();
    private GameInfo mCurrentGame;
    /**
     * Bound to the main looper, so every delayed poll runs on the UI thread whatever thread
     * delivered the callback.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Keeps an existing list rather than replacing it. This preserves the cache and guarantees
     * that mGames.get(mCurrentGame) is non-null in register and managerGetList.
     */
    private void addSession(GameInfo gameInfo) {
        if (!mGames.containsKey(gameInfo)) {
            mGames.put(gameInfo, new ArrayList<>());
        }
    }

    /**
     * Always builds a new GameInfo, so currentQuestion restarts at 0 even when the same session is
     * chosen again.
     */
    private void setCurrentSession(Context context, int eventId, int sessionId) {
        mCurrentGame = new GameInfo(context, eventId, sessionId);
        idEvent = eventId;
        idSession = sessionId;

        addSession(mCurrentGame);
    }

    /**
     * Looks up the question by the stored id; it depends on the server-given ids stored by the
     * polls and by selectTelevoting.
     */
    public Question getQuestion() {
        return mCurrentTelevoting.getQuestion(mCurrentGame.currentQuestion);
    }

    /**
     * Linear search by id that returns null for no match or an empty list. With ids [7, 9, 12] and
     * questionId 9, index 0 misses and is reset to null, and index 1 matches and stops the loop.
     * The reset stops the last non-matching element from being returned.
     */
    public Question getQuestion(int questionId) {

        List<Question> questions = mCurrentTelevoting.getArrayQuestion();
        int questionsSize = questions.size();
        boolean found = false;
        Question question = null;

        for (int i = 0; !found && i < questionsSize; i++) {
            question = questions.get(i);
            found = question.getId() == questionId;

            if (!found) {
                question = null;
            }
        }

        return question;
    }

    /**
     * Points currentQuestion at the first question's id. If the list is null or empty, or no
     * session has been set, the exception is only logged. mCurrentTelevoting has already changed,
     * while currentQuestion keeps its old value.
     */
    public void selectTelevoting(Televoting televoting) {
        mCurrentTelevoting = televoting;

        try {
            mCurrentGame.currentQuestion = televoting.getArrayQuestion().get(0).getId();
        } catch (Exception e) {
            Log.e("TelevotingManager", "Error: " + e.getLocalizedMessage(), e);
        }
    }

    public boolean isAuto() {
        return mCurrentTelevoting.isAuto();
    }

    public Televoting.TelevotingType getType() {
        return mCurrentTelevoting.getType();
    }

    public Televoting.TelevotingStatus getStatus() {
        return mCurrentTelevoting.getStatus();
    }

    /**
     * Converts the stored id into a list position; with ids [7, 9, 12] and current 12 it returns
     * 2. It returns 0 for the first question and also when nothing matches or no televoting is
     * set.
     */
    public int getCurrentQuestionIndex() {
        int index = 0;

        if ((mCurrentTelevoting != null) && (mCurrentTelevoting.getArrayQuestion() != null)) {

            List<Question> questions = mCurrentTelevoting.getArrayQuestion();
            int questionsSize = questions.size();
            boolean found = false;

            for (int i = 0; !found && i < questionsSize; i++) {
                if (questions.get(i).getId() == mCurrentGame.currentQuestion) {
                    index = i;
                    found = true;
                }
            }
        }

        return index;
    }

    /**
     * Relies on num counting from 1. With 3 questions, the question numbered 3 is last. An
     * unresolvable current question also counts as last.
     */
    public boolean isLastQuestion() {
        Question question = getQuestion();
        return question == null || question.getNum() == this.getNumQuestions();
    }

    /**
     * Requires a selected televoting with a non-null question list.
     */
    public int getNumQuestions() {
        return mCurrentTelevoting.getArrayQuestion().size();
    }

    public Televoting getCurrentTelevoting() {
        return mCurrentTelevoting;
    }

    /**
     * Sets the session before the request so the callback finds the list added by addSession. The
     * server reports "no active televoting" with an id of 0; that is passed as an error and the
     * cache is left untouched. Otherwise questions are sorted, and this session's cache is
     * replaced by just this televoting. currentQuestion stays 0 until a poll sets it.
     */
    public void register(final SDMActivity activity, final int eventId, final int sessionId, final String nickName, final DatamanagerMedEvents.SimpleListener listener){
        setCurrentSession(activity, eventId, sessionId);
        activity.setCrida("register", new CridaTelevotingRegister(activity, mCurrentGame.eventId, mCurrentGame.sessionId, nickName, new DatamanagerMedEvents.TelevotingRegisterListener() {
            @Override
            public void onReceived(Televoting televoting) {
                if (televoting.getId() == 0) {
                    listener.onError(activity.getString(R.string.televoting_register_no_televoting_active));
                    return;
                }

                televoting.sortQuestions();

                mGames.get(mCurrentGame).clear();
                mGames.get(mCurrentGame).add(televoting);
                mCurrentTelevoting = televoting;
                listener.onSuccess();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Polls every 2 seconds. On "stopped" it sets currentQuestion to 0 but still calls onSuccess,
     * the same callback as a new question, so the caller must check the state. When canShow is
     * false, it jumps to the server's question only if that question is not the one numbered right
     * after the current one. For example, if the current question has num 2 and num 3 has id 12, a
     * server id of 15 jumps to it but 12 keeps polling. A null current question keeps polling.
     * onError ends the loop because nothing is re-posted there.
     */
    public void waitForQuestion(final SDMActivity activity, final DatamanagerMedEvents.SimpleListener listener){
        activity.setCrida("waitQuestion", new CridaTelevotingCanShowQuestion(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), new DatamanagerMedEvents.TelevotingCanShowQuestionListener() {
            @Override
            public void onReceived(int idQuestion, boolean canShow, String televotingStatus) {
                if(televotingStatus.equals(STATUS_STOPPED)){
                    mCurrentGame.currentQuestion = 0;
                    listener.onSuccess();
                    return;
                }

                if(canShow){
                    mCurrentGame.currentQuestion = idQuestion;
                    listener.onSuccess();
                } else {
                    Question currentQuestion = mCurrentTelevoting.getQuestion(mCurrentGame.currentQuestion);
                    Question nextQuestion;
                    if(currentQuestion != null && ((nextQuestion = mCurrentTelevoting.getQuestionByNum(currentQuestion.getNum()+1)) != null && nextQuestion.getId() != idQuestion)){
                        mCurrentGame.currentQuestion = idQuestion;
                        listener.onSuccess();
                    } else {
                        // Poll again while the activity is alive
                        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            mHandler.postDelayed(() -> {
                                waitForQuestion(activity, listener);
                            }, 2000);
                        }
                    }


                }
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));

    }

    /**
     * Resolves the current question locally first. If none resolves, for example while
     * currentQuestion is 0, it reports a generic error and sends nothing. The listener goes
     * straight to the request.
     */
    public void answer(SDMActivity activity, int answerId, DatamanagerMedEvents.TelevotingQuestionAnswerListener listener) {
        Question question = getQuestion();

        if (question == null) {
            listener.onError(activity.getString(R.string.generic_datamanager_error));
            return;
        }

        activity.setCrida("answer",
                new CridaTelevotingQuestionAnswer(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), question.getId(), answerId, listener));
    }

    /**
     * Polls every 5 seconds while the activity is not destroyed. Unlike waitForQuestion, it
     * compares the server's id with the stored id itself. Any change moves to that question via
     * onNextQuestion, but only while the stored id still resolves to a question.
     */
    public void waitForResult(final SDMActivity activity, final DatamanagerMedEvents.ShowCorrectListener listener){
        activity.setCrida("waitResult", new CridaTelevotingCanShowAnswer(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), new DatamanagerMedEvents.TelevotingCanShowAnswerListener() {
            @Override
            public void onReceived(int idQuestion, boolean canShow, String televotingStatus) {
                if(!televotingStatus.equals(STATUS_STARTED)){
                    mCurrentGame.currentQuestion = 0;
                    listener.onTelevotingClosed();
                    return;
                }

                if(canShow){
                    listener.onSuccess();
                } else {
                    Question currentQuestion = mCurrentTelevoting.getQuestion(mCurrentGame.currentQuestion);
                    if(currentQuestion != null && mCurrentGame.currentQuestion != idQuestion){
                        mCurrentGame.currentQuestion = idQuestion;
                        listener.onNextQuestion();
                    } else {
                        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            mHandler.postDelayed(() -> {
                                waitForResult(activity, listener);
                            }, 5000);
                        }
                    }
                }
            }
            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Same decision order as waitForResult: closed status first, then canShow with the results,
     * then a changed question id through openQuestion, else a 5-second re-poll. The else-if chain
     * replaces early returns.
     */
    public void result(final SDMActivity activity, final ResultListener listener){
        activity.setCrida("result", new CridaTelevotingResult(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId() ,new DatamanagerMedEvents.TelevotingResultListener() {
            @Override
            public void onReceived(boolean canShow, int idQuestion, String televotingStatus, List<Result> results) {
                if (!televotingStatus.equals(STATUS_STARTED)) {
                    mCurrentGame.currentQuestion = 0;
                    listener.onTelevotingClosed();
                } else if (canShow) {
                    listener.onReceived(results);
                } else {
                    Question currentQuestion = mCurrentTelevoting.getQuestion(mCurrentGame.currentQuestion);
                    if (currentQuestion != null && idQuestion != mCurrentGame.currentQuestion) {
                        mCurrentGame.currentQuestion = idQuestion;
                        listener.openQuestion();
                    } else {
                        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            mHandler.postDelayed(() -> {
                                result(activity, listener);
                            }, 5000);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Same pattern as result, with the ranking list. It polls every 5 seconds until the ranking
     * can be shown, the question changes or the televoting closes.
     */
    public void ranking(final SDMActivity activity, final RankingListener listener){
        activity.setCrida("ranking", new CridaTelevotingRanking(activity, mCurrentGame.eventId, mCurrentGame.sessionId,  mCurrentTelevoting.getId() ,new DatamanagerMedEvents.TelevotingRankingListener() {
            @Override
            public void onReceived(boolean canShow, int idQuestion, String televotingStatus, List<Ranking> ranking) {
                if(!televotingStatus.equals(STATUS_STARTED)){
                    mCurrentGame.currentQuestion = 0;
                    listener.onTelevotingClosed();
                    return;
                }

                if(canShow){
                    listener.onReceived(ranking);
                } else {
                    Question currentQuestion = mCurrentTelevoting.getQuestion(mCurrentGame.currentQuestion);
                    if(currentQuestion != null && idQuestion != mCurrentGame.currentQuestion){
                        mCurrentGame.currentQuestion = idQuestion;
                        listener.openQuestion();
                    } else {
                        if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                            mHandler.postDelayed(() -> {
                                ranking(activity, listener);
                            }, 5000);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Sets the session and then sends the cached list, when non-empty, through onCache before the
     * request. A caller may therefore get onCache and later onReceived. A fresh list replaces the
     * cache for mCurrentGame as it is when the response arrives. An onCache from the request
     * itself is forwarded without touching mGames.
     */
    public void managerGetList(final SDMActivity activity, int eventId, int sessionId, final DatamanagerMedEvents.ManagerTelevotingListListener listener){
        setCurrentSession(activity, eventId, sessionId);

        if(mGames.get(mCurrentGame).size() > 0){
            listener.onCache(mGames.get(mCurrentGame));
        }

        activity.setCrida("list", new CridaTelevotingList(activity, eventId, sessionId, new DatamanagerMedEvents.ManagerTelevotingListListener() {
            @Override
            public void onReceived(List<Televoting> list) {
                mGames.get(mCurrentGame).clear();
                mGames.get(mCurrentGame).addAll(list);
                listener.onReceived(list);
            }

            @Override
            public void onCache(List<Televoting> list) {
                listener.onCache(list);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Stops the participant poll first so it does not schedule new requests after the status
     * change. The local status is updated only after the server confirms.
     */
    public void managerChangeStatus(final SDMActivity activity, final Televoting.TelevotingStatus status, final DatamanagerMedEvents.SimpleListener listener){
        stopWaitForParticipants();

        activity.setCrida("changeStatus", new CridaTelevotingChangeStatus(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), status, new DatamanagerMedEvents.ManagerTelevotingChangeStatusListener() {
            @Override
            public void onReceived(int televotingId, Televoting.TelevotingStatus status) {
                mCurrentTelevoting.setStatus(status);
                listener.onSuccess();
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Does not cancel a request already sent; that response still reaches the listener once, but
     * its delayed re-post sees the flag and issues no new request.
     */
    public void stopWaitForParticipants() {
        stopWaitParticipants = true;
    }

    /**
     * Clears the flag so an earlier stop does not block a new loop. Only the flag or an error ends
     * it, since this loop does not check the activity's lifecycle.
     */
    public void managerWaitForParticipants(final SDMActivity activity, final DatamanagerMedEvents.ManagerTelevotingWaitForParticipantsListener listener){
        stopWaitParticipants = false;

        activity.setCrida("waitParticipants", new CridaTelevotingWaitForParticipants(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), new DatamanagerMedEvents.ManagerTelevotingWaitForParticipantsListener() {
            @Override
            public void onReceived(int numConnected, int numReady, int numPlaying) {
                listener.onReceived(numConnected, numReady, numPlaying);

                // Keep polling until stopWaitForParticipants() is called
                mHandler.postDelayed(() -> {
                    // Checked after the 5-second delay, so a stop during the wait prevents the
                    // next request.
                    if (!stopWaitParticipants) {
                        managerWaitForParticipants(activity, listener);
                    }
                }, 5000);
            }

            @Override
            public void onError(String error) {
                listener.onError(error);
            }
        }));
    }

    /**
     * Pass-through request for the current televoting; no local state changes, unlike
     * managerShowNextQuestion.
     */
    public void managerShowCorrectAnswer(final SDMActivity activity, final DatamanagerMedEvents.ManagerTelevotingShowCorrectAnswerListener listener){
        activity.setCrida("showCorrectAnswer",
                new CridaTelevotingShowCorrectAnswer(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), listener));
    }

    /**
     * Pass-through like managerShowCorrectAnswer; participants see the change through their
     * ranking polls.
     */
    public void managerShowRanking(final SDMActivity activity, final DatamanagerMedEvents.ManagerTelevotingShowRankingListener listener){
        activity.setCrida("showRanking",
                new CridaTelevotingShowRanking(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), listener));
    }

    /**
     * Pass-through as well; participants pick it up through result polling.
     */
    public void managerShowResult(final SDMActivity activity, final DatamanagerMedEvents.ManagerTelevotingShowResultListener listener){
        activity.setCrida("showResult",
                new CridaTelevotingShowResult(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), listener));
    }

    /**
     * Stores the server's new question id so that getQuestion, isLastQuestion and
     * getCurrentQuestionIndex follow the manager's screen.
     */
    public void managerShowNextQuestion(final SDMActivity activity, final DatamanagerMedEvents.SimpleListener listener){
        activity.setCrida("showNext",
                new CridaTelevotingShowNextQuestion(activity, mCurrentGame.eventId, mCurrentGame.sessionId, mCurrentTelevoting.getId(), new DatamanagerMedEvents.ManagerTelevotingShowNextQuestionListener() {
                    @Override
                    public void onReceived(int idQuestion) {
                        mCurrentGame.currentQuestion = idQuestion;
                        listener.onSuccess();
                    }

                    @Override
                    public void onError(String error) {
                        listener.onError(error);
                    }
                }));
    }

    /**
     * Callbacks of result(): openQuestion means the server moved to another question before
     * results could be shown, and onTelevotingClosed means the status is no longer "started".
     */
    public interface ResultListener{
        void onReceived(List<Result> results);
        void onTelevotingClosed();
        void onError(String error);
        void openQuestion();
    }

    /**
     * Callbacks of ranking(), with the same meaning as in ResultListener, but carrying the ranking
     * list.
     */
    public interface RankingListener{
        void onReceived(List<Ranking> rankings);
        void onTelevotingClosed();
        void onError(String error);
        void openQuestion();
    }
}
