package com.allador.android.delegatesadapter.extra.sectioned;

/**
 * Base class for section data.
 */
public class AbsSection {
  /**
   * Row index counting sections and data items together. It is mutable because SectionManager
   * shifts it when earlier rows are removed.
   */
  private int sectionedPosition;

  /**
   * Provide a position within the full list of elements (items + sections)
   * @param sectionedPosition Position of the section.
   */
  public AbsSection(int sectionedPosition) {
    this.sectionedPosition = sectionedPosition;
  }

  /**
   * The current position of the section within the RecyclerView adapter.
   * @return Number of position.
   */
  public int getSectionedPosition() {
    return sectionedPosition;
  }

  public void setSectionedPosition(int sectionedPosition) {
    this.sectionedPosition = sectionedPosition;
  }
}
