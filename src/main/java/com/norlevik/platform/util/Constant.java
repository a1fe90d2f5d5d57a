/*
 * Holds fixed endpoint addresses, a client id placeholder and one mutable flag, isInitEnter;
 * Request's factory methods all send to webservice_url.
 */
package com.norlevik.platform.util;

public class Constant {

	//web url
	public static final String web_url="http://app.platform.example/android.php";
	
	//接口地址
	public static final String webservice_url="https://app.platform.example/android.php";
	
	//用户编号
	public static final String cli_id = "YOUR_CLI_ID";
	
	public static final String do_map = "no";
	
	//是否已经初始化进入
	public static boolean isInitEnter;
	
	//平台登陆地址
	public static final String login_url = "http://app.platform.example/android.php#&/android.php/Index/login.html";
		
	public static final String server_url="https://msp.alipay.com/x.htm";
	
}
