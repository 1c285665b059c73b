package passwordresults;

import java.util.EnumSet;

/**
 * What the password tester found: the password's length in UTF-8 bytes and its weaknesses.
 */
public class PasswordTestResult {
    private final int length;
    private final EnumSet<PasswordProblem> problems;

    public PasswordTestResult(int length, EnumSet<PasswordProblem> problems) {
        this.length = length;
        this.problems = problems;
    }

    public int getLength() {
        return length;
    }

    public EnumSet<PasswordProblem> getProblems() {
        return problems;
    }

    /** Whether the tester found any weakness. */
    public boolean hasProblems() {
        return !problems.isEmpty();
    }
}
