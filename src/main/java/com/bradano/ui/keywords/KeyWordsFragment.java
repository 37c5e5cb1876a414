/*
 * Shows the word list returned by WordLab.getKeyWords in a RecyclerView with swipe handling, and
 * inflates an empty-state stub if that list starts out empty. A fragment result under the key
 * "WordetailFragment" stores the Word last viewed in detail into mWord. onResume then drops that
 * word from the shown list if it is no longer starred. mData is the same list object the adapter
 * holds, so every removal has to be followed by an adapter notification.
 */
package com.bradano.ui.keywords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.Adapt.ItemtouchCallBack;
import com.bradano.Adapt.WordAdapt;
import com.bradano.R;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import java.util.List;

/**
 * 生词表页
 */
public class KeyWordsFragment extends Fragment {

    private List<Word> mData;
    private List<Word> mTopData;
    private Word mWord;
    private WordLab mWordLab;
    WordAdapt mWordAdapt;

    LinearLayoutManager manager;

    /**
     * Page and Nums are never assigned in this class, so getKeyWords receives their default value
     * 0 for both.
     */
    int Page;
    int Nums;

    public KeyWordsFragment() {
        mWordLab = WordLab.getInstance();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_key_words, container, false);
        RecyclerView mRecyclerView = view.findViewById(R.id.RecyclerView);
        ViewStub mViewStub = view.findViewById(R.id.viewStub);

        manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);


        mData = mWordLab.getKeyWords(Page,Nums);
        mWordAdapt = new WordAdapt(mData,false);
        mRecyclerView.setAdapter(mWordAdapt);

        ItemTouchHelper.Callback callback =
                new ItemtouchCallBack(mWordAdapt, 1);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        // The stub is checked only once, at view creation; a list that becomes empty later through
        // removals in onResume does not inflate it.
        if (mData.size() == 0) {
            mViewStub.inflate();
        }


        // The activity is the lifecycle owner here, so the listener is bound to the activity's
        // lifecycle rather than to this fragment's view.
        getParentFragmentManager().setFragmentResultListener("WordetailFragment", getActivity(), new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                mWord = (Word) result.getSerializable("Word");
                mWordAdapt.notifyDataSetChanged();
            }
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Words are matched by their word string, and the return after the first match means at
        // most one entry is removed per resume.
        if (mWord != null && !mWord.isStar) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).word.equals(mWord.word)) {
                    mData.remove(i);
                    mWordAdapt.notifyDataSetChanged();
                    return;
                }
            }
        }
    }



}
