/*
 * Fetches and displays a self-sold ad through static state shared by every caller. load asks the
 * server for an ad sized to the screen. Text ads (showType 0 or 1) are saved to SharedPreferences,
 * and image ads (type 2) are downloaded into an in-memory map. Once content is ready, _isOk is
 * set. show reads _isOk and _type to launch the matching activity; since results arrive
 * asynchronously, a show right after load sees the earlier result.
 */
package com.dorletor.ad.libadipeak;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

import cymezo.dorletor.general.API;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfAdTaskHandler {
	static Context _context = null;
	static String _url;
	/**
	 * Set by load's callbacks once content is ready; show returns false while it is false.
	 */
	static Boolean _isOk = false;
	static String _bitmapUrl = null;
	/**
	 * showType of the last parsed response: 0 and 1 mean text, 2 means image, and any other value
	 * makes show return false.
	 */
	static int _type;

	public static void load(Context context) {
		_context = context;
		AsyncHttpClient client = new AsyncHttpClient();

		// The context must be an Activity or this cast throws. For example, a 1080x1920 screen
		// appends &width=1080&height=1920 to the request.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) _context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		String URL = API.getClientURL(client, "getCustomAd") + "&width="
				+ width + "&height=" + height;
		Log.i("CymeZo", "正在加载自售广告：" + URL);
		// A URL starting with "error" marks incomplete configuration, so no request is sent.
		if (URL.startsWith("error")) {
			Log.e("CymeZo", "自售广告请求无效，AndroidManfest配置信息不完整");
		} else {
			client.get(URL, new JsonHttpResponseHandler() {
				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseBody, Throwable error) {
					Log.e("CymeZo", "自售广告加载失败");
					_isOk = false;
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						JSONObject response) {

					if (statusCode == 200) {
						Log.i("CymeZo", "自售广告加载成功" + response.toString());

						try {
							JSONObject data = response.getJSONObject("data");
							// A missing data object or showType throws JSONException, which is
							// logged below and leaves _isOk as it was.
							_type = data.getInt("showType");
							
							switch (_type) {
							case 0:
							case 1:
								SharedPreferences settings = _context
										.getSharedPreferences("selfAd", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = settings.edit();
								// The whole data object is stored; showText later reads jumpUrl,
								// title and content from it.
								editor.putString("selfAd",
										data != null ? data.toString() : null);
								editor.commit();
								_isOk = true;
								break;
							case 2:

								
								Log.i("CymeZo", "加载广告资源");
								AsyncHttpClient client = new AsyncHttpClient();
								_bitmapUrl = data.getString("image");
								_url = data.getString("jumpUrl");
								// An image already cached under the same URL is reused without a
								// new request.
								Bitmap bitmap = getBitmap(_bitmapUrl);
								if(bitmap!=null){
									Log.i("CymeZo", "广告资源加载完毕");
									_isOk = true;
								}else{
									
									// The random query value makes each request URL distinct, but
									// the bitmap is stored under the plain URL so lookups still
									// match.
									client.get(_bitmapUrl + "?Math="+Math.random(),
											new AsyncHttpResponseHandler() {
												@Override
												public void onSuccess(int statusCode,
														Header[] headers, byte[] responseBody) {
													if (statusCode == 200) {
														map.put(_bitmapUrl, BitmapFactory
																.decodeByteArray(responseBody,
																		0, responseBody.length));

														Log.i("CymeZo", "广告资源加载完毕");
														_isOk = true;
													} else {
														Log.i("CymeZo", "无法加载广告资源");
														_isOk = false;
													}
												}

												@Override
												public void onFailure(int statusCode,
														Header[] headers, byte[] responseBody,
														Throwable error) {
													Log.i("CymeZo", "无法加载广告资源");
													error.printStackTrace();
												}
											});
								}
								break;
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					} else {
						Log.e("CymeZo", "自售广告加载失败，原因：后台格式错误");
						_isOk = false;
					}
				}
			});
		}

	}

	// 返回是否显示成功
	public static Boolean show(Context context) {

		if (!_isOk)
			return false;
		switch (_type) {
		case 0:
		case 1:
			return showText(context);
		case 2:
			return showBitmap(context);
		}
		return false;
	}

	// 显示图片广告，返回是否显示成功
	private static Boolean showBitmap(Context context) {
		Bitmap b = getBitmap(_bitmapUrl);
		if (b != null) {
			Intent intent = new Intent(context, IpeakAdActivty.class);
			// Only the URL is passed; IpeakAdActivty reads the bitmap from the same static map.
			intent.putExtra("bitmapDataUrl", _bitmapUrl);
			intent.putExtra("url", _url);
			context.startActivity(intent);
			return true;
		} else {

			return false;
		}
	}

	/**
	 * Image cache keyed by image URL, filled by load and read by showBitmap and IpeakAdActivty.
	 */
	static Map<String, Bitmap> map = new HashMap<String, Bitmap>();

	public static Bitmap getBitmap(String url) {
		return map.get(url);
	}

	// 显示文字广告，返回是否显示成功
	private static Boolean showText(Context context) {
		Log.i("CymeZo", "自售广告展示开始");
		_context = context;
		// Reads what load saved for type 0 or 1; null means no text ad has been stored yet.
		String data = _context.getSharedPreferences("selfAd", Context.MODE_PRIVATE).getString(
				"selfAd", null);
		if (data != null) {
			Log.i("CymeZo", "自售广告展示" + data);
			JSONObject json;
			try {
				json = new JSONObject(data);

				_url = json.getString("jumpUrl");
				Intent intent = new Intent(context, IpeakTextAdActivty.class);
				intent.putExtra("url", _url);
				intent.putExtra("title", json.getString("title"));
				intent.putExtra("content", json.getString("content"));
				context.startActivity(intent);
			} catch (JSONException e) {
				Log.i("CymeZo", "自售广告格式错误");
				// A stored entry without jumpUrl, title or content fails here, before any activity
				// starts.
				return false;
			}
			return true;
		} else {
			Log.i("CymeZo", "自售广告内容为空");
			return false;
		}
	}

}
