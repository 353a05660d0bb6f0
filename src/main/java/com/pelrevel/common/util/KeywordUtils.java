package com.pelrevel.common.util;

import java.util.ArrayList;
import java.util.List;

public class KeywordUtils
{
	/**
	 * Generate a list of autocomplete strings from a source string.
	 * @param source Phrase
	 * @return Autocomplete strings
	 */
	public static List<String> getAutocompleteStrings( String source )
	{
		// A null source gives an empty list.
		String clean = getNormalizedString( source );
		List<String> ret = new ArrayList<String>();
		if( clean != null )
		{
			// The result is the whole normalized phrase plus every suffix that starts at a later
			// word. "Red Big Car" gives "red big car", "big car", "car".
			ret.add( clean );
			int white = -1;
			for( int i = 0; i < clean.length(); i++ )
			{
			    if( Character.isWhitespace( clean.charAt( i ) ) )
			    {
			        white = i;
			    }
			    else if( white >= 0 )
			    {
			        ret.add( clean.substring(white + 1, clean.length() ) );
			        white = -1; // first letter cannot happen twice in a row
			    }
			}
		}
		return ret;
	}

	/**
	 * Split a string into its constituent keywords, disregarding weird chars.
	 * @param source Source string phrase
	 * @return Keywords
	 */
	public static List<String> getNormalizedStrings( String source )
	{
		String clean = getNormalizedString( source );
		List<String> ret = new ArrayList<String>();
		if( clean != null )
		{
			// The trailing space acts as a separator, so the last word is added inside the loop.
			// "Hi, there" gives "hi", "there".
			clean = clean + " ";
			int start = 0;
			for( int i = 0; i < clean.length(); i++ )
			{
			    if( ! Character.isDigit( clean.charAt( i ) ) &&
			    	! Character.isLetter( clean.charAt( i ) ) )
			    {
					// Skips empty tokens between adjacent separators such as ", ".
					if( i > start )
						ret.add( clean.substring( start, i ) );
					start = i + 1;
			    }
			}
		}
		return ret;
	}

	public static String getNormalizedString( String s )
	{
		return s == null ? null : s.toLowerCase().trim();
	}

	/**
	 * Replace some Scandinavian characters with plain ASCII stand-ins.
	 * @param s Source
	 * @return Source with the characters replaced
	 */
	public static String getAnglifiedString( String s )
	{
		// Only the lowercase forms are mapped, and a null s throws NullPointerException.
		StringBuffer output = new StringBuffer();
        for( int i = 0; i < s.length(); i++)
        {
        	char c = s.charAt( i );
            switch ( c )
            {
            	case '\u00e5':
            		output.append( 'a' );
            		break;
            	case '\u00f8':
            		output.append( 'o' );
            		break;
            	case '\u00e6':
            		output.append( 'e' );
            		break;
            	default:
            		output.append( s.charAt( i ) );
            		break;
            }
        }
        return output.toString();
	}

	public static boolean equalsIgnoreCaseAndWeirdChars(String s1, String s2)
	{
		boolean result = false;
		if( s1 == null )
		{
			if( s2 == null )
				result = true;
		}
		else if( s2 != null )
		{
			// Assume s1, s2 != null
			String n1 = getNormalizedString( s1 );
			String n2 = getNormalizedString( s2 );
			// Normalizing first lowercases the text, so uppercase letters also reach the
			// lowercase-only mapping.
			String a1 = getAnglifiedString( n1 );
			String a2 = getAnglifiedString( n2 );
			result = a1.equals( a2 );
		}
		return result;
	}
}
