/*
 * The generated component is cast to this in SportsContainerFragmentBase.inject.
 */
package cz.garrimex.sazkabet.velderio.sports.ui.container;

public interface SportsContainerFragmentInjector {
  void inject(SportsContainerFragment fragment);
}
