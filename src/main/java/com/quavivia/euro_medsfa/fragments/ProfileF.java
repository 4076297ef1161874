/*
 * Shows the cached user's name, id and email, and offers change password and logout. Logout
 * depends on the stored permission. A dtr value other than "1", including null, calls
 * MainActivity.logout; "1" opens DtrA in time-out mode and finishes the host activity.
 */
package com.quavivia.euro_medsfa.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.auth.ChangePwdA;
import com.quavivia.euro_medsfa.activities.auth.DtrA;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.FProfileBinding;

public class ProfileF extends Fragment {

    View view;
    FProfileBinding binding;

    public ProfileF() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.f_profile, container, false);

        binding = FProfileBinding.inflate(getLayoutInflater());
        view = binding.getRoot();

        initView();

        return view;
    }

    private void initView() {

        setData();

        binding.layoutChangePassword.setOnClickListener(view -> startActivity(new Intent(getActivity(), ChangePwdA.class)));
        binding.layoutLogout.setOnClickListener(view -> {
            // A role without DTR logs out as the drawer's Logout does (DtrA would send it back to Main)
            if (!"1".equals(PaperDbManager.getUserPermission().dtr)) {
                ((MainActivity) getActivity()).logout();
                return;
            }
            // DtrA receives isTimeOut as the string "true". Finishing the host afterwards means
            // Back does not return to it.
            startActivity(new Intent(getActivity(), DtrA.class).putExtra("isTimeOut","true"));
            getActivity().finish();
        });

    }

    private void setData() {
        binding.txtUsername.setText(PaperDbManager.getUser().getUsername());
        // The code field shows the user id.
        binding.txtCode.setText(PaperDbManager.getUser().getUser_id());
        binding.txtEmail.setText(PaperDbManager.getUser().getEmail());
    }
}
