/*
 * Runs the start, sign-in, daily time record (DTR), logout, profile and password screens under
 * Robolectric against the stub server. Each test starts with granted permissions, a fixed GPS fix
 * and a Geocoder that answers one street. Screens are chained by reading the intent each one
 * started and building the next activity from it. Private view bindings are read by reflection so
 * tests can type and click. Shared helpers build the common path from a loaded login screen,
 * through credentials, to the DTR screen, a photo and MainActivity. Results are checked on toasts,
 * SessionManager flags and lists kept in PaperDbManager, with waitFor wherever the answer comes
 * over the network.
 */
package com.quavivia.euro_medsfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.quavivia.euro_medsfa.activities.CommentA;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.SplashA;
import com.quavivia.euro_medsfa.activities.auth.AuthA;
import com.quavivia.euro_medsfa.activities.auth.ChangePwdA;
import com.quavivia.euro_medsfa.activities.auth.DtrA;
import com.quavivia.euro_medsfa.activities.auth.LoginA;
import com.quavivia.euro_medsfa.activities.auth.OtpActivity;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityChangePwdBinding;
import com.quavivia.euro_medsfa.databinding.ActivityDtrBinding;
import com.quavivia.euro_medsfa.databinding.ActivityLoginBinding;
import com.quavivia.euro_medsfa.databinding.FProfileBinding;
import com.quavivia.euro_medsfa.databinding.MainBinding;
import com.quavivia.euro_medsfa.fragments.ProfileF;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** J1–J10: start, sign-in, DTR time-in/out, logout, profile and change of password, against the stub server. */
@Config(shadows = SignInJobsTest.StreetGeocoder.class)
public class SignInJobsTest extends AppTestBase {

