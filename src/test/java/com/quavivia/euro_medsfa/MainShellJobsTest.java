/*
 * Robolectric tests drive the app's main shell and the screens it opens against a stub server.
 * Each test seeds local storage and session flags, clicks views, and waits for background work to
 * show up in storage or the UI. Shared helpers build a signed-in state from JSON strings, start
 * the main activity and wait for its first load, confirm the latest alert dialog, and read texts
 * and lists. Some tests swap the server's seed file for an edited copy for one reset, then reset
 * again so the normal seed returns. The geocoder shadow applies to every test in the class.
 */
package com.quavivia.euro_medsfa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.activities.AdminMenuA;
import com.quavivia.euro_medsfa.activities.CustomerProfileA;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.PieChartA;
import com.quavivia.euro_medsfa.activities.SearchA;
import com.quavivia.euro_medsfa.activities.auth.LoginA;
import com.quavivia.euro_medsfa.activities.dtr.OfflineDtrA;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.activities.orders.OrderDetailA;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.controller.NotificationComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.fragments.DashboardF;
import com.quavivia.euro_medsfa.fragments.DtrF;
import com.quavivia.euro_medsfa.fragments.ReportF;
import com.quavivia.euro_medsfa.fragments.UpdateF;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.UserModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

/** J11–J17: main shell, cloud sync, offline DTRs, dashboard, search, pie chart, admin menu. */
@Config(shadows = MainShellJobsTest.OneAddressGeocoder.class)
public class MainShellJobsTest extends AppTestBase {

    /** The platform geocoder finds nothing here; the sync paths need an address for each DTR. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Ignores the coordinates and the requested maximum and always returns a one-element list,
         * so any caller that reads the first address gets an address line.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.US);
            a.setAddressLine(0, "Ayala Ave, Makati");
            return Collections.singletonList(a);
        }
    }

    /**
     * One Gson instance is shared by the helpers and tests to turn the JSON fixtures into the
     * app's model objects.
     */
    static final Gson GSON = new Gson();
    /**
     * Role "4" user used by most tests; its user_id matches the one written into queued DTRs, and
     * signedIn copies it into the session.
     */
    static final String PAUL = "{\"id\":\"2\",\"user_id\":\"P2001\",\"username\":\"Paul Reyes\",\"role\":\"4\"}";
    /**
     * Role "1" user, used only by the admin-menu tests, where the manage-data drawer entry must be
     * visible.
     */
    static final String ANA = "{\"id\":\"1\",\"user_id\":\"A1001\",\"username\":\"Ana Admin\",\"role\":\"1\"}";
    /**
     * Permission flags spliced into every permission built by signedIn, after role, products and
     * dtr; all are "1" except edit_price and so_autofill, so the order and customer tabs stay
     * visible.
     */
    static final String FLAGS = "\"orders\":\"1\",\"customer\":\"1\",\"customer_profile\":\"1\",\"calls\":\"1\",\"activities\":\"1\",\"inventory\":\"1\",\"edit_price\":\"0\",\"so_autofill\":\"0\"";

