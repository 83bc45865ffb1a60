package com.alletia.medevents;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.push.MEFirebase;
import com.alletia.spushnotifications.classes.FirebasePushService;
import com.alletia.spushnotifications.classes.PreferencesSPush;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ramotion.fluidslider.FluidSlider;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start, as a device runs it, on Robolectric (which only runs inside its JUnit runner):
 * the manifest's launcher activity is started in the app's Application, each screen that a screen starts is
 * started over it, its timers let run, until one stays; the screens stay on a stack as on a device: a closed screen
 * hands its result to the one beneath, which comes back. The shown screen's (and open dialog's) views are printed,
 * with their ids, and a PNG of it is written to target/screen.png. The events back-end stand-in is started first,
 * or the one running on its own at -Deventsbackend.url is used, and the app pointed at it and at its push server;
 * Firebase hands the new install's token refresh to FirebasePushService before the app starts, as on a device.
 * Run: mvn -q test -Dtest=AppLauncher
 * A user's steps, in order, separated by ";": "id=text" types into the view of that id, "id" taps it and "id#N"
 * taps the Nth shown view of that id (a list's row; on the open dialog if there is one, else on the screen),
 * "hold=id" or "hold=id#N" presses it long (a list row's long press),
 * "back" presses back, "swipe" drags a finger from the screen's left edge across it (the side menu's gesture),
 * "up" taps the shown toolbar's navigation button (its back arrow or menu icon, "[Toolbar] up" in the printout),
 * "option=TITLE" chooses that item of a shown toolbar's options menu ("[Toolbar] options: …"),
 * "enter" presses the keyboard's action key (search, send…) in the field typed into last,
 * "pin#N" taps the map's Nth pin ("[pin] place ID" in the printout) where no view of the id pin is shown,
 * "slide=ID:F" drags a finger along the view of that id (a survey's slider) to F of its width (0 start, 1 end),
 * "wait=N" leaves the app alone N seconds (while another device acts on the same back end), "until=ID" (or
 * "until=ID#N") leaves it alone until a view of that id is shown (another device's step reached it, at most ten
 * minutes), "restart" starts the
 * app again with its data kept, "home" presses the device's home button (the app goes to the background),
 * "push=message:TEXT,strCode:CODE,strValue:VALUE" has the push server send that message to this device's user (or
 * to the device when it has none) and Firebase hand it to the app's MEFirebase, and "notification" taps the newest
 * notification shown, "permission=allow" (or "=deny") answers the system's dialog of the screen's permission
 * request ("Permission asked: …" in the printout), "file=PATH" has the screen opened outside the app for a result
 * (a camera, a gallery: "Outside the app: …") give that file; the screens are followed after each step and each
 * screen reached is printed, e.g.
 * mvn -q test -Dtest=AppLauncher -Dsteps="username=ana;password=secret;action;accept"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen
public class AppLauncher {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The screens started and not closed, the shown one last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The resumed screen, or none. */
    private ActivityController<? extends Activity> shown;
    /**
     * This is the back end's address, which is written again into the app's preferences before
     * every step.
     */
    private String url;
    /**
     * This counts the toasts already printed; only a newer one is printed.
     */
    private int toasts;
    /** The field typed into last (the keyboard's action key acts in it). */
    private TextView typed;
    /** The last screen opened outside the app (a camera, a gallery…), which a "file=PATH" step answers. */
    private Intent outside;
    /** The permission request answered last. */
    private ShadowActivity.PermissionsRequest answered;
    /** What the "pin" of a step stands for: the map's pins have no id. */
    private static final int PIN = -2;
    /** When the app's clock was last moved on (the machine's time). */
    private static long clock;

    @Test
    public void start() throws Exception {
        // The back end starts first, because the token refresh below registers the device with its
        // push server.
        url = Backend.start();
        ShadowChoreographer.setPaused(true); // an animation's frames come as the clock reaches them, not moving it on
        CloseGuard.setReporter((message, allocationSite) -> { }); // the platform's log of unclosed cursors, not the user's screen
        System.out.println("Events back end: " + url);
        // This runs before the launch, so the app's first screen finds the device already
        // registered, as on a new install.
        tokenRefresh();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        follow(launch);
        // Empty steps are skipped, so a missing -Dsteps or a trailing ";" runs nothing.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("Step: " + step);
            MEPreferences.setUrlWs(app, url); // a logout puts back the code's default address
            // The dialog is taken before the step runs, so "back" goes to the dialog that was open
            // when the step began.
            Dialog dialog = shownDialog();
            // Only the first "=" splits the step, so "note=a=b" types "a=b". The named steps are
            // tested first, so a view with the id "wait" can't be typed into this way.
            String[] parts = step.split("=", 2);
            if (step.equals("restart")) {
                closeAll();
                // This relaunch already follows and prints the screens, so the step skips the
                // follow at its end.
                follow(launch);
                continue;
            } else if (step.startsWith("wait=")) {
                waitSeconds(Integer.parseInt(step.substring("wait=".length())));
            } else if (step.startsWith("until=")) {
                Activity last = stack.isEmpty() ? null : screen();
                // 600 000 ms is the ten-minute limit of "until".
                long end = System.currentTimeMillis() + 600_000L;
                while (System.currentTimeMillis() < end && !isShown(step.substring("until=".length()))) {
                    waitSeconds(1);
                    // Screens that started during the wait are opened here, before the check runs
                    // again.
                    settle(null);
                    if (!stack.isEmpty() && screen() != last) { // each screen on the way is printed
                        last = screen();
                        follow(null);
                    }
                }
            } else if (step.equals("home")) {
                if (shown != null) {
                    // The screen stays on the stack, paused and stopped. screen() still returns
                    // it, and follow prints the device's home.
                    shown.pause().stop();
                    shown = null;
                }
            } else if (step.startsWith("push=")) {
                push(step.substring("push=".length()));
            } else if (step.startsWith("permission=")) {
                permission(step.equals("permission=allow"));
            } else if (step.startsWith("file=")) {
                answerOutside(new File(step.substring("file=".length())));
            } else if (step.equals("notification")) {
                tapNotification();
            } else if (step.startsWith("hold=")) {
                hold(find(step.substring("hold=".length())));
            } else if (step.equals("swipe")) {
                swipe(screen().getWindow().getDecorView());
            } else if (step.equals("up")) {
                up(screen().getWindow().getDecorView());
            } else if (step.startsWith("option=")) {
                option(screen().getWindow().getDecorView(), step.substring("option=".length()));
            } else if (step.equals("back")) {
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    screen().onBackPressed();
                }
            } else if (step.equals("enter")) {
                enter(typed);
            } else if (step.startsWith("slide=")) {
                String[] slide = step.substring("slide=".length()).split(":", 2);
                slide(find(slide[0]), Float.parseFloat(slide[1]));
            } else if (parts.length == 2) {
                // A step "id=text" on a view that is not a TextView fails with a
                // ClassCastException.
                typed = (TextView) find(parts[0]);
                typed.setText(parts[1]);
            } else {
                tap(find(step));
            }
            follow(null);
        }
        // No picture is written while the app is in the background or closed.
        if (shown == null) {
            return;
        }
        View root = screen().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // An alpha of 0x99 is 153/255, so the screen beneath the dialog is dimmed by about 60
            // %.
            canvas.drawARGB(0x99, 0, 0, 0);
            // This centres the dialog: a 1080 px wide screen and a 900 px wide dialog shift it by
            // 90 px.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * This is the top of the stack, which is also the screen left behind by "home". It throws once
     * every screen is closed.
     */
    private Activity screen() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("The app is closed: only restart starts it");
        }
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Starts the given screen if any, then each screen started in turn, letting timers and background calls run,
     * and closes the screens that finish, until nothing changes; prints the shown screen.
     */
    private void follow(Intent intent) throws Exception {
        settle(intent);
        // Only the latest toast's text is printed, even if several came since the last step.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (stack.isEmpty()) {
            System.out.println("Screen: none, the app is closed");
            return;
        }
        if (shown == null) {
            System.out.println("Screen: the device's home, the app in the background");
            return;
        }
        System.out.println("Screen: " + screen().getClass().getSimpleName());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen()).getLastRequestedPermission();
        // The comparison is by identity, so a request already answered by a permission step is not
        // offered again.
        if (asked != null && asked != answered) {
            System.out.println("Permission asked: " + String.join(", ", asked.requestedPermissions) + " (permission=allow or permission=deny)");
        }
        printViews(screen().getWindow().getDecorView());
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("Dialog:");
            printViews(dialog.getWindow().getDecorView());
        }
    }

    /** The screens that start and close, as in follow, with nothing printed. */
    private void settle(Intent intent) throws Exception {
        // The loop ends after 20 rounds of 150 ms, about 3 s, in which no screen opened or closed.
        // Each opening or closing starts the count again, so a chain of screens is followed to its
        // end.
        for (int quiet = 0; quiet < 20; quiet++) {
            if (intent != null) {
                open(intent);
                quiet = 0;
            }
            runClock();
            frame();
            Thread.sleep(150); // quiet for about 3 s: the splash's 2 s run out
            if (closeFinished()) {
                quiet = 0;
            }
            // This takes the next intent that any screen of the app started, or null when there is
            // none.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Whether a view of that id ("id" or "id#N") is shown, on the open dialog if there is one, else on the screen. */
    private boolean isShown(String step) {
        try {
            return find(step) != null;
        } catch (IllegalArgumentException | IllegalStateException none) {
            return false;
        }
    }

    /**
     * The shown screen drawn, as the device's display draws a frame: what moves by scrolling at each frame (a
     * pager turning to the next page) moves on.
     */
    private void frame() {
        View root = shown == null ? null : shown.get().getWindow().getDecorView();
        // A view not yet laid out has a size of zero, and a bitmap of zero size can't be made.
        if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Starts the screen of the intent over the shown one, as the device would; an intent for another app is printed. */
    private void open(Intent intent) throws Exception {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return; // the system's permission dialog: printed with the screen ("Permission asked: …")
        }
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        if (target == null || !app.getPackageName().equals(target.activityInfo.packageName)) {
            // A chooser wraps the intent it offers in EXTRA_INTENT, and that inner intent's action
            // and data are printed.
            Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            System.out.println("Outside the app: " + shown.getAction() + " " + (shown.getData() != null ? shown.getData()
                    : shown.getStringExtra(Intent.EXTRA_TEXT)));
            // The intent is kept as it was started, chooser included, because the result given
            // later has to match that request.
            outside = intent;
            return;
        }
        // With this flag every screen is closed first, as the flag does on a device.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            closeAll();
        }
        // The screen beneath is paused before the new one is set up and stopped after it, in a
        // device's order.
        ActivityController<? extends Activity> beneath = shown;
        if (beneath != null) {
            beneath.pause();
        }
        Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        shown = Robolectric.buildActivity(type, intent).setup();
        stack.add(shown);
        if (beneath != null) {
            beneath.stop();
        }
    }

    /** Closes the screens that finished, each handing its result to the one beneath; the new top one comes back. */
    private boolean closeFinished() {
        boolean closed = false;
        // The stack is walked from the top down, so removing index i leaves the lower indices
        // unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            // This is worked out before close(i), which removes the entry.
            boolean top = i == stack.size() - 1;
            close(i);
            closed = true;
            if (i > 0) {
                try {
                    shadowOf(stack.get(i - 1).get()).receiveResult(activity.getIntent(),
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // it was not started for a result
                }
                // The screen beneath comes back only when the closed one was on top and this one
                // is not finishing too. Otherwise the loop closes it next, and the screen under it
                // comes back.
                if (top && !stack.get(i - 1).get().isFinishing()) {
                    shown = stack.get(i - 1).restart().resume();
                }
            }
        }
        return closed;
    }

    private void closeAll() {
        while (!stack.isEmpty()) {
            close(stack.size() - 1);
        }
    }

    /** Destroys the screen at that place, pausing and stopping it first if it is the shown one. */
    private void close(int i) {
        ActivityController<? extends Activity> controller = stack.remove(i);
        // Only the shown screen needs to be paused and stopped; the ones beneath were stopped when
        // a screen was opened over them.
        if (controller == shown) {
            controller.pause().stop();
            shown = null;
        }
        controller.destroy();
    }

    /** The shown screen's open dialog, the newest if several. */
    private Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The list is walked newest first. It stops when the stack is empty, because screen()
        // would throw.
        for (int i = dialogs.size() - 1; i >= 0 && !stack.isEmpty(); i--) {
            Context context = dialogs.get(i).getContext();
            // A dialog's context may wrap its activity (a theme wrapper), so the wrappers are
            // removed until the activity is reached. A dialog of a screen beneath never counts.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only a dialog still showing counts.
            if (dialogs.get(i).isShowing() && context == screen()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * The Nth ("id#N", 1 by default) shown view of that id, on the open dialog if there is one, else on the screen;
     * "pin#N" is the map's Nth pin where no view of the id pin is shown.
     */
    private View find(String step) {
        String[] parts = step.split("#", 2);
        // getIdentifier gives 0 for a name that is not an id, and the check below reports it.
        int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = shownDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : screen().getWindow().getDecorView();
        collect(root, id, found);
        if (found.isEmpty() && parts[0].equals("pin")) {
            // PIN (-2) is neither View.NO_ID (-1) nor a resource id, so only views tagged with a
            // Marker match.
            collect(root, id = PIN, found);
        }
        // N counts from 1, in the depth-first order of collect.
        int n = parts.length == 2 ? Integer.parseInt(parts[1]) : 1;
        if (id == 0 || found.size() < n) {
            throw new IllegalArgumentException("No shown view " + step + " (" + found.size() + " of that id)");
        }
        return found.get(n - 1);
    }

    private static void collect(View view, int id, List<View> found) {
        // A hidden view is skipped with everything inside it.
        if (!shown(view)) {
            return;
        }
        if (view.getId() == id || id == PIN && view.getTag() instanceof Marker) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Firebase's token refresh of a new install, handed to the manifest's FirebasePushService on a worker thread as
     * Firebase does: the device registers (without a user) with the push server.
     */
    private void tokenRefresh() throws InterruptedException {
        FirebasePushService service = Robolectric.buildService(FirebasePushService.class).create().get();
        Thread refresh = new Thread(service::onTokenRefresh);
        refresh.start();
        // The join makes the registration finish before the app is launched.
        refresh.join();
        System.out.println("Firebase token: " + FirebaseInstanceId.getInstance().getToken() + ", push device "
                + PreferencesSPush.getSDID(app));
    }

    /**
     * The push server sends a notification with the step's data ("key:value" pairs separated by ",", a value
     * running up to the next ",key:") to this device's user, or to the device when it has none; if this device is
     * one it goes to, Firebase hands its data to the app's MEFirebase (on a worker thread, as Firebase does).
     */
    private void push(String data) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        // A comma splits the pairs only when a "key:" follows it, so "message:Hi, all,strCode:7"
        // gives message "Hi, all" and strCode "7".
        for (String pair : data.split(",(?=[\\w-]+:)")) {
            // Only the first ":" splits a pair, so a value may hold ":". A pair without ":" gets
            // an empty value, and a repeated key keeps its last value.
            String[] parts = pair.split(":", 2);
            fields.put(parts[0], parts.length == 2 ? parts[1] : "");
        }
        JsonObject sent = Backend.pushServer("/send", fields);
        if (!"OK".equals(sent.get("result").getAsString())) {
            System.out.println("Push server: " + sent.get("strMsg").getAsString());
            return;
        }
        boolean here = false;
        for (JsonElement device : sent.getAsJsonArray("array")) {
            // Firebase delivers the message only if one of the devices sent to is this install.
            here |= device.getAsJsonObject().get("strSDID").getAsString().equals(PreferencesSPush.getSDID(app));
        }
        System.out.println("Push server: notification " + sent.get("id") + " for " + (sent.has("username")
                ? sent.get("username").getAsString() : "this device (no user)") + ", sent to "
                + sent.getAsJsonArray("array").size() + " device(s)" + (here ? ", this one too" : ", not this one"));
        if (!here) {
            return;
        }
        RemoteMessage.Builder message = new RemoteMessage.Builder(FirebaseInstanceId.getInstance().getToken());
        for (Map.Entry<String, JsonElement> entry : sent.getAsJsonObject("data").entrySet()) {
            // Each data value has to be a JSON primitive for getAsString.
            message.addData(entry.getKey(), entry.getValue().getAsString());
        }
        MEFirebase service = Robolectric.buildService(MEFirebase.class).create().get();
        Thread delivery = new Thread(() -> service.onMessageReceived(message.build()));
        delivery.start();
        delivery.join();
        StatusBarNotification shown = newestNotification();
        if (shown != null) {
            System.out.println("Notification: " + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                    + ": " + shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** The newest notification that the app shows, or none. */
    private StatusBarNotification newestNotification() {
        StatusBarNotification newest = null;
        for (StatusBarNotification shown : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            // With ">=", of two notifications posted at the same time the later one in the list
            // wins.
            if (newest == null || shown.getPostTime() >= newest.getPostTime()) {
                newest = shown;
            }
        }
        return newest;
    }

    /** A tap on the newest notification shown: its intent is sent (it opens its screen) and, auto-cancel, it goes. */
    private void tapNotification() throws PendingIntent.CanceledException {
        StatusBarNotification newest = newestNotification();
        if (newest == null) {
            throw new IllegalArgumentException("No notification shown");
        }
        System.out.println("Notification tapped: " + newest.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(newest.getTag(), newest.getId());
        newest.getNotification().contentIntent.send();
    }

    /** The user's answer to the system's dialog of the shown screen's last permission request. */
    private void permission(boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen()).getLastRequestedPermission();
        // This comparison is by identity, so each request is answered once.
        if (asked == null || asked == answered) {
            throw new IllegalArgumentException("No permission asked");
        }
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            // The permissions are granted before the callback, so a check made inside it already
            // sees them.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        screen().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /**
     * The screen opened outside the app for a result (a camera, a gallery) gives the file: into the address that
     * it was asked to write (a camera's EXTRA_OUTPUT), else as its answer's address (a gallery's pick).
     */
    private void answerOutside(File file) throws Exception {
        if (outside == null) {
            throw new IllegalArgumentException("No screen outside the app to answer");
        }
        Uri output = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent result = new Intent();
        if (output != null) {
            // For a camera's EXTRA_OUTPUT the file is copied into that address, and the result
            // carries no data.
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
        } else {
            result.setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        Intent request = outside;
        // This is cleared so that a second "file=" fails rather than answering the same request
        // twice.
        outside = null;
        shadowOf(screen()).receiveResult(request, Activity.RESULT_OK, result);
    }

    /** The app left alone, its timers and background calls running, for that many seconds. */
    private static void waitSeconds(int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            runClock();
            Thread.sleep(200);
        }
    }

    /**
     * The app's clock moved on by the time passed since it last was, as a device's clock runs (a question's 20 s
     * last 20 s, for another device to answer in): its timers due by then and its background calls' answers run.
     * It moves a frame at a time, so that each of an animation's frames comes and the animation reaches its end.
     */
    private static void runClock() {
        long now = System.currentTimeMillis();
        long frame = ShadowChoreographer.getFrameDelay().toMillis();
        // The first call (when clock is 0) only runs what is already due and records the time.
        // After that, with 50 ms passed and 16 ms frames, the looper idles 16, 16, 16 and then 2
        // ms.
        for (long left = clock == 0 ? 0 : now - clock; left >= 0; left -= frame) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, frame)));
        }
        clock = now;
    }

    /** A finger's long press: it reaches the first view under it that takes long presses. */
    private static void hold(View view) {
        // The walk goes up through the parents, as a long press reaches the views beneath the
        // finger. If none of them takes long presses, the view itself gets it.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        view.performLongClick();
    }

    /** A finger put down at the left edge of the view, halfway down, dragged across to its right and lifted. */
    private static void swipe(View view) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        // The finger starts one pixel inside the left edge, where an edge swipe begins.
        float x = 1;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // There are ten moves of 8 % of the width each, 10 ms apart. On a 1080 px view the
            // finger ends at x ≈ 865.
            x = 1 + i * view.getWidth() * 0.08f;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Shown, and not a page of a pager beside the one on screen (a pager keeps its neighbours laid out). */
    private static boolean shown(View view) {
        if (!view.isShown()) {
            return false;
        }
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) v.getParent();
                // A page lying wholly outside the scrolled window is off screen. With a 1080 px
                // pager at scrollX 1080, the page spanning 0–1080 has its right edge at 1080 ≤
                // 1080 and is left out.
                if (v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A finger put down on the view, dragged along it to that part of its width (0 start, 1 end) and lifted. */
    private static void slide(View view, float to) {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float x = to * view.getWidth();
        // The finger goes down at the middle and moves straight to the target. For F = 0.25 on an
        // 800 px view that is from x 400 to x 200.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The shown toolbars, outermost first. */
    private static List<Toolbar> toolbars(View view, List<Toolbar> found) {
        // Parents are added before their children, so the outer toolbars come first. The children
        // of a hidden view are not searched.
        if (view.isShown() && view instanceof Toolbar) {
            found.add((Toolbar) view);
        }
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                toolbars(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the navigation button (back arrow or menu icon) of the innermost shown toolbar that has one. */
    private static void up(View root) {
        List<Toolbar> toolbars = toolbars(root, new ArrayList<>());
        for (int t = toolbars.size() - 1; t >= 0; t--) {
            Toolbar toolbar = toolbars.get(t);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                // The navigation button is the ImageButton child that draws the navigation icon.
                // The null check keeps an ImageButton without a drawable from matching a toolbar
                // that has no icon.
                if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()
                        && toolbar.getNavigationIcon() != null) {
                    child.performClick();
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No shown toolbar with a navigation button");
    }

    /** Chooses the item of that title in a shown toolbar's options menu (its overflow "⋮" or its action icons). */
    private static void option(View root, String title) {
        for (Toolbar toolbar : toolbars(root, new ArrayList<>())) {
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                MenuItem item = toolbar.getMenu().getItem(i);
                // The title is a CharSequence and may be styled, so contentEquals compares its
                // characters.
                if (item.isVisible() && title.contentEquals(item.getTitle())) {
                    // The item acts without its overflow being opened.
                    toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No shown option " + title);
    }

    /** The keyboard's action key (search, send, done…, as the field asks) pressed in the field typed into last. */
    private static void enter(TextView field) {
        if (field == null || !field.isShown()) {
            throw new IllegalArgumentException("No shown field was typed into");
        }
        // The mask keeps only the action and drops flags such as IME_FLAG_NO_EXTRACT_UI. An
        // unspecified action is sent as DONE.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** A finger's tap: it reaches the first view under it that takes clicks, or the list row it is in. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // At each level a click listener is looked for first, and then a list row.
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // The row's position comes from the list itself, so a header or a recycled row
                // gets the right item id.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    private void printViews(View view) {
        if (!shown(view)) {
            return;
        }
        String name = view.getClass().getSimpleName();
        try {
            // A resource id's name is printed. An id made at run time has no entry and throws
            // Resources.NotFoundException.
            name += view.getId() != View.NO_ID ? " " + app.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException generatedId) {
            // an id made at run time has no name
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            // A text view with no text, no hint and no click listener is not printed.
            if (text.getText().length() > 0 || !hint.isEmpty() || view.hasOnClickListeners()) {
                System.out.println("  [" + name + "] " + text.getText() + hint + checked);
            }
        } else if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            List<String> options = new ArrayList<>();
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                if (toolbar.getMenu().getItem(i).isVisible()) {
                    options.add(String.valueOf(toolbar.getMenu().getItem(i).getTitle()));
                }
            }
            if (toolbar.getNavigationIcon() != null || !options.isEmpty()) {
                System.out.println("  [Toolbar]" + (toolbar.getNavigationIcon() != null ? " up" : "")
                        + (options.isEmpty() ? "" : " options: " + String.join(", ", options)));
            }
        } else if (view instanceof WebView) {
            System.out.println("  [" + name + "] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof FluidSlider) {
            System.out.println("  [" + name + "] " + ((FluidSlider) view).getBubbleText());
        } else if (view.getTag() instanceof Marker) { // the map stand-in's pin
            String place = ((Marker) view.getTag()).getSnippet();
            System.out.println("  [pin]" + (place != null ? " place " + place : ""));
        } else if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            System.out.println("  [" + name + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
