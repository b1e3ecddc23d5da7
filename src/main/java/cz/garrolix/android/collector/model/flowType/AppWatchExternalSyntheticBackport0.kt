/*
 * Declares an empty class with only a no-argument constructor and no state.
 */
package cz.garrolix.android.collector.model.flowType

class AppWatchExternalSyntheticBackport0 {
    constructor() {
    }
}
