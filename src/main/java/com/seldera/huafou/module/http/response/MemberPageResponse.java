/*
 * Serializable holder for a member page: avatar, nickname, validity end date, level, rule text,
 * status, a MemberBenefits object and a list of VideoCoursePoJo.
 */
package com.seldera.huafou.module.http.response;

import com.seldera.huafou.module.pojo.MemberBenefits;
import com.seldera.huafou.module.pojo.VideoCoursePoJo;

import java.io.Serializable;
import java.util.List;

public class MemberPageResponse implements Serializable {
    public String avatar;
    public String nickName;
    public String validDateEnd;
    public int level;
    public String rule;
    public int status;
    public MemberBenefits memberBenefits;
    public List<VideoCoursePoJo> videoCourses;
}
