/*
 * Shows an AMap map centred on the device's position and lets the user pick a nearby place, which
 * is returned to the caller as an area string and an address string. Registering as the map's
 * location source makes the map call activate, which starts a location client; each successful fix
 * records coordinates, city and address text, pins a marker and enables camera callbacks. When the
 * camera stops moving, the code either searches points of interest around the current fix directly
 * or reverse-geocodes a point first, and the geocode result then starts the same search, whose
 * results fill a list under a header row. Tapping the header or a row builds the result intent and
 * finishes the activity. Failures from location, geocoding and search go through one throttle that
 * drops repeats and posts toasts through a Handler, with a Timer resetting its count.
 */
package com.valvotra.app.company.mvp.group.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;

import app.ble.ScreenUtils;
import listener.SingleClickListener;
import prefs.PrefsUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the map's location source and receives location fixes, camera changes, reverse-geocode
 * results and point-of-interest search results. All of these feed shared fields that
 * finishWithResult reads at the end.
 */
public class AmapLocationFragment extends SimpleFragment implements
        AMapLocationListener, AMap.OnCameraChangeListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    static final private String TAG = AmapLocationFragment.class.getName();
    /**
     * Status indexes passed to notifyError, which maps them to string resources; any other value,
     * such as -1, means success and shows nothing.
     */
    private static final int STATUS_NETWORK_FAIL = 0x00;
    private static final int STATUS_INIT_FAIL = 0x01;
    private static final int STATUS_UNKNOWN_FAIL = 0x02;
    /**
     * Category names separated by '|', passed as the type filter on every point-of-interest search
     * in this class.
     */
    static private final String C_TYPES_BUSINESS = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    /**
     * Starts GroupContentActivity with the same key_fragment extra as startForResult, but does not
     * wait for a result.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.putExtra("key_fragment", 6);
        intent.setClass(context, GroupContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * With a request code, the result goes to the fragment when one is given, otherwise to the
     * activity. With a null code the activity is only started, so the data set in finishWithResult
     * is never received.
     */
    public static void startForResult(final Activity activity, final Fragment fragment, final Integer requestCode) {
        Intent intent = new Intent();
        intent.putExtra("key_fragment", 6);
        intent.setClass(activity, GroupContentActivity.class);
        if (requestCode != null) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } else {
            activity.startActivity(intent);
        }
    }

    private AMap mAMap;
    private MapView mapView;
    private GeocodeSearch geocodeSearch;
    private LocationSource.OnLocationChangedListener locationListener = null;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Address text that is returned on finish. It is set from the fix description, the
     * reverse-geocode address, a tapped row (snippet plus title), or a "[位置]：" plus coordinates
     * fallback.
     */
    private String currentAddress;
    /**
     * The "desc" extra of the latest fix. Camera stops on the device position show it, and
     * finishWithResult compares against it.
     */
    private String descAddress;
    private String areaText;//含空格，以查询附近对象
    /**
     * Initialised from descAddress on each fix and overwritten in finishWithResult. It is the
     * key_address value of the result.
     */
    private String address;//去掉区域文本获取到的地址

    private String fullArea; //无空格，用于地址保存
    /**
     * Null until the first successful fix. Every use checks for null before building a LatLng.
     */
    private Double latitude;
    private Double longitude;
    private ListView mListView;
    private List<PoiItem> poiItems;
    private TextView addressText;
    private ImageButton headerButton; //header view的选择按钮
    private TextView emptyView;
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;// Poi查询条件类
    /**
     * Centre of the 1000 m search circle. While it is null, searchPois builds a query but starts
     * no search.
     */
    private LatLonPoint searchCenter;
    private String city;//当前城市
    private String locLatText;//位置纬度
    private String locLngText;//位置经度
    /**
     * Reset to 0 by every search, so only the first page of up to 20 results is ever requested.
     */
    private int currentPage = 0;//当前页面，从0开始计数
    /**
     * -1 means no row is selected. PoiAdapter shows a check button only on the row whose position
     * equals this value, and any camera movement clears it.
     */
    private long selectedItemId = -1;
    /**
     * Screen pixel position for the pinned marker: half the screen width and a quarter of the
     * screen height. That is roughly the centre of the map view, which initView sizes to half of
     * the screen height minus the toolbar.
     */
    private int mWidth;
    private int mHeight;
    private ItemClickListener itemClickListener = new ItemClickListener();
    /**
     * One Timer and one task shared by the SearchThrottle. stopTimer nulls both so that startTimer
     * can build fresh ones.
     */
    private Timer timer = null;
    private TimerTask timerTask = null;
    private SearchThrottle searchThrottle;
    private WeakReference<AppCompatActivity> activityRef;
    private String cameraLat;
    private String cameraLng;
    /**
     * True until the first reverse-geocode result arrives. While it is true, a camera stop away
     * from the fix geocodes the device position rather than the camera target.
     */
    private boolean useCurrentLocation = true;
    /**
     * Runs on the looper of the thread that constructed the fragment. What 1 shows a toast with
     * the string id in arg1 and restarts a timer stopped for idleness. What 2 is the 3 s timer
     * tick: once 60 s have passed since the last counted error it zeroes the count. A zero count
     * stops the timer and sets pendingStop.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Toast.makeText(mContentActivity, msg.arg1, Toast.LENGTH_SHORT).show();
                    if (pendingStop) {
                        ((SearchThrottle) msg.obj).startTimer();
                        pendingStop = false;
                    }
                    break;
                case 2:
                    SearchThrottle throttle = (SearchThrottle) msg.obj;
                    long now = System.currentTimeMillis();
                    long lastRequestTime = throttle.getLastRequestTime();
                    long dif = now - lastRequestTime;
                    if (dif >= 60000) {
                        throttle.setRequestCount(0);
                    }
                    if (throttle.getRequestCount() == 0) {
                        throttle.stopTimer();
                        pendingStop = true;
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Set when the idle timer has been stopped, so that the next toast shown restarts polling.
     */
    private boolean pendingStop = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_amap_location;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Asynchronous SDK callbacks read the activity through this reference, and each use checks
        // get() for null before touching it.
        activityRef = new WeakReference<AppCompatActivity>(mContentActivity);
        initBlueSingleTitleToolbar("位置", true);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight() - mToolbar.getHeight())/2);
        (mContentActivity.findViewById(R.id.map_view)).setLayoutParams(layoutParams);
        // Pixel position used by placeLocationMarker to keep the marker fixed on screen while the
        // map pans underneath.
        mWidth = ScreenUtils.getScreenWidth() / 2;
        mHeight = ScreenUtils.getScreenHeight() / 4;
        mapView = (MapView) mContentActivity.findViewById(R.id.map);// 获取地图控件引用
        // MapView needs its lifecycle forwarded. This onCreate must run before getMap, and
        // onResume, onPause and onDestroyView forward the later events.
        mapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mapView.getMap();
        }
        // setupMap enables the my-location layer, which makes the map call activate and start
        // location updates.
        setupMap();
        (mContentActivity.findViewById(R.id.my_location_icon)).setOnClickListener(this);
        mListView = mContentActivity.findViewById(R.id.nearby_places);
        emptyView = mContentActivity.findViewById(R.id.empty);
        View headerView = LayoutInflater.from(mContentActivity).inflate(
                R.layout.amap_location_search_list_header, null);
        addressText = headerView
                .findViewById(R.id.amap_listview_header_address);
        headerButton = headerView.findViewById(R.id.amap_listview_header_image_button);
        // The header becomes list position 0, so the click handler treats position 0 as the header
        // and shifts item indexes by one.
        mListView.addHeaderView(headerView);
        mListView.setOnItemClickListener(itemClickListener);

    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean isShowLeftIcon) {
        super.initBlueSingleTitleToolbar(title, isShowLeftIcon);
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentActivity.finish();
            }
        });
    }

    /**
     * Uses a custom my-location icon with a transparent accuracy circle. LOCATION_TYPE_LOCATE
     * locates once and moves the camera there, and the zoom starts at 18 with the zoom buttons
     * hidden.
     */
    private void setupMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker));
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置圆形的填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.setMyLocationEnabled(true);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);// 定位模式，定位一次，并且移动到地图中心点。
        // 设置一个地图样式 MAP_TYPE_NORMAL：普通；MAP_TYPE_NIGHT:黑夜；MAP_TYPE_SATELLITE:卫星图;
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        UiSettings mUiSettings = mAMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.i(TAG, "-- onLocationChanged amapLocation:" + amapLocation.toString());
        if (locationListener != null) {
            int errorCode = amapLocation.getErrorCode();
            Log.i(TAG, "getErrorCode:" + errorCode);

            if (amapLocation.getErrorCode() == 0) {
                // Forwarding the fix draws the map's own location dot.
                locationListener.onLocationChanged(amapLocation);
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                Bundle locBundle = amapLocation.getExtras();
                // The coordinate strings, city, marker, fullArea and address are refreshed only
                // when the fix carries extras; latitude and longitude are updated either way.
                if (locBundle != null) {
                    descAddress = locBundle.getString("desc");
                    locLatText = latitude.toString();
                    locLngText = longitude.toString();
                    city = amapLocation.getCity();
                    placeLocationMarker();
                    //初始化fullArea(不带空格的省市区)
                    fullArea = amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict();
                    //把描述地址的省/市/区去掉，获得真实地址
                    address = areaText == null ? descAddress : descAddress.replace(areaText, "");
                    Log.i(TAG, "locBundle:" + locBundle.toString());
                }
                // Returning here keeps successful fixes away from notifyError.
                return;
            }
            int msgIdx;
            if (errorCode == 4) {
                msgIdx = STATUS_NETWORK_FAIL;
                getResources().getString(R.string.network_fail);
            } else if (errorCode == 10 || errorCode == 9) {
                msgIdx = STATUS_INIT_FAIL;
                getResources().getString(R.string.initialise_fail);
            } else { // 定位失败
                msgIdx = STATUS_UNKNOWN_FAIL;
                String errorText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errorText);
            }
            // Goes through the throttle, so a fix failing every 2 s does not toast each time.
            notifyError(msgIdx);
        }
    }

    /**
     * setPositionByPixels pins the marker to a screen point, so it marks the camera centre rather
     * than a map coordinate. The camera listener is registered only from here and from onResume
     * and the geocode callbacks, so camera stops do nothing before the first fix with extras. The
     * SDK privacy state must be set from the stored "has_accept_privacy" flag, which defaults to
     * false, before GeocodeSearch is constructed.
     */
    private void placeLocationMarker() {
        LatLng mLatLng = new LatLng(latitude, longitude);
        MarkerOptions mMarkerOptions = new MarkerOptions();
        mMarkerOptions.position(mLatLng);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_amap_marker));
        mMarkerOptions.draggable(false);
        Marker mNewMarker = mAMap.addMarker(mMarkerOptions);
        mNewMarker.setPosition(mLatLng);
        mNewMarker.setPositionByPixels(mWidth, mHeight);
        mAMap.setOnCameraChangeListener(this);
        if (activityRef.get() != null) {
            boolean isAgreePrivacy = PrefsUtils.getBoolean(activityRef.get(), "has_accept_privacy", false);
            try {
                ServiceSettings.updatePrivacyShow(activityRef.get(), isAgreePrivacy, isAgreePrivacy);
                ServiceSettings.updatePrivacyAgree(activityRef.get(), isAgreePrivacy);
                geocodeSearch = new GeocodeSearch(activityRef.get());
            } catch (AMapException e) {
                e.printStackTrace();
            }
            if (geocodeSearch != null) {
                geocodeSearch.setOnGeocodeSearchListener(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        //增加move：onCameraChangeFinish
        mAMap.setOnCameraChangeListener(this);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            if (activityRef.get() == null) {
                return;
            }
            boolean isAgreePrivacy = PrefsUtils.getBoolean(activityRef.get(), "has_accept_privacy", false);
            try {
                // The location SDK needs its privacy show and agree state set before the client
                // constructor runs. A failure is only logged, leaving locationClient null and
                // skipping the start.
                AMapLocationClient.updatePrivacyShow(activityRef.get(), isAgreePrivacy, isAgreePrivacy);
                AMapLocationClient.updatePrivacyAgree(activityRef.get(), isAgreePrivacy);
                locationClient = new AMapLocationClient(activityRef.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
            locationOption = new AMapLocationClientOption();
            if (locationClient != null) {
                //设置定位监听
                locationClient.setLocationListener(this);
            }
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            if (locationClient != null) {
                //设置定位参数
                locationClient.setLocationOption(locationOption);
                locationClient.startLocation();
            }
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_location_icon) {
            if (latitude != null && longitude != null) {
                LatLng mLatLng = new LatLng(latitude, longitude);
                mAMap.moveCamera(CameraUpdateFactory.newLatLng(mLatLng));
                mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                selectedItemId = -1;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates while paused, and removing the camera listener stops searches
        // from camera moves.
        deactivate();
        //取消中心点变化locationScreen事件
        mAMap.setOnCameraChangeListener(null);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the throttle timer prevents further ticks posting to the handler. Clearing the
        // geocode listener keeps late results from touching the list after the view is destroyed.
        mapView.onDestroy();
        if (searchThrottle != null) {
            searchThrottle.stopTimer();
        }
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(null);
        }
    }

    @Override
    public void onCameraChange(CameraPosition arg0) {
        // Every camera movement clears the selection, so a newly built list shows no check button.
        selectedItemId = -1;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.i(TAG, "-- onCameraChangeFinish cameraPosition:" + cameraPosition.toString());
        Double cLatitude = cameraPosition.target.latitude;
        Double cLongitude = cameraPosition.target.longitude;
        cameraLat = cLatitude.toString();
        cameraLng = cLongitude.toString();
        if (latitude != null && longitude != null &&
                isSameCoordinate(latitude.toString(), cLatitude.toString()) &&
                isSameCoordinate(longitude.toString(), cLongitude.toString())) {//移动到当前所在经纬度，显示当前位置
            addressText.setText(descAddress);
            currentAddress = descAddress;
            searchCenter = new LatLonPoint(cLatitude, cLongitude);
            searchPois("", C_TYPES_BUSINESS, city);
        } else {
            // This branch is taken only until the first reverse-geocode result clears
            // useCurrentLocation; from then on the camera target is used.
            if (latitude != null && longitude != null && useCurrentLocation) {//当前位置搜索
                searchCenter = new LatLonPoint(latitude, longitude);
            } else {
                searchCenter = new LatLonPoint(cLatitude, cLongitude);
            }
            if (geocodeSearch != null) {
                geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(searchCenter, 1000, GeocodeSearch.AMAP));
            }
        }
    }

    /**
     * Compares coordinates as decimal strings. When the lengths differ, the shorter one loses its
     * last two characters and the longer must start with what remains; equal lengths need an exact
     * match. For example, "31.123456" against "31.1234567" trims to "31.1234" and matches, while
     * "31.123456" against "31.123457" does not. Null or empty input gives false.
     */
    private boolean isSameCoordinate(String s1, String s2) {
        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2)) {
            if (s1.length() > s2.length()) {
                String shortS1 = s2.substring(0, s2.length() - 2);
                if (s1.startsWith(shortS1)) {
                    return true;
                }
            } else if (s1.length() < s2.length()) {
                String shortS2 = s1.substring(0, s1.length() - 2);
                if (s2.startsWith(shortS2)) {
                    return true;
                }
            } else if (s2.equals(s1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
        mAMap.setOnCameraChangeListener(this);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        int msgIdx = 0;
        // Cleared on any result, so from here on camera stops geocode the camera target.
        useCurrentLocation = false;
        mAMap.setOnCameraChangeListener(this);
        Log.i(TAG, "-- onRegeocodeSearched resultCode:" + rCode);
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            RegeocodeAddress mAddress = result.getRegeocodeAddress();
            if (mAddress != null) {
                String address = mAddress.getFormatAddress();
                currentAddress = address;
                // Kept space-separated. finishWithResult removes the spaces before stripping it
                // from an address.
                areaText = mAddress.getProvince() + " " + mAddress.getCity() + " " + mAddress.getDistrict();
                addressText.setText(address);
                searchPois("", C_TYPES_BUSINESS, mAddress.getCity());
            } else {
                addressText.setText(searchCenter.toString());
                mListView.setAdapter(null);
                currentAddress = "[位置]：" + searchCenter.toString();
            }
            msgIdx = -1;
        } else if (rCode == 27) {
            msgIdx = 0;
            mListView.setAdapter(null);
            mListView.setEmptyView(emptyView);
        } else {
            mListView.setAdapter(null);
            mListView.setEmptyView(emptyView);
            msgIdx = 2;
        }
        notifyError(msgIdx);
    }

    /**
     * Builds the first-page query (20 items, category filter, city) and keeps it in poiQuery so
     * that onPoiSearched can recognise its own results. The search is a 1000 m circle around
     * searchCenter with distance sorting, and results arrive in onPoiSearched. Privacy state must
     * be set before PoiSearch is constructed.
     */
    protected void searchPois(String keyword, String type, String city) {
        currentPage = 0;
        poiQuery = new PoiSearch.Query(keyword, type, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        //查询地点：汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及
        //社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施
        // 页码从0开始
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiItem
        poiQuery.setPageNum(currentPage);// 设置查第一页
        if (searchCenter != null && activityRef.get() != null) {
            boolean isAgreePrivacy = PrefsUtils.getBoolean(activityRef.get(), "has_accept_privacy", false);
            try {
                ServiceSettings.updatePrivacyShow(activityRef.get(), isAgreePrivacy, isAgreePrivacy);
                ServiceSettings.updatePrivacyAgree(activityRef.get(), isAgreePrivacy);
                poiSearch = new PoiSearch(activityRef.get(), poiQuery);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            if (poiSearch != null) {
                poiSearch.setOnPoiSearchListener(this);
                PoiSearch.SearchBound bound = new PoiSearch.SearchBound(searchCenter,
                        1000, true);// 设置搜索区域为以lp点为圆心，其周围1000米范围
                poiSearch.setBound(bound);
                poiSearch.searchPOIAsyn();// 异步搜索
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        Log.i(TAG, "-- onPoiSearched resultCode:" + rCode);
        int msgIdx = -1;
        PoiAdapter poiAdapter = null;
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {
                if (poiResult.getQuery().equals(poiQuery)) {
                    poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0 && activityRef.get() != null) {
                        poiAdapter = new PoiAdapter(activityRef.get(), poiItems);
                    } else {
                        addressText.setText(searchCenter.toString());
                        currentAddress = "[位置]：" + searchCenter.toString();
                    }
                }
            } else {
                addressText.setText(searchCenter.toString());
                currentAddress = "[位置]：" + searchCenter.toString();
            }
        } else if (rCode == 27) {
            msgIdx = STATUS_NETWORK_FAIL;
            mListView.setEmptyView(emptyView);
        } else {
            msgIdx = STATUS_UNKNOWN_FAIL;
            mListView.setEmptyView(emptyView);
        }
        mListView.setAdapter(poiAdapter);
        notifyError(msgIdx);
    }

    /**
     * Hides every visible check button, records the chosen address and coordinates, stores the id
     * and then finishes at once through finishWithResult.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            if (mListView != null) {
                // getCount includes the header, but getChildAt only covers rows currently on
                // screen. Positions past the visible rows return null, so the null check skips
                // them.
                int childCount = mListView.getCount();//含head
                for (int i = 0; i < childCount; i++) { //把全部item选择按钮设置为不显示
                    View v = mListView.getChildAt(i);
                    if (v != null) {
                        headerButton.setVisibility(View.GONE);
                        ImageButton imageButton = v.findViewById(R.id.amap_listview_item_image_button);
                        if (imageButton != null) {
                            imageButton.setVisibility(View.GONE);
                        }
                    }
                }
                if (position == 0) {//选中head
                    headerButton.setVisibility(View.GONE);
                    // The header keeps currentAddress as last set, either the fix description or
                    // the geocoded address, and takes the fix coordinates.
                    cameraLat = locLatText;
                    cameraLng = locLngText;
                } else { //选中item
                    ImageButton imageButton = view.findViewById(R.id.amap_listview_item_image_button);
                    imageButton.setVisibility(View.GONE);//当前选中项按钮显示，在adaper的“getView”里增加
                    // Subtracts one because the header occupies position 0.
                    PoiItem mPoi = poiItems.get(position - 1);
                    currentAddress = mPoi.getSnippet() + mPoi.getTitle();
                    String latLonPoint = mPoi.getLatLonPoint().toString();
                    // Relies on LatLonPoint's toString giving latitude and longitude separated by
                    // a comma.
                    String[] latLonArr = latLonPoint.split(",");
                    cameraLat = latLonArr[0];
                    cameraLng = latLonArr[1];
                }
            }
            selectedItemId = id;
            finishWithResult();
        }
    }

    /**
     * Maps a status index to a message id, and any unknown index returns with no message. The
     * throttle is created on the first message, and its constructor starts the timer.
     */
    private void notifyError(final int statusIdx) {
        int msgId = -1;
        switch (statusIdx) {
            case STATUS_NETWORK_FAIL:
                msgId = R.string.network_fail;
                break;
            case STATUS_INIT_FAIL:
                msgId = R.string.initialise_fail;
                break;
            case STATUS_UNKNOWN_FAIL:
                msgId = R.string.unknown_fail;
                break;
            default:
                return;
        }
        if (searchThrottle == null) {
            searchThrottle = new SearchThrottle();
        }
        showThrottled(searchThrottle, msgId);
    }

    /**
     * Counts every message. A message arriving less than 2000 ms after the previous one is dropped
     * but still moves the time stamp, so a steady stream under 2 s stays silent. For example,
     * errors at 0 s, 1 s and 3.5 s show the first, drop the second and show the third, since 2.5 s
     * have passed. Once the count reaches 10, nothing shows until the handler tick resets the
     * count after 60 s without messages.
     */
    private void showThrottled(SearchThrottle searchThrottle, int msgId) {
        int currentRequestCount = searchThrottle.getRequestCount();
        int newRequestCount = ++currentRequestCount;
        searchThrottle.setRequestCount(newRequestCount);
        if (searchThrottle.getRequestCount() == 1) {
            searchThrottle.setLastRequestTime(System.currentTimeMillis());
        } else {
            long now = System.currentTimeMillis();
            long lastRequest = searchThrottle.getLastRequestTime();
            long dif = now - lastRequest;
            // 2秒内的重复提示不显示
            if (dif < 2000) {
                searchThrottle.setLastRequestTime(System.currentTimeMillis());
                return;
            } else {
                searchThrottle.setLastRequestTime(System.currentTimeMillis());
            }
        }

        if (searchThrottle.getRequestCount() < 10) {
            // What 1 is handled by mHandler as a toast of the string id in arg1. The throttle
            // rides in obj so that the handler can restart its timer.
            Message msg = Message.obtain(mHandler, 1, msgId, 0, searchThrottle);
            msg.sendToTarget();
        }
    }

    /**
     * Holds the error count and the time of the last counted message, and drives the fragment's
     * shared Timer. The handler resets and stops it, and showThrottled and the handler update it,
     * all through these accessors.
     */
    private class SearchThrottle {
        static final int TYPE_NETWORK_FAIL = 0;
        static final int TYPE_INIT_FAIL = 1;
        static final int TYPE_UNKNOWN_FAIL = 2;
        int requestCount;
        long lastRequestTime;
        /**
         * Lets the anonymous TimerTask refer to this throttle, since this inside that task means
         * the task itself.
         */
        SearchThrottle self;

        private SearchThrottle() {
            this(0, System.currentTimeMillis());
        }

        private SearchThrottle(int requestCount, long lastRequestTime) {
            this.requestCount = requestCount;
            this.lastRequestTime = lastRequestTime;
            self = this;
            // The timer starts when the throttle is created, so the first tick comes immediately.
            startTimer();
        }

        /**
         * Reuses an existing timer and task, or builds new ones after stopTimer has nulled them. A
         * cancelled Timer cannot be scheduled again, which is why stopTimer discards both. The
         * task runs at once and then every 3000 ms.
         */
        private void startTimer() {
            if (timer == null) {
                timer = new Timer();
            }
            if (timerTask == null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread. Posting what 2 moves the check
                        // onto the handler's thread, where the count is read and reset.
                        Message mMessage = Message.obtain(mHandler);
                        mMessage.what = 2;
                        mMessage.obj = self;
                        mMessage.sendToTarget();
                    }
                };
            }
            timer.schedule(timerTask, 0, 3000);// 3秒检测一次
        }

        /**
         * Cancels and discards both objects, so the next startTimer builds a new Timer and task.
         */
        private void stopTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }

        private int getRequestCount() {
            return requestCount;
        }

        private void setRequestCount(int requestCount) {
            this.requestCount = requestCount;
        }

        private long getLastRequestTime() {
            return lastRequestTime;
        }

        private void setLastRequestTime(long lastRequestTime) {
            this.lastRequestTime = lastRequestTime;
        }
    }

    /**
     * Backs the list below the header. Item ids equal positions, and ListView reports ids of the
     * wrapped adapter, so the selectedItemId set on a click lines up with the position tested in
     * getView.
     */
    private class PoiAdapter extends BaseAdapter {
        private Context context;
        private List<PoiItem> list;

        private PoiAdapter(Context context, List<PoiItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            View view;
            // Inflates the row and caches its views in a ViewHolder tag the first time; recycled
            // rows reuse the cached views.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.amap_location_search_list_item, null);
                holder.titleView = (TextView) view.findViewById(R.id.amap_listview_item_title);
                holder.addressView = (TextView) view.findViewById(R.id.amap_listview_item_address);
                holder.selectButton = (ImageButton) view.findViewById(R.id.amap_listview_item_image_button);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (list != null) {
                PoiItem item = list.get(position);
                holder.titleView.setText(item.getTitle());
                holder.addressView.setText(item.getSnippet());
                if (position == selectedItemId) { //选中项按钮显示，在mListView Item select事件中设置为“不显示”
                    holder.selectButton.setVisibility(View.VISIBLE);
                } else {
                    holder.selectButton.setVisibility(View.GONE);
                }
            }
            return view;
        }

        private class ViewHolder {
            TextView titleView;
            TextView addressView;
            ImageButton selectButton;
        }
    }

    /**
     * Does nothing, and stays open, if no address has been set yet. When the address did not come
     * from the fix description and a geocoded area exists, the area (spaces removed) and fullArea
     * are stripped from it. For example, areaText "P C D" with "PCDRoad 5" leaves "Road 5". If no
     * reverse geocode has run, fullArea becomes the area and is stripped from the space-free
     * address. The result carries key_area and key_address with RESULT_OK.
     */
    private void finishWithResult() {
        if (currentAddress == null) {
            return;
        }
        //去掉位置列表选择时，地址文本的省市区文字
        if (!currentAddress.equals(descAddress) && !TextUtils.isEmpty(areaText)) {
            currentAddress = currentAddress.replace(areaText.replace(" ", ""), "")
                    .replace(fullArea, "");
            address = currentAddress;
        }
        //定位处理
        if (TextUtils.isEmpty(areaText) && !TextUtils.isEmpty(fullArea)) {
            areaText = fullArea;
            address = currentAddress.replace(" ", "")
                    .replace(areaText.replace(" ", ""), "");
        }
        Intent data = new Intent();
        data.putExtra("key_area", areaText);
        data.putExtra("key_address", address);
        mContentActivity.setResult(Activity.RESULT_OK, data);
        mContentActivity.finish();
    }
}
