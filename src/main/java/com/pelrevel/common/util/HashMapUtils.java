/*
 * Reads typed values from a string map, using the default only when the key is absent. A key that
 * is present with an unparsable value, including null, throws NumberFormatException for the long
 * and int getters. The boolean getter gives true only for "true" in any case, e.g.
 * getIntWithDefault({n=5}, "n", 0) returns 5 and a missing "n" returns 0.
 */
package com.pelrevel.common.util;

import java.util.HashMap;

public class HashMapUtils
{
	public static long getLongWithDefault( HashMap<String, String> map, String property, long def )
	{
		return map.containsKey( property ) ? Long.parseLong( map.get( property ) ) : def;
	}

	public static int getIntWithDefault( HashMap<String, String> map, String property, int def )
	{
		return map.containsKey( property ) ? Integer.parseInt( map.get( property ) ) : def;
	}

	public static String getStringWithDefault( HashMap<String, String> map, String property, String def )
	{
		return map.containsKey( property ) ? map.get( property ) : def;
	}

	public static boolean getBoolWithDefault( HashMap<String, String> map, String property, boolean def )
	{
		return map.containsKey( property ) ? Boolean.parseBoolean( map.get( property ) ) : def;
	}
}
