/*
 * Draws five random words from WordLab each time the view is created and shows them in a
 * ViewPager2 through TestPerDayAdapt, one word per page.
 */
package com.bradano.ui.testperday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bradano.Adapt.TestPerDayAdapt;
import com.bradano.databinding.FragmentTestPerDayBinding;
import com.bradano.model.WordLab;

/**
 * 每日测试: five random words with pictures, a page each.
 */
public class TestPerDayFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentTestPerDayBinding binding = FragmentTestPerDayBinding.inflate(inflater, container, false);
        binding.ViewPage2.setAdapter(new TestPerDayAdapt(WordLab.getInstance().getRandomWords(5)));
        return binding.getRoot();
    }
}
