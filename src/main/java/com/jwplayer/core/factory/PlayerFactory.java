/*
 * Builds and wires every object behind one player instance, on the main thread, and returns the
 * `JWPlayerController` that callers use as the `JWPlayer`. Control runs in a set order. It first
 * detects optional Cast and IMA support, then builds seventeen event categories, each with a pair
 * of sources, a parser and a manager tied to the WebView. Those event objects feed the state
 * handler, the script bridges, the media controllers, the UI models and the picture-in-picture
 * controller. A shared list collects initialization listeners while construction proceeds. Once a
 * fullscreen handler is settled, every non-null listener in that list gets `onPlayerInitialized`
 * with the finished controller.
 */
package com.jwplayer.core.factory;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.jwplayer.cast.CastAvailabilityChecker;
import com.jwplayer.cast.CastController;
import com.jwplayer.cast.CastJsBridge;
import com.jwplayer.cast.CastMediaConverter;
import com.jwplayer.cast.CastPlayerProvider;
import com.jwplayer.cast.CastSessionHandler;
import com.jwplayer.core.AdsCommands;
import com.jwplayer.core.CaptionsCommands;
import com.jwplayer.core.CoreController;
import com.jwplayer.core.CoreControllerImpl;
import com.jwplayer.core.PlaybackCommands;
import com.jwplayer.core.PlayerSetupRunner;
import com.jwplayer.core.PlaylistCommands;
import com.jwplayer.core.SettingsCommands;
import com.jwplayer.core.StateCommands;
import com.jwplayer.core.components.ComponentLookup;
import com.jwplayer.core.components.ComponentRegistry;
import com.jwplayer.ima.AdMediaParser;
import com.jwplayer.ima.AdsMediaGenerator;
import com.jwplayer.ima.AdsRequestGenerator;
import com.jwplayer.ima.client.AdsClient;
import com.jwplayer.ima.client.StreamRequestFactory;
import com.jwplayer.ima.events.AdEventParser;
import com.jwplayer.ima.events.AdProgressParser;
import com.jwplayer.internal.ImaClientSdkSettings;
import com.jwplayer.internal.JWPlayerController;
import com.jwplayer.internal.SdkDefaults;
import com.jwplayer.internal.json.helpers.AdErrorEventConverter;
import com.jwplayer.internal.json.helpers.AdTagUriEventConverter;
import com.jwplayer.internal.json.helpers.AdsLoaderConverter;
import com.jwplayer.internal.json.helpers.EmbeddedAnalyticsObjectJsonSerializer;
import com.jwplayer.internal.json.helpers.PlayerConfigJsonHelper;
import com.jwplayer.internal.json.helpers.PlayerConfigJsonHelperProvider;
import com.jwplayer.internal.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.internal.json.helpers.PlaylistItemJsonHelperProvider;
import com.jwplayer.internal.json.helpers.PlaylistItemTrackJsonHelper;
import com.jwplayer.lifecycle.LifecycleEvent;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.media.MediaItemObserver;
import com.jwplayer.media.MediaItemPolicy;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.ControlsBinder;
import com.jwplayer.ui.UiComponentsModel;
import com.jwplayer.ui.UiStateNotifier;
import com.jwplayer.ui.ads.AdsViewResources;
import com.jwplayer.ui.ads.models.AdsViewModel;
import com.jwplayer.ui.ads.models.AdsViewState;
import com.jwplayer.ui.state.ControlsStateListener;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.JWEventForwarder;
import com.longtailvideo.jwplayer.SdkVersion;
import com.longtailvideo.jwplayer.analytics.AnalyticsBridge;
import com.longtailvideo.jwplayer.cast.GoogleCastEventEmitter;
import com.longtailvideo.jwplayer.core.AppInfo;
import com.longtailvideo.jwplayer.core.AppInfoProvider;
import com.longtailvideo.jwplayer.core.ErrorNotifier;
import com.longtailvideo.jwplayer.core.EventDispatcher;
import com.longtailvideo.jwplayer.core.EventNotifier;
import com.longtailvideo.jwplayer.core.MainThreadExecutor;
import com.longtailvideo.jwplayer.engine.CommandQueue;
import com.longtailvideo.jwplayer.engine.EventBusNotifier;
import com.longtailvideo.jwplayer.engine.FullscreenBridge;
import com.longtailvideo.jwplayer.engine.JsCommandBuilder;
import com.longtailvideo.jwplayer.engine.JsCommandRunner;
import com.longtailvideo.jwplayer.engine.PlayerComponents;
import com.longtailvideo.jwplayer.engine.PlayerStateHandler;
import com.longtailvideo.jwplayer.engine.PlaylistBridge;
import com.longtailvideo.jwplayer.engine.ScreenJsBridge;
import com.longtailvideo.jwplayer.engine.WebViewJavascriptExecutor;
import com.longtailvideo.jwplayer.engine.analytics.CastAnalyticsReporter;
import com.longtailvideo.jwplayer.engine.analytics.EmbeddedAnalyticsEmitter;
import com.longtailvideo.jwplayer.engine.analytics.EmbeddedAnalyticsObject;
import com.longtailvideo.jwplayer.engine.analytics.EmbeddedAnalyticsTracker;
import com.longtailvideo.jwplayer.engine.events.handlers.EventManager;
import com.longtailvideo.jwplayer.engine.events.handlers.MetadataEventManager;
import com.longtailvideo.jwplayer.engine.events.handlers.PlaybackEventManager;
import com.longtailvideo.jwplayer.engine.events.handlers.QualityEventManager;
import com.longtailvideo.jwplayer.engine.events.handlers.RelatedEventManager;
import com.longtailvideo.jwplayer.engine.events.parsers.AdvertisingEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.AudioEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.BufferEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.CaptionsEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.CastEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.ControlsEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.GeneralEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.MetadataEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.PipEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.PlaybackEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.PlaybackEventSerializer;
import com.longtailvideo.jwplayer.engine.events.parsers.PlaylistEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.QualityEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.RelatedEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.ResizeEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.SeekEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.ViewabilityEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.VolumeEventParser;
import com.longtailvideo.jwplayer.engine.events.parsers.registry.EventEmitters;
import com.longtailvideo.jwplayer.engine.events.parsers.registry.EventSources;
import com.longtailvideo.jwplayer.engine.events.parsers.registry.EventsHolder;
import com.longtailvideo.jwplayer.engine.events.sources.AdvertisingEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.AudioEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.BufferEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.CaptionsEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.CastEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.ControlsEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.GeneralEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.MetadataEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.PipEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.PlaybackEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.PlayerEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.PlaylistEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.QualityEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.RelatedEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.ResizeEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.SeekEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.ViewabilityEventSource;
import com.longtailvideo.jwplayer.engine.events.sources.VolumeEventSource;
import com.longtailvideo.jwplayer.engine.events.types.AdvertisingEventType;
import com.longtailvideo.jwplayer.engine.events.types.AudioEventType;
import com.longtailvideo.jwplayer.engine.events.types.BufferEventType;
import com.longtailvideo.jwplayer.engine.events.types.CaptionsEventType;
import com.longtailvideo.jwplayer.engine.events.types.CastEventType;
import com.longtailvideo.jwplayer.engine.events.types.ControlsEventType;
import com.longtailvideo.jwplayer.engine.events.types.GeneralEventType;
import com.longtailvideo.jwplayer.engine.events.types.PipEventType;
import com.longtailvideo.jwplayer.engine.events.types.PlaylistEventType;
import com.longtailvideo.jwplayer.engine.events.types.RelatedEventType;
import com.longtailvideo.jwplayer.engine.events.types.ResizeEventType;
import com.longtailvideo.jwplayer.engine.events.types.SeekEventType;
import com.longtailvideo.jwplayer.engine.events.types.ViewabilityEventType;
import com.longtailvideo.jwplayer.engine.events.types.VolumeEventType;
import com.longtailvideo.jwplayer.engine.media.MediaController;
import com.longtailvideo.jwplayer.engine.media.MediaControllerBinder;
import com.longtailvideo.jwplayer.engine.media.MediaControllerGroup;
import com.longtailvideo.jwplayer.engine.setup.PlayerSetup;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandlerFactory;
import com.longtailvideo.jwplayer.fullscreen.FullscreenState;
import com.longtailvideo.jwplayer.fullscreen.FullscreenViewHelper;
import com.longtailvideo.jwplayer.fullscreen.OrientationHelper;
import com.longtailvideo.jwplayer.fullscreen.SystemUiHelper;
import com.longtailvideo.jwplayer.listeners.internal.InternalInitializationListener;
import com.longtailvideo.jwplayer.listeners.internal.ListenerRegistry;
import com.longtailvideo.jwplayer.listeners.internal.RegistryListener;
import com.longtailvideo.jwplayer.pip.PictureInPictureController;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.longtailvideo.jwplayer.player.Player;
import com.longtailvideo.jwplayer.player.PlayerViewManager;
import com.longtailvideo.jwplayer.player.inflate.PlayerInflater;
import com.longtailvideo.jwplayer.player.view.PlayerViewExecutor;
import com.longtailvideo.jwplayer.scripting.ImaScriptExecutor;
import com.longtailvideo.jwplayer.scripting.PlayerScriptExecutor;
import com.longtailvideo.jwplayer.scripting.ScriptExecutorAdapter;
import com.longtailvideo.jwplayer.utils.ClassUtils;
import com.longtailvideo.jwplayer.utils.Extension;
import com.longtailvideo.jwplayer.utils.LayoutHelper;
import com.longtailvideo.jwplayer.utils.LevelConverter;
import com.longtailvideo.jwplayer.utils.PlatformUtils;
import com.longtailvideo.jwplayer.utils.TimeSource;
import com.longtailvideo.jwplayer.utils.WebViewEventsRelay;
import com.longtailvideo.jwplayer.utils.device.DeviceResolution;
import com.longtailvideo.jwplayer.utils.reflection.ReflectionExecutor;
import com.longtailvideo.jwplayer.vast.request.ComponentFactory;
import com.longtailvideo.jwplayer.vast.request.VastCompanionHandler;
import com.longtailvideo.jwplayer.vast.request.VastErrorHandler;
import com.longtailvideo.jwplayer.vast.request.VastParser;
import com.longtailvideo.jwplayer.vast.request.VastRequestFactory;
import com.longtailvideo.jwplayer.vast.request.VastUrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A factory class for creating new JWPlayer instances.
 */
