package app.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pridarix.lormevio.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router that MyApplication sets up turns a page action into the activity the manifest names for it. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    @Test
    public void mainActionOpensMainActivity() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeRouter.openMain(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        String target = next.getComponent() != null ? next.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(next, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), target);
    }
}
