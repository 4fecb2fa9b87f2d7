/*
 * Provides ordering helpers: listComparator orders lists element by element, and getMax picks the
 * larger of two nullable keys, treating null as absent.
 */
package com.welredor.queryengine.state

fun <A> listComparator(elComp: Comparator<A>): Comparator<List<A>> =
    Comparator(fun(list0: List<A>, list1: List<A>): Int =
        if (list0 === list1) {
            0
        } else {
            tailrec fun loopCompare(list0: List<A>, list1: List<A>): Int = when {
                // A list that runs out first sorts lower, so [1, 2] comes before [1, 2, 3].
                // Otherwise the first unequal pair decides.
                list0.isEmpty() -> if (list1.isEmpty()) 0 else -1
                list1.isEmpty() -> 1
                else -> {
                    val cmpH = elComp.compare(list0.first(), list1.first())
                    if (cmpH == 0) {
                        loopCompare(list0.drop(1), list1.drop(1))
                    } else {
                        cmpH
                    }
                }
            }

            loopCompare(list0, list1)
        })


/**
 * getMax(null, 5) is 5, and two nulls give null.
 */
fun <K : Comparable<K>> getMax(k0: K?, k1: K?): K? =
    if (k0 == null) {
        k1
    } else if (k1 == null) {
        k0
    } else {
        maxOf(k0, k1)
    }
