/*
 * Describes one run of equal characters: the character, its length and its start index.
 */
package cz.garrolix.android.vast.provider

data class BlockInfo(val blockType: Char, val blockLength: Int, val blockStart: Int)
