/*
 * Builds the service centre screen: two fixed lists of help links, plus buttons for the help home
 * page, feedback, a support phone line and online chat. The chat address is looked up from server
 * configuration. onContentViewCreated shows the loading state, wires each button to a new
 * SingleClickListener and asks ConfigPresenter for the eplus_service config; showConfig or
 * onFailure then switches to the content state. initData fills the lists, and tapping an item
 * opens DeliWebViewActivity with that item's URL. A successful config replaces onlineServiceUrl,
 * and the chat buttons read that field when tapped.
 */
package com.valvotra.app.settings.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.comm.entity.settings.QuestionModel;
import com.valvotra.app.comm.entity.settings.ServiceManualModel;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.jsbridge.ui.activity.DeliWebViewActivity;
import com.valvotra.app.settings.R;
import com.valvotra.app.settings.mvp.ui.SettingContentActivity;
import com.valvotra.app.settings.mvp.ui.adapter.NormalQuestionAdapter;
import com.valvotra.app.settings.mvp.ui.adapter.ServiceManualAdapter;
import com.valvotra.app.uikit.view.recyclerview.adapter.BaseRecyclerAdapter;
import com.valvotra.app.uikit.view.recyclerview.decoration.GridItemDecoration;
import com.valvotra.app.uikit.view.recyclerview.listener.OnItemClickListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import app.presenter.view.ConfigView;
import app.presenter4.ConfigPresenter;
import listener.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义服务中心
 */

public class CustomServiceCenterFragment extends BaseMultiStateFragment implements ConfigView {

    private ImageView bannerImage;
    private ConstraintLayout serviceManualContainer;
    private RecyclerView serviceManualList;
    private RecyclerView normalQuestionList;
    private TextView normalQuestionButton;
    private ImageView contactOnlineServiceIcon;
    private TextView contactOnlineServiceText;

    /**
     * Chat address used until showConfig supplies one. It stays in use if the config request fails
     * or returns null.
     */
    private String onlineServiceUrl = "https://qingyu.rsvp.ai/chat/live?org_id=YOUR_ORG_ID&channel=acmeapp";

    /**
     * Casts the host, so any host other than SettingContentActivity makes this throw
     * ClassCastException.
     */
    public SettingContentActivity getSettingActivity(){
        return ((SettingContentActivity)getActivity());
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getSettingActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_custom_service_center;
    }


