package com.braladex.android.passphrasemeter;

import passwordexceptions.PasswordTestException;
import passwordresults.PasswordProblem;
import passwordresults.PasswordTestResult;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumSet;

/**
 * Password tester implementation. The internal routines are implemented in native code.
 */
public class PasswordTester {

    static {
        // Loads the native library when the class is first initialized. testPinByteJNI cannot run
        // before this, and if the library is missing, class initialization fails.
        System.loadLibrary("BraladexPasswordTester");
    }

    /**
     * @return single PasswordTester instance.
     */
    @NonNull
    public static PasswordTester getInstance() {
        return SingletonHolder.get();
    }

    // Private methods

    private static class SingletonHolder {
        /**
         * Holder idiom: INSTANCE is built on the first get() call. The JVM's class-initialization
         * locking guarantees that exactly one instance is created, even across threads.
         */
        private static final PasswordTester INSTANCE = new PasswordTester();

        static PasswordTester get() {
            return INSTANCE;
        }
    }

    private PasswordTester() {}

    // Public methods

    /**
     * Test a string password / PIN.
     * @param password Password to test
     * @return PasswordTestResult with result details
     * @throws PasswordTestException in case an error happens in the password test
     */
    public PasswordTestResult testString(@NonNull String password) throws PasswordTestException {
        // The native test reads UTF-8 bytes, so the String is encoded the same way testBytes
        // expects.
        byte[] passphraseBytes = password.getBytes(StandardCharsets.UTF_8);
        PasswordTestResult result = testBytes(passphraseBytes);
        // Zeroes the temporary copy after the test so the encoded password does not stay in this
        // array. The caller's String is left unchanged.
        Arrays.fill(passphraseBytes, (byte)0);
        return result;
    }

    /**
     * Test a password / PIN stored in byte array. The password is represented as UTF-8 string.
     * @param password A password in form of UTF-8 byte array
     * @return PasswordTestResult with result details
     * @throws PasswordTestException in case an error happens in the password test
     */
    public PasswordTestResult testBytes(@NonNull byte[] password) throws PasswordTestException {

        // Bit layout of the result: 0x40 means an internal error, 0x01 means no problems, and 0x02
        // through 0x20 each flag one problem.
        final int resultM = testPinByteJNI(password);

        // Evaluate exception scenario
        if ((resultM & 0x40) != 0) {
            // Exception / internal error
            throw new PasswordTestException();
        }

        final EnumSet<PasswordProblem> problems = EnumSet.noneOf(PasswordProblem.class);

        // When 0x01 is set, the problem bits are ignored and the set stays empty. For example,
        // 0x01 gives no problems, while 0x06 gives NOT_UNIQUE and REPEATING_CHARACTERS.
        if ((resultM & 0x0001) == 0) {
            // Not evaluating details in case the code is ok

            if ((resultM & 0x0002) != 0) {
                problems.add(PasswordProblem.NOT_UNIQUE);
            }

            if ((resultM & 0x0004) != 0) {
                problems.add(PasswordProblem.REPEATING_CHARACTERS);
            }

            if ((resultM & 0x0008) != 0) {
                problems.add(PasswordProblem.HAS_PATTERN);
            }

            if ((resultM & 0x0010) != 0) {
                problems.add(PasswordProblem.POSSIBLY_DATE);
            }

            if ((resultM & 0x0020) != 0) {
                problems.add(PasswordProblem.FREQUENTLY_USED);
            }
        }

        // The length is the UTF-8 byte count, not the character count. For example, "é" counts as
        // 2.
        return new PasswordTestResult(password.length, problems);
    }

    // Native methods

    /**
     * A JNI method calling for internal implemented password test scoring.
     * @param passwordBytes Password to test in UTF-8 byte array.
     * @return Result of the password test as a single integer value. If the first bit (0x01) is set, there are no problems with password. The bit 0x40 signals an internal error.
     */
    private native int testPinByteJNI(@NonNull byte[] passwordBytes);
}
