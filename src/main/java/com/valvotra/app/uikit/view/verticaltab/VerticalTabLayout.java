package com.valvotra.app.uikit.view.verticaltab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvotra.app.uikit.view.verticaltab.widget.TabView;
import com.valvotra.app.uikit.view.verticaltab.widget.VerticalTabItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tab.VerticalTabAdapter;

/**
 * A scrolling column of tabs built from a VerticalTabAdapter. One tab is selected at a time;
 * listeners hear of each selection (or a tap on the selected tab), and with setupWithFragment the
 * fragment at the selected index is shown in a container while the others are hidden.
 */
public class VerticalTabLayout extends ScrollView {

    /** Told when a tab becomes selected, or when the selected tab is tapped again. */
    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private VerticalTabAdapter adapter;
    private int selectedPosition;
    private FragmentManager fragmentManager;
    private int containerId;
    private List<Fragment> fragments;
    /** Fragments this layout has added (their transaction may still be pending). */
    private final Set<Fragment> addedFragments = new HashSet<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Builds one tab per adapter position and selects the given one (without telling listeners). */
    public void setTabAdapter(VerticalTabAdapter adapter, int selectedPosition) {
        this.adapter = adapter;
        tabStrip.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            VerticalTabItem item = new VerticalTabItem(getContext());
            item.setIcon(adapter.getIcon(i));
            item.setTitle(adapter.getTitle(i));
            item.setBackground(adapter.getNormalBackground(i), adapter.getSelectedBackground(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            tabStrip.addView(item, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        this.selectedPosition = -1;
        select(Math.max(0, Math.min(selectedPosition, adapter.getCount() - 1)), false);
    }

    public VerticalTabAdapter getTabAdapter() {
        return adapter;
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selectedPosition;
    }

    /** Selects the tab at position and tells the listeners; out-of-range positions are ignored. */
    public void setTabSelected(int position) {
        select(position, true);
    }

    private void select(int position, boolean notify) {
        if (position < 0 || position >= tabStrip.getChildCount()) {
            return;
        }
        TabView tab = getTabAt(position);
        if (position == selectedPosition) {
            if (notify) {
                for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                    listener.onTabReselected(tab, position);
                }
            }
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        showSelectedFragment();
        if (notify) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabSelected(tab, position);
            }
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * One fragment per tab, in tab order: each is added to the container once, the selected one is
     * shown and the rest hidden, now and on every later selection. A fragment list set before is
     * removed first.
     */
    public void setupWithFragment(FragmentManager manager, int containerId, List<Fragment> fragments) {
        if (this.fragmentManager != null && this.fragments != null && this.fragmentManager == manager) {
            FragmentTransaction removal = manager.beginTransaction();
            for (Fragment old : this.fragments) {
                if (!fragments.contains(old)) {
                    removal.remove(old);
                }
            }
            removal.commitAllowingStateLoss();
        }
        addedFragments.retainAll(fragments);
        this.fragmentManager = manager;
        this.containerId = containerId;
        this.fragments = new ArrayList<>(fragments);
        showSelectedFragment();
    }

    private void showSelectedFragment() {
        if (fragmentManager == null || fragments == null || fragments.isEmpty() || fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A selection past the last fragment shows the last one.
        int shown = Math.min(Math.max(selectedPosition, 0), fragments.size() - 1);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded() && addedFragments.add(fragment)) {
                transaction.add(containerId, fragment);
            }
            if (i == shown) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
