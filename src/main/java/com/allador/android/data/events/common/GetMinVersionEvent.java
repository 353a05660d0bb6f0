/*
 * Carries the minimum app version reply, converting the AppVersionDTO body into an AppVersion
 * entity on success.
 */
package com.allador.android.data.events.common;

import com.allador.android.data.events.NetworkEvent;
import com.allador.android.entities.AppVersion;
import com.allador.android.entities.AppVersionDTO;

public class GetMinVersionEvent extends NetworkEvent<AppVersion, AppVersionDTO> {
    @Override
    protected AppVersion handleResult(AppVersionDTO result) {
        return new AppVersion(result);
    }
}
