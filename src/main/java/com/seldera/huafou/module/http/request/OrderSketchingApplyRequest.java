/*
 * Sketching order application: resource and assemble ids, applicant contact, remark, and works.
 * The single constructor sets every field.
 */
package com.seldera.huafou.module.http.request;

import java.util.List;

public class OrderSketchingApplyRequest {
    public String resourceId;
    public String assembleId;
    public String name;
    public String phone;
    public String remark;
    public List<String> works;

    public OrderSketchingApplyRequest(String resourceId, String assembleId, String name, String phone, String remark, List<String> works) {
        this.resourceId = resourceId;
        this.assembleId = assembleId;
        this.name = name;
        this.phone = phone;
        this.remark = remark;
        this.works = works;
    }
}
