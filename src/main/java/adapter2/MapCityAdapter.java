/*
 * Adapts a list of maps to rows built from item_country. Each row shows the map's "name" entry as
 * text and hides the arrow icon when the map has no "City" entry. Row views are recycled through a
 * ViewHolder kept in the view tag, and the position doubles as the item id.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotra.app.user.R;

import java.util.List;
import java.util.Map;

public class MapCityAdapter extends BaseAdapter {
    private List<Map<String, List>> mList;
    private Context mContext;

    public MapCityAdapter(Object childList, Context context) {
        // This is an unchecked cast, so the argument must be a List or it throws
        // ClassCastException here. Its elements are only checked when getView reads them as maps.
        this.mList = (List<Map<String, List>>) childList;
        this.mContext = context;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        //得到子项的ID
        return position;
    }

    /**
     * 设定列表显示项样式
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (convertView == null) {
            //加载列表项布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_country, null);
            vh = new ViewHolder();
            vh.nameText = convertView.findViewById(R.id.item_name);
            vh.arrowIcon = convertView.findViewById(R.id.item_arrows);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Visible is restored before the "City" check because a recycled row may still be hidden
        // from a previous item.
        vh.arrowIcon.setVisibility(View.VISIBLE);
        // Appending an empty string turns the value into text, so a map with no "name" entry shows
        // the word null.
        vh.nameText.setText(mList.get(position).get("name") + "");
        if (mList.get(position).get("City") == null) vh.arrowIcon.setVisibility(View.GONE);

        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        ImageView arrowIcon;
    }
}
