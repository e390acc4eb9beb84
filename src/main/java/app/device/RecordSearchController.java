/*
 * Runs a recording search on a device and walks its results. Each search method tears down any
 * earlier protocol, makes a new TsCustomProtocol, applies the timeout from setTimeout when it is 0
 * or more, adds the device by name, IP or ID, calls initMedia, opens a search handle and moves it
 * to the first file. The getNextRecFile variants then read one TVideoFile per call from that
 * handle and log each one, and stopSearch closes the handle and frees the protocol. Searches
 * return 1 on success, -1 for a failed add, the initMedia value when it is not 1, or otherwise
 * getLastError.
 */
package app.device;

import android.content.Context;
import android.widget.ImageView;

import com.Player.Source.Date_Time;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TVideoFile;
import com.stream.TsCustomProtocol;

import app.camera.Logger;

public class RecordSearchController {
    public Context context;
    public int              searchFlags = FLAG_NONE;
    public int              searchMode = 1;
    public String           searchFilter = "";
    public String           searchName;

    public TsCustomProtocol protocol = null;
    public long             handle = 0;

    /**
     * -1 means setTimeout is never called; any value 0 or more is applied to each newly created
     * protocol before its device is added.
     */
    private int             searchTimeout = -1;

    public static final int FLAG_NONE = 0;
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_ALL = 0xFF;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;
    /**
     * MASK_HIGH (0xFF00) covers bits 8 to 15, so FLAG_256 through FLAG_2048 lie inside it, while
     * FLAG_ALL (0xFF) covers bits 0 to 7 holding FLAG_ONE to FLAG_EIGHT.
     */
    public static final int MASK_HIGH = 0xFF00;
    public static final int FLAG_256 = 256;
    public static final int FLAG_512 = 512;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_2048 = 2048;
    /**
     * 0xFE equals FLAG_ALL with bit 0 cleared, the bit that FLAG_ONE and FLAG_ENABLED both use.
     */
    public static final int MASK_LOW = 0xFE;
    public static final int RESULT_OK = 0;
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int PLAY_NONE = 0;
    public static final int PLAY_FORWARD = 1;
    public static final int PLAY_BACKWARD = 2;
    public static final int PLAY_PAUSE = 3;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MID = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_MAX = 4;
    public static final int LEVEL_TOP = 5;
    public static final int SEARCH_TYPE_6 = 6;
    public static final int SEARCH_TYPE_7 = 7;
    public static final int SEARCH_TYPE_8 = 8;
    public static final int SEARCH_TYPE_9 = 9;
    public static final int SEARCH_TYPE_10 = 10;
    public static final int SEARCH_TYPE_11 = 11;
    public static final int SEARCH_TYPE_12 = 12;
    public static final int SEARCH_TYPE_13 = 13;
    public static final int SEARCH_TYPE_14 = 14;
    public static final int SEARCH_TYPE_15 = 15;

    public RecordSearchController(Context context) {
        this.context = context;
    }

    /**
     * Only searchFlags is set on this path; context keeps its default null.
     */
    public RecordSearchController(Context context, int flags) {
        searchFlags = flags;
    }


    /**
     * There is no handle check: the current handle, even 0, goes to getNextRecFile, and a null
     * result is logged with a separate end message.
     */
    public TVideoFile getNextRecFile() {
        if(protocol == null) {
            return null;
        }
        TVideoFile file = protocol.getNextRecFile(handle);
        if(file != null){
            Logger.log("GetNextRecFile", "GetNextRecFile:" + file.toString());
        }else {
            Logger.log("GetNextRecFile", "GetNextRecFile:结束");
        }
        return file;
    }

    /**
     * Same walk through getNextRecFileDate; null comes back both without a protocol and when the
     * protocol yields nothing.
     */
    public TVideoFile getNextRecFileDate() {
        if (protocol != null) {
            TVideoFile file = protocol.getNextRecFileDate(this.handle);
            if (file != null) {
                Logger.log("GetNextRecFileDate", "GetNextRecFileDate:" + file.toString());
                return file;
            }
            Logger.log("GetNextRecFileDate", "GetNextRecFileDate:结束");
        }
        return null;
    }

