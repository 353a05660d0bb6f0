/*
 * Preset SocialAccountItem of type FACEBOOK with a fixed icon and a display name read from
 * application string resources.
 */
package com.allador.android.mvp.editprofile.socialaccounts;

import com.allador.android.R;
import com.allador.android.AlladorApplication;

public class FacebookAccountItem extends SocialAccountItem {

    public FacebookAccountItem() {
        super(SocialAccountType.FACEBOOK, R.drawable.icon_m_facebook, AlladorApplication.getContext().getString(R.string.facebook));
    }
}
