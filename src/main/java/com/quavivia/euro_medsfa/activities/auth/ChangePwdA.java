/*
 * Changes the signed-in user's password. On the button press the three fields are validated, then
 * the stored user's id with the current and new passwords is posted as JSON to the change-password
 * endpoint. The activity is its own ResponseListener, so onResponse and onError hide the loading
 * indicator and either parse the reply or show a network error. A successful reply writes the new
 * password into the locally stored user and closes the screen. OtpActivity's result leads to
 * changePwd when it returns "verified".
 */
package com.quavivia.euro_medsfa.activities.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityChangePwdBinding;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.models.UserModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.InputValidator;

import org.json.JSONObject;

public class ChangePwdA extends AppCompatActivity implements ResponseListener {

    /**
     * Sent as the phoneNo extra when OtpActivity is opened.
     */
    String mobileNo = "";

    String TAG = "ChangePwdA";
    ActivityChangePwdBinding binding;
    View view;
    SessionManager sessionManager;
    UserModel.UserItem userItem;
    Functions functions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        binding = ActivityChangePwdBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);
        initView();
    }

    private void initView(){

        functions = new Functions(this);

        sessionManager = new SessionManager(this);
        binding.btnChangePwd.setOnClickListener(v -> {
            if(isValidateInput()){
                changePwd();
            }
        });

        getMyDetail();
    }

    private void moveToOtp() {
        startActivityForResult(new Intent(this, OtpActivity.class).putExtra("phoneNo", mobileNo), 12345);
        Log.d(TAG, "moveToOtp: " + mobileNo);
    }

    private void getMyDetail(){
        // Loaded once from local storage; changePwd reads its id, and extract updates and saves
        // this same object.
        userItem = PaperDbManager.getUser();
    }

    /**
     * Filled by isValidateInput and read later by changePwd and extract, so validation must run
     * before a request is sent.
     */
    String cnf_pwd,new_pwd,current_pwd;
    /**
     * Checks run in order and stop at the first failure. For example, new "abc" with confirm "abd"
     * passes both emptiness checks and flags the confirm field. Input is not trimmed, so spaces
     * count as a password.
     */
    private boolean isValidateInput(){

        current_pwd = binding.etCurrentPwd.getText().toString();
        new_pwd = binding.etPwd.getText().toString();
        cnf_pwd = binding.etCnfPwd.getText().toString();

        if(current_pwd.isEmpty()){
            InputValidator.setError(binding.etCurrentPwd);
            return false;
        }

        if(new_pwd.isEmpty()){
            InputValidator.setError(binding.etPwd);
            return false;
        }

        if(!new_pwd.equals(cnf_pwd)){
            InputValidator.setError(binding.etCnfPwd,"Password not matched");
            return false;
        }
        return  true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 12345 matches the request code used in moveToOtp.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {

                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                    Log.d(TAG, "onActivityResult: "+result);
                    // The comparison ignores case; any other result leaves the password unchanged.
                    if(result.equalsIgnoreCase("verified")){
                        changePwd();
                    }
                }


            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void changePwd(){
        JSONObject object = new JSONObject();
        try {
            object.put("id",userItem.getId());
            object.put("current_password",current_pwd);
            object.put("new_password",new_pwd);
        }catch (Exception e){
            Log.d(TAG, "changePwd: "+e.getMessage());
        }

        // Request code 101 is passed along, but onResponse and onError do not branch on it.
        new RequestApi(this,this).requestJson("https://sfa.example/api/change-password",object,101);
        functions.showLoading();
    }

    @Override
    public void onResponse(int requestCode, String response) {
        functions.hideLoading();
        extract(response);
    }

    @Override
    public void onError(int requestCode, String error) {
        functions.hideLoading();
        functions.showError(getString(R.string.network_error));
    }

    private void extract(String response){
        try{
            JSONObject object = new JSONObject(response);

            // getBoolean throws when "success" is missing or not a boolean; the catch below only
            // logs, so the screen stays open.
            if(object.getBoolean("success")){
                functions.showSuccess("Password changed");
                // Keeps the locally stored user in step with the server, so later reads of the
                // user see the new password.
                userItem.setPassword(new_pwd);
                PaperDbManager.setUser(userItem);
            } else {
                // The server's message is shown when present, otherwise a generic error. The
                // return keeps the screen open so the user can retry.
                functions.showError(object.optString("message", getString(R.string.something_went_wrong)));
                return;
            }

            finish();

        }catch (Exception e){
            Log.d(TAG, "extract: "+e.getMessage());
        }
    }
}
