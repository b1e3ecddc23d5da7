/*
 * Fills placeholders in a message template: {sN} takes the N-th string argument, {nN} the N-th int
 * argument, and a brace-balanced {xN, plural, ...} block is passed with the N-th int argument to a
 * PluralProcessor. process runs a fixed pipeline: it collects matches of both regexes, sorts them
 * by start and drops overlaps, cuts the template into text and parameter parts, then joins the
 * parts with each parameter replaced. A missing digit means index 0. A parameter whose argument is
 * absent stays as its original text.
 */
package cz.garrolix.android.common.stringprocessors

class StringProcessor(private val language: Language?) {

    /**
     * Created once per instance and reused for every plural parameter; the constructor's language
     * goes with it on each call.
     */
    private val pluralProcessor = PluralProcessor()

    /**
     * Substitutes string, int and plural parameters in [string].
     */
    fun process(string: String, stringArgs: List<String> = listOf(), intArgs: List<Int> = listOf()): String {
        // Both kinds are found independently, so a {n0} nested inside a plural block is reported
        // here too; the next step removes it.
        val parameterInfo = getParameterInfo(string)
        val sortedParameters = sortAndCleanParameters(parameterInfo)
        val splitString = splitStringIntoParts(string, sortedParameters)
        return substituteParameters(splitString, stringArgs, intArgs, language)
    }

    private fun getParameterInfo(string: String): List<ParameterInfo> {
        val strParameterInfo = getStringParameterInfo(string)
        val pluralParameterInfo = getPluralParameterInfo(string)
        return strParameterInfo + pluralParameterInfo
    }

    private fun getStringParameterInfo(string: String): List<ParameterInfo> {
        return STRING_PARAM_REGEX.findAll(string).toList().map { result ->
            val groups = result.groups
            val group = groups.first()!!
            // The regex defines two groups, so groups.size is 3 and both size checks pass; group 1
            // is s or n, and n makes an INT parameter.
            val type = if (groups.size > 1 && result.groupValues[1] == "n") ParameterType.INT else ParameterType.STRING
            // An empty digit group, or a digit run too long for Int, makes toIntOrNull return
            // null, so {s} and {n} mean index 0, while {s12} gives 12. Only digits match, so the
            // index is never negative.
            val index = (if (groups.size > 2) result.groupValues[2].toIntOrNull() else null) ?: 0
            ParameterInfo(type, group.range, index, group.value)
        }
    }

    private fun getPluralParameterInfo(string: String): List<ParameterInfo> {
        // The regex only finds the opening up to ', plural,', and \D accepts any non-digit, not
        // only n; mapNotNull drops openings whose braces never close.
        return PLURAL_BEGINNING_REGEX.findAll(string).toList().mapNotNull { result ->
            val groups = result.groups
            val start = groups.first()!!.range.first
            findParameterEndPosition(string, start)?.let { end ->
                val index = (if (groups.size > 1) result.groupValues[1].toIntOrNull() else null) ?: 0
                // The range includes the closing brace, hence end + 1 in substring; in 'a {n0,
                // plural, one {#} other {#s}} b' start is 2 and end is the last brace.
                ParameterInfo(ParameterType.PLURAL, IntRange(start, end), index, string.substring(start, end + 1))
            }
        }
    }

    /**
     * Returns the position of the brace closing the one at [startPos], or null if the braces are unbalanced.
     */
    private fun findParameterEndPosition(string: String, startPos: Int): Int? {
        // The scan begins on the opening brace, so depth is already 1 after the first character
        // and the early return can't fire there. For '{a{b}c}' from 0, depth runs 1,1,2,2,1,1,0
        // and 6 is returned.
        var depth = 0
        for (pos in startPos until string.length) {
            when (string[pos]) {
                '{' -> depth++
                '}' -> depth--
            }
            if (depth == 0) return pos
        }
        return null
    }

