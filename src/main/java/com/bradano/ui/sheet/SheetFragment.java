/*
 * Takes the Sheet passed as an argument in onCreate and lists its words through SheetAdapt, which
 * also receives the sheet itself; pull-to-refresh is turned off.
 */
package com.bradano.ui.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradano.Adapt.SheetAdapt;
import com.bradano.databinding.FragmentSheetBinding;
import com.bradano.model.Sheet;

/**
 * 单词本: the words of the sheet passed as "Sheet"; each can be removed from it.
 */
public class SheetFragment extends Fragment {

    private Sheet mSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSheet = (Sheet) getArguments().getSerializable("Sheet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentSheetBinding binding = FragmentSheetBinding.inflate(inflater, container, false);
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs the "Sheet" argument: without it mSheet stays null and this line throws a
        // NullPointerException.
        binding.RecyclerView.setAdapter(new SheetAdapt(mSheet.getWords(), mSheet));
        binding.refreshLayout.setEnableRefresh(false);
        return binding.getRoot();
    }
}
