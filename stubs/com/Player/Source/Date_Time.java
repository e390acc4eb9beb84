// Stand-in for the vendor SDK's com.Player.Source.Date_Time: the date-time struct of record searches
package com.Player.Source;

public class Date_Time implements java.io.Serializable {
    public short year, month;
    public byte day, hour, minute, second;
    public int minsecond;
}
