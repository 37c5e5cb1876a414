/*
 * Supplies a ListView with one row per SearchHis entry, showing its mWord text. Rows follow the
 * view-holder pattern: a new row is inflated once, its TextView is looked up and kept in the
 * view's tag, and later recycled rows reuse that holder without calling findViewById again.
 */
package com.bradano.Adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradano.R;
import com.bradano.model.SearchHis;

import java.util.List;

public class SearchHisAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Context mContext;
    List<SearchHis> mData;
    public SearchHisAdapter(Context context,List<SearchHis> data){
        mContext = context;
        mData = data;
        //创建视图容器并设置上下文
        mInflater = LayoutInflater.from(context);
    }
    //决定ListView有几行，可以根据自己的数据进行修改
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so one is inflated and
        // tagged with its holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_history, parent, false);
            holder.mWord = convertView.findViewById(R.id.word);
            convertView.setTag(holder);
        }else {
            // A recycled row always carries the ViewHolder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        String text = mData.get(position).mWord;
        holder.mWord.setText(text);
        return convertView;
    }

    class  ViewHolder {
        public TextView mWord;
    }
}
