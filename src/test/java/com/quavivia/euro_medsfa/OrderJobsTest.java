/*
 * Robolectric tests drive the order screens end to end: picking a customer at checkout, capturing
 * attachments and a signature, placing or drafting orders, listing and filtering them, and
 * editing, syncing, deleting and copying offline drafts. Each test seeds the Paper store with a
 * user, permissions, cart lines and queued records, then starts activities from the intents that
 * earlier screens fire and hands results back by hand. The static helpers share the main looper,
 * the latest toast, dialog and popup, and the Paper store, so their calls must follow the order in
 * which the app itself would run. Saved orders and time records are read back from the stub server
 * over HTTP.
 */
package com.quavivia.euro_medsfa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.activities.CartA;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.activities.calls.SignA;
import com.quavivia.euro_medsfa.activities.orders.*;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.models.*;
import com.quavivia.euro_medsfa.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Orders J22–J28: place, attach, list, detail and approval, offline drafts (edit, sync, delete), copy. */
public class OrderJobsTest extends AppTestBase {

    /**
     * Stores a role-4 user with orders and inventory allowed, price editing off and SO auto-fill
     * off; every flow below expects the generated "P…-####" order number, which depends on
     * auto-fill being off.
     */
    static void login() {
        PaperDbManager.setUser(new Gson().fromJson("{\"id\":\"2\",\"user_id\":\"P2001\",\"username\":\"Paul Reyes\",\"role\":\"4\"}", UserModel.UserItem.class));
        PaperDbManager.setUserPermission(new Gson().fromJson("{\"role_id\":\"4\",\"orders\":\"1\",\"inventory\":\"1\",\"edit_price\":\"0\",\"so_autofill\":\"0\"}", PermissionModel.PermissionItem.class));
    }

    /**
     * Builds a cart line by string concatenation, so no argument may contain a quote character.
     * The price fills both unit_price and custom_price, VAT is always 12, and the line is never
     * free.
     */
    static ProductItem line(String code, String name, String price, String govt, String qty, String disc) {
        return new Gson().fromJson("{\"code\":\"" + code + "\",\"name\":\"" + name + "\",\"unit_price\":\"" + price + "\",\"custom_price\":\"" + price
                + "\",\"govt_price\":\"" + govt + "\",\"vat\":\"12\",\"quantity\":\"" + qty + "\",\"discount\":\"" + disc
                + "\",\"free_quantity\":\"0\",\"free_item\":\"N\"}", ProductItem.class);
    }

    /**
     * Replaces the cart with three lines of quantities 2, 1 and 1, giving the 4.0 total quantity
     * that the place-order test expects; only the first line has a discount, 10.
     */
    static void cart3() {
        ArrayList<ProductItem> c = new ArrayList<>();
        c.add(line("MED001", "Paracetamol 500mg Tablet", "112.00", "120.00", "2", "10"));
        c.add(line("MED002", "Ibuprofen 200mg Capsule", "224.00", "240.00", "1", "0"));
        c.add(line("MED003", "Amoxicillin 500mg Capsule", "560.00", "600.00", "1", "0"));
        PaperDbManager.setCartList(c);
    }

