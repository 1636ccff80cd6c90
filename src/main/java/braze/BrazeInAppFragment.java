package braze;

import androidx.fragment.app.t_2;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * Calls are paired by lifecycle: onStart with onStop, onResume with onPause. Keep both sides in
 * step.
 */
public class BrazeInAppFragment extends t_2 {
  @Override
  public void onStart() {
    super.onStart();
    Braze.m_2.c(this).s(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    Braze.m_2.c(this).f(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    BrazeInAppMessageManager.a_2.a().g(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    BrazeInAppMessageManager.a_2.a().i(this);
  }
}
