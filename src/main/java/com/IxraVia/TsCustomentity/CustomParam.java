/*
 * Three int flags for custom device behaviour, each 0 unless a constructor or setter sets it,
 * serialized to JSON with fastjson.
 */
package com.IxraVia.TsCustomentity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

/**
 * @description: 自定义参数
 */
public class CustomParam implements Serializable {
    private int oss;//是否走海外
    private int deviceChangePwd = 0; // 是否使用设备验证的密码修改功能1使用设备验证0使用以前验证
    private int isWKSDeviceType = 0; //是否是WKS设备，默认0不是，1;是

    public CustomParam() {

    }


    public CustomParam(int oss) {
        this.oss = oss;
    }

    public CustomParam(int oss, int deviceChangePwd) {
        this.oss = oss;
        this.deviceChangePwd = deviceChangePwd;
    }

    public CustomParam(int oss, int deviceChangePwd, int isWKSDeviceType) {
        this.oss = oss;
        this.deviceChangePwd = deviceChangePwd;
        this.isWKSDeviceType = isWKSDeviceType;
    }


    /**
     * The accessor names differ from the field, so the JSON key follows the getter
     * (changeDevicePwd), not deviceChangePwd.
     */
    public int getChangeDevicePwd() {
        return deviceChangePwd;
    }

    public void setChangeDevicePwd(int changeDevicePwd) {
        this.deviceChangePwd = changeDevicePwd;
    }

    public int getOss() {
        return oss;
    }

    public void setOss(int oss) {
        this.oss = oss;
    }

    public int getIsWKSDeviceType() {
        return isWKSDeviceType;
    }

    public void setIsWKSDeviceType(int isWKSDeviceType) {
        this.isWKSDeviceType = isWKSDeviceType;
    }

    public String toJsonString() {
        try {
            // fastjson reads values through the public getters, so the keys are oss,
            // changeDevicePwd and isWKSDeviceType.
            return JSON.toJSONString(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when serialization throws a JSONException, so callers must handle a null
        // result.
        return null;
    }


}
