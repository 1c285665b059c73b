package passwordexceptions;

/**
 * The password tester could not score the password (an internal error of its native routines).
 */
public class PasswordTestException extends Exception {
}
