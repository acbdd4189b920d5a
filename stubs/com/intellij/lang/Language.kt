// Stand-in for the IDE's API.
package com.intellij.lang

class Language(val id: String) {
  init { registered[id] = this }

  companion object {
    private val registered = HashMap<String, Language>()
    fun findLanguageByID(id: String) = registered[id]
  }
}
