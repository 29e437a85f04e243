package com.alritro.tianshengameh5shellJZ

import android.view.View
import android.view.ViewGroup

/** Every view of the given type in the tree under root. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> {
    val found = mutableListOf<T>()
    if (type.isInstance(root)) found.add(type.cast(root)!!)
    if (root is ViewGroup) for (i in 0 until root.childCount) found.addAll(viewsOf(root.getChildAt(i), type))
    return found
}
