/*
 * Filter picker for the question list: it rebuilds the checked filters from saved state or launch
 * extras, shows them in a checkable list, and on back or up returns the checked filter names.
 * Leaving is refused while nothing is checked; otherwise the choice is stored in preferences and
 * handed back with RESULT_OK under the same key that was read on entry, which QAListActivity reads
 * when the result arrives.
 */
package com.alletia.bievents.activities.qa;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.QuestionFilterAdapter;
import com.alletia.bievents.datamanager.database.model.qa.QAQuestion;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityQafilterBinding;

import java.util.ArrayList;

public class QAFilterActivity extends MEActivity {

    public static final String KEY_SELECTED_ITEMS = "selectedItems";
    private QuestionFilterAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<QAQuestion.QuestionFilter> selectedFilters = new ArrayList<>();
        ArrayList<String> selectedItems = null;
        // Saved state takes priority over the launch extras so a recreated screen keeps its own
        // selection; with neither present the list starts with nothing checked.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SELECTED_ITEMS)) {
            selectedItems = savedInstanceState.getStringArrayList(KEY_SELECTED_ITEMS);
        } else {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey(KEY_SELECTED_ITEMS)) {
                selectedItems = bundle.getStringArrayList(KEY_SELECTED_ITEMS);
            }
        }
        if (selectedItems != null) {
            for (String item : selectedItems) {
                // Each string must be the exact name of a QuestionFilter constant, otherwise
                // valueOf throws IllegalArgumentException.
                selectedFilters.add(QAQuestion.QuestionFilter.valueOf(item));
            }
        }

        ActivityQafilterBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qafilter);

        setSupportActionBar(mBinding.toolbar.toolbarObject);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_dark);
        }

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new QuestionFilterAdapter(selectedFilters);
        mBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        check();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both the framework and AppCompat home ids are accepted so the up arrow is handled
        // whichever one the toolbar reports.
        if (itemId == android.R.id.home || itemId == androidx.appcompat.R.id.home) {
            check();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void check() {
        ArrayList<String> selectedItems = mAdapter.getCheckedItems();
        // With an empty selection the screen stays open and only shows a message, so both back and
        // up are blocked until at least one filter is checked.
        if (selectedItems.isEmpty()) {
            showErrorMessage(getString(R.string.qa_filter_empty_message));
        } else {

            QAQuestion.QuestionFilter[] selectedFilters = new QAQuestion.QuestionFilter[selectedItems.size()];
            for (int i = 0; i < selectedItems.size(); i++) {
                selectedFilters[i] = QAQuestion.QuestionFilter.valueOf(selectedItems.get(i));
            }
            MEPreferences.saveFilterQA(mContext, selectedFilters);

            Intent intent = new Intent();
            intent.putExtra(KEY_SELECTED_ITEMS, selectedItems);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
