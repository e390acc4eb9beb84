// Stand-in for the vendor cloud SDK's alarm message; link_img_id and link_video_id name the cloud picture and clip.
package com.Player.web.response;

import java.io.Serializable;

public class AlarmInfo implements Serializable {
    public String id;
    public String dev_id;
    public int alarm_event;
    public String alarm_time;
    public int file_source_type;
    public String link_img_id;
    public String link_video_id;

    @Override
    public String toString() {
        return "AlarmInfo{id=" + id + ", dev_id=" + dev_id + ", alarm_event=" + alarm_event + ", alarm_time="
                + alarm_time + ", link_img_id=" + link_img_id + ", link_video_id=" + link_video_id + "}";
    }
}
