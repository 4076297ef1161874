/*
 * Drives the product, detail and cart screens under Robolectric. Each test signs a field user in
 * by writing stored records rather than going through the login screen, then clicks through real
 * activities and checks both the widgets and the cart kept in PaperDbManager. Screens are chained
 * by taking the intent each one started and building the next activity from that same intent, so
 * every step gets the extras the app sends. Lists are read through their RecyclerView adapters,
 * and rows are made to exist by forcing a layout pass. Static selections in Constants and the
 * stored cart carry state between screens. Where a screen only reloads on resume, the test pauses
 * and then resumes it.
 */
package com.quavivia.euro_medsfa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.activities.CartA;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.activities.items.SelectProductA;
import com.quavivia.euro_medsfa.activities.orders.OrderPlaceA;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.fragments.CartF;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.UserModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** J19–J21: product list and picker, product detail into the cart, the cart, against the stub server. */
public class ProductCartJobsTest extends AppTestBase {

    /** P2001 signed in, with role 4's permissions except the two given. */
    private static void login(String editPrice, String inventory) {
        // Category and customer are static fields that outlive a test. Both are cleared so a pick
        // made in an earlier test cannot leak into this test's screens.
        Constants.categoryItem = null;
        Constants.customerItem = null;
        // Writes the signed-in user and its role-4 permission row straight to the store. Only
        // inventory and edit_price vary between tests, and dtr is always off.
        PaperDbManager.setUser(new Gson().fromJson("{\"id\":\"2\",\"user_id\":\"P2001\",\"username\":\"Paul Reyes\",\"role\":\"4\"}", UserModel.UserItem.class));
        PaperDbManager.setUserPermission(new Gson().fromJson("{\"role_id\":\"4\",\"products\":\"1\",\"orders\":\"1\",\"customer\":\"1\",\"calls\":\"1\",\"dtr\":\"0\",\"activities\":\"1\","
                + "\"inventory\":\"" + inventory + "\",\"edit_price\":\"" + editPrice + "\",\"so_autofill\":\"0\"}", PermissionModel.PermissionItem.class));
    }

