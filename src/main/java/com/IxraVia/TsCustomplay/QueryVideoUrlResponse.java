package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class QueryVideoUrlResponse implements Serializable {


    public String id;
    public int file_type;
    public String file_path;
    public String file_url;
    public int file_time;//时长
    public int file_size;//文件长度
    public String start_time;//开始时间
    public String end_time;//结束时间
    public String event_id;//事件id

    public String thumb_url;//缩略图路径
    /**
     * Filled for segmented requests, and null when absent.
     */
    public SubFile[] sub_files;//分段视频地址列表

    public int file_code;
    public int lifecycle;


    /**
     * Serializable, so a response with a non-null sub_files array can be serialized.
     */
    public static class SubFile implements Serializable {
        public String fileName;//文件名
        public String filePath;//文件地址
        public String fileUrl;//文件地址
    }
}
