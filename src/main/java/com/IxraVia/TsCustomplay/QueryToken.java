/*
 * Serializable device entry: category, node type, channel count, uid, display name and image,
 * login credentials, keys, version and an AI capability string. toString renders it as
 * brace-wrapped key/value text.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class QueryToken implements Serializable {

    public int category;
    public int node_type;//node_type第二版设备概念：0门锁，1 Camera
    public int ch_num;
    public String uid;//设备的UID
    public String name;
    public String img;
    public String category_name;
    public String pk;
    public String ver;
    public String user_id;
    public String user_password = "";
    public String dk;
    public String capacity; //ai识别能力集

    @Override
    public String toString() {
        // Keys are double-quoted but string values are single-quoted, for example "uid":'abc'. The
        // capacity field is left out.
        return "{" +
                "\"category\":" + category +
                ", \"node_type\":" + node_type +
                ", \"ch_num\":" + ch_num +
                ", \"uid\":'" + uid + '\'' +
                ", \"name\":'" + name + '\'' +
                ", \"img\":'" + img + '\'' +
                ", \"category_name\":'" + category_name + '\'' +
                ", \"user_id\":'" + user_id + '\'' +
                ", \"user_password\":'" + user_password + '\'' +
                ", \"ver\":'" + ver + '\'' +
                ", \"pk\":'" + pk + '\'' +
                ", \"dk\":'" + dk + '\'' +
                '}';
    }
}
