/*
 * Serializable holder for one alarm push. FcmMessageService fills the device, camera, alarm and
 * image fields from the FCM data map, and title and body from its notification block.
 */
package com.beldevo.push.Tools;

import java.io.Serializable;

public class Ver117AlarmMessage implements Serializable {

    private static final long serialVersionUID = 7911065643097681072L;

    public String DevUmid;
    public String CameraId;
    public String CameraName;
    public String AlarmId;
    public int AlarmEvent;
    public String AlarmTime;
    public int DevChNo;

    public String title;
    public String body;

    public String AlarmSmallImg;
    public String AlarmBigImg;

    public Ver117AlarmMessageBody aps;


}
