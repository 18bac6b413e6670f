package common.util;

import org.dom4j.Document;
import org.dom4j.Element;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a SharedPreferences file (a &lt;map&gt; root whose entries carry their key in the
 * "name" attribute) into a map of key to value, in file order. Entries written as a "value"
 * attribute (int, long, boolean, float) give that attribute; string entries give their text.
 */
public class XmlMapReader {

    public static Map<String, String> read(Document document) {
        Map<String, String> map = new LinkedHashMap<>();
        Element root = document.getRootElement();
        if (root == null) {
            return map;
        }
        for (Element entry : root.elements()) {
            String name = entry.attributeValue("name");
            if (name == null) {
                continue;
            }
            String value = entry.attributeValue("value");
            map.put(name, value != null ? value : entry.getText());
        }
        return map;
    }
}
