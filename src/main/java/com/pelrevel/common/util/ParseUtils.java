/*
 * Converts strings and boxed numbers to values, returning the caller's default on null or
 * unparsable input. One-argument forms use false, -1 or null as the default. Numeric strings are
 * not trimmed, so " 42" falls back to the default.
 */
package com.pelrevel.common.util;

public class ParseUtils
{
	public static boolean parseBoolean( String val )
	{
		return parseBoolean( val, false );
	}

	/**
	 * Matches "true" and "false" in any case, and only the exact strings "1" and "0". Anything
	 * else, e.g. "yes" or "01", keeps dv.
	 */
	public static boolean parseBoolean( String val, boolean dv )
	{
		if( val != null )
		{
			if( "true".equalsIgnoreCase( val ) )
				dv = true;
			else if( "false".equalsIgnoreCase( val ) )
				dv = false;
			else if( "1".equals( val ) )
				dv = true;
			else if( "0".equals( val ) )
				dv = false;
		}
		return dv;
	}

	public static int parseInt( String val )
	{
		return parseInt( val, -1 );
	}

	/**
	 * parseInt("42", 0) returns 42, while parseInt("4x", 0) and parseInt(null, 0) return 0.
	 * Overflowing input such as "3000000000" also gives 0.
	 */
	public static int parseInt( String val, int dv )
	{
		if( val != null )
		{
			try
			{
				dv = Integer.parseInt( val );
			}
			catch( NumberFormatException e )
			{
				//Did not parse
			}
		}
		return dv;
	}

	public static long parseLong( String val )
	{
		return parseLong( val, -1 );
	}

	public static long parseLong( String val, long dv )
	{
		if( val != null )
		{
			try
			{
				dv = Long.parseLong( val );
			}
			catch( NumberFormatException e )
			{
				//Did not parse
			}
		}
		return dv;
	}

	public static Double parseDouble( String val )
	{
		return parseDouble( val, -1 );
	}

	/**
	 * Returns a boxed Double that is never null, because every branch assigns d.
	 */
	public static Double parseDouble( String val, double dv )
	{
		Double d = null;
		if( val == null )
			d = dv;
		else
		{
			try
			{
				d = Double.parseDouble( val );
			}
			catch( NumberFormatException e )
			{
				d = dv;
			}
		}
		return d;
	}

	public static String parseString( String val )
	{
		return parseString( val, null );
	}

	/**
	 * Blank input counts as missing: "  " gives dv, while " a " gives "a".
	 */
	public static String parseString( String val, String dv )
	{
		return val == null || "".equals( val.trim() )
			? dv : val.trim();
	}

	public static String parseStringAndAllowEmpty( String val )
	{
		return parseStringAndAllowEmpty( val, null );
	}

	/**
	 * Unlike parseString, whitespace-only input gives "" rather than the default.
	 */
	public static String parseStringAndAllowEmpty( String val, String dv )
	{
		return val != null ? val.trim() : dv;
	}

	public static long parseLong( Long val )
	{
		return parseLong( val, -1 );
	}

	/**
	 * Unboxes the value, or uses dv when it is null. The Integer and Double overloads below follow
	 * the same rule.
	 */
	public static long parseLong( Long val, long dv )
	{
		return val != null ? val.longValue() : dv;
	}

	public static int parseInteger( Integer val )
	{
		return parseInteger( val, -1 );
	}

	public static int parseInteger( Integer val, int dv )
	{
		return val != null ? val.intValue() : dv;
	}

	public static double parseDouble( Double val )
	{
		return parseDouble( val, -1 );
	}

	public static double parseDouble( Double val, double dv )
	{
		return val != null ? val.doubleValue() : dv;
	}
}
