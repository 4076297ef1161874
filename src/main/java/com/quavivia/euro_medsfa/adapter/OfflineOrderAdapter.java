/*
 * Lists orders kept on the device so they can be sent to the server later, one row per order. Each
 * row shows the first product's name, the order id, the date, the total with comma separators, and
 * the customer name with the customer id. Tapping a row passes its position to the ClickListener.
 * The row menu opens edit or copy screens with the order as Gson JSON, or deletes the order, or
 * syncs it to the order endpoint. Delete removes the order from the adapter's list and from the
 * list stored through PaperDbManager. That stored list is kept in the reverse of the displayed
 * order. Every menu action also writes the row position to the static
 * Constants.offline_so_position.
 */
package com.quavivia.euro_medsfa.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.orders.OrderCopyA;
import com.quavivia.euro_medsfa.activities.orders.OrderEditA;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.listener.ClickListener;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class OfflineOrderAdapter extends RecyclerView.Adapter<OfflineOrderAdapter.ViewHolder> {

    String TAG ="OfflineOrderAdapter";
    Context context;
    ArrayList<OrderPlaceModel> itemList;
    ClickListener listener;
    Functions functions;
    /**
     * Read on every bind to decide whether the order id is hidden.
     */
    SessionManager sessionManager;

    public OfflineOrderAdapter(Context context, ArrayList<OrderPlaceModel> itemList, ClickListener listener) {
        this.context = context;
        this.itemList = itemList;
        this.listener = listener;
        functions = new Functions(context);
        sessionManager = new SessionManager(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final OrderPlaceModel item = itemList.get(position);


        // Each order must have at least one product. get(0) throws on an empty product list, and
        // the line fails if products is null.
        holder.product_name_txt.setText(item.products.get(0).name);
        Log.d(TAG, "onBindViewHolder: "+new Gson().toJson(item));

        Log.d(TAG, "onBindViewHolder: "+item.getOrder_date());
        holder.order_id_txt.setText(item.getOrder_id());
        holder.date_txt.setText(item.getOrder_date());
        holder.amount_txt.setText(NumberSeparator.separateWithComma(item.getTotal_price()));
        // Joins the customer name and the customer id with " , ", turning null parts into empty
        // text. For example, a null name with id "C1" gives " , C1".
        String nameAndAddress = Functions.getNonNullValues(item.getCustomer_name())+ " , "+
                Functions.getNonNullValues(item.getCustomer_id());
        holder.customer_name_txt.setText(nameAndAddress);

        // Both listeners capture the position at bind time. notifyDataSetChanged after a delete
        // rebinds every row, so the captured positions match the shifted list again.
        holder.menu_image.setOnClickListener(v-> showPopupMenu(context, holder.menu_image, position));

        holder.parent_layout.setOnClickListener(v-> listener.onClick(position));

        // While the session holds any transaction code, every row shows "Not available" in place
        // of the order id set above.
        if(sessionManager.getTransactionCode()!=null){
            holder.order_id_txt.setText("Not available");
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
        // The static position is set as soon as the menu opens, so other screens can read it
        // whichever action is picked. The edit branch sets it again before starting OrderEditA.
        Constants.offline_so_position = position;
        PopupMenu popupMenu = new PopupMenu(context, menuImage);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.menu_order_list, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.edit:
                    // Edit sends both the order JSON and its position. Copy sends only the JSON.
                    String data = new Gson().toJson(itemList.get(position));
                    Constants.offline_so_position = position;
                    context.startActivity(new Intent(context, OrderEditA.class).putExtra("offline_data", data).putExtra("position", position));
                    break;

                case R.id.copy:
                    String copyData = new Gson().toJson(itemList.get(position));
                    context.startActivity(new Intent(context, OrderCopyA.class).putExtra("offline_data", copyData));
                    break;

                case R.id.delete:
                    deleteConfirm(position);
                    break;

                case R.id.sync:
                    syncOrder(position);
                    break;

            }
            // Returning true marks the click as handled for every item id, including ids the
            // switch does not list.
            return true;

        });

        popupMenu.show();
    }

    public void deleteConfirm(int position){
        // Because the dialog is not cancelable, only Yes or No closes it. Only Yes removes the
        // order.
        new AlertDialog.Builder(context)
                .setMessage("Are you sure ?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialogInterface, i) -> delete(position, true))
                .setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    /**
     * isSaveActivity is true when the user deletes an order, and it records activity type 3 for
     * the order id. syncOrder passes false because it has already recorded type 1 for the same
     * order.
     */
    private void delete(int position, boolean isSaveActivity){
        if(isSaveActivity) new ActivityComposer(context).createActivity(itemList.get(position).getOrder_id(), 3);
        itemList.remove(position);
        // Stored list is in reverse order of the displayed one
        ArrayList<String> offlineList = PaperDbManager.getOfflineOrderList();
        // Example: the stored list is [A, B, C], so the display shows C, B, A. Deleting position 0
        // reverses the stored list to [C, B, A] and removes C to give [B, A]. Reversing again
        // saves [A, B].
        Collections.reverse(offlineList);
        offlineList.remove(position);
        // Reversed back to the stored order before it is saved.
        Collections.reverse(offlineList);
        PaperDbManager.setOfflineOrderList(offlineList);
        // A full refresh rebinds every row, which also renews the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }

    public void updateList(ArrayList<OrderPlaceModel> list) {
        // Swaps in the caller's list without copying it. Later deletes change that list.
        itemList = list;
        notifyDataSetChanged();
    }


    private void syncOrder(int position){

        // With no connection, the method only shows an error. No request is sent and the order
        // stays.
        if (!functions.isNetworkConnected()) {
            functions.showError("No internet");
        }else {
            functions.showLoading("Syncing...");
            // The whole order is sent as the request body: Gson output parsed into a JSONObject
            // for requestJson. A parse failure lands in the outer catch, which hides the loading
            // view.
            String body = new Gson().toJson(itemList.get(position));
            try {
                JSONObject object = new JSONObject(body);
                new RequestApi(context, new ResponseListener() {
                    @Override
                    public void onResponse(int requestCode, String response) {
                        functions.hideLoading();
                        try {
                            ResponseModel responseModel =  new Gson().fromJson(response, ResponseModel.class);
                            // A false status shows nothing and keeps the order. A null or
                            // unparseable response fails inside the try and shows the generic
                            // error.
                            if(responseModel.status) {
                                functions.showSuccess("Order Placed Successfully");
                                // position is the one captured when the menu opened. It names the
                                // synced order only while the list is unchanged until the response
                                // arrives.
                                new ActivityComposer(context).createActivity(itemList.get(position).getOrder_id(), 1);
                                delete(position, false);
                            }
                        }catch (Exception e){
                            Log.d(TAG, "onResponse: "+e.getMessage());
                            functions.showError(context.getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(int requestCode, String error) {
                        // A failed request only logs and hides the loading view. The user sees no
                        // message and the order stays in the list.
                        Log.d(TAG, "onError: "+error);
                        functions.hideLoading();
                    }
                }).requestJson("https://sfa.example/api/order", object, 101);
            } catch (Exception e) {
                Log.d(TAG, "syncOrder: "+ e.getMessage());
                functions.hideLoading();
            }
        }
    }

}
