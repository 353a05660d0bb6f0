/*
 * Subtype that lets listeners tell this connect event apart by class.
 */
package com.allador.android.data.events.login;

public class ConnectInstagramEvent extends ConnectEvent {

	public ConnectInstagramEvent(String accountId) {
		super(accountId);
	}
	
}
