/*
 * Same shape as BackupPrivilegesHolder: a public, settable PrivilegesBean field with plain
 * accessors and no checks.
 */
package app.holder;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;

public class PrivilegesHolder {
    public LormevioMineBriefModel.PrivilegesBean privileges;

    public LormevioMineBriefModel.PrivilegesBean getPrivileges() {
        return privileges;
    }

    public void setPrivileges(LormevioMineBriefModel.PrivilegesBean privileges) {
        this.privileges = privileges;
    }
}
