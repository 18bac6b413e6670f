/*
 * Gives the index letter for a key. A null or empty key gets '#'. Otherwise the first character of
 * the key's pinyin is upper-cased and kept only if it matches regex, and '#' is returned if it
 * does not.
 */
package common.util;

import android.text.TextUtils;

import java.util.Locale;

public class SortLetterUtils{

	public static String getSortLetter(String keyStr){
		if(TextUtils.isEmpty(keyStr)){
			return "#";
		}
		String firstAlphabet = PinyinUtils.getPinyin(keyStr).substring(0, 1).toUpperCase(Locale.CHINESE); 
		String defaultSortKey="#";
		final String regex = "";
		if (firstAlphabet.matches(regex)) {
			return firstAlphabet.toUpperCase(Locale.CHINESE);
		} else {
			return defaultSortKey;
		}
	}
}
