/*
 * Shows a feedback form where the user picks one of five scores for a session, may type
 * improvement notes and sends both through a CridaFeedbackRate request stored under the key
 * "rate". onCreate reads the event, session and title from the intent, builds the five score views
 * and starts with no score selected. setRating stores the chosen score in mSelectedScore and
 * repaints every RateItem, and each item compares its own score against that shared field. rate
 * checks the selection and sends the request, and showLoading and hideLoading swap the send button
 * between its label and a progress indicator.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.app.CridaFeedbackRate;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityHelpUsBinding;
import com.alletia.medevents.databinding.RateItemBinding;

public class HelpUsActivity extends MEActivity {
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_SESSION_TITLE = "sessionTitle";

    private ActivityHelpUsBinding mBinding;

    private int idEvent;
    /**
     * Only the session id goes into the feedback request; idEvent is used only for the follow-up
     * screen when comeFromMenu is false.
     */
    private int idSession;
    private String mTitle;

    /**
     * Not reassigned in this class, so the menu button stays visible and a successful send shows a
     * plain message.
     */
    private boolean comeFromMenu = true;

    private RateItem[] mRateItems;
    /**
     * 0 means no score chosen; valid selections are 1 to 5.
     */
    private int mSelectedScore;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region [ ONCREATE ] //
    //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null){
            // A missing key falls back to 0 for both ids.
            idEvent = getIntent().getExtras().getInt(KEY_EVENT_ID, 0);
            idSession = getIntent().getExtras().getInt(KEY_SESSION_ID, 0);
            mTitle = getIntent().getExtras().getString(KEY_SESSION_TITLE);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_help_us);

        mBinding.toolbar.menu.setOnClickListener(v -> finish());
        mBinding.toolbar.menuItem.setVisibility(View.GONE);
        mBinding.toolbar.menu.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.back_dark));
        mBinding.toolbar.title.setText(R.string.helpus_title);

        mBinding.subtitle.setHtmlText(String.format("<b>%s</b>?", mTitle));

        mRateItems = new RateItem[5];
        // Score i goes into slot i - 1, so mRateItems[0] holds score 1 and mRateItems[4] holds
        // score 5. Each view is inflated without attaching, then added to the score container in
        // that order.
        for (int i = 1; i <= 5; i++) {
            RateItem rateItem =
                    new RateItem(
                            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.rate_item, mBinding.score, false),
                            i);
            // The click handler captures this item, so tapping it selects exactly its own score.
            rateItem.mBinding.getRoot().setOnClickListener(v -> setRating(rateItem.mScore));
            mRateItems[i - 1] = rateItem;
            mBinding.score.addView(rateItem.mBinding.getRoot());
        }

        // Repaints all five items with score 0, so none shows as selected.
        setRating(0);

        // The method reference matches the (View, boolean) overload, so the form scrolls only when
        // the field gains focus.
        mBinding.improvements.setOnFocusChangeListener(this::delayedScroll);

        // A click uses the one-argument overload, which always scrolls.
        mBinding.improvements.setOnClickListener(this::delayedScroll);

        mBinding.action.setText(R.string.help_us_send);
        mBinding.action.setOnClickListener(this::rate);

        // Brings the button into its idle state. hideLoading also cancels any "rate" request.
        hideLoading();
        mBinding.toolbar.menu.setVisibility(comeFromMenu ? View.VISIBLE : View.INVISIBLE);
    }
    // endregion


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region [ INTERFACE ] //
    //

    private void delayedScroll(View v) {
        delayedScroll(v, true);
    }

    private void delayedScroll(View v, boolean focus) {
        // Waits 600 ms before scrolling the form to its bottom, so the improvements field can move
        // into view.
        v.postDelayed(
            () -> {
                if (focus) {
                    mBinding.scroll.fullScroll(View.FOCUS_DOWN);
                }
            },
            600);
    }

    /**
     * One tappable score view. It reads the outer mSelectedScore to decide between the selected
     * and unselected look.
     */
    private class RateItem {
        private final RateItemBinding mBinding;
        private final int mScore;

        RateItem(RateItemBinding binding, int score) {
            mBinding = binding;
            mScore = score;
            // Runs before setRating is first called, while mSelectedScore still holds its default
            // 0, so every item starts unselected.
            paint();
        }

        void paint() {
            // The selected item uses the blue image and selected colour. All others use the gray
            // image and unselected colour, and the label text is the same in both states. A score
            // outside 1 to 5 changes only the text colour.
            if (mSelectedScore == mScore) {
                mBinding.text.setTextColor(ContextCompat.getColor(mContext, R.color.rate_selected));
                switch (mScore) {
                    case 1:
                        mBinding.image.setImageResource(R.drawable.blue_1);
                        mBinding.text.setText(getString(R.string.help_us_val_1));
                        break;
                    case 2:
                        mBinding.image.setImageResource(R.drawable.blue_2);
                        mBinding.text.setText(getString(R.string.help_us_val_2));
                        break;
                    case 3:
                        mBinding.image.setImageResource(R.drawable.blue_3);
                        mBinding.text.setText(getString(R.string.help_us_val_3));
                        break;
                    case 4:
                        mBinding.image.setImageResource(R.drawable.blue_4);
                        mBinding.text.setText(getString(R.string.help_us_val_4));
                        break;
                    case 5:
                        mBinding.image.setImageResource(R.drawable.blue_5);
                        mBinding.text.setText(getString(R.string.help_us_val_5));
                        break;
                }
            } else {
                mBinding.text.setTextColor(ContextCompat.getColor(mContext, R.color.rate_unselected));
                switch (mScore) {
                    case 1:
                        mBinding.image.setImageResource(R.drawable.gray_1);
                        mBinding.text.setText(getString(R.string.help_us_val_1));
                        break;
                    case 2:
                        mBinding.image.setImageResource(R.drawable.gray_2);
                        mBinding.text.setText(getString(R.string.help_us_val_2));
                        break;
                    case 3:
                        mBinding.image.setImageResource(R.drawable.gray_3);
                        mBinding.text.setText(getString(R.string.help_us_val_3));
                        break;
                    case 4:
                        mBinding.image.setImageResource(R.drawable.gray_4);
                        mBinding.text.setText(getString(R.string.help_us_val_4));
                        break;
                    case 5:
                        mBinding.image.setImageResource(R.drawable.gray_5);
                        mBinding.text.setText(getString(R.string.help_us_val_5));
                        break;
                }
            }
        }
    }

    public void hide() {
        // Any exception from amagarTeclat is logged, so rate still runs after it.
        try {
            amagarTeclat(mBinding.improvements);
        } catch (Exception e) {
            elog(e);
        }
    }

    // endregion


    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // region [ ACTIONS ] //
    //

    private void rate(View v) {
        hide();
        // When a "rate" request already exists, this tap only calls hideLoading. That resets the
        // button and cancels the pending request instead of sending a second one.
        if (existCrida("rate")){
            hideLoading(); return;
        }
        // A send without a score only shows the missing-data message and makes no request.
        if (mSelectedScore == 0) {
            showMessage(getString(R.string.help_us_missing_data));
        } else {
            showLoading();
            // Improvement notes are optional and sent trimmed; an empty field sends an empty
            // string.
            String improvements = mBinding.improvements.getText().toString().trim();

            setCrida(
                    "rate",
                    new CridaFeedbackRate(mContext, mSelectedScore, improvements, idSession, new DatamanagerMedEvents.FeedbackRateListener() {
                        @Override
                        public void onSuccess() {
                            // hideLoading also cancels the "rate" entry, so the next tap can send
                            // again.
                            hideLoading();
                            // With comeFromMenu true the user stays here and sees a message.
                            // Otherwise Manager.eventSurveyCongrats is called with the event id.
                            if (comeFromMenu){
                                showMessage(getString(R.string.help_us_success));
                            }else {
                                Manager.eventSurveyCongrats(mContext, idEvent);
                            }

                        }

                        @Override
                        public void onError(String msg) {
                            hideLoading();
                            showErrorMessage(msg);
                        }
                    }));
        }
    }

    // endregion


    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // region [ AUX ] //
    //

    private void setRating(int score) {
        mSelectedScore = score;
        // Every item repaints, so the previously selected one turns gray again. Only the item
        // equal to score shows as selected.
        for (RateItem item : mRateItems) {
            item.paint();
        }
    }

    private void showLoading() {
        mBinding.progress.setVisibility(View.VISIBLE);
        // The label is blanked so only the progress indicator shows inside the button.
        mBinding.action.setText("");
    }

    private void hideLoading() {
        mBinding.progress.setVisibility(View.GONE);
        mBinding.action.setText(R.string.help_us_send);
        // Cancelling here means that showing the idle state also ends any running "rate" request.
        cancelCrida("rate");
    }

    // endregion
}
