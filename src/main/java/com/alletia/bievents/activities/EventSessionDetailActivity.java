/*
 * Shows one session of an event, with its description, timetable, speakers, location, image
 * gallery and downloadable documents. onCreate reads the event and session ids, loads both objects
 * through DatamanagerMedEvents and finishes if either is missing. It then shows the loading layout
 * and calls getData, which sends a CridaSessionDetail request. Both the success and the error
 * callback stop the refresh spinner and call paintEvent, which switches to the content layout and
 * rebuilds every section from mSession. Pull-to-refresh runs getData again, and document rows
 * download their file on a tap and repaint themselves through paintDocument.
 */
package com.alletia.bievents.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.adapters.ImageAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.CridaDocumentDownload;
import com.alletia.bievents.datamanager.crides.session.CridaSessionDetail;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Document;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionSchedule;
import com.alletia.bievents.fragments.ImageFragment;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventSessionDetailBinding;
import com.alletia.medevents.databinding.RowAttendeeBinding;
import com.alletia.medevents.databinding.RowDocumentSessiondetailBinding;
import com.alletia.medevents.databinding.RowEventDateBinding;
import com.alletia.sdatamanager.FileDownloader;

import java.io.File;
import java.util.List;

/**
 * Session or Meeting detail - Shows information about an event
 * All fields are dynamic and show the contents retrived by the API
 * Fields may be:
 *    * Description
 *    * Timetable
 *    * Location
 *    * Speakers
 *    * Gallery
 *    * Documents
 *
 */
public class EventSessionDetailActivity extends MEActivity implements ImageFragment.ImageListener {

    /**
     * Keys for the event and session ids, looked up in the launching intent's extras first and
     * then in the saved-instance bundle.
     */
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";

    /**
     * Values passed to setLayout; any other value hides the swipe area, the back button and the
     * loading view alike.
     */
    private static final int LAYOUT_LOADING = 0;
    private static final int LAYOUT_CONTENT = 1;
    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque.
     */
    private static final int MAX_SCROLL = 800;

    private ActivityEventSessionDetailBinding mBinding;

