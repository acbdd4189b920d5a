// Stand-in for the IDE's API.
package com.intellij.openapi.extensions

class ExtensionPointName<T> {
  val extensionList = ArrayList<T>()
  companion object {
    fun <T> create(name: String) = ExtensionPointName<T>()
  }
}
