package common.util;

/**
 * 地图的URL
 *
 */
public class MapUrls {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static String formatArgs(String arg1, String arg2, String arg3) {
		return String.format("", arg1, arg2, arg3);
	}

	public static String formatSingle(String arg) {
		return String.format("", arg);
	}

	/**
	 * 获取标记的URL
	 * @param lng 经度
	 * @param lat 纬度
	 * @param title 标记的标题，同时用作标记内容
	 * @return 标记的URL
	 */
	public static String markerUrl(String lng, String lat, String title) {
		String url = "http://ditu.amap.com/marker?location=%1$s,%2$s&title=%3$s&content=%4$s&output=html";
		url = String.format(url, lng, lat, title, title);
		return url;
	}

	/**
	 * 获取高德地图定位地址的URL
	 * @param address 位置地址
	 * @return 位置结果的URL
	 */
	public static String geocoderUrl(String address) {
		String url = "http://ditu.amap.com/geocoder?address=%1$s&output=html";
		String value = String.format(url, address);
		return value;
	}
}
