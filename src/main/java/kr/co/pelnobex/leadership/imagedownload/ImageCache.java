package kr.co.pelnobex.leadership.imagedownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Memory cache of decoded images, backed by a disk cache in a folder under the app's cache dir.
 * New images reach the disk when flush() runs.
 */
public class ImageCache {

	public static class ImageCacheParams {
		public File diskCacheDir;
		public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
		/** kilobytes */
		public int memCacheSize = 4096;

		public ImageCacheParams(Context context, String dirName) {
			diskCacheDir = new File(context.getCacheDir(), dirName);
		}

		/** The memory cache takes this share (0.05 to 0.8) of the heap the VM may use. */
		public void setMemCacheSizePercent(float percent) {
			memCacheSize = Math.round(percent * Runtime.getRuntime().maxMemory() / 1024);
		}
	}

	private final ImageCacheParams mParams;
	private final LruCache<String, Bitmap> mMemoryCache;
	private final Map<String, Bitmap> mUnwritten = new LinkedHashMap<String, Bitmap>();

	public ImageCache(ImageCacheParams params) {
		mParams = params;
		mMemoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return Math.max(1, bitmap.getByteCount() / 1024);
			}
		};
	}

	public Bitmap getBitmapFromMemCache(String url) {
		return mMemoryCache.get(url);
	}

	public Bitmap getBitmapFromDiskCache(String url) {
		File file = new File(mParams.diskCacheDir, hashKey(url));
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	public void addBitmapToCache(String url, Bitmap bitmap, boolean toDisk) {
		mMemoryCache.put(url, bitmap);
		if (toDisk) {
			synchronized (mUnwritten) {
				mUnwritten.put(url, bitmap);
			}
		}
	}

	/** Writes the images fetched since the last flush into the disk cache. */
	public void flush() {
		synchronized (mUnwritten) {
			mParams.diskCacheDir.mkdirs();
			for (Map.Entry<String, Bitmap> entry : mUnwritten.entrySet()) {
				try {
					OutputStream out = new FileOutputStream(new File(mParams.diskCacheDir, hashKey(entry.getKey())));
					try {
						entry.getValue().compress(mParams.compressFormat, 100, out);
					} finally {
						out.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mUnwritten.clear();
		}
	}

	static String hashKey(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			return new BigInteger(1, digest).toString(16);
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}
}
