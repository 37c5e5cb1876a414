/*
 * Lists the words that share one root, given by the "Root" argument, in a RecyclerView with swipe
 * handling. The words are loaded once in onCreate, so the same list is reused if the view is
 * destroyed and rebuilt while the fragment stays on the back stack.
 */
package com.bradano.ui.root;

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
import com.bradano.R;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import java.util.List;

public class RootDetails extends Fragment {

    private String mRoot;

    List<Word> mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mRoot stays null, and that null is what gets passed to getWordsByRoot.
        if (getArguments() != null) {
            mRoot = getArguments().getString("Root");
        }
        mData = WordLab.getInstance().getWordsByRoot(mRoot);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_root_word_list, container, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.RecyclerView);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        WordAdapt mWordAdapt = new WordAdapt(mData, false);
        mRecyclerView.setAdapter(mWordAdapt);

        // The second argument is 0 here, as in the search result list, while the key-word list
        // passes 1.
        ItemTouchHelper.Callback callback =
                new ItemtouchCallBack(mWordAdapt, 0);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        // With no item animator, adapter changes are applied without the default add, remove and
        // change animations.
        mRecyclerView.setItemAnimator(null);
        return view;
    }

}
