/*
 * Shows one customer's profile. The customer comes from a JSON "data" extra that Gson turns into a
 * CustomerItem. Text fields pass through Functions.getNonNullValues. The aging buckets and the
 * credit limit are parsed to double and shown in the format held by decimalFormat. Without the
 * extra, setData is never called and the views keep their layout text.
 */
package com.quavivia.euro_medsfa.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.ActivityCustomerProfileBinding;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.DecimalFormat;

public class CustomerProfileA extends AppCompatActivity {
    ActivityCustomerProfileBinding binding;
    CustomerItem customerItem;
    /**
     * Grouped with two fixed decimals: 2500.0 shows as "2,500.00" and 0.5 as "0.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_profile);
        binding = ActivityCustomerProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setData reads customerItem directly, so it runs only when the extra exists.
        if (getIntent().getStringExtra("data") != null) {
            String data = getIntent().getStringExtra("data");
            customerItem = new Gson().fromJson(data, CustomerItem.class);
            setData();
        }
        initView();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(v -> {
            finish();
        });
        binding.txtAddCreditLimit.setOnClickListener(v -> {

        });
        // INVISIBLE, unlike GONE, keeps the view's space in the layout.
        binding.txtAddCreditLimit.setVisibility(View.INVISIBLE);
    }

    private void setData() {
        binding.txtUsername.setText(Functions.getNonNullValues(customerItem.name));
        binding.txtCode.setText(Functions.getNonNullValues(customerItem.code));
        binding.txtPhone.setText(Functions.getNonNullValues(customerItem.mobile));
        binding.txtTelephone.setText(Functions.getNonNullValues(customerItem.telephone));
        binding.txtFax.setText(Functions.getNonNullValues(customerItem.fax));


        // Address
        binding.txtAddress.setText(Functions.getNonNullValues(customerItem.address1) + "\n" +
                Functions.getNonNullValues(customerItem.address2));

        // Each amount is set only when its field is non-null; a null bucket leaves that view as
        // the layout defines it.
        if (customerItem.a1_30 != null) {
            double value = Functions.ParseDouble(customerItem.a1_30);
            binding.txtA130.setText(decimalFormat.format(value));
        }

        if (customerItem.a31_60 != null) {
            double value = Functions.ParseDouble(customerItem.a31_60);
            binding.txtA3160.setText(decimalFormat.format(value));
        }
        if (customerItem.a61_90 != null) {
            double value = Functions.ParseDouble(customerItem.a61_90);
            binding.txtA6190.setText(decimalFormat.format(value));
        }
        if (customerItem.a91_over != null) {
            double value = Functions.ParseDouble(customerItem.a91_over);
            binding.txtA91Over.setText(decimalFormat.format(value));
        }
        // Terms are shown as received, without number formatting.
        if (customerItem.terms != null) {
            binding.txtTerms.setText(customerItem.terms);
        }
        if (customerItem.credit_limit != null) {
            double value = Functions.ParseDouble(customerItem.credit_limit);
            binding.txtCreditLimit.setText(decimalFormat.format(value));
        }
    }
}
