/*
 * Checks that each Request builder sets its request id, the shared service URL and its ordered
 * form parameters.
 */
package com.norlevik.platform.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestTest {

	@Test
	public void buildersNameTheirServiceCall() {
		check(Request.requestImg(7, "aW1n"), Request.REQUEST_IMG_STREAM, "act=upload_img", "user_id=7", "photo_stream=aW1n");
		check(Request.requestStatus("42"), Request.REQUEST_PAY, "act=pay", "order_id=42");
		check(Request.requestPayParams("43"), Request.REQUEST_PAY_PARAMS, "act=pay_info", "order_id=43");
	}

	private static void check(Request r, int reqID, String... params) {
		assertEquals(reqID, r.reqID);
		assertEquals("https://app.platform.example/android.php", r.url);
		// Compares the pairs as text, so each must print as name=value, in the same order and
		// spelling.
		assertEquals(Arrays.asList(params).toString(), r.nameValuePairs.toString());
	}

}
