/*
 * Alert dialog that lists text rows, each paired with a click action, with an optional title and
 * close button. Callers add rows through addItem, addItemWithColor or insertItemAfter, which keep
 * the items and actions lists aligned by index, or they swap in their own adapter and click
 * handler. Title and close-button settings are stored in fields and applied to the views in
 * onCreate, since the views do not exist earlier. show refuses to open with no rows; otherwise it
 * rebinds the adapter and click listener before showing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotra.app.uikit.R;

import app.ble.ScreenUtils;

import adapter.ItemHolder;
import adapter.ItemTypeProvider;
import adapter.MultiTypeAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 列表式的提示框
 */
public class ListDialog extends AlertDialog {

    /**
     * Action run when its row is clicked, just before the dialog dismisses.
     */
    public interface ItemAction {
        void onClick();
    }

    private Context context;

    private ImageButton closeButton;

    private TextView titleView;

    private ListView listView;

    private View titleLayout;

    // 列表项数量
    private int itemCount = 0;

    /**
     * Either the default MultiTypeAdapter from initAdapter or one supplied through a
     * setAdapterWith method.
     */
    private BaseAdapter adapter;

    /**
     * Row click handler bound to the list in refreshList; each adapter setter replaces it.
     */
    private AdapterView.OnItemClickListener itemClickListener;

    // 标题
    private String title;
    // 是否有标题
    private boolean hasTitle = false;
    // 是否有右上角关闭按钮
    private boolean hasCloseButton = false;
    // 关闭按钮的点击动作
    private View.OnClickListener closeClickListener = null;

    // 条目显示文本及颜色
    private List<Pair<String, Integer>> items = new LinkedList<>();
    // 条目动作
    private List<ItemAction> actions = new LinkedList<>();
    // 普通Item的颜色
    private int defaultColorRes = R.color.high_level_text_color;

    // Dialog点击回调
    private DialogInterface.OnClickListener dialogClickListener;


