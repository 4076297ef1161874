/*
 * Drives whole screens under Robolectric against the stub server: the customer tab and picker,
 * recording a call, adding and deleting temporary customers, and the monthly call plan. Most tests
 * begin with signIn, which writes the user and role permissions into Paper and sets the session
 * flag, because Paper is emptied before each test. Screens are chained by hand: next pulls the
 * intent a screen started, and the test builds that activity from it, while picks travel back
 * through result intents or the static Constants fields. Stub answers arrive on other threads, so
 * rows and waitFor idle the main looper until the expected row count or view state shows.
 */
package com.quavivia.euro_medsfa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.activities.CustomerProfileA;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.calls.AddCustomerA;
import com.quavivia.euro_medsfa.activities.calls.CallCustomerA;
import com.quavivia.euro_medsfa.activities.calls.CallPlanA;
import com.quavivia.euro_medsfa.activities.calls.CallReportA;
import com.quavivia.euro_medsfa.activities.calls.CallSubmit;
import com.quavivia.euro_medsfa.activities.calls.SignA;
import com.quavivia.euro_medsfa.adapter.ItemPagerAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.models.UserModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.CalendarUtils;
import com.quavivia.euro_medsfa.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** J29-J32: customers, calls, temporary customers and the call plan, as the user runs them. */
@Config(qualifiers = "w411dp-h1400dp", shadows = CustomerCallJobsTest.FixedGeocoder.class)
public class CustomerCallJobsTest extends AppTestBase {

    /** What LoginA stores for a role-4 user, with the given customer_profile flag. */
    private static void signIn(String profile) {
        PaperDbManager.setUser(new Gson().fromJson("{\"user_id\":\"P2002\",\"role\":\"4\",\"username\":\"Rita Cruz\"}", UserModel.UserItem.class));
        // Every module flag is "1" except dtr, edit_price and so_autofill; only customer_profile
        // changes between calls.
        PaperDbManager.setUserPermission(new Gson().fromJson("{\"calls\":\"1\",\"customer\":\"1\",\"dtr\":\"0\",\"role_id\":\"4\",\"activities\":\"1\",\"orders\":\"1\",\"products\":\"1\",\"inventory\":\"1\",\"edit_price\":\"0\",\"so_autofill\":\"0\",\"customer_profile\":\"" + profile + "\"}", PermissionModel.PermissionItem.class));
        new SessionManager(context()).setLoggedIn(true);
    }

