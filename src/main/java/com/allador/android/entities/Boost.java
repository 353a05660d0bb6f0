package com.allador.android.entities;

import android.content.Context;

import com.pelrevel.common.api.v2.BoostDTO;
import com.allador.android.R;
import com.allador.android.AlladorApplication;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.parceler.Parcel;

/**
 * With BEAN serialization, Parceler copies the object through the getters and setters, so each
 * property needs a public getter/setter pair and the class needs a public no-arg constructor.
 */
@Parcel(value = Parcel.Serialization.BEAN)
public class Boost implements Serializable {

    /**
     * Changing this makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 1L;

    private long priceMicros;
    private String currency;
    private long impressions;
    private int clicks;
    private int status;
    private long spendMicros;
    private String currencySymbol;

    public Boost() {

        // -1 marks the numeric fields as not set, and the currency strings stay null. A default
        // instance has status -1, which getStatusValue shows as unknown.
        this.priceMicros = -1;
        this.impressions = -1;
        this.clicks = -1;
        this.status = -1;
        this.spendMicros = -1;
    }

    public Boost(BoostDTO result) {

        this.priceMicros = result.getPriceMicros();
        this.currency = result.getCurrency();

        this.impressions = result.getImpressions();
        this.clicks = result.getClicks();
        this.status = result.getStatus();
        this.spendMicros = result.getSpendMicros();
        this.currencySymbol = result.getCurrencySymbol();
    }

    /**
     * Writes this object using default serialization.
     *
     * @param s A stream
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        // This behaves the same as default serialization. Anything added here must be read back in
        // readObject in the same order.
        s.defaultWriteObject();
    }

    /**
     * Reads this object using default serialization.
     *
     * @param s A stream
     * @throws ClassNotFoundException
     * @throws IOException
     */
    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
    }

    /**
     * @return the priceMicros
     */
    public long getPriceMicros() {
        return priceMicros;
    }

    /**
     * @param priceMicros the priceMicros to set
     */
    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return the impressions
     */
    public long getImpressions() {
        return impressions;
    }

    /**
     * @param impressions the impressions to set
     */
    public void setImpressions(long impressions) {
        this.impressions = impressions;
    }

    /**
     * @return the clicks
     */
    public int getClicks() {
        return clicks;
    }

    /**
     * @param clicks the clicks to set
     */
    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * @return the spendMicros
     */
    public long getSpendMicros() {
        return spendMicros;
    }

    /**
     * @param spendMicros the spendMicros to set
     */
    public void setSpendMicros(long spendMicros) {
        this.spendMicros = spendMicros;
    }

    /**
     * @return the currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @param currencySymbol the currencySymbol to set
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public static String getStatusValue(int status) {

        // This needs the application context to be available. Statuses 0 to 5 map to their labels,
        // and any other value, including -1, gets the unknown label.
        Context context = AlladorApplication.getContext();

        switch (status) {

            case 0:
                return context.getString(R.string.boost_status_awaiting);
            case 1:
                return context.getString(R.string.boost_status_approved);
            case 2:
                return context.getString(R.string.boost_status_running);
            case 3:
                return context.getString(R.string.boost_status_rejected);
            case 4:
                return context.getString(R.string.boost_status_paused);
            case 5:
                return context.getString(R.string.boost_status_ended);
            default:
                return context.getString(R.string.boost_status_unknown);
        }
    }
}
