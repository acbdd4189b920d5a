// Stand-in for the IDE's API.
package com.intellij.openapi.util

class TextRange(val startOffset: Int, val endOffset: Int)
