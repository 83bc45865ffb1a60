/*
 * Displays a title and an HTML description full screen, taken from a session when a session id is
 * supplied and resolves, otherwise from the event. Both ids come from intent extras first and then
 * saved state, and the screen closes if the event cannot be loaded. As on the event info screen,
 * the toolbar fades in as the content scrolls.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityMoreInfoBinding;

public class MoreInfoActivity extends MEActivity {

    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";

    private static final int MAX_SCROLL = 800;



    private ActivityMoreInfoBinding mBinding;
    /**
     * -1 marks an id that was not supplied; the session lookup is skipped while mSessionId stays
     * -1.
     */
    private int mEventId = -1;
    private int mSessionId = -1;

    Session session = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_more_info);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
            mEventId = bundle.getInt(KEY_EVENT_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
        }

        if (bundle != null && bundle.containsKey(KEY_SESSION_ID)) {
            mSessionId = bundle.getInt(KEY_SESSION_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SESSION_ID)) {
            mSessionId = savedInstanceState.getInt(KEY_SESSION_ID);
        }


        Event event = DatamanagerMedEvents.getEvent(mContext, mEventId);
        if (mSessionId != -1) {
            session = DatamanagerMedEvents.getSession(mContext, mEventId, mSessionId);
        }

        // The event must resolve even when a session will be shown; a missing event closes the
        // screen before any view is filled.
        if (event == null) {
            finish();
            return;
        }



        MoreInfoActivity.this.mBinding.scroll.getViewTreeObserver().addOnScrollChangedListener(() -> calcScrollAlpha());

        mBinding.back.setOnClickListener(view -> finish());

        // Event values are defaults, replaced only if the session was found, so a session id that
        // does not resolve falls back to the event text.
        String title = event.getTitle();
        Spanned description = Html.fromHtml(event.getHtmlDesc());
        if (session != null) {
            title = session.getTitle();
            description = Html.fromHtml(session.getHtmlDesc());
        }

        mBinding.title.setText(title);
        mBinding.description.setText(description);
    }




    private void calcScrollAlpha() {
        int scrollY = mBinding.scroll.getScrollY();
        if (scrollY > MAX_SCROLL)
            scrollY = MAX_SCROLL;
        // Same linear mapping as the info screen: 200 px of scroll gives alpha 0.25, and anything
        // beyond 800 px gives 1.0.
        float alpha = 1f * scrollY / MAX_SCROLL;
        mBinding.toolbar.setAlpha(alpha);
    }
}
