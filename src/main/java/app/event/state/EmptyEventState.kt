/*
 * Passes null for both PlayerMetadata constructor arguments, and its constructor is protected.
 */
package app.event.state

class EmptyEventState protected constructor() : PlayerMetadata(null, null)
