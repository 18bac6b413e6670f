/*
 * Keeps the visible fragment in a FragmentManager in step with the selected tab of a
 * VerticalTabLayout. A listener registered in the constructor calls updateFragments on each tab
 * selection. updateFragments uses one transaction to add missing fragments, show the fragment at
 * the selected index and hide all the others. detach removes every fragment, unregisters the
 * listener and drops all references, so the switcher cannot be used afterwards.
 */
package tabfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvotra.app.uikit.view.verticaltab.VerticalTabLayout;
import com.valvotra.app.uikit.view.verticaltab.widget.TabView;

import java.util.List;

public class TabFragmentSwitcher {
    private FragmentManager fragmentManager;
    /**
     * 切换的Fragment
     */
    private List<Fragment> mFragments;
    /**
     * 切换的Fragment对应容器的id
     */
    private int containerId;
    private VerticalTabLayout tabLayout;
    private VerticalTabLayout.OnTabSelectedListener tabListener;

    public TabFragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, VerticalTabLayout tabLayout) {
        this.fragmentManager = fragmentManager;
        this.mFragments = fragments;
        this.tabLayout = tabLayout;
        this.tabListener = new TabListener();
        // Only the four-argument constructor sets containerId and runs a first update. With this
        // constructor containerId stays 0, so nothing is added and nothing is shown until a tab is
        // selected.
        this.tabLayout.addOnTabSelectedListener(tabListener);
    }

    public TabFragmentSwitcher(FragmentManager fragmentManager, int containerId, List<Fragment> fragments, VerticalTabLayout tabLayout) {
        this(fragmentManager, fragments, tabLayout);
        this.containerId = containerId;
        updateFragments();
    }

    /**
     * 更新Fragment，显示选中的Fragment并隐藏其余
     */
    public void updateFragments() {
        //每次选中之后，动态切换fragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //隐藏当前的fragment，显示下一个
        int selTabPosition = tabLayout.getSelectedTabPosition();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            // Fragments the manager already holds are skipped, so repeated updates never add the
            // same fragment twice.
            if (fragmentList == null || !fragmentList.contains(fragment)) {
                if (containerId != 0) {
                    transaction.add(containerId, fragment);
                }
            }
            // An out-of-range selection falls back to the last fragment: with 3 fragments and
            // selected position 5, the fragment at i == 2 is shown. A position of -1 matches no
            // index, so every fragment is hidden.
            if ((mFragments.size() > selTabPosition && i == selTabPosition) || (mFragments.size() <= selTabPosition && i == mFragments.size() - 1)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Commits synchronously and permits state loss, so the switch applies without throwing
        // even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private class TabListener implements VerticalTabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabView tab, int position) {
            updateFragments();
        }

        @Override
        public void onTabReselected(TabView tab, int position) {
        }
    }

    /**
     * detach all Fragment, 在恰当的时候销毁Fragment
     */
    public void detach() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.remove(fragment);
        }
        // This commit is asynchronous, so the next line runs it before fragmentManager is set to
        // null.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        fragmentManager = null;
        mFragments = null;
        tabLayout.removeOnTabSelectedListener(tabListener);
        tabListener = null;
        tabLayout = null;
    }
}
