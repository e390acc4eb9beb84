/*
 * Plain holder of device hardware and version details, with public fields and no logic beyond
 * toString. toString puts string fields in single quotes and prints ints bare.
 */
package com.beldevo.entity;

public class DevHardInfo {
    public String Dev_Type ;
    public String Dev_Serial ;
    public String Dev_Model ;
    /**
     * P2P_Version and P2p_Version, like SYS_Version and Sys_Version, are separate fields because
     * Java names are case-sensitive, and toString prints each one on its own.
     */
    public String P2P_Version ;
    public int Channel_Num ;
    public String SYS_Version ;
    public int Cloud_State ;
    public int Cloud_Fail ;
    public String SYS_Build ;
    public String Dev_Name ;
    public String Sys_Version ;
    public String Extern_Version ;
    public String Publish_Date ;
    public int HDChannel_num ;
    public int IPChannel_num ;
    public String P2p_Version ;
    public String P2p_Serial ;
    /**
     * A null string field prints as 'null' in quotes, so it looks the same as the text null.
     */
    @Override
    public String toString() {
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
                '}';
    }
}
