/*
 * Lists questions for an event in a RecyclerView, ordered by net votes and filtered by the current
 * user's role. setItems copies the questions, then processData sorts them and builds the visible
 * list using the user stored in preferences and the event's user config, so it needs a Context for
 * both. Binding shows author, title, attendee, status bullet, answer marker and a signed vote
 * count, dimming rows whose net votes are not positive. Clicks hand the row's question to the
 * listener.
 */
package com.alletia.bievents.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.UserConfig;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.RowQaBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QAAdapter extends RecyclerView.Adapter<QAAdapter.ViewHolder> {

    /**
     * Visible questions after filtering; positions refer to this list.
     */
    private final List<QAQuestion> mItems;
    /**
     * All questions last given to setItems, sorted in place by processData.
     */
    private final List<QAQuestion> mQAs;
    private final QAListener mListener;
    private final int idEvent;

    public QAAdapter(int idEvent, QAListener listener) {
        mListener = listener;
        mQAs = new ArrayList<>();
        mItems = new ArrayList<>();
        this.idEvent = idEvent;
    }

    public void setItems(Context context, List<QAQuestion> questions) {
        mQAs.clear();
        mQAs.addAll(questions);
        // processData runs before the notify so the new visible list is in place when rows rebind.
        processData(context);
        notifyDataSetChanged();
    }

    private void processData(Context context) {
        mItems.clear();
        User user = MEPreferences.getUser(context);
        // The event for idEvent is dereferenced directly, so it must be available locally when
        // setItems is called.
        UserConfig userConfig = DatamanagerMedEvents.getEvent(context, idEvent).getUserConfig();

        // Sorts by net votes, highest first: 5 up and 1 down (net 4) comes before 2 up and 0 down
        // (net 2); equal nets keep their previous relative order because the sort is stable.
        Collections.sort(mQAs, (qa1, qa2) -> {
            return qa2.getNumVotesOK() - qa2.getNumVotesKO() - (qa1.getNumVotesOK() - qa1.getNumVotesKO());
        });
        for (QAQuestion current : mQAs) {
            // With no user config, nothing is listed.
            if (userConfig != null) {
                // Managers see every question; others see accepted ones plus their own questions
                // in any other status, matched by attendee id.
                if (userConfig.isManager() || current.getStatus() == QAQuestion.QuestionStatus.accepted) {
                    mItems.add(current);
                } else if (!userConfig.isManager() && current.getStatus() != QAQuestion.QuestionStatus.accepted
                        && current.getIdUser() == user.getIdAttendee()) mItems.add(current);
            }

        }
    }

    @Override
    public QAAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowQaBinding binder = DataBindingUtil.inflate(inflater, R.layout.row_qa, parent, false);
        return new QAAdapter.ViewHolder(binder);
    }

    @Override
    public void onBindViewHolder(final QAAdapter.ViewHolder holder, int position) {
        holder.mQA = mItems.get(position);
        QAQuestion mQA = holder.mQA;
        RowQaBinding b = holder.b;
        Context context = b.getRoot().getContext();

        // Authorless questions show a localized placeholder in place of a name; the current user's
        // own questions get textColorButton, others qa_notmine.
        if (mQA.isAuthorless()) {
            b.name.setVisibility(View.VISIBLE);
            b.name.setText(context.getString(R.string.qalist_authorless));
            b.name.setTextColor(ContextCompat.getColor(context, (mQA.getIdUser() != MEPreferences.getUser(context).getIdAttendee() ? R.color.qa_notmine : R.color.textColorButton)));
        } else if (!TextUtils.isEmpty(mQA.getName())) {
            b.name.setVisibility(View.VISIBLE);
            b.name.setText(mQA.getName());
            b.name.setTextColor(ContextCompat.getColor(context, (mQA.getIdUser() != MEPreferences.getUser(context).getIdAttendee() ? R.color.qa_notmine : R.color.textColorButton)));
        } else {
            b.name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mQA.getTitle())) {
            b.content.setVisibility(View.VISIBLE);
            b.content.setText(mQA.getTitle());
        } else {
            b.content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mQA.getAttendeeName())) {
            b.attendeeName.setVisibility(View.VISIBLE);
            b.attendeeName.setText(mQA.getAttendeeName());
        } else {
            b.attendeeName.setVisibility(View.GONE);
        }

        // Accepted is green, pending gray and rejected red; any other status sets no drawable.
        switch (mQA.getStatus()) {
            case accepted:
                b.status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bullet_green));
                break;
            case pending:
                b.status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bullet_gray));
                break;
            case rejected:
                b.status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bullet_red));
                break;
            default:
                break;
        }

        // INVISIBLE rather than GONE keeps the row layout the same whether or not an answer
        // exists.
        b.image.setVisibility(TextUtils.isEmpty(mQA.getHtmlAnswer()) ? View.INVISIBLE : View.VISIBLE);
        int votes = mQA.getNumVotesOK() - mQA.getNumVotesKO();
        String votesString;
        // Net 3 reads "+3" at full opacity; net 0 reads "0" and net -2 reads "-2", both at 0.85.
        if (votes > 0) {
            setAlpha(b.getRoot(), 1.0f);
            votesString = "+" + votes;
        } else {
            setAlpha(b.getRoot(), 0.85f);
            votesString = Integer.toString(votes);
        }
        b.votes.setText(votesString);

        // holder.mQA is read at click time, so a recycled holder reports the question it currently
        // shows.
        b.card.setOnClickListener(view -> mListener.onQAClicked(holder.mQA));
    }

    /**
     * Applies the same alpha to the view and each of its descendants by recursing through every
     * ViewGroup.
     */
    private void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
        if (view instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) view;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                setAlpha(child, alpha);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface QAListener {
        void onQAClicked(QAQuestion question);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final RowQaBinding b;
        QAQuestion mQA;

        ViewHolder(RowQaBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
