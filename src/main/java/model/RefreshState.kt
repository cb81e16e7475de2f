package model

import status.ApiStatus

/** What a list's last load came to: its state and the message to show, if any. */
class RefreshState(@JvmField val state: ApiStatus, @JvmField val message: String?)
