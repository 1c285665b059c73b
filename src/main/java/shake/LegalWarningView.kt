package shake

/**
 * The screen that shows the 18+ legal warning; the legal-warning binding keeps it as its presenter.
 */
interface LegalWarningView
