package android.os;

/**
 * Test class path only. RxJava 1.0 reads android.os.Build$VERSION.SDK_INT through the system class
 * loader, outside Robolectric's sandbox, where android-all's own Build cannot initialise; this
 * plain class answers it there. Inside the sandbox the app sees Robolectric's real Build.
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 35;
    }
}
