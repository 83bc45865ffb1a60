package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.adapters.ImageAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.attendee.CridaAttendeeDetail;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionSchedule;
import com.alletia.bievents.fragments.ImageFragment;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityAttendeeProfileBinding;
import com.alletia.medevents.databinding.RowAttendeeSessionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile of an attendee or speaker of an event: pictures, name, job, description, attendance and sessions,
 * and the button that opens a chat with him.
 */
public class AttendeeProfileActivity extends MEActivity implements ImageFragment.ImageListener {

    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_ATTENDEE_ID = "attendeeId";

    private static final int MAX_SCROLL = 800;

    private ActivityAttendeeProfileBinding mBinding;

    private int mEventId;
    private int mAttendeeId;
    private Event mEvent;
    private Attendee mAttendee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
            mAttendeeId = savedInstanceState.getInt(KEY_ATTENDEE_ID);
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey(KEY_EVENT_ID)) {
                mEventId = extras.getInt(KEY_EVENT_ID);
                mAttendeeId = extras.getInt(KEY_ATTENDEE_ID);
            }
        }

        mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
        if (mEvent == null) {
            finish();
            return;
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_attendee_profile);

        // toolbar appears while scrolling
        mBinding.scroll.getViewTreeObserver().addOnScrollChangedListener(() -> calcScrollAlpha());
        mBinding.back.setOnClickListener(v -> finish());

        mBinding.sendMessage.setOnClickListener(v -> openChat());
        mBinding.sendMessage.setBackgroundResource(mEvent.getType() == Event.Type.intern ? R.drawable.gradient_button_green : R.drawable.gradient_button);

        mBinding.loading.setText(R.string.attendee_profile_loading);

        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        mBinding.sendMessage.setVisibility(View.GONE);

        getData();
    }

    private void calcScrollAlpha() {
        int scroll = mBinding.scroll.getScrollY();
        if (scroll > MAX_SCROLL) {
            scroll = MAX_SCROLL;
        }
        float newAlpha = 1f * scroll / MAX_SCROLL;
        mBinding.toolbar.setAlpha(newAlpha);
    }

    // Data
    private void getData() {
        setCrida("attendeeDetail", new CridaAttendeeDetail(mContext, mEventId, mAttendeeId, new DatamanagerMedEvents.AttendeeDetailListener() {
            @Override
            public void onReceived(Attendee attendee) {
                mAttendee = attendee;
                paintAttendee();
            }

            @Override
            public void onCache(Attendee attendee) {
                mAttendee = attendee;
                paintAttendee();
            }

            @Override
            public void onError(String message) {
                if (mAttendee == null) {
                    showErrorMessage(message, AttendeeProfileActivity.this::finish);
                } else {
                    showErrorMessage(message);
                }
            }
        }));
    }

    /**
     * Paint attendee data
     */
    private void paintAttendee() {
        mBinding.loadingLayout.setVisibility(View.GONE);

        // name, job, description
        mBinding.name.setText(mAttendee.getName());
        mBinding.job.setText(mAttendee.getJobTitle());
        mBinding.job.setVisibility(TextUtils.isEmpty(mAttendee.getJobTitle()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(mAttendee.getHtmlDesc())) {
            mBinding.description.setVisibility(View.GONE);
        } else {
            mBinding.description.setVisibility(View.VISIBLE);
            mBinding.description.setText(Html.fromHtml(mAttendee.getHtmlDesc()));
        }

        // attendance
        mBinding.confirmedLayout.setVisibility(mAttendee.isHasCheckedIn() ? View.VISIBLE : View.GONE);

        // images
        mBinding.attendeePictures.setAdapter(new ImageAdapter(getSupportFragmentManager(), mAttendee.getImages(), false));
        mBinding.attendeePictures.clearOnPageChangeListeners();
        mBinding.attendeePictures.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.attendeePicturesLabel.setText(String.format("%s/%s", (position + 1),
                        mBinding.attendeePictures.getAdapter().getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.attendeePicturesLabel.setText(String.format("%s/%s", (1),
                mBinding.attendeePictures.getAdapter().getCount()));
        mBinding.attendeePicturesLabel.setVisibility(mBinding.attendeePictures.getAdapter().getCount() == 0 ? View.INVISIBLE : View.VISIBLE);

        // sessions (as attendee and as presenter)
        List<Session> sessions = new ArrayList<>(mAttendee.getArraySession());
        for (Session session : mAttendee.getArraySessionAsPresenter()) {
            boolean listed = false;
            for (Session speaks : sessions) {
                listed |= speaks.getId() == session.getId();
            }
            if (!listed) {
                sessions.add(session);
            }
        }
        mBinding.sessionsLayout.setVisibility(sessions.isEmpty() ? View.GONE : View.VISIBLE);
        mBinding.sessionsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final Session session : sessions) {
            RowAttendeeSessionBinding item = DataBindingUtil.inflate(inflater, R.layout.row_attendee_session, mBinding.sessionsContainer, true);
            paintSession(session, item);
            item.getRoot().setOnClickListener(v -> Manager.sessionDetail(mContext, mEventId, session.getId()));
        }

        // chat (not with myself)
        mBinding.sendMessage.setVisibility(mAttendee.getId() == MEPreferences.getUser(mContext).getIdAttendee() ? View.GONE : View.VISIBLE);
    }

    private void paintSession(Session session, RowAttendeeSessionBinding b) {
        b.title.setText(session.getTitle());

        StringBuilder timeLabel = new StringBuilder();
        for (SessionSchedule time : session.getArrayTimetable()) {
            if (timeLabel.length() > 0) {
                timeLabel.append("\n");
            }
            String dayName = time.getDateObject().getStringData("EE d MMM").replace(".", "");
            dayName = dayName.substring(0, 1).toUpperCase() + dayName.substring(1);
            timeLabel.append(dayName).append(" ")
                    .append(getString(R.string.event_sessions_time_format, time.getFormattedHourStart(), time.getFormattedHourEnd()));
        }
        b.time.setText(timeLabel.toString());

        if (TextUtils.isEmpty(session.getStrPlace())) {
            b.location.setVisibility(View.GONE);
        } else {
            b.location.setVisibility(View.VISIBLE);
            b.location.setText(session.getStrPlace());
        }
    }

    private void openChat() {
        Manager.message(mContext, mEventId, mAttendee.getId(), mAttendee.getName(), mAttendee.getUrlThumb(),
                mAttendee.isBlocked(), mAttendee.isAllowsMessages());
    }

    @Override
    public void onImageClicked(int index) {
        Manager.gallery(mContext, mAttendee.getImages(), index);
    }
}
