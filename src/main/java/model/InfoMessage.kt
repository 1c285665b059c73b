package model

/**
 * What the maintenance endpoint tells the app: hard maintenance, a soft info message, or nothing.
 */
interface InfoMessage
