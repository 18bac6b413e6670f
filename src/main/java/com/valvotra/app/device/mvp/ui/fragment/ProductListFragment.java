/*
 * Shows the device catalogue as a vertical tab list of product directories, each tab hosting a
 * ProductListContainerFragment with that directory's products, and an ad banner above it. Each
 * onStart first renders whatever directories and products are cached in the local database, then
 * asks the presenter for fresh data. onDirectoriesLoaded writes that data into the database and
 * renders again from it, so both paths show the same filtering and order. initData requests banner
 * ads, and onAdsLoaded filters, sorts and binds them with click handling. mPosition carries the
 * selected tab across every rebuild.
 */
package com.valvotra.app.device.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.dao.ProductDirectoryDao;
import com.valvotra.app.comm.dao.ProductInfoModelDao;
import com.valvotra.app.comm.entity.device.ProductDirectory;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.enums.OperateAdActivityCodeEnum;
import com.valvotra.app.comm.entity.enums.OperateAdSceneEnum;
import com.valvotra.app.comm.entity.homepage.SwitchGroupModel;
import com.valvotra.app.comm.entity.operate.OperateAdModel;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.device.R;
import com.valvotra.app.device.mvp.ui.DeviceContentActivity;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.tools.utils.OperateAdUtils;
import com.valvotra.app.tools.utils.UriRouter;
import com.valvotra.app.uikit.view.verticaltab.VerticalTabLayout;
import com.valvotra.app.uikit.view.verticaltab.widget.TabView;
import com.valvotra.app.uikit.view.verticaltab.widget.VerticalTabItem;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.quick.qt.analytics.QtTrackAgent;

import app.ble.PackageInfoHelper;

import app.bus.RxBus;

import app.AppContext;

import listener.SingleClickListener;

import app.view.ProductDirectoryView;

import app.presenter.ProductDirectoryPresenter;

import tabitem.TabEntry;

