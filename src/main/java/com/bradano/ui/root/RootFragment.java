/*
 * Reads every root from WordLab each time the view is created and shows them through RootAdapt;
 * this class sets no tap handling of its own.
 */
package com.bradano.ui.root;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradano.Adapt.RootAdapt;
import com.bradano.databinding.FragmentRootBinding;
import com.bradano.model.WordLab;

/**
 * 词根页: every root; a tap opens RootDetails with the words of that root.
 */
public class RootFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentRootBinding binding = FragmentRootBinding.inflate(inflater, container, false);
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.RecyclerView.setAdapter(new RootAdapt(WordLab.getInstance().getRoots()));
        return binding.getRoot();
    }
}
