/*
 * Lets the user leave an organisation: it opens with an org id and a member id, lists leaving
 * reasons fetched through a FeedbackPresenter, and sends the chosen reason with an optional note.
 * initData reads the ids, builds the reason list with a header and footer, and requests the static
 * config. showStaticConfig turns a link config into a feedback request, and showFeedbacks fills
 * the list the adapter shares. Choosing an item sets reason and enables the delete button, whose
 * click sends the parameters straight to saveFeedbackSettings with no confirmation step.
 * onSettingsSaved clears AppConstants.hasJoinedGroup, opens the access screen and finishes the
 * host.
 */
package com.valvotra.app.company.mvp.group.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.company.mvp.group.ui.adapter.DismissGroupGuideAdapter;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.widget.FJEditTextCount;
import com.orhanobut.logger.Logger;

import ui.SettingsView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.SingleClickListener;

import settings.presenter.FeedbackPresenter;

import session.UserSession;

public class ExitGroupGuideFragment extends BaseMultiStateFragment implements SettingsView {

    private RecyclerView guideList;
    private FJEditTextCount suggestionsEdit;
    private TextView deleteButton;

    private String orgId;
    /**
     * Read from the intent with no check, so member_id is sent as null when the extra is absent.
     */
    private String memberId;
    /**
     * Text of the chosen reason; null until an item is clicked, and sent as the reason parameter.
     */
    private String reason;
    private DismissGroupGuideAdapter adapter;
    private String selectedKey = "";
    /**
     * Shared with the adapter; showFeedbacks appends to it and then notifies the adapter.
     */
    private List<QuestionFeedbackModel.FeedbackContent> feedbackContents = new ArrayList<>();

    @Nullable
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        // The casts to FeedbackPresenter below depend on this returning a FeedbackPresenter.
        return createExitPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    /**
     * Starts GroupContentActivity with the key_fragment value 72 and both ids; no result is
     * requested.
     */
    public static void startExitGroup(Activity activity, String orgId, String memberId) {
        Intent intent = new Intent();
        intent.putExtra("key_fragment", 72);
        intent.putExtra("key_org_id", orgId);
        intent.putExtra("key_member_id", memberId);
        intent.setClass(activity, GroupContentActivity.class);
        activity.startActivity(intent);
    }

    public GroupContentActivity getGroupActivity() {
        // The cast requires the host to be a GroupContentActivity.
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_exit_group_guide;
    }

