/*
 * Holds one points task row. Every field has only a getter except selected, which can also be set,
 * and isSelected meets ISelect. getItemType gives 1 for a multi-type list.
 */
package com.seldera.huafou.module.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seldera.huafou.module.bean.ISelect;

/**
 * A task that earns points (share, read or invite); a row of type 1 that can be opened.
 */
public class ActivePearlPoJo implements MultiItemEntity, ISelect {
    private String title;
    private String gainCoins;
    private String btnShow;
    private String note;
    private String activeType;
    /**
     * The only field that the class's own methods can change.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getGainCoins() {
        return gainCoins;
    }

    public String getBtnShow() {
        return btnShow;
    }

    public String getNote() {
        return note;
    }

    public String getActiveType() {
        return activeType;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
