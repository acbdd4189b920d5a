// Stand-in for the IDE's API.
package com.intellij.lang.injection

import com.intellij.lang.Language
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLanguageInjectionHost

interface MultiHostInjector {
  fun getLanguagesToInject(registrar: MultiHostRegistrar, context: PsiElement)
  fun elementsToInjectIn(): List<Class<out PsiElement>>
}

class MultiHostRegistrar {
  var injected: String? = null
  fun startInjecting(language: Language) = apply { injected = language.id + ": " }
  fun addPlace(prefix: String?, suffix: String?, host: PsiLanguageInjectionHost, range: TextRange) =
    apply { injected += host.text.substring(range.startOffset, range.endOffset) }
  /**
   * Empty here, whereas the IDE's registrar completes the injection on this call.
   */
  fun doneInjecting() {}
}
