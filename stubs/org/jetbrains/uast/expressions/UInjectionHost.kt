// Stand-in for the IDE's API.
package org.jetbrains.uast.expressions

import com.intellij.psi.PsiLanguageInjectionHost
import org.jetbrains.uast.UElement

class UInjectionHost(override val text: String) : UElement(), PsiLanguageInjectionHost
