/*
 * Shows one event's home screen: title, picture, the sessions running now and later today, a QR
 * code for the logged-in user, and buttons that open the agenda, speakers, attendees, wall,
 * documents, surveys and help. onCreate reads the event id and flags, either from the arguments or
 * from saved state. onCreateView wires the buttons, paints any locally stored copy of the event,
 * and starts a detail request whose callbacks repaint, show the no-event panel or show the error
 * panel. Each onResume after the first asks again for the current and next sessions and repaints.
 * mEvent is shared by every callback and click lambda, and paintEvent(Event) overwrites it each
 * time it runs.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.event.CridaEventDetail;
import com.alletia.bievents.datamanager.crides.session.CridaCurrentNext;
import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentEventBinding;
import com.alletia.medevents.databinding.SessionCardBinding;

import net.glxn.qrgen.android.QRCode;

/**
 * Clase per mostrar l'informació de l'event
 */
public class EventFragment extends MEFragment {

    /**
     * Bundle keys used both by newInstance and by onSaveInstanceState, so onCreate can read either
     * bundle the same way.
     */
    private static final String ARG_EVENT = "event";
    private static final String ARG_USE_BACK = "useBack";
    private static final String ARG_FROM_HISTORIC = "fromHistoric";

    /**
     * Scroll offset, in pixels as returned by getScrollY, at which the toolbar becomes fully
     * opaque.
     */
    private static final int MAX_SCROLL = 800;

    private EventFragmentListener mListener;
    private FragmentEventBinding mBinding;

    /**
     * Id of the event to show; mEvent stays null until a local copy or a server response is
     * available.
     */
    private int mEventId;
    private Event mEvent;

    private boolean mUseBack;
    /**
     * Lets the first onResume skip the session refresh, because onCreateView has just started
     * loading the data.
     */
    private boolean mFirstRun = true;

    private boolean fromHistoric = false;

