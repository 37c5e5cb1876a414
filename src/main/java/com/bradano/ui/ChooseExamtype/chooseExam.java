/*
 * Lists the labels of R.array.exam_types in a ListView that is itself the fragment's view, and on
 * a tap saves the chosen label with App500.setmExamType. It then leaves according to its host:
 * inside MainActivity it pops the navigation back stack, anywhere else it starts MainActivity and
 * finishes the host.
 */
package com.bradano.ui.ChooseExamtype;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bradano.App500;
import com.bradano.MainActivity;
import com.bradano.R;

/**
 * 选择考试类型: a pick saves the exam type that every word list then shows. Opened after the first import it
 * starts MainActivity; opened from MainActivity's menu it goes back there.
 */
public class chooseExam extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout's root is the ListView, hence the cast.
        ListView examList = (ListView) inflater.inflate(R.layout.fragment_choose_exam, container, false);
        String[] examTypes = getResources().getStringArray(R.array.exam_types);
        examList.setAdapter(new ArrayAdapter<>(getContext(), R.layout.simple_list_item_1, examTypes));
        examList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter shows, so a tap on the third row
                // saves examTypes[2].
                App500.setmExamType(examTypes[position]);
                if (getActivity() instanceof MainActivity) {
                    NavHostFragment.findNavController(chooseExam.this).popBackStack();
                } else {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // Finishing keeps Back from returning to the chooser once MainActivity is
                    // open.
                    getActivity().finish();
                }
            }
        });
        return examList;
    }
}