public final class PlayerFactory {

    /**
     * Builds a fully wired player for the given view, WebView and config. It throws
     * `IllegalStateException` when called off the main thread. Initialization listeners are called
     * before this returns when running on the main looper, and are posted to the main handler
     * otherwise. `adsUiContainer` and `offlineDelegate` are handed straight to the components that
     * use them. `initListener` may be null, because nulls are skipped when listeners are notified.
     */
    public static JWPlayer createPlayer(Context context, LifecycleOwner lifecycleOwner,
            JWPlayerView viewReference, ViewGroup adsUiContainer, WebView webView, PlayerConfig config,
            JWPlayer.PlayerInitializationListener initListener, OfflineDelegate offlineDelegate) {
        // The guard comes first because the no-argument `Handler` below binds to the calling
        // thread's looper, and many objects here take the WebView, which Android requires to be
        // used from the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        new PlatformUtils();
        Extension chromecast = Extension.CHROMECAST;
        // `available` is a mutable flag on the enum constant, so it is shared across calls. Once a
        // classpath check succeeds it stays true and is never checked again, while a false value
        // is re-checked on every call.
        if (!chromecast.available) {
            chromecast.available = ClassUtils.isClassAvailable(chromecast.className);
        }
        boolean castAvailable;
        // Cast counts as usable only when the extension class is on the classpath and
        // `CastAvailabilityChecker` also accepts the context. Otherwise `castAvailable` stays
        // false and no Cast singletons are touched.
        if (chromecast.available) {
            new CastAvailabilityChecker();
            castAvailable = CastAvailabilityChecker.isAvailable(context);
        } else {
            castAvailable = false;
        }
        // no Google Cast on devices whose model starts with "AFT"
        boolean isFireTv = Build.MODEL.startsWith("AFT");
        MediaRouter mediaRouter;
        CastContext castContext;
        // Both Cast singletons are fetched only for a model without the "AFT" prefix that passed
        // the checks above. In every other case they stay null, and later code such as the
        // session-manager lookup passed to `UiComponentsModel` must tolerate that.
        if (!isFireTv && castAvailable) {
            // `CastContext` and `MediaRouter` are process-wide shared instances, obtained here
            // through the application context rather than the caller's context.
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }

        // Because of the guard above, this no-argument `Handler` is bound to the main looper. It
        // is the handler shared by almost every component below and by the deferred path at the
        // end.
        Handler mainHandler = new Handler();
        // Despite its name this is an `ArrayList`, kept as a raw type. It gathers objects that are
        // notified through `onPlayerInitialized` at the end. It is also handed to `EventEmitters`,
        // `MediaControllersFactory` and `UiComponentsModel`. Its iteration order is the order in
        // which listeners are called.
        ArrayList linkedList = new ArrayList<>();

        // `playerEventSource` is the single shared source handed later to the player-view
        // executor, the Cast player provider, the media controllers and `UiComponentsModel`.
        PlayerEventSource playerEventSource = new PlayerEventSource(mainHandler);

        // This handler is bound explicitly to the context's main looper, so `MainThreadExecutor`
        // delivers dispatched events on the main thread whatever thread raises them.
        Handler allListenersHandler = new Handler(context.getMainLooper());
        EventDispatcher dispatcher = new EventDispatcher(new MainThreadExecutor(allListenersHandler));
        EventNotifier eventNotifier = new EventNotifier(dispatcher);
        // This one JavaScript executor over the WebView is reused by nearly every bridge below:
        // command runner, analytics, Cast, script executors, and the commands objects.
        WebViewJavascriptExecutor javaScriptExecutor = new WebViewJavascriptExecutor(context.getApplicationContext(), webView);
        // `PlayerViewExecutor` pairs the WebView executor with the shared player event source.
        // `UiComponentsModel` and `JWPlayerController` later receive the same instance.
        PlayerViewExecutor defaultPlayerViewExecutor = new PlayerViewExecutor(javaScriptExecutor, playerEventSource);
        // `javaScriptExecutor2` wraps the same WebView executor. It is fed into the IMA script
        // adapter below and into `JWPlayerController`.
        PlayerScriptExecutor javaScriptExecutor2 = new PlayerScriptExecutor(javaScriptExecutor);
        // create embedded analytics emitter
        EmbeddedAnalyticsEmitter embeddedAnalyticsEmitter = new EmbeddedAnalyticsEmitter(javaScriptExecutor);
        // The tracker is built on the same executor and goes only to the picture-in-picture
        // controller.
        EmbeddedAnalyticsTracker embeddedAnalyticsTracker = new EmbeddedAnalyticsTracker(javaScriptExecutor);
        // Each event category follows the same pattern. Two sources are created on the shared
        // handler. The first joins the primary `EventSources` and the second the secondary set.
        // Both go in an array given to that category's manager together with its parser.
        AdvertisingEventSource advertisingSource = new AdvertisingEventSource(mainHandler);
        AdvertisingEventSource advertisingSource2 = new AdvertisingEventSource(mainHandler);
        AdvertisingEventSource[] advertisingSources = {advertisingSource, advertisingSource2};
        AdvertisingEventParser newAdvertisingSerializer = new AdvertisingEventParser();
        // Each manager gets its own new `Handler` on the main looper plus the shared
        // `mainHandler`, the WebView, a handler name string, the event-type enum class, the parser
        // and the two-source array. The name and enum class differ per category and must match
        // their category.
        EventManager advertisingEventManager = new EventManager<>(new Handler(), mainHandler, webView, "AdvertisingEventHandler", AdvertisingEventType.class, newAdvertisingSerializer, advertisingSources);
        PlaylistEventSource planeEventSourceImpl = new PlaylistEventSource(mainHandler);
        PlaylistEventSource planeEventSourceImpl2 = new PlaylistEventSource(mainHandler);
        PlaylistEventSource[] playlistSources = {planeEventSourceImpl, planeEventSourceImpl2};
        // The playlist parser, like the related parser below, receives the shared playlist-item
        // JSON helper so that item payloads are converted the same way.
        PlaylistEventParser newPlaylistSerializer = new PlaylistEventParser(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance());
        EventManager playlistEventManager = new EventManager<>(new Handler(), mainHandler, webView, "PlaylistEventHandler", PlaylistEventType.class, newPlaylistSerializer, playlistSources);
        // Both playback sources are built over the primary playlist and advertising sources, not
        // over their second copies. Metadata and seek sources below are built the same way.
        PlaybackEventSource transformingPlaneEventSourceImpl = new PlaybackEventSource(mainHandler, planeEventSourceImpl, advertisingSource);
        PlaybackEventSource transformingPlaneEventSourceImpl2 = new PlaybackEventSource(mainHandler, planeEventSourceImpl, advertisingSource);
        PlaybackEventSource[] playbackSources = {transformingPlaneEventSourceImpl, transformingPlaneEventSourceImpl2};
        PlaybackEventSerializer newPlaybackSerializer = new PlaybackEventSerializer();
        PlaybackEventParser playbackEventParser = new PlaybackEventParser();
        // Playback uses the specialised `PlaybackEventManager`. It takes a parser and a separate
        // `PlaybackEventSerializer` in place of an event-type class.
        PlaybackEventManager eventManager = new PlaybackEventManager(new Handler(), mainHandler, webView, "PlaybackEventHandler", playbackEventParser, playbackSources, newPlaybackSerializer);
        AudioEventSource planeEventSourceImpl3 = new AudioEventSource(mainHandler);
        AudioEventSource planeEventSourceImpl4 = new AudioEventSource(mainHandler);
        AudioEventSource[] audioSources = {planeEventSourceImpl3, planeEventSourceImpl4};
        AudioEventParser audioParser = new AudioEventParser();
        EventManager audioEventManager = new EventManager<>(new Handler(), mainHandler, webView, "AudioEventHandler", AudioEventType.class, audioParser, audioSources);
        BufferEventSource bufferSource = new BufferEventSource(mainHandler);
        BufferEventSource bufferSource2 = new BufferEventSource(mainHandler);
        BufferEventSource[] bufferSources = {bufferSource, bufferSource2};
        BufferEventParser bufferParser = new BufferEventParser();
        EventManager bufferEventManager = new EventManager<>(new Handler(), mainHandler, webView, "BufferEventHandler", BufferEventType.class, bufferParser, bufferSources);
        CaptionsEventSource captionsSource = new CaptionsEventSource(mainHandler);
        CaptionsEventSource captionsSource2 = new CaptionsEventSource(mainHandler);
        CaptionsEventSource[] captionsSources = {captionsSource, captionsSource2};
        CaptionsEventParser captionsParser = new CaptionsEventParser();
        EventManager captionsEventManager = new EventManager<>(new Handler(), mainHandler, webView, "CaptionsEventHandler", CaptionsEventType.class, captionsParser, captionsSources);
        ControlsEventSource controlsSource = new ControlsEventSource(mainHandler);
        ControlsEventSource controlsSource2 = new ControlsEventSource(mainHandler);
        ControlsEventSource[] controlsSources = {controlsSource, controlsSource2};
        ControlsEventParser controlsParser = new ControlsEventParser();
        EventManager controlsEventManager = new EventManager<>(new Handler(), mainHandler, webView, "ControlsEventHandler", ControlsEventType.class, controlsParser, controlsSources);
        MetadataEventSource metadataSource = new MetadataEventSource(mainHandler, planeEventSourceImpl, advertisingSource);
        MetadataEventSource metadataSource2 = new MetadataEventSource(mainHandler, planeEventSourceImpl, advertisingSource);
        MetadataEventSource[] metadataSources = {metadataSource, metadataSource2};
        MetadataEventParser metadataParser = new MetadataEventParser();
        // Metadata, quality and related events use dedicated manager classes. None of them is
        // given an event-type class except the related manager.
        MetadataEventManager metadataEventManager = new MetadataEventManager(new Handler(), mainHandler, webView, "MetadataEventHandler", metadataParser, metadataSources);
        QualityEventSource transformingTimeSourceImpl = new QualityEventSource(mainHandler);
        QualityEventSource transformingTimeSourceImpl2 = new QualityEventSource(mainHandler);
        QualityEventSource[] qualitySources = {transformingTimeSourceImpl, transformingTimeSourceImpl2};
        QualityEventParser qualityParser = new QualityEventParser();
        QualityEventManager qualityEventManager = new QualityEventManager(new Handler(), mainHandler, webView, "QualityEventHandler", qualityParser, qualitySources);
        RelatedEventSource transformingTimeSourceImpl3 = new RelatedEventSource(mainHandler);
        RelatedEventSource transformingTimeSourceImpl4 = new RelatedEventSource(mainHandler);
        RelatedEventSource[] relatedSources = {transformingTimeSourceImpl3, transformingTimeSourceImpl4};
        RelatedEventParser newRelatedSerializer = new RelatedEventParser(PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance());
        // The related manager also takes an extra trailing `"related"` string, which none of the
        // other managers receive.
        RelatedEventManager relatedEventManager = new RelatedEventManager<>(new Handler(), mainHandler, webView, "RelatedEventHandler", RelatedEventType.class, newRelatedSerializer, relatedSources, "related");
        PipEventSource transformingTimeSourceImpl5 = new PipEventSource(mainHandler);
        PipEventSource transformingTimeSourceImpl6 = new PipEventSource(mainHandler);
        PipEventSource[] pipSources = {transformingTimeSourceImpl5, transformingTimeSourceImpl6};
        PipEventParser pipParser = new PipEventParser();
        EventManager pipEventManager = new EventManager<>(new Handler(), mainHandler, webView, "PipEventHandler", PipEventType.class, pipParser, pipSources);
        SeekEventSource transformingPlaneEventSourceImpl3 = new SeekEventSource(mainHandler, planeEventSourceImpl, advertisingSource);
        SeekEventSource transformingPlaneEventSourceImpl4 = new SeekEventSource(mainHandler, planeEventSourceImpl, advertisingSource);
        SeekEventSource[] seekSources = {transformingPlaneEventSourceImpl3, transformingPlaneEventSourceImpl4};
        SeekEventParser seekParser = new SeekEventParser();
        EventManager seekEventManager = new EventManager<>(new Handler(), mainHandler, webView, "SeekEventHandler", SeekEventType.class, seekParser, seekSources);
        ViewabilityEventSource transformingTimeSourceImpl7 = new ViewabilityEventSource(mainHandler);
        ViewabilityEventSource transformingTimeSourceImpl8 = new ViewabilityEventSource(mainHandler);
        ViewabilityEventSource[] viewabilitySources = {transformingTimeSourceImpl7, transformingTimeSourceImpl8};
        ViewabilityEventParser viewabilityParser = new ViewabilityEventParser();
        EventManager viewabilityEventManager = new EventManager<>(new Handler(), mainHandler, webView, "ViewabilityEventHandler", ViewabilityEventType.class, viewabilityParser, viewabilitySources);
        VolumeEventSource spPlaneEventSourceImpl = new VolumeEventSource(mainHandler);
        VolumeEventSource spPlaneEventSourceImpl2 = new VolumeEventSource(mainHandler);
        VolumeEventSource[] volumeSources = {spPlaneEventSourceImpl, spPlaneEventSourceImpl2};
        VolumeEventParser volumeSerializer = new VolumeEventParser();
        EventManager volumeEventManager = new EventManager<>(new Handler(), mainHandler, webView, "VolumeEventHandler", VolumeEventType.class, volumeSerializer, volumeSources);
        GeneralEventSource generalSource = new GeneralEventSource(mainHandler);
        GeneralEventSource generalSource2 = new GeneralEventSource(mainHandler);
        GeneralEventSource[] generalSources = {generalSource, generalSource2};
        GeneralEventParser generalParser = new GeneralEventParser();
        EventManager generalEventManager = new EventManager<>(new Handler(), mainHandler, webView, "GeneralEventHandler", GeneralEventType.class, generalParser, generalSources);
        ResizeEventSource resizeSource = new ResizeEventSource(mainHandler);
        ResizeEventSource resizeSource2 = new ResizeEventSource(mainHandler);
        ResizeEventSource[] resizeSources = {resizeSource, resizeSource2};
        ResizeEventParser resizeParser = new ResizeEventParser();
        EventManager resizeEventManager = new EventManager<>(new Handler(), mainHandler, webView, "ResizeEventHandler", ResizeEventType.class, resizeParser, resizeSources);
        CastEventSource castSource = new CastEventSource(mainHandler);
        CastEventSource castSource2 = new CastEventSource(mainHandler);
        CastEventSource[] castSources = {castSource, castSource2};
        CastEventParser castParser = new CastEventParser();
        EventManager castEventManager = new EventManager<>(new Handler(), mainHandler, webView, "CastEventHandler", CastEventType.class, castParser, castSources);
        // The emitters holder receives all seventeen managers in a fixed order, plus the listener
        // list. `eventsListener.emitters.playback` is read from it further down.
        EventEmitters eventEmittersHolder = new EventEmitters(advertisingEventManager, playlistEventManager, eventManager, audioEventManager, bufferEventManager, captionsEventManager, controlsEventManager, metadataEventManager, qualityEventManager, relatedEventManager, pipEventManager, seekEventManager, viewabilityEventManager, volumeEventManager, generalEventManager, resizeEventManager, castEventManager, linkedList);
        // The primary set takes the first source of every pair in the same category order as the
        // managers. This set is exposed later as `eventsListener.sources`.
        EventSources eventSources = new EventSources(advertisingSource, planeEventSourceImpl, transformingPlaneEventSourceImpl, planeEventSourceImpl3, bufferSource, captionsSource, controlsSource, metadataSource, transformingTimeSourceImpl, transformingTimeSourceImpl3, transformingTimeSourceImpl5, transformingPlaneEventSourceImpl3, transformingTimeSourceImpl7, spPlaneEventSourceImpl, generalSource, resizeSource, castSource);
        // The secondary set takes the second source of every pair in the same order. This set is
        // exposed later as `eventsListener.secondarySources` and is mostly passed to
        // `JWPlayerController`.
        EventSources flashEventSources = new EventSources(advertisingSource2, planeEventSourceImpl2, transformingPlaneEventSourceImpl2, planeEventSourceImpl4, bufferSource2, captionsSource2, controlsSource2, metadataSource2, transformingTimeSourceImpl2, transformingTimeSourceImpl4, transformingTimeSourceImpl6, transformingPlaneEventSourceImpl4, transformingTimeSourceImpl8, spPlaneEventSourceImpl2, generalSource2, resizeSource2, castSource2);
        // Nearly all later wiring reads sources and emitters from this holder rather than from the
        // locals above, so new consumers should take them from here.
        EventsHolder eventsListener = new EventsHolder(eventEmittersHolder, eventSources, flashEventSources);
        ListenerRegistry listenerRegistry = new ListenerRegistry();
        InternalInitializationListener initializationListener = new InternalInitializationListener();
        // The internal initialization listener is the first entry added here, so it is notified
        // before the other listeners this method adds.
        linkedList.add(initializationListener);
        // The ExoPlayer settings and IMA client settings objects are each shared across media
        // controllers, player, ad clients and `JWPlayerController`. Changes made through one
        // holder are therefore seen by all of them.
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        ImaClientSdkSettings imaClientSdkSettingsImpl = new ImaClientSdkSettings();

        // The controls container comes from the player view. `PlayerComponents` and
        // `ControlsBinder` both receive this same container.
        ControlsContainerView controlsContainerView = viewReference.getControlsContainer();

        new MediaControllersFactory();
        new ScriptModulesFactory();

        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // The dispatcher wraps the owner's lifecycle. It is passed to most long-lived components
        // so that they can react to lifecycle events.
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycle);

