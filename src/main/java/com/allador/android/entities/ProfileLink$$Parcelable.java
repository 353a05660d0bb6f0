/*
 * Wraps a single ProfileLink for passing through an Android Parcel. writeToParcel writes a
 * presence marker (-1 for null, 1 otherwise) followed by the link string. The CREATOR constructor
 * reads the marker and, unless it is -1, reads the string back into a new ProfileLink. This body
 * layout is the one Profile$$Parcelable uses for each entry of a profile's link list, so the two
 * must change together.
 */
package com.allador.android.entities;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProfileLink$$Parcelable
    implements Parcelable, ParcelWrapper<com.allador.android.entities.ProfileLink>
{

    private com.allador.android.entities.ProfileLink profileLink;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {


        public ProfileLink$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new ProfileLink$$Parcelable(parcel$$3);
        }

        public ProfileLink$$Parcelable[] newArray(int size) {
            return new ProfileLink$$Parcelable[size];
        }

    }
    ;

    /**
     * A -1 marker yields a null link and reads nothing more; any other value is followed by
     * exactly one string.
     */
    public ProfileLink$$Parcelable(android.os.Parcel parcel$$3) {

        com.allador.android.entities.ProfileLink profileLink$$0;
        if ((parcel$$3 .readInt()) == -1) {
            profileLink$$0 = null;
        } else {
            profileLink$$0 = readProfileLink(parcel$$3);
        }
        profileLink = profileLink$$0;
    }

    public ProfileLink$$Parcelable(com.allador.android.entities.ProfileLink profileLink$$2) {

        profileLink = profileLink$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {

        if ((profileLink) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeProfileLink(profileLink, parcel$$0, flags);
        }
    }

    private com.allador.android.entities.ProfileLink readProfileLink(android.os.Parcel parcel$$3) {

        com.allador.android.entities.ProfileLink profileLink$$1 = new com.allador.android.entities.ProfileLink();
        profileLink$$1 .setLink(((String) parcel$$3 .readString()));
        return profileLink$$1;
    }

    private void writeProfileLink(com.allador.android.entities.ProfileLink profileLink$$2, android.os.Parcel parcel$$0, int flags) {

        parcel$$0 .writeString(((String) profileLink$$2 .getLink()));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped link, which may be null.
     */
    public com.allador.android.entities.ProfileLink getParcel() {
        return profileLink;
    }

}
