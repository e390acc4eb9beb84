/*
 * Copies the attributes of Item elements in an XML document into the public string and flag
 * fields: getXml reads a file into a UTF-8 string, and parseXml walks that string with a pull
 * parser. Values persist across calls, so fields absent from the XML keep their earlier contents,
 * and a later Item overrides an earlier one for any attribute it repeats.
 */
package com.beldevo.entity;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;

public class ConfigXml {
    public String server = "";
    public String port = "";
    public String username = "";
    public String password = "";
    public String domain = "";
    public String imsi = "";
    public String information = "";
    public boolean rememberPassword = false;

    /**
     * Name of the most recent start tag; startElement sets it and characters clears it after each
     * text node.
     */
    private String key = null;

    public void characters(XmlPullParser parser) {
        String value = parser.getText();
        key = null;
    }

    /**
     * Any parse error ends parsing silently through the empty catch, leaving the fields as they
     * were set up to that point.
     */
    public void parseXml(String xmlString) {

        InputStream ins = new ByteArrayInputStream(xmlString.getBytes());
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(ins);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStreamReader);
            boolean bool = true;
            while (bool) {
                // advance to the next event until the document ends
                int type = parser.next();

                // Only start tags and the end of the document change anything; other event types
                // are skipped.
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        String log = "起始节点：" + parser.getName();
                        break;
                    case XmlPullParser.START_TAG:
                        startElement(parser);
                        break;
                    case XmlPullParser.TEXT:
                        characters(parser);
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        bool = false;
                        break;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sizes the buffer from available() and decodes it as UTF-8. Returns null when the file cannot
     * be opened or read, since the exception is printed and swallowed.
     */
    public String getXml(String path) throws IOException {
        InputStream instream = null;
        String str = null;
        try {
            File f = new File(path);
            instream = new FileInputStream(f);
            int len = instream.available();
            byte[] buffer = new byte[len];
            instream.read(buffer);
            str = new String(buffer, "UTF-8");
            instream.close();
        } catch (Exception e) {
            e.printStackTrace();

        }

        return str;

    }

    public void endElement(XmlPullParser parser) {

    }

    public void startElement(XmlPullParser parser) throws Exception {

        key = parser.getName();

        // Only Item tags are read, attribute names must match exactly, and unknown names are
        // ignored.
        if (key.equals("Item")) {
            int count = parser.getAttributeCount();
            String log = "count" + count;

            for (int i = 0; i < count; i++) {
                String qName = parser.getAttributeName(i);
                if (qName.equals("server")) {
                    server = parser.getAttributeValue(i);
                } else if (qName.equals("port")) {
                    port = parser.getAttributeValue(i);
                } else if (qName.equals("username")) {
                    username = parser.getAttributeValue(i);
                } else if (qName.equals("password")) {
                    password = parser.getAttributeValue(i);
                } else if (qName.equals("domain")) {
                    domain = parser.getAttributeValue(i);
                } else if (qName.equals("imsi")) {
                    imsi = parser.getAttributeValue(i);
                } else if (qName.equals("information")) {
                    information = parser.getAttributeValue(i);
                } else if (qName.equals("remember")) {
                    // True only for a value of true in any letter case; any other value sets it
                    // false.
                    rememberPassword = parser.getAttributeValue(i).equalsIgnoreCase("true");
                }

            }
        }
    }


}
