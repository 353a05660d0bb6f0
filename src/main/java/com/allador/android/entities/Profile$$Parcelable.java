/*
 * Wraps a Profile so Android can pass it through a Parcel. Its fields are written in one fixed
 * order and read back in that same order into a new Profile, built through its setters. The
 * CREATOR rebuilds a wrapper by reading a -1/1 presence marker and then readProfile. writeToParcel
 * writes the marker and then writeProfile. Nested ProfileLink entries use the same
 * marker-plus-body layout through readProfileLink and writeProfileLink. A field added to one side
 * must be added at the same position on the other, or every later read takes the wrong bytes.
 */
package com.allador.android.entities;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Profile$$Parcelable
    implements Parcelable, ParcelWrapper<com.allador.android.entities.Profile>
{

    /**
     * The wrapped profile may be null, which is encoded as the -1 marker.
     */
    private com.allador.android.entities.Profile profile;

    /**
     * Android unparcels through this; each call reads one full wrapper starting at the parcel's
     * current position.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {


        public Profile$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Profile$$Parcelable(parcel);
        }

        public Profile$$Parcelable[] newArray(int size) {
            return new Profile$$Parcelable[size];
        }

    }
    ;

    /**
     * Reads the presence marker first: -1 means the wrapped profile is null, and nothing else for
     * it follows in the parcel.
     */
    public Profile$$Parcelable(android.os.Parcel parcel$$3) {

        com.allador.android.entities.Profile profile$$0;
        if ((parcel$$3 .readInt()) == -1) {
            profile$$0 = null;
        } else {
            profile$$0 = readProfile(parcel$$3);
        }
        profile = profile$$0;
    }

    /**
     * Wraps an existing profile for writing; the object is held by reference, not copied.
     */
    public Profile$$Parcelable(com.allador.android.entities.Profile profile$$2) {

        profile = profile$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {

        if ((profile) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeProfile(profile, parcel$$0, flags);
        }
    }

    /**
     * Mirrors writeProfile field by field. Booleans arrive as ints, where only 1 is true. Long ids
     * arrive as a marker, then the value. The link list arrives as a count (negative for null),
     * then one marker-prefixed entry per element. For example, a profile with two links, the
     * second null, reads count 2, then 1 and a link string, then -1.
     */
    private com.allador.android.entities.Profile readProfile(android.os.Parcel parcel$$3) {

        com.allador.android.entities.Profile profile$$1 = new com.allador.android.entities.Profile();
        profile$$1 .setAdmin((parcel$$3 .readInt()) == 1);
        profile$$1 .setDescription(((String) parcel$$3 .readString()));
        profile$$1 .setNewSales((parcel$$3 .readInt()) == 1);
        profile$$1 .setNumFollowedByMe(((int) parcel$$3 .readInt()));
        profile$$1 .setFollowedByMe((parcel$$3 .readInt()) == 1);

        java.util.List<com.allador.android.entities.ProfileLink> list$$0;
        int int$$0 = parcel$$3 .readInt();
        if ((int$$0) < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<com.allador.android.entities.ProfileLink>();
            for (int i$$0 = 0; (i$$0) < (int$$0); i$$0++) {

                com.allador.android.entities.ProfileLink profileLink$$0;
                if ((parcel$$3 .readInt()) == -1) {
                    profileLink$$0 = null;
                } else {
                    profileLink$$0 = readProfileLink(parcel$$3);
                }
                list$$0 .add(profileLink$$0);
            }
        }
        profile$$1 .setProfileLinks(list$$0);


        profile$$1 .setNumFollowingMe(((int) parcel$$3 .readInt()));
        profile$$1 .setImageUrl(((String) parcel$$3 .readString()));
        profile$$1 .setName(((String) parcel$$3 .readString()));
        profile$$1 .setMe((parcel$$3 .readInt()) == 1);
        profile$$1 .setAnonymous((parcel$$3 .readInt()) == 1);
        profile$$1 .setCreatedTime(((java.util.Date) parcel$$3 .readSerializable()));

        Long visibleId$$0;
        // A negative marker restores a null id rather than 0; writeProfile writes -1 for null and
        // 1 before the value.
        if ((parcel$$3 .readInt()) < 0) {
            visibleId$$0 = null;
        } else {
            visibleId$$0 = parcel$$3 .readLong();
        }
        profile$$1 .setVisibleId(visibleId$$0);

        Long id$$0;
        if ((parcel$$3 .readInt()) < 0) {
            id$$0 = null;
        } else {
            id$$0 = parcel$$3 .readLong();
        }
        profile$$1 .setId(id$$0);


        profile$$1 .setNumTotalSales(((int) parcel$$3 .readInt()));
        profile$$1 .setFollowingMe((parcel$$3 .readInt()) == 1);
        profile$$1 .setNumSales(((int) parcel$$3 .readInt()));
        return profile$$1;
    }

    /**
     * A link's body is just its string, so reading it consumes exactly one string.
     */
    private com.allador.android.entities.ProfileLink readProfileLink(android.os.Parcel parcel$$3) {

        com.allador.android.entities.ProfileLink profileLink$$1 = new com.allador.android.entities.ProfileLink();
        profileLink$$1 .setLink(((String) parcel$$3 .readString()));
        return profileLink$$1;
    }

    /**
     * Writes the layout readProfile expects; the list size comes before its elements so the reader
     * knows how many marker-plus-body entries to consume.
     */
    private void writeProfile(com.allador.android.entities.Profile profile$$2, android.os.Parcel parcel$$0, int flags) {

        parcel$$0 .writeInt(((boolean) (profile$$2 .isAdmin()) ? 1 : 0));
        parcel$$0 .writeString(((String) profile$$2 .getDescription()));
        parcel$$0 .writeInt(((boolean) (profile$$2 .isNewSales()) ? 1 : 0));
        parcel$$0 .writeInt(((int) profile$$2 .getNumFollowedByMe()));
        parcel$$0 .writeInt(((boolean) (profile$$2 .isFollowedByMe()) ? 1 : 0));

        if ((profile$$2 .getProfileLinks()) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(((java.util.List<com.allador.android.entities.ProfileLink>)profile$$2 .getProfileLinks()).size());
            for (com.allador.android.entities.ProfileLink profileLink$$0 : ((java.util.List<com.allador.android.entities.ProfileLink>)profile$$2 .getProfileLinks())) {
                if ((profileLink$$0) == null) {
                    parcel$$0 .writeInt(-1);
                } else {
                    parcel$$0 .writeInt(1);
                    writeProfileLink(profileLink$$0, parcel$$0, flags);
                }
            }
        }


        parcel$$0 .writeInt(((int) profile$$2 .getNumFollowingMe()));
        parcel$$0 .writeString(((String) profile$$2 .getImageUrl()));
        parcel$$0 .writeString(((String) profile$$2 .getName()));
        parcel$$0 .writeInt(((boolean) (profile$$2 .isMe()) ? 1 : 0));
        parcel$$0 .writeInt(((boolean) (profile$$2 .isAnonymous()) ? 1 : 0));
        // createdTime goes through Java serialization, so the Date round-trips as an object rather
        // than as a long.
        parcel$$0 .writeSerializable(((java.io.Serializable) profile$$2 .getCreatedTime()));

        if ((profile$$2 .getVisibleId()) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeLong(((long) profile$$2 .getVisibleId()));
        }

        if ((profile$$2 .getId()) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeLong(((long) profile$$2 .getId()));
        }


        parcel$$0 .writeInt(((int) profile$$2 .getNumTotalSales()));
        parcel$$0 .writeInt(((boolean) (profile$$2 .isFollowingMe()) ? 1 : 0));
        parcel$$0 .writeInt(((int) profile$$2 .getNumSales()));
    }

    private void writeProfileLink(com.allador.android.entities.ProfileLink profileLink$$2, android.os.Parcel parcel$$0, int flags) {

        parcel$$0 .writeString(((String) profileLink$$2 .getLink()));
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped profile as held, which is null if the marker read was -1.
     */
    public com.allador.android.entities.Profile getParcel() {
        return profile;
    }

}
