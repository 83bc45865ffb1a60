/*
 * Shared string constants: an intent extra key for launches from a push, the web-service version,
 * and two default font names.
 */
package com.alletia.spushnotifications.classes;

public class ConstantsSPush {

	public static final String EXTRA_COMING_FROM_PUSH = "comingFromPush";

	public static final String WS_VERSION = "1.0";
	
	// Fonts
	public static final String DEFAULT_FONT_NAME_1 = "HelveticaNeue";
	public static final String DEFAULT_FONT_NAME_2 = "Helvetica";

}
