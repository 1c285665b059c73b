/*
 * Exposes a page count as a read-only integer property.
 */
package app.pdf.counter

interface PageCounter {
  val pageCount: Int
}
