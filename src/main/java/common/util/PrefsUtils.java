/*
 * Stores SharedPreferences in a per-id folder under the app's files directory by briefly
 * redirecting the Context's preferences directory through reflection. Every get or put call goes
 * through getPrefs. getPrefs creates files/app/<idSubDir>, swaps it into the base context's
 * mPreferencesDir, opens the preferences named idSubDir, and then restores the old directory in a
 * finally block. Writes use commit, so they run synchronously and report whether the save
 * succeeded. Any reflection or file error surfaces as a RuntimeException that carries only the
 * original message.
 */
package common.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * SharedPreferences工具类，保存至files/app/下的指定子目录中
 */
public class PrefsUtils {

	/**
	 * 设置Context的mPreferencesDir(SharedPreferences保存目录)
	 * 
	 * @param context
	 * @param file SharedPreferences保存目录
	 * @return 原来的保存目录
	 * @throws Exception
	 */
	private static File setPreferencesDir(Context context, File file) throws Exception {
		// Unwraps the wrapper's mBase. If that base is the Application, one more level is
		// unwrapped to reach the object whose mPreferencesDir is read and replaced.
		Object mBase = ReflectUtils.getFieldValue(context, "mBase");
		if (mBase instanceof Application) {
			mBase = ReflectUtils.getFieldValue(mBase, "mBase");
		}
		// The previous value, which may be null, is returned so that the caller can put it back.
		File old = (File) ReflectUtils.getFieldValue(mBase, "mPreferencesDir");
		ReflectUtils.setFieldValue(mBase, "mPreferencesDir", file);
		return old;
	}

	private static void ensureDir(File prefsDir) throws Exception {
		if(!prefsDir.exists()||!prefsDir.isDirectory()){
			prefsDir.mkdirs();
		}
	}
	
	private static SharedPreferences getPrefs(Context context,String idSubDir){
		try {
			// The preferences name is also idSubDir, so each id gets its own folder holding one
			// preferences file of the same name.
			File prefsDir = new File(context.getFilesDir() + "/app/", idSubDir);
			ensureDir(prefsDir);
			File oldDir = setPreferencesDir(context, prefsDir);
			try {
				// Must run while the redirected directory is in place.
				return context.getSharedPreferences(idSubDir, Context.MODE_PRIVATE);
			} finally {
				// 取得后还原目录，Context的其他SharedPreferences仍在原目录
				setPreferencesDir(context, oldDir);
			}
		} catch (Exception e) {
			// Only the message is kept; the original exception is not attached as a cause.
			throw new RuntimeException(e.getMessage());
		}
	}

    
    public static boolean getBoolean2(Context context,String idSubDir,String name,boolean defVal){
    	return getPrefs(context, idSubDir).getBoolean(name, defVal);
    }
    
    public static boolean putBoolean2(Context context,String idSubDir,String name,boolean value){
    	// commit writes on the calling thread and returns false if the write failed.
    	return getPrefs(context, idSubDir).edit().putBoolean(name, value).commit();
    }
    
    public static int getInt2(Context context,String idSubDir,String name,int defVal){
    	return getPrefs(context, idSubDir).getInt(name, defVal);
    }
    
    public static boolean putInt2(Context context,String idSubDir,String name,int value){
    	return getPrefs(context, idSubDir).edit().putInt(name, value).commit();
    }
    
    public static long getLong2(Context context,String idSubDir,String name,long defVal){
    	return getPrefs(context, idSubDir).getLong(name, defVal);
    }
    
    public static boolean putLong2(Context context,String idSubDir,String name,long value){
    	return getPrefs(context, idSubDir).edit().putLong(name, value).commit();
    }
    
    public static float getFloat2(Context context,String idSubDir,String name,float defVal){
    	return getPrefs(context, idSubDir).getFloat(name, defVal);
    }
    
    public static boolean putFloat2(Context context,String idSubDir,String name,float value){
    	return getPrefs(context, idSubDir).edit().putFloat(name, value).commit();
    }
    
    public static String getString2(Context context,String idSubDir,String name,String defVal){
    	return getPrefs(context, idSubDir).getString(name, defVal);
    }
    
    public static boolean putString2(Context context,String idSubDir,String name,String value){
    	return getPrefs(context, idSubDir).edit().putString(name, value).commit();
    }

    public static boolean remove2(Context context,String idSubDir,String name){
    	return getPrefs(context, idSubDir).edit().remove(name).commit();
    }

    public static boolean clear2(Context context,String idSubDir){
    	return getPrefs(context, idSubDir).edit().clear().commit();
    }
}