    @Override
    protected void onContentViewCreated(View view) {
        initBlueSingleTitleToolbar("退出企业", true);
        deleteButton = ((GroupContentActivity) mContentActivity).findViewById(R.id.dismiss_group_delete_tv);
        deleteButton.setOnClickListener(getSingleClickListener());
        guideList = ((GroupContentActivity) mContentActivity).findViewById(R.id.dismiss_group_guide_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContentActivity);
        guideList.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        switchToLoadingState();
        Intent intent = ((GroupContentActivity) mContentActivity).getIntent();
        orgId = intent.getStringExtra("key_org_id");
        memberId = intent.getStringExtra("key_member_id");
        // Only the org id is required; a missing member id passes this check.
        if (TextUtils.isEmpty(orgId)) {
            ((GroupContentActivity) mContentActivity).finish();
            Logger.e("Org id should not be null");
            return;
        }
        // The adapter starts with the empty selectedKey, so no item is marked.
        adapter = new DismissGroupGuideAdapter(guideList, R.layout.item_dismiss_group_question_feedback, feedbackContents, selectedKey);
        guideList.setAdapter(adapter);
        // 添加header
        View headerView = LayoutInflater.from(mContentActivity).inflate(R.layout.item_header_text, null);
        adapter.addHeaderView(headerView);
        TextView titleView = headerView.findViewById(R.id.header_text);
        titleView.setText("请选择退出原因（必选）");
        // 添加footer
        View footerView = LayoutInflater.from(mContentActivity).inflate(R.layout.item_dismiss_group_question_feedback_footer, null);
        // The shared footer layout is reused, with its title replaced for this screen.
        TextView suggestionsTitleView = footerView.findViewById(R.id.dismiss_group_suggestion_title);
        suggestionsTitleView.setText("补充（选填）");
        suggestionsEdit = footerView.findViewById(R.id.dismiss_group_suggestions);
        suggestionsEdit.setWatcherListener(new FJEditTextCount.WatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The note does not affect the button; only reason does.
                updateDeleteButtonState();
            }
        });
        adapter.addFooterView(footerView);
        // 点击事件回调
        adapter.setOnItemActionListener(new DismissGroupGuideAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked item's key becomes selectedKey and marks it in the adapter, and its
                // text becomes reason: key k and text t give selectedKey k and reason t.
                QuestionFeedbackModel.FeedbackContent feedbackContent = (QuestionFeedbackModel.FeedbackContent) adapter.getItem(position);
                selectedKey = feedbackContent.getKey();
                adapter.setSelectedKey(selectedKey);
                adapter.updateChildState(feedbackContent.getKey());
                // 更新选中的原因
                reason = feedbackContent.getText();
                updateDeleteButtonState();
            }

            @Override
            public void onItemChildClick(View view, int position) {
            }
        });
        // 请求配置信息
        ((FeedbackPresenter) getPresenter()).loadStaticConfig("eplus_quit_org");
    }

    @Override
    protected void onReload() {

    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.dismiss_group_delete_tv) {
                    // Capacity 5 fits the five entries. The note is trimmed, reason is the item
                    // text rather than its key, and the request goes out on each single click.
                    Map<String, Object> params = new HashMap<>(5);
                    params.put("member_id", memberId);  // 用户组织成员ID
                    params.put("org_id", orgId);    // 企业ID
                    params.put("supplement", suggestionsEdit.getText().trim());    // 补充描述
                    params.put("reason", reason);   // 退出原因
                    params.put("user_id", UserSession.getUserId(mContentActivity));    // 当前用户ID
                    ((FeedbackPresenter) presenter).saveFeedbackSettings(params);
                }
            }
        };
    }

    @Nullable
    public FeedbackPresenter createExitPresenter() {
        return new FeedbackPresenter(mContentActivity);
    }

    @Override
    public void showStaticConfig(StaticConfigInfo response) {
        // Only a link config is acted on; the current time in milliseconds is appended as a query,
        // so V becomes V?<millis> and each request URL differs.
        if (response != null && response.getConfig_type().equals("link")) {
            String url = response.getConfig_value() + "?" + System.currentTimeMillis();
            ((FeedbackPresenter) getPresenter()).loadFeedbacks(url);
        }
    }

    @Override
    public void showFeedbacks(List<QuestionFeedbackModel> response) {
        // Only the first model's items are used, appended to the shared list; a null or empty
        // response, or a first model with no items, shows the empty state.
        if (response != null && !response.isEmpty()) {
            QuestionFeedbackModel model = response.get(0);
            if (model.getValue() != null && !model.getValue().isEmpty()) {
                feedbackContents.addAll(model.getValue());
                adapter.notifyDataSetChanged();
                switchToContentState();
                return;
            }
        }
        switchToEmptyState();
    }

    @Override
    public void showFailure(ExceptionHandler.GivenMessageException e) {
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    @Override
    public void onSettingsSaved() {
        // Clears the joined flag before routing to the access screen and closing this activity.
        AppConstants.hasJoinedGroup = false;
        RouterHelper
                .getProvider(IRouterSmartOfficeProvider.class)
                .openSmartOfficeAccess();
        ((GroupContentActivity) mContentActivity).finish();
    }

    private void updateDeleteButtonState() {
        // Enabled only when reason is non-empty; the note text plays no part.
        deleteButton.setEnabled(!TextUtils.isEmpty(reason));
        deleteButton.invalidate();
    }
}
