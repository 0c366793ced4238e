/*
 * Lists the detail kinds, each with an integer code and a Chinese label. The codes run 0 to 5 in
 * declaration order, matching each ordinal, but getType returns the stored code, so reordering the
 * constants would not change it.
 */
package com.seldera.huafou.module.constant;

/**
 * 详情的类型
 */
public enum DetailTypeEnum {

    ARTICLE(0, "文章"),
    RECOMMEND(1, "精选推荐"),
    HIGH_CLASS(2, "高研班"),
    COURSE(3, "教程"),
    SHOW(4, "展览"),
    PAINT_ACTI(5, "写生活动");

    private int type;
    private String desc;

    DetailTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "DetailTypeEnum{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                '}';
    }
}
