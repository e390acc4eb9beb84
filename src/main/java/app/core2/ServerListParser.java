/*
 * Reads a server settings XML string into public fields. parseXml steps through pull-parser events
 * and passes each start tag to parseItem. parseItem copies the known attributes of an "Item"
 * element into the matching fields, so a later Item overwrites earlier values. Text events only
 * clear currentTag. readFileAsString gives a UTF-8 string that can be passed to parseXml.
 */
package app.core2;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;

public class ServerListParser {

    /**
     * Each field keeps its default empty value when the Item has no such attribute.
     */
    public String server = "";
    public String port = "";
    public String username = "";
    public String password = "";
    public String domain = "";
    public String imsi = "";
    public String information = "";
    public boolean rememberPassword = false;
    
    private String currentTag = null;
    
    public void skipElement(XmlPullParser parser) {
        
    }
    
    public void handleText(XmlPullParser parser) {
        // The element's text is read but not stored, so only attributes affect the result.
        String value = parser.getText();
        currentTag = null;
    }
    
    public String readFileAsString(String fileName) 
            throws IOException { 
        // Stays null when any exception occurs while reading, because the catch only prints it.
        String result = null; 
        try {          
            File f = new File(fileName);
            InputStream is = new FileInputStream(f);
            byte[] data = new byte[is.available()]; 
            is.read(data); 
            is.close(); 

            result = new String(data, "UTF-8"); 
        } 
        catch (Exception e) {
            e.printStackTrace(); 
        } 
        return result; 
    } 
    
    public void parseXml(String xmlStr) {
        // getBytes and the InputStreamReader both use the platform's default charset, so the
        // characters come back as they went in.
        ByteArrayInputStream tInputStringStream = new ByteArrayInputStream(xmlStr.getBytes()); 

        // A parse error ends parsing silently, and fields already set before the error keep their
        // values.
        try { 
            InputStreamReader tInputStreamReader = new InputStreamReader(
                    tInputStringStream); 

            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(tInputStreamReader);
            
            // The loop stops only at END_DOCUMENT, or when the parser throws and control leaves
            // through the catch.
            boolean bContinue = true;
            
            // Check whether the end of the document has been reached  
            while (bContinue) {
                // Get the type of the current event (start tag, end tag, etc.)  
                int eventType = parser.next();  

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        String sInfo = "起始节点：" + parser.getName();
                        break;
                    case XmlPullParser.START_TAG:
                        parseItem(parser);
                        break;
                    case XmlPullParser.TEXT:
                        handleText(parser);
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        bContinue = false;
                        break;
                                        
                }
            }
        }
        catch (Exception ex) { 

        }       
    }
    
    public void parseItem(XmlPullParser parser)
            throws Exception {
        currentTag = parser.getName();
        // The tag name match is case-sensitive; other tags set currentTag but change no field.
        if (currentTag.equals("Item"))
        {
            int count = parser.getAttributeCount();
            String sInfo = "count" + count;
            // Attribute order does not matter, and names not listed below are ignored.
            for (int i = 0; i< count; i++)
            {
                String attr_name = parser.getAttributeName(i);
                if (attr_name.equals("server"))
                { 
                    server = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("port"))
                { 
                    port = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("username"))
                { 
                    username = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("password"))
                { 
                    password = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("domain"))
                { 
                    domain = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("imsi"))
                { 
                    imsi = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("information"))
                { 
                    information = parser.getAttributeValue(i);
                }
                else if (attr_name.equals("remember"))
                { 
                    String value = parser.getAttributeValue(i);
                    // "true" in any letter case gives true, and any other value, such as "1" or
                    // "yes", gives false.
                    rememberPassword = value.equalsIgnoreCase("true") ? true : false;
                }
            }
        }
    }
    
}
