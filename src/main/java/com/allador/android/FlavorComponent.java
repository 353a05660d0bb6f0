/*
 * Declares no members of its own and only inherits what MainComponent declares.
 */
package com.allador.android;

import com.allador.android.dagger.MainComponent;

public interface FlavorComponent extends MainComponent {
}
