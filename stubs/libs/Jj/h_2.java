// Stand-in for part of the PIN/biometric SDK the app names io.getlime.security.privevik (not served
// here), under the short name the code uses; written from the tree's callers (Kj/*) only.
// The result type of the task Kj.h_2.
package Jj;

public class h_2 {
}