    /**
     * Each screen used here, including the dialog and the fragment host, is read through the same
     * recyclerView id.
     */
    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Returns -1 while the list or its adapter is missing, so a waitFor on a count cannot be met
     * by a list that has not loaded yet. A result of 0 means a loaded but empty list.
     */
    private static int count(Activity a) {
        RecyclerView r = list(a);
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /**
     * Rows only get view holders after a measure and layout pass, so the list is forced into a
     * fixed 720 by 1280 frame first. A position that does not fit in that frame has no holder, and
     * reading its itemView throws.
     */
    private static View row(RecyclerView r, int i) {
        r.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 720, 1280);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Consumes the next intent the screen started and checks its target class. It then builds that
     * activity and runs setup with the very same intent, so extras reach it as the app set them.
     * If no intent is pending, the call throws.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    /**
     * Linear scan of the stored cart by product code; null means the code is not in the cart.
     */
    private static ProductItem line(String code) {
        for (ProductItem p : PaperDbManager.getCartList()) if (p.code.equals(code)) return p;
        return null;
    }

    /** Picks a category on ListActivity's "category" page (api/category) from the screen that opened it. */
    private static void pickCategory(Activity from, int position) {
        from.findViewById(R.id.img_filter).performClick();
        ActivityController<ListActivity> l = next(from, ListActivity.class);
        // The category page is expected to list two entries, and picking one must close it. The
        // calling screen only applies the choice once it resumes.
        waitFor(() -> count(l.get()) == 2);
        row(list(l.get()), position).performClick();
        assertTrue(l.get().isFinishing());
    }

    @Test
    public void j19PickerListsSearchesAndFiltersByCategory() {
        // With edit_price off and inventory on, the cart's add icon opens the picker. The picker
        // must show three products and also keep all three in the store.
        login("0", "1");
        CartA cart = Robolectric.buildActivity(CartA.class).setup().get();
        cart.findViewById(R.id.img_add).performClick();
        ActivityController<SelectProductA> pc = next(cart, SelectProductA.class);
        SelectProductA picker = pc.get();
        waitFor(() -> count(picker) == 3);
        assertEquals(3, PaperDbManager.getProductList().size());

        ((SearchView) picker.findViewById(R.id.searchView)).setQuery("AMOX", false);
        // Advances main-looper time by 400 ms so work scheduled by the search query runs before
        // the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The filtered list is posted to the grid from a worker thread, so wait for the row.
        waitFor(() -> count(picker) == 1 && "MED003".contentEquals(((TextView) row(list(picker), 0).findViewById(R.id.txt_code)).getText()));

        // Pause and resume make the picker reload with the Analgesics pick, leaving two of the
        // three products. The pick is also kept in the store.
        pickCategory(picker, 0); // Analgesics
        pc.pause().resume();
        waitFor(() -> count(picker) == 2);
        assertEquals("Analgesics", PaperDbManager.getCategory().get(0).name);
        // The second Analgesics row opens its detail screen, which must show MED002.
        row(list(picker), 1).performClick();
        ProductDetailA detail = next(picker, ProductDetailA.class).get();
        assertEquals("MED002", ((TextView) detail.findViewById(R.id.txt_code)).getText().toString());
    }

    @Test
    public void j19ProductTabAndCartBadge() {
        login("0", "1");
        // The logged-in flag is set so MainActivity is built for a signed-in user. Its cart badge
        // starts at 0 because the cart is empty.
        new SessionManager(context()).setLoggedIn(true);
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        TextView badge = main.findViewById(R.id.txt_item_count);
        assertEquals("0", badge.getText().toString());
        ((BottomNavigationView) main.findViewById(R.id.b_view)).setSelectedItemId(R.id.product);
        waitFor(() -> count(main) == 3);

        // Row 1 is Antibiotics, which leaves one product. The detail screen's next button adds it
        // to the cart, and after resume the badge reads 1 and the cart holds MED003.
        pickCategory(main, 1); // Antibiotics
        mc.pause().resume();
        waitFor(() -> count(main) == 1);
        row(list(main), 0).performClick();
        next(main, ProductDetailA.class).get().findViewById(R.id.btn_next).performClick();
        mc.pause().resume();
        assertEquals("1", badge.getText().toString());
        assertEquals("MED003", PaperDbManager.getCartList().get(0).code);
    }

    @Test
    public void j20DetailAddsUpdatesAndRemoves() {
        // Both edit_price and inventory are on here, so price editing and the stock panel are
        // reachable.
        login("1", "1");
        SelectProductA picker = Robolectric.buildActivity(SelectProductA.class).setup().get();
        waitFor(() -> count(picker) == 3);

        row(list(picker), 0).performClick();
        ProductDetailA d = next(picker, ProductDetailA.class).get();
        // The first product shows 330 in stock. Its inventory panel opens a dialog of two
        // warehouses, and choosing one closes the dialog.
        assertEquals("330", ((TextView) d.findViewById(R.id.txt_stock_quantity)).getText().toString());
        d.findViewById(R.id.layout_inventory).performClick();
        Dialog stock = ShadowDialog.getLatestDialog();
        RecyclerView warehouses = stock.findViewById(R.id.recyclerView);
        assertEquals(2, warehouses.getAdapter().getItemCount());
        assertEquals("North Warehouse : 80BOX", ((TextView) row(warehouses, 1).findViewById(R.id.txt_title)).getText().toString());
        row(warehouses, 1).performClick();
        assertFalse(stock.isShowing());

        // Refused entries are read through each field's error text. A 150 discount is refused, a
        // 150 custom price is above the actual price, and a zero price has its own message.
        type(d, R.id.txt_quantity, "3");
        type(d, R.id.et_discount, "150");
        assertEquals("Please enter valid discount rate", error(d, R.id.et_discount).toString());
        d.findViewById(R.id.img_edit).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_custom_price).getVisibility());
        type(d, R.id.txt_custom_price, "150");
        assertEquals("Price should not be greater than actual price", error(d, R.id.txt_custom_price).toString());
        type(d, R.id.txt_custom_price, "0");
        assertEquals("Price cannot be zero", error(d, R.id.txt_custom_price).toString());
        ((CheckBox) d.findViewById(R.id.checkbox_free)).setChecked(true);
        type(d, R.id.et_free_quantity, "2");
        d.findViewById(R.id.btn_next).performClick();
        assertEquals(context().getString(R.string.added_to_cart), ShadowToast.getTextOfLatestToast());
        // Only accepted values reach the cart. The refused discount is stored as 0.0, and the
        // price keeps 112.00 with is_price_edited false. Quantity 3 and free quantity 2 are kept.
        ProductItem p = line("MED001");
        assertEquals("3", p.quantity);
        assertEquals("0.0", p.discount);
        assertEquals("112.00", p.custom_price);
        assertFalse(p.is_price_edited);
        assertEquals("2", p.free_quantity);

        // For the third product, a 10 discount and a 500 custom price are both accepted, so its
        // line is marked as price edited.
        row(list(picker), 2).performClick();
        ProductDetailA d3 = next(picker, ProductDetailA.class).get();
        type(d3, R.id.et_discount, "10");
        d3.findViewById(R.id.img_edit).performClick();
        type(d3, R.id.txt_custom_price, "500");
        d3.findViewById(R.id.btn_next).performClick();
        assertEquals("10.0", line("MED003").discount);
        assertEquals("500.0", line("MED003").custom_price);
        assertTrue(line("MED003").is_price_edited);

