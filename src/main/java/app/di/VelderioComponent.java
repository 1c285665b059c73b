/*
 * Abstract type through which one object implements every injector and entry-point interface
 * listed on its declaration, drawn from the betting, settings, user, stories and other packages,
 * plus the view-model builder and GeneratedComponent. It declares no members, so every method
 * those interfaces require has to come from a concrete subclass.
 */
package app.di;

import components.ContentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.HiltViewModelFactories;
import stream.Chip2;
import splash.SplashScreenEntryPoint;
import cz.garrimex.sazkabet.geoblocation.ui.GeoblocationFragmentInjector;
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailInjector;
import cz.garrimex.sazkabet.velderio.events.detail.EventDetailMarketsInjector;
import cz.garrimex.sazkabet.velderio.events.list.league.events.SelectCustomMarketInjector;
import cz.garrimex.sazkabet.velderio.events.list.live.LiveEventsInjector;
import cz.garrimex.sazkabet.user.widget.WidgetFragmentInjector;
import cz.garrimex.sazkabet.user.widget.WidgetRedirectionDialogInjector;

/**
 * An instance can be cast to each listed interface without error, since the class implements all
 * of them. Some interfaces are named through imports and others by fully qualified name; both
 * forms name the same kind of type.
 */
public abstract class VelderioComponent implements
        cz.garrimex.sazkabet.betting.betdetails.BetDetailsFragmentInjector,
        cz.garrimex.sazkabet.betting.betdetails.container.BetDetailsContainerInjector,
        ako.AkoEntryPoint,
        app.jalvedor.settings.JalveDorSettingsEntryPoint,
        combi.CombiEntryPoint,
        cz.garrimex.sazkabet.betting.jalvedor.ui.container.JalveDorContainerInjector,
        selectgroup.SelectGroupEntryPoint,
        cashout.CashoutEntryPoint,
        cz.garrimex.sazkabet.betting.evtavio.container.EvtaVioContainerInjector,
        settled.SettledBetsEntryPoint,
        cz.garrimex.sazkabet.betting.evtavio.unsettled.UnsettledBetsFragmentComponent,
        cz.garrimex.sazkabet.betting.placebet.PlaceBetDialogFragmentComponent,
        talvilor.BetSlipPreviewEntryPoint,
        betting.BettingEntryPoint,
        GeoblocationFragmentInjector,
        cz.garrimex.sazkabet.home.HomeFragmentInjector,
        cz.garrimex.sazkabet.maintenance.ui.HardMaintenanceFragmentInjector,
        cz.garrimex.sazkabet.maintenance.ui.SoftMaintenanceDialogInjector,
        cz.garrimex.sazkabet.navigation.eventqueue.popupbanner.PopupBannerDialogInjector,
        cz.garrimex.sazkabet.nointernet.NoInternetFragmentInjector,
        notifications.NotificationsEntryPoint,
        cz.garrimex.sazkabet.review.dialog.ReviewOnboardingDialogInjector,
        cz.garrimex.sazkabet.settings.consents.ConsentsSettingsInjector,
        cz.garrimex.sazkabet.settings.moreinfo.MoreInfoInjector,
        cz.garrimex.sazkabet.settings.notifications.NotificationsSettingsInjector,
        cz.garrimex.sazkabet.settings.notifications.ticket.TicketNotificationsInjector,
        cz.garrimex.sazkabet.settings.privevik.PriveVikSettingsInjector,
        cz.garrimex.sazkabet.settings.settings.SettingsInjector,
        cz.garrimex.sazkabet.settings.theme.ThemeSettingsInjector,
        SplashScreenEntryPoint,
        cz.garrimex.sazkabet.velderio.zalvobex.SportOrderFragmentInjector,
        EventDetailInjector,
        EventDetailMarketsInjector,
        cz.garrimex.sazkabet.velderio.events.detail.analysis.EventDetailAnalysisInjector,
        cz.garrimex.sazkabet.velderio.events.detail.bettingratios.BettingRatiosFragmentInjector,
        cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard.LiveScoreboardFragmentInjector,
        cz.garrimex.sazkabet.velderio.events.detail.media.sportradar.SportRadarFragmentInjector,
        Chip2,
        detail.DetailEntryPoint,
        favouriteevents.FavouritesEventsEntryPoint,
        cz.garrimex.sazkabet.velderio.events.list.league.container.LeagueContainerInjector,
        cz.garrimex.sazkabet.velderio.events.list.league.events.LeagueEventsInjector,
        SelectCustomMarketInjector,
        cz.garrimex.sazkabet.velderio.events.list.live.LiveContainerInjector,
        LiveEventsInjector,
        eventlist.EventListEntryPoint,
        cz.garrimex.sazkabet.velderio.events.specialoffers.SpecialOffersInjector,
        cz.garrimex.sazkabet.velderio.favourites.FavouritesInjector,
        sportsbookfavourites.VelderioFavouritesEntryPoint,
        cz.garrimex.sazkabet.velderio.leagues.list.LeaguesInjector,
        cz.garrimex.sazkabet.velderio.outrights.OutrightsInjector,
        cz.garrimex.sazkabet.velderio.search.ui.SearchFragmentInjector,
        cz.garrimex.sazkabet.velderio.sports.ui.container.SportsContainerFragmentInjector,
        sportslist.SportsListEntryPoint,
        sportredirection.SportRedirectionEntryPoint,
        trending.TrendingEntryPoint,
        statistics.StatisticsEntryPoint,
        statistics.StatisticsFragmentEntryPoint,
        cz.garrimex.sazkabet.stories.ui.container.StoriesContainerFragmentInjector,
        cz.garrimex.sazkabet.stories.ui.story.StoryFragmentEntryPoint,
        cz.garrimex.sazkabet.support.ContactSupportEntryPoint,
        cz.garrimex.sazkabet.update.ui.UpdateDialogEntryPoint,
        cz.garrimex.sazkabet.user.biometry.BiometryFragmentInjector,
        cz.garrimex.sazkabet.user.checkpin.CheckPinFragmentInjector,
        cz.garrimex.sazkabet.user.choosepin.ChoosePinFragmentInjector,
        cz.garrimex.sazkabet.user.gamelimits.GameLimitsFragmentInjector,
        cz.garrimex.sazkabet.user.login.LoginFragmentInjector,
        cz.garrimex.sazkabet.user.myaccount.MyAccountFragmentInjector,
        cz.garrimex.sazkabet.user.onboarding.OnboardingLoginFragmentInjector,
        cz.garrimex.sazkabet.user.panicbutton.countdown.CountdownFragmentInjector,
        cz.garrimex.sazkabet.user.panicbutton.intro.ExclusionIntroFragmentInjector,
        cz.garrimex.sazkabet.user.panicbutton.logincountdown.LoginCountdownDialogInjector,
        cz.garrimex.sazkabet.user.panicbutton.longexclusion.LongExclusionFragmentInjector,
        panicbutton.PanicButtonEntryPoint,
        cz.garrimex.sazkabet.user.panicbutton.permanentexclusion.PermanentExclusionFragmentInjector,
        cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.PermanentlyExcludedDialogInjector,
        cz.garrimex.sazkabet.user.panicbutton.redirection.PanicButtonRedirectionInjector,
        cz.garrimex.sazkabet.user.passreset.PasswordResetInjector,
        cz.garrimex.sazkabet.user.pindialog.WeakPinDialogInjector,
        cz.garrimex.sazkabet.user.redirection.login.LoginRedirectionInjector,
        cz.garrimex.sazkabet.user.redirection.simplelogin.SimpleLoginRedirectionInjector,
        cz.garrimex.sazkabet.user.registration.RegistrationFragmentInjector,
        cz.garrimex.sazkabet.user.registration.RegistrationDialogInjector,
        cz.garrimex.sazkabet.user.restrictions.RestrictionsDialogInjector,
        cz.garrimex.sazkabet.user.simplelogin.SimpleLoginFragmentInjector,
        cz.garrimex.sazkabet.user.widget.DepositRedirectionDialogInjector,
        WidgetFragmentInjector,
        WidgetRedirectionDialogInjector,
        cz.garrimex.sazkabet.webresources.webview.WebViewEntryPoint,
        ContentEntryPoint,
        HiltViewModelFactories.ViewModelBuilder,
        GeneratedComponent {
}
