/*
 * Lists SheetLab.getSheets through SheetListAdapt, which also receives the optional word argument,
 * and shows the empty view whenever the list has no sheet. The options menu's new_sheet item opens
 * a dialog with an EditText; a non-empty title creates and saves a Sheet, puts it first in the
 * shared list and tells the adapter about position 0, so the list stays newest first without a
 * reload.
 */
package com.bradano.ui.sheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradano.Adapt.SheetListAdapt;
import com.bradano.R;
import com.bradano.databinding.FragmentSheetListBinding;
import com.bradano.model.Sheet;
import com.bradano.model.SheetLab;

import java.util.List;

/**
 * 我的单词本: every sheet, newest first. Opened with a word ("Word"), each sheet offers to add it. The menu
 * makes a new sheet.
 */
public class SheetListFragment extends Fragment {

    private String mWord;
    private List<Sheet> mSheets;
    private SheetListAdapt mSheetListAdapt;
    /**
     * Kept as a field because the dialog callback calls showEmptyView long after onCreateView
     * returns.
     */
    private FragmentSheetListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Stays null when the list is opened without a word.
            mWord = getArguments().getString("Word");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSheetListBinding.inflate(inflater, container, false);
        binding.sheetList.setLayoutManager(new LinearLayoutManager(getContext()));
        mSheets = SheetLab.getSheets();
        mSheetListAdapt = new SheetListAdapt(mSheets, mWord);
        binding.sheetList.setAdapter(mSheetListAdapt);
        showEmptyView();
        return binding.getRoot();
    }

    /** The empty view stands in for the list while there is no sheet. */
    private void showEmptyView() {
        binding.viewStub.setVisibility(mSheets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.sheet_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.new_sheet) {
            return super.onOptionsItemSelected(item);
        }
        final EditText title = new EditText(getContext());
        new AlertDialog.Builder(getActivity()).setTitle(R.string.new_sheet).setView(title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button closes the dialog in any case, so an empty title
                        // just makes nothing.
                        if (TextUtils.isEmpty(title.getText())) {
                            return;
                        }
                        Sheet sheet = new Sheet();
                        sheet.setTitle(title.getText().toString());
                        sheet.save();
                        // The same list object the adapter holds, so inserting here and notifying
                        // position 0 is all the adapter needs.
                        mSheets.add(0, sheet);
                        mSheetListAdapt.notifyItemInserted(0);
                        // Hides the empty view once the first sheet exists.
                        showEmptyView();
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
        // true marks new_sheet as handled.
        return true;
    }
}
