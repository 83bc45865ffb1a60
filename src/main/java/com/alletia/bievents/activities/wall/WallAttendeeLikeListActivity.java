package com.alletia.bievents.activities.wall;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.AttendeeAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Attendee;
import com.alletia.bievents.datamanager.database.model.WallpostLike;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventSpeakerListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Attendees who liked a wall post (saved with the post by CridaWallpostList / CridaWallpostLike)
 */
public class WallAttendeeLikeListActivity extends MEActivity implements AttendeeAdapter.AttendeeListener {
    public static final String KEY_WALLPOST_ID = "wallpostId";
    public static final String KEY_EVENT_ID = "eventId";

    private int mWallpostId;
    private int mEventId;
    private AttendeeAdapter mAdapter;
    private ActivityEventSpeakerListBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extra = savedInstanceState != null && savedInstanceState.containsKey(KEY_WALLPOST_ID) ? savedInstanceState : getIntent().getExtras();
        if (extra != null && extra.containsKey(KEY_WALLPOST_ID)) {
            mWallpostId = extra.getInt(KEY_WALLPOST_ID);
            mEventId = extra.getInt(KEY_EVENT_ID);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_speaker_list);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        setHomeAsUpEnabled();
        setTitleWithFont(R.string.wall_likes_title);

        mAdapter = new AttendeeAdapter(this);

        mBinding.swipe.setEnabled(false);
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);

        List<Attendee> attendees = new ArrayList<>();
        for (WallpostLike like : DatamanagerMedEvents.getWallpostsLike(mContext, mWallpostId)) {
            Attendee attendee = DatamanagerMedEvents.getAttendee(mContext, mEventId, like.getAttendeeId());
            if (attendee != null) {
                attendees.add(attendee);
            }
        }
        mAdapter.setItems(attendees);

        if (attendees.isEmpty()) {
            mBinding.noDataLayout.setVisibility(View.VISIBLE);
            mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.nodata.setText(R.string.wall_likes_nodata);
            mBinding.retryNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_WALLPOST_ID, mWallpostId);
        outState.putInt(KEY_EVENT_ID, mEventId);
    }

    @Override
    public void onAttendeeClicked(Attendee attendee) {
        Manager.attendeeProfile(mContext, mEventId, attendee.getId());
    }
}
