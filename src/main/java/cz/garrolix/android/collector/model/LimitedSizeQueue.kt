/*
 * An ArrayList that drops elements from the front after each add until at most maxSize remain.
 */
package cz.garrolix.android.collector.model

class LimitedSizeQueue<K>(private val maxSize: Int) : ArrayList<K>() {

    override fun add(element: K): Boolean {
        val added = super.add(element)
        if (size > maxSize) removeRange(0, size - maxSize)
        return added
    }

    override fun removeAt(index: Int): K {
        return super.removeAt(index)
    }

    /**
     * Throws when the list is empty.
     */
    fun getOldest(): K {
        return this.get(0)
    }
}
