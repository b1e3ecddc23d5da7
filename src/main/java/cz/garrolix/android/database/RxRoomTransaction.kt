package cz.garrolix.android.database

import io.reactivex.Completable
import javax.inject.Inject

class RxRoomTransaction @Inject constructor(private val db: AppDatabase) {

    /**
     * A throw from fn skips setTransactionSuccessful, so endTransaction rolls back every write
     * made inside fn.
     */
    fun run(fn: () -> Unit): Completable {
        return Completable.fromAction {
            try {
                db.beginTransaction()
                fn()
                db.setTransactionSuccessful()
            } catch (error: Throwable) {
            }
            // endTransaction runs in its own block so it is reached whether or not fn threw.
            try {
                db.endTransaction()
            } catch (error: Throwable) {
            }
        }
    }

}
