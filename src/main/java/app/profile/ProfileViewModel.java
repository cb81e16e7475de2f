package app.profile;

import androidx.lifecycle.ViewModel;

/** The profile screen; built with no input (StaticFactory). */
public final class ProfileViewModel extends ViewModel {
}
