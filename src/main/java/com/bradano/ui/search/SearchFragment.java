/*
 * Search screen: a grid of up to 30 recent searches from the LitePal SearchHis table, a live
 * result list driven by the toolbar SearchView, and navigation to ResultFragment when a query is
 * submitted. Typing refills wordList, the same list object the adapter holds, so each change goes
 * clear, fill, then notifyDataSetChanged. Submitting records the word and its time in the history
 * table before navigating. Closing the search view hides and empties the live list.
 */
package com.bradano.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SearchView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.Adapt.SearchHisAdapter;
import com.bradano.Adapt.WordAdapt;
import com.bradano.R;
import com.bradano.model.SearchHis;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/*
 * 这里是搜索的Fragment
 */
public class SearchFragment extends Fragment {
    WordAdapt mWordAdapt;
    RecyclerView recyclerView;
    /**
     * Created once with the fragment and handed to the adapter by reference, so it must be changed
     * in place, never reassigned, or the adapter stops seeing updates.
     */
    List<Word> wordList = new ArrayList<>();

    private ActivityResultLauncher mLauncher;

    public SearchFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {

                    }
                });

        GridView gridview = view.findViewById(R.id.gridview);
        List<SearchHis> hisList;
        // Newest first by mSearchTime and capped at 30 rows; the history is read only when the
        // view is built, so words submitted afterwards appear once the view is recreated.
        hisList = LitePal.order("mSearchTime desc").limit(30).find(SearchHis.class);
        gridview.setAdapter(new SearchHisAdapter(getContext(), hisList));

        recyclerView = view.findViewById(R.id.RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with the empty list, and rows appear only after the query text
        // changes.
        mWordAdapt = new WordAdapt(wordList, false);
        recyclerView.setAdapter(mWordAdapt);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing removes menu items added by the activity or other fragments before this
        // screen's search menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.search, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Expanding at once shows the search field already open, without a tap on the icon.
        searchView.onActionViewExpanded();
        searchView.setQueryHint("输入单词搜索");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                SearchHis searchHis = new SearchHis();
                searchHis.mWord = s;
                searchHis.mSearchTime = new Date().getTime();
                // The condition makes LitePal update the row that already holds this word instead
                // of adding a duplicate, so a repeated search only moves its time forward and puts
                // it back at the top of the history.
                searchHis.saveOrUpdate("mWord = ?", s);
                Bundle bundle = new Bundle();
                bundle.putString("Word", s);
                // The query travels under the "Word" key that ResultFragment reads in onCreate.
                NavHostFragment.findNavController(SearchFragment.this).navigate(R.id.navigation_result, bundle);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                wordList.clear();
                // Shown again after the search view was closed.
                recyclerView.setVisibility(View.VISIBLE);

                // An empty query leaves the list cleared, so deleting the text empties the
                // results. Example: typing "ab" clears the old rows, then adds whatever
                // search("ab") returns.
                if (s.isEmpty()) {
                } else {
                    wordList.addAll(WordLab.getInstance().search(s));
                }

                mWordAdapt.notifyDataSetChanged();
                return true;
            }

        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                recyclerView.setVisibility(View.INVISIBLE);
                wordList.clear();
                mWordAdapt.notifyDataSetChanged();
                // Returning false lets the SearchView carry out its default close handling after
                // the list is hidden.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
}
