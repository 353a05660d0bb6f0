package com.allador.android.delegatesadapter.sample.sectioned;

/**
 * Holds nine sample entries grouped by type into three runs of three. Appending them in order to
 * the sectioned adapter opens one section per run.
 */
public class SectionedStringUtil {
  static public SectionedString[] samples = new SectionedString[]{
      new SectionedString("Horse", 0),
      new SectionedString("Dog", 0),
      new SectionedString("Cat", 0),
      new SectionedString("Car", 1),
      new SectionedString("Motorcycle", 1),
      new SectionedString("Tractor", 1),
      new SectionedString("Male", 2),
      new SectionedString("Female", 2),
      new SectionedString("Child", 2)
  };
}
