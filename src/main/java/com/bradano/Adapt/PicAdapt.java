/*
 * Shows each Word as a row with a picture, the word and its main meaning, and opens the
 * root-detail screen when the row is tapped. On every bind, PicHolder picks a random picture index
 * below word.pics_length and loads the matching image through Picasso. Because the index is chosen
 * again on each bind, the same word can show a different picture each time its row is bound.
 */
package com.bradano.Adapt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.R;
import com.bradano.Util;
import com.bradano.model.Word;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class PicAdapt extends RecyclerView.Adapter<PicAdapt.PicHolder> {
    List<Word> mWords;
    private View v;

    public PicAdapt(List<Word> words) {
        mWords = words;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh view is inflated for each holder; v only remembers the one inflated last.
        v = inflater.inflate(R.layout.item_pic, parent, false);
        return new PicHolder(v);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        Word word = mWords.get(position);
        holder.bind(word);
        // The tapped word's text goes into the bundle under the key "Root" for the destination to
        // read.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Root", word.word);
                Navigation.findNavController(v).navigate(R.id.navigation_rootdetail, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWords.size();
    }

    class PicHolder extends RecyclerView.ViewHolder {
        public PicHolder(View itemView) {
            super(itemView);
        }

        public void bind(Word word) {
            ImageView imView = itemView.findViewById(R.id.pic);
            TextView wordView = itemView.findViewById(R.id.pic_word);
            TextView meanView = itemView.findViewById(R.id.pic_mean);
            Random rand = new Random();
            // nextInt needs a positive bound, so pics_length must be at least 1. For pics_length 4
            // the index is 0, 1, 2 or 3.
            int num = rand.nextInt(word.pics_length);
            // The file name is the word, a dash, and the MD5 hex of the word with the index
            // appended, so each word and index pair maps to one stable address.
            String url = "https://www.pics.example/asset/pic/"+word.word+"-"+Util.MD5(word.word+String.valueOf(num))+".jpg";

            Log.d("ssss",word.word+" | "+url);
            // The picture is scaled to 360 by 360. One drawable shows while it loads and another
            // if loading fails.
            Picasso.get().load(url).resize(360, 360).placeholder(R.drawable.load_pic_ing).error(R.drawable.load_pic_error).into(imView);
            wordView.setText(word.word);
            meanView.setText(word.getMainMean());
        }
    }
}
