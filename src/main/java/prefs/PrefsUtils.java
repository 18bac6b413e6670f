package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The app's one SharedPreferences store. Every preference helper (PrefsUtils, the Kotlin property
 * delegates in common/state/preference/storage/..., the session helpers) reads and writes the file
 * {@link #PREFS_NAME}, so a value written on one screen is the value read on the next.
 * Objects, lists and maps are stored as Base64 of their Java serialization, so they must be
 * Serializable (ArrayList, HashMap and the app's Serializable beans are).
 */
public class PrefsUtils {

    /** Name of the SharedPreferences file shared by all preference helpers. */
    public static final String PREFS_NAME = "smart_office_prefs";

    private PrefsUtils() {
    }

    /** The shared SharedPreferences file. */
    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /** Returns "" when nothing is stored under key. */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    /** Stores a Serializable object; null removes the key. */
    public static void putObject(Context context, String key, Object value) {
        if (value == null) {
            remove(context, key);
            return;
        }
        getPrefs(context).edit().putString(key, serialize(value)).apply();
    }

    /** The stored object, or null when nothing (readable) is stored under key. */
    public static Object getObject(Context context, String key) {
        return deserialize(getPrefs(context).getString(key, null));
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        putObject(context, key, list);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(Context context, String key) {
        Object value = getObject(context, key);
        return value instanceof List ? (List<T>) value : null;
    }

    public static <K, V> void putMap(Context context, String key, Map<K, V> map) {
        putObject(context, key, map);
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> getMap(Context context, String key) {
        Object value = getObject(context, key);
        return value instanceof Map ? (Map<K, V>) value : null;
    }

    private static String serialize(Object value) {
        if (!(value instanceof Serializable)) {
            throw new IllegalArgumentException(value.getClass().getName() + " is not Serializable");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot store " + value.getClass().getName(), e);
        }
    }

    private static Object deserialize(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // A value written by an older class version (or not by putObject) reads as absent.
            return null;
        }
    }
}
