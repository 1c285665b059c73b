/*
 * Maps each frame type to a codec, creating a new instance on every call.
 */
package app.messaging

import connect.ConnectMessageCodec
import app.messages.PongMessageParser
import app.websocket.PublishMessageDecoder
import messaging.Frame
import messaging.Frame.FrameType.CONNECT
import messaging.Frame.FrameType.PING
import messaging.Frame.FrameType.PONG
import messaging.Frame.FrameType.PUBLISH
import messaging.Frame.FrameType.SUBSCRIBE
import messaging.Frame.FrameType.UNSUBSCRIBE
import messaging2.PingCodec
import subscription.SubscribeCodec
import subscription2.UnsubscribeSerializer

class MessageCodecFactory {
    /**
     * The when must cover every FrameType, so a new type needs a branch here; the caller chooses
     * T, and it has to match the codec returned for that type.
     */
    fun <T : Frame> forType(type: Frame.FrameType): MessageCodec<T> =
        when (type) {
            CONNECT -> ConnectMessageCodec()
            PING -> PingCodec()
            PONG -> PongMessageParser()
            SUBSCRIBE -> SubscribeCodec()
            UNSUBSCRIBE -> UnsubscribeSerializer()
            PUBLISH -> PublishMessageDecoder()
        } as MessageCodec<T>
}
