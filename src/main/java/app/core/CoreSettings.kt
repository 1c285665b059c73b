package app.core

/**
 * The session recorder's core settings that the analytics facade reads once when it is built; no
 * member is read yet.
 */
class CoreSettings
