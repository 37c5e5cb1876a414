/*
 * Loads the first page of WordLab.getReviews for Flag and shows it through WordAdapt, with swipe
 * gestures for the same Flag; an empty first page inflates the empty view. Further pages come from
 * load-more, each appended to the list the adapter holds, until a page comes back short.
 */
package com.bradano.ui.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradano.Adapt.ItemtouchCallBack;
import com.bradano.Adapt.WordAdapt;
import com.bradano.databinding.FragmentReviewBinding;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 复习列表: the words of one count of the My tab ("Flag", as in WordLab.getReviews), a page at a time.
 */
public class ReviewFragment extends Fragment {

    private List<Word> mData;
    private WordAdapt mWordAdapt;
    /**
     * 0 when no arguments are passed.
     */
    private int Flag;
    private int Page = 1;
    private int Nums = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Flag = getArguments().getInt("Flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentReviewBinding binding = FragmentReviewBinding.inflate(inflater, container, false);
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Fields outlive the view, so coming back from the back stack would otherwise continue
        // from the old page.
        Page = 1;
        mData = WordLab.getInstance().getReviews(Flag, Page, Nums);
        mWordAdapt = new WordAdapt(mData, false);
        binding.RecyclerView.setAdapter(mWordAdapt);

        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemtouchCallBack(mWordAdapt, Flag));
        touchHelper.attachToRecyclerView(binding.RecyclerView);

        // Decided once, from the first page alone.
        if (mData.size() == 0) {
            binding.viewStub.inflate();
        }

        binding.refreshLayout.setEnableRefresh(false);
        // Today's words (Flag 0) come whole, not in pages.
        binding.refreshLayout.setEnableLoadMore(Flag != 0);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the call; with Nums 20 and 25 matching words, the first
                // load fetches page 2, which returns 5.
                List<Word> more = WordLab.getInstance().getReviews(Flag, ++Page, Nums);
                int start = mData.size();
                mData.addAll(more);
                // start is the old size, so only the new rows are bound, at positions 20 onward in
                // that example.
                mWordAdapt.notifyItemRangeInserted(start, more.size());
                // A short page ends loading; a last page of exactly Nums needs one more, empty
                // load before that happens.
                if (more.size() < Nums) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        return binding.getRoot();
    }
}
