/*
 * First-run introduction built from four WelcomePageFragment pages in a ViewPager, with a page
 * indicator that is hidden on the last page. initView registers the page listener, then initData
 * fills the list, attaches WelcomePageAdapter, sets a fading transformer and binds the indicator.
 * initData uses the views that initView looks up, so onCreate calls them in that order after
 * setContentView.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valvotra.app.login.R;
import com.valvotra.app.login.mvp.ui.adapter.WelcomePageAdapter;
import com.valvotra.app.login.mvp.ui.fragment.WelcomePageFragment;
import com.valvotra.app.uikit.view.viewpager.ViewPagerIndicator;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private ViewPagerIndicator indicator;
    private List<Fragment> mFragments=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_mvp);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .init();
        initView();
        initData();
    }

    private void initView() {
        viewPager = findViewById(R.id.vp_welcome);
        indicator = findViewById(R.id.viewpager_indicator);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 3 is the last of the four pages added in initData; the indicator keeps its
                // space while invisible.
                if (position == 3) {
                    indicator.setVisibility(View.INVISIBLE);
                } else
                    indicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mFragments.add(WelcomePageFragment.newInstance(0));
        mFragments.add(WelcomePageFragment.newInstance(1));
        mFragments.add(WelcomePageFragment.newInstance(2));
        mFragments.add(WelcomePageFragment.newInstance(3));
        viewPager.setAdapter(new WelcomePageAdapter(getSupportFragmentManager(),mFragments));
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View view, float position) {

                // Alpha is 1 for the centred page (position 0), 0.5 halfway (±0.5) and 0 once a
                // page sits fully to either side (±1).
                view.setAlpha(Math.abs(Math.abs(position) - 1));

            }
        });
        indicator.setViewPager(viewPager);

    }
    @Override
    public void onBackPressed() {
        // On the first page, back exits the whole app by killing the package's background
        // processes, finishing and ending the process; on any other page it steps back one page.
        if (viewPager.getCurrentItem()==0){
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            activityManager.killBackgroundProcesses(getPackageName());//杀死应用进程
            WelcomeActivity.this.finish();
            System.exit(0);// 退出应用程序
        }else{
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }

    }
}
