/*
 * Single injection entry point that LoginCountdownFragmentBase calls on its component.
 */
package cz.garrimex.sazkabet.user.panicbutton.logincountdown;

public interface LoginCountdownDialogInjector {
  void injectLoginCountdownDialog(LoginCountdownDialog fragment);
}
