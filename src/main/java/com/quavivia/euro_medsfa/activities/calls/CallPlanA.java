/*
 * Shows the current month and year as the header of a call plan screen and hands plan interaction
 * to CallPlans, whose callback opens CallSubmit to record a call. The add button opens SignA. On
 * creation, the weeks and days of the current month are computed with CalendarUtils and only
 * written to the log.
 */
package com.quavivia.euro_medsfa.activities.calls;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.controller.CallPlans;
import com.quavivia.euro_medsfa.databinding.ActivityCallPlanBinding;
import com.quavivia.euro_medsfa.models.WeekModel;
import com.quavivia.euro_medsfa.utils.CalendarUtils;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

public class CallPlanA extends AppCompatActivity {

    ActivityCallPlanBinding binding;
    CallPlans callPlans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_plan);
        binding = ActivityCallPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // CallPlans receives the root view so it can work with views in this layout. Whatever data
        // its callback passes is ignored, and the call screen is always opened.
        callPlans = new CallPlans(this,binding.getRoot(),data -> {
            moveToCall();
        });
        initView();
    }

    private void initView(){
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnAdd.setOnClickListener(v -> startActivity(new Intent(this, SignA.class)));
        getDaysInMonth();
    }

    private void moveToCall(){
        startActivity(new Intent(this, CallSubmit.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is refreshed on every resume, not just on creation, so it follows the current
        // date when the user returns.
        setData();
    }

    private void setData(){
        // Subtracting 1 maps a 1-based month to an array index, e.g. 3 for March gives
        // monthNames[2].
        String currentMonth = Constants.monthNames[DateUtils.getCurrentMonth()-1];
        String currentYear = String.valueOf(DateUtils.getCurrentYear());
        binding.txtMonth.setText(currentMonth);
        binding.txtYear.setText(currentYear);
    }

    private void getDaysInMonth(){
        // Get the current year and month
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Unlike the DateUtils value above, Calendar.MONTH is 0-based, so March is 2 here.
        int currentMonth = calendar.get(Calendar.MONTH);  // 0-based month index

        // Get the days and weeks list
        List<WeekModel.Week> daysAndWeeksList = CalendarUtils.getDaysAndWeeksList(currentYear, currentMonth);

        // Log the week details
        for (WeekModel.Week week : daysAndWeeksList) {
            Log.d("CallPlanA", "getDaysInMonth: " + "Week: " + week.weekNumber);
            for (String day : week.days) {
                Log.d("CallPlan", "getDaysInMonth: " + day);
            }
        }

    }
}
