/*
 * Runs the app's main screen: a sliding drawer menu whose entries choose which fragment fills the
 * container. onCreate sends the user to the splash screen when no stored user or config exists.
 * Otherwise it registers for push, builds the menu items, wires the toolbar and drawer, applies
 * the config, then opens a fragment chosen by intent extras or by user status. mCurrentFragment
 * tracks the visible fragment, mCurrentMenuFragment the last one opened from the menu, and
 * currentPos the highlighted item. applyConfig enables or hides items, and it runs again on each
 * drawer opening after fresh data arrives.
 */
package com.alletia.bievents.activities;

import android.app.Service;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Adapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alletia.bievents.adapters.MenuAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaLogout;
import com.alletia.bievents.datamanager.crides.app.CridaUserAndConfig;
import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.datamanager.database.model.chat.Chat;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.bievents.fragments.AttendeeHelpFragment;
import com.alletia.bievents.fragments.EventFragment;
import com.alletia.bievents.fragments.HelpUsFragment;
import com.alletia.bievents.fragments.MyEventsFragment;
import com.alletia.bievents.fragments.NetworkingFragment;
import com.alletia.bievents.fragments.NotificationsFragment;
import com.alletia.bievents.fragments.SNotificationsFragment;
import com.alletia.bievents.fragments.UserDataFragment;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.classes.MEActivity;
import com.alletia.bievents.objects.localmodel.MenuObject;
import com.alletia.bievents.objects.views.SDuoDrawerLayout;
import com.alletia.medevents.R;
import com.alletia.medevents.databinding.DeletechatDialogBinding;
import com.alletia.sbaseobjects.SWebViewFragment;
import com.alletia.sbaseobjects.objects.SFragment;
import com.alletia.sbaseobjects.objects.SFragmentActivity;
import com.alletia.spushnotifications.classes.FirebasePushService;
import com.alletia.spushnotifications.model.SModPushRegisterResult;

import java.util.ArrayList;
import java.util.Arrays;

import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;

