package com.base.network.base.bean;

/**
 * @ClassName: BaseApiParamsInput
 * @Description: API请求模型
 */
public class BaseApiParamsInput{
    /** 用户TOKEN */
    public String token;

    /** 手机号 */
    public String phoneNumber;

    /** 时间戳 */
    public String timestamp;

    /** sign */
    public String sign;

    /** 公用参数 */
    public BaseParamsInput baseParams;

    /** 业务公共请求参数 */
    public Object bizParams;


}
