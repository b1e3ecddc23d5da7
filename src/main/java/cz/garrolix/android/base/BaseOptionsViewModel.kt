/*
 * Holds the state an options fragment observes: the option list, the multi-option for the sheet
 * (None initially), and one-shot messages; subclasses load and update options by key.
 */
package cz.garrolix.android.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.screens.settings.data.OptionWrapper

abstract class BaseOptionsViewModel : ViewModel()  {
    val options = MutableLiveData<List<OptionWrapper>>()
    val bottomSheetOptions = MutableLiveData<Optional<OptionWrapper.MultiOption>>(Optional.None())
    val messageEvent = SingleLiveEvent.Data<String>()

    abstract fun loadOptions()
    abstract fun refreshSingleOptions(key: String, value: Any?)
}
