package app.viewmodel;

import cz.garrimex.sazkabet.R;

/** Resource ids the code reads under these names, copied from the app's R when the class initialises. */
public final class PdfLayoutIds {
    public static int fragmentPdfViewer = R.layout.fragment_pdf_viewer;
    public static int pdfViewer = R.layout.fragment_pdf_viewer;

    private PdfLayoutIds() {
    }
}
