/*
 * Mutable holder for one PrivilegesBean. The field is public, so the getter and setter are
 * optional ways to reach the same value.
 */
package app.holder;

import com.pridarix.lib.network.bean.LormevioMineBriefModel;

public class BackupPrivilegesHolder {

    public LormevioMineBriefModel.PrivilegesBean privileges;

    public LormevioMineBriefModel.PrivilegesBean getPrivileges() {
        return privileges;
    }

    public void setPrivileges(LormevioMineBriefModel.PrivilegesBean privileges) {
        this.privileges = privileges;
    }
}
