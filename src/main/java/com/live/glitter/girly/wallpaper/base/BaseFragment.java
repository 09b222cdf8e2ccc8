/*
 * A Fragment base that inflates its binding in onCreateView and, in onViewCreated, runs the empty
 * hooks in a fixed order. context is the one given to onAttach and is kept for the fragment's
 * lifetime. binding is replaced on every onCreateView, so a page whose view is recreated gets
 * fresh views.
 */
package com.live.glitter.girly.wallpaper.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A page inflates its binding in createBinding; once its view exists it builds it in initView
 * (or initViews), subscribes in observeData (or observeViewModel) and loads in onLoadData.
 */
public abstract class BaseFragment extends Fragment {
    public ViewBinding binding;
    public Context context;

    @NonNull
    public abstract ViewBinding createBinding();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before onViewCreated, so every hook can use binding.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
        observeData();
        observeViewModel();
        onLoadData();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void observeData() {
    }

    public void observeViewModel() {
    }

    public void onLoadData() {
    }
}
