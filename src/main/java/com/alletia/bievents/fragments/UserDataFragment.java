/*
 * Shows a user's profile screen, choosing between a pending-approval layout and a full profile
 * layout from the user's status. For any other status, or a missing user, it asks the host to log
 * out. The host activity must implement OnFragmentInteractionListener, which onAttach checks, and
 * every button and status outcome is passed to it. The pending layout checks the user's status
 * through CridaCheckUserStatus. The full layout loads the profile picture, fades in the toolbar as
 * the page scrolls and builds the QR image on a background thread.
 */
package com.alletia.bievents.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alletia.bievents.activities.ConditionsActivity;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaCheckUserStatus;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.objects.classes.MEFragment;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.FragmentUserDataBinding;
import com.alletia.medevents.databinding.FragmentUserDataPendingBinding;

import net.glxn.qrgen.android.QRCode;

public class UserDataFragment
        extends MEFragment
{
    /**
     * Key used both for the arguments and for saved instance state.
     */
    private static final String KEY_USER = "user";
    /**
     * Scroll distance in pixels at which the toolbar reaches full opacity.
     */
    private static final int MAX_SCROLL = 800;

    private User mUser;

    private OnFragmentInteractionListener mListener;

    public UserDataFragment() {}

    public static UserDataFragment newInstance(User user)
        {
            UserDataFragment fragment = new UserDataFragment();
            Bundle args = new Bundle();
            args.putParcelable(KEY_USER, user);
            fragment.setArguments(args);
            return fragment;
        }

    @Override
    public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // Arguments take precedence; saved state is read only when the fragment has no
            // arguments, which newInstance always supplies.
            if (getArguments() != null)
                mUser = getArguments().getParcelable(KEY_USER);
            else if (savedInstanceState != null)
                mUser = savedInstanceState.getParcelable(KEY_USER);
        }

    @Override
    public void onSaveInstanceState(Bundle outState)
        {
            // Stores the user for the saved-state path that onCreate reads when arguments are
            // absent.
            outState.putParcelable(KEY_USER, mUser);
            super.onSaveInstanceState(outState);
        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returning null gives the fragment no view; logout is requested for a null user, a null
        // status, or any status other than pending or valid.
        if (mUser != null && mUser.getStatus() != null) {
            switch (mUser.getStatus()) {
                case pending:   return configPending(inflater, container);
                case valid:     return configValid(inflater, container);
                default:
                    mListener.logout();
                    return null;
            }
        } else {
            mListener.logout();
            return null;
        }
    }

    private View configPending(LayoutInflater inflater, ViewGroup container) {
        FragmentUserDataPendingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data_pending, container, false);

        binding.check.setOnClickListener(view -> {
            checkPending(binding);
        });

        // Runs one check as soon as the pending layout is built, without waiting for a tap.
        checkPending(binding);

        return binding.getRoot();
    }

    /**
     * Undoes checkPending's busy state so the button can be tapped again.
     */
    private void resetPending(FragmentUserDataPendingBinding binding) {
        binding.progress.setVisibility(View.GONE);
        binding.check.setVisibility(View.VISIBLE);
    }

    /**
     * Shows progress and hides the check button while the request runs; INVISIBLE keeps the
     * button's space so the layout does not shift. The request is handed to setCrida under the
     * name checkUserStatus. Its listener routes the result: still pending re-enables the button,
     * valid asks the host to reload user data, and anything else logs out.
     */
    private void checkPending(FragmentUserDataPendingBinding binding) {
        binding.progress.setVisibility(View.VISIBLE);
        binding.check.setVisibility(View.INVISIBLE);

        setCrida("checkUserStatus", new CridaCheckUserStatus(mContext, new DatamanagerMedEvents.CheckUserStatusListener() {
            @Override
            public void onReceived(User user) {
                switch (user.getStatus()) {
                    case pending:   resetPending(binding);  break;
                    case valid:     mListener.reloadUserData(); break;
                    default:        mListener.logout(); break;
                }
            }

            @Override
            public void onError(String error) {
                // On failure the error goes to the host and the button returns so the user can
                // retry.
                mListener.onError(error);
                resetPending(binding);
            }
        }));
    }

    private View configValid(LayoutInflater inflater, ViewGroup container) {
        FragmentUserDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_data, container, false);

        binding.menu.setOnClickListener(view -> {
            mListener.toggleDrawer();
        });

        binding.editData.setOnClickListener(view -> {
            mListener.editPersonalData();
        });

        binding.editPassword.setOnClickListener(view -> {
            mListener.editPassword();
        });

        binding.privacy.setOnClickListener(view -> {
            mListener.configPrivacy();
        });

        binding.qr.setOnClickListener(view -> {
            mListener.showQR();
        });

        binding.name.setText(mUser.getName());

        // Recomputes the toolbar opacity on every scroll change reported by the view tree.
        binding.scroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            calcScrollAlpha(binding);
        });

        binding.conditions.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(mContext, ConditionsActivity.class);
            // Passes false as the button extra to ConditionsActivity, whose own code decides what
            // it controls.
            intent.putExtra("button", false);
            startActivity(intent);
        });

        // No load is started for an empty or null picture URL.
        if(!TextUtils.isEmpty(mUser.getUrlImg())) {
            Glide.with(this)
                    .load(DatamanagerMedEvents.addGlideHeaders(mUser.getUrlImg()))
                    .into(binding.profilePicture);
        }

        // The bitmap is built off the main thread, and generateQR posts the result back to it.
        new Thread(() -> {
            generateQR(binding);
        }).start();

        return binding.getRoot();
    }

    /**
     * Maps the scroll offset linearly to toolbar alpha, clamped at MAX_SCROLL: 200 px gives 0.25,
     * and 800 px or more gives 1.0.
     */
    private void calcScrollAlpha(FragmentUserDataBinding binding) {
        int scrollY = binding.scroll.getScrollY();
        if (scrollY > MAX_SCROLL)
            scrollY = MAX_SCROLL;

        float alpha = scrollY * 1.0f / MAX_SCROLL;
        binding.toolbar.setAlpha(alpha);
    }

    /**
     * Encodes the user's QR code string as a 512 by 512 bitmap with dark grey modules on a
     * transparent background. It then posts the bitmap to the main looper, because views may only
     * be changed on the UI thread.
     */
    private void generateQR(FragmentUserDataBinding binding) {
        Bitmap qr = QRCode
                .from(mUser.getQrCode())
                .withColor(Color.parseColor("#333333"), Color.TRANSPARENT)
                .withSize(512, 512)
                .bitmap();
        new Handler(Looper.getMainLooper())
                .post(() -> binding.qr.setImageBitmap(qr));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a RuntimeException when the host does not implement the listener, since every
        // action on this screen is routed through it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached host.
        mListener = null;
    }

    /**
     * Callbacks the host activity provides for navigation, session and error handling, invoked
     * from this fragment's click handlers and status checks.
     */
    public interface OnFragmentInteractionListener
    {
        void logout();
        void toggleDrawer();
        void editPersonalData();
        void editPassword();
        void configPrivacy();
        void showQR();
        void reloadUserData();
        void onError(String error);
    }
}
