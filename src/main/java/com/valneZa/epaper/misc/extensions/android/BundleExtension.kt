/*
 * Renders each bundle key and its value as one brace-wrapped string.
 */
package com.valneZa.epaper.misc.extensions.android

import android.os.Bundle

fun Bundle.bundleTostring(): String?{
    var string = "{"
    for (key in keySet()) {
        string += " $key => ${get(key)};"}
    string += " }"
    return string
}
