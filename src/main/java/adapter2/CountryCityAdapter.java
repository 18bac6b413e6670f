/*
 * Supplies an AdapterView with one row per CountryAndCityListModel, using the item_country layout.
 * Each row shows the item's name, and the arrow icon is hidden when the item's getState() is null.
 * Row views are recycled through a ViewHolder stored in the view's tag, and the position also
 * serves as the item id.
 */
package adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvotra.app.comm.entity.user.CountryAndCityListModel;
import com.valvotra.app.user.R;

import java.util.List;

public class CountryCityAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as it is, not copied, and must be non-null because getCount calls
     * size() on it.
     */
    private List<CountryAndCityListModel> mList;
    private Context mContext;

    public CountryCityAdapter(List<CountryAndCityListModel> list, Context context) {
        this.mList = list;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_ attributes from item_country are
            // not applied by a parent here.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_country, null);
            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.arrowIcon = convertView.findViewById(R.id.item_arrows);
            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();
        // Reset to visible first because a recycled row may still carry GONE from an earlier item,
        // and without this reset it would wrongly stay hidden.
        viewHolder.arrowIcon.setVisibility(View.VISIBLE);
        if (mList.get(position).getState() == null) viewHolder.arrowIcon.setVisibility(View.GONE);
        viewHolder.nameText.setText(mList.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        ImageView arrowIcon;
    }
}
