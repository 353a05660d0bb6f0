/*
 * Operations a delegation adapter exposes to change and query its backing list of T, kept apart
 * from RecyclerView's own item count.
 */
package net.galveren.simpleadapter.advanced;

import java.util.List;

public interface AdvancedDelegationAdapterInterface<T> {

    void remove(int position);

    void add(int index, T item);

    void update(int position);

    void replace(int position, T item);

    void setData(List<T> items);

    void addFirst(T item);

    void addLast(T item);

    void refresh();

    void clear();

    int getDataCount();

}
