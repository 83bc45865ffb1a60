/*
 * Lets the user rate the app from 1 to 5 with tappable score items, add optional improvement
 * notes, and send both with CridaFeedbackRate. onCreateView builds the five items, restores the
 * stored score from MEPreferences and wires the send button. Each RateItem draws itself from the
 * shared mSelectedScore field, so setRating changes that field and then repaints every item. After
 * a successful send, the score and text are saved. The fragment then either shows a message, when
 * opened from the side menu, or opens the event survey congratulations screen for idEvent.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.app.CridaFeedbackRate;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentHelpUsBinding;
import com.alletia.medevents.databinding.RateItemBinding;

/**
 * Fragment que mostra la pàgina d'avaluació de l'experiència de l'usuari amb l'aplicació
 */
public class HelpUsFragment extends MEFragment {

    public final static String FRAGMENT_TAG = "com.alletia.medevents.HELP_US_FRAGMENT_TAG";

    private final static String ARG_COME_FROM_MENU = "comeFromMenu";
    private final static String ARG_ID_EVENT = "idEvent";

    private OnFragmentInteractionListener mListener;
    private FragmentHelpUsBinding mBinding;

    private RateItem[] mRateItems;
    /**
     * 0 means no score chosen, and rate refuses to send in that case; only values 1 to 5 highlight
     * an item.
     */
    private int mSelectedScore;

    /**
     * Defaults to true, so a fragment created without arguments behaves as if opened from the
     * menu.
     */
    private boolean comeFromMenu = true;

    private int idEvent;

    public HelpUsFragment() {
        // Required empty public constructor
    }

