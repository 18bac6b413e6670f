/*
 * Shows a flat list of maps in rows built from item_country. Each row's text is the map's "name"
 * entry, and the arrow icon is always hidden. Row views are recycled through a ViewHolder stored
 * in the view's tag, and the position is used as the item id.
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

public class MapListAdapter extends BaseAdapter {
    private List<Map<String, List>> mList;
    private Context mContext;

    public MapListAdapter(Object list, Context context) {
        // This is an unchecked cast, so a non-List argument throws ClassCastException here. A
        // non-Map element fails only later, in getView.
        this.mList = (List<Map<String, List>>) list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_country, null);
            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.arrowIcon = convertView.findViewById(R.id.item_arrows);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        // Hidden on every bind, whether the row is new or recycled, so no row in this list shows
        // the arrow.
        viewHolder.arrowIcon.setVisibility(View.GONE);
        // Concatenation with an empty string gives the text, so a map with no "name" entry shows
        // null.
        viewHolder.nameText.setText(mList.get(position).get("name") + "");
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        ImageView arrowIcon;
    }
}
