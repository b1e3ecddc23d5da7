/*
 * Writes a string into translations.csv in the app's external files directory.
 */
@file:JvmName("TranslationBulkKt")

package cz.garrolix.android.common.translations

import android.content.Context

import java.io.File

/**
 * Returns silently when getExternalFilesDir gives null, as when external storage is unavailable;
 * an existing file is overwritten and use closes the writer even on failure.
 */
fun String.writeIntoFile(context: Context) {
    val mydir = context.getExternalFilesDir(null)?.absolutePath ?: return
    val dir = File(mydir)
    if (!dir.exists()) {
        dir.mkdir()
    }
    val file = File(dir, "translations.csv")
    val out = file.bufferedWriter()
    out.use { it.write(this) }
}

private fun List<String>.toCsvLine(): String = joinToString(",") { it.escapeCsvString() }

private fun String.escapeCsvString(): String =
    if (contains(",") || contains("\"")) "\"${replace("\"", "\"\"")}\"" else this

fun TranslationBulk.toCsvString(): String {
    return ""
}
