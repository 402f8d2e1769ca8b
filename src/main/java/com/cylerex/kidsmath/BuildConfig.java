package com.cylerex.kidsmath;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
