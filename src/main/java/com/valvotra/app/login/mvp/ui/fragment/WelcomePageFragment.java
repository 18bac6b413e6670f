package com.valvotra.app.login.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvotra.app.comm.router.IRouterLoginProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.login.R;

/**
 * One page of the guide that WelcomeActivity pages through: the picture of its position; the last
 * page also carries the "start" button that leaves the guide for the login screen.
 */
public class WelcomePageFragment extends Fragment {
    private static final String KEY_POSITION = "key_position";
    private static final int[] PAGE_IMAGES = {
            R.drawable.ph_welcome_mvp_page_1,
            R.drawable.ph_welcome_mvp_page_2,
            R.drawable.ph_welcome_mvp_page_3,
            R.drawable.ph_welcome_mvp_page_4,
    };

    public static WelcomePageFragment newInstance(int position) {
        WelcomePageFragment fragment = new WelcomePageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_page_mvp, container, false);
        int position = getArguments() == null ? 0 : getArguments().getInt(KEY_POSITION);
        ImageView image = view.findViewById(R.id.iv_welcome_page);
        image.setImageResource(PAGE_IMAGES[Math.min(Math.max(position, 0), PAGE_IMAGES.length - 1)]);
        View start = view.findViewById(R.id.tv_welcome_start);
        if (position == PAGE_IMAGES.length - 1) {
            start.setVisibility(View.VISIBLE);
            start.setOnClickListener(v -> {
                // the login screen comes up as the only activity; the guide is not returned to
                RouterHelper.getProvider(IRouterLoginProvider.class).navigateToLogin();
                requireActivity().finish();
            });
        }
        return view;
    }
}
