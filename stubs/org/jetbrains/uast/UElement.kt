// Stand-in for the IDE's API.
package org.jetbrains.uast

import com.intellij.psi.PsiElement
import org.jetbrains.uast.expressions.UInjectionHost

abstract class UElement(vararg children: UElement) {
  var uastParent: UElement? = null
  init { children.forEach { it.uastParent = this } }
}

interface UPolyadicExpression
class UAnnotation(val qualifiedName: String, attribute: UElement) : UElement(attribute)
class UNamedExpression(val name: String, value: UElement) : UElement(value)

object UastFacade {
  /**
   * Ignores its arguments, which the IDE maps to PSI types.
   */
  fun getPossiblePsiSourceTypes(vararg types: Class<*>) = listOf(UInjectionHost::class.java)
}

fun PsiElement.toUElement() = this as? UElement
