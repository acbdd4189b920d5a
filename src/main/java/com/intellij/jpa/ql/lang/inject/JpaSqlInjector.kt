/*
 * Injects SQL into the query string of a javax, jakarta or Hibernate NamedNativeQuery annotation.
 * For each candidate host, it walks the UAST parents to check that the string is that annotation's
 * query argument. It then takes a dialect from JpaSqlDialectDetector, or the generic SQL language,
 * and injects it between the quotes.
 */
package com.intellij.jpa.ql.lang.inject

import com.intellij.lang.Language
import com.intellij.lang.injection.MultiHostInjector
import com.intellij.lang.injection.MultiHostRegistrar
import com.intellij.openapi.util.TextRange
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiLanguageInjectionHost
import org.jetbrains.uast.UAnnotation
import org.jetbrains.uast.UNamedExpression
import org.jetbrains.uast.UPolyadicExpression
import org.jetbrains.uast.UastFacade
import org.jetbrains.uast.expressions.UInjectionHost
import org.jetbrains.uast.toUElement

class JpaSqlInjector : MultiHostInjector {
  /**
   * Computed once: the PSI types that can back a UAST injection host or a polyadic expression.
   */
  private val elementsToInjectIn: List<Class<out PsiElement>> = UastFacade.getPossiblePsiSourceTypes(
    UInjectionHost::class.java, UPolyadicExpression::class.java).toList()

  private val annotations = listOf(
    "javax.persistence.NamedNativeQuery",
    "jakarta.persistence.NamedNativeQuery",
    "org.hibernate.annotations.NamedNativeQuery")


  override fun elementsToInjectIn(): List<Class<out PsiElement>> = elementsToInjectIn

  override fun getLanguagesToInject(registrar: MultiHostRegistrar, context: PsiElement) {
    if (context !is PsiLanguageInjectionHost) return

    // Only a string whose direct UAST parent is an argument named query goes on.
    val namedExpression = context
      .toUElement()
      ?.uastParent
      ?.let { it as? UNamedExpression }
      ?.takeIf { it.name == "query" }
      ?: return

    namedExpression.uastParent
      ?.let { it as? UAnnotation }
      ?.takeIf { it.qualifiedName in annotations }
      ?: return

    // For example, "abc" has length 5, so SQL goes into range (1, 4).
    val textLength = context.textLength
    // Text blocks and raw strings use three quotes.
    val quoteLength = if (context.text.startsWith("\"\"\"")) 3 else 1

    // Too short to hold both quotes, and the range below would be inverted.
    if (textLength < 2 * quoteLength) return
    // A detected dialect takes priority; if no SQL language is registered, nothing is injected.
    val sqlLanguage = (JpaSqlDialectDetector.detectSqlDialect(context) ?: Language.findLanguageByID("SQL")) ?: return

    // inject between the enclosing quotes
    registrar.startInjecting(sqlLanguage)
      .addPlace(null, null, context, TextRange(quoteLength, textLength - quoteLength))
      .doneInjecting()
  }
}
