package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class QueryFileUrlResponse implements Serializable {

    public String id;//id
    /**
     * File time and size are int; start and end times are Strings.
     */
    public int file_type;//文件类型
    public String file_path;//路径
    public String file_url;//文件地址
    public int file_time;//文件时间
    public int file_size;//文件大小
    public String start_time;//开始时间
    public String end_time;//结束时间
    public String event_id;//事件id
    public int file_code;//文件code
    public int lifecycle;//生命周期
}
