/*
 * Reads an InputStream as UTF-8 text, either joined into one string or as a list of lines, closing
 * the stream in finally in both cases. readLine strips line terminators, so readAll joins lines
 * with no separator: "a\nb" becomes "ab". If an IOException occurs, readAll returns null, while
 * readAllLines returns the lines read before the failure.
 */
package com.pelrevel.common.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class StreamUtil
{
	public static String readAll( InputStream is )
	{
		String ret = null;
		try
		{
			BufferedReader bufRead = new BufferedReader( new InputStreamReader( is, "UTF-8" ) );
			StringBuffer sbuf = new StringBuffer();
			String line = bufRead.readLine();
			while( line != null )
			{
				sbuf.append( line );
				line = bufRead.readLine();
			}
			ret = sbuf.toString();
		}
		catch( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				// Closed here even if reading failed, so callers cannot reuse the stream
				// afterwards.
				is.close();
			}
			catch( IOException e )
			{
				e.printStackTrace();
			}
		}
		return ret;
	}
	
	public static List<String> readAllLines( InputStream is )
	{
		List<String> lines = new ArrayList<String>();
		try
		{
			BufferedReader bufRead = new BufferedReader( new InputStreamReader( is, "UTF-8" ) );
			String line = bufRead.readLine();
			while( line != null )
			{
				lines.add( line );
				line = bufRead.readLine();
			}
		}
		catch( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				is.close();
			}
			catch( IOException e )
			{
				e.printStackTrace();
			}
		}
		return lines;
	}	
}
