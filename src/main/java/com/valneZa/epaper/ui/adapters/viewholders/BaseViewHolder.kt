/*
 * Inflates the given layout against the parent without attaching it, so subclasses need to supply
 * only a layout id.
 */
package com.valneZa.epaper.ui.adapters.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(context: Context,layoutResId: Int,
                          parent: ViewGroup?)
    : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId,parent,false))
