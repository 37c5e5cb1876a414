/*
 * Shows each goods response item as a store card with its first image, its name and a labelled
 * lowest coupon price. The image is loaded with Picasso and fitted to the ImageView. Items come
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
import androidx.viewpager.widget.PagerAdapter;

import com.bradano.R;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class storeAdapt extends RecyclerView.Adapter<storeAdapt.ViewHolder>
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

    public storeAdapt(List<JFGoodsResp> jfGoodsResps) {
        Data = jfGoodsResps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        //通过position，获取当前的商品信息
        var item =  Data.get(position);
        //找到所有的控件
        ImageView sKuImage = holder.itemView.findViewById(R.id.store_sku_imag);
        // The URL just below comes from the first image only, so each item needs at least one
        // image.
        TextView sKuName = holder.itemView.findViewById(R.id.store_skuName);
        TextView price = holder.itemView.findViewById(R.id.store_price);
        //从item中取出图片
        var url = item.getImageInfo().getImageList()[0].getUrl();

        //为名称与价钱赋值
        sKuName.setText(item.getSkuName());
        // String concatenation formats the price after a fixed label, unlike the splash card's
        // bare number.
        price.setText("折扣价: " + item.getPriceInfo().getLowestCouponPrice() );

        //装载图片
        Picasso.get()
                .load(url)
                .fit()//自动适应
                .placeholder(R.drawable.load_pic_ing)
                .error(R.drawable.load_pic_error)
                .into(sKuImage);

        //为每一个图片设置监听事件
        sKuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return Data.size();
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