        PlayerLifecycleObserver lifecycleObserver = new PlayerLifecycleObserver();

        // This observer is registered only for create and destroy events. The IMA script executor
        // and `MediaItemObserver` receive the same observer.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_CREATE, lifecycleObserver);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, lifecycleObserver);

        // The IMA script executor listens on the primary playback and playlist sources and emits
        // through the playback emitter. It runs scripts through an adapter over
        // `javaScriptExecutor2`.
        ImaScriptExecutor imaJavaScriptExecutor = new ImaScriptExecutor(context, eventsListener.sources.playback, eventsListener.sources.playlist, eventsListener.emitters.playback, new ScriptExecutorAdapter(javaScriptExecutor2), lifecycleObserver);

        // One `EventBusNotifier` is shared by the Cast player provider and `UiComponentsModel`.
        EventBusNotifier eventBusNotifier = new EventBusNotifier();

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        PlaylistEventSource plEventSources = eventsListener.sources.playlist;
        GeneralEventSource genEventSources = eventsListener.sources.general;
        // The public notifier subscribes only to playlist-item events on the primary playlist
        // source and setup-error events on the primary general source.
        plEventSources.addListener(PlaylistEventType.PLAYLIST_ITEM, eventNotifier);
        genEventSources.addListener(GeneralEventType.SETUP_ERROR, eventNotifier);

