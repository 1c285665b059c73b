/*
 * Writes the given SubjectShareHelper straight into the fragment's supportEmailIntent field; the
 * argument is not checked.
 */
package cz.garrimex.sazkabet.support;

public final class ContactSupportFieldSetter {
  public static void setFragmentFactory(ContactSupportFragment object, share.SubjectShareHelper fragmentFactory) {
    object.supportEmailIntent = fragmentFactory;
  }
}
