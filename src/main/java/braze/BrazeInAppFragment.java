/*
 * Ties the Braze SDK to this activity's lifecycle: a Braze session opens in onStart and closes in
 * onStop, and the in-app message manager is registered only while the activity is resumed, between
 * onResume and onPause.
 */
package braze;

import androidx.fragment.app.FragmentActivity;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public class BrazeInAppFragment extends FragmentActivity {
  @Override
  public void onStart() {
    super.onStart();
    Braze.getInstance(this).openSession(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    Braze.getInstance(this).closeSession(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this);
  }
}
