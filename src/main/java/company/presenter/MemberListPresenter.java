/*
 * Keeps a local copy of an organization's members or visitors in step with the server, and builds
 * the letter-grouped list the screen shows from that copy. loadMembers fetches changed records
 * page by page, starting after the newest one already stored. It tags each record with its sort
 * letter, writes them through GroupUserDao, and calls itself again while full pages keep arriving.
 * getLetters, buildGroupList and extractLetters then read the stored data to form header, member
 * and footer rows. indexLetters and scrollToLetter map a letter to a row to scroll to. Every dao
 * query is scoped to the session user id and org id.
 */
package company.presenter;

import android.content.Context;

import app.api.OrganizationApi;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.company.member.GroupUserModel;
import com.valvotra.app.comm.entity.enums.CompanyUserTypeEnum;
import com.valvotra.app.company.mvp.member.ui.adapter.GroupUserRecyclerAdapter;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;
import app.member.contract.GroupMemberManageView;
import app.dao.admin.DaoProvider;
import app.dao.admin.GroupUserDao;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import session.UserSession;
import common.util.SortLetterUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群成员列表
 */
public class MemberListPresenter extends BasePresenter<OrganizationApi, GroupMemberManageView> {

    /**
     * Maps a sort letter to an index and is filled by indexLetters. scrollToLetter acts only for
     * letters present here.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Page size sent with each request. A reply of this length is taken to mean more data may
     * follow.
     */
    private static final int PAGE_SIZE = 500;

    public MemberListPresenter(Context context) {
        super(context);
    }

