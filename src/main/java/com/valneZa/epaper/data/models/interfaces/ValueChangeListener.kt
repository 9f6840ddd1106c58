/*
 * Callback interface that receives each new value of type T.
 */
package com.valneZa.epaper.data.models.interfaces

interface ValueChangeListener<T> {
    fun onValueChanged(value: T)
}
