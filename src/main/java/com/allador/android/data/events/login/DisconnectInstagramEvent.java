/*
 * Subtype that lets listeners tell this disconnect apart by class.
 */
package com.allador.android.data.events.login;

public class DisconnectInstagramEvent extends DisconnectEvent {

}