    @Override
    protected void onContentViewCreated(View contentView) {
        initBlueSingleTitleToolbar("服务中心",true);
        // The loading state lasts until showConfig or onFailure switches to content. Those
        // callbacks answer the loadStaticConfig("eplus_service") request made at the end of this
        // method.
        switchToLoadingState();

        bannerImage = mContentActivity.findViewById(R.id.top_iv_banner);
        serviceManualContainer = mContentActivity.findViewById(R.id.service_manual_container);
        serviceManualList = mContentActivity.findViewById(R.id.service_manual_list);
        normalQuestionList = mContentActivity.findViewById(R.id.normal_question_list);
        normalQuestionButton = mContentActivity.findViewById(R.id.normal_question_btn);
        contactOnlineServiceIcon = mContentActivity.findViewById(R.id.contact_online_service_iv);
        contactOnlineServiceText = mContentActivity.findViewById(R.id.contact_online_service_tv);

        // Each call builds a new listener instance, so each of the eight clickable views gets its
        // own rather than sharing one.
        serviceManualContainer.setOnClickListener(getSingleClickListener());
        normalQuestionButton.setOnClickListener(getSingleClickListener());
        contactOnlineServiceIcon.setOnClickListener(getSingleClickListener());
        contactOnlineServiceText.setOnClickListener(getSingleClickListener());

        /**意见反馈与客服电话 start*/
        mContentActivity.findViewById(R.id.bug_report_tv).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.bug_report_iv).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.phone_iv).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.phone_tv).setOnClickListener(getSingleClickListener());
        /** 意见反馈与客服电话 end*/

        ((ConfigPresenter)presenter).loadStaticConfig("eplus_service");
    }

    @Override
    public void initData() {

        //用户手册
        List<ServiceManualModel> serviceManuals = new ArrayList<>();
        // Each manual pairs a title with a page under HELP_BASE_URL. The touch listener below
        // captures this same list.
        serviceManuals.add(new ServiceManualModel("App使用手册", AppConstants.HELP_BASE_URL + "acme/help/"));
        serviceManuals.add(new ServiceManualModel("考勤机使用手册", AppConstants.HELP_BASE_URL + "KQ/use/"));

        // Horizontal, not reversed, so the manuals scroll sideways in the order they were added.
        LinearLayoutManager serviceManualListLayoutManager = new LinearLayoutManager(mContentActivity, LinearLayoutManager.HORIZONTAL, false);
        serviceManualList.setLayoutManager(serviceManualListLayoutManager);

        ServiceManualAdapter serviceManualAdapter = new ServiceManualAdapter(serviceManualList, R.layout.item_service_manual, serviceManuals);
        serviceManualList.setAdapter(serviceManualAdapter);
        // position indexes the same serviceManuals list handed to the adapter, so a tap opens that
        // row's URL, passed under key_sdk_webview_request_url.
        serviceManualList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("key_sdk_webview_request_url", serviceManuals.get(position).getUrl());
                intent.setClass(mContentActivity,DeliWebViewActivity.class);
                startActivity(intent);
            }
        });


        //常见问题
        List<QuestionModel> normalQuestions = new ArrayList<>();
        // Each URL carries an anchor so the page opens at the matching section; spaces in anchors
        // are written as %20.
        normalQuestions.add(new QuestionModel("考勤机绑定失败", AppConstants.HELP_BASE_URL + "KQ/problem/#notfound%20network"));
        normalQuestions.add(new QuestionModel("考勤统计有误", AppConstants.HELP_BASE_URL + "KQ/problem/#lack%20record"));
        normalQuestions.add(new QuestionModel("录入考勤人员", AppConstants.HELP_BASE_URL + "KQ/use/#_9"));
        normalQuestions.add(new QuestionModel("无开门记录", AppConstants.HELP_BASE_URL + "menjin/problem/#_16"));
        normalQuestions.add(new QuestionModel("考勤规则设置", AppConstants.HELP_BASE_URL + "KQ/use/#_12"));
        normalQuestions.add(new QuestionModel("板书不能同步电脑", AppConstants.HELP_BASE_URL + "whiteboard/problem/#no%20synchronization"));
        normalQuestions.add(new QuestionModel("考勤报表说明", AppConstants.HELP_BASE_URL + "KQ/problem/#_26"));
        normalQuestions.add(new QuestionModel("签到任务搜索不到", AppConstants.HELP_BASE_URL + "checkin/problem/#not%20found"));

        // Two columns, so the eight questions form four rows. The decoration draws divider_height
        // lines in both directions, with a line after the last row and none above the first.
        GridLayoutManager normalQuestionListLayoutManager = new GridLayoutManager(mContentActivity, 2);
        normalQuestionList.setLayoutManager(normalQuestionListLayoutManager);
        GridItemDecoration mItemDecoration = new GridItemDecoration.Builder(mContentActivity)
                .setVerticalSpan(R.dimen.divider_height)
                .setHorizontalSpan(R.dimen.divider_height)
                .setColorResource(R.color.items_divider_color)
                .setShowLastLine(true)
                .setShowFirstLine(false)
                .build();
        normalQuestionList.addItemDecoration(mItemDecoration);

        NormalQuestionAdapter normalQuestionAdapter = new NormalQuestionAdapter(normalQuestionList, R.layout.item_normal_question, normalQuestions);
        normalQuestionList.setAdapter(normalQuestionAdapter);
        // Same pattern as the manual list: position picks from the captured normalQuestions list,
        // and its URL goes to the web view.
        normalQuestionList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("key_sdk_webview_request_url", normalQuestions.get(position).getUrl());
                intent.setClass(mContentActivity,DeliWebViewActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onReload() {

    }
    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                int viewId = v.getId();
                // Dialing asks for confirmation first. ACTION_DIAL only opens the dialer with the
                // number filled in, so no permission to place calls is needed.
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in a new task.
                if (viewId == R.id.phone_tv || viewId == R.id.phone_iv) {
                    DialogHelper.Companion.createConfirmDialog(mContentActivity,"示例助手","是否拨打客服热线？","确定","取消",true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showDialog(getChildFragmentManager());
                } else if (viewId == R.id.service_manual_container || viewId == R.id.normal_question_btn) {
                    // The manual section and the question button both open the help site root
                    // rather than one specific page.
                    Intent intent = new Intent();
                    intent.putExtra("key_sdk_webview_request_url", AppConstants.HELP_BASE_URL);
                    intent.setClass(mContentActivity,DeliWebViewActivity.class);
                    startActivity(intent);
                } else if (viewId == R.id.bug_report_tv || viewId == R.id.bug_report_iv){
                    SuggestionsFragment.startSuggestions(mContentActivity);
                } else if (viewId == R.id.contact_online_service_iv || viewId == R.id.contact_online_service_tv) {
                    // Reads onlineServiceUrl at tap time, so a tap before the config arrives uses
                    // the default address.
                    RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage(onlineServiceUrl);
                }
            }
        };
    }

    @Override
    public void showConfig(StaticConfigInfo staticConfigInfo) {
        // Any response ends the loading state, even a null one. Only a non-null config replaces
        // the chat address.
        switchToContentState();

        if (staticConfigInfo != null){
            onlineServiceUrl = staticConfigInfo.getConfig_value();
        }
    }

    @Override
    public void onFailure(ExceptionHandler.GivenMessageException givenMessageException) {
        // A failed load still shows the content and keeps the default chat address.
        switchToContentState();
    }

    /**
     * createPresenter delegates here. The cast in onContentViewCreated works because this returns
     * a ConfigPresenter.
     */
    public ConfigPresenter createServicePresenter(){
        return new ConfigPresenter(mContentActivity);
    }
    @Override
    public MvpPresenter createPresenter() {
        return createServicePresenter();
    }
}