    /**
     * Reads through getNextRecFileByTime but logs under the GetNextRecFile tag, so its entries mix
     * with those of getNextRecFile.
     */
    public TVideoFile getNextRecFileByTime() {
        if (protocol != null){
            TVideoFile file = protocol.getNextRecFileByTime(this.handle);
            if(file != null){
                Logger.log("GetNextRecFile", "GetNextRecFile:" + file.toString());
                return file;
            }else {
                Logger.log("GetNextRecFile", "GetNextRecFile:结束");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Only dName is stored, as searchName, which every name-based search then overwrites with its
     * own name argument.
     */
    public void setChannelView(String dName, ImageView iv) {
        searchName = dName;
    }

    /**
     * Takes effect from the next search, since the value is only read when a search creates its
     * protocol.
     */
    public void setTimeout(int t) {
        searchTimeout = t;
    }

    /**
     * handle and protocol are cleared, so a second call returns without releasing anything.
     */
    public void stopSearch() {
        if(protocol == null){
            return;
        }

        if(handle != 0) {
            protocol.closeRecFileSearch(handle);
        }
        protocol.stopMedia();
        protocol.disconnect();
        protocol.release();
        protocol = null;
        handle = 0;
    }

    /**
     * -1 is passed as the third argument of searchRecFileByType. Returns -1 when addDeviceByName
     * gives 0, the initMedia value when it is not 1, 1 on success, otherwise getLastError; for
     * example initMedia returning 0 yields 0 with no search opened.
     */
    public long searchRecFiles(String name, Date_Time start, Date_Time end) {
        searchName = name;
        long re;

        // Any protocol from an earlier search is stopped, disconnected and released before its
        // replacement is made, so the controller never holds two.
        if(protocol != null){
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }
        protocol = new TsCustomProtocol();

        if(searchTimeout>=0) {
            protocol.setTimeout(searchTimeout);
        }

        re = protocol.addDeviceByName(searchName);

        if (re != 0) {
            re = protocol.initMedia();
            // An initMedia value other than 1 is returned as is, and handle keeps whatever it held
            // before.
            if(re == 1){
                handle = protocol.searchRecFileByType(start, end, -1);
                if (handle != 0) {
                    protocol.recFileMoveFirst(handle);
                    re = 1;
                } else {
                    String errStr = "Camera_SearchRecFile failed...." + handle;
                    // getLastError is read from the new protocol, which stays assigned so
                    // stopSearch can still release it.
                    re = protocol.getLastError();
                }
            }
        } else {
            re = -1;
        }

        return re;
    }

    /**
     * Passes type and both filters on in their own places, with -1 as the flags.
     */
    public long searchRecFilesByTime(String name, Date_Time start,
                                     Date_Time end, int type, int recTypeFilter, int fileTypeFilter) {
        return searchRecFileByTime(name, start, end, type, recTypeFilter, fileTypeFilter, -1);
    }

    /**
     * Unlike searchRecFiles, the channel number is taken from queryChannelInfo on the added
     * device, and a null reply returns -1 before any search is opened.
     */
    public long searchRecFileByTime(String name, Date_Time start, Date_Time end, int type,
                                    int recTypeFilter, int fileTypeFilter, int flags) {
        searchName = name;
        long re;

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

        re = protocol.addDeviceByName(searchName);
        if (re != 0) {
            re = protocol.initMedia();
            if (re == 1) {
                TDevNodeInfor tDevNodeInfor = protocol.queryChannelInfo();
                if (tDevNodeInfor != null) {
                    handle = protocol.searchRecFileByTime(start, end, tDevNodeInfor.iChNo, type, recTypeFilter, fileTypeFilter, flags);
                    if (handle != 0) {
                        // The recFileMoveFirst result is replaced by 1, so callers see only
                        // whether a handle was obtained.
                        re = protocol.recFileMoveFirst(handle);
                        String msg = "Camera_SearchRecFile success...." + handle + ",Camera_SearchMoveFirst:" +re;
                        re = 1;
                    } else {
                        String errStr = "Camera_SearchRecFile failed...." + handle;
                        re = protocol.getLastError();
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
     * Follows searchRecFileByTime step for step, except that the handle comes from
     * searchRecFileByDate with the same arguments.
     */
    public long searchRecFileByDate(String name, Date_Time start, Date_Time end, int type, int recTypeFilter, int fileTypeFilter, int flags) {
        searchName = name;
        long re;

        if (protocol != null) {
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }

        protocol = new TsCustomProtocol();

        if(searchTimeout >= 0) {
            protocol.setTimeout(searchTimeout);
        }

        re = protocol.addDeviceByName(searchName);
        if (re != 0) {
            re = protocol.initMedia();
            if (re == 1) {
                TDevNodeInfor tDevNodeInfor = protocol.queryChannelInfo();
                if (tDevNodeInfor != null) {
                    handle = protocol.searchRecFileByDate(start, end, tDevNodeInfor.iChNo, type, recTypeFilter, fileTypeFilter, flags);
                    if (handle != 0) {
                        re = protocol.recFileMoveFirst(handle);
                        String errStr = "Camera_SearchRecFileDate success...." + handle + ",Camera_SearchMoveFirst:" +re;
                        re = 1;
                    } else {
                        String errStr = "Camera_SearchRecFileDate failed...." + handle;
                        re = protocol.getLastError();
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
     * Adds the device by IP with both channel numbers and leaves searchName untouched; filter
     * becomes the type argument of searchRecFileByType.
     */
    public int searchRecFilesByChannel(int clientId, String ip, int port, String user,
                                       String pass, int basicChannel, int expandChannel,
                                       Date_Time start, Date_Time end, int filter) {
        long re;

        if (protocol != null) {
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }
        protocol = new TsCustomProtocol();

        if(searchTimeout >= 0) {
            protocol.setTimeout(searchTimeout);
        }

        re = protocol.addDeviceByIp(clientId, ip, port, user, pass, basicChannel, expandChannel);
        if (re != 0) {
            re = protocol.initMedia();
            if(re == 1){
                handle = protocol.searchRecFileByType(start, end, filter);
                if (handle != 0) {
                    protocol.recFileMoveFirst(handle);
                    re = 1;
                } else {
                    String errStr = "Camera_SearchRecFile failed...." + handle;
                    re = protocol.getLastError();
                }
            }
        } else {
            re = -1;
        }

        // The long result is narrowed to int; the codes 1, -1 and small initMedia values are
        // unchanged by the cast.
        return (int) re;
    }

    /**
     * Same as searchRecFiles except that type replaces -1 in searchRecFileByType and the result is
     * cast to int.
     */
    public int searchRecFilesInRange(String name, Date_Time start, Date_Time end, int type) {
        searchName = name;
        long re;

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

        re = protocol.addDeviceByName(searchName);
        if (re != 0) {
            re = protocol.initMedia();
            if(re == 1){
                handle = protocol.searchRecFileByType(start, end, type);
                if (handle != 0) {
                    re = protocol.recFileMoveFirst(handle);
                    String msg = "Camera_SearchRecFile success...." + handle + ",Camera_SearchMoveFirst:" +re;
                    re = 1;
                } else {
                    String errStr = "Camera_SearchRecFile failed...." + handle;
                    re = protocol.getLastError();
                }
            }
        } else {
            re = -1;
        }

        return (int) re;
    }

    /**
     * Adds the device by ID, choosing the device type from the first two characters of devName;
     * port and 1 fill the last two arguments of addDeviceById, and searchName is not updated.
     */
    public int searchRecFilesByName(String devName, String user, String pass, int port, Date_Time start, Date_Time end, int type) {
        long re = 0;

        if(protocol != null) {
            protocol.stopMedia();
            protocol.disconnect();
            protocol.release();
            protocol = null;
        }

        protocol = new TsCustomProtocol();

        if(searchTimeout >= 0) {
            protocol.setTimeout(searchTimeout);
        }

        // Names of two characters or fewer return -1 after the new protocol is already created; a
        // null devName throws NullPointerException here.
        if(devName.length()<=2) return -1;

        // ID以xm开头(不区分大小写)的设备按XM类型添加
        int nDevType = AppConstants.DEV_TYPE_DEFAULT;
        // Example: "Xm12345" has prefix "Xm" and takes DEV_TYPE_XM, while "ab12345" keeps
        // DEV_TYPE_DEFAULT.
        if(devName.substring(0, 2).contains("xm")
                ||  devName.substring(0, 2).contains("XM")
                ||  devName.substring(0, 2).contains("Xm")
                ||  devName.substring(0, 2).contains("xM")){
            nDevType = AppConstants.DEV_TYPE_XM;
        }

        re = protocol.addDeviceById(nDevType, devName, user, pass, port, 1);
        if (re != 0) {
            re = protocol.initMedia();
            if (re == 1) {
                handle = protocol.searchRecFileByType(start, end, type);
                if (handle != 0) {
                    protocol.recFileMoveFirst(handle);
                    re = 1;
                } else {
                    String errStr = "Camera_SearchRecFile failed...." + handle;
                    re = protocol.getLastError();
                }
            }
        } else {
            re = -1;
        }

        return (int) re;
    }

}
