/*
 * View and navigation ids as public static ints: a block of fixed literals, then named fields read
 * from R.id when the class loads. Some named fields are aliases whose name differs from the R
 * entry they read, so search by the right-hand side when tracing a resource.
 */
package app.di;

public final class ViewIds {
    /**
     * The literal values are not in order. Further down, a run of lower values interleaves with
     * higher ones, so look fields up by name.
     */
    public static int id7f0a0206 = 2131362310;

    public static int id7f0a0218 = 2131362328;

    public static int id7f0a0219 = 2131362329;

    public static int id7f0a0250 = 2131362384;

    public static int id7f0a025b = 2131362395;

    public static int id7f0a0263 = 2131362403;

    public static int id7f0a0266 = 2131362406;

    public static int id7f0a0273 = 2131362419;

    public static int id7f0a02ba = 2131362490;

    public static int id7f0a031b = 2131362587;

    public static int id7f0a0327 = 2131362599;

    public static int id7f0a0338 = 2131362616;

    public static int id7f0a0349 = 2131362633;

    public static int id7f0a034b = 2131362635;

    public static int id7f0a0357 = 2131362647;

    public static int id7f0a0361 = 2131362657;

    public static int id7f0a036c = 2131362668;

    public static int id7f0a0438 = 2131362872;

    public static int id7f0a049d = 2131362973;

    public static int id7f0a04be = 2131363006;

    public static int id7f0a04d2 = 2131363026;

    public static int id7f0a04dd = 2131363037;

    public static int id7f0a04de = 2131363038;

    public static int id7f0a0514 = 2131363092;

    public static int id7f0a0515 = 2131363093;

    public static int id7f0a051a = 2131363098;

    /**
     * From here lower-valued literals begin to alternate with higher-valued ones.
     */
    public static int id7f0a004a = 2131361866;

    public static int id7f0a0539 = 2131363129;

    public static int id7f0a004b = 2131361867;

    public static int id7f0a053b = 2131363131;

    public static int id7f0a004c = 2131361868;

    public static int id7f0a053c = 2131363132;

    public static int id7f0a004d = 2131361869;

    public static int id7f0a053f = 2131363135;

    public static int id7f0a005a = 2131361882;

    public static int id7f0a055a = 2131363162;

    public static int id7f0a0062 = 2131361890;

    public static int id7f0a0579 = 2131363193;

    public static int id7f0a0066 = 2131361894;

    public static int id7f0a057b = 2131363195;

    public static int id7f0a006b = 2131361899;

    public static int id7f0a0071 = 2131361905;

    public static int id7f0a0074 = 2131361908;

    public static int id7f0a0076 = 2131361910;

    public static int id7f0a007e = 2131361918;

    public static int id7f0a0081 = 2131361921;

    public static int id7f0a008b = 2131361931;

    public static int id7f0a00a0 = 2131361952;

    public static int id7f0a00bb = 2131361979;

    public static int id7f0a00be = 2131361982;

    public static int id7f0a0102 = 2131362050;

    public static int id7f0a0103 = 2131362051;

    public static int id7f0a0104 = 2131362052;

    public static int id7f0a0145 = 2131362117;

    public static int id7f0a0150 = 2131362128;

    public static int id7f0a0160 = 2131362144;

    public static int id7f0a01fe = 2131362302;

    public static int id7f0a01ff = 2131362303;

    public static int id7f0a0203 = 2131362307;

    /**
     * Named fields from here read their values from R.id rather than from literals.
     */
    public static int actionToHome = R.id.actionToHome;

    public static int actionToNoInternet = R.id.actionToNoInternet;

    public static int actionToUpdate = R.id.actionToUpdate;

    /**
     * navHostFragment reads R.id.navHostFragmentMain; the field name and the resource name differ.
     */
    public static int navHostFragment = R.id.navHostFragmentMain;

    public static int nav_sporty = R.id.nav_sporty;

    public static int nav_live = R.id.nav_live;

    public static int nav_tiket = R.id.nav_tiket;

    public static int actionToOnboarding = R.id.actionToOnboarding;

    public static int badgeText = R.id.badgeText;

    public static int balance = R.id.balance;

    public static int balanceToggle = R.id.balanceToggle;

    public static int closeButton = R.id.closeButton;

    public static int depositEventButton = R.id.depositEventButton;

    public static int depositRequestButton = R.id.depositRequestButton;

    public static int hardMaintenanceDestination = R.id.hardMaintenanceDestination;

    public static int loggedInHeader = R.id.loggedInHeader;

    public static int loggedOutHeader = R.id.loggedOutHeader;

    public static int loginButton = R.id.loginButton;

    public static int notificationsDestination = R.id.notificationsDestination;

    public static int popUpDestination = R.id.popUpDestination;

    public static int searchDestination = R.id.searchDestination;

    public static int searchResultsDestination = R.id.searchResultsDestination;

    public static int userName = R.id.userName;

    /**
     * viewIdK through viewIdQ each read the R.id entry of the same name.
     */
    public static int viewIdK = R.id.viewIdK;

    public static int viewIdL = R.id.viewIdL;

    public static int viewIdM = R.id.viewIdM;

    public static int viewIdN = R.id.viewIdN;

    public static int viewIdO = R.id.viewIdO;

    public static int viewIdP = R.id.viewIdP;

    public static int viewIdQ = R.id.viewIdQ;

    /**
     * badgeMenuItem reads R.id.nav_tiket, the same id as the nav_tiket field, so both names give
     * one value.
     */
    public static int badgeMenuItem = R.id.nav_tiket;

    /**
     * The four update text fields and the three maintenance fields below each read the R.id entry
     * named like the field.
     */
    public static int updatePercentText = R.id.updatePercentText;

    public static int updateTitleText = R.id.updateTitleText;

    public static int updateSizeText = R.id.updateSizeText;

    public static int updateDescriptionText = R.id.updateDescriptionText;

    public static int hardMaintenanceIcon = R.id.hardMaintenanceIcon;

    public static int hardMaintenanceMessage = R.id.hardMaintenanceMessage;

    public static int softMaintenanceMessage = R.id.softMaintenanceMessage;
}
