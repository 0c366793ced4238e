/*
 * Holds one certification record with ID fields, two image values and an int status. It is
 * Serializable so it can be handed on as one object.
 */
package com.seldera.huafou.module.pojo;

import java.io.Serializable;

public class MyCertInfo implements Serializable {

    public String number;
    public String name;
    public int gender;
    public String type;
    public int status;//0:未认证 1:待审核 3:已认证
    public String frontImage;
    public String backImage;

}
