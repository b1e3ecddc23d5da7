/*
 * Holds the optional message handed to the root fragment; as a ViewModel, the value is kept across
 * configuration changes.
 */
package cz.garrolix.android.screens.marketing_messages

import androidx.lifecycle.ViewModel

import cz.garrolix.android.entities.marketing_messages.MarketingMessage

import javax.inject.Inject

class MarketingMessagesRootViewModel @Inject constructor(

) : ViewModel() {

    var marketingMessageArg: MarketingMessage? = null

}
