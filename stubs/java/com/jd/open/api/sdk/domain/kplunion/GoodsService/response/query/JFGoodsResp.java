// Stand-in for the goods type of the affiliate goods service's SDK (not served by any registry here): the
// fields that the store's rows read.
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

public class JFGoodsResp {
    private String skuName;
    private ImageInfo imageInfo;
    private PriceInfo priceInfo;

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }
}
