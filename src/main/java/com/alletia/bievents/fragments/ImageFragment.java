/*
 * Shows one Image, choosing from the zoomEnabled argument between a zoomable layout and a plain
 * layout that can be clicked. newInstance stores the image, index and zoom flag in the arguments
 * Bundle. onCreate reads them back, or, when no arguments exist, reads the saved state that
 * onSaveInstanceState writes under the same three keys. onCreateView inflates one of two bindings
 * and hands its image and progress views to configImage, which loads through Glide with URLs
 * passed through DatamanagerMedEvents.addGlideHeaders. The host Context must implement
 * ImageListener, and taps in the plain layout report the fragment's index to it.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Image;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentImageBinding;
import com.alletia.medevents.databinding.FragmentZoomableImageBinding;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ImageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ImageFragment extends MEFragment {

    /**
     * Bundle keys shared by newInstance, onCreate and onSaveInstanceState, so changing one breaks
     * restoring that field.
     */
    private static final String ARG_IMAGE = "image";
    private static final String ARG_INDEX = "index";
    private static final String ARG_ZOOM_ENABLED ="zoomEnabled";
    /**
     * Set in onCreate and needed before onCreateView, because configImage reads both of its URLs.
     */
    private Image mImage;
    /**
     * Position handed back to the host through ImageListener.onImageClicked.
     */
    private int mIndex;
    private boolean mZoomEnabled;

    private ImageListener mListener;

    /**
     * All three values travel in the arguments Bundle, so the framework can recreate the fragment
     * with them; the image is stored as a Parcelable.
     */
    public static ImageFragment newInstance(Image image, int index, boolean zoomEnabled) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        args.putInt(ARG_INDEX, index);
        args.putBoolean(ARG_ZOOM_ENABLED, zoomEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority. The saved-state branch runs only when the fragment has no
        // arguments, and it reads the keys written in onSaveInstanceState.
        if (getArguments() != null) {
            mImage = getArguments().getParcelable(ARG_IMAGE);
            mIndex = getArguments().getInt(ARG_INDEX);
            mZoomEnabled = getArguments().getBoolean(ARG_ZOOM_ENABLED);
        } else {
            mImage = savedInstanceState.getParcelable(ARG_IMAGE);
            mIndex = savedInstanceState.getInt(ARG_INDEX);
            mZoomEnabled = savedInstanceState.getBoolean(ARG_ZOOM_ENABLED);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(ARG_IMAGE, mImage);
        outState.putInt(ARG_INDEX, mIndex);
        outState.putBoolean(ARG_ZOOM_ENABLED, mZoomEnabled);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (mZoomEnabled) {
            final FragmentZoomableImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zoomable_image, container, false);
            // mZoomEnabled is always true in this branch, so zoom is switched on, and scaling is
            // capped at 2x.
            binding.image.setZoomable(mZoomEnabled);
            binding.image.setMaximumScale(2f);
            configImage(binding.image, binding.progress);
            return binding.getRoot();
        } else {
            final FragmentImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image, container, false);
            configImage(binding.image, binding.progress);
            // Only the plain layout reports taps, so a zoomable image never calls onImageClicked.
            binding.image.setOnClickListener(view -> {
                mListener.onImageClicked(mIndex); });
            return binding.getRoot();
        }
    }

    /**
     * TextUtils.isEmpty treats a null or empty thumbnail URL as absent. With a thumbnail, it is
     * decoded to a Bitmap, shown, and the progress bar is hidden; in zoom mode a second request
     * then replaces it with the full image from getUrlImg. Without a thumbnail, the full image is
     * loaded straight into the view, and this method does not touch the progress bar.
     */
    private void configImage(final ImageView image, final ProgressBar progress) {
        if(!TextUtils.isEmpty(mImage.getUrlThumb())) {
            Glide.with(mContext).asBitmap().load(DatamanagerMedEvents.addGlideHeaders(mImage.getUrlThumb()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Exceptions while updating the views go to elog, so they do not
                            // propagate out of the Glide callback.
                            try {
                                image.setImageBitmap(resource);
                                progress.setVisibility(View.GONE);
                                // The full-size image is requested only after the thumbnail is on
                                // screen. In the plain layout the thumbnail stays as the final
                                // image.
                                if (mZoomEnabled) {
                                    Glide.with(mContext).asBitmap().load(DatamanagerMedEvents.addGlideHeaders(mImage.getUrlImg()))
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    try {
                                                        image.setImageBitmap(resource);
                                                    } catch (Exception e) {
                                                        elog(e);
                                                    }
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                elog(e);
                            }
                        }
                    });
        } else {
            try {
                Glide.with(mContext).load(DatamanagerMedEvents.addGlideHeaders(mImage.getUrlImg())).into(image);
            } catch (Exception e) {
                elog(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ImageListener fails here with a RuntimeException, before
        // any view code uses mListener.
        if (context instanceof ImageListener) {
            mListener = (ImageListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ImageListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a host it has left.
        mListener = null;
    }

    public interface ImageListener {
        void onImageClicked(int index);
    }
}
