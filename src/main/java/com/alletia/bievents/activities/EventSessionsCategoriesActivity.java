/*
 * Lets the user pick which session categories of one event to filter by, with a leading "all" row,
 * and returns the picked category ids as the activity result. The event id and the starting
 * selection come from the launching intent or from saved state. Locally stored categories are
 * marked and shown at once. getData then refreshes them through a request, and setCategories marks
 * both its cached and its received lists. mAllSelected, mCategories and the checked flag on each
 * EventCategory are shared state that toggle, updateCheckedArray and setCategories keep in step,
 * and the adapter reads them to draw check marks. Leaving by back or by the home arrow goes
 * through close, which builds the result.
 */
package com.alletia.bievents.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.session.CridaSessionCategoryList;
import com.alletia.bievents.datamanager.database.model.EventCategory;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventSessionsCategoriesBinding;
import com.alletia.medevents.databinding.RowCategoryBinding;

import java.util.ArrayList;
import java.util.List;

public class EventSessionsCategoriesActivity extends MEActivity {
    /**
     * These keys are used in the launching intent, in saved state and in the result intent; a
     * missing or empty category array means every category is selected.
     */
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_CATEGORIES = "categories";

    private int mEventId;
    private List<EventCategory> mEventCategories;
    /**
     * True when the "all" row is the selection; while it is true every category is checked, but no
     * per-category check mark is drawn.
     */
    private boolean mAllSelected = false;
    /**
     * Ids of the checked categories in list order, rebuilt by updateCheckedArray; setCategories
     * uses them to re-mark categories when a new list arrives.
     */
    private int[] mCategories;
    private ActivityEventSessionsCategoriesBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is read before the intent, so a recreated screen keeps the user's edits
        // rather than the caller's starting selection.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
            mCategories = savedInstanceState.getIntArray(KEY_CATEGORIES);
        } else {
            Bundle extra = getIntent().getExtras();
            if(extra != null && extra.containsKey(KEY_EVENT_ID)) {
                mEventId = extra.getInt(KEY_EVENT_ID);
                mCategories = extra.getIntArray(KEY_CATEGORIES);
            }
        }

        // Locally stored categories give the list rows before the network request answers.
        mEventCategories = DatamanagerMedEvents.getEventCategories(mContext, mEventId);

        // No incoming selection means all are selected; the empty array keeps the later length
        // checks from touching null.
        if (mCategories == null || mCategories.length == 0) {
            mAllSelected = true;
            mCategories = new int[]{};
        }
        // The argument is mEventCategories itself, so its categories are marked in place and the
        // list is not replaced.
        setCategories(mEventCategories);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_sessions_categories);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }
        setTitleWithFont(R.string.event_sessions_categories_label);

        mBinding.list.setAdapter(new CategoryAdapter());
        // The position counts the extra "all" row, and toggle subtracts it.
        mBinding.list.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(this::getData);

        getData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_EVENT_ID, mEventId);
        // An empty array is written while all are selected, so on restore onCreate takes the
        // all-selected path.
        outState.putIntArray(KEY_CATEGORIES, mAllSelected ? new int[]{} : mCategories);
    }

    private void toggle(int position) {
        int ecPos = position - 1;       // row 0 is the "all" entry

        // Example with three categories and all selected: tapping position 2 gives ecPos 1, so
        // only the second category stays checked and mAllSelected turns false.
        if (ecPos >= 0) {
            if (mAllSelected) {
                int size = mEventCategories.size();
                for (int i = 0; i < size; i++) {
                    EventCategory ec = mEventCategories.get(i);
                    ec.setChecked(i == ecPos);
                }
                mAllSelected = false;
            } else {
                // Otherwise the tapped category flips, and mAllSelected is recomputed as true only
                // if every category is now checked; the loop stops at the first unchecked one.
                EventCategory ec = mEventCategories.get(ecPos);
                ec.toggleChecked();

                mAllSelected = true;
                int size = mEventCategories.size();
                for (int i = 0; mAllSelected && i < size; i++) {
                    mAllSelected = mEventCategories.get(i).isChecked();
                }
            }

        } else {
            // Tapping "all" while all are already selected changes nothing, so "all" cannot be
            // unselected from its own row.
            if (!mAllSelected) {
                mAllSelected = true;
                for (EventCategory ec: mEventCategories) {
                    ec.setChecked(true);
                }
            }
        }

        // mCategories follows every change, so setCategories and onSaveInstanceState see the
        // current choice.
        updateCheckedArray();

        ((CategoryAdapter)mBinding.list.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Collects the ids of checked categories in list order into a fresh array; with none checked
     * the array is empty.
     */
    private void updateCheckedArray() {
        List<Integer> ecids = new ArrayList<>();
        for (EventCategory ec: mEventCategories) {
            if (ec.isChecked()) {
                ecids.add(ec.getId());
            }
        }

        mCategories = new int[ecids.size()];
        int size = ecids.size();
        for (int i = 0; i < size; i++) {
            int item = ecids.get(i);
            mCategories[i] = item;
        }
    }

    /**
     * Every category is checked when mCategories is empty or mAllSelected is true; otherwise only
     * those whose id is in mCategories are checked, so categories new to the list start unchecked.
     * cats then becomes the content of mEventCategories, which the adapter reads.
     */
    private void setCategories(List<EventCategory> cats) {
        for (EventCategory cat: cats) {
            cat.setChecked(false);
            if (mCategories.length > 0) {
                boolean check = false;
                int size = mCategories.length;
                // The loop stops at the first matching id.
                for (int i = 0; !check && i < size; i++) {
                    int catId = mCategories[i];
                    if (cat.getId() == catId || mAllSelected) {
                        cat.setChecked(true);
                        check = true;
                    }
                }
            } else {
                cat.setChecked(true);
            }
        }

        // clearing first would empty the list when it is the same instance
        if (cats != mEventCategories) {
            mEventCategories.clear();
            mEventCategories.addAll(cats);
        }
    }

    private void getData() {
        // The spinner stays on through onCache and stops only in onReceived or onError.
        mBinding.swipe.setRefreshing(true);

        setCrida("categories", new CridaSessionCategoryList(mContext, mEventId, new DatamanagerMedEvents.SessionCategoryListListener() {
            @Override
            public void onReceived(List<EventCategory> categories) {
                mBinding.swipe.setRefreshing(false);
                setCategories(categories);
                ((CategoryAdapter) mBinding.list.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onCache(List<EventCategory> categories) {
                // Cached data is shown without stopping the spinner, because onReceived or onError
                // can still follow.
                setCategories(categories);
                ((CategoryAdapter) mBinding.list.getAdapter()).notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                mBinding.swipe.setRefreshing(false);
                // The list shown stays as it was.
                showErrorMessage(error);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called, so leaving always passes through close's check
        // and result.
        close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home || id == androidx.appcompat.R.id.home) {
            close();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void close() {
        // In per-category mode at least one category must be checked, or the message is shown and
        // the screen stays open; unchecking the last checked category leads here.
        if (!mAllSelected) {
            boolean check = false;
            int size = mEventCategories.size();
            for (int i = 0; !check && i < size; i++) {
                check = mEventCategories.get(i).isChecked();
            }
            if (!check) {
                showErrorMessage(getString(R.string.event_sessions_categories_minimum));
                return;
            }
        }

        List<EventCategory> checkedEcList = new ArrayList<>();
        // When all are selected the list stays empty, so no ids are sent.
        if (!mAllSelected) {
            for (EventCategory ec: mEventCategories) {
                if (ec.isChecked()) {
                    checkedEcList.add(ec);
                }
            }
        }

        int[] checkedEcIdArray = new int[checkedEcList.size()];
        int size = checkedEcList.size();
        for (int i = 0; i < size; i++) {
            int id = checkedEcList.get(i).getId();
            checkedEcIdArray[i] = id;
        }

        Intent intent = new Intent();
        // The extra is left out when all are selected, which matches how onCreate reads a missing
        // or empty array as all selected.
        if (checkedEcIdArray.length > 0) {
            intent.putExtra(KEY_CATEGORIES, checkedEcIdArray);
        }
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Row 0 is the "all" entry and row n shows mEventCategories at n - 1. The adapter reads the
     * activity's list directly, so notifyDataSetChanged is enough after setCategories or toggle.
     */
    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mEventCategories.size() + 1;
        }

        @Override
        public EventCategory getItem(int position) {
            if (position == 0) {
                return null;
            }

            return mEventCategories.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowCategoryBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.row_category, parent, false);
                // The row binding is stored as the view's tag, so a recycled convertView reuses it
                // without inflating again.
                binding.getRoot().setTag(binding);
            } else {
                binding = (RowCategoryBinding) convertView.getTag();
            }

            EventCategory ec = getItem(position);

            if (ec != null) {
                binding.category.setText(ec.getTitle());
                // While all are selected only the "all" row shows a check mark, even though every
                // category is checked.
                binding.checked.setVisibility(ec.isChecked() && !mAllSelected ? View.VISIBLE : View.GONE);
            } else {
                binding.category.setText(R.string.event_sessions_filter_all);
                binding.checked.setVisibility(mAllSelected ? View.VISIBLE : View.GONE);
            }

            return binding.getRoot();
        }
    }
}
