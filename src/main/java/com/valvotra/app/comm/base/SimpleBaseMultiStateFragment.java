/*
 * Multi-state wrapper matching BaseMultiStateFragment, built on SimpleBaseLoadIndicatorFragment,
 * and it also creates its own presenter. BaseFragment inflates the subclass layout, which is bound
 * as state 0 of a MultiStateLayout, and the wrapper is returned as the fragment view. initView
 * passes the content view to onContentViewCreated and wires the optional reload buttons and
 * toolbars of the error and empty views. Visibility hints set isVisible and call onVisible or
 * onInvisible, and back presses go through BackPressHelper.
 */
package com.valvotra.app.comm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvotra.app.comm.R;
import com.valvotra.app.uikit.view.multistate.MultiStateLayout;
import backpress.BackPressHandler;
import backpress.BackPressHelper;

import app.api.GenericApi;

public abstract class SimpleBaseMultiStateFragment<A extends AppCompatActivity>
        extends SimpleBaseLoadIndicatorFragment<A> implements BackPressHandler {

    protected MultiStateLayout superMultiStateLayout;
    protected boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The return value is ignored; the call makes BaseFragment inflate getRootViewId and store
        // the result for getRootView.
        super.onCreateView(inflater, container, savedInstanceState);

        superMultiStateLayout = (MultiStateLayout) inflater.inflate(R.layout.abs_multi_state_layout, container, false);
        // 状态：0 内容，1 加载，2 错误，3 无数据
        superMultiStateLayout.bindRootView(getRootView(), 0);
        // Hook for subclasses to replace views in the wrapper before initView runs.
        onReplaceSomeView(inflater);
        return superMultiStateLayout;
    }

    protected void onReplaceSomeView(LayoutInflater inflater) {

    }

    @NonNull
    @Override
    public BasePresenter<GenericApi, BaseMvpView> createPresenter() {
        // Supplies the generic presenter, so the getPresenter().clearDisposables() call in
        // BaseFragment.onDestroyView has a presenter to work on.
        return new BasePresenter<>(getContext());
    }


    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Loading is shown before onReload, which must later switch to content, error or
            // empty, because nothing else moves the layout out of state 1.
            switchToLoadingState();
            onReload();
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        onContentViewCreated(superMultiStateLayout.getStateView(0));

        // Error view index 2 and empty view index 3 follow the mapping noted in onCreateView.
        View errorContentView = superMultiStateLayout.getStateView(2);
        View reload = errorContentView.findViewById(R.id.reload);
        // Each lookup is null-checked, so the error and empty layouts may leave out the reload
        // button or the toolbar.
        if (reload != null) {
            reload.setOnClickListener(onClickListener);
        }

        Toolbar errorToolbar = errorContentView.findViewById(R.id.toolbar_error);
        if (errorToolbar != null) {
            errorToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 出错的时候，finish Activity。
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }

        View emptyContentView = superMultiStateLayout.getStateView(3);
        View emptyReload = emptyContentView.findViewById(R.id.reload);
        if (emptyReload != null) {
            emptyReload.setOnClickListener(onClickListener);
        }

        Toolbar emptyToolbar = emptyContentView.findViewById(R.id.toolbar_empty);
        if (emptyToolbar != null) {
            emptyToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 完全为空的时候，finish Activity。
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }

    }

    /**
     * 可见性变化时回调onVisible或onInvisible
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The stored hint is read back, so isVisible and the callbacks follow what the superclass
        // recorded.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 视图设置为加载状态
     */
    protected void switchToLoadingState() {
        superMultiStateLayout.setViewState(1);
    }

    /**
     * 视图设置为网络错误状态
     */
    protected void switchToErrorState() {
        superMultiStateLayout.setViewState(2);
    }

    /**
     * 视图设置为数据成功状态
     */
    protected void switchToContentState() {
        superMultiStateLayout.setViewState(0);
    }

    /**
     * 视图设置为无数据状态
     */
    protected void switchToEmptyState() {
        superMultiStateLayout.setViewState(3);
    }

    protected abstract void onContentViewCreated(View contentView);

    protected abstract void onReload();

    /**
     * 获取当前数据切换状态，未初始化时返回-1。
     * <p>
     * 若需要loading状态时，业务逻辑：
     * (getSwitchState() == 1)
     */
    protected int getSwitchState() {
        // Before onCreateView the layout is null, so -1 marks that case; a caller checking for
        // loading compares the result with 1.
        if (superMultiStateLayout != null) {
            return superMultiStateLayout.getViewState();
        }
        return -1;
    }

    @Override
    public boolean onBackPressed() {
        return BackPressHelper.handleBack(this);
    }

    protected void onVisible() {

    }

    protected void onInvisible() {

    }
}