    private Event mEvent;
    /**
     * Replaced by the freshly fetched session in getData's onReceived, so paintEvent always reads
     * the latest copy held here.
     */
    private Session mSession;
    private int mEventId;
    private int mSessionId;
    private boolean mIntern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_session_detail);

        // get eventId
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so an event id given without a session id
        // leaves mSessionId at 0 until the block below.
        if (extras != null && extras.containsKey(KEY_EVENT_ID)) {
            mEventId = extras.getInt(KEY_EVENT_ID);
            mSessionId = extras.getInt(KEY_SESSION_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
            mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
        }

        // get sessionId
        if (extras != null && extras.containsKey(KEY_SESSION_ID)) {
            // The session id is resolved on its own, so extras holding only a session id still
            // supply it even when the event id came from saved state.
            mSessionId = extras.getInt(KEY_SESSION_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SESSION_ID)) {
            mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
        }

        // get objects
        mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
        // Both objects must be loadable before any listener is wired or the network is called;
        // paintEvent dereferences them without null checks.
        mSession = DatamanagerMedEvents.getSession(mContext, mEventId, mSessionId);

        // check objects
        if (mEvent == null || mSession == null) {
            // The return stops onCreate here, so no listeners are set and no request starts for a
            // screen that is closing.
            finish();
            return;
        }

        // set scroll event
        mBinding.scrollContent.getViewTreeObserver().addOnScrollChangedListener(() -> calcScrollAlpha());

        // set listener to open description
        mBinding.moreInfo.setOnClickListener(v -> Manager.description(mContext, mEventId, mSessionId));

        // back button
        mBinding.back.setOnClickListener(v -> finish());

        // The loading view stays up until the first getData callback reaches paintEvent.
        setLayout(LAYOUT_LOADING);
        getData();

        // refresh
        mBinding.swipe.setRefreshing(true);
        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        // A refresh reruns the same request, and its callback repaints every section.
        mBinding.swipe.setOnRefreshListener(() -> getData());
    }

    /**
     * change toolbar's alpha
     */
    private void calcScrollAlpha() {
        int scroll = mBinding.scrollContent.getScrollY();
        // Clamping keeps alpha within 0..1; for example, a scroll of 1200 is treated as 800.
        if (scroll > MAX_SCROLL) {
            scroll = MAX_SCROLL;
        }
        // Multiplying by 1f forces float division: a scroll of 200 gives 200/800 = 0.25, where
        // integer division would give 0.
        float newAlpha = 1f * scroll / MAX_SCROLL;
        mBinding.toolbar.setAlpha(newAlpha);
    }

    /**
     * Paint Session data
     */
    private void paintEvent() {
        // Called on both success and error; after an error it paints the session loaded in
        // onCreate.
        setLayout(LAYOUT_CONTENT);

        // participa button
        if (mSession.isHasPoll() || mSession.isHasTelevoting()) {
            // A user configured as manager gets a different label, but the click goes to the same
            // Manager.participa call.
            if (mEvent.getUserConfig().isManager()) {
                mBinding.participaButton.setText(R.string.eventsession_detail_participa_manager);
            } else {
                mBinding.participaButton.setText(R.string.eventsession_detail_participa);
            }
            mBinding.participaButton.setVisibility(View.VISIBLE);
            mBinding.participaButton.setOnClickListener(v -> Manager.participa(mContext, mEvent.getId(), mSession.getId()));
        } else {
            mBinding.participaButton.setVisibility(View.GONE);
        }

        // title
        mBinding.title.setText(mSession.getTitle());

        // description
        if (TextUtils.isEmpty(mSession.getHtmlDesc())) {
            // The "more info" link is hidden together with the description, since it only opens
            // the full description screen.
            mBinding.description.setVisibility(View.GONE);
            mBinding.moreInfo.setVisibility(View.GONE);
        } else {
            mBinding.description.setText(Html.fromHtml(mSession.getHtmlDesc()));
        }

        // color
        mBinding.participaButton.setBackgroundResource(mEvent.getType() == Event.Type.intern ? R.drawable.gradient_button_green : R.drawable.gradient_button);
        // Internal events use the green gradient and colours; every other event type uses the
        // default gradient and the blue colour.
        mBinding.evaluate.setBackgroundResource(mEvent.getType() == Event.Type.intern ? R.drawable.gradient_button_green : R.drawable.gradient_button);
        mBinding.moreInfo.setTextColor(ContextCompat.getColor(mContext,
                mEvent.getType() == Event.Type.intern ? R.color.internGreen : R.color.externBlue));
        mBinding.horarisTitle.setTextColor(ContextCompat.getColor(mContext,
                mEvent.getType() == Event.Type.intern ? R.color.internGreen : R.color.externBlue));
        mBinding.locationTitle.setTextColor(ContextCompat.getColor(mContext,
                mEvent.getType() == Event.Type.intern ? R.color.internGreen : R.color.externBlue));
        mBinding.speakersTitle.setTextColor(ContextCompat.getColor(mContext,
                mEvent.getType() == Event.Type.intern ? R.color.internGreen : R.color.externBlue));
        mBinding.documentsTitle.setTextColor(ContextCompat.getColor(mContext,
                mEvent.getType() == Event.Type.intern ? R.color.internGreen : R.color.externBlue));

        // rate
        mBinding.evaluate.setVisibility(mSession.isCanRate() ? View.VISIBLE : View.GONE);
        mBinding.evaluate.setOnClickListener(v -> startActivity(Manager.rateSession(mContext, mEventId, mSessionId, mSession.getTitle())));

        // images
        mBinding.sessionPictures.setAdapter(new ImageAdapter(getSupportFragmentManager(), mSession.getImages(), false));
        mBinding.sessionPictures.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so it is shown plus one, e.g. the third of five
                // images reads "3/5".
                mBinding.sessionPicturesLabel.setText(String.format("%s/%s", (position + 1),
                        mBinding.sessionPictures.getAdapter().getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the starting "1/N" label before any page change fires; with no images the label
        // becomes INVISIBLE, keeping its space.
        mBinding.sessionPicturesLabel.setText(String.format("%s/%s", (1),
                mBinding.sessionPictures.getAdapter().getCount()));
        mBinding.sessionPicturesLabel.setVisibility(mBinding.sessionPictures.getAdapter().getCount() == 0 ? View.INVISIBLE : View.VISIBLE);

        // horaris
        mBinding.timetableContainer.removeAllViews();
        List<SessionSchedule> timetables = mSession.getArrayTimetable();
        if (timetables.size() == 0) {
            mBinding.linearTimetable.setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            SessionSchedule timetablePrevious = null;
            for (int i = 0, n = timetables.size(); i < n; i++) {
                SessionSchedule timetable = timetables.get(i);

                // Two schedules count as the same day when their ddMMyyyy strings match, e.g.
                // 09:00 and 11:00 on one date give a match, so the second row hides its date.
                boolean isSameDayThanPrevious = timetablePrevious != null &&
                        timetablePrevious.getDateObject().getStringData("ddMMyyyy").equalsIgnoreCase(timetable.getDateObject().getStringData("ddMMyyyy"));
                // A divider goes only between rows of different days and never before the first
                // row.
                if (i > 0 && !isSameDayThanPrevious) {
                    inflater.inflate(R.layout.divider_session_detail, mBinding.timetableContainer, true);
                }

                RowEventDateBinding item = DataBindingUtil.inflate(inflater, R.layout.row_event_date, mBinding.timetableContainer, true);

                // date/time color
                String dayName = timetable.getDateObject().getStringData("EE d MMM").replace(".", "");
                // Dots are stripped from the abbreviated day and month names, then the first
                // letter is upper-cased.
                dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
                item.date.setTextColor(Color.parseColor("#FF333333"));
                item.time.setTextColor(Color.parseColor("#FF333333"));
                item.date.setText(dayName);

                // hide date if it is the same than previous timetable
                if (isSameDayThanPrevious) {
                    // INVISIBLE rather than GONE keeps the date column's width, so the times of
                    // same-day rows stay aligned.
                    item.date.setVisibility(View.INVISIBLE);
                }

                item.time.setText(getString(R.string.event_info_time, timetable.getFormattedHourStart(), timetable.getFormattedHourEnd()));

                timetablePrevious = timetable;
            }
        }

        // speakers
        List<Attendee> speakers = mSession.getArraySpeakers();
        mBinding.layoutSpeakers.setVisibility(speakers.size() == 0 ? View.GONE : View.VISIBLE);
        mBinding.speakersContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0, n = speakers.size(); i < n; i++) {
            final Attendee attendee = speakers.get(i);
            if (i > 0) {
                // Dividers are added only between speaker cards, not before the first.
                inflater.inflate(R.layout.divider_info, mBinding.speakersContainer, true);
            }
            RowAttendeeBinding item = DataBindingUtil.inflate(inflater, R.layout.row_attendee, mBinding.speakersContainer, true);
            item.card.setBackground(ContextCompat.getDrawable(mContext, R.drawable.card));
            item.card.setPadding(dpToPx(mContext, 24), 0, dpToPx(mContext, 24), dpToPx(mContext, 15));
            item.moderatorTopSpace.setVisibility(View.GONE);
            item.espai.setVisibility(View.VISIBLE);

            boolean isPresenter = false;
            // Linear search through the session's presenter ids that stops as soon as the
            // attendee's id is found.
            for (int j = 0; !isPresenter && j < mSession.getPresenterIds().length; j++) {
                if (mSession.getPresenterIds()[j] == attendee.getId()) {
                    isPresenter = true;
                }
            }
            // The flag is written onto the attendee before paint so that painting can reflect it.
            attendee.setPresenter(isPresenter);
            // paint
            attendee.paint(item, false);

            // go to profile
            item.card.setOnClickListener(v -> Manager.attendeeProfile(mContext, mEventId, attendee.getId()));
        }

        // location
        if (mSession.getPlace() == null) {
            mBinding.locationLayout.setVisibility(View.GONE);
        } else {
            mBinding.locationLayout.setVisibility(View.VISIBLE);
            mBinding.locationName.setText(mSession.getPlace().getTitle());
            mBinding.locationDescription.setText(mSession.getPlace().getAddress());
        }
        // The listener is set even when there is no place; in that case the whole location layout
        // is already hidden.
        mBinding.location.setOnClickListener(v -> openMap(mSession.getPlace()));

        // documents
        List<Document> documents = mSession.getArrayDocuments();
        mBinding.layoutDocuments.setVisibility(documents.size() == 0 ? View.GONE : View.VISIBLE);
        // Cleared so that a refresh rebuilds the document rows instead of adding duplicates.
        mBinding.documentsContainer.removeAllViews();
        inflater = LayoutInflater.from(mContext);
        for (int i = 0, n = documents.size(); i < n; i++) {
            final Document document = documents.get(i);
            final RowDocumentSessiondetailBinding item = DataBindingUtil.inflate(inflater, R.layout.row_document_sessiondetail,
                    mBinding.documentsContainer, true);

            paintDocument(document, item);

            // row click
            item.getRoot().setOnClickListener(v -> {
                // A file already on disk opens at once; otherwise the row is marked downloading
                // and repainted to show progress before the download starts.
                if (document.exists(mContext)) {
                    openDocument(document);
                } else {
                    document.setDownloading(true);
                    paintDocument(document, item);

                    // Each callback repaints the same row binding captured here, so the progress
                    // indicator follows this document only.
                    new CridaDocumentDownload(mContext, document, new FileDownloader.DownloadListener() {
                        @Override
                        public void onError(String error, Exception e) {
                            // An empty error text falls back to the generic data-manager message.
                            if (!TextUtils.isEmpty(error)) {
                                showErrorMessage(error);
                            } else {
                                showErrorMessage(getString(R.string.generic_datamanager_error));
                            }
                            elog(e);
                            // Clearing the flag brings back the download icon so the user can tap
                            // again.
                            document.setDownloading(false);
                            paintDocument(document, item);
                        }

                        @Override
                        public void onConnected(long fileSize) {
                            dlog("Connected: " + fileSize);
                        }

                        @Override
                        public void onProgress(long downloaded, long total) {
                            dlog("Progress: " + downloaded + "/" + total);
                        }

                        @Override
                        public void onComplete(File file) {
                            dlog("Complete: " + file + " >> " + file.length());
                            document.setDownloading(false);
                            paintDocument(document, item);
                            // Once the download completes, the document opens without a second
                            // tap.
                            openDocument(document);
                        }
                    }).start(null);
                }
            });

        } // for documents

    }

    // openers:
    @Override
    public void onImageClicked(int index) {
        // The list is copied into an array because Manager.gallery takes an array; index is the
        // tapped image's position.
        Image[] gallery = new Image[mSession.getImages().size()];
        List<Image> images = mSession.getImages();
        for (int i = 0, n = images.size(); i < n; i++) {
            gallery[i] = images.get(i);
        }
        Manager.gallery(mContext, gallery, index);
    }

    private void openMap(Place place) {
        Manager.sessionLocation(mContext, mEventId, mSessionId, place);
    }

    private void openDocs(View v) {
        Manager.documents(mContext, mEventId, false);
    }

    private void noDocs(View v) {
        showErrorMessage(getString(R.string.event_info_no_docs));
    }

    // Document handle
    /**
     * Open a downloaded document with the MIME type guessed from its URL
     * @param document Document to open
     */
    final void openDocument(Document document) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(document.getUrl());
        String type = null;
        if (ext != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        openFile(document.getFile(mContext), TextUtils.isEmpty(type) ? "*/*" : type);
    }

    /**
     * Display document's state for downloading process
     * @param document Document downloaded
     * @param item Layout to apply changes
     * @see RowDocumentSessiondetailBinding
     */
    final void paintDocument(Document document, RowDocumentSessiondetailBinding item) {
        item.documentName.setText(document.getTitle());
        // Details show the upper-cased extension and the size as a float string, e.g. "PDF" and
        // "1.5".
        item.documentDetails.setText(item.getRoot().getContext().getString(R.string.documents_detail, document.getExtension().toUpperCase(), Float.toString(document.getSize())));
        // The download icon is hidden while downloading or once the file exists; INVISIBLE keeps
        // the row's layout steady, while the progress view is removed with GONE.
        item.download.setVisibility(document.isDownloading() || document.exists(item.getRoot().getContext()) ? View.INVISIBLE : View.VISIBLE);
        item.progres.setVisibility(document.isDownloading() ? View.VISIBLE : View.GONE);
    }

    // set state layout visible
    public void setLayout(int state) {
        // The swipe area and the back button are visible only for LAYOUT_CONTENT, and the loading
        // view only for LAYOUT_LOADING.
        mBinding.swipe.setVisibility(state == LAYOUT_CONTENT ? View.VISIBLE : View.GONE);
        mBinding.back.setVisibility(state == LAYOUT_CONTENT ? View.VISIBLE : View.GONE);
        mBinding.loading.setVisibility(state == LAYOUT_LOADING ? View.VISIBLE : View.GONE);
    }

    // Data
    private void getData() {
        // The request is handed to setCrida under the name "cridaSessionDetail" together with the
        // event and session ids.
        setCrida("cridaSessionDetail", new CridaSessionDetail(mContext, mEventId, mSessionId, new DatamanagerMedEvents.SessionDetailListener() {

            @Override
            public void onReceived(Session session) {
                // Stops the spinner that onCreate or a pull-to-refresh started.
                mBinding.swipe.setRefreshing(false);
                mSession = session;
                paintEvent();
            }

            @Override
            public void onError(String msg) {
                mBinding.swipe.setRefreshing(false);
                // On failure the screen still leaves the loading state by painting the current
                // mSession, then shows the message.
                paintEvent();
                showErrorMessage(msg);
            }

            @Override
            public void onCache(Session session) {
            }

        }));
    }

}
