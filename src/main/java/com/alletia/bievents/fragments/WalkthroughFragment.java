/*
 * Shows one walkthrough page, taking its title, description and image name from a Step passed as a
 * parcelable argument.
 */
package com.alletia.bievents.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.objects.localmodel.Step;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentWalkthroughBinding;
import com.alletia.sbaseobjects.objects.SFragment;

public class WalkthroughFragment
    extends SFragment
{
    private static final String ARG_STEP = "step";
    private Step mStep;

    public static WalkthroughFragment newInstance(Step step) {
        WalkthroughFragment fragment = new WalkthroughFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_STEP, step);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: newInstance supplies them, and onCreateView reads mStep without
        // a null check.
        if (getArguments() != null)
            mStep = getArguments().getParcelable(ARG_STEP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWalkthroughBinding binding =
                DataBindingUtil
                        .inflate(inflater, R.layout.fragment_walkthrough, container, false);

        binding.title.setText(mStep.getTitle());
        binding.text.setText(mStep.getDesc());
        // The step's image is a drawable name looked up at runtime in the app's package;
        // getIdentifier returns 0 when no drawable of that name exists.
        binding.image.setImageResource(getResources().getIdentifier(mStep.getImg(), "drawable", getActivity().getPackageName()));

        return binding.getRoot();
    }
}
