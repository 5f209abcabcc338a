/*
 * Hosts the voice appointment screen. startActivity packs a teacher id, price config id and price
 * into the intent, and onCreate reads them back and passes them to a VoiceAppointmentFragment
 * placed in the container.
 */
package com.bridelor.univcube.ui.teacher.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridelor.univcube.R
import com.bridelor.univcube.base.BaseActivity
import com.bridelor.univcube.ui.teacher.fragment.VoiceAppointmentFragment

class VoiceAppointmentActivity : BaseActivity() {

    companion object {
        /**
         * Intent keys; startActivity and onCreate must use the same keys.
         */
        private const val EXTRA_TEACHER_ID = "EXTRA_TEACHER_ID"
        private const val EXTRA_CONSULT_PRICE_CONF_ID = "EXTRA_CONSULT_PRICE_CONF_ID"
        private const val EXTRA_TEACHER_PRICE = "EXTRA_TEACHER_PRICE"

        @JvmStatic
        fun startActivity(activity: Activity?, teacherId: String?, consultPriceConfId: String?, price: String?) {
            activity?.apply {
                val intent = Intent(this, VoiceAppointmentActivity::class.java)
                intent.putExtra(EXTRA_TEACHER_ID, teacherId)
                intent.putExtra(EXTRA_CONSULT_PRICE_CONF_ID, consultPriceConfId)
                intent.putExtra(EXTRA_TEACHER_PRICE, price)
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_appointment)
        val teacherId = intent?.getStringExtra(EXTRA_TEACHER_ID)
        val price = intent?.getStringExtra(EXTRA_TEACHER_PRICE)
        val consultPriceConfId = intent?.getStringExtra(EXTRA_CONSULT_PRICE_CONF_ID)
        val fragment = VoiceAppointmentFragment.newInstance(teacherId, consultPriceConfId, price)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container_voice_appointment, fragment)
        // Commits synchronously, so the fragment is attached before onCreate returns.
        transaction.commitNow()
    }
}
