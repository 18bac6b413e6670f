/*
 * Base for one row of a MultiTypeAdapter: the adapter creates a subclass, calls setAdapter, then
 * createView, which inflates getResId() and runs initView. Each time the row is shown, the adapter
 * calls setPosition and then bindData. The stored position drives isFirst and isLast, and the
 * recycle and exit-edit callbacks do nothing until a subclass overrides them.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class ItemHolder implements ViewRecycleListener {

    protected Context context;
    protected View view;
    protected int position;

    protected MultiTypeAdapter adapter;
    protected Fragment fragment;

    protected void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    protected MultiTypeAdapter getAdapter() {
        return adapter;
    }

    /**
     * 设置索引值
     */
    protected void setPosition(int pos) {
        this.position = pos;
    }

    /**
     * 创建view
     */
    public View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params are not applied; initView runs
        // right after inflation, while context is still unset when created through
        // MultiTypeAdapter.
        view = inflater.inflate(getResId(), null);
        initView();
        return view;
    }

    /**
     * 绑定数据
     */
    protected abstract void bindData(Object itemData);

    /**
     * 获取资源id
     */
    protected abstract int getResId();

    /**
     * 初始化View,findViewById等操作
     */
    protected abstract void initView();

    /**
     * 是否是首项
     */
    public boolean isFirst() {
        return this.position == 0;
    }

    /**
     * 是否是末项
     */
    public boolean isLast() {
        // Needs adapter to be set first; with a null adapter this line throws.
        return this.position == (adapter.getCount() - 1);
    }


    public void destory() {

    }

    protected boolean isAdapterMutable() {
        return adapter.isMutable();
    }

    protected <T extends View> T findView(int resId) {
        return (T) view.findViewById(resId);
    }

    /**
     * 回收View
     */
    @Override
    public void onRecycle() {
    }

    /**
     * 退出编辑
     */
    @Override
    public void onExitMutable() {

    }
}
