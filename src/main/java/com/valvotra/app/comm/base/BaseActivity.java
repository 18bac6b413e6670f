/*
 * Base activity for Mosby MVP screens. onCreate builds the presenter and attaches this activity as
 * its view, and onDestroy asks the presenter to clear its disposables. initBlueSingleTitleToolbar
 * styles a toolbar taken from the subclass layout and can add a white back icon that finishes the
 * activity.
 */
package com.valvotra.app.comm.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.valvotra.app.comm.R;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;

public abstract class BaseActivity<V extends BaseMvpView, S, P extends BasePresenter<S, V>> extends MvpActivity<V, P> implements View.OnClickListener {
    // 侵入式写法，每个继承这个的类可以任意使用
    protected Activity mActivity;
    protected Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        presenter = createPresenter();
        // 初始化presenter
        presenter.attachView((V) mActivity);
    }

    public void initBlueSingleTitleToolbar(String title, boolean isNeedWhiteBack) {
        // The layout set by the subclass must contain single_title_toolbar, so call this after
        // setContentView; otherwise toolbar is null and the next line throws.
        toolbar = findViewById(R.id.single_title_toolbar);

        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.deli_main_color));//设置toolbar的背景色为蓝色
        if (isNeedWhiteBack) {
            toolbar.setNavigationIcon(R.drawable.ic_back_white);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else
            toolbar.setNavigationIcon(null);

        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title_tv);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText(title);
    }



    /**
     * 这个方法触发分两种情况：
     * 1、当前页面结束了，正常情况下
     * 2、当前页面没有结束，因为配置改变
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // This runs in both cases listed above, so the presenter's clearDisposables is called even
        // when the activity is only being recreated.
        getPresenter().clearDisposables();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
