/*
 * Exercises account screens reached after a login: the privacy switches, the profile's links, the
 * user's QR code and the promotional web page. Most tests log in through MenuJobsTest.logIn and
 * open a menu item by its label through profile. They then follow the screens with Backend.next
 * and Backend.waitFor. The privacy tests check that a switch is disabled while its change is sent,
 * goes back when the change is refused, and is read back from the server when the screen is
 * reopened. The last test writes the user and config into preferences directly and checks which
 * menu items are listed.
 */
package com.alletia.bievents.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alletia.bievents.datamanager.database.model.Config;
import com.alletia.bievents.datamanager.database.model.User;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.bievents.objects.views.MESwitch;
import com.alletia.bievents.objects.views.SDuoDrawerLayout;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.SWebViewActivity;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The user's account jobs: privacy settings, profile pages, QR code and promotional site, from the
 * start, against the events back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Application context for reading and writing MEPreferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Each test gets a freshly started back end; the returned URL is not needed in this class.
        Backend.start();
    }

    /**
     * Logs in with the given credentials, taps the menu item labelled name, and idles the main
     * looper so the chosen page is attached before it is queried.
     */
    private static MenuActivity profile(String username, String password, String name) throws Exception {
        MenuActivity menu = MenuJobsTest.logIn(username, password);
        MenuJobsTest.tapItem(menu, name);
        shadowOf(getMainLooper()).idle();
        return menu;
    }

    @Test
    public void privacySwitchIsStoredAndReadBack() throws Exception {
        MenuActivity menu = profile("rosa", "secret", "Rosa Serra");
        menu.findViewById(R.id.privacy).performClick();
        PrivacyConfigActivity privacy = Backend.next(PrivacyConfigActivity.class);
        MESwitch inList = privacy.findViewById(R.id.isInAttendeeList);
        // With no choice made yet, the switch starts checked, meaning the user is listed.
        Backend.waitFor(inList::isChecked); // not chosen yet: in the list
        inList.performClick();
        // The switch stays disabled until the server answers, and then it shows the new unchecked
        // value.
        assertFalse(inList.isEnabled()); // while the change is sent
        Backend.waitFor(inList::isEnabled);
        assertFalse(inList.isChecked());

        ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).openDrawer(); // the events' userConfig follow it
        // The refresh is asynchronous, so the wait polls the stored config instead of the screen.
        Backend.waitFor(() -> !MEPreferences.getConfig(app).getCurrentEvent().getUserConfig().isInAttendeeList());

        MEPreferences.setIsInAttendeeList(app, true); // as on another device: reopening reads it back
        // The wait for unchecked shows that the new screen takes the server's value over the local
        // true just written.
        MESwitch reopened = Robolectric.buildActivity(PrivacyConfigActivity.class).setup().get().findViewById(R.id.isInAttendeeList);
        Backend.waitFor(() -> !reopened.isChecked());
    }

    @Test
    public void aRefusedPrivacyChangePutsTheSwitchBack() throws Exception {
        // This test logs in by PIN with a nickname, giving an account whose privacy changes the
        // server refuses, as the dialog text asserted below shows.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.next(LoginActivity.class).findViewById(R.id.pincode).performClick();
        PincodeActivity pincode = Backend.next(PincodeActivity.class);
        ((TextView) pincode.findViewById(R.id.pin)).setText("8765");
        pincode.findViewById(R.id.login).performClick();
        Backend.next(ConditionsActivity.class).findViewById(R.id.accept).performClick();
        NicknameActivity nickname = Backend.next(NicknameActivity.class);
        ((TextView) nickname.findViewById(R.id.nickname)).setText("Bruno");
        nickname.findViewById(R.id.setNickname).performClick();
        Backend.next(LoggingInActivity.class);
        Backend.next(WalkthroughActivity.class).findViewById(R.id.skip).performClick();
        Manager.openPrivacy(Backend.next(MenuActivity.class)); // as the event dashboard's "others"

        PrivacyConfigActivity privacy = Backend.next(PrivacyConfigActivity.class);
        MESwitch presence = privacy.findViewById(R.id.showsPresence);
        // Waits until the loaded value is shown and the switch can be used, so the tap changes a
        // settled state.
        Backend.waitFor(() -> presence.isEnabled() && presence.isChecked());
        presence.performClick();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Only a validated account chooses its privacy.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // While the refusal dialog is open, the switch still shows the tapped, unchecked value;
        // only after the dialog is accepted is it checked and enabled again.
        assertFalse(presence.isChecked());
        ShadowDialog.getLatestDialog().findViewById(R.id.accept).performClick();
        assertTrue(presence.isChecked());
        assertTrue(presence.isEnabled());
    }

    @Test
    public void profileOpensItsPagesAndTheConditionsToRead() throws Exception {
        MenuActivity menu = profile("ana", "secret", "Ana Puig");
        // The profile page shows the stored user's name.
        assertEquals("Ana Puig", ((TextView) menu.findViewById(R.id.name)).getText().toString());

        menu.findViewById(R.id.editData).performClick();
        WebView editData = Backend.next(WebviewActivity.class).findViewById(R.id.webview);
        // Editing data opens the app's own WebviewActivity and is checked by the URL its web view
        // last loaded; the password page instead goes through SWebViewActivity's URL extra.
        assertEquals("https://gestion.portal.example/profile/1/edit", shadowOf(editData).getLastLoadedUrl());
        menu.findViewById(R.id.editPassword).performClick();
        assertEquals("https://gestion.portal.example/profile/1/password",
                Backend.nextIntent(SWebViewActivity.class).getStringExtra(SWebViewActivity.EXTRA_URL));
        menu.findViewById(R.id.conditions).performClick();
        // Opened from the profile, the conditions are only for reading, so the accept button is
        // gone.
        assertEquals(View.GONE, Backend.next(ConditionsActivity.class).findViewById(R.id.accept).getVisibility());
    }

    @Test
    public void qrShowsTheUsersCode() throws Exception {
        MenuActivity menu = profile("ana", "secret", "Ana Puig");
        menu.findViewById(R.id.qr).performClick();
        QRActivity qrScreen = Backend.next(QRActivity.class);
        Backend.waitFor(() -> qrScreen.findViewById(R.id.progress).getVisibility() == View.GONE);
        // Once the code has loaded, the QR screen raises window brightness to full, 1.0, checked
        // with zero tolerance.
        assertEquals(1f, qrScreen.getWindow().getAttributes().screenBrightness, 0f);

        // The shown bitmap is decoded back with ZXing, so the test checks the code's content and
        // not its exact pixels.
        Bitmap qr = ((BitmapDrawable) ((ImageView) qrScreen.findViewById(R.id.qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // A transparent pixel such as 0x00000000 has all RGB parts zero and would read as black,
        // so transparent pixels become white to match how they look on screen.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.alpha(pixels[i]) == 0 ? Color.WHITE : pixels[i]; // on the white screen
        }
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The decoded text must equal the fixed user code string.
        assertEquals("MEDEVENTS-USER-1", new QRCodeReader().decode(read).getText());
    }

    @Test
    public void promoSiteFromTheMenu() throws Exception {
        // Here the tapped label is the promo title, so the menu shows the promotional site in an
        // embedded web view.
        MenuActivity menu = profile("ana", "secret", "Alletia");
        WebView site = menu.findViewById(R.id.swebviewWebview);
        assertEquals("https://gestion.portal.example/promo", shadowOf(site).getLastLoadedUrl());
        Toolbar toolbar = menu.findViewById(R.id.swebviewToolbar);
        assertEquals("Alletia", toolbar.getTitle().toString());

        // The toolbar's open-in-browser action starts a VIEW intent carrying the same URL as data.
        toolbar.getMenu().performIdentifierAction(R.id.swebviewOpenBrowser, 0);
        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://gestion.portal.example/promo", browser.getDataString());
        toolbar.getMenu().performIdentifierAction(R.id.swebviewShare, 0);
        // Sharing starts a chooser, so the share intent itself sits in the chooser's EXTRA_INTENT
        // and carries the URL as its text.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://gestion.portal.example/promo", share.getStringExtra(Intent.EXTRA_TEXT));

        SDuoDrawerLayout drawer = menu.findViewById(R.id.drawer);
        assertFalse(drawer.isDrawerOpen());
        // The navigation button has no id, so it is found as the ImageButton child whose drawable
        // is the toolbar's navigation icon.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton
                    && ((ImageButton) toolbar.getChildAt(i)).getDrawable() == toolbar.getNavigationIcon()) {
                toolbar.getChildAt(i).performClick(); // its menu icon closes the page into the side menu
            }
        }
        // Idling runs the work the click posted before the drawer state is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen());
    }

    @Test
    public void promoItemHiddenWithoutTitleOrUrl() {
        Gson gson = new Gson();
        // A valid user is stored so the menu can be built without logging in.
        MEPreferences.setUser(app, gson.fromJson("{\"strName\":\"Ana Puig\",\"status\":\"valid\"}", User.class));
        // The expected labels in order, with no promo entry, because each config below lacks
        // either the URL or the title.
        String items = "My events *, Past events, Networking, Notifications, Help us improve, Ana Puig, Log out";
        // First case: a title with an empty URL.
        MEPreferences.setConfig(app, gson.fromJson("{\"strPromoTitle\":\"Alletia\",\"strPromoUrl\":\"\"}", Config.class));
        assertEquals(items, MenuJobsTest.items(Robolectric.buildActivity(MenuActivity.class).setup().get()));
        // Second case: a URL with no title; the same list is expected.
        MEPreferences.setConfig(app, gson.fromJson("{\"strPromoUrl\":\"https://gestion.portal.example/promo\"}", Config.class));
        assertEquals(items, MenuJobsTest.items(Robolectric.buildActivity(MenuActivity.class).setup().get()));
    }
}
