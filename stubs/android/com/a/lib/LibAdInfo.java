package com.a.lib;

/**
 * Stand-in for the ad service's ad description. The stand-in service never has an ad, so no
 * instance of this is ever handed out.
 */
public class LibAdInfo {
	public String adId;
}
