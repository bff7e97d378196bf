package vip;

import com.pridarix.lib.network.bean.LormevioMyVipModel;

/**
 * One VIP privilege row of the VIP center (VipCenterNewActivity -> CenterVipAdapter).
 */
public class VipAuthorityItem {

    private LormevioMyVipModel.VipTabBean.AuthoritiesBean authority;

    public LormevioMyVipModel.VipTabBean.AuthoritiesBean getAuthority() {
        return authority;
    }

    public void setAuthority(LormevioMyVipModel.VipTabBean.AuthoritiesBean authority) {
        this.authority = authority;
    }
}
