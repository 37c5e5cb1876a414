/*
 * Shows the search results for the word passed in the "Word" argument, which SearchFragment
 * supplies when a query is submitted. The query runs through WordLab.search every time the view is
 * created, so returning to this screen runs the search again against current data. Rows use the
 * shared word adapter with swipe handling and no item animations.
 */
package com.bradano.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.Adapt.ItemtouchCallBack;
import com.bradano.Adapt.WordAdapt;
import com.bradano.databinding.FragmentResultBinding;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import java.util.List;

/*
这是搜索结果的Fragment
* */
public class ResultFragment extends Fragment {

    private List<Word> mData;
    private String mWord;
    private WordLab mWordLab;
    private String exam_type = "all";
    private WordAdapt mWordAdapt;

    private int Page = 1;
    private int Nums = 20;

    public ResultFragment() {
        mWordLab = WordLab.getInstance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The argument is read before super.onCreate; mWord stays null when no arguments are given
        // and is passed to search unchanged.
        if (getArguments() != null) {
            mWord = getArguments().getString("Word");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentResultBinding binding = FragmentResultBinding.inflate(inflater, container, false);
        RecyclerView mRecyclerView = binding.RecyclerView;

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // mData is replaced on every view creation, so a new adapter is built around the fresh
        // list.
        mData = mWordLab.search(mWord);
        mWordAdapt = new WordAdapt(mData, false);
        binding.RecyclerView.setAdapter(mWordAdapt);

        ItemTouchHelper.Callback callback =
                new ItemtouchCallBack(mWordAdapt, 0);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        // Removing the animator makes rows change in place without the default animations.
        binding.RecyclerView.setItemAnimator(null);
        return binding.getRoot();
    }
}