    /**
     * @param comeFromMenu if this screen has been shown from side menu.
     */
    public static HelpUsFragment newInstance(boolean comeFromMenu, int idEvent) {
        // The values are stored both in the arguments and in the fields. onCreateView reads them
        // back from the arguments, which are restored when the fragment is recreated, using the
        // fields only as defaults.
        HelpUsFragment fragment = new HelpUsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_COME_FROM_MENU, comeFromMenu);
        args.putInt(ARG_ID_EVENT, idEvent);
        fragment.setArguments(args);
        fragment.comeFromMenu = comeFromMenu;
        fragment.idEvent = idEvent;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            comeFromMenu = args.getBoolean(ARG_COME_FROM_MENU, comeFromMenu);
            idEvent = args.getInt(ARG_ID_EVENT, idEvent);
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_us, container, false);

        // The menu button toggles the drawer; it is made INVISIBLE further down when the screen
        // was not opened from the menu.
        mBinding.toolbar.menu.setOnClickListener(v -> mListener.toggleDrawer());
        mBinding.toolbar.menuItem.setVisibility(View.GONE);
        mBinding.toolbar.title.setText(R.string.help_us_title);

        // Holds exactly five items, with score i stored at index i - 1.
        mRateItems = new RateItem[5];

        for (int i = 1; i <= 5; i++) {
            // Inflated without attaching, then added to the score container explicitly with
            // addView.
            RateItemBinding rib = DataBindingUtil.inflate(inflater, R.layout.rate_item, mBinding.score, false);
            final RateItem rateItem = new RateItem(rib, i);
            // Each lambda captures its own RateItem, so tapping item 3 sets the score to 3.
            rateItem.mBinding.getRoot().setOnClickListener(v -> {
                setRating(rateItem.mScore);
            });
            mRateItems[i - 1] = rateItem;
            mBinding.score.addView(rateItem.mBinding.getRoot());
        }

        // Restaurem la puntuació
        int score = MEPreferences.getFeedbackRate(mContext);
        // Must run after the loop, because setRating repaints every entry of mRateItems. A stored
        // score of 0 leaves all five items unselected.
        setRating(score);

        mBinding.action.setText(R.string.help_us_send);
        mBinding.action.setOnClickListener(this::rate);

        // Puts the button into its idle state and cancels any pending "rate" request.
        hideLoading();

        // INVISIBLE rather than GONE keeps the toolbar layout unchanged when the menu button is
        // hidden.
        mBinding.toolbar.menu.setVisibility(!comeFromMenu ? View.INVISIBLE : View.VISIBLE);

        return mBinding.getRoot();
    }

    /**
     * Shorthand that always scrolls.
     */
    private void delayedScroll(View v) {
        delayedScroll(v, true);
    }

    private void delayedScroll(View v, final boolean force) {
        // After 600 ms, scrolls the form to the bottom when force is true; with false the posted
        // task does nothing.
        v.postDelayed(() -> {
            if (force) {
                mBinding.scroll.fullScroll(View.FOCUS_DOWN);
            }
        }, 600);
    }

    /**
     * Stores the score before repainting, because each RateItem reads mSelectedScore in paint.
     */
    private void setRating(int score) {
        mSelectedScore = score;
        for (RateItem item : mRateItems) {
            item.paint();
        }
    }

    /**
     * Amaga el teclat (si està visible)
     */
    public void hide() {
        // Any exception from hiding the keyboard is logged rather than thrown.
        try {
            amagarTeclat();
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * A tap while a "rate" request is pending cancels it through hideLoading instead of sending
     * again. With no score, it shows a missing-data message. Otherwise it sends the score and the
     * trimmed improvements text.
     */
    private void rate(View v) {
        hide();
        if (hasCrida("rate"))
            hideLoading();
        else if (mSelectedScore == 0)
            mListener.showMessage(getString(R.string.help_us_missing_data));
        else {
            showLoading();
            String improvements = mBinding.improvements.getText().toString().trim();
            setCrida("rate", new CridaFeedbackRate(
                    mContext,
                    mSelectedScore,
                    improvements,
                    -1,
                    new DatamanagerMedEvents.FeedbackRateListener() {
                        @Override
                        public void onSuccess() {
                            hideLoading();
                            // The score and text are stored only after the server accepts them,
                            // and onCreateView restores the score from the stored value.
                            MEPreferences.saveFeedback(mContext, mSelectedScore, improvements);
                            if (comeFromMenu) {
                                mListener.showMessage(getString(R.string.help_us_success));
                            } else {
                                Manager.eventSurveyCongrats(mContext, idEvent);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            hideLoading();
                            mListener.onError(error);
                        }
                    }));
        }
    }

    /**
     * The button text is blanked while the progress indicator is shown.
     */
    private void showLoading() {
        mBinding.progress.setVisibility(View.VISIBLE);
        mBinding.action.setText("");
    }

    /**
     * Besides restoring the button, this cancels the "rate" request, so the cancel tap in rate and
     * the setup in onCreateView both go through here.
     */
    private void hideLoading() {
        mBinding.progress.setVisibility(View.GONE);
        mBinding.action.setText(R.string.help_us_send);
        cancelCrida("rate");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Hides the keyboard before super.onDetach runs and before the listener is dropped.
        hide();
        super.onDetach();
        mListener = null;
    }

    /**
     * Interficie per comunicar el fragment amb la seva activitat contenidora
     */
    public interface OnFragmentInteractionListener {
        /**
         * Mostra un missatge emergent
         *
         * @param message Missatge a mostrar
         */
        void showMessage(String message);

        /**
         * Mostra un missatge d'error emergent
         *
         * @param error Missatge a mostrar
         */
        void onError(String error);

        /**
         * Alterna l'estat del drawer
         */
        void toggleDrawer();
    }

    /**
     * Pairs one rate_item view with its fixed score from 1 to 5. It is an inner class because
     * paint reads the outer fragment's mSelectedScore and resources.
     */
    private class RateItem {
        private final int mScore;
        private final RateItemBinding mBinding;

        RateItem(RateItemBinding mBinding, int score) {
            this.mBinding = mBinding;
            this.mScore = score;

            paint();
        }

        void paint() {
            // The selected item gets the blue image and selected colour, every other item gets the
            // grey image and unselected colour, and the label text is the same in both branches. A
            // score outside 1 to 5 sets only the colour.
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
}
