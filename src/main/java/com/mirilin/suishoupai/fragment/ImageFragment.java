/*
 * Shows one of two fixed picture lists from DataBean in a two-column grid, chosen by a boolean
 * kept in the fragment's arguments bundle.
 */
package com.mirilin.suishoupai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilin.suishoupai.R;
import com.mirilin.suishoupai.adapter.Image2ListAdapter;
import com.mirilin.suishoupai.bean.DataBean;

/**
 * Case pictures in a two-column grid: the successful cases, or the failed ones.
 */
public class ImageFragment extends Fragment {
    private static final String KEY_SUCCESS = "success";

    /**
     * The empty constructor lets the system recreate the fragment; the flag survives because it
     * lives in the arguments, not in a field.
     */
    public ImageFragment() {
    }

    public ImageFragment(boolean success) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SUCCESS, success);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.image_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Missing arguments and a missing stored flag both select the success list.
        boolean success = getArguments() == null || getArguments().getBoolean(KEY_SUCCESS, true);
        // Example: new ImageFragment(false) stores false, so the grid shows DataBean.getError().
        recyclerView.setAdapter(new Image2ListAdapter(success ? DataBean.getSuccess() : DataBean.getError()));
        return view;
    }
}
