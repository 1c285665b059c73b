package passwordresults;

/**
 * A weakness the password tester found in a password or PIN.
 */
public enum PasswordProblem {
    NOT_UNIQUE,
    REPEATING_CHARACTERS,
    HAS_PATTERN,
    POSSIBLY_DATE,
    FREQUENTLY_USED,
}
