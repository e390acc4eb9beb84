/*
 * Serializes to a caller's Writer with Android's XmlSerializer: writeMessages emits one Events
 * root with an Event per alarm, and writePtzStep emits one Config/LocalConfig/ptzStep chain. Both
 * send each leaf through writeText.
 */
package app.alarm;

import android.util.Xml;

import com.IxraVia.TsCustomplay.Ver117MessageInfo;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Writes the documents that XmlParser reads back: the alarm list as Event elements and the
 * PTZ step as a LocalConfig element.
 */
public class XmlDocumentWriter {

	/**
	 * Returns true whenever it reaches the end, so a serializer failure shows up only as the
	 * IOException. An empty list yields an Events element with no children. The writer is left
	 * open for the caller.
	 */
	public static boolean writeMessages(List<Ver117MessageInfo> list, Writer write) throws IOException {
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(write);
		serializer.startDocument("UTF-8", true);
		serializer.startTag(null, "Events");
		for (Ver117MessageInfo info : list) {
			serializer.startTag(null, "Event");
			writeText(serializer, "Name", info.getName());
			writeText(serializer, "Type", String.valueOf(info.getType()));
			writeText(serializer, "Message", info.getMessage());
			writeText(serializer, "Time", info.getTime());
			writeText(serializer, "ID", info.getId());
			writeText(serializer, "AlarmId", info.getAlarmId());
			writeText(serializer, "New", String.valueOf(info.isNew()));
			serializer.endTag(null, "Event");
		}
		serializer.endTag(null, "Events");
		serializer.endDocument();
		return true;
	}

	public static void writePtzStep(int ptz, Writer write) throws IOException {
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(write);
		serializer.startDocument("UTF-8", true);
		serializer.startTag(null, "Config");
		serializer.startTag(null, "LocalConfig");
		writeText(serializer, "ptzStep", String.valueOf(ptz));
		serializer.endTag(null, "LocalConfig");
		serializer.endTag(null, "Config");
		serializer.endDocument();
	}

	/**
	 * A null value still writes the element, just empty, so every Event keeps the same seven
	 * children.
	 */
	private static void writeText(XmlSerializer serializer, String tag, String text) throws IOException {
		serializer.startTag(null, tag);
		if (text != null) {
			serializer.text(text);
		}
		serializer.endTag(null, tag);
	}
}
