package gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.LanguageActivity;
import gesturelockscreen.patternlockscreen.lock.screen.signaturelockscreen.activities.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would: the launcher screen, then each screen it opens on its own, each
 * printed and drawn to target/screens/. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AppStart {
    @Before
    public void setUp() {
        Phone.reset();
    }

    @Test
    public void start() throws Exception {
        Activity screen = Phone.open(SplashActivity.class);
        int number = 0;
        while (screen != null) {
            System.out.println("Screen opened: " + screen.getClass().getSimpleName());
            Phone.screenshot(screen, ++number + "-" + screen.getClass().getSimpleName());
            Phone.later(5000);
            screen = Phone.next();
            assertTrue(number < 10);
            if (screen instanceof LanguageActivity) {
                System.out.println("Screen opened: LanguageActivity, waiting for the user's choice");
                Phone.screenshot(screen, ++number + "-LanguageActivity");
                return;
            }
        }
    }
}
