// Stand-in for the vendor SDK's com.Player.Source.TRecFileInfo: a recording as the playback source takes it
package com.Player.Source;

public class TRecFileInfo {
    public int iBeginYear, iBeginMonth, iBeginDay, iBeginHour, iBeginMinute, iBeginSecond;
    public int iEndYear, iEndMonth, iEndDay, iEndHour, iEndMinute, iEndSecond;
    public int iFileSize, iFileType, iParam1, iParam2;
    public String sFileName;
}