        // The state handler listens to thirteen primary source categories and keeps the player
        // config. It is shared by the media controllers, core controller, commands and UI.
        PlayerStateHandler plStateHandler = new PlayerStateHandler(eventsListener.sources.playback, eventsListener.sources.advertising, eventsListener.sources.audio, eventsListener.sources.buffer, eventsListener.sources.captions, eventsListener.sources.playlist, eventsListener.sources.quality, eventsListener.sources.seek, eventsListener.sources.volume, eventsListener.sources.controls, eventsListener.sources.resize, eventsListener.sources.general, eventsListener.sources.cast, config);

        // This `FullscreenState` goes into `PlayerComponents`. The fullscreen handler logic at the
        // end reads `playerComponents.fullscreenState` instead of this local.
        FullscreenState eventJSExecutor = new FullscreenState(mainHandler);
        GoogleCastEventEmitter googleCastEventEmitter = new GoogleCastEventEmitter(context);
        DeviceResolution deviceResolutionExecutor = new DeviceResolution(context);
        // Commands are built by `JsCommandBuilder` and run through the WebView executor. The
        // `CommandQueue` below wraps this runner.
        JsCommandRunner jsCommandRunner = new JsCommandRunner(javaScriptExecutor,
                new JsCommandBuilder(javaScriptExecutor));
        // The embedded analytics object serializes through its own JSON serializer. It is shared
        // by the Cast player provider, the media controllers and `PlayerComponents`.
        EmbeddedAnalyticsObject embeddedAnalyticsObject = new EmbeddedAnalyticsObject(
                javaScriptExecutor,
                new EmbeddedAnalyticsObjectJsonSerializer()
        );
        CastAnalyticsReporter castAnalyticsReporter = new CastAnalyticsReporter(javaScriptExecutor);
        new PlayerScriptExecutor(javaScriptExecutor);
        // The command queue is passed to both media-controller factory calls and to
        // `PlayerComponents`, so all of them push commands into one queue.
        CommandQueue commandQueue = new CommandQueue(jsCommandRunner);
        new FullscreenBridge(context, eventsListener.sources.playback, eventsListener.sources.advertising);
        AnalyticsBridge analyticsBridge = new AnalyticsBridge(javaScriptExecutor);
        // Error resolution messages go through the same WebView executor.
        ErrorNotifier errorResolutionNotifier = new ErrorNotifier(javaScriptExecutor);

