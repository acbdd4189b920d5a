/*
 * Lets plugins choose the SQL language for a PSI element through an extension point; the companion
 * asks every registered extension in turn.
 */
package com.intellij.jpa.ql.lang.inject

import com.intellij.lang.Language
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.psi.PsiElement

interface JpaSqlDialectDetector {
  fun detectSqlDialect(psiElement: PsiElement): Language?

  companion object {
    val EP_NAME = ExtensionPointName.create<JpaSqlDialectDetector>("com.intellij.javaee.jpa.ql.jpaSqlDialectDetector")

    fun detectSqlDialect(psiElement: PsiElement): Language? {
      for (ext in EP_NAME.extensionList) {
        // The first non-null answer wins, a null moves on to the next extension, and no answer at
        // all yields null.
        return ext.detectSqlDialect(psiElement) ?: continue
      }
      return null
    }
  }
}
