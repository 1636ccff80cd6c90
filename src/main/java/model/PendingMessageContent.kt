package model

/** A message that the gateway holds for this device: its type and its texts. */
data class PendingMessageContent(val type: String?, val messages: ArrayList<String>)
