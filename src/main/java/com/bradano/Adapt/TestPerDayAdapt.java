/*
 * Builds one multiple-choice picture quiz card per word. Each bind loads a picture for the word,
 * draws three other words from WordLab, shuffles them together with the correct word into four
 * options, and judges the checked option by comparing its text with word.word. A right answer
 * replaces the question with the word's main meaning, and a wrong one shows a toast. Options and
 * picture are re-randomised on every bind, so a card scrolled away and back shows a new
 * arrangement.
 */
package com.bradano.Adapt;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.bradano.R;
import com.bradano.Util;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TestPerDayAdapt extends RecyclerView.Adapter<TestPerDayAdapt.ViewHolder> {


    List<Word> mWords;
    /**
     * Holds only the view inflated last; each bind reads its views through holder.itemView.
     */
    View v;


    class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }



    public TestPerDayAdapt(List<Word> words)
    {
        mWords = words;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //解析item_test_perday这个布局，再将其传入ViewHolder()里
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_perday,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        var word = mWords.get(position);
        //在加载布局的方法里，获取rootView，并通过rootView的findviewById()
        //方法可以获取该布局下的某个具体的视图控件
        ImageView wordPic = holder.itemView.findViewById(R.id.wordPic);
        RadioGroup optionGroup = holder.itemView.findViewById(R.id.optionGroup);
        TextView option1 = holder.itemView.findViewById(R.id.option1);
        TextView option2 = holder.itemView.findViewById(R.id.option2);
        TextView option3 = holder.itemView.findViewById(R.id.option3);
        TextView option4 = holder.itemView.findViewById(R.id.option4);
        TextView progress = holder.itemView.findViewById(R.id.progess);

        //获取单选的数组
        var randoWords = WordLab.getInstance().getRandomWords(3);
        //加上当前的单词，并随机排序
        randoWords.add(word);
        // The list must be mutable because add is called on it, and it must hold three words,
        // since option1 to option4 read indices 0 to 3.
        Collections.shuffle(randoWords); //随机排序

        //使用MD5的方法生成图片地址
        var pic_index = new Random().nextInt(word.pics_length);
        // nextInt throws unless pics_length is positive. The index is appended to the word before
        // Util.MD5, so the word "cat" with index 2 hashes "cat2".
        String url = "https://www.wordpics.example/asset/pic/" + word.word +"-"+ Util.MD5(word.word + String.valueOf(pic_index)) +".jpg";
        Log.d("ssss",url);
        // Picasso shows load_pic_ing while the image loads and load_pic_error if it fails, and
        // resizes the result to 960x960.
        Picasso.get()
                .load(url)
                .resize(960,960)
                .placeholder(R.drawable.load_pic_ing)
                .error(R.drawable.load_pic_error)
                .into(wordPic);

        //设置选项
        option1.setText(randoWords.get(0).word.toString());
        option2.setText(randoWords.get(1).word.toString());
        option3.setText(randoWords.get(2).word.toString());
        option4.setText(randoWords.get(3).word.toString());

        //设置进度
        progress.setText(position+1 + "/5");

        // A reused row starts unanswered; the old listener is dropped first so clearing fires nothing.
        optionGroup.setOnCheckedChangeListener(null);
        // clearCheck runs while no listener is attached. The question text is restored next,
        // because a correct answer on a recycled card replaced it.
        optionGroup.clearCheck();
        ((TextView) holder.itemView.findViewById(R.id.Q)).setText("这是哪个单词?");

        //对单选组添加触点事件
        optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                //处理点击事件

                RadioButton radioButton = holder.itemView.findViewById(optionGroup.getCheckedRadioButtonId());
                // The id comes from the group instead of checkedId. clearCheck would report -1,
                // but it never reaches this listener because the listener is detached at that
                // point.
                var option  = radioButton.getText().toString();
                TextView Question = holder.itemView.findViewById(R.id.Q);

                // The match is exact text equality with the word's spelling.
                if(option.equals(word.word))
                {
                    Question.setText("正确!\n" + word.getMainMean());
                }
                else
                {
                    // A wrong answer leaves the selection and the question as they are, so the
                    // user can still pick another option.
                    Toast.makeText(holder.itemView.getContext(), "笨蛋，答错啦", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return mWords.size();
    }

    /**
     * Not an override of RecyclerView.Adapter. It returns PagerAdapter.POSITION_NONE, which a
     * PagerAdapter treats as "recreate this item".
     */
    public int getItemPosition(Object object)
    {
        return PagerAdapter.POSITION_NONE;
    }


}
