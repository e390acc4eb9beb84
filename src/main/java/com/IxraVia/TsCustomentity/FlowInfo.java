/*
 * Serializable record of the SIM data-plan state for one device: usage and card status codes,
 * remaining and total traffic, activation and expiry times, and the card's IMSI, ICCID and number.
 * Every field has a plain getter and setter. Most values, numeric ones included, are kept as
 * strings, while the two gmt_ times are long.
 */
package com.IxraVia.TsCustomentity;

import java.io.Serializable;

public class FlowInfo implements Serializable {

    /**
     * Status codes are text, so compare them with "1", not the int 1.
     */
    public String active;//	是	String	使用状态 0-未启动，1-正常
    /**
     * Numeric text: parse it before comparing or subtracting, because as strings "9" sorts after
     * "10".
     */
    public String surplus_flow;//		Long	流量信息 剩余流量信息
    public String activate_time;//		String	激活时间  毫秒0代表无效
    public String status;//		String	卡状态 0-"离线"1-"在线"
    public String total_flow;//		Long	总流量 充值总量
    public String uid;//		String	设备ID
    public String expiry_date;//		String	截止时间 毫秒0代表无效
    public String supplier;//		String	SIM卡加密
    public String imsi;//		String	SIM卡IMSI
    public String icc_id;//		String	SIM卡ICCID
    public String msisdn;//		String	SIM卡号
    /**
     * Unlike the String fields activate_time and expiry_date, this is a long, and nothing here
     * keeps the two pairs in step.
     */
    public long gmt_expiry;//：    流量过期时间
    public long gmt_activate;//：    流量激活时间


    public String getActivate_time() {
        return activate_time;
    }

    public void setActivate_time(String activate_time) {
        this.activate_time = activate_time;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    /**
     * Returns 0 when the field was never set, because that is the default for a long.
     */
    public long getGmt_activate() {
        return gmt_activate;
    }

    public void setGmt_activate(long gmt_activate) {
        this.gmt_activate = gmt_activate;
    }

    public long getGmt_expiry() {
        return gmt_expiry;
    }

    public void setGmt_expiry(long gmt_expiry) {
        this.gmt_expiry = gmt_expiry;
    }

    public String getIcc_id() {
        return icc_id;
    }

    public void setIcc_id(String icc_id) {
        this.icc_id = icc_id;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSurplus_flow() {
        return surplus_flow;
    }

    public void setSurplus_flow(String surplus_flow) {
        this.surplus_flow = surplus_flow;
    }

    public String getTotal_flow() {
        return total_flow;
    }

    public void setTotal_flow(String total_flow) {
        this.total_flow = total_flow;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
