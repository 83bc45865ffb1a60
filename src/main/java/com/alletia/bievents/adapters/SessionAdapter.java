/*
 * Groups sessions by the day of each timetable entry and shows them as cards, day by day.
 * processData rebuilds everything from mSessions. It maps each day value to its sessions, sorts
 * the days in ascending order and each day's sessions by start date, then flattens them into the
 * parallel lists mItems and mItemDays, filtered by dateSelected. onBindViewHolder uses the day at
 * a position to show only that day's time slots, and fills in speakers, description and location.
 * Every setter reruns processData before notifying the view.
 */
package com.alletia.bievents.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.SessionSchedule;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowAttendeeSmallBinding;
import com.alletia.medevents.databinding.RowEventSessionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.ViewHolder> {

    private final SessionListener          mListener;
    private final List<Session>            mSessions;
    /**
     * Maps a day value to that day's sessions, with each session listed at most once per day.
     */
    private final HashMap<Long, List<Session>> mSessionDays;
    /**
     * Distinct day keys, sorted ascending by processData.
     */
    private final List<Long>               mDays;
    /**
     * Set in onCreateViewHolder and used during binding for the speaker lookup and layout
     * inflation.
     */
    private       Context                      parentContext;
    /**
     * mItems and mItemDays always have the same length. Index i holds a session and the day it is
     * shown under.
     */
    private final List<Session>            mItems;
    private final List<Long>               mItemDays;
    private final boolean                  mIntern;
    /**
     * 0 means no filter, so every day is shown. Any other value shows only the day with exactly
     * that key.
     */
    private       long                         dateSelected = 0;

    //region CONSTRUCTORS

    public SessionAdapter(boolean intern, SessionListener listener) {
        mSessions = new ArrayList<>();
        mListener = listener;
        mDays = new ArrayList<>();
        mSessionDays = new HashMap<>();
        mItems = new ArrayList<>();
        mItemDays = new ArrayList<>();
        mIntern = intern;
    }

    public SessionAdapter(boolean intern, List<Session> items, SessionListener listener) {
        // Stores the caller's list rather than a copy, so setItems later clears and refills that
        // same list.
        mSessions = items;
        mListener = listener;
        mDays = new ArrayList<>();
        mSessionDays = new HashMap<>();
        mItems = new ArrayList<>();
        mItemDays = new ArrayList<>();
        mIntern = intern;

        processData();
    }
    //endregion

    public void setItems(List<Session> items) {
        mSessions.clear();
        mSessions.addAll(items);
        processData();
        notifyDataSetChanged();
    }

    public void setItems(List<Session> items, long date) {
        // The date is stored first so the processData call inside setItems already filters by it.
        dateSelected = date;
        setItems(items);
    }

    public void setDateSelected(long date) {
        dateSelected = date;
        processData();
        notifyDataSetChanged();
    }

    private void processData() {
        // All four structures are rebuilt from scratch, so no stale days or rows survive.
        mSessionDays.clear();
        mDays.clear();
        mItems.clear();
        mItemDays.clear();
        for (Session session : mSessions) {
            // A session with entries on several days shows up once per day. For example, entries
            // on day A and day B give two rows, one under A and one under B.
            for (SessionSchedule time : session.getArrayTimetable()) {
                addSession(session, time);
            }
        }
        Collections.sort(mDays);


        for (long dayid : mDays) {
            List<Session> dayList = mSessionDays.get(dayid);
            // The comparator returns 1 when the first session starts later, -1 when it starts
            // earlier, and 0 otherwise, giving ascending start order.
            Collections.sort(dayList, (session1, session2) -> (session1.getStartDate().after(session2.getStartDate().getData()) ? 1
                    : (session2.getStartDate().after(session1.getStartDate().getData()) ? -1 : 0)));

            for (Session item : dayList) {
                // Only rows on the selected day are kept, but the day map still holds every day.
                if (dateSelected == 0 || dateSelected == dayid) {
                    mItems.add(item);
                    mItemDays.add(dayid);
                }
            }

        }
    }

    private void addSession(Session session, SessionSchedule dto) {
        // The day key is the long value of the entry's date object, so entries with equal values
        // share one group.
        long time = dto.getDateObject().getLongData();
        if (!mSessionDays.containsKey(time)) {
            mSessionDays.put(time, new ArrayList<>());
            mDays.add(time);
        }
        // A second entry for the same session on the same day does not add a duplicate row.
        if (!mSessionDays.get(time).contains(session)) {
            mSessionDays.get(time).add(session);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parentContext = parent.getContext();
        RowEventSessionBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_event_session, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Formats the day for a row, strips periods, and capitalises the first character. It returns
     * an empty string when the position is past mItemDays.
     */
    private String getDate(final int position) {
        if (mItemDays != null && mItemDays.size() > position) {
            SessionSchedule.ScheduleDate scheduleDate = new SessionSchedule.ScheduleDate(mItemDays.get(position));
            String str = scheduleDate.getStringData("EE, d MMMM yyyy").replace(".", "");
            return String.format("%s%s", str.substring(0, 1).toUpperCase(), str.substring(1));
        }
        return "";
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mSession = mItems.get(position);

        final Session item = holder.mSession;
        // The row's day decides which timetable entries appear in its time label.
        final long day = mItemDays.get(position);

        final RowEventSessionBinding b = holder.b;

        final Context context = b.getRoot().getContext();

        // The label colour depends on both the intern flag and whether the session is a
        // conference. Non-conference sessions always get black.
        if (mIntern && holder.mSession.isConference()) {
            b.category.setBackgroundResource(R.drawable.green_label);
        } else if (!mIntern && holder.mSession.isConference()) {
            b.category.setBackgroundResource(R.drawable.blue_label);
        } else {
            b.category.setBackgroundResource(R.drawable.black_label);
        }

        //region INFO
        b.category.setText(item.getCategoriesLabel());

        b.title.setText(item.getTitle());

        StringBuilder timeLabel = new StringBuilder();
        // Only entries on this row's day are listed, one per line.
        for (SessionSchedule time : item.getArrayTimetable()) {
            if (time.getDateObject().getLongData() == day) {
                if (timeLabel.length() > 0) {
                    timeLabel.append("\n");
                }
                timeLabel.append(context.getString(R.string.event_sessions_time_format, time.getFormattedHourStart(), time.getFormattedHourEnd()));
            }
        }

        b.time.setText(timeLabel.toString());

        List<Attendee> speakers = DatamanagerMedEvents.getSessionSpeakers(parentContext, item.getId());

        // Holders are recycled, so speaker views from the previous bind must be removed before new
        // ones are added.
        holder.b.speakersContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(parentContext);
        if (speakers.size() == 0) {
            holder.b.layoutSpeakers.setVisibility(View.GONE);
        } else {
            holder.b.layoutSpeakers.setVisibility(View.VISIBLE);
        }
        for (int iSpeaker = 0, sizeSpeaker = speakers.size(); iSpeaker < sizeSpeaker; iSpeaker++) {
            Attendee sp = speakers.get(iSpeaker);
            // Inflating with attachToRoot set to true adds each speaker row straight into the
            // container.
            final RowAttendeeSmallBinding bSpeaker = DataBindingUtil.inflate(inflater, R.layout.row_attendee_small, holder.b.speakersContainer, true);
            bSpeaker.name.setText(sp.getName());
            bSpeaker.job.setText(sp.getJobTitle());

            bSpeaker.confirmed.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sp.getUrlThumb())) {

                // Glide loads the thumbnail with a circle crop into a custom target that sets the
                // drawable on the avatar itself.
                Glide.with((bSpeaker.avatar))
                        .load(DatamanagerMedEvents.addGlideHeaders(sp.getUrlThumb()))
                        .apply(new RequestOptions().circleCrop())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                bSpeaker.avatar.setImageDrawable(resource);
                            }
                        });

            } else {
                // Each speaker view is freshly inflated, so hiding the avatar here never affects
                // another speaker.
                bSpeaker.avatar.setVisibility(View.GONE);
            }

            boolean presenter = false;
            // The scan stops at the first presenter id matching this speaker.
            for (int iPresenter = 0; !presenter && iPresenter < item.getPresenterIds().length; iPresenter++) {
                if (item.getPresenterIds()[iPresenter] == sp.getId()) {
                    presenter = true;
                }
            }

            // Only the attendee object is updated here; nothing in this row shows the flag.
            sp.setPresenter(presenter);
        }

        if (TextUtils.isEmpty(item.getDescription())) {
            b.descriptionContainer.setVisibility(View.GONE);
        } else {
            b.descriptionContainer.setVisibility(View.VISIBLE);
            b.description.setText(item.getDescription());
        }


        if (TextUtils.isEmpty(item.getStrPlace())) {
            b.location.setVisibility(View.GONE);
            b.dividerLocation.setVisibility(View.GONE);
        } else {
            b.location.setVisibility(View.VISIBLE);
            b.dividerLocation.setVisibility(View.VISIBLE);
            b.location.setText(item.getStrPlace());
        }

        // The click passes the session held by the holder at click time.
        b.card.setOnClickListener(v -> mListener.onSessionClicked(holder.mSession));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    //region HOLDER CLASS
    class ViewHolder extends RecyclerView.ViewHolder {

        final RowEventSessionBinding b;
        Session mSession;


        ViewHolder(RowEventSessionBinding v) {
            super(v.getRoot());
            b = v;
        }
    }
    //endregion

    //region INTERFACES
    public interface SessionListener {
        void onSessionClicked(Session session);
    }
    //endregion
}
