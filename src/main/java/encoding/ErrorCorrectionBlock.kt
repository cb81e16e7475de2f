package encoding

/** The session part of the crash-report settings under the name SettingsLoader uses. */
typealias ErrorCorrectionBlock = session.ErrorCorrectionBlock
