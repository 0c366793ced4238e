package com.base.network.base.bean;

/**
 * @ClassName:  BaseOutput
 * @Description: API出参数据
 */
public class BaseOutput {
    /** 签名用随机数 */
    public String  randomForSign;

    /** sign签名 */
    public String sign;

    /** 全局返回数据的JSON串 */
    public String respParams;
}