    /**
     * Casts whatever view has that id, so it fails if the id is not a RecyclerView.
     */
    static RecyclerView rv(Activity a, int id) { return a.findViewById(id); }
    static View row(Activity a, int id, int i) {
        RecyclerView r = rv(a, id);
        // A detached or unmeasured RecyclerView holds no view holders. Measuring it at 720 wide
        // and up to 4000 tall and then laying it out binds enough rows for these short lists.
        r.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 720, r.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // asking for a row beyond the measured height ends in a NullPointerException.
        return r.findViewHolderForAdapterPosition(i).itemView;
    }
    static Intent nextIntent(Activity from, Class<?> c) {
        // Pops the next started intent from the shadow's queue, so each call uses up one start;
        // calling it twice for the same launch finds nothing.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> c) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity
        // already shows its first screen.
        return Robolectric.buildActivity(c, nextIntent(from, c)).setup();
    }
    /** Text of a view of the page itself (list rows reuse some ids). */
    static String text(Activity a, int id) { return ((TextView) find(a.getWindow().getDecorView(), id)).getText().toString(); }
    /**
     * Depth-first search returning the first match. It does not enter a RecyclerView, so a row
     * that reuses the page's id can never be returned in place of the page's own view.
     */
    static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView))
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }
    /**
     * setText fires the field's text watchers, so totals or validation tied to typing run just as
     * they would for a user.
     */
    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }
    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due, such as
     * delayed searches or timed finishes.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    static void yes() {
        // Uses the most recent AlertDialog, so it must come right after the action that opens the
        // confirmation; an older dialog would be clicked otherwise.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler often posts work, and draining the looper lets that work,
        // such as a delete or a sync start, finish before the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** J23 inside J22: photo by camera, signature drawn on SignA (empty save refused), location, submit. */
    static Intent attach(Activity place) {
        // The caller must have clicked the attachments layout already, because this consumes that
        // pending start.
        Intent ai = nextIntent(place, OrderAttachmentA.class);
        // Registers an app that answers the image-capture intent, so the capture button finds a
        // handler and starts it for a result instead of failing.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp());
        shadowOf(RuntimeEnvironment_app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION);
        OrderAttachmentA att = Robolectric.buildActivity(OrderAttachmentA.class, ai).setup().get();
        android.location.Location loc = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        loc.setLatitude(14.5547);
        loc.setLongitude(121.0244);
        // A simulated fix is sent to the activity's location listener; after 100 ms of looper time
        // the coordinates show with six decimals, so 14.5547 becomes "14.554700".
        shadowOf((android.location.LocationManager) att.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(loc);
        idle(100);
        assertEquals("14.554700, 121.024400", text(att, R.id.tvCoordinates));
        // Submit stays disabled while the photo and signature are missing, even though a location
        // fix has arrived.
        assertFalse(att.findViewById(R.id.btnSubmit).isEnabled());
        att.findViewById(R.id.btnCapturePhoto).performClick();
        Intent cam = shadowOf(att).getNextStartedActivityForResult().intent;
        // The camera result carries a 60×80 bitmap under "data", which is where a camera app puts
        // a thumbnail when no output URI is given.
        shadowOf(att).receiveResult(cam, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)));
        att.findViewById(R.id.btnCaptureSignature).performClick();
        Intent si = shadowOf(att).getNextStartedActivityForResult().intent;
        SignA sign = Robolectric.buildActivity(SignA.class, si).setup().get();
        // The first save on a fresh pad is refused with a toast, which proves the empty check
        // before any stroke is drawn.
        sign.findViewById(R.id.btnSave).performClick();
        assertEquals("Please draw your signature first", ShadowToast.getTextOfLatestToast());
        View pad = sign.findViewById(R.id.signature_view);
        // The pad gets a 600×300 size so the touch points below fall inside its bounds.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        // Down, move and up with the same down time form one gesture, which the pad counts as a
        // single stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400, 100, 0));
        assertEquals("1 strokes", text(sign, R.id.tvStrokeCount));
        assertEquals("Customer: City General Hospital", text(sign, R.id.tvCustomerName));
        sign.findViewById(R.id.btnSave).performClick();
        // 600 ms of looper time lets the signature screen finish its delayed save and set its
        // result before that result is read.
        idle(600);
        // Robolectric does not send a result between two separately built activities, so the
        // signature screen's code and intent are passed to the attachment screen by hand.
        shadowOf(att).receiveResult(si, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertTrue(att.findViewById(R.id.btnSubmit).isEnabled());
        att.findViewById(R.id.btnSubmit).performClick();
        // After submit the screen finishes on a delay; 1100 ms of looper time is enough for the
        // test to see isFinishing become true.
        idle(1100);
        assertTrue(att.isFinishing());
        // The result intent is what OrderAttachmentA returns to the order screen; the caller
        // passes it on with receiveResult.
        return shadowOf(att).getResultIntent();
    }
    /**
     * Shorthand for the application context whose shadow holds the granted runtime permissions.
     */
    static android.app.Application RuntimeEnvironment_app() { return org.robolectric.RuntimeEnvironment.getApplication(); }
    /**
     * Minimal ResolveInfo with only package and class names, enough for the package manager shadow
     * to report a handler for the capture intent.
     */
    static ResolveInfo cameraApp() {
        ResolveInfo r = new ResolveInfo();
        r.activityInfo = new ActivityInfo();
        r.activityInfo.packageName = "camera.app";
        r.activityInfo.name = "camera.app.Capture";
        return r;
    }

    /** CartA → checkout → OrderPlaceA with the SO number generated; picks customer row {@code cust} (0 C001, 1 C002). */
    static ActivityController<OrderPlaceA> checkout(int cust, String expectedNet) {
        // Checkout reads the cart already stored in Paper, so cart3 or setCartList must run first.
        CartA cart = Robolectric.buildActivity(CartA.class).setup().get();
        cart.findViewById(R.id.btn_checkout).performClick();
        ActivityController<OrderPlaceA> pc = next(cart, OrderPlaceA.class);
        OrderPlaceA place = pc.get();
        // Waits until the order number from the server matches "P", digits, a hyphen and four
        // digits; before that the field holds a placeholder.
        waitFor(() -> text(place, R.id.et_order_no).matches("P\\d+-\\d{4}"));
        // A negative cust stops before a customer is chosen, leaving a bare order screen for
        // checks on missing input.
        if (cust < 0) return pc;
        place.findViewById(R.id.et_customer).performClick();
        ListActivity list = next(place, ListActivity.class).get();
        // The customer list loads asynchronously; the test expects exactly two customers, row 0
        // for C001 and row 1 for C002.
        waitFor(() -> rv(list, R.id.recyclerView).getAdapter().getItemCount() == 2);
        row(list, R.id.recyclerView, cust).performClick();
        // The chosen customer reaches the order screen without an activity result, so the pause
        // and resume make the screen re-read it; the net total then shows the customer's pricing.
        pc.pause().resume();
        waitFor(() -> text(place, R.id.txt_net_total).equals(expectedNet));
        type(place, R.id.et_po_no, "PO-9001");
        type(place, R.id.et_instruction, "Deliver to pharmacy");
        // PO number, instruction and terms are filled here, so a caller that saves or confirms
        // later passes those checks.
        type(place, R.id.et_terms, "60");
        return pc;
    }

    /** Hands OrderPlaceA/OrderCopyA an attachment result as OrderAttachmentA returns it. */
    static void attached(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        // Clicking the attachments layout only fires the start intent; the helper then fakes the
        // answer instead of running the real attachment screen as attach does.
        a.findViewById(R.id.layout_attachments).performClick();
        Intent started = nextIntent(a, OrderAttachmentA.class);
        String png = android.util.Base64.encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, android.util.Base64.DEFAULT);
        // The extras mimic a completed attachment: hasAttachments true, photo and signature as the
        // same Base64 bytes, fixed coordinates and an address.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("hasAttachments", true).putExtra("photoBase64", png)
                .putExtra("signatureBase64", png).putExtra("latitude", 14.5547).putExtra("longitude", 121.0244).putExtra("address", "Makati"));
        // Pausing and resuming lets the screen refresh its attachment state and totals after the
        // result.
        c.pause().resume();
    }

    /** Two drafts queued by the Draft button: C002 (three lines) and C001 (one line). */
    static void twoDrafts() {
        login();
        cart3();
        // Row 1 is C002, which has zero VAT and type G, so the three cart3 lines total 844.29 net.
        ActivityController<OrderPlaceA> pc = checkout(1, "844.29");
        attached(pc);
        OrderPlaceA p1 = pc.get();
        // Totals are recomputed after resume, so the draft waits for 844.29 to show again before
        // saving.
        waitFor(() -> text(p1, R.id.txt_net_total).equals("844.29"));
        p1.findViewById(R.id.btn_draft).performClick();
        // Draft queues the order in Paper and shows the offline toast instead of posting it.
        assertEquals("Order Placed offline", ShadowToast.getTextOfLatestToast());
        ArrayList<ProductItem> c = new ArrayList<>();
        c.add(line("MED001", "Paracetamol 500mg Tablet", "112.00", "120.00", "3", "0"));
        // The cart is replaced with one line of quantity 3 and no discount for the second draft,
        // for customer C001 on row 0.
        PaperDbManager.setCartList(c);
        // 3 × 112 = 336, less the customer's 5% discount of 16.80, gives the expected 319.20.
        pc = checkout(0, "319.20");
        attached(pc);
        OrderPlaceA p2 = pc.get();
        waitFor(() -> text(p2, R.id.txt_net_total).equals("319.20"));
        p2.findViewById(R.id.btn_draft).performClick();
        // The store holds the drafts in save order: index 0 is the C002 draft and index 1 the C001
        // draft.
        assertEquals(2, PaperDbManager.getOfflineOrderList().size());
    }

    /**
     * Parses the i-th queued JSON string from the offline store; the index follows save order, not
     * the order shown on screen.
     */
    static OrderPlaceModel draft(int i) { return new Gson().fromJson(PaperDbManager.getOfflineOrderList().get(i), OrderPlaceModel.class); }

    static void menu(Activity a, int row, int item) {
        // Opens the row's overflow menu via its img_menu icon; pick then taps the item.
        row(a, R.id.recyclerView, row).findViewById(R.id.img_menu).performClick();
        pick(item);
    }

    /** Taps an item of the shown (androidx) popup menu. */
    static void pick(int item) {
        // Draining the looper first lets the popup finish showing before its window is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow w = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's list is found inside its content view, and each adapter item is a MenuItem
        // compared by id.
        android.widget.ListView lv = (android.widget.ListView) findList(w.getContentView());
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (((android.view.MenuItem) lv.getAdapter().getItem(i)).getItemId() == item) { lv.performItemClick(null, i, i); break; }
        // Drains the looper again so the item's handler, such as a delete prompt or a sync, has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }
    static View findList(View v) {
        // Depth-first search that returns the first ListView found, or null when there is none.
        if (v instanceof android.widget.ListView) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        return null;
    }

    static String get(String url) throws Exception {
        // Reads the whole response body as UTF-8; any network or HTTP error is thrown to the test,
        // which then fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) { return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8); }
    }

    @Test
    public void j22placeOrder() throws Exception {
        login();
        cart3();
        // checkout(-1) leaves the customer empty, so confirm must be refused.
        OrderPlaceA bare = checkout(-1, null).get();
        bare.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Please select customer", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(bare, R.id.et_sales_code)); // MED001's 10% decides, though the last line has plain price
        // C002: zero VAT, type G, special price 520 on MED003. By hand: 112→100 ×2 −10% = 180; 224→200;
        // 520→464.29 (converted like the list prices); net 844.29, gross 864.29, discount 20, VAT 0.
        ActivityController<OrderPlaceA> pc = checkout(1, "844.29");
        OrderPlaceA place = pc.get();
        // Gross 864.29 is net 844.29 plus discount 20.00; quantity 4.0 is 2 + 1 + 1; VAT is 0.00
        // for the zero-VAT customer, and sales code 3 follows from the customer.
        assertEquals("4.0 0.00 864.29 20.00 3", text(place, R.id.txt_quantity) + " " + text(place, R.id.txt_vat) + " "
                + text(place, R.id.txt_gross_total) + " " + text(place, R.id.et_discount) + " " + text(place, R.id.et_sales_code));
        View r0 = row(place, R.id.recycler_view, 0); // + then −: the stored line keeps its list price and VAT
        // Plus then minus returns the quantity to 2; the check is that the stored cart line keeps
        // price 112.00 and VAT 12 instead of the converted price, and that no line is added or
        // removed.
        r0.findViewById(R.id.img_plus).performClick();
        r0.findViewById(R.id.img_minus).performClick();
        ProductItem m1 = PaperDbManager.getCartList().get(0);
        assertEquals("MED001 2 112.00 12 3", m1.code + " " + m1.quantity + " " + m1.custom_price + " " + m1.vat + " " + PaperDbManager.getCartList().size());
        place.findViewById(R.id.img_filter).performClick(); // the VAT filter, closed by Back, opens again
        // Back closes the filter dialog; the second click must open it again, so the screen does
        // not stay stuck.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        place.findViewById(R.id.img_filter).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The generated SO number is saved now to fetch the posted order from the server later.
        String so = text(place, R.id.et_order_no);
        place.findViewById(R.id.btn_draft).performClick();
        // A draft without photo and signature is refused with a toast and not queued; the confirm
        // that follows must still post.
        assertEquals("Please upload photo and signature", ShadowToast.getTextOfLatestToast());
        place.findViewById(R.id.layout_attachments).performClick();
        Intent res = attach(place);
        // The result is delivered as though it came from the attachment screen; the code passed in
        // is RESULT_OK and the data is the real submitted intent.
        shadowOf(place).receiveResult(new Intent(place, OrderAttachmentA.class), Activity.RESULT_OK, res);
        pc.pause().resume();
        assertEquals("Attachments Added", text(place, R.id.txt_attachment_title));
        waitFor(() -> text(place, R.id.txt_net_total).equals("844.29"));
        // The GPS provider is enabled before confirming, and the place screen reads it on that
        // path.
        shadowOf((android.location.LocationManager) place.getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        String dtr = "{\"user_id\":\"P2001\",\"latitude\":\"14.5547\",\"longitude\":\"121.0244\",\"login_time\":\"08:0%1$d am\",\"created_at\":\"2024-03-0%1$d\"}";
        // %1$d fills both placeholders with the same number, so each queued time record gets a
        // matching time and date; the two must be sent before the order.
        PaperDbManager.setOfflineDTR(new ArrayList<>(java.util.List.of(String.format(dtr, 1), String.format(dtr, 2)))); // both go before the order
        place.findViewById(R.id.btn_confirm).performClick(); // after a refused Draft: still posted, not queued
        yes();
        // Confirm leads to a dialog, and only after the positive answer does the screen post and
        // then finish.
        waitFor(place::isFinishing);
        String dtrs = get("https://sfa.example/api/user-dtr?user_id=P2001");
        // The queue of time records is empty and the server holds both, so all the queued records
        // were sent.
        assertTrue(PaperDbManager.getOfflineDtrList().isEmpty() && dtrs.contains("2024-03-01") && dtrs.contains("2024-03-02"));
        assertEquals("Order Placed Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(PaperDbManager.getCartList().isEmpty() && PaperDbManager.getOfflineOrderList().isEmpty());
        // The order is looked up on the server by the SO number read earlier; the first entry of
        // "data" is the order.
        com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(get("https://sfa.example/api/order-detail?order_id=" + so))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("844.29 0.00 20.00 0 3 PO-9001", o.get("total_price").getAsString() + " " + o.get("tax").getAsString() + " "
                + o.get("discount").getAsString() + " " + o.get("customer_vat").getAsString() + " " + o.get("sales_code").getAsString() + " " + o.get("po_number").getAsString());
        // Product index 2 is MED003; the stored custom price is the customer's special price after
        // conversion, 464.29, and not the list price.
        assertEquals("464.29", o.getAsJsonArray("products").get(2).getAsJsonObject().get("custom_price").getAsString());
    }

    @Test
    public void j23viewAttachmentsAndSignPad() {
        // The Base64 bytes only need to be present for view mode; their content is not checked.
        String png = android.util.Base64.encodeToString(new byte[]{1, 2}, android.util.Base64.DEFAULT);
        OrderAttachmentA view = Robolectric.buildActivity(OrderAttachmentA.class, new Intent(context(), OrderAttachmentA.class)
                .putExtra("photoBase64", png).putExtra("signatureBase64", png)).setup().get();
        // With photo and signature extras the screen opens read-only: capture and submit buttons
        // are hidden.
        assertEquals(View.GONE, view.findViewById(R.id.btnCapturePhoto).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnSubmit).getVisibility());
        // No extras means a new attachment, and the first use asks for location permission.
        ActivityController<OrderAttachmentA> first = Robolectric.buildActivity(OrderAttachmentA.class).setup(); // first use asks for location
        shadowOf(RuntimeEnvironment_app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 200 is passed with a granted result, so the screen starts GPS updates;
        // exactly one request is then registered.
        first.get().onRequestPermissionsResult(200, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        org.robolectric.shadows.ShadowLocationManager lm = shadowOf((android.location.LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE));
        assertEquals(1, lm.getLocationRequests(android.location.LocationManager.GPS_PROVIDER).size());
        // Closing the screen before any fix must remove its location listener, so no request
        // remains.
        first.pause().stop().destroy(); // left before any fix: updates end
        assertTrue(lm.getLocationRequests(android.location.LocationManager.GPS_PROVIDER).isEmpty());
        // The attachmentURL extra carries stored location JSON; the screen shows it as given,
        // "16.4023,120.596", not in the six-decimal form of a live fix.
        OrderAttachmentA stored = Robolectric.buildActivity(OrderAttachmentA.class, new Intent(context(), OrderAttachmentA.class)
                .putExtra("attachmentURL", "{\"latitude\":\"16.4023\",\"longitude\":\"120.596\",\"address\":\"Baguio City\"}")).setup().get();
        assertEquals("16.4023,120.596 Baguio City", text(stored, R.id.tvCoordinates) + " " + text(stored, R.id.tvAddress));
        SignA sign = Robolectric.buildActivity(SignA.class).setup().get();
        ((android.widget.SeekBar) sign.findViewById(R.id.seekBarPenSize)).setProgress(9);
        // SeekBar progress maps one to one to pen width in pixels, so 9 shows as "9px".
        assertEquals("9px", text(sign, R.id.tvPenSize));
        View pad = sign.findViewById(R.id.signature_view);
        long t = SystemClock.uptimeMillis();
        // A lone down event starts a stroke; clear must reset the count to 0, and save is then
        // refused as for an empty pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        sign.findViewById(R.id.btnClear).performClick();
        assertEquals("0 strokes", text(sign, R.id.tvStrokeCount));
        sign.findViewById(R.id.btnSave).performClick();
        assertEquals("Please draw your signature first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j22soNumberWithoutTransactionCode() {
        // A second user with no transaction code on the server, used to test the SO number without
        // one.
        PaperDbManager.setUser(new Gson().fromJson("{\"id\":\"3\",\"user_id\":\"P2002\",\"username\":\"Rita Cruz\",\"role\":\"4\"}", UserModel.UserItem.class));
        PaperDbManager.setUserPermission(new Gson().fromJson("{\"role_id\":\"4\",\"orders\":\"1\",\"so_autofill\":\"0\"}", PermissionModel.PermissionItem.class));
        cart3();
        // Stopping the stub server makes the order-number request fail; the finally block resets
        // it even if an assertion fails, so later tests still reach it.
        stubserver.StubServer.stop(); // server down: the order-number request fails
        try {
            OrderPlaceA down = Robolectric.buildActivity(OrderPlaceA.class).setup().get();
            // The loading dialog must close after the failure, and the order field is left empty
            // rather than keeping a placeholder.
            waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            assertEquals("", text(down, R.id.et_order_no)); // left empty for manual entry
        } finally {
            stubserver.StubServer.reset();
        }
        // With so_autofill on, the screen fills its own number when the server has none for this
        // user.
        PaperDbManager.setUserPermission(new Gson().fromJson("{\"role_id\":\"4\",\"orders\":\"1\",\"so_autofill\":\"1\"}", PermissionModel.PermissionItem.class));
        OrderPlaceA auto = Robolectric.buildActivity(OrderPlaceA.class).setup().get(); // the server has no code for P2002
        waitFor(() -> !text(auto, R.id.et_order_no).equals("Loading..."));
        // The filled number must be "Z" followed by seven digits and must not be overwritten
        // later.
        assertTrue(text(auto, R.id.et_order_no).matches("Z\\d{7}")); // the auto-filled number stays
    }

    @Test
    public void j24j25ordersTabDetailAndApproval() {
        login();
        // One queued draft is stored so the tab's offline counter reads 1.
        PaperDbManager.setOfflineOrderList(new ArrayList<>(java.util.List.of("{\"order_id\":\"X\",\"products\":[]}")));
        ActivityController<androidx.fragment.app.FragmentActivity> hc = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        androidx.fragment.app.FragmentActivity host = hc.get();
        // OrderF is hosted in a bare FragmentActivity and added with commitNow, so its views exist
        // before the waits below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.quavivia.euro_medsfa.fragments.OrderF()).commitNow();
        waitFor(() -> rv(host, R.id.recyclerView).getAdapter().getItemCount() >= 2);
        int all = rv(host, R.id.recyclerView).getAdapter().getItemCount();
        assertEquals("You have 1 offline orders", text(host, R.id.txt_offline_order_count));
        ((androidx.appcompat.widget.SearchView) find(host.getWindow().getDecorView(), R.id.searchView)).setQuery("sunrise", false);
        idle(400);
        waitFor(() -> rv(host, R.id.recyclerView).getAdapter().getItemCount() == 1);
        find(host.getWindow().getDecorView(), R.id.img_filter).performClick();
        // The filter popup's approved item narrows the list to one approved order, whose amount
        // shows grouped as "1,064.00".
        pick(R.id.approved);
        waitFor(() -> rv(host, R.id.recyclerView).getAdapter().getItemCount() == 1);
        assertEquals("1,064.00", ((TextView) row(host, R.id.recyclerView, 0).findViewById(R.id.txt_amount)).getText().toString());
        row(host, R.id.recyclerView, 0).performClick();
        OrderDetailA d = next(host, OrderDetailA.class).get();
        // Total 1,064.00 less VAT 120.00 gives the gross 944.00 shown on the detail screen.
        assertEquals("P1705811700000-1000 APPROVED 1,064.00 120.00 944.00", text(d, R.id.et_order_no) + " " + text(d, R.id.txt_status_badge) + " "
                + text(d, R.id.txt_total) + " " + text(d, R.id.txt_vat) + " " + text(d, R.id.txt_gross_total));
        // The order-level discount shows as 56.00, while the separate discount line stays empty
        // instead of showing a zero.
        assertEquals("56.00 []", text(d, R.id.et_discount) + " [" + text(d, R.id.txt_discount) + "]"); // no made-up "Discount 0.00"
        assertEquals(1, rv(d, R.id.recycler_view).getAdapter().getItemCount());
        d.findViewById(R.id.btn_track_approval).performClick();
        OrderStatusA st = next(d, OrderStatusA.class).get();
        waitFor(() -> find(st.getWindow().getDecorView(), R.id.parent_layout).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) st.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The status screen shows two approval steps and levels 2 and 1, read from the server's
        // approval data.
        assertEquals("2 1", text(st, R.id.txt_treasury_approval_level) + " " + text(st, R.id.txt_marketing_approval_level));
        assertEquals(1, ((RecyclerView) st.findViewById(R.id.remarksView)).getAdapter().getItemCount());
        // After going offline the tab reloads on resume from the Paper copy and must show as many
        // orders as the online list did.
        goOffline();
        hc.pause().resume();
        idle(100);
        assertEquals(all, rv(host, R.id.recyclerView).getAdapter().getItemCount()); // from Paper
    }

    /** J24: search and filter change the shown list only on the UI thread, so a layout meanwhile sees the old list. */
    @Test
    public void j24searchAndFilterSwapTheListOnTheUiThread() throws Exception {
        login();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        View v = android.view.LayoutInflater.from(host).inflate(R.layout.f_order, null);
        // The controller is built directly on an inflated layout with a no-op callback, so search
        // and filter run without a fragment.
        com.quavivia.euro_medsfa.controller.Order o = new com.quavivia.euro_medsfa.controller.Order(host, v, d -> { });
        RecyclerView r = v.findViewById(R.id.recyclerView);
        o.refreshOrder();
        waitFor(() -> r.getAdapter().getItemCount() >= 2);
        int all = r.getAdapter().getItemCount();
        o.search("sunrise");
        // Sleeping the test thread does not run the main looper, so anything the search posts
        // there has not run yet and the adapter still holds the full list.
        Thread.sleep(300);
        assertEquals(all, r.getAdapter().getItemCount());
        waitFor(() -> r.getAdapter().getItemCount() == 1);
        o.filter("");
        // The empty filter restores the full list, again only once the posted work runs, so the
        // count stays 1 until then.
        Thread.sleep(300);
        assertEquals(1, r.getAdapter().getItemCount());
        waitFor(() -> r.getAdapter().getItemCount() == all);
    }

    /** J25: a line's row reused for a discounted line shows the discount again. */
    @Test
    public void j25reusedRowShowsDiscount() {
        login();
        // %d sets the product code and %s adds an optional discount field; the first product has
        // none, the second has 5.0.
        String p = "{\"code\":\"MED00%d\",\"name\":\"x\",\"custom_price\":\"112.00\",\"quantity\":\"1\",\"free_item\":\"N\"%s}";
        String order = "{\"order_id\":\"X\",\"products\":[" + String.format(p, 1, "") + "," + String.format(p, 2, ",\"discount\":\"5.0\"") + "]}";
        OrderDetailA d = Robolectric.buildActivity(OrderDetailA.class, new Intent(context(), OrderDetailA.class).putExtra("offline_data", order)).setup().get();
        com.quavivia.euro_medsfa.adapter.SoAdapter a = (com.quavivia.euro_medsfa.adapter.SoAdapter) rv(d, R.id.recycler_view).getAdapter();
        // One holder bound first to the plain line and then to the discounted line acts as a
        // recycled row; the discount layout must be visible again after the second bind.
        com.quavivia.euro_medsfa.adapter.SoAdapter.ViewHolder h = a.createViewHolder(rv(d, R.id.recycler_view), 0);
        a.bindViewHolder(h, 0);
        a.bindViewHolder(h, 1);
        assertEquals(View.VISIBLE, h.discount_layout.getVisibility());
    }

    /** J26: deleting two of three drafts keeps the third in the store. */
    @Test
    public void j26deleteTwoDraftsKeepsTheThird() {
        login();
        ArrayList<String> s = new ArrayList<>();
        // Three drafts A, B and C are stored in that order, each with one product.
        for (String id : new String[]{"A", "B", "C"}) s.add("{\"order_id\":\"" + id + "\",\"products\":[{\"name\":\"x\"}]}");
        PaperDbManager.setOfflineOrderList(s);
        OfflineOrderA off = Robolectric.buildActivity(OfflineOrderA.class).setup().get();
        // The list shows the store newest first, so row 0 is C; after that delete, row 0 is B.
        menu(off, 0, R.id.delete); // C, the newest, is on top
        yes();
        menu(off, 0, R.id.delete); // then B
        yes();
        // Only A remains, at index 0 of the store.
        assertEquals("A 1", draft(0).getOrder_id() + " " + PaperDbManager.getOfflineOrderList().size());
    }

    @Test
    public void j26j27offlineEditDeleteSync() throws Exception {
        twoDrafts();
        // Draft 0 is the C002 order: net 844.29 with zero tax, and customer VAT flag 0.
        assertEquals("844.29 0.00 0", draft(0).getTotal_price() + " " + draft(0).getTax() + " " + draft(0).getCustomer_vat());
        // Tax 36.00 matches 336 split into 300 base and 36 VAT at 12%.
        assertEquals("319.20 36.00", draft(1).getTotal_price() + " " + draft(1).getTax()); // 3×112=336 −5% customer discount
        ActivityController<OfflineOrderA> oc = Robolectric.buildActivity(OfflineOrderA.class).setup();
        OfflineOrderA off = oc.get();
        // Row 0 is the newest draft, C001, so the list order runs opposite to the store order.
        assertEquals("Sunrise Pharmacy , C001", ((TextView) row(off, R.id.recyclerView, 0).findViewById(R.id.txt_customer_name)).getText().toString());
        // Row 1 is the older C002 draft; opening the editor and cancelling must not add a copy of
        // any draft to the store.
        menu(off, 1, R.id.edit); // opened and cancelled first: the next open must not duplicate the drafts
        next(off, OrderEditA.class).get().findViewById(R.id.btn_cancel).performClick();
        menu(off, 1, R.id.edit); // the C002 draft: MED002 quantity 1 → 3
        ActivityController<OrderEditA> ec = next(off, OrderEditA.class);
        OrderEditA ed = ec.get();
        // The editor keeps the draft's own order date instead of today's.
        assertEquals(draft(0).getOrder_date(), text(ed, R.id.et_order_date));
        row(ed, R.id.recycler_view, 1).performClick();
        ActivityController<com.quavivia.euro_medsfa.activities.items.ItemDetailA> ic = next(ed, com.quavivia.euro_medsfa.activities.items.ItemDetailA.class);
        // Quantity is raised from 1 to 3 and the free box is ticked on the item screen; pause and
        // resume make the editor read the changed line.
        type(ic.get(), R.id.txt_quantity, "3");
        ic.get().findViewById(R.id.checkbox_free).performClick();
        ic.get().findViewById(R.id.btn_next).performClick();
        ec.pause().resume();
        // Reopening the same line and saving without changes must keep free_item Y.
        row(ed, R.id.recycler_view, 1).performClick(); // reopened and updated untouched: the free flag stays
        next(ed, com.quavivia.euro_medsfa.activities.items.ItemDetailA.class).get().findViewById(R.id.btn_next).performClick();
        ec.pause().resume();
        // 844.29 + 2 × 200 for the two added MED002 units gives 1,244.29, where 200 is the
        // converted price for the zero-VAT customer.
        assertEquals("1,244.29", text(ed, R.id.txt_net_total));
        type(ed, R.id.et_po_no, "");
        ed.findViewById(R.id.btn_save).performClick();
        // Save checks PO number before terms, so each missing field is caught with its own error.
        assertEquals("Please enter PO Number", ((EditText) ed.findViewById(R.id.et_po_no)).getError().toString());
        type(ed, R.id.et_po_no, "PO-9002");
        type(ed, R.id.et_terms, "");
        ed.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter terms", ((EditText) ed.findViewById(R.id.et_terms)).getError().toString());
        type(ed, R.id.et_terms, "60");
        ed.findViewById(R.id.btn_save).performClick();
        // Saving replaces the edited draft in place; the store still holds two drafts, and the
        // edited one stays at index 0.
        assertEquals(2, PaperDbManager.getOfflineOrderList().size());
        OrderPlaceModel a = draft(0);
        // Quantity 6.0 is 2 + 3 + 1 after the edit, and the second product now has free_item Y.
        assertEquals("1244.29 6.0 PO-9002 Y", a.getTotal_price() + " " + a.getQuantity() + " " + a.getPo_number() + " " + a.products.get(1).free_item);
        // The list is refreshed on resume so row 0 shows the current store before the delete.
        oc.pause().resume();
        menu(off, 0, R.id.delete); // the C001 draft
        yes();
        assertEquals(1, PaperDbManager.getOfflineOrderList().size());
        // After the delete, row 0 is the edited C002 draft; syncing it empties the store.
        menu(off, 0, R.id.sync);
        waitFor(() -> PaperDbManager.getOfflineOrderList().isEmpty());
        assertEquals("Order Placed Successfully", ShadowToast.getTextOfLatestToast());
        // The synced order keeps its draft id on the server, with the edited total and PO number.
        String stored = get("https://sfa.example/api/order-detail?order_id=" + a.getOrder_id());
        assertTrue(stored.contains("\"total_price\":\"1244.29\"") && stored.contains("\"po_number\":\"PO-9002\""));
    }

    @Test
    public void j27draftSyncFromDetailSendsEveryStoredDtr() throws Exception {
        login();
        // Two queued time records are stored before the draft; syncing the draft from its detail
        // screen must send both.
        PaperDbManager.setOfflineDTR(new ArrayList<>(java.util.List.of(MainShellJobsTest.queuedDtr("2024-03-05", "08:05 am"), MainShellJobsTest.queuedDtr("2024-03-06", "08:06 am"))));
        // The draft JSON embeds a serialized cart line so the detail screen has one product to
        // show.
        PaperDbManager.setOfflineOrderList(new ArrayList<>(java.util.List.of("{\"order_id\":\"P1709600000000-2001\",\"user_id\":\"P2001\",\"customer_id\":\"C001\",\"customer_name\":\"Sunrise Pharmacy\",\"total_price\":\"112.00\",\"products\":[" + new Gson().toJson(line("MED001", "Paracetamol 500mg Tablet", "112.00", "120.00", "1", "0")) + "]}")));
        shadowOf((android.location.LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        OfflineOrderA off = Robolectric.buildActivity(OfflineOrderA.class).setup().get();
        row(off, R.id.recyclerView, 0).performClick();
        OrderDetailA d = next(off, OrderDetailA.class).get();
        // Sync asks for confirmation; yes then starts it, and the draft leaves the store once
        // posted.
        d.findViewById(R.id.btn_sync).performClick();
        yes();
        waitFor(() -> PaperDbManager.getOfflineOrderList().isEmpty());
        String dtr = get("https://sfa-backend.example/api/user-dtr?user_id=P2001");
        // Both queued records reach the server and the local queue ends empty.
        assertTrue(dtr.contains("2024-03-05") && dtr.contains("2024-03-06") && PaperDbManager.getOfflineDtrList().isEmpty());
    }

    @Test
    public void j28orderNumberFailureLeavesNoLoadingText() {
        login();
        // With the server down the copy screen's order-number request fails; it must clear
        // "Loading..." and close its progress dialog.
        stubserver.StubServer.stop(); // the order-number request fails
        try {
            OrderCopyA cp = Robolectric.buildActivity(OrderCopyA.class, new Intent(context(), OrderCopyA.class)
                    .putExtra("offline_data", "{\"order_id\":\"X\",\"customer_id\":\"C001\",\"products\":[]}")).setup().get();
            waitFor(() -> !text(cp, R.id.et_order_no).equals("Loading..."));
            assertEquals("", text(cp, R.id.et_order_no));
            assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            stubserver.StubServer.reset();
        }
    }

    @Test
    public void j28copyOrderWithCartItem() {
        twoDrafts();
        OfflineOrderA off = Robolectric.buildActivity(OfflineOrderA.class).setup().get();
        // Row 1 is the older C002 draft; syncing it leaves the C001 draft as the only one in the
        // store.
        menu(off, 1, R.id.sync); // the C002 (zero-VAT, type G) draft goes to the server, then Copy from the Orders tab
        waitFor(() -> PaperDbManager.getOfflineOrderList().size() == 1);
        ArrayList<ProductItem> c = new ArrayList<>();
        c.add(line("MED001", "Paracetamol 500mg Tablet", "112.00", "120.00", "1", "0"));
        PaperDbManager.setCartList(c);
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.quavivia.euro_medsfa.fragments.OrderF()).commitNow();
        // At least three rows must load: the synced order is expected among them, and the newest
        // is on row 0.
        waitFor(() -> rv(host, R.id.recyclerView).getAdapter().getItemCount() >= 3);
        menu(host, 0, R.id.copy); // newest first
        ActivityController<OrderCopyA> cc = next(host, OrderCopyA.class);
        OrderCopyA cp = cc.get();
        // The copy gets a fresh SO number and today's date instead of the original's.
        waitFor(() -> text(cp, R.id.et_order_no).matches("P\\d+-\\d{4}"));
        assertFalse(text(cp, R.id.et_order_date).isEmpty());
        // The copied C002 order keeps its net 844.29 and sales code 3.
        assertEquals("844.29 3", text(cp, R.id.txt_net_total) + " " + text(cp, R.id.et_sales_code));
        cp.findViewById(R.id.imgAdd).performClick();
        Intent ci = nextIntent(cp, CartA.class);
        CartA cart = Robolectric.buildActivity(CartA.class, ci).setup().get();
        // The cart's copy button, after confirmation, returns the cart lines as the result, which
        // is forwarded to the copy screen by hand.
        cart.findViewById(R.id.img_copy).performClick();
        yes();
        shadowOf(cp).receiveResult(ci, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        // the added MED001 is priced for the zero-VAT customer: 112 → 100
        assertEquals("944.29 0.00 5.0 3", text(cp, R.id.txt_net_total) + " " + text(cp, R.id.txt_vat) + " " + text(cp, R.id.txt_quantity)
                + " " + text(cp, R.id.et_sales_code));
        // The copied cart lines leave the cart, so the cart is empty afterwards.
        assertTrue(PaperDbManager.getCartList().isEmpty());
        type(cp, R.id.et_po_no, "PO-9003");
        type(cp, R.id.et_instruction, "Copy");
        cp.findViewById(R.id.btn_save).performClick();
        // PO number and instruction are set but terms are empty, so save stops on the terms error
        // first.
        assertEquals("Please enter terms", ((EditText) cp.findViewById(R.id.et_terms)).getError().toString());
        type(cp, R.id.et_terms, "60");
        cp.findViewById(R.id.btn_save).performClick();
        // With terms set, save next needs photo and signature, and attached supplies them.
        assertEquals("Please upload photo and signature", ShadowToast.getTextOfLatestToast());
        attached(cc);
        cp.findViewById(R.id.btn_save).performClick();
        // The store held only the C001 draft at index 0, so the copy's new draft is appended at
        // index 1.
        OrderPlaceModel n = draft(1);
        assertEquals(text(cp, R.id.et_order_no), n.getOrder_id());
        // The copy holds four products, the three copied plus the added MED001, and a net of
        // 944.29 with zero tax.
        assertEquals("944.29 0.00 4 PO-9003", n.getTotal_price() + " " + n.getTax() + " " + n.products.size() + " " + n.getPo_number());
        assertNotNull(n.photoBase64);
    }
}
