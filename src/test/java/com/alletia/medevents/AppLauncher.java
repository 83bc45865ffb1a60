package com.alletia.medevents;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, as a device runs it, on Robolectric (which only runs inside its JUnit runner):
 * the manifest's launcher activity is started in the app's Application, each screen that a screen starts is
 * started in turn, its timers let run, until one stays; that screen's visible texts are printed and a PNG of it
 * is written to target/screen.png. The events back-end stand-in is started first and the app pointed at it.
 * Run: mvn -q test -Dtest=AppLauncher
 * A user's steps on the screens, in order, separated by ";": "id=text" types into the view of that id, "id" taps
 * it (on the open dialog if there is one, else on the screen), "back" presses back, "restart" starts the app again
 * with its data kept; the screens are followed after each step and each screen reached is printed, e.g.
 * mvn -q test -Dtest=AppLauncher -Dsteps="username=ana;password=secret;action;accept"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        System.out.println("Events back end: " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = follow(app, launch, null);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("Step: " + step);
            View root = shownRoot(screen);
            String[] parts = step.split("=", 2);
            if (step.equals("restart")) {
                screen = follow(app, launch, null);
                continue;
            } else if (step.equals("back")) {
                screen.onBackPressed();
            } else if (parts.length == 2) {
                ((TextView) root.findViewById(app.getResources().getIdentifier(parts[0], "id", app.getPackageName()))).setText(parts[1]);
            } else {
                root.findViewById(app.getResources().getIdentifier(step, "id", app.getPackageName())).performClick();
            }
            screen = follow(app, null, screen);
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Starts the given screen, then each screen started in turn, letting timers and background calls run, until none is started. */
    private static Activity follow(Application app, Intent intent, Activity screen) throws Exception {
        for (int quiet = 0; quiet < 20; quiet++) {
            if (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                quiet = 0;
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        printTexts(shownRoot(screen));
        return screen;
    }

    /** The open dialog's views if there is one, else the screen's. */
    private static View shownRoot(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            if (text.getText().length() > 0 || !hint.isEmpty()) {
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + text.getText() + hint);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
