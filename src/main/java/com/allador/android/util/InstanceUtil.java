/*
 * Turns sale data into display text: expiry checks, elapsed-time labels, prices stored as
 * millionths of a currency unit, distances in meters, and seller names or captions. Localized text
 * comes from string resources, read through a passed Context or the application context.
 */
package com.allador.android.util;

import android.content.Context;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Instance;

public class InstanceUtil {

    /**
     * Get if the Instance has an expiry time that lies in the past.
     */
    public static boolean hasExpired(Instance instance) {
        // Returns false when there is no expiry time; otherwise it compares against the device
        // clock, so a wrong clock gives a wrong answer.
        return instance.getExpiryTime() != null &&
                (TimeUtil.dateToTimestamp(instance.getExpiryTime()) < TimeUtil.getNowTimestamp());
    }

    /**
     * Picks the largest unit the elapsed minutes strictly exceed. For example, 90 minutes gives
     * "1" plus the hour suffix, while exactly 60 stays "60" plus the minutes suffix. Zero or
     * negative minutes, as for a future sort time, give the now text.
     */
    public static String formatTimeLeftAsStringShort(Context context, Instance instance) {
        long milli = TimeUtil.getInstanceMillisSinceDate(instance.getSortTime());
        long min = (int) (milli / (1000 * 60));

        if (min > 7 * 24 * 60) {
            return min / (7 * 24 * 60) + context.getString(R.string.time_week_short);
        }
        if (min > 24 * 60) {
            return min / (24 * 60) + context.getString(R.string.time_days_short);
        }
        if (min > 60) {
            return min / 60 + context.getString(R.string.time_hour_short);
        }
         if (min > 0) {
            return min + context.getString(R.string.time_minutes_short);
        }

        return context.getString(R.string.now);
    }

    public static String formatPriceLongToString(long price, String currencySymbol) {
        return formatPriceLongToString(price) + " " + currencySymbol;
    }

    public static String formatPriceLongToString(long price) {
        // Integer division truncates, so 2,500,000 becomes "2".
        int formattedPrice =  (int) (price / 1000000);
        return String.valueOf(formattedPrice);
    }

    public static long normalizedDistanceToRealValue(int distanceKm) {
        long meters = distanceKm * 1000L;
        return meters;
    }

    public static long formattedDistance(long formatDistance) {
        long distance = formatDistance / 1000;
        return distance;
    }

    public static long normalizedPriceToRealValue(int price) {
        long euro = price * 1000000L;
        return euro;
    }

    /**
     * Generate the sale caption for users to share.
     */
    public static String generateCaption(Instance result) {
        // Price and symbol are joined without a space, so title "Lamp", price 25,000,000 and
        // symbol "€" give "Lamp 25€".
        return result.getTitle() +
                " " + InstanceUtil.formatPriceLongToString(result.getPrice()) +
                result.getCurrencySymbol();
    }

    public static String getFirstname(Instance instance) {
        if (instance.isOwnerAnonymous())
            return AlladorApplication.getContext().getString(R.string.seller);
        else
            return AlladorUtil.extractFirstName(instance.getOwnerName());
    }

    /**
     * Creates a string for a seller name.
     * If the seller opted to be hidden, give visible ID instead.
     */
    public static String getName(Instance instance) {
        // Anonymous owners get the seller label plus " #" and the visible id instead of their
        // name.
        if (instance.isOwnerAnonymous()) {
            return AlladorApplication.getContext().getString(R.string.seller) +
                    " #" + instance.getOwnerVisibleId();
        } else {
            return instance.getOwnerName();
        }
    }
}
