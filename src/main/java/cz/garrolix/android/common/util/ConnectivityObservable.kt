/*
 * Abstract LiveData of connectivity booleans that lets implementations be swapped behind
 * injection.
 */
package cz.garrolix.android.common.util

import androidx.lifecycle.LiveData

abstract class ConnectivityObservable : LiveData<Boolean>()
