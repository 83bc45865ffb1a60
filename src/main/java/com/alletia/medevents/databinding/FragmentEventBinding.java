/*
 * Abstract binding type for the fragment_event layout. It holds a final, non-null reference to
 * each of 38 id-tagged views: buttons, section containers, the picture and QR card, and the
 * loading, no-event and error panels. The concrete subclass passes the views in from its bindings
 * array, and static factories inflate the layout or bind a view that already exists.
 */
package com.alletia.medevents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alletia.bievents.objects.views.MEButton;
import com.alletia.bievents.objects.views.METextView;

public abstract class FragmentEventBinding extends ViewDataBinding {
    /**
     * Every field is public final and assigned once in the constructor, so callers reach each view
     * directly instead of calling findViewById.
     */
    @NonNull
    public final MEButton agenda;
    @NonNull
    public final MEButton asistentes;
    @NonNull
    public final CardView card;
    @NonNull
    public final LinearLayout currentSessionLayout;
    @NonNull
    public final View dividerAsistentes;
    @NonNull
    public final MEButton documents;
    @NonNull
    public final LinearLayout documentsLayout;
    @NonNull
    public final RelativeLayout errorLayout;
    @NonNull
    public final METextView errorMessage;
    @NonNull
    public final LinearLayout eventContent;
    @NonNull
    public final METextView eventLabel;
    @NonNull
    public final ImageView eventPicture;
    @NonNull
    public final View fakeToolbar;
    @NonNull
    public final View fakeToolbarNoEvent;
    @NonNull
    public final MEButton feedback;
    @NonNull
    public final View feedbackDivider;
    @NonNull
    public final MEButton help;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final MEButton helpUs;
    @NonNull
    public final LinearLayout helpUsLayout;
    @NonNull
    public final MEButton infoGeneral;
    @NonNull
    public final LinearLayout infoGeneralLayout;
    @NonNull
    public final RelativeLayout loading;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final METextView name;
    @NonNull
    public final LinearLayout nextSessionLayout;
    @NonNull
    public final RelativeLayout noevent;
    @NonNull
    public final MEButton others;
    @NonNull
    public final MEButton postEvent;
    @NonNull
    public final ProgressBar progressError;
    @NonNull
    public final ImageView qr;
    @NonNull
    public final LinearLayout qrLayout;
    @NonNull
    public final TextView qrTitle;
    @NonNull
    public final MEButton retryError;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final MEButton speakers;
    /**
     * Here toolbar is a plain View rather than an included FragmentToolbarBinding, so it has no
     * nested binding to invalidate or forward a lifecycle owner to.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final MEButton wall;

    /**
     * The parameters follow alphabetical field order, not view order. The subclass must pass each
     * view in this order. Swapping two arguments of the same type still compiles but wires the
     * wrong view to the field.
     */
    protected FragmentEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MEButton agenda
        , MEButton asistentes
        , CardView card
        , LinearLayout currentSessionLayout
        , View dividerAsistentes
        , MEButton documents
        , LinearLayout documentsLayout
        , RelativeLayout errorLayout
        , METextView errorMessage
        , LinearLayout eventContent
        , METextView eventLabel
        , ImageView eventPicture
        , View fakeToolbar
        , View fakeToolbarNoEvent
        , MEButton feedback
        , View feedbackDivider
        , MEButton help
        , LinearLayout helpLayout
        , MEButton helpUs
        , LinearLayout helpUsLayout
        , MEButton infoGeneral
        , LinearLayout infoGeneralLayout
        , RelativeLayout loading
        , ImageView menu
        , METextView name
        , LinearLayout nextSessionLayout
        , RelativeLayout noevent
        , MEButton others
        , MEButton postEvent
        , ProgressBar progressError
        , ImageView qr
        , LinearLayout qrLayout
        , TextView qrTitle
        , MEButton retryError
        , ScrollView scroll
        , MEButton speakers
        , View toolbar
        , MEButton wall) {
        // The base constructor stores the root and sizes the observed-field table before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.agenda = agenda;
        this.asistentes = asistentes;
        this.card = card;
        this.currentSessionLayout = currentSessionLayout;
        this.dividerAsistentes = dividerAsistentes;
        this.documents = documents;
        this.documentsLayout = documentsLayout;
        this.errorLayout = errorLayout;
        this.errorMessage = errorMessage;
        this.eventContent = eventContent;
        this.eventLabel = eventLabel;
        this.eventPicture = eventPicture;
        this.fakeToolbar = fakeToolbar;
        this.fakeToolbarNoEvent = fakeToolbarNoEvent;
        this.feedback = feedback;
        this.feedbackDivider = feedbackDivider;
        this.help = help;
        this.helpLayout = helpLayout;
        this.helpUs = helpUs;
        this.helpUsLayout = helpUsLayout;
        this.infoGeneral = infoGeneral;
        this.infoGeneralLayout = infoGeneralLayout;
        this.loading = loading;
        this.menu = menu;
        this.name = name;
        this.nextSessionLayout = nextSessionLayout;
        this.noevent = noevent;
        this.others = others;
        this.postEvent = postEvent;
        this.progressError = progressError;
        this.qr = qr;
        this.qrLayout = qrLayout;
        this.qrTitle = qrTitle;
        this.retryError = retryError;
        this.scroll = scroll;
        this.speakers = speakers;
        this.toolbar = toolbar;
        this.wall = wall;
    }
    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With no component given, DataBindingUtil's default component is used, which matches the
        // deprecated overload's behavior when that overload receives the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_event under root, attaching it only when attachToRoot
        // is true, and casts the binding created for that layout to this type.
        return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, com.alletia.medevents.R.layout.fragment_event, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with false inflates the layout detached, so it gets no layout
        // params from a container.
        return ViewDataBinding.<FragmentEventBinding>inflateInternal(inflater, com.alletia.medevents.R.layout.fragment_event, null, false, component);
    }
    public static FragmentEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from fragment_event.
        return (FragmentEventBinding)bind(component, view, com.alletia.medevents.R.layout.fragment_event);
    }
}
