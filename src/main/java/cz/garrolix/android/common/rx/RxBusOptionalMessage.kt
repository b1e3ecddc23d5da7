/*
 * Carries Optional values, so absence can be posted even though RxJava subjects reject null.
 */
package cz.garrolix.android.common.rx

import cz.garrolix.android.common.model.optional.Optional

class RxBusOptionalMessage<T : Any> : RxBusMessage<Optional<T>>()
