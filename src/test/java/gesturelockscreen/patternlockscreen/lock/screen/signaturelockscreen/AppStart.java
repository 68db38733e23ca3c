package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import android.app.Activity;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would: the launcher screen, then each screen the app opens on its own
 * until one waits for the user, each printed and drawn to target/screens/.
 * Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AppStart {
    @Test
    public void start() throws Exception {
        Phone.reset();
        Activity screen = Phone.open(SplashActivity.class);
        for (int number = 1; screen != null; number++) {
            System.out.println("Screen opened: " + screen.getClass().getSimpleName());
            Phone.screenshot(screen, number + "-" + screen.getClass().getSimpleName());
            Phone.later(5000);
            screen = Phone.next();
        }
    }
}
