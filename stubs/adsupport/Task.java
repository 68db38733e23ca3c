package adsupport;

/**
 * Stand-in for the ads SDK's full-screen content callback. execute runs when the ad closes and
 * onAdOpened when it is shown; both do nothing unless a subclass says otherwise.
 */
public class Task {
    public void execute() {
    }

    public void onAdOpened() {
    }
}
