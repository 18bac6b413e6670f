/*
 * Produces a short link for an organization QR code in two stages. It first requests a join or
 * invitation token from the organization API, then sends a link query built from that token to a
 * separate short-link service. The token's expiry time is shown as the view's title while the
 * second request is being built, and the returned short link is shown as the subtitle. The two
 * public methods differ only in which token request they make, and both keep their subscription in
 * the shared composite, created on first use.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import app.api.TokenApiService;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.group.GroupQrcodeTokenModel;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.http.base.ExitAppSubscriber;
import app.member.contract.GroupTitleView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业二维码
 */
public class QrcodePresenter extends BasePresenter<OrganizationApi, GroupTitleView> {

    // 短链api
    private TokenApiService shortLinkService = RetrofitManager.getInstance().createService(TokenApiService.class, false);

    public QrcodePresenter(Context context) {
        super(context);
    }

    /**
     * 获取企业二维码
     */
    public void generateJoinQrcode(final String mobile, final String adminName, final String orgId, final String userId,
                                   final String createUserName) {
        // userId is used only for the token request. The link query takes mobile as admin_id and
        // createUserName as org_name.
        Disposable disposable = (Disposable) requestQrcodeToken(orgId, userId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o1) throws Exception {
                        return buildQrcodeUrl((GroupQrcodeTokenModel) o1);
                    }

                    // The query holds five entries: admin_id, admin_name, org_id, org_name, and
                    // the token from the first reply.
                    public Observable<String> buildQrcodeUrl(GroupQrcodeTokenModel model) throws Exception {
                        // 二维码链接
                        Map<String, Object> query = new HashMap<>();
                        query.put("admin_id", mobile);
                        query.put("admin_name", adminName);
                        query.put("org_id", orgId);
                        query.put("org_name", createUserName);
                        query.put("token", model.getToken());
                        // 过期时间
                        if (getView() != null) {
                            // The expiry is shown before the short-link request is sent, so the
                            // title appears even if shortening later fails.
                            getView().showTitle(model.getExpire_time());
                        }
                        return shortenUrl(query);
                    }

                })
                .subscribeWith(new ExitAppSubscriber(getContext(), true) {

					@Override
					public void onNext(Object data) {
						// The short-link reply is cast to String and passed to showSubtitle
						// unchanged.
						showQrcode((String) data);
					}

					public void showQrcode(String image) {
						if (getView() != null) {
							getView().showSubtitle(image);
						}
					}
				});
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 邀请函二维码
     */
    public void generateInviteQrcode(final String mobile, final String adminName, final String orgId, final String userId,
                                     final String createUserName) {
        // Same chain as generateJoinQrcode, except that the token comes from
        // refreshOrgInviteToken.
        Disposable disposable = (Disposable) requestInviteToken(orgId, userId)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o1) throws Exception {
                        return buildQrcodeUrl((GroupQrcodeTokenModel) o1);
                    }

                    public Observable<String> buildQrcodeUrl(GroupQrcodeTokenModel model) throws Exception {
                        // 二维码链接
                        Map<String, Object> query = new HashMap<>();
                        query.put("admin_id", mobile);
                        query.put("admin_name", adminName);
                        query.put("org_id", orgId);
                        query.put("org_name", createUserName);
                        query.put("token", model.getToken());
                        // 过期时间
                        if (getView() != null) {
                            getView().showTitle(model.getExpire_time());
                        }
                        return shortenUrl(query);
                    }

                })
                .subscribeWith(new ExitAppSubscriber(getContext(), true) {

					@Override
					public void onNext(Object data) {
						showQrcode((String) data);
					}

					public void showQrcode(String image) {
						if (getView() != null) {
							getView().showSubtitle(image);
						}
					}
				});
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 请求入群token
     */
    private Observable<GroupQrcodeTokenModel> requestQrcodeToken(String orgId, String userId) {
        // Fetches a token with getOrgInviteToken for the given org and user.
        return api.getOrgInviteToken(orgId, userId).compose(applySchedulers());
    }

    /**
     * 刷新邀请函token
     */
    private Observable<GroupQrcodeTokenModel> requestInviteToken(String orgId, String phone) {
        // generateInviteQrcode fills the second argument, named phone, from its own userId
        // argument.
        return api.refreshOrgInviteToken(orgId, phone).compose(applySchedulers());
    }

    /**
     * shortenUrl 变短链接
     */
    private Observable<String> shortenUrl(Map<String, Object> query) {
        // Uses shortLinkService, not the base api, and converts its result with toObservable so
        // that flatMap can return it.
        return shortLinkService.createShortUrl(query).toObservable().compose(applySchedulers());
    }
}
