/*
 * Manual test screen with thirteen buttons, each firing one backend request through setCrida under
 * its own key, crida1 to crida13. A button clears its label when pressed and then shows OK or KO
 * from the request's success or error callback, so the outcome of each call can be read off the
 * screen. The requests use fixed literal arguments written in the code. The cache callbacks of the
 * list and like requests are empty, so only onReceived, onSuccess or onError ever change a label.
 */
package com.alletia.bievents.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.CridaUserInfo;
import com.alletia.bievents.datamanager.crides.access.CridaCheckPincode;
import com.alletia.bievents.datamanager.crides.access.CridaCheckUserStatus;
import com.alletia.bievents.datamanager.crides.access.CridaLogin;
import com.alletia.bievents.datamanager.crides.access.CridaLoginPincode;
import com.alletia.bievents.datamanager.crides.access.CridaLogout;
import com.alletia.bievents.datamanager.crides.app.CridaFeedbackRate;
import com.alletia.bievents.datamanager.crides.chat.CridaChatList;
import com.alletia.bievents.datamanager.crides.privacy.CridaPrivacyUserConfig;
import com.alletia.bievents.datamanager.crides.privacy.CridaPrivacyUserConfigEdit;
import com.alletia.bievents.datamanager.crides.wallpost.CridaWallpostLike;
import com.alletia.bievents.datamanager.crides.wallpost.CridaWallpostList;
import com.alletia.bievents.datamanager.crides.wallpost.CridaWallpostPost;
import com.alletia.bievents.datamanager.database.model.Privacy;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.ActivityTestBinding;

import java.util.List;

public class TestActivity extends MEActivity implements View.OnClickListener {

    ActivityTestBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_test);

        // All thirteen buttons share this activity as their listener, and onClick tells them apart
        // by view id.
        mBinding.btn1.setOnClickListener(this);
        mBinding.btn2.setOnClickListener(this);
        mBinding.btn3.setOnClickListener(this);
        mBinding.btn4.setOnClickListener(this);
        mBinding.btn5.setOnClickListener(this);
        mBinding.btn6.setOnClickListener(this);
        mBinding.btn7.setOnClickListener(this);
        mBinding.btn8.setOnClickListener(this);
        mBinding.btn9.setOnClickListener(this);
        mBinding.btn10.setOnClickListener(this);
        mBinding.btn11.setOnClickListener(this);
        mBinding.btn12.setOnClickListener(this);
        mBinding.btn13.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case clears its button's label first, so a blank label means the request has not
        // yet answered. It then registers the request under a key that belongs to that button
        // alone.
        switch (view.getId()) {

            case R.id.btn1:
                mBinding.btn1.setText("");
                // Logs in with literal username and password strings; the listener reports only
                // success or an error message.
                setCrida("crida1", new CridaLogin(mContext, "USERNAME", "PASSWORD", new DatamanagerMedEvents.LoginListener() {
                    @Override
                    public void onSuccess() {
                        mBinding.btn1.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn1.setText("KO");
                    }
                }));
                break;

            case R.id.btn2:
                mBinding.btn2.setText("");
                // Checks a literal PIN, using the same request that PincodeActivity sends.
                setCrida("crida2", new CridaCheckPincode(mContext, "PINCODE", new DatamanagerMedEvents.CheckPincodeListener() {
                    @Override
                    public void onSuccess() {
                        mBinding.btn2.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn2.setText("KO");
                    }
                }));
                break;

            case R.id.btn3:
                mBinding.btn3.setText("");
                // Pincode login takes a name string and a PIN string.
                setCrida("crida3", new CridaLoginPincode(mContext, "NAME", "PINCODE", new DatamanagerMedEvents.LoginPincodeListener() {
                    @Override
                    public void onSuccess() {
                        mBinding.btn3.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn3.setText("KO");
                    }
                }));
                break;

            case R.id.btn4:
                mBinding.btn4.setText("");
                // Logout hands back a BasicMedEventsResult, whose content is not inspected here.
                setCrida("crida4", new CridaLogout(mContext, new DatamanagerMedEvents.LogoutListener() {
                    @Override
                    public void onReceived(BasicMedEventsResult result) {
                        mBinding.btn4.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn4.setText("KO");
                    }
                }));
                break;

            case R.id.btn5:
                mBinding.btn5.setText("");
                // User status check; any returned User counts as OK without looking at its fields.
                setCrida("crida5", new CridaCheckUserStatus(mContext, new DatamanagerMedEvents.CheckUserStatusListener() {
                    @Override
                    public void onReceived(User result) {
                        mBinding.btn5.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn5.setText("KO");
                    }
                }));
                break;

            case R.id.btn6:
                mBinding.btn6.setText("");
                // Feedback request with the integer 5, a comment string and -1, passed as they
                // stand.
                setCrida("crida6", new CridaFeedbackRate(mContext, 5, "COMMENT", -1, new DatamanagerMedEvents.FeedbackRateListener() {
                    @Override
                    public void onSuccess() {
                        mBinding.btn6.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn6.setText("KO");
                    }
                }));
                break;

            case R.id.btn7:
                mBinding.btn7.setText("");
                // Reads the privacy settings, the same request that PrivacyConfigActivity makes
                // when it opens.
                setCrida("crida7", new CridaPrivacyUserConfig(mContext, new DatamanagerMedEvents.PrivacyConfigListener() {
                    @Override
                    public void onReceived(Privacy result) {
                        mBinding.btn7.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn7.setText("KO");
                    }
                }));
                break;

            case R.id.btn8:
                mBinding.btn8.setText("");
                // Sends a Privacy with all three flags true, the same edit request that
                // PrivacyConfigActivity builds from its switches.
                setCrida("crida8", new CridaPrivacyUserConfigEdit(mContext, new Privacy(true, true, true), new DatamanagerMedEvents.PrivacyConfigListener() {
                    @Override
                    public void onReceived(Privacy result) {
                        mBinding.btn8.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn8.setText("KO");
                    }
                }));
                break;

            case R.id.btn9:
                mBinding.btn9.setText("");
                // User info request; as with the status check, any User received shows OK.
                setCrida("crida9", new CridaUserInfo(mContext, new DatamanagerMedEvents.UserInfoListener() {
                    @Override
                    public void onReceived(User result) {
                        mBinding.btn9.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn9.setText("KO");
                    }
                }));
                break;

            case R.id.btn10:
                mBinding.btn10.setText("");
                // Lists wallposts with 1 as its integer argument. onCache is empty, so a cached
                // list leaves the label blank until onReceived or onError.
                setCrida("crida10", new CridaWallpostList(mContext, 1, new DatamanagerMedEvents.WallpostListListener() {
                    @Override
                    public void onCache(List<Wallpost> wallposts) {

                    }

                    @Override
                    public void onReceived(List<Wallpost> result) {
                        mBinding.btn10.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn10.setText("KO");
                    }
                }));
                break;

            case R.id.btn11:
                mBinding.btn11.setText("");
                // Posts the text with 1 as its first argument and null as the argument before the
                // listener; on success the listener receives a String.
                setCrida("crida11", new CridaWallpostPost(mContext, 1, "This is my new post", null, new DatamanagerMedEvents.WallpostPostListener() {
                    @Override
                    public void onReceived(String result) {
                        mBinding.btn11.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn11.setText("KO");
                    }
                }));
                break;

            case R.id.btn12:
                mBinding.btn12.setText("");
                // Like request with two integer arguments, both 1; its onCache does nothing.
                setCrida("crida12", new CridaWallpostLike(mContext, 1, 1, new DatamanagerMedEvents.WallpostLikeListener() {
                    @Override
                    public void onCache(Wallpost wallpost) {

                    }

                    @Override
                    public void onReceived(Wallpost result) {
                        mBinding.btn12.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn12.setText("KO");
                    }
                }));
                break;

            case R.id.btn13:
                mBinding.btn13.setText("");
                // Chat list for Chat.Type.normal. As with the wallpost list, only onReceived or
                // onError update the label.
                setCrida("crida13", new CridaChatList(mContext, Chat.Type.normal, new DatamanagerMedEvents.ChatListListener() {
                    @Override
                    public void onCache(List<Chat> chats) {

                    }

                    @Override
                    public void onReceived(List<Chat> result) {
                        mBinding.btn13.setText("OK");
                    }

                    @Override
                    public void onError(String message) {
                        mBinding.btn13.setText("KO");
                    }
                }));
                break;

        }
    }
}
