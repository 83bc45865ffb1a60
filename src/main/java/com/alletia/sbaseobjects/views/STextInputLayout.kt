/*
 * Extends the material text input layout so that its hint can change once text is entered and can
 * stay floated above an empty field. The constructor reads two custom attributes. Listeners are
 * then attached to each TextInputEditText found among the children, searching nested groups, both
 * when the layout attaches to the window and when a child is added. A text watcher swaps the hint
 * between the attribute text and the hint held after construction. A focus listener trades a
 * one-space placeholder for real emptiness while the field has focus.
 */
package com.alletia.sbaseobjects.views

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.alletia.sbaseobjects.R

class STextInputLayout : TextInputLayout {

	private var originalHint: CharSequence? = null
	private var hintWithText: String? = null

	private var hintAlwaysVisible = false

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		readAttrs(context, attrs)
		// This is taken after super and readAttrs, so it holds the layout's own XML hint, which is
		// restored when the field empties.
		originalHint = hint
	}

	private fun readAttrs(context: Context?, attrs: AttributeSet?) {
		if (context == null || attrs == null) {
			return
		}
		val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.STextInputLayout, 0, 0)

		var hint: String? = null

		val n = typedArray.indexCount
		for (i in 0 until n) {
			val attr = typedArray.getIndex(i)
			if (attr == R.styleable.STextInputLayout_hintWithText) {
				hint = typedArray.getString(R.styleable.STextInputLayout_hintWithText)
			} else if (attr == R.styleable.STextInputLayout_hintAlwaysVisible) {
				hintAlwaysVisible = typedArray.getBoolean(R.styleable.STextInputLayout_hintAlwaysVisible, false)
			}
		}
		typedArray.recycle()
		// This stays null when the attribute is absent, and then no text watcher is attached.
		hintWithText = hint
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		children.forEach {
			addListener(it)
		}
	}

	override fun onViewAdded(child: View) {
		super.onViewAdded(child)
		addListener(child)
	}

	private fun addListener(child: View) {
		if (child is TextInputEditText) {
			if (hintWithText != null) {
				// Removing the watcher first keeps a field from getting it twice when both the
				// window attach and the child add reach it.
				child.removeTextChangedListener(textListener)
				child.addTextChangedListener(textListener)
			}
			if (hintAlwaysVisible) {
				child.onFocusChangeListener = focusListener
				// A single space keeps the hint floating while the field looks empty
				if (child.text.isNullOrEmpty()) child.text = SpannableStringBuilder(" ")
			}
		} else if (child is ViewGroup) {
			child.children.forEach {
				addListener(it)
			}
		}
	}

	private val textListener: TextWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			// Typing "a" shows hintWithText, and deleting back to "" restores originalHint.
			if (s != null && s.isNotEmpty()) {
				hint = hintWithText
			} else {
				hint = originalHint
			}
		}

		override fun afterTextChanged(s: Editable?) {}
	}

    private val focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus: Boolean ->
        if (hasFocus) {
            // Clears the placeholder on focus so that typing does not follow a leading space.
            if (editText!!.text.toString() == " ") {
                editText?.setText(SpannableStringBuilder(""))
            }
        } else {
            if (editText!!.text.isNullOrEmpty()) {
                editText?.setText(SpannableStringBuilder(" "))
            }
        }
    }
}
