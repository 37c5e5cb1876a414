// Stand-in for the affiliate goods service (an ad service, not rebuilt here): it answers queries from a short
// list of goods that it holds, a page at a time.
package com.jd.open.api.sdk.domain.kplunion.GoodsService;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.ImageInfo;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.JFGoodsResp;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.PriceInfo;
import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.UrlInfo;

import java.util.ArrayList;
import java.util.List;

public class JFGoodsService {
    private static final String[] NAMES = {"单词卡片", "英汉词典", "听力耳机", "考研词汇书", "雅思真题", "托福真题",
            "错题本", "荧光笔", "便利贴", "台灯", "书立", "计时器"};

    /** Page pageIndex (from 1) of the goods, pageSize a page; an empty list past the last one. */
    public static List<JFGoodsResp> query(int pageIndex, int pageSize) {
        List<JFGoodsResp> goods = new ArrayList<>();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(pageIndex * pageSize, NAMES.length); i++) {
            UrlInfo url = new UrlInfo();
            url.setUrl("https://goods.example/" + i + ".jpg");
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setImageList(new UrlInfo[]{url});
            PriceInfo priceInfo = new PriceInfo();
            priceInfo.setLowestCouponPrice(9.9 + i * 10);
            JFGoodsResp item = new JFGoodsResp();
            item.setSkuName(NAMES[i]);
            item.setImageInfo(imageInfo);
            item.setPriceInfo(priceInfo);
            goods.add(item);
        }
        return goods;
    }
}
