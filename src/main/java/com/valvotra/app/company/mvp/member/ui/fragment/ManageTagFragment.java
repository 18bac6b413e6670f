/*
 * Shows one tag's screen inside GroupContentActivity. start() puts the tag name into the launching
 * intent, and onContentViewCreated reads it back from the host activity to title the blue toolbar
 * and fill the name field. It also attaches click listeners to the name container and the
 * add-member button. The toolbar override adds a save menu with this fragment as its listener. The
 * screen begins in the loading state and initData only moves it to the content state. Tapping the
 * add-member button opens a two-item action sheet.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valvotra.app.comm.base.SimpleBaseMultiStateFragment;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.uikit.view.widget.ActionSheetDialog;

import listener.SingleClickListener;

/**
 * Multi-state fragment that also receives toolbar menu clicks through onMenuItemClick.
 */
public class ManageTagFragment extends SimpleBaseMultiStateFragment implements Toolbar.OnMenuItemClickListener {
    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    /**
     * The tag name goes under key_tag_name, the same key onContentViewCreated reads. The value 52
     * goes under key_fragment for GroupContentActivity.
     */
    public static void start(Context context, String tagName) {
        Intent intent = new Intent();
        intent.putExtra("key_tag_name", tagName);
        intent.putExtra("key_fragment", 52);
        intent.setClass(context, GroupContentActivity.class);
        context.startActivity(intent);
    }

    /**
     * Plain cast of the host, so hosting this fragment in any other activity throws
     * ClassCastException. While detached, getActivity() gives null and so does this method.
     */
    public GroupContentActivity getGroupActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_create_tag;
    }

    private TextView tagNameView;

    @Override
    protected void onContentViewCreated(View contentView) {
        // The name comes from the host activity's intent, so the screen depends on start() (or an
        // equivalent intent) having set key_tag_name.
        String tagName = ((GroupContentActivity) mContentActivity).getIntent().getStringExtra("key_tag_name");
        initBlueSingleTitleToolbar(tagName, true);
        // Loading is shown first; initData is what switches to the content state.
        switchToLoadingState();
        ((GroupContentActivity) mContentActivity).findViewById(R.id.tag_name_container).setOnClickListener(getSingleClickListener());
        tagNameView = ((GroupContentActivity) mContentActivity).findViewById(R.id.tag_name);
        tagNameView.setText(tagName);
        ((GroupContentActivity) mContentActivity).findViewById(R.id.tv_add_member_to_tag).setOnClickListener(getSingleClickListener());
    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean displayHomeAsUpEnabled) {
        super.initBlueSingleTitleToolbar(title, displayHomeAsUpEnabled);
        mToolbar.inflateMenu(R.menu.menu_save);
        mToolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void initData() {
        switchToContentState();
    }

    @Override
    protected void onReload() {
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (v.getId() == R.id.tv_add_member_to_tag) {
                    // The sheet can be dismissed with back or by touching outside it. Both items
                    // use the blue style.
                    new ActionSheetDialog(mContentActivity)
                            .create()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .setStyle(ActionSheetDialog.SheetStyle.Blue)
                            .addItem("从企业人员中选择",
                                    ActionSheetDialog.SheetStyle.Blue, new ActionSheetDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int which) {

                                        }
                                    })
                            .addItem("添加还未加入企业的人员",
                                    ActionSheetDialog.SheetStyle.Blue, new ActionSheetDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int which) {

                                        }
                                    })
                            .show();
                }
            }
        };
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return item.getItemId() == R.id.menu_save;
    }

}
