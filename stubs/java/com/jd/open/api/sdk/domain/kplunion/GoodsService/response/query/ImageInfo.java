// Stand-in for the goods service SDK's image list of a goods item (see JFGoodsResp).
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

public class ImageInfo {
    private UrlInfo[] imageList;

    public UrlInfo[] getImageList() {
        return imageList;
    }

    public void setImageList(UrlInfo[] imageList) {
        this.imageList = imageList;
    }
}
