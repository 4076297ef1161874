/*
 * Small replacement for the denzcoskun image slider's ImageSlider, which no registry serves here.
 * Only what the app calls is present: a View that shows its slides one at a time, each image
 * loaded from its URL with Glide, and swipes to the next.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {

    private final ArrayList<SlideModel> slides = new ArrayList<>();
    private final ViewPager viewPager;
    private final SlideAdapter adapter = new SlideAdapter();

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(adapter);
    }

    /**
     * Replaces the slides with a copy of the list, so a later change to the caller's list shows
     * only after the next call.
     */
    public void setImageList(List<SlideModel> imageList) {
        slides.clear();
        slides.addAll(imageList);
        adapter.notifyDataSetChanged();
    }

    private class SlideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SlideModel slide = slides.get(position);
            ImageView imageView = new ImageView(container.getContext());
            if (slide.getScaleType() == ScaleTypes.FIT) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(imageView).load(slide.getImageUrl()).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt after setImageList, so replaced slides do not keep old images.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
