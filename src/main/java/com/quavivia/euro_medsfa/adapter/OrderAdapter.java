/*
 * Lists orders fetched from the server, one row per order. Each row shows the product name, the
 * order id, the creation date, the comma-separated total, and the customer name with the address.
 * A colored status dot marks each row. Tapping a row passes its position to the ClickListener. The
 * row menu reuses the offline order menu but hides every action except copy, which opens
 * OrderCopyA with the order as Gson JSON. deleteConfirm also sends a delete request by order id
 * and removes the row once the server reports success.
 */
package com.quavivia.euro_medsfa.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.orders.OrderCopyA;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    String TAG ="OrderAdapter";
    Context context;
    ArrayList<OrderItem> itemList;
    ClickListener listener;
    Functions functions;

    public OrderAdapter(Context context, ArrayList<OrderItem> itemList, ClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
        functions = new Functions(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final OrderItem item = itemList.get(position);

        holder.product_name_txt.setText(Functions.getNonNullValues(item.product_name));
        holder.order_id_txt.setText(Functions.getNonNullValues(item.order_id));
        holder.date_txt.setText(Functions.getNonNullValues(item.created_at));
        holder.amount_txt.setText(NumberSeparator.separateWithComma(item.total_price));
        String nameAndAddress = Functions.getNonNullValues(item.customer_name)+ " , "+
                Functions.getNonNullValues(item.customer_address);
        holder.customer_name_txt.setText(nameAndAddress);

        // Status "A" is green, "R" or "D" is red, and any other value is yellow; case is ignored.
        // status must be non-null, because equalsIgnoreCase is called on it.
        if(item.status.equalsIgnoreCase("A")){
            holder.status_image.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_IN);
        }else if(item.status.equalsIgnoreCase("R") || item.status.equalsIgnoreCase("D")){
            holder.status_image.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_IN);
        }else {
            holder.status_image.setColorFilter(ContextCompat.getColor(context, R.color.yellow), PorterDuff.Mode.SRC_IN);
        }

        // Both listeners capture the bind-time position. notifyDataSetChanged after a delete
        // rebinds the rows and renews those positions.
        holder.menu_image.setOnClickListener(v-> showPopupMenu(context, holder.menu_image, position));

        holder.parent_layout.setOnClickListener(v-> listener.onClick(position));

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder {
        public TextView product_name_txt, order_id_txt, date_txt, customer_name_txt, amount_txt;
        public ImageView menu_image, status_image;
        public RelativeLayout parent_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            product_name_txt =  itemView.findViewById(R.id.txt_name);
            order_id_txt =  itemView.findViewById(R.id.txt_order_id);
            date_txt =  itemView.findViewById(R.id.txt_order_date);
            customer_name_txt =  itemView.findViewById(R.id.txt_customer_name);
            menu_image =  itemView.findViewById(R.id.img_menu);
            status_image =  itemView.findViewById(R.id.img_status);
            amount_txt =  itemView.findViewById(R.id.txt_amount);
            parent_layout =  itemView.findViewById(R.id.parent_layout);
        }
    }


    private void showPopupMenu(Context context, ImageView menuImage, int position) {
        PopupMenu popupMenu = new PopupMenu(context, menuImage);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_order_list, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {

                case R.id.copy:
                    String copyData = new Gson().toJson(itemList.get(position));
                    // Copy uses the same "offline_data" extra as the offline list, but here the
                    // JSON is an OrderItem and not an OrderPlaceModel.
                    context.startActivity(new Intent(context, OrderCopyA.class).putExtra("offline_data", copyData));
                    break;

                case R.id.delete:
                    deleteConfirm(position);
                    break;
            }
            return true;

        });

        popupMenu.show();
        // The menu resource is shared with the offline order list. Hiding delete, sync and edit
        // after show() leaves copy as the only visible action.
        popupMenu.getMenu().findItem(R.id.delete).setVisible(false);
        popupMenu.getMenu().findItem(R.id.sync).setVisible(false);
        popupMenu.getMenu().findItem(R.id.edit).setVisible(false);
    }

    public void deleteConfirm(int position){
        new AlertDialog.Builder(context)
                .setMessage("Are you sure ?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialogInterface, i) -> {
                    // Without a connection, Yes just closes the dialog. No request is sent and no
                    // message is shown.
                    if(functions.isNetworkConnected()) delete(itemList.get(position), position);
                })
                .setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    private void delete(OrderItem item, int position){
        try {
            JSONObject object = new JSONObject();
            // The request body carries only the order's id, as {"id": item.id}.
            object.put("id", item.id);
            new RequestApi(context, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    Log.d(TAG, "onResponse: "+response);
                    functions.hideLoading();
                    ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                    // A false status leaves the row in place. On success the row is removed at the
                    // position captured when the dialog opened.
                    if(model.status) {
                        functions.showSuccess("Deleted");
                        itemList.remove(position);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    // A failed request is only logged. The row stays and the user sees nothing.
                    Log.d(TAG, "onError: "+error);
                }
            }).requestJson("https://sfa.example/api/order-delete", object, 101);
        } catch (Exception e) {
            // Catches a failure while building the JSON body, before any request is sent.
            Log.d(TAG, "delete: "+e.getMessage());
        }
    }


    public void updateList(ArrayList<OrderItem> list) {
        // Replaces the list reference without copying it, and redraws all rows.
        itemList = list;
        notifyDataSetChanged();
    }
}
