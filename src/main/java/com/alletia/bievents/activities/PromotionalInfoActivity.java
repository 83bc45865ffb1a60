/*
 * Displays the promotional info layout through data binding, and adds no behaviour beyond
 * inflating it.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityPromotionalInfoBinding;

public class PromotionalInfoActivity extends MEActivity {

    ActivityPromotionalInfoBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_promotional_info);

    }

}
