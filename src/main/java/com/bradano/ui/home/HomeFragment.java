/*
 * Shows WordLab's full word list through WordAdapt, shuffled with a fixed seed when
 * App500.isDisOrder is set, with swipe gestures from ItemtouchCallBack under flag 0. The scroll
 * spot is restored when the view is made and saved in onPause as the first visible row and its top
 * offset, so the list reopens where it was left.
 */
package com.bradano.ui.home;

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
import com.bradano.App500;
import com.bradano.R;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 全部单词页: the words of the chosen exam type that are not mastered, reopened at the last position.
 */
public class HomeFragment extends Fragment {

    private List<Word> mData;
    WordAdapt mWordAdapt;
    LinearLayoutManager manager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.RecyclerView);

        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);

        // The adapter gets this same list, so the shuffle must come before the adapter is built.
        mData = WordLab.getInstance().getAllWords();
        if (App500.isDisOrder()) {
            // The same seed every time, so the saved position points at the same word after a restart.
            Collections.shuffle(mData, new Random(500));
        }
        mWordAdapt = new WordAdapt(mData, App500.isPicMode());
        mRecyclerView.setAdapter(mWordAdapt);

        ItemTouchHelper.Callback callback =
                new ItemtouchCallBack(mWordAdapt, 0);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        manager.scrollToPositionWithOffset(App500.getLastPositon(), App500.getLastOffset());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // NO_POSITION means no row is laid out, as with an empty list; the previously saved spot
        // is then kept.
        int position = manager.findFirstVisibleItemPosition();
        if (position != RecyclerView.NO_POSITION) {
            View first = manager.findViewByPosition(position);
            App500.setLastPositon(position);
            // getTop is the row's pixel offset from the list's top: row 12 scrolled 40 pixels past
            // the edge saves 12 and -40, which scrollToPositionWithOffset in onCreateView puts
            // back.
            App500.setLastOffset(first == null ? 0 : first.getTop());
        }
    }
}
