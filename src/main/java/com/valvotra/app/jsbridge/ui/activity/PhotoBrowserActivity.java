/*
 * Builds a full-screen viewer in code: a black FrameLayout with a ViewPager filling it and a page
 * counter laid over the top. The address list from the extra backs a PagerAdapter. It makes one
 * clickable ImageView per position, loads the picture into it with Glide and removes it when the
 * pager drops the page. The counter is written once for the start page and again on each page
 * change.
 */
package com.valvotra.app.jsbridge.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valvotra.app.jsbridge.entity.request.PhoneBrowserExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures a web page asks to preview (media.image.preview), full screen, one page each, opened
 * at the current one ("key_phone_broswer_extra": the addresses / uris and the position). A tap
 * closes it.
 */
public class PhotoBrowserActivity extends AppCompatActivity {

    public static final String KEY_EXTRA = "key_phone_broswer_extra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneBrowserExtra extra = (PhoneBrowserExtra) getIntent().getSerializableExtra(KEY_EXTRA);
        // A missing extra or a missing list gives an empty list: no pages and a blank counter.
        final List<String> urls = extra != null && extra.getRequestImageUrls() != null
                ? extra.getRequestImageUrls() : new ArrayList<String>();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL);
        // This is 24dp in pixels, truncated: on a density 3.0 screen it gives 72px.
        indicatorParams.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(indicator, indicatorParams);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key of each page is its own ImageView, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide.with(activity) ties the load to this screen's lifecycle.
                Glide.with(PhotoBrowserActivity.this).load(urls.get(position)).into(image);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 5 reads 1/5.
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamps the requested start into range: curPos 7 with 3 pictures gives min(7, 2) = 2,
        // shown as 3/3; a negative curPos or an empty list gives 0.
        int current = extra == null ? 0 : Math.max(0, Math.min(extra.getCurPos(), urls.size() - 1));
        // false jumps straight to the page without scrolling through the ones before it.
        pager.setCurrentItem(current, false);
        // Set here directly so the counter is right from the start, whether or not the pager
        // reports the first page; an empty list leaves it blank.
        indicator.setText(urls.isEmpty() ? "" : (current + 1) + "/" + urls.size());
    }
}
