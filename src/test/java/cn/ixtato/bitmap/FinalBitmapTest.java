package cn.ixtato.bitmap;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bririrel.AppHost;

@RunWith(RobolectricTestRunner.class)
public class FinalBitmapTest {

	@Rule
	public final AppHost host = new AppHost();

	@Test
	public void pictureGoesOnlyToAViewThatStillWantsItAndIsKept() throws Exception {
		String url = System.getProperty("dslm.server") + "/img/green.png";
		FinalBitmap bitmaps = FinalBitmap.create(RuntimeEnvironment.getApplication());
		ImageView changed = new ImageView(RuntimeEnvironment.getApplication());
		final ImageView kept = new ImageView(RuntimeEnvironment.getApplication());
		bitmaps.display(changed, url);
		bitmaps.display(changed, "");
		bitmaps.display(kept, url);
		AppHost.waitFor(() -> kept.getDrawable() != null);
		assertNull(changed.getDrawable());

		host.stopServer();
		ImageView again = new ImageView(RuntimeEnvironment.getApplication());
		bitmaps.display(again, url);
		assertNotNull(again.getDrawable());
	}
}
