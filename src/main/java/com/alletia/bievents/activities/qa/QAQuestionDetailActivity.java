/*
 * Shows one Q&A question of an event session, lets the user vote on it and lets event managers
 * accept, reject or answer it. onCreate takes the event, session and question ids from the saved
 * state or the launch extras and closes the screen unless all three are non-zero. It then loads
 * the event, question and user and sets each panel's visibility from the question status and the
 * user's manager flag. Votes go through doCrida and acceptance through doCridaModerar; each hides
 * its button behind a progress bar until its listener replies. Successful results from the reject
 * and answer screens close this screen with RESULT_OK.
 */
package com.alletia.bievents.activities.qa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.qa.CridaQAQuestionVote;
import com.alletia.bievents.datamanager.crides.qa.manager.CridaManagerQAQuestionChangeStatus;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion.QuestionStatus;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.bievents.objects.views.METextView;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQaQuestiondetailBinding;
import com.alletia.sbaseobjects.views.SProgressBar;

public class QAQuestionDetailActivity extends MEActivity {

	//Apertura
	public static final int REQUEST_QUESTION_DETAIL = 601;
	/**
	 * Keys read both from the saved-state bundle and from the launch extras, so both must use the
	 * same names.
	 */
	public static final String KEY_EVENT_ID = "idEvent";
	public static final String KEY_SESSION_ID = "idSession";
	public static final String KEY_QUESTION_ID = "idQuestion";

	/**
	 * Zero means the id was not supplied; onCreate finishes the activity if any of the three is
	 * still zero.
	 */
	private int idEvent;
	private int idSession;
	private int idQuestion;

	private ActivityQaQuestiondetailBinding mBinding;

