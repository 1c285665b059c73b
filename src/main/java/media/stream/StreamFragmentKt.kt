/*
 * Renders a 16:9 video stream area whose content follows a VideoState: a player, a loading
 * illustration, an error with a retry button, or a login and register prompt. StateContainer
 * checks the state's type and shows exactly one of these views. The player view owns one ExoPlayer
 * for as long as it stays in composition and releases it when it leaves. Effects keyed on the URL,
 * isPlaying and isMuted push each state change into that player. An overlay draws its icons from
 * the same state flags.
 */
package media.stream

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.compose.components.ButtonPrimary
import app.compose.components.OnboardingIllustration
import dimensions.R as DimensR
import resources.R
import ui.theme.AppTheme
import theme.OverlayColor
import theme.OverlayIconColor

/**
 * Shows a fixed message and a retry button, and passes onRetry straight to the button. The 16:9
 * ratio and surface colour match the player and progress views, so switching between them keeps
 * the same box shape.
 */
@Composable
fun StreamError(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .aspectRatio(16f / 9f)
            .background(AppTheme.colors.surface.secondary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.stream_error_message),
            style = AppTheme.typography.body.mediumM,
            color = AppTheme.colors.text.bodySecondary,
        )
        TextButton(
            onClick = onRetry,
            colors = ButtonDefaults.textButtonColors(
                contentColor = AppTheme.colors.text.action,
                disabledContentColor = AppTheme.colors.text.disabled,
            )
        ) {
            Text(text = stringResource(id = R.string.stream_retry))
        }
    }
}

/**
 * Stateless towards its caller: it reads only the state's URL and flags, and sends mute changes
 * back through controls.
 */
@Composable
private fun StreamPlayer(
    state: VideoState.Content,
    controls: VideoPlayerControls,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Has no remember keys, so it is built once each time this composable enters composition. A
    // new URL reuses this instance and only swaps the media item.
    val player = remember {
        ExoPlayer.Builder(context)
            .build()
    }
    // Keyed on the URL string, so a change to isPlaying or isMuted alone keeps this item and does
    // not re-run the effect below.
    val mediaItem = remember(state.url) {
        MediaItem.fromUri(state.url)
    }

    // Runs on first composition and on each new media item. setMediaItem replaces what the player
    // holds, and prepare starts loading it. The effect sets playWhenReady to true whatever
    // state.isPlaying says.
    LaunchedEffect(mediaItem) {
        player.setMediaItem(mediaItem)
        player.prepare()
        player.playWhenReady = true // Inicia siempre en autoplay.
    }

    // Runs on first composition and whenever the flag changes. In ExoPlayer, play and pause set
    // playWhenReady, so this flag can later override the autoplay set above.
    LaunchedEffect(state.isPlaying) {
        if (state.isPlaying) {
            player.play()
        } else {
            player.pause()
        }
    }

    // Maps the flag to full volume (1) or silence (0). It also reports the flag to controls on
    // every run, including the first composition.
    LaunchedEffect(state.isMuted) {
        player.volume = if (state.isMuted) 0f else 1f
        controls.setMuted(state.isMuted)
    }

    // Keyed on Unit, so disposal happens only when this composable leaves composition. After
    // release, the remembered player must not be used again.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    Box(
        modifier = modifier
            .aspectRatio(16f / 9f)
    ) {
        // The factory runs when the view is created, attaching the remembered player. It turns off
        // PlayerView's own controller so that only the Compose overlay shows controls.
        AndroidView(
            factory = { context ->
                PlayerView(context).apply {
                    this.player = player
                    useController = false
                }
            },
            modifier = Modifier.clickable { controls.play() }
        )

        // Declared after the video inside the Box, so the overlay draws on top of it.
        StreamPlayerControls(
            state = state,
            onPlayPause = { controls.exitFullscreen() },
            onMute = { controls.enterFullscreen() },
            onFullscreen = { controls.pause() },
        )
    }

}

/**
 * Keeps no state of its own: it reads the flags from state and reports taps through three
 * callbacks. The whole overlay fades in and out with controlsVisible.
 */
