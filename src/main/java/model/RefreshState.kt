package model

import status.ErrorType

/** What a list's last load came to: its state and the message to show, if any. */
class RefreshState(@JvmField val state: ErrorType, @JvmField val message: String?)
