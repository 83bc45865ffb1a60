/*
 * Exercises the wall screens under Robolectric as one attendee, logged in through CridaLogin
 * before each test. Tests open WallListActivity from the menu or directly with an eventId extra,
 * wait for posts() to stop refreshing, then reach rows through the adapter by post id, scrolling
 * each into place with inRow(). They cover ordering, likes and the likers screen, posting with a
 * camera photo, and error paths for a missing wall, a denied camera and an unreadable gallery
 * image. As in the Q&A tests, results between screens are handed back by hand with receiveResult.
 */
package com.alletia.bievents.activities.wall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alletia.bievents.activities.MenuActivity;
import com.alletia.bievents.adapters.WallPostAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaLogin;
import com.alletia.bievents.datamanager.database.model.Wallpost;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.Manager;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The wall jobs (read, like, likers; post with a photo), as teresa, against the events back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WallJobsTest {

    /**
     * A path relative to the test's working directory. Its bytes stand as the camera's photo and
     * are later compared with the image the back end serves.
     */
    private static final File PHOTO = new File("stubs/com/alletia/eventsbackend/files/cardiology-exhibition.png");

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() throws Exception {
        Backend.start();
        // Both callbacks are empty; success is detected below through the stored login state
        // instead.
        new CridaLogin(app, "teresa", "secret", new DatamanagerMedEvents.LoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
            }
        });
        Backend.waitFor(() -> MEPreferences.isLoggedIn(app));
    }

    /** The wall's posts once loaded (the list no longer refreshing). */
    private static WallPostAdapter posts(WallListActivity wall) throws InterruptedException {
        // Waits for the first load to end, then returns the adapter so tests can read items by id
        // instead of by view.
        Backend.waitFor(() -> !((SwipeRefreshLayout) wall.findViewById(R.id.swipe)).isRefreshing());
        return (WallPostAdapter) ((RecyclerView) wall.findViewById(R.id.list)).getAdapter();
    }

    private static int position(WallPostAdapter adapter, int id) {
        // A linear scan by post id; a post that is not listed fails the test.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("no post " + id);
    }

    /** The view of that id in the row of the post, once laid out. */
    private static View inRow(WallListActivity wall, int id, int viewId) throws InterruptedException {
        RecyclerView list = wall.findViewById(R.id.list);
        int position = position((WallPostAdapter) list.getAdapter(), id);
        // RecyclerView binds only rows that are laid out, so the target is scrolled in and the
        // looper idled a frame at a time until its holder exists.
        list.scrollToPosition(position);
        Backend.waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was ever shown or the latest one is no longer showing, so a
        // test can assert that none appeared.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(R.id.message)).getText().toString() : null;
    }

    @Test
    public void wallNewestFirstLikeAndLikers() throws Exception {
        // Built directly because the login in @Before already holds.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, new Intent(app, MenuActivity.class)).setup().get();
        // The wall entry gets its click listener only once the event has loaded, so the test waits
        // for that instead of merely for the view.
        Backend.waitFor(() -> menu.findViewById(R.id.wall) != null && menu.findViewById(R.id.wall).hasOnClickListeners()); // the event loaded
        assertEquals(View.VISIBLE, menu.findViewById(R.id.wall).getVisibility());
        menu.findViewById(R.id.wall).performClick();
        WallListActivity wall = Backend.next(WallListActivity.class);
        assertEquals(app.getString(R.string.wall_alert), dialogMessage()); // once: the first time
        WallPostAdapter adapter = posts(wall);
        for (int i = 1; i < adapter.getItemCount(); i++) {
            // Dates are compared as strings and must never increase down the list, which holds
            // only if the date strings sort like the dates.
            assertTrue(adapter.getItems().get(i - 1).getStrDate().compareTo(adapter.getItems().get(i).getStrDate()) >= 0);
        }
        // Post 3903 is the newest of the three, so it is listed first.
        assertTrue(position(adapter, 3903) < position(adapter, 3902) && position(adapter, 3902) < position(adapter, 3901));

        // The like button's label is the like count: one after this tap.
        inRow(wall, 3903, R.id.button).performClick();
        Backend.waitFor(() -> adapter.getItems().get(position(adapter, 3903)).isILiked());
        assertEquals("1", ((TextView) inRow(wall, 3903, R.id.button)).getText().toString());
        assertEquals("Liked by Teresa Camps", ((TextView) inRow(wall, 3903, R.id.liked)).getText().toString());

        inRow(wall, 3903, R.id.liked).performClick();
        WallAttendeeLikeListActivity likers = Backend.next(WallAttendeeLikeListActivity.class);
        RecyclerView likersList = likers.findViewById(R.id.list);
        Backend.waitFor(() -> likersList.getChildCount() == 1);
        assertEquals("Teresa Camps", ((TextView) likersList.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // The row is looked up again each time because rebinding can swap the view holders.
        inRow(wall, 3903, R.id.button).performClick(); // a second like takes it back
        Backend.waitFor(() -> !adapter.getItems().get(position(adapter, 3903)).isILiked());
        assertEquals(0, adapter.getItems().get(position(adapter, 3903)).getNumLikes());
        // The locally stored likes for the post are cleared as well as the count.
        assertTrue(DatamanagerMedEvents.getWallpostsLike(app, 3903).isEmpty());

        // Clears the recorded dialogs so the check below sees only what the second opening shows.
        ShadowDialog.reset();
        WallListActivity again = Robolectric.buildActivity(WallListActivity.class, new Intent(app, WallListActivity.class).putExtra("eventId", 1)).setup().get();
        posts(again);
        assertNull(dialogMessage());
    }

    @Test
    public void postWithACameraPhotoShowsAtTheTopWithItsImage() throws Exception {
        // The controller is kept so the wall can be paused under the post screen and resumed to
        // reload.
        ActivityController<WallListActivity> wallController = Robolectric.buildActivity(WallListActivity.class,
                new Intent(app, WallListActivity.class).putExtra("eventId", 1)).setup();
        WallListActivity wall = wallController.get();
        WallPostAdapter adapter = posts(wall);
        wall.findViewById(R.id.newPost).performClick();
        wallController.pause();
        WallPostActivity post = Backend.next(WallPostActivity.class);

        // Posting with neither text nor photo shows the required-field dialog.
        post.findViewById(R.id.send).performClick(); // nothing to post
        assertEquals(app.getString(R.string.wall_post_required_message), dialogMessage());

        // Granted up front, so the camera screen starts the capture intent instead of asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        post.findViewById(R.id.camera).performClick();
        Intent cameraIntent = Backend.nextIntent(WallCameraActivity.class);
        WallCameraActivity camera = Robolectric.buildActivity(WallCameraActivity.class, cameraIntent).setup().get();
        // The capture intent targets an app that is not present, so the test plays it: it writes
        // PHOTO into the EXTRA_OUTPUT uri, then returns RESULT_OK.
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = app.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(PHOTO.toPath(), out); // the camera app's photo
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // Once it has the photo, the camera screen finishes with its result, which is handed to
        // the post screen.
        assertTrue(camera.isFinishing());
        shadowOf(post).receiveResult(cameraIntent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(View.VISIBLE, post.findViewById(R.id.imageLayout).getVisibility());

        ((EditText) post.findViewById(R.id.text)).setText("  Teresa's photo of the exhibition  ");
        post.findViewById(R.id.send).performClick();
        Backend.waitFor(post::isFinishing);

        wallController.resume(); // back on the wall, which loads it again
        posts(wall);
        Wallpost mine = adapter.getItems().get(0);
        assertEquals("Teresa's photo of the exhibition", mine.getDesc());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame
        // After the reload the list is scrolled to its top, so the new post is the first visible
        // row.
        assertEquals(0, ((LinearLayoutManager) ((RecyclerView) wall.findViewById(R.id.list)).getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("Teresa Camps", mine.getName());
        // When the first eight characters of the new post's date and the next post's date match,
        // the two posts share a day, and the second row hides its date header. Otherwise the
        // header shows.
        boolean sameDay = mine.getStrDate().startsWith(adapter.getItems().get(1).getStrDate().substring(0, 8));
        assertEquals(sameDay ? View.GONE : View.VISIBLE, inRow(wall, adapter.getItems().get(1).getId(), R.id.date).getVisibility()); // a day's header once
        // The image URL returned for the post serves exactly the photo's bytes.
        try (InputStream in = new URL(mine.getUrlImg()).openStream()) {
            assertArrayEquals(Files.readAllBytes(PHOTO.toPath()), in.readAllBytes()); // the image served back
        }
    }

    @Test
    public void wallErrorPaths() throws Exception {
        // Event 2 has no wall, so the screen shows its error layout with this message.
        WallListActivity wall = Robolectric.buildActivity(WallListActivity.class, // an event without a wall
                new Intent(app, WallListActivity.class).putExtra("eventId", 2)).setup().get();
        Backend.waitFor(() -> wall.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals("This event has no wall.", ((TextView) wall.findViewById(R.id.errorMessage)).getText().toString());

        // the camera refused: nothing taken, the post screen gets no photo
        WallCameraActivity camera = Robolectric.buildActivity(WallCameraActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // Denying it makes the screen finish as RESULT_CANCELED, so the post screen would get no
        // photo.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());

        // a gallery photo that can't be read is not sent
        Manager.postEventWall(wall, 1, null, false);
        WallPostActivity post = Backend.next(WallPostActivity.class);
        post.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked uri names a file that does not exist, so sending shows the image error and
        // leaves the send button visible for another try.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg"))));
        post.findViewById(R.id.send).performClick();
        assertEquals(app.getString(R.string.wall_post_image_error), dialogMessage());
        assertEquals(View.VISIBLE, post.findViewById(R.id.send).getVisibility());
    }
}
