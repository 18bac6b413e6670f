/*
 * ListView adapter that maps each position to an ItemHolder subclass chosen by an
 * ItemTypeProvider. getView creates a row through createItemView when no recycled view is given,
 * reads the holder from the view's tag, sets its position and binds the item. getItemViewType
 * gives each holder class a stable index the first time it is seen. Bound holders are kept in a
 * set, so recycle can notify one of them and setMutable(false) can notify all of them.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 多类型的adapter
 * 通过ItemTypeProvider指定
 */
public class MultiTypeAdapter<T> extends BaseAdapter implements ViewRecycler {
    private final List<T> items;
    protected final Context context;
    private final ItemTypeProvider typeProvider;
    /**
     * Maps each holder class to a view-type index, filled in the order each class first appears.
     */
    private final Map<Class<?>, Integer> viewTypeMap;
    private final LayoutInflater inflater;
    private Object tag;
    private boolean mutable;
    /**
     * Holders bound since they were last recycled or since editing last ended.
     */
    private Set<ViewRecycleListener> recycleListeners;

    public MultiTypeAdapter(Context context, List<T> items, ItemTypeProvider typeProvider) {
        this.context = context;
        this.items = items;
        this.typeProvider = typeProvider;
        inflater = LayoutInflater.from(context);
        // Sized from getViewTypeCount, which reads typeProvider, so typeProvider must be assigned
        // before this line.
        viewTypeMap = new HashMap<>(getViewTypeCount());
        recycleListeners = new HashSet<>();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // A null list gives a count of 0, so every position returns null here.
        if (position < getCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return typeProvider.isItemEnabled(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, true);
    }

    @SuppressWarnings("unchecked")
    public View bindView(int position, View convertView, ViewGroup parent, boolean isRefreshUI) {

        if (convertView == null) {
            convertView = createItemView(position);
        }
        ItemHolder holder = (ItemHolder) convertView.getTag();
        // Set before bindData so that isFirst and isLast inside bindData see this row.
        holder.setPosition(position);
        if (isRefreshUI) {//刷新UI
            try {
                holder.bindData(getItem(position));
            } catch (RuntimeException e) {
                Log.e("TAdapter", "refresh viewholder error. " + e.getMessage());
            }
        }
        //记住可编辑的
        if (holder instanceof ViewRecycleListener) {
            // Every ItemHolder implements ViewRecycleListener, so each bound holder is recorded;
            // the HashSet keeps a rebound holder only once.
            recycleListeners.add(holder);
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return typeProvider.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getViewTypeCount() == 1) {
            return 0;
        }

        Class<? extends ItemHolder> clazz = typeProvider.getItemClass(position);
        if (viewTypeMap.containsKey(clazz)) {
            return viewTypeMap.get(clazz);
        }
        // E.g. with three types, classes A, B and C get 0, 1 and 2; a fourth class finds size 3,
        // which is not below 3, and shares type 0.
        int index = viewTypeMap.size();

        if (index < getViewTypeCount()) {
            viewTypeMap.put(clazz, index);
            return index;
        }
        return 0;
    }

    @Override
    public void recycle(View view) {
        if (view == null) {
            return;
        }
        ItemHolder holder = (ItemHolder) view.getTag();
        if (holder == null)
            return;
        holder.onRecycle();
        recycleListeners.remove(holder);
    }

    public void setMutable(boolean mutable) {
        // Only a change from true to false notifies; calling setMutable(true) twice, or false
        // while already false, does nothing.
        boolean isExitMutable = this.mutable && !mutable;//退出编辑
        this.mutable = mutable;
        if (isExitMutable) {//退出编辑,通知holder
            for (ViewRecycleListener listener : recycleListeners) {
                listener.onExitMutable();
            }
            recycleListeners.clear();
        }
    }

    public boolean isMutable() {
        return mutable;
    }


    /**
     * 创建ViewHolder,绑定到view
     */
    public View createItemView(int position) {
        ItemHolder holder = null;
        try {
            // Needs an accessible no-argument constructor; any failure here is rethrown as
            // IllegalStateException.
            holder = typeProvider.getItemClass(position).newInstance();
            holder.setAdapter(this);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create item holder", e);
        }
        View view = holder.createView(inflater);
        view.setTag(holder);
        // Set after createView, so the holder's context field is still null during initView.
        holder.setContext(view.getContext());
        return view;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
