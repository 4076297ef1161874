/*
 * Feeds banner images to an ImageSlider by prefixing each banner's image name with the server
 * uploads path, scaled with FIT. Construction shows the cached banners, and updateImage later
 * replaces them with a given list.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.View;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.models.BannerItem;

import java.util.ArrayList;

public class ImageSliderView {
    ImageSlider sliderView;
    Context context;
    View view;
    ArrayList<SlideModel> imageList = new ArrayList<>();

    public ImageSliderView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        sliderView = view.findViewById(R.id.imageSlider);
        //Add Images in Array list
        updateOfflineImage();
    }

    /**
     * Clears first, so the slider shows exactly the given banners and an empty list leaves no
     * slides. Example: the image "a.png" gives the uploads URL ending in "/images/a.png".
     */
    public void updateImage(ArrayList<BannerItem> itemList) {
        imageList.clear();
        for (int i = 0; i < itemList.size(); i++) {
            imageList.add(new SlideModel("https://sfa-backend.example/public/uploads/images/" + itemList.get(i).image, ScaleTypes.FIT));
        }
        sliderView.setImageList(imageList);
    }
    /**
     * Appends without clearing. At construction the list is still empty, but a later call adds to
     * the slides already there.
     */
    public void updateOfflineImage() {

        for (int i = 0; i < PaperDbManager.getBannerList().size(); i++) {
            imageList.add(new SlideModel("https://sfa-backend.example/public/uploads/images/" + PaperDbManager.getBannerList().get(i).image, ScaleTypes.FIT));
        }
        sliderView.setImageList(imageList);
    }

}
