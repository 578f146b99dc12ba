/*
 * Keeps one indefinite Snackbar on the given view, updating its text per message and dismissing it
 * after a restartable countdown.
 */
package com.alrolin.peoplehours.telme.util

import android.os.CountDownTimer
import android.view.View

import com.google.android.material.snackbar.Snackbar

class UtilsSnackBar(view: View) {
    var snackbar: Snackbar
    var text = ""
    lateinit var countDownTimer: CountDownTimer

    init {
        snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
    }


    fun setView(text:String){
        this.text = text
        snackbar.setText(text)
        if(!snackbar.isShown) {
            snackbar.show()
        }
        // Each call restarts the timer, so the bar closes five seconds after the latest message.
        startBookOffCoolDown(5000)
    }

    fun startBookOffCoolDown(timeinMillis: Int) {
        // Cancelling first stops an older countdown from dismissing newer text.
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        countDownTimer = object : CountDownTimer(timeinMillis.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                print("tick")
            }

            override fun onFinish() {
                snackbar.dismiss()
            }
        }.start()
    }

}
