/*
 * Creates a fresh interactor on each call and keeps the implementation class internal.
 */
package app.zenvemex

object ZenveMexInteractorFactory {
    fun createInteractor(): ZenveMexInteractor = ZenveMexInteractorImpl()
}
