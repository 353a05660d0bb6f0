/*
 * Editing and counting operations over an adapter's data list, implemented by
 * AdvancedDelegationAdapter with change notifications.
 */
package com.allador.android.delegatesadapter.advanced;

import java.util.List;

public interface AdvancedDelegationAdapterInterface<T> {

	public void setData(List<T> data);

	public void clear();

	public void remove(int index);

	public void add(int index, T item);

	public void refresh();

	public void update(int position);

	public void replace(int oldPosition, T newItem);

	public void addLast(T item);

	public void addFirst(T item);

	public int getDataCount();
}
