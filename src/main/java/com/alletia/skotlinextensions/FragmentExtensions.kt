/*
 * Replaces the fragment in a container inside one transaction, adding custom animations only when
 * anyValidResource accepts the four given ids.
 */
package com.alletia.skotlinextensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String? = null,
    animEnter: Int = 0,
    animExit: Int = 0,
    popAnimEnter: Int = 0,
    popAnimExit: Int = 0
) {
    this.beginTransaction().apply {
        if (anyValidResource(animEnter, animExit, popAnimEnter, popAnimExit)) {
            this.setCustomAnimations(animEnter, animExit, popAnimEnter, popAnimExit)
        }
        // commit schedules the transaction to run later rather than running it immediately.
        this.replace(containerId, fragment, tag)
    }.commit()
}
