/*
 * Wraps a block of database work in a Room transaction inside a Completable that does nothing
 * until it is subscribed.
 */
package cz.garrolix.android.database

import io.reactivex.Completable
import javax.inject.Inject

class RxRoomTransaction @Inject constructor(private val db: AppDatabase) {

    fun run(fn: () -> Unit): Completable {
        return Completable.fromAction {
            var failure: Throwable? = null
            try {
                db.beginTransaction()
                fn()
                db.setTransactionSuccessful()
            } catch (error: Throwable) {
                failure = error
            }
            // endTransaction runs whether or not fn threw, and without setTransactionSuccessful it
            // rolls back. Any error from endTransaction itself is dropped, so the error from fn is
            // the one rethrown.
            try {
                db.endTransaction()
            } catch (error: Throwable) {
            }
            failure?.let { throw it }
        }
    }

}
