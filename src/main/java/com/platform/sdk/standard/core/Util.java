/*
 * Loads key-value settings from the sdkParams.properties asset. If the file is missing or
 * unreadable, the error is printed and an empty or partly filled Properties is returned; an opened
 * stream is always closed.
 */
package com.platform.sdk.standard.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Util {
	private static final String FILENAME = "sdkParams.properties";

	public static Properties getConfig(Context context) {
		Properties properties = new Properties();
		InputStream is = null;
		try {
			AssetManager assetManager = context.getAssets();
			is = assetManager.open(FILENAME);
			properties.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// do nothing
				}
			}
		}
		return properties;
	}

	

}
