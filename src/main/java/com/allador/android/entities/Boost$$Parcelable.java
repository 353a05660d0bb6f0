/*
 * Lets a Boost travel through an Android Parcel. It writes a leading int, -1 for null and 1 for
 * present, followed by seven fields in a fixed order. CREATOR rebuilds the wrapper from a parcel,
 * and getParcel hands back the Boost it holds.
 */
package com.allador.android.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Boost$$Parcelable implements Parcelable, ParcelWrapper<Boost> {

    private Boost boost;

    public Boost$$Parcelable(Parcel in) {
        // Only the marker -1 yields null; any other leading value is read as a present Boost.
        this.boost = (in.readInt() == -1) ? null : readBoost(in);
    }

    public Boost$$Parcelable(Boost boost) {
        this.boost = boost;
    }

    public void writeToParcel(Parcel out, int flags) {
        if (boost == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeBoost(boost, out, flags);
        }
    }

    /**
     * Uses the setters in the same order writeBoost uses the getters: price, spend, clicks,
     * currency symbol, currency, impressions, status. Any mismatch in order shifts every later
     * read.
     */
    private Boost readBoost(Parcel in) {
        Boost result = new Boost();
        result.setPriceMicros(in.readLong());
        result.setSpendMicros(in.readLong());
        result.setClicks(in.readInt());
        result.setCurrencySymbol(in.readString());
        result.setCurrency(in.readString());
        result.setImpressions(in.readLong());
        result.setStatus(in.readInt());
        return result;
    }

    private void writeBoost(Boost value, Parcel out, int flags) {
        out.writeLong(value.getPriceMicros());
        out.writeLong(value.getSpendMicros());
        out.writeInt(value.getClicks());
        out.writeString(value.getCurrencySymbol());
        out.writeString(value.getCurrency());
        out.writeLong(value.getImpressions());
        out.writeInt(value.getStatus());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this field to rebuild the wrapper from a parcel.
     */
    public static final BoostParcelableCreator CREATOR = new BoostParcelableCreator();

    private static final class BoostParcelableCreator implements Creator<Boost$$Parcelable> {
        public Boost$$Parcelable createFromParcel(Parcel in) {
            return new Boost$$Parcelable(in);
        }

        public Boost$$Parcelable[] newArray(int size) {
            return new Boost$$Parcelable[size];
        }
    }

    public Boost getParcel() {
        return boost;
    }
}
