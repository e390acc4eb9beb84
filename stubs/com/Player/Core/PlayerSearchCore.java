// Stand-in for the vendor SDK's native com.Player.Core.PlayerSearchCore: searches a device's recordings by time through the TsCustomProtocol stand-in (standin.Cameras).
package com.Player.Core;

import android.content.Context;

import com.Player.Source.Date_Time;
import com.Player.Source.TVideoFile;
import com.stream.TsCustomProtocol;

public class PlayerSearchCore {
    private final TsCustomProtocol protocol = new TsCustomProtocol();
    private long search;

    public PlayerSearchCore(Context context) {
    }

    /** A positive handle when the search ran (the files are then read with Camera_GetNextFile), else the error. */
    public long SearchRecFile(String connParams, Date_Time start, Date_Time end, int streamType, int recordType, int fileType,
                              int flags) {
        long login = open(connParams);
        if (login <= 0) {
            return login;
        }
        search = protocol.searchRecFileByTime(start, end, protocol.queryChannelInfo().iChNo, streamType, recordType, fileType,
                flags);
        return search != 0 ? search : protocol.getLastError();
    }

    public int SearchRecFileEx(String connParams, Date_Time start, Date_Time end, int type) {
        long login = open(connParams);
        if (login <= 0) {
            return (int) login;
        }
        search = protocol.searchRecFileByType(start, end, type);
        return search != 0 ? 1 : (int) protocol.getLastError();
    }

    /** A new session on the device of connParams: the login's answer (1 when in), -1 without a device. */
    private long open(String connParams) {
        Release();
        return protocol.createCamera(connParams) == 0 ? -1 : protocol.login();
    }

    public TVideoFile Camera_GetNextFile() {
        return protocol.getNextRecFile(search);
    }

    public TVideoFile GetNextRecFile() {
        return protocol.getNextRecFile(search);
    }

    public void Release() {
        protocol.closeRecFileSearch(search);
        search = 0;
        protocol.releaseCamera();
    }
}
