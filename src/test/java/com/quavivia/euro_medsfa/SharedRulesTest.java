/*
 * Checks the shared Functions helpers on fixed inputs, and RequestApi's two callbacks against the
 * stub server. Each case pairs an input with its exact expected text or number, so any change in
 * parsing, rounding or formatting fails an assertion.
 */
package com.quavivia.euro_medsfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.utils.Functions;

import org.json.JSONObject;
import org.junit.Test;

/** Issue 3's rules that the jobs rest on: parsing, VAT, discount validity, next order number, RequestApi. */
public class SharedRulesTest extends AppTestBase {

    @Test
    public void parsingToleratesNullAndBadText() {
        assertEquals(0, Functions.ParseDouble(null), 0);
        assertEquals(0, Functions.ParseDouble("abc"), 0);
        // The thousands comma is dropped before parsing, and "2.00" still parses to the integer 2.
        // Null and unreadable text both give 0.
        assertEquals(1234.5, Functions.ParseDouble("1,234.50"), 0);
        assertEquals(0, Functions.ParseInteger(null));
        assertEquals(2, Functions.ParseInteger("2.00"));
        assertEquals("", Functions.getNonNullValues(null));
    }

    @Test
    public void zeroVatPriceTakesVatOut() {
        // A price of 112.00 with 12 VAT gives 112 / 1.12 = 100.00. A zero VAT returns the price
        // text unchanged, without two-decimal formatting.
        assertEquals("100.00", Functions.getZeroVatPrice("112.00", "12"));
        assertEquals("50", Functions.getZeroVatPrice("50", "0"));
    }

    @Test
    public void discountValidThroughItsLastDay() {
        // The first date is compared with the second. The same day counts as valid, and so does a
        // later day that carries a time. An earlier day or a null first date does not.
        assertTrue(Functions.isValidDiscount("2024-03-01", "2024-03-01"));
        assertTrue(Functions.isValidDiscount("2024-03-01 23:59:59", "2024-02-01"));
        assertFalse(Functions.isValidDiscount("2024-02-29", "2024-03-01"));
        assertFalse(Functions.isValidDiscount(null, "2024-03-01"));
    }

    @Test
    public void nextTransactionCodeKeepsPrefixAndPadding() {
        // The numeric tail is incremented with its prefix and width kept, so 0099 becomes 0100. A
        // code with no digits gets 1 appended.
        assertEquals("1002", Functions.generateOrderId("1001"));
        assertEquals("TC0100", Functions.generateOrderId("TC0099"));
        assertEquals("TC1", Functions.generateOrderId("TC"));
    }

    @Test
    public void requestApiHandsOverAnswerOrError() throws Exception {
        // Arrays hold the results because the anonymous listener can only write into effectively
        // final locals.
        String[] got = new String[2];
        int[] codes = new int[2];
        ResponseListener listener = new ResponseListener() {
            @Override
            public void onResponse(int requestCode, String response) {
                codes[0] = requestCode;
                got[0] = response;
            }

            @Override
            public void onError(int requestCode, String error) {
                codes[1] = requestCode;
                got[1] = error;
            }
        };
        JSONObject dtr = new JSONObject().put("user_id", "P2002").put("created_at", "2024-05-02").put("login_time", "08:00 AM");
        // Two requests run side by side. The DTR route answers through onResponse with code 1, and
        // the unknown route answers through onError with a Not found message. Each callback
        // carries its own request code.
        new RequestApi(context(), listener).requestJson("https://sfa-backend.example/api/dtr", dtr, 101);
        new RequestApi(context(), listener).requestJson("https://sfa.example/api/no-such-endpoint", dtr, 7);
        waitFor(() -> got[0] != null && got[1] != null);
        assertEquals(101, codes[0]);
        assertEquals(1, new JSONObject(got[0]).getInt("code"));
        assertEquals(7, codes[1]);
        assertEquals("Not found", new JSONObject(got[1]).getString("msg"));
    }
}
