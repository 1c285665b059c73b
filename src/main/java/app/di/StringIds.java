/*
 * String resource ids as public static ints: a block of fixed integer literals, then named fields
 * that each read an id from R.string when the class loads. The class holds ids only. Turning an id
 * into text needs a lookup through Android resources, and that lookup is where any per-locale
 * value is chosen.
 */
package app.di;

public final class StringIds {
    /**
     * The literal block is not in value order. After the first run, lower and higher values
     * alternate, so find a field by its name rather than by where it sits.
     */
    public static int id7f1402c2 = 2132017858;

    public static int id7f1402c3 = 2132017859;

    public static int id7f140302 = 2132017922;

    public static int id7f140386 = 2132018054;

    public static int id7f140387 = 2132018055;

    public static int id7f140388 = 2132018056;

    public static int id7f140389 = 2132018057;

    public static int id7f14038a = 2132018058;

    public static int id7f14038b = 2132018059;

    public static int id7f14038c = 2132018060;

    public static int id7f14038d = 2132018061;

    public static int id7f14038e = 2132018062;

    public static int id7f140397 = 2132018071;

    public static int id7f140398 = 2132018072;

    public static int id7f140399 = 2132018073;

    public static int id7f14039a = 2132018074;

    public static int id7f14039b = 2132018075;

    public static int id7f14039c = 2132018076;

    public static int id7f14039d = 2132018077;

    public static int id7f14039e = 2132018078;

    public static int id7f1403e3 = 2132018147;

    public static int id7f1403e4 = 2132018148;

    public static int id7f1403f3 = 2132018163;

    public static int id7f140402 = 2132018178;

    public static int id7f140403 = 2132018179;

    public static int id7f140404 = 2132018180;

    /**
     * From here the lower-valued literals are interleaved one by one with higher-valued ones.
     */
    public static int id7f14003c = 2132017212;

    public static int id7f140419 = 2132018201;

    public static int id7f14003d = 2132017213;

    public static int id7f14041d = 2132018205;

    public static int id7f14003e = 2132017214;

    public static int id7f14042b = 2132018219;

    public static int id7f140040 = 2132017216;

    public static int id7f14042c = 2132018220;

    public static int id7f140061 = 2132017249;

    public static int id7f140460 = 2132018272;

    public static int id7f140062 = 2132017250;

    public static int id7f140478 = 2132018296;

    public static int id7f1400c0 = 2132017344;

    public static int id7f140479 = 2132018297;

    public static int id7f1400c1 = 2132017345;

    public static int id7f140483 = 2132018307;

    public static int id7f140125 = 2132017445;

    public static int id7f140535 = 2132018485;

    public static int id7f140126 = 2132017446;

    public static int id7f14054d = 2132018509;

    public static int id7f140127 = 2132017447;

    public static int id7f140551 = 2132018513;

    public static int id7f14012a = 2132017450;

    public static int id7f140553 = 2132018515;

    public static int id7f140156 = 2132017494;

    public static int id7f14055a = 2132018522;

    public static int id7f140157 = 2132017495;

    public static int id7f14055b = 2132018523;

    public static int id7f14018b = 2132017547;

    public static int id7f14055c = 2132018524;

    public static int id7f14018c = 2132017548;

    public static int id7f14055d = 2132018525;

    public static int id7f140242 = 2132017730;

    public static int id7f14055f = 2132018527;

    public static int id7f14027b = 2132017787;

    public static int id7f140561 = 2132018529;

    public static int id7f14027c = 2132017788;

    public static int id7f140562 = 2132018530;

    public static int id7f14027d = 2132017789;

    public static int id7f140563 = 2132018531;

    public static int id7f14027e = 2132017790;

    public static int id7f14027f = 2132017791;

    public static int id7f14028c = 2132017804;

    public static int id7f140292 = 2132017810;

    public static int id7f1402c0 = 2132017856;

    public static int id7f1402c1 = 2132017857;

    /**
     * From this field on, values come from R.string rather than from literals. The URL- and
     * origin-named fields hold only the id of each string resource, not the address itself.
     */
    public static int restBaseUrl = R.string.restBaseUrl;

    public static int middlewareBaseUrl = R.string.middlewareBaseUrl;

    public static int playerBaseUrl = R.string.playerBaseUrl;

    public static int authBaseUrl = R.string.authBaseUrl;

    public static int sportServiceBaseUrl = R.string.sportServiceBaseUrl;

    public static int performStreamsBaseUrl = R.string.performStreamsBaseUrl;

    public static int performOrigin = R.string.performOrigin;

