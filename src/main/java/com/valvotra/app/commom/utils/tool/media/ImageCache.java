/*
 * Caches bitmaps in three tiers keyed by the MD5 hex of the caller's key: an 8 MB LruCache
 * measured in bytes, a soft-reference map of up to 20 bitmaps the LruCache evicted, and a 10 MB
 * DiskLruCache of PNG data. get searches memory, then soft references, then disk, and copies any
 * hit back into memory; put writes memory and disk together. The one instance is built by
 * getInstance from the first Context passed in.
 */
package com.valvotra.app.commom.utils.tool.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.collection.LruCache;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * use memory and disk double cache to store image
 * 
 */
public class ImageCache {

	private final static String imageDirName = "image";
	private final static int memoryCacheBytes = 1024 * 1024 * 8;
	private final static int diskCacheBytes = 1024 * 1024 * 10;
	private final static int maxSoftEntries = 20;

	public static final String defaultName = "default";

	private static volatile ImageCache instance = null;
	private static Context mContext;

	private String cacheRoot = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/Deli/";

	private DiskLruCache diskCache;

	private LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			memoryCacheBytes) {
		@Override
		protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
			spillToSoftCache(evicted, key, oldValue, newValue);
		}
		
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return entrySize(key, value);
		}
		
		protected int entrySize(String key, Bitmap value) {
			return getBitmapSize(value);
		}

		protected void spillToSoftCache(boolean evicted, String key,
				Bitmap oldValue, Bitmap newValue) {
			// Only size evictions spill to the soft map; bitmaps removed or replaced by a put are
			// dropped.
			if (evicted) {
				softCache.put(key, new SoftReference<Bitmap>(oldValue));
			}
			super.entryRemoved(evicted, key, oldValue, newValue);
		};

	};

	private LinkedHashMap<String, SoftReference<Bitmap>> softCache;

	private ImageCache(Context context) {

		// get diskCache from the context
		try {
			// The app's version code is passed as DiskLruCache's app version; if opening fails,
			// diskCache stays null and get and put skip the disk tier.
			diskCache = DiskLruCache.open(getDiskCacheDir(context),
					getVersionCode(context), 1, diskCacheBytes);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Access-ordered, so the entry dropped once the map passes 20 is the least recently read
		// one.
		softCache = new LinkedHashMap<String, SoftReference<Bitmap>>(
				maxSoftEntries, 0.75f, true) {
			private static final long serialVersionUID = 1L;

			@Override
			protected boolean removeEldestEntry(
					Map.Entry<String, SoftReference<Bitmap>> eldest) {
				return size() > maxSoftEntries;
			}
		};

	}

	public static ImageCache getInstance(Context context) {
		// Double-checked locking on a volatile field; a Context given after the first call is
		// ignored.
		if (instance == null) {
			synchronized (ImageCache.class) {
				if (instance == null) {
					instance = new ImageCache(context);
					mContext = context;
				}
			}
		}
		return instance;
	}

	public Bitmap get(String key) {

		if (TextUtils.isEmpty(key)) {
			return null;
		}
		String keyHashMd5 = hashKey(key);

		// first, find the bitmap in memoryCache
		Bitmap bitmap = memoryCache.get(keyHashMd5);

		if (bitmap == null) {

			// second,find it from softCache
			if (softCache.get(keyHashMd5) != null) {
				// A reference the GC has cleared yields null here, so the lookup falls through to
				// disk.
				bitmap = softCache.get(keyHashMd5).get();
			}

			// third,find it from diskCache
			if (bitmap == null) {
				if (diskCache != null) {

					try {
						DiskLruCache.Snapshot snapshot = diskCache.get(keyHashMd5);
						if (snapshot != null) {
							InputStream is = snapshot.getInputStream(0);
							bitmap = BitmapFactory.decodeStream(is);
							snapshot.close();
						}

					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}

			else {
				// A soft hit is put back into memory below, so its soft entry is dropped to avoid
				// holding the bitmap twice.
				softCache.remove(keyHashMd5);
			}

			if (bitmap != null) {
				memoryCache.put(keyHashMd5, bitmap);
			}

		}

		return bitmap;
	}

	public void put(String key, Bitmap bitmap) {
		// key must be non-empty, since hashKey returns null for empty keys.
		String hashMd5key = hashKey(key);
		memoryCache.put(hashMd5key, bitmap);

		if (diskCache != null) {

			try {
				// edit returns null while another edit of the same entry is open; then only memory
				// is updated.
				DiskLruCache.Editor edit = diskCache.edit(hashMd5key);
				if (edit != null) {
					OutputStream outputStream = edit.newOutputStream(0);
					ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
					// PNG is lossless and ignores the quality value, so the disk copy keeps every
					// pixel at the cost of file size.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);  
				    
					outputStream.write(baos.toByteArray());
					outputStream.close();
					edit.commit();
					diskCache.flush();

				}

			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private int getBitmapSize(Bitmap bitmap) {
		// Both branches return bytes, matching the byte-sized memory budget; before API 12 the
		// size is row stride times height.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	private File getDiskCacheDir(Context context) {
		String cachePath;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			// With storage mounted, uses the external app cache or, if that is null, cacheRoot;
			// otherwise the internal cache. Each path ends in Deli/ then image.
			cachePath = context.getExternalCacheDir() != null ? context
					.getExternalCacheDir().getPath() + "/Deli/" : cacheRoot;
		} else {
			cachePath = context.getCacheDir().getPath() + "/Deli/";
		}
		return new File(cachePath + File.separator + imageDirName);
	}

	private int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();

		try {
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Falls back to version 1 when the package lookup fails.
		return 1;

	}

	private String hashKey(String key) {

		if (TextUtils.isEmpty(key)) {
			return null;
		}
		String cacheKey;
		try {
			// MD5 gives a 32-character lowercase hex key; without MD5 the decimal hashCode, which
			// can carry a minus sign, is used instead.
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(key.getBytes());
			cacheKey = bytesToHexString(digest.digest());
		} catch (NoSuchAlgorithmException e) {
			cacheKey = String.valueOf(key.hashCode());
			e.printStackTrace();
		}
		return cacheKey;

	}

	private String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// 0xFF & undoes sign extension so byte -1 becomes ff, and single digits are padded, so
			// 0x0a gives 0a.
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}
		return sb.toString();
	}

}
