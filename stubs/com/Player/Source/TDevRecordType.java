// Stand-in for the vendor SDK's com.Player.Source.TDevRecordType: a record type of a device
package com.Player.Source;

public class TDevRecordType {
    public int id;
    public String name;

    public static TDevRecordType copy(TDevRecordType other) {
        TDevRecordType copy = new TDevRecordType();
        copy.id = other.id;
        copy.name = other.name;
        return copy;
    }
}
