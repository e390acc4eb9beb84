// Stand-in for the vendor SDK's com.Player.Source.TVideoFile: one recording found on a device
package com.Player.Source;

public class TVideoFile implements java.io.Serializable {
    public int Channel;
    public String FileName;
    public int nFileSize, nFileType, nParam1, nParam2, iAlarmEvent, iCreateMode;
    public short syear, smonth, eyear, emonth;
    public byte sday, shour, sminute, ssecond, eday, ehour, eminute, esecond;

    @Override
    public String toString() {
        return FileName + " ch" + Channel + " " + syear + "-" + smonth + "-" + sday + " " + shour + ":" + sminute + ":" + ssecond
                + " -> " + eyear + "-" + emonth + "-" + eday + " " + ehour + ":" + eminute + ":" + esecond;
    }
}
