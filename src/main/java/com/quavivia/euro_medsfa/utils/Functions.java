package com.quavivia.euro_medsfa.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.util.Base64;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quavivia.euro_medsfa.R;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: toast feedback, the loading dialog, the network and permission checks, lenient
 * number parsing, date strings, price rules, order numbers and image conversion.
 */
public class Functions {

    // Request code that LoginA.onRequestPermissionsResult reacts to
    private static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * Two decimals, no grouping; NumberSeparator adds the thousands separators.
     */
    public static final DecimalFormat df = new DecimalFormat("0.00");

    Context context;
    Dialog loadingDialog;
    TextView loadingText;

    public Functions(Context context) {
        this.context = context;
    }

    //region feedback
    public void showSuccess(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * One dialog per instance; calling it again while it shows does nothing.
     */
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
            loadingText = loadingDialog.findViewById(R.id.txt_msg);
        }
        if (msg != null && loadingText != null) loadingText.setText(msg);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Does nothing when no dialog shows or the activity is already gone.
     */
    public void hideLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) return;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        loadingDialog.dismiss();
    }

    public void setInputError(EditText editText) {
        InputValidator.setError(editText);
    }
    //endregion

    public boolean isNetworkConnected() {
        return ConnectivityReceiver.isConnected(context);
    }

    /**
     * True when location and camera are granted. Otherwise asks for the missing ones with request
     * code 101 and returns false.
     */
    public static boolean check_permissions(Activity activity) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    //region parsing
    /**
     * null, empty or not a number gives 0. Thousands commas are ignored, so "1,234.50" is 1234.5.
     */
    public static double ParseDouble(String value) {
        if (value == null) return 0;
        try {
            return Double.parseDouble(value.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parsed as a double and truncated, so "2.00" is 2.
     */
    public static int ParseInteger(String value) {
        return (int) ParseDouble(value);
    }

    public static String getNonNullValues(String value) {
        return value == null ? "" : value;
    }
    //endregion

    //region dates
    // 12-hour time with marker, e.g. "02:05 PM"
    public static String getTimeAMPM() {
        return DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime()).toString();
    }

    public static String getDateYYYYMMDD_HHMMSS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    public static String getDate_YYYY_mm_dd_hh_mm_ss() {
        return getDateYYYYMMDD_HHMMSS();
    }

    public static String getDate_YYYY_mm_dd() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
    //endregion

    //region price rules
    /**
     * Prices include VAT; this takes it out, rounded to cents: "115" at VAT "15" gives "100.00". A
     * zero VAT returns the price as it was.
     */
    public static String getZeroVatPrice(String price, String vat) {
        double v = ParseDouble(vat);
        if (v == 0) return price;
        return BigDecimal.valueOf(ParseDouble(price) / (1 + v / 100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * True when validTill (yyyy-MM-dd, a time part is ignored) is today or later. A missing or
     * unreadable date gives false.
     */
    public static boolean isValidDiscount(String validTill, String currentDate) {
        if (validTill == null || currentDate == null) return false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date till = format.parse(validTill.trim());
            Date current = format.parse(currentDate.trim());
            return !till.before(current);
        } catch (Exception e) {
            return false;
        }
    }
    //endregion

    //region order numbers
    /**
     * The next transaction code: the trailing number goes up by one and keeps its zero padding,
     * e.g. "TC0099" gives "TC0100". A code without a trailing number gets "1" appended.
     */
    public static String generateOrderId(String transactionCode) {
        Matcher matcher = Pattern.compile("^(.*?)(\\d+)$").matcher(transactionCode);
        if (!matcher.matches()) return transactionCode + "1";
        String digits = matcher.group(2);
        String next = Long.toString(Long.parseLong(digits) + 1);
        StringBuilder padded = new StringBuilder();
        for (int i = next.length(); i < digits.length(); i++) padded.append('0');
        return matcher.group(1) + padded + next;
    }

    // 1000000 to 9999999
    public static int generateSevenDigitRandomNumber() {
        return 1000000 + new Random().nextInt(9000000);
    }
    //endregion

    //region images
    public Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    // PNG, Base64.DEFAULT, as OrderAttachmentA encodes its images
    public String convertToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    public Bitmap convertBase64ToBitmap(String base64) {
        return convertBase64ToImage(base64);
    }

    /**
     * null when the text is missing, not Base64, or not an image.
     */
    public static Bitmap convertBase64ToImage(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
    //endregion
}
