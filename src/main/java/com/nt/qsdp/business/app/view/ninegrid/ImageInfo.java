/*
 * Serializable pair of image URL strings for one nine-grid cell, a thumbnail and a large image,
 * with plain accessors and no checks.
 */
package com.nt.qsdp.business.app.view.ninegrid;

import java.io.Serializable;

/**
 * 九宫格图片: 缩略图和大图地址
 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
