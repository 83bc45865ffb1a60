/*
 * Pairs a text fragment with the action run when it is tapped.
 */
package com.alletia.skotlinextensions

data class TextViewLink(var text: String, var action: () -> Unit)