    /**
     * Runs before each test so that location-dependent code sees the GPS provider as enabled.
     */
    @Before
    public void online() {
        shadowOf((LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The state LoginA and DtrA leave after a time-in: user, role permissions, session flags. */
    static void signedIn(String user, String role, String products, String dtr) {
        // Stores the parsed user first, because the session user id below is read from this same
        // object.
        UserModel.UserItem u = GSON.fromJson(user, UserModel.UserItem.class);
        PaperDbManager.setUser(u);
        // The permission JSON is built by concatenation, so role, products and dtr are inserted as
        // JSON strings; callers pass "0" or "1" for the two flags.
        PermissionModel.PermissionItem p = GSON.fromJson("{\"role_id\":\"" + role + "\",\"products\":\"" + products
                + "\",\"dtr\":\"" + dtr + "\"," + FLAGS + "}", PermissionModel.PermissionItem.class);
        // The single permission is stored both as the role list and as the current user's
        // permission; j14 later changes it by writing both the same way.
        PaperDbManager.setPermissionList(new ArrayList<>(Collections.singletonList(p)));
        PaperDbManager.setUserPermission(p);
        // Marks the session as signed in and timed in, with the DTR date set to today's date as
        // DateTime reports it.
        SessionManager s = new SessionManager(context());
        s.setLoggedIn(true);
        s.setDTR(true);
        s.setDtr_date(new DateTime(context()).getDate());
        s.setUserId(u.getUser_id());
    }

    /** A time-in queued offline by DtrA. */
    static String queuedDtr(String day, String time) {
        // The address is left empty and is filled in by the geocoder shadow during sync;
        // created_at is the only varying field besides the time, and j12 passes an empty one.
        return "{\"user_id\":\"P2001\",\"latitude\":\"14.5547\",\"longitude\":\"121.0244\",\"address\":\"\",\"login_time\":\""
                + time + "\",\"logout_time\":\"NA\",\"image\":\"x.png\",\"created_at\":\"" + day + "\"}";
    }

    static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns once products are cached (the first load finished) or the session is no longer
        // signed in (the shell gave up), so callers are not stuck in either outcome.
        waitFor(() -> !PaperDbManager.getProductList().isEmpty() || !new SessionManager(context()).isLoggedIn());
        return m;
    }

    static DashboardF dashboard(MainActivity m) {
        return (DashboardF) m.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // started screen or null; j15 relies on the null.
        return shadowOf(a).getNextStartedActivity();
    }

    static void confirm() {
        // Presses the positive button of the most recent alert, then drains the main looper so
        // work posted by the click runs before the caller asserts.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void j11_withNoStoredUserTheShellSendsToSignIn() {
        // Only create runs, with nothing stored, so the shell must redirect to sign-in and finish
        // itself.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(LoginA.class.getName(), next(m).getComponent().getClassName());
        assertTrue(m.isFinishing());
    }

    @Test
    public void j11_tabsAndDrawerFollowTheRolePermissionsRefreshedOnResume() throws Exception {
        // Stored list is stale (products "0"); the server's list (products "1") arrives on resume.
        signedIn(PAUL, "4", "0", "1");
        // The same ProductItem is added twice so the cart holds two entries, which the header
        // later shows as "2".
        ProductItem cartItem = new ProductItem();
        PaperDbManager.setCartList(new ArrayList<>(Arrays.asList(cartItem, cartItem)));
        // This first instance only reaches create, so it reads the stale stored permission with
        // products "0" and hides the product tab.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).create().get();
        BottomNavigationView tabs = m.findViewById(R.id.b_view);
        assertFalse(tabs.getMenu().findItem(R.id.product).isVisible());
        // A second instance taken through setup reaches resume, where the server's permission list
        // is fetched; the wait polls until the product tab appears.
        ActivityController<MainActivity> resumed = Robolectric.buildActivity(MainActivity.class).setup();
        m = resumed.get();
        tabs = m.findViewById(R.id.b_view);
        // Effectively final copy of the activity so that the lambda below can capture it.
        MainActivity shown = m;
        waitFor(() -> ((BottomNavigationView) shown.findViewById(R.id.b_view)).getMenu().findItem(R.id.product).isVisible());
        assertTrue(tabs.getMenu().findItem(R.id.order).isVisible() && tabs.getMenu().findItem(R.id.customer).isVisible());
        assertEquals("1", PaperDbManager.getUserPermission().products);
        assertEquals("2", text(m, R.id.txt_item_count));
        assertEquals("PMR : P2001", text(m, R.id.txt_user_id));

        android.view.Menu drawer = ((NavigationView) m.findViewById(R.id.nav_view)).getMenu();
        // Each of these drawer entries must be hidden for role 4 with the flags above.
        for (int hidden : new int[]{R.id.update, R.id.dtr, R.id.manger_log_in, R.id.report, R.id.manage_data})
            assertFalse(drawer.findItem(hidden).isVisible());
        assertTrue(drawer.findItem(R.id.calls).isVisible() && drawer.findItem(R.id.planning).isVisible());
        // The server takes calls from role 4 (a changed seed, read by reset): on resume both drawer items go.
        Path seed = Files.writeString(Files.createTempFile("seed", ".json"), Files.readString(Path.of("stubs/server/seed.json")).replace("\"calls\": \"1\", \"dtr\": \"1\"", "\"calls\": \"0\", \"dtr\": \"1\""));
        // The property is set only around this reset and cleared right after, so only this reset
        // reads the edited copy; the temp file is then deleted.
        System.setProperty("stub.seed", seed.toString());
        StubServer.reset();
        System.clearProperty("stub.seed");
        Files.delete(seed);
        // Pausing and resuming the same controller triggers the permission refresh again, this
        // time against the edited seed.
        resumed.pause().resume();
        waitFor(() -> !drawer.findItem(R.id.calls).isVisible() && !drawer.findItem(R.id.planning).isVisible());
        // Restores the default seed for the rest of this test and for later tests.
        StubServer.reset();

        // Switching tabs posts work to the main looper, so it is drained before the title is read.
        tabs.setSelectedItemId(R.id.customer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Customer", text(m, R.id.txt_title));

        // The fragments behind the hidden drawer entries still open.
        for (Fragment f : new Fragment[]{new ReportF(), new UpdateF()}) {
            // Each fragment is loaded into the shell directly and drained, then must have built a
            // view.
            m.loadFragmentX(f, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(f.getView());
        }
    }

    @Test
    public void j12_syncAllCachesTheCloudDataThenUploadsQueuedDtrs() {
        signedIn(PAUL, "4", "1", "1");
        // Two queued DTRs, which the dashboard shows as the count "2" and the offline-DTR banner
        // text.
        PaperDbManager.setOfflineDTR(new ArrayList<>(Arrays.asList(queuedDtr("2024-03-01", "08:01 am"), queuedDtr("2024-03-02", "08:02 am"))));
        MainActivity m = main();
        assertEquals("2", text(m, R.id.txt_sync_count));
        assertEquals("You have 2 offline DTR", text(m, R.id.txt_offline_dtr_count));
        // Products and the transaction code are cleared so the checks after sync prove they were
        // downloaded again.
        PaperDbManager.setProductList(new ArrayList<>());
        new SessionManager(context()).setTransactionCode(null);

        m.findViewById(R.id.img_sync).performClick();
        confirm();
        // Waits for the DTR queue to empty, then checks the caches the same sync filled: 3
        // products, 2 customers, 2 orders, 2 banners, discounts, and transaction code "1001".
        waitFor(() -> PaperDbManager.getOfflineDtrList().isEmpty());
        assertEquals(3, PaperDbManager.getProductList().size());
        assertEquals(2, PaperDbManager.getCustomerList().size());
        assertEquals(2, PaperDbManager.getOrderList().size());
        assertEquals(2, PaperDbManager.getBannerList().size());
        assertFalse(PaperDbManager.getCustomerDiscountList().isEmpty());
        assertEquals("1001", new SessionManager(context()).getTransactionCode());
        assertEquals("DTR sync successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, m.findViewById(R.id.txt_sync_count).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.layout_offline_dtr).getVisibility());

        // Without network the sync is refused with its message and nothing is asked.
        goOffline();
        // The latest alert is captured before the click; assertSame proves the offline click
        // opened no new confirmation dialog.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        m.findViewById(R.id.img_sync).performClick();
        assertEquals("Please enable internet connection", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The server's home answer stops matching the app's model (transaction codes become objects); the loading closes. */
    static void unreadableHomeClosesTheLoading(View button) throws Exception {
        // Turns each user's transaction code into an empty object so the home response no longer
        // parses into the model; like the other edit, it depends on the exact seed text.
        Path seed = Files.writeString(Files.createTempFile("seed", ".json"), Files.readString(Path.of("stubs/server/seed.json"))
                .replace("\"transaction_codes\": {\"A1001\": \"5000\", \"P2001\": \"1001\"}", "\"transaction_codes\": {\"A1001\": {}, \"P2001\": {}}"));
        System.setProperty("stub.seed", seed.toString());
        StubServer.reset();
        System.clearProperty("stub.seed");
        Files.delete(seed);
        try {
            button.performClick();
            confirm();
            // After confirming, the newest dialog must be the loading dialog, not the confirmation
            // alert; the pass condition is only that it stops showing.
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            assertNotSame(ShadowAlertDialog.getLatestAlertDialog(), loading);
            waitFor(() -> !loading.isShowing());
        } finally {
            // Runs even when an assertion fails, so the broken seed never reaches other tests.
            StubServer.reset();
        }
    }

    @Test
    public void j12_aSyncAnswerThatCannotBeReadOnlyClosesTheLoading() throws Exception {
        signedIn(PAUL, "4", "1", "1");
        // The helper is given the sync icon of a freshly loaded shell.
        unreadableHomeClosesTheLoading(main().findViewById(R.id.img_sync));
    }

    @Test
    public void j12_aDtrTheServerRefusesStaysQueued() {
        signedIn(PAUL, "4", "1", "1");
        // The queued time-in with an empty created_at is the one the server refuses; the dated one
        // beside it should upload.
        String refused = queuedDtr("", "08:00 am");
        PaperDbManager.setOfflineDTR(new ArrayList<>(Arrays.asList(refused, queuedDtr("2024-03-03", "08:03 am"))));
        MainActivity m = main();
        // The offline-DTR upload is called directly here instead of through a click.
        m.manageOfflineDTR();
        waitFor(() -> PaperDbManager.getOfflineDtrList().size() == 1);
        // The one remaining entry is parsed back and must be the refused one, identified by its
        // empty created_at.
        assertEquals("", GSON.fromJson(PaperDbManager.getOfflineDtrList().get(0), com.quavivia.euro_medsfa.models.DtrModel.DtrItem.class).created_at);
    }

    @Test
    public void j13_offlineDtrScreenSyncsOneRowThenTheDashboardSyncsTheRest() {
        signedIn(PAUL, "4", "1", "1");
        String a = queuedDtr("2024-03-01", "08:01 am"), b = queuedDtr("2024-03-02", "08:02 am"), c = queuedDtr("2024-03-03", "08:03 am");
        PaperDbManager.setOfflineDTR(new ArrayList<>(Arrays.asList(a, b, c)));
        MainActivity m = main();
        m.findViewById(R.id.layout_offline_dtr).performClick();
        Intent i = next(m);
        assertEquals(OfflineDtrA.class.getName(), i.getComponent().getClassName());
        // The offline-DTR screen is built from the intent the shell started, so it receives
        // whatever that intent carries.
        OfflineDtrA screen = Robolectric.buildActivity(OfflineDtrA.class, i).setup().get();
        RecyclerView rows = list(screen);
        assertEquals(3, rows.getAdapter().getItemCount());
        // With three rows queued as a, b, c, the first row shows c's day, so the list shows the
        // newest entry first.
        assertEquals("2024-03-03", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_dtr_date)).getText().toString());

        // Offline, a row's sync is refused.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved before going offline so it can be restored after the refused
        // sync.
        NetworkInfo network = cm.getActiveNetworkInfo();
        goOffline();
        rows.getChildAt(0).findViewById(R.id.btn_sync).performClick();
        assertEquals("No internet", ShadowToast.getTextOfLatestToast());
        assertEquals(3, PaperDbManager.getOfflineDtrList().size());
        shadowOf(cm).setActiveNetworkInfo(network);

        // Newest row first; syncing rows 0 twice sends c then b and leaves a queued.
        rows.getChildAt(0).findViewById(R.id.btn_sync).performClick();
        waitFor(() -> PaperDbManager.getOfflineDtrList().size() == 2);
        assertEquals(Arrays.asList(a, b), PaperDbManager.getOfflineDtrList());
        // After a row is removed the looper is drained and the list measured and laid out again so
        // that child 0 is rebound to b; without this, getChildAt could return the old view.
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(0, 0); rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.btn_sync).performClick();
        waitFor(() -> PaperDbManager.getOfflineDtrList().size() == 1);
        assertEquals(Collections.singletonList(a), PaperDbManager.getOfflineDtrList());

        // Back on the dashboard, "sync" uploads what is left.
        screen.finish();
        // A fresh shell is set up, while the click goes to the first shell's sync text; the wait
        // ends when the last queued row, a, has been uploaded.
        Robolectric.buildActivity(MainActivity.class).setup();
        m.findViewById(R.id.txt_sync_dtr).performClick();
        waitFor(() -> PaperDbManager.getOfflineDtrList().isEmpty());
    }

    @Test
    public void j14_dashboardTotalsBannersTodaysActivityAndNotificationsWithViewMore() {
        signedIn(PAUL, "4", "1", "1");
        // One queued offline order, which the dashboard counts as one draft.
        PaperDbManager.setOfflineOrderList(new ArrayList<>(Collections.singletonList("{}")));
        // Two activities and one notification are created up front, matching the list counts 2 and
        // 1 asserted below.
        new ActivityComposer(context()).createActivity("", 4);
        new ActivityComposer(context()).createActivity("P1", 1);
        new NotificationComposer(context()).setNotification("P1", 1);
        MainActivity m = main();
        // The discount total reaching "3" marks the end of the online load; the other totals are
        // read only after it.
        waitFor(() -> text(m, R.id.txt_total_discount).equals("3"));
        assertEquals("2", text(m, R.id.txt_total_order));
        assertEquals("3", text(m, R.id.txt_total_product));
        assertEquals("2", text(m, R.id.txt_total_customer));
        assertEquals("1", text(m, R.id.txt_total_draft));
        // The slider's first child is the ViewPager; its 2 pages match the 2 banners in the seed.
        androidx.viewpager.widget.ViewPager slides = (androidx.viewpager.widget.ViewPager) ((android.view.ViewGroup) m.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(2, slides.getAdapter().getCount());
        assertEquals(View.VISIBLE, m.findViewById(R.id.layout_activity).getVisibility());
        assertEquals(2, ((RecyclerView) m.findViewById(R.id.activityView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) m.findViewById(R.id.notificationView)).getAdapter().getItemCount());
        assertEquals(View.GONE, m.findViewById(R.id.layout_dtr).getVisibility());

        m.findViewById(R.id.txt_view_more_activity).performClick();
        // Each "view more" click starts a ListActivity, which is built from that intent and
        // checked for its title and row count.
        ListActivity activities = Robolectric.buildActivity(ListActivity.class, next(m)).setup().get();
        assertEquals("Activity", text(activities, R.id.txt_title));
        assertEquals(2, list(activities).getAdapter().getItemCount());
        m.findViewById(R.id.txt_view_more_notification).performClick();
        ListActivity notes = Robolectric.buildActivity(ListActivity.class, next(m)).setup().get();
        assertEquals("Notification", text(notes, R.id.txt_title));
        assertEquals(1, list(notes).getAdapter().getItemCount());

        // Offline the totals come from the cached lists; a role without "activities" hides that section.
        goOffline();
        // The stored permission is changed to activities "0" and written back both as the list and
        // as the current permission, like signedIn does.
        PermissionModel.PermissionItem p = PaperDbManager.getUserPermission();
        p.activities = "0";
        PaperDbManager.setPermissionList(new ArrayList<>(Collections.singletonList(p)));
        PaperDbManager.setUserPermission(p);
        // With no cached discounts the offline total is "0", while the product total of 3 still
        // comes from the products cached by the earlier online load.
        PaperDbManager.setCustomerDiscountList(new ArrayList<>());
        MainActivity off = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("0", text(off, R.id.txt_total_discount));
        assertEquals("3", text(off, R.id.txt_total_product));
        assertEquals(View.GONE, off.findViewById(R.id.layout_activity).getVisibility());
    }

    static void type(SearchA s, String query) {
        ((androidx.appcompat.widget.SearchView) s.findViewById(R.id.searchView)).setQuery(query, false);
        // Advances the main looper clock by 600 ms so delayed posts from setQuery run, then waits
        // real time because the filter's worker thread does not follow the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long until = System.currentTimeMillis() + 500; // the filter's worker thread posts its result
        // Busy-waits until the 500 ms deadline has passed; the condition depends only on the wall
        // clock.
        waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void j15_searchFindsProductsOrdersCustomersByTextAndVoice() {
        signedIn(PAUL, "4", "1", "1");
        // A queued draft order whose number ends in 5103 and whose customer is C001; both are
        // searched for later.
        PaperDbManager.setOfflineOrderList(new ArrayList<>(Collections.singletonList("{\"order_id\":\"P1709283600000-5103\",\"order_date\":\"2024-03-01 09:00:00\",\"user_id\":\"P2001\",\"customer_id\":\"C001\",\"customer_name\":\"Sunrise Pharmacy\",\"quantity\":\"2\",\"tax\":\"24.00\",\"total_price\":\"224.00\",\"products\":[{\"code\":\"MED001\",\"name\":\"Paracetamol 500mg Tablet\",\"unit_price\":\"112.00\",\"quantity\":\"2\",\"free_quantity\":\"0\",\"free_item\":\"N\",\"sub_total\":\"224.00\"}]}")));
        MainActivity m = main();
        // Waits for the two server orders so the search screen sees them together with the draft.
        waitFor(() -> PaperDbManager.getOrderList().size() == 2);
        m.findViewById(R.id.searchView).performClick();
        SearchA s = Robolectric.buildActivity(SearchA.class, next(m)).setup().get();
        waitFor(() -> s.findViewById(R.id.searchView).getVisibility() == View.VISIBLE);
        RecyclerView rows = list(s);
        // Eight items are listed before anything is typed.
        assertEquals(8, rows.getAdapter().getItemCount());

        type(s, "capsule");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        type(s, "zzz");
        // the list is cleared at once and refilled on a worker thread: wait for the empty view it ends with
        waitFor(() -> s.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        // "-1000" matches one server order number; opening it must pass the order's JSON in the
        // "data" extra.
        type(s, "-1000");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // next returns null here because nothing was started; a typed single match must wait for a
        // click.
        assertNull("a typed single match does not open by itself", next(s));
        // Measure and layout give the list real child views, so that child 0 exists to be clicked.
        rows.measure(0, 0); rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).performClick();
        Intent order = next(s);
        assertEquals(OrderDetailA.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("data").contains("P1705811700000-1000"));
        // A product code match opens the product detail screen.
        type(s, "MED002");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0); rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).performClick();
        assertEquals(ProductDetailA.class.getName(), next(s).getComponent().getClassName());
        // The local draft is found by its order number and opens in the order detail as a draft.
        type(s, "5103");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0); rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).performClick();
        assertEquals(context().getString(R.string.draft), text(Robolectric.buildActivity(OrderDetailA.class, next(s)).setup().get(), R.id.txt_status));

        // Voice: the recogniser's top result is searched, and its single match opens at once.
        m.findViewById(R.id.img_mic).performClick();
        Intent speech = next(m);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        shadowOf(m).receiveResult(speech, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("sunrise", "sun rise"))));
        // The search screen opened after the voice result is polled with peek, which leaves the
        // intent in place, until it starts a screen; next then takes it.
        SearchA voice = Robolectric.buildActivity(SearchA.class, next(m)).setup().get();
        waitFor(() -> shadowOf(voice).peekNextStartedActivity() != null);
        Intent customer = next(voice);
        assertEquals(CustomerProfileA.class.getName(), customer.getComponent().getClassName());
        assertTrue(customer.getStringExtra("data").contains("C001"));
    }

