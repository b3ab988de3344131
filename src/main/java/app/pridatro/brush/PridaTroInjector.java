package app.pridatro.brush;

import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;

/**
 * Lets InjectableActivity inject fields into PridaTroActivity.
 */
public interface PridaTroInjector {
  void inject(PridaTroActivity activity);
}
