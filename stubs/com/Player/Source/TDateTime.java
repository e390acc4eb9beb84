// Stand-in for the vendor SDK's com.Player.Source.TDateTime: the date-time struct of device time and playback
package com.Player.Source;

public class TDateTime implements java.io.Serializable {
    public int iYear, iMonth, iDay, iHour, iMinute, iSecond;

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", iYear, iMonth, iDay, iHour, iMinute, iSecond);
    }
}