    @Test
    public void j16_pieChartCountsOrdersByStatus() throws Exception {
        signedIn(PAUL, "4", "1", "1");
        // One queued offline order, counted as the draft slice.
        PaperDbManager.setOfflineOrderList(new ArrayList<>(Collections.singletonList("{}")));
        MainActivity m = main();
        waitFor(() -> PaperDbManager.getOrderList().size() == 2);
        m.findViewById(R.id.pieChartView).performClick();
        // Two server orders and one draft give rejected 0, draft 1, pending 1, approved 1.
        assertEquals(Arrays.asList(0f, 1f, 1f, 1f), slices(Robolectric.buildActivity(PieChartA.class, next(m)).setup().get()));

        // Case is ignored, any other status is pending, a missing status is not counted.
        ArrayList<OrderItem> orders = new ArrayList<>();
        // "A" and "a" both count as approved (2), "R" as rejected (1), "X" as pending (1), null is
        // skipped, and the queued draft still counts 1, giving 1, 1, 1, 2.
        for (String st : new String[]{"A", "a", "R", "X", null}) {
            OrderItem o = new OrderItem();
            o.status = st;
            orders.add(o);
        }
        PaperDbManager.setOrderList(orders);
        // Built without an intent, the chart reads the order list just stored.
        assertEquals(Arrays.asList(1f, 1f, 1f, 2f), slices(Robolectric.buildActivity(PieChartA.class).setup().get()));
    }

