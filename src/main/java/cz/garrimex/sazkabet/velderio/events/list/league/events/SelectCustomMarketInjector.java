package cz.garrimex.sazkabet.velderio.events.list.league.events;

/** Injects dependencies into {@link SelectCustomMarketDialog}. */
public interface SelectCustomMarketInjector {

  /**
   * SelectCustomMarketHiltDialog casts its generated component to this type and calls this once.
   */
  void injectSelectCustomMarketDialog(SelectCustomMarketDialog selectCustomMarketDialog);

}