    /** The platform Geocoder as this machine can't have it: every lookup finds ADDRESS. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * One shared object: lookups return it as is, so address lines set by a test show in every
         * later lookup.
         */
        static final Address ADDRESS = new Address(Locale.US);

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return Collections.singletonList(ADDRESS);
        }
    }

    private static RecyclerView rows(View root, int count) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Waits for an exact count, so a list still holding old rows keeps the wait going until it
        // matches or fails after 20 seconds.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so i must
        // fall within the part of the list on screen; the idle lets a pending layout pass bind the
        // rows first.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void search(View root, String q) {
        ((SearchView) root.findViewById(R.id.searchView)).setQuery(q, false);
        // Runs main-looper work due within 300 ms of simulated time after the query change;
        // callers still wait on the row count, since filtering may finish later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static Intent next(Activity a, Class<?> c) {
        Intent i;
        // Started intents are consumed in order: ones for other classes are dropped, and null
        // comes back once the queue runs out without a match.
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            if (c.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** A finger held past the long-press timeout, then lifted. */
    private static void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Moving the clock past the long-press timeout runs the view's posted long-press check
        // while the finger is still down; the extra 200 ms is margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    @Test
    public void j29CustomerTabSearchesAndOpensProfileOnlyWithPermission() {
        signIn("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.b_view);
        // The tab shows once the role's permissions have come back from the server.
        waitFor(() -> nav.getMenu().findItem(R.id.customer).isVisible());
        nav.setSelectedItemId(R.id.customer);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.findViewById(R.id.frameLayout);
        // Paper was emptied before the test, so these four rows come from the stub server, and the
        // next line shows they were also stored.
        RecyclerView rv = rows(tab, 4);
        assertEquals(4, PaperDbManager.getCustomerList().size());
        search(tab, "north");
        rv = rows(tab, 2);
        // Two customers match "north": the C003 row is first, and the second row is the one opened
        // below.
        assertEquals("C003", text(row(rv, 0), R.id.txt_code));
        row(rv, 1).performClick();
        CustomerProfileA profile = Robolectric.buildActivity(CustomerProfileA.class, next(main, CustomerProfileA.class)).setup().get();
        assertEquals("North Ridge Medical Center", text(profile.getWindow().getDecorView(), R.id.txt_username));
        assertEquals("800,000.00", text(profile.getWindow().getDecorView(), R.id.txt_credit_limit));
        assertEquals("4,500.50", text(profile.getWindow().getDecorView(), R.id.txt_a1_30));

        // A user whose role lacks customer_profile: the tap opens nothing.
        PaperDbManager.setUserPermission(new Gson().fromJson("{\"customer_profile\":\"0\"}", PermissionModel.PermissionItem.class));
        // The screen is not rebuilt after the permission change, so this shows the flag is read
        // from Paper at tap time.
        row(rv, 0).performClick();
        assertNull(next(main, CustomerProfileA.class));

        search(tab, "zzz");
        waitFor(() -> tab.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void j29PickerFallsBackToPaperOfflineAndReturnsThePick() {
        signIn("1");
        Intent open = new Intent(context(), ListActivity.class).putExtra("pageName", "Customer");
        // This first, online instance exists only to fill Paper with the server's customers.
        rows(Robolectric.buildActivity(ListActivity.class, open).setup().get().findViewById(android.R.id.content), 4);
        goOffline();
        // With no network, this second instance can only get its four rows from what the first one
        // stored.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, open).setup().get();
        View root = list.findViewById(android.R.id.content);
        rows(root, 4);
        // Matching ignores case: lower-case "c003" finds the C003 row, and upper-case "NORTH"
        // later finds two.
        search(root, "c003");
        rows(root, 1);
        search(root, "NORTH");
        row(rows(root, 2), 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The pick comes back as Gson JSON under the "result" extra.
        assertEquals("C003", new Gson().fromJson(shadowOf(list).getResultIntent().getStringExtra("result"), CustomerItem.class).code);
    }

    @Test
    public void j30RecordCallPicksApprovedCustomerAndSubmits() {
        signIn("1");
        // Static fields outlive a single test, so the pick slot is cleared before the flow that
        // fills it.
        Constants.callCustomer = null;
        ActivityController<CallSubmit> ctl = Robolectric.buildActivity(CallSubmit.class).setup();
        CallSubmit call = ctl.get();
        // Waits for the stub's 12 call activities before any is ticked.
        RecyclerView acts = rows(call.findViewById(android.R.id.content), 12);
        call.findViewById(R.id.btn_add).performClick();
        CallCustomerA pick = Robolectric.buildActivity(CallCustomerA.class, next(call, CallCustomerA.class)).setup().get();
        RecyclerView rv = rows(pick.findViewById(android.R.id.content), 4);
        assertEquals("Pines Family Clinic", text(row(rv, 2), R.id.txt_name));
        row(rv, 2).performClick();
        assertTrue(pick.isFinishing());

        // Pausing and resuming the call screen, as happens when the picker closes over it, makes
        // it show the picked customer.
        ctl.pause().resume();
        assertEquals("Pines Family Clinic", text(call.getWindow().getDecorView(), R.id.txt_name));
        assertEquals("C006", text(call.getWindow().getDecorView(), R.id.txt_code));
        assertEquals("3 Leonard Wood Rd, Baguio", text(call.getWindow().getDecorView(), R.id.txt_address));
        CheckBox first = row(acts, 0).findViewById(R.id.chk_name);
        CheckBox third = row(acts, 2).findViewById(R.id.chk_name);
        first.performClick();
        third.performClick();
        assertTrue(first.isChecked() && third.isChecked());
        assertEquals("Collection", first.getText().toString());

        call.findViewById(R.id.btn_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void j31AddTwoTemporaryCustomersThenDeleteOne() {
        signIn("1");
        Constants.callCustomer = null;
        // Grants fine location before any screen asks for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.41);
        here.setLongitude(120.59);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Enables GPS and stores a last-known fix at 16.41, 120.59, so a lookup of the last known
        // location finds one without waiting for updates.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        FixedGeocoder.ADDRESS.setAddressLine(0, "10 Upper Session Rd");
        // Two address lines; the saved address joins them with ", ", as checked below.
        FixedGeocoder.ADDRESS.setAddressLine(1, "Baguio");

        ActivityController<CallCustomerA> ctl = Robolectric.buildActivity(CallCustomerA.class).setup();
        CallCustomerA pick = ctl.get();
        ((ViewPager) pick.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 of the pager holds the temporary-customer list; its view is taken from that
        // page's fragment.
        View temp = ((ItemPagerAdapter) ((ViewPager) pick.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        // A count of 0 still needs an adapter, so this waits until the empty list is bound.
        rows(temp, 0);
        assertEquals(View.VISIBLE, temp.findViewById(R.id.empty_layout).getVisibility());

        // Each entry is code, name, contact person, number and address; a null address means the
        // GPS button fills it, otherwise it is typed by hand.
        String[][] input = {{"T001", "Mountain Care Pharmacy", "Jun Dela", "0917-000-1111", null}, {"T002", "Valley Clinic", "May Ong", "0917-000-2222", "5 Km 4, La Trinidad"}};
        for (String[] in : input) {
            temp.findViewById(R.id.btn_add).performClick();
            AddCustomerA add = Robolectric.buildActivity(AddCustomerA.class, next(pick, AddCustomerA.class)).setup().get();
            add.findViewById(R.id.btn_submit).performClick();
            // Submitting while code, then name, then address is still empty leaves an error on
            // that field.
            assertNotNull(error(add, R.id.et_customer_code));
            type(add, R.id.et_customer_code, in[0]);
            add.findViewById(R.id.btn_submit).performClick();
            assertNotNull(error(add, R.id.et_customer_name));
            type(add, R.id.et_customer_name, in[1]);
            type(add, R.id.et_contact_person, in[2]);
            type(add, R.id.et_contact_number, in[3]);
            add.findViewById(R.id.btn_submit).performClick();
            assertNotNull(error(add, R.id.et_address));
            if (in[4] == null) {
                add.findViewById(R.id.btnGpsAddress).performClick();
            } else {
                // The device stays offline for the rest of the test; the GPS button then only
                // shows a toast and leaves the address empty.
                goOffline();
                add.findViewById(R.id.btnGpsAddress).performClick();
                assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
                assertEquals("", ((EditText) add.findViewById(R.id.et_address)).getText().toString());
                type(add, R.id.et_address, in[4]);
            }
            add.findViewById(R.id.btn_submit).performClick();
            assertTrue(add.isFinishing());
            assertEquals("Customer added successfully", ShadowToast.getTextOfLatestToast());
        }
        // Paper keeps insertion order, so index 0 is T001, while the screen below lists the newest
        // customer first.
        assertEquals("10 Upper Session Rd, Baguio", PaperDbManager.getTempCustomerList().get(0).address1);

        ctl.pause().resume();
        RecyclerView rv = rows(temp, 2);
        assertEquals("Valley Clinic", text(row(rv, 0), R.id.txt_name));
        longPress(row(rv, 0));
        // A long press opens the delete confirmation instead of picking the customer.
        assertFalse(pick.isFinishing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<CustomerItem> left = PaperDbManager.getTempCustomerList();
        assertEquals(1, left.size());
        assertEquals("T001", left.get(0).code);
        // The deleted customer is gone from the screen's search too.
        search(temp, "valley");
        waitFor(() -> temp.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        search(temp, "");
        waitFor(() -> temp.findViewById(R.id.empty_layout).getVisibility() == View.GONE);

        // The remaining row still works as a pick: tapping it finishes the picker and fills
        // Constants.callCustomer.
        row(rv, 0).performClick();
        assertTrue(pick.isFinishing());
        assertEquals("T001", Constants.callCustomer.code);
    }

    @Test
    public void deletingWhileSearchingRemovesOnlyThatTemporaryCustomer() {
        signIn("1");
        ArrayList<CustomerItem> stored = new ArrayList<>();
        for (String name : new String[]{"Mountain Care Pharmacy", "Valley Clinic"}) {
            CustomerItem c = new CustomerItem();
            c.code = name.substring(0, 3);
            c.name = name;
            c.is_temp = true;
            stored.add(c);
        }
        PaperDbManager.setTempCustomerList(stored);
        CallCustomerA pick = Robolectric.buildActivity(CallCustomerA.class).setup().get();
        ((ViewPager) pick.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        View temp = ((ItemPagerAdapter) ((ViewPager) pick.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        rows(temp, 2);
        search(temp, "valley");
        RecyclerView rv = rows(temp, 1);
        // Valley Clinic is row 0 of the filtered list but index 1 in Paper; the checks show that
        // the row's own customer is deleted, not Paper's index 0.
        longPress(row(rv, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PaperDbManager.getTempCustomerList().size());
        assertEquals("Mountain Care Pharmacy", PaperDbManager.getTempCustomerList().get(0).name);
    }

    @Test
    public void j32CallPlanShowsMonthWeeksAndLeadsToSignAndCall() {
        // Read before the screen is built; the checks assume the month does not change during the
        // test.
        Calendar now = Calendar.getInstance();
        // There is no signIn here, so the plan is built with the empty Paper left by the setup.
        CallPlanA plan = Robolectric.buildActivity(CallPlanA.class).setup().get();
        View root = plan.getWindow().getDecorView();
        assertEquals(Constants.monthNames[now.get(Calendar.MONTH)], text(root, R.id.txt_month));
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), text(root, R.id.txt_year));
        // One row per calendar week of the current month. For example, a 31-day month that starts
        // on a Sunday has 6: that Sunday alone, then weeks starting Monday the 2nd, 9th, 16th,
        // 23rd and 30th.
        RecyclerView rv = rows(root, CalendarUtils.getDaysAndWeeksList(now.get(Calendar.YEAR), now.get(Calendar.MONTH)).size());
        // Weeks are numbered from 1, so row 1 is WK-2.
        assertEquals("WK-2", text(row(rv, 1), R.id.txt_day_week));

        plan.findViewById(R.id.btn_add).performClick();
        // next drops every intent up to SignA, so the CallSubmit lookup below only sees intents
        // started after it.
        assertNotNull(next(plan, SignA.class));
        row(rv, 1).findViewById(R.id.txt_day3).performClick();
        // A day tap stores its week and day slot in Constants.selectedDayAndWeek and starts the
        // call screen, which shows the same text.
        assertEquals("WK-2 Day-3", Constants.selectedDayAndWeek);
        CallSubmit call = Robolectric.buildActivity(CallSubmit.class, next(plan, CallSubmit.class)).setup().get();
        assertEquals("WK-2 Day-3", text(call.getWindow().getDecorView(), R.id.txtDayWeek));

        assertNotNull(Robolectric.buildActivity(CallReportA.class).setup().get());
    }
}
