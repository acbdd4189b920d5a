// Stand-in for the IDE's API.
package com.intellij.psi

interface PsiElement {
  val text: String
  val textLength get() = text.length
}

interface PsiLanguageInjectionHost : PsiElement
