package ping

class PingSequence {

  /**
   * Counter for ping sequence numbers.
   * Returned values wrap around modulo 9999.
   */
  private var sequence: Long = 0

  /**
   * First call returns 1; the 9999th returns 0, then values repeat.
   */
  fun next(): Long {
    synchronized(this) {
      sequence++
      return sequence % 9999
    }
  }

  companion object
}