    /** Rejected, draft, pending, approved, as the chart holds them. */
    static List<Float> slices(PieChartA a) throws Exception {
        // Reads the chart's data field by reflection, then collects each entry's value in data-set
        // order.
        java.lang.reflect.Field f = com.github.mikephil.charting.charts.PieChart.class.getDeclaredField("data");
        f.setAccessible(true);
        List<Float> v = new ArrayList<>();
        for (com.github.mikephil.charting.data.Entry e : ((com.github.mikephil.charting.data.PieData) f.get(a.findViewById(R.id.chart))).getDataSet().getYVals())
            v.add(e.getVal());
        return v;
    }

    @Test
    public void j17_adminMenuWipesLocalDataAndDownloadsItAgain() {
        // Admin role "1" with the dtr flag "0".
        signedIn(ANA, "1", "1", "0");
        PaperDbManager.setOfflineDTR(new ArrayList<>(Collections.singletonList(queuedDtr("2024-03-01", "08:01 am"))));
        MainActivity m = main();
        NavigationView nav = m.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.manage_data).isVisible());
        // Choosing manage data from the drawer finishes the shell and starts the admin menu, which
        // is built from that intent.
        nav.getMenu().performIdentifierAction(R.id.manage_data, 0);
        assertTrue(m.isFinishing());
        AdminMenuA admin = Robolectric.buildActivity(AdminMenuA.class, next(m)).setup().get();

        admin.findViewById(R.id.reset).performClick();
        // Pressing the negative button leaves the cache untouched, so the four products downloaded
        // for this role remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(4, PaperDbManager.getProductList().size());
        admin.findViewById(R.id.reset).performClick();
        // Confirming the reset empties products and the DTR queue, signs the session out and
        // closes the admin menu.
        confirm();
        assertTrue(admin.isFinishing());
        assertTrue(PaperDbManager.getProductList().isEmpty() && PaperDbManager.getOfflineDtrList().isEmpty());
        assertFalse(new SessionManager(context()).isLoggedIn());

        // A new admin menu is built without an intent; confirming update downloads everything
        // again, and the first cached customer is C004.
        AdminMenuA again = Robolectric.buildActivity(AdminMenuA.class).setup().get();
        again.findViewById(R.id.update).performClick();
        confirm();
        waitFor(() -> PaperDbManager.getProductList().size() == 4);
        assertEquals("C004", PaperDbManager.getCustomerList().get(0).code);
        assertEquals(context().getString(R.string.data_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j17_anUnreadableDownloadOnlyClosesTheLoading() throws Exception {
        signedIn(ANA, "1", "1", "0");
        // The same unreadable-response check, driven from the admin menu's update button instead
        // of the sync icon.
        unreadableHomeClosesTheLoading(Robolectric.buildActivity(AdminMenuA.class).setup().get().findViewById(R.id.update));
    }
}
