/*
 * Lets the user record a call. The header shows the selected day and week and the chosen customer,
 * both read from shared static fields in Constants. A list shows a fixed set of call activities.
 * The add button opens CallCustomerA to pick a customer, and because setData runs in onResume, the
 * picked customer appears on return. Submitting shows a MessageDialog whose done button closes the
 * screen; cancel and back close it without the dialog.
 */
package com.quavivia.euro_medsfa.activities.calls;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.CallActivityAdapter;
import com.quavivia.euro_medsfa.databinding.ActivityCallSubmitBinding;
import com.quavivia.euro_medsfa.dialog.MessageDialog;
import com.quavivia.euro_medsfa.models.CallActivityModel;
import com.quavivia.euro_medsfa.utils.Constants;

import java.util.ArrayList;

public class CallSubmit extends AppCompatActivity {

    ActivityCallSubmitBinding binding;
    MessageDialog messageDialog;
    CallActivityAdapter adapter;
    /**
     * Filled by addCallActivity and handed to the adapter. addCallActivity appends to this field
     * rather than to a new list, so calling it again would add a second copy of every entry.
     */
    ArrayList<CallActivityModel.CallActivity> activityList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_submit);
        binding = ActivityCallSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        messageDialog = new MessageDialog(this);

        initView();
    }

    private void initView(){
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnAdd.setOnClickListener(v -> startActivity(new Intent(this, CallCustomerA.class)));
        binding.btnSubmit.setOnClickListener(v -> messageDialog.showDialog());
        // Wired once here, before any submit, so tapping the dialog's done button always closes
        // this activity.
        messageDialog.getDoneButton().setOnClickListener(v -> finish());

        // The position callback is empty, so this activity takes no action on row events.
        adapter = new CallActivityAdapter(this,addCallActivity(),position -> {
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

    }

    /**
     * Builds the twelve fixed activity names in display order, from Collection to Warehouse Check,
     * each as a new CallActivity with only its name set.
     */
    private ArrayList<CallActivityModel.CallActivity> addCallActivity(){
        CallActivityModel.CallActivity activity = new CallActivityModel.CallActivity();
        activity.name = "Collection";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "SO/PO";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Coordination Meeting";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Invoice Countering";
        activityList.add(activity);

        activity =new CallActivityModel.CallActivity();
        activity.name ="A/R Collection (Aging Invoices, Bounced Check)" ;
        activityList.add(activity);
        activity = new CallActivityModel.CallActivity();
        activity.name = "Consultation with the Customer";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Contract Updates and Compliance";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Promotional Activities";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Inventory Check, Near-Ex";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Order Status, Delivery Schedule, RSPO";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Product Intro and Price list";
        activityList.add(activity);

        activity = new CallActivityModel.CallActivity();
        activity.name = "Warehouse Check";
        activityList.add(activity);

        return activityList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    private void setData(){
        binding.txtDayWeek.setText(Constants.selectedDayAndWeek);
        setCustomer();
    }

    private void setCustomer(){
        // With no customer chosen yet, the name, code and address views keep whatever text they
        // already had.
        if (Constants.callCustomer != null){
            binding.txtName.setText(Constants.callCustomer.name);
            binding.txtCode.setText(Constants.callCustomer.code);
            binding.txtAddress.setText(Constants.callCustomer.address1);
        }
    }
}
