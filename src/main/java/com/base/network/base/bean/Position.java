package com.base.network.base.bean;

/**
 * @ClassName: Position
 * @Description: 坐标信息
 */
public class Position {

    /**
     * 纬度
     */
    public String lat;

    /** 经度 */
    public String lon;

}
