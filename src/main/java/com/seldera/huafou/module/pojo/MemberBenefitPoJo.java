/*
 * Describes one membership tier: two BigDecimal prices and a list of MemberBenefitDesc entries,
 * each holding one String t. Both classes implement Serializable so a tier can go through Java
 * serialization with its desc entries.
 */
package com.seldera.huafou.module.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MemberBenefitPoJo implements Serializable{

    /**
     * price : 29800
     * desc : [{"t":"项目托管费"},{"t":"退休凭证费"},{"t":"产权认证费"},{"t":"产品检测费"}]
     * promotion : 5000
     */

    public BigDecimal price;//没打折之前的价格（加了个斜线的那个）
    public BigDecimal promotion;//打折后的价格
    public List<MemberBenefitDesc> desc;


    public static class MemberBenefitDesc implements Serializable{
        /**
         * t : 项目托管费
         */

        public String t;
    }
}
