// Stand-in for the goods service SDK's prices of a goods item (see JFGoodsResp).
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

public class PriceInfo {
    private Double lowestCouponPrice;

    public Double getLowestCouponPrice() {
        return lowestCouponPrice;
    }

    public void setLowestCouponPrice(Double lowestCouponPrice) {
        this.lowestCouponPrice = lowestCouponPrice;
    }
}
