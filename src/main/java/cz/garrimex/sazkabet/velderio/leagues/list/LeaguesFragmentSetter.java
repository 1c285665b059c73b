/*
 * Writes the given AutoTracker straight into the fragment's autoTracker field, with no null check.
 */
package cz.garrimex.sazkabet.velderio.leagues.list;

import app.tracking3.AutoTracker;

public final class LeaguesFragmentSetter {
  public static void setFragmentDependency(LeaguesFragment f, AutoTracker v) {
    f.autoTracker = v;
  }
}
