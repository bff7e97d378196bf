package app.route;

public interface RouteScheme {

    String CLUB_ACTION = "clubaction://";

    String SUCCESS_ACTION = "successaction://";

    String LOGIN_ACTION = "loginaction://";

    String MAIN_ACTION = "mainaction://";

    String NEW_MAIN_ACTION = "newmainaction://";

    String P2P_ACTION = "p2paction://";

    String DYNAMIC_ISSUE_ACTION = "dynamicissueaction://";

    String SETTINGS_ACTION = "settingsaction://";

    String EDIT_INFO_ACTION = "editinfoaction://";

    String DYNAMIC_ACTION = "dynamicaction://";

    String CREATE_ACCOUNT_ID_ACTION = "creataccountidaction://";

    /**
     * Same string as CREATE_ACCOUNT_ID_ACTION, so both resolve to the same route.
     */
    String CREATE_ACCOUNT_ID_ALIAS = "creataccountidaction://";

    String SEX_ACTION = "sexaction://";
}
