/*
 * Shows words either as picture cards or as text rows, and lets the user open, master, star or
 * copy each word. Each bind fetches the Word from WordLab by its text, and the tap and popup
 * actions act on that fetched object. A tap navigates to the word detail destination. A long press
 * opens a popup at the bottom whose buttons toggle isTrashed and remove the row, toggle isStar and
 * redraw the row, or copy the word to the clipboard. Swipes arrive through onItemDismiss: LEFT
 * toggles trashed and removes the row, and any other direction toggles the star.
 */
package com.bradano.Adapt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.App500;
import com.bradano.R;
import com.bradano.Util;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class WordAdapt extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperInterface
{

    /**
     * The constructor keeps the caller's list reference, so removals here shrink that list too.
     */
    List<Word> mWordList;
    /**
     * Set once in the constructor. onCreateViewHolder picks the holder class from it and
     * onBindViewHolder casts by it, so changing it after holders exist would make the casts fail.
     */
    boolean isPicMode;
    boolean showMeans = true;//true: Means will show  false: not



    public WordAdapt(List<Word> wordList,boolean isPicMode){
        mWordList = wordList;
        this.isPicMode = isPicMode;
    }

    /**
     * Only bind reads this flag, so a change shows once rows are bound again, for example after
     * notifyDataSetChanged.
     */
    public void setShowMeans(boolean showMeans)
    {
        this.showMeans = showMeans;
    }


    //这里定义了两个ViewHolder:PicHolder和WordHolder
    //根据isPicMode返回不同的ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if(isPicMode){
            return new PicHolder(layoutInflater.inflate(R.layout.item_pic, parent, false));
        }else {
            return new WordHolder(layoutInflater.inflate(R.layout.item_word, parent, false));
        }
    }

    //RecyclerView.ViewHolder ====> 不同类别的ViewHolder
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        // The row's Word is fetched from WordLab by its text, not taken straight from mWordList.
        // The listeners below act on this fetched object, while onItemDismiss acts on the list
        // entry.
        final Word w = WordLab.getInstance().getWord(mWordList.get(position).word);
        if(isPicMode){
            ((PicHolder)holder).bind(w);
        }else {
            ((WordHolder)holder).bind(w);
        }
        //点击跳转到单词详情
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                //创建一个新的Bundle
                Bundle bundle = new Bundle();
                //绑定数据
                bundle.putSerializable("Word",w);
                //更改标签
                Navigation.findNavController(v).getGraph().findNode(R.id.navigation_wordetail).setLabel(w.word);
                //导航
                Navigation.findNavController(v).navigate(R.id.navigation_wordetail,bundle);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                final LayoutInflater inflater = LayoutInflater.from(v.getContext());
                // Inflated without a parent; the PopupWindow below sizes it to WRAP_CONTENT in
                // both directions.
                final View popupWindow = inflater.inflate(R.layout.popup, null, false);
                Button removeOrReset = popupWindow.findViewById(R.id.RemoveOrReset);
                Button starOrNostar = popupWindow.findViewById(R.id.StarOrNostar);
                Button copy = popupWindow.findViewById(R.id.Copy);
                //设置它们的初始值
                if(w.isTrashed){
                    // Labels follow the current state: a mastered word offers to undo it, and an
                    // unmastered one offers to mark it.
                    removeOrReset.setText("还未掌握");
                }
                else{
                    removeOrReset.setText("已掌握");
                }

                if(w.isStar){
                    starOrNostar.setText("取消关注");
                }else{
                    starOrNostar.setText("加关注");
                }

                // The final true makes the window focusable; together with the background and
                // setOutsideTouchable below, a touch outside closes it.
                final PopupWindow pop = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                //设置弹窗是否可点击
                pop.setTouchable(true);
                //设置弹窗是否可聚焦
                pop.setFocusable(true);
                //设置弹窗的背景
                pop.setBackgroundDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.button_sharp));
                //设置弹窗是否可点击外部区域，可销毁弹窗
                pop.setOutsideTouchable(true);
                //把弹窗显示在底部
                pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                //移除或者重置已掌握
                removeOrReset.setOnClickListener(new View.OnClickListener() {
                    // Flips isTrashed, then removes the row at its current adapter position,
                    // because earlier removals can shift it away from the bound position. The row
                    // is removed whichever way the flag went.
                    @Override
                    public void onClick(View view)
                    {
                        //改变此单词的状态(撤回<->掌握)
                        w.setTrashed(!w.isTrashed);
                        //使用当前位置，避免之前删除后位置失效
                        int current = holder.getAdapterPosition();
                        //在这个list里删除这个word
                        mWordList.remove(current);
                        //通知数据发生变化
                        notifyItemRemoved(current);
                        //关闭popupWindow
                        pop.dismiss();
                        //显示Snackbar提示
                        if(!w.isTrashed){
                            // isTrashed has already been flipped, so false here means the word was
                            // just moved back.
                            Snackbar.make(v, "已移回 全部单词中", Snackbar.LENGTH_SHORT).show();
                        }
                        else{
                            Snackbar.make(v, "已移置 [我的->已掌握的]", Snackbar.LENGTH_SHORT).show();
                        }

                    }
                });
                //设置关注
                starOrNostar.setOnClickListener(new View.OnClickListener() {
                    // Flips isStar and rebinds only this row, so its highlight span is redrawn.
                    @Override
                    public void onClick(View view) {


                        //改变status, true <-> false (已关注 <-> 未关注)
                        w.setStar(!w.isStar);
                        //通知数据发生变化
                        notifyItemChanged(holder.getAdapterPosition());
                        //关闭popupWindow
                        pop.dismiss();
                    }
                });
                //copy键
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clipboard service comes from App500's context; the clip text is the
                        // word itself.
                        ClipboardManager cm = (ClipboardManager) App500.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", w.word);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        //关闭popupWindow
                        pop.dismiss();
                    }
                });
                // Returning true consumes the long press, so the click listener does not fire as
                // well.
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get type 0 and odd positions type 1. onCreateViewHolder does not read
        // viewType, so both types use the same layout and differ only in their recycle pools.
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mWordList.size();
    }

    // ViewHolder for pic mode
    class PicHolder extends RecyclerView.ViewHolder {
        View rootView;

        public PicHolder(View v){
            super(v);
            rootView = v;
        }

        public void bind(Word word){
            //获取控件
            ImageView picImage = rootView.findViewById(R.id.pic);
            TextView pic_word = rootView.findViewById(R.id.pic_word);
            TextView pic_mean = rootView.findViewById(R.id.pic_mean);

            Random rand = new Random();
            // Stays 1 when pics_length is 0, since nextInt(0) would throw; otherwise it lies in
            // 0..pics_length-1, so 3 pictures give 0, 1 or 2.
            int pic_index = 1;
            if(word.pics_length != 0){
                pic_index = rand.nextInt(word.pics_length);
            }
            //使用MD5的方法生成图片地址
            String url = "https://www.wordpics.example/asset/pic/" + word.word +"-"+ Util.MD5(word.word + String.valueOf(pic_index)) +".jpg";
            // Same placeholder and error images as the quiz card, at 360x360.
            Picasso.get()
                    .load(url)
                    .resize(360,360)
                    .placeholder(R.drawable.load_pic_ing)
                    .error(R.drawable.load_pic_error)
                    .into(picImage);

            //为了让在单词中加了词根的单词 其对应的词根颜色变色
            SpannableStringBuilder builder = new SpannableStringBuilder(word.word);
            if(!TextUtils.isEmpty(word.root)) {
                int s, e;
                // The root is coloured at its first occurrence. In "report" with root "port",
                // index is 2, so characters 2 to 6 are coloured; a root that is not found starts
                // at 0 instead.
                int index = word.word.indexOf(word.root);
                if (index == -1) {
                    s = 0;
                } else {
                    s = index;
                }
                e = s + word.root.length();

                // When the root is found, e never exceeds the length, so this check only matters
                // when it is not found and the root is longer than the word.
                if (e > s && e <= builder.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(0xffec808d);
                    builder.setSpan(span, s, e, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            //设置标亮
            if(word.isStar){
                BackgroundColorSpan span =
                        new BackgroundColorSpan(0xdeffff80);
                // Added after the root span, so a starred word shows both the background and the
                // root colour.
                builder.setSpan(span, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            pic_word.setText(builder);

            pic_mean.setText(word.getMainMean()); //请参考 Word.getMainMean()
            // GONE removes the meaning's space from the card, so hidden meanings make the card
            // shorter.
            if(showMeans){
                pic_mean.setVisibility(View.VISIBLE);
            }else {
                pic_mean.setVisibility(View.GONE);
            }
        }
    }

    // ViewHolder for word mode
    class WordHolder extends RecyclerView.ViewHolder{

        View rootView;

        //rootView，也即父布局，就是来装holder的父布局
        public WordHolder(View v)
        {
            //初始化父布局
            super(v);
            rootView = v;
        }

        public void bind(Word word)
        {
            TextView word_title = rootView.findViewById(R.id.wordIndex);
            TextView word_means = rootView.findViewById(R.id.means);
            TextView word_lasttime = rootView.findViewById(R.id.lasttime);

            //为了让在单词中加了词根的单词 其对应的词根颜色变色
            SpannableStringBuilder builder = new SpannableStringBuilder(word.word);
            if(!TextUtils.isEmpty(word.root)) {
                int s, e;
                int index = word.word.indexOf(word.root);
                if (index == -1) {
                    s = 0;
                } else {
                    s = index;
                }
                e = s + word.root.length();

                if (e > s && e <= builder.length()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(0xffec808d);
                    builder.setSpan(span, s, e, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
            //设置标亮
            if(word.isStar){
                BackgroundColorSpan span =
                        new BackgroundColorSpan(0xdeffff80);
                builder.setSpan(span, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            word_title.setText(builder);

            word_means.setText(word.getMainMean()); //请参考 Word.getMainMean()

            //如果有阅览时间
            if(word.lastTime != 0)
            {
                // A zero lastTime clears the text instead, so a recycled row never keeps another
                // word's time; other values are read as epoch milliseconds by Date.
                Date date = new Date(word.lastTime);
                String s = Util.getTimeFormatText(date);
                //显示最近单词的阅读时间
                word_lasttime.setText(s);
            }
            else
            {
                word_lasttime.setText("");
            }
            //修改单词的显示
            if(showMeans){
                word_means.setVisibility(View.VISIBLE);
            }else {
                word_means.setVisibility(View.GONE);
            }

        }
    }

    /**
     * LEFT flips isTrashed and removes the row, and any other direction flips isStar and keeps the
     * row. Both act on the list entry, which is the object onBindViewHolder fetched only if the
     * list holds WordLab's instances.
     */
    @Override
    public void onItemDismiss(int position,int require_code) {

        //执行程序，require_code决定程序内容
        if(require_code == ItemTouchHelper.LEFT){
            // Together with the else branch, this is the same as setTrashed(!isTrashed).
            if(!mWordList.get(position).isTrashed){
                mWordList.get(position).setTrashed(true);
            }
            else{
                mWordList.get(position).setTrashed(false);
            }
            mWordList.remove(position);
            notifyItemRemoved(position);
        }
        else{
            if(mWordList.get(position).isStar){
                    mWordList.get(position).setStar(false);
            }else {
                mWordList.get(position).setStar(true);
            }
            notifyItemChanged(position);

        }
    }

    @Override
    public void onItemMove(int start,int target) {

    }
}
