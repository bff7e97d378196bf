package route;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParser {
	public static final String ATT_PREFIX = "att[]_";
	public static final String ATT_KEY = "att[]";

	public static Map<String, String> parseParams(String url) {
		int param_pos = url.indexOf("://");
		if (param_pos < 0) {
			return null;
		}

		HashMap<String, String> params = new HashMap<String, String>();
		String action = url.substring(0, param_pos+3);
		params.put("action", action);
		
		if (action.length() >= url.length()) {
			return params;
		}
		String param_list = url.substring(action.length());
		
		String[] query_items = param_list.split("&");
		for (String item : query_items) {
			putParam(params, item);
		}

		return params;
	}

	/**
	 * Items without a value ("flag" or "k=") are skipped. Extra "=" are rejoined: "name=a=b"
	 * stores name -> "a=b".
	 */
	private static void putParam(Map<String, String> params, String item) {
		String[] kv = item.split("=");
		if (kv.length > 1) {
			if (kv[0].equals(ATT_KEY)) {
				// Attachment items are keyed by the text before the colon: "att[]=img:abc" stores
				// att[]_img -> "img:abc"; a value without exactly one colon is dropped.
				String key = attachmentKey(kv[0],kv[1]);
				if (!TextUtils.isEmpty(key)) {
					params.put(key,kv[1]);
				}
			} else {
				StringBuilder value = new StringBuilder(kv[1]);
				for (int i = 0; i < kv.length; i++) {
					if (i > 1) {
						value.append("=");
						value.append(kv[i]);
					}
				}
				params.put(kv[0], value.toString());
			}
		}
	}

	public static Map<String, String> parseNestedParams(String url) {
		int param_pos = url.indexOf("://");
		if (param_pos < 0) {
			return null;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		String action = url.substring(0, param_pos+3);
		params.put("action", action);

		if (action.length() >= url.length()) {
			return params;
		}
		String param_list = url.substring(action.length());
		String[] query_items = param_list.split("&");

		for (String item : query_items) {
			if ((item.toLowerCase().contains("http://") && item.toLowerCase().contains("path=http://")) ||
					(item.toLowerCase().contains("https://") && item.toLowerCase().contains("path=https://"))) {
				if (item.toLowerCase().contains("?")) {
					String[] kv = item.split("\\?");
					for (String s : kv) {
						putParam(params,s);
					}
					continue;
				}
			}
			putParam(params,item);
		}

		return params;
	}

	public static String attachmentKey(String key, String value) {
		if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
			return "";
		}
		
		String[] kv = value.split(":");
		if (kv.length == 2) {
			return ATT_PREFIX + kv[0];
		} else {
			return "";
		}
	}
}
