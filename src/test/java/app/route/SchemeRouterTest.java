/*
 * Calls each SchemeRouter open method on the application and checks which activity the started
 * intent lands on. The table pairs each opener with its expected class name, and the LinkedHashMap
 * keeps them in the order written.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job W4: the router that MyApplication sets up turns each page action into the activity the manifest names for it. */
@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    @Test
    public void eachPageActionOpensItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        String p = "com.pridarix.lormevio.";
        Map<Consumer<Application>, String> table = new LinkedHashMap<>();
        table.put(SchemeRouter::openMain, p + "ui.main.activity.MainActivity");
        table.put(SchemeRouter::openLogin, p + "reconfiguration.start.login.LoginAct");
        // Openers that take an extra argument are wrapped in lambdas.
        table.put(c -> SchemeRouter.openP2p(c, "10001"), p + "nimkit.activity.NimP2PMessageActivity");
        table.put(SchemeRouter::openClub, p + "ui.main.activity.ClubActivity");
        // A second way into ClubActivity, checked on its own.
        table.put(c -> SchemeRouter.openClubFromCheck(c, "Join"), p + "ui.main.activity.ClubActivity");
        table.put(SchemeRouter::openSettings, p + "ui.mine.activity.SettingsActivity");
        table.put(SchemeRouter::openEditInfo, p + "ui.mine.activity.EditInfoActivity");
        table.put(SchemeRouter::openDynamicIssue, "com.pridarix.module.dynamic.DynamicIssueActivity");
        table.put(SchemeRouter::openDynamic, "com.pridarix.module.dynamic.DynamicActivity");
        table.put(SchemeRouter::openCreateAccountId, p + "ui.account.activity.CreatAccountIdActivity");
        table.forEach((open, activity) -> {
            open.accept(app);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each round sees
            // only the one its opener just started.
            Intent next = shadowOf(app).getNextStartedActivity();
            // An explicit intent names its class, while an implicit one is matched against the
            // manifest; a null match fails the test with an exception.
            String target = next.getComponent() != null ? next.getComponent().getClassName()
                    : app.getPackageManager().resolveActivity(next, 0).activityInfo.name;
            assertEquals(activity, target);
        });
    }
}