        // Reopened from the list: the stored line, with Update / Remove and its free flag.
        row(list(picker), 0).performClick();
        ProductDetailA u = next(picker, ProductDetailA.class).get();
        assertEquals(context().getString(R.string.update), ((TextView) u.findViewById(R.id.btn_next)).getText().toString());
        assertTrue(((CheckBox) u.findViewById(R.id.checkbox_free)).isChecked());
        // Changing the quantity to 5 and pressing Update rewrites the stored line. The free flag
        // set earlier stays "Y".
        type(u, R.id.txt_quantity, "5");
        u.findViewById(R.id.btn_next).performClick();
        assertEquals(context().getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        assertEquals("5", line("MED001").quantity);
        assertEquals("Y", line("MED001").free_item);

        // On a product already in the cart, the cancel button reads Remove. Pressing it drops
        // MED003 and leaves only MED001.
        row(list(picker), 2).performClick();
        ProductDetailA r = next(picker, ProductDetailA.class).get();
        assertEquals(context().getString(R.string.remove), ((TextView) r.findViewById(R.id.btn_cancel)).getText().toString());
        r.findViewById(R.id.btn_cancel).performClick();
        assertEquals(context().getString(R.string.removed_from_cart), ShadowToast.getTextOfLatestToast());
        assertNull(line("MED003"));
        assertEquals(1, PaperDbManager.getCartList().size());
    }

