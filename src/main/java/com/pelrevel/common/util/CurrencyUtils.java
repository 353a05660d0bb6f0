package com.pelrevel.common.util;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class CurrencyUtils
{
	/**
	 * Currencies offered for a price besides the seller's own, in the order they are listed.
	 */
	private static final String[] COMMON_CURRENCIES = { "EUR", "USD", "GBP", "NOK", "SEK", "DKK", "CHF" };

	/**
	 * Returns a new, modifiable list of the ISO 4217 codes of the common currencies, leaving out
	 * the currency of the given country (ISO 3166 code, e.g. "NO"), which the caller lists first
	 * itself. An empty or unknown country code leaves nothing out.
	 */
	public static List<String> getOtherCurrencies( String countryCode )
	{
		String ownCurrency = null;
		if( countryCode != null && !countryCode.isEmpty() )
		{
			try
			{
				Currency currency = Currency.getInstance( new Locale( "", countryCode ) );
				// Regions without a currency of their own give null.
				if( currency != null )
				{
					ownCurrency = currency.getCurrencyCode();
				}
			}
			catch( IllegalArgumentException e )
			{
				// Not a country Currency knows: nothing to leave out.
			}
		}

		List<String> currencies = new ArrayList<String>();
		for( String code : COMMON_CURRENCIES )
		{
			if( !code.equals( ownCurrency ) )
			{
				currencies.add( code );
			}
		}
		return currencies;
	}
}
