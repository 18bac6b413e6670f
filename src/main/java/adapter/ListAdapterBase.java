package adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of a plain list adapter over a list of items: count, item and id come from the list (held
 * as passed, a null list counts as empty); subclasses build the row in getView.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {

    protected List<T> datas;

    public ListAdapterBase(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas == null || position < 0 || position >= datas.size() ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
