/*
 * Declares the one injection call that UnsettledBetsFragmentBase makes on first attach.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled;

public interface UnsettledBetsFragmentComponent {
  void injectFragment(UnsettledBetsFragment fragment);
}
