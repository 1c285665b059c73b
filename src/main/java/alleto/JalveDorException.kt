/*
 * An unchecked exception that carries no message and no cause.
 */
package alleto

class JalveDorException : RuntimeException()
