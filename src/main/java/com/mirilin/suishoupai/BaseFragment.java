/*
 * Shared skeleton for fragments: each subclass supplies a layout id and two hooks, and the view is
 * built and filled inside onCreateView.
 */
package com.mirilin.suishoupai;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base fragment: inflates layoutId(), then runs initView(root) and initData(context) in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing the container gives the view proper layout params, while false leaves attaching
        // it to the fragment manager.
        View view = inflater.inflate(layoutId(), container, false);
        initView(view);
        initData(getContext());
        return view;
    }

    protected abstract int layoutId();

    protected abstract void initView(View view);

    protected abstract void initData(Context mContext);
}