	private QAQuestion mQuestion;
	private User mUser;
	private Event mEvent;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state is used only when it holds the event id; otherwise the extras are read. A
		// null extras bundle leaves all three ids at 0, which leads to finish().
		if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
			idEvent = savedInstanceState.getInt(KEY_EVENT_ID);
			idSession = savedInstanceState.getInt(KEY_SESSION_ID);
			idQuestion = savedInstanceState.getInt(KEY_QUESTION_ID);
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				idEvent = extras.getInt(KEY_EVENT_ID);
				idSession = extras.getInt(KEY_SESSION_ID);
				idQuestion = extras.getInt(KEY_QUESTION_ID);
			}
		}

		// All three ids must be non-zero; an intent with only an event and session id, for
		// example, closes the screen without inflating the layout.
		if (idEvent != 0 && idSession != 0 && idQuestion != 0) {

			mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qa_questiondetail);

			setSupportActionBar(mBinding.toolbar.toolbarObject);

			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				setTitle("");
			}

			// The code below reads mEvent, mQuestion and mUser without null checks, so these
			// lookups must find data for the given ids.
			mEvent = DatamanagerMedEvents.getEvent(mContext, idEvent);

			mQuestion = DatamanagerMedEvents.getQAQuestion(mContext, idEvent, idSession, idQuestion);
			mUser = MEPreferences.getUser(mContext);

			setSupportActionBar(mBinding.toolbar.toolbarObject);
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}

			if (!TextUtils.isEmpty(mQuestion.getAttendeeName())) {
				mBinding.name.setTextHtml(mQuestion.getAttendeeName());
			}
			mBinding.question.setTextHtml(mQuestion.getTitle());
			// Authorless questions show a localized label in place of the receiver name.
			mBinding.nameDesti.setTextHtml(mQuestion.isAuthorless() ? getString(R.string.qalist_authorless) : mQuestion.getName());

			// The question is treated as the user's own when its user id equals the current user's
			// attendee id, which picks the qa_mine colour.
			mBinding.nameDesti.setTextColor(ContextCompat.getColor(mContext, mQuestion.getIdUser() == mUser.getIdAttendee() ? R.color.qa_mine : R.color.qa_notmine));

			// Each vote button passes its own icon, counter and spinner plus the like/dislike pair
			// of the same size, so the reply can dim the right pair. The small pair is filled for
			// answered questions and the big pair for unanswered ones (see setVotacioInfo).
			mBinding.layoutOk.setOnClickListener(v -> doCrida(true, mBinding.imageOk, mBinding.textOk, mBinding.progressOk, mBinding.layoutOk, mBinding.layoutKo));

			mBinding.layoutKo.setOnClickListener(v -> doCrida(false, mBinding.imageKo, mBinding.textKo, mBinding.progressKo, mBinding.layoutOk, mBinding.layoutKo));

			mBinding.layoutOkBig.setOnClickListener(v -> doCrida(true, mBinding.imageOkBig, mBinding.textOkBig, mBinding.progressOkBig, mBinding.layoutOkBig, mBinding.layoutKoBig));

			mBinding.layoutKoBig.setOnClickListener(v -> doCrida(false, mBinding.imageKoBig, mBinding.textKoBig, mBinding.progressKoBig, mBinding.layoutOkBig, mBinding.layoutKoBig));

			// Accepting is handled on this screen; rejecting and answering are handed to Manager
			// with the same ids, and their results arrive in onActivityResult.
			mBinding.acceptrejectAccept.setOnClickListener(v -> doCridaModerar());

			mBinding.acceptrejectReject.setOnClickListener(v -> Manager.rejectQuestion(this, idEvent, idSession, idQuestion));

			mBinding.contestar.setOnClickListener(v -> Manager.answerQuestion(this, idEvent, idSession, idQuestion));

			// Vote counters are filled only for accepted questions; pending and rejected ones
			// never call setVotacioInfo here.
			if (mQuestion.getStatus().equals(QuestionStatus.accepted)) {
				setVotacioInfo();
			}

			if (mQuestion.getStatus().equals(QuestionStatus.accepted) && !TextUtils.isEmpty(mQuestion.getHtmlAnswer())) {
				mBinding.layoutAnswer.setVisibility(View.VISIBLE);
				mBinding.answerContent.setTextHtml(mQuestion.getHtmlAnswer());
			} else {
				mBinding.layoutAnswer.setVisibility(View.GONE);
			}

			// Managers get the answer button on accepted questions and the accept/reject bar on
			// pending ones; everyone else sees neither.
			mBinding.layoutContestar.setVisibility(mEvent.getUserConfig().isManager() && mQuestion.getStatus().equals(QuestionStatus.accepted) ? View.VISIBLE : View.GONE);
			mBinding.layoutAcceptreject.setVisibility(mQuestion.getStatus().equals(QuestionStatus.pending) && mEvent.getUserConfig().isManager() ? View.VISIBLE : View.GONE);
			if (mQuestion.getStatus().equals(QuestionStatus.rejected)) {
				mBinding.layoutRejected.setVisibility(View.VISIBLE);
				// INVISIBLE rather than GONE keeps the reason label's space when the rejection has
				// no text.
				mBinding.rejectedMotive.setVisibility(!TextUtils.isEmpty(mQuestion.getHtmlAnswer()) ? View.VISIBLE : View.INVISIBLE);
				mBinding.rejectedContent.setTextHtml(!TextUtils.isEmpty(mQuestion.getHtmlAnswer()) ? mQuestion.getHtmlAnswer() : "");

			} else {
				mBinding.layoutRejected.setVisibility(View.GONE);
			}

			// For a non-manager, a pending question reuses the rejected panel as a notice with its
			// reason and content hidden. This block runs after the status check above, so it
			// overrides the GONE set there.
			if (mQuestion.getStatus().equals(QuestionStatus.pending) && !mEvent.getUserConfig().isManager()) {
				mBinding.layoutRejected.setVisibility(View.VISIBLE);
				mBinding.rejectedMotive.setVisibility(View.GONE);
				mBinding.rejectedContent.setVisibility(View.GONE);
				mBinding.rejectedTitle.setTextHtml(getString(R.string.qa_questiondetail_pending));
			}

		} else {
			finish();
		}
	}

	/**
	 * Sends a like (value true) or dislike (false) and swaps the pressed button's icon and counter
	 * for its spinner until the reply. The reply's vote sets opacity: like leaves OK at 1 and dims
	 * KO to 0.6, dislike does the reverse, and none resets both to 1.
	 */
	private void doCrida(boolean value, ImageView image, METextView text, SProgressBar progress, RelativeLayout layoutOk, RelativeLayout layoutKo) {

		anima(mBinding.getRoot());
		image.setVisibility(View.INVISIBLE);
		text.setVisibility(View.INVISIBLE);
		progress.setVisibility(View.VISIBLE);

		setCrida("cridaVoteQuestion", new CridaQAQuestionVote(mContext, idEvent, idSession, idQuestion, value, new DatamanagerMedEvents.QAQuestionVoteListener() {
			@Override public void onReceived(QAQuestion question) {
				// Marks the result OK so the caller is told a vote changed when this screen
				// closes.
				setResult(RESULT_OK);
				anima(mBinding.getRoot());
				image.setVisibility(View.VISIBLE);
				text.setVisibility(View.VISIBLE);
				progress.setVisibility(View.INVISIBLE);
				switch (question.getVote()) {
					case like:
						layoutOk.setAlpha(1f);
						layoutKo.setAlpha(0.6f);
						break;
					case dislike:
						layoutOk.setAlpha(0.6f);
						layoutKo.setAlpha(1f);
						break;
					case none:
						layoutOk.setAlpha(1f);
						layoutKo.setAlpha(1f);
						break;
					default:
						break;
				}
			}

			// On failure both buttons go back to full opacity whatever the earlier vote was, and
			// the message is shown.
			@Override public void onError(String message) {
				anima(mBinding.getRoot());
				image.setVisibility(View.VISIBLE);
				text.setVisibility(View.VISIBLE);
				progress.setVisibility(View.INVISIBLE);

				layoutOk.setAlpha(1f);
				layoutKo.setAlpha(1f);

				showErrorMessage(message);
			}
		}));

	}

	/**
	 * Moves a pending question to accepted, passing the question's current HTML answer along with
	 * the new status. On success the accept/reject bar is removed and the vote counters and answer
	 * button appear; on failure the accept button comes back.
	 */
	private void doCridaModerar() {
		anima(mBinding.layoutAcceptreject, 200);
		mBinding.progressAcceptrejectAccept.setVisibility(View.VISIBLE);
		mBinding.acceptrejectAccept.setVisibility(View.INVISIBLE);
		setCrida("cridaChangeStatus", new CridaManagerQAQuestionChangeStatus(mContext, idEvent, idSession, idQuestion, mQuestion.getHtmlAnswer(), QuestionStatus.accepted, new DatamanagerMedEvents.ManagerQAListener() {
			@Override public void onReceived(QAQuestion question) {
				anima(mBinding.layoutAcceptreject, 200);
				mBinding.layoutAcceptreject.setVisibility(View.GONE);
				// setVotacioInfo reads mQuestion as loaded in onCreate, not the question returned
				// in this reply.
				setVotacioInfo();
				mBinding.layoutContestar.setVisibility(View.VISIBLE);
			}

			@Override public void onError(String message) {
				anima(mBinding.layoutAcceptreject, 200);
				mBinding.progressAcceptrejectAccept.setVisibility(View.INVISIBLE);
				mBinding.acceptrejectAccept.setVisibility(View.VISIBLE);
				showErrorMessage(message);
			}
		}));

	}

	/**
	 * Answered questions use the small vote row and unanswered ones the big row. Counts get a sign
	 * prefix, so 3 positive and 1 negative votes show as "+3" and "-1". The user's current vote
	 * dims the opposite button to 0.6; no vote leaves both at full opacity.
	 */
	private void setVotacioInfo() {

		if (!TextUtils.isEmpty(mQuestion.getHtmlAnswer())) {
			mBinding.layoutVotes.setVisibility(View.VISIBLE);
			mBinding.textOk.setTextHtml(String.format("+%s", mQuestion.getNumVotesOK()));
			mBinding.textKo.setTextHtml(String.format("-%s", mQuestion.getNumVotesKO()));

			switch (mQuestion.getVote()) {
				case like:
					mBinding.layoutKo.setAlpha(0.6f);
					break;
				case dislike:
					mBinding.layoutOk.setAlpha(0.6f);
					break;
				default:
					break;
			}
		} else {
			mBinding.layoutVotesBig.setVisibility(View.VISIBLE);
			mBinding.textOkBig.setTextHtml(String.format("+%s", mQuestion.getNumVotesOK()));
			mBinding.textKoBig.setTextHtml(String.format("-%s", mQuestion.getNumVotesKO()));

			switch (mQuestion.getVote()) {
				case like:
					mBinding.layoutKoBig.setAlpha(0.6f);
					break;
				case dislike:
					mBinding.layoutOkBig.setAlpha(0.6f);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * A successful reject or answer closes this screen and passes RESULT_OK on; cancelled results
	 * and other request codes leave it open. The superclass is called in every case.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case QAQuestionRejectActivity.REQUEST_QUESTION_REJECT:
					setResult(RESULT_OK);
					finish();
					break;
				case QAQuestionAnswerActivity.REQUEST_QUESTION_ANSWER:
					setResult(RESULT_OK);
					finish();
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
