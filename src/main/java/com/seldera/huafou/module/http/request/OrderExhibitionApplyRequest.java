/*
 * Exhibition application body: resource id, the applicant's name and phone, a remark, and the list
 * of works, stored as given.
 */
package com.seldera.huafou.module.http.request;

import java.util.List;

public class OrderExhibitionApplyRequest {
    public String resourceId;
    public String name;
    public String phone;
    public String remark;
    public List<String> works;

    public OrderExhibitionApplyRequest(String resourceId, String name, String phone, String remark, List<String> works) {
        this.resourceId = resourceId;
        this.name = name;
        this.phone = phone;
        this.remark = remark;
        this.works = works;
    }


}
