package com.alrolin.peoplehours.telme.messenger

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alrolin.peoplehours.telme.databinding.ActivityMessagingCenterBinding

/**
 * Hosts the messenger fragments: Messenger_fragment_container_view holds the navigation graph
 * (Group, then Chat), and the toolbar's messenger_Title and msng_MoreInfo are the views Chat
 * looks up in this activity.
 */
class MessengerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMessagingCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessagingCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
