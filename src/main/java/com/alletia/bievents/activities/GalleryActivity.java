/*
 * Full-screen pager over a set of images, with a close button and a "current/total" label. The
 * image array and the starting index come from saved state or from the launching intent.
 * onSaveInstanceState writes back the array and the page shown, so a recreated activity returns to
 * the same image. If the images cannot be read, the activity logs the error and finishes before
 * any view is wired.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.adapters.ImageAdapter;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.fragments.ImageFragment;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityGalleryBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryActivity extends MEActivity implements ImageFragment.ImageListener {
    public static final String KEY_IMAGES = "images";
    public static final String KEY_CURRENT_INDEX = "currentIndex";

    private Image[] images;
    private ActivityGalleryBinding mBinding;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The array is copied into an ArrayList because the bundle stores a parcelable list, not
        // an array.
        List<Image> savedImages = new ArrayList<>();
        Collections.addAll(savedImages, images);
        outState.putParcelableArrayList(KEY_IMAGES, (ArrayList<? extends Parcelable>) savedImages);

        // The index falls back to page 0 when there is no binding.
        int savedIndex = mBinding != null ? mBinding.pager.getCurrentItem() : 0;
        outState.putInt(KEY_CURRENT_INDEX, savedIndex);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before the images are read, so mBinding is non-null even when the activity finishes
        // early below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        int currentIndex = 0;
        try {
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IMAGES)) {
                List<Image> savedImages = savedInstanceState.getParcelableArrayList(KEY_IMAGES);
                if (savedImages != null) {
                    images = new Image[savedImages.size()];
                    int size = savedImages.size();
                    for (int i = 0; i < size; i++) {
                        Image savedImage = savedImages.get(i);
                        images[i] = savedImage;
                    }
                }

                // getInt returns 0 when the index key is absent.
                currentIndex = savedInstanceState.getInt(KEY_CURRENT_INDEX);

            } else {
                Bundle extra = getIntent().getExtras();
                if (extra != null && extra.containsKey(KEY_IMAGES)) {
                    List<Image> savedImages = extra.getParcelableArrayList(KEY_IMAGES);
                    if (savedImages != null) {
                        images = new Image[savedImages.size()];
                        int size = savedImages.size();
                        for (int i = 0; i < size; i++) {
                            Image savedImage = savedImages.get(i);
                            images[i] = savedImage;
                        }
                    }

                    currentIndex = extra.getInt(KEY_CURRENT_INDEX);
                }
            }

        } catch (Exception e) {
            elog(e);
            finish();
            return;
        }

        // Reached when neither source carried the images key or when its list was null.
        if (images == null) {
            finish();
            return;
        }

        mBinding.close.setOnClickListener(v -> finish());

        mBinding.pager.setAdapter(new ImageAdapter(getSupportFragmentManager(), images, true));
        mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is 1-based: position 2 of 5 pages reads "3/5".
                mBinding.label.setText(String.format("%s/%s", position + 1, mBinding.pager.getAdapter().getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.label.setText(String.format("%s/%s", 1, mBinding.pager.getAdapter().getCount()));
        // The move has no smooth scroll. Because the listener is already registered, moving to an
        // index other than 0 fires onPageSelected, which replaces the "1/n" label just set.
        mBinding.pager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onImageClicked(int pager) {
    }
}