        new PlatformUtils();
        // The model-prefix test and the Cast availability check run again for the Cast wiring
        // block. They reuse the flag already cached on `Extension.CHROMECAST`.
        boolean isFireTvDevice = Build.MODEL.startsWith("AFT");
        Extension chromecastExtension = Extension.CHROMECAST;
        if (!chromecastExtension.available) {
            chromecastExtension.available = ClassUtils.isClassAvailable(chromecastExtension.className);
        }
        // `castEnabled` starts false, so a missing extension class skips the checker entirely.
        boolean castEnabled = false;
        if (chromecastExtension.available) {
            new CastAvailabilityChecker();
            castEnabled = CastAvailabilityChecker.isAvailable(context);
        }

        // only create cast objects when the cast extension is present and usable, otherwise leave casting null
        CastController castController;
        if (!isFireTvDevice && castEnabled) {
            // A single `CastJsBridge` is shared by the session handler and the player provider, so
            // both talk to the page through the same bridge.
            CastJsBridge castJsBridge = new CastJsBridge(javaScriptExecutor);
            // The session handler uses the Cast context and media router fetched earlier. It
            // reports through `castAnalyticsReporter` and raises events on the primary general
            // source.
            CastSessionHandler chromeCastEventPipe = new CastSessionHandler(castContext, mediaRouter, castJsBridge, mainHandler, lifecycleEventDispatcher, eventsListener.sources.general, castAnalyticsReporter, webView);
            // The player provider takes both the primary and the secondary seek sources, together
            // with the primary advertising and playback sources. Only primary sources are given
            // for the other categories.
            CastPlayerProvider castPlayerProvider = new CastPlayerProvider(castContext, castJsBridge, mainHandler, PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance(), new CastMediaConverter(new EmbeddedAnalyticsObjectJsonSerializer()), eventsListener.sources.seek, eventsListener.secondarySources.seek, eventsListener.sources.advertising, playerEventSource, eventsListener.sources.playback, embeddedAnalyticsObject, webView, eventBusNotifier);
            // The provider goes in the listener list, so it also receives `onPlayerInitialized` at
            // the end.
            linkedList.add(castPlayerProvider);
            // When Cast is not usable, `castController` stays null. `CoreControllerImpl` and
            // `PlayerComponents` receive it either way.
            castController = new CastController(castPlayerProvider, chromeCastEventPipe);
        } else {
            castController = null;
        }

