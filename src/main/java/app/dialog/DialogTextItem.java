/*
 * List row holder used by ListDialog's default adapter: it inflates a single text view and binds a
 * Pair of display text and color resource id to it.
 */
package app.dialog;

import android.util.Pair;
import android.widget.TextView;

import com.valvotra.app.uikit.R;

import adapter.ItemHolder;

public class DialogTextItem extends ItemHolder {

    private TextView textView;

    @Override
    protected int getResId() {
        return R.layout.easy_list_item_dialog_item;
    }

    @Override
    protected void initView() {
        textView = view.findViewById(R.id.custom_dialog_text_view);
    }

    @Override
    protected void bindData(Object data) {
        // Data that is not a Pair is ignored and the previous text stays; the second element is a
        // color resource id, not a color value.
        if (data instanceof Pair) {
            Pair<CharSequence, Integer> textData = (Pair<CharSequence, Integer>) data;
            textView.setText(textData.first);
            textView.setTextColor(context.getResources().getColor(textData.second));
        }
    }
}
