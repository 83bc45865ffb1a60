/*
 * Shows an event's places as map markers, lets the user filter them by event type, pick one to see
 * its details, and follow their own position. onCreate reads the event, session and initial place
 * ids from the intent extras or saved state, then loads either the session's single place or all
 * the event's places and types, and requests the map asynchronously. configMap stores the map and
 * calls filterCategory, which redraws the markers and frames the camera. Each marker carries its
 * place id in its snippet, which onMarkerClick and resetMarker parse back through getPlace to
 * choose the active or normal pin. A location client connected in onStart and disconnected in
 * onStop feeds onLocationChanged, while hideItems, shared by map taps, camera moves and back
 * presses, collapses the category list and info panel.
 */
package com.alletia.bievents.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.Place;
import com.alletia.bievents.datamanager.database.model.Session;
import com.alletia.bievents.datamanager.database.model.Type;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityEventLocalitzacionsBinding;
import com.alletia.medevents.databinding.CategoryBinding;
import com.alletia.sbaseobjects.objects.SFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's marker-click listener and as the fused location listener, so the same instance
 * is passed to setOnMarkerClickListener and requestLocationUpdates.
 */
public class EventLocalitzacionsActivity extends MEActivity implements GoogleMap.OnMarkerClickListener, LocationListener {

    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_PLACE_ID = "placeId";

    /**
     * Read only from saved state; when the event id comes from the intent extras the filter always
     * starts at -1.
     */
    private static final String KEY_TYPE_ID = "typeId";

    /**
     * Holds exactly the places whose markers are currently drawn; filterCategory replaces it and
     * getPlace searches it, so a marker can only resolve to a place in the current list.
     */
    private List<Place> mPlaces;
    private List<Type> mTypes;
    private int mEventId;
    /**
     * -1 means no category filter; the session and initial place ids also use -1 as "none".
     */
    private int mTypeId;
    private int mSessionId;
    private int mInitialPlaceId;
    /**
     * Null until the getMapAsync callback reaches configMap.
     */
    private GoogleMap mGoogleMap;
    /**
     * Marker currently showing an active icon; resetMarker restores its icon and clears this
     * field.
     */
    private Marker mSelectedMarker;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location mUserLocation;
    private Event mEvent;

    /**
     * Pin icons: green for the main place of an intern event, blue for the main place of other
     * events and for every pin in session mode, dark for non-main places; the _active variants
     * mark the selected marker.
     */
    private BitmapDescriptor green;
    private BitmapDescriptor blue;
    private BitmapDescriptor dark;
    private BitmapDescriptor green_active;
    private BitmapDescriptor blue_active;
    private BitmapDescriptor dark_active;

    private ActivityEventLocalitzacionsBinding mBinding;

    /**
     * True until the first filterCategory run completes; that run jumps the camera without
     * animation and may auto-select the initial place.
     */
    private boolean firstPosition = true;

    /**
     * Linear search that stops at the first match; returns null for an id not in mTypes, such as
     * -1, which filterCategory treats as all categories.
     */
    private Type getType(int pTypeId) {
        int size = mTypes.size();
        Type result = null;

        for (int i = 0; result == null && i < size; i++) {
            Type type = mTypes.get(i);
            if (type.getId() == pTypeId) {
                result = type;
            }
        }

        return result;
    }

