/*
 * Reads a value from the app's manifest metadata and uses the DOM API to parse two XML formats:
 * the PTZ step config and the saved alarm message list. Each parser falls back to defaults when
 * text is missing, and closes the stream it was given once a parse completes.
 */
package app.alarm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.IxraVia.TsCustomplay.Ver117MessageInfo;

import java.io.FileInputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlParser{


	public static String readMetaData(Context context, String key) {
		String value = null;
		// Returns null for a null context, an empty key, an app without metadata, or a key that is
		// not present.
		if (!(context == null || key.equals(""))) {
			try {
				PackageManager packageManager = context.getPackageManager();
				if (packageManager != null) {
					// 128 is PackageManager.GET_META_DATA, which is needed for the metaData bundle
					// to be filled.
					ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
					if (applicationInfo != null) {
						Bundle bundle = applicationInfo.metaData;
						if (bundle != null) {
							value = bundle.getString(key);
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return value;
	}



	/**
	 * Description：讀取配置文件
	 *
	 * @param pInputStream
	 * @return
	 */
	public static int parsePtzStep(FileInputStream pInputStream) {
		try {
			// 由工厂类获得一个生成DocumentBuilder的工厂类 DocumentBuilderFactory
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// 由DocumentBuilderFactory获得一个解析XML的DocumentBuilder类
			DocumentBuilder db = dbf.newDocumentBuilder();
			// 利用刚才打开的FileInputStream对象将XML数据读入到db中
			Document dt = db.parse(pInputStream);
			// 获取根元素
			Element root = dt.getDocumentElement();
			// 获得所有<LocalConfig>节点
			NodeList LinkMan = root.getElementsByTagName("LocalConfig");
			// 取最后一个ptzStep的值
			int ptzStep = 5;
			// getElementsByTagName matches LocalConfig elements at any depth below the root, in
			// document order.
			for (int i = 0; i < LinkMan.getLength(); i++) {
				NodeList LocalCfg = ((Element) LinkMan.item(i)).getChildNodes();
				for (int j = 0; j < LocalCfg.getLength(); j++) {
					Node child = LocalCfg.item(j);

					if (child.getNodeType() == Node.ELEMENT_NODE) {
						final Element data = (Element) child;

						// A later ptzStep element overwrites an earlier one. An element holding
						// non-numeric text or no text makes the whole method return 5 at once.
						if ("ptzStep".equals(data.getNodeName())) {
							try {
								ptzStep = Integer.parseInt(data.getFirstChild().getNodeValue());
							} catch (Exception e) {
								return 5;
							}
						}
					}

				}
			}
			pInputStream.close();

			return ptzStep;
		} catch (Exception e) {
			// Parse, I/O and cast failures all give the default of 5.
			return 5;
		}
	}

	/*
	 * 读取配置文件
	 * 
	 * @param pInputStream
	 * 
	 * @return
	 */
	public static ArrayList<Ver117MessageInfo> parseAlarmMessages(FileInputStream pInputStream) {
		final ArrayList<Ver117MessageInfo> pList = new ArrayList<Ver117MessageInfo>();
		try {
			// 由工厂类获得一个生成DocumentBuilder的工厂类 DocumentBuilderFactory
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// 由DocumentBuilderFactory获得一个解析XML的DocumentBuilder类
			DocumentBuilder db = factory.newDocumentBuilder();
			// 利用刚才打开的FileInputStream对象将XML数据读入到db中
			Document dt = db.parse(pInputStream);
			// 获取根元素
			Element root = dt.getDocumentElement();
			// 获得所有<Event>节点
			NodeList LinkMan = root.getElementsByTagName("Event");
			// Each Event element becomes one message item, even one with no children, so an item
			// missing some fields keeps its constructor values for them.
			for (int i = 0; i < LinkMan.getLength(); i++) {
				Ver117MessageInfo pa = new Ver117MessageInfo();
				NodeList LocalCfg = ((Element) LinkMan.item(i)).getChildNodes();
				for (int j = 0; j < LocalCfg.getLength(); j++) {

					Node child = LocalCfg.item(j);
					// 获取该<>节点中文本值
					if (child.getNodeType() == Node.ELEMENT_NODE) {
						final Element data = (Element) child;

						if ("Name".equals(data.getNodeName())) {
							try {
								// An empty element has no first child, so the call throws and the
								// field falls back to an empty string.
								pa.setName(data.getFirstChild().getNodeValue());
							} catch (Exception e) {
								pa.setName("");
							}
						} else if ("Type".equals(data.getNodeName())) {
							try {
								// A missing or non-numeric Type becomes -1.
								pa.setType(Integer.parseInt(data.getFirstChild().getNodeValue()));
							} catch (Exception e) {
								pa.setType(-1);
							}
						} else if ("Message".equals(data.getNodeName())) {
							try {
								pa.setMessage(data.getFirstChild().getNodeValue());
							} catch (Exception e) {
								pa.setMessage("");
							}
						} else if ("Time".equals(data.getNodeName())) {
							try {
								pa.setTime(data.getFirstChild().getNodeValue());
							} catch (Exception e) {
								pa.setTime("");
							}
						} else if ("ID".equals(data.getNodeName())) {
							try {
								pa.setId(data.getFirstChild().getNodeValue());
							} catch (Exception e) {
								pa.setId("");
							}
						} else if ("AlarmId".equals(data.getNodeName())) {
							try {
								pa.setAlarmId(data.getFirstChild().getNodeValue());
							} catch (Exception e) {
								pa.setAlarmId("");
							}
						} else if ("New".equals(data.getNodeName())) {
							try {
								// parseBoolean gives true only for "true", in any letter case; any
								// other text gives false.
								pa.setNew(Boolean.parseBoolean(data.getFirstChild().getNodeValue()));
							} catch (Exception e) {
								pa.setId("");
							}
						}
					}
				}
				pList.add(pa);
			}
			// If a step throws, the items already added are still returned.
			pInputStream.close();
		} catch (Exception e) {
			// 加入catch侦测系统的异常
			e.printStackTrace();
		}
		return pList;
	}



}
