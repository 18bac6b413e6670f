/*
 * Splits the query part of a URL into a map of decoded keys and values.
 */
package common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    public static Map<String, String> parseQuery(String url) {
        try {
            Map<String, String> query_pairs = new HashMap<String, String>();
            // Only the text between the first and second '?' is parsed; a URL without '?' gives an
            // empty map.
            String[] urlParts = url.split("\\?");
            if(urlParts.length>1){
            	String query = urlParts[1];
            	String[] pairs = query.split("&");
            	for (String pair : pairs) {
            		// A limit of 2 splits at the first '=' only, so a=b=c gives key a and value
            		// b=c. A pair without '=' gets an empty value, and a repeated key keeps its
            		// last value.
            		String[] kv = pair.split("=", 2);
            		// URLDecoder also turns '+' into a space.
            		String key = URLDecoder.decode(kv[0], "UTF-8");
            		String value = "";
            		if (kv.length > 1) {
            			value = URLDecoder.decode(kv[1], "UTF-8");
            		}
            		query_pairs.put(key, value);
            	}
            }
            return query_pairs;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is always supported on the platform, so this branch is not expected to run.
            throw new AssertionError(ex);
        }
    }
}
