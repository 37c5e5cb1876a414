/*
 * Lists recently seen words grouped by calendar day. The first word of each day gets a header row
 * that also shows how long ago it was seen; the rest get a plain row with the word and its main
 * meaning. getItemViewType decides the row kind by comparing a word's local date with the word
 * above it, so the list is expected to be ordered so that same-day words sit next to each other.
 * onCreateViewHolder and onBindViewHolder then pick the layout and holder class from that kind.
 */
package com.bradano.Adapt;

import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.R;
import com.bradano.model.Word;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecentAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Word> mWordList;
    /**
     * "xxx" never equals a formatted date, so the first row always gets a header.
     */
    String mLastDate = "xxx";
    /**
     * newDate and mWord are scratch values rewritten on every getItemViewType call.
     */
    String newDate;
    Word mWord;
    public String REQUEST_COLD = "DetailsActivityBack";
    public RecentAdapt(List<Word> wordses) {
        mWordList = wordses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Type 1 is a plain row; type 0, and any other value, gets the date-header layout.
        if (viewType == 1){
            View v = inflater.inflate(R.layout.item_recent, parent, false);
            holder = new WordHolder(v);
        }else {
            View v = inflater.inflate(R.layout.item_recent_date_header,parent,false);
            holder = new WordHeaderHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type decides the cast, so it always matches the class created in
        // onCreateViewHolder.
        switch(holder.getItemViewType()) {
            case 0:
                final WordHeaderHolder headerHolder = (WordHeaderHolder) holder;
                headerHolder.bind(mWordList.get(position));
                break;
            case 1:
                final WordHolder wordHolder = (WordHolder) holder;
                // ... bind normal item content
                wordHolder.bind(mWordList.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        mWord = mWordList.get(position);
        // The date is formatted in the device's default time zone and locale. Two rows only count
        // as the same day if these strings match exactly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        newDate = sdf.format(new Date(mWord.lastTime));
        // Compared with the row above, so a row's type doesn't hang on which row was asked before it.
        mLastDate = position == 0 ? "xxx" : sdf.format(new Date(mWordList.get(position - 1).lastTime));
        // For example, rows timed on the same local day as the row above return 1; the first row
        // of a new day, or row 0, returns 0.
        if(!newDate.equals(mLastDate)){
            mLastDate = newDate;
            return 0;
        }
        mLastDate = newDate;
        return 1;
    }

    @Override
    public int getItemCount() {
        return mWordList.size();
    }

    /**
     * 显示时间
     */
    public String getTimeFormatText(Date date) {
        // The elapsed time since date is divided by the largest unit it exceeds, and the result is
        // truncated. For example, 90 minutes ago is 5,400,000 ms: that exceeds HOUR_IN_MILLIS, so
        // it shows 1小时前. Anything within a minute, or in the future, shows 刚刚.
        if (date == null) {
            return null;
        }
        String timeFormatText = null;
        Date currentTime = new Date();
        long intervalMilli = currentTime.getTime() - date.getTime();
        if(intervalMilli>32140800000L){
            timeFormatText = intervalMilli/32140800000L + "年前";
        }
        else if(intervalMilli>2678400000L){
            timeFormatText = intervalMilli/2678400000L + "个月前";
        }
        else if(intervalMilli>DateUtils.DAY_IN_MILLIS){
            timeFormatText = intervalMilli/DateUtils.DAY_IN_MILLIS + "天前";
        }
        else if (intervalMilli > DateUtils.HOUR_IN_MILLIS) {
            timeFormatText = intervalMilli/DateUtils.HOUR_IN_MILLIS + "小时前";
        }
        else if (intervalMilli > DateUtils.MINUTE_IN_MILLIS) {
            timeFormatText = intervalMilli/DateUtils.MINUTE_IN_MILLIS + "分钟前";
        }
        else{
            timeFormatText = "刚刚";
        }
        return timeFormatText;
    }

    class WordHolder extends RecyclerView.ViewHolder{
        TextView word;
        TextView mean;
        public WordHolder(View v) {
            super(v);
            word = v.findViewById(R.id.word);
            mean = v.findViewById(R.id.mean_recent);
        }

        public void bind(Word wordes) {
            word.setText(wordes.word);
            mean.setText(wordes.getMainMean());
        }

        public void onClick(View view){
            Log.d("ssss","wordhold");
        }
    }

    class WordHeaderHolder extends RecyclerView.ViewHolder{
        TextView word;
        TextView dateView;
        public WordHeaderHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.wordheader);
            dateView = itemView.findViewById(R.id.dateheader);
        }

        public void bind(Word wordes) {
            Date date = new Date();
            // A lastTime of 0 leaves date at the current moment, so such a header reads 刚刚.
            if(wordes.lastTime!=0) {
                date.setTime(wordes.lastTime);
            }
            dateView.setText(getTimeFormatText(date));
            word.setText(wordes.word);
        }

        public void onClick(View view){
            Log.d("ssss","wordhold");
        }
    }

}
