/*
 * A three-way result type (a value, an absent Null, or an Error carrying a message) with mapping,
 * pairwise combination and ordering. Callers lift a nullable with create, transform values with
 * map, and merge two results through map2 or flatMap2, whose outcome depends on the Combination
 * mode. The two comparators give total orders that differ only in where Null and errors sit.
 */
package com.welredor.queryengine.state

import java.util.Comparator
import kotlin.NoWhenBranchMatchedException
import kotlin.comparisons.compareValues
import kotlin.comparisons.maxOf

sealed interface ExtendedAlgebra<out A> {
  /**
   * Null and Error are typed with Nothing, so covariance lets them be returned unchanged as
   * ExtendedAlgebra<B> without rebuilding.
   */
  fun <B> map(f: (A) -> B): ExtendedAlgebra<B> = when (this) {
    is Null -> this
    is Error -> this
    is Value -> Value(f(v))
  }

  fun value(): A? = when (this) {
    is Value -> v
    else -> null
  }

  companion object {
    fun <A> create(a: A?): ExtendedAlgebra<A> {
      return if (a == null) Null else Value(a)
    }

    fun <A> map2(
      combination: Combination,
      a: ExtendedAlgebra<A>,
      b: ExtendedAlgebra<A>,
      f: (A, A) -> A
    ): ExtendedAlgebra<A> {
      // map2 always wraps f's result in Value, so every Null or Error it returns comes from
      // flatMap2's rules.
      return flatMap2(combination, a, b) { aV, bV -> Value(f(aV, bV)) }
    }

    // Under Delta, the greater error wins over a smaller one and Null absorbs; otherwise Null is neutral.
    fun <A> flatMap2(
      c: Combination,
      a: ExtendedAlgebra<A>,
      b: ExtendedAlgebra<A>,
      f: (A, A) -> ExtendedAlgebra<A>
    ): ExtendedAlgebra<A> {
      return when {
        c == Combination.Delta && a is Error && b is Error && a.error > b.error -> a
        c == Combination.Delta && a is Error && b is Error && a.error < b.error -> Null
        c == Combination.Delta && b is Null -> a
        c == Combination.Delta && a is Null -> Null
        // Outside Delta, Value with Null keeps the value, Null returns the other side, and an
        // Error beats a Value.
        a is Value && b is Value -> f(a.v, b.v)
        a is Value && b is Null -> a
        a is Value && b is Error -> b
        a is Null -> b
        // Messages are compared as Strings, so the lexicographically greater one is kept; e.g. "b"
        // wins over "a".
        a is Error && b is Error -> Error(maxOf(a.error, b.error))
        a is Error -> a
        else -> throw NoWhenBranchMatchedException()
      }
    }

    fun <A : Comparable<A>> comparator(): Comparator<ExtendedAlgebra<A>> {
      return Comparator { x, y ->
        when {
          x is Null && y is Null -> 0
          x is Null -> -1
          y is Null -> 1
          // The resulting order is Null, then values, then errors, with errors ordered by message
          // text.
          x is Error && y is Error -> compareValues(x.error, y.error)
          x is Error -> 1
          y is Error -> -1
          x is Value && y is Value -> compareValues(x.v, y.v)
          else -> 0
        }
      }
    }

    // Like comparator(), but Null sorts highest and errors sort below values.
    fun <A : Comparable<A>> nullsHighComparator(): Comparator<ExtendedAlgebra<A>> {
      return Comparator { x, y ->
        when {
          x is Null && y is Null -> 0
          x is Null -> 1
          y is Null -> -1
          x is Error && y is Error -> compareValues(x.error, y.error)
          x is Error -> -1
          y is Error -> 1
          x is Value && y is Value -> compareValues(x.v, y.v)
          else -> 0
        }
      }
    }
  }

  data class Error(val error: String) : ExtendedAlgebra<Nothing>
  object Null : ExtendedAlgebra<Nothing>
  data class Value<out A>(val v: A) : ExtendedAlgebra<A>
}
