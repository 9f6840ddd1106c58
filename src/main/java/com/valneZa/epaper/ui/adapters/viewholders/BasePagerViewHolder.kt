/*
 * Base for pager page holders, where subclasses bind a model by position and handle destroy and
 * detach, with the page view inflated lazily.
 */
package com.valneZa.epaper.ui.adapters.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class BasePagerViewHolder<T>(val context: Context,
									  val layoutId: Int) {
	/**
	 * Inflated without a parent on first access, so the root's layout params from the XML are not
	 * applied.
	 */
	val itemView: View by lazy { LayoutInflater.from(context).inflate(layoutId, null, false) }

	abstract fun onBind(position: Int, model: T)

	abstract fun onDestroy()

	abstract fun onDetach()
}
