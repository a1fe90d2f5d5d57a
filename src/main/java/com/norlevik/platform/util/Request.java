/*
 * Builds form-encoded POST requests for the web service, and in requestPost also sends one and
 * shows the reply in a WebView. The requestImg, requestStatus and requestPayParams factories each
 * set an "act" pair plus their own arguments and target Constant.webservice_url; they only build
 * the Request and send nothing. requestPost runs the network call on a new thread, then hands the
 * response body to the static Handler so the WebView is updated on that Handler's thread.
 */
package com.norlevik.platform.util;

import android.os.Handler;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 客户端上传请求类
 * 
 * 上传图片、请求支付状态、请求支付信息
 */
public class Request {
	/**
	 * 请求id
	 * 
	 * REQUEST_IMG_STREAM 上传图片
	 * 
	 */
	public static final int REQUEST_IMG_STREAM = 1;
	public static final int REQUEST_PAY = 2;
	public static final int REQUEST_PAY_PARAMS = 3;
	public static final int REQUEST_test = 5555;

	/**
	 * 请求id
	 */
	public int reqID = -1;

	/**
	 * Created during class initialization, so it is bound to the Looper of whichever thread first
	 * loads Request; the WebView callbacks posted by requestPost run on that thread.
	 */
	static Handler handle = new Handler();

	/**
	 * 请求url
	 */
	public String url = "";
	static final String ACT_UPLOAD_IMG = "upload_img";
	static final String ACT_PAY = "pay";
	static final String ACT_PAY_PARAMS = "pay_info";

	public List<NameValuePair> nameValuePairs;

	static String data = null;

	public JSONObject jObject;

	/**
	 * Keeps the given list itself rather than a copy, so later changes to it affect this request.
	 */
	public Request(int id, String url, List<NameValuePair> params) {
		reqID = id;
		this.url = url;
		nameValuePairs = params;
	}

	/**
	 * 上传图片base64字符串
	 * 
	 * @param userID
	 *            用户id
	 * @param stream
	 *            图片base64字符串
	 */
	public static Request requestImg(int userID, String stream) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// The "act" value selects the server-side action, and each factory sets it once as the
		// first pair.
		nameValuePairs.add(new BasicNameValuePair("act", ACT_UPLOAD_IMG));
		nameValuePairs
				.add(new BasicNameValuePair("user_id", Integer.toString(userID)));
		nameValuePairs.add(new BasicNameValuePair("photo_stream", stream));

		Request r = new Request(REQUEST_IMG_STREAM, Constant.webservice_url,
				nameValuePairs);
		return r;
	}
	
	public static Request requestStatus(String orderid) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("act", ACT_PAY));
		nameValuePairs.add(new BasicNameValuePair("order_id", orderid));
		Request r = new Request(REQUEST_PAY, Constant.webservice_url,
				nameValuePairs);
		return r;
	}

	public static Request requestPayParams(String orderid) {
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("act", ACT_PAY_PARAMS));
		nameValuePairs.add(new BasicNameValuePair("order_id", orderid));
		Request r = new Request(REQUEST_PAY_PARAMS, Constant.webservice_url,
				nameValuePairs);
		return r;
	}
	
	public static void requestPost(final WebView webView,final String url,final String cli_id){
		JSONObject json = new JSONObject();
		try {
			json.put("cli_id",cli_id );
			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The cli_id is wrapped in a JSON object and sent as a single form field, giving
			// jsons={"cli_id":"<value>"}.
			nameValuePairs.add(new BasicNameValuePair("jsons", json.toString()));
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httppost = new HttpPost(url);
					String body = null;
					try {
						// The form pairs are URL-encoded in UTF-8, and the body is read back in
						// UTF-8 below.
						httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
						HttpResponse response = httpclient.execute(httppost);
						HttpEntity entity = response.getEntity();
						body = EntityUtils.toString(entity, HTTP.UTF_8);
					} catch (Exception e) {
						e.printStackTrace();
					}finally{
						// Placed in finally so the connection manager is shut down even when
						// execute or reading the entity throws.
						httpclient.getConnectionManager().shutdown();
						// If the request failed, body is still null, and the WebView is then
						// loaded with null content.
						final String page = body;
						handle.post(new Runnable() {
							
							@Override
							public void run() {
								// Passing url as the base URL lets relative links in the returned
								// HTML resolve against the endpoint.
								webView.loadDataWithBaseURL(url, page, "text/html", "UTF-8",null);
							}
						});
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