    /**
     * 加载群组人员信息列表 增量
     * 每次获取PAGE_SIZE条数据
     *
     * @param type 访客或成员
     */
    public void loadMembers(CompanyUserTypeEnum type) {
        GroupUserDao dao = DaoProvider.getInstance().getGroupUserDao();
        // The newest stored value for this user, org and type is sent as the lower bound. Each
        // request therefore asks only for records the local table does not yet hold.
        String maxUpateTime = dao.getMaxSortOrder(UserSession.getUserId(getContext()), UserSession.getOrgId(getContext()), type);
        // VISITOR uses the guest endpoint; every other type uses the member endpoint.
        Observable<BaseResponse<List<GroupUserModel>>> request = type == CompanyUserTypeEnum.VISITOR
                ? api.findGuestByOrgIdAndUpdateTime(UserSession.getOrgId(getContext()), maxUpateTime, PAGE_SIZE)
                : api.findMemberByOrgIdAndUpdateTime(UserSession.getOrgId(getContext()), maxUpateTime, PAGE_SIZE);
        DisposableObserver disposable = request.compose(applySchedulers()).subscribeWith(
                new ExitAppSubscriber(getContext(), false) {

                    @Override
                    public void onNext(Object model) {
                        handleMembers((List<GroupUserModel>) model);
                    }

                    // Errors are passed to the view after loading is hidden, and false is returned
                    // for every error.
                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError(e);
                        }
                        return false;
                    }

                    public void handleMembers(List<GroupUserModel> list) {
                        if (getView() == null) return;
                        // An empty or null page ends paging. showMemberList gets an empty list, then
                        // loading is hidden.
                        if (list == null || list.size() == 0) {
                            getView().showMemberList(list == null ? new ArrayList<GroupUserModel>() : list);
                            getView().hideLoading();
                            return;
                        }
                        // Each record gets its sort letter before it is stored, because
                        // buildGroupList later asks the dao for members by that letter.
                        for (GroupUserModel temp : list) {
                            temp.setName_letter(SortLetterUtils.getSortLetter(temp.getName()));
                        }
                        dao.updateList(list);
                        // A short page is the last one and is shown. A full page triggers another
                        // loadMembers, which reads the max value again after updateList and so
                        // continues past this page. With 1200 records, two pages of 500 recurse
                        // and the page of 200 is shown. With exactly 1000, the third request is
                        // empty, so the branch above shows an empty list and hides loading. The
                        // view receives only the last page; earlier pages exist only in the dao.
                        if (list.size() < PAGE_SIZE) {
                            getView().showMemberList(list);
                        } else {
                            loadMembers(type);
                        }
                    }
                });
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Returns the index letters the dao holds for the session user, the session org and the given
     * type.
     */
    public List<String> getLetters(CompanyUserTypeEnum type) {
        GroupUserDao dao = DaoProvider.getInstance().getGroupUserDao();
        return dao.listIndexLetters(UserSession.getUserId(getContext()), UserSession.getOrgId(getContext()), type);
    }

    /**
     * 滚动到指定字母分组
     *
     * @param data   数据源
     * @param letter 字母分组
     */
    public void scrollToLetter(List<GroupUserModel> data, String letter) {
        // Only letters recorded by indexLetters are acted on. The row position is found by
        // scanning data, not read from the map.
        Integer count = letterPositions.get(letter);
        if (count != null) {
            int position = 0;
            // Takes the first row whose name_letter equals letter. With rows lettered [A, A, B]
            // and letter B, the position is 2. If no row matches, the position stays 0.
            for (int i = 0; i < data.size(); i++) {
                String model = data.get(i).getName_letter();
                if (letter.equals(model)) {
                    position = i;
                    break;
                }
            }
            getView().showStatus(position, letter);
        }
    }

    /**
     * 获取字母首次取词的位置
     *
     * @param indexes 字母列表
     */
    public void indexLetters(List<String> indexes) {
        if (letterPositions == null) {
            letterPositions = new HashMap<>();
        }
        // The first entry is compared with a single space, so it is recorded unless it is itself a
        // space. Each later entry is compared, as given, with the sort letter of the entry before
        // it. When they differ, the entry's sort letter is stored with its index, replacing any
        // index stored earlier for the same key.
        for (int i = 0; i < indexes.size(); i++) {
            String letter = indexes.get(i);
            String preFix = " ";
            if (i - 1 >= 0) {
                String preLetter = indexes.get(i - 1);
                preFix = SortLetterUtils.getSortLetter(preLetter);
            }
            // 上一项的首字母与当前项本身比较
            if (!preFix.equals(letter)) {
                String sl = SortLetterUtils.getSortLetter(indexes.get(i));
                letterPositions.put(sl, i);
            }
        }
    }

    /**
     * Returns the name_letter of every row, one per row and in order, including header and footer
     * rows when data holds them.
     */
    public List<String> extractLetters(List<GroupUserModel> data) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            letters.add(data.get(i).getName_letter());
        }
        return letters;
    }

    public List<GroupUserModel> buildGroupList(List<String> letters, CompanyUserTypeEnum type) {
        List<GroupUserModel> members = new ArrayList<>();
        GroupUserDao dao = DaoProvider.getInstance().getGroupUserDao();
        // For each letter the output is one header row, then the member rows, then a footer row
        // only when the dao returned more than 30 members.
        for (String item : letters) {
            // 分组标题
            GroupUserModel header = new GroupUserModel();
            header.setId(System.currentTimeMillis());
            header.setItemType(GroupUserRecyclerAdapter.ItemType.GROUP_HEADER.getCode());
            header.setName_letter(item);
            members.add(header);
            // 分组成员
            List<GroupUserModel> children = dao.listMembersWithLimit(UserSession.getUserId(getContext()), UserSession.getOrgId(getContext()),item, type, 31);
            if (children.size() > 30) {
                children.remove(children.size() - 1);
                // 查看更多
                GroupUserModel footer = new GroupUserModel();
                footer.setId(System.currentTimeMillis());
                footer.setItemType(GroupUserRecyclerAdapter.ItemType.GROUP_FOOTER.getCode());
                footer.setName_letter(item);
                // The footer row carries the type code as well as the letter, while the header
                // carries only the letter.
                footer.setType(type.getCode());
                children.add(footer);
            }
            members.addAll(children);
        }
        return members;
    }

    /**
     * Sends params to updateOrgAddUserMode and, on success, hands the caller's count back to
     * showCount. The subscription is registered through addDisposable, not directly in the
     * composite field.
     */
    public void deleteMember(final int count, Map<String, Object> params) {
        addDisposable(
                api.updateOrgAddUserMode(params)
                        .compose(applySchedulers())
                        .subscribeWith(new ExitAppSubscriber<Object>(getContext(), true) {

                            @Override
                            public void onNext(Object o) {
                                if (getView() != null) {
                                    getView().showCount(count);
                                }
                            }

                            @Override
                            protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException e) {
                                if (getView() != null) {
                                    getView().showError(e);
                                }
                                return false;
                            }
                        })
        );
    }
}
