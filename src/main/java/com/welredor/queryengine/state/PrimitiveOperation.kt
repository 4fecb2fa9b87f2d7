/*
 * Describes four primitive operations (add, multiply, max and min), each holding an integer n that
 * defaults to 1. Add and Mul also carry an optional Num bound through Bounded, and Op names the
 * same four kinds.
 */
package com.welredor.queryengine.state

sealed interface PrimitiveOperation {

    val n: Int

    /**
     * Returns the same kind of operation with n replaced, and Add and Mul keep their bound.
     */
    fun withValue(v: Int): PrimitiveOperation

    data class Mul(override val n: Int = 1, override val bound: Num? = null) : Bounded {
        override fun withValue(v: Int): PrimitiveOperation = Mul(v, bound)
    }

    data class Add(override val n: Int = 1, override val bound: Num? = null) : Bounded {
        override fun withValue(v: Int): PrimitiveOperation = Add(v, bound)
    }

    sealed interface Bounded : PrimitiveOperation {
        val bound: Num?
    }

    data class Max(override val n: Int = 1) : PrimitiveOperation {
        override fun withValue(v: Int): PrimitiveOperation = this.copy(v)
    }

    data class Min(override val n: Int = 1) : PrimitiveOperation {
        override fun withValue(v: Int): PrimitiveOperation = this.copy(v)
    }

    enum class Op {
        ADD,
        MUL,
        MAX,
        MIN
    }
}
