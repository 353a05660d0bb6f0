package com.allador.android.delegatesadapter.extra.sectioned;

import android.support.v7.widget.RecyclerView;

import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;

/**
 * Base for delegates of a sectioned adapter. It must receive the adapter's own SectionManager so
 * that both agree on which rows are sections. Positions given to delegates are adapter positions,
 * sections included.
 */
public abstract class SectionedDelegate<T, V extends RecyclerView.ViewHolder> extends AdvancedDelegate<T, V> {

  private final SectionManager sectionManager;

  /**
   * To perform an action when an item is clicked, implement
   * {@link net.galveren.simpleadapter.advanced.OnItemClickListener}, and pass this argument.
   * There is no need to reimplement the onClickListener.
   */
  public SectionedDelegate(int viewType, SectionManager sectionManager, OnItemClickListener clickListener) {
    super(viewType, clickListener);
    this.sectionManager = sectionManager;
  }

  /**
   * This constructor accepts no clickListener. Make sure to override the onClicklistener method if you want
   * your item to be clickable.
   */
  public SectionedDelegate(int viewType, SectionManager sectionManager) {
    super(viewType);
    this.sectionManager = sectionManager;
  }

  public SectionManager getSectionManager() {
    return sectionManager;
  }

  protected int sectionedPosToPos(int sectionedPosition) {
    return getSectionManager().sectionedPosToPos(sectionedPosition);
  }

  protected boolean isSection(int sectionedPosition) {
    return getSectionManager().isSection(sectionedPosition);
  }
}
