// Stand-in for the goods service SDK's image address (see JFGoodsResp).
package com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query;

public class UrlInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
