// Stand-in for the device's launcher: the README's start. It launches the app's launcher activity,
// Init, in Robolectric as the host would, runs it until it settles, prints the visible texts of the
// screen it reaches and writes a screenshot of it.
// System properties: telme.server (the app's setting: the stand-in service's base URL),
// start.login=company,user,pin (types them on the log-on screen and presses Login),
// start.deeplink (the link Play services' AppInvite would hand Init), start.screenshot (PNG path).
package standin.host;

import android.app.Activity;
import android.widget.EditText;

import com.alrolin.peoplehours.telme.Init;
import com.alrolin.peoplehours.telme.R;
import com.alrolin.peoplehours.telme.tmdata;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            Host host = new Host();
            String deeplink = System.getProperty("start.deeplink");
            if (deeplink != null) {
                tmdata.deepLinkFirebase = deeplink;
            }
            host.launch(Init.class);
            Activity a = host.settle(20000, () -> !(host.current() instanceof Init));
            String login = System.getProperty("start.login");
            if (login != null && a != null && a.findViewById(R.id.log_enter) != null) {
                String[] f = login.split(",", -1);
                ((EditText) a.findViewById(R.id.log_company)).setText(f[0]);
                ((EditText) a.findViewById(R.id.log_user)).setText(f[1]);
                ((EditText) a.findViewById(R.id.log_pin)).setText(f[2]);
                a.findViewById(R.id.log_enter).performClick();
                a = host.settle(30000, () -> host.current() != null
                        && !host.current().getClass().getSimpleName().equals("TelMe"));
                host.settle(1000);
            }
            System.out.println("Screen: " + (host.current() == null ? "none" : host.current().getClass().getName()));
            for (String text : host.visibleTexts()) {
                System.out.println("  " + text);
            }
            if (host.current() != null) {
                File shot = new File(System.getProperty("start.screenshot", "target/start.png"));
                host.screenshot(shot);
                System.out.println("Screenshot: " + shot.getAbsolutePath());
            }
        }
    }
}
