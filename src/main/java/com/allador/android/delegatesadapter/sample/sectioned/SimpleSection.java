/*
 * Section data that pairs a fixed display title with the changeable adapter position kept by its
 * base class.
 */
package com.allador.android.delegatesadapter.sample.sectioned;

import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;

public class SimpleSection extends AbsSection {
  private final String title;

  public SimpleSection(String title, int sectionedPosition) {
    super(sectionedPosition);
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
