/*
 * Lets the user dismiss an organisation: it opens with an org id, lists dismissal reasons fetched
 * through a ConfigPresenter, and needs a chosen reason and a verification code before it asks the
 * presenter to dismiss. initData reads the id, builds the reason list and requests the static
 * config. showStaticConfig turns a link config into a feedback request, and showFeedbacks fills
 * the list the adapter shares. Choosing an item stores its text in reason and enables the delete
 * button, which opens the code dialog; its send button calls submitFeedback, onFeedbackSubmitted
 * runs a countdown held in disposables, and confirm sends the code, reason and suggestion.
 * onSettingsUpdated then removes the organisation from the local store and routes to another
 * organisation or to the access screen.
 */
package com.valvotra.app.company.mvp.group.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.valvotra.app.comm.base.BaseMultiStateFragment;
import com.valvotra.app.comm.entity.company.group.GroupDetailModel;
import com.valvotra.app.comm.entity.global.QuestionFeedbackModel;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.company.mvp.department.ui.DepartmentActivity;
import com.valvotra.app.company.mvp.group.ui.adapter.DismissGroupGuideAdapter;
import com.valvotra.app.deiui.feedback.dialog.DeiUiCustomBuilderDialogFragment;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.uikit.view.widget.FJEditTextCount;
import com.valvotra.app.uikit.view.widget.XEditText;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.orhanobut.logger.Logger;

import ui.FeedbackView;

import app.api.OrganizationApi;
import app.dao.group.GroupDao;
import app.dao.group.GroupDaoManager;
import app.dao.group.GroupDetailDao;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import listener.SingleClickListener;

import me.jessyan.autosize.AutoSize;

import settings.presenter.ConfigPresenter;

import session.UserSession;

import common.util.ToastUtils2;

/**
 * 功能描述：[解散企业]<br>
 */
public class DismissGroupGuideFragment extends BaseMultiStateFragment implements FeedbackView {

    private RecyclerView guideList;
    /**
     * Assigned only when the verification dialog is shown; onFeedbackSubmitted writes the
     * countdown to it, so that callback needs the dialog to have been opened first.
     */
    private TextView sendCodeButton;
    /**
     * Footer field whose text is sent as the suggestion on confirm; changes to it only re-run
     * updateDeleteButtonState, which ignores its text.
     */
    private FJEditTextCount suggestionsEdit;
    private TextView deleteButton;

    private String orgId;
    /**
     * Text of the last chosen reason item; it stays null until an item is clicked, which keeps the
     * delete button disabled once a check runs, and it is sent as the reason parameter.
     */
    private String reason;
    private DismissGroupGuideAdapter adapter;
    /**
     * Key of the chosen item, handed to the adapter to mark the selection; it starts empty, before
     * any click.
     */
    private String selectedKey = "";
    /**
     * The same list object the adapter is built with, so appending to it in showFeedbacks and then
     * notifying is how the reasons reach the screen.
     */
    private List<QuestionFeedbackModel.FeedbackContent> feedbackContents = new ArrayList<>();

    /**
     * Holds the countdown subscription; cancel, confirm and onDestroy clear it, which stops the
     * countdown, and clear (unlike dispose) keeps the container usable for a later countdown.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // Every cast of getPresenter() or presenter to ConfigPresenter in this class depends on
        // this returning a ConfigPresenter.
        return createDismissPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    /**
     * Opens GroupContentActivity with the org id and the key_fragment value 68. With a request
     * code, the result goes back to fragment when one is given, else to activity; with a null
     * request code the activity starts with no result expected.
     */
    public static void startDismissGroup(Activity activity, Fragment fragment, String orgId, Integer requestCode) {
        Intent intent = new Intent();
        intent.putExtra("key_fragment", 68);
        intent.putExtra("key_org_id", orgId);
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

    public GroupContentActivity getGroupActivity() {
        // The cast requires the host to be a GroupContentActivity; any other host throws here.
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_dismiss_group_guide;
    }

    @Override
    protected void onContentViewCreated(View view) {
        initBlueSingleTitleToolbar("解散企业", true);
        // Views are looked up through the host activity's hierarchy, which works because this
        // fragment's content sits inside it; the delete button gets the single-click listener that
        // opens the code dialog.
        deleteButton = ((GroupContentActivity) mContentActivity).findViewById(R.id.dismiss_group_delete_tv);
        deleteButton.setOnClickListener(getSingleClickListener());
        guideList = ((GroupContentActivity) mContentActivity).findViewById(R.id.dismiss_group_guide_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContentActivity);
        guideList.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        // The loading state holds until showFeedbacks switches to content or empty.
        switchToLoadingState();
        Intent intent = ((GroupContentActivity) mContentActivity).getIntent();
        orgId = intent.getStringExtra("key_org_id");
        // Only the org id is checked; without it the activity is finished and the list, header,
        // footer and config request are never set up.
        if (TextUtils.isEmpty(orgId)) {
            ((GroupContentActivity) mContentActivity).finish();
            Logger.e("Org id should not be null");
            return;
        }
        // The adapter shares feedbackContents and starts with the empty selectedKey, so no item is
        // marked.
        adapter = new DismissGroupGuideAdapter(guideList, R.layout.item_dismiss_group_question_feedback, feedbackContents, selectedKey);
        guideList.setAdapter(adapter);
        // 添加header
        View headerView = LayoutInflater.from(mContentActivity).inflate(R.layout.item_header_text, null);
        adapter.addHeaderView(headerView);
        TextView titleView = headerView.findViewById(R.id.header_text);
        titleView.setText("您为什么要解散企业（必选）");
        // 添加footer
        View footerView = LayoutInflater.from(mContentActivity).inflate(R.layout.item_dismiss_group_question_feedback_footer, null);
        suggestionsEdit = footerView.findViewById(R.id.dismiss_group_suggestions);
        // Every text change calls updateDeleteButtonState, though only reason decides its result.
        suggestionsEdit.setWatcherListener(new FJEditTextCount.WatcherListener() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteButtonState();
            }
        });
        adapter.addFooterView(footerView);
        // 点击事件回调
        adapter.setOnItemActionListener(new DismissGroupGuideAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                QuestionFeedbackModel.FeedbackContent feedbackContent = (QuestionFeedbackModel.FeedbackContent) adapter.getItem(position);
                // Marks the clicked item in the adapter by key and takes its text as reason: for
                // an item with key k and text t, selectedKey becomes k and reason becomes t, which
                // enables the delete button.
                selectedKey = feedbackContent.getKey();
                adapter.setSelectedKey(selectedKey);
                adapter.updateChildState(feedbackContent.getKey());
                // 更新选中的原因
                reason = feedbackContent.getText();
                updateDeleteButtonState();
            }

