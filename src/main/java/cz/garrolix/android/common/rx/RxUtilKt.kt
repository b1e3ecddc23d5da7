/*
 * Lets `disposables += disposable` add to a CompositeDisposable, which disposes the added item at
 * once if the composite is already disposed.
 */
@file:JvmName("RxUtilKt")

package cz.garrolix.android.common.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
