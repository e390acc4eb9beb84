// Stand-in for the vendor SDK's com.Player.Source.TFileListNode: one node (device, channel or folder) of a device list.
package com.Player.Source;

public class TFileListNode implements java.io.Serializable {
    public String dwNodeId, dwParentNodeId, sNodeName, sDevId;
    public int iNodeType, id_type, iConnMode, usVendorId, ucDevState, ucIfPtz, ucIfArming, ucIfLongLat;
    public int dwLatitude, dwLongitude, iDevPopNum;
    public byte[] ucDevPopTable = new byte[128];

    @Override
    public String toString() {
        return "node " + dwNodeId + " (" + sNodeName + ") parent " + dwParentNodeId + " type " + iNodeType + " dev " + sDevId
                + " state " + ucDevState;
    }
}