    @Test
    public void j21CartStepsOpensLineAndChecksOut() {
        login("0", "1");
        ActivityController<CartA> cc = Robolectric.buildActivity(CartA.class).setup();
        CartA cart = cc.get();
        // With an empty cart, the checkout button is hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.btn_checkout).getVisibility());
        cart.findViewById(R.id.img_add).performClick();
        SelectProductA picker = next(cart, SelectProductA.class).get();
        waitFor(() -> count(picker) == 3);
        // Adds the first two products, each with a 5 discount, through the picker and detail
        // screens. The cart shows them only after it resumes.
        for (int i : new int[]{0, 1}) {
            row(list(picker), i).performClick();
            ProductDetailA d = next(picker, ProductDetailA.class).get();
            type(d, R.id.et_discount, "5");
            d.findViewById(R.id.btn_next).performClick();
        }
        cc.pause().resume();
        assertEquals(2, count(cart));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_checkout).getVisibility());

        // A zero-VAT customer picked elsewhere leaves the cart's prices as they are.
        Constants.customerItem = new Gson().fromJson("{\"code\":\"C002\",\"vat\":\"0\"}", CustomerItem.class);
        cc.pause().resume();
        View r0 = row(list(cart), 0);
        // Two increments and one decrement net one step, taking MED001 from 1 to 2. The price
        // stays 112.00 despite the zero-VAT customer. The sub total is 2 × 112.00 = 224.00 less
        // 5%, so 224.00 × 0.95 = 212.80, stored as a number and shown with two decimals.
        r0.findViewById(R.id.img_plus).performClick();
        r0.findViewById(R.id.img_plus).performClick();
        r0.findViewById(R.id.img_minus).performClick();
        assertEquals("2", line("MED001").quantity);
        assertEquals("112.00", line("MED001").custom_price);
        assertEquals(212.8, Double.parseDouble(line("MED001").sub_total), 0.001);
        assertEquals("212.80", ((TextView) r0.findViewById(R.id.txt_sub_total)).getText().toString());
        // A decrement on MED002 is expected to leave its quantity at 1.
        row(list(cart), 1).findViewById(R.id.img_minus).performClick();
        assertEquals("1", line("MED002").quantity);

        // Tapping a cart row opens that line's detail screen in update mode.
        row(list(cart), 1).performClick();
        ProductDetailA d = next(cart, ProductDetailA.class).get();
        assertEquals("MED002", ((TextView) d.findViewById(R.id.txt_code)).getText().toString());
        assertEquals(context().getString(R.string.update), ((TextView) d.findViewById(R.id.btn_next)).getText().toString());

        // Checkout must start OrderPlaceA and close the cart.
        cart.findViewById(R.id.btn_checkout).performClick();
        assertEquals(OrderPlaceA.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cart.isFinishing());
    }

    /** J21: a row reused for a line without a discount shows that line's own sub total. */
    @Test
    public void j21reusedRowShowsItsSubTotal() {
        login("0", "1");
        // Two stored lines: MED001 with a 50 discount and MED004 with none.
        ArrayList<ProductItem> c = new ArrayList<>();
        c.add(new Gson().fromJson("{\"code\":\"MED001\",\"name\":\"Paracetamol\",\"custom_price\":\"112.00\",\"quantity\":\"2\",\"discount\":\"50\",\"vat\":\"12\"}", ProductItem.class));
        c.add(new Gson().fromJson("{\"code\":\"MED004\",\"name\":\"Cefalexin\",\"custom_price\":\"168.00\",\"quantity\":\"1\",\"vat\":\"12\"}", ProductItem.class));
        PaperDbManager.setCartList(c);
        RecyclerView r = list(Robolectric.buildActivity(CartA.class).setup().get());
        com.quavivia.euro_medsfa.adapter.CartAdapter a = (com.quavivia.euro_medsfa.adapter.CartAdapter) r.getAdapter();
        com.quavivia.euro_medsfa.adapter.CartAdapter.ViewHolder h = a.createViewHolder(r, 0);
        a.bindViewHolder(h, 0);
        a.bindViewHolder(h, 1);
        assertEquals("168.00 []", h.sub_total_txt.getText() + " [" + h.discount_txt.getText() + "]");
    }

    @Test
    public void productWithoutVatShowsNoVatOnAReusedRow() {
        login("0", "1");
        goOffline();
        ArrayList<ProductItem> ps = new ArrayList<>();
        // Codes come from the list size as it grows, giving MED000 with VAT 12 and MED001 with an
        // empty VAT.
        for (String vat : new String[]{"12", ""}) {
            ps.add(new Gson().fromJson("{\"code\":\"MED00" + ps.size() + "\",\"name\":\"Product\",\"vat\":\"" + vat + "\"}", ProductItem.class));
        }
        PaperDbManager.setProductList(ps);
        // Built offline, the picker lists the stored products, and row 0 shows the VAT text of
        // MED000.
        SelectProductA picker = Robolectric.buildActivity(SelectProductA.class).setup().get();
        assertEquals("VAT: 12%", ((TextView) row(list(picker), 0).findViewById(R.id.txt_vat)).getText().toString());
        ((SearchView) picker.findViewById(R.id.searchView)).setQuery("MED001", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor(() -> count(picker) == 1);
        assertEquals("", ((TextView) row(list(picker), 0).findViewById(R.id.txt_vat)).getText().toString());
    }

    @Test
    public void permissionsHidePriceEditAndStock() {
        // Both edit_price and inventory are off. The detail screen is opened with the cart line
        // passed as JSON in the cart_item extra, and the price edit icon, custom price panel and
        // inventory panel must all be hidden.
        login("0", "0");
        ProductItem p = new Gson().fromJson("{\"code\":\"MED001\",\"name\":\"Paracetamol\",\"unit_price\":\"112.00\",\"custom_price\":\"112.00\",\"quantity\":\"2\",\"vat\":\"12\"}", ProductItem.class);
        ArrayList<ProductItem> cart = new ArrayList<>();
        cart.add(p);
        PaperDbManager.setCartList(cart);
        ProductDetailA d = Robolectric.buildActivity(ProductDetailA.class,
                new Intent(context(), ProductDetailA.class).putExtra("cart_item", new Gson().toJson(p))).setup().get();
        assertEquals(View.GONE, d.findViewById(R.id.img_edit).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.layout_custom_price).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.layout_inventory).getVisibility());
    }

    @Test
    public void offlineListsFromStoreAndCartFragment() {
        login("0", "1");
        // Offline, the picker lists the one stored product. The category page has no stored
        // categories, so it counts 0 and shows its empty layout.
        goOffline();
        ProductItem p = new Gson().fromJson("{\"code\":\"MED004\",\"name\":\"Cefalexin\",\"unit_price\":\"168.00\",\"custom_price\":\"168.00\",\"quantity\":\"1\",\"vat\":\"12\"}", ProductItem.class);
        ArrayList<ProductItem> ps = new ArrayList<>();
        ps.add(p);
        PaperDbManager.setProductList(ps);
        SelectProductA stored = Robolectric.buildActivity(SelectProductA.class).setup().get();
        assertEquals(1, count(stored));
        stored.findViewById(R.id.img_filter).performClick();
        ListActivity categories = next(stored, ListActivity.class).get();
        assertEquals(0, count(categories));
        assertEquals(View.VISIBLE, categories.findViewById(R.id.empty_layout).getVisibility());

        // CartF is hosted in a plain FragmentActivity and committed with commitNow. Its list of
        // the one stored line can therefore be counted straight away.
        PaperDbManager.setCartList(ps);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartF()).commitNow();
        assertEquals(1, count(host));
    }
}
