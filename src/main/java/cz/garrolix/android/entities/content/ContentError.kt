/*
 * HTTP status constants; CODE_BAD_REQUEST is ContentErrorWrapper's default status.
 */
package cz.garrolix.android.entities.content

const val CODE_UNAUTHORIZED = 401
const val CODE_BAD_REQUEST = 400
