/*
 * Edits one text value (company name, name, phone or nickname) inside UiKitContentActivity.
 * startEditor packs the editor type, fragment id and default text into an intent. onViewCreated
 * reads them back from the host's intent and sets the hint, length limit and input type for that
 * type, and setupToolbar sets a matching title. Save returns the trimmed text under KEY_EDIT_NAME
 * with RESULT_OK and closes the host; blank input shows the field's hint as a toast instead.
 */
package com.valvotra.app.uikit.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valvotra.app.uikit.IntentKeys;
import com.valvotra.app.uikit.R;
import com.valvotra.app.uikit.ui.actvity.UiKitContentActivity;
import com.valvotra.app.uikit.view.widget.XEditText;

import es.dmoral.toasty.Toasty;

/**
 * 编辑名称界面
 */

public class EditNameFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    public static final int TYPE_COMPANY_NAME = 0;//企业名称
    public static final int TYPE_NAME = 1;//名称
    public static final int TYPE_PHONE = 2;//手机
    public static final int TYPE_NICKNAME = 3; //昵称

    private int type;
    private XEditText input;

    /**
     * Passes a null request code, so the editor opens without a result being delivered.
     */
    public static void launch(Activity activity, int editorType) {
        launchFromFragment(activity, null, editorType, null);
    }

    public static void launchForResult(Activity activity, int editorType, Integer requestCode) {
        launchFromFragment(activity, null, editorType, requestCode);
    }

    public static void launchFromFragment(Activity activity, Fragment fragment, int editorType, Integer requestCode) {
        startEditor(activity, fragment, editorType, requestCode, "");
    }

    /**
     * 编辑名称界面
     */
    public static void startEditor(Activity activity, Fragment fragment, int editorType, Integer requestCode, String defaultName) {
        Intent intent = new Intent();
        intent.putExtra(IntentKeys.KEY_EDITOR_TYPE, editorType);
        intent.putExtra(IntentKeys.KEY_FRAGMENT, IntentKeys.FRAGMENT_EDIT_NAME);
        intent.putExtra(IntentKeys.KEY_EDIT_NAME, defaultName);
        intent.setClass(activity, UiKitContentActivity.class);

        // A fragment is used only together with a request code, so the result reaches that
        // fragment's onActivityResult; with no code, the fragment argument is ignored.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing type falls back to TYPE_NAME. It must be read before setupToolbar, which picks
        // the title from it.
        type = getActivity().getIntent().getIntExtra(IntentKeys.KEY_EDITOR_TYPE, TYPE_NAME);
        setupToolbar();
        input = getActivity().findViewById(R.id.text_editor);
        // Limits per type: company name 50, name 30, phone 11 digits with a numeric keyboard,
        // nickname 30 with an extra hint line. Other values get no hint or limit.
        if (type==0){
            input.setXHintText(getString(R.string.company_name_hint));
            InputFilter[] filters = {new InputFilter.LengthFilter(50)};
            input.setFilters(filters);
        }else if (type==1){
            input.setXHintText(getString(R.string.name_hint));
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};
            input.setFilters(filters);
        }else if (type==2){
            input.setXHintText(getString(R.string.account_hint));
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setFilters(filters);
        }else if(type == 3){


            input.setXHintText(getString(R.string.nickname_hint));
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};
            input.setFilters(filters);

            getActivity().findViewById(R.id.tv_nickname_hint).setVisibility(View.VISIBLE);


        }
        // The drop arrow here acts as a clear button for the field.
        input.setOnDropArrowClickListener(new XEditText.DropArrowClickListener() {
            @Override
            public void onDropArrowClick() {
                input.setText("");


            }
        });

        if(!TextUtils.isEmpty(getActivity().getIntent().getStringExtra(IntentKeys.KEY_EDIT_NAME))){

            input.setText(getActivity().getIntent().getStringExtra(IntentKeys.KEY_EDIT_NAME));
            // Places the cursor after the prefilled text, so typing continues at its end.
            input.setSelection(getActivity().getIntent().getStringExtra(IntentKeys.KEY_EDIT_NAME).length());

        }

        input.requestFocus();
    }


    private void setupToolbar() {
        Toolbar toolbar = getView().findViewById(R.id.single_title_toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.deli_main_color));
        toolbar.inflateMenu(R.menu.menu_save);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        TextView title = toolbar.findViewById(R.id.toolbar_title_tv);
        title.setTextColor(Color.WHITE);

        if (type == TYPE_COMPANY_NAME) {
            title.setText(getString(R.string.edit_company_name));
        } else if (type == TYPE_NAME) {
            title.setText(getString(R.string.edit_name));
        } else if (type == TYPE_PHONE) {
            title.setText(getString(R.string.edit_phone));
        }else if (type == TYPE_NICKNAME){
            title.setText(getString(R.string.edit_nickname));

        }


    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Blank checking and the returned value both use trimmed text: "  Bob " is saved as
            // "Bob".
            if (!TextUtils.isEmpty(input.getText().toString().trim())) {
                Intent intent = new Intent();
                intent.putExtra(IntentKeys.KEY_EDIT_NAME, input.getText().toString().trim());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // The toast reuses the input's hint as the prompt for the empty field.
                Toasty.normal(getContext(), input.getHint().toString()).show();
            }
            return true;
        }
        return false;
    }
}
