/*
 * Shows a list of notifications, one row per item, with the title, description and creation date
 * as text and an image beside them. onBindViewHolder reads each item from the list given to the
 * constructor and fills the row's views. The image is chosen in one of three ways. A non-empty
 * Base64 image is decoded and loaded through Glide. Otherwise a title that matches a known order
 * event gets its icon from showIcon. Otherwise the row keeps the default notification image.
 */
package com.quavivia.euro_medsfa.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.models.NotificationItem;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor stores this reference without copying it, and getItemCount and
     * onBindViewHolder read it directly. Changes the caller makes to the list reach the screen
     * only after the caller notifies this adapter.
     */
    ArrayList<NotificationItem> itemList;

    public NotificationAdapter(Context context, ArrayList<NotificationItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent size the row, and leaves attaching it
        // to RecyclerView.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final NotificationItem item = itemList.get(position);

        // Null fields are shown as empty text, so a recycled row keeps nothing of its last item.
        holder.title_txt.setText(Functions.getNonNullValues(item.title));
        holder.description_txt.setText(Functions.getNonNullValues(item.description));
        holder.date_txt.setText(Functions.getNonNullValues(item.created_at));

        // A non-empty image string is decoded as Base64 and loaded, with img_image shown if
        // loading fails. A null or empty image falls back to an icon chosen from the title. If the
        // title is also null or matches no icon, the row keeps the default notification image.
        Glide.with(context).clear(holder.notification_image);
        // The Glide clear just above cancels any load still running for the row's earlier item, so
        // a late result cannot replace this item's image. The reset here gives the fallback
        // described above.
        holder.notification_image.setImageResource(R.drawable.img_notification);
        if(item.image!=null) {
            if (!item.image.isEmpty()) {
                // The decoded Bitmap goes to Glide like any other source, so the error drawable
                // also covers a failed load of the decoded image.
                Bitmap bitmap = Functions.convertBase64ToImage(item.image);
                Glide.with(context).load(bitmap).error(R.drawable.img_image).into(holder.notification_image);
            } else if(item.title != null) showIcon(holder.notification_image, item.title);
        }else if(item.title != null) showIcon(holder.notification_image, item.title);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the RecyclerView default, so every row uses the same view type and the same
        // layout.
        return super.getItemViewType(position);
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title_txt, description_txt, date_txt;
        public ImageView notification_image;
        public LinearLayout parent_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            title_txt =  itemView.findViewById(R.id.txt_title);
            description_txt =  itemView.findViewById(R.id.txt_description);
            date_txt =  itemView.findViewById(R.id.txt_date);

            notification_image =  itemView.findViewById(R.id.img_notification);
        }
    }


    // Picks an icon matching the notification type given by its title
    private void showIcon(ImageView notification_image, String type){
        // The match ignores case, so "so synced" and "SO SYNCED" pick the same icon. Callers check
        // that the title is non-null before calling, because equalsIgnoreCase is called on it.
        if(type.equalsIgnoreCase("SO DRAFT")) {
            Glide.with(context).load(R.drawable.img_draft).into(notification_image);
        }else if(type.equalsIgnoreCase("SO SYNCED")) {
            Glide.with(context).load(R.drawable.img_sync_db).into(notification_image);
        }else if(type.equalsIgnoreCase("SO EDITED")) {
            Glide.with(context).load(R.drawable.img_edit).into(notification_image);
        }else if(type.equalsIgnoreCase("SO COPY")) {
            Glide.with(context).load(R.drawable.img_copy).into(notification_image);
        }else if(type.equalsIgnoreCase("SO DELETED")) {
            Glide.with(context).load(R.drawable.img_delete).into(notification_image);
        }
    }

}
