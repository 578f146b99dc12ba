package com.alrolin.peoplehours.telme.messenger

// there are 3 possible situations for a message in the chatRoom
// it can be Sent, Received or Seen
// sent - > you (the user) sent a message but friend did not receive it
// received -> friend has received the message he was sent but did not read it
// or friend had seen the message and the user received a notification card in the conversation that friend saw whatever user had sent


enum class Message_Status { RECEIVED , SEEN , SENT}
