/*
 * Loads pictures for image views from memory, a cache folder or the network. display records the
 * url each view wants and sets a picture from memory at once when it has one. Otherwise one of
 * three background threads reads or downloads the file, decodes it and keeps it in memory. The
 * result is posted to the main thread and set only if the view still wants that url. One instance
 * is shared, made by the first create call.
 */
package cn.ixtato.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.bririrel.log.Logs;
import cn.ixtato.constants.Constans;

/**
 * The one picture loader. It loads off the main thread, keeps pictures in memory and in the cache
 * folder, and sets a picture on its view if the view still wants that url.
 */
public class FinalBitmap {

	private static FinalBitmap instance;

	private final File cacheDir;
	/**
	 * Capacity is in bytes, since sizeOf counts row bytes times height; a 100 by 100 ARGB_8888
	 * picture takes 40000 of the 4194304.
	 */
	private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};
	/**
	 * Weak keys let a view that is no longer used drop out of the map.
	 */
	private final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService executor = Executors.newFixedThreadPool(3);
	private final Handler handler = new Handler(Looper.getMainLooper());

	private FinalBitmap(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public static FinalBitmap create(Context context) {
		return create(context, Constans.CACHE_DIR);
	}

	/** The folder is used when it can be written, else the app's own cache folder. */
	public static synchronized FinalBitmap create(Context context, String dir) {
		// Only the first call picks the folder; later calls return that instance, whatever dir
		// they pass.
		if (instance == null) {
			File folder = new File(dir);
			// Falls back when the folder neither exists nor can be made, or when it cannot be
			// written.
			if (!(folder.isDirectory() || folder.mkdirs()) || !folder.canWrite()) {
				folder = context.getApplicationContext().getCacheDir();
			}
			instance = new FinalBitmap(folder);
		}
		return instance;
	}

	public void display(final ImageView view, final String url) {
		// A null or empty url removes the view's entry, so a load still running for it is not set;
		// the current picture stays.
		if (url == null || url.length() == 0) {
			wanted.remove(view);
			return;
		}
		// Recorded before the memory check, so a load still running for the view's earlier url is
		// dropped when it lands.
		wanted.put(view, url);
		Bitmap cached = memory.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				// A failed load sets nothing and leaves the entry in wanted as it is.
				if (bitmap == null) {
					return;
				}
				memory.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The view may have been recycled for another url since the load began.
						if (url.equals(wanted.get(view))) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap load(String url) {
		// The file name is the url's hash code in hex.
		File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
		try {
			if (!file.exists()) {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				connection.setConnectTimeout(Constans.LOADING_TIMEOUT);
				connection.setReadTimeout(Constans.LOADING_TIMEOUT);
				try {
					InputStream in = connection.getInputStream();
					// The download goes to a .part file that is renamed only after the whole body
					// is written, so the cache name never holds a partial download.
					File part = new File(cacheDir, file.getName() + ".part");
					OutputStream out = new FileOutputStream(part);
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					out.close();
					part.renameTo(file);
				} finally {
					connection.disconnect();
				}
			}
			// decodeFile gives null for a file it cannot decode, and display then sets nothing.
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			Logs.e("FinalBitmap", url + ": " + e);
			return null;
		}
	}
}
