/*
 * Keeps AppState.recentItems in case-insensitive name order. addEffect appends a new Effect built
 * from the given one's id, name, settings, icon and fromUser values, then re-sorts the whole list.
 */
package com.blogspot.solveno.sintetizadordevoz;

import java.util.Collections;
import java.util.Objects;

public class EffectList {
  public EffectList() {
  }

  public static void addEffect(Effect effect) {

    Effect largerEffect = new Effect(effect.id, effect.name, effect.settings, effect.icon, effect.fromUser);

    AppState.recentItems.add(largerEffect);
    sortEffects();
  }

  public static void sortEffects() {
    Collections.sort(AppState.recentItems,
                     new EffectNameComparator(Objects.requireNonNull(new EffectList())));
  }
}
