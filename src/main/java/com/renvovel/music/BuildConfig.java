package com.renvovel.music;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
