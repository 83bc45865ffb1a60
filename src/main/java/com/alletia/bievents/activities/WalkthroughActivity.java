/*
 * Walkthrough screen that pages through the steps returned by the data manager, one fragment per
 * step, with a page indicator and a skip button. Every exit path, whether the skip button, the
 * back key or the absence of walkthrough data, goes through skip, which records the walkthrough as
 * shown and opens the menu. The skip button's label turns into a start label on the last page.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.fragments.WalkthroughFragment;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.bievents.objects.localmodel.Walkthrough;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityWalktroughBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

public class WalkthroughActivity extends MEActivity {

    private StepsPagerAdapter mAdapter;
    private ActivityWalktroughBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_walktrough);

        Walkthrough walkthrough = DatamanagerMedEvents.getWalkthrough(mContext);

        // Without walkthrough data there is nothing to page, so the screen marks itself shown and
        // moves straight to the menu instead of showing an empty pager.
        if (walkthrough == null) {
            skip(null);
            return;
        }

        mAdapter = new StepsPagerAdapter(getSupportFragmentManager(), walkthrough);
        mBinding.pager.setAdapter(mAdapter);
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                SFragmentActivity.anima(mBinding.getRoot());
                // Positions are zero-based: with three steps, selecting position 2 gives 2 + 1 ==
                // 3, so the last page shows the start label and any earlier page shows the skip
                // label.
                if (position + 1 == mAdapter.getCount()) {
                    mBinding.skip.setText(R.string.walkthrough_start);
                } else {
                    mBinding.skip.setText(R.string.walkthrough_skip);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBinding.indicator.setViewPager(mBinding.pager);
        mBinding.skip.setOnClickListener(this::skip);
    }

    @Override
    public void onBackPressed() {
        skip(null);
    }

    private void skip(View view) {
        MEPreferences.setWalkthroughShown(mContext, true);
        Manager.menu(mContext);
    }

    private class StepsPagerAdapter extends FragmentStatePagerAdapter {

        private final Walkthrough mWalkthrough;

        StepsPagerAdapter(FragmentManager fm, Walkthrough walkthrough) {
            super(fm);
            this.mWalkthrough = walkthrough;
        }

        @Override
        public Fragment getItem(int position) {
            return WalkthroughFragment.newInstance(mWalkthrough.getArray()[position]);
        }

        @Override
        public int getCount() {
            // The page count is the length of the step array, so getItem is only asked for indexes
            // inside it.
            return mWalkthrough.getArray().length;
        }
    }
}
