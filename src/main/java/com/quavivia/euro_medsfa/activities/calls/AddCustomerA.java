/*
 * Collects a new customer's code, name, contact person, mobile number and address from a form and
 * appends it as a temporary customer to the list stored through PaperDbManager. Submitting runs
 * validateInput, which both builds customerItem and checks it. Only on success does saveCustomer
 * run, and it relies on that freshly built item. The GPS button fills the address field from the
 * device location.
 */
package com.quavivia.euro_medsfa.activities.calls;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityAddCustomerBinding;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.location.LocationTracker;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;

public class AddCustomerA extends AppCompatActivity {

    ActivityAddCustomerBinding binding;
    Functions functions;
    GPSTracker gpsTracker;
    /**
     * Rebuilt on every submit attempt by validateInput, and read by saveCustomer, so validation
     * must run before each save.
     */
    CustomerItem customerItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        binding = ActivityAddCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        functions = new Functions(this);
        initView();
    }

    private void initView(){
        binding.imgBack.setOnClickListener(v -> finish());

        binding.btnGpsAddress.setOnClickListener(v -> getAddress());
        binding.btnSubmit.setOnClickListener(v -> {
            if (validateInput()){
                saveCustomer();
            }
        });
    }

    private void getAddress(){
        // The callback runs once getLastLocation has a fix. The address text then comes from a new
        // GPSTracker, not from the coordinates passed in, and is looked up only when a network
        // connection is present.
        LocationTracker locationTracker = new LocationTracker(this,(latitude, longitude) -> {
            if (functions.isNetworkConnected()){
                gpsTracker = new GPSTracker(this);
                Log.d("SFA_", "setData: " + gpsTracker.getAddress());

                binding.etAddress.setText(gpsTracker.getAddress());
            }
            else {
                functions.showError(getString(R.string.no_internet));
            }
        });
        locationTracker.getLastLocation();
    }

    private boolean validateInput(){
        customerItem = new CustomerItem();
        customerItem.code = binding.etCustomerCode.getText().toString();
        customerItem.name = binding.etCustomerName.getText().toString();
        customerItem.contact_person = binding.etContactPerson.getText().toString();
        customerItem.mobile = binding.etContactNumber.getText().toString();
        customerItem.address1 = binding.etAddress.getText().toString();
        customerItem.is_temp = true;

        // Fields are checked in form order and only the first empty one is flagged. For example,
        // with the code filled and the name empty, the name field gets the error and the rest are
        // not checked. Only emptiness is tested, so a value of spaces passes.
        if (customerItem.code.isEmpty()){
            functions.setInputError(binding.etCustomerCode);
            return false;
        }
        else if (customerItem.name.isEmpty()){
            functions.setInputError(binding.etCustomerName);
            return false;
        }
        else if (customerItem.contact_person.isEmpty()){
            functions.setInputError(binding.etContactPerson);
            return false;
        }
        else if (customerItem.mobile.isEmpty()){
            functions.setInputError(binding.etContactNumber);
            return false;
        }
        else if (customerItem.address1.isEmpty()){
            functions.setInputError(binding.etAddress);
            return false;
        }

        return true;
    }

    private void saveCustomer(){
        // The stored list is copied into a new ArrayList, the item is appended, and the whole list
        // is written back. Codes are not compared, so submitting the same code twice stores two
        // entries.
        ArrayList<CustomerItem> customerList = new ArrayList<>(PaperDbManager.getTempCustomerList());
        customerList.add(customerItem);
        PaperDbManager.setTempCustomerList(customerList);

        functions.showSuccess(getString(R.string.customer_added_successfully));
        finish();
    }

}
