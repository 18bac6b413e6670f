/*
 * Base MVP fragment that fixes the order of the setup hooks. getAppActivity is checked in
 * onCreate, the getRootViewId layout is inflated in onCreateView, initView runs in onViewCreated
 * and initData runs in onActivityCreated. Clicks that reach onClick go to the SingleClickListener
 * the subclass supplies, and onDestroyView asks the presenter to clear its disposables. The
 * toolbar helper matches the activity version but finishes the host through
 * ActivityFinishListener.
 */
package com.valvotra.app.comm.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.R;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import listener.SingleClickListener;
import ui.ActivityFinishListener;

/**
 * V 子类本身
 * A 承载子类的Activity
 * S 在Model层网络返回请求数据结构
 * P 子类Presenter
 */
public abstract class BaseFragment<A extends AppCompatActivity, V extends BaseMvpView, S, P extends BasePresenter<S, V>> extends MvpFragment<V, P> implements View.OnClickListener {

    public A mContentActivity; //当前activity
    protected Fragment mFragment;
    private SingleClickListener mSingleClickListener;
    private View mRootView;

    protected Toolbar mToolbar;
    protected TextView mToolbarTitleTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is checked before super.onCreate, so a subclass that returns null fails at once
        // with IllegalArgumentException.
        mContentActivity = getAppActivity();
        if (mContentActivity == null) {
            throw new IllegalArgumentException("Activity must not be null!");
        }
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mFragment = this;
        // The listener is fetched only once, here; if it is null, onClick ignores every click.
        mSingleClickListener = getSingleClickListener();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getRootViewId(), container, false);
        return mRootView;
    }

    public abstract int getRootViewId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so getRootView already returns the inflated layout here.
        initView(savedInstanceState);
    }

    public abstract void initView(Bundle savedInstanceState);

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs after initView, once the host activity has finished its onCreate.
        initData();
    }

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // This is tied to the view's lifetime, not the fragment's, so a fragment kept on the back
        // stack drops its presenter's disposables when its view is torn down.
        getPresenter().clearDisposables();
    }

    public abstract A getAppActivity();

    //ToolBar设置为需要单标题，并设置统一的标题，是否需要白色的返回按钮
    public void initBlueSingleTitleToolbar(String title, boolean isNeedWhiteBack) {

        // The toolbar is looked up in mRootView, so this works only from initView onward and only
        // when the root layout includes single_title_toolbar.
        mToolbar = mRootView.findViewById(R.id.single_title_toolbar);

        mToolbar.setBackgroundColor(ContextCompat.getColor(mContentActivity, R.color.deli_main_color));//设置toolbar的背景色为蓝色
        if (isNeedWhiteBack) {
            mToolbar.setNavigationIcon(R.drawable.ic_back_white);
            mToolbar.setNavigationOnClickListener(new ActivityFinishListener(mContentActivity));
        } else
            mToolbar.setNavigationIcon(null);

        mToolbarTitleTv = mToolbar.findViewById(R.id.toolbar_title_tv);
        mToolbarTitleTv.setTextColor(Color.WHITE);
        mToolbarTitleTv.setText(title);
    }

    /**
     * 点击事件（设置防止双击事件）
     */
    @Override
    public void onClick(View v) {
        if (mSingleClickListener != null) {
            mSingleClickListener.onClick(v);
        }
    }

    /**
     * 获取防止双击的监听
     */
    public abstract SingleClickListener getSingleClickListener();

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 是否由Fragment自己处理back键，默认不处理
     */
    public boolean isFragmentHandleBack() {
        // Subclasses override this to return true when they handle the back key themselves.
        return false;
    }

    public void onBackClick() {

    }
}
