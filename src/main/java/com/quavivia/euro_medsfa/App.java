package com.quavivia.euro_medsfa;

import android.app.Application;

import io.paperdb.Paper;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // PaperDbManager keeps everything in Paper's default book
        Paper.init(this);
    }
}