    public static int cmsBaseUrl = R.string.cmsBaseUrl;

    public static int webSocketBaseUrl = R.string.webSocketBaseUrl;

    public static int webSocketOrigin = R.string.webSocketOrigin;

    public static int webSocketProtocol = R.string.webSocketProtocol;

    public static int apiGatewayUrl = R.string.apiGatewayUrl;

    public static int environmentId = R.string.environmentId;

    public static int webUrlReferer = R.string.webUrlReferer;

    public static int AppSecuredServerUrl = R.string.AppSecuredServerUrl;

    public static int AppUnsecuredServerUrl = R.string.AppUnsecuredServerUrl;

    public static int dorsalinBaseUrl = R.string.dorsalinBaseUrl;

    public static int analyticsBaseUrl = R.string.analyticsBaseUrl;

    public static int sportradarHost = R.string.sportradarHost;

    /**
     * tournamentUrlTemplate and tournamentReplaceToken are independent ids; nothing in this class
     * combines them.
     */
    public static int tournamentUrlTemplate = R.string.tournamentUrlTemplate;

    public static int tournamentReplaceToken = R.string.tournamentReplaceToken;

    public static int appConfigBaseUrl = R.string.appConfigBaseUrl;

    /**
     * The app name, title, label and version-name fields are likewise ids; their text sits in the
     * string resources.
     */
    public static int AppName = R.string.AppName;

    public static int AppTitle = R.string.AppTitle;

    public static int PrimaryLabel = R.string.PrimaryLabel;

    public static int SecondaryLabel = R.string.SecondaryLabel;

    public static int AppVersionName = R.string.AppVersionName;

    public static int AppApiSecondaryName = R.string.AppApiSecondaryName;

    public static int splashIconDescription = R.string.splashIconDescription;

    public static int selteMexWarning = R.string.selteMexWarning;

    public static int selteMexClose = R.string.selteMexClose;

    public static int storiesBaseUrl = R.string.storiesBaseUrl;

    public static int connectivityCheckUrl = R.string.connectivityCheckUrl;

    public static int consentCentreUrl = R.string.consentCentreUrl;

    public static int consentStatementUrl = R.string.consentStatementUrl;

    public static int balanceHidden = R.string.balanceHidden;

    public static int durationWithHoursFormat = R.string.durationWithHoursFormat;

    public static int durationWithoutHoursFormat = R.string.durationWithoutHoursFormat;

    public static int elapsedTimeFormat = R.string.elapsedTimeFormat;

    public static int elapsedTimeOptionalFormat = R.string.elapsedTimeOptionalFormat;

    public static int elapsedTimeUnavailable = R.string.elapsedTimeUnavailable;

    public static int exitDialogCancel = R.string.exitDialogCancel;

    public static int exitDialogConfirm = R.string.exitDialogConfirm;

    public static int exitDialogTitle = R.string.exitDialogTitle;

    public static int notificationChannelName = R.string.notificationChannelName;

    /**
     * Some fields keep the snake_case resource name and others use camelCase; each reads exactly
     * the resource named on its right-hand side.
     */
    public static int update_install_error_toast = R.string.update_install_error_toast;

    public static int packageReplacedMessage = R.string.packageReplacedMessage;

    public static int template_settings_notifications_title = R.string.template_settings_notifications_title;

    public static int form_button_close = R.string.form_button_close;

    public static int permission_notification_title = R.string.permission_notification_title;

    public static int onboarding_back = R.string.onboarding_back;

    public static int permission_notification_cancel_button = R.string.permission_notification_cancel_button;

    public static int login_dialog_error_title = R.string.login_dialog_error_title;

    public static int account_profile_dialog_ok = R.string.account_profile_dialog_ok;

    public static int texts_disable_push_modal_btn = R.string.texts_disable_push_modal_btn;

    public static int garriRioAuthority = R.string.garriRioAuthority;

    public static int notifications_onboarding_title = R.string.notifications_onboarding_title;

    public static int defaultPrimaryButtonText = R.string.defaultPrimaryButtonText;

    public static int defaultSecondaryButtonText = R.string.defaultSecondaryButtonText;

    public static int mhubUrl = R.string.mhubUrl;

    public static int stringIdFileSize = R.string.stringIdFileSize;

    public static int stringIdMandatory = R.string.stringIdMandatory;

    public static int stringIdOptional = R.string.stringIdOptional;

    /**
     * The field name differs from the resource name: genericError reads R.string.error_generic, so
     * a search for either name finds only one side.
     */
    public static int genericError = R.string.error_generic;
}