    public ListDialog(Context context) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        // Builds the default adapter over items. The (Context, int) constructor skips this, so
        // with that constructor the adapter comes from a setAdapterWith method.
        initAdapter();
    }

    public ListDialog(Context context, int itemCount) {
        super(context, R.style.dialog_default_style);
        this.context = context;
        // A preset count lets show() open with a custom adapter even when no rows were added
        // through addItem.
        this.itemCount = itemCount;
    }

    /**
     * 初始化通用的Adapter，方便条目的展示等
     */
    private void initAdapter() {
        adapter = new MultiTypeAdapter<>(context, items, new ItemTypeProvider() {

            @Override
            public int getViewTypeCount() {
                return items.size();
            }

            @Override
            public Class<? extends ItemHolder> getItemClass(int position) {
                // Every row renders with DialogTextItem, which reads each entry as a Pair of text
                // and color.
                return DialogTextItem.class;
            }

            @Override
            public boolean isItemEnabled(int position) {
                return true;
            }
        });
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 执行点击动作
                actions.get(position).onClick();
                // Dismiss comes after the action, so the action runs while the dialog is still
                // showing.
                dismiss();
            }
        };
    }

    /**
     * 设置Adapter和DialogClick回调函数
     *
     * @param adapter  自定义的适配器
     * @param listener Dialog的点击回调
     */
    public void setAdapterWithDialogClick(BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        this.adapter = adapter;
        this.dialogClickListener = listener;
        itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here the dialog dismisses before the listener runs, and the listener receives
                // the row position as its which argument.
                dismiss();
                dialogClickListener.onClick(ListDialog.this, position);
            }
        };
    }

    /**
     * 设置Adapter和ItemClick回调函数
     *
     * @param adapter  自定义的适配器
     * @param listener Item的点击回调
     */
    public void setAdapterWithItemClick(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        this.adapter = adapter;
        // The given listener fully replaces the default one, so dismissing after a click is up to
        // it.
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_alert_dialog_with_listview);

        LinearLayout layout = findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Width comes from ScreenUtils.getDialogWidth rather than from the layout file.
        params.width = ScreenUtils.getDialogWidth();
        layout.setLayoutParams(params);

        // Hook for subclasses to adjust the root layout before the title, close button and list
        // are looked up.
        onLayoutInflated(layout);

        titleLayout = findViewById(R.id.easy_dialog_title_view);
        if (titleLayout != null) {
            // Applies state stored before onCreate: title visibility, title text, close-button
            // visibility and its click listener.
            setTitleVisible(hasTitle);
        }

        titleView = findViewById(R.id.easy_dialog_title_text_view);
        if (titleView != null) {
            // Re-running setTitle with the stored title also recomputes hasTitle, so a null or
            // empty title hides the title bar even if setTitleVisible(true) was called before.
            setTitle(title);
        }
        closeButton = findViewById(R.id.easy_dialog_title_button);
        if (closeButton != null) {
            setCloseButtonVisible(hasCloseButton);
            setCloseClickListener(closeClickListener);
        }
        listView = findViewById(R.id.easy_dialog_list_view);
        // Rows are bound here only if some exist; show() also calls refreshList, so the list is
        // rebound on every show.
        if (itemCount > 0) {
            refreshList();
        }
    }

    protected void onLayoutInflated(LinearLayout rootView) {

    }

    /**
     * 设置对话框的标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
        // A null or empty title hides the title bar; the text view is updated only for a non-empty
        // title, so it keeps any earlier text.
        hasTitle = !TextUtils.isEmpty(title);
        setTitleVisible(hasTitle);

        /* 标题设置了才会在页面上展示 */
        if (hasTitle && titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource, then follows the same steps as setTitle(String).
        this.title = context.getString(titleId);
        hasTitle = !TextUtils.isEmpty(title);
        setTitleVisible(hasTitle);

        /* 标题设置了才会在页面上展示 */
        if (hasTitle && titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置是否展示标题
     */
    public void setTitleVisible(boolean hasTitle) {
        // Stored so that onCreate can apply it once the views exist; the view is changed now only
        // if it already exists.
        this.hasTitle = hasTitle;
        if (titleLayout != null) {
            titleLayout.setVisibility(this.hasTitle ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置关闭按钮的显示与否
     *
     * @param hasCloseButton 是否显示关闭按钮
     */
    public void setCloseButtonVisible(boolean hasCloseButton) {
        this.hasCloseButton = hasCloseButton;
        if (closeButton != null) {
            closeButton.setVisibility(this.hasCloseButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置关闭按钮的点击动作
     *
     * @param closeClickListener 点击回调事件
     */
    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        // A null listener is stored but leaves any listener already on the button in place.
        if (closeClickListener != null && closeButton != null) {
            closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    /**
     * 添加对话框中列表的Item
     *
     * @param itemText 展示的文本
     * @param action   列表点击的动作
     */
    public void addItem(String itemText, ItemAction action) {
        addItemWithColor(itemText, defaultColorRes, action);
    }

    /**
     * 添加对话框中列表的Item
     *
     * @param itemText 展示的文本
     * @param action   列表点击的动作
     */
    public void addItemWithColor(String itemText, int colorId, ItemAction action) {
        // items and actions grow together, so a row's position indexes its action in the default
        // click handler.
        items.add(new Pair<>(itemText, colorId));
        actions.add(action);
        itemCount = items.size();
    }

    /**
     * 添加对话框中列表的Item
     *
     * @param textResId 展示的文本的资源ID
     * @param action    列表点击的动作
     */
    public void addItem(int textResId, ItemAction action) {
        String text = context.getString(textResId);
        addItem(text, action);
    }

    /**
     * 添加对话框中列表的Item
     *
     * @param textResId 展示的文本的资源ID
     * @param action    列表点击的动作
     */
    public void addItemWithColor(int textResId, int colorId, ItemAction action) {
        String text = context.getString(textResId);
        addItemWithColor(text, colorId, action);
    }

    /**
     * 在添加指定Item的后面添加一个Item
     *
     * @param itemText   要展示的文本
     * @param afterThis  在哪个Item之后添加
     * @param itemAction 列表点击动作
     */
    public void insertItemAfter(String itemText, String afterThis, ItemAction itemAction) {
        // 按展示文本查找目标Item，找不到时插入到最前面
        int position = -1;
        // Matches the first row whose text equals afterThis; for example, rows [A, B] with
        // afterThis A give position 0, and the new row lands at index 1, giving [A, new, B].
        for (int index = 0; index < items.size(); index++) {
            if (TextUtils.equals(items.get(index).first, afterThis)) {
                position = index;
                break;
            }
        }
        // Inserted rows always use the default color.
        items.add(position + 1, new Pair<>(itemText, defaultColorRes));
        actions.add(position + 1, itemAction);
        itemCount = items.size();
    }

    /**
     * 清空列表
     */
    public void clearData() {
        // After clearing, itemCount is 0, so show() does nothing until rows are added again.
        items.clear();
        actions.clear();
        itemCount = 0;
    }

    private void refreshList() {
        // Notifies the adapter even before the list view exists, then binds the adapter and
        // listener once the list view does exist.
        adapter.notifyDataSetChanged();
        if (listView != null) {
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public void show() {
        // itemCount counts rows added through the add and insert methods, or takes the constructor
        // count; at zero the call returns silently.
        if (itemCount <= 0) {
            // 检测当前是否有条目存在
            return;
        }
        refreshList();
        super.show();
    }
}
