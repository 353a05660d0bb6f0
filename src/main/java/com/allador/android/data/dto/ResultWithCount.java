/*
 * Holds one result object and an integer count for every wrapper here, set through the
 * constructor, read back by getters and serialised through custom hooks.
 */
package com.allador.android.data.dto;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Contains a result and an optional count.
 */
public class ResultWithCount<R> implements Serializable {

    /**
     * Fixed so serialised instances stay readable after the class changes.
     */
    public static final long serialVersionUID = -3352006539568758380L;

    private int count;
    private R result;

    protected ResultWithCount() {
    }

    public ResultWithCount(R result, int count) {
        this.result = result;
        this.count = count;
    }

    public int getCount() {
        return count;
    }


    public R getData(){
        return result;
    }

    /**
     * Writes count before result, after the default fields; readObject must read them back in this
     * same order.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();
        s.writeInt(count);
        s.writeObject(result);
    }

    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();
        count = s.readInt();
        // Unchecked cast: a stream with another type fails only later, where the result is used as
        // R.
        result = (R) s.readObject();
    }
}
