/*
 * Subtype that lets listeners tell this profile fetch apart by class.
 */
package com.allador.android.data.events.profile;

public class GetProfileEvent extends AbsProfileEvent {

}
