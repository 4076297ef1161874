/*
 * Small replacement for the denzcoskun image slider's SlideModel, which no registry serves here.
 * Only what the app calls is present.
 */
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/**
 * One slide: the URL of its image and how the image is scaled.
 */
public class SlideModel {

    private final String imageUrl;
    private final ScaleTypes scaleType;

    public SlideModel(String imageUrl, ScaleTypes scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ScaleTypes getScaleType() {
        return scaleType;
    }
}
