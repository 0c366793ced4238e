/*
 * Pairs two MemberBenefitPoJo tiers, normal and senior; either may be null.
 */
package com.seldera.huafou.module.pojo;

import java.io.Serializable;

public class MemberBenefits implements Serializable {
    public MemberBenefitPoJo normal;
    public MemberBenefitPoJo senior;
}