public class MenuActivity extends MEActivity implements DuoMenuView.OnMenuClickListener,
        MyEventsFragment.EventListListener,
        NetworkingFragment.NetworkingFragmentListener, AttendeeHelpFragment.AttendeeHelpListener,
        HelpUsFragment.OnFragmentInteractionListener, UserDataFragment.OnFragmentInteractionListener,
        SWebViewFragment.SWebViewFragmentListener, SNotificationsFragment.NotificationListener,
        EventFragment.EventFragmentListener {

    /**
     * Intent extra keys checked by onCreate in this order; the first key present decides the
     * opening screen and the others are ignored.
     */
    public static final String KEY_EVENT_LIST = "eventList";
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_NETWORKING = "networking";
    public static final String KEY_HELP = "help";
    public static final String KEY_PUSH = "push";

    /**
     * Request code passed to every chat screen started here; onActivityResult uses it to reload
     * the networking list.
     */
    public static final int REQUEST_CHATDETAIL = 4715;

    private ViewHolder mViewHolder;
    private ArrayList<MenuObject> mTitles = new ArrayList<MenuObject>();
    /**
     * Fragment last placed in the container by goToFragment, or re-read from the container after a
     * back-stack pop.
     */
    private Fragment mCurrentFragment;
    /**
     * Set in onOptionClicked and cleared in onCreate when extras exist; autoHandleMenu reads it to
     * pick the highlighted item.
     */
    private Fragment mCurrentMenuFragment;

    private User mUser;
    private Config mConfig;
    private Event mCurrentEvent;

    /**
     * Index into mTitles of the highlighted menu item, reused by applyConfig when it redraws the
     * menu.
     */
    private int currentPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_menu);

        // Both values come from stored preferences; either being null means there is no usable
        // session.
        mUser = MEPreferences.getUser(mContext);
        mConfig = MEPreferences.getConfig(mContext);
        if (mConfig != null) {
            mCurrentEvent = mConfig.getCurrentEvent();
        }
        // Returns before the layout holder, menu or drawer are set up, so none of the later steps
        // run on this path.
        if (mUser == null || mConfig == null) {
            startActivity(clearTask(new Intent(mContext, SplashActivity.class)));
            return;
        } else {
            // Registers this device for push under the username; success is ignored and failure is
            // only logged.
            FirebasePushService.registerPush(mContext, mUser.getUsername(), false, new FirebasePushService.OnRegisterListener() {
                @Override
                public void onRegisterDone(String sdid, String regDate) {
                }

                @Override
                public void onRegisterFailed(Exception exc) {
                    elog(exc);
                }
            });
        }

        // Menu items come from two parallel arrays, labels and drawable names, so the drawable
        // array needs at least as many entries as the label array. The loop index becomes each
        // item's index, which the switch in onOptionClicked and the fixed positions in applyConfig
        // rely on.
        ArrayList<String> m = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptions)));
        ArrayList<String> d = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menuOptionsDrawables)));
        for (int i = 0; i < m.size(); i++) {
            mTitles.add(new MenuObject(i, getDrawableByName(d.get(i)), "" + m.get(i), 0, true, false));
        }

        // Must follow setContentView, because ViewHolder looks its views up in the inflated
        // layout.
        mViewHolder = new ViewHolder();
        handleToolbar();

        currentPos = 0;
        // Draws the menu with the first item highlighted before the drawer listener and config are
        // applied.
        handleMenu(currentPos);
        handleDrawer();

        mCurrentEvent = mConfig.getCurrentEvent();
        applyConfig();

        // For extras, mCurrentMenuFragment has just been cleared, so autoHandleMenu in these
        // branches leaves the highlight unchanged; only the event branches set item 1 explicitly.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCurrentFragment = null;
            mCurrentMenuFragment = null;
            if (bundle.containsKey(KEY_EVENT_LIST)) {
                goToFragment(new MyEventsFragment(), false);
                handleMenu(1);
                return;
            } else if (bundle.containsKey(KEY_EVENT_ID)) {
                openEvent(bundle.getInt(KEY_EVENT_ID), false, false);
                handleMenu(1);
                return;
            } else if (bundle.containsKey(KEY_NETWORKING)) {
                goToFragment(NetworkingFragment.newInstance(false), false);
                autoHandleMenu();
                return;
            } else if (bundle.containsKey(KEY_HELP)) {
                goToFragment(AttendeeHelpFragment.newInstance(), false);
                autoHandleMenu();
                return;
            } else if (bundle.containsKey(KEY_PUSH)) {
                goToFragment(new SNotificationsFragment(), false);
                autoHandleMenu();
                return;
            }
        }
        // Reached without extras or with an unrecognised key; openDefaultFragment acts here
        // because mCurrentFragment is still null.
        openDefaultFragment();
    }

    /**
     * Resolves a drawable by resource name in the app's package; getIdentifier returns 0 when no
     * such drawable exists, and the item then gets a null icon.
     */
    private Drawable getDrawableByName(String name) {
        Resources resources = mContext.getResources();
        final int resourceId = resources.getIdentifier(name, "drawable",
                mContext.getPackageName());

        if (resourceId == 0) {
            return null;
        } else {
            return resources.getDrawable(resourceId);
        }
    }

    /**
     * Called by fragments. With more than one back-stack entry it pops and re-reads the visible
     * fragment. Otherwise, only an EventFragment that accepts back is replaced, by the event list
     * (historic or current, matching where it came from); any other case does nothing.
     */
    @Override
    public void back() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            dlog("Popping fragment backstack");
            fragmentManager.popBackStackImmediate();
            mCurrentFragment = fragmentManager.findFragmentById(R.id.container);
        } else {
            if (mCurrentFragment instanceof EventFragment) {
                EventFragment ef = ((EventFragment) mCurrentFragment);
                if (ef.useBack()) {
                    goToFragment(MyEventsFragment.newInstance(ef.isFromHistoric()), false);
                }
            }
        }
    }

    /**
     * Handling order: fragment-specific back first (web history, leaving historic mode, event to
     * list), then closing an open drawer, then popping the back stack. With one entry or none it
     * finishes, so an event opened by openDefaultFragment (one entry) exits the activity instead
     * of popping.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentFragment != null) {
            if (mCurrentFragment instanceof SWebViewFragment) {
                boolean b = ((SWebViewFragment) mCurrentFragment).goBack();
                if (b) {
                    return;
                }
            } else if (mCurrentFragment instanceof MyEventsFragment) {
                if (((MyEventsFragment) mCurrentFragment).isHistoric) {
                    ((MyEventsFragment) mCurrentFragment).toggleHistoric();
                    return;
                }
            } else if (mCurrentFragment instanceof EventFragment) {
                EventFragment ef = ((EventFragment) mCurrentFragment);
                if (ef.useBack()) {
                    goToFragment(MyEventsFragment.newInstance(ef.isFromHistoric()), false);
                    return;
                }
            }
        }
        if (mViewHolder.mDuoDrawerLayout.isDrawerVisible()) {
            mViewHolder.mDuoDrawerLayout.closeDrawer();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStackImmediate();
                mCurrentFragment = fragmentManager.findFragmentById(R.id.container);
            } else {
                finish();
            }
        }
    }

    private void handleToolbar() {
        setSupportActionBar(mViewHolder.mToolbar);
    }

    private void handleDrawer() {
        mViewHolder.mDuoDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Once the slide passes 0.99, the drag offset is forced to 1 so the drawer settles
                // fully open.
                if (slideOffset > 0.99) {
                    mViewHolder.mDuoDrawerLayout.setDragOffset(1);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                amagarTeclat();
                //ferCrida
                setCrida("menuObert", new CridaUserAndConfig(mContext, (user, config, currentEvent) -> {
                    if (config.isActive()) {
                        mUser = user;
                        mConfig = config;
                        MEPreferences.setConfig(mContext, mConfig);
                        mCurrentEvent = currentEvent;
                        if (mCurrentFragment instanceof EventFragment) {
                            ((EventFragment) mCurrentFragment).setAndPaintEvent(mCurrentEvent);
                        }
                        applyConfig();
                    } else {
                        showErrorMessage(getString(R.string.menu_inactive), MenuActivity.this::logout);
                    }
                }));
                // Puts the count of new notifications on the menu adapter's badge; the guards skip
                // the update when the holder, menu view or adapter is missing.
                FirebasePushService.getNumNovesNotificacions(mContext, pushCount -> {
                    if (mViewHolder != null && mViewHolder.mDuoMenuView != null) {
                        Adapter adapter = mViewHolder.mDuoMenuView.getAdapter();
                        if (adapter != null && adapter instanceof MenuAdapter) {
                            ((MenuAdapter) adapter).setPushCount(pushCount);
                        }
                    }
                });
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


    }

    /**
     * Builds a new adapter on every call, marking the item at pos as selected by its name. For
     * example, handleMenu(8) highlights the item whose name applyConfig set to the user's name. It
     * also re-sets the listener, header and background.
     */
    private void handleMenu(int pos) {
        currentPos = pos;
        MenuAdapter mMenuAdapter = new MenuAdapter(mContext, mTitles, mTitles.get(pos).getName());
        mViewHolder.mDuoMenuView.setOnMenuClickListener(this);
        mViewHolder.mDuoMenuView.setAdapter(mMenuAdapter);
        mViewHolder.mDuoMenuView.setHeaderView(R.layout.header);
        mViewHolder.mDuoMenuView.setBackground(R.drawable.gradient_background);
    }

    /**
     * The hardware menu key toggles the drawer and consumes the event.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            toggleDrawer();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void toggleDrawer() {
        amagarTeclat();
        if (mViewHolder.mDuoDrawerLayout.isDrawerOpen()) {
            mViewHolder.mDuoDrawerLayout.closeDrawer();
        } else {
            mViewHolder.mDuoDrawerLayout.openDrawer();
        }
    }

    /**
     * Uses the fragment's class name as the back-stack entry name.
     */
    private void goToFragment(Fragment fragment, boolean addToBackStack) {
        goToFragment(fragment, addToBackStack, fragment.getClass().getName());
    }

    /**
     * commit only schedules the replacement, yet mCurrentFragment is updated at once to the new
     * instance. autoHandleMenu then re-highlights from the last menu-opened fragment, not from
     * this one.
     */
    private void goToFragment(Fragment fragment, boolean addToBackStack, String key) {
        amagarTeclat();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            ft.addToBackStack(key);
        }
        ft.replace(R.id.container, fragment).commit();
        mCurrentFragment = fragment;
        autoHandleMenu();
    }

    /**
     * Maps the type of the last menu-opened fragment to its item index, matching the
     * onOptionClicked switch; a historic event list maps to 2 and a current one to 1. Unknown
     * types change nothing.
     */
    private void autoHandleMenu() {
        if (mCurrentMenuFragment == null) {
            return;
        }
        dlog("Autohandling: " + mCurrentMenuFragment);
        if (mCurrentMenuFragment instanceof EventFragment) {
            handleMenu(0);
        } else if (mCurrentMenuFragment instanceof MyEventsFragment) {
            handleMenu(((MyEventsFragment) mCurrentMenuFragment).isHistoric ? 2 : 1);
        } else if (mCurrentMenuFragment instanceof NetworkingFragment) {
            handleMenu(3);
        } else if (mCurrentMenuFragment instanceof NotificationsFragment) {
            handleMenu(4);
        } else if (mCurrentMenuFragment instanceof AttendeeHelpFragment) {
            handleMenu(5);
        } else if (mCurrentMenuFragment instanceof HelpUsFragment) {
            handleMenu(6);
        } else if (mCurrentMenuFragment instanceof SWebViewFragment) {
            handleMenu(7);
        } else if (mCurrentMenuFragment instanceof UserDataFragment) {
            handleMenu(8);
        }
    }

    /**
     * Inactive items open nothing, but the drawer still closes and mCurrentMenuFragment is still
     * reassigned.
     */
    @Override
    public void onOptionClicked(int position, Object objectClicked) {
        MenuObject tmp = ((MenuObject) objectClicked);
        dlog("Menu object: " + tmp);

        if (tmp.isActive()) {
            // Empties the whole back stack so the chosen screen starts a fresh navigation history.
            FragmentManager fragmentManager = getSupportFragmentManager();
            while (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            }

            currentPos = tmp.getIndex();
            // Cases follow the index order of the menu arrays. Only the current-event screen (0)
            // goes on the back stack; 9 logs out instead of opening a screen.
            switch (tmp.getIndex()) {
                case 0:
                    goToFragment(EventFragment.newInstance(mCurrentEvent.getId(), false, false), true);
                    break;
                case 1:
                    goToFragment(MyEventsFragment.newInstance(false), false);
                    break;
                case 2:
                    goToFragment(MyEventsFragment.newInstance(true), false);
                    break;
                case 3:
                    goToFragment(new NetworkingFragment(), false);
                    break;
                case 4:
                    goToFragment(new SNotificationsFragment(), false);
                    break;
                case 5:
                    goToFragment(new AttendeeHelpFragment(), false);
                    break;
                case 6:
                    goToFragment(HelpUsFragment.newInstance(true, -1), false);
                    break;
                case 7:
                    goToFragment(getWebFragment(), false);
                    break;
                case 8:
                    goToFragment(UserDataFragment.newInstance(mUser), false);
                    break;
                case 9:
                    logoutMenuClicked(null);
                    break;
                default:
                    goToFragment(EventFragment.newInstance(mCurrentEvent.getId(), false, false), false);
                    break;
            }
            handleMenu(tmp.getIndex());
        }
        // Records whatever fragment is now current; after an inactive item or logout this is the
        // previous screen.
        mCurrentMenuFragment = mCurrentFragment;
        mViewHolder.mDuoDrawerLayout.closeDrawer();
    }

    /**
     * Shows the promo URL with the promo title and the address bar hidden; applyConfig hides this
     * item when either value is empty.
     */
    private SFragment getWebFragment() {
        SWebViewFragment.Config config = new SWebViewFragment.Config(mContext);
        config.setShowUrl(false);
        config.setTitle(mConfig.getPromoTitle());
        config.setTxtColor(ContextCompat.getColor(mContext, R.color.title_webview));
        config.setBackImage(R.drawable.menu_dark);
        return SWebViewFragment.newInstance(mConfig.getPromoUrl(), config);
    }

    /**
     * Sends the logout request. On success it starts push unregistration (its outcome is only
     * logged) and restarts at the splash screen with a cleared task without waiting for it. On
     * failure it shows the error.
     */
    public void logoutMenuClicked(View v) {
        setCrida("logout", new CridaLogout(mContext, new DatamanagerMedEvents.LogoutListener() {
            @Override
            public void onReceived(BasicMedEventsResult basicMedEventsResult) {
                FirebasePushService.unregisterPushNotifications(mContext, new FirebasePushService.UnregisterListener() {
                    @Override
                    public void onUnregistered(SModPushRegisterResult result) {
                        dlog("Unregistered from push");
                    }

                    @Override
                    public void onError(Object errorCode) {
                        dlog("Error unregistering: " + errorCode);
                    }
                });
                startActivity(SFragmentActivity.clearTask(new Intent(mContext, SplashActivity.class)));
            }

            @Override
            public void onError(String error) {
                showErrorMessage(error);
            }
        }));
    }

    @Override
    public void editPersonalData() {
        // Opens the user's edit-info URL inside the app's own web view activity rather than an
        // external browser.
        Intent intent = new Intent();
        intent.setClass(this, WebviewActivity.class);
        intent.putExtra(WebviewActivity.KEY_URL, mUser.getUrlEditInfo());
        intent.putExtra(WebviewActivity.KEY_TITLE, getString(R.string.profile_edit_data));
        startActivity(intent);
    }

    @Override
    public void editPassword() {
        Manager.openWeb(mContext, mUser.getUrlChangePwd(), getString(R.string.profile_edit_password));
    }

    @Override
    public void configPrivacy() {
        Manager.openPrivacy(mContext);
    }

    @Override
    public void showQR() {
        Manager.qr(mContext);
    }

    @Override
    public void onError(String message) {
        showErrorMessage(message);
    }

    /**
     * Rereads the stored user and replaces the data screen with a new instance built from it.
     */
    @Override
    public void reloadUserData() {
        mUser = MEPreferences.getUser(mContext);
        goToFragment(UserDataFragment.newInstance(mUser), false);
    }

    @Override
    public void logout() {
        logoutMenuClicked(null);
    }

    @Override
    public void onFooterClicked() {
    }

    @Override
    public void onHeaderClicked() {
    }

    /**
     * Opens the URL in an external app; failures, such as no app being able to handle the intent,
     * are only logged.
     */
    @Override
    public void openUrl(String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Offers the URL as plain text through the system share chooser; failures are only logged.
     */
    @Override
    public void shareUrl(String url) {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing url");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(sharingIntent, "Share url"));
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Toggles rather than closes, so it opens the drawer if it is closed.
     */
    @Override
    public void close() {
        toggleDrawer();
    }

    ////////////////OBTENIR ACCES A EVENTS, NETWORKING, AYUDA

    private void applyConfig() {
        // Item positions are fixed: 0 event, 1 my events, 2 history, 3 networking, 5 help, 6
        // about, 7 site, 8 user data; 4 and 9 are not touched. Any exception, for example a menu
        // shorter than nine items, is logged and leaves the menu as it was.
        try {
            if (mUser != null && mConfig != null) {
                MenuObject itemEvent = mTitles.get(0);
                MenuObject itemMyEvents = mTitles.get(1);
                MenuObject itemHistory = mTitles.get(2);
                MenuObject itemNetwork = mTitles.get(3);
                MenuObject itemHelp = mTitles.get(5);
                MenuObject itemAboutUs = mTitles.get(6);
                MenuObject itemSite = mTitles.get(7);
                MenuObject itemData = mTitles.get(8);

                // Pending users keep only about, site and user data; anonymous users lose
                // networking and user data; valid users get every item listed here.
                switch (mUser.getStatus()) {
                    case pending:
                        itemEvent.setActive(false);
                        itemMyEvents.setActive(false);
                        itemNetwork.setActive(false);
                        itemHelp.setActive(false);

                        itemAboutUs.setActive(true);
                        itemSite.setActive(true);
                        itemData.setActive(true);
                        break;
                    case anonymous:
                        itemNetwork.setActive(false);
                        itemData.setActive(false);

                        itemEvent.setActive(true);
                        itemMyEvents.setActive(true);
                        itemHelp.setActive(true);
                        itemAboutUs.setActive(true);
                        itemSite.setActive(true);
                        break;
                    case valid:
                        itemEvent.setActive(true);
                        itemMyEvents.setActive(true);
                        itemNetwork.setActive(true);
                        itemHelp.setActive(true);
                        itemAboutUs.setActive(true);
                        itemSite.setActive(true);
                        itemData.setActive(true);
                        break;
                }

                // The event item is hidden when there is no current event, and the help item is
                // hidden for every status.
                itemEvent.setDeleted(mCurrentEvent == null);
                itemHelp.setDeleted(true);
                itemNetwork.setnBadge(mConfig.getNumPendingMessages());
                itemHelp.setnBadge(mConfig.getNumHelpMessages());

                // The promo item needs both a title and a URL; with either missing it is hidden,
                // otherwise it is labelled with the promo title.
                if (TextUtils.isEmpty(mConfig.getPromoTitle()) || TextUtils.isEmpty(mConfig.getPromoUrl())) {
                    itemSite.setDeleted(true);
                } else {
                    itemSite.setName(mConfig.getPromoTitle());
                }
                itemData.setName(mUser.getName());

                // Checks whether the visible screen belongs to an item just disabled or hidden
                // and, if so, calls openDefaultFragment.
                if (!itemMyEvents.isActive() || itemMyEvents.isDeleted()) {
                    if (mCurrentFragment instanceof MyEventsFragment) {
                        openDefaultFragment();
                    }
                }
                if (!itemNetwork.isActive() || itemNetwork.isDeleted()) {
                    if (mCurrentFragment instanceof NetworkingFragment) {
                        openDefaultFragment();
                    }
                }
                if (!itemHelp.isActive() || itemHelp.isDeleted()) {
                    if (mCurrentFragment instanceof AttendeeHelpFragment) {
                        openDefaultFragment();
                    }
                }
                if (!itemSite.isActive() || itemSite.isDeleted()) {
                    if (mCurrentFragment instanceof SWebViewFragment) {
                        openDefaultFragment();
                    }
                }

                // Redraws the menu with the current highlight so the new active, hidden, badge and
                // name values show.
                handleMenu(currentPos);
            }
        } catch (Exception e) {
            elog(e);
        }
    }

    /**
     * Acts only while nothing is shown. With no user it opens notifications (4), and a pending
     * user gets the data screen (8). Anyone else gets the current event on the back stack (0), or
     * the event list (1) when there is no current event.
     */
    private void openDefaultFragment() {
        if (mCurrentFragment == null) {
            if (mUser == null) {
                goToFragment(new SNotificationsFragment(), false);
                handleMenu(4);
            } else {
                switch (mUser.getStatus()) {
                    case pending:
                        goToFragment(UserDataFragment.newInstance(mUser), false);
                        handleMenu(8);
                        break;
                    default:
                        if (mCurrentEvent != null) {
                            goToFragment(EventFragment.newInstance(mCurrentEvent.getId(), false, false), true);
                            handleMenu(0);
                        } else {
                            goToFragment(new MyEventsFragment(), false);
                            handleMenu(1);
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void openEvent(int idEve, boolean isHistory, boolean isFromNotifications) {
        // Events are pushed on the back stack, so back returns to the screen that opened them.
        goToFragment(EventFragment.newInstance(idEve, isHistory, isFromNotifications), true);
    }

    @Override
    public void openHelp(int idChat, int numPendingMessages) {
        // A positive chat id opens that help chat; zero or negative only shows the config's
        // no-message text.
        if (idChat > 0) {
            Manager.helpMessage(this, REQUEST_CHATDETAIL, getString(R.string.helpchat_titlefromevent), "",
                    numPendingMessages, idChat);
        } else {
            showMessage(mConfig.getHelpChatNoMsg());
        }
    }

    @Override
    public void openHelpChat() {
        // Opens networking in help-chat mode and keeps the previous screen on the back stack.
        goToFragment(NetworkingFragment.newInstance(true), true);
    }

    @Override
    public void onEditTextFocused() {
        // Forces the soft keyboard open when a fragment's text field gains focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void openChat(Chat chat) {
        // Normal chats open the message screen with their blocked and allows-messages flags; every
        // other type opens the help chat screen.
        if (chat.getType() == Chat.Type.normal) {
            Manager.message(this, REQUEST_CHATDETAIL, 0, chat.getId(), chat.getName(),
                    chat.getUrlThumb(), chat.isBlocked(), chat.isAllowsMessages());
        } else {
            Manager.helpMessage(this, REQUEST_CHATDETAIL, chat.getName(), chat.getUrlThumb(), 0, chat.getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the networking list whenever a chat screen returns, whatever the result code.
        if (requestCode == REQUEST_CHATDETAIL) {
            if (mCurrentFragment instanceof NetworkingFragment) {
                ((NetworkingFragment) mCurrentFragment).loadData();
            }
        }
    }

    /**
     * Shows a title-less dialog with a transparent background. Its delete button reports the
     * long-pressed position to the listener, then dismisses the dialog. A failure to show is
     * logged.
     */
    @Override
    public void onLongClickChat(int position, NetworkingFragment.DeletechatDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        DeletechatDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.deletechat_dialog, null, false);
        builder.setView(binding.getRoot());

        final AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.delete.setOnClickListener((View view) -> {
            listener.onDeletePressed(position);
            alertDialog.dismiss();
        });
        try {
            alertDialog.show();
        } catch (Exception exc) {
            elog(exc);
        }
    }

    @Override
    public void showNetworkingStarterDialog() {
        showMessage(getString(R.string.networking_dialog_start_text));
    }

    /**
     * Resolves the drawer, the menu view held inside it and the toolbar from the activity's
     * layout, so it must be built after the content view is set.
     */
    private class ViewHolder {

        private SDuoDrawerLayout mDuoDrawerLayout;
        private DuoMenuView mDuoMenuView;
        private Toolbar mToolbar;

        ViewHolder() {
            mDuoDrawerLayout = findViewById(R.id.drawer);
            mDuoMenuView = (DuoMenuView) mDuoDrawerLayout.getMenuView();
            mToolbar = findViewById(R.id.toolbarObject);
        }
    }
}
