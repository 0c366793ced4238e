/*
 * Plain holder for the common request parameters: app identity and version, platform, location,
 * and device, SIM and network details. Every field is public and there is no logic, so callers
 * fill in whichever values they have.
 */
package com.base.network.base.bean;

/**
 * @ClassName: BaseParamsInput
 * @Description: 公共参数属性
 */
public class BaseParamsInput{

    /** 平台ID */
    public String    platformId;

    /** 应用类型 */
    public String  appType;

    /** 应用名称 */
    public String  appName;

    /** AppsFlyer ID */
    public String  appsflyerId;

    /** 应用主版本 */
    public String  majorAppVersion;

    /** 应用版本 */
    public String  appVersion;

    /** 位置信息 */
    public Position    position;

    /** 客户端操作系统版本 */
    public String  termSysVersion;

    /** 移动设备ID */
    public String  termId;

    /** SIM卡标识 */
    public String  cId;

    /** 设备型号 */
    public String  termModel;

    /**设备类型 */
    public String deviceType;

    /**设备ID */
    public String deviceIdKh;

    @Deprecated
    public String deviceIdSm;

    public String pValue;
    public String pValueNo;

    /**
     * A boxed Integer, so it can stay null to mean not set, which a primitive int could not
     * express.
     */
    public Integer isRoot;

    /**设备信息*/
    public String deviceName;
    public String fingerPrint;
    public String packageName;
    public String device;
    public String hardware;
    public String manufacturer;
    public String brand;
    public String cpuABI;
    public String serial;
    public String uuid;
    public String imei;
    /**
     * Place names as strings, kept apart from the latitude and longitude held in position.
     */
    public String locationProvince;
    public String locateCity;
    public String locateDistrict;
    public String locateAddress;
    public String deviceToken;
    public String networkOperator;
    public String tencentMac;
    public String wifiSsid;
    public String displayrom;
    public String network;
    public String screenResolution;
    public String wifiMac;
    public String bizType;

}
