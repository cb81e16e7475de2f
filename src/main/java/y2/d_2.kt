package y2

/** The dialog DispatchLambda's dialog callbacks receive: material-dialogs' MaterialDialog. */
typealias d_2 = com.afollestad.materialdialogs.MaterialDialog
