/*
 * Null-tolerant emptiness checks, null scans, in-place swapping and shuffling for arrays and
 * mutable lists, random element picks, and a reified Gson helper. Shuffle builds on swap, and both
 * mutate and return the same receiver so calls can be chained.
 */
package com.alletia.skotlinextensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Random

val <T : Any> Array<T>?.isBlank : Boolean
    get(){
        return this == null || this.isEmpty()
    }

val <T : Any> List<T>?.isBlank : Boolean
    get(){
        return this == null || this.isEmpty()
    }

fun <T : Any> List<T?>.anyNull(): Boolean = !this.isEmpty() && this.any { null == it }

/**
 * An empty list gives true, since all has no element to fail.
 */
fun <T : Any> List<T?>.allNull(): Boolean = this.all { null == it }

/**
 * The anonymous TypeToken subclass keeps T's full generic type at runtime, so a type such as
 * List<Foo> parses despite erasure.
 */
inline fun <reified T : Any> Gson.fromJson(json: String): T = this.fromJson(json, object: TypeToken<T>() {}.type)

fun <T> Array<T>.swap(i: Int, j: Int): Array<T> {
    val aux = this[i]
    this[i] = this[j]
    this[j] = aux
    return this
}

fun <T> MutableList<T>.swap(i: Int, j: Int): MutableList<T> {
    val aux = this[i]
    this[i] = this[j]
    this[j] = aux
    return this
}

/**
 * An empty array throws IllegalArgumentException, because nextInt rejects a bound of zero.
 */
fun <T : Any> Array<T>.getRandom(generator: Random = Random()): T {
    return this[generator.nextInt(this.size)]
}

/**
 * Fisher–Yates shuffle: for size 3, index 2 swaps with a random index in 0..2, then index 1 with
 * one in 0..1, and the loop stops at i = 1.
 */
fun <T : Any> Array<T>.shuffle(generator: Random = Random()): Array<T> {
    var i = this.size
    while (i >= 2){
        this.swap(i-1, generator.nextInt(i))
        i--
    }
    return this
}

fun <T : Any> List<T>.getRandom(generator: Random = Random()): T {
    return this[generator.nextInt(this.size)]
}

fun <T : Any> MutableList<T>.shuffle(generator: Random = Random()): MutableList<T> {
    var i = this.size
    while (i >= 2){
        this.swap(i-1, generator.nextInt(i))
        i--
    }
    return this
}

fun <T : Any> Array<T>.anyNull(): Boolean = this.any { null == it }

fun <T : Any> Array<T>.allNull(): Boolean = this.all { null == it }