        PlayerConfigJsonHelper playerConfigJsonHelper = PlayerConfigJsonHelperProvider.providePlayerConfigJsonHelperInstance();
        // The returned modules expose an executor, a loader and a bridge. These are pulled apart
        // below for `PlayerComponents` and `PlayerSetupRunner`.
        ScriptModulesFactory.Modules scriptModules = ScriptModulesFactory.create(webView, context, mainHandler, eventsListener, eventNotifier, eventsListener.emitters.playback, javaScriptExecutor);
        // The binder listens on the primary general source. The same instance is shared by both
        // media-controller factory calls and the IMA ads request generator.
        MediaControllerBinder mediaControllerBinder = new MediaControllerBinder(eventsListener.sources.general);
        // This list of controllers is built from the same inputs as the controller group below,
        // except that the list also receives the WebView. The list backs `ComponentRegistry`.
        List<MediaController> mediaControllerList = MediaControllersFactory.createControllers(lifecycleEventDispatcher, webView, mainHandler, context, viewReference, exoPlayerSettings, eventsListener, plStateHandler, initializationListener, eventNotifier, listenerRegistry, isFireTvDevice, linkedList, commandQueue, mediaControllerBinder, playerEventSource, embeddedAnalyticsObject, offlineDelegate);

        // A separate lifecycle observer is created solely for the VAST request factory, apart from
        // the one registered with the lifecycle dispatcher.
        PlayerLifecycleObserver vastLifecycleObserver = new PlayerLifecycleObserver();
        // The registry wraps the controller list. It is later shared by the IMA media parser, the
        // ads client, `PlayerComponents` and `PlayerSetup`.
        ComponentRegistry componentRegistry = new ComponentRegistry(mediaControllerList, mainHandler, webView);
        MediaControllerGroup mediaControllerGroup = MediaControllersFactory.createControllerGroup(lifecycleEventDispatcher, mainHandler, context, viewReference, exoPlayerSettings, eventsListener, plStateHandler, initializationListener, eventNotifier, listenerRegistry, isFireTvDevice, linkedList, commandQueue, mediaControllerBinder, playerEventSource, embeddedAnalyticsObject, offlineDelegate);
        // The VAST component factory gets a version string made by appending the SDK build
        // metadata to a fixed prefix. It also receives four primary sources and its own parser,
        // URL builder, time source, companion and error handlers.
        new ComponentFactory(viewReference, "4.15.2+" + SdkVersion.buildMetadata, context.getApplicationContext(),
                eventsListener.sources.advertising, eventsListener.sources.volume, eventsListener.sources.resize, eventsListener.sources.general,
                new VastRequestFactory(context, vastLifecycleObserver, lifecycleEventDispatcher), lifecycleEventDispatcher,
                new VastParser(), new VastUrlBuilder(), new TimeSource(), new VastCompanionHandler(), imaClientSdkSettingsImpl, new VastErrorHandler());
        AppInfo appInfo = AppInfoProvider.provide(context);
        // The core controller combines the WebView executor, state handler, optional Cast
        // controller and IMA script executor. `PlayerComponents`, the ads client, the events relay
        // and `PlayerSetup` all receive it.
        CoreControllerImpl coreController = new CoreControllerImpl(javaScriptExecutor, plStateHandler, castController, imaJavaScriptExecutor);
        LayoutHelper layoutHelper = new LayoutHelper();
        // `PlayerComponents` collects most of the objects built so far into one holder. Later code
        // reads `stateHandler`, `fullscreenState`, `playbackModel`, `playlistModel` and
        // `itemModel` back through `playerSetup.components`.
        PlayerComponents components = new PlayerComponents(context, lifecycleEventDispatcher, mainHandler, webView, viewReference, config,
                eventsListener.emitters.playback, eventsListener.sources.playback, eventsListener.sources.playlist, eventsListener.sources.seek,
                eventsListener.sources.viewability, eventsListener.sources.general, eventsListener.sources.cast, eventsListener.sources.resize,
                eventsListener.secondarySources.resize, plStateHandler, eventJSExecutor, imaClientSdkSettingsImpl, appInfo, scriptModules.executor,
                errorResolutionNotifier, eventNotifier, googleCastEventEmitter, deviceResolutionExecutor, javaScriptExecutor, jsCommandRunner,
                commandQueue, scriptModules.loader, playerConfigJsonHelper, scriptModules.bridge, controlsContainerView, imaJavaScriptExecutor,
                castController, componentRegistry, mediaControllerGroup, coreController, layoutHelper);

        PlayerInflater playerInflater = new PlayerInflater(context, viewReference, mainHandler, plStateHandler);
        // The player is given the dispatcher held inside the event notifier, so it delivers
        // through the same main-thread executor as public events.
        Player player = new Player(context, lifecycleEventDispatcher, viewReference, mainHandler, plStateHandler, exoPlayerSettings, eventsListener.sources.advertising, eventsListener.sources.controls, playerInflater, eventNotifier.dispatcher, offlineDelegate);

        Extension ima = Extension.IMA;
        // IMA availability uses the same cached-flag scheme as Cast. A false flag is re-checked
        // through the classpath on each call.
        if (!ima.available) {
            ima.available = ClassUtils.isClassAvailable(ima.className);
        }
        // only create ima objects when the extension is present
        if (ima.available) {
            // The IMA objects are built only when the IMA classes are present. Without them, no
            // ads request generator or ads client exists, and ad features depend only on the rest
            // of the wiring.
            AdMediaParser adMediaParser = new AdMediaParser(componentRegistry);
            AdTagUriEventConverter adTagURIEventConverter = new AdTagUriEventConverter();
            AdErrorEventConverter adErrorEventConverter = new AdErrorEventConverter();
            // The ads media generator gets the platform API level alongside the ads UI container.
            AdsMediaGenerator adsMediaGenerator = new AdsMediaGenerator(adsUiContainer, Build.VERSION.SDK_INT);
            // The request generator is not kept in a local. It receives the player, components,
            // state handler, viewability and advertising sources, the converters, the IMA SDK
            // factory, the media controller binder and the analytics bridge.
            new AdsRequestGenerator(context, lifecycleEventDispatcher, webView, mainHandler, javaScriptExecutor, adsUiContainer, adMediaParser, adsMediaGenerator, player, components, plStateHandler, eventsListener.sources.viewability, eventsListener.sources.advertising, adTagURIEventConverter, adErrorEventConverter, new AdEventParser(), new AdProgressParser(),
                    ImaSdkFactory.getInstance(), mediaControllerBinder, analyticsBridge);
            AdsLoaderConverter adsLoaderConverter = new AdsLoaderConverter();
            // The ads client also receives the lifecycle owner itself, not just the dispatcher
            // built from it.
            new AdsClient(adsUiContainer, webView, mainHandler, context, lifecycleEventDispatcher, components, coreController, javaScriptExecutor, new StreamRequestFactory(), eventsListener.sources.playback, eventsListener.sources.playlist, eventsListener.sources.seek, imaClientSdkSettingsImpl, componentRegistry, adsLoaderConverter, eventsListener.sources.general, analyticsBridge, lifecycleOwner);
        }

