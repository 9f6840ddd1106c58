package com.valneZa.epaper.misc.controllers

/**
 * App-wide pause and resume, delivered by ApplicationStateController; override only what is needed.
 */
interface ActivityStateListener {
    fun onApplicationPause() {}
    fun onApplicationResume() {}
}
