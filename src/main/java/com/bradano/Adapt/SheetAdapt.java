/*
 * Shows the words of one Sheet, each with its main meaning. Tapping a row opens the word-detail
 * screen, titled with the word. Tapping its remove control takes the word out of both the
 * adapter's list and the sheet, so the list passed in and mSheet are both changed by removal.
 */
package com.bradano.Adapt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.R;
import com.bradano.model.Sheet;
import com.bradano.model.Word;

import java.util.List;

public class SheetAdapt extends RecyclerView.Adapter<SheetAdapt.WordHolder> {
    List<Word> mWordList;
    Sheet mSheet;
    public SheetAdapt(List<Word> words,Sheet sheet){
        mWordList = words;
        mSheet = sheet;
    }

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_sheet_word,parent,false);
        return new WordHolder(v);
    }

    @Override
    public void onBindViewHolder(WordHolder holder, final int position) {
        final Word word = mWordList.get(position);
        holder.bind(word);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递 word
                Bundle bundle = new Bundle();
                // The whole Word is passed as a Serializable under the key "Word".
                bundle.putSerializable("Word", word);
                //设置标题
                Navigation.findNavController(v).getGraph().findNode(R.id.navigation_wordetail).setLabel(word.word);
                Navigation.findNavController(v).navigate(R.id.navigation_wordetail, bundle);

            }
        });
        TextView remove = holder.itemView.findViewById(R.id.remove);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用当前位置，避免之前删除后位置失效
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list entry is removed and the removal is announced before the sheet is
                // updated. word was captured at bind time, and notifyItemRemoved does not rebind
                // the other rows, so it still names this row's word.
                mWordList.remove(current);
                SheetAdapt.this.notifyItemRemoved(current);
                mSheet.removeWord(word.word);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWordList.size();
    }

    class WordHolder extends RecyclerView.ViewHolder{
        View v;
        public WordHolder(View itemView) {
            super(itemView);
            v = itemView;
        }

        public void bind(Word word) {
            TextView wordIndexView =  v.findViewById(R.id.wordIndex);
            TextView meansView =  v.findViewById(R.id.means);
            wordIndexView.setText(word.word);
            meansView.setText(word.getMainMean());
        }
    }
}
