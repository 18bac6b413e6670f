/*
 * Bottom-anchored popup that shows a title, a cancel button and a list of rows, each with an icon
 * and text. The constructor inflates the layout and configures the window once. Callers then fill
 * the list either with setDatas, which wraps PopupItem entries in the inner ItemAdapter, or with
 * their own adapter, attach an item-click listener and call showAtBottom. The cancel button
 * dismisses the popup until a caller replaces its listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.valvotra.app.uikit.R;
import com.valvotra.app.uikit.view.CircleImageView;

import app.ble.ScreenUtils;

import adapter.ListAdapterBase;

import java.util.List;

/**
 * 底部的列表选择框
 */
public class BottomListPopup<T extends BottomListPopup.PopupItem> extends PopupWindow {

    private TextView titleView;
    private ImageView cancelButton;

    private ListView listView;

    /**
     * Default cancel action. setCancelListener or setCancelClickAction replaces it rather than
     * chaining onto it, so a replacement must dismiss the popup itself if that is wanted.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Context kept for inflation in initViews and for each adapter that setDatas builds.
     */
    private Context mContext;

    public BottomListPopup(@NonNull Context context) {
        mContext = context;
        initViews();
    }

    /**
     * 条目控制器
     */
    private class ItemAdapter extends ListAdapterBase {

        private Context context;

        private List<T> list;

        public ItemAdapter(Context context, List<T> datas) {
            super(datas);
            list = datas;
            this.context = context;
        }


        /**
         * Reuses convertView through its ViewHolder tag and rebinds every field for the position,
         * so a recycled row never keeps the previous item's icon or text.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.bottom_popup_dialog_content_item, null);

                holder.photoView = (CircleImageView) convertView
                        .findViewById(R.id.bottom_popup_dialog_content_item_photo);
                holder.titleView = (TextView) convertView.findViewById(R.id.bottom_popup_dialog_content_item_title);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (list != null) {
                // An icon id of 0 means no icon, so the image and background are cleared rather
                // than left over from the recycled row; otherwise the background resource is
                // applied alongside the icon.
                if (list.get(position).getIconRes() != 0) {
                    holder.photoView.setImageResource(list.get(position).getIconRes());
                    holder.photoView.setBackgroundResource(list.get(position).getBackgroundRes());
                } else {
                    holder.photoView.setImageDrawable(null);
                    holder.photoView.setBackgroundResource(0);
                }
                // Label precedence: a non-empty text wins, then titleRes if it is nonzero, else an
                // empty label; for example, text "" with a titleRes set shows the resource string.
                if (!TextUtils.isEmpty(list.get(position).getText())) {
                    holder.titleView.setText(list.get(position).getText());
                } else {
                    if (list.get(position).getTitleRes() != 0) {
                        holder.titleView.setText(list.get(position).getTitleRes());
                    } else {
                        holder.titleView.setText("");
                    }
                }
            }

            return convertView;
        }

        private class ViewHolder {
            CircleImageView photoView;
            TextView titleView;
        }
    }

    /**
     * Data for one row; zero resource ids mean unset, as getView checks.
     */
    public static class PopupItem {
        @DrawableRes
        private int iconRes;
        @ColorRes
        private int backgroundRes;
        private String text;
        @StringRes
        private int titleRes;

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public void setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.bottom_popup_window, null);
        titleView = contentView.findViewById(R.id.bottom_pop_dialog_title);
        cancelButton = contentView.findViewById(R.id.bottom_pop_dialog_cancel);

        listView = contentView.findViewById(R.id.bottom_pop_dialog_content);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(cancelClickListener);
        }

        this.setContentView(contentView);
        // Width follows the screen width reported by ScreenUtils; height follows the content.
        this.setWidth(ScreenUtils.getScreenWidth());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the transparent background set below, let
        // the popup close on an outside touch or a back press.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(10f);
        }

        this.update();
        this.setAnimationStyle(R.style.AnimBottom);
    }

    /**
     * 设置取消按钮的监听器
     *
     * @param listener 监听器
     */
    public void setCancelListener(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * 设置取消按钮的监听器
     *
     * @param listener 监听器
     */
    public void setCancelClickAction(View.OnClickListener listener) {
        // Same effect as setCancelListener: the default dismiss listener is replaced.
        cancelButton.setOnClickListener(listener);
    }

    /**
     * 设置标题
     *
     * @param title 标题文本
     */
    public void setTitle(String title) {
        // update() re-lays out the popup so a title change shows while it is open.
        titleView.setText(title);
        update();
    }

    /**
     * 设置标题
     *
     * @param titleRes 标题文本资源
     */
    public void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
        update();
    }

    public void setAdapter(BaseAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setDatas(List<T> datas) {
        // Each call builds a new ItemAdapter over the given list and replaces any adapter set
        // earlier, including one from setAdapter.
        ItemAdapter adapter = new ItemAdapter(mContext, datas);
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void showAtBottom(View rootView) {
        // Dismissing first makes a repeated call re-show the popup, because showAtLocation does
        // nothing on a popup that is already showing.
        if (isShowing()) {
            dismiss();
        }
        // Offsets of 0,0 with bottom and center gravity place the full-width popup flush against
        // the bottom of rootView's window.
        showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
