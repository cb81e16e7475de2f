package datastore

/** The app's data store under the name AppServices uses. */
typealias Preferences = app.prefs.Preferences
