/*
 * Wraps one TsCustomProtocol connection opened by IP and one query handle on it, through which
 * channel info or record types are read one item per getter call. Callers open first, then start a
 * query by name or by path, then read items with the matching getter, then close. Both start
 * methods share the single handle, so starting one closes whatever query the other left open.
 * Results are small int codes: 0 on success, 1 or 2 for the step that failed, and 9 when
 * DeviceManager.clientId is -1.
 */
package app.device;

import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevRecordType;
import com.stream.TsCustomProtocol;

public class DeviceQuery {
    public TsCustomProtocol protocol = null;
    public long handle = 0;

    public DeviceQuery() {
    }

    public int open(int clientId, String ip, int port, String user, String pass) {
        int result = 0;
        // close runs first so a repeated open never leaves the earlier protocol and handle behind;
        // handle is 0 afterwards, so both getters return null until a start method succeeds.
        close();

        // The guard reads DeviceManager.clientId, not the clientId argument, which is only passed
        // on to addDeviceByIp.
        if (DeviceManager.clientId == -1) {
            result = 9;
        } else {
            protocol = new TsCustomProtocol();
            // Only a return of exactly 0 counts as failure here (result 1); on that path, and when
            // initMedia gives 0 or less, protocol stays assigned and is torn down by the next
            // close or open.
            if(protocol.addDeviceByIp(clientId, ip, port, user, pass, 0, 1) == 0) {
                result = 1;
            } else if(protocol.initMedia() <= 0) {
                result = 2;
            } else {
                result = 0;
            }
        }

        return result;
    }

    public void close() {
        if(protocol == null) {
            return;
        }
        if(handle != 0) {
            protocol.closeQuery(handle);
            handle = 0;
        }

        protocol.stopMedia();
        protocol.disconnect();

        // release is skipped while DeviceManager.clientId is -1, though stopMedia and disconnect
        // still run and protocol is still cleared.
        if (DeviceManager.clientId != -1){
            protocol.release();
        }

        protocol = null;
    }

    public TDevChannelInfo getChannelInfo(){
        TDevChannelInfo info = null;

        // Both null protocol and a zero handle give null, so a caller cannot tell "not opened"
        // from "no query started".
        if(protocol == null || handle == 0) {

        } else {
            info = protocol.getNextChannelInfo(handle);
        }
        return info;
    }

    public TDevRecordType getRecordType() {
        TDevRecordType info = null;

        if(protocol == null || handle == 0) {

        } else {
            info = protocol.getNextRecordType(handle);
        }
        return info;
    }

    public int startPlaybackByName(String playbackName) {
        int result = 0;

        if(protocol == null) {
            result = 1;
        } else {
            if(handle != 0){
                // 释放之前的句柄
                protocol.closeQuery(handle);
                handle = 0;
            }
            handle = protocol.queryChannelList(playbackName);
            if(handle == 0){
                result = 2; //失败
            } else {
                protocol.queryMoveFirst(handle);
                result = 0;
            }
        }

        return result;
    }

    public int startPlaybackByPath(String savePath) {
        int result = 0;

        if(protocol == null) {
            result = 1;
        } else {
            if(handle != 0){
                // 释放之前的句柄
                protocol.closeQuery(handle);
                handle = 0;
            }
            handle = protocol.queryRecordTypeList(savePath);
            if(handle == 0) {
                result = 2;
            } else {
                protocol.queryMoveFirst(handle);
                result = 0;
            }
        }

        return result;
    }
}
