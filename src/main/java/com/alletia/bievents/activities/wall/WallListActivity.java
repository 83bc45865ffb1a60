package com.alletia.bievents.activities.wall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alletia.bievents.activities.ImageActivity;
import com.alletia.bievents.adapters.WallPostAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.wallpost.CridaWallpostLike;
import com.alletia.bievents.datamanager.crides.wallpost.CridaWallpostList;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityWallListBinding;

import java.util.List;

public class WallListActivity extends MEActivity implements WallPostAdapter.WallpostListener {
    public static final String KEY_EVENT_ID = "eventId";

    private int mEventId;
    private boolean mRefresh;
    private WallPostAdapter mAdapter;
    private ActivityWallListBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_EVENT_ID)) {
            mEventId = savedInstanceState.getInt(KEY_EVENT_ID);
        } else {
            Bundle extra = getIntent().getExtras();
            if (extra != null && extra.containsKey(KEY_EVENT_ID)) {
                mEventId = extra.getInt(KEY_EVENT_ID);
            }
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_wall_list);
        setSupportActionBar(mBinding.toolbar.toolbarObject);
        setHomeAsUpEnabled();
        setTitleWithFont(R.string.wall_title);

        mAdapter = new WallPostAdapter(DatamanagerMedEvents.getWallposts(mContext, mEventId), this);

        mBinding.swipe.setColorSchemeResources(R.color.colorAccent);
        mBinding.swipe.setOnRefreshListener(this::getData);

        mBinding.retryError.setOnClickListener(v -> getData());
        mBinding.retryNoData.setOnClickListener(v -> getData());
        mBinding.newPost.setOnClickListener(v -> newPost());

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);

        getData();

        if (!MEPreferences.isWallAlertShown(mContext)) {
            MEPreferences.setWallAlertShown(mContext);
            showMessage(getString(R.string.wall_alert));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_EVENT_ID, mEventId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Back from a new post: it is already on the server
        if (mRefresh) {
            mRefresh = false;
            getData();
        }
    }

    private void newPost() {
        mRefresh = true;
        Manager.postEventWall(this, mEventId, null, false);
    }

    private void getData() {
        setLoading();
        setCrida("wallposts", new CridaWallpostList(mContext, mEventId, new DatamanagerMedEvents.WallpostListListener() {
            @Override
            public void onReceived(List<Wallpost> list) {
                mAdapter.setItems(list);
                mBinding.list.scrollToPosition(0); // newest first: a post inserted above the first shown one is shown
                if (list.isEmpty()) {
                    setNoData();
                } else {
                    setHasData();
                }
            }

            @Override
            public void onCache(List<Wallpost> list) {
                if (!list.isEmpty()) {
                    mAdapter.setItems(list);
                    setLoading();
                }
            }

            @Override
            public void onError(String error) {
                if (mAdapter.getItemCount() == 0) {
                    setError(error);
                } else {
                    showErrorMessage(error);
                    mBinding.swipe.setRefreshing(false);
                }
            }
        }));
    }

    @Override
    public void onLike(int idWallPost, int adapterPosition) {
        setCrida("like" + idWallPost, new CridaWallpostLike(mContext, mEventId, idWallPost, new DatamanagerMedEvents.WallpostLikeListener() {
            @Override
            public void onReceived(Wallpost wallpost) {
                mAdapter.updateItem(adapterPosition, wallpost);
            }

            @Override
            public void onCache(Wallpost wallpost) {
            }

            @Override
            public void onError(String message) {
                showErrorMessage(message);
            }
        }));
    }

    @Override
    public void openImage(ImageView imageView, String itemImgUrl) {
        ImageActivity.open(this, itemImgUrl, imageView);
    }

    private void setLoading() {
        mBinding.swipe.setRefreshing(true);

        if (mBinding.errorLayout.getVisibility() == View.VISIBLE) {
            mBinding.errorImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.errorMessage.setText(R.string.wall_loading);
            mBinding.retryError.setVisibility(View.INVISIBLE);
            mBinding.progressError.setVisibility(View.VISIBLE);
        } else if (mBinding.noDataLayout.getVisibility() == View.VISIBLE) {
            mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
            mBinding.nodata.setText(R.string.wall_loading);
            mBinding.retryNoData.setVisibility(View.INVISIBLE);
            mBinding.progressNoData.setVisibility(View.VISIBLE);
        } else {
            if (mAdapter.getItemCount() == 0) {
                mBinding.loading.setText(R.string.wall_loading);
                mBinding.loadingLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.loadingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setNoData() {
        mBinding.swipe.setRefreshing(false);
        mBinding.loadingLayout.setVisibility(View.GONE);
        mBinding.noDataLayout.setVisibility(View.VISIBLE);

        mBinding.nodata.setText(R.string.wall_nodata);
        mBinding.noDataImage.setImageResource(R.drawable.graphic_no_events);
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
}
