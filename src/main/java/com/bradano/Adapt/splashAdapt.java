/*
 * Shows each goods response item as a card with its first image, its name and its lowest coupon
 * price as a bare number. The image is loaded with Picasso and fitted to the ImageView. Items come
 * from the constructor's list and are bound by position.
 */
package com.bradano.Adapt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.R;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class splashAdapt extends RecyclerView.Adapter<splashAdapt.ViewHolder>
{


    class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holds only the view inflated last; binding goes through holder.itemView.
     */
    View v;
    /**
     * The empty default is replaced by the constructor argument, which is used as given.
     */
    List<JFGoodsResp>  Data = new ArrayList<JFGoodsResp>();

    public splashAdapt(List<JFGoodsResp> jfGoodsResps) {
        Data = jfGoodsResps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        //通过position，获取当前的商品信息
        var item =  Data.get(position);
        //找到所有的控件
        ImageView jimage = holder.itemView.findViewById(R.id.jdImag);
        // Only the first entry of the image list is used, so each item needs at least one image.
        TextView sKuName = holder.itemView.findViewById(R.id.skuName);
        TextView price = holder.itemView.findViewById(R.id.skuPrice);
        //从item中取出图片
        var url = item.getImageInfo().getImageList()[0].getUrl();

        //为名称与价钱赋值
        sKuName.setText(item.getSkuName());
        // String.valueOf shows the price as a bare number with no label.
        price.setText(String.valueOf(item.getPriceInfo().getLowestCouponPrice()));

        //装载图片
        Picasso.get()
                .load(url)
                .fit()//自动适应
                .placeholder(R.drawable.load_pic_ing)
                .error(R.drawable.load_pic_error)
                .into(jimage);

        //为每一个图片设置监听事件
        jimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is the size of the constructor's list.
        return Data.size();
    }
}
