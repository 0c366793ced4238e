package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A book, painting or art material of the older shop; a row of type 0.
 */
public class QualityPoJo implements MultiItemEntity {
    private String title;
    private String artistName;
    /**
     * Kept as text.
     */
    private String price;
    private String mainPicture;

    public String getTitle() {
        return title;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getPrice() {
        return price;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    @Override
    public int getItemType() {
        // Type 0 is a shop row.
        return 0;
    }
}