    /**
     * Same first-match search over mPlaces by place id, so duplicate ids resolve to the earliest
     * entry.
     */
    private Place getPlace(int pPlaceId) {
        int size = mPlaces.size();
        Place result = null;

        for (int i = 0; result == null && i < size; i++) {
            Place place = mPlaces.get(i);
            if (place.getPlaceId() == pPlaceId) {
                result = place;
            }
        }

        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to onConnected below, which asks for the location permission before
        // requesting updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disconnect only a connected client, since onStart may not have finished connecting.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialises the maps library before the BitmapDescriptorFactory calls below, which need
        // it.
        MapsInitializer.initialize(EventLocalitzacionsActivity.this);

        green = BitmapDescriptorFactory.fromResource(R.drawable.pin_green);
        blue = BitmapDescriptorFactory.fromResource(R.drawable.pin_blue);
        dark = BitmapDescriptorFactory.fromResource(R.drawable.pin_dark);
        green_active = BitmapDescriptorFactory.fromResource(R.drawable.pin_green_active);
        blue_active = BitmapDescriptorFactory.fromResource(R.drawable.pin_blue_active);
        dark_active = BitmapDescriptorFactory.fromResource(R.drawable.pin_dark_active);

        // Obtenim l'ID de l'esdeveniment.
        Bundle extras = getIntent().getExtras();
        // Extras are checked first; saved state is consulted only when the intent lacks the event
        // id, and if neither has it mEventId stays 0.
        if (extras != null && extras.containsKey(KEY_EVENT_ID)) {
            mEventId = extras.getInt(KEY_EVENT_ID);
            mSessionId = extras.getInt(KEY_SESSION_ID, -1);
            mInitialPlaceId = extras.getInt(KEY_PLACE_ID, -1);
            mTypeId = -1;
        }
        else if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
            mSessionId = savedInstanceState.getInt(KEY_SESSION_ID, -1);
            mTypeId = savedInstanceState.getInt(KEY_TYPE_ID, -1);
            mInitialPlaceId = savedInstanceState.getInt(KEY_PLACE_ID, -1);
        }

        // Obtenim l'esdeveniment amb l'id especificat.
        mEvent = DatamanagerMedEvents.getEvent(mContext, mEventId);

        // Si no existeix l'esdeveniment, tanquem la pantalla.
        if (mEvent == null) {
            // Returning after finish keeps the rest of onCreate from building the screen around a
            // null event.
            finish();
            return;
        }

