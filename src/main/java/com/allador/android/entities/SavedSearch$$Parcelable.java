/*
 * Wraps a SavedSearch for passing through an Android Parcel. writeToParcel writes a -1/1 presence
 * marker and then the fields in a fixed order. The CREATOR constructor reads them back in the same
 * order into a new SavedSearch through its setters. Nullable boxed fields carry their own marker,
 * so null survives the round trip instead of becoming false or 0. Reader and writer must keep the
 * same field order.
 */
package com.allador.android.entities;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SavedSearch$$Parcelable
    implements Parcelable, ParcelWrapper<com.allador.android.entities.SavedSearch>
{

    private com.allador.android.entities.SavedSearch savedSearch;

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {


        public SavedSearch$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            return new SavedSearch$$Parcelable(parcel$$3);
        }

        public SavedSearch$$Parcelable[] newArray(int size) {
            return new SavedSearch$$Parcelable[size];
        }

    }
    ;

    public SavedSearch$$Parcelable(android.os.Parcel parcel$$3) {

        com.allador.android.entities.SavedSearch savedSearch$$0;
        if ((parcel$$3 .readInt()) == -1) {
            savedSearch$$0 = null;
        } else {
            savedSearch$$0 = readSavedSearch(parcel$$3);
        }
        savedSearch = savedSearch$$0;
    }

    public SavedSearch$$Parcelable(com.allador.android.entities.SavedSearch savedSearch$$2) {

        savedSearch = savedSearch$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {

        if ((savedSearch) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            writeSavedSearch(savedSearch, parcel$$0, flags);
        }
    }

    /**
     * Layout, in order: the new-results marker and, if it is non-negative, 1 or 0; the query
     * string; the serialized createdTime; the radius as a double; the id marker and, if it is
     * non-negative, the long id.
     */
    private com.allador.android.entities.SavedSearch readSavedSearch(android.os.Parcel parcel$$3) {

        com.allador.android.entities.SavedSearch savedSearch$$1 = new com.allador.android.entities.SavedSearch();

        // Three states: a negative marker restores null; otherwise only a stored 1 gives true.
        Boolean hasNewResults$$0;
        if ((parcel$$3 .readInt()) < 0) {
            hasNewResults$$0 = null;
        } else {
            hasNewResults$$0 = (parcel$$3 .readInt()) == 1;
        }
        savedSearch$$1 .setHasNewResults(hasNewResults$$0);
        savedSearch$$1 .setSearchQuery(((String) parcel$$3 .readString()));
        savedSearch$$1 .setCreatedTime(((java.util.Date) parcel$$3 .readSerializable()));
        // The radius is always written, so -1 for no filter is carried as a plain double.
        savedSearch$$1 .setFilterRadius(((double) parcel$$3 .readDouble()));

        Long id$$0;
        if ((parcel$$3 .readInt()) < 0) {
            id$$0 = null;
        } else {
            id$$0 = parcel$$3 .readLong();
        }
        savedSearch$$1 .setId(id$$0);
        return savedSearch$$1;
    }

    private void writeSavedSearch(com.allador.android.entities.SavedSearch savedSearch$$2, android.os.Parcel parcel$$0, int flags) {

        // Writes -1 with no value for null, else 1 and the flag as 1 or 0, matching the two reads
        // in readSavedSearch.
        if ((savedSearch$$2 .getHasNewResults()) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeInt(((boolean) ((java.lang.Boolean) savedSearch$$2 .getHasNewResults()) ? 1 : 0));
        }
        parcel$$0 .writeString(((String) savedSearch$$2 .getSearchQuery()));
        parcel$$0 .writeSerializable(((java.io.Serializable) savedSearch$$2 .getCreatedTime()));
        parcel$$0 .writeDouble(((double) savedSearch$$2 .getFilterRadius()));

        if ((savedSearch$$2 .getId()) == null) {
            parcel$$0 .writeInt(-1);
        } else {
            parcel$$0 .writeInt(1);
            parcel$$0 .writeLong(((long) savedSearch$$2 .getId()));
        }
    }

    public int describeContents() {
        return 0;
    }

    public com.allador.android.entities.SavedSearch getParcel() {
        return savedSearch;
    }

}
