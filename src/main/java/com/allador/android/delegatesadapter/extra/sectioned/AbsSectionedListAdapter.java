package com.allador.android.delegatesadapter.extra.sectioned;

import android.content.Context;

import net.galveren.simpleadapter.advanced.AdvancedDelegationAdapter;
import com.allador.android.util.Log;

import java.util.List;

/**
 * Interleaves section rows with data items. Adapter positions count both, while getItems() holds
 * only data. Every section is inserted directly before the item that opened it, so a section is
 * never the last row.
 */
public abstract class AbsSectionedListAdapter<T> extends AdvancedDelegationAdapter<T>{
  private static final String TAG = "AbsSectionedListAdapter";

  protected SectionManager sectionManager;

  public AbsSectionedListAdapter(Context context, List<T> items) {
    super(context, items);
    sectionManager = new SectionManager();
  }

  @Override
  public int getItemCount() {
    return super.getItemCount() + sectionManager.size();
  }

  @Override
  public void add(int position, T item) {
    throw new RuntimeException("Not implemented");
  }



  /**
   * The position must be a data row, since sectionedPosToPos throws on a section. The list index
   * is used to edit the data, and the adapter position is used to notify.
   */
  @Override
  public void replace(int sectionedPos, T item) {
    int position = getSectionManager().sectionedPosToPos(sectionedPos);
    getItems().remove(position);
    getItems().add(position, item);
    notifyItemChanged(sectionedPos);
  }



  @Override
  public void remove(int sectionedPosition) {
    if (sectionManager.isSection(sectionedPosition)) {
      Log.w(TAG, "Cant remove section");
    } else {
      // Example with sections at 0 and 4: adapter position 5 is list index 3.
      int position = getSectionManager().sectionedPosToPos(sectionedPosition);
      Log.d(TAG, "Removing data item: " + position + " listPos: " + sectionedPosition);
      getItems().remove(position);

      notifyItemRemoved(sectionedPosition);
      // Later sections move up one row to fill the gap.
      sectionManager.updateSectionedPosition(sectionedPosition);
      // Checks the row just above the removed one. If it is a section now directly followed by
      // another section or by the end of the list, it has lost its last item.
      checkShouldRemoveSection(sectionedPosition - 1);
    }
  }

  @Override
  public boolean isDataItemPosition(int position) {
    // The order matters: sections and negative positions are rejected before sectionedPosToPos,
    // which would throw on a section. Rows mapping past the last data item are not data rows.
    return !sectionManager.isSection(position) &&
            position >= 0 &&
            getSectionManager().sectionedPosToPos(position) < getDataCount();
  }

  private void checkShouldRemoveSection(int sectionedPosition) {
    if (sectionManager.isSection(sectionedPosition) &&
            (sectionManager.isSection(sectionedPosition + 1) ||
                    sectionedPosition + 1 >= getItemCount())) {
      Log.d(TAG, "Should remove section");
      sectionManager.removeSection(sectionedPosition);
      // Dropping the section shifts every later section up by one more row.
      sectionManager.updateSectionedPosition(sectionedPosition);
      notifyItemRemoved(sectionedPosition);
    }
  }

  /**
   * Called only from addLast, at the row the new section will take, just before its item.
   */
  protected abstract AbsSection createSection(int sectionedPosition, T item);

  /**
   * The position passed is the row the new item would take if no section were added.
   */
  protected abstract boolean shouldAddSection(int sectionedPosition, T item);


  @Override
  public void addLast(T item) {
    if (shouldAddSection(getItemCount(), item)) {
      // The section takes firstPos and the item takes firstPos + 1, so two rows are inserted.
      int firstPos = getItemCount();
      sectionManager.add(createSection(firstPos, item));
      getItems().add(item);

      // sections must be added before item to generate holes. If not:
      // Android will understand that pos 0 is a data item and Will try to fetch it while
      // in reality is a section, thus leading to an index out of range exception.
      notifyItemRangeInserted(firstPos, 2);
    } else {
      getItems().add(item);
      notifyItemInserted(getItemCount()-1);
    }
  }

  @Override
  public void setData(List<T> newItems) {
    if (endlessScrollEnabled()) {
      endlessScrollHelper.clear();
    }
    // Clearing first makes addLast rebuild the sections from position 0.
    clear();
    int size = newItems.size();
    // Items go through addLast one by one so each can open a section. A null list fails here with
    // a NullPointerException.
    for (int i=0; i<newItems.size(); i++) {
      addLast(newItems.get(i));
    }
    if (endlessScrollEnabled()) {
      endlessScrollHelper.start(size);
    }
  }

  @Override
  public void loadMore(List<T> newItems) {
    if (endlessScrollEnabled()) {
      endlessScrollHelper.pause();
    }
    int size = newItems.size();
    // New items are appended after the existing rows. A section is added only when
    // shouldAddSection reports a break relative to the current last row.
    for ( T item : newItems)
      addLast(item);
    if (endlessScrollEnabled()) {
      endlessScrollHelper.resume(size);
    }

  }

  @Override
  public void clear() {
    int size = getItemCount();
    sectionManager.clear();
    getItems().clear();
    // Does not perform any animation.
    notifyDataSetChanged();
  }

  public SectionManager getSectionManager() {
    return sectionManager;
  }

  /**
   * The position must not be a section, otherwise sectionedPosToPos throws.
   */
  public T getDataItem(int sectionedPosition) {
    int actualPosition = sectionManager.sectionedPosToPos(sectionedPosition);
    return getItems().get(actualPosition);
  }



}
