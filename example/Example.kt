/*
 * Command-line driver that wraps a string literal in an annotation attribute, runs JpaSqlInjector
 * over it and prints the text the registrar collected, after optionally registering a dialect
 * detector.
 */
import com.intellij.jpa.ql.lang.inject.JpaSqlDialectDetector
import com.intellij.jpa.ql.lang.inject.JpaSqlInjector
import com.intellij.lang.Language
import com.intellij.lang.injection.MultiHostRegistrar
import com.intellij.psi.PsiElement
import org.jetbrains.uast.UAnnotation
import org.jetbrains.uast.UNamedExpression
import org.jetbrains.uast.expressions.UInjectionHost

fun registerDetector(dialect: Language?) {
  // Appends to the shared extension list, so detectors registered earlier come first and repeated
  // calls stack up.
  JpaSqlDialectDetector.EP_NAME.extensionList += object : JpaSqlDialectDetector {
    override fun detectSqlDialect(psiElement: PsiElement) = dialect
  }
}

fun inject(annotation: String, attribute: String, literal: String): String? {
  val host = UInjectionHost(literal)
  // Kept only for its side effect: the constructors link the host's uastParent up to the
  // annotation.
  UAnnotation(annotation, UNamedExpression(attribute, host))
  // Gives null when the injector never calls startInjecting on the registrar.
  return MultiHostRegistrar().apply { JpaSqlInjector().getLanguagesToInject(this, host) }.injected
}

fun main(args: Array<String>) {
  Language("SQL")
  // A fourth argument names the dialect the detector returns.
  if (args.size > 3) registerDetector(Language(args[3]))
  println(inject(args[0], args[1], args[2]) ?: "nothing injected")
}
