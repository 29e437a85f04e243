/*
 * Callback contract with one no-argument method, toLoading, which implementers supply for callers
 * to invoke.
 */
package com.alritro.tianshengameh5shellJZ.interfec

interface WXLoading {

    fun toLoading()
}