        // A request with default settings; updates start only once the client is connected and
        // permission is granted.
        mLocationRequest = LocationRequest.create();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        // Permission is asked inside onConnected so requestLocationUpdates always
                        // runs against a connected client.
                        EventLocalitzacionsActivity.this.askForPermissions(Manifest.permission.ACCESS_FINE_LOCATION, new SFragmentActivity.PermissionListener() {
                            @Override
                            public void onPermissionsGranted() {
                                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, EventLocalitzacionsActivity.this);
                            }

                            @Override
                            public void onPermissionsDenied() {
                                dlog("Permission denied");
                            }
                        });
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addOnConnectionFailedListener(connectionResult -> dlog("Google connection failed: " + connectionResult.getErrorMessage()))
                .build();


        // Session mode shows the session's single place; the empty types list makes filterCategory
        // hide the category button and keep mPlaces as is.
        if (mSessionId > -1) {
            Session session = DatamanagerMedEvents.getSession(mContext, mEventId, mSessionId);

            // Without a session or its place there is nothing to show, so the screen closes before
            // any layout is set.
            if (session == null || session.getPlace() == null) {
                finish();
                return;
            }
            else {
                mPlaces = new ArrayList<>();
                mPlaces.add(session.getPlace());
                mTypes = new ArrayList<>();
            }
        }
        else {
            // Without a session, all of the event's places and the types used for filtering are
            // loaded.
            mPlaces = DatamanagerMedEvents.getEventPlaces(mContext, mEventId);
            mTypes = DatamanagerMedEvents.getEventTypes(mContext, mEventId);
        }

        // The layout is inflated only after the data checks, so the early finish paths never set a
        // content view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_localitzacions);

        mBinding.close.setOnClickListener(view -> finish());

        mBinding.categories.setOnClickListener(view -> toggleCategories(view));

        mBinding.userPosition.setOnClickListener(view -> {
            // Centres on the last fix at zoom 16; the button only becomes visible after
            // onLocationChanged has stored a location.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mUserLocation.getLatitude(), mUserLocation.getLongitude()), 16.0f));
        });

        // Pads the container so its content sits below a translucent status bar.
        if (setStatusBarTranslucent(true)) {
            setStatusBarPadding(mBinding.container);
        }

        ((MapFragment) getFragmentManager().findFragmentById(R.id.mapFragment)).getMapAsync(googleMap -> configMap(googleMap));
    }

    @Override
    public void onLocationChanged(Location pLocation) {
        // Every fix replaces the stored location; only the first one, while the button is still
        // GONE, animates the layout and reveals the button.
        mUserLocation = pLocation;

        if (mBinding.userPosition.getVisibility() == View.GONE) {
            anima(mBinding.getRoot(), 300);
            mBinding.userPosition.setVisibility(View.VISIBLE);
        }
    }

    private void configMap(final GoogleMap pMap) {
        mGoogleMap = pMap;

        // The 128 dp top padding moves the map's usable area and controls down, which also affects
        // where centred and bounded cameras land.
        pMap.setPadding(0, dpToPx(mContext, 128), 0, 0);
        pMap.setOnMarkerClickListener(this);
        // Tapping empty map closes any open panel and deselects the marker.
        pMap.setOnMapClickListener(latLng -> hideItems());

        // getType(mTypeId) is null for -1, so the first draw shows all categories. newLatLngBounds
        // can throw if the map has no size yet; the retry 160 ms later still counts as the first
        // draw because firstPosition is only cleared at the end of filterCategory.
        try {
            filterCategory(getType(mTypeId));
        }
        catch (Exception e) {
            elog(e);
            // Intentem pintar els markers un altre cop
            mBinding.getRoot().postDelayed(() -> filterCategory(getType(mTypeId)), 160);
        }

        // The blue my-location dot is enabled, but the built-in button is hidden because the
        // userPosition button handles recentring.
        EventLocalitzacionsActivity.this.askForPermissions(Manifest.permission.ACCESS_FINE_LOCATION, new SFragmentActivity.PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                pMap.setMyLocationEnabled(true);
                pMap.getUiSettings().setMyLocationButtonEnabled(false);
            }

            @Override
            public void onPermissionsDenied() {
                pMap.setMyLocationEnabled(false);
            }
        });
    }

    /**
     * Rebuilds the list each time it opens: an "all" row first, then a divider and a row for each
     * type. The row matching mTypeId gets the highlight colour, and each row calls filterCategory
     * with its type, or with null for "all".
     */
    private void paintCategories() {
        // Sino n'hi ha categories no es pot filtrar.
        if (mTypes.isEmpty()) {
            mBinding.categories.setVisibility(View.GONE);
        }
        else {
            mBinding.categoriesListContainer.removeAllViews();

            LayoutInflater inflater = LayoutInflater.from(mContext);

            // Opció "Totes les categories"
            CategoryBinding allCategoriesBinding = DataBindingUtil.inflate(inflater, R.layout.category, mBinding.categoriesListContainer, true);
            allCategoriesBinding.category.setText(R.string.event_locations_categories_all);
            // The "all" row is highlighted when no filter is set, i.e. mTypeId is -1.
            allCategoriesBinding.category.setTextColor(-1 == mTypeId ? Color.parseColor("#5752D1") : ContextCompat.getColor(mContext, R.color.textColor));
            allCategoriesBinding.getRoot().setOnClickListener(view -> filterCategory(null));

            // Opcions de tipus de l'esdeveniment
            int size = mTypes.size();
            for (int i = 0; i < size; i++) {
                Type type = mTypes.get(i);

                DataBindingUtil.inflate(inflater, R.layout.divider_categories, mBinding.categoriesListContainer, true);

                CategoryBinding categoryBinding = DataBindingUtil.inflate(inflater, R.layout.category, mBinding.categoriesListContainer, true);
                categoryBinding.category.setText(type.getTitle());
                categoryBinding.category.setTextColor(type.getId() == mTypeId ? Color.parseColor("#5752D1") : ContextCompat.getColor(mContext, R.color.textColor));
                categoryBinding.getRoot().setOnClickListener(view -> filterCategory(type));
            }
        }
    }

    /**
     * Redraws the markers for the chosen type, or for all places when pType is null. In session
     * mode mTypes is empty, so mPlaces stays the single session place and only the redraw and
     * camera steps run.
     */
    private void filterCategory(final Type pType) {

        // Sino n'hi ha categories no es pot filtrar.
        if (mTypes.isEmpty()) {
            mBinding.categories.setVisibility(View.GONE);
        }
        else {
            // null maps to -1 so paintCategories highlights the "all" row next time.
            mTypeId = pType != null ? pType.getId() : -1;

            String categoryName = getString(R.string.event_locations_categories_all);
            if (pType != null) {
                categoryName = pType.getTitle();
            }

            mBinding.categories.setText(categoryName);

            // Places are requeried from the data manager rather than filtered in memory, so
            // mPlaces and getPlace now cover only the chosen type.
            mPlaces = mTypeId != -1 ? DatamanagerMedEvents.getEventPlaces(mContext, mEventId, mTypeId) : DatamanagerMedEvents.getEventPlaces(mContext, mEventId);
        }

        // Borrem els markers i anem a repintar-los sense els filtrats
        mGoogleMap.clear();

        Marker initialMarker = null;

        // Pintem els places de l'esdeveniment.
        for (Place place : mPlaces) {
            // Each marker keeps its place id in the snippet, built by getMarker.
            Marker marker = mGoogleMap.addMarker(getMarker(place));

            // Guardem el marker inicial mentre repintem.
            if (place.getPlaceId() == mInitialPlaceId) {
                // If several places share the initial id, the last one drawn is kept.
                initialMarker = marker;
            }
        }

        // One place is centred at zoom 16, because bounds around a single point would zoom to the
        // maximum. With two or more places the camera fits their bounds with 200 px padding, and
        // with none the camera is left where it is.
        if (mPlaces.size() == 1) {
            final Place place = mPlaces.get(0);
            if (firstPosition) {
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLat(), place.getLon()), 16));
            }
            else {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(place.getLat(), place.getLon()), 16));
            }
        }
        else if (!mPlaces.isEmpty()){

            LatLngBounds.Builder builder = LatLngBounds.builder();

            for (Place place : mPlaces) {
                builder.include(new LatLng(place.getLat(), place.getLon()));
            }

            if (firstPosition) {
                // The first draw jumps so the map opens already framed; later filters animate.
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }
            else {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
            }
        }

        // Quan es refiltra desde el llistat ocultem el llistat de categories.
        if (mBinding.categoriesList.getVisibility() == View.VISIBLE) {
            // Picking a row closes the open list; the null argument is fine since toggleCategories
            // does not use its parameter.
            toggleCategories(null);
        }

        // Si és la primera vegada i tenim un marker seleccionat inicialment, el seleccionem.
        if (firstPosition && mInitialPlaceId > -1 && initialMarker != null) {
            onMarkerClick(initialMarker);
        }

        // Cleared last, so an exception earlier in this method leaves the next call still treated
        // as the first.
        firstPosition = false;
    }

    /**
     * A null place hides the route button. Otherwise the button opens a VIEW intent for a
     * directions URL with the place's coordinates as the destination.
     */
    private void configRuta(final Place place) {

        if (place == null) {
            mBinding.ruta.setVisibility(View.GONE);
        }
        else {
            mBinding.ruta.setVisibility(View.VISIBLE);
            mBinding.ruta.setOnClickListener(view -> startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format("http://maps.google.com/maps?daddr=%s,%s", place.getLat(), place.getLon())))));
        }
    }

    /**
     * The snippet stores the place id as text. onMarkerClick accepts only digit-only snippets, so
     * a negative id such as "-5" never resolves to a place.
     */
    private MarkerOptions getMarker(Place place) {
        MarkerOptions res = new MarkerOptions();
        res.position(new LatLng(place.getLat(), place.getLon()));
        if (mSessionId > -1) {
            res.icon(blue);
        }
        else {
            // Nested ternary: a non-main place is dark, a main place is green for an intern event
            // and blue otherwise; session mode above is always blue.
            res.icon(place.isMain() ? mEvent.getType() == Event.Type.intern ? green : blue : dark);
        }
        res.snippet(String.valueOf(place.getPlaceId()));
        return res;
    }

    /**
     * Toggles the list by its current visibility. Opening repaints it first, so the highlighted
     * row reflects the current mTypeId.
     */
    private void toggleCategories(final View pCategoriesButton) {

        // Si està visible l'ocultem.
        if (mBinding.categoriesList.getVisibility() == View.VISIBLE) {
            // Inicialitzem l'animació de tancar.
            mBinding.categoriesList.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shrink_up));

            // Ocultem la vista.
            mBinding.categoriesList.setVisibility(View.GONE);

            // Animem l'indicador del botó.
            mBinding.indicator.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spin_up));
        }
        else {
            // Repintem el listatge de categories.
            paintCategories();

            // Mostrem el listatge de categories.
            mBinding.categoriesList.setVisibility(View.VISIBLE);

            // Inicialitzem l'animació d'obrir.
            mBinding.categoriesList.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.grow_down));

            // Animem l'indicador del botó.
            mBinding.indicator.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.spin_down));
        }
    }

    /**
     * Fills the info panel for the place, pans the camera to it and shows the panel; it expects
     * mGoogleMap to be set.
     */
    private void showInfoWindow(final Place place) {

        configRuta(place);

        // Nom de la localització.
        mBinding.locationName.setText(place.getTitle());

        // Descripció de la localització.
        mBinding.locationDescription.setText(place.getAddress());

        // Tipus de localització.
        if (place.isMain()) {
            // The bullet colour follows the event type, matching the main-place pin colours.
            mBinding.locationIndicator.setImageResource(mEvent.getType() == Event.Type.intern ? R.drawable.bullet_green : R.drawable.bullet_purple);
            mBinding.locationIndicator.setVisibility(View.VISIBLE);
        }
        else {
            mBinding.locationIndicator.setVisibility(View.GONE);
        }

        // Enllaç al telèfon.
        if (TextUtils.isEmpty(place.getTel())) {
            mBinding.phone.setVisibility(View.GONE);
        }
        else {
            mBinding.phone.setVisibility(View.VISIBLE);
            mBinding.phone.setText(place.getTel());
            mBinding.phone.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + place.getTel()))));
        }

        // Color dels enllaços al telèfon i a la web segons el tipus d'esdeveniment.
        if (mEvent.getType() == Event.Type.intern) {
            mBinding.phone.setTextColor(ContextCompat.getColor(mContext, R.color.internGreen));
            mBinding.web.setTextColor(ContextCompat.getColor(mContext, R.color.internGreen));
        }
        else {
            mBinding.phone.setTextColor(ContextCompat.getColor(mContext, R.color.externBlue));
            mBinding.web.setTextColor(ContextCompat.getColor(mContext, R.color.externBlue));
        }

        // Enllaç a la web.
        if (!TextUtils.isEmpty(place.getUrlWeb())) {
            mBinding.web.setOnClickListener(view -> Manager.openUrl(mContext, place.getUrlWeb()));
            mBinding.web.setVisibility(View.VISIBLE);
        }
        else {
            mBinding.web.setVisibility(View.GONE);
        }

        // Ens movem a la posició de la localització.
        mGoogleMap.setOnCameraMoveStartedListener(null);
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(place.getLat(), place.getLon())), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mGoogleMap.setOnCameraMoveStartedListener(i -> hideItems());
            }

            @Override
            public void onCancel() {
                mGoogleMap.setOnCameraMoveStartedListener(i -> hideItems());
            }
        });

        // Mostrem la pantalla d'informació.
        anima(mBinding.getRoot(), 333);
        // anima is called before the visibility change, as with the other panel transitions here.
        mBinding.infoWindow.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only if the category list or the info panel was actually closed; resetting the
     * selected marker alone does not count.
     */
    private boolean hideItems() {
        boolean something = false;

        configRuta(null);

        // Si hi ha un item seleccionat el resetem.
        if (mSelectedMarker != null) {
            try {
                // Reset failures are logged and ignored so the panels still close.
                resetMarker(mSelectedMarker);
            }
            catch (Exception pE) {
                dlog("Error resetejant marker. Es pot ignorar.");
            }
        }

        // Si el llistat de categories esta obert el tanquem.
        if (mBinding.categoriesList.getVisibility() == View.VISIBLE) {
            toggleCategories(null);
            something = true;
        }

        // Si la finestra d'informació està oberta l'ocultem.
        if (mBinding.infoWindow.getVisibility() != View.GONE) {

            anima(mBinding.getRoot(), 333);
            mBinding.infoWindow.setVisibility(View.GONE);

            something = true;
        }

        return something;
    }

    @Override
    public void onBackPressed() {
        // Back closes open panels first and leaves the screen only when hideItems had nothing to
        // close.
        if (!hideItems()) {
            super.onBackPressed();
        }
    }

    /**
     * Returning true consumes the click, so the map skips its default centring and info window;
     * false is returned for a non-numeric snippet, an unknown place or any exception, letting the
     * default behaviour run.
     */
    @Override
    public boolean onMarkerClick(final Marker pMarker) {
        boolean result = false;

        // The digit check rejects signs and text, but a long digit string can still overflow
        // parseInt; that NumberFormatException is caught below and logs the error.
        if (!TextUtils.isEmpty(pMarker.getSnippet()) && TextUtils.isDigitsOnly(pMarker.getSnippet())) {

            try {
                Place place = getPlace(Integer.parseInt(pMarker.getSnippet()));

                if (place != null) {

                    // Si ja n'hi ha un seleccionat el restaurem.
                    if (mSelectedMarker != null) {
                        try {
                            resetMarker(mSelectedMarker);
                        }
                        catch (Exception pE) {
                            dlog("Error resetejant marker. Es pot ignorar.");
                        }
                    }

                    // Indiquem quin marker esta seleccionat.
                    mSelectedMarker = pMarker;

                    // Active icons mirror getMarker: blue_active for every pin in session mode,
                    // otherwise by main flag and event type.
                    if (mSessionId > -1) {
                        pMarker.setIcon(blue_active);
                    }
                    else {
                        // Marquem el marker seleccionat com a actiu.
                        Place auxPlace = getPlace(Integer.parseInt(pMarker.getSnippet()));
                        if (auxPlace != null) {
                            pMarker.setIcon(auxPlace.isMain() ? mEvent.getType() == Event.Type.intern ? green_active : blue_active : dark_active);
                        }
                    }

                    // Mostrem la informació de la localització.
                    showInfoWindow(place);
                    result = true;
                }
            }
            catch (Exception pE) {
                elog(pE);
            }
        }

        return result;
    }

    /**
     * Restores the normal icon chosen by getMarker and clears the selection. A failing parseInt
     * throws NumberFormatException, a subclass of IllegalArgumentException, and both callers catch
     * any exception.
     */
    private void resetMarker(final Marker pMarker) throws IllegalArgumentException {
        if (mSessionId > -1) {
            pMarker.setIcon(blue);
        }
        else {
            Place auxPlace = getPlace(Integer.parseInt(pMarker.getSnippet()));
            if (auxPlace != null) {
                pMarker.setIcon(auxPlace.isMain() ? mEvent.getType() == Event.Type.intern ? green : blue : dark);
            }
        }
        // Reached only if the icon update did not throw; after an exception the field keeps the
        // old marker.
        mSelectedMarker = null;
    }
}
