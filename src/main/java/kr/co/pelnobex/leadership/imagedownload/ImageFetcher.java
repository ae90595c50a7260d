package kr.co.pelnobex.leadership.imagedownload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from their URLs on background threads, scaled down to the requested size, and sets
 * them on the ImageView on the main thread. The view keeps its latest URL as its tag, so a
 * recycled row shows only the image it asked for last.
 */
public class ImageFetcher {

	private final int mImageWidth;
	private final int mImageHeight;
	private ImageCache mImageCache;
	private volatile boolean mExitTasksEarly;

	/** One pool of loaders for every fetcher. */
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	public ImageFetcher(Context context, int imageWidth, int imageHeight) {
		mImageWidth = imageWidth;
		mImageHeight = imageHeight;
	}

	public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
		mImageCache = new ImageCache(cacheParams);
	}

	public void loadImage(String url, ImageView imageView) {
		loadImage(url, imageView, false);
	}

	/**
	 * clearFirst empties a recycled row's view while its own image is on the way. With no URL the
	 * view is emptied, so it does not keep the image of what it showed before.
	 */
	public void loadImage(final String url, final ImageView imageView, boolean clearFirst) {
		imageView.setTag(url);
		if (url == null || url.length() == 0) {
			imageView.setImageDrawable(null);
			return;
		}

		Bitmap cached = mImageCache != null ? mImageCache.getBitmapFromMemCache(url) : null;
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		if (clearFirst) imageView.setImageDrawable(null);

		EXECUTOR.execute(new Runnable() {
			public void run() {
				if (mExitTasksEarly) return;
				final Bitmap bitmap = fetchBitmap(url);
				if (bitmap == null || mExitTasksEarly) return;
				mMainHandler.post(new Runnable() {
					public void run() {
						if (!mExitTasksEarly && url.equals(imageView.getTag()))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	private Bitmap fetchBitmap(String url) {
		Bitmap bitmap = mImageCache != null ? mImageCache.getBitmapFromDiskCache(url) : null;
		boolean fromNetwork = bitmap == null;
		if (fromNetwork) {
			byte[] data = download(url);
			if (data == null) return null;
			bitmap = decodeSampledBitmap(data);
		}
		if (bitmap != null && mImageCache != null)
			mImageCache.addBitmapToCache(url, bitmap, fromNetwork);
		return bitmap;
	}

	private static byte[] download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	/** Decodes at the largest power-of-two reduction that still covers the fetcher's size. */
	private Bitmap decodeSampledBitmap(byte[] data) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		while (options.outWidth / (sample * 2) >= mImageWidth && options.outHeight / (sample * 2) >= mImageHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	/** While set, queued loads stop without touching their views. */
	public void setExitTasksEarly(boolean exitTasksEarly) {
		mExitTasksEarly = exitTasksEarly;
	}

	public void flushCache() {
		if (mImageCache != null) mImageCache.flush();
	}
}
