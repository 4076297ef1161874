/*
 * Shows customers in two swipeable tabs, approved customers and unrecorded temporary ones. Both
 * fragments are loaded into an ItemPagerAdapter and the tab strip is linked to the view pager.
 */
package com.quavivia.euro_medsfa.activities.calls;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.adapter.ItemPagerAdapter;
import com.quavivia.euro_medsfa.databinding.ActivityCallCustomerBinding;
import com.quavivia.euro_medsfa.fragments.calls.ApprovedCustomerF;
import com.quavivia.euro_medsfa.fragments.calls.TempCustomerF;

public class CallCustomerA extends AppCompatActivity {

    ActivityCallCustomerBinding binding;
    ItemPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_customer);
        binding = ActivityCallCustomerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView(){
        adapter = new ItemPagerAdapter(getSupportFragmentManager());
        // Insertion order sets page positions: Approved is page 0 and Unrecorded is page 1. The
        // tab labels are the titles passed here.
        adapter.add(new ApprovedCustomerF(), "Approved");
        adapter.add(new TempCustomerF(), "Unrecorded");
        binding.viewpager.setAdapter(adapter);
        // The tabs are built from the adapter's page titles, so their order matches the pages
        // added above.
        binding.tabView.setupWithViewPager(binding.viewpager);
        binding.viewpager.setCurrentItem(0);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
