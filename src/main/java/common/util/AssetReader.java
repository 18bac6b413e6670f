/*
 * Reads a text file from the app's assets into one string, joining its lines with no separator, so
 * line breaks are lost.
 */
package common.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

	/**
	 * 读取Assets目录下的文本文件，各行直接拼接
	 * 
	 * @param fileName
	 *            文件名
	 * @return 文件内容
	 */
	public String readAsset(Context context,String fileName) {
		StringBuilder sBuilder = new StringBuilder();
		try {
			AssetManager assetManager = context.getAssets();
			BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
			String line;
			// readLine strips line terminators. On an IOException the text read so far, possibly
			// empty, is returned.
			while ((line = bf.readLine()) != null) {
				sBuilder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sBuilder.toString();
	}
}
