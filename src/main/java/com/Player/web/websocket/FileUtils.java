/*
 * Static helpers for a device tree and local text files. GetDevList walks the tree through one
 * lazily created PlayerClient, appending nodes depth first to the caller's list. readFile and
 * writeFile move whole files as UTF-8 text. The two toDevItemInfo overloads copy device fields
 * into a new DevItemInfo and build its conn_params through DevItemInfo.toConnectParams.
 */
package com.Player.web.websocket;

import android.text.TextUtils;

import com.Player.Core.PlayerClient;
import com.Player.Source.LogOut;
import com.Player.Source.TFileListNode;
import com.Player.web.response.DevItemInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;

public class FileUtils
{
    /**
     * Shared by every GetDevList call, including the recursive ones; each query keeps its own list
     * handle in a local.
     */
    static PlayerClient playerClient;
    
    /**
     * nNodeId goes through Integer.parseInt, so null or non-numeric input throws
     * NumberFormatException. The result is whether list is non-empty afterwards, which counts
     * entries the caller put there before: a list already holding 3 nodes yields true even when
     * the query fails.
     */
    public static boolean GetDevList(String  nNodeId, List<TFileListNode> list)
    {
        if (playerClient == null)
        {
            playerClient = new PlayerClient();
        }
        long hList = playerClient.DevListQuery(Integer.parseInt(nNodeId));
        if (hList != 0)
        {
            // Rewinds the handle, then reads nodes one at a time until DevListGetNextNode returns
            // null.
            playerClient.DevListMoveFirst(hList);
            TFileListNode node;
            while ((node = playerClient.DevListGetNextNode(hList)) != null)
            {
                // Nodes listed under "0" get parent id "0".
                if (nNodeId.equals("0") || TextUtils.isEmpty(nNodeId))
                {
                    node.dwParentNodeId = "0";
                }
                switch (node.iNodeType)
                {
                    // node types 0 and 1 have children and are walked recursively
                    case 0:
                    case 1:
                        LogOut.d("GetDevList", node.toString());
                        // Added before recursing, so nodes of types 0 and 1 precede their children
                        // in the list.
                        list.add(node);
                        GetDevList(node.dwNodeId, list);
                        break;
                    case 2:
                        LogOut.d("GetDevList", node.toString());
                        list.add(node);
                        break;
                    default:
                        break;
                }
            }
        }
        else
        {
            LogOut.e("GetDevList","读取列表失败:"+hList);
        }
        // Released on both paths, including when the query returned 0.
        playerClient.DevListRelease(hList);
        if (list.size() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Creates an empty file when none exists, so a missing file reads as "". Lines are joined
     * without separators, so a file holding a, newline, b comes back as "ab". Any exception
     * returns "".
     */
    public static String readFile(String localFilePath)
    {

        StringBuilder sb = new StringBuilder();
        File file = new File(localFilePath);
        BufferedReader reader = null;
        try
        {
            if (!file.exists())
            {
                file.createNewFile();
            }
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file), "UTF-8"));
            String data = "";
            while ((data = reader.readLine()) != null)
            {
                sb.append(data);
            }
        }
        catch (Exception e)
        {
            LogOut.e("readFile","读取记录出错");
            e.printStackTrace();
            return "";
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();
    }

    /**
     * Empty or null content deletes the file and still returns true. Other content replaces the
     * file's whole contents, since FileOutputStream truncates. Returns false when any step throws.
     */
    public static boolean writeFile(String localFilePath, String files)
    {
        File file = new File(localFilePath);
        try
        {
            if (!file.exists())
            {
                file.createNewFile();
            }

            if (TextUtils.isEmpty(files))
            {
                file.delete();
            }
            else
            {
                OutputStreamWriter osr = new OutputStreamWriter(
                        new FileOutputStream(file), "UTF-8");
                BufferedWriter bw = new BufferedWriter(osr);
                bw.write(files);
                bw.close();
            }
            return true;
        }
        catch (Exception e)
        {
            LogOut.e("writeFile","保存记录出错");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * port only feeds conn_params here; item.port keeps its default, and sub_names is stored as
     * the same list object.
     */
    public static DevItemInfo toDevItemInfo(String node_name,
            String parent_node_id, int node_type, int conn_mode,
            int vendor_id, String node_id, String umid, String ip,
            int port, String dev_user, String dev_passaword,
            int dev_ch_num,int dev_ch_no,int dev_stream_no,int dev_type,List<String> sub_names)
    {
        DevItemInfo item = new DevItemInfo();
        item.conn_mode = conn_mode;
        item.node_name = node_name;
        item.parent_node_id = parent_node_id;
        item.node_type = node_type;
        item.vendor_id = vendor_id;
        item.node_id = node_id;
        item.dev_ch_no = dev_ch_no;
        item.dev_ch_num = dev_ch_num;
        item.dev_user = dev_user;
        item.ip =ip;
        item.umid = umid;
        item.dev_passaword = dev_passaword;
        item.dev_stream_no = dev_stream_no;
        item.dev_type = dev_type;
        item.sub_names = sub_names;
        item.conn_params = DevItemInfo.toConnectParams(vendor_id,
                 umid,
                 ip ,
                 port ,
                 dev_user ,
                 dev_passaword,
                 dev_ch_num,
                 dev_ch_no,
                 dev_stream_no);
        return item;
    }

    /**
     * Same as the overload above, but also stores port on the item and sets custom_param.
     */
    public static DevItemInfo toDevItemInfo(String node_name,
                                            String parent_node_id, int node_type, int conn_mode,
                                            int vendor_id, String node_id, String umid, String ip,
                                            int port, String dev_user, String dev_passaword,
                                            int dev_ch_num,int dev_ch_no,int dev_stream_no,int dev_type,List<String> sub_names,String custom_param)
    {
        DevItemInfo item = new DevItemInfo();
        item.conn_mode = conn_mode;
        item.node_name = node_name;
        item.parent_node_id = parent_node_id;
        item.node_type = node_type;
        item.vendor_id = vendor_id;
        item.node_id = node_id;
        item.dev_ch_no = dev_ch_no;
        item.dev_ch_num = dev_ch_num;
        item.dev_user = dev_user;
        item.ip =ip;
        item.umid = umid;
        item.dev_passaword = dev_passaword;
        item.dev_stream_no = dev_stream_no;
        item.dev_type = dev_type;
        item.sub_names = sub_names;
        item.port = port;
        item.conn_params = DevItemInfo.toConnectParams(vendor_id,
                umid,
                ip ,
                port ,
                dev_user ,
                dev_passaword,
                dev_ch_num,
                dev_ch_no,
                dev_stream_no);
        item.custom_param = custom_param;
        return item;
    }
}
