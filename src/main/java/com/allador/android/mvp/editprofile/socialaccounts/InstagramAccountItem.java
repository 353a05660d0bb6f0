/*
 * Preset SocialAccountItem of type INSTAGRAM with a fixed icon and a display name read from
 * application string resources.
 */
package com.allador.android.mvp.editprofile.socialaccounts;

import com.allador.android.R;
import com.allador.android.AlladorApplication;

public class InstagramAccountItem extends SocialAccountItem {
    public InstagramAccountItem() {
        super(SocialAccountType.INSTAGRAM, R.drawable.icon_m_instagram, AlladorApplication.getContext().getString(R.string.instagram));
    }
}
