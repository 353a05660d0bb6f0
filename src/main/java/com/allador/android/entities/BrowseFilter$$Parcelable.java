/*
 * Lets a BrowseFilter travel through an Android Parcel. It writes -1 for a null filter, or 1
 * followed by the two price bounds and the distance. Reading uses the same marker and field order.
 * getParcel returns the wrapped filter.
 */
package com.allador.android.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BrowseFilter$$Parcelable implements Parcelable, ParcelWrapper<BrowseFilter> {

    private BrowseFilter browseFilter;

    public BrowseFilter$$Parcelable(Parcel in) {
        // The first int is the null marker: -1 gives null, any other value leads to reading the
        // three fields.
        this.browseFilter = (in.readInt() == -1) ? null : readBrowseFilter(in);
    }

    public BrowseFilter$$Parcelable(BrowseFilter browseFilter) {
        this.browseFilter = browseFilter;
    }

    public void writeToParcel(Parcel out, int flags) {
        if (browseFilter == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeBrowseFilter(browseFilter, out, flags);
        }
    }

    /**
     * The fields are accessed directly because they are package-private in BrowseFilter. The read
     * order, min, distance, then max, must match writeBrowseFilter.
     */
    private BrowseFilter readBrowseFilter(Parcel in) {
        BrowseFilter result = new BrowseFilter();
        result.priceRangeMin = in.readLong();
        result.distanceFilter = in.readLong();
        result.priceRangeMax = in.readLong();
        return result;
    }

    private void writeBrowseFilter(BrowseFilter value, Parcel out, int flags) {
        out.writeLong(value.priceRangeMin);
        out.writeLong(value.distanceFilter);
        out.writeLong(value.priceRangeMax);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this field to rebuild the wrapper from a parcel.
     */
    public static final BrowseFilterParcelableCreator CREATOR = new BrowseFilterParcelableCreator();

    private static final class BrowseFilterParcelableCreator implements Creator<BrowseFilter$$Parcelable> {
        public BrowseFilter$$Parcelable createFromParcel(Parcel in) {
            return new BrowseFilter$$Parcelable(in);
        }

        public BrowseFilter$$Parcelable[] newArray(int size) {
            return new BrowseFilter$$Parcelable[size];
        }
    }

    public BrowseFilter getParcel() {
        return browseFilter;
    }
}
