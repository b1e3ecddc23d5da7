/*
 * Names VOD sources; only HBO_OD carries a database name.
 */
package cz.garrolix.android.entities.vod

enum class VodDatabase(val dbName: String?=null) {
    VOD(),
    HBO_OD(dbName = "hbood")
}
