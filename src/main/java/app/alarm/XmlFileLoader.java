/*
 * Reads saved alarm messages and a PTZ step value from XML files. A missing file is created empty,
 * and a read that fails falls back to a default.
 */
package app.alarm;

import com.IxraVia.TsCustomplay.Ver117MessageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class XmlFileLoader {
    /**
     * 读取xml报警消息文件
     * @param xmlName xml文件路径
     * @return 返回报警消息列表
     */
    public static List<Ver117MessageInfo> loadMessages(String xmlName){
        List<Ver117MessageInfo> pList = new ArrayList<>();
        try {

            File file = new File(xmlName);
            if(file.exists()){ //如果文件存在,则取出里面的节点信息
                FileInputStream in = new FileInputStream(file);
                pList = XmlParser.parseAlarmMessages(in);
            }else{ //如果该文件不存在，则创建之
                // A missing file yields an empty list and leaves an empty file in place for the
                // next save.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pList;
    }

    public static int loadPtzStep(String xmlName){
        // 5 is returned when the file is new, unreadable or lacks a usable ptzStep.
        int ptzStep = 5;
        try {
           File file = new File(xmlName);
            if(!file.exists()){ //如果文件不存在,则创建之
               file.createNewFile();
           }else{
                FileInputStream in = new FileInputStream(file);
                ptzStep = XmlParser.parsePtzStep(in);
            }
        } catch (IOException e) {
        }
        return ptzStep;
    }
}