        // The events relay ties the WebView to components and the core controller, raising events
        // on the primary advertising and general sources.
        new WebViewEventsRelay(webView, components, coreController, eventsListener.sources.advertising, eventsListener.sources.general);

        LicenseUtil licenseUtil = new LicenseUtil();
        ReflectionExecutor androidReflectionExecutor = new ReflectionExecutor();
        LevelConverter levelConverter = new LevelConverter();
        PlaylistItemTrackJsonHelper playlistItemTrackEventHandler = new PlaylistItemTrackJsonHelper();

        // The setup runner gets the script executor and loader from the script modules, plus the
        // license, reflection, level-conversion and track-JSON helpers.
        PlayerSetupRunner componentHolder = new PlayerSetupRunner(context, webView, scriptModules.executor, scriptModules.loader, appInfo, licenseUtil, androidReflectionExecutor, levelConverter, playlistItemTrackEventHandler);
        // `PlayerSetup` holds the components, runner, registry and controller. From here on those
        // are read back through its fields rather than the earlier locals.
        PlayerSetup playerSetup = new PlayerSetup(components, componentHolder, componentRegistry, coreController);
        PlayerComponents playerComponents = playerSetup.components;
        // A second `DeviceResolution` is created for `UiComponentsModel`, apart from the one
        // inside `PlayerComponents`.
        DeviceResolution deviceResolution = new DeviceResolution(context);
        PlayerStateHandler stateHandler = playerComponents.stateHandler;
        PlaylistCommands playlistCommands = new PlaylistCommands(javaScriptExecutor);
        // Playback commands, and the captions and ads commands below, take the state handler from
        // `playerComponents`, not the earlier local.
        PlaybackCommands playbackCommands = new PlaybackCommands(javaScriptExecutor, stateHandler);
        StateCommands stateCommands = new StateCommands(playerComponents.playbackModel, playerComponents.playlistModel);
        final FullscreenState fullscreenState = playerComponents.fullscreenState;
        PlaylistItemJsonHelper playlistItemJsonHelper = PlaylistItemJsonHelperProvider.providePlaylistItemJsonHelperInstance();
        // The playlist bridge works over the item list taken from `playerComponents.itemModel` at
        // this moment. It uses the same playlist-item JSON helper provider as the parsers.
        PlaylistBridge playlistBridge = new PlaylistBridge(mainHandler, webView, playerComponents.itemModel.getItems(), playlistItemJsonHelper);
        // The player view manager sends screen commands through a `ScreenJsBridge` on the WebView
        // executor and listens on the primary general and advertising sources.
        PlayerViewManager playerViewManager = new PlayerViewManager(lifecycleEventDispatcher, viewReference,
                new ScreenJsBridge(javaScriptExecutor), eventsListener.sources.general, eventsListener.sources.advertising);
        // The forwarder relays primary seek, playback and playlist events into the setup registry.
        JWEventForwarder eventForwarder = new JWEventForwarder(eventsListener.sources.seek, eventsListener.sources.playback, eventsListener.sources.playlist, playerSetup.registry);
        // Because it joins the listener list, the forwarder also receives `onPlayerInitialized`.
        linkedList.add(eventForwarder);
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        UiStateNotifier uiStateNotifier = new UiStateNotifier(lifecycleEventDispatcher, mainHandler, eventsListener.sources.playback, eventsListener.sources.playlist, eventsListener.sources.advertising,
                eventsListener.sources.cast, accessibilityManager);
        // Both the primary and the secondary viewability sources are added, so the view manager
        // feeds viewability into both sets.
        playerViewManager.viewabilitySources.add(eventsListener.sources.viewability);
        playerViewManager.viewabilitySources.add(eventsListener.secondarySources.viewability);
        ControlsStateListener controlsStateListener = new ControlsStateListener(eventsListener.sources.general, eventsListener.sources.playback, eventsListener.sources.playlist, eventsListener.sources.advertising);
        MediaItemObserver mediaItemObserver = new MediaItemObserver(context, eventsListener.sources.playlist, lifecycleObserver, new MediaItemPolicy());
        // The ads view model gets its lifecycle observer from
        // `PlayerLifecycleObserver.from(context)`, not from the observer created earlier.
        AdsViewModel adsViewModel = new AdsViewModel(PlayerLifecycleObserver.from(context), eventsListener.sources.playlist, eventsListener.sources.seek, eventsListener.sources.general,
                new AdsViewState(), new ComponentLookup(), new AdsViewResources(context));
        SettingsCommands settingsCommands = new SettingsCommands(javaScriptExecutor);
        AdsCommands adsCommands = new AdsCommands(context, playerSetup.controller, settingsCommands, eventsListener.sources.advertising, eventsListener.sources.playlist, eventsListener.sources.general, stateHandler);
        // `UiComponentsModel` is the central UI model. It takes both source sets, the listener
        // list, the optional media router, and the Cast session manager, which is null whenever no
        // Cast context was fetched.
        UiComponentsModel uiComponentsModel = new UiComponentsModel(deviceResolution, controlsStateListener, eventsListener.sources, eventsListener.secondarySources, playerComponents, playerSetup.controller, mainHandler, uiStateNotifier, linkedList,
                mediaItemObserver, mediaRouter, castContext != null ? castContext.getSessionManager() : null, playerEventSource, adsViewModel, defaultPlayerViewExecutor, playlistCommands,
                playbackCommands, embeddedAnalyticsEmitter, stateCommands, imaJavaScriptExecutor, settingsCommands, adsCommands, eventBusNotifier);
        // The controls binder connects the controls container to `UiComponentsModel` under the
        // given lifecycle owner.
        ControlsBinder controlsBinder = new ControlsBinder(controlsContainerView, mainHandler, uiComponentsModel, lifecycleOwner);
        // The bounds are 42/100 = 0.42 and 23/10 = 2.3. Both lie inside the roughly 0.418 to 2.39
        // range that Android accepts for picture-in-picture aspect ratios.
        Rational minAspectRatio = new Rational(42, 100);
        Rational maxAspectRatio = new Rational(23, 10);
        PictureInPictureController pipController = new PictureInPictureController(playerSetup.controller, uiComponentsModel, stateHandler, eventsListener.emitters.playback, eventsListener.secondarySources.playback,
                eventsListener.sources.advertising, embeddedAnalyticsTracker, viewReference, minAspectRatio, maxAspectRatio, lifecycleEventDispatcher);
        // The PiP controller is stored into `PlayerComponents` after construction. Code holding
        // `playerComponents` sees it only from this point on.
        playerComponents.pipController = pipController;
        // The registry listener wraps the same setup registry that the event forwarder feeds.
        RegistryListener registryListener = new RegistryListener(playerSetup.registry);
        CaptionsCommands captionsCommands = new CaptionsCommands(javaScriptExecutor, stateHandler);
        new SdkDefaults();
        PlayerSetupRunner setupRunner = playerSetup.setupRunner;
        CoreController playerController = playerSetup.controller;
        // The returned controller gathers the main pieces built above: state, fullscreen,
        // listeners, playlist bridge, settings, every secondary source, the UI and PiP
        // controllers, and all command objects. It is the object passed to every initialization
        // listener.
        final JWPlayerController jwPlayer = new JWPlayerController(lifecycleEventDispatcher, mainHandler, viewReference, webView, playerComponents, setupRunner, stateHandler,
                fullscreenState, eventForwarder, listenerRegistry, playlistBridge, initializationListener, exoPlayerSettings, imaClientSdkSettingsImpl, eventNotifier, playerViewManager,
                eventsListener.emitters.playback, eventsListener.sources.viewability, eventsListener.secondarySources.playback, eventsListener.secondarySources.advertising,
                eventsListener.secondarySources.audio, eventsListener.secondarySources.buffer, eventsListener.secondarySources.captions, eventsListener.secondarySources.controls,
                eventsListener.secondarySources.metadata, eventsListener.secondarySources.playlist, eventsListener.secondarySources.quality, eventsListener.secondarySources.related,
                eventsListener.secondarySources.pip, eventsListener.secondarySources.seek, eventsListener.secondarySources.viewability, eventsListener.secondarySources.volume,
                eventsListener.secondarySources.general, eventsListener.secondarySources.resize, eventsListener.secondarySources.cast, uiComponentsModel, uiStateNotifier, controlsBinder,
                pipController, registryListener, defaultPlayerViewExecutor, settingsCommands, adsCommands, playlistCommands, playbackCommands, stateCommands, javaScriptExecutor2,
                captionsCommands, playerController);
        // The caller's listener is appended after the internal listeners this method adds, so it
        // runs after them. If it is null, the null check in the notification loop skips it.
        linkedList.add(initListener);

