package kr.co.pelnobex.leadership;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;


import java.net.BindException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import feed.FeedServer;

/**
 * Test helpers: the feed stand-in on the port the app's feed URLs name, the app started from its
 * launcher intent, and waiting for background work to reach the main thread.
 */
public abstract class AppTest {
	static final Path DATA = Paths.get("stubs/feed/data");
	private static FeedServer feed;
	private static Path served;

	@Before
	public void startFeed() throws Exception {
		serve(DATA);
	}

	/** Serves the feeds from the given folder on the port the app's feed URLs name. */
	static void serve(Path data) throws Exception {
		if (data.equals(served)) return;
		if (feed != null) feed.stop();
		int port = Uri.parse(context().getString(R.string.xml_version_00)).getPort();
		try {
			feed = new FeedServer(port, data);
			feed.start();
		} catch (BindException servedByAnother) {
			feed = null;
		}
		served = data;
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds, for up to ten seconds. */
	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/** Starts the manifest's launcher activity and waits for its data sync to end. */
	static Main_Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context().getPackageName());
		ResolveInfo info = context().getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		final Main_Activity activity = (Main_Activity) Robolectric.buildActivity(launcher, main).setup().get();
		waitFor(() -> !activity.lodingdialog.isShowing());
		return activity;
	}

	static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(context(), screen)).setup();
	}

	static void setLanguage(int language) {
		context().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("language", language).commit();
	}
}
