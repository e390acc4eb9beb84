/*
 * Runs one recording search at a time against a device and reads the matching files back. Each
 * search method releases any earlier protocol, creates a new TsCustomProtocol, applies
 * searchTimeout when it is 0 or more, adds the device by IP, name or ID, calls initMedia, calls
 * searchRecFile and moves the handle to the first result with searchMoveFirst. getNextRecFile and
 * getNextRecFileDate then read one TVideoFile per call and log it, and stopSearch frees
 * everything. Searches return 1 on success, -1 when the add, channel query or search fails, and
 * the initMedia value when that is not 1.
 */
package app.device;

import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.TsCustomProtocol;

import app.camera.Logger;

public class RecordSearcher {
    public String           deviceName;

    public TsCustomProtocol protocol = null;
    public long             handle = 0;

    /**
     * The default -1 skips setTimeout; values 0 or more are applied to each newly created
     * protocol.
     */
    private int             searchTimeout = -1;

    /**
     * These static fields are not final, so any assignment changes them for every instance.
     */
    public static int RECORD_TYPE_ANY = 0;
    public static int RECORD_TYPE_NORMAL = 1;
    public static int RECORD_TYPE_MOTION = 2;

    public static int SEARCH_MODE_NONE = 0;
    public static int SEARCH_MODE_DATE = 1;
    public static int SEARCH_MODE_TIME = 2;
    public static int SEARCH_MODE_NAME = 3;

    public static int STREAM_NONE = 0;
    public static int STREAM_MAIN = 1;
    public static int STREAM_SUB = 2;
    public static int STREAM_THIRD = 3;
    public static int STREAM_FOURTH = 4;
    public static int STREAM_FIFTH = 5;
    public static int STREAM_SIXTH = 6;
    public static int STREAM_SEVENTH = 7;
    public static int STREAM_EIGHTH = 8;
    public static int STREAM_NINTH = 9;
    public static int STREAM_TENTH = 10;
    public static int STREAM_ELEVENTH = 11;
    public static int STREAM_TWELFTH = 12;
    public static int STREAM_THIRTEENTH = 13;
    public static int STREAM_FOURTEENTH = 14;
    public static int STREAM_FIFTEENTH = 15;

    public RecordSearcher() {
    }

    public TVideoFile getNextRecFile() {
        if(protocol == null) {
            return null;
        }
        // No handle check: a zero handle is passed on as is, and a null file is logged with the
        // end message.
        TVideoFile file = protocol.getNextRecFile(handle);
        if(file != null){
            Logger.log("GetNextRecFile", "GetNextRecFile:" + file.toString());
        }else {
            Logger.log("GetNextRecFile", "GetNextRecFile:结束");
        }
        return file;
    }

    /**
     * Logs under the GetNextRecFile tag, the same one getNextRecFile uses.
     */
    public TVideoFile getNextRecFileDate() {
        if(protocol == null) {
            return null;
        }
        TVideoFile file = protocol.getNextRecFileDate(handle);
        if (file != null) {
            Logger.log("GetNextRecFile", "GetNextRecFile:" + file.toString());
        } else {
            Logger.log("GetNextRecFile", "GetNextRecFile:结束");
        }
        return file;
    }

    /**
     * searchRecFileByName assigns its channelName to deviceName before using it, so a value set
     * here does not reach that search.
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * basicChannel and expandChannel go both to addDeviceByIp and to searchRecFile, together with
     * type, recordtype and flag.
     */
    public long searchRecFileByChannel(int clientId, String ip, int port, String user,
                                       String pass, int basicChannel, int expandChannel,
                                       Date_Time start, Date_Time end, int type, int recordtype, int flag) {
        String errStr = "";
        if (protocol != null) {
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }
        protocol = new TsCustomProtocol();

        if(searchTimeout>=0) {
            protocol.setTimeout(searchTimeout);
        }

        long re = protocol.addDeviceByIp(clientId, ip, port, user, pass, basicChannel, expandChannel);

        if (re != 0) {
            re = protocol.initMedia();

            if(re == 1){
                handle = protocol.searchRecFile(start, end, basicChannel, expandChannel, type, recordtype, flag);
                // A zero handle returns -1 rather than getLastError, so the cause is not reported
                // to the caller.
                if (handle != 0) {
                    // The searchMoveFirst result is replaced by 1; callers see only whether a
                    // handle was returned.
                    re = protocol.searchMoveFirst(handle);

                    errStr = "Camera_SearchRecFile success...." + handle + ",Camera_SearchMoveFirst:" +re;
                    re = 1;
                } else {
                    errStr = "Camera_SearchRecFile failed...." + handle;
                    re = -1;
                }
            }
        } else {
            re = -1;
        }

        return re;
    }

