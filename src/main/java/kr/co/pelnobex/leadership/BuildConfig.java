package kr.co.pelnobex.leadership;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
