/*
 * Holds one TsCustomProtocol added by name through open and forwards mp3 operations to it:
 * starting, feeding and stopping an upload, listing, playing, stopping and deleting files. The int
 * methods other than open share one pattern: 1 when no protocol is open, 2 when the protocol call
 * returns non-zero, 0 otherwise. A file listing is read through the handle set by startPlayback,
 * one TMp3FileInfo per getFileInfo call. release closes that handle and drops the protocol, and
 * open calls it first, so a helper holds at most one protocol at a time.
 */
package app.device;

import android.content.Context;

import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.stream.TsCustomProtocol;

public class PlaybackHelper {
    public Context context;

    public TsCustomProtocol protocol = null;
    public long handle = 0;

    public PlaybackHelper(Context context) {
        this.context = context;
    }

    public int open(String filePath) {
        int     result = 0;
        // release runs first so reopening closes the earlier query and protocol before a new one
        // is made; DeviceManager.clientId of -1 then returns 9 without creating any protocol.
        release();
        if (DeviceManager.clientId == -1) {
            result = 9;
        } else {
            protocol = new TsCustomProtocol();
            // Here any value of 0 or less fails, not just 0 as in DeviceQuery.open; a failed add
            // or initMedia leaves protocol assigned for release to clean up.
            if(protocol.addDeviceByName(filePath) <= 0) {
                result = 1;
            } else if(protocol.initMedia() <= 0) {
                result = 2;
            } else {
                result = 0;  //成功
            }
        }
        return result;
    }

    /**
     * filePath and nInsert go unchanged to startMp3Upload; writeData and setChannel act on the
     * same protocol through sendMp3Data and stopMp3Upload.
     */
    public int setOption(String filePath, int nInsert) {
        int     result = 0;
        if(protocol == null){
            result = 1;
        } else if(protocol.startMp3Upload(filePath, nInsert) != 0) {
            result = 2; //失败
        } else {
            result = 0; //成功
        }
        return result;
    }

    /**
     * Deletes through deleteMp3File(name); result codes follow the shared 0/1/2 pattern.
     */
    public int setSource(String name) {
        int result = 0;
        if(protocol == null){
            result = 1;
        } else if(protocol.deleteMp3File(name) != 0) {
            result = 2; //失败
        } else {
            result = 0; //成功
        }
        return result;
    }

    public void release() {
        if(protocol == null) {
            return;
        }
        if(handle != 0) {
            protocol.closeQuery(handle);
            handle = 0;
        }

        protocol.stopMedia();
        protocol.disconnect();
        // Unlike DeviceQuery.close, release is called whatever DeviceManager.clientId holds.
        protocol.release();

        protocol = null;
    }

    public TMp3FileInfo getFileInfo(){
        TMp3FileInfo info = null;

        // Returns null both before open and before startPlayback has produced a handle.
        if(protocol == null || handle == 0) {

        } else {
            info = protocol.getNextMp3FileInfo(handle);
        }
        return info;
    }

    /**
     * The listing comes from queryMp3FileList alone; queryMoveFirst positions the new handle
     * before getFileInfo reads from it.
     */
    public int startPlayback(String channelStr) {
        int     result = 0;

        if(protocol == null) {
            result = 1;
        } else {
            if(handle != 0){
                // 释放之前的句柄
                protocol.closeQuery(handle);
                handle = 0;
            }
            // A zero handle gives result 2 and is kept as 0, so getFileInfo returns null
            // afterwards.
            handle = protocol.queryMp3FileList();
            if(handle == 0){
                result = 2; //失败
            } else {
                protocol.queryMoveFirst(handle);
                result = 0;
            }
        }

        return result;
    }

    /**
     * Plays through playMp3File(filename); setSrc stops with stopMp3File on the same protocol.
     */
    public int setUrl(String filename) {
        int result = 0;
        if(protocol == null){
            result = 1;
        } else if(protocol.playMp3File(filename) != 0) {
            result = 2; //失败
        } else {
            result = 0; //成功
        }
        return result;
    }

    /**
     * Returns null with no protocol; otherwise whatever getMp3UploadInfo returns for the given
     * path, length and data object.
     */
    public TUpMp3Info getUpInfo(String sPathName,int len, TUpMp3Info data) {
        if(protocol == null) {
            return null;
        }

        return protocol.getMp3UploadInfo(sPathName,len,data);
    }

    public int setSrc(String name) {
        int result = 0;
        if(protocol == null){
            result = 1;
        } else if(protocol.stopMp3File(name) != 0) {
            result = 2; //失败
        } else {
            result = 0; //成功
        }
        return result;
    }

    public int setChannel(int channel) {
        int result = 0;
        if(protocol == null){
            result = 1;
        } else if(protocol.stopMp3Upload(channel) != 0) {
            result = 2; //失败
        } else {
            result = 0; //成功
        }
        return result;
    }

    /**
     * offset, data and length go to sendMp3Data unchanged; a non-zero reply gives 2.
     */
    public int writeData(int offset, byte[] data, int length) {
        int result = 0;

        if(protocol == null){
            result = 1;
        } else if(protocol.sendMp3Data(offset, data, length) != 0) {
            result = 2; //失败
        } else {
            result = 0; //成功
        }

        return result;
    }
}
