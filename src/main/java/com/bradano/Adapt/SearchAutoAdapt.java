/*
 * Builds the suggestion rows for a list of Word objects, showing each word and the first of its
 * noun meanings. Every call inflates the layout given to the constructor afresh and fills its word
 * and mean text views.
 */
package com.bradano.Adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bradano.R;
import com.bradano.model.Word;

import java.util.List;

public class SearchAutoAdapt extends ArrayAdapter<Word> {
    private int resourceId;

    public SearchAutoAdapt(Context context, int resource, List<Word> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Word word = getItem(position);
        // convertView is not reused, so each row gets a newly inflated view.
        View view = LayoutInflater.from(getContext()).inflate(resourceId,parent,false);
        TextView mWordTextView = view.findViewById(R.id.word);
        TextView mMeanTextView = view.findViewById(R.id.mean);
        mWordTextView.setText(word.word);
        // This takes element 0 of the noun meanings, so it depends on the word having at least one
        // noun meaning.
        mMeanTextView.setText(word.getMeans("noun").get(0).toString());
        return view;
    }
}
