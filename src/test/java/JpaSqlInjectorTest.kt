/*
 * Checks which annotation, attribute and literal combinations get SQL injected, and that among
 * stacked dialect detectors the first non-null answer is used.
 */
import com.intellij.lang.Language
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters

/**
 * Name order runs sqlIs… first, before the other test registers detectors that persist in the
 * shared list.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class JpaSqlInjectorTest {
  private val query = "jakarta.persistence.NamedNativeQuery"
  private val x = "\"x\""

  @Test
  fun sqlIsInjectedIntoTheQueryOfNativeQueries() {
    // Runs before Language("SQL") is created and expects null.
    assertNull(inject(query, "query", x))
    Language("SQL")
    assertEquals("SQL: x", inject(query, "query", x))
    assertEquals("SQL: x", inject(query, "query", "\"\"\"x\"\"\""))
    assertNull(inject("javax.persistence.NamedQuery", "query", x))
    assertNull(inject(query, "name", x))
    assertNull(inject(query, "query", "\"\"\""))
  }

  @Test
  fun theFirstDetectorThatAnswersWins() {
    registerDetector(null)
    registerDetector(Language("MySQL"))
    registerDetector(Language("H2"))
    assertEquals("MySQL: x", inject(query, "query", x))
  }
}