import tab.VerticalTabAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductListFragment extends BaseMultiStateFragment
        implements Toolbar.OnMenuItemClickListener, ProductDirectoryView {

    /**
     * Both views belong to the host activity's layout and are looked up in onContentViewCreated,
     * so they are null before that runs.
     */
    BGABanner mBGABanner;
    VerticalTabLayout tabLayout;

    /**
     * Index of the currently selected tab. The tab listener updates it, and every call to
     * setupTabs passes it back in, so a reload or network refresh keeps the user on the same tab.
     */
    private int mPosition = 0;

    private List<ProductDirectory> productDirectories = new ArrayList<>();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // loadData and initData cast the presenter to ProductDirectoryPresenter, which holds only
        // because of this delegation.
        return createListPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getDeviceActivity();
    }

    public DeviceContentActivity getDeviceActivity() {
        // Throws ClassCastException if this fragment is hosted by any other activity.
        return (DeviceContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_product_directory_list;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        initBlueSingleTitleToolbar("全部设备", true);

        // Loading stays visible until loadProductDirectories finds cached rows or a presenter
        // callback picks another state.
        switchToLoadingState();

        // The banner is found on the activity's view tree rather than on contentView.
        mBGABanner = (BGABanner) ((DeviceContentActivity) mContentActivity).findViewById(R.id.banner_all_device);
        mBGABanner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Banner models are the image URL strings passed to setData in onAdsLoaded.
                loadBannerImage(banner, (ImageView) itemView, (String) model, position);
            }

            public void loadBannerImage(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                // The empty-banner image is shown while loading and also when the load fails.
                Glide.with(mContentActivity)
                        .load(model)
                        .error(R.mipmap.img_banner_empty)
                        .placeholder(R.mipmap.img_banner_empty)
                        .centerCrop()
                        .into(itemView);
            }
        });

        tabLayout = (VerticalTabLayout) ((DeviceContentActivity) mContentActivity).findViewById(R.id.device_list_tab_layout);
    }

    @Override
    protected void onReload() {
        // The cached list is dropped and rebuilt, and the saved tab position is kept.
        if (productDirectories != null) {
            productDirectories.clear();
        }
        loadData(mPosition);
    }

    /**
     * Cached data is rendered first for an immediate screen. The network call then ends in
     * onDirectoriesLoaded, onEmptyDirectories or onNetworkError.
     */
    private void loadData(int position) {
        loadProductDirectories(position);

        ((ProductDirectoryPresenter) getPresenter()).loadProductDirectory();
    }

    /**
     * 加载产品类目
     */
    private void loadProductDirectories(int position) {
        // Directories come from the local database sorted by their Seq field.
        List<ProductDirectory> directoryList = AppContext.getDaoSession().getProductDirectoryDao()
                .queryBuilder()
                .orderAsc(ProductDirectoryDao.Properties.Seq)
                .list();

        // When the database holds no directories, the screen state is left unchanged, usually
        // loading, until the presenter reports back.
        if (directoryList != null && directoryList.size() > 0) {
            productDirectories = new ArrayList<>();
            ProductInfoModelDao productInfoModelDao = AppContext.getInstance().getProductInfoModelDao();
            for (ProductDirectory directory : directoryList) {
                // Only products of this directory with Status 1 are kept, ordered by Seq. A
                // directory with no such products gets an empty list and still gets a tab.
                List<ProductInfoModel> productInfoModels = productInfoModelDao.queryBuilder()
                        .where(ProductInfoModelDao.Properties.GroupId.eq(directory.getId()),
                                ProductInfoModelDao.Properties.Status.eq(1))
                        .orderAsc(ProductInfoModelDao.Properties.Seq)
                        .list();

                directory.setProducts(productInfoModels);

                productDirectories.add(directory);
            }

            switchToContentState();

            // Tabs and child fragments are rebuilt from scratch each time data is rendered.
            setupTabs(productDirectories, position);
        }
    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean isNavigation) {
        super.initBlueSingleTitleToolbar(title, isNavigation);
        // Search menu clicks are handled in onMenuItemClick.
        mToolbar.inflateMenu(R.menu.menu_search);
        mToolbar.setOnMenuItemClickListener(this);

        // Back closes the whole host activity, not just this fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DeviceContentActivity) mContentActivity).finish();
            }
        });
    }

    @Override
    public void initData() {
        // Query for banner ads on this page. "time" is the current epoch time in milliseconds.
        Map<String, Object> params = new HashMap<>(4);
        params.put("client", AppConstants.getClientType());
        params.put("scene", OperateAdSceneEnum.BANNER.getCode());
        params.put("time", System.currentTimeMillis());
        params.put("view", OperateAdActivityCodeEnum.ALL_DEVICE_PAGE.getCode());
        ((ProductDirectoryPresenter) presenter).loadAdvertisements(params);
        Map<String, Object> maps = new HashMap<>();
        maps.put("test", "test");
        // Records an analytics event for opening the device catalogue.
        QtTrackAgent.onEventObject(mContentActivity, "app-lc-device-devcatalog", maps);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to this screen, so coming back from another page refreshes from
        // both the cache and the network.
        loadData(mPosition);
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                v.getId();
            }
        };
    }

    private void setupTabs(List<ProductDirectory> directoryList, int position) {
        // The adapter creates one tab per directory, in list order.
        ProductTabAdapter tabAdapter = new ProductTabAdapter(directoryList);
        tabLayout.setTabAdapter(tabAdapter, position);

        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tabView, int position) {
                // Remembered so the next rebuild selects the same tab.
                mPosition = position;
            }

            @Override
            public void onTabReselected(TabView tabView, int position) {

            }
        });

        List<Fragment> fragments = new LinkedList<>();
        // One container fragment per tab, so fragment i lines up with directoryList.get(i).
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            fragments.add(new ProductListContainerFragment());
        }
        // The fragments are swapped inside device_container as tabs change.
        tabLayout.setupWithFragment(getChildFragmentManager(), R.id.device_container, fragments);

        // Each fragment receives the products and code of the directory at the same index.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ProductListContainerFragment) {
                ((ProductListContainerFragment) fragment).setProducts(directoryList.get(i).getProducts(), directoryList.get(i).getCode());
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            ProductSearchFragment.startSearch(mContentActivity);
        }
        // Returning false reports the click as unconsumed even when search was opened.
        return false;
    }

    @NonNull
    public ProductDirectoryPresenter createListPresenter() {
        return new ProductDirectoryPresenter(mContentActivity);
    }

    @Override
    public void onDirectoriesLoaded(List<ProductDirectory> directoryList) {
        productDirectories = directoryList;

        //更新到本地
        AppContext.getDaoSession().getProductDirectoryDao().insertOrReplaceInTx(directoryList);

        List<ProductInfoModel> productInfoModels = new ArrayList<>();
        for (ProductDirectory directory : directoryList) {
            // Every directory must carry a non-null product list, because addAll(null) throws
            // NullPointerException.
            productInfoModels.addAll(directory.getProducts());
        }
        AppContext.getInstance().getProductInfoModelDao().insertOrReplaceInTx(productInfoModels);

        // The display is rebuilt by reading back from the database rather than from directoryList.
        // This applies the Status 1 filter and Seq ordering that the cached path uses.
        loadProductDirectories(mPosition);
    }

    @Override
    public void onEmptyDirectories() {
        switchToErrorState();
    }

    @Override
    public void onNetworkError() {
        switchToEmptyState();
    }

    @Override
    public void onAdsLoaded(final List<OperateAdModel> mAds) {
        // The banner is hidden unless at least one ad passes getValidAds, and shows only those.
        List<OperateAdModel> validAds = OperateAdUtils.getValidAds(mContentActivity, mAds);
        if (!validAds.isEmpty()) {
            List<String> urls = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            // mAds itself is trimmed to the valid ads and sorted by their natural ordering, so a
            // click position indexes the same list that urls was built from. For example, 3 ads
            // with 2 valid give 2 URLs, and autoplay turns on.
            mAds.retainAll(validAds);
            Collections.sort(mAds);
            for (OperateAdModel model : mAds) {
                urls.add(model.getImg_url());
                titles.add(model.getTitle());
            }
            mBGABanner.setData(urls, titles);
            // A single image does not rotate.
            mBGABanner.setAutoPlayAble(urls.size() > 1);
            mBGABanner.setDelegate(new BGABanner.Delegate() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                    // Guards against a click position beyond the current ad list.
                    if (mAds.size() > position) {
                        String uri = mAds.get(position).getContent_uri();
                        if (!TextUtils.isEmpty(uri)) {
                            Intent intent = new Intent();
                            // Queues a click-tracking job carrying the ad's placement id and
                            // campaign id.
                            intent.setAction("com.valvotra.app.smartoffice.action_track_ad_click");
                            intent.putExtra("key_place_id", mAds.get(position).getId());
                            intent.putExtra("key_campaign_id", mAds.get(position).getCampaign_id());
                            CustomNotificationJobIntentService.enqueueWork(mContentActivity, intent);
                            trackBannerClick("app-lc-user-lookbanner", uri);
                            // Each ad must have a tags map. If the installed app is older than the
                            // ad's android.min_version tag, the link is swapped for a fixed
                            // no-action link.
                            String minVersion = mAds.get(position).getTags().get("android.min_version");
                            if (PackageInfoHelper.VersionCompareResult.CURRENT_SMALL == PackageInfoHelper.getInstance(mContentActivity).compareVersion(minVersion)) {
                                uri = "delieplus://app/noPushAction";
                            }

                            // If dispatching the link switched organisation, a SwitchGroupModel is
                            // posted on RxBus and the link is dispatched a second time.
                            if (UriRouter.dispatchAppLink(mContentActivity, uri, false).isOrgSwitched()) {
                                RxBus.getInstance().post(new SwitchGroupModel(null, null));
                                UriRouter.dispatchAppLink(mContentActivity, uri, false);
                            }
                        }
                    }
                }
            });
            mBGABanner.setVisibility(View.VISIBLE);
        } else {
            mBGABanner.setVisibility(View.GONE);
        }
    }

    private void trackBannerClick(String tag, String url) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("banner_url", url);
        params.put("banner_scene", "3");
        // Sends the banner URL with a fixed scene value under the given event tag.
        QtTrackAgent.onEventObject(mContentActivity, tag, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause to time the page.
        QtTrackAgent.onPageStart("app-device");
    }

    @Override
    public void onPause() {
        super.onPause();
        QtTrackAgent.onPageEnd("app-device");
    }

    @Override
    protected void onReplaceSomeView(LayoutInflater inflater) {
        super.onReplaceSomeView(inflater);
        // 在状态视图上叠加一个带搜索菜单的蓝色标题栏
        View toolbarView = inflater.inflate(R.layout.layout_toolbar_blue, null);
        Toolbar toolbar = (Toolbar) toolbarView.findViewById(R.id.single_title_toolbar);
        toolbar.inflateMenu(R.menu.menu_search);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setBackgroundColor(ContextCompat.getColor(mContentActivity, R.color.deli_main_color));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DeviceContentActivity) mContentActivity).finish();
            }
        });
        TextView titleView = (TextView) toolbarView.findViewById(R.id.toolbar_title_tv);
        titleView.setText("全部设备");
        titleView.setTextColor(Color.WHITE);
        ((FrameLayout) superMultiStateLayout.getStateView(3).getRootView()).addView(toolbarView);
    }

    /**
     * Builds tab titles from directory names. No icons or badges are supplied, and background
     * colours are fixed for every tab.
     */
    private class ProductTabAdapter implements VerticalTabAdapter {
        List<TabEntry> tabItems;

        ProductTabAdapter(List<ProductDirectory> products) {
            tabItems = new ArrayList<>(products.size());

            for (ProductDirectory product : products) {
                tabItems.add(new TabEntry(product.getName()));
            }
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public VerticalTabItem.TabTitleOptions getTitle(int position) {
            TabEntry tabItem = tabItems.get(position);
            // The title text is the directory name, with two fixed ARGB text colours.
            return new VerticalTabItem.TabTitleOptions.TabTitleOptionsBuilder()
                    .setContent(tabItem.mTitle)
                    .setTextColor(0xFF5D85E0, 0xFF666666)
                    .build();
        }

        @Override
        public VerticalTabItem.TabIconOptions getIcon(int position) {
            return null;
        }

        @Override
        public VerticalTabItem.TabBadgeOptions getBadge(int position) {
            return null;
        }

        @Override
        public int getNormalBackground(int position) {
            return R.color.tab_item_normal_bg_color;
        }

        @Override
        public int getSelectedBackground(int position) {
            return R.color.deli_color_white;
        }
    }

}