    /** Every Geocoder answers one street address (the app builds a new Geocoder per lookup). */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * Shadows getFromLocation so any coordinates give a single address line. The DTR screen's
         * address text is later checked against it.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "12 Rizal St, Makati");
            return Collections.singletonList(address);
        }
    }

    /**
     * Session over the test context, made fresh before each test and used both to set and to check
     * login and DTR flags.
     */
    SessionManager session;

    @Before
    public void device() {
        // Resets the stub server, grants location and camera, and sets a last known GPS fix at
        // 14.5547, 121.0244 stamped with the current time. The offline time-in test later finds
        // that latitude in its queued record.
        stubserver.StubServer.reset();
        session = new SessionManager(context());
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(14.5547);
        fix.setLongitude(121.0244);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static android.app.Application app() {
        return (android.app.Application) context();
    }

    @SuppressWarnings("unchecked")
    static <T> T binding(Object owner) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the owner must declare a
        // field named binding. The cast is unchecked, so a wrong type fails only where the result
        // is used.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField("binding");
        f.setAccessible(true);
        return (T) f.get(owner);
    }

    /** The next screen the app starts from here (skipping the camera), built as the app builds it. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Intents with no component, such as the camera's, are discarded inside the wait. The wait
        // therefore ends only on an explicit screen intent, which is then checked and built with
        // setup.
        waitFor(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            if (i != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** LoginA once its user list and permissions are downloaded. */
    static LoginA loginScreen() {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        // The login screen downloads users and permissions on its own. Waiting on the permission
        // list keeps a sign-in from being refused because rights are not loaded yet.
        waitFor(() -> !PaperDbManager.getPermissionList().isEmpty());
        return login;
    }

    static void typeAndLogin(LoginA login, String id, String pwd) throws Exception {
        // Fills the id and password through the screen's binding and presses login; the caller
        // reads the outcome.
        ActivityLoginBinding b = binding(login);
        b.etUserId.setText(id);
        b.etPwd.setText(pwd);
        b.btnLogin.performClick();
    }

    static void waitToast(String text) {
        // Waits on the latest toast's text, for messages that only arrive after a network answer.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Camera answers with a photo, then the arrow sends the record. */
    static void takePhotoAndSend(DtrA dtr) throws Exception {
        ActivityDtrBinding d = binding(dtr);
        // Time-in must start an image-capture intent for a result. Answering it with a 60 by 80
        // bitmap in the data extra is what makes the move-next arrow visible.
        d.btnTimeIn.performClick();
        Intent camera = shadowOf(dtr).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(dtr).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, d.imgMoveNext.getVisibility());
        d.imgMoveNext.performClick();
    }

    static MainActivity timedInField(String id, String pwd) throws Exception {
        // Full path for a field user: loaded login screen, credentials, the DTR screen, a photo,
        // then MainActivity.
        LoginA login = loginScreen();
        typeAndLogin(login, id, pwd);
        DtrA dtr = next(login, DtrA.class);
        takePhotoAndSend(dtr);
        return next(dtr, MainActivity.class);
    }

    @Test
    public void j1_splashRoutesByLoginAndTodaysDtr() {
        // A fresh session goes to login. A logged-in session whose DTR date is old still goes to
        // login. Only today's date, taken from DateTime, leads to MainActivity.
        SplashA fresh = Robolectric.buildActivity(SplashA.class).setup().get();
        next(fresh, LoginA.class);
        session.setLoggedIn(true);
        session.setDTR(true);
        session.setDtr_date("2000-01-01");
        SplashA yesterday = Robolectric.buildActivity(SplashA.class).setup().get();
        waitFor(() -> shadowOf(yesterday).peekNextStartedActivity() != null);
        assertEquals(LoginA.class.getName(), shadowOf(yesterday).getNextStartedActivity().getComponent().getClassName());
        session.setDtr_date(new DateTime(context()).getDate());
        SplashA today = Robolectric.buildActivity(SplashA.class).setup().get();
        waitFor(() -> shadowOf(today).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(today).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j2_onlineLoginFieldUserToDtrAndRefusals() throws Exception {
        LoginA login = loginScreen();
        // An empty id and an empty password are refused at once with toasts. A wrong password
        // needs the server, so its toast is waited for. The right password signs in, stores the
        // user id, permissions with dtr on and one activity, and opens DtrA.
        typeAndLogin(login, "", "pmr123");
        assertEquals("Please enter PMR or user Id", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, "P2001", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, "P2001", "wrong");
        waitToast("Invalid user id or password");
        assertFalse(session.isLoggedIn());
        typeAndLogin(login, "P2001", "pmr123");
        next(login, DtrA.class);
        assertTrue(session.isLoggedIn());
        assertEquals("P2001", session.getUserId());
        assertEquals("1", PaperDbManager.getUserPermission().dtr);
        assertEquals(1, PaperDbManager.getActivityList().size());
    }

    @Test
    public void j2_onlineLoginAdminGoesToMain() throws Exception {
        LoginA login = loginScreen();
        // An admin id skips the DTR screen and opens MainActivity with manage_data shown in the
        // drawer. The user's name is stored.
        typeAndLogin(login, "A1001", "admin123");
        MainActivity main = next(login, MainActivity.class);
        MainBinding m = binding(main);
        assertTrue(m.navView.getMenu().findItem(R.id.manage_data).isVisible());
        assertEquals("Ana Admin", PaperDbManager.getUser().getUsername());
    }

    @Test
    public void j2_cancelledLoginScreenStopsItsClock() throws Exception {
        ActivityController<LoginA> screen = Robolectric.buildActivity(LoginA.class).setup();
        ActivityLoginBinding b = binding(screen.get());
        // The screen is cancelled and destroyed, then three seconds pass on the main looper. The
        // network status text must stay empty, so its clock no longer writes to it.
        b.txtCancel.performClick();
        screen.destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", b.txtNetworkStatus.getText().toString());
    }

    @Test
    public void j3_offlineLoginAgainstDownloadedUsers() throws Exception {
        // The active NetworkInfo is saved so the connection can be restored after goOffline.
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        goOffline();
        LoginA first = Robolectric.buildActivity(LoginA.class).setup().get();
        // Offline with no downloaded users, the screen shows the no-internet toast. It refuses a
        // login and asks for an online sign-in first.
        assertEquals(context().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        typeAndLogin(first, "P2002", "rep456");
        assertEquals("Please login in online mode first", ShadowToast.getTextOfLatestToast());
        // Back online, the screen downloads two users. Offline again, an emptied permission list
        // makes a correct password fail and leaves the session signed out.
        shadowOf(cm).setActiveNetworkInfo(network);
        LoginA login = loginScreen();
        assertEquals(2, PaperDbManager.getAllUser().size());
        goOffline();
        ArrayList<PermissionModel.PermissionItem> rights = PaperDbManager.getPermissionList();
        PaperDbManager.setPermissionList(new ArrayList<>()); // as when api/app-permission failed
        typeAndLogin(login, "P2001", "pmr123");
        assertEquals("User permissions not loaded, please try again", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        PaperDbManager.setPermissionList(rights);
        // With rights restored, offline login checks the downloaded users. A wrong password gets
        // its own offline message, and the right one opens DtrA.
        typeAndLogin(login, "P2002", "wrong");
        assertEquals("Wrong username or password", ShadowToast.getTextOfLatestToast());
        typeAndLogin(login, "P2002", "rep456");
        next(login, DtrA.class);
        assertEquals("P2002", session.getUserId());
    }

    @Test
    public void j4_lookUpUserName() throws Exception {
        LoginA login = loginScreen();
        ActivityLoginBinding b = binding(login);
        // A partial id keeps the search icon hidden. An unknown id gets User not found and the
        // name field stays hidden, while a known id shows the user's name.
        b.etUserId.setText("P20");
        assertEquals(View.GONE, b.imgSearch.getVisibility());
        b.etUserId.setText("X9999");
        b.imgSearch.performClick();
        waitToast("User not found");
        assertEquals(View.GONE, b.etName.getVisibility());
        b.etUserId.setText("P2001");
        b.imgSearch.performClick();
        waitFor(() -> b.etName.getVisibility() == View.VISIBLE);
        assertEquals("Paul Reyes", b.etName.getText().toString());
    }

    @Test
    public void j5_permissionsRequestedThenUserListLoadsAndGpsResult() {
        // With all three permissions denied, the screen requests them under code 101. It loads no
        // users until the grant result comes back.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);
        assertTrue(PaperDbManager.getAllUser().isEmpty());
        // Passing all grants to onRequestPermissionsResult starts the downloads, which leave two
        // users.
        login.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{0, 0, 0});
        // A screen of an earlier test may still store rights, so the wait is on both lists.
        waitFor(() -> !PaperDbManager.getPermissionList().isEmpty() && !PaperDbManager.getAllUser().isEmpty());
        assertEquals(2, PaperDbManager.getAllUser().size());
        // Request code 123499 shows the "Gps enabled" toast with OK and the "Gps not enabled"
        // toast with CANCELED.
        login.onActivityResult(123499, Activity.RESULT_OK, null);
        assertEquals("Gps enabled", ShadowToast.getTextOfLatestToast());
        login.onActivityResult(123499, Activity.RESULT_CANCELED, null);
        assertEquals("Gps not enabled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j6_moreOpensAuthAndTheOrphanScreensOpen() throws Exception {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        ActivityLoginBinding b = binding(login);
        b.imgMore.performClick();
        // AuthA, OtpActivity and CommentA are only checked to build and show their views.
        assertNotNull(next(login, AuthA.class).findViewById(android.R.id.content));
        assertNotNull(Robolectric.buildActivity(OtpActivity.class).setup().get().findViewById(R.id.btn_verify_otp));
        assertNotNull(Robolectric.buildActivity(CommentA.class).setup().get().findViewById(android.R.id.content));
    }

    @Test
    public void j7_timeInOnline() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "P2001", "pmr123");
        DtrA dtr = next(login, DtrA.class);
        ActivityDtrBinding d = binding(dtr);
        // Online, the address line comes from the shadow Geocoder. The move-next arrow stays
        // hidden until a photo is taken.
        assertEquals("12 Rizal St, Makati", d.txtAddress.getText().toString());
        assertEquals(View.GONE, d.imgMoveNext.getVisibility());
        takePhotoAndSend(dtr);
        next(dtr, MainActivity.class);
        // A sent time-in marks DTR as done with today's date. Nothing is queued offline and one
        // notification is added.
        assertTrue(session.isDTR());
        assertEquals(new DateTime(context()).getDate(), session.getDtr_date());
        assertTrue(PaperDbManager.getOfflineDtrList().isEmpty());
        assertEquals(1, PaperDbManager.getNotificationList().size());
    }

    @Test
    public void j7_timeInOfflineIsQueuedAndCameraCancelIsHarmless() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "P2001", "pmr123");
        Intent toDtr;
        // The intent to DtrA is taken while online, and the screen is built after goOffline. It
        // therefore starts without a connection and shows no_internet as its address.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        toDtr = shadowOf(login).getNextStartedActivity();
        goOffline();
        DtrA dtr = Robolectric.buildActivity(DtrA.class, toDtr).setup().get();
        ActivityDtrBinding d = binding(dtr);
        assertEquals(context().getString(R.string.no_internet), d.txtAddress.getText().toString());
        // Cancelling the camera keeps the arrow hidden. The leftover camera intent is cleared
        // before the second, successful try.
        d.btnTimeIn.performClick();
        shadowOf(dtr).receiveResult(shadowOf(dtr).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, d.imgMoveNext.getVisibility());
        shadowOf(dtr).getNextStartedActivity();
        takePhotoAndSend(dtr);
        next(dtr, MainActivity.class);
        // Offline, the record is queued instead of sent. The one entry holds the user id, the
        // fixed latitude and the photo as text of over 400 characters, and DTR still counts as
        // done.
        assertEquals(1, PaperDbManager.getOfflineDtrList().size());
        JSONObject queued = new JSONObject(PaperDbManager.getOfflineDtrList().get(0));
        assertEquals("P2001", queued.getString("user_id"));
        assertEquals("14.5547", queued.getString("latitude"));
        assertTrue(queued.getString("image").length() > 400);
        assertTrue(session.isDTR());
    }

    @Test
    public void j7_closedDtrScreenStopsItsClockAndGps() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "P2001", "pmr123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        LocationManager gps = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        // Location listeners are counted before the screen is built. The test then checks that
        // DtrA adds exactly one and removes it again on destroy.
        int listening = shadowOf(gps).getLocationUpdateListeners().size();
        ActivityController<DtrA> screen = Robolectric.buildActivity(DtrA.class, shadowOf(login).getNextStartedActivity()).setup();
        ActivityDtrBinding d = binding(screen.get());
        assertEquals(listening + 1, shadowOf(gps).getLocationUpdateListeners().size());
        screen.pause().stop().destroy();
        // After destroy, the date text is cleared and three seconds pass. It must stay empty, so
        // the screen's clock no longer updates it.
        d.txtDate.setText("");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("", d.txtDate.getText().toString());
        assertEquals(listening, shadowOf(gps).getLocationUpdateListeners().size());
    }

    @Test
    public void j7_timeInWithoutLocationIsRefused() throws Exception {
        // With no last known GPS fix, a sent time-in is refused with a toast and the DTR flag
        // stays unset.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        LoginA login = loginScreen();
        typeAndLogin(login, "P2001", "pmr123");
        DtrA dtr = next(login, DtrA.class);
        takePhotoAndSend(dtr);
        assertEquals("Unable to get location \n Restart app to continue", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isDTR());
    }

    @Test
    public void j8_timeOutFromDrawerLogout() throws Exception {
        // Logout from the drawer for a timed-in user closes MainActivity and opens DtrA in
        // time-out mode. Sending the photo finishes that screen, logs out, clears the DTR flag and
        // empties the transaction code.
        MainActivity main = timedInField("P2001", "pmr123");
        MainBinding m = binding(main);
        m.navView.getMenu().performIdentifierAction(R.id.logout, 0);
        DtrA out = next(main, DtrA.class);
        assertTrue(main.isFinishing());
        ActivityDtrBinding d = binding(out);
        assertEquals(context().getString(R.string.time_out), d.btnTimeIn.getText().toString());
        takePhotoAndSend(out);
        waitFor(out::isFinishing);
        assertEquals("Logout success", ShadowToast.getTextOfLatestToast());
        assertFalse(session.isLoggedIn());
        assertFalse(session.isDTR());
        assertEquals(null, session.getTransactionCode());
    }

    @Test
    public void j8_offlineTimeOutsKeepEarlierQueuedLogouts() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "P2001", "pmr123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The same DtrA intent, marked with isTimeOut, is reused twice while offline. The queue
        // grows to 1 and then 2, so a second time-out adds to the queued logouts rather than
        // replacing them.
        Intent timeOut = shadowOf(login).getNextStartedActivity().putExtra("isTimeOut", "true");
        goOffline();
        for (int queued = 1; queued <= 2; queued++) {
            DtrA out = Robolectric.buildActivity(DtrA.class, timeOut).setup().get();
            takePhotoAndSend(out);
            waitFor(out::isFinishing);
            assertEquals(queued, PaperDbManager.getOfflineDtrLogoutList().size());
        }
    }

    @Test
    public void j9_logoutWithoutDtrConfirms() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "A1001", "admin123");
        MainActivity main = next(login, MainActivity.class);
        MainBinding m = binding(main);
        // For an admin without DTR, logout asks for confirmation. Once the main looper runs, the
        // positive button signs out and finishes MainActivity.
        m.navView.getMenu().performIdentifierAction(R.id.logout, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure wants to logout?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(session.isLoggedIn());
        assertTrue(main.isFinishing());
    }

    @Test
    public void j10_profileLogoutForRoleWithoutDtrConfirms() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "A1001", "admin123");
        MainActivity main = next(login, MainActivity.class);
        MainBinding m = binding(main);
        // The profile entry puts ProfileF into frameLayout, which only shows after the main looper
        // runs. Its logout row asks for the same confirmation.
        m.navView.getMenu().performIdentifierAction(R.id.profile, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FProfileBinding p = binding(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout));
        p.layoutLogout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(session.isLoggedIn());
        assertTrue(main.isFinishing());
    }

    @Test
    public void j10_profileAndChangePassword() throws Exception {
        LoginA login = loginScreen();
        typeAndLogin(login, "A1001", "admin123");
        MainActivity main = next(login, MainActivity.class);
        MainBinding m = binding(main);
        m.navView.getMenu().performIdentifierAction(R.id.profile, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The profile shows the admin's name and id, and its change-password row opens ChangePwdA.
        ProfileF profile = (ProfileF) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        FProfileBinding p = binding(profile);
        assertEquals("Ana Admin", p.txtUsername.getText().toString());
        assertEquals("A1001", p.txtCode.getText().toString());
        p.layoutChangePassword.performClick();
        ChangePwdA change = next(main, ChangePwdA.class);
        ActivityChangePwdBinding c = binding(change);
        // Errors are checked in order: an empty current password, then a mismatched confirmation.
        // Finally a wrong current password is refused by the server and the screen stays open.
        c.btnChangePwd.performClick();
        assertEquals("This field is required", c.etCurrentPwd.getError().toString());
        c.etCurrentPwd.setText("admin123");
        c.etPwd.setText("fresh789");
        c.etCnfPwd.setText("fresh788");
        c.btnChangePwd.performClick();
        assertEquals("Password not matched", c.etCnfPwd.getError().toString());
        c.etCurrentPwd.setText("wrong");
        c.etCnfPwd.setText("fresh789");
        c.btnChangePwd.performClick();
        waitToast("Current password is incorrect");
        assertFalse(change.isFinishing());
        // The right current password finishes the screen and stores the new password on the user.
        c.etCurrentPwd.setText("admin123");
        c.btnChangePwd.performClick();
        waitFor(change::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("fresh789", PaperDbManager.getUser().getPassword());
        // With the logged-in flag cleared, a new login screen refuses the old password and accepts
        // the new one.
        session.setLoggedIn(false);
        LoginA again = loginScreen();
        typeAndLogin(again, "A1001", "admin123");
        waitToast("Invalid user id or password");
        typeAndLogin(again, "A1001", "fresh789");
        next(again, MainActivity.class);
    }
}
