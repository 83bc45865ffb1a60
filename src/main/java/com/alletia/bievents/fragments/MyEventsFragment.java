/*
 * Lists the user's events in two modes, current and historic, by switching one RecyclerView
 * between two EventAdapters. Both adapters are filled from DatamanagerMedEvents.getEvents each
 * time the view is created. The isHistoric flag picks the adapter through getAdapter and is
 * carried by the arguments Bundle and the saved state. loadData first shows what is already
 * stored, then starts a CridaEventList request whose listener fills the adapter that was active
 * when the request began. That listener moves the screen between the loading, no-data, has-data
 * and error states. The host must implement EventListListener for drawer toggling, opening events
 * and errors reported while a list is already shown.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.adapters.EventAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.event.CridaEventList;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentMyEventsBinding;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyEventsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyEventsFragment extends MEFragment implements EventAdapter.EventListener {

    private FragmentMyEventsBinding mBinding;

    /**
     * Adapter for current events; mAdapterHistoric holds past events. Both are rebuilt on every
     * onCreateView.
     */
    private EventAdapter mAdapter;
    private EventAdapter mAdapterHistoric;

    /**
     * Selects which adapter is shown. It is set by newInstance, onCreate and menuAction.
     */
    public boolean isHistoric;

    private static final String ARG_HISTORIC = "isHistoric";

    private EventListListener mListener;
    /**
     * Every read of the visible list goes through here, so toggling only swaps which adapter is
     * displayed and the two lists never mix.
     */
    private EventAdapter getAdapter(){
        return isHistoric ? mAdapterHistoric : mAdapter;
    }


    /**
     * Use this factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment MyEventsFragment.
     */
    public static MyEventsFragment newInstance(boolean isHistoric) {
        MyEventsFragment fragment = new MyEventsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_HISTORIC, isHistoric);
        fragment.setArguments(args);
        // Also set directly so the field is correct before onCreate runs; onCreate then re-reads
        // it from saved state or arguments.
        fragment.isHistoric = isHistoric;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments because the user may have toggled modes since creation.
        // The field's current value is the fallback when the key is missing.
        if (savedInstanceState != null) {
            isHistoric = savedInstanceState.getBoolean(ARG_HISTORIC, isHistoric);
        } else if (getArguments() != null) {
            isHistoric = getArguments().getBoolean(ARG_HISTORIC, isHistoric);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(ARG_HISTORIC, isHistoric);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_events, container, false);

        mBinding.toolbar.menu.setOnClickListener(v -> { mListener.toggleDrawer(); });
        mBinding.toolbar.menuItem.setImageResource(R.drawable.cal_dark);
        // The toggle starts hidden. menuAction, reached through toggleHistoric or this click
        // listener, flips the mode and swaps this icon.
        mBinding.toolbar.menuItem.setVisibility(View.GONE);
        mBinding.toolbar.menuItem.setOnClickListener(this::menuAction);
        mBinding.toolbar.title.setText(isHistoric ? R.string.my_events_history_title : R.string.my_events_title);
        mBinding.toolbar.getRoot().setBackgroundColor(Color.TRANSPARENT);
        // Both lists are read from local storage up front, so switching modes shows stored rows at
        // once, before any request answers.
        mAdapter = new EventAdapter(DatamanagerMedEvents.getEvents(mContext, false), false, this);
        mAdapterHistoric = new EventAdapter(DatamanagerMedEvents.getEvents(mContext, true), true, this);
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(getAdapter());

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(this::loadData);

        mBinding.retryNoData.setOnClickListener(v -> { loadData(); });
        mBinding.retryError.setOnClickListener(v -> { loadData(); });

        // Runs after the adapter is attached, because loadData tests its item count.
        loadData();

        return mBinding.getRoot();
    }

    /**
     * Entry point for the host to switch modes; it passes a null View, which menuAction never
     * reads.
     */
    public void toggleHistoric(){
        menuAction(null);
    }

    private void menuAction(View v){
        // The flag flips first, so getAdapter, the icon, the title and loadData all see the new
        // mode.
        isHistoric = !isHistoric;
        mBinding.list.setAdapter(getAdapter());
        mBinding.toolbar.menuItem.setImageResource(isHistoric ? R.drawable.close_dark : R.drawable.cal_dark);
        mBinding.toolbar.title.setText(isHistoric ? R.string.my_events_history_title : R.string.my_events_title);
        setLoading();
        loadData();
    }

    /**
     * Before the request, the screen shows what is stored: rows if the adapter has items,
     * otherwise the no-data panel, which setLoading then turns into its loading form.
     */
    private void loadData() {
        if (getAdapter().getItemCount() > 0) {
            setHasData();
        } else {
            setNoData();
        }
        setLoading();
        // The request is registered under the key events through setCrida.
        setCrida("events", new CridaEventList(mContext, isHistoric, new DatamanagerMedEvents.EventListListener() {
            // Captured when the request starts, so a reply that arrives after the user toggles
            // modes still fills the adapter it was made for. The layout calls in this listener,
            // however, act on whatever panels are showing.
            private EventAdapter adapter = MyEventsFragment.this.getAdapter();
            @Override
            public void onReceived(List<Event> events) {
                adapter.setItems(events);
                if (adapter.getItemCount() == 0) {
                    setNoData();
                } else {
                    setHasData();
                }
            }

            @Override
            public void onCache(List<Event> events) {
                // A non-empty cached list is shown at once, and setLoading runs again so the
                // spinner keeps going while the fresh list is fetched. An empty cache leaves the
                // layouts unchanged.
                adapter.setItems(events);
                if (adapter.getItemCount()>0) {
                    setHasData();
                    setLoading();
                }
            }

            @Override
            public void onError(String error) {
                // The error panel only replaces an empty list. When rows exist they stay visible,
                // and the message goes to the host if it is still attached.
                if (adapter.getItemCount() == 0) {
                    setError(error);
                } else {
                    setHasData();
                    if (mListener != null) {
                        mListener.onError(error);
                    }
                }
            }
        }));
    }

    @Override
    public void onNoData() {
        dlog("Nodata");
        setNoData();
    }

    /**
     * Turns on the swipe spinner, then turns whichever panel is showing into a loading message:
     * the error panel and the no-data panel each hide their retry button and show their progress
     * bar. When neither panel is visible, the full loading layout appears only if the current
     * adapter is empty. Example: on a first launch with no stored events, loadData calls setNoData
     * and then this method, so the no-data panel shows the loading text and spinner.
     */
    private void setLoading() {
        mBinding.swipe.setRefreshing(true);
        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.errorMessage.setText(R.string.my_events_loading);
            mBinding.retryError.setVisibility(View.INVISIBLE);
            mBinding.progressError.setVisibility(View.VISIBLE);
        } else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
            mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.nodata.setText(R.string.my_events_loading);
            mBinding.retryNoData.setVisibility(View.INVISIBLE);
            mBinding.progressNoData.setVisibility(View.VISIBLE);
        } else {
            if (getAdapter().getItemCount() == 0) {
                mBinding.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the spinner and shows the no-data panel, with its text and image chosen by mode and
     * retry enabled; the error panel is hidden.
     */
    private void setNoData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.VISIBLE);
        mBinding.nodata.setText(isHistoric ? R.string.my_events_history_nodata : R.string.my_events_nocontent);
        mBinding.noDataImage.setImageResource(isHistoric ? R.drawable.graphic_no_events_history : R.drawable.graphic_no_events);
        mBinding.progressNoData.setVisibility(View.GONE);
        mBinding.retryNoData.setVisibility(View.VISIBLE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    private void setHasData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the error panel with the given message and a retry button. When retry starts,
     * setLoading replaces this image with its loading image.
     */
    private void setError(String error) {
        mBinding.errorImage.setImageResource(R.drawable.graphic_error);
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
        mBinding.retryError.setVisibility(View.VISIBLE);
        mBinding.progressError.setVisibility(View.GONE);
        mBinding.errorMessage.setText(error);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EventListListener fails here with a RuntimeException.
        if (context instanceof EventListListener) {
            mListener = (EventListListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onEventClicked(final com.alletia.bievents.datamanager.database.model.Event event, boolean isHistoric) {
        // Uses the isHistoric parameter the adapter reports for the tapped row, not the field, and
        // always sets showAvis to true.
        mListener.openEvent(event.getId(), true, isHistoric);
    }

    public interface EventListListener {
        void openEvent(int eventId, boolean showAvis, boolean fromHistoric);
        void toggleDrawer();
        void onError(String message);
    }
}