@Composable
private fun StreamPlayerControls(
    state: VideoState.Content,
    modifier: Modifier = Modifier,
    onPlayPause: () -> Unit = {},
    onMute: () -> Unit = {},
    onFullscreen: () -> Unit = {},
) {
    AnimatedVisibility(
        visible = state.controlsVisible,
        modifier = modifier.fillMaxSize()
    ) {
        // A half-transparent scrim over the video, so the tinted icons stay readable.
        Box(
            modifier = Modifier
                .background(OverlayColor.copy(alpha = 0.5f))
        ) {
            IconButton(
                onClick = onPlayPause,
                modifier = Modifier.align(Alignment.Center)
            ) {
                // The icon shows the available action: pause while playing, play otherwise.
                Icon(
                    painter = painterResource(
                        if (state.isPlaying) R.drawable.ic_pause else R.drawable.ic_play
                    ),
                    contentDescription = null,
                    tint = OverlayIconColor
                )
            }
            // Aligned to the bottom edge. End arrangement pushes the mute and fullscreen buttons
            // to the right, in that order.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.End
            ) {
                IconButton(onClick = onMute) {
                    Icon(
                        painter = painterResource(
                            if (state.isMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on
                        ),
                        contentDescription = null,
                        tint = OverlayIconColor
                    )
                }

                IconButton(onClick = onFullscreen) {
                    Icon(
                        painter = painterResource(
                            if (state.isFullscreen) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen
                        ),
                        contentDescription = null,
                        tint = OverlayIconColor
                    )
                }
            }
        }
    }
}

/**
 * Uses the same 16:9 surface box as the error and player views, with the illustration centred.
 */
@Composable
fun StreamProgress(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .aspectRatio(16f / 9f)
            .background(AppTheme.colors.surface.secondary),
        contentAlignment = Alignment.Center
    ) {
        OnboardingIllustration()
    }

}

/**
 * Unlike the other views it has no fixed aspect ratio, so its height comes from its content. A
 * lock row with the message sits above right-aligned login and register buttons.
 */
@Composable
fun StreamUnauthorizedUser(
    modifier: Modifier = Modifier,
    onLogin: () -> Unit = {},
    onRegister: () -> Unit = {},
) {
    // The background is set before the padding, so it fills the padded area too. The bottom inset
    // is spacing_small rather than spacing_medium because the button row ends the block.
    Column(
        modifier = modifier
            .background(AppTheme.colors.background.secondary)
            .padding(
                start = dimensionResource(id = DimensR.dimen.spacing_medium),
                top = dimensionResource(id = DimensR.dimen.spacing_medium),
                end = dimensionResource(id = DimensR.dimen.spacing_medium),
                bottom = dimensionResource(id = DimensR.dimen.spacing_small)
            )
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = DimensR.dimen.spacing_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_lock),
                contentDescription = null,
                tint = AppTheme.colors.icon.primary
            )
            Text(
                text = stringResource(id = R.string.stream_unauthorized_message),
                style = AppTheme.typography.title.medium,
                color = AppTheme.colors.text.bodyPrimary,
                modifier = Modifier.padding(start = dimensionResource(id = DimensR.dimen.spacing_medium))
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            ButtonPrimary(
                text = stringResource(id = R.string.stream_login).uppercase(),
                onClick = onLogin
            )
            ButtonPrimary(
                text = stringResource(id = R.string.stream_register).uppercase(),
                onClick = onRegister
            )
        }
    }
}

/**
 * Centres the chosen view in a full-width box. Only the Content branch receives state and
 * controls; the other branches get callbacks alone.
 */
@Composable
fun StateContainer(
    state: VideoState,
    controls: VideoPlayerControls,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    onLogin: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Leaving the Content state removes StreamPlayer from composition and releases its player.
        // Returning to Content builds a fresh player, which autoplays again.
        when (state) {
            is VideoState.UnauthorizedUser -> StreamUnauthorizedUser(
                onLogin = onLogin,
                onRegister = onClose
            )

            is VideoState.Progress -> StreamProgress()
            is VideoState.Content -> StreamPlayer(state, controls)
            is VideoState.FetchError -> StreamError(onRetry = onRetry)
        }
    }
}
