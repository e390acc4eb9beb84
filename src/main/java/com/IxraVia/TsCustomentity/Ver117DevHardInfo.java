/*
 * Serializable snapshot of a device's hardware and firmware details: type, serial, model, version
 * strings, channel counts, cloud state and MAC address. Its toString prints them all for logging.
 */
package com.IxraVia.TsCustomentity;

import java.io.Serializable;

public class Ver117DevHardInfo implements Serializable {


    public String Dev_Type;//设备类型
    public String Dev_Serial;//设备序列号
    public String Dev_Model;//设备型号
    /**
     * P2P_Version and P2p_Version are separate fields, as are SYS_Version and Sys_Version; a
     * name-matching parser fills each one only from its own exact key.
     */
    public String P2P_Version;//设备云版本
    public int Channel_Num;//通道数
    public String SYS_Version;//系统版本
    public int Cloud_State;//云状态
    public int Cloud_Fail;//云出错事件
    public String SYS_Build;//SYS版本
    public String Dev_Name;//设备名称
    public String Sys_Version;//sys版本
    public String Extern_Version;//外部版本
    public String Publish_Date;//发布日期
    public int HDChannel_num;//高清模拟通道数量
    public int IPChannel_num;//IP通道数量
    public String P2p_Version;//P2P版本
    public String P2p_Serial;//P2P序列号
    public String Codec_Version;//编码版本
    public String Mac_Address;//MAC地址

    @Override
    public String toString() {
        // Every one of the 19 fields is printed under the label DevHardInfo; string values are
        // single-quoted, and a null prints as 'null'.
        return "DevHardInfo{" +
                "Dev_Type='" + Dev_Type + '\'' +
                ", Dev_Serial='" + Dev_Serial + '\'' +
                ", Dev_Model='" + Dev_Model + '\'' +
                ", P2P_Version='" + P2P_Version + '\'' +
                ", Channel_Num=" + Channel_Num +
                ", SYS_Version='" + SYS_Version + '\'' +
                ", Cloud_State=" + Cloud_State +
                ", Cloud_Fail=" + Cloud_Fail +
                ", SYS_Build='" + SYS_Build + '\'' +
                ", Dev_Name='" + Dev_Name + '\'' +
                ", Sys_Version='" + Sys_Version + '\'' +
                ", Extern_Version='" + Extern_Version + '\'' +
                ", Publish_Date='" + Publish_Date + '\'' +
                ", HDChannel_num=" + HDChannel_num +
                ", IPChannel_num=" + IPChannel_num +
                ", P2p_Version='" + P2p_Version + '\'' +
                ", P2p_Serial='" + P2p_Serial + '\'' +
                ", Codec_Version='" + Codec_Version + '\'' +
                ", Mac_Address='" + Mac_Address + '\'' +
                '}';
    }
}
