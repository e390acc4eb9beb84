/*
 * Writes alarm messages and the PTZ step to XML files through XmlDocumentWriter, replacing each
 * file's contents.
 */
package app.alarm;

import com.IxraVia.TsCustomplay.Ver117MessageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class XmlWriter{

	/**
	 * 把alarm数据存到xml
	 *
	 * @param xmlFile 文件名
	 * @param list    报警数据列表
	 * @return 成功返回true，否则false
	 */
	public static boolean saveMessages(String xmlFile, List<Ver117MessageInfo> list) {

		File file = new File(xmlFile);
		OutputStreamWriter write = null;
		FileOutputStream fos;
		try {
			if (!file.exists()) {// 如果该文件不存在，则创建之
				file.createNewFile();
			}
			// A FileOutputStream opened without append truncates the file before anything is
			// written.
			fos = new FileOutputStream(file);
			write = new OutputStreamWriter(fos);
			// The writer's result is returned, but the finally block first closes the writer,
			// which flushes the text to the file. A failure to close is only logged.
			return XmlDocumentWriter.writeMessages(list, write);
		} catch (Exception e) {
			System.out.println("保存记录出错");
			e.printStackTrace();
		} finally {
			if (write != null) {
				try {
					write.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only when creating, opening or writing the file threw.
		return false;
	}

	public static void savePtzStep(int ptz, String xmlFile) {
		File file = new File(xmlFile);
		OutputStreamWriter write = null;
		FileOutputStream fos;
		try {
			if (!file.exists()) {// 如果该文件不存在，则创建之
				file.createNewFile();
			}
			fos = new FileOutputStream(file);
			write = new OutputStreamWriter(fos);
			XmlDocumentWriter.writePtzStep(ptz, write);
			if (write != null) {
				write.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
