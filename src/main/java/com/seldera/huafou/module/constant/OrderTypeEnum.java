/*
 * Maps order type codes, kept as the strings "2", "3" and "4", to enum constants with Chinese
 * labels.
 */
package com.seldera.huafou.module.constant;

import android.text.TextUtils;

/**
 * 订单类型
 */
public enum OrderTypeEnum {

    HIGH_CLASS("2", "高研班"),
    /**
     * 画展
     */
    EXHIBITION("3", "艺术展览"),
    SKETCHING("4", "写生活动");

    private String type;
    private String desc;

    OrderTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() for an exact, case-sensitive match. "3" returns EXHIBITION, while null, "",
     * "1" or " 2" return null, so callers must handle a null result.
     */
    public static OrderTypeEnum getByType(String type) {

        if (TextUtils.isEmpty(type)) return null;
        for (OrderTypeEnum ote : values()) {
            if (type != null && type.equals(ote.getType())) {
                return ote;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "DetailTypeEnum{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                '}';
    }
}
