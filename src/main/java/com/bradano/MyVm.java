/*
 * Exposes WordLab's word counts as strings for data binding and sends taps to the review screen
 * with a Flag argument. Each getter reads the WordLab singleton at the moment binding calls it.
 */
package com.bradano;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.navigation.NavController;

import com.bradano.model.WordLab;

public class MyVm extends BaseObservable {
    NavController navController;
    public MyVm(NavController navController) {
        this.navController = navController;
    }

    @Bindable
    public String getTodayWordsNums() {
        return String.valueOf(WordLab.getInstance().getToayWordsNums());
    }

    @Bindable
    public String getYesterdayWordsNums() {
        return String.valueOf(WordLab.getInstance().getYesterdayWordsNums());
    }

    @Bindable
    public String getAlmostForgetWordsNums() {
        return String.valueOf(WordLab.getInstance().getAlmostForgetWordsNums());
    }

    @Bindable
    public String getDoneWordsNums() {
        return String.valueOf(WordLab.getInstance().getDoneWordsNums());
    }

    @Bindable
    public String getTotalNums() {
        return String.valueOf(WordLab.getInstance().getTotalNums());
    }

    /**
     * The value is passed through unchanged under the key "Flag" to the review destination.
     */
    public void onClick(int Flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("Flag",Flag);
        navController.navigate(R.id.navigation_review,bundle);
    }


}
