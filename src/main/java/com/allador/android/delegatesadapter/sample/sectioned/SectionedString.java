package com.allador.android.delegatesadapter.sample.sectioned;

/**
 * Sample item: a text and the type that groups it into a section.
 */
public class SectionedString {
  private final String text;
  private final int type;

  public SectionedString(String text, int type) {
    this.text = text;
    this.type = type;
  }

  public String getText() {
    return text;
  }

  public int getType() {
    return type;
  }
}
