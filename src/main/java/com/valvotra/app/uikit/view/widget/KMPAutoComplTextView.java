/*
 * Keeps a private copy of the entries given to setDatas and filters it through an ArrayAdapter
 * whose Filter replaces the adapter's contents with every entry containing the trimmed typed text.
 * performFiltering records the raw typed text before filtering starts, and the item-click listener
 * set in the constructor hands that text, the chosen entry and its position to the registered
 * listener. The entry list is shared between the UI thread (setDatas) and the Filter's background
 * thread, so both lock on it.
 */
package com.valvotra.app.uikit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An input field that suggests, from the list given to {@link #setDatas}, every entry containing
 * the typed text anywhere (not only at its start). Picking a suggestion fills the field and tells
 * the {@link OnPopupItemClickListener} the entry, the text typed before it and its position in the
 * suggestion list.
 */
public class KMPAutoComplTextView extends AppCompatAutoCompleteTextView {

    public interface OnPopupItemClickListener {
        void onPopupItemClick(CharSequence item, String originParam, int position);
    }

    /**
     * Guarded by its own monitor, because the Filter reads it on a worker thread while setDatas
     * may replace it from the UI thread.
     */
    private final List<String> datas = new ArrayList<>();
    private OnPopupItemClickListener onPopupItemClickListener;
    /**
     * The text at the most recent filtering, kept untrimmed; it is what the listener receives as
     * originParam.
     */
    private String typedText = "";

    public KMPAutoComplTextView(Context context) {
        this(context, null);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A single typed character is enough to show suggestions.
        setThreshold(1);
        setAdapter(new ContainsAdapter(context));
        // The item comes from the adapter at the clicked position, so it is the filtered entry,
        // and position indexes the filtered list, not the list given to setDatas.
        setOnItemClickListener((parent, view, position, id) -> {
            if (onPopupItemClickListener != null) {
                onPopupItemClickListener.onPopupItemClick(
                        (CharSequence) parent.getItemAtPosition(position), typedText, position);
            }
        });
    }

    public void setDatas(List<String> datas) {
        synchronized (this.datas) {
            this.datas.clear();
            // A null list leaves the view with no entries, so nothing is suggested.
            if (datas != null) {
                this.datas.addAll(datas);
            }
        }
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        this.onPopupItemClickListener = listener;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Recorded before the superclass starts the asynchronous filter, so a click on the
        // resulting suggestions sees the text they were filtered for.
        typedText = text == null ? "" : text.toString();
        super.performFiltering(text, keyCode);
    }

    /** Suggestions are the entries that contain the typed text. */
    private class ContainsAdapter extends ArrayAdapter<String> {

        ContainsAdapter(Context context) {
            // The adapter starts empty; its contents only ever come from publishResults.
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> matches = new ArrayList<>();
                    // Blank or null input yields no matches, e.g. entries "上海市" and "海口" with
                    // typed " 海" both match "海", but "  " matches none.
                    String key = constraint == null ? "" : constraint.toString().trim();
                    if (!key.isEmpty()) {
                        // performFiltering runs on the Filter's worker thread, so this lock pairs
                        // with the one in setDatas.
                        synchronized (datas) {
                            for (String data : datas) {
                                if (data != null && data.contains(key)) {
                                    matches.add(data);
                                }
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // publishResults runs on the UI thread and swaps the whole contents, so stale
                    // matches never remain.
                    clear();
                    addAll((List<String>) results.values);
                    notifyDataSetChanged();
                }
            };
        }
    }
}
