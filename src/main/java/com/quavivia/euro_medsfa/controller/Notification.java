/*
 * Shows every stored notification in a RecyclerView in reverse of stored order, which puts the
 * latest first for entries that NotificationComposer appends. All the work happens in the
 * constructor, and the list is read only once, so notifications saved later do not appear until a
 * new instance is built. isScrollEnabled is passed to CustomLayoutManager as its third argument.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.euro_medsfa.adapter.NotificationAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.NotificationItem;

import java.util.ArrayList;
import java.util.Collections;

public class Notification {

    RecyclerView recyclerView;
    View view;
    NotificationAdapter notificationAdapter;
    ArrayList<NotificationItem> itemArrayList = new ArrayList<>();
    Context context;
    boolean isScrollEnabled;

    public Notification(Context context,RecyclerView recyclerView,boolean isScrollEnabled) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.isScrollEnabled = isScrollEnabled;
        init();
    }

    private void init(){
        itemArrayList.addAll(PaperDbManager.getNotificationList());
        // Reversed so that the last saved notification is shown first.
        Collections.reverse(itemArrayList);
        notificationAdapter = new NotificationAdapter(context,itemArrayList);
        recyclerView.setLayoutManager(new CustomLayoutManager(context, RecyclerView.VERTICAL,isScrollEnabled));
        recyclerView.setAdapter(notificationAdapter);

    }

}
