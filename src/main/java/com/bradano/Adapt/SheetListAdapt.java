/*
 * Lists every sheet as a row with its title and word count. When the adapter is built with a word,
 * each row also gets a button that adds that word to the sheet. bind fills the row and stores its
 * add button in the shared sheet_add field, and onBindViewHolder wires that field straight
 * afterwards, so bind has to run first. Tapping a row navigates to the sheet destination, passing
 * the Sheet as an argument and setting the destination label to the sheet's title.
 */
package com.bradano.Adapt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.R;
import com.bradano.model.Sheet;

import java.util.Arrays;
import java.util.List;

/*
这个recyclerView是用来显示全部清单列表
 */
public class SheetListAdapt extends RecyclerView.Adapter<SheetListAdapt.SheetHolder>
{
    public String REQUEST_COLD = "SheetAdapt";
    List<Sheet> mSheets;
    /**
     * Word offered for adding to a sheet; when it is null, bind hides every row's add button.
     */
    String mNewWord;
    /**
     * Add button of the row most recently bound, assigned in bind and read right after it in
     * onBindViewHolder.
     */
    TextView sheet_add;


    public SheetListAdapt(List<Sheet> sheets, String word){
        mSheets = sheets;
        mNewWord = word;
    }
    @NonNull
    @Override
    public SheetListAdapt.SheetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //加载项目布局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet , parent, false);
        //创建并传出holder
        return new SheetHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SheetListAdapt.SheetHolder holder, final int position) {
        //获取当前的清单
        final Sheet mSheet = mSheets.get(position);
        //从holder中加载数据
        holder.bind(mSheet);

        // sheet_add is this holder's button here only because holder.bind ran on the line just
        // above.
        sheet_add.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                //添加这个单词到清单
                mSheet.addWord(mNewWord);
                //显示它成功
                final TextView nums = holder.itemView.findViewById(R.id.totals);
                nums.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.numadd));
                // The count is re-read from getWords instead of being incremented, so it shows
                // whatever the sheet holds after addWord; notifyDataSetChanged below rebinds every
                // row so bind re-checks each button.
                nums.setText(String.valueOf(mSheet.getWords().size()));
                //刷新数据
                notifyDataSetChanged();
            }
        });
        //点击能到详细清单词表
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                NavController controller = Navigation.findNavController(v);
                //绑定数据
                Bundle bundle = new Bundle();
                // Sheet is Serializable, which putSerializable requires; it is stored under the
                // key "Sheet".
                bundle.putSerializable("Sheet",mSheet);
                //更改标签
                controller.getGraph().findNode(R.id.navigation_sheet).setLabel(mSheet.mTitle);
                //导航
                controller.navigate(R.id.navigation_sheet,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSheets.size();
    }


    class SheetHolder extends RecyclerView.ViewHolder
    {
        public SheetHolder(@NonNull View itemView) {
            super(itemView);
        }
        public void bind(Sheet sheet){
            //加载数据到清单表中
            TextView title = (itemView).findViewById(R.id.title) ;
            TextView totals = (itemView).findViewById(R.id.totals) ;
            sheet_add  = (itemView).findViewById(R.id.sheet_add) ;
            title.setText(sheet.mTitle);
            totals.setText(String.valueOf(sheet.getWords().size()));

            if(mNewWord == null){
                // INVISIBLE hides the button but keeps its space in the row, unlike GONE.
                sheet_add.setVisibility(View.INVISIBLE);
            }
            else if(!TextUtils.isEmpty(sheet.mWords) && Arrays.asList(sheet.mWords.split(",")).contains(mNewWord)){
                // mWords is a comma-separated string and only an exact element counts: with
                // "cat,dog", the word "dog" matches but "do" does not.
                sheet_add.setText("已添加");
                sheet_add.setEnabled(false);
            }
            // A reused row may still show the added state of another sheet.
            else {
                sheet_add.setText("添加");
                sheet_add.setEnabled(true);
            }
        }


    }

}
