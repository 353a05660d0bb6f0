/*
 * Subtype that lets listeners tell this connect event apart by class.
 */
package com.allador.android.data.events.login;

public class ConnectFacebookEvent extends ConnectEvent {

	public ConnectFacebookEvent(String accountId) {
		super(accountId);
	}
	
}