    /**
     * The channel number comes from queryChannelInfo; type comes before the dates in this
     * signature but is passed to searchRecFile after the channel.
     */
    public long searchRecFileByName(String channelName, int type, Date_Time start,
                                    Date_Time end, int recTypeFilter, int fileTypeFilter, int flags) {
        String errStr = "";
        deviceName = channelName;
        long re;

        if(protocol != null) {
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }

        protocol = new TsCustomProtocol();

        if(searchTimeout>=0) {
            protocol.setTimeout(searchTimeout);
        }

        re = protocol.addDeviceByName(deviceName);

        if (re != 0) {
            re = protocol.initMedia();
            if (re == 1) {
                TDevNodeInfor tDevNodeInfor = protocol.queryChannelInfo();
                // A null channel reply returns -1 and leaves handle at its previous value.
                if (tDevNodeInfor != null) {

                    errStr = "CameraQueryChInfo success...." + tDevNodeInfor.iChNo;
                    handle = protocol.searchRecFile(start, end, tDevNodeInfor.iChNo, type, recTypeFilter, fileTypeFilter, flags);
                    if (handle != 0) {
                        re = protocol.searchMoveFirst(handle);
                        errStr = "Camera_SearchRecFile success...." + handle + ",Camera_SearchMoveFirst:" +re;
                        re = 1;
                    } else {
                        errStr = "Camera_SearchRecFile failed...." + handle;
                        re = -1;
                    }
                } else {
                    re = -1;
                }
            }
        } else {
            re = -1;
        }

        return re;
    }

    /**
     * ch and type go to addDeviceById, and searchRecFile is then called with channel 0 and the
     * same type.
     */
    public long searchRecFileByChannelNo(String deviceID, String user, String pass, int ch, int type,Date_Time stime, Date_Time etime,int recordType, int fileType, int flags) {
        long re = 0;
        String recordFileInfo = "";

        if(protocol != null) {
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }

        protocol = new TsCustomProtocol();

        if(searchTimeout>=0) {
            protocol.setTimeout(searchTimeout);
        }

        // IDs of two characters or fewer return -1 after the new protocol is already created; a
        // null deviceID throws NullPointerException.
        if(deviceID.length()<=2) return -1;

        // ID以xm开头(不区分大小写)的设备按XM类型添加
        int nDevType=AppConstants.DEV_TYPE_DEFAULT;
        // Example: "XM8899" has prefix "XM" and takes DEV_TYPE_XM, while "ab8899" keeps
        // DEV_TYPE_DEFAULT.
        if(deviceID.substring(0, 2).contains("xm")
                ||  deviceID.substring(0, 2).contains("XM")
                ||  deviceID.substring(0, 2).contains("Xm")
                ||  deviceID.substring(0, 2).contains("xM")){
            nDevType=AppConstants.DEV_TYPE_XM;
        }
        re = protocol.addDeviceById(nDevType,deviceID, user, pass, ch, type);
        if (re != 0) {
            re = protocol.initMedia();
            if(re == 1){
                handle = protocol.searchRecFile(stime, etime, 0, type, recordType, fileType, flags);
                if (handle != 0) {
                    re = protocol.searchMoveFirst(handle);
                    recordFileInfo = "Camera_SearchRecFile success...." + handle+",Camera_SearchMoveFirst:" +re;
                    re = 1;
                } else {
                    recordFileInfo = "Camera_SearchRecFile failed...." + handle;
                    re = -1;
                }
            }
        } else {
            re = -1;
        }
        return re;
    }

    /**
     * Read only when a search creates its protocol, so a change affects the next search, not the
     * current one.
     */
    public void setSearchTimeout(int t) {
        searchTimeout = t;
    }

    /**
     * Closes the search handle and releases the protocol, clearing both, so a later getNextRecFile
     * returns null and the next search creates a new protocol.
     */
    public void stopSearch() {
        if(protocol == null){
            return;
        }

        if(handle != 0) {
            protocol.closeSearch(handle);
            handle = 0;
        }
        protocol.stopMedia();
        protocol.disconnect();
        protocol.release();
        protocol = null;
    }
}
