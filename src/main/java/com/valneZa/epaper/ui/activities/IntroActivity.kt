/*
 * Shows intro images from a resource array in a pager and leaves when the user skips or taps past
 * the last page. The launching intent's flag decides whether leaving also opens the main screen.
 */
package com.valneZa.epaper.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.valneZa.epaper.ui.adapters.IntroPagerAdapter
import com.valneZa.h24.epaper.R

class IntroActivity : AppCompatActivity() {
    /**
     * False unless the intent sets it, so by default leaving only finishes this screen.
     */
    private var isFirstAppStart: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro)

        if (intent.hasExtra(IS_FIRST_APP_START)) {
            isFirstAppStart = intent.getBooleanExtra(IS_FIRST_APP_START, false)
        }

        setupUI()
    }

    private fun setupUI() {
        val resourceArray = resources.obtainTypedArray(R.array.intro_screen_images)

        val intoPhotos = ArrayList<Int>()
        for (i in 0 until resourceArray.length()) {
            intoPhotos.add(resourceArray.getResourceId(i, 0))
        }
        // Ids are copied out first, since the typed array must not be read after recycling.
        resourceArray.recycle()

        val pagerAdapter = IntroPagerAdapter(this, intoPhotos)
        val aiViewPager: ViewPager = findViewById(R.id.aiViewPager)
        aiViewPager.adapter = pagerAdapter

        // Any action id other than skip advances, so next page needs no own branch; with three
        // images a tap on index 2 is not below 2, so it leaves.
        pagerAdapter.pageItemClickListener = { actionId ->
            if (actionId == ACTION_ID_SKIP) {
                openMainActivityByFirstLaunch()
            } else {
                if (aiViewPager.currentItem < intoPhotos.size - 1) {
                    aiViewPager.currentItem = aiViewPager.currentItem + 1
                } else {
                    openMainActivityByFirstLaunch()
                }
            }
        }
    }

    private fun openMainActivityByFirstLaunch() {
        if (isFirstAppStart) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Runs whether or not the main screen was started, so this screen always closes.
        finish()
    }

    companion object {
        const val ACTION_ID_SKIP = 0
        const val ACTION_ID_NEXT_PAGE = 1
        const val IS_FIRST_APP_START = "is_first_app_start"
    }
}
