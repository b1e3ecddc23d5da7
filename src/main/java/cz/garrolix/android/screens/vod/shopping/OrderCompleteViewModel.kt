/*
 * Holds, as LiveData starting at null, the origin screen and order status string that
 * OrderStatusFragment fills from its arguments and reads.
 */
package cz.garrolix.android.screens.vod.shopping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.core.util.ScreenType
import javax.inject.Inject

class OrderCompleteViewModel @Inject constructor(): ViewModel() {

    val originScreen: MutableLiveData<ScreenType?> = MutableLiveData(null)
    val orderStatus: MutableLiveData<String?> = MutableLiveData(null)
}
