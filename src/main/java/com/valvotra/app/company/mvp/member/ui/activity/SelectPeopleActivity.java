package com.valvotra.app.company.mvp.member.ui.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.base.KeyFragmentActivity;
import com.valvotra.app.comm.entity.company.member.request.SelectPeopleRequestData;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.member.ui.fragment.SelectMemberFragment;
import com.valvotra.app.company.mvp.member.ui.fragment.SelectMemberSearchFragment;

/**
 * Host of the member picker: SelectMemberFragment for the request under
 * "select_people_request_data", or its search screen when "key_fragment" is FRAGMENT_SEARCH.
 * The picked members go back over RxBus (SelectPeopleResponseData), the result only flags it.
 */
public class SelectPeopleActivity extends KeyFragmentActivity {

    public static final String KEY_REQUEST_DATA = "select_people_request_data";
    public static final int FRAGMENT_SEARCH = 1;

    public SelectPeopleActivity() {
        super(R.layout.activity_select_people, R.id.select_people_container);
    }

    @Override
    protected Fragment createFragment(Intent intent) {
        if (intent.getIntExtra(KEY_FRAGMENT, 0) == FRAGMENT_SEARCH) {
            return new SelectMemberSearchFragment();
        }
        SelectPeopleRequestData requestData = (SelectPeopleRequestData) intent.getSerializableExtra(KEY_REQUEST_DATA);
        return requestData == null ? null : SelectMemberFragment.newInstance(requestData);
    }
}
