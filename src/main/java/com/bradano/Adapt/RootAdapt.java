/*
 * Shows each Root as a row with the root text, its meaning, up to five of its example words and
 * root.nums, and opens the root-detail screen on tap. The words come from splitting root.words on
 * commas. The switch shows only as many word slots as there are entries, capped at five, after
 * first hiding all five.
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
import com.bradano.model.Root;

import java.util.Arrays;
import java.util.List;

public class RootAdapt extends RecyclerView.Adapter<RootAdapt.RootHolder> {
    List<Root> mRoots;
    private View v;
    /**
     * REQUEST_COLD is only declared here; nothing in this adapter reads it.
     */
    public String REQUEST_COLD = "RootAdapt";

    public RootAdapt(List<Root> roots) {
        mRoots = roots;
    }

    @Override
    public RootHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A fresh view is inflated for each holder; v only remembers the one inflated last.
        v = inflater.inflate(R.layout.item_root, parent, false);
        return new RootHolder(v);
    }

    @Override
    public void onBindViewHolder(RootHolder holder, int position) {
        Root mRoot = mRoots.get(position);
        holder.bind(mRoot);
        // The listener is set on every bind, so a reused row always opens the root it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The root text goes into the bundle under the key "Root", the same key PicAdapt
                // uses for a word.
                bundle.putString("Root", mRoot.root);
                Navigation.findNavController(v).navigate(R.id.navigation_rootdetail, bundle);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mRoots.size();
    }

    class RootHolder extends RecyclerView.ViewHolder {

        public RootHolder(View itemView) {
            super(itemView);
        }

        public void bind(Root root) {
            TextView mRoot = itemView.findViewById(R.id.root);
            TextView mItem_mean = itemView.findViewById(R.id.item_mean);
            TextView mWords_index0 = itemView.findViewById(R.id.word0);
            TextView mWord_index1 = itemView.findViewById(R.id.word1);
            TextView mWord_index2 = itemView.findViewById(R.id.word2);
            TextView mWord_index3 = itemView.findViewById(R.id.word3);
            TextView mWord_index4 = itemView.findViewById(R.id.word4);
            TextView mNum = itemView.findViewById(R.id.num);
            mRoot.setText(root.root);
            mItem_mean.setText(root.mean);
            // Arrays.asList gives a fixed-size view of the split array. Entries are used exactly
            // as split, with no trimming of spaces. For example, "act,action,react" gives three
            // entries.
            List<String> list = Arrays.asList(root.words.split(","));
            // A reused row may have shown more words than this root has.
            for (TextView word : new TextView[]{mWords_index0, mWord_index1, mWord_index2, mWord_index3, mWord_index4}) {
                word.setVisibility(View.GONE);
            }
            // A list of size 1 to 4 fills that many slots in order and leaves the rest hidden.
            switch (list.size()){
                case 1:
                    mWords_index0.setVisibility(View.VISIBLE);
                    mWords_index0.setText(list.get(0));
                    break;
                case 2:
                    mWords_index0.setVisibility(View.VISIBLE);
                    mWord_index1.setVisibility(View.VISIBLE);
                    mWords_index0.setText(list.get(0));
                    mWord_index1.setText(list.get(1));
                    break;
                case 3:
                    mWords_index0.setVisibility(View.VISIBLE);
                    mWord_index1.setVisibility(View.VISIBLE);
                    mWord_index2.setVisibility(View.VISIBLE);
                    mWords_index0.setText(list.get(0));
                    mWord_index1.setText(list.get(1));
                    mWord_index2.setText(list.get(2));
                    break;
                case 4:
                    mWords_index0.setVisibility(View.VISIBLE);
                    mWord_index1.setVisibility(View.VISIBLE);
                    mWord_index2.setVisibility(View.VISIBLE);
                    mWord_index3.setVisibility(View.VISIBLE);
                    mWords_index0.setText(list.get(0));
                    mWord_index1.setText(list.get(1));
                    mWord_index2.setText(list.get(2));
                    mWord_index3.setText(list.get(3));
                    break;
                // Every size other than 1 to 4 lands here and reads entries 0 to 4. For example,
                // "a,b,c,d,e,f" shows a to e and leaves f out.
                default:
                    mWords_index0.setVisibility(View.VISIBLE);
                    mWord_index1.setVisibility(View.VISIBLE);
                    mWord_index2.setVisibility(View.VISIBLE);
                    mWord_index3.setVisibility(View.VISIBLE);
                    mWord_index4.setVisibility(View.VISIBLE);
                    mWords_index0.setText(list.get(0));
                    mWord_index1.setText(list.get(1));
                    mWord_index2.setText(list.get(2));
                    mWord_index3.setText(list.get(3));
                    mWord_index4.setText(list.get(4));
                    break;
            }
            // The count shown comes from root.nums, not from the number of split words, so the two
            // can differ.
            mNum.setText(String.valueOf(root.nums));
        }
    }
}
