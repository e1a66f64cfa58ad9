package com.qualetro.shiwangemeixiangdao.uc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
