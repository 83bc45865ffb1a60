/*
 * Shows the details of one event looked up by an id from the launching intent: title, HTML
 * description, start and end dates, an image pager, the main place on a map and a documents
 * shortcut. onCreate resolves the id, loads the event and closes the screen if the event is
 * missing, then paintEvent fills every view from that event. The map arrives asynchronously, so
 * configMap keeps retrying until the callback has stored the GoogleMap before it draws markers.
 * Intern events switch colours, pins and gradients to their green variants throughout.
 */
package com.alletia.bievents.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alletia.bievents.adapters.ImageAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.bievents.fragments.ImageFragment;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityInfoBinding;

public class InfoActivity extends MEActivity implements ImageFragment.ImageListener {

    /**
     * Extra key, read first from the launching intent and then from saved instance state.
     */
    public static final String KEY_EVENT_ID = "eventId";

    /**
     * Scroll distance in pixels over which the toolbar fades from fully transparent to fully
     * opaque.
     */
    private static final int MAX_SCROLL = 800;



    private ActivityInfoBinding mBinding;

    private int mEventId;
    private Event mEvent;
    private boolean mIntern;
    /**
     * Stays null until the getMapAsync callback runs; configMap checks it before drawing anything.
     */
    private GoogleMap mGoogleMap;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_info);


        // The map fragment is looked up through the framework fragment manager, not the support
        // one used for the image pager.
        MapFragment mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.mapFragment);
        if (mapFragment != null) {
            // The lambda parameter has the same name as the field, so this. is needed to store the
            // map into the field.
            mapFragment.getMapAsync(mGoogleMap -> this.mGoogleMap = mGoogleMap);
        }


        // Intent extras take priority over saved state; if neither holds the key, mEventId keeps
        // its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(KEY_EVENT_ID)) {
            mEventId = bundle.getInt(KEY_EVENT_ID);
        } else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
        }


        mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);
        // Finishing and returning here skips all listener and view setup, so every later method
        // can assume mEvent is non-null.
        if (mEvent == null) {
            finish();
            return;
        }

        mIntern = mEvent.getType() == Event.Type.intern;



        // Every scroll change recomputes the toolbar alpha from the current offset.
        InfoActivity.this.mBinding.scroll.getViewTreeObserver().addOnScrollChangedListener(() -> calcScrollAlpha());

        mBinding.moreInfo.setOnClickListener(view -> Manager.description(mContext, mEventId));
        mBinding.back.setOnClickListener(view -> finish());


        paintEvent();
    }


    /**
     * Maps the scroll offset linearly onto toolbar alpha, clamped at MAX_SCROLL: 400 px gives 0.5,
     * and 1200 px is clamped to 800 and gives 1.0.
     */
    private void calcScrollAlpha() {
        int scrollY = mBinding.scroll.getScrollY();
        if (scrollY > MAX_SCROLL)
            scrollY = MAX_SCROLL;
        // Multiplying by 1f forces float division; integer division would give 0 for every offset
        // below 800.
        float alpha = 1f * scrollY / MAX_SCROLL;
        mBinding.toolbar.setAlpha(alpha);
    }


    private void paintEvent() {
        mBinding.title.setText(mEvent.getTitle());

        if(!TextUtils.isEmpty(mEvent.getHtmlDesc())) {
            mBinding.description.setText(Html.fromHtml(mEvent.getHtmlDesc()));
        }

        // An empty or null description hides both the text and the more-info button, since there
        // is nothing to expand.
        if(TextUtils.isEmpty(mEvent.getHtmlDesc())) {
            mBinding.description.setVisibility(View.GONE);
            mBinding.moreInfo.setVisibility(View.GONE);
        }
        mBinding.moreInfo.setTextColor(ContextCompat.getColor(mContext, mIntern ? R.color.internGreen : R.color.externBlue));
        mBinding.gradient.setBackgroundResource(mIntern ? R.drawable.gradient_background_intern : R.drawable.gradient_background);
        mBinding.eventStartDate.setText(mEvent.getFormattedStartDate());
        mBinding.eventEndDate.setText(mEvent.getFormattedEndDate());

        // The label shows a 1-based position over the adapter count, so selecting page index 2 of
        // 5 images shows "3/5".
        mBinding.eventPictures.setAdapter(new ImageAdapter(getSupportFragmentManager(), mEvent.getArrayImg(), false));
        mBinding.eventPictures.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageSelected(int position) { InfoActivity.this.mBinding.eventPicturesLabel.setText(String.format("%s/%s", position+1, mBinding.eventPictures.getAdapter().getCount())); }
            @Override public void onPageScrollStateChanged(int state) {}
        });
        // The label starts at the first page and is made INVISIBLE, keeping its layout space, when
        // there are no images, because it would otherwise read "1/0".
        mBinding.eventPicturesLabel.setText(String.format("%s/%s", 1, mBinding.eventPictures.getAdapter().getCount()));
        mBinding.eventPicturesLabel.setVisibility(mBinding.eventPictures.getAdapter().getCount() == 0 ? View.INVISIBLE:View.VISIBLE);


        Place[] arrayPlace = mEvent.getArrayPlace();
        // An event without places hides the whole location block, and neither the map nor the
        // route button is configured.
        if (arrayPlace.length == 0) {
            mBinding.locationLayout.setVisibility(View.GONE);
        } else {
            mBinding.locationLayout.setVisibility(View.VISIBLE);

            // The scan stops at the first place flagged as main; if none is flagged the first
            // place is used, so place is never null after this step.
            int i = 0;
            Place place = null;
            while (place == null && i < arrayPlace.length) {
                Place p = arrayPlace[i];
                if (p.isMain()) {
                    place = p;
                }
                i++;
            }
            if (place == null) {
                place = arrayPlace[0];
            }

            configMap(place);
            mBinding.locationName.setText(place.getTitle());
            mBinding.locationDescription.setText(place.getAddress());
            mBinding.locationIndicator.setImageResource(mIntern ? R.drawable.bullet_green : R.drawable.bullet_purple);
            // The indicator shows only when the chosen place really is main, not when it is the
            // first-place fallback.
            mBinding.locationIndicator.setVisibility(place.isMain() ? View.VISIBLE : View.GONE);
            // Both the location row and the map carry the chosen place as their tag and open the
            // same location screen.
            mBinding.location.setTag(place);
            mBinding.location.setOnClickListener(view -> locationClicked(view));
            mBinding.map.setTag(place);
            mBinding.map.setOnClickListener(view -> locationClicked(view));

        }


        // With zero documents the button is dimmed to 0.7 and a tap shows an error instead of
        // opening the list.
        if(mEvent.getNumDocs() == 0) {
            mBinding.documents.setAlpha(0.7f);
            mBinding.documents.setOnClickListener(view -> noDocs(view));
            mBinding.numDocuments.setTextColor(Color.parseColor("#000000"));
            mBinding.numDocuments.setText("0");
        }
        else {
            mBinding.documents.setAlpha(1f);
            mBinding.documents.setOnClickListener(view -> openDocs(view));
            mBinding.numDocuments.setTextColor(ContextCompat.getColor(mContext, mIntern ? R.color.internGreen : R.color.externBlue));
            mBinding.numDocuments.setText(String.format("%s", mEvent.getNumDocs()));
        }
    }


    /**
     * Clears earlier markers, centres the camera on the chosen place at zoom 16 and adds one
     * marker per event place, main places using the event-type pin and the rest a dark pin. While
     * the map is still null it reschedules itself on the root view, repeating until the async
     * callback has stored the map.
     */
    private void configMap(Place place) {

        if(mGoogleMap != null) {
            mGoogleMap.clear();
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLat(), place.getLon()), 16));
            for (Place place1 : mEvent.getArrayPlace()) {
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(place1.getLat(), place1.getLon()));
                options.icon(BitmapDescriptorFactory.fromResource(place1.isMain() ? (mIntern ? R.drawable.pin_green : R.drawable.pin_blue) : R.drawable.pin_dark));
                mGoogleMap.addMarker(options);
            }

            // The route button opens a Google Maps directions URL to the chosen place's
            // coordinates; it gets this listener only once the map is ready.
            mBinding.ruta.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("http://maps.google.com/maps?daddr=%s,%s", place.getLat(), place.getLon())))));
        }
        else {
            // El mapa aún no está listo: reintentar en 120 ms
            mBinding.getRoot().postDelayed(() -> configMap(place), 120);
        }
    }


    private void openDocs(View v) {
        Manager.documents(mContext, mEventId, false);
    }


    private void noDocs(View v) {
        showErrorMessage(getString(R.string.event_info_no_docs));
    }


    /**
     * Reads the place from the map view's tag rather than from the clicked view; both tags hold
     * the same place, so either click gives the same result.
     */
    private void locationClicked(View v) {
        Manager.eventLocations(mContext, mEventId, (Place) mBinding.map.getTag());
    }


    //*********************************************************************************************
    // Eventos de la Imagen
    //*********************************************************************************************


    @Override
    public void onImageClicked(int pos) {
        // Passes the same image array the pager shows, so the tapped position indexes the same
        // image in the gallery.
        Manager.gallery(mContext, mEvent.getArrayImg(), pos);
    }
}
