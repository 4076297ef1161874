/*
 * Shows DtrItem records with date, login and logout times, address and a photo, and shows a sync
 * button on records marked offline. A sync first checks the network and works on a Gson copy of
 * the item. If the address is missing, it is filled in from latitude and longitude through
 * GpsAddress, and then the item is posted as JSON with RequestApi. A response code of 1 or 2
 * removes the record from the shown list and from the stored offline list, which is kept in
 * reverse display order.
 */
package com.quavivia.euro_medsfa.adapter;

import static com.quavivia.euro_medsfa.utils.Functions.ParseDouble;
import static com.quavivia.euro_medsfa.utils.Functions.getNonNullValues;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ItemDtrBinding;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.location.GpsAddress;
import com.quavivia.euro_medsfa.models.DtrModel.DtrItem;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;

public class DtrHistoryAdapter extends RecyclerView.Adapter<DtrHistoryAdapter.ViewHolder> {

    Context context;
    ArrayList<DtrItem> itemList;
    /**
     * Supplies network checks, loading and message display, and base64 image decoding for binding
     * and syncing.
     */
    Functions functions;

    public DtrHistoryAdapter(Context context, ArrayList<DtrItem> itemList){
        this.context = context;
        this.itemList = itemList;
        this.functions = new Functions(context);
    }

    @Override
    public DtrHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dtr, parent, false);
        return new DtrHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DtrHistoryAdapter.ViewHolder holder, int position) {

        DtrItem item = itemList.get(position);

        holder.binding.txtDtrDate.setText(Functions.getNonNullValues(item.created_at));
        holder.binding.txtLoginAt.setText(Functions.getNonNullValues(item.login_time));
        holder.binding.txtLogoutAt.setText(Functions.getNonNullValues(item.logout_time));
        holder.binding.txtAddress.setText(Functions.getNonNullValues(item.address));

        // Any exception from decoding or loading is caught and logged, so one bad record does not
        // stop the rest of the bind.
        try {

            // Long values are base64-encoded images; short ones are file names on the server
            if (getNonNullValues(item.image).length() > 400) {
                functions = new Functions(context);
                Bitmap bitmap = functions.convertBase64ToBitmap(item.image);
                Glide.with(context).load(bitmap).error(R.drawable.img_image)
                        .into(holder.binding.imgPlace);
            }
            else if (getNonNullValues(item.logout_image).length() > 400) {
                Log.d("SFA_", "onBindViewHolder: " + item.logout_image);
                Bitmap bitmap = functions.convertBase64ToBitmap(item.logout_image);
                Glide.with(context).load(bitmap).error(R.drawable.img_image)
                        .into(holder.binding.imgPlace);
            }
            else {

                // The short image value is used as a file name under the server's upload folder,
                // with img_image shown if loading fails.
                Glide.with(context).load("https://backend.example/app/public/uploads/images/" + item.image)
                        .error(R.drawable.img_image)
                        .into(holder.binding.imgPlace);
            }
        } catch (Exception e) {
            Log.d("SFA_", "onBindViewHolder: " + e.getMessage());
        }

        // The button is hidden first, so a recycled row from an offline record does not keep it.
        // Only offline records show the button and get the sync click.
        holder.binding.btnSync.setVisibility(View.GONE);

        if (item.is_offline) {
            // position is captured at bind time and later used as the index into both itemList and
            // the stored offline list.
            holder.binding.btnSync.setOnClickListener(v -> syncDTR(position));
            holder.binding.btnSync.setVisibility(View.VISIBLE);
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

    public void updateList(ArrayList<DtrItem> list) {
        itemList = list;
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDtrBinding binding;

        public ViewHolder(View itemView)
        {
            super(itemView);
            binding = ItemDtrBinding.bind(itemView);
        }
    }

    private void syncDTR(int position) {

        if (!functions.isNetworkConnected()) {
            functions.showError("No internet");
        } else {

            // Round-tripping through Gson gives a separate object, so filling in the address
            // changes only what is sent, not the listed item.
            String body = new Gson().toJson(itemList.get(position));
            DtrItem item = new Gson().fromJson(body, DtrItem.class);

            // Resolve the address from the coordinates before syncing if it is missing
            if (getNonNullValues(item.address).isEmpty() && !getNonNullValues(item.latitude).isEmpty() && !getNonNullValues(item.longitude).isEmpty()) {
                Double latitude = ParseDouble(item.latitude);
                Double longitude = ParseDouble(item.longitude);
                GpsAddress address = new GpsAddress(context, latitude, longitude);

                // The request is sent only from onResponse. onError does nothing, so a failed
                // lookup sends no request.
                address.getAddress(latitude, longitude, new ResponseListener() {
                    @Override
                    public void onResponse(int requestCode, String response) {
                        item.address = response;
                        callSyncApi(position, item);
                    }

                    @Override
                    public void onError(int requestCode, String error) {

                    }
                });
            } else {
                callSyncApi(position, item);
            }
        }
    }

    private void callSyncApi(int position, DtrItem item) {

        try {

            String body = new Gson().toJson(item);
            // The item is serialized with Gson and parsed again into a JSONObject for requestJson.
            JSONObject object = new JSONObject(body);

            new RequestApi(context, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {

                    functions.hideLoading();

                    try {

                        ResponseModel model = new Gson().fromJson(response, ResponseModel.class);

                        // Codes 1 and 2 both count as success. Any other code shows the generic
                        // error and keeps the record.
                        boolean isSuccessResponse = (model.code == 1 || model.code == 2);

                        if (isSuccessResponse) {

                            functions.showSuccess("DTR synced Successfully");
                            deleteDTR(position);

                        } else {
                            functions.showError(context.getString(R.string.something_went_wrong));
                        }

                    } catch (Exception error) {
                        Log.e("SFA_", "JSON parsing error: " + error.getMessage()); // Log the error
                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d("SFA_", "onError: "+error);
                    functions.hideLoading();
                }
            }).requestJson("https://backend.example/app/api/dtr", object, 101);

            // showLoading is called after the request is set up, and both callbacks call
            // hideLoading.
            functions.showLoading();

        } catch (Exception e) {
            Log.d("SFA_", "syncOrder: " + e.getMessage());
        }
    }


    // The stored offline list is in reverse order of the displayed list
    private void deleteDTR(int index) {
        itemList.remove(index);
        ArrayList<String> dtrList = PaperDbManager.getOfflineDtrList();
        // Example: stored [a, b, c] is displayed as c, b, a. Deleting display index 0 reverses the
        // list to [c, b, a], removes c, and reverses back to [a, b].
        Collections.reverse(dtrList);
        dtrList.remove(index);
        // Reversed back to the stored order before it is saved.
        Collections.reverse(dtrList);
        PaperDbManager.setOfflineDTR(dtrList);
        // Every row is redrawn, so each offline row's sync button is bound again with its new
        // index.
        notifyDataSetChanged();
    }

}
