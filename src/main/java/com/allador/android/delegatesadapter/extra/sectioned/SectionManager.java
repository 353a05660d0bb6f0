package com.allador.android.delegatesadapter.extra.sectioned;

import java.util.ArrayList;

/**
 * Holds the sections sorted by ascending sectionedPosition. add only appends, so sections must be
 * added in row order. isSection and sectionedPosToPos stop early and depend on that order.
 */
public class SectionManager {
  ArrayList<AbsSection> sections = new ArrayList<>();

  public int size() {
    return sections.size();
  }

  public void add(AbsSection section) {
    sections.add(section);
  }

  public void clear() {
    sections.clear();
  }

  /**
   * Transforms a sectioned position to the "normal" item position
   * @param sectionedPosition Adapter position including section elements.
   * @return A position that will match the list data item, NOT with the adapter position.
   */
  public int sectionedPosToPos(int sectionedPosition) {
    int position = sectionedPosition;
    for (AbsSection section : sections) {
      // Each section before the position removes one row from the count. Example with sections at
      // 0, 4 and 8: position 5 becomes 3, and the scan stops at 8.
      if (section.getSectionedPosition() < sectionedPosition) {
        position--;
      } else if (section.getSectionedPosition() > sectionedPosition) {
        break;
      } else {
        // A section has no list index. Callers must check isSection first.
        throw new NullPointerException("Can't transform a section to a real item position");
      }
    }

    return position;
  }

  public int itemPostitionToSectionedPosition(int position) {
    int sectionedPosition = position;

    for(AbsSection section : sections) {
      // The position grows as sections are passed, so a section at or before the shifted value
      // pushes it further. Example with sections at 0, 4 and 8: index 3 becomes 5.
      if (section.getSectionedPosition() <= sectionedPosition) {
        sectionedPosition++;
      }
    }

    return sectionedPosition;
  }



  /**
   * Checks if there is a section in the given position.
   * @param sectionedPosition Position in the global adapter.
   * @return True if the given position is a section.
   */
  public boolean isSection(int sectionedPosition) {
    for (AbsSection section : sections) {
      if (section.getSectionedPosition() == sectionedPosition) {
        return true;
      } else if (section.getSectionedPosition() > sectionedPosition) {
        break;
      }
    }
    return false;
  }

  /**
   * Update sectionedPosition offset after an element has been removed from the adapter.
   * @param itemRemoved Position in the global adapter.
   */
  public void updateSectionedPosition(int itemRemoved) {
    for (AbsSection section : sections) {
      // Only sections after the removed row move, which keeps the list sorted.
      if (section.getSectionedPosition() > itemRemoved) {
        int sectionedPos = section.getSectionedPosition() - 1;
        section.setSectionedPosition(sectionedPos);
      }
    }
  }

  /**
   * Retrieves a section from the state.
   * @param sectionedPosition Position in adapter.
   * @return The section for that position.
   * @throws IllegalStateException when the position argument is not a section.
   *          This will endanger the status of the internal state, since an error
   *          should never occur here. Ignoring this rule could cause some harmful
   *          side effects on the delegate state.
   */
  public AbsSection getSection(int sectionedPosition) {
    // The scan does not stop early, so it finds the section regardless of order.
    for (AbsSection section : sections) {
      if (section.getSectionedPosition() == sectionedPosition) {
        return section;
      }
    }
    throw new IllegalStateException("Trying to access a section that does not exist");
  }

  public void removeSection(int sectionedPosition) {
    AbsSection section = getSection(sectionedPosition);
    // AbsSection does not override equals, so this removes that exact instance.
    sections.remove(section);
  }
}
