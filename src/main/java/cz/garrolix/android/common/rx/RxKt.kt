/*
 * Shared schedulers for interval and timer work, both backed by the io pool.
 */
@file:JvmName("RxKt")

package cz.garrolix.android.common.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

val INTERVAL_SCHEDULER: Scheduler = Schedulers.io()
val TIMER_SCHEDULER: Scheduler = Schedulers.io()
