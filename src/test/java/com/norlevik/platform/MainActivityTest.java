/*
 * Starts the app's launch activity and waits until its WebView gets a page whose base URL is
 * Constant.web_url and whose HTML contains Constant.cli_id.
 */
package com.norlevik.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norlevik.platform.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsThePlatformPageForThisClient() throws Exception {
		// The activity class comes from the package's launch intent, so the test covers whichever
		// activity the manifest marks as the entry point.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norlevik.platform");
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		LoadDataWithBaseURL page = null;
		for (int i = 0; i < 100 && page == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			page = shadowOf(webView).getLastLoadDataWithBaseURL();
		}
		assertEquals(Constant.web_url, page.baseUrl);
		assertTrue(page.data, page.data.contains(Constant.cli_id));
	}

}
