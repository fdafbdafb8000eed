/*
 * Orders Effect objects by name ignoring case, so "robot" and "Robot" compare equal and "alien"
 * sorts before "Robot"; any non-Effect element fails the casts.
 */
package com.blogspot.solveno.sintetizadordevoz;

import java.util.Comparator;

class EffectNameComparator implements Comparator {

  final EffectList outerList;

  @Override
  public int compare(Object o1, Object o2) {
    return compareNames((Effect)o1, (Effect)o2);
  }

  EffectNameComparator(EffectList oL) {
    outerList = oL;
  }


  public int compareNames(Effect s1, Effect s2) {
    return s1.name.compareToIgnoreCase(s2.name);
  }
}
