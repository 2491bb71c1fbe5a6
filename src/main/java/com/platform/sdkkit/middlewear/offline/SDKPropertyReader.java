/*
 * Loads sdkParams.properties from the app's assets into one process-wide instance and returns its
 * values as trimmed strings, with an empty string for any missing key.
 */
package com.platform.sdkkit.middlewear.offline;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Properties;

public class SDKPropertyReader {
	private static SDKPropertyReader rd = null;
	private static String FILENAME = "sdkParams.properties";
	private Properties p = new Properties();

	private SDKPropertyReader(Context c) {
		initialize(FILENAME, c);
	}

	public static SDKPropertyReader getInstance(Context context) {
		// Only the first caller's context is used to load the file. Later contexts are ignored.
		if (rd == null) {
			rd = new SDKPropertyReader(context);
		}
		return rd;
	}

	/**
	 * init properties data
	 */
	private void initialize(String propFileName, Context c)
			throws MissingResourceException {
		AssetManager am = c.getAssets();
		// 首先以.properties文件为数据集，装入Properties中
		InputStream is = null;
		try {
			is = am.open(propFileName);
			p.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * get properties value by key
	 */
	public String getParameter(String key) {
		String ret = "";
		try {
			ret = p.getProperty(key);
			if (ret == null) {
				ret = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Properties.load reads the stream as ISO-8859-1. Re-encoding with that charset
				// and decoding as UTF-8 restores UTF-8 text such as Chinese names.
				ret = new String(ret.getBytes("ISO-8859-1"), "UTF-8");
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return ret.trim();
	}
}
