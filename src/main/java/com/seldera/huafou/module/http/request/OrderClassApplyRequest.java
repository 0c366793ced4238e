/*
 * Application body for a class order, tied to a resource and an assemble id, with the applicant's
 * contact details and optional remark and works.
 */
package com.seldera.huafou.module.http.request;

import java.util.List;

public class OrderClassApplyRequest {
    public String resourceId;
    public String assembleId;
    public String name;
    public String phone;
    public String remark;
    public List<String> works;

    /**
     * Leaves remark and works null, so Gson omits them.
     */
    public OrderClassApplyRequest(String resourceId, String assembleId, String name, String phone) {
        this.resourceId = resourceId;
        this.assembleId = assembleId;
        this.name = name;
        this.phone = phone;
    }

    public OrderClassApplyRequest(String resourceId, String assembleId, String name, String phone, String remark, List<String> works) {
        this.resourceId = resourceId;
        this.assembleId = assembleId;
        this.name = name;
        this.phone = phone;
        this.remark = remark;
        this.works = works;
    }
}
