/*
 * Tests the event screens after a login made directly through CridaLogin in setup, so each test
 * starts with a logged-in user and the back-end URL recorded. MenuActivity is built with an intent
 * extra that picks the event list or a given event. The fragment in its container is queried
 * through shown, text, texts and findAll. The tests cover the upcoming and past lists, the cache
 * fallback, the current event's dashboard, the info and map screens, documents and the gallery.
 * They wait with Backend.waitFor wherever a server answer arrives asynchronously.
 */
package com.alletia.bievents.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alletia.bievents.adapters.EventAdapter;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.crides.access.CridaLogin;
import com.alletia.bievents.datamanager.database.model.Event;
import com.alletia.bievents.global.MEPreferences;
import com.alletia.bievents.objects.localmodel.MenuObject;
import com.alletia.bievents.objects.views.SDuoDrawerLayout;
import com.alletia.medevents.Backend;
import com.alletia.medevents.R;
import com.alletia.sbaseobjects.SWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;

/**
 * The event jobs, from MenuActivity after ana's login, against the events back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    /**
     * Application context for preferences and the data manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL from Backend.start, reused to point the web service at a broken path and then back.
     */
    private String url;

    @Before
    public void logIn() throws Exception {
        url = Backend.start();
        // The listener does nothing because the call completes asynchronously; the test waits on
        // the stored login flag instead.
        new CridaLogin(app, "ana", "secret", new DatamanagerMedEvents.LoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String error) {
            }
        });
        Backend.waitFor(() -> MEPreferences.isLoggedIn(app));
    }

    /**
     * Builds a MenuActivity through setup; a null key leaves the intent without extras, and the
     * dashboard tests expect that default to show the current event.
     */
    private MenuActivity menu(String key, int value) {
        Intent intent = new Intent(app, MenuActivity.class);
        if (key != null) {
            intent.putExtra(key, value);
        }
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    private static View shown(MenuActivity menu) {
        // The fragment in the container changes as menu items are tapped, so callers fetch its
        // view again each time instead of keeping it.
        Fragment fragment = menu.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the views of that id under the root, in order, once the screen is laid out. */
    private static List<String> texts(View root, int id) {
        // Advancing the clock 20 ms lets posted layout work run, so the rows exist before they are
        // read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame
        List<String> texts = new ArrayList<>();
        for (View view : findAll(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static List<View> findAll(View root, int id) {
        // Depth-first search that collects the root and every descendant with the id in tree
        // order; unlike findViewById, it returns all matches, not just the first.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    private static void tapMenuItem(MenuActivity menu, int index) {
        // Finds the drawer entry whose MenuObject index matches and calls the activity's click
        // handler with that adapter position, without going through touch events.
        DuoMenuView menuView = (DuoMenuView) ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).getMenuView();
        for (int i = 0; i < menuView.getAdapter().getCount(); i++) {
            if (((MenuObject) menuView.getAdapter().getItem(i)).getIndex() == index) {
                menu.onOptionClicked(i, menuView.getAdapter().getItem(i));
            }
        }
    }

    /** The dashboard of the event, once painted. */
    private static View dashboard(MenuActivity menu, String title) throws InterruptedException {
        // The dashboard view can be replaced while loading, so each poll checks both that the
        // label exists and its text.
        Backend.waitFor(() -> shown(menu).findViewById(R.id.event_label) != null && text(shown(menu), R.id.event_label).equals(title));
        return shown(menu);
    }

    /** The titles of the events that the shown list holds, in its order. */
    private static List<String> events(MenuActivity menu) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = shown(menu).findViewById(R.id.list);
        for (Event event : ((EventAdapter) list.getAdapter()).getItems()) {
            titles.add(event.getTitle());
        }
        return titles;
    }

    @Test
    public void upcomingAndPastEventsOfTheUser() throws Exception {
        // KEY_EVENT_LIST with value 1 shows the user's upcoming events; the list must hold three
        // of them in exactly this order.
        MenuActivity menu = menu(MenuActivity.KEY_EVENT_LIST, 1);
        Backend.waitFor(() -> events(menu).size() == 3);
        assertEquals(List.of("Paediatrics Workshop 2027", "Oncology Forum 2027", "Cardiology Update 2026"), events(menu));

        // Menu entry index 2 switches to past events, whose list and title replace the upcoming
        // ones.
        tapMenuItem(menu, 2);
        Backend.waitFor(() -> events(menu).contains("Neurology Days 2026"));
        assertEquals(List.of("Neurology Days 2026"), events(menu));
        assertEquals("Past events", text(shown(menu), R.id.title));
        Backend.waitFor(() -> shown(menu).findViewById(R.id.card) != null);
        // Opening a past event's card shows its dashboard; after the drawer refresh the label must
        // still be that event, not the current event the config names.
        shown(menu).findViewById(R.id.card).performClick();
        dashboard(menu, "Neurology Days 2026");
        refresh(menu);
        assertEquals("Neurology Days 2026", text(shown(menu), R.id.event_label)); // not the current event's
    }

    /** The side menu opened, and its refresh of the user and config answered. */
    private static void refresh(MenuActivity menu) throws InterruptedException {
        ((SDuoDrawerLayout) menu.findViewById(R.id.drawer)).openDrawer();
        // A non-empty date of the last good user config marks the refresh as answered.
        Backend.waitFor(() -> !MEPreferences.getDateLastOkUserConfig(menu).isEmpty());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void eventsListShowsTheCacheThenTheNetworkAndKeepsTheCacheOnError() throws Exception {
        // A cached event is saved first so the offline menu has something to show.
        Event cached = new Event();
        cached.setId(77);
        cached.setTitle("Cached event");
        cached.setType(Event.Type.intern);
        cached.setDateStart("20270101090000");
        DatamanagerMedEvents.saveEvents(app, Collections.singletonList(cached), false);

        MEPreferences.setUrlWs(app, url + "/gone"); // no such endpoints: every call fails
        MenuActivity offline = menu(MenuActivity.KEY_EVENT_LIST, 1);
        // The failed fetch shows an error dialog while the list keeps the cached event.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("Cached event"), events(offline));

        MEPreferences.setUrlWs(app, url);
        MenuActivity online = menu(MenuActivity.KEY_EVENT_LIST, 1);
        Backend.waitFor(() -> events(online).size() == 3);
        assertTrue(events(online).contains("Oncology Forum 2027"));
        // After a successful fetch there are 3 stored events, not 4, so the cached one was
        // replaced and not merged.
        assertEquals(3, DatamanagerMedEvents.getEvents(app, false).size()); // the network's list replaced the cache
    }

    @Test
    public void dashboardOfTheCurrentEvent() throws Exception {
        // With no extra, the default screen is the current event's dashboard.
        MenuActivity menu = menu(null, 0);
        View dashboard = dashboard(menu, "Cardiology Update 2026");
        Backend.waitFor(() -> menu.findViewById(R.id.sessionCard) != null); // the event's detail answered
        refresh(menu); // then the current event repainted as the config gives it
        // texts idles a frame before reading, so the session rows are laid out.
        assertEquals(List.of("Opening lecture: heart failure in 2026"), texts(dashboard.findViewById(R.id.currentSessionLayout), R.id.title));
        assertEquals(List.of("Arrhythmias: case discussion"), texts(dashboard.findViewById(R.id.nextSessionLayout), R.id.title));
        // The documents, attendees and wall sections show for this event, while the post-event
        // link is hidden.
        for (int shown : new int[]{R.id.documentsLayout, R.id.asistentes, R.id.wall}) {
            assertEquals(View.VISIBLE, dashboard.findViewById(shown).getVisibility());
        }
        assertEquals(View.GONE, dashboard.findViewById(R.id.postEvent).getVisibility());
        Backend.waitFor(() -> ((ImageView) dashboard.findViewById(R.id.qr)).getDrawable() != null);
        // Session 101 of event 1 is in the local store once the dashboard has loaded.
        assertNotNull(DatamanagerMedEvents.getSession(app, 1, 101)); // the shown sessions are kept under their event

        // An event id that is not among the served events shows the no-event view instead of a
        // dashboard.
        MenuActivity unknown = menu(MenuActivity.KEY_EVENT_ID, 99);
        Backend.waitFor(() -> shown(unknown).findViewById(R.id.noevent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void infoAndMoreInfo() throws Exception {
        dashboard(menu(null, 0), "Cardiology Update 2026").findViewById(R.id.infoGeneral).performClick();
        InfoActivity info = Backend.next(InfoActivity.class);
        assertEquals("CCIB Convention Centre", text(info.getWindow().getDecorView(), R.id.locationName));
        // The document count and the picture counter, written as position/total, come from the
        // event's info.
        assertEquals("3", text(info.getWindow().getDecorView(), R.id.numDocuments));
        assertEquals("1/3", text(info.getWindow().getDecorView(), R.id.eventPicturesLabel));
        // The route button gets its listener only after the map is ready, so each poll advances
        // the clock 120 ms.
        Backend.waitFor(() -> { // once the map is ready
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(120));
            return info.findViewById(R.id.ruta).hasOnClickListeners();
        });
        info.findViewById(R.id.ruta).performClick();
        // The route opens a maps URL built from the venue's coordinates.
        assertEquals("http://maps.google.com/maps?daddr=41.4095,2.2213", shadowOf(app).getNextStartedActivity().getDataString());

        info.findViewById(R.id.moreInfo).performClick();
        MoreInfoActivity more = Backend.next(MoreInfoActivity.class);
        assertTrue(text(more.getWindow().getDecorView(), R.id.description).contains("Organised by the Societat Catalana de Cardiologia."));
    }

    @Test
    public void locationsMapFilterAndInfoWindow() throws Exception {
        dashboard(menu(null, 0), "Cardiology Update 2026").findViewById(R.id.infoGeneral).performClick();
        Backend.next(InfoActivity.class).findViewById(R.id.location).performClick();
        EventLocalitzacionsActivity map = Backend.next(EventLocalitzacionsActivity.class);
        Backend.waitFor(() -> map.findViewById(R.id.infoWindow).getVisibility() == View.VISIBLE); // the place tapped
        assertEquals("CCIB Convention Centre", text(map.getWindow().getDecorView(), R.id.locationName));
        // The map fragment's view holds one child per pin, so its child count is the number of
        // places shown.
        ViewGroup pins = (ViewGroup) map.getFragmentManager().findFragmentById(R.id.mapFragment).getView();
        assertEquals(3, pins.getChildCount());
        // Earlier started intents are cleared so that the phone tap's intent is the next one read.
        shadowOf(app).clearNextStartedActivities();
        map.findViewById(R.id.phone).performClick();
        // The phone button dials the place's number through a tel: URI.
        assertEquals("tel:+34932301000", shadowOf(app).getNextStartedActivity().getDataString());

        map.findViewById(R.id.categories).performClick();
        // Choosing a category cuts the pins from three to one and puts the category's name on the
        // filter button.
        for (View category : findAll(map.findViewById(R.id.categoriesListContainer), R.id.category)) {
            if (((TextView) category).getText().toString().equals("Hotels")) {
                category.performClick();
            }
        }
        assertEquals("Hotels", text(map.getWindow().getDecorView(), R.id.categories));
        assertEquals(1, pins.getChildCount());
        pins.getChildAt(0).performClick();
        Backend.waitFor(() -> map.findViewById(R.id.infoWindow).getVisibility() == View.VISIBLE);
        assertEquals("Hotel Diagonal Mar", text(map.getWindow().getDecorView(), R.id.locationName));
        // No web button is shown for this place.
        assertEquals(View.GONE, map.findViewById(R.id.web).getVisibility());
    }

    @Test
    public void importantDocumentDownloadsAndOpens() throws Exception {
        dashboard(menu(null, 0), "Cardiology Update 2026").findViewById(R.id.documents).performClick();
        DocumentsActivity documents = Backend.next(DocumentsActivity.class);
        // Two document rows are expected, and the first one is tapped.
        Backend.waitFor(() -> ((RecyclerView) documents.findViewById(R.id.list)).getChildCount() == 2);
        ((RecyclerView) documents.findViewById(R.id.list)).getChildAt(0).performClick();
        // A one-element array lets the lambda hand back the intent it found, since a local
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent open = next[0];
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is offered through a content URI from the app's provider, while it is stored
        // under files/documents, where its text is checked.
        assertEquals("content://com.alletia.medevents.provider/files/documents/cardiology-programme.pdf", open.getDataString());
        File file = new File(app.getFilesDir(), "documents/cardiology-programme.pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("Cardiology Update 2026 - Programme"));
    }

    @Test
    public void documentsImportantOnlyFilter() throws Exception {
        // Event 1 has two important documents out of three; event 3 has one document, none of them
        // important, which also checks the empty message.
        assertEquals(List.of("Programme", "Book of abstracts"), documentNames(1, true));
        assertEquals(List.of("Programme", "Book of abstracts", "Sponsors"), documentNames(1, false));
        assertEquals(List.of(), documentNames(3, true));
        assertEquals(List.of("Slides"), documentNames(3, false));
    }

    /** The documents that DocumentsActivity lists for the event (important ones only or all), once loaded. */
    private List<String> documentNames(int eventId, boolean onlyImportants) throws Exception {
        Intent intent = new Intent(app, DocumentsActivity.class).putExtra("eventId", eventId).putExtra("onlyImportants", onlyImportants);
        DocumentsActivity documents = Robolectric.buildActivity(DocumentsActivity.class, intent).setup().get();
        // Loading ends either with the list visible and no longer refreshing, or with the empty
        // view visible; the wait accepts whichever shows.
        Backend.waitFor(() -> documents.findViewById(R.id.swipe).getVisibility() == View.VISIBLE
                ? !((SwipeRefreshLayout) documents.findViewById(R.id.swipe)).isRefreshing()
                : documents.findViewById(R.id.noDocuments).getVisibility() == View.VISIBLE);
        if (documents.findViewById(R.id.noDocuments).getVisibility() == View.VISIBLE) {
            // The empty message depends on the filter: one string for important-only and another
            // for all.
            assertEquals(app.getString(onlyImportants ? R.string.documents_importants_no_docs : R.string.documents_no_docs),
                    text(documents.getWindow().getDecorView(), R.id.no_documents_text));
        }
        // Names are read from the list rows after a frame, so an empty list gives an empty list of
        // names.
        return texts(documents.findViewById(R.id.list), R.id.documentName);
    }

    @Test
    public void postEventPageOfAPastEvent() throws Exception {
        View dashboard = dashboard(menu(MenuActivity.KEY_EVENT_ID, 3), "Neurology Days 2026");
        // A past event shows the post-event link, which opens its summary page in the web view
        // activity.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.postEvent).getVisibility());
        dashboard.findViewById(R.id.postEvent).performClick();
        assertEquals("https://gestion.portal.example/neurology-days-2026/summary",
                Backend.nextIntent(SWebViewActivity.class).getStringExtra("webview_url"));
    }

    @Test
    public void j15bGalleryOfTheEventImages() throws Exception {
        dashboard(menu(null, 0), "Cardiology Update 2026").findViewById(R.id.infoGeneral).performClick();
        InfoActivity info = Backend.next(InfoActivity.class);
        findAll(info.findViewById(R.id.eventPictures), R.id.image).get(0).performClick();
        GalleryActivity gallery = Backend.next(GalleryActivity.class);
        ViewPager pager = gallery.findViewById(R.id.pager);
        // The gallery holds three images, and its label reads position over total, going from 1/3
        // to 3/3 after moving to index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", text(gallery.getWindow().getDecorView(), R.id.label));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(gallery.getWindow().getDecorView(), R.id.label));
        // Waits until every image view the pager has created has a drawable set.
        Backend.waitFor(() -> {
            for (View image : findAll(pager, R.id.image)) {
                if (((ImageView) image).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }
}
