package com.velvevo.sdk.standard.core;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
