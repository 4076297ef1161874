/*
 * Collects a photo, a signature and a location fix for one order and hands them back to the caller
 * as result extras. onCreate reads the intent first: stored attachment details or base64 images
 * switch the screen into a view mode with the capture controls hidden, and location tracking
 * starts only when the refresh button is still visible. In capture mode, the camera and SignA
 * return images through launchers registered in onCreate, and each capture updates the progress
 * dots and submit button. Submit resizes both bitmaps, PNG-encodes them to base64 and returns them
 * with the coordinates and address after a one-second delay.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.calls.SignA;
import com.quavivia.euro_medsfa.databinding.ActivityOrderAttachmentBinding;
import com.quavivia.euro_medsfa.models.OrderModel;
import com.quavivia.euro_medsfa.utils.Functions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class OrderAttachmentA extends AppCompatActivity implements LocationListener {
    
    private ActivityOrderAttachmentBinding binding;
    private LocationManager locationManager;
    private Bitmap photoBitmap;
    private Bitmap signatureBitmap;
    /**
     * These stay 0.0 and the address stays empty until the first fix arrives; submit returns
     * whatever values they hold at that moment.
     */
    private double currentLatitude = 0.0;
    private double currentLongitude = 0.0;
    private String currentAddress = "";
    
    /**
     * Only LOCATION_PERMISSION_REQUEST is acted on in onRequestPermissionsResult; after a camera
     * grant the user must tap capture again.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 100;
    private static final int LOCATION_PERMISSION_REQUEST = 200;
    
    private ActivityResultLauncher<Intent> cameraLauncher;
    private ActivityResultLauncher<Intent> signatureLauncher;
    
    /**
     * These are forwarded to SignA; getStringExtra sets them to null when the caller omits a key.
     */
    private String orderNumber = "";
    private String customerName = "";
    private String orderDate = "";
    private String terms = "";
    private String poNumber = "";
    private String orderTotal = "";

    private Functions functions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderAttachmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        functions = new Functions(this);
        // This must run before initView and the visibility check below. It may preload the bitmaps
        // that initView's progress and submit updates read, and it may call hideUI, which hides
        // the refresh button.
        getOrderDetailsFromIntent();
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launchers are registered here in onCreate.
        initLaunchers();
        initView();
        // View mode (hideUI) shows the order's stored location, so no new fix is taken there.
        if (binding.btnRefreshLocation.getVisibility() == View.VISIBLE) {
            initLocation();
        }
    }

    private void initLaunchers() {
        // Camera launcher
        cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancelled capture does not return RESULT_OK, so any earlier photo and its
                // status text stay as they were.
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    Bundle extras = result.getData().getExtras();
                    // An ACTION_IMAGE_CAPTURE intent without an output URI returns only a small
                    // thumbnail bitmap in the "data" extra.
                    photoBitmap = (Bitmap) extras.get("data");
                    binding.ivPhoto.setImageBitmap(photoBitmap);
                    binding.ivPhotoPlaceholder.setVisibility(View.GONE);

                    binding.tvPhotoStatus.setText("Photo captured successfully");
                    binding.tvPhotoStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));

                    updateProgressIndicators();
                    updateSubmitButton();
                }
            }
        );

        // Signature launcher
        signatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // SignA's result carries the signature as encoded image bytes under
                    // "signature"; if that extra is missing, the screen is left unchanged.
                    byte[] signatureBytes = result.getData().getByteArrayExtra("signature");
                    if (signatureBytes != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        signatureBitmap = BitmapFactory.decodeByteArray(signatureBytes, 0, signatureBytes.length, options);

                        binding.ivSignature.setImageBitmap(signatureBitmap);
                        binding.ivSignaturePlaceholder.setVisibility(View.GONE);
                        binding.tvSignatureStatus.setText("Signature captured successfully");
                        binding.tvSignatureStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));

                        updateProgressIndicators();
                        updateSubmitButton();
                    }
                }
            }
        );
    }

    private void initView() {
        // Finishing through back sets no result, so the caller receives RESULT_CANCELED and no
        // attachments.
        binding.btnBack.setOnClickListener(view -> onBackPressed());
        binding.btnHelp.setOnClickListener(view -> showHelpDialog());

        binding.btnCapturePhoto.setOnClickListener(view -> capturePhoto());
        binding.btnCaptureSignature.setOnClickListener(view -> captureSignature());
        binding.btnSubmit.setOnClickListener(view -> submitAttachments());
        binding.btnRefreshLocation.setOnClickListener(view -> refreshLocation());
        
        updateProgressIndicators();
        updateSubmitButton();
    }

    private void capturePhoto() {
        // Check camera permission
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) 
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, 
                new String[]{android.Manifest.permission.CAMERA}, 
                CAMERA_PERMISSION_REQUEST);
            return;
        }


        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles the capture intent; the tap then does
        // nothing.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraLauncher.launch(cameraIntent);
        }
    }

    private void captureSignature() {
        Intent signIntent = new Intent(this, SignA.class);
        // Pass order details to SignA
        signIntent.putExtra("orderNumber", orderNumber);
        signIntent.putExtra("customerName", customerName);
        signIntent.putExtra("orderDate", orderDate);
        signIntent.putExtra("terms", terms);
        signIntent.putExtra("poNumber", poNumber);
        signIntent.putExtra("orderTotal", orderTotal);

        signatureLauncher.launch(signIntent);
    }

    /**
     * These are filled only when the screen opens with base64 extras; submitAttachments builds its
     * own local strings of the same names.
     */
    private String photoBase64;
    private String signatureBase64;
    private void submitAttachments() {
        // This repeats the rule that updateSubmitButton applies to the button: both bitmaps are
        // required.
        if (photoBitmap == null || signatureBitmap == null) {
            Toast.makeText(this, "Please capture both photo and signature before submitting", Toast.LENGTH_LONG).show();
            return;
        }

        // Show loading state
        binding.btnSubmit.setText("Submitting...");
        // Disabling the button stops a second tap from posting another delayed result during the
        // one-second wait.
        binding.btnSubmit.setEnabled(false);

        // The fields are replaced by the bitmaps Functions.resizeBitmap returns for 300 and 400,
        // and the base64 strings below are made from these.
        photoBitmap = functions.resizeBitmap(photoBitmap, 300, 400);
        signatureBitmap = functions.resizeBitmap(signatureBitmap, 300, 400);

        String photoBase64 = bitmapToBase64(photoBitmap);
        String signatureBase64 = bitmapToBase64(signatureBitmap);
        
        // The lambda reads the location fields when it runs, so a fix arriving during the
        // one-second wait is still included. The base64 strings are the locals captured now.
        new android.os.Handler().postDelayed(() -> {
            // Return result with all data
            Intent resultIntent = new Intent();
            resultIntent.putExtra("hasAttachments", true);
            resultIntent.putExtra("photoBase64", photoBase64);
            resultIntent.putExtra("signatureBase64", signatureBase64);
            resultIntent.putExtra("latitude", currentLatitude);
            resultIntent.putExtra("longitude", currentLongitude);
            resultIntent.putExtra("address", currentAddress);
            
            setResult(RESULT_OK, resultIntent);
            finish();
        }, 1000);

    }

    /**
     * Dots are only ever switched to active here; with a photo but no signature, only the photo
     * dot lights.
     */
    private void updateProgressIndicators() {
        // Update progress dots based on completion
        if (photoBitmap != null) {
            binding.progressPhoto.setBackgroundResource(R.drawable.progress_dot_active);
        }
        if (signatureBitmap != null) {
            binding.progressSignature.setBackgroundResource(R.drawable.progress_dot_active);
        }
        if (photoBitmap != null && signatureBitmap != null) {
            binding.progressSubmit.setBackgroundResource(R.drawable.progress_dot_active);
        }
    }

    private void updateSubmitButton() {
        // This mirrors the guard in submitAttachments; the half alpha marks the disabled state
        // visually.
        boolean canSubmit = photoBitmap != null && signatureBitmap != null;
        binding.btnSubmit.setEnabled(canSubmit);
        
        if (canSubmit) {
            binding.btnSubmit.setAlpha(1.0f);
        } else {
            binding.btnSubmit.setAlpha(0.5f);
        }
    }

    // Location Methods
    private void initLocation() {
        // This runs only in capture mode, so locationManager stays null in view mode, which
        // onDestroy's null check covers.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        refreshLocation();
    }

    /**
     * Without permission, this asks for it and returns; a grant comes back through
     * onRequestPermissionsResult, which calls this method again.
     */
    private void refreshLocation() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) 
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, 
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 
                LOCATION_PERMISSION_REQUEST);
            return;
        }

        binding.tvCoordinates.setText("Getting location...");
        binding.tvAddress.setText("Getting address...");

        try {
            // Request location updates
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        } catch (SecurityException e) {
            binding.tvCoordinates.setText("Location permission denied");
            binding.tvAddress.setText("Unable to get address");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the location prompt is granted, the fix it was asked for is taken.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            refreshLocation();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // For example, 12.3456789 and 77.1 show as "12.345679, 77.100000"; in locales with a comma
        // decimal separator, the digits use commas too.
        currentLatitude = location.getLatitude();
        currentLongitude = location.getLongitude();
        
        // Update coordinates display
        binding.tvCoordinates.setText(String.format(Locale.getDefault(), 
            "%.6f, %.6f", currentLatitude, currentLongitude));

        // Get address from coordinates
        getAddressFromLocation(currentLatitude, currentLongitude);

        // Stop location updates
        if (locationManager != null) {
            // One removeUpdates call unregisters this listener from both providers, so only the
            // first fix is kept; Refresh registers it again.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {
        // Either provider still gives a fix while the other is off.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) return;
        // This is reached only when both providers are off, and it replaces the placeholders set
        // by refreshLocation.
        binding.tvCoordinates.setText("Location services disabled");
        binding.tvAddress.setText("Enable location services");
    }

    private void getAddressFromLocation(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // This asks for at most one result. A null or empty list becomes "Address not
            // available", and an IOException from the geocoder becomes "Unable to get address".
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder addressText = new StringBuilder();

                // Lines are joined with ", ", so "12 Main St" and "Springfield" give "12 Main St,
                // Springfield"; an address with no lines has max index -1 and gives an empty
                // string.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressText.append(address.getAddressLine(i));
                    if (i < address.getMaxAddressLineIndex()) {
                        addressText.append(", ");
                    }
                }

                currentAddress = addressText.toString();
                binding.tvAddress.setText(currentAddress);
            } else {
                currentAddress = "Address not available";
                binding.tvAddress.setText(currentAddress);
            }
        } catch (IOException e) {
            currentAddress = "Unable to get address";
            binding.tvAddress.setText(currentAddress);
        }
    }

    private void showHelpDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle("Order Attachments Help")
            .setMessage("• Location is automatically detected\n" +
                       "• Tap 'Refresh' to update location\n" +
                       "• Capture a clear photo of the order\n" +
                       "• Add your digital signature\n" +
                       "• Submit when both attachments are ready")
            .setPositiveButton("Got it", null)
            .show();
    }

    private String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        // Base64.DEFAULT inserts a line break every 76 characters, so the returned strings contain
        // newlines.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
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
            functions.showError("Order detail not found");
            finish();
        }
        // Stored attachment details are checked before base64 images, so when both extras are
        // present, the attachmentURL branch wins.
        if(getIntent().getStringExtra("attachmentURL") != null) {
            String attachmentJSON = getIntent().getStringExtra("attachmentURL");
            OrderModel model = new OrderModel();
            // attachmentURL holds JSON for OrderModel.Attachments. Glide loads its photo and
            // signature URLs, and its coordinates are shown as "latitude,longitude" without
            // formatting.
            model.attachments = new Gson().fromJson(attachmentJSON, OrderModel.Attachments.class);
            Glide.with(this).load(model.attachments.photo_url).into(binding.ivPhoto);
            Glide.with(this).load(model.attachments.signature_url).into(binding.ivSignature);
            String coordinate = model.attachments.latitude + "," + model.attachments.longitude;
            binding.tvCoordinates.setText(coordinate);
            binding.tvAddress.setText(model.attachments.address);
            hideUI();
        }else if(getIntent().getStringExtra("photoBase64") != null && getIntent().getStringExtra("signatureBase64") != null) {
            photoBase64 = getIntent().getStringExtra("photoBase64");
            signatureBase64 = getIntent().getStringExtra("signatureBase64");
            // These bitmaps are kept, so the progress dots and submit state reflect them, although
            // hideUI removes the submit button.
            photoBitmap = Functions.convertBase64ToImage(photoBase64);
            signatureBitmap = Functions.convertBase64ToImage(signatureBase64);
            if(photoBitmap != null) {
                binding.ivPhoto.setImageBitmap(photoBitmap);
            }
            if(signatureBitmap != null) {
                binding.ivSignature.setImageBitmap(signatureBitmap);
            }
            hideUI();
        }
    }
    /**
     * This leaves the images, coordinates and address visible; the hidden btnRefreshLocation is
     * also what onCreate checks to skip starting location updates.
     */
    private void hideUI()
    {
        binding.btnRefreshLocation.setVisibility(View.GONE);
        binding.btnCapturePhoto.setVisibility(View.GONE);
        binding.tvPhotoStatus.setVisibility(View.GONE);
        binding.btnCaptureSignature.setVisibility(View.GONE);
        binding.tvSignatureStatus.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.ivPhotoPlaceholder.setVisibility(View.GONE);
        binding.ivSignaturePlaceholder.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving or submitting before any fix arrives would otherwise keep the updates running.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }


}
