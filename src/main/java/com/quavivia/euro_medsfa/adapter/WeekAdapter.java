/*
 * Shows a list of weeks, each row labelled WK-n from its position and holding six day cells, and
 * tracks one selected day across the whole list. Tapping a day records the row in selectedPosition
 * and the day number, 1 to 6, in selectedDayNumber, both of them static. It also keeps the tapped
 * view in selectedDay, calls the listener with the row position and rebinds all rows. Each bind
 * clears the six backgrounds and, when a selection exists and this row is the selected one, paints
 * the chosen day orange.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.ItemWeekBinding;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.models.WeekModel;

import java.util.ArrayList;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {

    Context context;
    ArrayList<WeekModel.Week> itemList;
    ClickListener listener;
    /**
     * Static, so the selection outlives this adapter and is shared with any other instance. -1
     * means nothing is selected, and after a tap selectedDayNumber holds 1 to 6.
     */
    public static int selectedPosition = -1;
    public static int selectedDayNumber = -1;
    /**
     * This holds the clicked view. The highlight goes to the day numbered selectedDayNumber in
     * whichever holder shows the row at selectedPosition.
     */
    public TextView selectedDay = null;

    public WeekAdapter(Context context, ArrayList<WeekModel.Week> itemList, ClickListener clickListener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = clickListener;
    }

    @Override
    public WeekAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(WeekAdapter.ViewHolder holder, int position) {
        WeekModel.Week item = itemList.get(position);

        // The label is 1-based, so position 0 shows "WK-1" and position 3 shows "WK-4".
        String number = "WK-"+String.valueOf((position + 1));

        holder.binding.txtDayWeek.setText(number);

        // Each day cell clears this row's backgrounds, records its day number, then selects. The
        // number must be set before selectDay, because selectDay rebinds every row and binding
        // reads the number to find the cell to paint.
        holder.binding.txtDay1.setOnClickListener((v) -> {
            clearBackground(holder);
            selectedDayNumber = 1;
            selectDay(position, holder.binding.txtDay1);
        });

        holder.binding.txtDay2.setOnClickListener((v) -> {
            clearBackground(holder);
            selectedDayNumber = 2;
            selectDay(position, holder.binding.txtDay2);
        });

        holder.binding.txtDay3.setOnClickListener((v) -> {
            clearBackground(holder);
            selectedDayNumber = 3;
            selectDay(position, holder.binding.txtDay3);
        });

        holder.binding.txtDay4.setOnClickListener((v) -> {
            clearBackground(holder);
            selectedDayNumber = 4;
            selectDay(position, holder.binding.txtDay4);
        });

        holder.binding.txtDay5.setOnClickListener((v) -> {
            clearBackground(holder);
            selectedDayNumber = 5;
            selectDay(position, holder.binding.txtDay5);
        });

        holder.binding.txtDay6.setOnClickListener((v) -> {
            clearBackground(holder);
            selectedDayNumber = 6;
            selectDay(position, holder.binding.txtDay6);
        });

        // Clearing first is needed because holders are recycled and may still carry the orange
        // background from another row.
        clearBackground(holder);
        // selectedDay is non-null only after a tap on this adapter instance, so a static selection
        // left by an earlier instance is not painted until a new tap. The array index is
        // selectedDayNumber - 1, so day 4 maps to txtDay4.
        if (position > -1 && selectedDay != null) {
            if (position == selectedPosition)
                highlightSelected(new TextView[]{holder.binding.txtDay1, holder.binding.txtDay2, holder.binding.txtDay3,
                        holder.binding.txtDay4, holder.binding.txtDay5, holder.binding.txtDay6}[selectedDayNumber - 1]);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * A null background removes the drawable, which is how any earlier highlight is cleared.
     */
    private void clearBackground(WeekAdapter.ViewHolder holder) {
        holder.binding.txtDay1.setBackground(null);
        holder.binding.txtDay2.setBackground(null);
        holder.binding.txtDay3.setBackground(null);
        holder.binding.txtDay4.setBackground(null);
        holder.binding.txtDay5.setBackground(null);
        holder.binding.txtDay6.setBackground(null);
    }

    /**
     * The state is stored before the listener runs, so the listener can read selectedPosition and
     * selectedDayNumber. notifyDataSetChanged then rebinds every row, which clears the old
     * highlight in other rows and paints the new one.
     */
    private void selectDay(int position, TextView day) {
        selectedPosition = position;
        selectedDay = day;
        listener.onClick(position);
        notifyDataSetChanged();
    }

    private void highlightSelected(TextView selectedTextView) {
        selectedTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_orange));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemWeekBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding is built from the already inflated row view, so each day cell
            // is reached through it without separate lookups.
            binding = ItemWeekBinding.bind(itemView);
        }
    }

}
