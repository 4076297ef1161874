/*
 * Captures a handwritten signature and returns it to the caller as PNG bytes in the "signature"
 * result extra. Optional order details from the launching intent are shown when present. Pen
 * colour and size live in fields and are pushed to the signature view and the previews whenever
 * they change. A touch listener counts strokes, and that count gates saving, hides the empty-state
 * hint and decides whether leaving asks to discard.
 */
package com.quavivia.euro_medsfa.activities.calls;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.ActivitySignBinding;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.ByteArrayOutputStream;

public class SignA extends AppCompatActivity {

    ActivitySignBinding binding;
    /**
     * Starting pen colour and size, applied to the signature view at the end of initView and later
     * changed by the colour dialog and the seek bar.
     */
    private int currentPenColor = Color.BLACK;
    private float currentPenSize = 5f;
    /**
     * Counts finger-down touches on the pad and is reset only by clearSignature.
     */
    private int strokeCount = 0;
    /**
     * getStringExtra returns null for a missing extra, so these defaults may become null, which
     * displayOrderDetails allows for.
     */
    private String orderNumber = "";
    private String customerName = "";
    private String orderDate = "";
    private String terms = "";
    private String poNumber = "";
    private String orderTotal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getOrderDetailsFromIntent();
        initView();
    }

    private void initView(){
        // Initialize UI state
        updateColorPreview();
        updatePenSizePreview();
        updateStrokeCount();

        // Display order details if available
        displayOrderDetails();

        // Back button
        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // Help button
        binding.btnHelp.setOnClickListener(v -> showHelpDialog());

        // Color picker
        binding.colorPreview.setOnClickListener(v -> initColorPickerDialog());

        // Pen size seekbar
        binding.seekBarPenSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The size is floored at 1, so progress 0 gives a 1px pen and progress 7 gives a
                // 7px pen.
                currentPenSize = Math.max(1, progress);
                updatePenSizePreview();
                binding.signatureView.setThickness(currentPenSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // Clear button
        binding.btnClear.setOnClickListener(v -> clearSignature());

        // Color button
        binding.btnColor.setOnClickListener(v -> initColorPickerDialog());

        // Save button
        binding.btnSave.setOnClickListener(v -> saveSignature());

        // Initialize signature view settings
        binding.signatureView.setPenColor(currentPenColor);
        binding.signatureView.setThickness(currentPenSize);

        // Track stroke count
        binding.signatureView.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN counts, so one long stroke with many move events adds one.
            // Returning false leaves the event to the signature view so it still draws.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.emptyState.setVisibility(View.GONE);
                strokeCount++;
                updateStrokeCount();
            }
            return false; // Don't consume the event
        });
    }

    private void initColorPickerDialog(){
        // The preference name lets the colour picker library remember the last selection between
        // openings of the dialog.
        new ColorPickerDialog.Builder(this)
                .setTitle("Choose Color")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton(getString(R.string.confirm),
                        (ColorEnvelopeListener) (envelope, fromUser) -> setSignColor(envelope))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .attachAlphaSlideBar(true)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(12)
                .show();
    }

    private void initMaterialColorPicker(){
    }

    private void clearSignature() {
        // The pad, the count and the hint are reset together, so saving is blocked again until a
        // new stroke is drawn.
        binding.signatureView.clear();
        strokeCount = 0;
        updateStrokeCount();
        binding.emptyState.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Signature cleared", Toast.LENGTH_SHORT).show();
    }

    private void saveSignature() {
        // Saving is refused until at least one finger-down has been counted since the last clear.
        if (strokeCount == 0) {
            Toast.makeText(this, "Please draw your signature first", Toast.LENGTH_SHORT).show();
            return;
        }

        Bitmap signatureBitmap = binding.signatureView.getSignatureBitmap();
        // With a null bitmap nothing happens and no message is shown.
        if (signatureBitmap != null) {
            // The button stays disabled through the 500 ms delay, so a second tap cannot start
            // another save.
            binding.btnSave.setText("Saving...");
            binding.btnSave.setEnabled(false);

            // Simulate saving process
            new Handler().postDelayed(() -> {
                Intent resultIntent = new Intent();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect. The bytes go back
                // in the "signature" extra with RESULT_OK, and the activity closes.
                signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                resultIntent.putExtra("signature", byteArray);
                setResult(RESULT_OK, resultIntent);
                finish();
            }, 500);
        }
    }

    private void updateColorPreview() {
        binding.colorPreview.setBackgroundColor(currentPenColor);
    }

    private void updatePenSizePreview() {
        // The preview square is twice the pen size but at least 8 px, e.g. pen 5 gives 10 px, and
        // pen 3 gives 6, which is raised to 8.
        int size = (int)(currentPenSize * 2);
        ViewGroup.LayoutParams params = binding.penSizePreview.getLayoutParams();
        params.width = Math.max(8, size);
        params.height = Math.max(8, size);
        binding.penSizePreview.setLayoutParams(params);
        binding.penSizePreview.setBackgroundColor(currentPenColor);
        binding.tvPenSize.setText((int)currentPenSize + "px");
    }

    private void updateStrokeCount() {
        binding.tvStrokeCount.setText(strokeCount + " strokes");
    }

    @Override
    public void onBackPressed() {
        // The discard button calls super.onBackPressed directly, so it does not re-enter this
        // override and show the dialog again.
        if (strokeCount > 0) {
            new AlertDialog.Builder(this)
                    .setTitle("Discard Signature?")
                    .setMessage("You have an unsaved signature. Are you sure you want to go back?")
                    .setPositiveButton("Discard", (dialog, which) -> super.onBackPressed())
                    .setNegativeButton("Cancel", null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    private void showHelpDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Signature Help")
                .setMessage("• Use your finger to draw your signature\n" +
                        "• Adjust pen size with the slider\n" +
                        "• Tap the color circle to change pen color\n" +
                        "• Clear to start over\n" +
                        "• Save when you're satisfied with your signature")
                .setPositiveButton("Got it", null)
                .show();
    }

    private void setSignColor(ColorEnvelope envelope){
        currentPenColor = envelope.getColor();
        binding.signatureView.setPenColor(currentPenColor);
        updateColorPreview();
        // The pen-size preview is painted in the pen colour, so it is refreshed here along with
        // the colour swatch.
        updatePenSizePreview();
    }

    private void getOrderDetailsFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            orderNumber = intent.getStringExtra("orderNumber");
            customerName = intent.getStringExtra("customerName");
            orderDate = intent.getStringExtra("orderDate");
            terms = intent.getStringExtra("terms");
            poNumber = intent.getStringExtra("poNumber");
            orderTotal = intent.getStringExtra("orderTotal");
        }else {
            // finish does not stop onCreate, so initView still runs after this branch.
            Toast.makeText(this, "Order detail not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void displayOrderDetails() {
        // Each detail line is shown only when its value is non-null and non-empty; otherwise its
        // view keeps the visibility set in the layout.
        if (orderNumber != null && !orderNumber.isEmpty()) {
            binding.tvOrderNumber.setText("Order: " + orderNumber);
            binding.tvOrderNumber.setVisibility(View.VISIBLE);
        }

        if (customerName != null && !customerName.isEmpty()) {
            binding.tvCustomerName.setText("Customer: " + customerName);
            binding.tvCustomerName.setVisibility(View.VISIBLE);
        }

        if (orderDate != null && !orderDate.isEmpty()) {
            binding.tvOrderDate.setText("Date: " + orderDate);
            binding.tvOrderDate.setVisibility(View.VISIBLE);
        }

        if (poNumber != null && !poNumber.isEmpty()) {
            binding.tvPoNumber.setText("PO Number: " + poNumber);
            binding.tvPoNumber.setVisibility(View.VISIBLE);
        }

        if (terms != null && !terms.isEmpty()) {
            binding.tvTerms.setText("Terms: " + terms);
            binding.tvTerms.setVisibility(View.VISIBLE);
        }

        if (orderTotal != null && !orderTotal.isEmpty()) {
            binding.tvOrderTotal.setText("Total: " + orderTotal);
            binding.tvOrderTotal.setVisibility(View.VISIBLE);

        }
    }
}
