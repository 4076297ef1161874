/*
 * Sets up a picture pager and its dot indicators in one pass. init sets a SliderAdapter that
 * inflates layout_product for each page from the images array, then builds one ImageView dot per
 * image in layoutBars and marks dot 0. After that, onPageSelected keeps the dots in step with the
 * pager. The images array sets both the page count and the dot count, so each drawable added to it
 * adds a page and a dot.
 */
package com.quavivia.euro_medsfa.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.databinding.LayoutProductBinding;
import com.quavivia.euro_medsfa.models.ProductItem;

/**
 * Product picture pager with one dot per page under it; the dot of the page on screen is
 * highlighted. ProductItem carries no image, so the product has one page with the product
 * placeholder picture. All the work is done in the constructor.
 */
public class ProductSlider {

    Context context;
    ViewPager viewPager;
    LinearLayout layoutBars;
    ProductItem item;
    /**
     * One entry gives one page and one dot.
     */
    int[] images = {R.drawable.img_tablet};
    ImageView[] dots;

    public ProductSlider(Context context, ViewPager viewPager, LinearLayout layoutBars, ProductItem item) {
        this.context = context;
        this.viewPager = viewPager;
        this.layoutBars = layoutBars;
        this.item = item;
        init();
    }

    private void init() {
        viewPager.setAdapter(new SliderAdapter());
        // The dots must exist before selectDot, which reads the dots array.
        addDots();
        selectDot(0);
        // Adding the listener does not report the current page, hence the explicit selectDot(0)
        // above.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    private void addDots() {
        // Clears dots left from an earlier call, so the row never holds more dots than there are
        // pages.
        layoutBars.removeAllViews();
        dots = new ImageView[images.length];
        for (int i = 0; i < images.length; i++) {
            dots[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not dp, so the gap varies with screen density.
            params.setMargins(4, 0, 4, 0);
            layoutBars.addView(dots[i], params);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < dots.length; i++) {
            // A position out of range, e.g. -1, leaves every dot inactive.
            dots[i].setImageResource(i == position ? R.drawable.progress_dot_active : R.drawable.progress_dot_inactive);
        }
    }

    class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so the key and the view are the same
            // object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutProductBinding binding = LayoutProductBinding.inflate(LayoutInflater.from(context), container, false);
            binding.imgProduct.setImageResource(images[position]);
            // PagerAdapter expects instantiateItem to add the view itself, hence inflating with
            // attachToParent false and then calling addView.
            container.addView(binding.getRoot());
            return binding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the view that instantiateItem returned and added.
            container.removeView((View) object);
        }
    }
}
