package cn.fd.dslm;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
