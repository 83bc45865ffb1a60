/*
 * Supplies a pager with one ImageFragment per image, built on demand from a private copy of the
 * given array or list and a zoom flag shared by every page.
 */
package com.alletia.bievents.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.fragments.ImageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageAdapter extends FragmentPagerAdapter {

    private final List<Image> mImages;
    private final boolean mZoomEnabled;

    public ImageAdapter(FragmentManager fm, Image[] images, boolean zoomEnabled) {
        super(fm);
        mZoomEnabled = zoomEnabled;
        // Copying into a new list means later changes to the caller's array or list do not alter
        // the page count or order.
        mImages = new ArrayList<>();
        Collections.addAll(mImages, images);
    }

    public ImageAdapter(FragmentManager fm, List<Image> images, boolean zoomEnabled) {
        super(fm);
        mZoomEnabled = zoomEnabled;
        mImages = new ArrayList<>();
        mImages.addAll(images);
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1, so it indexes the copied list directly and is
        // also passed on to the fragment.
        return ImageFragment.newInstance(mImages.get(position), position, mZoomEnabled);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }
}
