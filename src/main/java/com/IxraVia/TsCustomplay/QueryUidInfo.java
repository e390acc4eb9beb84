/*
 * Serializable record of one uid's registration data: addresses, version strings, a state code,
 * times as strings, and numeric ids.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class QueryUidInfo implements Serializable {


    public String zone;
    public String sys;
    public String ver;
    public String dk;
    public String attr;
    public String ip;
    public String mac;
    public String uid;
    public String pk;
    public int state;
    public String active_time;
    public String create_time;
    public String update_time;
    public long id;
    public long comp_id;
    public long comp_top_id;

}