        // On the main looper the fullscreen setup and the listener callbacks run before returning.
        // Otherwise the same steps are posted to `mainHandler` and run after the return.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ViewGroup.LayoutParams layoutParams = viewReference.getLayoutParams();
            // An existing handler only gets the view's current layout params. A handler created by
            // the default branch below is not given them in this pass.
            if (fullscreenState.handler != null) {
                fullscreenState.handler.updateLayoutParams(layoutParams);
            }
            // create default fullscreen handler
            if (fullscreenState.handler == null) {
                // A default fullscreen handler needs an Activity. Any other context type leaves
                // `handler` null and logs a warning, so fullscreen stays off until a handler is
                // supplied through the view.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    SystemUiHelper systemUiHelper = new SystemUiHelper();
                    OrientationHelper orientationHelper = new OrientationHelper();
                    FullscreenViewHelper fullscreenViewHelper = new FullscreenViewHelper();
                    FullscreenActivityHelper activityHelper = new FullscreenActivityHelper();
                    DefaultFullscreenHandlerFactory handlerFactory = new DefaultFullscreenHandlerFactory(systemUiHelper, orientationHelper, fullscreenViewHelper, activityHelper);
                    // The dialog uses the platform black, no-title, fullscreen theme and the
                    // player view's own context.
                    FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, viewReference.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    fullscreenState.handler = handlerFactory.create(activity,
                            mainHandler,
                            lifecycleOwner.getLifecycle(),
                            viewReference,
                            fullscreenDialog
                    );
                    // The flag stored on the state is copied onto the new handler, so a value set
                    // before the handler existed still takes effect.
                    fullscreenState.handler.setUseFullscreenLayoutFlags(fullscreenState.useFullscreenLayoutFlags);
                } else {
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }

            // callback to initialization listeners after construction
            for (JWPlayer.PlayerInitializationListener listener : (ArrayList<JWPlayer.PlayerInitializationListener>) linkedList) {
                if (listener != null) {
                    listener.onPlayerInitialized(jwPlayer);
                }
            }
            // The caller gets the controller only after every listener has already been told it is
            // initialized.
            return jwPlayer;
        }
        // On this path the method returns first, and the fullscreen setup and listener callbacks
        // run later on the main looper.
        mainHandler.post(() -> {
            ViewGroup.LayoutParams layoutParams = viewReference.getLayoutParams();
            if (fullscreenState.handler != null) {
                fullscreenState.handler.updateLayoutParams(layoutParams);
            }
            // create default fullscreen handler
            if (fullscreenState.handler == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    SystemUiHelper systemUiHelper = new SystemUiHelper();
                    OrientationHelper orientationHelper = new OrientationHelper();
                    FullscreenViewHelper fullscreenViewHelper = new FullscreenViewHelper();
                    FullscreenActivityHelper activityHelper = new FullscreenActivityHelper();
                    DefaultFullscreenHandlerFactory handlerFactory = new DefaultFullscreenHandlerFactory(systemUiHelper, orientationHelper, fullscreenViewHelper, activityHelper);
                    FullscreenDialog fullscreenDialog = new FullscreenDialog(activity, viewReference.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    fullscreenState.handler = handlerFactory.create(activity,
                            mainHandler,
                            lifecycleOwner.getLifecycle(),
                            viewReference,
                            fullscreenDialog
                    );
                    fullscreenState.handler.setUseFullscreenLayoutFlags(fullscreenState.useFullscreenLayoutFlags);
                } else {
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }

            // callback to initialization listeners after construction
            for (JWPlayer.PlayerInitializationListener listener : (ArrayList<JWPlayer.PlayerInitializationListener>) linkedList) {
                if (listener != null) {
                    listener.onPlayerInitialized(jwPlayer);
                }
            }
        });
        // In the posted case the returned controller may be used before listeners have been
        // notified or a default fullscreen handler exists.
        return jwPlayer;
    }
}
