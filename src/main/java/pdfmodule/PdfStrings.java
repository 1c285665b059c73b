package pdfmodule;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class PdfStrings {
    public static int errorMessage = R.string.error_message;

    private PdfStrings() {
    }
}
