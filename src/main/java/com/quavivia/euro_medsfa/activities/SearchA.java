/*
 * Hosts a search screen whose filtering is done by a Search controller built on the activity's
 * root view. A non-empty SEARCHED_DATA extra from the launching intent is applied first through
 * setVoiceFilter. After that, typed and submitted queries reach filter only once 500 ms pass with
 * no newer query.
 */
package com.quavivia.euro_medsfa.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.Search;
import com.quavivia.euro_medsfa.databinding.ActivitySearchBinding;
import com.quavivia.euro_medsfa.utils.Constants;

public class SearchA extends AppCompatActivity {

    ActivitySearchBinding binding;
    Search search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        search = new Search(this,binding.getRoot());

        // A missing extra and an empty string both skip the voice filter, so the screen opens
        // unfiltered.
        if(getIntent().getStringExtra(Constants.SEARCHED_DATA)!=null){
            String data = getIntent().getStringExtra(Constants.SEARCHED_DATA);
            if(!data.isEmpty()){
                search.setVoiceFilter(data,true);
            }
        }
        initView();
    }

    private void initView(){
        binding.imgBack.setOnClickListener(v -> finish());

        // Created on the main thread during onCreate, so the delayed filter calls run on the UI
        // thread.
        Handler handler = new Handler();

        // Debounce: filter only after typing pauses for 500 ms
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Removing with a null token drops every pending callback on this handler, so only
                // the latest query is filtered. Submitting waits the same 500 ms as typing.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(()->search.filter(query),500);
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(()->search.filter(newText),500);
                return true;
            }
        });
    }
}
