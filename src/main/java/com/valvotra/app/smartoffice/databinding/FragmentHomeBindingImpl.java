/*
 * Concrete binding for the home layout, which has no variables or expressions. The constructor
 * collects 23 slots, casts each to its declared type in the base constructor's parameter order,
 * tags the root with this binding and requests one pass. The dirty flags start at -1 and become
 * 0x1 on invalidateAll; executeBindings only clears them, so hasPendingBindings is false once a
 * pass has run.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvotra.app.smartoffice.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Every view except the root has an id entry here, using slots 1 to 22; slot 0 is the root.
    sViewsWithIds.put(R.id.swipe_refresh, 1);
    sViewsWithIds.put(R.id.drawerLayout, 2);
    sViewsWithIds.put(R.id.app_bar_layout, 3);
    sViewsWithIds.put(R.id.layout_collapsing, 4);
    sViewsWithIds.put(R.id.layout_banner, 5);
    sViewsWithIds.put(R.id.banner, 6);
    sViewsWithIds.put(R.id.home_page_toolbar, 7);
    sViewsWithIds.put(R.id.title_bar, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.iv_title_red_point, 10);
    sViewsWithIds.put(R.id.iv_home_add, 11);
    sViewsWithIds.put(R.id.iv_home_message, 12);
    sViewsWithIds.put(R.id.tv_message_unread_number, 13);
    sViewsWithIds.put(R.id.magic_indicator, 14);
    sViewsWithIds.put(R.id.view_pager, 15);
    sViewsWithIds.put(R.id.tv_menu_title, 16);
    sViewsWithIds.put(R.id.recycler_group, 17);
    sViewsWithIds.put(R.id.layout_operate, 18);
    sViewsWithIds.put(R.id.divider_menu, 19);
    sViewsWithIds.put(R.id.tv_my_group, 20);
    sViewsWithIds.put(R.id.tv_group_invite, 21);
    sViewsWithIds.put(R.id.tv_group_invite_number, 22);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots cover index 0 plus the 22 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of order to match the alphabetical parameters, for example appBarLayout
    // from slot 3 and banner from slot 6; a slot holding a view of another type makes the cast
    // throw ClassCastException here.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.youth.banner.Banner) bindings[6]
        , (android.view.View) bindings[19]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (com.valvotra.app.smartoffice.ui.widget.swiperRefreshLayout.MySwipeRefreshLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (com.valvotra.app.smartoffice.ui.widget.dotview.DotView) bindings[22]
        , (android.widget.TextView) bindings[16]
        , (com.valvotra.app.smartoffice.ui.widget.dotview.DotView) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[15]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag after it is located, then setRootTag records this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the single pass that clears the initial flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass; after it, hasPendingBindings reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
