// Stand-in for the B4A Core library (anywheresoftware.b4a.objects.ServiceHelper): starting an activity
// while the starter service runs; here the starter's process globals are run by main itself.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {

    public static class StarterHelper {

        /** True: the caller goes on with its own start (main posts its WaitForLayout). */
        public static boolean startFromActivity(BA ba, Runnable start, boolean fromStarter) {
            return true;
        }
    }
}