    private fun sortAndCleanParameters(parameterInfo: List<ParameterInfo>): List<ParameterInfo> {
        // Sorting by start puts an enclosing plural block before any placeholder inside it.
        val sortedParameters = parameterInfo.sortedBy { it.intRange.first }

        // remove overlapping parameters (pick the parameter which starts first)
        val usedIndexes = hashSetOf<Int>()
        val sortedParametersWithoutOverlaps = mutableListOf<ParameterInfo>()
        for (info in sortedParameters) {
            // A parameter sharing any index with one already kept is dropped, so the inner {n0} of
            // '{n0, plural, other {n0}}' disappears and the whole block is kept.
            if (!info.intRange.toList().any { usedIndexes.contains(it) }) {
                usedIndexes.addAll(info.intRange)
                sortedParametersWithoutOverlaps.add(info)
            }
        }
        return sortedParametersWithoutOverlaps
    }

    /**
     * Split [string] into [StringPart.Parameter] and [StringPart.Text] parts.
     */
    private fun splitStringIntoParts(string: String, sortedParameters: List<ParameterInfo>): List<StringPart> {
        val splittedString = mutableListOf<StringPart>()
        var currentIndex = 0
        // Relies on the sorted, non-overlapping list from sortAndCleanParameters; currentIndex
        // always moves just past each parameter's inclusive range.
        for (parameterInfo in sortedParameters) {
            // Append text before parameter (if there is any)
            val sliceLength = parameterInfo.intRange.first - currentIndex
            if (sliceLength > 0) {
                val substr = string.substring(currentIndex, parameterInfo.intRange.first)
                splittedString.add(StringPart.Text(substr))
            }
            splittedString.add(StringPart.Parameter(parameterInfo))
            currentIndex = parameterInfo.intRange.last + 1
        }
        if (currentIndex < string.length)
            splittedString.add(StringPart.Text(string.substring(currentIndex)))
        return splittedString
    }

    /**
     * Substitute all parameters in [splitString] with corresponding values from [stringArgs], [intArgs].
     * Uses [language] for processing plural string parameters.
     */
    private fun substituteParameters(splitString: List<StringPart>,
                                     stringArgs: List<String>,
                                     intArgs: List<Int>,
                                     language: Language?): String {
        val result = StringBuilder()
        for (splitSubstr in splitString) {
            when (splitSubstr) {
                is StringPart.Parameter -> {
                    val processedParam = processParameter(splitSubstr.parameterInfo, stringArgs, intArgs, language)
                    if (processedParam != null) {
                        result.append(processedParam)
                    }
                    else {
                        // For example, process("Hi {s1}", listOf("A")) has no stringArgs[1], so
                        // the output keeps '{s1}' as written.
                        result.append(splitSubstr.parameterInfo.parameterStr)
                    }
                }
                is StringPart.Text -> {
                    result.append(splitSubstr.string)
                }
            }
        }
        return result.toString()
    }

    private fun processParameter(parameterInfo: ParameterInfo,
                                 stringArgs: List<String>,
                                 intArgs: List<Int>,
                                 language: Language?): String? {
        return when (parameterInfo.type) {
            ParameterType.STRING -> {
                if (parameterInfo.index < stringArgs.size)
                    stringArgs[parameterInfo.index]
                else
                    null // parameter index out of bounds
            }
            ParameterType.INT -> {
                if (parameterInfo.index < intArgs.size)
                    intArgs[parameterInfo.index].toString()
                else
                    null
            }
            // Plural parameters share intArgs with {nN}, so {n0} and {n0, plural, ...} both read
            // intArgs[0]; the whole block, braces included, is passed to pluralProcessor.
            ParameterType.PLURAL -> {
                if (parameterInfo.index < intArgs.size) {
                    val intArg = intArgs[parameterInfo.index]
                    pluralProcessor.process(parameterInfo.parameterStr, intArg, language)
                }
                else null
            }
        }
    }

}
