/*
 * Declares the one injection call that PlaceBetFragmentBase makes on first attach.
 */
package cz.garrimex.sazkabet.betting.placebet;

public interface PlaceBetDialogFragmentComponent {
  void injectFragment(PlaceBetDialogFragment fragment);
}
