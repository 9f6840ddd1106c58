/*
 * Panel that holds a ThumbsElementsContainer; its action button, action text and transparent
 * background all close it through one shared listener.
 */
package com.valneZa.epaper.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valneZa.h24.epaper.R

class ThumbsView : ConstraintLayout {

    constructor(context: Context?) : super(context){

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){

    }

    lateinit var container: ThumbsElementsContainer

    override fun onFinishInflate() {
        super.onFinishInflate()
        container = findViewById(R.id.tvThumbContainer)
        // Hides the view found under the id thumbView and asks the container to scroll back to its
        // current position.
        val listener = View.OnClickListener  {
            findViewById<ThumbsView>(R.id.thumbView).visibility = GONE
            container.scrollToCurrentPosition()
        }
        findViewById<ImageButton>(R.id.actionImageView).setOnClickListener(listener)
        findViewById<TextView>(R.id.actionTextView).setOnClickListener(listener)
        findViewById<View>(R.id.tvTransparentBackground).setOnClickListener(listener)
    }

}