    /**
     * Genera un nou Fragment amb els mateixos atributs que els passats per argument
     *
     * @param eventId Identificador de l'esdeveniment
     * @param useBack Cert: L'usuari està fent clic sobre el botó de "Back"; fals: el botó de menú s'està fent servir per obrir el Drawer
     * @return Fragment generat.
     */
    public static EventFragment newInstance(int eventId, boolean useBack, boolean fromHistoric) {
        // fromHistoric is not used for drawing; it is only stored, saved, and exposed through
        // isFromHistoric.
        EventFragment fragment = new EventFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_EVENT, eventId);
        args.putBoolean(ARG_USE_BACK, useBack);
        args.putBoolean(ARG_FROM_HISTORIC, fromHistoric);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onCreate reads these values only when the fragment has no arguments, because arguments
        // take priority there.
        outState.putInt(ARG_EVENT, mEventId);
        outState.putBoolean(ARG_USE_BACK, mUseBack);
        outState.putBoolean(ARG_FROM_HISTORIC, fromHistoric);
        super.onSaveInstanceState(outState);
    }

    /**
     * @return boolean
     * Cert: L'usuari està fent clic sobre el botó de "Back"; fals: el botó de menú s'està fent servir per obrir el Drawer
     */
    public boolean useBack() {
        return mUseBack;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a later resume, such as returning from another screen, the current and next sessions
        // are fetched again so the session cards stay up to date.
        if (mFirstRun) {
            mFirstRun = false;
        } else {
            setCrida("currentNext", new CridaCurrentNext(mContext, mEventId, new DatamanagerMedEvents.SessionCurrentNextListener() {

                @Override
                public void onReceived(Session[] current, Session[] next) {
                    // mEvent can still be null if nothing has loaded yet; paintEvent() then shows
                    // the generic error panel.
                    if (mEvent != null) {
                        mEvent.setArrayCurrentSession(current);
                        mEvent.setArrayNextSession(next);
                    }
                    paintEvent();
                }

                @Override
                public void onError(String error) {
                    Log.e(getTag(), "Error: " + error);
                    if (mEvent != null) {
                        mEvent.setArrayNextSession(null);
                        mEvent.setArrayCurrentSession(null);
                    }
                    paintEvent();
                }
            }));
        }

        // Recomputes the toolbar alpha after a 60 ms delay, so a restored scroll offset is
        // reflected before the user scrolls again.
        mBinding.getRoot().postDelayed(() -> calcScrollAlpha(), 60);
    }

    /**
     * Required empty public constructor
     */
    public EventFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // newInstance always sets arguments, so for fragments built that way the saved-state
        // branch is not reached.
        if (getArguments() != null) {
            mEventId = getArguments().getInt(ARG_EVENT);
            mUseBack = getArguments().getBoolean(ARG_USE_BACK);
            fromHistoric = getArguments().getBoolean(ARG_FROM_HISTORIC);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(ARG_EVENT)) {
            mEventId = savedInstanceState.getInt(ARG_EVENT);
            mUseBack = savedInstanceState.getBoolean(ARG_USE_BACK);
            fromHistoric = savedInstanceState.getBoolean(ARG_FROM_HISTORIC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event, container, false);
        // mListener is assigned in onAttach, which runs before onCreateView, so these lambdas can
        // call it while the fragment is attached.
        if (mUseBack) {
            mBinding.menu.setImageResource(R.drawable.back_light);
            mBinding.menu.setOnClickListener(v -> mListener.back());
        } else {
            mBinding.menu.setImageResource(R.drawable.menu_light);
            mBinding.menu.setOnClickListener(v -> mListener.toggleDrawer());
        }

        // The event name is shown only when this event is the current event in the stored Config;
        // a missing Config or missing current event hides it.
        Config config = MEPreferences.getConfig(mContext);
        if (config == null || config.getCurrentEvent() == null || config.getCurrentEvent().getId() != mEventId) {
            mBinding.name.setVisibility(View.GONE);
        } else {
            mBinding.name.setVisibility(View.VISIBLE);
        }

        mBinding.infoGeneral.setOnClickListener(this::info);

        // loadData ignores its View argument, so it serves both as the retry click handler and as
        // a direct call with null.
        mBinding.retryError.setOnClickListener(this::loadData);

        mBinding.agenda.setOnClickListener((v) -> Manager.eventSessions(mContext, mEventId));

        mBinding.others.setOnClickListener(v -> Manager.openPrivacy(mContext));

        mBinding.speakers.setOnClickListener(v -> Manager.eventSpeakerList(mContext, mEventId));

        mBinding.asistentes.setOnClickListener(v -> Manager.eventAttendees(mContext, mEventId));

        // Reads mEvent at click time; paintEvent shows this button only when the event has a
        // post-event URL.
        mBinding.postEvent.setOnClickListener(v -> Manager.postEvent(mContext, mEvent.getTitle(), mEvent.getUrlPostEvent()));

        // Updates the toolbar alpha on every scroll change, so the header fades in as the content
        // scrolls up.
        mBinding.scroll.getViewTreeObserver().addOnScrollChangedListener(() -> calcScrollAlpha());

        // mEvent is null on the first creation. When only the view is rebuilt, mEvent survives, so
        // it is repainted and just the sessions are refreshed.
        if (mEvent == null) {
            // The local copy is painted immediately. showLoading then turns the spinner on, and
            // loadData hides it again if that copy already has data.
            mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
            if (mEvent != null) {
                paintEvent(mEvent);
            }

            showLoading();
            loadData(null);
        } else {
            paintEvent(mEvent);
            sessionsCheck();
        }

        generateQR();

        return mBinding.getRoot();
    }

    /**
     * Builds a 512x512 QR bitmap from the user's QR string, dark grey on a transparent background.
     * The bitmap is built off the main thread and set on the ImageView through post; without a
     * user the QR block is hidden.
     */
    private void generateQR() {
        User user = MEPreferences.getUser(mContext);
        if(user != null) {
            new Thread(() -> {
                final Bitmap bitmap = QRCode.from(user.getQrCode())
                        .withColor(Color.parseColor("#333333"), Color.TRANSPARENT)
                        .withSize(512, 512)
                        .bitmap();


                // The View must be changed on the UI thread, so the bitmap is handed over through
                // the root view's message queue.
                mBinding.getRoot().post(() -> {
                    mBinding.qr.setImageBitmap(bitmap);
                });

            }).start();
        } else {
            mBinding.qrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Calcula la transparència de la capçalera de l'event segons el desplaçament de la pantalla
     */
    private void calcScrollAlpha() {
        // Clamps the offset so alpha never goes above 1. For example, 400 px gives 400/800 = 0.5,
        // 1200 px is clamped to 800 and gives 1.0, and 0 px leaves the toolbar transparent.
        int scrollY = mBinding.scroll.getScrollY();
        if (scrollY > MAX_SCROLL) {
            scrollY = MAX_SCROLL;
        }

        float alpha = ((float) scrollY * 1.0f) / ((float) MAX_SCROLL);
        mBinding.toolbar.setAlpha(alpha);
    }

    /**
     * Used when the view is rebuilt with mEvent already set: it fetches the current and next
     * sessions and repaints with an animation. On error it only logs, so the cards already painted
     * stay as they are.
     */
    private void sessionsCheck() {
        setCrida("sessions", new CridaCurrentNext(mContext, mEventId, new DatamanagerMedEvents.SessionCurrentNextListener() {
            @Override
            public void onReceived(Session[] current, Session[] next) {
                mEvent.setArrayCurrentSession(current);
                mEvent.setArrayNextSession(next);
                anima(mBinding.getRoot(), 250);
                paintEvent(mEvent);
            }

            @Override
            public void onError(String error) {
                Log.e(getTag(), "Error: " + error);
            }
        }));
    }

    /**
     * Mostra l'activitat d'informació de l'esdeveniment
     *
     * @param view Vista sobre la qual l'usuari ha fet clic
     */
    private void info(View view) {
        // Opens the event information screen for mEventId; the clicked view is not used.
        Manager.info(mContext, mEventId);
    }

    /**
     * Carrega les dades de l'esdeveniment
     *
     * @param view Vista sobre la qual l'usuari ha fet clic
     */
    private void loadData(View view) {
        // If usable data is already known, the content stays visible while the request runs;
        // otherwise the spinner, or the error panel's spinner, is shown.
        if (mEvent != null && mEvent.hasData())
            showData();
        else
            showLoading();

        // The detail request can report a cached copy first (onCache) and then the server result
        // (onReceived), or an error. A null result means the event does not exist and shows the
        // no-event panel. An error keeps the content on screen when mEvent has data and reports
        // the message through the host; otherwise it shows the error panel with retry.
        setCrida("event", new CridaEventDetail(
                mContext,
                mEventId,
                new DatamanagerMedEvents.EventDetailListener() {
                    @Override
                    public void onReceived(Event e) {
                        if (e == null) {
                            showNoEvent();
                        } else {
                            mEvent = e;
                            paintEvent();
                        }
                    }

                    @Override
                    public void onCache(Event e) {
                        // A cached copy is painted only when it has data, so an empty cache does
                        // not hide the loading state.
                        if (e.hasData()) {
                            paintEvent(e);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (mEvent != null && mEvent.hasData()) {
                            paintEvent(mEvent);
                            mListener.onError(error);
                        } else
                            showError(error);
                    }
                }));
    }

    /**
     * Inicialitza l'esdeveniment i el dibuixa
     */
    public void setAndPaintEvent(Event event) {
        // Ignores events with a different id, and calls made while the fragment has no Context, so
        // a broadcast meant for another event cannot overwrite this screen.
        if (getContext() != null && event != null && event.getId() == mEventId)
            paintEvent(event);
    }

    /**
     * Mostra els desesdeveniment inicialitzat
     */
    public void paintEvent() {
        // Animates the root and repaints the current mEvent; it does nothing once the view binding
        // is gone.
        if (mBinding != null) {
            anima(mBinding.getRoot(), 250);
            paintEvent(mEvent);
        }
    }

    /**
     * The main renderer. It stores the event in mEvent first, so click lambdas read the event that
     * was painted; a null event shows the generic error panel instead.
     */
    private void paintEvent(final Event event) {
        if (mBinding == null) return;
        mEvent = event;

        if (mEvent == null) {
            // Hi ha hagut un error al descarregar l'event
            showError(getString(R.string.generic_datamanager_error));
        } else {
            User user = MEPreferences.getUser(mContext);
            // If the logged-in attendee is the event's help-chat user, the button opens the
            // user-to-user help chat; otherwise it opens help addressed to that help user for this
            // event.
            if (user != null && event.getIdUserHelpChat() == user.getIdAttendee()) {
                mBinding.help.setText(R.string.event_help_chat);
                mBinding.help.setOnClickListener(v -> mListener.openHelpChat());
            } else {
                mBinding.help.setOnClickListener(v -> mListener.openHelp(mEvent.getIdUserHelpChat(), mEventId));
            }

            showData();

            // Mostrem el nom de l'esdeveniment
            mBinding.eventLabel.setText(event.getTitle());

            // Mostrem la imatge de l'esdeveniment
            if (event.getArrayImg().length > 0) {
                // Loads the first image's thumbnail with the request headers from
                // DatamanagerMedEvents; any exception is logged and the picture is left unchanged.
                try {
                    Glide.with(this)
                            .load(DatamanagerMedEvents.addGlideHeaders(event.getArrayImg()[0].getUrlThumb()))
                            .into(mBinding.eventPicture);
                } catch (Exception e) {
                    elog(e);
                }
            }

            // Both session containers are cleared before each repaint, so repeated paints do not
            // stack duplicate cards.
            mBinding.currentSessionLayout.removeAllViews();
            if (event.getArrayCurrentSession().length >= 1) {
                for (Session s : mEvent.getArrayCurrentSession()) {
                    // The array can hold sessions that are not running; only those where isNow is
                    // true get a card.
                    if (s.isNow()) {
                        // Tenim sessió en curs
                        addSessionCard(s, R.string.event_current, mBinding.currentSessionLayout, true);
                    }
                }
            }
            // Hides the block when no card was added, for example when the array is not empty but
            // no session is running now.
            mBinding.currentSessionLayout.setVisibility(mBinding.currentSessionLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);

            mBinding.nextSessionLayout.removeAllViews();
            if (event.getArrayNextSession().length >= 1) {
                // Tenim sessió següient
                for (Session s : mEvent.getArrayNextSession()) {
                    // Only sessions later today get a card; a next session on another day leaves
                    // the block empty and hidden.
                    if (s.isLaterToday()) {
                        // Si queda alguna sessió hui, la mostrem
                        addSessionCard(s, R.string.event_next, mBinding.nextSessionLayout, false);
                    }
                }
            }
            mBinding.nextSessionLayout.setVisibility(mBinding.nextSessionLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);

            // The documents block appears only when the event has at least one important document.
            mBinding.documentsLayout.setVisibility(mEvent.getNumDocsImportant() > 0 ? View.VISIBLE : View.GONE);
            mBinding.documents.setOnClickListener(v -> Manager.documents(mContext, mEventId, true));

            mBinding.helpUsLayout.setVisibility(View.GONE);
            mBinding.helpUs.setOnClickListener(v -> Manager.eventPreSurvey(mContext, mEventId));

            mBinding.asistentes.setVisibility(mEvent.isHasAttendees() ? View.VISIBLE : View.GONE);
            mBinding.wall.setVisibility(mEvent.isHasWallpost() ? View.VISIBLE : View.GONE);
            mBinding.wall.setOnClickListener(v -> Manager.openEventWall(mContext, mEventId));

            // The divider is shown only when both the attendees and wall buttons are visible, so
            // it never ends up hanging next to a hidden button.
            mBinding.dividerAsistentes.setVisibility(mBinding.asistentes.getVisibility() == View.VISIBLE &&
                                                             mBinding.wall.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

            Config config = MEPreferences.getConfig(mContext);
            // Help is shown only when the stored Config exists and enables help chat.
            mBinding.helpLayout.setVisibility(config != null && config.isHasHelpChat() ? View.VISIBLE : View.GONE);

            // Feedback is offered only while a post-survey exists, is open now and has not been
            // completed by the user.
            mBinding.feedback.setVisibility((mEvent.getPostSurvey() != null &&
                    mEvent.getPostSurvey().isNow()
                    && !mEvent.getPostSurvey().isHasCompleted()) ? View.VISIBLE : View.GONE);
            mBinding.feedback.setOnClickListener(v -> Manager.eventPostSurvey(mContext, mEventId));

            // Needs both a non-empty post-event URL and a schedule already in the past.
            mBinding.postEvent.setVisibility(!TextUtils.isEmpty(mEvent.getUrlPostEvent()) && mEvent.isScheduleInPast() ? View.VISIBLE : View.GONE);

            mBinding.feedbackDivider.setVisibility(mBinding.feedback.getVisibility() == View.VISIBLE &&
                                                   mBinding.postEvent.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The card is inflated with attachToRoot true, so it is added to parent right away and counted
     * by the getChildCount checks in paintEvent.
     */
    private void addSessionCard(final Session session, @StringRes int buttonText, ViewGroup parent, boolean current) {
        SessionCardBinding card = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.session_card, parent, true);
        card.title.setText(session.getTitle());
        card.button.setText(buttonText);

        int backgroundResourceLight = R.drawable.gradient_button_green;
        // The condition reduces to: not current, or current with neither a poll nor televoting. In
        // that case the whole card opens the session detail. Otherwise the main button opens the
        // detail and a separate participate button opens participation. Non-intern events get the
        // standard gradient, intern events get the green one.
        if ((current && !session.isHasPoll() && !session.isHasTelevoting()) || !current) {
            card.button.setBackgroundResource(mEvent.getType() != Event.Type.intern ? R.drawable.gradient_button : backgroundResourceLight);
            card.sessionCard.setOnClickListener(v -> Manager.sessionDetail(mContext, mEvent.getId(), session.getId()));

            // Amaguem el botó de "Participar" (o "votar" o "donar opinió"..")
            card.buttonParticipate.setVisibility(View.GONE);

        } else {
            card.button.setBackgroundResource(mEvent.getType() != Event.Type.intern ? R.drawable.gradient_button : backgroundResourceLight);
            card.button.setOnClickListener(v -> Manager.sessionDetail(mContext, mEvent.getId(), session.getId()));

            // Mostrem el botó de "Participar" (o "votar" o "donar opinió"..)
            card.buttonParticipate.setVisibility(View.VISIBLE);
            card.buttonParticipate.setOnClickListener(v -> Manager.participa(mContext, mEvent.getId(), session.getId()));
        }
    }

    /**
     * Mostra les dades de l'esdeveniment
     */
    private void showData() {
        // Hides every status panel and shows the content.
        mBinding.infoGeneralLayout.setVisibility(View.VISIBLE);
        mBinding.loading.setVisibility(View.GONE);
        mBinding.noevent.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Mostra el llistat de carrega
     */
    private void showLoading() {
        // When the error panel is showing, for example after tapping retry, its own spinner
        // replaces the retry button. INVISIBLE keeps the button's space, so the layout does not
        // jump. Otherwise the main loading indicator is shown.
        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.progressError.setVisibility(View.VISIBLE);
            mBinding.retryError.setVisibility(View.INVISIBLE);
        } else {
            mBinding.loading.setVisibility(View.VISIBLE);
            mBinding.errorLayout.setVisibility(View.GONE);
        }

        mBinding.noevent.setVisibility(View.GONE);
    }

    /**
     * Mostra el missatge que no hi ha esdeveniment
     */
    private void showNoEvent() {
        // Shown when the server returns no event for this id.
        mBinding.loading.setVisibility(View.GONE);
        mBinding.noevent.setVisibility(View.VISIBLE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Mostra l'error
     *
     * @param error Missatge d'error
     */
    private void showError(String error) {
        // Restores the retry button and hides its spinner, undoing the error-panel state set by
        // showLoading.
        mBinding.loading.setVisibility(View.GONE);
        mBinding.noevent.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);

        mBinding.retryError.setVisibility(View.VISIBLE);
        mBinding.progressError.setVisibility(View.GONE);
        mBinding.errorMessage.setText(error);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Context must implement EventFragmentListener, because the buttons and error
        // reporting go through it; otherwise attaching throws.
        if (context instanceof EventFragmentListener) {
            mListener = (EventFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                                               + " must implement EventFragmentListener");
        }
    }

    /**
     * Returns the flag passed to newInstance or restored from saved state.
     */
    public boolean isFromHistoric() {
        return fromHistoric;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not keep it after detaching.
        mListener = null;
    }

    /**
     * Interfície per comunicar el fragment amb el contexte del qual penja
     */
    public interface EventFragmentListener {
        /**
         * Torna a la pantalla anterior
         */
        void back();

        /**
         * Obre la vista necessaria per mostrar el xat d'ajuda de l'esdeveniment a l'usuari
         *
         * @param targetId Identificador de l'ajudant assignat a l'esdeveniment
         * @param eventId  Identificador de l'esdeveniment
         */
        void openHelp(int targetId, int eventId);

        /**
         * Obre un xat d'ajuda entre usuaris
         */
        void openHelpChat();

        /**
         * Alterna l'estat del drawer
         */
        void toggleDrawer();

        /**
         * Mostra un missatge emergent en l'activitat
         *
         * @param error Missatge d'error
         */
        void onError(String error);
    }
}