            @Override
            public void onItemChildClick(View view, int position) {
                if (view.getId() == R.id.dismiss_group_question_feedback_btn) {
                    // The button's tag must hold a comma-separated list with at least two parts:
                    // the second part is opened as a web page, so a tag "a,b" opens b, and a tag
                    // with no comma throws.
                    String[] args = ((String) view.getTag()).split(",");
                    RouterHelper.getProvider(IRouterJsBridgeProvider.class)
                            .openWebPage(args[1]);
                }
            }
        });
        // 请求配置信息
        ((ConfigPresenter) getPresenter()).loadStaticConfig("eplus_dismiss_org");
        storeOrganisation();
    }

    /**
     * The user's organisations and this one's detail, stored as the home page stores them: the
     * screen opened by its key comes before any of them, and onSettingsUpdated removes them.
     */
    private void storeOrganisation() {
        // zipWith pairs the first result of the organisations store with the org detail request,
        // so the detail is written only once both have emitted, and a null detail body is skipped.
        // The work runs on the io scheduler, and the subscriber does nothing with the result or
        // with an error, so the screen does not depend on it.
        DepartmentActivity.storeOrganisations(mContentActivity)
                .zipWith(RetrofitManager.getInstance().createService(OrganizationApi.class, false).findOrgDetailByOrgId(orgId), (groups, detail) -> {
                    if (detail.getData() != null) GroupDaoManager.getInstance().getGroupDetailDao().update(detail.getData());
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(stored -> { }, error -> { });
    }

    @Override
    protected void onReload() {

    }

    @Override
    public void onDestroy() {
        // Disposes the countdown so its callbacks stop once the fragment is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Only the delete button's id is handled, and it leads to the code dialog rather
                // than dismissing directly.
                if (v.getId() == R.id.dismiss_group_delete_tv) {
                    showVerifyCodeDialog();
                }
            }
        };
    }

    @Nullable
    public ConfigPresenter createDismissPresenter() {
        return new ConfigPresenter(mContentActivity);
    }

    @Override
    public void showStaticConfig(StaticConfigInfo response) {
        // Only a config of type link is acted on; for any other type or a null response nothing
        // here changes the loading state. The current time in milliseconds is appended as a query
        // so each request URL differs: a value V becomes V?<millis>, which keeps a cache keyed by
        // URL from serving an older list.
        if (response != null && response.getConfig_type().equals("link")) {
            String url = response.getConfig_value() + "?" + System.currentTimeMillis();
            ((ConfigPresenter) getPresenter()).loadFeedbacks(url);
        }
    }

    @Override
    public void showFeedbacks(List<QuestionFeedbackModel> response) {
        // Only the first model's value is used. Its items are appended to the shared list rather
        // than replacing it, then the content state is shown. A null or empty response, or a first
        // model with no items, shows the empty state.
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

    /**
     * Runs a 60 second countdown on the send button. interval emits 0, 1, 2… each second with no
     * initial delay, take(61) keeps 0 to 60, and the map turns them into 60 down to 0. The text
     * reads 60S at once, 45S after fifteen seconds and 0S after sixty, and then onComplete
     * re-enables the button and restores its label.
     */
    @Override
    public void onFeedbackSubmitted() {
        // 倒计时60s
        disposables.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return 60 - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable d) throws Exception {
                                // Runs when the subscription is made, before any tick, so the
                                // button is disabled at once rather than after the first tick
                                // reaches the main thread.
                                sendCodeButton.setEnabled(false);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(Long aLong) {
                                // Ticks can arrive after the fragment is detached; without this
                                // check the colour lookup and getString would run with no host,
                                // and getString throws in that case.
                                if (isAdded()) {
                                    sendCodeButton.setEnabled(false);
                                    sendCodeButton.setTextColor(ContextCompat.getColor(mContentActivity, R.color.low_level_text_color));
                                    sendCodeButton.setText(String.format(Locale.CHINA, "%dS", aLong));
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (isAdded()) {
                                    sendCodeButton.setEnabled(true);
                                    sendCodeButton.setTextColor(ContextCompat.getColor(mContentActivity, R.color.deli_main_color));
                                    sendCodeButton.setText(getString(R.string.button_send_verify_code));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        })
        );
    }

    /**
     * Removes the organisation and its detail from the local store by org id, then looks up the
     * details left for the current user id. With any left, the first one is opened; otherwise the
     * current org id, name and avatar are set to empty strings and the access screen opens.
     */
    @Override
    public void onSettingsUpdated() {
        // 解散企业
        GroupDao groupDao = GroupDaoManager.getInstance().getGroupDao();
        // 先把此企业信息从本地数据中移除
        groupDao.delete(groupDao.findByOrgId(orgId));
        GroupDetailDao groupDetailDao = GroupDaoManager.getInstance().getGroupDetailDao();
        groupDetailDao.delete(groupDetailDao.findByOrgId(orgId));
        // The deletes above must run first, or the dismissed organisation could still be the first
        // entry and be opened again.
        List<GroupDetailModel> groupDetailEntities = groupDetailDao.listByGroupId(UserSession.getUserId(mContentActivity));
        if (groupDetailEntities != null && !groupDetailEntities.isEmpty()) {
            // 尝试进入其它企业
            RouterHelper
                    .getProvider(IRouterSmartOfficeProvider.class)
                    .openSmartOffice(groupDetailEntities.get(0).getId(),
                            null, null, null);
        } else {
            UserSession.setCurrentOrgId(mContentActivity, "");
            UserSession.setCurrentOrgName(mContentActivity, "");
            UserSession.setCurrentOrgAvatar(mContentActivity, "");
            RouterHelper
                    .getProvider(IRouterSmartOfficeProvider.class)
                    .openSmartOfficeAccess();
        }
    }

    @Override
    public void showFailure(ExceptionHandler.GivenMessageException e) {
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    private void showVerifyCodeDialog() {
        // AutoSize adaptation is cancelled while the dialog is up, so the dialog is laid out with
        // the system density; the dismiss listener restores the global conversion afterwards.
        AutoSize.cancelAdapt(mContentActivity);
        DeiUiCustomBuilderDialogFragment dialog = new DeiUiCustomBuilderDialogFragment.Builder()
                .cancelTouchOut(false)
                .resView(R.layout.dialog_custom_verify_code)
                .resStyle(R.style.CustomVerifyCodeDialog)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AutoSize.autoConvertDensityOfGlobal(mContentActivity);
                    }
                })
                .build();
        // The listeners on the dialog's children are attached in onShow, once its views exist.
        dialog.show(getChildFragmentManager(), dialog.getTag());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // 发送验证码
                dialog.addChildListener(R.id.send_verify_code, new SingleClickListener() {
                    // Asks the presenter to send a code for orgId; onFeedbackSubmitted disables
                    // this button while its countdown runs.
                    @Override
                    protected void onSingleClick(View v) {
                        ((ConfigPresenter) presenter).submitFeedback(orgId);
                    }
                });
                // 取消
                dialog.findChildView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing disposes a running countdown before the dialog closes.
                        if (disposables != null && !disposables.isDisposed()) {
                            disposables.clear();
                        }
                        dialog.dismiss();
                    }
                });
                // Stored in the field so onFeedbackSubmitted can update this button; each newly
                // shown dialog replaces it.
                sendCodeButton = (TextView) dialog.findChildView(R.id.send_verify_code);
                XEditText codeEdit = (XEditText) dialog.findChildView(R.id.edit_verify_code);
                // 确认
                dialog.findChildView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops any countdown first, whether or not the code is then accepted.
                        if (disposables != null && !disposables.isDisposed()) {
                            disposables.clear();
                        }
                        // The code is trimmed before the check and again when sent, so whitespace
                        // alone counts as empty: a toast is shown and the dialog stays open.
                        if (!TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
                            // 组装参数
                            Map<String, String> params = new HashMap<>();
                            params.put("org_id", orgId);
                            params.put("veri_code", codeEdit.getText().toString().trim());
                            // reason carries the text of the chosen item, not its key.
                            params.put("reason", reason);
                            params.put("suggest", suggestionsEdit.getText());
                            ((ConfigPresenter) presenter).updateSettings(params);
                            dialog.dismiss();
                        } else {
                            ToastUtils2.showToast("验证码不能为空");
                        }
                    }
                });
            }
        });
    }

    private void updateDeleteButtonState() {
        // Enabled only when reason is non-empty; the suggestion text plays no part.
        deleteButton.setEnabled(!TextUtils.isEmpty(reason));
        deleteButton.invalidate();
    }
}
