/*
 * Request body naming one event and whether its original or segmented video is wanted.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class QueryVideoUrlRequest implements Serializable {

    public String event_id;//事件Id

    public int url_type; //url_type 为视频分段类型，0为原视频，1为分段视频
}
