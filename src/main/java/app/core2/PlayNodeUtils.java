/*
 * Works on a flat list of play nodes that form a tree through node ids and parent ids. The helpers
 * drop directory and DVR entries, look nodes up by id, parent or connection parameters, and set
 * each node's route and level. buildRoutes sets each route to the parent's route plus "###" plus
 * the node's name. updateLevels then counts the parts of that route, so it must run after
 * buildRoutes. The class also builds per-host, per-user storage paths in initDirectories and holds
 * shared static settings and preference key names.
 */
package app.core2;

import android.content.Context;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

import app.device.image.Ver117Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlayNodeUtils {


    /**
     * Builds a new list and leaves the input unchanged; an entry that is either a directory or a
     * DVR is left out.
     */
    public static List<Ver117PlayNode> filterFileNodes(List<Ver117PlayNode> NodeList) {
        List<Ver117PlayNode> list = new ArrayList<>();
        for (int i = 0; i < NodeList.size(); i++) {
            if (NodeList.get(i).IsDirectory())
            {
                continue;
            }
            if (NodeList.get(i).IsDvr())
            {
                continue;
            }
            list.add(NodeList.get(i));
        }

        return list;
    }

    public static void buildRoutes(List<Ver117PlayNode> NodeList) {
        for (int i = 0; i < NodeList.size(); i++) {
            Ver117PlayNode obj = NodeList.get(i);
            // Looks up the node's own id, then its parent's id; when ids repeat, the first match
            // wins.
            Ver117PlayNode  item =  findParentOfNode(obj.node.dwNodeId,NodeList);
            if (item==null)
            {
                // A node with no parent found in the list is treated as a root, so its route is
                // just its name.
                obj.setRoute(obj.node.sNodeName);
            }
            else
            {
                // A child takes its OSS support flag from its parent.
                obj.setSupportOss(item.isSupportOss());
                // Uses the parent's route as already set, so a parent that comes earlier in the
                // list gives the full path, for example root "A" and child "B" give "A###B".
                obj.setRoute(item.getRoute() + ROUTE_SEPARATOR + obj.node.sNodeName);
            }
        }
    }

    public static Ver117PlayNode findParentNode(String parentid, List<Ver117PlayNode> NodeList) {
        for (int i = 0; i < NodeList.size(); i++) {
            // Matches the given id against each node's own id and returns the first node that
            // matches, or null.
            if (NodeList.get(i).getNode().dwNodeId.equals(parentid)) {
                return NodeList.get(i);
            }
        }
        return null;
    }
    public static void updateLevels(List<Ver117PlayNode> NodeList) {
        for (int i = 0; i < NodeList.size(); i++) {
            Ver117PlayNode obj = NodeList.get(i);
            // The level is the number of route parts minus one, so "A###B###C" splits into 3 parts
            // and gives level 2, while a root gives 0.
            obj.setLevel(obj.getRoute().split(ROUTE_SEPARATOR).length-1);
        }
    }

    public static Ver117PlayNode findParentOfNode(String id, List<Ver117PlayNode> NodeList)
    {
        // Replaced whenever the id is found; if the id is not found, the method returns before
        // this value is used.
        String parentId="-100";
        int i;
        for (i = 0; i < NodeList.size(); i++)
        {
            if (NodeList.get(i).node.dwNodeId.equals(id))
            {
                parentId = NodeList.get(i).node.dwParentNodeId;
                break;
            }
        }
        // i reaches the list size only when the loop ran to the end without a break, meaning no
        // node has the given id.
        if (i==NodeList.size())
        {//Not found
            return null;
        }


        for (i = 0; i < NodeList.size(); i++)
        {
            if (NodeList.get(i).node.dwNodeId.equals(parentId))
            {
                return NodeList.get(i);
            }
        }

        return null;
    }
    public static Ver117PlayNode findNodeByConnParams(List<Ver117PlayNode> NodeList,String ConnParams)
    {
        for (int i = 0; i < NodeList.size(); i++)
        {
            // Returns the first node whose connection parameters equal the given string, or null
            // if none does.
            if (NodeList.get(i).getConnParams().equals(ConnParams))
            {
                return NodeList.get(i);
            }
        }
        return null;
    }

    public static Ver117PlayNode findNodeById(List<Ver117PlayNode> NodeList,String id)
    {
        for (int i = 0; i < NodeList.size(); i++)
        {
            if (NodeList.get(i).node.dwNodeId.equals(id))
            {
                return NodeList.get(i);
            }
        }
        return null;
    }

    public static String rootPath="";

    public static String getDownloadPath() {
        return downloadPath;
    }

    public static String getVideoPath() {
        return videoPath;
    }

    public static String getSnapPath() {
        return snapPath;
    }

    public static String getThumbPath() {
        return thumbPath;
    }
    private static final String SNAP_DIR = "/Snap/";
    private static final String VIDEO_DIR = "/Video/";
    private static final String THUMB_DIR = "/Thumb/";
    private static final String DOWNLOAD_DIR = "/Download/";
    private static String snapPath = "";
    private static String thumbPath = "";
    private static String videoPath = "";
    private static String downloadPath = "";

    public static void initDirectories(Context context, String host,String user) {
        // Sets the flag before asking for the storage path.
        Ver117Utils.initialized = true;
        String dir_path = Ver117Utils.getStoragePath(context);
        // Each path is the storage root, a type folder and a per-host, per-user folder, for
        // example host "a.b:81" and user "u" give storage + "/Snap/ab81u/".
        snapPath = dir_path + SNAP_DIR + PlayNodeUtils.buildDirName(host,user) + "/";
        videoPath = dir_path + VIDEO_DIR + PlayNodeUtils.buildDirName(host,user) + "/";
        thumbPath = dir_path + THUMB_DIR + PlayNodeUtils.buildDirName(host,user) + "/";
        downloadPath = dir_path + DOWNLOAD_DIR + PlayNodeUtils.buildDirName(host,user) + "/";
        // Replaces the relative default of LOCAL_TRACE_DIR with an absolute path under the storage
        // root.
        LOCAL_TRACE_DIR = dir_path + "/LocalDevTraceLog/";
        (new File(LOCAL_TRACE_DIR)).mkdirs();
        (new File(snapPath)).mkdirs();
        (new File(videoPath)).mkdirs();
        (new File(thumbPath)).mkdirs();
        (new File(downloadPath)).mkdirs();
    }


    /**
     * Shared by buildRoutes and updateLevels, so a node name that contains "###" adds extra
     * levels.
     */
    public static final String ROUTE_SEPARATOR = "###";
    public static final String AT_SEPARATOR = "@";
    public static final String IMAGE_EXTENSION = "jpeg";
    public static final String VIDEO_EXTENSION = "mp4";

    public static final String DATA_EXTENSION = ".dat";
    public static String currentDeviceName;
    public static Ver117PlayNode currentNode;

    public static String tempPath="";
    public static int[] SUPPORTED_CODES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,15,17,26,30,38, 42,49,50};

    public static String CONFIG_NAME = "AppConfigInfo";

    public static String pendingRoute ="";

    public static int DEFAULT_PORT = 8300;
    public static String playbackPath="";
    public static String localDirPath="";

    public static boolean loggingEnabled=false;
    public static String defaultPath="";

    public static int currentPage = 0;

    public static  boolean isRefreshing=false;

    public static boolean isConnected =false;

    public static String currentUser = "";

    public static String appName = "";

    public static String PTZ_LENGTH_KEY = "PTZ_LENGTH";
    public static String FLUENT_KEY = "FLUENT";
    public static String SCREEN_SCALE_KEY = "SCREEN_SCALE";
    public static String DISTURB_MODE_KEY ="DISTURB_MODE";
    public static String ALARM_AUDIO_KEY = "ALARM_AUDIO";
    public static String CAMERA_DEV_SHOW_TYPE_KEY = "CAMERA_DEV_SHOW_TYPE";
    public static String CAMERA_DEV_SORTING_KEY = "CAMERA_DEV_SORTING";
    public static String PLAY_DATA_COUNT_ALL_KEY = "PLAY_DATA_COUNT_ALL";
    public static String DEV_LOG_DIR = "/DevLog/";
    public static String LOCAL_TRACE_DIR = "/LocalDevTraceLog/";

    public static String buildDirName(String host, String user) {
        return host.replace(":", "").replace(".", "").replace("//", "") + user;
    }
}
